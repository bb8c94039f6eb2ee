/*
 * The whole payload is one string in data.
 */
package cn.zalnovan.serviceworker.bean;

/**
 * @Description: 联系客服
 */

public class ServiceBean {

    public String data;
}
