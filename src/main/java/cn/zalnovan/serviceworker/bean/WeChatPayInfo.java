package cn.zalnovan.serviceworker.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 微信支付参数
 */

public class WeChatPayInfo {

    public WeChatPayData data;

    public class WeChatPayData {
        public WeChatPayConfig config;
    }

    /**
     * The fields of WeChat's pay request, as the server signed them.
     */
    public class WeChatPayConfig {
        public String appid;
        public String partnerid;
        public String prepayid;
        @SerializedName("package")
        public String packageValue;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
