/*
 * Makes three independent server calls for a MyView: memberInfo loads the profile, narrative loads
 * a NarrativeBean, and depositRefund requests a deposit refund. Each runs on the IO scheduler and
 * returns to the main thread before it touches the view. Only memberInfo reports failure, through
 * failUserInfo on both failure paths, while the other two report success alone. memberInfo builds
 * BaseObserver with true and the other two with false.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.NarrativeBean;
import cn.zalnovan.serviceworker.bean.UserInfoBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.MyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyPresenter extends BasePresenter<MyView> {

    /**
     * The reply becomes a UserInfoBean for getUserInfo, the same parse that HomePresenter and
     * MyInfoPresenter do.
     */
    public void memberInfo(Context context) {
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnSuccess(String response) {
                        UserInfoBean bean = MGson.newGson().fromJson(response,UserInfoBean.class);
                        view.getUserInfo(bean);
                    }

                    // Both onError and onFail call failUserInfo, so the view hears of a failed
                    // load whichever way BaseObserver reports it.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        view.failUserInfo();
                    }

                    @Override
                    public void onFail(int code) {
                        view.failUserInfo();
                    }
                });
    }

    /**
     * Needs no argument beyond the Context, and MGson's Gson parses the JSON reply into a
     * NarrativeBean for getNarrative.
     */
    public void narrative(Context context) {
        RetrofitManager.getSingleton().Apiservice().narrative()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnSuccess(String response) {
                        NarrativeBean bean = MGson.newGson().fromJson(response,NarrativeBean.class);
                        view.getNarrative(bean);
                    }

                    // A failed narrative leaves the header alone: only memberInfo decides the
                    // logged-in state.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    /**
     * The request carries no parameters from this class, and the reply body is not read.
     */
    public void depositRefund(Context context) {
        RetrofitManager.getSingleton().Apiservice().depositRefund()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnCompleted() {

                    }

                    // succDepositRefund takes no data, so the view learns only that the refund
                    // request succeeded.
                    @Override
                    public void OnSuccess(String response) {
                        view.succDepositRefund();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

}
