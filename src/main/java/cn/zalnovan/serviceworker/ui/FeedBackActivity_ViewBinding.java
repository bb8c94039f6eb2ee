/*
 * Binds FeedBackActivity's two text fields, its commit button and its RecyclerView, and sends
 * debounced clicks on tv_commit to the activity's no-argument onViewClicked. The commit view is
 * also kept here, so unbind can remove its listener after nulling the activity's four fields. A
 * second unbind throws.
 */
package cn.zalnovan.serviceworker.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View tvCommitView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.tvQuestions = Utils.findRequiredViewAsType(source, R.id.tv_questions, "field 'tvQuestions'", EditText.class);
    target.etSuggestions = Utils.findRequiredViewAsType(source, R.id.et_suggestions, "field 'etSuggestions'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestions = null;
    target.etSuggestions = null;
    target.tv_commit = null;
    target.mRv = null;

    // Uses the stored reference because target.tv_commit has already been nulled above.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
