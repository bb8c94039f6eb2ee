/*
 * Paired outcome callbacks, success and error, for submitting a complaint; neither carries data.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;

public interface FeedBackView extends BaseView {
    void submitComplainSucc();

    void errComplain();
}
