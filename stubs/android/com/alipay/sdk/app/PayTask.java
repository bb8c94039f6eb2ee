// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): billing is an outside service, so
// every payment comes back unpaid, as if the user cancelled it.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the real call (run it off the main thread); answers resultStatus 6001. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Log.i("PayTask", "payment not made for " + activity.getClass().getSimpleName() + ": "
                + orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
