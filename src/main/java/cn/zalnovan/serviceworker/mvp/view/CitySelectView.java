/*
 * One callback that hands the implementing view all area data as a GetAllAreaBean.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.GetAllAreaBean;

public interface CitySelectView extends BaseView {
    void getGetAllArea(GetAllAreaBean data);
}
