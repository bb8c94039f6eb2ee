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
 * Presenter for the order status list, with delete and hang-up actions on listed orders. The
 * Context is passed per call, not stored.
 */
public class OrderStatusPresenter extends BasePresenter<OrderStatusView> {

    /**
     * order_status is sent as work_status, p as page and pagesize as page_size. This request
     * carries no token, while deleteOrder and submitHangUp do.
     */
    public void orderList(Context context, int p,int pagesize, int order_status){
        RetrofitManager.getSingleton().Apiservice().orderList(order_status,p,pagesize)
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

                    // An error and a failed response both call errOrderList, so the view learns
                    // the load failed either way.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        view.errOrderList();
                    }

                    @Override
                    public void onFail(int state) {
                        view.errOrderList();
                    }
                });
    }

    //删除订单
    public void deleteOrder(Context context,String token, String order_id){
        // Same endpoint as the delete in OrderDetailsPresenter and RefundPresenter. Success is
        // reported without reading the body.
        RetrofitManager.getSingleton().Apiservice().deleteOrder(token, order_id)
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
                    public void onFail(int state) {

                    }
                });
    }

    //提交挂起
    public void submitHangUp(Context context, String token, String order_id){
        // Success calls successSubmitHangUp. The result string is not read.
        RetrofitManager.getSingleton().Apiservice().submitHangUp(token, order_id)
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
                    public void onFail(int state) {

                    }
                });
    }
}
