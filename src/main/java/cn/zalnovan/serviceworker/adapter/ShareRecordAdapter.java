/*
 * Binds one row per ShareRecordData with name, phone, creation time and a Glide-loaded avatar.
 * addList and clearData only change the backing list, and getItemCount and onBindViewHolder read
 * that list directly.
 */
package cn.zalnovan.serviceworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.bean.ShareRecordBean;
import cn.zalnovan.serviceworker.databinding.ItemShareRecordBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The workers this worker invited, in the order the pages arrive. The caller refreshes the list
 * after addList and clearData.
 */
public class ShareRecordAdapter extends RecyclerView.Adapter<ShareRecordAdapter.ViewHolder> {
    private Context context;
    /**
     * Owned by the adapter: addList copies a page's items in, so the caller can discard its page
     * list.
     */
    private List<ShareRecordBean.ShareRecordData> list;

    public ShareRecordAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * A null list (an empty first page) adds nothing.
     */
    public void addList(List<ShareRecordBean.ShareRecordData> list) {
        // An empty page passes this check and adds nothing.
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void clearData() {
        this.list.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemShareRecordBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShareRecordBean.ShareRecordData bean = list.get(position);
        // Text fields are shown as received; a null value leaves the TextView empty.
        holder.binding.tvNick.setText(bean.name);
        holder.binding.tvPhone.setText(bean.phone);
        holder.binding.tvTime.setText(bean.create_at);
        // The default avatar is shown while the image loads and also when headimg fails to load.
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions()
                        .error(R.mipmap.default_avatar)
                        .placeholder(R.mipmap.default_avatar))
                .load(bean.headimg).into(holder.binding.ivAvatar);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemShareRecordBinding binding;

        public ViewHolder(@NonNull ItemShareRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
