/*
 * Binds the common_titlebar_layout layout: inflate loads it and bind collects one ImageView and
 * three TextViews by ID. The LinearLayout root is cast and stored twice, once as the private root
 * and once as llCommon. Lookups run in a fixed order, and the first one that returns null stops
 * the binding. bind then throws a NullPointerException with that view's resource name.
 */
package cn.zalnovan.serviceworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zalnovan.serviceworker.R;

public final class CommonTitlebarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommonBack;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final TextView tvCommonLeft;

  @NonNull
  public final TextView tvCommonRight;

  @NonNull
  public final TextView tvCommonTitle;

  private CommonTitlebarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommonBack, @NonNull LinearLayout llCommon,
      @NonNull TextView tvCommonLeft, @NonNull TextView tvCommonRight,
      @NonNull TextView tvCommonTitle) {
    this.rootView = rootView;
    this.ivCommonBack = ivCommonBack;
    this.llCommon = llCommon;
    this.tvCommonLeft = tvCommonLeft;
    this.tvCommonRight = tvCommonRight;
    this.tvCommonTitle = tvCommonTitle;
  }

  /**
   * Returns the same object as llCommon, since both are set from the root passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; when attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.common_titlebar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitlebarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves it pointing at the view that was not found,
    // e.g. iv_common_back present but tv_common_left absent reports tv_common_left.
    missingId: {
      id = R.id.iv_common_back;
      ImageView ivCommonBack = rootView.findViewById(id);
      if (ivCommonBack == null) {
        break missingId;
      }

      // llCommon is the root itself, so it needs no lookup and cannot be missing; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout llCommon = (LinearLayout) rootView;

      id = R.id.tv_common_left;
      TextView tvCommonLeft = rootView.findViewById(id);
      if (tvCommonLeft == null) {
        break missingId;
      }

      id = R.id.tv_common_right;
      TextView tvCommonRight = rootView.findViewById(id);
      if (tvCommonRight == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = rootView.findViewById(id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      // Runs only once the three TextViews and the ImageView are all non-null.
      return new CommonTitlebarLayoutBinding((LinearLayout) rootView, ivCommonBack, llCommon,
          tvCommonLeft, tvCommonRight, tvCommonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
