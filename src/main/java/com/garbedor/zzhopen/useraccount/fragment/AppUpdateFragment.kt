/*
 * Checks the server for a newer build when the page loads and again on each button press, using
 * the update library's builder with an OkGo-based HTTP manager and a URL that ends in the app's
 * channel name. The returned JSON is parsed with Gson, and the update flag comes from comparing
 * the installed version name with the server's version part by part. When an update exists, the
 * button turns blue and DialogUtils shows the update dialog. When none exists, the button turns
 * gray, a toast appears, and the app-specific external "apk" directory that serves as the download
 * target is emptied and removed.
 */
package com.garbedor.zzhopen.useraccount.fragment

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.UpdateAppManager
import com.vector.update_app.UpdateCallback
import com.vector.update_app.utils.AppUpdateUtils
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.source.remote.update.OkGoUpdateHttpUtil
import com.garbedor.zzhopen.data.source.remote.update.UpdateBean
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.ToastUtil
import kotlinx.android.synthetic.main.fragment_app_update.*
import java.io.File

class AppUpdateFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_app_update, container, false)
    }

    override fun initListener() {
        btnCheck.setOnClickListener { checkUpdate(mContext) }
    }

    override fun initData() {
        checkUpdate(mContext)
        // Shows the installed versionName with a "V" prefix, so a versionName of 2.1.0 is
        // displayed as "V2.1.0".
        tvVersion.text = "V${mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName}"
    }

    private fun checkUpdate(context: Context) {
        // This directory is both the download target given to the builder and the one that
        // noNewApp deletes, so the two paths must stay the same.
        val path = mContext.getExternalFilesDir("apk")!!.absolutePath
        // 渠道名取自 meta-data 中的 CHANNEL，读取失败时使用默认渠道
        var cname: String
        try {
            // A missing metaData bundle or a missing CHANNEL key makes the !! throw, which also
            // ends in the catch and its fallback channel.
            val appInfo = activity!!.packageManager.getApplicationInfo(activity!!.packageName, PackageManager.GET_META_DATA)
            cname = appInfo.metaData.getString("CHANNEL")!!
        } catch (e: Exception) {
            e.printStackTrace()
            cname = "zzh"
        }
        // The channel is appended to Constants.UPDATE_URL, so each channel queries its own
        // address, and setPost(false) makes it a GET request. The context must be an Activity, or
        // the cast throws.
        UpdateAppManager.Builder()
                //当前Activity
                .setActivity(context as Activity)
                //更新地址
                .setHttpManager(OkGoUpdateHttpUtil())
                .setUpdateUrl(Constants.UPDATE_URL + cname)
                //设置apk下载路径
                .setTargetPath(path)
                .setPost(false)
                .build().checkNewApp(object : UpdateCallback() {

                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    override fun parseJson(json: String): UpdateAppBean {
                        val updateAppBean = UpdateAppBean()
                        val entity = Gson().fromJson<UpdateBean>(json, UpdateBean::class.java!!)
                        // The version comparison below works on numbers. With installed "1.2" and
                        // server "1.10", the parts compare 2 against 10 and give -1, so the flag
                        // is "Yes". Equal or newer installed versions give "No".
                        val resource = entity.resource
                        //从服务器返回信息中解析数据，在这里改成自己的解析方式
                        updateAppBean
                                //（必须）是否更新Yes,No
                                .setUpdate(if (compareVersion(AppUpdateUtils.getVersionName(mContext), resource.newVersion) >= 0) "No" else "Yes")
                                //（必须）新版本号，
                                .setNewVersion(resource.newVersion)
                                //（必须）下载地址
                                .setApkFileUrl(resource.apkFileUrl)
                                //（必须）更新日志
                                .setUpdateLog(resource.updateLog)
                                //大小，不设置不显示大小，可以不设置
                                .setTargetSize(resource.targetSize)
                                //设置md5，可以不设置
                                .setNewMd5(resource.newMd5)
                        // isUpdate "1" marks the update as forced and "0" as optional; any other
                        // value leaves the bean's constraint untouched.
                        if (resource.isUpdate == "0") {
                            updateAppBean.setConstraint(false)
                        } else if (resource.isUpdate == "1") {
                            updateAppBean.setConstraint(true)
                        }
                        return updateAppBean
                    }

                    // The button is restyled before the bean and manager are handed to
                    // DialogUtils, which decides how the dialog proceeds.
                    override fun hasNewApp(updateApp: UpdateAppBean, updateAppManager: UpdateAppManager) {
                        btnCheck.text = "有新版本"
                        btnCheck.setBackgroundResource(R.drawable.shape_bg_btn_blue)
                        btnCheck.setTextColor(mContext.resources.getColor(R.color.colorBgWhite))
                        DialogUtils.showCheckUpdateDialog(context, updateApp, updateAppManager, false,null)
                    }

                    /**
                     * 网络请求之前
                     */
                    override fun onBefore() {
                    }

                    /**
                     * 网路请求之后
                     */
                    override fun onAfter() {
                    }

                    override fun noNewApp(error: String) {
                        ToastUtil.showCenter(context, "已是最新版本")
                        btnCheck.text = "已是最新版本"
                        btnCheck.setBackgroundResource(R.drawable.shape_bg_btn_gray)
                        btnCheck.setTextColor(mContext.resources.getColor(R.color.colorTextMain))

                        // Only the top-level entries are deleted, one by one, and then the folder
                        // itself; any exception is printed and ignored, so cleanup never
                        // interrupts the no-update result.
                        try {
                            val path = mContext.getExternalFilesDir("apk")!!.absolutePath
                            val fileDownLoad = File(path)
                            if (fileDownLoad.exists()) {
                                for (file in fileDownLoad.listFiles()) {
                                    file.delete()
                                }
                                fileDownLoad.delete()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })

    }

    // Compares dotted version strings part by part; missing parts count as 0.
    private fun compareVersion(a: String, b: String): Int {
        // Returns the sign of the first differing numeric part. "1.10" against "1.9" gives 1
        // because 10 is greater than 9, while "1.2" against "1.2.0" gives 0.
        val x = a.split(".")
        val y = b.split(".")
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrNull(i)?.toInt() ?: 0).compareTo(y.getOrNull(i)?.toInt() ?: 0)
            if (c != 0) return c
        }
        return 0
    }

    companion object {
        /**
         * Creates the fragment with no arguments, since it reads everything it needs from the
         * package manager and the server.
         */
        fun newInstance() = AppUpdateFragment()
    }
}
