/*
 * Shows a read-only list of parts, prefixing the count with "×" and adding "元" after the price.
 * Items only accumulate through addList, and each call appends and then redraws everything.
 */
package cn.zalnovan.serviceworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceworker.bean.OrderDetailServeBean;
import cn.zalnovan.serviceworker.databinding.ItemPartsNameBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of a service order: name, quantity and price, one row each.
 */
public class PartsNameAdapter extends RecyclerView.Adapter<PartsNameAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty and is never replaced; addList copies the incoming items into it.
     */
    private List<OrderDetailServeBean.PartsName> list;

    public PartsNameAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * A null or empty list is ignored.
     */
    public void addList(List<OrderDetailServeBean.PartsName> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPartsNameBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderDetailServeBean.PartsName bean = list.get(position);
        holder.binding.tvName.setText(bean.name);
        // Example: num 2 and price "15.00" give "×2" and "15.00元"; the values are shown exactly as
        // received.
        holder.binding.tvNum.setText("×" + bean.num);
        holder.binding.tvPrice.setText(bean.price + "元");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemPartsNameBinding binding;

        public ViewHolder(@NonNull ItemPartsNameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
