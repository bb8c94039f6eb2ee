/*
 * Work session callbacks: success signals for starting and ending work, an error for starting, and
 * the completion confirmation data.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.ConfirmCompletedBean;

public interface StartWorkView extends BaseView {
    void successStartWork();

    void successEndWork();

    void errStartWork();
    void getConfirmCompleted(ConfirmCompletedBean data);
}
