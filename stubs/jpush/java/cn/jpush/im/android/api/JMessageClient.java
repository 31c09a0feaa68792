/*
 * Stand-in for the JPush IM SDK (cn.jpush.im.android.api.JMessageClient), written from this
 * app's calls. There is no IM service here: init only records its arguments.
 */
package cn.jpush.im.android.api;

import android.content.Context;

public class JMessageClient {

    private static Context sContext;
    private static boolean sMsgRoaming;
    private static boolean sDebugMode;

    public static void init(Context context, boolean msgRoaming) {
        sContext = context.getApplicationContext();
        sMsgRoaming = msgRoaming;
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }
}
