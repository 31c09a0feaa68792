/*
 * Stand-in for the JPush SDK's common service (cn.jpush.android.service.JCommonService), written
 * from this app's use: the app only subclasses it (JPushService). It does no work here.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
