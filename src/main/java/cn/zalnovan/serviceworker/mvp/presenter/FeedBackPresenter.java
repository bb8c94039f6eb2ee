/*
 * Submits one complaint through the shared Retrofit service and tells the attached FeedBackView
 * whether it went through. The request runs on the IO scheduler and its callbacks run on the main
 * thread, so each view call may update the UI.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.FeedBackView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    /**
     * Submits a complaint with question, images and suggestion, in that order.
     */
    public void submitComplain(Context context, String question, String images, String suggest) {
        // BaseObserver gets the caller's Context and true, and the observer, not this class,
        // decides which of the callbacks below runs.
        RetrofitManager.getSingleton().Apiservice().submitComplain(question,images,suggest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnCompleted() {

                    }

                    // The reply body is ignored, and a successful response alone triggers
                    // submitComplainSucc.
                    @Override
                    public void OnSuccess(String response) {
                        view.submitComplainSucc();
                    }

                    // Both failure paths call errComplain, so the view is told of an error
                    // whichever failure path BaseObserver takes.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        view.errComplain();
                    }

                    @Override
                    public void onFail(int code) {
                        view.errComplain();
                    }
                });
    }
}
