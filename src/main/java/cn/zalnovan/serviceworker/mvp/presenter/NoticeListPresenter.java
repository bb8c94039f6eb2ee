/*
 * Loads the notice list for NoticeListView and closes the view's refresh state afterwards. Success
 * parses the body into a NoticeListBean and passes it on, while completion and error both call
 * finishRefresh.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.NoticeListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NoticeListPresenter extends BasePresenter<NoticeListView> {

    public void noticeList(Context context){
        RetrofitManager.getSingleton().Apiservice().noticeList()
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void OnSuccess(String result) {
                        NoticeListBean response = MGson.newGson().fromJson(result,NoticeListBean.class);
                        view.noticeList(response);
                    }

                    // finishRefresh is called from both OnCompleted and onError, so the refresh
                    // ends whether the stream completes or errors. onFail does not call it.
                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        view.finishRefresh();
                    }

                    // A failure code leaves the list as it was and does not call finishRefresh.
                    @Override
                    public void onFail(int code) {

                    }
                });
    }
}
