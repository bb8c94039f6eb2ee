/*
 * Withdrawal callbacks: success or error signals for a submission, a NarrativeBean, the user info
 * bean, and a data-free getWeChatOauth callback.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.NarrativeBean;
import cn.zalnovan.serviceworker.bean.UserInfoBean;

public interface WithDrawalView extends BaseView{

    void errorSubmitWithdrawal();
    void successSubmitWithdrawal();
    void getNarrative(NarrativeBean data);

    void getUserInfo(UserInfoBean data);

    void getWeChatOauth();
}
