/*
 * Presenter for a fan settings screen: it loads a device's fan parameters, sends changed settings
 * and then polls until the device reports them. The view and context arrive through the
 * constructor, the service is made in init, and the token and farm id stored by initData feed
 * every request. setFan puts only non-empty values into a JSON body and posts it. On a code "0"
 * reply it starts queryFanSetResult. That method queries once per tick for up to ten ticks and
 * compares the reply with what was sent. It reports the outcome to the view through
 * initFanSetResult(1) or (0).
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanArgBean
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.pigLink.QueryFanSetResultBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean
import com.garbedor.zzhopen.piglinkdevice.contract.FanSettingContract
import com.garbedor.zzhopen.utils.ArithUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Registers itself with the view in init, so the view can call back into this presenter as soon as
 * construction ends.
 */
class FanSettingPresenter(context: Context, view: FanSettingContract.View) : FanSettingContract.Presenter {
    private val mContext: Context
    private var mView: FanSettingContract.View
    
    /**
     * Both start empty and are sent as they are until initData runs, so initData should be called
     * before getFanArg or setFan.
     */
    private var mLoginToken = ""
    private var mPigfarmId = ""
    
    /**
     * Lateinit is safe to read here because initService assigns it from init, before any public
     * method can run.
     */
    private lateinit var mService: PigLinkService
    
    init{
        this.mContext = context
        this.mView = view
        // The view gets this presenter before the service exists; a view that calls back at once,
        // inside setPresenter, would reach the lateinit service before it is set.
        view.setPresenter(this)
        
        initService()
    }

    /**
     * 初始化网络连接
     */
    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    /**-----------------------------------------业务逻辑代码-----------------------------------------*/
    override fun initData(loginToken: String, pigfarmId: String) {
        //初始化登录凭证和猪场id
        this.mLoginToken = loginToken
        
        // Only stores the values; no request is made, and later calls read whatever was stored
        // last.
        mPigfarmId = pigfarmId
    }
    
