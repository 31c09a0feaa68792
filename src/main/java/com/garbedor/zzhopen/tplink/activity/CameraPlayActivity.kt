/*
 * Shows a camera's live view by hosting CameraPlayFragment in frame_base, and opens
 * PlayBackActivity from the toolbar's right text button. initData reads the CameraInfoBean extra
 * into mCameraInfoBean, and the click handler forwards it under the same key. onKeyDown turns a
 * back press in landscape into a return to portrait.
 */
package com.garbedor.zzhopen.tplink.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.KeyEvent
import android.widget.TextView
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.data.source.remote.tplink.CameraInfoBean
import com.garbedor.zzhopen.tplink.fragment.CameraPlayFragment
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 *Describe:移动设备直接播放视频画面
 */
class CameraPlayActivity : BaseActivity() {
    /**
     * Stays null until initData reads the "mCameraInfo" extra. The click lambda reads this field
     * when tapped, so the button forwards whatever initData stored.
     */
    private var mCameraInfoBean: CameraInfoBean? = null

    override fun initView() {

    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_confirm_toolbar).setOnClickListener { view ->
            startActivity(Intent(this, PlayBackActivity::class.java).apply {
                //历史回放
                putExtra("mCameraInfo", mCameraInfoBean)
            })
        }
    }

    override fun initData() {
        mCameraInfoBean = intent.getParcelableExtra("mCameraInfo")
        findViewById<TextView>(R.id.tv_confirm_toolbar).text = "历史回放"
        setActivityTitle(intent.getStringExtra("name"))
        // A fragment the FragmentManager restored after recreation is reused, so only a fresh
        // start adds a new one.
        var mCameraPlayFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as CameraPlayFragment?
        if (mCameraPlayFragment == null) {
            mCameraPlayFragment = CameraPlayFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, mCameraPlayFragment, R.id.frame_base)
        }
    }

    override fun getLayoutResId() = R.layout.activity_frame_base_right_tv

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var mKeyCode = keyCode
        if (mKeyCode == KeyEvent.KEYCODE_BACK) {
            // In landscape, back only forces portrait and consumes the event. A second press in
            // portrait falls through to the default handling.
            if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                return true
            }
        }
        return super.onKeyDown(mKeyCode, event)
    }
}
