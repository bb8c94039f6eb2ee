/*
 * Lets the user withdraw their balance to a bank card, WeChat or Alipay, with the channel chosen
 * by the "type" intent extra. initView reads the balance and account details from the intent, asks
 * the presenter for member info and withdrawal rules, and shows only the input section that
 * channel needs. The presenter callbacks getUserInfo and getNarrative fill shared fields: tpwd,
 * withdrawErrorNum, minWithdrawAmount and the service-charge strings. The confirm click checks
 * these fields, then opens a fee confirmation dialog and then a pay-password dialog whose input
 * submits through the presenter. On success the remaining balance goes back to the caller with
 * result code 2021, and onResume completes a pending WeChat binding and reloads member info.
 */
package cn.zalnovan.serviceworker.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.bean.NarrativeBean;
import cn.zalnovan.serviceworker.bean.UserInfoBean;
import cn.zalnovan.serviceworker.mvp.presenter.WithDrawalPresenter;
import cn.zalnovan.serviceworker.mvp.view.WithDrawalView;
import cn.zalnovan.serviceworker.utils.Conacts;
import cn.zalnovan.serviceworker.utils.TextDialogUtils;
import cn.zalnovan.serviceworker.utils.WeChatUtil;
import cn.zalnovan.serviceworker.widget.PayPwdDialog;

import java.math.BigDecimal;

/**
 * As a WithDrawalView it receives the presenter's results through the overridden callbacks below,
 * which may arrive after the user has started typing.
 */
public class WithDrawalActivitiy extends BaseActivity<WithDrawalPresenter> implements WithDrawalView {

