// Stand-in for the carrier's one-key login SDK, which can't be had here: it hands over an access
// token for this device's own phone number (the SIM's line number), in the form "onekey:<phone>",
// which the server replacement maps to a worker.
package com.carrier.onekeylogin;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class OneKeyLogin {

    public interface TokenListener {
        void onToken(String accessToken);

        void onFailed(String msg);
    }

    public static void getToken(Context context, TokenListener listener) {
        String phone = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            phone = manager.getLine1Number();
        } catch (SecurityException e) {
            phone = null;
        }
        if (TextUtils.isEmpty(phone)) {
            listener.onFailed("未检测到本机号码");
        } else {
            listener.onToken("onekey:" + phone);
        }
    }
}
