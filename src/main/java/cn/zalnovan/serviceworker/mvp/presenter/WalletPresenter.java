/*
 * Loads pages of balance records for the WalletView and parses each response into a WalletBean.
 * The request is subscribed on the io scheduler and observed on the Android main thread, so both
 * the data callback and finishRefresh run on the UI thread.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.WalletBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.WalletView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletPresenter extends BasePresenter<WalletView> {
    /**
     * Loads one page of balance records for the wallet view (page is 1-based).
     */
    public void balanceList(Context context, int page, int page_size) {
        // The int arguments are turned into strings by concatenation, so page 2 and page_size 20
        // are sent as "2" and "20".
        RetrofitManager.getSingleton().Apiservice().balanceList(page + "", page_size + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {

                    @Override
                    public void OnSuccess(String result) {
                        WalletBean bean = MGson.newGson().fromJson(result, WalletBean.class);
                        view.balanceList(bean);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // finishRefresh is called from onError and OnCompleted, but not from
                        // OnSuccess or onFail.
                        view.finishRefresh();
                    }

                    @Override
                    public void OnCompleted() {
                        view.finishRefresh();
                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }
}
