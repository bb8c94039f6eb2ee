/*
 * Resets the password in two steps: cd_btn asks the presenter to text a code to the typed phone,
 * then tv_register sends the phone, the code and the new password. Presenter results return
 * through the ForgetPwdView callbacks, which show a toast, stop the countdown or close the screen.
 */
package cn.zalnovan.serviceworker.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.databinding.ActivityForgetPwdBinding;
import cn.zalnovan.serviceworker.mvp.presenter.ForgetPwdPresenter;
import cn.zalnovan.serviceworker.mvp.view.ForgetPwdView;
import cn.zalnovan.serviceworker.utils.FormatValidationUtils;

/**
 * Sets a new login password with an SMS code sent to the phone.
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdView, View.OnClickListener {
    private ActivityForgetPwdBinding binding;

    @Override
    protected ForgetPwdPresenter initPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        // Binds to the inflated layout root, which is the content view's first child after
        // setView's layout is set.
        binding = ActivityForgetPwdBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.cdBtn.setOnClickListener(this);
        binding.ivCha.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Read once for every case; only the two network actions use it.
        String phone = binding.etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.cd_btn:
                if (!FormatValidationUtils.isMobileNO(phone)) {
                    toast("请填写正确的手机号码");
                    return;
                }
                // The countdown starts as soon as the request is sent, and sendCodeFail cancels it
                // so a new code can be requested.
                presenter.getCode(this, phone);
                binding.cdBtn.startCD();
                break;
            case R.id.iv_cha:
                // Reuses LoginActivity's show/hide toggle for the password field.
                LoginActivity.togglePassword(binding.etPwd);
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_register:
                String pwd = binding.etPwd.getText().toString();
                if (!FormatValidationUtils.isMobileNO(phone)) {
                    toast("请填写正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(binding.etCode.getText())) {
                    toast("请输入验证码");
                    return;
                }
                // Checks run in order: phone, then code, then length. For example, a 5-character
                // password stops here, while 6 or 12 characters pass.
                if (pwd.length() < 6 || pwd.length() > 12) {
                    toast("设置6-12位密码");
                    return;
                }
                presenter.forgetPwd(this, phone, binding.etCode.getText().toString(), pwd);
                break;
        }
    }

    @Override
    public void sendCodeSucc() {
        toast("验证码发送成功");
    }

    @Override
    public void sendCodeFail() {
        binding.cdBtn.removeCountDown();
    }

    @Override
    public void forgetPwdSucc() {
        toast("修改成功");
        // Closes the screen only after the presenter reports success.
        finish();
    }
}
