package cn.zalnovan.serviceworker.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseDialog;

/**
 * A question with "取消" and "确定"; only "确定" runs the caller's action.
 */
public class TextDialogUtils {
    private final Context context;

    public interface OnSureClickListener {
        void sureClick();
    }

    public TextDialogUtils(Context context) {
        this.context = context;
    }

    public void showDialog(String text, final OnSureClickListener listener) {
        new BaseDialog.Builder(context)
                .setContentView(R.layout.text_dialog_layout)
                .setWidth(ScreenUtils.getScreenWidth(context) - 200)
                .setAnimStyle(R.style.DialogBottomAnim)
                .setGravity(Gravity.CENTER)
                .setText(R.id.text, text)
                .setText(R.id.close, "取消")
                .setText(R.id.sure, "确定")
                .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.sure, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                        listener.sureClick();
                    }
                })
                .create()
                .show();
    }
}
