/*
 * Settings callbacks: success for a category update, delivery of the user info, and a data-free
 * getWeChatOauth callback.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.UserInfoBean;

public interface SettingView extends BaseView {
    void succUpdateCateId();

    void getUserInfo(UserInfoBean data);

    void getWeChatOauth();
}
