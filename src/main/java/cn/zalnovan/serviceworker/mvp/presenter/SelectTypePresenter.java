/*
 * Loads all categories and passes them to SelectTypeView as a GetCateAllBean. The request runs on
 * an io thread, and its BaseObserver delivers the result on the main thread.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.GetCateAllBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.SelectTypeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectTypePresenter extends BasePresenter<SelectTypeView> {

    /**
     * No state is kept, so each call is a separate request. If two overlap, getGetCateAll may run
     * twice, in whichever order the responses finish.
     */
    public void getCateAll(Context context){
        RetrofitManager.getSingleton().Apiservice().getCateAll()
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        GetCateAllBean response = MGson.newGson().fromJson(result,GetCateAllBean.class);
                        view.getGetCateAll(response);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // Errors and failure codes are ignored, and the view receives nothing when the
                    // category request fails.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
}
