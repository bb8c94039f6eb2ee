/*
 * Connects SettingActivity to its layout: it assigns the two TextView fields and gives each of the
 * six rows a click listener that forwards to onViewClicked. Each row view is kept in a field so
 * that unbind can remove its listener before dropping the reference. The one-argument constructor
 * uses the window's decor view as the root. Every lookup throws if its view is missing, so the
 * layout must contain all eight ids.
 */
package cn.zalnovan.serviceworker.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The row fields are kept only so unbind can detach their listeners.
   */
  private View llBindView;

  private View llPwdView;

  private View llTPwdView;

  private View llTypeView;

  private View llYsView;

  private View llLoginoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local variable is reused for each row: it is looked up, stored in its field, then given
    // a listener.
    View view;
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvVer = Utils.findRequiredViewAsType(source, R.id.tv_ver, "field 'tvVer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind, "method 'onViewClicked'");
    llBindView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd, "method 'onViewClicked'");
    llPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_t_pwd, "method 'onViewClicked'");
    llTPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ys, "method 'onViewClicked'");
    llYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loginout, "method 'onViewClicked'");
    llLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding runs once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvVer = null;

    // Each listener is removed before the reference is nulled, so the rows can no longer call into
    // the unbound activity.
    llBindView.setOnClickListener(null);
    llBindView = null;
    llPwdView.setOnClickListener(null);
    llPwdView = null;
    llTPwdView.setOnClickListener(null);
    llTPwdView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llYsView.setOnClickListener(null);
    llYsView = null;
    llLoginoutView.setOnClickListener(null);
    llLoginoutView = null;
  }
}
