/*
 * Plays back a camera's recorded video through the VMS SDK. initData reads the camera from the
 * activity intent, loads its storage and searches today's recordings into a three-column grid.
 * Tapping an item stops any current player and starts playback of that recording; onPause releases
 * the player and onResume restarts it at mSelectPosition. The seek bar shows play time as an
 * offset from mStartTime, and dragging it seeks to mStartTime plus that offset. Orientation
 * changes show or hide the control bar, the title bar and the system bars.
 */
package com.garbedor.zzhopen.tplink.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.barlibrary.BarHide
import com.gyf.barlibrary.ImmersionBar
import com.jaltatia.applibs.util.TPByteArrayJNI
import com.jaltatia.vmsopensdk.VMSOpenSDK
import com.jaltatia.vmsopensdk.VMSSDKContext
import com.jaltatia.vmsopensdk.VMSSDKPlayer
import com.jaltatia.vmsopensdk.bean.VMSSDKSearchVideoResult
import com.jaltatia.vmsopensdk.bean.VMSSDKStorage
import com.jaltatia.vmsopensdk.bean.VMSSDKStorageList
import com.jaltatia.vmsopensdk.openctx.VMSReqListener
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.remote.tplink.CameraInfoBean
import com.garbedor.zzhopen.tplink.adapter.VideoAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils

import java.util.Date

class PlayBackFragment : BaseFragment() {

    /**
     * Null whenever nothing is playing: initPlayer sets it and stopPlayer clears it, but the sound
     * and seek listeners dereference it with !!.
     */
    private var mPlayer: VMSSDKPlayer? = null
    private var mVideoAdapter: VideoAdapter? = null
    /**
     * Sound state shown by ivSound; starts on, and is flipped only by the sound button.
     */
    private var audioEnable: Boolean = true
    private var mSDKContext: VMSSDKContext? = null

