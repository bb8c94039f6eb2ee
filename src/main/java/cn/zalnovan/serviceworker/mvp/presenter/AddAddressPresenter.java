/*
 * Keeps the Context given to its constructor and declares the detail, add and edit address calls
 * that an AddAddressView, attached through BasePresenter, can drive.
 */
package cn.zalnovan.serviceworker.mvp.presenter;

import android.content.Context;

import cn.zalnovan.serviceworker.base.BasePresenter;
import cn.zalnovan.serviceworker.mvp.view.AddAddressView;

public class AddAddressPresenter extends BasePresenter<AddAddressView> {
    private Context context;

    public AddAddressPresenter(Context context) {
        this.context = context;
    }

    public void detailAddress(String id) {
    }

    public void addAddress(String name, String phone, String province, String city, String district, String address, String favouriteCard) {
    }

    /**
     * Takes the same seven fields as addAddress, in the same order, after a leading address id.
     */
    public void editAddress(String id, String name, String phone, String province, String city, String
            district, String address, String favouriteCard) {
    }
}
