/*
 * Runs the profile tab for the signed-in worker: a header with avatar, name and masked phone,
 * order counters, wallet balance, deposit state, and entry rows to other screens. MyPresenter
 * answers through the MyView callbacks: getUserInfo and getNarrative copy server values into
 * fields, and the click handlers later put those fields into Intents; failUserInfo resets the page
 * to a logged-out look. Loading starts in lazyLoad, onResume, onHiddenChanged when shown, and
 * pull-to-refresh. The goInfo flag decides whether tapping the header opens login or a
 * profile-status screen. The buttons bound in onViewClicked act only while
 * UrlConfig.canShowExpiredDialog is true; otherwise they show a toast.
 */
package cn.zalnovan.serviceworker.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseDialog;
import cn.zalnovan.serviceworker.base.BaseLazyLoadFragment;
import cn.zalnovan.serviceworker.bean.NarrativeBean;
import cn.zalnovan.serviceworker.bean.UserInfoBean;
import cn.zalnovan.serviceworker.mvp.presenter.MyPresenter;
import cn.zalnovan.serviceworker.mvp.retrofit.UrlConfig;
import cn.zalnovan.serviceworker.mvp.view.MyView;
import cn.zalnovan.serviceworker.ui.CompleteImformationActivity;
import cn.zalnovan.serviceworker.ui.DepositActivity;
import cn.zalnovan.serviceworker.ui.FeedBackActivity;
import cn.zalnovan.serviceworker.ui.InfoStateAcitity;
import cn.zalnovan.serviceworker.ui.LoginCenterActivity;
import cn.zalnovan.serviceworker.ui.MyShareActivity;
import cn.zalnovan.serviceworker.ui.RuleActivity;
import cn.zalnovan.serviceworker.ui.SettingActivity;
import cn.zalnovan.serviceworker.ui.WalletActivity;
import cn.zalnovan.serviceworker.ui.WithDrawalActivitiy;
import cn.zalnovan.serviceworker.utils.ScreenUtils;
import cn.zalnovan.serviceworker.utils.TextDialogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyFragment extends BaseLazyLoadFragment<MyPresenter> implements MyView {
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_cheng)
    TextView tvCheng;
    @BindView(R.id.tv_jie)
    TextView tvJie;
    @BindView(R.id.tv_gua)
    TextView tvGua;
    @BindView(R.id.tv_tui)
    TextView tvTui;
    @BindView(R.id.tv_hao)
    TextView tvHao;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_nick1)
    TextView tvNick1;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_wan)
    TextView tvWan;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    /**
     * True once getUserInfo has received data and false again after failUserInfo; it starts false,
     * so the header leads to login until the first successful load.
     */
    boolean goInfo = false;
    /**
     * Stays true within this class, so the header branch effectively depends only on
     * UrlConfig.canShowExpiredDialog.
     */
    boolean goCom = true;
    /**
     * Holds the openid from the user data; it is passed to the setting screen, the wallet and the
     * WeChat withdrawal option.
     */
    String wx;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Copied from the user data and passed as a double extra to the wallet and to every withdrawal
     * option.
     */
    double balance;
    String name;
    String withdraw_decode_password;
    /**
     * Status code kept as a string; the header tap routes on "0" to "3". It stays null until user
     * data arrives.
     */
    String check_status;
    @BindView(R.id.tv_bao)
    TextView tvBao;
    /**
     * Comes from the narrative call, not from user data; it is passed to DepositActivity when no
     * deposit has been paid.
     */
    String deposit;
    /**
     * Chooses whether the deposit row offers a refund (true) or opens payment (false); it keeps
     * its last value when the server sends an empty deposit.
     */
    boolean isDeposit = false;
    String service_phone;
    String platform_service_phone;
    /**
     * Passed whole as an extra for status "2", so its type must be Serializable or Parcelable for
     * putExtra to accept it.
     */
    UserInfoBean.DataBean bean;
    String reason;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    protected void initView(View mRootView) {
        // Refresh reloads only member info, not the narrative; the spinner is stopped in
        // getUserInfo or failUserInfo, whichever answers.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.memberInfo(getActivity());
            }
        });
        // Load-more is off, so the finishLoadMore calls in the callbacks only close an indicator
        // that never opens.
        refreshLayout.setEnableLoadMore(false);
        ll_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without loaded user data the tap goes to login and also calls finishActivity on
                // the host.
                if (!goInfo) {
                    Intent intent = new Intent(getContext(), LoginCenterActivity.class);
                    startActivity(intent);
                    finishActivity();
                } else {

                    // Status codes other than "0" to "3" match no case, so the tap then does
                    // nothing. "0" and "2" both open CompleteImformationActivity, but only "2"
                    // sends the stored bean so that screen receives the existing data.
                    if (goCom && UrlConfig.canShowExpiredDialog) {
                        switch (check_status) {
                            case "0": {
                                //去完善个人信息
                                Intent intent = new Intent(getContext(), CompleteImformationActivity.class);
                                startActivity(intent);
                            }
                            break;
                            // "1" and "3" both open InfoStateAcitity with the status; only "3"
                            // adds the service phone and the refusal reason for that screen to
                            // show.
                            case "1": {
                                //审核中
                                Intent intent = new Intent(getContext(), InfoStateAcitity.class);
                                intent.putExtra("check_status", check_status);
                                startActivity(intent);
                            }
                            break;

                            case "2": {
                                //审核通过
                                Intent intent = new Intent(getContext(), CompleteImformationActivity.class);
                                intent.putExtra("bean", bean);
                                startActivity(intent);
                            }
                            break;
                            case "3": {
                                //审核失败
                                Intent intent = new Intent(getContext(), InfoStateAcitity.class);
                                intent.putExtra("check_status", check_status);
                                intent.putExtra("service_phone", service_phone);
                                intent.putExtra("reason", reason);
                                startActivity(intent);
                            }
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        presenter.memberInfo(getActivity());
        presenter.narrative(getActivity());
    }

    @Override
    protected void stopLoad() {

    }

    @Override
    protected int setView() {
        return R.layout.frag_my;
    }


    @OnClick({R.id.iv_setting, R.id.ll_hao, R.id.ll_jie, R.id.ll_cheng, R.id.ll_gua, R.id.ll_tui, R.id.ll_wallet, R.id.tv_recharge,
            R.id.ll_other, R.id.ll_coupon, R.id.ll_info, R.id.ll_feedback, R.id.ll_share, R.id.ll_rule, R.id.ll_ke})
    public void onViewClicked(View view) {
        if (UrlConfig.canShowExpiredDialog) {
            Intent intent;
            switch (view.getId()) {
                case R.id.ll_feedback:
                    // The row is disabled before the screen starts so a fast second tap cannot
                    // open it twice; onResume and onHiddenChanged enable it again.
                    llFeedback.setEnabled(false);
                    startActivity(new Intent(getContext(), FeedBackActivity.class));
                    break;
                case R.id.ll_ke:
                    //联系客服

                    View callDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_call_layout, null);
                    TextView tv_phone = callDialogView.findViewById(R.id.tv_phone);

                    TextView tv_phone1 = callDialogView.findViewById(R.id.tv_phone1);
                    View v_line = callDialogView.findViewById(R.id.v_line);
                    // With no regional phone, its row and the divider are hidden and only the
                    // platform number stays in the dialog.
                    if (TextUtils.isEmpty(service_phone)) {
                        tv_phone.setVisibility(View.GONE);
                        v_line.setVisibility(View.GONE);
                    } else {
                        tv_phone.setText("\u533a\u57df\u5ba2\u670d\u7535\u8bdd\uff1a" + service_phone);
                    }

                    tv_phone1.setText("\u5e73\u53f0\u76d1\u7763\u7535\u8bdd\uff1a" + platform_service_phone);

                    // Full-width bottom sheet. Each phone row closes the sheet and opens the
                    // dialer with ACTION_DIAL, which fills in the number but places no call, so no
                    // call permission is needed.
                    new BaseDialog.Builder(getContext())
                            .setContentView(callDialogView)
                            .setWidth(ScreenUtils.getScreenWidth(getContext()))
                            .setAnimStyle(R.style.DialogBottomAnim)
                            .setGravity(Gravity.BOTTOM)
                            .setOnClickListener(R.id.tv_close, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {
                                    dialog.cancel();
                                }
                            })
                            .setOnClickListener(R.id.tv_phone, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {
                                    dialog.cancel();
                                    //意图：想启动拨号器
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    //给拨号器设置数据
                                    intent.setData(Uri.parse("tel:" + service_phone));
                                    startActivity(intent);
                                }
                            })
                            .setOnClickListener(R.id.tv_phone1, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {
                                    dialog.cancel();
                                    //意图：想启动拨号器
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    //给拨号器设置数据
                                    intent.setData(Uri.parse("tel:" + platform_service_phone));

                                    startActivity(intent);
                                }
                            })
                            .create()
                            .show();

                    break;
                case R.id.ll_rule:
                    llRule.setEnabled(false);
                    startActivity(new Intent(getContext(), RuleActivity.class));
                    break;
                case R.id.ll_share:
                    llShare.setEnabled(false);
                    startActivity(new Intent(getContext(), MyShareActivity.class));
                    break;
                case R.id.iv_setting:
                    intent = new Intent(getContext(), SettingActivity.class);
                    intent.putExtra("wx", wx);
                    intent.putExtra("tpwd", withdraw_decode_password);
                    startActivity(intent);
                    break;
                case R.id.tv_recharge:
                    // A single Intent is built before the sheet and shared by the three withdrawal
                    // options. Each option sets "type" to "bank", "wx" or "zfb" and adds the
                    // balance; only the WeChat option also adds the name and the openid.
                    Intent withdrawalIntent = new Intent(getContext(), WithDrawalActivitiy.class);
                    new BaseDialog.Builder(getContext())
                            .setContentView(R.layout.dialog_withdrawal)
                            .setWidth(ScreenUtils.getScreenWidth(getContext()))
                            .setAnimStyle(R.style.DialogBottomAnim)
                            .setGravity(Gravity.BOTTOM)
                            .setOnClickListener(R.id.ll_bank, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {
                                    withdrawalIntent.putExtra("type", "bank");
                                    withdrawalIntent.putExtra("balance", balance);
                                    startActivity(withdrawalIntent);
                                    dialog.dismiss();
                                }
                            })
                            .setOnClickListener(R.id.ll_wx, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {

                                    withdrawalIntent.putExtra("type", "wx");
                                    withdrawalIntent.putExtra("balance", balance);
                                    withdrawalIntent.putExtra("name", name);
                                    withdrawalIntent.putExtra("wx", wx);
                                    startActivity(withdrawalIntent);
                                    dialog.dismiss();
                                }
                            })
                            .setOnClickListener(R.id.ll_zfb, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {
                                    withdrawalIntent.putExtra("type", "zfb");
                                    withdrawalIntent.putExtra("balance", balance);
                                    startActivity(withdrawalIntent);
                                    dialog.dismiss();
                                }
                            })
                            .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();

                    break;
                // Sends the balance, name and openid stored by the last getUserInfo; before any
                // load these are 0.0 and null.
                case R.id.ll_wallet:
                    //我的钱包
                    intent = new Intent(getContext(), WalletActivity.class);
                    intent.putExtra("balance", balance);
                    intent.putExtra("name", name);
                    intent.putExtra("wx", wx);
                    startActivity(intent);
                    break;
                case R.id.ll_coupon:
                    //保证金
                    if (isDeposit) {
                        // After the user confirms, depositRefund runs; a success arrives through
                        // succDepositRefund.
                        new TextDialogUtils(getContext()).showDialog("\u786e\u5b9a\u8981\u9000\u8fd8\u4fdd\u8bc1\u91d1\u5417\uff1f", new TextDialogUtils.OnSureClickListener() {
                            @Override
                            public void sureClick() {
                                presenter.depositRefund(getContext());
                            }
                        });
                    } else {
                        // The amount comes from getNarrative and stays null if that answer has not
                        // arrived yet.
                        intent = new Intent(getContext(), DepositActivity.class);
                        intent.putExtra("deposit", deposit);
                        startActivity(intent);
                    }

                    break;

            }
        } else {
            toast("\u8bf7\u5148\u767b\u5f55");
        }

    }

    /**
     * 拨打电话
     */
    public void callPhone(String number) {
        //意图：想启动拨号器
        Intent intent = new Intent(Intent.ACTION_DIAL);
        //给拨号器设置数据
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Every return to this screen reloads both data sets and enables the three rows that were
        // disabled when they were tapped.
        super.onResume();
        presenter.memberInfo(getActivity());
        presenter.narrative(getActivity());
        llRule.setEnabled(true);
        llFeedback.setEnabled(true);
        llShare.setEnabled(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.memberInfo(getActivity());
            presenter.narrative(getActivity());
            llRule.setEnabled(true);
            llFeedback.setEnabled(true);
            llShare.setEnabled(true);
        }
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // Both indicators are stopped before the data check, so they also stop when the answer
        // carries no data.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // goInfo becomes true only when data is present. An answer without data leaves the header
        // as it was.
        if (bean.getData() != null) {
            goInfo = true;
            this.bean = bean.getData();
        } else {
            return;
        }
        // These values are kept for the header tap and the click handlers, not only for display.
        withdraw_decode_password = bean.getData().withdraw_decode_password;
        check_status = bean.getData().check_status;
        service_phone = bean.getData().service_phone;
        platform_service_phone = bean.getData().platform_service_phone;
        reason = bean.getData().refuse_reason;
        // The rate is shown with a percent sign; for example 98 is shown as "98%".
        tvHao.setText(bean.getData().good_evaluate_rate + "%");
        tvJie.setText(bean.getData().order_num);
        tvCheng.setText(bean.getData().success_order_num);
        tvGua.setText(bean.getData().hang_up_num);
        tvTui.setText(bean.getData().refund_order_num);
        // Concatenating an empty string turns the double into its Java text form, so 12.5 shows as
        // "12.5" and 12.0 as "12.0".
        tvWallet.setText(bean.getData().balance + "");
        // An empty deposit leaves the text and isDeposit unchanged. "50" parses above zero and
        // shows the paid text with 50; "0" shows the unpaid text and clears isDeposit.
        if (!TextUtils.isEmpty(bean.getData().deposit)) {
            if (Double.parseDouble(bean.getData().deposit) > 0) {
                tvBao.setText("\u5df2\u7f34\u7eb3" + bean.getData().deposit + "\u5143");
                isDeposit = true;
            } else {
                tvBao.setText("\u672a\u7f34\u7eb3\u4fdd\u8bc1\u91d1");
                isDeposit = false;
            }
        }
        balance = bean.getData().balance;
        name = bean.getData().name;

        wx = bean.getData().openid;

        // Switches the header to the logged-in layout: the login prompt is hidden, and the name,
        // phone, score and status views are shown.
        tvNick.setVisibility(View.GONE);
        tvFen.setVisibility(View.VISIBLE);
        tvSign.setVisibility(View.VISIBLE);
        tvWan.setVisibility(View.VISIBLE);
        tvNick1.setText(bean.getData().name);
        tvNick1.setVisibility(View.VISIBLE);

        String phone = bean.getData().phone;
        // Only an 11-digit number is masked, keeping the first 3 and last 4 digits: "13812345678"
        // becomes "138****5678". Any other length leaves the previous text.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            tvSign.setText(phone.substring(0, 3)
                    + "****"
                    + phone.substring(7, 11));
        }


        tvFen.setText("\u603b\u8bc4\u5206" + bean.getData().service_evaluate);
        // The same status, parsed as an int, picks the label; a value outside 0 to 3 leaves the
        // previous label.
        switch (Integer.parseInt(bean.getData().check_status)) {
            case 0:
                //平台未完善

                tvWan.setText("\u5b8c\u5584\u8d44\u6599");

                break;
            case 1:
                //平台审核中
                tvWan.setText("\u8d44\u6599\u5ba1\u6838\u4e2d");
                break;
            case 2:
                //平台审核通过
                tvWan.setText("\u5ba1\u6838\u901a\u8fc7");
                break;
            case 3:
                //平台审核未通过
                tvWan.setText("\u5ba1\u6838\u5931\u8d25");
                break;

        }


        // Glide.with(this) ties the request to this fragment's lifecycle, and CircleCrop crops the
        // avatar to a circle.
        Glide.with(this).load(bean.getData().headimg)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivAvatar);
    }

    @Override
    public void getNarrative(NarrativeBean bean) {
        deposit = bean.data.deposit;
    }

    @Override
    public void succDepositRefund() {
        toast("\u7533\u8bf7\u6210\u529f\uff0c\u8bf7\u7b49\u5f85\u5e73\u53f0\u5ba1\u6838");
    }

    @Override
    public void failUserInfo() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        goInfo = false;
        ivAvatar.setImageDrawable(getResources().getDrawable(R.mipmap.default_avatar));
        tvHao.setText("0");
        tvJie.setText("0");
        tvCheng.setText("0");
        tvTui.setText("0");
        tvGua.setText("0");
        tvWallet.setText("0");
        tvBao.setText("0");
        tvNick.setText("\u767b\u5f55/\u6ce8\u518c");
        tvNick.setVisibility(View.VISIBLE);
        tvNick1.setVisibility(View.GONE);
        tvFen.setVisibility(View.GONE);
        tvSign.setVisibility(View.GONE);
        tvWan.setVisibility(View.GONE);
    }
}
