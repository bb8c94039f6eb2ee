/*
 * Holds references to the item_order_status views that callers use: the root LinearLayout (also
 * exposed as llItem), an inner LinearLayout under ll_a, and fourteen text views. inflate builds
 * the tree, optionally attaches it to a parent, and hands the root to bind. bind looks up ll_a
 * first and then each text view in the order the fields are declared, stopping at the first one
 * that is absent. Fields are final and set once in the private constructor, so an instance keeps
 * the views of the tree it was bound from.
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

public final class ItemOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llA;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCj;

  @NonNull
  public final TextView tvDh;

  @NonNull
  public final TextView tvDh1;

  @NonNull
  public final TextView tvGq;

  @NonNull
  public final TextView tvKs;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceKey;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Argument order must match the call at the end of bind exactly; with fourteen TextView
   * parameters in a row, swapping two would still compile but wire the wrong views.
   */
  private ItemOrderStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llA,
      @NonNull LinearLayout llItem, @NonNull TextView tvAddress, @NonNull TextView tvCj,
      @NonNull TextView tvDh, @NonNull TextView tvDh1, @NonNull TextView tvGq,
      @NonNull TextView tvKs, @NonNull TextView tvLeft, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceKey, @NonNull TextView tvRight, @NonNull TextView tvStatus,
      @NonNull TextView tvStatus1, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llA = llA;
    this.llItem = llItem;
    this.tvAddress = tvAddress;
    this.tvCj = tvCj;
    this.tvDh = tvDh;
    this.tvDh1 = tvDh1;
    this.tvGq = tvGq;
    this.tvKs = tvKs;
    this.tvLeft = tvLeft;
    this.tvPrice = tvPrice;
    this.tvPriceKey = tvPriceKey;
    this.tvRight = tvRight;
    this.tvStatus = tvStatus;
    this.tvStatus1 = tvStatus1;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that llItem holds.
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the inflated view itself;
    // with true, inflate would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is reassigned before each lookup, the order here decides which view the error
      // names when several are missing: only the first absent one is reported.
      id = R.id.ll_a;
      LinearLayout llA = (LinearLayout) rootView.findViewById(id);
      if (llA == null) {
        break missingId;
      }

      // The root view itself is the item container
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cj;
      TextView tvCj = (TextView) rootView.findViewById(id);
      if (tvCj == null) {
        break missingId;
      }

      id = R.id.tv_dh;
      TextView tvDh = (TextView) rootView.findViewById(id);
      if (tvDh == null) {
        break missingId;
      }

      id = R.id.tv_dh1;
      TextView tvDh1 = (TextView) rootView.findViewById(id);
      if (tvDh1 == null) {
        break missingId;
      }

      id = R.id.tv_gq;
      TextView tvGq = (TextView) rootView.findViewById(id);
      if (tvGq == null) {
        break missingId;
      }

      id = R.id.tv_ks;
      TextView tvKs = (TextView) rootView.findViewById(id);
      if (tvKs == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_key;
      TextView tvPriceKey = (TextView) rootView.findViewById(id);
      if (tvPriceKey == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status1;
      TextView tvStatus1 = (TextView) rootView.findViewById(id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemOrderStatusBinding((LinearLayout) rootView, llA, llItem, tvAddress, tvCj,
          tvDh, tvDh1, tvGq, tvKs, tvLeft, tvPrice, tvPriceKey, tvRight, tvStatus, tvStatus1, tvTime,
          tvType);
    }
    // Example: a layout with tv_dh but without tv_dh1 passes the ll_a, tv_address, tv_cj and tv_dh
    // lookups and breaks at the fifth, so getResourceName(R.id.tv_dh1) supplies the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
