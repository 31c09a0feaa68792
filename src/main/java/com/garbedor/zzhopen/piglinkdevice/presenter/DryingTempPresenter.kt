/*
 * Loads the drying temperatures of one device and lets the user rename a temperature channel. The
 * constructor registers the presenter with the view, and initData must run before any request so
 * the token and farm id are sent. getTemp fetches readings, channel names and the farm's device
 * list at the same time and merges them into one bean. It then keeps only the channels listed for
 * the matching device before handing the bean to the view. setDryingName sends one new name. Both
 * requests show a loading dialog, which is hidden again on success and on error.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.DryingNameBean
import com.garbedor.zzhopen.data.source.remote.pigLink.DryingTempInfoBean
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.pigproduction.DryingTempBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean
import com.garbedor.zzhopen.piglinkdevice.contract.DryingTempContract

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

class DryingTempPresenter(private var mContext: Context, view: DryingTempContract.View) :
        DryingTempContract.Presenter {

    private var mView: DryingTempContract.View = view

    /**
     * Token and farm id start empty and are sent as they are until initData replaces them.
     */
    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""
    /**
     * Set once in init; the request methods dereference it with !!.
     */
    private var mService: PigLinkService? = null

    init {
        mView.setPresenter(this)
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        this.mLoginToken = loginToken
        this.mPigfarmId = pigfarmId
    }

    override fun start() {

    }

    override fun onDestroy() {

    }

    /**
     * 合并测温、名称及设备数据，只保留设备字段号对应的测温
     * */
    override fun getTemp(recordId: Int, hwNum: String, startTime: String, endTime: String) {
        mView.showLoadingDialog()
        // The three requests are only built here and run when zip subscribes to them. zip emits
        // one combined value after each source has produced its first item. An error from any of
        // the three goes to the error handler.
        val first = mService!!.getDryingTemp(mLoginToken, hwNum, startTime, endTime)
        val second = mService!!.getDryingName(mLoginToken, recordId.toString())
        val third = mService!!.getHwDevices(mLoginToken, mPigfarmId, "", "6")
        Observable
                .zip(first, second, third,
                        object : Function3<DryingTempBean, DryingNameBean, HwDeviceAllBean, DryingTempInfoBean> {

                            // Wraps the three responses unchanged; all filtering happens later, on
                            // the main thread.
                            override fun apply(dryingTempBean: DryingTempBean, dryingNameBean: DryingNameBean, hwDeviceAllBean: HwDeviceAllBean): DryingTempInfoBean {
                                val allBean = DryingTempInfoBean()
                                allBean.dryingTempBean = dryingTempBean
                                allBean.dryingNameBean = dryingNameBean
                                allBean.hwDeviceAllBean = hwDeviceAllBean
                                return allBean
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: DryingTempInfoBean ->
                    mView.hideLoadingDialog()
                    // If the temperature code is not "0", the only visible effect is that the
                    // dialog is hidden.
                    if (TextUtils.equals(bean.dryingTempBean.code, "0")) {
                        // Stays empty unless the device list succeeded and a device's hwNum equals
                        // that of the first temperature record. If several devices match, the last
                        // one's fieldNum wins.
                        var fieldNums: String? = ""
                        if (TextUtils.equals(bean.hwDeviceAllBean.code, "0")) {
                            val list = bean.hwDeviceAllBean.resource
                            list.forEach {
                                if (bean.dryingTempBean.resources.isNotEmpty() && bean.dryingTempBean.resources[0].hwNum == it.hwNum) {
                                    fieldNums = it.fieldNum
                                }
                            }
                        }

                        // With no field numbers, readings and names reach the view unfiltered.
                        if (!fieldNums.isNullOrEmpty()) {
                            val tempList = ArrayList<DryingTempBean.ResourcesBean>()

                            val fieldList = ArrayList<String>()
                            // For example, "1|3" becomes the list ["1","3"].
                            fieldNums!!.split("|").forEach {
                                fieldList.add(it)
                            }
                            bean.dryingTempBean.resources.forEach {
                                val tempSb = StringBuffer()
                                // Channel positions are 1-based. With fields "1|3" and temps
                                // "20|21|22|23", indices 0 and 2 are kept, which builds "20|22|".
                                // The substring on the next line drops the trailing pipe.
                                it.temps.split("|").forEachIndexed { index, s ->
                                    if (fieldList.contains((index + 1).toString()))
                                        tempSb.append(s).append("|")
                                }
                                it.temps = tempSb.substring(0, tempSb.length - 1)

                                // passTime is filtered by the same positions, but only when it is
                                // not blank; otherwise it is left unchanged.
                                if (!it.passTime.isNullOrBlank()) {
                                    val passSb = StringBuffer()
                                    it.passTime.split("|").forEachIndexed { index, s ->
                                        if (fieldList.contains((index + 1).toString()))
                                            passSb.append(s).append("|")
                                    }
                                    it.passTime = passSb.substring(0, passSb.length - 1)
                                }
                                tempList.add(it)
                            }
                            // Records are changed in place and collected into a new list that
                            // replaces the old one.
                            bean.dryingTempBean.resources = tempList

                            // Names are filtered only if their request succeeded. A name is kept
                            // when its tempName string equals one of the field numbers.
                            if (TextUtils.equals(bean.dryingNameBean.code, "0")) {
                                val nameList = ArrayList<DryingNameBean.ResourcesBean>()
                                bean.dryingNameBean.resources.forEach {
                                    if (fieldList.contains(it.tempName))
                                        nameList.add(it)
                                }
                                bean.dryingNameBean.resources = nameList
                            }
                        }
                        // The view receives the merged bean after any filtering.
                        mView.initTemp(bean)
                    }

                }, { throwable ->
                    mView.hideLoadingDialog()
                    // Covers failures of any of the three requests: the view shows a generic
                    // resource message and the throwable is logged.
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, throwable).logError()
                })
    }

    override fun setDryingName(recordId: String, tempNum: String, tempName: String) {
        mView.showLoadingDialog()
        // Uses the token from initData; recordId, tempNum and tempName are passed through
        // unchanged.
        mService!!.setDryingName(mLoginToken, recordId, tempNum, tempName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: UsualDescBean ->
                    mView.hideLoadingDialog()
                    // On code "0" the view is told first, then a fixed success message is shown;
                    // any other code shows the server's desc.
                    if (TextUtils.equals(bean.code, "0")) {
                        mView.initSetNameSuccess()
                        mView.showToastMsg("设置成功")
                    } else {
                        mView.showToastMsg(bean.desc)
                    }
                }, { throwable ->
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, throwable).logError()
                })
    }

}
