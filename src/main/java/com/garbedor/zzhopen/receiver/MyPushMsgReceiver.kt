/*
 * Receives vivo push callbacks for notification clicks and registration ids. Both are overridden
 * with empty bodies, so neither event does anything here.
 */
package com.garbedor.zzhopen.receiver

import android.content.Context
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

/**
 * vivo推送
 */
class MyPushMsgReceiver : OpenClientPushMessageReceiver() {


    override fun onNotificationMessageClicked(
            context: Context?,
            message: UPSNotificationMessage?
    ) {
    }

    override fun onReceiveRegId(
            context: Context?,
            regId: String?
    ) {
    }

}
