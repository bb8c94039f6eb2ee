/*
 * Registration callbacks: sending a code succeeds with a GetCodeBean or fails, and registration
 * success has its own signal.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.GetCodeBean;

public interface RegisterView extends BaseView{

    void sendCodeSucc(GetCodeBean getCodeBean);
    void sendCodeFail();

    void registerSucc();
}
