package com.garbedor.zzhopen.push

import android.content.Context

import com.garbedor.zzhopen.base.BasePushSet
import com.garbedor.zzhopen.data.User

/**
 * 推送设置
 *
 * This build bundles no push SDK service to register with (see stubs/jpush, stubs/vivopush), so
 * starting push, tagging the logged-in user and stopping push at logout have nothing to call.
 */
class PushSet : BasePushSet {

    override fun initPush(context: Context) {
    }

    override fun setPushTag(context: Context, user: User) {
    }

    override fun exitPush(context: Context) {
    }
}
