/*
 * Shows order rows in a RecyclerView, each with appointment time, address, category and a price
 * whose label depends on table_type. Callers fill the adapter with addList and empty it with
 * clearList. Tapping a row opens OrderDetailsActivity for that order and forwards the tag set by
 * setFrom. The two row buttons report the row position to the listener given to
 * setOnReceiveClickListener.
 */
package cn.zalnovan.serviceworker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.bean.HallOrderListBean;
import cn.zalnovan.serviceworker.ui.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class SystemOrderAdapter extends RecyclerView.Adapter<SystemOrderAdapter.ViewHolder>{
    private Context context;
    /**
     * Defaults to "1" and is only read when a row is tapped, where it becomes the "type" extra, so
     * a later setFrom also affects rows already on screen.
     */
    private String from="1";
    /**
     * Only addList appends to this list and only clearList empties it.
     */
    private List<HallOrderListBean.HallOrderListSun> list;

    public SystemOrderAdapter(Context context) {
        this.context=context;
        list=new ArrayList<>();
    }

    /**
     * The adapter only reports the tapped row position; the implementer looks the order up, for
     * example through getList().get(position), and performs the accept or refuse action.
     */
    public interface OnReceiveClickListener{
        void onReceiveClick(int position);//接单点击事件
        void onRefuseClick(int position);//拒绝点击事件
    }
    private  OnReceiveClickListener onReceiveClickListener;

    public  void  setOnReceiveClickListener(OnReceiveClickListener onReceiveClickListener){
        this.onReceiveClickListener=onReceiveClickListener;
    }

    //设置从什么进来的
   public  void setFrom(String from){
        this.from=from;
   }

    /**
     * A null or empty page is ignored with no redraw; otherwise the items are appended and every
     * row is rebound.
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

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it skip the
     * notify calls in addList and clearList.
     */
    public List<HallOrderListBean.HallOrderListSun> getList(){
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_system_order,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
         // Declared final so the row click listener below can read the order number and table_type
         // of this item.
         final HallOrderListBean.HallOrderListSun bean = list.get(position);
        holder.tv_time.setText(bean.appoint_time);
        holder.tv_address.setText(bean.address_info);
        holder.tv_type.setText(bean.cate_name);


        // Type "1" shows a total price in yuan and type "2" an hourly rate, for example price 80
        // gives "80元/小时"; any other value leaves both price views unchanged.
        if (bean.table_type.equals("1")) {
            holder.tv_price_key.setText("订单总价");
            holder.tv_price.setText(bean.price + "元");
        } else if (bean.table_type.equals("2")) {
            holder.tv_price_key.setText("订单单价");
            holder.tv_price.setText(bean.price + "元/小时");
        }


        // The right button is accept and the left button is refuse; both pass the position
        // captured when the row was bound.
        holder.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    onReceiveClickListener.onReceiveClick(position);

            }
        });
        holder.tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReceiveClickListener.onRefuseClick(position);

            }
        });


        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen receives the order number as "id", the row's table_type, the
                // adapter's from value as "type", and a fixed "1" as "from".
                Intent intent=new Intent(context,OrderDetailsActivity.class);
                intent.putExtra("id",bean.order_no);
                intent.putExtra("table_type",bean.table_type);
                intent.putExtra("type",from);
                intent.putExtra("from","1");
                context.startActivity(intent);


            }
        });



    }


    @Override
    public int getItemCount() {
        return list.size();
    }

     /**
      * Looks up each row view once when the holder is created, so binding only sets text and
      * listeners.
      */
     class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time;
        private TextView tv_address;
        private TextView tv_type;
        private TextView tv_price;
        private TextView tv_left;
        private TextView tv_right;
        private TextView tv_price_key;
        private LinearLayout ll_item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_address=itemView.findViewById(R.id.tv_address);
            tv_type=itemView.findViewById(R.id.tv_type);
            tv_price=itemView.findViewById(R.id.tv_price);
            tv_left=itemView.findViewById(R.id.tv_left);
            tv_right=itemView.findViewById(R.id.tv_right);
            tv_price_key=itemView.findViewById(R.id.tv_price_key);
            ll_item=itemView.findViewById(R.id.ll_item);

        }
    }
}
