package cn.zalnovan.serviceworker.utils;

import android.content.Context;
import android.widget.Toast;

import cn.zalnovan.serviceworker.bean.WeChatPayInfo;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat through its open SDK: authorisation (to bind the WeChat account that withdrawals go to)
 * and payment. WeChat answers in wxapi.WXEntryActivity and wxapi.WXPayEntryActivity.
 */
public class WeChatUtil {
    /**
     * The app's id on the WeChat open platform.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static IWXAPI api;

    /**
     * The one IWXAPI of the app, registered with WeChat on first use.
     */
    public static IWXAPI getApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
            api.registerApp(APP_ID);
        }
        return api;
    }

    /**
     * 微信授权登录: asks WeChat for an authorisation code, which WXEntryActivity keeps in
     * Conacts.code for the screen that asked.
     */
    public static void wxLogin(Context context) {
        IWXAPI api = getApi(context);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "bind_wx";
        api.sendReq(req);
    }

    /**
     * 微信支付 with the pay request the server signed; WXPayEntryActivity gets the answer.
     */
    public static void weChatPay(Context context, WeChatPayInfo.WeChatPayConfig config) {
        IWXAPI api = getApi(context);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = config.appid;
        req.partnerId = config.partnerid;
        req.prepayId = config.prepayid;
        req.packageValue = config.packageValue;
        req.nonceStr = config.noncestr;
        req.timeStamp = config.timestamp;
        req.sign = config.sign;
        api.sendReq(req);
    }
}
