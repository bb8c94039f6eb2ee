/*
 * Binds the dialog_area_layout layout: bind requires a close TextView, an OptionsPickerView and a
 * sure TextView under a LinearLayout root, and builds an instance only when all three exist.
 * inflate loads the layout and always finishes in bind. A missing view ends in a
 * NullPointerException that reports its resource name.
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

import com.zyyoona7.picker.OptionsPickerView;

public final class DialogAreaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * Found by the ID opv_three_linkage, and typed as the picker library's OptionsPickerView.
   */
  @NonNull
  public final OptionsPickerView opvThreeLinkage;

  @NonNull
  public final TextView sure;

  private DialogAreaLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull OptionsPickerView opvThreeLinkage, @NonNull TextView sure) {
    this.rootView = rootView;
    this.close = close;
    this.opvThreeLinkage = opvThreeLinkage;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; addView below attaches only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_area_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so after a break the message names the first of
    // close, opv_three_linkage, sure that is absent.
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.opv_three_linkage;
      OptionsPickerView opvThreeLinkage = rootView.findViewById(id);
      if (opvThreeLinkage == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogAreaLayoutBinding((LinearLayout) rootView, close, opvThreeLinkage, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
