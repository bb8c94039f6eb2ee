/*
 * Gives typed access to the refund_reason_dialog layout: three text views and one image view under
 * a LinearLayout root. Both inflate overloads create the tree and delegate to bind. bind looks up
 * close, iv_guan, sure and text in that order and either returns a binding with all four or
 * throws, naming the first missing id.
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

public final class RefundReasonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its id name with views in other layouts. The lookup runs only inside this binding's
   * root, so those views cannot be picked up here.
   */
  @NonNull
  public final TextView close;

  /**
   * The only image view in this binding; its lookup is typed as ImageView, so a different view
   * type under this id fails with ClassCastException.
   */
  @NonNull
  public final ImageView ivGuan;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView text;

  private RefundReasonDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull ImageView ivGuan, @NonNull TextView sure, @NonNull TextView text) {
    this.rootView = rootView;
    this.close = close;
    this.ivGuan = ivGuan;
    this.sure = sure;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below by addView, not by the inflater, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.refund_reason_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any already inflated root works if it is a LinearLayout and holds all four ids in its subtree.
   */
  @NonNull
  public static RefundReasonDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_guan;
      ImageView ivGuan = rootView.findViewById(id);
      if (ivGuan == null) {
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

      // The root cast is the last check; a non-LinearLayout root throws here after all lookups
      // succeeded.
      return new RefundReasonDialogBinding((LinearLayout) rootView, close, ivGuan, sure, text);
    }
    // For example, if sure is missing, close and iv_guan were found, id holds R.id.sure and text
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
