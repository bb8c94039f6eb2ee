/*
 * Loading the list either succeeds with an AddressListBean or fails, while delete and set-default
 * report success only.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.AddressListBean;

public interface ManageAddressView extends BaseView {

    void getAddressListSucc(AddressListBean data);

    void getAddressListFail();

    void deleteSucc();

    void setDefaultSucc();
}
