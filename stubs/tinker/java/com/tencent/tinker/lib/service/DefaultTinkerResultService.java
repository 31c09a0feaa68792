// Plain stand-in for the Tinker hot-fix engine (see entry/ApplicationLike): only the type that
// Bugly's tinker classes name, so they load; it patches nothing.
package com.tencent.tinker.lib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DefaultTinkerResultService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
