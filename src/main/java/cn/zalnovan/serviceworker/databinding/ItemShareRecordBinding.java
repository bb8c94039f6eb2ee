/*
 * Gives typed access to the item_share_record layout: a circular avatar image and three text views
 * under a LinearLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves every child by id and either returns a fully populated binding or throws, so no binding
 * exists with a missing view. The root is kept private and is reached only through getRoot.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemShareRecordBinding implements ViewBinding {
  /**
   * This is the same object that bind received, and it must be a LinearLayout because bind casts
   * to that type before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  private ItemShareRecordBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvNick, @NonNull TextView tvPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNick = tvNick;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout attributes are not turned into layout parameters,
   * and the view stays detached.
   */
  @NonNull
  public static ItemShareRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // always false here and is done below with addView, so the parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout; findViewById searches the root and all of
   * its descendants.
   */
  @NonNull
  public static ItemShareRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemShareRecordBinding((LinearLayout) rootView, ivAvatar, tvNick, tvPhone,
          tvTime);
    }
    // id still holds the lookup that failed. For example, if tv_nick is absent, the avatar was
    // found and id equals R.id.tv_nick. The message then ends with that id's full
    // package:type/entry name, and tv_phone and tv_time are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
