/*
 * Binds OrderFragment's views from its root view and routes clicks on the four state tabs to the
 * fragment's onViewClicked. The constructor fills seven fragment fields and throws at once if an
 * id is absent or has the wrong type. It keeps each tab view so that unbind can later detach its
 * listener. After unbind, the fragment's bound fields and this object's references are all null.
 */
package cn.zalnovan.serviceworker.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills the fragment's view fields from the given root view and wires the four state tabs to
 * onViewClicked; a missing view or wrong type throws.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private OrderFragment target;

  /**
   * These tab views are kept only so unbind can clear their click listeners; the fragment's fields
   * are nulled separately.
   */
  private View tvYiClickView;
  private View tvJinClickView;
  private View tvWanClickView;
  private View tvTkClickView;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception text when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.tv_yi, "field 'tvYi' and method 'onViewClicked'");
    target.tvYi = Utils.castView(view, R.id.tv_yi, "field 'tvYi'", TextView.class);
    tvYiClickView = view;
    // All four tabs share one handler, so onViewClicked must tell them apart by the clicked view's
    // id; ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jin, "field 'tvJin' and method 'onViewClicked'");
    target.tvJin = Utils.castView(view, R.id.tv_jin, "field 'tvJin'", TextView.class);
    tvJinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wan, "field 'tvWan' and method 'onViewClicked'");
    target.tvWan = Utils.castView(view, R.id.tv_wan, "field 'tvWan'", TextView.class);
    tvWanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tk, "field 'tvTk' and method 'onViewClicked'");
    target.tvTk = Utils.castView(view, R.id.tv_tk, "field 'tvTk'", TextView.class);
    tvTkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views take no listener, so each is found and type-checked in one call.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // Runs once only; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be released while the fragment object
    // lives on.
    target.tvYi = null;
    target.tvJin = null;
    target.tvWan = null;
    target.tvTk = null;
    target.mRv = null;
    target.mRefresh = null;
    target.llEmpty = null;

    // Each anonymous listener holds the fragment, so removing it breaks the link from view to
    // fragment.
    tvYiClickView.setOnClickListener(null);
    tvYiClickView = null;
    tvJinClickView.setOnClickListener(null);
    tvJinClickView = null;
    tvWanClickView.setOnClickListener(null);
    tvWanClickView = null;
    tvTkClickView.setOnClickListener(null);
    tvTkClickView = null;
  }
}
