/*
 * Plain stand-in for the EZVIZ open SDK 4.x (com.videogo), a native camera-cloud SDK that no
 * reachable registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.videogo.util;

import android.os.Environment;
import android.os.StatFs;

/** State and free space of the external storage. */
public class SDCardUtil {
    private SDCardUtil() {
    }

    public static boolean isSDCardUseable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Free bytes, or 0 when it cannot be read. */
    public static long getSDCardRemainSize() {
        try {
            StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return fs.getAvailableBytes();
        } catch (RuntimeException e) {
            return 0L;
        }
    }
}
