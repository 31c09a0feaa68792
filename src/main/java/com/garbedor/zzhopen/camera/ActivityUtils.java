package com.garbedor.zzhopen.camera;

import android.app.Activity;
import android.content.Intent;

/**
 * What the EZVIZ screens do when the camera-cloud session ends (errors 120004 / 400902): the user
 * logs in to the app again, which fetches a new camera token.
 */
public class ActivityUtils {

    /** Name of the app's login screen, opened by name so that the camera screens build on their own. */
    private static final String LOGIN_ACTIVITY = "com.garbedor.zzhopen.login.activity.LoginActivity";

    public static void goToLoginAgain(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, LOGIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void handleSessionException(Activity activity) {
        goToLoginAgain(activity);
    }
}
