/*
 * Data-free callbacks for the outcome of sending a code and for successful updates of the login
 * and payment passwords.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;

public interface UpdatePwdView extends BaseView {
    void sendCodeSucc();
    void sendCodeFail();
    void updateLoginPwdSucc();
    void updatePayPwdSucc();
}
