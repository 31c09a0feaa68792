/*
 * Shows the drying records screen: initView sets the 烘干记录 title, makes sure a DryingFragment
 * occupies frame_piglink_usual and hands it, together with this activity, to a DryingPresenter.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.DryingFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.DryingPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 烘干记录
 */
class DryingActivity : BaseActivity() {
    override fun initData() {
    }

    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        setActivityTitle("烘干记录")
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as DryingFragment?
        if (fragment == null) {
            fragment = DryingFragment.newInstance()
            ActivityUtils.addFragmentToActivity(this.supportFragmentManager, fragment!!, R.id.frame_piglink_usual)
        }
        // A presenter is built each time initView runs, whether the fragment was new or restored.
        DryingPresenter(this, fragment)
    }

    override fun initListener() {
    }
}
