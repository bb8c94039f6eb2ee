/*
 * Serves both login modes from one class. setView reads the "type" extra and picks the layout, and
 * initView binds that layout and copies its views into shared fields, so onClick and login work in
 * either mode. Switching mode restarts the activity with the other type instead of swapping
 * layouts in place. Presenter results come back through LoginView: a failed code send stops the
 * countdown, a successful login passes the returned data to LoginCenterActivity, and a service
 * lookup opens the dialer.
 */
package cn.zalnovan.serviceworker.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.bean.DataStringBean;
import cn.zalnovan.serviceworker.bean.GetCodeBean;
import cn.zalnovan.serviceworker.databinding.ActivityLoginCodeBinding;
import cn.zalnovan.serviceworker.databinding.ActivityLoginPwdBinding;
import cn.zalnovan.serviceworker.mvp.presenter.LoginPresenter;
import cn.zalnovan.serviceworker.mvp.view.LoginView;
import cn.zalnovan.serviceworker.utils.FormatValidationUtils;
import cn.zalnovan.serviceworker.widget.CountDownButton;

/**
 * Login with phone and password (extra "type" = "1", activity_login_pwd) or with phone and SMS
 * code ("2", activity_login_code); tv_pwd switches between the two.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView, View.OnClickListener {
    public static final String TYPE_PWD = "1";
    public static final String TYPE_CODE = "2";

    /**
     * Fixed in setView for the activity's life; every later choice between the two layouts reads
     * it.
     */
    private boolean codeLogin;
    private EditText etPhone;
    /**
     * Set only in password mode, while etCode and cdBtn are set only in code mode, so each stays
     * null in the other mode.
     */
    private EditText etPwd;
    private EditText etCode;
    private CountDownButton cdBtn;
    private ImageView ivCha;
    private CheckBox checkBox;

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int setView() {
        // Any value other than "2", including no extra, gives password login.
        codeLogin = TYPE_CODE.equals(getIntent().getStringExtra("type"));
        return codeLogin ? R.layout.activity_login_code : R.layout.activity_login_pwd;
    }

    @Override
    protected void initView() {
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View[] clickable;
        LinearLayout llCheckBox;
        if (codeLogin) {
            ActivityLoginCodeBinding binding = ActivityLoginCodeBinding.bind(root);
            etPhone = binding.etPhone;
            etCode = binding.etCode;
            cdBtn = binding.cdBtn;
            checkBox = binding.checkBox;
            llCheckBox = binding.llCheckBox;
            // The code layout also has a password field, which is hidden here and not copied into
            // etPwd.
            binding.etPwd.setVisibility(View.GONE);
            binding.tvPwd.setText("密码登录");
            // Only cd_btn gets a listener in code mode, and only iv_cha in password mode, so
            // onClick never reaches a case whose field is null.
            clickable = new View[]{binding.cdBtn, binding.ivClose, binding.tvAgreement, binding.tvForgetPwd,
                    binding.tvKefu, binding.tvLogin, binding.tvPwd, binding.tvRegister};
        } else {
            ActivityLoginPwdBinding binding = ActivityLoginPwdBinding.bind(root);
            etPhone = binding.etPhone;
            etPwd = binding.etPwd;
            ivCha = binding.ivCha;
            checkBox = binding.checkBox;
            llCheckBox = binding.llCheckBox;
            binding.tvPwd.setText("验证码登录");
            clickable = new View[]{binding.ivCha, binding.ivClose, binding.tvAgreement, binding.tvForgetPwd,
                    binding.tvKefu, binding.tvLogin, binding.tvPwd, binding.tvRegister};
        }
        for (View view : clickable) {
            view.setOnClickListener(this);
        }
        // Lets a tap anywhere on the agreement row toggle the checkbox, not just a tap on the box
        // itself.
        llCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.toggle();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cd_btn:
                // A bad number neither sends a request nor starts the countdown.
                if (!FormatValidationUtils.isMobileNO(etPhone.getText().toString())) {
                    toast("请填写正确的手机号码");
                    return;
                }
                presenter.getCode(this, etPhone.getText().toString());
                cdBtn.startCD();
                break;
            case R.id.iv_cha:
                togglePassword(etPwd);
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_pwd:
                // Opens this activity again in the other mode and closes the current one, so back
                // does not return to the previous mode.
                startActivity(new Intent(this, LoginActivity.class).putExtra("type", codeLogin ? TYPE_PWD : TYPE_CODE));
                finish();
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, WebViewActivity.class));
                break;
            case R.id.tv_kefu:
                // Asks the presenter for the service number, which arrives in getService.
                presenter.service(this);
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    /** Shows or hides the password typed in {@code etPwd}. */
    static void togglePassword(EditText etPwd) {
        // The current state is read from the field's own transformation method. The cursor is then
        // put back at the end of the text.
        boolean hidden = etPwd.getTransformationMethod() instanceof PasswordTransformationMethod;
        etPwd.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        etPwd.setSelection(etPwd.getText().length());
    }

    private void login() {
        // The agreement check comes first, so its toast shows even when other fields are also
        // wrong.
        if (!checkBox.isChecked()) {
            toast("请阅读并同意用户协议");
            return;
        }
        String phone = etPhone.getText().toString();
        if (!FormatValidationUtils.isMobileNO(phone)) {
            toast("请填写正确的手机号码");
            return;
        }
        if (codeLogin) {
            if (TextUtils.isEmpty(etCode.getText())) {
                toast("请输入验证码");
                return;
            }
            presenter.loginCode(this, phone, etCode.getText().toString());
        } else {
            // Only emptiness is checked; unlike ForgetPwdActivity, no length rule applies at
            // login.
            if (TextUtils.isEmpty(etPwd.getText())) {
                toast("请输入密码");
                return;
            }
            presenter.loginPwd(this, phone, etPwd.getText().toString());
        }
    }

    @Override
    public void sendCodeSucc(GetCodeBean getCodeBean) {
        toast("验证码发送成功");
    }

    @Override
    public void sendCodeFail() {
        // cdBtn exists only in code mode, hence the null check.
        if (cdBtn != null) {
            cdBtn.removeCountDown();
        }
    }

    @Override
    public void loginSucc(DataStringBean dataStringBean) {
        LoginCenterActivity.loggedIn(this, dataStringBean.data);
    }

    @Override
    public void getService(String data) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // data is used as the phone number; the dialer opens with it and the user places the call.
        intent.setData(Uri.parse("tel:" + data));
        startActivity(intent);
    }
}
