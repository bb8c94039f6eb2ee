/*
 * Changes either the payment password (index 1) or the login password, checking the form before
 * calling the presenter. For the payment password with no "tpwd" extra, the phone and code rows
 * are hidden, only the two password fields are checked, and type "1" is sent. Every other case
 * needs a valid phone and a code, and then either sends type "2" for payment or calls
 * updateLoginPwd. A code request starts the countdown at once, and sendCodeFail cancels it; both
 * success callbacks finish the activity.
 */
package cn.zalnovan.serviceworker.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.mvp.presenter.UpdatePwdPresenter;
import cn.zalnovan.serviceworker.mvp.view.UpdatePwdView;
import cn.zalnovan.serviceworker.utils.FormatValidationUtils;
import cn.zalnovan.serviceworker.widget.CountDownButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改密码
 */
public class UpdatePwdActivity extends BaseActivity<UpdatePwdPresenter> implements UpdatePwdView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.cd_btn)
    CountDownButton cdBtn;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_nextpwd)
    EditText etNextpwd;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    private int index = 0;//为1是支付密码，其他是登录密码
    /**
     * Set to "1" or "2" just before updateWithdrawPwd, depending on whether the phone and code
     * rows were used.
     */
    private String type;
    /**
     * When this is empty or absent for the payment password, the path without phone and code is
     * taken.
     */
    private String tpwd;

    @Override
    protected UpdatePwdPresenter initPresenter() {
        return new UpdatePwdPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initView() {
        // Defaults to 0, the login password, when the extra is missing.
        index = getIntent().getIntExtra("index", 0);
        tpwd = getIntent().getStringExtra("tpwd");
        if (index == 1) {
            // TextUtils.isEmpty treats a missing extra the same as an empty string.
            if (TextUtils.isEmpty(tpwd)) {
                llPhone.setVisibility(View.GONE);
                llCode.setVisibility(View.GONE);
            }
            setTitleWithBack("支付密码", 0);
            etPwd.setMaxLines(6);
            etPwd.setHint("填写6位新密码");
            etNextpwd.setMaxLines(6);
        } else {
            setTitleWithBack("登录密码", 0);
        }
    }

    @OnClick({R.id.cd_btn, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cd_btn:
                // The number is checked here as well as on save, so no code is requested for an
                // invalid number.
                if (!FormatValidationUtils.isMobileNO(etPhone.getText().toString())) {
                    Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_LONG).show();
                } else {
                    presenter.getCode(this, etPhone.getText().toString());
                    // The countdown starts before the request answers; sendCodeFail cancels it.
                    cdBtn.startCD();
                }
                break;
            case R.id.tv_save:
                // Same condition that hid the phone and code rows in initView; this branch does
                // not check those fields, though their current text is still passed to the
                // presenter.
                if (TextUtils.isEmpty(tpwd) && index == 1) {
                    if (TextUtils.isEmpty(etPwd.getText().toString())) {
                        Toast.makeText(this, "请填写密码", Toast.LENGTH_LONG).show();
                    } else {
                        if (TextUtils.isEmpty(etNextpwd.getText().toString())) {
                            Toast.makeText(this, "请再次填写确认", Toast.LENGTH_LONG).show();
                        } else {
                            // Both entries must match exactly before the format is checked.
                            if (!etPwd.getText().toString().equals(etNextpwd.getText().toString())) {
                                Toast.makeText(this, "两次密码不一致", Toast.LENGTH_LONG).show();
                            } else {
                                // isInteger accepts only digits, and the length must be exactly 6:
                                // "123456" passes, while "12345" and "12a456" are rejected.
                                if (isInteger(etPwd.getText().toString()) && etPwd.getText().toString().length() == 6) {
                                    type = "1";
                                    presenter.updateWithdrawPwd(this, type, etPwd.getText().toString(), etNextpwd.getText().toString(), etPhone.getText().toString(), etCode.getText().toString());
                                } else {
                                    Toast.makeText(this, "请输入六位数字密码", Toast.LENGTH_LONG).show();
                                }

                            }

                        }

                    }
                } else {
                    // Every remaining case, the login password or a payment password when tpwd is
                    // set, needs a valid phone and a non-empty code.
                    if (!FormatValidationUtils.isMobileNO(etPhone.getText().toString())) {
                        Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_LONG).show();
                    } else {
                        if (TextUtils.isEmpty(etCode.getText().toString())) {
                            Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
                        } else {
                            if (TextUtils.isEmpty(etPwd.getText().toString())) {
                                Toast.makeText(this, "请填写密码", Toast.LENGTH_LONG).show();
                            } else {
                                if (TextUtils.isEmpty(etNextpwd.getText().toString())) {
                                    Toast.makeText(this, "请再次填写确认", Toast.LENGTH_LONG).show();
                                } else {
                                    if (!etPwd.getText().toString().equals(etNextpwd.getText().toString())) {
                                        Toast.makeText(this, "两次密码不一致", Toast.LENGTH_LONG).show();
                                    } else {
                                        // Type "2" marks a payment change made with a phone and
                                        // code, as against "1" on the path without them.
                                        if (index == 1) {
                                            if (isInteger(etPwd.getText().toString()) && etPwd.getText().toString().length() == 6) {
                                                type = "2";
                                                presenter.updateWithdrawPwd(this, type, etPwd.getText().toString(), etNextpwd.getText().toString(), etPhone.getText().toString(), etCode.getText().toString());
                                            } else {
                                                Toast.makeText(this, "请输入六位数字密码", Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            // Login passwords may use any characters but must be 6
                                            // to 12 long: "abc12" is rejected, a 12-character
                                            // entry is accepted, and a 13-character one is
                                            // rejected.
                                            if (etPwd.getText().toString().length() >= 6 && etPwd.getText().toString().length() <= 12) {
                                                presenter.updateLoginPwd(this, etPwd.getText().toString(), etNextpwd.getText().toString(), etPhone.getText().toString(), etCode.getText().toString());
                                            } else {
                                                Toast.makeText(this, "请输入6-12位密码", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;

        }
    }

    @Override
    public void updatePayPwdSucc() {
        toast("修改成功");
        finish();
    }

    @Override
    public void updateLoginPwdSucc() {
        toast("修改成功");
        finish();
    }

    @Override
    public void sendCodeSucc() {
        toast("验证码发送成功");
    }

    @Override
    public void sendCodeFail() {
        // Called when the code request fails; cancels the countdown started by the click.
        cdBtn.removeCountDown();
    }

    //判断是否是一个整数
    //返回true,false
    public boolean isInteger(String str) {
        //建立匹配模板
        String regex = "^[\\d]*$";
        //实例化模板对象
        Pattern pattern = Pattern.compile(regex);
        //实例化匹配器对象
        Matcher matcher = pattern.matcher(str);
        // Accepts zero or more digits and nothing else. "123456" matches and "-12345" and "12a456"
        // do not. The empty string also matches, so callers check for emptiness first.
        return matcher.matches();
    }
}