    /**
     * Shows the loading dialog; both the success and the error callbacks hide it again before
     * doing anything else.
     */
    override fun getFanArg(hwDeviceId: String){
        mView.showLoadingDialog()
        
        // The request runs on the io scheduler and the callbacks run on the Android main thread,
        // so view methods are only touched on the UI thread.
        mService.getEnvFanArg(mLoginToken, mPigfarmId, hwDeviceId)
                .subscribeOn(Schedulers.io())                     //网络请求线程
                .observeOn(AndroidSchedulers.mainThread())        //回调线程
                .subscribe({
                    bean: EnvFanArgBean ->
                    mView.hideLoadingDialog()
                    
                    // TextUtils.equals tolerates a null code and simply takes the else branch,
                    // which shows the server's desc text.
                    if (TextUtils.equals(bean.code, "0")) {
                        mView.initFanArg(bean.resources)
                        
                    }else {
                        mView.showToastMsg(bean.desc)
                    }
                }, {
                    e: Throwable? ->
                    mView.hideLoadingDialog()
                    // A thrown error shows a generic string resource and passes the throwable to
                    // LogErrorMsg for logging.
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, e).logError()
                })
    }
    
    /**
     * fanModel is the value sent to the server. fanModelTrue decides which fields are sent and how
     * the result is checked later, so the two may differ. An empty string means "not set", and
     * that field is left out of the request.
     */
    override fun setFan(hwDeviceId: String, fanModel: String, fanModelTrue: String, vptTemp1: String, vptTemp2: String,
                        vptTemp3: String, vptTemp4: String, vptTemp5: String, vptTemp6: String,
                        vptTemp7: String, vptTemp8: String, vptTemp9: String, vptTemp10: String, highWarn: String,
                        lowWarn: String, gasWarn: String, vptGas1: String, vptGas2: String, vptGas3: String,
                        vptGas4: String, vptGas5: String, vptGas6: String, vptGas7: String, vptGas8: String,
                        hzTempStart: String, hzGasStart: String, hzTempLow: String, hzTempUp: String, hzGasup: String) {
        mView.showLoadingDialog()
        
        // pigfarmId and hwDeviceId are always present; every other key is added only when its
        // value is non-empty.
        val map = HashMap<String, String>()
        map["pigfarmId"] = mPigfarmId
        map["hwDeviceId"] = hwDeviceId
        
        if (fanModel != "") {
            map["fanModel"] = fanModel
        }
        
        // For modes other than "0" the three warning values are the only settings sent besides
        // fanModel. Together with the matching checks inside the mode-0 block, a non-empty warning
        // is sent whatever the mode.
        if (highWarn != "" && fanModelTrue != "0") {
            map["highWarn"] = highWarn
        }
    
        if (lowWarn != "" && fanModelTrue != "0") {
            map["lowWarn"] = lowWarn
        }
        
        if (gasWarn != "" && fanModelTrue != "0") {
            map["gasWarn"] = gasWarn
        }
    
        // Mode "0" sends the ten vptTemp values, the eight vptGas values and the hz start and
        // limit values. For example, vptTemp1 "25" with vptTemp2 "" gives a body holding vptTemp1
        // but no vptTemp2 key.
        if (fanModelTrue == "0") {
            if (vptTemp1 != "") {
                map["vptTemp1"] = vptTemp1
            }
        
            if (vptTemp2 != "") {
                map["vptTemp2"] = vptTemp2
            }
        
            if (vptTemp3 != "") {
                map["vptTemp3"] = vptTemp3
            }
        
            if (vptTemp4 != "") {
                map["vptTemp4"] = vptTemp4
            }
        
            if (vptTemp5 != "") {
                map["vptTemp5"] = vptTemp5
            }
        
            if (vptTemp6 != "") {
                map["vptTemp6"] = vptTemp6
            }
        
            if (vptTemp7 != "") {
                map["vptTemp7"] = vptTemp7
            }
        
            if (vptTemp8 != "") {
                map["vptTemp8"] = vptTemp8
            }
        
            if (vptTemp9 != "") {
                map["vptTemp9"] = vptTemp9
            }
        
            if (vptTemp10 != "") {
                map["vptTemp10"] = vptTemp10
            }
        
            if (highWarn != "") {
                map["highWarn"] = highWarn
            }
        
            if (lowWarn != "") {
                map["lowWarn"] = lowWarn
            }
        
            if (gasWarn != "") {
                map["gasWarn"] = gasWarn
            }
    
            if (vptGas1 != "") {
                map["vptGas1"] = vptGas1
            }
    
            if (vptGas2 != "") {
                map["vptGas2"] = vptGas2
            }
        
            if (vptGas3 != "") {
                map["vptGas3"] = vptGas3
            }
    
            if (vptGas4 != "") {
                map["vptGas4"] = vptGas4
            }
    
            if (vptGas5 != "") {
                map["vptGas5"] = vptGas5
            }
        
            if (vptGas6 != "") {
                map["vptGas6"] = vptGas6
            }
        
            if (vptGas7 != "") {
                map["vptGas7"] = vptGas7
            }
        
            if (vptGas8 != "") {
                map["vptGas8"] = vptGas8
            }
        
            if (hzTempStart != "") {
                map["hzTempStart"] = hzTempStart
            }
        
            if (hzGasStart != "") {
                map["hzGasStart"] = hzGasStart
            }
        
            if (hzTempLow != "") {
                map["hzTempLow"] = hzTempLow
            }
        
            if (hzTempUp != "") {
                map["hzTempUp"] = hzTempUp
            }
        
            // The parameter is spelled hzGasup, but the JSON key is written hzGasUp.
            if (hzGasup != "") {
                map["hzGasUp"] = hzGasup
            }
        }
        
        // A HashMap serialises to a flat JSON object of string values; key order follows the map,
        // not insertion.
        val json =  Gson().toJson(map)
        
        // The body is posted as UTF-8 JSON, with the login token passed to setFanArgs apart from
        // the body.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        
        // Writes the outgoing JSON to logcat at error level under the tag "====".
        Log.e("====", json)
        
        // The reply only confirms that the server accepted the request; whether the device took
        // the values is checked afterwards by polling.
        mService.setFanArgs(mLoginToken, body)
                .subscribeOn(Schedulers.io())                     //网络请求线程
                .observeOn(AndroidSchedulers.mainThread())        //回调线程
                .subscribe({
                    bean: UsualDescBean? ->
                    mView.hideLoadingDialog()
                    
                    // The reply type is nullable here; a null bean fails this check and shows a
                    // null desc.
                    if (TextUtils.equals(bean?.code, "0")) {
                        // The dialog was just hidden and is shown again at once by
                        // queryFanSetResult. The same raw strings are passed on so the poll can
                        // compare them with what the device reports.
                        queryFanSetResult(hwDeviceId, fanModelTrue, vptTemp1, vptTemp2, vptTemp3, vptTemp4, vptTemp5, vptTemp6,
                                vptTemp7, vptTemp8, vptTemp9, vptTemp10,
                                highWarn, lowWarn, gasWarn,
                                vptGas1, vptGas2, vptGas3, vptGas4, vptGas5, vptGas6, vptGas7, vptGas8,
                                hzTempStart, hzGasStart, hzTempLow, hzTempUp, hzGasup)
                        
                    }else {
                        mView.showToastMsg(bean?.desc)
                    }
                }, {
                    e: Throwable? ->
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, e).logError()
                })
    }
    
    /**
     * Polls the setting result and compares it with what was sent. Mode "0" needs every non-empty
     * field to match; modes "1" and "2" end on the first code-"0" reply. After the last tick with
     * no match, the view receives initFanSetResult(0).
     */
    private fun queryFanSetResult(hwDeviceId: String, fanModelTrue: String, vptTemp1: String, vptTemp2: String,
                                  vptTemp3: String, vptTemp4: String, vptTemp5: String, vptTemp6: String,
                                  vptTemp7: String, vptTemp8: String, vptTemp9: String, vptTemp10: String, highWarn: String,
                                  lowWarn: String, gasWarn: String, vptGas1: String, vptGas2: String, vptGas3: String,
                                  vptGas4: String, vptGas5: String, vptGas6: String, vptGas7: String, vptGas8: String,
                                  hzTempStart: String, hzGasStart: String, hzTempLow: String, hzTempUp: String, hzGasup: String) {
        mView.showLoadingDialog()
        
        // Shared flag between the timer and the reply handlers. It turns false once a result has
        // been delivered, which stops further ticks and blocks the final failure report.
        var showError = true
        
        // Built once and subscribed again on every tick of the timer below.
        val observable = mService.queryFanSetResult(mLoginToken, hwDeviceId)
    
            // interval emits 0, 1, 2… every second and take(10) keeps ticks 0 to 9. delay shifts
            // each by another second, so the first query goes out about 2 s after the call and the
            // last about 11 s after.
            Observable.interval(1, TimeUnit.SECONDS)
                    .take(10)
                    .delay(1, TimeUnit.SECONDS)
                    .takeWhile {
                        // Checked as each tick arrives; once showError is false the timer
                        // completes and no more queries are started. A reply already in flight can
                        // still arrive.
                        showError
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe ({
                        // Each tick starts its own subscription, and the outer lambda's it (the
                        // tick index) is captured for the last-tick check below.
                        observable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe ({
                                    bean: QueryFanSetResultBean ->
                                    if (TextUtils.equals(bean.code, "0")) {
                                        when(fanModelTrue) {
                                            "0" -> {
                                                // A value sent empty counts as matched. A sent value
                                                // is compared with the device's value after both
                                                // pass through ArithUtil.replaceStr, so only the
                                                // normalised text must be equal.
                                                val linear1 = if (vptTemp1 != "") ArithUtil.replaceStr(vptTemp1) == ArithUtil.replaceStr(bean.resources.vptTemp1) else true
                                                val linear2 = if (vptTemp2 != "") ArithUtil.replaceStr(vptTemp2) == ArithUtil.replaceStr(bean.resources.vptTemp2) else true
                                                val linear3 = if (vptTemp3 != "") ArithUtil.replaceStr(vptTemp3) == ArithUtil.replaceStr(bean.resources.vptTemp3) else true
                                                val linear4 = if (vptTemp4 != "") ArithUtil.replaceStr(vptTemp4) == ArithUtil.replaceStr(bean.resources.vptTemp4) else true
                                                val linear5 = if (vptTemp5 != "") ArithUtil.replaceStr(vptTemp5) == ArithUtil.replaceStr(bean.resources.vptTemp5) else true
                                                val linear6 = if (vptTemp6 != "") ArithUtil.replaceStr(vptTemp6) == ArithUtil.replaceStr(bean.resources.vptTemp6) else true
                                                val linear7 = if (vptTemp7 != "") ArithUtil.replaceStr(vptTemp7) == ArithUtil.replaceStr(bean.resources.vptTemp7) else true
                                                val linear8 = if (vptTemp8 != "") ArithUtil.replaceStr(vptTemp8) == ArithUtil.replaceStr(bean.resources.vptTemp8) else true
                                                val linear9 = if (vptTemp9 != "") ArithUtil.replaceStr(vptTemp9) == ArithUtil.replaceStr(bean.resources.vptTemp9) else true
                                                val linear10 = if (vptTemp10 != "") ArithUtil.replaceStr(vptTemp10) == ArithUtil.replaceStr(bean.resources.vptTemp10) else true
                                                val linear11 = if (highWarn != "") ArithUtil.replaceStr(highWarn) == ArithUtil.replaceStr(bean.resources.highWarn) else true
                                                val linear12 = if (lowWarn != "") ArithUtil.replaceStr(lowWarn) == ArithUtil.replaceStr(bean.resources.lowWarn) else true
                                                val linear13 = if (gasWarn != "") ArithUtil.replaceStr(gasWarn) == ArithUtil.replaceStr(bean.resources.gasWarn) else true
                                                val linear14 = if (vptGas1 != "") ArithUtil.replaceStr(vptGas1) == ArithUtil.replaceStr(bean.resources.vptGas1) else true
                                                val linear15 = if (vptGas2 != "") ArithUtil.replaceStr(vptGas2) == ArithUtil.replaceStr(bean.resources.vptGas2) else true
                                                val linear16 = if (vptGas3 != "") ArithUtil.replaceStr(vptGas3) == ArithUtil.replaceStr(bean.resources.vptGas3) else true
                                                val linear17 = if (vptGas4 != "") ArithUtil.replaceStr(vptGas4) == ArithUtil.replaceStr(bean.resources.vptGas4) else true
                                                val linear18 = if (vptGas5 != "") ArithUtil.replaceStr(vptGas5) == ArithUtil.replaceStr(bean.resources.vptGas5) else true
                                                val linear19 = if (vptGas6 != "") ArithUtil.replaceStr(vptGas6) == ArithUtil.replaceStr(bean.resources.vptGas6) else true
                                                val linear20 = if (vptGas7 != "") ArithUtil.replaceStr(vptGas7) == ArithUtil.replaceStr(bean.resources.vptGas7) else true
                                                val linear21 = if (vptGas8 != "") ArithUtil.replaceStr(vptGas8) == ArithUtil.replaceStr(bean.resources.vptGas8) else true
                                                val linear22 = if (hzTempStart != "") ArithUtil.replaceStr(hzTempStart) == ArithUtil.replaceStr(bean.resources.hzTempStart) else true
                                                val linear23 = if (hzGasStart != "") ArithUtil.replaceStr(hzGasStart) == ArithUtil.replaceStr(bean.resources.hzGasStart) else true
                                                val linear24 = if (hzTempLow != "") ArithUtil.replaceStr(hzTempLow) == ArithUtil.replaceStr(bean.resources.hzTempLow) else true
                                                // The string template turns the reply field into
                                                // text, so a null field becomes the text "null" and
                                                // does not match a sent value.
                                                val linear25 = if (hzTempUp != "") ArithUtil.replaceStr(hzTempUp) == ArithUtil.replaceStr("${bean.resources.hzTempUp}") else true
                                                val linear26 = if (hzGasup != "") ArithUtil.replaceStr(hzGasup) == ArithUtil.replaceStr("${bean.resources.hzGasUp}") else true
                                                
                                                // Succeeds only when all 26 checks hold. If any
                                                // differ, showError stays true and the next tick
                                                // queries again.
                                                if (linear1 && linear2 && linear3 && linear4 && linear5 && linear6 && linear7 && linear8
                                                        && linear9 && linear10 && linear11 && linear12 && linear13 && linear14 && linear15 && linear16
                                                        && linear17 && linear18 && linear19 && linear20 && linear21 && linear22 && linear23 && linear24
                                                        && linear25 && linear26) {
                                                    showError = false
                                                    mView.hideLoadingDialog()
                                                    mView.initFanSetResult(1)
                                                }
                                            }
                                            "1" -> {
                                                // For mode "1" the poll ends on the first code-"0"
                                                // reply whether or not the model matches, so a
                                                // mismatch is reported once as a toast, not retried.
                                                showError = false
                                                mView.hideLoadingDialog()
                                                // fanModelTrue is compared as text with the device's
                                                // reported fanModel, which the template may convert
                                                // from a non-string value.
                                                if (fanModelTrue == "${bean.resources.fanModel}") {
                                                    mView.initFanSetResult(1)
    
                                                }else{
                                                    mView.showToastMsg("设置失败，请稍后重试……")
                                                }
    
                                            }
                                            
                                            "2" -> {
                                                // Mode "2" follows the same path as mode "1": stop
                                                // polling, then succeed or show a toast depending on
                                                // the reported fanModel.
                                                showError = false
                                                mView.hideLoadingDialog()
                                                
                                                if (fanModelTrue == "${bean.resources.fanModel}") {
                                                    mView.initFanSetResult(1)
    
                                                }else{
                                                    mView.showToastMsg("设置失败，请稍后重试……")
                                                }
                                            }
                                        }
    
                                        //轮询到最后一次仍未确认设置结果时，回调失败
                                        if (showError) {
                                            // Tick 9 is the last one take(10) lets through. The
                                            // failure result is sent only from a code-"0" reply to
                                            // that tick while no earlier reply has matched. A
                                            // fanModelTrue outside "0", "1" and "2" always ends
                                            // here.
                                            if (it == 9L) {
                                                mView.hideLoadingDialog()
                                                mView.initFanSetResult(0)
                                            }
                                        }
                                        
                                    }else {
                                        // A non-zero code hides the dialog and shows desc but
                                        // leaves showError true, so later ticks keep querying.
                                        mView.hideLoadingDialog()
                                        mView.showToastMsg(bean.desc)
                                    }
            
                                }, {
                                    // A failed query hides the dialog and shows the generic error,
                                    // but leaves showError unchanged, so polling goes on.
                                    e: Throwable? ->
                                    mView.hideLoadingDialog()
                                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                                    LogErrorMsg(mView, e).logError()
                                })
        
                    })
    }

    /**-----------------------------------------回调销毁代码------------------------------------------*/
    override fun start() {

    }

    /**
     * presenter销毁前调用
     */
    override fun onDestroy() {
    }
}
