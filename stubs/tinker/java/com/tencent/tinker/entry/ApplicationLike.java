// Plain stand-in for the Tinker hot-fix engine, which Bugly's upgrade SDK loads from
// Beta.installTinker() and no reachable registry serves. Written from what Bugly's classes
// reference; it patches nothing: an app that is not started by the engine has no ApplicationLike.
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Intent;

public abstract class ApplicationLike {

    private final Application application;

    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
            long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
