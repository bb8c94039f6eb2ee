/*
 * Keeps the Context passed to its constructor and declares list, delete and set-default address
 * calls for a ManageAddressView attached through BasePresenter. The delete and set-default calls
 * each take an address id.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.mvp.view.ManageAddressView;

public class ManageAddressPresenter extends BasePresenter<ManageAddressView> {
    private Context context;

    public ManageAddressPresenter(Context context) {
        this.context = context;
    }

    public void getAddressList() {
    }

    public void deleteAddress(String id) {
    }

    public void setDefault(String id) {
    }
}
