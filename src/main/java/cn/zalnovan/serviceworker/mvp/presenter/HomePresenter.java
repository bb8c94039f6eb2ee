/*
 * Makes two server calls for a HomeView: updateReceiveSwitch sends a new receive-switch status,
 * and memberInfo loads the member's profile. Each runs on the IO scheduler, has its JSON reply
 * parsed with MGson's Gson on the main thread, and hands the typed bean to the view. Both build
 * BaseObserver with true, and only success reaches the view.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.HomeBean;
import cn.zalnovan.serviceworker.bean.UserInfoBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.HomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeView> {

    public void updateReceiveSwitch(Context context,String status){
        // status is forwarded as given, and this class puts no range on it.
        RetrofitManager.getSingleton().Apiservice().updateReceiveSwitch(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnCompleted() {

                    }

                    // The reply to the status update is read as a HomeBean and delivered through
                    // getDataSucc.
                    @Override
                    public void OnSuccess(String response) {
                        HomeBean bean = MGson.newGson().fromJson(response,HomeBean.class);
                        view.getDataSucc(bean);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
    }

    /**
     * Takes no argument beyond the Context, so the request carries nothing from this class.
     */
    public void memberInfo(Context context) {
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {
                    @Override
                    public void OnCompleted() {

                    }

                    // The profile reply becomes a UserInfoBean, the same type that MyPresenter and
                    // MyInfoPresenter parse memberInfo into.
                    @Override
                    public void OnSuccess(String response) {
                        UserInfoBean bean = MGson.newGson().fromJson(response,UserInfoBean.class);
                        view.getUserInfo(bean);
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
