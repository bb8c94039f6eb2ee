package cn.zalnovan.serviceworker.bean;

/**
 * @Description: 登录、协议等只返回一个字符串
 */
public class DataStringBean {
    /**
     * The whole payload is a single string (the login token, or the HTML of a text).
     */
    public String data;

    public String getData() {
        return data;
    }
}
