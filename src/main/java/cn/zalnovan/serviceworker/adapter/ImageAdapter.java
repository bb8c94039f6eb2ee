/*
 * Displays a list of image URLs, each loaded by Glide into a thumbnail whose height is set to 100
 * dp when the holder is created and which is cropped to fill. The list is taken once in the
 * constructor, and there are no add or clear methods, so the adapter shows whatever the caller's
 * list holds when RecyclerView binds.
 */
package cn.zalnovan.serviceworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceworker.databinding.ItemImageBinding;
import cn.zalnovan.serviceworker.utils.ScreenUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows image URLs (the customer's photos, the refund photos) as square thumbnails in a grid.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private Context context;
    private List<String> list;

    /**
     * A null list shows nothing.
     */
    public ImageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<>() : list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImageBinding binding = ItemImageBinding.inflate(LayoutInflater.from(context), parent, false);
        // Only the height is forced here; the width comes from the item layout.
        binding.ivThumb.getLayoutParams().height = ScreenUtils.dp2px(context, 100);
        binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide ties the request to the view, so rebinding a recycled holder replaces its previous
        // load.
        Glide.with(context).load(list.get(position)).into(holder.binding.ivThumb);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemImageBinding binding;

        public ViewHolder(@NonNull ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
