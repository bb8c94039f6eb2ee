/*
 * Issues three network calls for the settings screen through the shared RetrofitManager
 * singleton's Apiservice. Each is subscribed on the io scheduler and observed on the Android main
 * thread, so the SettingView callbacks run on the UI thread. weChatOauth and updateCateId only
 * signal success to the view, while memberInfo first parses the response string into a
 * UserInfoBean. Each call builds its own anonymous BaseObserver, and in all three the onError,
 * OnCompleted and onFail overrides are empty, so only the success path reaches the view. The
 * methods share no state beyond the inherited view, and none needs another to be called first.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.UserInfoBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.SettingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingPresenter extends BasePresenter<SettingView> {
    /**
     * Sends the code string to the weChatOauth endpoint as given. Nothing from the response is
     * passed on, since getWeChatOauth takes no arguments.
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
    /**
     * Sends id unchanged and ignores the result string; only succUpdateCateId is signalled.
     */
    public void updateCateId(Context context,String id){


        RetrofitManager.getSingleton().Apiservice().updateCateId(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {

                    @Override
                    public void OnSuccess(String result) {

                        view.succUpdateCateId();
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

        // This observer is built with true as its second argument, while the other two in this
        // class pass false.
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {

                    @Override
                    public void OnSuccess(String result) {
                        // The raw response string is mapped to UserInfoBean, and only the parsed
                        // object reaches getUserInfo.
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
}
