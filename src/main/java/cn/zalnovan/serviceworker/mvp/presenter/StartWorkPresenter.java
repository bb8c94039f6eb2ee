/*
 * Drives three order steps for the StartWorkView: starting work, ending work and confirming
 * completion. The presenter keeps the Context given to its constructor and passes it to every
 * BaseObserver, so callers supply it once rather than on each call. Each request goes through the
 * RetrofitManager singleton, subscribed on the io scheduler and observed on the Android main
 * thread. Success calls a step-specific view method, and confirmCompleted first parses the
 * response into a ConfirmCompletedBean. In all three methods, onFail and onError call
 * errStartWork.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.ConfirmCompletedBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.StartWorkView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StartWorkPresenter extends BasePresenter<StartWorkView> {

    /**
     * Package-private and set only in the constructor; every observer built in this class reads
     * it.
     */
    Context context;

    public StartWorkPresenter(Context context) {
        this.context=context;
    }

    /**
     * Takes order_no, table_type, images and passes them through in that same order.
     */
    public void startWork(String order_no, String table_type, String images) {
        RetrofitManager.getSingleton().Apiservice().startWork(order_no, table_type, images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {

                        view.successStartWork();
                    }

                    // Both failure paths call the same view method: onFail, which receives an int
                    // code, and onError, which receives a ResponeThrowable. The view therefore
                    // gets no detail about which path fired.
                    @Override
                    public void onFail(int code) {
                        view.errStartWork();

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.errStartWork();
                    }


                    @Override
                    public void OnCompleted() {

                    }

                });
    }

    /**
     * Same request shape as startWork, sent to the endWork endpoint. Success calls successEndWork,
     * but both failure overrides call errStartWork, the same method that startWork's failures use.
     */
    public void endWork(String order_no, String table_type, String images) {
        RetrofitManager.getSingleton().Apiservice().endWork(order_no, table_type, images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {

                        view.successEndWork();
                    }

                    @Override
                    public void onFail(int code) {
                        view.errStartWork();

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.errStartWork();
                    }


                    @Override
                    public void OnCompleted() {

                    }

                });
    }


    /**
     * Only order_no is sent. The response string is parsed into ConfirmCompletedBean before
     * getConfirmCompleted is called, and failures again go to errStartWork.
     */
    public void confirmCompleted(String order_no) {
        RetrofitManager.getSingleton().Apiservice().confirmCompleted(order_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {
                        ConfirmCompletedBean bean = MGson.newGson().fromJson(result, ConfirmCompletedBean.class);
                        view.getConfirmCompleted(bean);
                    }

                    @Override
                    public void onFail(int code) {
                        view.errStartWork();

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.errStartWork();
                    }


                    @Override
                    public void OnCompleted() {

                    }

                });
    }
}
