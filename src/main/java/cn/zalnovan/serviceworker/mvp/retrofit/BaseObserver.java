/*
 * Bridges a Retrofit ResponseBody stream to four abstract callbacks, turning the server's JSON
 * envelope into success or failure. onSubscribe shows a blocking loading dialog when the
 * constructor's show flag is set, and onComplete or onError(Throwable) dismisses it. onNext passes
 * the whole body text to OnSuccess when "code" is 1. Otherwise it reports the code through onFail
 * and may toast "msg"; code 100 prompts a login, while 300 clears the stored token and shows msg.
 * HTTP errors take the same 100/300 path using the error body, and each Throwable is then
 * converted by ExceptionHandle.handleException and passed on to onError.
 */
package cn.zalnovan.serviceworker.mvp.retrofit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.base.BaseDialog;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.ui.LoginCenterActivity;
import cn.zalnovan.serviceworker.utils.SPUtils;
import cn.zalnovan.serviceworker.utils.ScreenUtils;
import cn.jpush.android.api.JPushInterface;

import com.android.tu.loadingdialog.LoadingDailog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class BaseObserver implements Observer<ResponseBody> {
    private Context mContext;
    /**
     * Built in the constructor whatever the show flag, but shown and dismissed only when isShow is
     * true.
     */
    private LoadingDailog dialog;
    private BaseDialog loginDialog = null;
    private boolean isShow = true;

    /**
     * The context shows the loading dialog and the login prompts, and it starts
     * LoginCenterActivity from their buttons, so it must be able to do all of these.
     */
    public BaseObserver(Context context, boolean show) {
        this.mContext = context;
        isShow = show;
        dialog = new LoadingDailog.Builder(mContext)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();

    }

    @Override
    public void onSubscribe(Disposable d) {
        if (isShow) {
            if (dialog != null)
                dialog.show();
        }
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            // A ResponseBody can be read only once, so this single string feeds both the
            // JSONObject and, unparsed, OnSuccess.
            String response = responseBody.string();
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (code == 1) {
                OnSuccess(response);
            } else {
                // A failure response without "msg" gives "", which is not toasted.
                String msg = jsonObject.optString("msg");
                // onFail runs before any toast or dialog, for every code other than 1, including
                // 999.
                onFail(code);
                // Code 999 is toasted for the long duration and returns at once, so it never
                // reaches the 100 or 300 handling.
                if (code == 999) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                    return;
                }
                // A message containing "Token" is not toasted. For example, code 300 with msg
                // "Token expired" skips the toast and leaves the text to the loginStatus dialog.
                if (!msg.contains("Token") && !TextUtils.isEmpty(msg)) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
                if (code == 100) {
                    loginDialog();

                }
                if (code == 300) {
                    loginStatus(msg);
                }
            }
        } catch (JSONException e) {
            // A body that is not JSON, or lacks "code", reaches the caller as a parse error.
            e.printStackTrace();
            onError(ExceptionHandle.handleException(e));
        } catch (IOException e) {
            // A failed read of the body is only logged: neither onFail nor onError is called, and
            // the loading dialog waits for onComplete.
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // HTTP 错误时读取返回的 code，100 提示登录，300 登录状态失效
        if (e instanceof HttpException) {
            ResponseBody body = ((HttpException) e).response().errorBody();
            try {
                Log.e("TAG", "code:" + ((HttpException) e).response().code());

                String json = body.string();
                JSONObject object = new JSONObject(json);
                String msg = object.optString("msg");
                // The body's "code" decides, as for a 200 answer; without one the HTTP status is
                // used. onFail receives the same code.
                int code = object.optInt("code", ((HttpException) e).response().code());
                if (code == 100) {
                    loginDialog();
                }


                if (code == 300) {
                    loginStatus(msg);
                }

                // Here onFail runs after the login prompts, the reverse of onNext. A body that
                // cannot be read or parsed skips onFail and the prompts together, through the
                // catch below.
                onFail(code);

            } catch (Exception er) {
                er.printStackTrace();
            }
        }
        // 对onError()里面的Throwable进行处理，得出的结果就是我们经常看到的网络请求错误信息（如：请求超时、访问500/404错误提示）
        try {
            // Runs for every Throwable, HTTP or not, after the block above. An exception thrown by
            // the subclass here is swallowed, so the loading dialog below is still dismissed.
            onError(ExceptionHandle.handleException(e));
        } catch (Exception ex) {
        }
        if (isShow) {
            if (dialog != null)
                dialog.dismiss();
        }
    }

    @Override
    public void onComplete() {
        // OnCompleted runs before the loading dialog is dismissed.
        OnCompleted();
        if (isShow) {
            if (dialog != null)
                dialog.dismiss();
        }
    }


    //请求成功返回Success方法的实体类
    public abstract void OnSuccess(String json);

    //请求失败返回的状态码
    public abstract void onFail(int code);

    //请求失败返回的错误信息
    public abstract void onError(ExceptionHandle.ResponeThrowable e);

    //请求完成执行的方法
    public abstract void OnCompleted();

    /**
     * The static UrlConfig.canShowLoginDialog lets only one such prompt be open at once across all
     * observers. It is cleared here and set back by either button, and setCancelable(false) leaves
     * those buttons as the only way out. The JPush alias is deleted once per prompt, before it
     * shows.
     */
    private void loginDialog() {
        if (UrlConfig.canShowLoginDialog) {
            JPushInterface.deleteAlias(mContext, UrlConfig.aliasSequence);
            UrlConfig.canShowLoginDialog = false;
            // The dialog is as wide as ScreenUtils.getScreenWidth less 200, centered.
            new BaseDialog.Builder(mContext)
                    .setContentView(R.layout.text_dialog_layout)
                    .setWidth(ScreenUtils.getScreenWidth(mContext) - 200)
                    .setAnimStyle(R.style.DialogBottomAnim)
                    .setGravity(Gravity.CENTER)
                    .setText(R.id.text, "未登录，是否登录？")
                    .setOnClickListener(R.id.close, new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            UrlConfig.canShowLoginDialog = true;
                            dialog.dismiss();
                        }
                    })
                    .setOnClickListener(R.id.sure, new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            UrlConfig.canShowLoginDialog = true;
                            dialog.dismiss();
                            Intent intent = new Intent(mContext, LoginCenterActivity.class);
                            mContext.startActivity(intent);
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    private void loginStatus(String msg) {
        // The stored token is emptied on every call, even when the dialog below is not shown.
        SPUtils.setParam(mContext, "token", "");
        // Neither button here sets UrlConfig.canShowExpiredDialog back to true. Until something does, later
        // 300 responses clear the token without showing a dialog.
        if (UrlConfig.canShowExpiredDialog) {
            UrlConfig.canShowExpiredDialog = false;
            new BaseDialog.Builder(mContext)
                    .setContentView(R.layout.text_dialog_layout)
                    .setWidth(ScreenUtils.getScreenWidth(mContext) - 200)
                    .setAnimStyle(R.style.DialogBottomAnim)
                    .setGravity(Gravity.CENTER)
                    .setText(R.id.text, msg)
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
                            Intent intent = new Intent(mContext, LoginCenterActivity.class);
                            mContext.startActivity(intent);
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

}
