/*
 * Stand-in for the vivo push SDK receiver (com.vivo.push.sdk.OpenClientPushMessageReceiver),
 * written from this app's use: the app subclasses it (MyPushMsgReceiver). Nothing delivers vivo
 * push messages here, so received broadcasts are ignored.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage message);

    public abstract void onReceiveRegId(Context context, String regId);
}
