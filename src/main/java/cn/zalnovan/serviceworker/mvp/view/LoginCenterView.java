/*
 * A single callback for one-key login success, which receives the result wrapped in a
 * DataStringBean.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.DataStringBean;

public interface LoginCenterView extends BaseView {
    void oneKeyLoginSucc(DataStringBean dataStringBean);

}
