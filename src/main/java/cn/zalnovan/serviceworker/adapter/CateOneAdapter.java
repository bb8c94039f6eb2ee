/*
 * Feeds a RecyclerView with top-level category rows from GetCateAllBean, painting the row whose
 * isSelect flag is true white with main-colour text and every other row grey. The adapter keeps no
 * selection of its own: it reads the flag on each bind, and a tap passes the bound position to
 * OnOneClickListener. The caller must therefore flip the flags and ask for a refresh before the
 * highlight moves.
 */
package cn.zalnovan.serviceworker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.bean.GetCateAllBean;
import cn.zalnovan.serviceworker.databinding.ItemCateOneBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The top categories of SelectTypeActivity. The row whose isSelect is set is highlighted; a tap
 * only reports the position, and the screen moves the highlight.
 */
public class CateOneAdapter extends RecyclerView.Adapter<CateOneAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty so getItemCount works before setList, and setList never stores null, so
     * list.size() is always safe.
     */
    private List<GetCateAllBean.GetCateAllData> list;

    public CateOneAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public interface OnOneClickListener {
        void onOneClick(int position);
    }

    private OnOneClickListener onOneClickListener;

    public void setOnOneClickListener(OnOneClickListener onOneClickListener) {
        this.onOneClickListener = onOneClickListener;
    }

    /**
     * Keeps the caller's list, so flags the caller sets on its items show on the next refresh.
     */
    public void setList(List<GetCateAllBean.GetCateAllData> list) {
        // There is no notify call here; the caller triggers the redraw after swapping or editing
        // the list.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return new ViewHolder(ItemCateOneBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GetCateAllBean.GetCateAllData bean = list.get(position);
        holder.binding.tvName.setText(bean.title);
        // Both branches set the background and the text colour, because a recycled holder keeps
        // the colours of the row it showed before.
        if (bean.isSelect) {
            holder.binding.llItem.setBackgroundColor(Color.WHITE);
            holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            holder.binding.llItem.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.binding.tvName.setTextColor(Color.parseColor("#333333"));
        }
        holder.binding.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (onOneClickListener != null) {
                    onOneClickListener.onOneClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCateOneBinding binding;

        public ViewHolder(@NonNull ItemCateOneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
