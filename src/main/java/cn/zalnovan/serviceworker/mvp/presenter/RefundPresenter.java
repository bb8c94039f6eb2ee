/*
 * Loads a page of refunds and deletes orders for RefundView. Each method sends one request through
 * the RetrofitManager singleton on an io thread. It handles the result on the main thread in a
 * BaseObserver built with the caller's context. Only the success paths call the view.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.RefundListBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.RefundView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * No state is held between calls, so overlapping refundList requests for different pages may
 * answer in any order.
 */
public class RefundPresenter extends BasePresenter<RefundView> {

    public void refundList(Context context,int page,int page_size){
        // page and page_size go to the server unchanged.
        RetrofitManager.getSingleton().Apiservice().refundList(page,page_size)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        // The body becomes a RefundListBean before it reaches the view, and the
                        // view gets exactly what the parser produced.
                        RefundListBean response = MGson.newGson().fromJson(result,RefundListBean.class);
                        view.getRefundList(response);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // A failed page load calls nothing on the view, so any loading state the view
                    // shows must be cleared elsewhere.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    //删除订单
    public void deleteOrder(Context context,String order_no, String table_type){
        // This is the same deleteOrder request as in OrderStatusPresenter and
        // OrderDetailsPresenter, with order_no first. A success calls successDeleteOrder without
        // reading the body.
        RetrofitManager.getSingleton().Apiservice().deleteOrder(order_no, table_type)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        view.successDeleteOrder();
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
}
