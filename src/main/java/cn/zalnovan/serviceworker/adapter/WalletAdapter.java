/*
 * Shows wallet entries in a RecyclerView, each with title, creation time and amount. Pages are
 * appended with addList and the whole list is removed with clearList.
 */
package cn.zalnovan.serviceworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.bean.WalletBean;

import java.util.ArrayList;
import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ViewHolder> {
    private Context context;
    /**
     * Backing list for the rows; it starts empty and grows only through addList.
     */
    List<WalletBean.DataBean>list;

    public WalletAdapter(Context context) {
        this.context=context;
        list=new ArrayList<>();

    }
    /**
     * A null or empty page is ignored.
     */
    public void addList(List<WalletBean.DataBean> list){
        if (list!=null&&list.size()>0){
            // Only the new range is announced. For example, with 10 rows held and 5 added,
            // positions 10 to 14 are inserted and the existing rows are not rebound.
            int start=this.list.size();
            this.list.addAll(list);
            this.notifyItemRangeInserted(start, list.size());
        }
    }
    /**
     * Removing everything uses a full refresh rather than a range notification.
     */
    public void clearList(){
        this.list.clear();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
         WalletBean.DataBean bean = list.get(position);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_time.setText(bean.getCreate_at());
        // The amount string is shown as returned, with no unit or formatting added here.
        holder.tv_price.setText(bean.getAmount());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title,tv_time,tv_price;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_price=itemView.findViewById(R.id.tv_price);
        }
    }
}
