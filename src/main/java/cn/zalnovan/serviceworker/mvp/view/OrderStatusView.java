/*
 * Order list callbacks: the list data or a list error, plus success signals for hang-up and
 * deletion.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.OrderListBean;

public interface OrderStatusView extends BaseView{
    void errOrderList();

    void successSubmitHangUp();
    void getOrderList(OrderListBean data);

    void successDeleteOrder();
}
