/*
 * Wires MyShareActivity's three TextView fields and the share button's click to onViewClicked,
 * looking each id up under the given root view. unbind clears those fields and the listener and
 * may run only once.
 */
package cn.zalnovan.serviceworker.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;

/**
 * Binds the invite screen's texts and the title bar's right text; tv_share calls the no-argument
 * onViewClicked.
 */
public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  private View tvShareClickView;

  public MyShareActivity_ViewBinding(MyShareActivity target) {
    // Without a root view given, the activity's decor view is searched, which holds the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MyShareActivity_ViewBinding(final MyShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or not a TextView, so a layout change is
    // caught at bind time.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareClickView = view;
    // The debouncing listener drops a click that comes right after another. A fast double tap thus
    // opens one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyShareActivity target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplain = null;
    target.tvUrl = null;
    target.tvCommonRight = null;

    // Removing the listener drops the view's hold on target.
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
  }
}
