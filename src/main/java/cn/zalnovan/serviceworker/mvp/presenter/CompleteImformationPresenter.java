package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.mvp.retrofit.BaseObserver;
import cn.zalnovan.serviceworker.mvp.retrofit.RetrofitManager;
import cn.zalnovan.serviceworker.mvp.view.CompleteImformationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CompleteImformationPresenter extends BasePresenter<CompleteImformationView> {

    /**
     * Submits the worker profile for audit. The 15 strings go to the API in the order it takes
     * them; a null one (an optional photo not uploaded) is left out of the request.
     */
    public void completeWorkerInfo(Context context, String name, String id_card, String bank_card_num, String open_bank, String province, String city, String districts, String address, String county, String service_cate_id, String headimg, String positive_card, String back_card, String health_certificate, String major_certificate) {
        RetrofitManager.getSingleton().Apiservice().completeWorkerInfo(name, id_card, bank_card_num, open_bank, province, city, districts, address, county, service_cate_id, headimg, positive_card, back_card, health_certificate, major_certificate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, true) {
                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnSuccess(String response) {
                        // The body is not parsed; the view only learns that the profile was taken.
                        view.successCompleteWorkerInfo();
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
