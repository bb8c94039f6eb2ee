/*
 * Requests one page of invite records and hands the parsed ShareRecordBean to the ShareRecordView.
 * The request is subscribed on the io scheduler and observed on the Android main thread, so
 * getInviteList runs on the UI thread. The error, fail and completion overrides are empty, so the
 * view hears only about success.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.ShareRecordBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.ShareRecordView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShareRecordPresenter extends BasePresenter<ShareRecordView> {
    /**
     * page and pageSize go to inviteList as ints, unchanged. No range check is made here, so a
     * page of 0 or a negative size is sent as is.
     */
    public void inviteList(Context context, int page, int pageSize){

        RetrofitManager.getSingleton().Apiservice().inviteList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {

                    @Override
                    public void OnSuccess(String result) {
                        ShareRecordBean bean = MGson.newGson().fromJson(result, ShareRecordBean.class);
                        view.getInviteList(bean);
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
