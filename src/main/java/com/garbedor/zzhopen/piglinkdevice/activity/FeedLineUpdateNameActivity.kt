/*
 * Hosts renaming of a feed line. initView titles the screen, reuses or adds a
 * FeedLineUpdateNameFragment in frame_piglink_usual, and builds a FeedLineUpdateNamePresenter
 * bound to this activity and that fragment. initData and initListener do nothing.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.FeedLineUpdateNameFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.FeedLineUpdateNamePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 描述: 料线修改名称
 */
class FeedLineUpdateNameActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        setActivityTitle("名称修改")
        // A fragment of any other type in this frame would make the nullable cast throw instead of
        // returning null.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as FeedLineUpdateNameFragment?
        if (fragment == null) {
            fragment = FeedLineUpdateNameFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_piglink_usual)
        }
        // A new presenter is built on every initView call and is not stored in this class.
        FeedLineUpdateNamePresenter(this, fragment)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

}
