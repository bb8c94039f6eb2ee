/*
 * One callback through which the implementing view receives a NarrativeBean.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.NarrativeBean;

public interface MyShareView extends BaseView {
    void getNarrative(NarrativeBean data);
}
