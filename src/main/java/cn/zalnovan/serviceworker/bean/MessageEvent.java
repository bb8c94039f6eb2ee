package cn.zalnovan.serviceworker.bean;

/**
 * @Description: Eventbus发送地址
 */

public class MessageEvent {

    /**
     * Both codes are strings, so compare them with equals, not ==.
     */
    public String code;         //1改地址 2添加地址
    public String code1;        //1为省市区 2为详细地址
}
