/*
 * Submits a price-difference request for an order and tells PriceDifferenceView when it succeeds.
 * The request runs on an io thread, and its BaseObserver calls back on the main thread.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.PriceDifferenceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stateless. Each submitPriceSpread call is an independent request.
 */
public class PriceDifferencePresenter extends BasePresenter<PriceDifferenceView> {

    //差价申请
    public void submitPriceSpread(Context context, String order_no,String price){
        // price is sent as the string the caller gives, with no parsing or format check here. The
        // body of a successful response is not read.
        RetrofitManager.getSingleton().Apiservice().submitPriceSpread(order_no,price)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        view.succSubmitPriceSpread();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // An error or a failure code gives the view no callback, so a screen waiting
                    // for succSubmitPriceSpread keeps waiting.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
}
