/*
 * Plays a live stream from the camera in the host activity's intent, with press-and-hold pan
 * buttons, mute, stream-quality choice and fullscreen. initData reads the activity's title bar,
 * the camera info and the SDK context, and the listeners from initListener use all three, so
 * initData must run before any control is touched. onResume builds a fresh player at the current
 * quality and onPause releases it, so a player exists only while the fragment is resumed. The
 * orientation decides the layout: landscape hides the controls and the title and goes fullscreen,
 * and portrait shows them again.
 */
package com.garbedor.zzhopen.tplink.fragment

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gyf.barlibrary.BarHide
import com.gyf.barlibrary.ImmersionBar
import com.jaltatia.applibs.util.TPByteArrayJNI
import com.jaltatia.vmsopensdk.VMSOpenSDK
import com.jaltatia.vmsopensdk.VMSSDKContext
import com.jaltatia.vmsopensdk.VMSSDKPlayer
import com.jaltatia.vmsopensdk.openctx.VMSReqListener
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.remote.tplink.CameraInfoBean
import com.garbedor.zzhopen.utils.DialogUtils

class CameraPlayFragment : BaseFragment() {

    /**
     * The title bar belongs to the host activity, not to this fragment's layout, so it is looked
     * up through activity.
     */
    private var mClTitle: ConstraintLayout? = null
    /**
     * Becomes true after the first successful snapshot and stays true for this fragment instance,
     * so later playback starts skip the cover snapshot.
     */
    private var mHasUpdateDeviceCover = false
    /**
     * Null while paused; every initPlayer call replaces it with a new player.
     */
    private var mPlayer: VMSSDKPlayer? = null
    private var mSDKContext: VMSSDKContext? = null
    private var cameraInfo: CameraInfoBean? = null
    /**是否开启声音**/
    private var audioEnable = true

    /**
     * Runs the snapshot and status work 500 ms late; onPause clears all pending tasks.
     */
    private var mHandler: Handler = Handler()


    //设置清晰度数据
    private val qualityList = arrayListOf<String>("高清", "流畅")
    /**
     * This is both the index into qualityList and the value passed to startRealPlay. It is kept
     * across pauses, so onResume restarts at the last quality chosen; the default 1 shows the
     * second entry.
     */
    private var quality = 1

    companion object{
        /**
         * Takes no arguments because the camera comes from the activity's intent, not from
         * fragment arguments.
         */
        fun newInstance() : CameraPlayFragment{
            return CameraPlayFragment()

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_camera_play, container, false)
    }

