/*
 * Handles the actions on the order details screen: loading a service order or a repair order,
 * grabbing the order, deleting it and submitting a hang-up. Unlike the other presenters, it keeps
 * a Context given at construction and passes it to the BaseObserver of every request except
 * deleteOrder. Each method sends one request on an io thread and reports back to OrderDetailsView
 * on the main thread. For orderReceiving, only a failure code reaches the view; the other requests
 * report only success. Requests don't share results, so calls may overlap and finish in any order.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.OrderDetailServeBean;
import cn.zalnovan.serviceworker.bean.OrderMaintainServeBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.OrderDetailsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * view comes from BasePresenter and must be non-null whenever a success or failure callback fires.
 */
public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView> {

    /**
     * Shared by the observers of orderDetailServe, orderMaintainServe, orderReceiving and
     * submitHangUp. deleteOrder ignores it and uses its own parameter.
     */
    Context context;

    /**
     * The reference is held for the presenter's whole life. A null passed here goes into every
     * BaseObserver built from the field.
     */
    public OrderDetailsPresenter(Context context) {
        this.context = context;
    }

    //服务单订单详情
    public void orderDetailServe(String order_no){
        // Service and repair orders use separate endpoints, beans and view callbacks. The caller
        // must choose the method that matches the order's kind, because the same order_no is not
        // sent to both.
        RetrofitManager.getSingleton().Apiservice().orderDetailServe(order_no)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        // Only this success path parses the body. An error or a failure code
                        // leaves the view without any detail bean.
                        OrderDetailServeBean response = MGson.newGson().fromJson(result,OrderDetailServeBean.class);
                        view.getOrderDetailServe(response);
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

    //维修单详情
    public void orderMaintainServe(String order_no){
        // This mirrors orderDetailServe, but the body is parsed as an OrderMaintainServeBean and
        // delivered through getOrderMaintainServe.
        RetrofitManager.getSingleton().Apiservice().orderMaintainServe(order_no)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        OrderMaintainServeBean response = MGson.newGson().fromJson(result,OrderMaintainServeBean.class);
                        view.getOrderMaintainServe(response);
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

    //抢单
    public void orderReceiving(String type, String table_type, String order_no){
        // The arguments go in the order type, table_type, order_no. This differs from deleteOrder
        // and submitHangUp, which take order_no first.
        RetrofitManager.getSingleton().Apiservice().orderReceiving(type, table_type,order_no)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        view.successOrderReceiving();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // An exception-style error calls nothing on the view; only the coded failure
                    // below reports errorOrderReceiving.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onFail(int code) {
                        view.errorOrderReceiving();
                    }
                });
    }

    //删除订单
    public void deleteOrder(Context context,String order_no, String table_type){
        // The context parameter shadows the field, so this request's BaseObserver uses the
        // caller's context. order_no goes before table_type.
        RetrofitManager.getSingleton().Apiservice().deleteOrder(order_no, table_type)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        // The response body is not read. Any success counts as deleted.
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
    public void submitHangUp(String order_no, String table_type){
        // Only success reaches the view through successSubmitHangUp. An error or a failure code
        // produces no callback.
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
