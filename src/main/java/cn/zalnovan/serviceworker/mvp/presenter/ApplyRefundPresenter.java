/*
 * Sends a refund application through the shared Retrofit service and, on success, tells the
 * attached ApplyRefundView. The request runs on the RxJava IO scheduler and the callbacks return
 * on the Android main thread, so the view call may touch the UI.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.ApplyRefundView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApplyRefundPresenter extends BasePresenter<ApplyRefundView> {

    /**
     * Sends the refund application with the four strings in the order the API call takes them:
     * order number, reason, table type, images.
     */
    public void refundApply(Context context, String order_no,String reason,String table_type,String images) {
        // The caller supplies the Context on each call, and it goes only to BaseObserver, which is
        // built here with false.
        RetrofitManager.getSingleton().Apiservice().refundApply(order_no,reason,table_type,images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnCompleted() {

                    }

                    // The response body is not read, so the view learns only that the request
                    // succeeded.
                    @Override
                    public void OnSuccess(String response) {
                        view.succRefundApply();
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