    override fun initListener() {
        // In landscape, back only rotates to portrait; in portrait it closes the activity.
        activity!!.findViewById<LinearLayout>(R.id.llBack).setOnClickListener {
            if(mContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
                activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }else if(mContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                activity!!.finish()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.llFullScreen).setOnClickListener {
            // Only the requested orientation changes here; the layout switch happens in
            // onConfigurationChanged when the activity receives the change.
            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        requireView().findViewById<LinearLayout>(R.id.realplay_sound_ly).setOnClickListener {
            // audioEnable starts true and flips on each tap, with the icon and the player's sound
            // kept in step.
            if (audioEnable) {
                audioEnable = false
                requireView().findViewById<ImageView>(R.id.realplay_sound_btn).setImageResource(R.mipmap.novoice_press)
                mPlayer!!.turnOffSound()
            } else {
                audioEnable = true
                requireView().findViewById<ImageView>(R.id.realplay_sound_btn).setImageResource(R.mipmap.voiceon_press)
                mPlayer!!.turnOnSound()
            }
        }

        // Press and hold: ACTION_DOWN starts a motor move and ACTION_UP stops it, and no other
        // action sends a request. Both callbacks ignore the response.
        requireView().findViewById<LinearLayout>(R.id.ptz_left_btn).setOnTouchListener { _, event ->
            val action = event.action
            if (action == MotionEvent.ACTION_DOWN) {
                // The first argument is 180 for this button; the other three pad buttons differ
                // only in this value.
                mSDKContext!!.reqMotorMove(
                        180, 0, 0, cameraInfo!!.devId,
                        object : VMSReqListener<Void>() {
                            override fun callBack(response: VMSSDKResponse<Void>): Int {
                                return 0
                            }
                        })
            } else if (action == MotionEvent.ACTION_UP) {
                mSDKContext!!.reqMotorStop(cameraInfo!!.devId, object : VMSReqListener<Void>() {
                    override fun callBack(response: VMSSDKResponse<Void>): Int {
                        return 0
                    }
                })
            }
            // Returning true consumes ACTION_DOWN, which is what lets this listener receive the
            // matching ACTION_UP.
            true
        }


        // Same press-and-hold pattern as the left button, with 90 as the first argument.
        requireView().findViewById<LinearLayout>(R.id.ptz_top_btn).setOnTouchListener { _, event ->
            val action = event.action
            if (action == MotionEvent.ACTION_DOWN) {
                mSDKContext!!.reqMotorMove(
                        90, 0, 0, cameraInfo!!.devId,
                        object : VMSReqListener<Void>() {
                            override fun callBack(response: VMSSDKResponse<Void>): Int {
                                return 0
                            }
                        })
            } else if (action == MotionEvent.ACTION_UP) {
                mSDKContext!!.reqMotorStop(cameraInfo!!.devId, object : VMSReqListener<Void>() {
                    override fun callBack(response: VMSSDKResponse<Void>): Int {
                        return 0
                    }
                })
            }
            true
        }

        // Same pattern, with 0 as the first argument.
        requireView().findViewById<LinearLayout>(R.id.ptz_right_btn).setOnTouchListener { _, event ->
            val action = event.action
            if (action == MotionEvent.ACTION_DOWN) {
                mSDKContext!!.reqMotorMove(
                        0, 0, 0, cameraInfo!!.devId,
                        object : VMSReqListener<Void>() {
                            override fun callBack(response: VMSSDKResponse<Void>): Int {
                                return 0
                            }
                        })
            } else if (action == MotionEvent.ACTION_UP) {
                mSDKContext!!.reqMotorStop(cameraInfo!!.devId, object : VMSReqListener<Void>() {
                    override fun callBack(response: VMSSDKResponse<Void>): Int {
                        return 0
                    }
                })
            }
            true
        }

        // Same pattern, with 270 as the first argument.
        requireView().findViewById<LinearLayout>(R.id.ptz_bottom_btn).setOnTouchListener { _, event ->
            val action = event.action
            if (action == MotionEvent.ACTION_DOWN) {
                mSDKContext!!.reqMotorMove(
                        270, 0, 0, cameraInfo!!.devId,
                        object : VMSReqListener<Void>() {
                            override fun callBack(response: VMSSDKResponse<Void>): Int {
                                return 0
                            }
                        })
            } else if (action == MotionEvent.ACTION_UP) {
                mSDKContext!!.reqMotorStop(cameraInfo!!.devId, object : VMSReqListener<Void>() {
                    override fun callBack(response: VMSSDKResponse<Void>): Int {
                        return 0
                    }
                })
            }
            true
        }

        /**点击播放view 切换title显示隐藏**/
        requireView().findViewById<FrameLayout>(R.id.player).setOnClickListener {
            // Tapping the video toggles the title only in landscape; in portrait it does nothing.
            if(mContext.resources.configuration.orientation ==  Configuration.ORIENTATION_LANDSCAPE){
                if(mClTitle!!.visibility == View.GONE){
                    mClTitle!!.visibility = View.VISIBLE
                }else{
                    mClTitle!!.visibility = View.GONE

                }
            }

        }

        requireView().findViewById<TextView>(R.id.tvQuality).setOnClickListener {
            // The chosen position drives the label, the stored quality and a full player rebuild.
            // For example, picking position 0 sets quality to 0 and calls initPlayer(0), which is
            // also what later resumes use.
            DialogUtils.showSelectBottomGridViewDialog(context, "请选择流畅度", qualityList, -1, 1,
                null, true
            ) { position ->
                requireView().findViewById<TextView>(R.id.tvQuality).text = qualityList[position]
                quality = position
                initPlayer(position)
            }
        }
    }

    override fun initData() {
        mClTitle = activity!!.findViewById(R.id.clTitle)
        // The host activity must put a CameraInfoBean under "mCameraInfo"; the player, the motor
        // requests and the snapshot name all read from it.
        cameraInfo = activity!!.intent.getParcelableExtra("mCameraInfo")
        mSDKContext = VMSOpenSDK.getInstance().sdkContext
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = mContext.resources.configuration.orientation
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            // Landscape hides the controls and the title, then ImmersionBar hides the system bars
            // for fullscreen.
            requireView().findViewById<View>(R.id.playControl).visibility = View.GONE
            mClTitle!!.visibility = View.GONE
            //全屏
            ImmersionBar.with(activity as Activity)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fitsSystemWindows(false)
                .init()
        }else if(mContext.resources.configuration.orientation ==  Configuration.ORIENTATION_PORTRAIT){
            // Portrait undoes the landscape layout by showing the controls and the title again.
            requireView().findViewById<View>(R.id.playControl).visibility = View.VISIBLE
            mClTitle!!.visibility = View.VISIBLE
            dealCommon()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume creates a new player at the last selected quality, because onPause released
        // the old one.
        initPlayer(quality)
    }

    override fun onPause() {
        super.onPause()
        // Clears queued snapshot and toast tasks first, so none of them runs after the player is
        // released.
        mHandler.removeCallbacksAndMessages(null)
        if (mPlayer != null) {
            mPlayer!!.stop()
            mPlayer!!.release()
            mPlayer = null
        }
    }

    private fun initPlayer(quality : Int){
        // The dialog is dismissed 500 ms after the first status callback, whatever the status is.
        loadingDialog.show()

        // The old player is stopped and released before a new one is made, so a quality switch
        // does not leave two players. The safe calls cover the first run, when there is no player
        // yet.
        mPlayer?.stop()
        mPlayer?.release()
        mPlayer = mSDKContext!!.createRTSPPlayer(cameraInfo!!.devId)
        mPlayer!!.init(mContext)
        mPlayer!!.setViewHolder(requireView().findViewById<FrameLayout>(R.id.player))
        mPlayer!!.startRealPlay(quality)
        mPlayer!!.setPlayerCallback(object : VMSSDKPlayer.PlayerCallback {
            override fun onPlayStatusChange(status: Int, error: Int): Int {
                // Status 2 triggers the cover snapshot, but only in portrait and only until one
                // has succeeded. Each status 2 before then posts another attempt.
                if (status == 2) {
                    if (!mHasUpdateDeviceCover) {
                        if (mContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            // The file path is getExternalFilesDir("tplink") + "/" + ethernet +
                            // ".jpg", so each camera overwrites its own single file.
                            mHandler.postDelayed({mPlayer?.snapshot(mContext.getExternalFilesDir("tplink")!!.absolutePath.toString() + "/" + cameraInfo!!.ethernet + ".jpg")
                            }, 500)
                        }
                    }
                }
                // Every status change posts this task. Statuses 0, 1, 5 and 6 each show a toast,
                // and all other statuses only close the dialog.
                mHandler.postDelayed({
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    when (status) {
                        0 -> showToast("播放失败，请检查摄像头网络")
                        1 -> showToast("加载中，请稍后")
                        5 -> showToast( "无录像")
                        6 -> showToast("加载失败，请稍后再试")
                        else -> {
                        }
                    }
                }, 500)

                return 0
            }

            override fun onPlayTimeUpdate(playTime: Long): Int {
                return 0
            }

            override fun onDataStatistics(dataLen: Long, downSpeed: Double): Int {
                return 0
            }

            override fun onDataRecv(data: TPByteArrayJNI): Int {
                return 0
            }

            override fun onChangeQuality(quality: Int): Int {
                return 0
            }

            // Only errCode 0 marks the cover as done. A failure leaves the flag false, so the next
            // status 2 in portrait tries again.
            override fun onSnapshot(errCode: Int, picPath: String): Int {
                if (errCode == 0) {
                    mHasUpdateDeviceCover = true
                }
                return 0
            }

            override fun onRecordStatusChange(status: Int, error: Int, filePath: String): Int {
                return 0
            }

            override fun onRecordDurationUpdate(recordDuration: Long): Int {
                return 0
            }
        })
    }
}
