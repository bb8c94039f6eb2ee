// Stand-in for Umeng's common SDK (com.umeng.commonsdk.UMConfigure): analytics set-up. It sends
// nothing; it records the set-up in SharedPreferences ("umeng_stand_in") so it can be checked.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType,
            String pushSecret) {
        context.getApplicationContext().getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("initialised", true)
                .putString("app_key", appKey)
                .putString("channel", channel)
                .putInt("device_type", deviceType)
                .putLong("init_time", System.currentTimeMillis())
                .apply();
        if (logEnabled) {
            Log.i(TAG, "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
