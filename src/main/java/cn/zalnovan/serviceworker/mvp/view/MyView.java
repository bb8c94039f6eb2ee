/*
 * Delivers a NarrativeBean and the user info, reports a failure to load the user info, and signals
 * a successful deposit refund.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.NarrativeBean;
import cn.zalnovan.serviceworker.bean.UserInfoBean;

public interface MyView extends BaseView{
    void getNarrative(NarrativeBean data);

    void getUserInfo(UserInfoBean data);

    void failUserInfo();

    void succDepositRefund();
}
