/*
 * Sending a code either succeeds with a GetCodeBean or fails with no data, and login success
 * yields a DataStringBean. getService receives a plain string rather than a bean.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.DataStringBean;
import cn.zalnovan.serviceworker.bean.GetCodeBean;

public interface LoginView extends BaseView {
    void sendCodeSucc(GetCodeBean getCodeBean);

    void sendCodeFail();

    void loginSucc(DataStringBean dataStringBean);
    void getService(String data);
}
