/*
 * Receiving an order and refusing one each report success or error without data. The hall order
 * list and the refusal reasons arrive as beans.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.HallOrderListBean;
import cn.zalnovan.serviceworker.bean.RefuseReasonBean;

public interface SystemOrderView extends BaseView {
    void errorOrderRefuseReceiving();

    void successOrderRefuseReceiving();

    void errorOrderReceiving();

    void successOrderReceiving();

    void getHallOrderList(HallOrderListBean data);

    void getRefuseReason(RefuseReasonBean data);
}
