/*
 * Hosts PlayBackFragment in frame_base. The title is the device name from the CameraInfoBean that
 * CameraPlayActivity passes under "mCameraInfo". Back in landscape returns to portrait instead of
 * leaving the screen.
 */
package com.garbedor.zzhopen.tplink.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.KeyEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.data.source.remote.tplink.CameraInfoBean
import com.garbedor.zzhopen.tplink.fragment.PlayBackFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class PlayBackActivity : BaseActivity() {

    override fun initData() {
        // The extra is required: if it is absent, the !! on the next line throws a
        // NullPointerException before any fragment is added.
        var intent = intent.getParcelableExtra<CameraInfoBean>("mCameraInfo")
        setActivityTitle(intent!!.deviceName)
        // Adds a fragment only when none is in the container, keeping one the FragmentManager
        // restored.
        var mPlayBacckFragment = supportFragmentManager.findFragmentById(R.id.frame_base)as PlayBackFragment?
        if (mPlayBacckFragment == null){
            mPlayBacckFragment = PlayBackFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager,mPlayBacckFragment,R.id.frame_base)
        }
    }

    override fun initListener() {
    }

    override fun initView() {
    }

    override fun getLayoutResId() = R.layout.activity_frame_base

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var mKeyCode = keyCode
        if (mKeyCode == KeyEvent.KEYCODE_BACK) { //后退事件
            // Same rule as CameraPlayActivity: a back press in landscape only switches to portrait
            // and is consumed.
            if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                return true
            }
        }
        return super.onKeyDown(mKeyCode, event)
    }

}
