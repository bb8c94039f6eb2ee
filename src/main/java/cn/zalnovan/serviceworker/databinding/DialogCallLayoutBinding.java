/*
 * Binds the dialog_call_layout layout: bind looks up three TextViews and a plain View by ID under
 * a LinearLayout root and stores them in final fields. inflate loads the layout, optionally
 * attaches it to a parent, then calls bind. If any of the four views is missing, no instance is
 * built and a NullPointerException names the first missing ID.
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

public final class DialogCallLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhone1;

  /**
   * Typed only as View, so any widget with the v_line ID satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private DialogCallLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvPhone, @NonNull TextView tvPhone1, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvPhone = tvPhone;
    this.tvPhone1 = tvPhone1;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching is done by addView,
    // which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_call_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is tv_close, tv_phone, tv_phone1, v_line; id tracks the current lookup, so it names
    // the first absent view when the block is left.
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone1;
      TextView tvPhone1 = rootView.findViewById(id);
      if (tvPhone1 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a LinearLayout.
      return new DialogCallLayoutBinding((LinearLayout) rootView, tvClose, tvPhone, tvPhone1,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
