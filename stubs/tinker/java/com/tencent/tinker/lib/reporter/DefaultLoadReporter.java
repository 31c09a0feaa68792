// Plain stand-in for the Tinker hot-fix engine (see entry/ApplicationLike): only the type that
// Bugly's tinker classes name, so they load; it patches nothing.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

public class DefaultLoadReporter implements LoadReporter {

    protected final Context context;

    public DefaultLoadReporter(Context context) {
        this.context = context;
    }
}
