/*
 * Push setup contract: start push, tag it with a user's data, and exit.
 */
package com.garbedor.zzhopen.base

import android.content.Context

import com.garbedor.zzhopen.data.User

/**
 * 推送设置
 */
interface BasePushSet {
    fun initPush(context: Context)
    fun setPushTag(context: Context, user: User)
    fun exitPush(context: Context)
}
