/*
 * Order receiving has success and error callbacks, and the hall order list has a data callback and
 * an error callback. Notices arrive as a NoticeListBean taken from the presenter package.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.HallOrderListBean;
import cn.zalnovan.serviceworker.mvp.presenter.NoticeListBean;

public interface NewTaskView extends BaseView {
    void errorOrderReceiving();

    void successOrderReceiving();

    void getHallOrderList(HallOrderListBean data);

    void getNoticeList(NoticeListBean data);

    void errHallOrderList();
}
