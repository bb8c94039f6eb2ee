/*
 * Sends a changed time for an order and tells the UpdateTimeView when the request succeeds. The
 * call goes through the RetrofitManager singleton, subscribed on the io scheduler and observed on
 * the Android main thread, so succUpdateTime runs on the UI thread. The error, fail and completion
 * overrides are empty, so failures produce no view callback.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.UpdateTimeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdateTimePresenter extends BasePresenter<UpdateTimeView> {
    /**
     * order_no, table_type and time are sent as the given strings, with no parsing or range check
     * here.
     */
    public void updateTime(Context context,String order_no,String table_type,String time){

        RetrofitManager.getSingleton().Apiservice().updateTime(order_no, table_type, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {

                    @Override
                    public void OnSuccess(String result) {

                        // The response string is not read; success is the only information passed
                        // on.
                        view.succUpdateTime();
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
}
