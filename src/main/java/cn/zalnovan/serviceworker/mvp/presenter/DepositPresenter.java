/*
 * Requests a deposit payment for the chosen pay type and passes the parsed reply to the
 * DepositView. The same pay_type that went into the request also decides, on success, which bean
 * the reply is read into and which view method receives it.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.PayDepositBean;
import cn.zalnovan.serviceworker.bean.WeChatPayInfo;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.DepositView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DepositPresenter extends BasePresenter<DepositView> {

    public void payDeposit(Context context,String pay_type) {
        RetrofitManager.getSingleton().Apiservice().payDeposit(pay_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnCompleted() {

                    }

                    // Only the exact string "1" selects WeChatPayInfo and getWeChatPay, and any
                    // other value, such as "2", goes to PayDepositBean and getZFBPay. pay_type
                    // must be non-null, or equals throws here when the reply arrives.
                    @Override
                    public void OnSuccess(String response) {
                        if (pay_type.equals("1")){
                            WeChatPayInfo bean = MGson.newGson().fromJson(response, WeChatPayInfo.class);
                            view.getWeChatPay(bean);
                        }else {
                            PayDepositBean bean = MGson.newGson().fromJson(response, PayDepositBean.class);
                            view.getZFBPay(bean);
                        }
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
