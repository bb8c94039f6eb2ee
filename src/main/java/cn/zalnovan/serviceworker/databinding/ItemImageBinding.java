/*
 * Binds the item_image layout, whose whole tree is a single RoundImageView, so rootView and
 * ivThumb refer to the same view. bind makes no child lookups: it only checks for null and casts.
 */
package cn.zalnovan.serviceworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.widget.RoundImageView;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  @NonNull
  public final RoundImageView ivThumb;

  private ItemImageBinding(@NonNull RoundImageView rootView, @NonNull RoundImageView ivThumb) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException with the message rootView; without it the cast
    // below would let null through and the constructor would store nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a RoundImageView.
    RoundImageView ivThumb = (RoundImageView) rootView;

    return new ItemImageBinding((RoundImageView) rootView, ivThumb);
  }
}
