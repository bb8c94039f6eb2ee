/*
 * Shows a deposit amount passed in by intent and lets the user pick between two payment rows.
 * Confirming asks DepositPresenter to start the payment with the chosen type. The presenter
 * answers through the DepositView callbacks: getWeChatPay hands the returned config to WeChatUtil.
 * getZFBPay runs Alipay's payV2 on a worker thread and posts the result map to mHandler, which
 * closes the screen on a success status. pay_type is the one piece of state shared between the row
 * clicks and the presenter call.
 */
package cn.zalnovan.serviceworker.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.bean.AuthResult;
import cn.zalnovan.serviceworker.bean.PayDepositBean;
import cn.zalnovan.serviceworker.bean.PayResult;
import cn.zalnovan.serviceworker.bean.WeChatPayInfo;
import cn.zalnovan.serviceworker.mvp.presenter.DepositPresenter;
import cn.zalnovan.serviceworker.mvp.view.DepositView;
import cn.zalnovan.serviceworker.utils.SPUtils;
import cn.zalnovan.serviceworker.utils.WeChatUtil;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class DepositActivity extends BaseActivity<DepositPresenter> implements DepositView {


    @BindView(R.id.tv_bao)
    TextView tvBao;
    @BindView(R.id.iv_wx_sele)
    ImageView ivWxSele;
    @BindView(R.id.iv_zfb_sele)
    ImageView ivZfbSele;
    /**
     * Starts as "1", the value the ll_wx row sets, so confirming without tapping either row
     * requests type "1". The ll_zfb row sets "2".
     */
    String pay_type = "1";
    /**
     * The amount string from the "deposit" extra. It is only displayed here and is not passed to
     * the presenter call.
     */
    String deposit;
    /**
     * The Message.what values that mHandler switches on.
     */
    private static final int SDK_AUTH_FLAG = 2;

    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected DepositPresenter initPresenter() {
        return new DepositPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_deposit;
    }

    @Override
    protected void initView() {
        setTitleWithBack("缴纳保证金", 0);
        deposit = getIntent().getStringExtra("deposit");
        tvBao.setText(deposit + "元");

    }

    @OnClick({R.id.tv_sure, R.id.ll_wx, R.id.ll_zfb})
    public void onViewClicked(View view) {
        // Tapping a row swaps the two selection icons and updates pay_type. Only tv_sure reads
        // pay_type, so the last row tapped decides the request.
        switch (view.getId()) {
            case R.id.tv_sure:
                presenter.payDeposit(getContext(), pay_type);
                break;
            case R.id.ll_wx:
                pay_type = "1";
                ivWxSele.setImageResource(R.mipmap.icon_circle_select);
                ivZfbSele.setImageResource(R.mipmap.icon_circle_noselect);
                break;
            case R.id.ll_zfb:
                pay_type = "2";
                ivZfbSele.setImageResource(R.mipmap.icon_circle_select);
                ivWxSele.setImageResource(R.mipmap.icon_circle_noselect);
                break;
        }
    }


    /**
     * Created with the no-argument constructor while the activity is being constructed, so it uses
     * the main thread's looper. handleMessage therefore runs on the UI thread, where toast and
     * finish can be called.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("缴纳成功");
                        // Any other status skips this branch and leaves the screen open with no
                        // message.
                        finish();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Log.e("TAG", "resultStatus:" + resultStatus);
                    } else {
                        // 其他状态值则为授权失败
                        Log.e("TAG", "resultStatus:" + resultStatus);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void getWeChatPay(WeChatPayInfo bean) {
        SPUtils.setParam(this, "pay", 1);//预设值写入sp
        // Only bean.data.config is passed on; this path posts nothing to mHandler.
        WeChatUtil.weChatPay(getContext(), bean.data.config);
    }

    @Override
    public void getZFBPay(PayDepositBean bean) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, so it runs on a new thread. The
                // result map is then handed to mHandler under SDK_PAY_FLAG for handling on the UI
                // thread.
                PayTask alipay = new PayTask(DepositActivity.this);
                Map<String, String> result = alipay.payV2(bean.data.config, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
