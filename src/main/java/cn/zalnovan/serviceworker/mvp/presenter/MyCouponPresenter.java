/*
 * Loads the coupon list for a MyCouponView and then ends the view's refresh state. The request
 * runs on the IO scheduler, and on the main thread the reply is parsed into a CouponBean and
 * passed to couponList.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.CouponBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.MyCouponView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyCouponPresenter extends BasePresenter<MyCouponView> {

    /**
     * BaseObserver is built with true, and the Context is used only by the observer.
     */
    public void couponList(Context context) {
        RetrofitManager.getSingleton().Apiservice().couponList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    // finishRefresh is called here and also from onError, so the refresh ends
                    // whether the request completes or errors.
                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    @Override
                    public void OnSuccess(String response) {
                        CouponBean bean = MGson.newGson().fromJson(response,CouponBean.class);
                        view.couponList(bean);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        view.finishRefresh();
                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
}
