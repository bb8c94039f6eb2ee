/*
 * The whole payload is one string in data.
 */
package cn.zalnovan.serviceworker.bean;

/**
 * @Description: 获取验证码
 */

public class GetCodeBean {

    public String data;
}
