/*
 * Shows one order's details for an engineer and drives the single action button that accepts,
 * starts, completes or deletes it. The order kind comes from the table_type extra: "1" is loaded
 * through presenter.orderDetailServe and drawn by getOrderDetailServe, and "2" through
 * presenter.orderMaintainServe and drawn by getOrderMaintainServe. Each onResume reloads the
 * order, so the screen is refreshed after returning from the time-change, start-work or refund
 * screens. Each callback stores work_status, status, the phone and the fee flags in fields, which
 * onViewClicked later reads to pick the action. A Timer made in initView ticks the running service
 * time for in-progress type-2 orders, and its task is cancelled before each reload and on destroy.
 */
package cn.zalnovan.serviceworker.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.adapter.ImageAdapter;
import cn.zalnovan.serviceworker.adapter.PartsNameAdapter;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.bean.OrderDetailServeBean;
import cn.zalnovan.serviceworker.bean.OrderMaintainServeBean;
import cn.zalnovan.serviceworker.mvp.presenter.OrderDetailsPresenter;
import cn.zalnovan.serviceworker.mvp.view.OrderDetailsView;
import cn.zalnovan.serviceworker.utils.TextDialogUtils;
import cn.zalnovan.serviceworker.utils.TimeUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsView {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Hang-up button, shown only for accepted orders, where each callback gives it a listener that
     * calls presenter.submitHangUp.
     */
    @BindView(R.id.tv_gua)
    TextView tvGua;
    /**
     * Main action button; its text is set per state by the callbacks, and its tap is handled in
     * onViewClicked.
     */
    @BindView(R.id.tv_jie)
    TextView tvJie;
    /**
     * Refund button, visible only while the order is in progress; its listener is set in initView.
     */
    @BindView(R.id.tv_tui)
    TextView tvTui;
    @BindView(R.id.ll_u_t)
    LinearLayout llUT;
    /**
     * Change-time button, which opens UpdateTimeActivity from the listener set in initView.
     */
    @BindView(R.id.tv_u_t)
    TextView tvUT;
    //拨打电话
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Label of the price row: the order total for table_type "1", the hourly rate for "2".
     */
    @BindView(R.id.tv_price_key)
    TextView tvPriceKey;
    /**
     * Price-spread row, shown for table_type "1" when price_spread is anything other than exactly
     * "0.00"; always hidden for "2".
     */
    @BindView(R.id.ll_cha)
    LinearLayout llCha;
    @BindView(R.id.tv_cha)
    TextView tvCha;
    //退款原因
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.tv_refund_info)
    TextView tvRefundInfo;
    @BindView(R.id.recyclerView_refund)
    RecyclerView recyclerViewRefund;
    //客户拒绝修改时间的原因
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    //订单时间
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    //下单时间
    @BindView(R.id.tv_time)
    TextView tvTime;
    //订单类型
    @BindView(R.id.tv_type)
    TextView tvType;
    //上门时间
    @BindView(R.id.tv_w_time)
    TextView tvWTime;

    //单号
    @BindView(R.id.tv_no)
    TextView tvNo;
    //修改后的上门时间
    @BindView(R.id.tv_t_start)
    TextView tvTStart;
    //修改时间的状态（0待确认，1已确认，2已拒绝）
    @BindView(R.id.tv_t_state)
    TextView tvTState;
    //图片
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //开始
    @BindView(R.id.tv_f_start)
    TextView tvFStart;
    //完成的服务时间
    @BindView(R.id.ll_f_time)
    LinearLayout llFTime;
    //服务时长
    @BindView(R.id.tv_f_lenth)
    TextView tvFLenth;
    //完成时间
    @BindView(R.id.tv_f_end)
    TextView tvFEnd;
    //计算价格
    @BindView(R.id.ll_f_price)
    LinearLayout llFPrice;
    @BindView(R.id.tv_f_price)
    TextView tvFPrice;
    //服务时长
    @BindView(R.id.ll_f_lenth)
    LinearLayout llFLenth;

    //维修项目
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.recyclerView_tool)
    RecyclerView recyclerVieTool;
    //完成时间
    @BindView(R.id.ll_f_end)
    LinearLayout llFEnd;
    //夜间
    @BindView(R.id.ll_ye)
    LinearLayout llYe;
    @BindView(R.id.tv_y_price)
    TextView tvYPrice;
    /**
     * Shown with no_remark whenever the server sends a non-empty one, hidden otherwise.
     */
    @BindView(R.id.ll_tui_ju)
    LinearLayout ll_tui_ju;
    @BindView(R.id.tv_tui_reason)
    TextView tv_tui_reason;
    /**
     * Quantity row, shown only for table_type "1".
     */
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    //数据的个数
    @BindView(R.id.tv_num)
    TextView TvNum;
    @BindView(R.id.v_ye)
    View vYe;
    @BindView(R.id.tv_cha_time)
    TextView tvChaTime;
    @BindView(R.id.v_num)
    View VNum;
    @BindView(R.id.view_tool)
    View viewTool;
    /**
     * Order image grid, shown only for table_type "2" and filled from bean.data.images.
     */
    @BindView(R.id.ll_img)
    LinearLayout llImg;

    /**
     * All but phone are read from the launch intent in initView; a missing extra leaves the field
     * null. status is then replaced by each callback with the server value.
     */
    String id,type,from,table_type,phone,status,index,gua;
    /**
     * Filled by the callbacks: service_phone is the full number dialled by the call icon,
     * work_status selects the button action, and time is only set by getOrderDetailServe, from
     * appoint_time.
     */
    String service_phone,work_status,time;
    /**
     * The night fee and whether it has been paid are kept as server strings. The start check, like
     * the night fee row, treats null, "" and "0.00" as no fee.
     */
    public String night_service_cost, is_pay_night_serve_cost;
    int is_pay_price_spread;//是否支付差距费 1已支付 0未支付
    int is_spread;//工程师是否存在差价费
    String price_spread;//支付差价
    /**
     * Set by either callback whenever it takes the refund branch (status "3" or "4"), and cleared
     * in onResume before each reload; onViewClicked shows "申请退款中" instead of the delete dialog
     * while it is true.
     */
    boolean isTui = false;

    @Override
    protected OrderDetailsPresenter initPresenter() {
        // The presenter runs the requests and calls back into the OrderDetailsView methods of this
        // activity.
        return new OrderDetailsPresenter(getContext());
    }

    @Override
    protected void initView() {
        // Created here and never replaced, because onResume may schedule on it and onDestroy
        // cancels it unconditionally.
        timer = new Timer();
        setTitleWithBack("订单详情", 0);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        table_type = getIntent().getStringExtra("table_type");
        from = getIntent().getStringExtra("from");
        index = getIntent().getStringExtra("index");
        status = getIntent().getStringExtra("status");
        gua = getIntent().getStringExtra("gua");

        // Passes the order id, its table_type under the key "type", and the last loaded
        // appoint_time, so the time-change screen can show the current slot.
        tvUT.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), UpdateTimeActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", table_type);
            intent.putExtra("time", time);
            startActivity(intent);
        });
        // Closes this screen after opening the refund form, so the order is reloaded from scratch
        // when the engineer opens it again.
        tvTui.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), ApplyRefundActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("table_type", table_type);
            startActivity(intent);
            finishActivity();
        });
    }

    @Override
    protected int setView() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onResume() {
        // Runs on first show and on every return, so each visit redraws the order from fresh
        // server data.
        super.onResume();
        // Cleared before the reload so that a refund state seen earlier does not outlive a change
        // on the server.
        isTui = false;
        // A null, empty or unknown table_type requests nothing and leaves the layout as inflated.
        if (!TextUtils.isEmpty(table_type)) {
            if (table_type.equals("1")) {
                presenter.orderDetailServe(id);
            } else if (table_type.equals("2")) {
                //停止上一次的计时
                if (timerTask != null) {
                    // Only type-2 loads schedule a ticking task; cancelling the previous one first
                    // keeps two tasks from writing the service time at once after the reload
                    // schedules a new one.
                    timerTask.cancel();
                }
                presenter.orderMaintainServe(id);
            }
        }
    }

    @Override
    public void errorOrderReceiving() {

    }

    /**
     * Accept, delete and hang-up successes each show a toast and close the screen, since the
     * order's state has changed.
     */
    @Override
    public void successOrderReceiving() {
        toast("接单成功");
        finishActivity();
    }

    @Override
    public void successDeleteOrder() {
        toast("删除成功");
        finishActivity();
    }

    @Override
    public void successSubmitHangUp() {
        toast("申请挂起提交成功");
        finishActivity();
    }

    /**
     * Draws a type-1 order. The status text and buttons are picked in a fixed order: the gua extra
     * "1" (hung up) wins over everything, then status "3" or "4" (refund in progress or done),
     * then work_status "0" to "3". The fee fields stored here feed the start and finish checks in
     * onViewClicked.
     */
    @Override
    public void getOrderDetailServe(OrderDetailServeBean bean) {
        tvPriceKey.setText("订单总价");
        // Type-1 orders carry a quantity, shown as "×" and the count, for example "×2".
        llNum.setVisibility(View.VISIBLE);
        VNum.setVisibility(View.VISIBLE);
        TvNum.setText("×" + bean.data.num);

        llImg.setVisibility(View.GONE);
        llTool.setVisibility(View.VISIBLE);
        viewTool.setVisibility(View.VISIBLE);
        ivCall.setVisibility(View.VISIBLE);
        tvPrice.setText(bean.data.price_total + "元");
        tvRemarks.setText(bean.data.describe);
        // Area, street address and house number are joined with no separator, in that order.
        tvAddress.setText(bean.data.address_info.area + bean.data.address_info.address + bean.data.address_info.house_num);
        tvName.setText(bean.data.address_info.name);
        work_status = bean.data.work_status;
        status = bean.data.status;
        //是否存在差价费
        is_pay_price_spread = bean.data.is_pay_price_spread;
        is_spread = bean.data.is_spread;
        price_spread=bean.data.price_spread;
        //服务的差价费
        if (!"0.00".equals(bean.data.price_spread)) {
            llCha.setVisibility(View.VISIBLE);
            tvCha.setText("￥" + bean.data.price_spread);
            tvChaTime.setText(bean.data.spread_time);
        } else {
            llCha.setVisibility(View.GONE);
        }
        if (bean.data.no_remark != null && !TextUtils.isEmpty(bean.data.no_remark)) {
            ll_tui_ju.setVisibility(View.VISIBLE);
            tv_tui_reason.setText(bean.data.no_remark);
        } else {
            ll_tui_ju.setVisibility(View.GONE);
        }

        night_service_cost = bean.data.night_service_cost;
        is_pay_night_serve_cost = bean.data.is_pay_night_serve_cost;

        service_phone = bean.data.address_info.phone;
        time = bean.data.appoint_time;
        // Hidden for null, "" or "0.00"; for example "30.00" shows the row as "30.00元".
        if (bean.data.night_service_cost == null || TextUtils.isEmpty(bean.data.night_service_cost) || bean.data.night_service_cost.equals("0.00")) {
            llYe.setVisibility(View.GONE);
            vYe.setVisibility(View.GONE);
        } else {
            llYe.setVisibility(View.VISIBLE);
            vYe.setVisibility(View.VISIBLE);
            tvYPrice.setText(bean.data.night_service_cost + "元");
        }
        // The hang-up state comes from the launch intent, not the loaded data, and hides the
        // bottom bar regardless of status.
        if (!TextUtils.isEmpty(gua) && gua.equals("1")) {
            //挂起中
            tvState.setText("订单挂起中");
            tvJie.setText("挂起中");
            llBottom.setVisibility(View.GONE);
            ivImg.setImageResource(R.mipmap.icon_order_yi);
        } else {
            if (!TextUtils.isEmpty(status) && (status.equals("3") || status.equals("4"))) {
                // refund_state "1" means in progress and "2" means done; refund_info.type "1"
                // names the user as the requester, and any other value names the engineer.
                if (bean.data.refund_state.equals("1")) {
                    if (bean.data.refund_info.type.equals("1")) {
                        //用户申请退款中
                        tvState.setText("用户申请退款中");
                    } else {
                        //工程师申请退款中
                        tvState.setText("工程师申请退款中");
                    }
                    tvJie.setText("申请中");
                } else if (bean.data.refund_state.equals("2")) {
                    if (bean.data.refund_info.type.equals("1")) {
                        //已被用户退款
                        tvState.setText("已被用户退款");
                    } else {
                        tvState.setText("已被工程师退款");
                    }
                    tvJie.setVisibility(View.GONE);
                }
                // Set for both refund states, and also for any other refund_state, which leaves
                // the status text as it was but still hides the bottom bar.
                isTui = true;
                //退款中或已退款
                llBottom.setVisibility(View.GONE);
                tvTui.setVisibility(View.GONE);
                ivImg.setImageResource(R.mipmap.icon_order_wan);
            } else {
                // A not-yet-accepted order hides the bottom bar and the call icon, and masks the
                // customer name.
                if (bean.data.work_status.equals("0")) {
                    tvState.setText("待接单");
                    llBottom.setVisibility(View.GONE);  //底部否
                    ivCall.setVisibility(View.GONE);
                    //只显示名字的第一个字，其余用*代替
                    String maskedName = bean.data.address_info.name.substring(0, 1);
                    for (int i = 0; i < bean.data.address_info.name.length() - 1; i++) {
                        maskedName += "*";
                    }
                    tvName.setText(maskedName);

                } else if (bean.data.work_status.equals("1")) {
                    //已接单
                    tvState.setText("已接单");
                    // Accepted: the main button becomes start work, and hang-up and change-time
                    // are offered.
                    tvJie.setText("开始工作");
                    llBottom.setVisibility(View.VISIBLE);
                    tvTui.setVisibility(View.GONE);
                    tvUT.setVisibility(View.VISIBLE);
                    tvGua.setVisibility(View.VISIBLE);
                    ivImg.setImageResource(R.mipmap.icon_order_yi);
                    // When a time change has been requested, its new time and state are shown: "0"
                    // waiting and "1" agreed both hide the change-time button, while "2" refused
                    // shows the reason and lets the engineer propose again. Every branch wires the
                    // hang-up button to submitHangUp.
                    if (bean.data.update_time_info != null) {
                        if (!TextUtils.isEmpty(bean.data.update_time_info.appoint_time)) {
                            llUT.setVisibility(View.VISIBLE);
                            tvTStart.setText(bean.data.update_time_info.appoint_time);
                            if (bean.data.update_time_info.update_status.equals("0")) {
                                tvTState.setText("等待客户同意");
                                tvUT.setVisibility(View.GONE);
                                tvGua.setOnClickListener(view -> {
                                    presenter.submitHangUp(id, table_type);
                                });
                            } else if (bean.data.update_time_info.update_status.equals("1")) {
                                tvTState.setText("客户同意");
                                tvUT.setVisibility(View.GONE);
                                tvGua.setOnClickListener(view -> {
                                    presenter.submitHangUp(id, table_type);
                                });
                            } else if (bean.data.update_time_info.update_status.equals("2")) {
                                tvTState.setText("客户拒绝");
                                llReason.setVisibility(View.VISIBLE);
                                tvUT.setVisibility(View.VISIBLE);
                                tvReason.setText(bean.data.update_time_info.reason);
                                tvGua.setOnClickListener(view -> {
                                    presenter.submitHangUp(id, table_type);
                                });
                            }
                        } else {
                            // No proposed time yet, so hang-up is offered with its default label.
                            tvGua.setText("挂起订单");
                            tvGua.setOnClickListener(view -> {
                                presenter.submitHangUp(id, table_type);
                            });
                        }
                    } else {
                        tvGua.setText("挂起订单");
                        tvGua.setOnClickListener(view -> {
                            presenter.submitHangUp(id, table_type);
                        });
                    }
                } else if (bean.data.work_status.equals("2")) {
                    //进行中
                    tvState.setText("进行中");
                    // In progress: the main button becomes confirm completion, and refund is
                    // offered while hang-up and change-time are hidden.
                    tvJie.setText("确认完成");
                    ivImg.setImageResource(R.mipmap.icon_order_jin);
                    llBottom.setVisibility(View.VISIBLE);
                    tvTui.setVisibility(View.VISIBLE);
                    tvGua.setVisibility(View.GONE);
                    llFTime.setVisibility(View.GONE);
                    llFEnd.setVisibility(View.GONE);
                    //除去修改时间
                    tvUT.setVisibility(View.GONE);
                } else if (bean.data.work_status.equals("3")) {
                    //已完成
                    tvState.setText("已完成");
                    llBottom.setVisibility(View.GONE);  //底部否
                    // The button text is set to delete, but the bottom bar holding it is hidden
                    // for completed orders.
                    tvJie.setText("删除订单");
                    ivImg.setImageResource(R.mipmap.icon_order_wan);
                    llFTime.setVisibility(View.GONE);
                    tvUT.setVisibility(View.GONE);
                }
            }
        }
        //退款原因
        if (bean.data.refund_info != null && !TextUtils.isEmpty(bean.data.refund_info.reason)) {
            // The refund reason is shown whenever one exists, independent of the status branch
            // above, with its images in a three-column grid.
            llRefund.setVisibility(View.VISIBLE);
            tvRefundInfo.setText(bean.data.refund_info.reason);
            //图片
            ImageAdapter adapter = new ImageAdapter(getContext(), bean.data.refund_info.images);
            recyclerViewRefund.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerViewRefund.setAdapter(adapter);
        } else {
            llRefund.setVisibility(View.GONE);
        }
        tvTime.setText(bean.data.create_at);
        tvType.setText(bean.data.cate_name);
        tvWTime.setText(bean.data.appoint_time);

        //工具
        if (bean.data.parts_name != null && bean.data.parts_name.size() > 0) {
            PartsNameAdapter adapter = new PartsNameAdapter(getContext());
            adapter.addList(bean.data.parts_name);
            recyclerVieTool.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerVieTool.setAdapter(adapter);
        } else {
            llTool.setVisibility(View.GONE);
        }

        tvNo.setText(bean.data.order_no);
        tvOrderTime.setText(bean.data.create_at);
        // phone keeps the full number while the label shows only the first three and last four
        // digits of an 11-character number, so "12345678901" shows as "123****8901". Any other
        // length leaves the label unchanged.
        String phones = bean.data.address_info.phone;
        this.phone = bean.data.address_info.phone;
        if (!TextUtils.isEmpty(phones) && phones.length() == 11) {
            String prefix = phones.substring(0, 3);
            String suffix = phones.substring(7, 11);
            tvPhone.setText(prefix + "****" + suffix);
        }
    }

    /**
     * Draws a type-2 order with the same state order as getOrderDetailServe: gua, then refund
     * status, then work_status. It differs in showing an hourly rate with no quantity, hiding the
     * spread and parts rows, and showing the order images and the service time fields, including a
     * live count while in progress.
     */
    @Override
    public void getOrderMaintainServe(OrderMaintainServeBean bean) {
        tvPriceKey.setText("订单单价");
        llNum.setVisibility(View.GONE);
        VNum.setVisibility(View.GONE);

        llImg.setVisibility(View.VISIBLE);
        llTool.setVisibility(View.GONE);
        viewTool.setVisibility(View.GONE);
        ivCall.setVisibility(View.VISIBLE);
        // The price is a rate, for example "80" shows as "80元/小时".
        tvPrice.setText(bean.data.price_hour + "元/小时");
        tvRemarks.setText(bean.data.describe);
        tvAddress.setText(bean.data.address_info.area + bean.data.address_info.address + bean.data.address_info.house_num);
        tvName.setText(bean.data.address_info.name);
        llCha.setVisibility(View.GONE);
        work_status = bean.data.work_status;
        // time is not updated here, so the change-time screen receives whatever the type-1
        // callback last stored, or null.
        service_phone = bean.data.address_info.phone;

        night_service_cost = bean.data.night_service_cost;
        is_pay_night_serve_cost = bean.data.is_pay_night_serve_cost;
        status = bean.data.status;
        if (!TextUtils.isEmpty(bean.data.no_remark)) {
            ll_tui_ju.setVisibility(View.VISIBLE);
            tv_tui_reason.setText(bean.data.no_remark);
        } else {
            ll_tui_ju.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty also covers null, so null, "" and "0.00" all hide the night-fee row.
        if (TextUtils.isEmpty(bean.data.night_service_cost) || bean.data.night_service_cost.equals("0.00")) {
            llYe.setVisibility(View.GONE);
            vYe.setVisibility(View.GONE);
        } else {
            llYe.setVisibility(View.VISIBLE);
            vYe.setVisibility(View.VISIBLE);
            tvYPrice.setText(bean.data.night_service_cost + "元");
        }
        if (!TextUtils.isEmpty(gua) && gua.equals("1")) {
            //挂起中
            tvState.setText("订单挂起中");
            tvJie.setText("挂起中");
            llBottom.setVisibility(View.GONE);
            ivImg.setImageResource(R.mipmap.icon_order_yi);
        } else {
            if (!TextUtils.isEmpty(status) && (status.equals("3") || status.equals("4"))) {
                if (bean.data.refund_state.equals("1")) {
                    if (bean.data.refund_info.type.equals("1")) {
                        //用户申请退款中
                        tvState.setText("用户申请退款中");
                    } else {
                        //工程师申请退款中
                        tvState.setText("工程师申请退款中");
                    }
                    tvJie.setText("申请中");
                } else if (bean.data.refund_state.equals("2")) {
                    if (bean.data.refund_info.type.equals("1")) {
                        //已被用户退款
                        tvState.setText("已被用户退款");
                    } else {
                        tvState.setText("已被工程师退款");
                    }
                    tvJie.setVisibility(View.GONE);
                }
                isTui = true;
                //退款中或已退款
                llBottom.setVisibility(View.GONE);
                tvTui.setVisibility(View.GONE);
            } else {

                if (bean.data.work_status.equals("0")) {
                    tvState.setText("待接单");
                    llBottom.setVisibility(View.GONE);  //底部否
                    ivCall.setVisibility(View.GONE);
                    //只显示名字的第一个字，其余用*代替
                    String maskedName = bean.data.address_info.name.substring(0, 1);
                    for (int i = 0; i < bean.data.address_info.name.length() - 1; i++) {
                        maskedName += "*";
                    }
                    tvName.setText(maskedName);
                } else if (bean.data.work_status.equals("1")) {
                    //已接单
                    tvState.setText("已接单");
                    tvJie.setText("开始工作");
                    ivImg.setImageResource(R.mipmap.icon_order_yi);
                    llBottom.setVisibility(View.VISIBLE);
                    tvTui.setVisibility(View.GONE);
                    tvUT.setVisibility(View.VISIBLE);
                    tvGua.setVisibility(View.VISIBLE);
                    if (bean.data.update_time_info != null) {
                        if (!TextUtils.isEmpty(bean.data.update_time_info.appoint_time)) {
                            llUT.setVisibility(View.VISIBLE);
                            tvTStart.setText(bean.data.update_time_info.appoint_time);
                            if (bean.data.update_time_info.update_status.equals("0")) {
                                tvTState.setText("等待客户同意");
                                tvUT.setVisibility(View.GONE);
                                tvGua.setOnClickListener(view -> {
                                    presenter.submitHangUp(id, table_type);
                                });
                            } else if (bean.data.update_time_info.update_status.equals("1")) {
                                tvTState.setText("客户同意");
                                tvUT.setVisibility(View.GONE);
                                tvGua.setOnClickListener(view -> {
                                    presenter.submitHangUp(id, table_type);
                                });
                            } else if (bean.data.update_time_info.update_status.equals("2")) {
                                tvTState.setText("客户拒绝");
                                llReason.setVisibility(View.VISIBLE);
                                tvUT.setVisibility(View.VISIBLE);
                                tvReason.setText(bean.data.update_time_info.reason);
                                tvGua.setOnClickListener(view -> {
                                    presenter.submitHangUp(id, table_type);
                                });
                            }
                        } else {
                            tvGua.setText("挂起订单");
                            tvGua.setOnClickListener(view -> {
                                presenter.submitHangUp(id, table_type);
                            });
                        }
                    } else {
                        tvGua.setText("挂起订单");
                        tvGua.setOnClickListener(view -> {
                            presenter.submitHangUp(id, table_type);
                        });
                    }
                } else if (bean.data.work_status.equals("2")) {
                    //进行中
                    tvState.setText("进行中");
                    tvJie.setText("确认完成");
                    ivImg.setImageResource(R.mipmap.icon_order_jin);
                    llBottom.setVisibility(View.VISIBLE);
                    tvTui.setVisibility(View.VISIBLE);
                    tvUT.setVisibility(View.GONE);
                    tvGua.setVisibility(View.GONE);
                    // In progress shows the start time and a running duration, but not the end
                    // time or the computed price.
                    llFTime.setVisibility(View.VISIBLE);
                    llFEnd.setVisibility(View.GONE);
                    llFPrice.setVisibility(View.GONE);
                    tvFStart.setText(bean.data.start_time);
                    if (!TextUtils.isEmpty(bean.data.duration)) {
                        //每秒刷新一次已服务时长
                        timerTask = new TimerTask() {
                            // cnt counts seconds from the server's duration: each tick passes cnt
                            // times 1000 to TimeUtils.getOrderTime and then adds one. With
                            // duration "90", the first tick shows 90000 and the next, a second
                            // later, shows 91000.
                            int cnt = Integer.parseInt(bean.data.duration);

                            @Override
                            public void run() {
                                // Timer tasks run on the Timer's own thread, so the label update
                                // is posted to the UI thread, where Android requires view changes.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvFLenth.setText(TimeUtils.getOrderTime(cnt++ * 1000));
                                    }
                                });
                            }
                        };
                        // The first tick runs with no delay, so the duration appears at once;
                        // later ticks follow every 1000 ms.
                        timer.schedule(timerTask, 0, 1000);
                    }
                } else if (bean.data.work_status.equals("3")) {
                    //已完成
                    tvState.setText("已完成");
                    llBottom.setVisibility(View.GONE);  //底部否
                    tvJie.setText("删除订单");
                    ivImg.setImageResource(R.mipmap.icon_order_wan);
                    llFTime.setVisibility(View.VISIBLE);
                    tvFStart.setText(bean.data.start_time);
                    // A completed order shows a fixed duration using the same seconds-times-1000
                    // conversion, plus its end time and the final amount from price_goods.
                    int dur = Integer.parseInt(bean.data.duration);
                    tvFLenth.setText(TimeUtils.getOrderTime(dur * 1000));
                    tvFEnd.setText(bean.data.end_time);
                    tvFPrice.setText(bean.data.price_goods + "元");
                }
            }
        }
        //退款原因
        if (bean.data.refund_info != null && !TextUtils.isEmpty(bean.data.refund_info.reason)) {
            llRefund.setVisibility(View.VISIBLE);
            tvRefundInfo.setText(bean.data.refund_info.reason);
            //图片
            ImageAdapter adapter = new ImageAdapter(getContext(), bean.data.refund_info.images);
            recyclerViewRefund.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerViewRefund.setAdapter(adapter);
        } else {
            llRefund.setVisibility(View.GONE);
        }
        tvTime.setText(bean.data.create_at);
        tvType.setText(bean.data.cate_name);
        tvWTime.setText(bean.data.appoint_time);
        tvNo.setText(bean.data.order_no);
        tvOrderTime.setText(bean.data.create_at);
        String phones = bean.data.address_info.phone;
        if (!TextUtils.isEmpty(phones) && phones.length() == 11) {
            String prefix = phones.substring(0, 3);
            String suffix = phones.substring(7, 11);
            tvPhone.setText(prefix + "****" + suffix);
        }
        //图片
        ImageAdapter adapter = new ImageAdapter(getContext(), bean.data.images);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Handles taps on the call icon and the main button; the main button's action is chosen from
     * the fields stored by the last load.
     */
    @OnClick({R.id.iv_call, R.id.tv_jie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_call:
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                callPhone(service_phone);
                break;
            case R.id.tv_jie:
                // A hung-up order blocks every action of the main button and only shows a toast.
                if (!TextUtils.isEmpty(gua) && gua.equals("1")) {
                    toast("订单挂起中，请误操作");
                } else {
                    // from "1" accepts the order. from "order" runs the work flow. Any other value,
                    // or none, makes the tap do nothing.
                    if ("1".equals(from)) {
                        presenter.orderReceiving(type, table_type, id);
                    } else if ("order".equals(from)) {
                        // With status "3" or "4" the delete dialog appears only while isTui is
                        // false, which is only possible before a load has set isTui.
                        if (!TextUtils.isEmpty(status) && (status.equals("3") || status.equals("4"))) {
                            if (isTui) {
                                toast("申请退款中");
                            } else {
                                //删除
                                TextDialogUtils dialogUtils = new TextDialogUtils(getContext());
                                dialogUtils.showDialog("确定要删除此订单吗", new TextDialogUtils.OnSureClickListener() {
                                    @Override
                                    public void sureClick() {
                                        presenter.deleteOrder(getContext(), id, table_type);
                                    }
                                });
                            }
                        } else {
                            // Accepted order: start work. Type "1" first checks the night fee,
                            // then the spread. For example, night_service_cost "30.00" with
                            // is_pay_night_serve_cost "0" is refused, while a fee of "0.00" passes
                            // the night check.
                            if (work_status.equals("1")) {
                                if (table_type.equals("1")) {
                                    //开始
                                    if (!TextUtils.isEmpty(night_service_cost) && !night_service_cost.equals("0.00") && "0".equals(is_pay_night_serve_cost)) {
                                        //存在夜间钱并且没有支付
                                        toast("用户未支付夜间服务费");
                                    } else {
                                        // A spread other than exactly "0.00" with
                                        // is_pay_price_spread 0 is refused; for example, "15.00"
                                        // and 0 shows the toast.
                                        if (!"0.00".equals(price_spread) && is_pay_price_spread == 0) {
                                            //存在差价费，但未支付
                                            Toast.makeText(getContext(), "用户还未支付差价，无法开始", Toast.LENGTH_LONG).show();
                                        } else {
                                            // The extra named order_no carries the order id, and
                                            // kai is "1" for start or "2" for completion.
                                            Intent intent = new Intent(getContext(), StartWorkActivity.class);
                                            intent.putExtra("order_no", id);
                                            intent.putExtra("table_type", table_type);
                                            intent.putExtra("kai", "1");
                                            startActivity(intent);
                                        }
                                    }
                                } else {
                                    // Type-2 orders start with no fee checks.
                                    Intent intent = new Intent(getContext(), StartWorkActivity.class);
                                    intent.putExtra("order_no", id);
                                    intent.putExtra("table_type", table_type);
                                    intent.putExtra("kai", "1");
                                    // Started with request code 2021; this screen is refreshed by
                                    // onResume when it is shown again.
                                    startActivityForResult(intent, 2021);
                                }
                            } else if (work_status.equals("2")) {
                                //完成
                                if (table_type.equals("1")) {
                                    // Finishing a type-1 order is refused under the same
                                    // unpaid-spread rule as starting it.
                                    if (!"0.00".equals(price_spread) && is_pay_price_spread == 0) {
                                        //存在差价费，但未支付
                                        Toast.makeText(getContext(), "用户还未支付差价，无法完成", Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent intent = new Intent(getContext(), StartWorkActivity.class);
                                        intent.putExtra("order_no", id);
                                        intent.putExtra("table_type", table_type);
                                        intent.putExtra("kai", "2");
                                        startActivityForResult(intent, 2021);
                                    }
                                } else {
                                    // Type-2 orders finish with no fee checks, opening the same
                                    // screen with kai "2".
                                    Intent intent = new Intent(getContext(), StartWorkActivity.class);
                                    intent.putExtra("order_no", id);
                                    intent.putExtra("table_type", table_type);
                                    intent.putExtra("kai", "2");
                                    startActivityForResult(intent, 2021);
                                }
                            } else if (work_status.equals("3")) {
                                //删除
                                TextDialogUtils dialogUtils = new TextDialogUtils(getContext());
                                // A completed order can be deleted only after the user confirms in
                                // the dialog.
                                dialogUtils.showDialog("确定要删除此订单吗", new TextDialogUtils.OnSureClickListener() {
                                    @Override
                                    public void sureClick() {
                                        presenter.deleteOrder(getContext(), id, table_type);
                                    }
                                });
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds a "tel:" URI from the given number and opens the dialer with it.
     */
    public void callPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * The task currently ticking the service time, or null if none has been scheduled.
     */
    private TimerTask timerTask;
    /**
     * One Timer for the activity's lifetime; a cancelled Timer cannot schedule again, so it is
     * cancelled only in onDestroy.
     */
    private Timer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticking task so it no longer posts updates to views of a destroyed activity,
        // and ends the Timer's thread.
        if (timerTask != null) {
            timerTask.cancel();
        }
        timer.cancel();
    }
}
