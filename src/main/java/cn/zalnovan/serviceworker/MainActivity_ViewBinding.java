/*
 * Wires MainActivity to its layout: the constructor looks up the six tab icon and label views into
 * the activity's fields and attaches debouncing click listeners to the three tab containers, each
 * of which calls onViewClicked. The container views are kept so unbind can detach the listeners
 * and null every field, after which the binding cannot be used again.
 */
package cn.zalnovan.serviceworker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewMain;

  private View viewOrder;

  private View viewMy;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    // A missing view fails here with an error naming the method that needs it, rather than later
    // with a null pointer.
    view = Utils.findRequiredView(source, R.id.ll_main, "method 'onViewClicked'");
    viewMain = view;
    // The debouncing listener drops clicks that arrive right after another, so a quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "method 'onViewClicked'");
    viewMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMain = null;
    target.tvMain = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.ivMy = null;
    target.tvMy = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewMain.setOnClickListener(null);
    viewMain = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewMy.setOnClickListener(null);
    viewMy = null;
  }
}
