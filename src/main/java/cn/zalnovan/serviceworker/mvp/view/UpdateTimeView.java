/*
 * A single no-argument callback signalling that a time update succeeded.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;

public interface UpdateTimeView extends BaseView {

    void succUpdateTime();
}
