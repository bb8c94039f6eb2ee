// Stand-in for JPush's Android SDK (cn.jpush.android.service.JCommonService): the service an app
// extends so the push SDK can run in its process. There is no push connection here, so the
// service only starts and stops.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
