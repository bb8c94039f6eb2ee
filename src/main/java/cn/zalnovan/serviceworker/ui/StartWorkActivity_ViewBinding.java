/*
 * Finds each view the activity declares with @BindView in a root view, stores it in the matching
 * activity field, and connects the commit button to onViewClicked. unbind undoes this once,
 * clearing the fields and the click listener; a second call throws.
 */
package cn.zalnovan.serviceworker.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;

public class StartWorkActivity_ViewBinding implements Unbinder {
  private StartWorkActivity target;

  private View tvCommitView;

  @UiThread
  public StartWorkActivity_ViewBinding(StartWorkActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartWorkActivity_ViewBinding(final StartWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view is
    // of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvFStart = Utils.findRequiredViewAsType(source, R.id.tv_f_start, "field 'tvFStart'", TextView.class);
    target.tvFEnd = Utils.findRequiredViewAsType(source, R.id.tv_f_end, "field 'tvFEnd'", TextView.class);
    target.tvFLenth = Utils.findRequiredViewAsType(source, R.id.tv_f_lenth, "field 'tvFLenth'", TextView.class);
    target.tvFPrice = Utils.findRequiredViewAsType(source, R.id.tv_f_price, "field 'tvFPrice'", TextView.class);
    target.llFTime = Utils.findRequiredViewAsType(source, R.id.ll_f_time, "field 'llFTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // Kept so unbind can still detach the listener after the activity field has been cleared.
    tvCommitView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartWorkActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvState = null;
    target.tvFStart = null;
    target.tvFEnd = null;
    target.tvFLenth = null;
    target.tvFPrice = null;
    target.llFTime = null;
    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
