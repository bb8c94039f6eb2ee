package cn.zalnovan.serviceworker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseDialog;
import cn.zalnovan.serviceworker.databinding.DialogPayPwdBinding;
import cn.zalnovan.serviceworker.utils.ScreenUtils;

/**
 * 输入提现密码: a bottom dialog (dialog_pay_pwd) with the six-digit field and the count of wrong
 * tries. It stays open after the password is handed over, so a wrong one can be cleared and typed
 * again; iv_close closes it.
 */
public class PayPwdDialog {

    public interface OnEditFinsh {
        void onEditFinsh(String pwd);
    }

    private Context context;
    private BaseDialog dialog;
    private DialogPayPwdBinding binding;
    private OnEditFinsh onEditFinsh;

    public PayPwdDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds and shows the dialog with the keyboard up.
     */
    public PayPwdDialog initDialog() {
        binding = DialogPayPwdBinding.inflate(LayoutInflater.from(context));
        dialog = new BaseDialog.Builder(context)
                .setContentView(binding.getRoot())
                .setWidth(ScreenUtils.getScreenWidth(context))
                .setAnimStyle(R.style.DialogBottomAnim)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.iv_close, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .create();
        binding.pswInput.setInputCallBack(new PswInputView.InputCallBack() {
            @Override
            public void onInputFinish(String result) {
                if (onEditFinsh != null) {
                    onEditFinsh.onEditFinsh(result);
                }
            }
        });
        binding.pswInput.requestFocus();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        return this;
    }

    /**
     * Shows how many wrong passwords were typed; nothing while there are none.
     */
    public PayPwdDialog setWrongCount(int num) {
        if (num > 0) {
            binding.tvCi.setVisibility(View.VISIBLE);
            binding.tvCi.setText("提现密码已输错" + num + "次");
        } else {
            binding.tvCi.setVisibility(View.GONE);
        }
        return this;
    }

    public PayPwdDialog setOnEditFinsh(OnEditFinsh onEditFinsh) {
        this.onEditFinsh = onEditFinsh;
        return this;
    }

    public void clear() {
        binding.pswInput.clearResult();
    }
}
