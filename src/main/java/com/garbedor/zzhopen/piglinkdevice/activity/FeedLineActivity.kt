/*
 * Hosts feed-line management. initView titles the screen, reuses the FeedLineFragment already in
 * the frame or adds a new one, and then builds a FeedLinePresenter from this activity and that
 * fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.FeedLineFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.FeedLinePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class FeedLineActivity : BaseActivity() {
    override fun initData() {}

    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        setActivityTitle("料线管理")
        // The nullable cast turns an empty frame into null. A fragment of another type in this
        // frame would throw ClassCastException.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as FeedLineFragment?
        if (fragment == null) {
            fragment = FeedLineFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_piglink_usual)
        }
        // The presenter is not kept in a field here. It is built again each time initView runs,
        // even when the fragment was reused.
        FeedLinePresenter(this, fragment)
    }

    override fun initListener() {}
}
