/*
 * Notice list callbacks: noticeList delivers the data, and finishRefresh is a separate call that
 * carries nothing.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.mvp.presenter.NoticeListBean;

public interface NoticeListView extends BaseView{

    void finishRefresh();
    void noticeList(NoticeListBean data);

}
