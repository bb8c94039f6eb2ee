/*
 * Fetches area data for a given area id and hands it to the attached CitySelectView as a
 * GetAllAreaBean. The request runs on the IO scheduler and the result arrives on the main thread.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.bean.GetAllAreaBean;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.CitySelectView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CitySelectPresenter extends BasePresenter<CitySelectView> {

    public void getAllArea(Context context, String areaId) {
        // areaId is passed to the API unchanged, and the Context only configures BaseObserver,
        // which is built here with false.
        RetrofitManager.getSingleton().Apiservice().getAllArea(areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void OnCompleted() {

                    }

                    // The Gson from MGson turns the raw JSON string from BaseObserver into a
                    // GetAllAreaBean, which is then passed to the view as one object.
                    @Override
                    public void OnSuccess(String response) {
                        GetAllAreaBean bean = MGson.newGson().fromJson(response,GetAllAreaBean.class);
                        view.getGetAllArea(bean);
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
