/*
 * Drives the new-task screen through three independent requests: the paged hall order list,
 * grabbing an order, and the notice list. Each method builds its own request from the
 * RetrofitManager singleton, runs it on an io thread and delivers results on the main thread
 * through an anonymous BaseObserver. These then call back into NewTaskView. No state is kept
 * between calls, so the requests may run at the same time and finish in any order. The callbacks
 * differ in which failures reach the view: the order list reports both kinds, grabbing reports
 * only onFail, and notices report none.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.HallOrderListBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.NewTaskView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The view field used in every callback is inherited from BasePresenter. If it is null when a
 * response arrives, the callback throws a NullPointerException on the main thread.
 */
public class NewTaskPresenter extends BasePresenter<NewTaskView> {


    //订单列表
    public void hallOrderList(Context context, String type,int page,int page_size){
        // type, page and page_size are sent unchanged. No range check happens here, so the caller
        // decides how pages are numbered.
        RetrofitManager.getSingleton().Apiservice().hallOrderList(type,page,page_size)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        // The raw result string is parsed into a HallOrderListBean before the view
                        // sees it, so the view only ever receives the typed bean and never the
                        // string.
                        HallOrderListBean response = MGson.newGson().fromJson(result,HallOrderListBean.class);
                        view.getHallOrderList(response);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // An error and a failure code both end in errHallOrderList. Neither the
                        // throwable nor the code is passed on, so the view cannot tell the two
                        // apart and should treat them the same way.
                        view.errHallOrderList();
                    }

                    @Override
                    public void onFail(int code) {
                        view.errHallOrderList();
                    }
                });
    }

    //抢单
    public void orderReceiving(Context context, String type, String table_type, String order_no){
        // type, table_type and order_no are forwarded as given.
        RetrofitManager.getSingleton().Apiservice().orderReceiving(type,table_type,order_no)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    // The response body is not parsed. Success alone triggers
                    // successOrderReceiving.
                    @Override
                    public void OnSuccess(String result) {
                        view.successOrderReceiving();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // An exception-style error does not call errorOrderReceiving; only onFail with
                    // a code does. A view waiting for either successOrderReceiving or
                    // errorOrderReceiving may hear neither.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onFail(int code) {
                        // The failure code is not forwarded, so every failed grab looks the same
                        // to the view.
                        view.errorOrderReceiving();
                    }
                });
    }

    //公告列表
    public void noticeList(Context context){
        // This is the same noticeList API that NoticeListPresenter uses, but here the result goes
        // to getNoticeList on NewTaskView, with no refresh handling.
        RetrofitManager.getSingleton().Apiservice().noticeList()
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        NoticeListBean response = MGson.newGson().fromJson(result,NoticeListBean.class);
                        view.getNoticeList(response);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    // NewTaskView hears only of a notice list that arrived, so a failed one
                    // leaves the notices shown as they were.
                    @Override
                    public void onFail(int code) {
                    }
                });
    }
}
