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
 * Loads the paged refund list and deletes orders for RefundView.
 */
public class RefundPresenter extends BasePresenter<RefundView> {

    public void refundList(Context context,int p,int pagesize){
        // p and pagesize go to the server unchanged. This request sends no token, while
        // deleteOrder does.
        RetrofitManager.getSingleton().Apiservice().refundList(p,pagesize)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        // Parsing runs on the main thread because of observeOn.
                        RefundListBean response = MGson.newGson().fromJson(result,RefundListBean.class);
                        view.getRefundList(response);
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

    //删除订单
    public void deleteOrder(Context context,String token, String order_id){
        // Shares the deleteOrder endpoint with OrderStatusPresenter and OrderDetailsPresenter.
        // Success needs no response body.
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
}
