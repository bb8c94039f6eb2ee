/*
 * Loads and edits the member's profile for a MyInfoView, and uses the Context kept from
 * construction for both requests. memberInfo parses the reply into a UserInfoBean for getUserInfo,
 * while editInfo sends new profile values and reports success. Each request runs on the IO
 * scheduler and calls the view on the main thread.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.UserInfoBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.MyInfoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyInfoPresenter extends BasePresenter<MyInfoView> {
    /**
     * Set once by the constructor and read by both requests when each builds its BaseObserver, so
     * it stays referenced as long as this presenter lives.
     */
    private Context context;

    public MyInfoPresenter(Context context) {
        this.context = context;
    }

    /**
     * Unlike MyPresenter and HomePresenter, this memberInfo builds BaseObserver with false, and
     * only success reaches the view.
     */
    public void memberInfo() {
        RetrofitManager.getSingleton().Apiservice().memberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnCompleted() {

                    }

                    // MGson's Gson reads the JSON reply into a UserInfoBean before the view sees
                    // it.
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

    /**
     * Sends avatar, name and description in that order. The response body is not parsed, and only
     * success is reported, through editInfoSucc.
     */
    public void editInfo(String headimg, String name, String elucidation) {
        // Uses the stored Context with true, the opposite flag to memberInfo above.
        RetrofitManager.getSingleton().Apiservice().editInfo(headimg,name,elucidation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnSuccess(String response) {
                        view.editInfoSucc();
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
