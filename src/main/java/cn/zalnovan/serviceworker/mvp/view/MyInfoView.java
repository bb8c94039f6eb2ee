/*
 * Callbacks that confirm a profile edit and deliver the current user info bean.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.UserInfoBean;

public interface MyInfoView extends BaseView{

    void editInfoSucc();
    void getUserInfo(UserInfoBean data);
}
