// Stand-in for JPush's Android SDK (cn.jpush.android.api.JPushInterface): keeps this device's push
// alias in SharedPreferences ("jpush_stand_in", key "alias") and answers alias calls on the main
// thread.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    static final String PREFS = "jpush_stand_in";
    static final String KEY_ALIAS = "alias";

    private JPushInterface() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Sets the alias the push service addresses this device by. A null alias leaves it as it is,
     * an empty one clears it. The callback gets code 0 and the alias on the main thread.
     */
    public static void setAlias(Context context, final String alias,
            final TagAliasCallback callback) {
        SharedPreferences prefs = prefs(context);
        if (alias != null) {
            if (alias.isEmpty()) {
                prefs.edit().remove(KEY_ALIAS).apply();
            } else {
                prefs.edit().putString(KEY_ALIAS, alias).apply();
            }
        }
        final String current = prefs.getString(KEY_ALIAS, null);
        Log.i(TAG, "alias set: " + current);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, current, Collections.<String>emptySet());
                }
            });
        }
    }

    /** Removes the alias; sequence only tags the request. */
    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        Log.i(TAG, "alias deleted, sequence " + sequence);
    }
}
