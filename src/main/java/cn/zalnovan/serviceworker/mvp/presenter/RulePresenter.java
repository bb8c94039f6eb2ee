/*
 * Fetches narrative content and gives it to RuleView as a NarrativeBean. It calls the same
 * narrative API as MySharePresenter, and only success reaches the view.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.NarrativeBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.RuleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RulePresenter extends BasePresenter<RuleView> {

    /**
     * The request runs on an io thread and its result is handled on the main thread. Each call is
     * independent, so repeated calls can deliver getNarrative more than once.
     */
    public void narrative(Context context){
        RetrofitManager.getSingleton().Apiservice().narrative()
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        NarrativeBean response = MGson.newGson().fromJson(result,NarrativeBean.class);
                        view.getNarrative(response);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // Both failure callbacks are empty, so on failure the view gets no call and
                    // shows nothing new.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
}
