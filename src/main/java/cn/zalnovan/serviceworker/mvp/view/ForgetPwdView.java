/*
 * Callbacks for the outcome of sending a code and for a finished password reset; none carry data.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;

public interface ForgetPwdView extends BaseView {
    void sendCodeSucc();
    void sendCodeFail();

    void forgetPwdSucc();
}
