package cn.zalnovan.serviceworker.bean;

/**
 * @Description: 优惠券列表
 */

public class CouponBean {
}
