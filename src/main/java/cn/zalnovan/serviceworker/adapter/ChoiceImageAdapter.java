/*
 * Backs a photo-picker grid in which each entry is one of two kinds. The marker string
 * "defaultimage" is drawn as a plus tile that calls onAddClick. Any other entry is a path loaded
 * with Glide and given a close button that calls onCloseClick. The caller decides how entries are
 * added and removed: it appends paths and the marker with addList, removes entries with deleteList
 * and resets with clearList, and each of these redraws the whole grid. Click callbacks read
 * getAdapterPosition at tap time, so they report where the cell sits after earlier deletions.
 */
package cn.zalnovan.serviceworker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceworker.databinding.ItemChoiceImageBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked photos in a grid of square cells. The entry "defaultimage" is the add tile; every
 * other entry is a local file path with a close button.
 */
public class ChoiceImageAdapter extends RecyclerView.Adapter<ChoiceImageAdapter.ViewHolder> {
    private Context context;
    /**
     * The side of a cell in pixels.
     */
    private int width;
    private List<String> list;

    public interface ImageOnClickListener {
        void onAddClick(int position);//添加图片

        void onCloseClick(int position);//删除图片
    }

    private ImageOnClickListener imageOnClickListener;

    /**
     * width is used for both sides of each thumbnail, making square cells; no setter exists, so it
     * is fixed for the adapter's life.
     */
    public ChoiceImageAdapter(Context context, int width) {
        this.context = context;
        this.width = width;
        list = new ArrayList<>();
    }

    public void setImageOnClickListener(ImageOnClickListener imageOnClickListener) {
        this.imageOnClickListener = imageOnClickListener;
    }

    /**
     * The entries are copied, so later changes to the caller's list don't show until it is added
     * again.
     */
    public void addList(List<String> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    public void deleteList(int position) {
        // Out-of-range positions are ignored, including the -1 that getAdapterPosition gives for a
        // cell already being removed. Example: with ["/a.jpg", "defaultimage"], deleteList(0)
        // leaves only the add tile.
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemChoiceImageBinding binding = ItemChoiceImageBinding.inflate(LayoutInflater.from(context), parent, false);
        // Sizing happens once per created holder, since every cell shares the same width.
        ViewGroup.LayoutParams params = binding.ivThumb.getLayoutParams();
        params.width = width;
        params.height = width;
        binding.ivThumb.setLayoutParams(params);
        binding.ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = list.get(position);
        if ("defaultimage".equals(path)) {
            holder.binding.ivClose.setVisibility(View.GONE);
            // Clearing first stops a pending Glide load from a recycled photo cell from replacing
            // the add icon.
            Glide.with(context).clear(holder.binding.ivThumb);
            holder.binding.ivThumb.setImageResource(android.R.drawable.ic_menu_add);
            holder.binding.ivThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageOnClickListener != null) {
                        imageOnClickListener.onAddClick(holder.getAdapterPosition());
                    }
                }
            });
        } else {
            holder.binding.ivClose.setVisibility(View.VISIBLE);
            Glide.with(context).load(path).into(holder.binding.ivThumb);
            // Removes any add-tile listener left on a recycled holder, so tapping a photo does
            // nothing.
            holder.binding.ivThumb.setOnClickListener(null);
            holder.binding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageOnClickListener != null) {
                        imageOnClickListener.onCloseClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemChoiceImageBinding binding;

        public ViewHolder(@NonNull ItemChoiceImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
