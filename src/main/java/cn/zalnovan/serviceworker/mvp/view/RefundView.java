/*
 * Refund screen callbacks: a RefundListBean for the list and a success signal for deletion.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.RefundListBean;

public interface RefundView extends BaseView{
    void successDeleteOrder();
    void getRefundList(RefundListBean data);

}
