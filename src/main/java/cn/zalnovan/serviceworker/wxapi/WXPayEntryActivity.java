package cn.zalnovan.serviceworker.wxapi;

import android.app.Activity;
import android.widget.Toast;

import cn.zalnovan.serviceworker.ui.DepositActivity;
import cn.zalnovan.serviceworker.utils.AppManager;
import cn.zalnovan.serviceworker.utils.SPUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat's answer to WeChatUtil.weChatPay. SPUtils "pay" tells what was paid (1: the deposit, set
 * by DepositActivity) and is reset here; a paid deposit closes the deposit screen as the Alipay
 * branch does.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int pay = (int) SPUtils.getParam(this, "pay", 0);
            SPUtils.setParam(this, "pay", 0);
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (pay == 1) {
                    Toast.makeText(this, "缴纳成功", Toast.LENGTH_SHORT).show();
                    Activity top = AppManager.getInstance().getTopActivity();
                    if (top instanceof DepositActivity) {
                        AppManager.getInstance().finishActivity(top);
                    }
                }
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "已取消支付", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
