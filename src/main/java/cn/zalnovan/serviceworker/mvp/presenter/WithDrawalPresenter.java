/*
 * Backs the withdrawal screen with four requests: submitting a withdrawal, WeChat authorization,
 * loading member info and the narrative call, whose response is parsed as NarrativeBean. Each
 * method makes one Apiservice request through the RetrofitManager singleton, subscribed on the io
 * scheduler and observed on the Android main thread. Each reports to WithDrawalView through its
 * own BaseObserver. Only submitWithdrawal reports a failure, and only from onFail; its onError is
 * empty, as are all failure and completion overrides in the other three methods. weChatOauth and
 * memberInfo make the same requests and view calls as in SettingPresenter.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.NarrativeBean;
import cn.zalnovan.serviceworker.bean.UserInfoBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.WithDrawalView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithDrawalPresenter extends BasePresenter<WithDrawalView> {
    /**
     * All eight values go to submitWithdrawal in the order received. amount is a String and type
     * an int, and neither is parsed or range-checked here, so an empty amount is sent as is.
     */
    public void submitWithdrawal(Context context,int type,String user_name,String amount,String wechat,String alipay,String bank_card,String open_bank,String withdraw_password) {
        RetrofitManager.getSingleton().Apiservice().submitWithdrawal(type, user_name, amount, wechat, alipay, bank_card, open_bank, withdraw_password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, false) {

                    @Override
                    public void OnSuccess(String result) {

                        view.successSubmitWithdrawal();
                    }

                    // Only onFail calls errorSubmitWithdrawal; an exception delivered to onError
                    // below produces no view callback.
                    @Override
                    public void onFail(int code) {
                        view.errorSubmitWithdrawal();

                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                });
    }

    /**
     * Same request and success callback as SettingPresenter.weChatOauth, with the observer built
     * with false.
     */
    public void weChatOauth(Context context,String code){


        RetrofitManager.getSingleton().Apiservice().weChatOauth(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {

                    @Override
                    public void OnSuccess(String result) {

                        view.getWeChatOauth();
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

    public void memberInfo(Context context){

        // This observer is built with true, while the other three observers in this class pass
        // false.
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {

                    @Override
                    public void OnSuccess(String result) {
                        UserInfoBean bean = MGson.newGson().fromJson(result,UserInfoBean.class);
                        view.getUserInfo(bean);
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

    /**
     * Sends no request arguments. The response string is parsed into NarrativeBean and passed to
     * getNarrative.
     */
    public void narrative(Context context){


        RetrofitManager.getSingleton().Apiservice().narrative()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {

                    @Override
                    public void OnSuccess(String result) {
                        NarrativeBean bean = MGson.newGson().fromJson(result,NarrativeBean.class);
                        view.getNarrative(bean);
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