    /**
     * Filled once in initData; searches and playback only ever use the first storage of the first
     * entry.
     */
    private var storageList: MutableList<VMSSDKStorageList> = ArrayList()
    private var videoList: MutableList<VMSSDKSearchVideoResult> = ArrayList()
    private var cameraInfo: CameraInfoBean? = null
    /**
     * Last seek bar value, an offset from mStartTime rather than an absolute time.
     */
    private var mProgress = 0
    /**
     * Bounds of the selected recording in the SDK's time units; their difference becomes the seek
     * bar maximum.
     */
    private var mStartTime: Long = 0
    private var mEndTime: Long = 0
    /**
     * Reset to 0 by every search, set by item taps, and reused by onResume to restart the same
     * recording.
     */
    private var mSelectPosition = 0
    private var mClTitle: ConstraintLayout? = null

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     */
    private val mHandler: Handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_play_back, container, false)
    }

    override fun initListener() {
        requireActivity().findViewById<LinearLayout>(R.id.llBack).setOnClickListener {
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE and 1 is ORIENTATION_PORTRAIT,
            // so back leaves full screen first and closes the activity only from portrait.
            if (mContext.resources.configuration.orientation == 2) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else if (mContext.resources.configuration.orientation == 1) {
                requireActivity().finish()
            }
        }
        requireView().findViewById<LinearLayout>(R.id.llFullScreen).setOnClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        requireView().findViewById<LinearLayout>(R.id.llSound).setOnClickListener {
            if (audioEnable) {
                audioEnable = false
                requireView().findViewById<ImageView>(R.id.ivSound)
                    .setImageResource(R.mipmap.novoice_press)
                mPlayer!!.turnOffSound()
            } else {
                audioEnable = true
                requireView().findViewById<ImageView>(R.id.ivSound)
                    .setImageResource(R.mipmap.voiceon_press)
                mPlayer!!.turnOnSound()
            }
        }
        // Stopping first keeps a single player alive, and mSelectPosition is set before initPlayer
        // because initPlayer reads it for the seek range.
        mVideoAdapter!!.setOnItemClickListener { adapter, view, position ->
            stopPlayer()
            mSelectPosition = position
            initPlayer(position)
        }
        requireView().findViewById<LinearLayout>(R.id.llTime).setOnClickListener {
            val utils = TimeDialogUtils()
            utils.showSingleDayDialog(mContext, false, true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        requireView().findViewById<TextView>(R.id.tvTime).text = time
                        // The picked date string is converted to a stamp and divided by 1000
                        // before it is searched.
                        searchVideo(TimeUtils.dateToStamp(time) / 1000)
                    }
                })
        }
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBar)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Stored whether or not the change came from the user, so playback updates
                    // also overwrite it.
                    mProgress = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Converts the offset back to an absolute time, e.g. mStartTime 1000 and
                    // progress 250 seek to 1250.
                    mPlayer!!.seek(mStartTime + mProgress)
                }
            })
        // In landscape, tapping the player toggles the title bar
        requireView().findViewById<FrameLayout>(R.id.player).setOnClickListener {
            if (mContext.resources.configuration.orientation == 2) {
                if (mClTitle!!.visibility == View.GONE) {
                    mClTitle!!.visibility = View.VISIBLE
                } else {
                    mClTitle!!.visibility = View.GONE
                }
            }
        }
    }

    override fun initData() {
        // The title bar belongs to the activity layout, not this fragment's view.
        mClTitle = requireActivity().findViewById(R.id.clTitle)
        // The !! throws if the activity was started without a "mCameraInfo" extra.
        cameraInfo =
            requireActivity().intent.getParcelableExtra<CameraInfoBean>("mCameraInfo")!!
        requireView().findViewById<TextView>(R.id.tvTime).text = TimeUtils.getMonthDateString(Date())
        requireView().findViewById<RecyclerView>(R.id.rvVideo).layoutManager =
            GridLayoutManager(mContext, 3)
        mVideoAdapter = VideoAdapter(R.layout.item_video_list)
        requireView().findViewById<RecyclerView>(R.id.rvVideo).adapter = mVideoAdapter
        mSDKContext = VMSOpenSDK.getInstance().sdkContext

        // Read synchronously, and later indexed at [0] with no empty check.
        storageList =
            mSDKContext!!.getStorageById(arrayListOf(cameraInfo!!.devId!!.toLong())).data
        searchVideo(TimeUtils.dateToStamp(TimeUtils.getMonthDateString(Date())) / 1000)
        // Hidden until a recording is chosen; initPlayer shows it.
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBar).visibility = View.GONE
    }

    fun searchVideo(date: Long) {
        // Blocks the calling thread for 500 ms before each search.
        SystemClock.sleep(500)
        mSelectPosition = 0
        mSDKContext!!.reqSearchVideo(cameraInfo!!.devId,
            (storageList[0].storages[0] as VMSSDKStorage).storageDevId.toString(),
            date,
            0,
            99,
            object : VMSReqListener<List<VMSSDKSearchVideoResult>>() {
                override fun callBack(p0: VMSSDKResponse<List<VMSSDKSearchVideoResult>>?): Int {
                    // On an error code or an empty result only a toast appears, and videoList and
                    // the adapter keep their previous contents.
                    if (p0!!.errCode == 0 && p0.data.isNotEmpty()) {
                        // The cast relies on the SDK returning a mutable list.
                        videoList = p0.data as MutableList<VMSSDKSearchVideoResult>
                        // Posted so the adapter is updated on the handler's looper instead of
                        // inside the SDK callback.
                        mHandler.post {
                            mVideoAdapter!!.setNewData(videoList)
                        }
                    } else {
                        mHandler.post {
                            showToast("当前日期没有录像")
                        }
                    }
                    return 0
                }
            })

    }


    /**
     * Landscape hides the control bar and title and uses ImmersionBar to hide the system bars;
     * portrait restores both bars and calls dealCommon.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (mContext.resources.configuration.orientation == 2) {
            requireView().findViewById<LinearLayout>(R.id.llPlayControl).visibility = View.GONE
            mClTitle!!.visibility = View.GONE
            ImmersionBar.with(requireActivity() as Activity)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fitsSystemWindows(false)
                .init()

        }
        else if (mContext.resources.configuration.orientation == 1) {
            requireView().findViewById<LinearLayout>(R.id.llPlayControl).visibility = View.VISIBLE
            mClTitle!!.visibility = View.VISIBLE
            dealCommon()
        }
    }

    /**
     * Playback restarts only once a search has filled videoList, at the last selected recording.
     */
    override fun onResume() {
        super.onResume()
        if (videoList.isNotEmpty()) {
            initPlayer(mSelectPosition)
        }
    }

    /**
     * The player is released on every pause, so it must be rebuilt on resume.
     */
    override fun onPause() {
        super.onPause()
        stopPlayer()
    }

    private fun stopPlayer() {
        // run does nothing when mPlayer is null, so stopping twice is harmless.
        mPlayer?.run {
            stop()
            release()
            mPlayer = null
        }
    }

    /**
     * Builds a fresh player each time: create, init, attach to the player frame, then start
     * playback of the chosen recording from the first storage.
     */
    private fun initPlayer(position: Int) {
        loadingDialog.show()
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBar).visibility = View.VISIBLE
        mPlayer = mSDKContext!!.createRTSPPlayer(cameraInfo!!.devId)
        mPlayer!!.init(mContext)
        mPlayer!!.setViewHolder(
            requireView().findViewById<FrameLayout>(R.id.player)
        )
        mPlayer!!.startRealPlay(1)
        mPlayer!!.startPlayback(
            (storageList[0].storages[0] as VMSSDKStorage).storageDevId.toString(),
            videoList[position].videoType, videoList[position].startTime,
            videoList[position].endTime
        )
        // Seek bar range covers the selected recording
        mStartTime = videoList[mSelectPosition].startTime
        // Uses mSelectPosition, which equals position for both callers, since the click listener
        // sets it first and onResume passes it in.
        mEndTime = videoList[mSelectPosition].endTime

        requireView().findViewById<AppCompatSeekBar>(R.id.seekBar).progress = 0
        // The seek bar spans the recording's length, e.g. start 1000 and end 4600 give a max of
        // 3600, and toInt truncates very long spans.
        requireView().findViewById<AppCompatSeekBar>(R.id.seekBar).max =
            (mEndTime - mStartTime).toInt()

        mPlayer!!.setPlayerCallback(object : VMSSDKPlayer.PlayerCallback {
            override fun onPlayStatusChange(status: Int, extra: Int): Int {
                // Handled 500 ms later on mHandler: any status closes the loading dialog, but only
                // statuses 0, 1, 5 and 6 show a message.
                mHandler.postDelayed({
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    when (status) {
                        0 -> {
                            showToast("播放失败，请检查摄像头网络")
                        }
                        1 -> {
                            showToast("加载中，请稍后")
                        }
                        5 -> {
                            showToast("无录像")
                        }
                        6 -> {
                            showToast("加载失败，请稍后再试")
                        }
                    }
                }, 500)

                return 0
            }

            override fun onPlayTimeUpdate(time: Long): Int {
                // Same offset as the seek listener, e.g. time 1300 with mStartTime 1000 sets
                // progress 300, which also updates mProgress through onProgressChanged.
                requireView().findViewById<AppCompatSeekBar>(R.id.seekBar).progress =
                    (time - mStartTime).toInt()
                return 0
            }

            // The remaining callbacks ignore their data and return 0, as do the two handled ones.
            override fun onDataRecv(p0: TPByteArrayJNI?): Int {
                return 0
            }

            override fun onDataStatistics(p0: Long, p1: Double): Int {
                return 0
            }

            override fun onRecordDurationUpdate(p0: Long): Int {
                return 0
            }

            override fun onSnapshot(p0: Int, p1: String?): Int {
                return 0
            }

            override fun onChangeQuality(p0: Int): Int {
                return 0
            }

            override fun onRecordStatusChange(p0: Int, p1: Int, p2: String?): Int {
                return 0
            }
        })
    }

    companion object {
        /**
         * Takes no arguments; the camera comes from the activity intent in initData instead.
         */
        fun newInstance(): PlayBackFragment {
            return PlayBackFragment()
        }
    }
}
