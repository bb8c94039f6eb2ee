/*
 * Binds one order row per OrderListDataBean and decides which status label, payment warning and
 * action buttons appear. It bases this on the adapter-wide workStatus and refund settings plus the
 * order's own fields. A refund outranks a hang-up, which outranks workStatus, so each row gets
 * exactly one status label. Start, hang-up and delete are reported by position through
 * OnActionClickListener, while the price-difference and detail buttons start activities directly
 * with the order number. setWorkStatus and setRefund are read during binding, so they should be
 * set before items are bound.
 */
package cn.zalnovan.serviceworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceworker.bean.OrderListBean;
import cn.zalnovan.serviceworker.databinding.ItemOrderStatusBinding;
import cn.zalnovan.serviceworker.ui.OrderDetailsActivity;
import cn.zalnovan.serviceworker.ui.PriceDifferenceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The worker's own orders of one state (or the refund list). A row tap and "查看详情" open the
 * detail; start, hang-up and delete go to the listener with the row's position; "申请差价" opens
 * PriceDifferenceActivity.
 */
public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.ViewHolder> {
    private Context context;
    /**
     * Accumulates pages from addList until clearList; getList exposes this same list, so positions
     * from callbacks index into it.
     */
    private List<OrderListBean.OrderListDataBean> list;
    /**
     * The work_status of the listed orders (the list answer doesn't carry it): 1 已接单, 2 进行中,
     * 3 已完成. Ignored for the refund list.
     */
    private int workStatus = 1;
    /**
     * When true, every row is treated as a refund row, whatever its status.
     */
    private boolean refund = false;

    public interface OnActionClickListener {
        void onStartClick(int position);//开始工作

        void onHangUpClick(int position);//挂起订单

        void onDeleteClick(int position);//删除订单
    }

    private OnActionClickListener onActionClickListener;

    public OrderStatusAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }

    /**
     * A null or empty list is ignored.
     */
    public void addList(List<OrderListBean.OrderListDataBean> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<OrderListBean.OrderListDataBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemOrderStatusBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final OrderListBean.OrderListDataBean bean = list.get(position);
        ItemOrderStatusBinding b = holder.binding;
        b.tvType.setText(bean.cate_name);
        b.tvTime.setText(bean.appoint_time);
        b.tvAddress.setText(bean.address_info);
        b.tvDh.setText("订单号：");
        b.tvDh1.setText(bean.order_no);
        if ("1".equals(bean.table_type)) {
            b.tvPriceKey.setText("订单总价");
            b.tvPrice.setText(bean.price + "元");
        } else if ("2".equals(bean.table_type)) {
            b.tvPriceKey.setText("订单单价");
            b.tvPrice.setText(bean.price + "元/小时");
        }

        boolean gua = "1".equals(bean.apply_hang_up);
        // A row counts as a refund when the adapter is in refund mode or its status is "3" or "4".
        // For such a row, refund_state "2" reads 退款完成 and any other value reads 退款中.
        boolean inRefund = refund || "3".equals(bean.status) || "4".equals(bean.status);
        // 状态
        if (inRefund) {
            b.tvStatus.setText("2".equals(bean.refund_state) ? "退款完成" : "退款中");
        } else if (gua) {
            b.tvStatus.setText("挂起中");
        } else if (workStatus == 1) {
            b.tvStatus.setText("已接单");
        } else if (workStatus == 2) {
            b.tvStatus.setText("进行中");
        } else {
            b.tvStatus.setText("已完成");
        }
        // 未支付的夜间服务费、差价
        boolean nightUnpaid = !TextUtils.isEmpty(bean.night_service_cost) && !bean.night_service_cost.equals("0.00")
                && "0".equals(bean.is_pay_night_serve_cost);
        // The night fee counts as unpaid when the cost is non-empty, not "0.00", and
        // is_pay_night_serve_cost is "0". The spread counts as unpaid when is_spread is 1 and
        // is_pay_price_spread is 0.
        boolean spreadUnpaid = bean.is_spread == 1 && bean.is_pay_price_spread == 0;
        // Only one warning shows, and refund rows show none. Example: night_service_cost "20.00"
        // with is_pay_night_serve_cost "0", and also an unpaid spread, shows 夜间服务费未支付 because the
        // night fee is checked first.
        if (!inRefund && nightUnpaid) {
            b.tvStatus1.setVisibility(View.VISIBLE);
            b.tvStatus1.setText("夜间服务费未支付");
        } else if (!inRefund && spreadUnpaid) {
            b.tvStatus1.setVisibility(View.VISIBLE);
            b.tvStatus1.setText("差价未支付");
        } else {
            b.tvStatus1.setVisibility(View.GONE);
        }

        // Hung-up and refund rows get no start, hang-up or price-difference button. Example:
        // workStatus 1 with apply_hang_up "1" gives the label 挂起中 and hides all three.
        boolean active = !inRefund && !gua;
        b.tvKs.setText("开始工作");
        // Start and hang-up appear only for accepted orders (workStatus 1).
        b.tvKs.setVisibility(active && workStatus == 1 ? View.VISIBLE : View.GONE);
        b.tvGq.setText("挂起订单");
        b.tvGq.setVisibility(active && workStatus == 1 ? View.VISIBLE : View.GONE);
        // 差价只用于服务订单，每单申请一次
        b.tvCj.setText("申请差价");
        // Visible only for accepted or in-progress orders with table_type "1" and is_spread still
        // 0.
        b.tvCj.setVisibility(active && (workStatus == 1 || workStatus == 2) && "1".equals(bean.table_type) && bean.is_spread == 0
                ? View.VISIBLE : View.GONE);
        b.tvLeft.setText("删除订单");
        // Delete shows for completed non-refund rows and for refund rows whose refund_state is
        // "2"; a refund row with refund_state "1" has no delete button.
        b.tvLeft.setVisibility((!inRefund && workStatus == 3) || (inRefund && "2".equals(bean.refund_state))
                ? View.VISIBLE : View.GONE);
        b.tvRight.setText("查看详情");

        // Listeners are reset on every bind, so each button acts on the order this holder shows
        // now.
        b.tvKs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClickListener.onStartClick(position);
            }
        });
        b.tvGq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClickListener.onHangUpClick(position);
            }
        });
        b.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClickListener.onDeleteClick(position);
            }
        });
        b.tvCj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PriceDifferenceActivity.class);
                intent.putExtra("order_no", bean.order_no);
                context.startActivity(intent);
            }
        });
        // The extras carry the order's type, status and hang-up flag, and the row position as a
        // string under "index".
        View.OnClickListener detail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // from "order" makes the detail run the work flow (start, complete, delete).
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("id", bean.order_no);
                intent.putExtra("type", bean.type);
                intent.putExtra("table_type", bean.table_type);
                intent.putExtra("from", "order");
                intent.putExtra("status", bean.status);
                intent.putExtra("gua", bean.apply_hang_up);
                intent.putExtra("index", String.valueOf(position));
                context.startActivity(intent);
            }
        };
        b.llItem.setOnClickListener(detail);
        b.tvRight.setOnClickListener(detail);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemOrderStatusBinding binding;

        public ViewHolder(@NonNull ItemOrderStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
