/*
 * Coupon list callbacks: couponList delivers a CouponBean, and finishRefresh is a separate call
 * that carries no data.
 */
package cn.zalnovan.serviceworker.mvp.view;

import cn.zalnovan.serviceworker.base.BaseView;
import cn.zalnovan.serviceworker.bean.CouponBean;

public interface MyCouponView extends BaseView{
    void finishRefresh();
    void couponList(CouponBean data);
}
