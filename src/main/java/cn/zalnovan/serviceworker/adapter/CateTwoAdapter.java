/*
 * Lists the second-level categories (GetCateAllDataOne) of one top category, showing each title
 * with a selected or unselected circle icon taken from its isSelect flag. Selection lives only in
 * the items. A tap hands the bound position to OnTwoClickListener, and the caller toggles the flag
 * on the item it gets from getList and then refreshes. This works because setList keeps the
 * caller's list instead of copying it.
 */
package cn.zalnovan.serviceworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.bean.GetCateAllBean;
import cn.zalnovan.serviceworker.databinding.ItemCateTwoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The children of the chosen top category, each with a tick that follows its isSelect flag. A tap
 * only reports the position; the screen toggles the flag.
 */
public class CateTwoAdapter extends RecyclerView.Adapter<CateTwoAdapter.ViewHolder> {
    private Context context;
    private List<GetCateAllBean.GetCateAllDataOne> list;

    public CateTwoAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public interface OnTwoClickListener {
        void onTwoClick(int position);
    }

    private OnTwoClickListener onTwoClickListener;

    public void setOnTwoClickListener(OnTwoClickListener onTwoClickListener) {
        this.onTwoClickListener = onTwoClickListener;
    }

    /**
     * Keeps the caller's list (a category's children may be null: shown as empty).
     */
    public void setList(List<GetCateAllBean.GetCateAllDataOne> list) {
        // There is no notify call; the caller refreshes after switching to another parent's
        // children.
        this.list = list == null ? new ArrayList<>() : list;
    }

    /**
     * Returns the live backing list, so changes the caller makes to its items are what the next
     * bind shows.
     */
    public List<GetCateAllBean.GetCateAllDataOne> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCateTwoBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GetCateAllBean.GetCateAllDataOne bean = list.get(position);
        holder.binding.tvName.setText(bean.title);
        // The icon is set on every bind, so a recycled holder never keeps the previous row's tick.
        holder.binding.ivImg.setImageResource(bean.isSelect ? R.mipmap.icon_circle_select : R.mipmap.icon_circle_noselect);
        holder.binding.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped while no listener is set.
                if (onTwoClickListener != null) {
                    onTwoClickListener.onTwoClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCateTwoBinding binding;

        public ViewHolder(@NonNull ItemCateTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
