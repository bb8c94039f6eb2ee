/*
 * Offers the login choices: one-key login with the phone's own number, a move to code login or
 * registration, and the agreement page. One-key login runs only when the agreement box is ticked.
 * The carrier SDK supplies an access token, which the presenter exchanges for a login token and
 * returns through oneKeyLoginSucc. loggedIn then stores that token, closes every screen in
 * AppManager's stack and opens MainActivity.
 */
package cn.zalnovan.serviceworker.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.carrier.onekeylogin.OneKeyLogin;

import cn.zalnovan.serviceworker.MainActivity;
import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.bean.DataStringBean;
import cn.zalnovan.serviceworker.databinding.ActivityLoginCenterBinding;
import cn.zalnovan.serviceworker.mvp.presenter.LoginCenterPresenter;
import cn.zalnovan.serviceworker.mvp.retrofit.UrlConfig;
import cn.zalnovan.serviceworker.mvp.view.LoginCenterView;
import cn.zalnovan.serviceworker.utils.AppManager;
import cn.zalnovan.serviceworker.utils.SPUtils;

/**
 * The login hub: one-key login with this phone's number, or the way to code login and to
 * registering. Logging in needs the agreement ticked.
 */
public class LoginCenterActivity extends BaseActivity<LoginCenterPresenter> implements LoginCenterView, View.OnClickListener {
    /**
     * Set in initView. onClick reads checkBox from it, so it must be bound before any click can
     * arrive.
     */
    private ActivityLoginCenterBinding binding;

    @Override
    protected LoginCenterPresenter initPresenter() {
        return new LoginCenterPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_login_center;
    }

    @Override
    protected void initView() {
        // Binds to the first child of the window's content frame, the root of the layout that
        // setView names. It has to run before the listeners below, since each one goes through
        // binding.
        binding = ActivityLoginCenterBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.ivClose.setOnClickListener(this);
        binding.ivWx.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);
        binding.tvLoginYan.setOnClickListener(this);
        binding.tvLoginYi.setOnClickListener(this);
        binding.tvZc.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, WebViewActivity.class));
                break;
            case R.id.tv_login_yan:
                // Code login is the same LoginActivity, told by the "type" extra to use TYPE_CODE.
                startActivity(new Intent(this, LoginActivity.class).putExtra("type", LoginActivity.TYPE_CODE));
                break;
            case R.id.tv_zc:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.iv_wx:
                toast("暂不支持微信登录，请用手机号登录");
                break;
            case R.id.tv_login_yi:
                // return rather than break, so no token is asked for while the box is unticked.
                if (!binding.checkBox.isChecked()) {
                    toast("请阅读并同意用户协议");
                    return;
                }
                // Two steps: the SDK's onToken hands over an access token, and the presenter sends
                // it to the server. Only the server's answer reaches oneKeyLoginSucc. A failure
                // inside the SDK just shows its message.
                OneKeyLogin.getToken(this, new OneKeyLogin.TokenListener() {
                    @Override
                    public void onToken(String accessToken) {
                        presenter.oneKeyLogin(getContext(), accessToken);
                    }

                    @Override
                    public void onFailed(String msg) {
                        toast(msg);
                    }
                });
                break;
        }
    }

    @Override
    public void oneKeyLoginSucc(DataStringBean dataStringBean) {
        // data holds the login token the server issued for the one-key access token.
        LoginCenterActivity.loggedIn(this, dataStringBean.data);
    }

    /**
     * Saves the token that a login answered with and opens the main screen in place of every
     * screen that is open.
     */
    static void loggedIn(BaseActivity<?> activity, String token) {
        // The token is saved before any screen closes, so the MainActivity started below can
        // already read it.
        SPUtils.setParam(activity, "token", token);
        UrlConfig.canShowExpiredDialog = true;
        activity.toast("登录成功");
        // The stack is cleared here, before the start. MainActivity registers itself only when it
        // is created, so it is not removed. It ends up as the only open screen, this one included
        // in those that close.
        AppManager.getInstance().finishAllActivity();
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
