/*
 * Serves the order status list screen: it loads a page of orders filtered by work status, deletes
 * an order and submits a hang-up. Each call sends one request on an io thread and calls
 * OrderStatusView on the main thread from a BaseObserver subclass built with the caller's context.
 * Only the list request reports failure to the view. Delete and hang-up report only success.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.OrderListBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.OrderStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * No fields are kept, so every request depends only on its arguments and on the view inherited
 * from BasePresenter.
 */
public class OrderStatusPresenter extends BasePresenter<OrderStatusView> {

    /**
     * work_status, page and page_size are sent as given.
     */
    public void orderList(Context context, int page,int page_size, int work_status){
        // The API takes work_status first. For example, orderList(ctx, 2, 20, 3) sends work_status
        // 3, page 2 and page_size 20.
        RetrofitManager.getSingleton().Apiservice().orderList(work_status,page,page_size)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        OrderListBean response = MGson.newGson().fromJson(result,OrderListBean.class);
                        view.getOrderList(response);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Both kinds of failure end in errOrderList without the throwable or the
                        // code, so the view handles them the same way.
                        view.errOrderList();
                    }

                    @Override
                    public void onFail(int code) {
                        view.errOrderList();
                    }
                });
    }

    //删除订单
    public void deleteOrder(Context context,String order_no, String table_type){
        // The body is ignored on success. A failed delete produces no callback, so the view only
        // learns about deletions that worked.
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

    //提交挂起
    public void submitHangUp(Context context, String order_no, String table_type){
        // This takes the context per call, unlike OrderDetailsPresenter, which stores one. It
        // sends order_no and then table_type, and reports only success.
        RetrofitManager.getSingleton().Apiservice().submitHangUp(order_no, table_type)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        view.successSubmitHangUp();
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
