/*
 * Provides typed fields for the item_new_task layout: the root LinearLayout, also exposed as
 * llItem, and six text views from tv_address to tv_type. The inflate overloads create the view
 * tree and pass its root to bind, which looks up the text views one after another. The first one
 * not found ends the labeled block and is reported by resource name. A layout change that drops or
 * renames one of these ids therefore shows up on the first bind, not as a later null dereference.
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

public final class ItemNewTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceKey;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemNewTaskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvAddress, @NonNull TextView tvPrice, @NonNull TextView tvPriceKey,
      @NonNull TextView tvReceive, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvAddress = tvAddress;
    this.tvPrice = tvPrice;
    this.tvPriceKey = tvPriceKey;
    this.tvReceive = tvReceive;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the item container
      LinearLayout llItem = (LinearLayout) rootView;

      // findViewById searches the root and its descendants, so these views may sit at any depth
      // inside the item; the first match found is the one bound.
      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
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

      id = R.id.tv_receive;
      TextView tvReceive = (TextView) rootView.findViewById(id);
      if (tvReceive == null) {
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

      return new ItemNewTaskBinding((LinearLayout) rootView, llItem, tvAddress, tvPrice, tvPriceKey,
          tvReceive, tvTime, tvType);
    }
    // Reaching here means a break fired, and id holds the id of that lookup. For instance, if
    // tv_price_key is absent, tv_address and tv_price were already found and the message ends with
    // id/tv_price_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
