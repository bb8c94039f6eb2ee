/*
 * Binds the activity_setting layout, exposing six LinearLayout rows and two TextViews as typed
 * fields. An inflate overload builds the tree and passes it to bind. bind looks the views up in a
 * fixed order and stops at the first one absent. A complete binding is returned only when all
 * eight are found, and the root is cast to LinearLayout.
 */
package cn.zalnovan.serviceworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zalnovan.serviceworker.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llLoginout;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llTPwd;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llYs;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVer;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found in the tree.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBind,
      @NonNull LinearLayout llLoginout, @NonNull LinearLayout llPwd, @NonNull LinearLayout llTPwd,
      @NonNull LinearLayout llType, @NonNull LinearLayout llYs, @NonNull TextView tvState,
      @NonNull TextView tvVer) {
    this.rootView = rootView;
    this.llBind = llBind;
    this.llLoginout = llLoginout;
    this.llPwd = llPwd;
    this.llTPwd = llTPwd;
    this.llType = llType;
    this.llYs = llYs;
    this.tvState = tvState;
    this.tvVer = tvVer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the inflated root instead of parent. When
    // attachToParent is true, parent must then be non-null for the explicit addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are searched in the order written, ll_bind first and tv_ver last. Only the first
    // missing one is reported, even if several are absent. Each lookup overwrites id before
    // checking, which is what lets the code after the block know which view failed.
    missingId: {
      id = R.id.ll_bind;
      LinearLayout llBind = rootView.findViewById(id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.ll_loginout;
      LinearLayout llLoginout = rootView.findViewById(id);
      if (llLoginout == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_t_pwd;
      LinearLayout llTPwd = rootView.findViewById(id);
      if (llTPwd == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.ll_ys;
      LinearLayout llYs = rootView.findViewById(id);
      if (llYs == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      TextView tvVer = rootView.findViewById(id);
      if (tvVer == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, llBind, llLoginout, llPwd, llTPwd,
          llType, llYs, tvState, tvVer);
    }
    // getResourceName gives the package:type/entry form, so a missing ll_pwd produces "Missing
    // required view with ID: cn.zalnovan.serviceworker:id/ll_pwd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
