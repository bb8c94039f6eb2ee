/*
 * Sets the payment password and loads member info for SetPayPwdView. The two requests are
 * independent and can be called in any order. Each one runs on an io thread and calls back on the
 * main thread through its own BaseObserver. Only the success paths reach the view: setPayPwdSucc
 * for the password and getUserInfo with the parsed bean for member info.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.UserInfoBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.SetPayPwdView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The presenter keeps no fields, and the view used by both callbacks comes from BasePresenter.
 */
public class SetPayPwdPresenter extends BasePresenter<SetPayPwdView> {

    //设置支付密码
    public void setPayPwd(Context context, String password,String password_two){
        // password and password_two are sent as given, with no check here. This request passes true to
        // BaseObserver, while memberInfo passes false. Success only calls setPayPwdSucc.
        RetrofitManager.getSingleton().Apiservice().setPayPwd(password,password_two)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnSuccess(String result) {
                        // Nothing is read from the response, and no parsed bean comes back to the
                        // view.
                        view.setPayPwdSucc();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // A failed set-password request calls nothing on the view, and setPayPwdSucc
                    // is its only signal.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    //会员信息
    public void memberInfo(Context context){
        // Member info comes back as a UserInfoBean.
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        // The member info body is parsed into a UserInfoBean on the main thread,
                        // after observeOn, before the view receives it.
                        UserInfoBean response = MGson.newGson().fromJson(result,UserInfoBean.class);
                        view.getUserInfo(response);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // Errors and failure codes leave the view without getUserInfo, and nothing
                    // tells it the load failed.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
}
