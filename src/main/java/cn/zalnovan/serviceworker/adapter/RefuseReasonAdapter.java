/*
 * Presents refusal reasons as a single-choice list, keeping the choice in each item's isSele flag
 * instead of in the adapter. A tap sets the flag on the tapped item, clears it on the others and
 * redraws. getSelected later scans the same list for the flagged item, so the caller reads the
 * choice without any callback.
 */
package cn.zalnovan.serviceworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.bean.RefuseReasonBean;
import cn.zalnovan.serviceworker.databinding.ItemRefuseReasonBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The refusal reasons of RefuseReasonPop; a tap selects one reason (isSele) and clears the others.
 */
public class RefuseReasonAdapter extends RecyclerView.Adapter<RefuseReasonAdapter.ViewHolder> {
    private Context context;
    private List<RefuseReasonBean.RefuseReasonData> list;

    public RefuseReasonAdapter(Context context, List<RefuseReasonBean.RefuseReasonData> list) {
        this.context = context;
        // The caller's list is kept, so flags already set on its items show as the initial choice.
        this.list = list == null ? new ArrayList<>() : list;
    }

    /**
     * The selected reason, or null when none is selected.
     */
    public RefuseReasonBean.RefuseReasonData getSelected() {
        // Returns the first flagged item in list order; if the caller set several flags before
        // showing the list, the earliest one wins until a tap resets them.
        for (RefuseReasonBean.RefuseReasonData item : list) {
            if (item.isSele) {
                return item;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemRefuseReasonBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final RefuseReasonBean.RefuseReasonData bean = list.get(position);
        holder.binding.tvName.setText(bean.name);
        holder.binding.ivImg.setImageResource(bean.isSele ? R.mipmap.icon_circle_select : R.mipmap.icon_circle_noselect);
        holder.binding.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (RefuseReasonBean.RefuseReasonData item : list) {
                    // Compares by reference, so only the tapped object is selected even if two
                    // reasons share a name.
                    item.isSele = item == bean;
                }
                // A full redraw is needed because the previously ticked row, wherever it is in the
                // list, must also change its icon.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemRefuseReasonBinding binding;

        public ViewHolder(@NonNull ItemRefuseReasonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
