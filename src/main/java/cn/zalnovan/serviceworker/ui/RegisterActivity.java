/*
 * Registration screen that validates phone, code, password and agreement input before handing them
 * to the presenter. Every bound click lands in onViewClicked, which branches on the view id.
 * Requesting a code validates the phone format and starts the button's countdown immediately. The
 * countdown is removed again if the presenter calls sendCodeFail. Registering checks, in order,
 * the agreement, then non-empty phone, code and password, then the password length.
 */
package cn.zalnovan.serviceworker.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.bean.GetCodeBean;
import cn.zalnovan.serviceworker.mvp.presenter.RegisterPresenter;
import cn.zalnovan.serviceworker.mvp.view.RegisterView;
import cn.zalnovan.serviceworker.utils.FormatValidationUtils;
import cn.zalnovan.serviceworker.widget.CountDownButton;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cd_btn)
    CountDownButton cdBtn;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.checkBox)
    CheckBox checkBox;

    /**
     * Mirrors the checkbox: 1 when checked, 0 when not. It starts at 0, so registration is refused
     * until the box is ticked.
     */
    private int agreementChecked = 0;

    @Override
    protected int setView() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initView() {


        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    agreementChecked = 1;
                } else {
                    agreementChecked = 0;
                }
            }
        });


    }

    @OnClick({R.id.cd_btn, R.id.tv_register, R.id.tv_xieyi,R.id.ll_login,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cd_btn:
                // The phone format is checked only here. The register branch below checks only
                // that the phone field is non-empty.
                if (!FormatValidationUtils.isMobileNO(etPhone.getText().toString())) {
                    Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_LONG).show();
                    return;
                }
                presenter.getCode(this, etPhone.getText().toString());
                // The countdown starts before the request's outcome is known. sendCodeFail removes
                // it so the user can retry.
                cdBtn.startCD();
                break;
            case R.id.tv_register:
                if (agreementChecked == 0) {
                    toast("请阅读并同意用户协议");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText())) {
                    toast("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    toast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText())) {
                    toast("请输入密码");
                    return;
                }
                // Accepts lengths 6 to 12 inclusive. For example, 5 or 13 characters are rejected,
                // while 6 and 12 pass.
                if (etPwd.getText().toString().length() < 6 || etPwd.getText().toString().length() > 12) {
                    toast("设置6-12位密码");
                    return;
                }
                presenter.register(this, etPhone.getText().toString(), etCode.getText().toString(), etPwd.getText().toString());
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(this, WebViewActivity.class));
                break;
            case R.id.ll_login:
                startActivity(new Intent(this, LoginCenterActivity.class));
                // Finishing after opening login keeps the registration screen off the back stack.
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void registerSucc() {
        toast("注册成功");
        finish();
    }

    @Override
    public void sendCodeSucc(GetCodeBean bean) {
        toast("验证码发送成功");
    }

    @Override
    public void sendCodeFail() {
        // Cancels the countdown started in the cd_btn branch, so the button can be pressed again.
        cdBtn.removeCountDown();
    }
}
