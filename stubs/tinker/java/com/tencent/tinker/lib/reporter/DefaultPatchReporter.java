// Plain stand-in for the Tinker hot-fix engine (see entry/ApplicationLike): only the type that
// Bugly's tinker classes name, so they load; it patches nothing.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

public class DefaultPatchReporter implements PatchReporter {

    protected final Context context;

    public DefaultPatchReporter(Context context) {
        this.context = context;
    }
}
