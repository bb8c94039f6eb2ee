/*
 * Connects a MyFragment to its inflated layout. The constructor looks up each view by id. It
 * stores fifteen display-only views and three clickable LinearLayouts in the fragment's fields,
 * and gives each of fifteen clickable views a debouncing listener that forwards to
 * target.onViewClicked. The clickable views are also kept in this object's own fields, because
 * unbind needs them to remove the listeners once the fragment's fields are nulled. Each binding is
 * made once per layout by the constructor and released once by unbind.
 */
package cn.zalnovan.serviceworker.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the profile tab's fields and the 15 click targets of its @OnClick; all of them call
 * onViewClicked, whose switch handles eight.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; every fragment field is written
   * through this reference.
   */
  private MyFragment target;

  /**
   * One field per clickable view, holding the view whose listener unbind must clear: the three
   * that also fill a fragment field come first, then the twelve click-only ones.
   */
  private View llRuleView;
  private View llFeedbackView;
  private View llShareView;
  private View ivSettingClickView;
  private View llHaoClickView;
  private View llJieClickView;
  private View llChengClickView;
  private View llGuaClickView;
  private View llTuiClickView;
  private View llWalletClickView;
  private View tvRechargeClickView;
  private View llOtherClickView;
  private View llCouponClickView;
  private View llInfoClickView;
  private View llKeClickView;

  /**
   * A missing id or wrong type for any of these views throws at bind time.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so it can take a listener and, for the first three, be cast
    // to the fragment's field type.
    View view;
    // Display-only views are looked up and cast in one call, and none of them gets a listener.
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    target.tvCheng = Utils.findRequiredViewAsType(source, R.id.tv_cheng, "field 'tvCheng'", TextView.class);
    target.tvJie = Utils.findRequiredViewAsType(source, R.id.tv_jie, "field 'tvJie'", TextView.class);
    target.tvGua = Utils.findRequiredViewAsType(source, R.id.tv_gua, "field 'tvGua'", TextView.class);
    target.tvTui = Utils.findRequiredViewAsType(source, R.id.tv_tui, "field 'tvTui'", TextView.class);
    target.tvHao = Utils.findRequiredViewAsType(source, R.id.tv_hao, "field 'tvHao'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvNick1 = Utils.findRequiredViewAsType(source, R.id.tv_nick1, "field 'tvNick1'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvWan = Utils.findRequiredViewAsType(source, R.id.tv_wan, "field 'tvWan'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // The view at R.id.refreshLayout must be a SmartRefreshLayout or a subclass, or the cast
    // inside findRequiredViewAsType throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvBao = Utils.findRequiredViewAsType(source, R.id.tv_bao, "field 'tvBao'", TextView.class);
    // The description names both the field and the method, so the exception for a missing view
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onViewClicked'");
    // castView checks the type apart from the lookup, so a wrong type throws with the field name
    // in its message.
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    // Saved before the listener is attached, since unbind can reach this view only through this
    // field.
    llRuleView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is a final parameter, which is what lets this anonymous listener capture it; the
        // clicked view is passed on unchanged.
        target.onViewClicked(clicked);
      }
    });
    // Same steps as ll_rule: lookup, cast into llFeedback, keep the view, attach the forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The click-only targets, in the order of the @OnClick list: no field is set, but each view is
    // kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hao, "method 'onViewClicked'");
    llHaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jie, "method 'onViewClicked'");
    llJieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cheng, "method 'onViewClicked'");
    llChengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gua, "method 'onViewClicked'");
    llGuaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tui, "method 'onViewClicked'");
    llTuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    llWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Click-only views are never cast, so tv_recharge may be any View type in the layout.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    tvRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other, "method 'onViewClicked'");
    llOtherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    llCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    llInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_ke is the last of the fifteen. A view added to the @OnClick list needs its own lookup,
    // saved field and listener here, plus a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.ll_ke, "method 'onViewClicked'");
    llKeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the fragment's fields are
    // nulled through the local.
    MyFragment target = this.target;
    // A second unbind() throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second unbind is refused even if a later line here
    // threw.
    this.target = null;

    // Nulls the fields the constructor set, in the same order, so the fragment keeps no view of a
    // destroyed layout.
    target.tvWallet = null;
    target.tvCheng = null;
    target.tvJie = null;
    target.tvGua = null;
    target.tvTui = null;
    target.tvHao = null;
    target.tvNick = null;
    target.tvNick1 = null;
    target.tvSign = null;
    target.tvWan = null;
    target.tvFen = null;
    target.ll_data = null;
    target.ivAvatar = null;
    target.refreshLayout = null;
    target.tvBao = null;
    // These three also had listeners: their fields are cleared here and their listeners below.
    target.llRule = null;
    target.llFeedback = null;
    target.llShare = null;

    // Each listener captures target. Detaching them stops the views from keeping the fragment
    // reachable after unbind.
    llRuleView.setOnClickListener(null);
    llRuleView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    // The twelve click-only views have no fragment field, so these saved references are the only
    // way to reach their listeners.
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
    llHaoClickView.setOnClickListener(null);
    llHaoClickView = null;
    llJieClickView.setOnClickListener(null);
    llJieClickView = null;
    llChengClickView.setOnClickListener(null);
    llChengClickView = null;
    llGuaClickView.setOnClickListener(null);
    llGuaClickView = null;
    llTuiClickView.setOnClickListener(null);
    llTuiClickView = null;
    llWalletClickView.setOnClickListener(null);
    llWalletClickView = null;
    tvRechargeClickView.setOnClickListener(null);
    tvRechargeClickView = null;
    llOtherClickView.setOnClickListener(null);
    llOtherClickView = null;
    llCouponClickView.setOnClickListener(null);
    llCouponClickView = null;
    llInfoClickView.setOnClickListener(null);
    llInfoClickView = null;
    // Each saved view is cleared as well, leaving this binding holding nothing.
    llKeClickView.setOnClickListener(null);
    llKeClickView = null;
  }
}
