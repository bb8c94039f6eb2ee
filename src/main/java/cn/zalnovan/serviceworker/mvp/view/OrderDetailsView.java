/*
 * Order detail callbacks: success signals for hang-up, receiving and deletion, an error for
 * receiving, and two data callbacks for serve and maintain details.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.OrderDetailServeBean;
import cn.zalnovan.serviceworker.bean.OrderMaintainServeBean;

public interface OrderDetailsView extends BaseView{

    void successSubmitHangUp();
    void errorOrderReceiving();

    void successOrderReceiving();

    void successDeleteOrder();
    void getOrderDetailServe(OrderDetailServeBean data);
    void getOrderMaintainServe(OrderMaintainServeBean data);

}
