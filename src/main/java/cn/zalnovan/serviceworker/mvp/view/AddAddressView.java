/*
 * Callbacks for adding, editing and loading one address; only the detail callback carries data
 * back.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.AddressDetailBean;

public interface AddAddressView extends BaseView {

    void addAddressSucc();

    void editAddressSucc();

    void detailAddressSucc(AddressDetailBean data);



}
