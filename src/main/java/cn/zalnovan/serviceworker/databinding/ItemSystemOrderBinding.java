/*
 * Gives typed access to the item_system_order layout: its root container and seven text views.
 * Either inflate overload creates the view tree and hands it to bind. bind checks each text view
 * id in turn and either builds a complete binding or throws, naming the first id it could not
 * find. The llItem field is not looked up by id. It is the root view itself, so llItem and getRoot
 * return the same object.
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

public final class ItemSystemOrderBinding implements ViewBinding {
  /**
   * This is the same object as llItem, since bind passes the one cast root for both constructor
   * arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from the cast root rather than from findViewById, so it can never cause the
   * missing-view exception. A layout whose root is not a LinearLayout fails with
   * ClassCastException instead.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceKey;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemSystemOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvAddress, @NonNull TextView tvLeft, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceKey, @NonNull TextView tvRight, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvAddress = tvAddress;
    this.tvLeft = tvLeft;
    this.tvPrice = tvPrice;
    this.tvPriceKey = tvPriceKey;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_system_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails here even if every
      // text view is present.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_key;
      TextView tvPriceKey = rootView.findViewById(id);
      if (tvPriceKey == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, in the order address, left, price, price
      // key, right, time, type.
      return new ItemSystemOrderBinding((LinearLayout) rootView, llItem, tvAddress, tvLeft, tvPrice,
          tvPriceKey, tvRight, tvTime, tvType);
    }
    // For example, if tv_price_key is the first absent id, tv_address, tv_left and tv_price were
    // found and id holds R.id.tv_price_key. tv_right, tv_time and tv_type are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