    /**
     * These view fields are assigned by WithDrawalActivitiy_ViewBinding and set to null by its
     * unbind, so they are only usable while bound.
     */
    @BindView(R.id.tv_const)
    TextView tvConst;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.et_yhk_name)
    EditText etYhkName;
    @BindView(R.id.et_yhk_card)
    EditText etYhkCard;
    @BindView(R.id.et_yhk_bank)
    EditText etYhkBank;
    @BindView(R.id.ll_yhk)
    LinearLayout llYhk;
    @BindView(R.id.tv_ti)
    TextView tv_ti;
    @BindView(R.id.tv_zong)
    TextView tv_zong;

    /**
     * type must be "bank", "wx" or "zfb" for a section or a submit branch to run; name and wx
     * start from the intent, and getUserInfo later overwrites wx and tpwd.
     */
    String type;
    String name;
    String wx;
    /**
     * Withdrawal password from member info; when it is empty the confirm click opens
     * UpdatePwdActivity instead of submitting.
     */
    String tpwd;

    /**
     * Stays 0 until getNarrative arrives, so until then the lower-bound check accepts any amount
     * of zero or more.
     */
    double minWithdrawAmount;  //提现最小金额
    double balance;  //余额
    double amount;  //提现金额

    /**
     * Channel code sent to submitWithdrawal: 1 for WeChat, 2 for Alipay, 3 for bank.
     */
    int type1;  //提现方式
    String user_name;  //提现人的名字
    String alipay;  //支付宝
    String bank_card;  //银行卡号
    String open_bank;  //开户行

    /**
     * Passed to each new PayPwdDialog and pushed into an open one whenever getUserInfo reloads it.
     */
    int withdrawErrorNum;    //密码错误次数

    /**
     * Created only in a confirmation dialog's sure click, so it stays null until the user has
     * confirmed a fee at least once.
     */
    PayPwdDialog payPwdDialog;


    @Override
    protected void initView() {
        // Member info returns asynchronously through getUserInfo, which also prefills the bank
        // fields.
        presenter.memberInfo(getContext());
        setTitleWithBack("提现",0);
        type = getIntent().getStringExtra("type");
        // Defaults to 0 when the extra is missing; the raw double is shown as text, e.g. 120.5
        // shows "120.5".
        balance = getIntent().getDoubleExtra("balance", 0);
        tvConst.setText(balance + "");
        name = getIntent().getStringExtra("name");
        wx = getIntent().getStringExtra("wx");
        //获取提现说明（最低金额、手续费）
        presenter.narrative(getContext());
        //type bank银行卡   wx微信  zfb支付宝
        if (type.equals("bank")) {
            // The WeChat branch hides both sections because its submission uses the stored name
            // and wx values instead of typed fields.
            llYhk.setVisibility(View.VISIBLE);
            llZfb.setVisibility(View.GONE);
        } else if (type.equals("wx")) {
            llYhk.setVisibility(View.GONE);
            llZfb.setVisibility(View.GONE);
        } else if (type.equals("zfb")) {
            llYhk.setVisibility(View.GONE);
            llZfb.setVisibility(View.VISIBLE);
        }

        // Keeps the amount at no more than two decimals and stops a leading zero before a digit;
        // each setText here runs onTextChanged again with the corrected text.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Example: "12.345" has its dot at index 2 and length 6, so 6-1-2=3 is above
                    // 2; the text is cut to "12.34" and the caret moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etPrice.setText(s);
                        etPrice.setSelection(s.length());
                    }
                }
                // Input that is just "." becomes "0.".
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    etPrice.setText(s);
                    etPrice.setSelection(2);
                }

                // A leading "0" followed by anything except "." is cut back to "0", e.g. "05"
                // becomes "0" with the caret at 1, while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etPrice.setText(s.subSequence(0, 1));
                        etPrice.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected WithDrawalPresenter initPresenter() {
        return new WithDrawalPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_withdrawal;
    }


    @OnClick({R.id.tv_all, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Fills in the whole balance; the watcher then trims extra decimals, e.g. 10.555
                // becomes "10.55".
                etPrice.setText(balance + "");
                break;
            case R.id.tv_sure:
                // The checks run in order (empty, above balance, below minimum, no password), and
                // only the first failing check shows a toast.
                String am = etPrice.getText().toString();
                user_name = etName.getText().toString();
                if (!TextUtils.isEmpty(am)) {
                    amount = Double.parseDouble(etPrice.getText().toString());
                }
                if (TextUtils.isEmpty(am)) {
                    toast("请先输入提现金额");
                } else if (amount > balance) {
                    toast("提现金额不正确");
                } else if (amount < minWithdrawAmount) {
                    toast("提现金额不可少于" + minWithdrawAmount + "元");
                }  else if(TextUtils.isEmpty(tpwd)){
                    toast("请先设置提现密码");
                    Intent intent = new Intent(getContext(), UpdatePwdActivity.class);
                    // Both extras are passed as UpdatePwdActivity expects; tpwd is empty on this
                    // path.
                    intent.putExtra("index",1);
                    intent.putExtra("tpwd",tpwd);
                    startActivity(intent);
                }else {
                    amount = Double.parseDouble(etPrice.getText().toString());
                    // Each channel checks its own fields, then confirms the fee percentage from
                    // getNarrative, then asks for the password; only finishing the password calls
                    // submitWithdrawal.
                    if (type.equals("bank")) {
                        type1 = 3;
                        bank_card = etYhkCard.getText().toString();
                        open_bank = etYhkBank.getText().toString();
                        user_name = etYhkName.getText().toString();
                        if (TextUtils.isEmpty(user_name)) {
                            toast("请先输入提现的真实姓名");
                        } else if (TextUtils.isEmpty(bank_card)) {
                            toast("请先输入提现的银行账号");
                        } else if (TextUtils.isEmpty(open_bank)) {
                            toast("请先输入提现的开户行");
                        } else {

                            new TextDialogUtils(getContext()).showDialog("提现到银联账户需要扣除" + yhk_service_charge + "%的手续费" + "是否要继续提现？", new TextDialogUtils.OnSureClickListener() {
                                @Override
                                public void sureClick() {
                                    payPwdDialog = new PayPwdDialog(getContext()).initDialog().setWrongCount(withdrawErrorNum).setOnEditFinsh(new PayPwdDialog.OnEditFinsh() {
                                        @Override
                                        public void onEditFinsh(String pwd) {
                                            // Argument slots are type, name, amount, WeChat id,
                                            // Alipay account, card number, bank and password; the
                                            // bank channel leaves the WeChat and Alipay slots
                                            // empty.
                                            presenter.submitWithdrawal(getContext(), type1, user_name, amount + "", "", "", bank_card, open_bank, pwd);
                                        }
                                    });
                                }
                            });

                        }
                    } else if (type.equals("wx")) {
                        type1 = 1;
                        // With no bound WeChat id the user is offered binding through
                        // WeChatUtil.wxLogin; onResume then sends any code found in Conacts.code
                        // to weChatOauth.
                        if (TextUtils.isEmpty(wx)){
                            toast("请先绑定微信账号");
                            new TextDialogUtils(getContext()).showDialog("绑定提现微信账号？",new TextDialogUtils.OnSureClickListener() {
                                @Override
                                public void sureClick() {
                                    WeChatUtil.wxLogin(getContext());
                                }
                            });
                        }else {
                            new TextDialogUtils(getContext()).showDialog("提现到微信账户需要扣除" + wx_service_charge + "%的手续费" + "是否要继续提现？", new TextDialogUtils.OnSureClickListener() {
                                @Override
                                public void sureClick() {
                                    payPwdDialog = new PayPwdDialog(getContext()).initDialog().setWrongCount(withdrawErrorNum).setOnEditFinsh(new PayPwdDialog.OnEditFinsh() {
                                        @Override
                                        public void onEditFinsh(String pwd) {
                                            // WeChat submits the intent's name and the stored wx
                                            // id, not values typed on this screen.
                                            presenter.submitWithdrawal(getContext(), type1, name, amount + "", wx, "", "", "", pwd);
                                        }
                                    });
                                }
                            });
                        }

                    } else if (type.equals("zfb")) {
                        // Alipay reads the account and real name from the zfb section on each
                        // click.
                        alipay = etNumber.getText().toString();
                        user_name = etName.getText().toString();
                        type1 = 2;
                        if (TextUtils.isEmpty(alipay)) {
                            toast("请先输入提现的支付宝账号");
                        } else if (TextUtils.isEmpty(user_name)) {
                            toast("请先输入提现的真实姓名");
                        } else {
                            new TextDialogUtils(getContext()).showDialog("提现到支付宝账户需要扣除" + zfb_service_charge + "%的手续费" + "是否要继续提现？", new TextDialogUtils.OnSureClickListener() {
                                @Override
                                public void sureClick() {
                                    payPwdDialog = new PayPwdDialog(getContext()).initDialog().setWrongCount(withdrawErrorNum).setOnEditFinsh(new PayPwdDialog.OnEditFinsh() {
                                        @Override
                                        public void onEditFinsh(String pwd) {
                                            presenter.submitWithdrawal(getContext(), type1, user_name, amount + "", "", alipay, "", "", pwd);

                                        }
                                    });
                                }
                            });
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void successSubmitWithdrawal() {
        toast("提交申请已提交");
        // Example: a balance of 100.0 minus 30.25 returns "69.75" as the "m" extra on the
        // launching intent.
        Double m = subDouble(balance, amount);
        Intent intent = getIntent();
        intent.putExtra("m", m + "");
        setResult(2021, intent);
        finishActivity();
    }

    @Override
    public void errorSubmitWithdrawal() {
        // Clears the typed password, then reloads member info so the updated wrong-count reaches
        // the dialog through getUserInfo.
        payPwdDialog.clear();
        presenter.memberInfo(getContext());
    }


    /**
     * Going through String.valueOf gives BigDecimal the short decimal form of each double, so 0.3
     * minus 0.1 gives 0.2 rather than 0.19999999999999998.
     */
    public double subDouble(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(String.valueOf(d1));
        BigDecimal bd2 = new BigDecimal(String.valueOf(d2));
        return bd1.subtract(bd2).doubleValue();
    }

    @Override
    public void getWeChatOauth() {
        toast("绑定成功");
        // Reloading member info makes getUserInfo replace wx with the newly bound openid.
        presenter.memberInfo(getContext());
    }

    @Override
    public void getUserInfo(UserInfoBean userInfo) {
        wx = userInfo.getData().openid;
        tpwd = userInfo.getData().withdraw_decode_password;
        withdrawErrorNum = userInfo.getData().withdrawal_error_num;
        if (payPwdDialog != null){
            payPwdDialog.setWrongCount(withdrawErrorNum);
        }
        tv_ti.setText(userInfo.getData().withdrawal_amount+"元");
        tv_zong.setText(userInfo.getData().balance_all+"元");
        // Runs on every member-info reload, including each onResume, replacing whatever is in the
        // bank fields with the stored values.
        etYhkName.setText(userInfo.getData().name);
        etYhkBank.setText(userInfo.getData().open_bank);
        etYhkCard.setText(userInfo.getData().bank_card_num);
    }

    /**
     * Shown as received inside the fee confirmation text; they stay null until getNarrative has
     * run.
     */
    private String wx_service_charge;
    private String zfb_service_charge;
    private String yhk_service_charge;
    @Override
    public void getNarrative(NarrativeBean narrativeBean) {
        etPrice.setHint("最低可提现" + narrativeBean.data.low_withdraw_amount + "元");
        minWithdrawAmount = narrativeBean.data.low_withdraw_amount;
        wx_service_charge = narrativeBean.data.wx_service_charge;  //微信服务费
        zfb_service_charge = narrativeBean.data.zfb_service_charge;      //支付宝服务费
        yhk_service_charge = narrativeBean.data.yhk_service_charge;     //  银联服务费
    }

    @Override
    protected void onResume() {
        super.onResume();
        String code = Conacts.code;
        if (!TextUtils.isEmpty(code)) {
            presenter.weChatOauth(getContext(),code);
            // Clearing the shared code means each OAuth code is sent to weChatOauth only once,
            // even across later resumes.
            Conacts.code = "";
        }
        presenter.memberInfo(getContext());
    }
}
