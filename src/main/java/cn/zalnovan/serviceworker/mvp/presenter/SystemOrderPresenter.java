/*
 * Backs the order hall screen with four requests: listing orders, accepting one, fetching refusal
 * reasons and refusing one. Each is a single request through the RetrofitManager singleton,
 * subscribed on the io scheduler and observed on the Android main thread. List and reason
 * responses are parsed into HallOrderListBean and RefuseReasonBean and handed to SystemOrderView,
 * while accept and refuse only signal success or error. For hallOrderList and refuseReason the
 * error, fail and completion overrides are empty, so a failed load produces no view callback;
 * orderReceiving and orderRefuseReceiving report both failure paths. Every method takes a Context
 * per call and builds its BaseObserver with false.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.HallOrderListBean;
import cn.zalnovan.serviceworker.bean.RefuseReasonBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.SystemOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SystemOrderPresenter extends BasePresenter<SystemOrderView> {
    /**
     * type, page and page_size go to the request unchanged.
     */
    public void hallOrderList(Context context,String type,int page,int page_size) {
        RetrofitManager.getSingleton().Apiservice().hallOrderList(type, page, page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {
                        // The full response string is parsed into HallOrderListBean, and only the
                        // parsed bean reaches getHallOrderList.
                        HallOrderListBean bean = MGson.newGson().fromJson(result, HallOrderListBean.class);
                        view.getHallOrderList(bean);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    /**
     * type, table_type and order_no are passed straight through.
     */
    public void orderReceiving(Context context,String type,String table_type,String order_no) {
        RetrofitManager.getSingleton().Apiservice().orderReceiving(type, table_type, order_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {

                        view.successOrderReceiving();
                    }

                    // onFail and onError both call errorOrderReceiving, so through this callback
                    // the view cannot tell an int failure code from a thrown ResponeThrowable.
                    @Override
                    public void onFail(int code) {
                        view.errorOrderReceiving();

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.errorOrderReceiving();
                    }


                    @Override
                    public void OnCompleted() {

                    }

                });
    }

    /**
     * Takes no request parameters; the Context is used only by the BaseObserver. The response
     * string is parsed into RefuseReasonBean for getRefuseReason.
     */
    public void refuseReason(Context context) {
        RetrofitManager.getSingleton().Apiservice().refuseReason()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {
                        RefuseReasonBean bean = MGson.newGson().fromJson(result, RefuseReasonBean.class);
                        view.getRefuseReason(bean);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    /**
     * table_type, order_no and reason are sent as given. A failure from either path calls
     * errorOrderRefuseReceiving.
     */
    public void orderRefuseReceiving(Context context,String table_type,String order_no,String reason) {
        // The reason string goes to the service as given, with no check here for empty or null.
        // The success and error callbacks carry no data from the response.
        RetrofitManager.getSingleton().Apiservice().orderRefuseReceiving(table_type, order_no, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {

                        view.successOrderRefuseReceiving();
                    }

                    @Override
                    public void onFail(int code) {
                        view.errorOrderRefuseReceiving();

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.errorOrderRefuseReceiving();
                    }


                    @Override
                    public void OnCompleted() {

                    }

                });
    }
}
