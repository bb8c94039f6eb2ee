/*
 * Binds the item_cate_one layout, whose root LinearLayout doubles as llItem and holds the tvName
 * text view. Callers either inflate a fresh tree or bind an existing one, and both paths end in
 * bind, which throws with the resource name when tv_name is missing.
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

public final class ItemCateOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  private ItemCateOneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCateOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCateOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cate_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCateOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the item container
      LinearLayout llItem = (LinearLayout) rootView;

      // llItem needs no lookup because it is the root itself, so tv_name is the only view that can
      // be missing; a root that is not a LinearLayout fails earlier, at the cast, with
      // ClassCastException.
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCateOneBinding((LinearLayout) rootView, llItem, tvName);
    }
    // id still holds R.id.tv_name here, the only lookup that can break out, and getResourceName
    // turns it into readable package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
