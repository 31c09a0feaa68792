/*
 * Plain stand-in for the EZVIZ open SDK 4.x (com.videogo), a native camera-cloud SDK that no
 * reachable registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.videogo.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Adds a saved picture or video to the phone's media library. */
public class MediaScanner {
    private final Context mContext;

    public MediaScanner(Context context) {
        mContext = context.getApplicationContext();
    }

    /** type: "jpg" or "mp4". */
    public void scanFile(String path, String type) {
        String mime = "mp4".equals(type) ? "video/mp4" : "image/jpeg";
        MediaScannerConnection.scanFile(mContext, new String[]{path}, new String[]{mime}, null);
    }
}
