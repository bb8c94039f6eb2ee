/*
 * Binds the dialog_refuse_reason layout: bind collects an EditText, an ImageView, a RecyclerView
 * and two TextViews by ID under a LinearLayout root. inflate loads the layout and calls bind, so
 * either entry point yields an instance with all five views or throws. The lookups run in a fixed
 * order, and the first null ends the block. The NullPointerException then reports that view's
 * resource name.
 */
package cn.zalnovan.serviceworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zalnovan.serviceworker.R;

public final class DialogRefuseReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivClose;

  /**
   * Found by R.id.recyclerView, an ID name that other layouts can also use; findViewById searches
   * only below this root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTextNum;

  private DialogRefuseReasonBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull TextView tvCommit,
      @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvCommit = tvCommit;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefuseReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefuseReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed with attachToRoot false only shapes layout params; addView below attaches
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_refuse_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefuseReasonBinding bind(@NonNull View rootView) {
    int id;
    // Order is et_reason, iv_close, recyclerView, tv_commit, tv_text_num; id holds the current
    // one, e.g. if only tv_commit is absent, the message names tv_commit.
    missingId: {
      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      id = R.id.tv_text_num;
      TextView tvTextNum = rootView.findViewById(id);
      if (tvTextNum == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null; the cast throws ClassCastException for a
      // non-LinearLayout root.
      return new DialogRefuseReasonBinding((LinearLayout) rootView, etReason, ivClose, recyclerView,
          tvCommit, tvTextNum);
    }
    // getResourceName gives the package:type/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
