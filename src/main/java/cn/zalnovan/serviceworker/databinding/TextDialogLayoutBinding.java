/*
 * Gives typed access to the text_dialog_layout layout: three text views under a LinearLayout root.
 * inflate builds the tree and bind resolves close, sure and text in that order. bind either
 * returns a binding with every field set or throws, naming the first id not found.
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

public final class TextDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id names as refund_reason_dialog. Each binding searches only its own root, so
   * the matching R.id values do not mix views between the two layouts.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView text;

  private TextDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView sure, @NonNull TextView text) {
    this.rootView = rootView;
    this.close = close;
    this.sure = sure;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters only; attaching through addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.text_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    // Accepts any root inflated from this layout; findViewById looks through the root and all of
    // its descendants.
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three text views exist; the cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new TextDialogLayoutBinding((LinearLayout) rootView, close, sure, text);
    }
    // For example, if close is missing, id still equals R.id.close, and sure and text are not
    // looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
