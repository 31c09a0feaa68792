// Plain stand-in for the Tinker hot-fix engine's log (see entry/ApplicationLike): messages go to
// the logger Bugly installs, or to Logcat before it has.
package com.tencent.tinker.lib.util;

import android.util.Log;

/**
 * The library's TinkerLog also has static v and printErrStackTrace methods; this stub has neither,
 * so only e, w, i and d can be called statically.
 */
public final class TinkerLog {

    /** The logger that Bugly's TinkerLogger implements. */
    public interface TinkerLogImp {
        void v(String tag, String format, Object... args);

        void i(String tag, String format, Object... args);

        void w(String tag, String format, Object... args);

        void d(String tag, String format, Object... args);

        void e(String tag, String format, Object... args);

        void printErrStackTrace(String tag, Throwable throwable, String format, Object... args);
    }

    private static TinkerLogImp imp;

    private TinkerLog() {
    }

    public static void setTinkerLogImp(TinkerLogImp logImp) {
        imp = logImp;
    }

    public static void e(String tag, String format, Object... args) {
        if (imp != null) imp.e(tag, format, args);
        else Log.e(tag, String.format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        if (imp != null) imp.w(tag, format, args);
        else Log.w(tag, String.format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        if (imp != null) imp.i(tag, format, args);
        else Log.i(tag, String.format(format, args));
    }

    public static void d(String tag, String format, Object... args) {
        if (imp != null) imp.d(tag, format, args);
        else Log.d(tag, String.format(format, args));
    }
}
