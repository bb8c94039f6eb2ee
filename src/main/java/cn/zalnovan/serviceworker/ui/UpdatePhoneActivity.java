/*
 * Lets the user change the account phone number. The new number is validated, a verification code
 * is requested for it, and the number and code are sent to the presenter. The countdown button
 * starts as soon as a code is requested and is reset by sendCodeFail; updateSucc closes the
 * screen.
 */
package cn.zalnovan.serviceworker.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseActivity;
import cn.zalnovan.serviceworker.databinding.ActivityUpdatePhoneBinding;
import cn.zalnovan.serviceworker.mvp.presenter.UpdatePhonePresenter;
import cn.zalnovan.serviceworker.mvp.view.UpdatePhoneView;
import cn.zalnovan.serviceworker.utils.FormatValidationUtils;

/**
 * 修改手机号
 */
public class UpdatePhoneActivity extends BaseActivity<UpdatePhonePresenter> implements UpdatePhoneView, View.OnClickListener {
    private ActivityUpdatePhoneBinding binding;

    @Override
    protected UpdatePhonePresenter initPresenter() {
        return new UpdatePhonePresenter(getContext());
    }

    @Override
    protected void initView() {
        setTitleWithBack("修改手机号",0);
        // bind() attaches to the existing first child of the content frame instead of inflating a
        // new layout, so that child must be the root of activity_update_phone.
        binding = ActivityUpdatePhoneBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.cdBtn.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
    }

    /**
     * The code goes to the new number, which must be free; the change is made with that code.
     */
    @Override
    public void onClick(View view) {
        String phone = binding.etPhone.getText().toString();
        // The number is validated before the button is identified, so both buttons refuse an
        // invalid number.
        if (!FormatValidationUtils.isMobileNO(phone)) {
            toast("请填写正确的手机号码");
            return;
        }
        switch (view.getId()) {
            case R.id.cd_btn:
                presenter.getCode(phone);
                // The countdown starts without waiting for the request to answer; sendCodeFail
                // cancels it.
                binding.cdBtn.startCD();
                break;
            case R.id.tv_sure:
                String code = binding.etCode.getText().toString();
                // Only emptiness is checked here, not the code's format.
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                presenter.updatePhone(phone, code);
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
    public void updateSucc() {
        toast("修改成功");
        finish();
    }

    @Override
    protected int setView() {
        return R.layout.activity_update_phone;
    }

}
