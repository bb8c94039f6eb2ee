/*
 * Two deposit payment callbacks, one per payment channel, each receiving that channel's payment
 * data bean.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.PayDepositBean;
import cn.zalnovan.serviceworker.bean.WeChatPayInfo;

public interface DepositView extends BaseView {

    void getZFBPay(PayDepositBean data);

    void getWeChatPay(WeChatPayInfo data);
}
