/*
 * One callback that delivers the invite list to the implementing view as a ShareRecordBean.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.ShareRecordBean;

public interface ShareRecordView extends BaseView {
    void getInviteList(ShareRecordBean data);
}
