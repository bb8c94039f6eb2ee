/*
 * Binds the activity_start_work layout, exposing one LinearLayout, one RecyclerView and six
 * TextViews as typed fields so callers need no lookups of their own. Both inflate overloads route
 * through bind. bind searches the tree for each required ID in turn and throws on the first one it
 * cannot find. A binding is built only once all eight children and the LinearLayout root are in
 * hand.
 */
package cn.zalnovan.serviceworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zalnovan.serviceworker.R;

public final class ActivityStartWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvFEnd;

  @NonNull
  public final TextView tvFLenth;

  @NonNull
  public final TextView tvFPrice;

  @NonNull
  public final TextView tvFStart;

  @NonNull
  public final TextView tvState;

  /**
   * Private; the only way to obtain an instance is through bind, which ensures none of these
   * arguments is null.
   */
  private ActivityStartWorkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFTime,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCommit, @NonNull TextView tvFEnd,
      @NonNull TextView tvFLenth, @NonNull TextView tvFPrice, @NonNull TextView tvFStart,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.llFTime = llFTime;
    this.recyclerView = recyclerView;
    this.tvCommit = tvCommit;
    this.tvFEnd = tvFEnd;
    this.tvFLenth = tvFLenth;
    this.tvFPrice = tvFPrice;
    this.tvFStart = tvFStart;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag forced to false, inflate returns the layout's root rather than parent,
    // which bind needs. Attaching is then done by hand when requested, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_start_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before looking it up, so breaking out leaves id pointing at the
    // failed view. For example, if tv_commit is absent, id is R.id.tv_commit, and the later views
    // tv_f_end through tv_state are never searched.
    missingId: {
      id = R.id.ll_f_time;
      LinearLayout llFTime = rootView.findViewById(id);
      if (llFTime == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_f_end;
      TextView tvFEnd = rootView.findViewById(id);
      if (tvFEnd == null) {
        break missingId;
      }

      id = R.id.tv_f_lenth;
      TextView tvFLenth = rootView.findViewById(id);
      if (tvFLenth == null) {
        break missingId;
      }

      id = R.id.tv_f_price;
      TextView tvFPrice = rootView.findViewById(id);
      if (tvFPrice == null) {
        break missingId;
      }

      id = R.id.tv_f_start;
      TextView tvFStart = rootView.findViewById(id);
      if (tvFStart == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      return new ActivityStartWorkBinding((LinearLayout) rootView, llFTime, recyclerView, tvCommit,
          tvFEnd, tvFLenth, tvFPrice, tvFStart, tvState);
    }
    // The message carries the resource name rather than the raw integer, e.g.
    // cn.zalnovan.serviceworker:id/tv_state when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
