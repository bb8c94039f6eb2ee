package cn.zalnovan.serviceworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceworker.bean.HallOrderListBean;
import cn.zalnovan.serviceworker.databinding.ItemNewTaskBinding;
import cn.zalnovan.serviceworker.ui.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the hall's new orders (type "1"); an accept tap goes to the listener with the bound
 * position, and a row tap opens the detail screen, where the order can be accepted as well.
 */
public class NewTaskAdapter extends RecyclerView.Adapter<NewTaskAdapter.ViewHolder> {
    private Context context;
    private List<HallOrderListBean.HallOrderListSun> list;

    public NewTaskAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public interface OnReceiveClickListener {
        void onReceiveClick(int position);//接单点击事件
    }

    private OnReceiveClickListener onReceiveClickListener;

    public void setOnReceiveClickListener(OnReceiveClickListener onReceiveClickListener) {
        this.onReceiveClickListener = onReceiveClickListener;
    }

    /**
     * A null or empty list is ignored. Otherwise the items are appended and the whole list is
     * redrawn.
     */
    public void addList(List<HallOrderListBean.HallOrderListSun> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        this.list.clear();
        notifyDataSetChanged();
    }

    public List<HallOrderListBean.HallOrderListSun> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemNewTaskBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final HallOrderListBean.HallOrderListSun bean = list.get(position);
        holder.binding.tvTime.setText(bean.appoint_time);
        holder.binding.tvAddress.setText(bean.address_info);
        holder.binding.tvType.setText(bean.cate_name);

        // "1" is a fixed-price order and "2" an hourly one, as in SystemOrderAdapter.
        if (bean.table_type.equals("1")) {
            holder.binding.tvPriceKey.setText("订单总价");
            holder.binding.tvPrice.setText(bean.price + "元");
        } else if (bean.table_type.equals("2")) {
            holder.binding.tvPriceKey.setText("订单单价");
            holder.binding.tvPrice.setText(bean.price + "元/小时");
        }

        holder.binding.tvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReceiveClickListener.onReceiveClick(position);
            }
        });

        // The detail screen accepts with type "1" (a new hall order) when from is "1".
        holder.binding.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("id", bean.order_no);
                intent.putExtra("table_type", bean.table_type);
                intent.putExtra("type", "1");
                intent.putExtra("from", "1");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemNewTaskBinding binding;

        public ViewHolder(@NonNull ItemNewTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
