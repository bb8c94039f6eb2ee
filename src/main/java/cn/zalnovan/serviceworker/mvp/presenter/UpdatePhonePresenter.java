/*
 * Changes the bound phone number and requests verification codes for the UpdatePhoneView. The
 * Context passed to the constructor is stored and used for both observers, which are built with
 * true. getCode reports both failure paths to sendCodeFail, while updatePhone reports only
 * success, through updateSucc. Both requests are subscribed on the io scheduler and observed on
 * the Android main thread.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.UpdatePhoneView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView> {

    private Context context;
    public UpdatePhonePresenter(Context context){
        this.context=context;
    }

    /**
     * phone and code go to updatePhone unchanged. Nothing here ties code to an earlier getCode
     * call, so the caller must get the order of calls right.
     */
    public void updatePhone(String phone,String code){


        RetrofitManager.getSingleton().Apiservice().updatePhone(phone,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {

                    @Override
                    public void OnSuccess(String result) {

                        view.updateSucc();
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
    public void getCode(String phone){


        // Calls the sendCode endpoint, the same one UpdatePwdPresenter.getCode uses, and ignores
        // the response string.
        RetrofitManager.getSingleton().Apiservice().sendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {

                    @Override
                    public void OnSuccess(String result) {

                        view.sendCodeSucc();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        view.sendCodeFail();
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void onFail(int code) {
                        view.sendCodeFail();
                    }
                });
    }
}
