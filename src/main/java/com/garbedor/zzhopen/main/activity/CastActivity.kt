/*
 * Lets the user pick a device and mirror the phone's screen to it through the Lelink source SDK.
 * Binding the SDK in initView starts a device search once the bind succeeds. Search results,
 * pin-code lookups, item clicks and exits all post to mHandler, which hides the search panel,
 * stops searching, and then refreshes the list or shows a toast depending on the message code.
 * infoList is the list that the browse and pin-code listeners fill and that the adapter and click
 * handler read. A finished connection starts mirroring, and while any device is connected, going
 * back only moves the task to the background.
 */
package com.garbedor.zzhopen.main.activity

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hpplay.sdk.source.api.IBindSdkListener
import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.IParceResultListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.main.adapter.CastAdapter

/**
 * @describe 投屏
 */
class CastActivity : BaseActivity() {



    /**
     * Index into infoList of the device last clicked, or, after each handler message, of the first
     * entry whose isConnect is set.
     */
    private var mSelectPosition: Int = 0
    private var mCastAdapter: CastAdapter? = null
    /**
     * Time the screen was resumed; onPause pairs it with the pause time for usage reporting.
     */
    private var mStartTimeL: Long = 0
    /**
     * Devices shown in the list; each search result or pin-code result replaces the whole content.
     */
    var infoList: MutableList<LelinkServiceInfo> = ArrayList()
    var mHandler: Handler? = null
    private var showSearchToast: Boolean = false

    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
        this.hideSoftInput()
    }

    override fun onPause() {
        super.onPause()
        // Reports the time span between onResume and onPause under a fixed page code.
        AppUeAssist().appUeAssist(this, "1B007", mStartTimeL, System.currentTimeMillis())
    }

    override fun initView() {


        findViewById<ImageView>(R.id.iv_deviceset).setImageResource(R.mipmap.icon_refresh)


        findViewById<TextView>(R.id.tv_title_toolbar).text = "选择投屏设备"


        // Searching can only start after the SDK is bound, so browse is called from the bind
        // callback rather than directly.
        LelinkSourceSDK.getInstance().bindSdk(this, Constants.LeAppId, Constants.LeAppSecret, object : IBindSdkListener {
            override fun onBindCallback(isSuccess: Boolean) {
                if (isSuccess) {
                    browse()
                } else {
                    showToast("初始化失败，请稍后再试")
                }
            }
        })

        findViewById<LinearLayout>(R.id.llSearch).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rvCast).layoutManager = LinearLayoutManager(this)
        mCastAdapter = CastAdapter(this, R.layout.item_cast)
        findViewById<RecyclerView>(R.id.rvCast).adapter = mCastAdapter

        val manager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        findViewById<TextView>(R.id.tvWifiName).text = manager.connectionInfo.ssid
        // Handler() takes the looper of the thread running initView, so SDK callbacks reach the
        // views only through these messages.
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                findViewById<LinearLayout>(R.id.llSearch).visibility = View.GONE
                // Before acting on any message, this points mSelectPosition at the first connected
                // device. For example, with three devices where only index 2 is connected, it
                // becomes 2. With none connected, it keeps its old value.
                var i = 0
                val count = infoList.size - 1
                while (i <= count) {
                    if (infoList[i].isConnect) {
                        mSelectPosition = i
                        break
                    }
                    i++
                }
                // Every message ends the current search, whether it reports results or a failure.
                stopBrowse()
                // 0：刷新列表，1：搜索失败，2：投屏码异常
                when (msg.what) {
                    0 -> mCastAdapter!!.setNewData(infoList)

                    1 -> if (showSearchToast) {
                        showToast("搜索失败,请重试")
                    }
                    2 -> showToast("投屏码异常，请重试")
                    else -> {
                    }
                }
            }
        }
    }

    override fun initListener() {


        // Refresh restarts the search and shows the searching panel again until the next handler
        // message hides it.
        findViewById<LinearLayout>(R.id.lin_add).setOnClickListener {
            showToast("刷新中,请稍后...")
            browse()
            findViewById<LinearLayout>(R.id.llSearch).visibility = View.VISIBLE
        }

        findViewById<Button>(R.id.btnCode).setOnClickListener {
            hideSoftInput()
            if (findViewById<EditText>(R.id.etCode).text.toString().isNotEmpty()) {
                LelinkSourceSDK.getInstance().addPinCodeToLelinkServiceInfo(
                        findViewById<EditText>(R.id.etCode).text.toString(),
                        object : IParceResultListener {

                            override fun onParceResult(code: Int, info: LelinkServiceInfo?) {

                                // Result code 1 replaces the list with just the resolved device.
                                // Otherwise, message 2 shows an error, and the following message 0
                                // redraws the unchanged list.
                                if (code == 1) {
                                    infoList.clear()
                                    infoList.add(info!!)
                                } else {
                                    mHandler!!.sendEmptyMessage(2)
                                }
                                mHandler!!.sendEmptyMessage(0)
                            }
                        })

            } else {
                showToast("请先输入投屏码")
            }
        }

        //搜索监听器
        LelinkSourceSDK.getInstance().setBrowseResultListener { resultCode, list ->
            if (resultCode == 1 && list.size > 0) {
                infoList.clear()

                for (info in list) {
                    if (info.ip != null) {
                        if (info.name.contains("乐播投屏")) {
                            infoList.add(info)
                        }
                    }
                }

                mHandler!!.sendEmptyMessage(0)
            } else {
                //搜索失败或结果为空
                mHandler!!.sendEmptyMessage(1)
            }
        }

        // Clicking an item's child view connects to that device; the connect listener below then
        // starts mirroring.
        mCastAdapter!!.setOnItemChildClickListener { _, _, position ->
            mSelectPosition = position
            LelinkSourceSDK.getInstance().connect(infoList[mSelectPosition])
            mHandler!!.sendEmptyMessage(0)
        }
        LelinkSourceSDK.getInstance().setConnectListener(object : IConnectListener {

            // Once a device connects, this builds player info for it with bit-rate level 5,
            // resolution level 3 and mirrored audio off, then starts mirroring.
            override fun onConnect(lelinkServiceInfo: LelinkServiceInfo?, i: Int) {
                val androidHttpSser = LelinkPlayerInfo()
                androidHttpSser.setOption(1048625, true)
                androidHttpSser.lelinkServiceInfo = lelinkServiceInfo
                androidHttpSser.bitRateLevel = 5
                androidHttpSser.resolutionLevel = 3
                androidHttpSser.isMirrorAudioEnable = false
                LelinkSourceSDK.getInstance().startMirror(androidHttpSser)
            }

            // Playback stops whenever a device drops the connection.
            override fun onDisconnect(lelinkServiceInfo: LelinkServiceInfo?, errorCode: Int, extra: Int) {
                LelinkSourceSDK.getInstance().stopPlay()
            }
        })

        findViewById<TextView>(R.id.tvExit).setOnClickListener {
            // Only the first connected device is disconnected; playback is stopped in either case
            // and the list redrawn.
            val lelinkServiceInfos = LelinkSourceSDK.getInstance().connectInfos
            if (!lelinkServiceInfos.isEmpty()) {
                LelinkSourceSDK.getInstance().disConnect(lelinkServiceInfos[0])
            }
            LelinkSourceSDK.getInstance().stopPlay()
            mHandler!!.sendEmptyMessage(0)
        }

        findViewById<Button>(R.id.btnQuestion).setOnClickListener {
            this.startActivity((Intent(this@CastActivity, CastQuestionActivity::class.java)))
        }
    }




    private fun browse() {
        showSearchToast = true
        LelinkSourceSDK.getInstance().startBrowse()
    }

    private fun stopBrowse() {
        showSearchToast = false
        LelinkSourceSDK.getInstance().stopBrowse()
    }

    private fun hideSoftInput() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the decor view's window token, so the keyboard closes no matter which field holds
        // focus.
        manager.hideSoftInputFromWindow(window.peekDecorView().windowToken, 0)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // While any device is connected, back moves the task to the background instead of
        // finishing, so the mirroring session and this activity stay alive. Returning true
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val infoList = LelinkSourceSDK.getInstance().connectInfos
            if (infoList != null && !infoList.isEmpty()) {
                moveTaskToBack(true)
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Sets the toolbar back click after the base setup and applies the same connected-device rule
     * as the back key.
     */
    override fun backButton() {
        super.backButton()
        findViewById<LinearLayout>(R.id.llBack).setOnClickListener {
            val infoList = LelinkSourceSDK.getInstance().connectInfos
            if (infoList != null && !infoList.isEmpty()) {
                moveTaskToBack(true)
            } else {
                finish()
            }
        }
    }


    override fun initData() {
    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_cast
    }
}
