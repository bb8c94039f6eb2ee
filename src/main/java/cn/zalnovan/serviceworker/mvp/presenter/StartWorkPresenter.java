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

/**
 * Keeps the Context given at construction and passes it to every BaseObserver it creates, so that
 * Context stays reachable as long as the presenter does.
 */
public class StartWorkPresenter extends BasePresenter<StartWorkView> {

    Context context;

    public StartWorkPresenter(Context context) {
        this.context=context;
    }

    /**
     * Takes id, longitude, latitude and passes them through in that same order.
     */
    public void startWork(String id, String longitude, String latitude) {
        RetrofitManager.getSingleton().Apiservice().startWork(id, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {

                        view.successStartWork();
                    }

                    // Both failure paths call errStartWork, so the view hears about a failure from
                    // either path the same way.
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
     * Failures here also call errStartWork, the same callback startWork uses. Any change to that
     * callback affects all three requests.
     */
    public void endWork(String id, String longitude, String latitude) {
        RetrofitManager.getSingleton().Apiservice().endWork(id, longitude, latitude)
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


    public void confirmCompleted(String id) {
        RetrofitManager.getSingleton().Apiservice().confirmCompleted(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {
                        // Parsed on the main thread, and the bean goes to the view as is.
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
