/*
 * Callbacks that confirm the payment password was set and that deliver the user info bean.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.UserInfoBean;

public interface SetPayPwdView extends BaseView{

    void setPayPwdSucc();
    void getUserInfo(UserInfoBean data);
}
