package cn.zalnovan.serviceworker.bean;

/**
 * @Description: 地址详情
 */

public class AddressDetailBean {
}
