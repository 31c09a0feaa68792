/*
 * Reports how long a user action on a page took: it reads the stored user's id, login token and
 * pigframId, formats the start and end times, and posts them with the page name and app version
 * through the assist service. Any missing value ends the call quietly, with nothing sent or
 * logged.
 */
package com.garbedor.zzhopen.appUeAssist

import android.content.Context
import android.util.Log

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.utils.TimeUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 收集app使用体验优化
 */
class AppUeAssist {
    /*
    * context 上下文
    * pageName 页面名
    * startTimeL 开始动作时间
    * endTimeL 结束动作时间
    * */
    fun appUeAssist(context: Context, pageName: String, startTimeL: Long, endTimeL: Long) {
        val user = UserRepository.getInstance(context).loadUserInfo() ?: return
        val userId = user.userId ?: return
        val loginToken = user.loginToken ?: return
        val pigframId = user.pigframId ?: return
        val assist = NetWorkApi.getAssistService() ?: return
        val startTime = TimeUtils.getdateTime(startTimeL) ?: return
        val endTime = TimeUtils.getdateTime(endTimeL) ?: return
        // A formatted time equal to "-" counts as missing, so the report is dropped.
        if (startTime == "-" || endTime == "-") return

        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName

        // The request runs on the IO scheduler and its result comes back on the main thread;
        // success needs no handling and errors are only logged.
        assist.setAppUeAssist(loginToken, pigframId, userId, pageName,
                startTime, endTime, versionName ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, { e ->
                    if (context is BaseActivity) {
                        LogErrorMsg<Any>(context, e).logError()
                    } else {
                        Log.e("请求错误:" + "MainActivity", e.message ?: e.toString())
                    }
                })
    }
}
