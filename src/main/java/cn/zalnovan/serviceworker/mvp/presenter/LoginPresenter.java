/*
 * Handles sign-in for a LoginView: password login, code login, sending a code to a mobile number,
 * and calling the service endpoint. Every call goes through the shared Retrofit service on the IO
 * scheduler, has its JSON reply parsed with MGson's Gson on the main thread, and then calls one
 * view method. The two login calls share loginSucc and DataStringBean, so the view handles either
 * login the same way. All four calls build BaseObserver with true.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.DataStringBean;
import cn.zalnovan.serviceworker.bean.GetCodeBean;
import cn.zalnovan.serviceworker.bean.ServiceBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.LoginView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView> {

    public void loginPwd(Context context, String username, String password) {
        // The first argument is the fixed literal "1", and username and password follow as given.
        RetrofitManager.getSingleton().Apiservice().loginPwd("1",username,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnCompleted() {

                    }

                    // MGson's Gson reads the JSON reply into a DataStringBean before loginSucc
                    // runs on the main thread.
                    @Override
                    public void OnSuccess(String response) {
                        DataStringBean bean = MGson.newGson().fromJson(response,DataStringBean.class);
                        view.loginSucc(bean);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    public void loginCode(Context context, String username, String code) {
        // This has the same request shape as loginPwd, but with the literal "2" first and the code
        // in place of the password.
        RetrofitManager.getSingleton().Apiservice().loginCode("2",username,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnSuccess(String response) {
                        DataStringBean bean = MGson.newGson().fromJson(response,DataStringBean.class);
                        view.loginSucc(bean);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    // Here code is BaseObserver's int, which hides the String code parameter of
                    // loginCode.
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

                    // Unlike getCode in ForgetPwdPresenter, this reply is parsed into a
                    // GetCodeBean and handed to sendCodeSucc.
                    @Override
                    public void OnSuccess(String response) {
                        GetCodeBean bean = MGson.newGson().fromJson(response,GetCodeBean.class);
                        view.sendCodeSucc(bean);
                    }

                    // Both failure callbacks call sendCodeFail, so the view is told of a failed
                    // send either way.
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

    /**
     * Takes only the Context, so the request sends no parameters from this class.
     */
    public void service(Context context) {
        RetrofitManager.getSingleton().Apiservice().service()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnCompleted() {

                    }

                    // Only the data field of the parsed ServiceBean reaches getService, and the
                    // rest of the bean is dropped here.
                    @Override
                    public void OnSuccess(String response) {
                        ServiceBean bean = MGson.newGson().fromJson(response,ServiceBean.class);
                        view.getService(bean.data);
                    }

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
