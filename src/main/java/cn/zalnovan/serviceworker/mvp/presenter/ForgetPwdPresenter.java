/*
 * Drives a password reset. getCode asks the server to send a code to a mobile number, and
 * forgetPwd submits the phone, code and new password. Each request runs on the IO scheduler and
 * reports back to the ForgetPwdView on the main thread. Neither reply body is parsed, so only
 * success reaches the view, and for getCode failure does too.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.ForgetPwdView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {

    public void forgetPwd(Context context, String phone, String code,String password) {
        // Arguments go to the API in the order phone, code, password.
        RetrofitManager.getSingleton().Apiservice().forgetPwd(phone,code,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnSuccess(String response) {
                        view.forgetPwdSucc();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    // Inside this callback code is the int that BaseObserver passes, which hides
                    // the method's String code parameter.
                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    public void getCode(Context context, String mobile) {
        RetrofitManager.getSingleton().Apiservice().sendCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnSuccess(String response) {
                        view.sendCodeSucc();
                    }

                    // Both failure callbacks call sendCodeFail, so the view hears of a failed send
                    // on either path.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        view.sendCodeFail();
                    }

                    @Override
                    public void onFail(int code) {
                        view.sendCodeFail();
                    }
                });
    }
}
