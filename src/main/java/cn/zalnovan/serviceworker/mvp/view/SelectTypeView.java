/*
 * One callback that delivers all categories to the implementing view as a GetCateAllBean.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.GetCateAllBean;

public interface SelectTypeView extends BaseView{

    void getGetCateAll(GetCateAllBean data);
}
