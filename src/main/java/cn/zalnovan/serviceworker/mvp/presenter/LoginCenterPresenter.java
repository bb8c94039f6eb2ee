/*
 * Exchanges an access token for a login result and gives it to the LoginCenterView. The token goes
 * to the API unchanged on the IO scheduler, and on the main thread the JSON reply is read into a
 * DataStringBean, the same type LoginPresenter uses for its logins.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.DataStringBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.LoginCenterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginCenterPresenter extends BasePresenter<LoginCenterView> {

    /**
     * The Context reaches only BaseObserver, which is built here with false, and failures are not
     * passed on to the view.
     */
    public void oneKeyLogin(Context context, String accessToken) {
        RetrofitManager.getSingleton().Apiservice().oneKeyLogin(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnCompleted() {

                    }

                    // oneKeyLoginSucc receives the parsed bean as one object.
                    @Override
                    public void OnSuccess(String response) {
                        DataStringBean bean = MGson.newGson().fromJson(response,DataStringBean.class);
                        view.oneKeyLoginSucc(bean);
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
