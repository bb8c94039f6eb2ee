package cn.zalnovan.serviceworker.bean;

/**
 * @Description: 地址列表
 */

public class AddressListBean {
}
