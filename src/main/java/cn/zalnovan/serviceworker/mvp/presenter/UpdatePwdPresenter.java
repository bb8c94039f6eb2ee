/*
 * Changes the pay, login and withdrawal passwords and requests verification codes for the
 * UpdatePwdView. Each method sends its arguments to the matching Apiservice call through the
 * RetrofitManager singleton, subscribed on the io scheduler and observed on the Android main
 * thread. Each builds its BaseObserver from the per-call Context and true. The three update
 * methods report only success, because their error, fail and completion overrides are empty.
 * getCode is the one method that reports failures, calling sendCodeFail from both onError and
 * onFail.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.UpdatePwdView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdView> {
    /**
     * password and password_two are both sent. No comparison between them is made here.
     */
    public void updatePayPwd(Context context,String password,String password_two,String phone,String code){
        // The arguments keep their order: password, password_two, phone, code. The response string
        // is ignored, and updatePayPwdSucc takes no arguments.
        RetrofitManager.getSingleton().Apiservice().updatePayPwd(password,password_two,phone,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {

                    @Override
                    public void OnSuccess(String result) {

                        view.updatePayPwdSucc();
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
     * Sends the same four arguments, in the same order as updatePayPwd, to updateLoginPwd; success
     * calls updateLoginPwdSucc.
     */
    public void updateLoginPwd(Context context,String password,String password_two,String phone,String code){
        RetrofitManager.getSingleton().Apiservice().updateLoginPwd(password,password_two,phone,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {

                    @Override
                    public void OnSuccess(String result) {

                        view.updateLoginPwdSucc();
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
     * Sends both password and password_two. Success calls updateLoginPwdSucc, the same callback
     * updateLoginPwd uses.
     */
    public void updateWithdrawPwd(Context context,String type,String password,String password_two,String phone,String code){
        // type comes first, ahead of the four values the other two update methods send, and is
        // sent as the given String.
        RetrofitManager.getSingleton().Apiservice().updateWithdrawPwd(type,password,password_two,phone,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,true) {

                    @Override
                    public void OnSuccess(String result) {

                        view.updateLoginPwdSucc();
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
     * The response string is dropped, so no code value is passed back; the caller must supply code
     * to the update methods itself.
     */
    public void getCode(Context context,String phone){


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
