// Plain stand-in for the Tinker hot-fix engine (see entry/ApplicationLike): only the type that
// Bugly's tinker classes name, so they load; it patches nothing.
package com.tencent.tinker.lib.reporter;

public interface PatchReporter {
}
