/*
 * Runs the registration flow: requesting a verification code for a phone number and then
 * registering with the mobile number, code and password. Both requests pass true to BaseObserver,
 * unlike most presenters, which pass false. The code request reports either success with a
 * GetCodeBean or a single sendCodeFail. Registration reports only success.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.GetCodeBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.RegisterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * view, used by every callback, is inherited from BasePresenter.
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {

    /**
     * mobile, code and password are forwarded unchanged, and the response body is not read. An
     * error or a failure code calls nothing on the view.
     */
    public void register(Context context, String mobile, String code, String password){
        RetrofitManager.getSingleton().Apiservice().register(mobile, code, password)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String result) {
                        view.registerSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    /**
     * number is sent as given to sendCode. The caller must pass the same mobile number later to
     * register, because this presenter does not remember it.
     */
    public void getCode(Context context, String number) {
        RetrofitManager.getSingleton().Apiservice().sendCode(number)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String result) {
                        // Unlike register, the success body here is parsed into a GetCodeBean for
                        // the view.
                        GetCodeBean response = MGson.newGson().fromJson(result,GetCodeBean.class);
                        view.sendCodeSucc(response);
                    }

                    @Override
                    public void onFail(int code) {
                        // Both failure kinds end in sendCodeFail with no code or throwable, so the
                        // view cannot tell them apart.
                        view.sendCodeFail();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        view.sendCodeFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
