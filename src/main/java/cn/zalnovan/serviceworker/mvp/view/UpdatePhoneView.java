/*
 * Data-free callbacks for a code sending success or failure and for a successful phone update.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;

public interface UpdatePhoneView extends BaseView {
    void sendCodeSucc();
    void sendCodeFail();
    void updateSucc();
}
