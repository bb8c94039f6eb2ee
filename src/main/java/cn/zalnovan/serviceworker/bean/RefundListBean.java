/*
 * Reuses OrderListBean.OrderListData, so this has exactly the same shape as an order list.
 */
package cn.zalnovan.serviceworker.bean;

/**
 * @Description: 退款中，退款完成
 */

public class RefundListBean {


    public OrderListBean.OrderListData data;

}
