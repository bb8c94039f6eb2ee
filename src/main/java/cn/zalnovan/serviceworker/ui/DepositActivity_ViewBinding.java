/*
 * Binds DepositActivity's amount text and two selection icons, and wires the ll_wx, ll_zfb and
 * tv_sure views to its onViewClicked(View) through debounced listeners. The activity has no fields
 * for the three click views, so they are kept only in this object, which lets unbind detach their
 * listeners. unbind throws if it is called a second time.
 */
package cn.zalnovan.serviceworker.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  private View llWxView;

  private View llZfbView;

  private View tvSureView;

  public DepositActivity_ViewBinding(DepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    target.tvBao = Utils.findRequiredViewAsType(source, R.id.tv_bao, "field 'tvBao'", TextView.class);
    target.ivWxSele = Utils.findRequiredViewAsType(source, R.id.iv_wx_sele, "field 'ivWxSele'", ImageView.class);
    target.ivZfbSele = Utils.findRequiredViewAsType(source, R.id.iv_zfb_sele, "field 'ivZfbSele'", ImageView.class);
    // These three views have no field in the activity, so the lookup description names only the
    // method. A missing id still throws.
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "method 'onViewClicked'");
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind hit the exception above.
    this.target = null;

    target.tvBao = null;
    target.ivWxSele = null;
    target.ivZfbSele = null;

    // The stored click views are the only remaining references to these listeners, so they are
    // cleared here rather than through the activity.
    llWxView.setOnClickListener(null);
    llWxView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
