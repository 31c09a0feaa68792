// Plain stand-in for the Tinker hot-fix engine (see entry/ApplicationLike): only the type that
// Bugly's tinker classes name, so they load; it patches nothing.
package com.tencent.tinker.lib.listener;

import android.content.Context;

public class DefaultPatchListener implements PatchListener {

    protected final Context context;

    public DefaultPatchListener(Context context) {
        this.context = context;
    }
}
