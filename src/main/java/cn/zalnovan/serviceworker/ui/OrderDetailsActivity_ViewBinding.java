/*
 * Binds the order details screen's views to fields of the activity, and routes clicks on two of
 * them to the activity's onViewClicked. The constructor finds each view by resource id under a
 * source view and casts it to the field's type. When only the activity is given, the source is its
 * window's decor view. A missing or wrongly typed view makes the Utils lookup throw, and the
 * message includes the quoted description. The two clickable views are also kept in private
 * fields, so unbind can detach their listeners after it has nulled every activity field.
 */
package cn.zalnovan.serviceworker.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceworker.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Own references to the clickable views. unbind removes their listeners through these, because
   * the matching activity fields are already null by then.
   */
  private View tvJieClickView;
  private View ivCallClickView;

  /**
   * Binds against the decor view. The activity's layout must already be set, or the first required
   * lookup finds nothing and throws.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Temporary holder for views that are both a field and a click source, reused for each such
    // view.
    View view;
    // Looked up first as a plain View so that the same object can be stored for listener removal
    // and then cast for the field. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_jie, "field 'tvJie' and method 'onViewClicked'");
    target.tvJie = Utils.castView(view, R.id.tv_jie, "field 'tvJie'", TextView.class);
    tvJieClickView = view;
    // The debouncing listener forwards to doClick while suppressing rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // tvJie and ivCall both call the same onViewClicked, so the activity tells them apart by
        // the view it is passed.
        target.onViewClicked(clicked);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvWTime = Utils.findRequiredViewAsType(source, R.id.tv_w_time, "field 'tvWTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYPrice = Utils.findRequiredViewAsType(source, R.id.tv_y_price, "field 'tvYPrice'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    // Same pattern as tvJie: find, cast, keep the view, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewTool = Utils.findRequiredView(source, R.id.view_tool, "field 'viewTool'");
    target.tvPriceKey = Utils.findRequiredViewAsType(source, R.id.tv_price_key, "field 'tvPriceKey'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvFStart = Utils.findRequiredViewAsType(source, R.id.tv_f_start, "field 'tvFStart'", TextView.class);
    target.tvFEnd = Utils.findRequiredViewAsType(source, R.id.tv_f_end, "field 'tvFEnd'", TextView.class);
    target.llFEnd = Utils.findRequiredViewAsType(source, R.id.ll_f_end, "field 'llFEnd'", LinearLayout.class);
    target.llYe = Utils.findRequiredViewAsType(source, R.id.ll_ye, "field 'llYe'", LinearLayout.class);
    target.vYe = Utils.findRequiredView(source, R.id.v_ye, "field 'vYe'");
    target.tvFLenth = Utils.findRequiredViewAsType(source, R.id.tv_f_lenth, "field 'tvFLenth'", TextView.class);
    target.llFLenth = Utils.findRequiredViewAsType(source, R.id.ll_f_lenth, "field 'llFLenth'", LinearLayout.class);
    target.tvFPrice = Utils.findRequiredViewAsType(source, R.id.tv_f_price, "field 'tvFPrice'", TextView.class);
    target.llFPrice = Utils.findRequiredViewAsType(source, R.id.ll_f_price, "field 'llFPrice'", LinearLayout.class);
    target.llFTime = Utils.findRequiredViewAsType(source, R.id.ll_f_time, "field 'llFTime'", LinearLayout.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    // Field names such as VNum and TvNum are used exactly as declared on the activity.
    target.VNum = Utils.findRequiredView(source, R.id.v_num, "field 'VNum'");
    target.TvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'TvNum'", TextView.class);
    target.tvTui = Utils.findRequiredViewAsType(source, R.id.tv_tui, "field 'tvTui'", TextView.class);
    target.tvGua = Utils.findRequiredViewAsType(source, R.id.tv_gua, "field 'tvGua'", TextView.class);
    target.tvUT = Utils.findRequiredViewAsType(source, R.id.tv_u_t, "field 'tvUT'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llUT = Utils.findRequiredViewAsType(source, R.id.ll_u_t, "field 'llUT'", LinearLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.llCha = Utils.findRequiredViewAsType(source, R.id.ll_cha, "field 'llCha'", LinearLayout.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.ll_tui_ju = Utils.findRequiredViewAsType(source, R.id.ll_tui_ju, "field 'll_tui_ju'", LinearLayout.class);
    target.tv_tui_reason = Utils.findRequiredViewAsType(source, R.id.tv_tui_reason, "field 'tv_tui_reason'", TextView.class);
    target.tvCha = Utils.findRequiredViewAsType(source, R.id.tv_cha, "field 'tvCha'", TextView.class);
    target.tvChaTime = Utils.findRequiredViewAsType(source, R.id.tv_cha_time, "field 'tvChaTime'", TextView.class);
    target.recyclerViewRefund = Utils.findRequiredViewAsType(source, R.id.recyclerView_refund, "field 'recyclerViewRefund'", RecyclerView.class);
    // The field recyclerVieTool is bound to the id recyclerView_tool. The field name and the id
    // differ.
    target.recyclerVieTool = Utils.findRequiredViewAsType(source, R.id.recyclerView_tool, "field 'recyclerVieTool'", RecyclerView.class);
    target.tvRefundInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_info, "field 'tvRefundInfo'", TextView.class);
    target.tvTStart = Utils.findRequiredViewAsType(source, R.id.tv_t_start, "field 'tvTStart'", TextView.class);
    target.tvTState = Utils.findRequiredViewAsType(source, R.id.tv_t_state, "field 'tvTState'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a re-entrant or repeated call fails at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views. Code that reads these
    // fields after unbind gets null.
    target.tvState = null;
    target.tvTime = null;
    target.tvJie = null;
    target.tvType = null;
    target.tvWTime = null;
    target.tvPrice = null;
    target.tvYPrice = null;
    target.tvRemarks = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvNo = null;
    target.ivCall = null;
    target.tvOrderTime = null;
    target.llTool = null;
    target.viewTool = null;
    target.tvPriceKey = null;
    target.recyclerView = null;
    target.llImg = null;
    target.ivImg = null;
    target.tvFStart = null;
    target.tvFEnd = null;
    target.llFEnd = null;
    target.llYe = null;
    target.vYe = null;
    target.tvFLenth = null;
    target.llFLenth = null;
    target.tvFPrice = null;
    target.llFPrice = null;
    target.llFTime = null;
    target.llNum = null;
    target.VNum = null;
    target.TvNum = null;
    target.tvTui = null;
    target.tvGua = null;
    target.tvUT = null;
    target.llBottom = null;
    target.llUT = null;
    target.llReason = null;
    target.llCha = null;
    target.llRefund = null;
    target.ll_tui_ju = null;
    target.tv_tui_reason = null;
    target.tvCha = null;
    target.tvChaTime = null;
    target.recyclerViewRefund = null;
    target.recyclerVieTool = null;
    target.tvRefundInfo = null;
    target.tvTStart = null;
    target.tvTState = null;
    target.tvReason = null;

    // The listeners are removed through the saved views, because target.tvJie and target.ivCall
    // were nulled above.
    tvJieClickView.setOnClickListener(null);
    tvJieClickView = null;
    ivCallClickView.setOnClickListener(null);
    ivCallClickView = null;
  }
}
