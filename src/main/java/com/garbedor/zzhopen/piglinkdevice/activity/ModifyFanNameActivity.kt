/*
 * Hosts the fan-name editing screen in the activity_frame_base layout. initData places a
 * ModifyFanNameFragment in frame_base, reusing any already attached, and then creates a
 * ModifyFanNamePresenter.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.ModifyFanNameFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.ModifyFanNamePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class ModifyFanNameActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {

    }

    override fun initListener() {
    }

    /**
     * No title is set here or in initView, so the toolbar shows whatever the layout or
     * BaseActivity provides.
     */
    override fun initData() {

        var modifyFanNameFragment: ModifyFanNameFragment? = (supportFragmentManager.findFragmentById(R.id.frame_base) as ModifyFanNameFragment?)
        if (modifyFanNameFragment == null){
            modifyFanNameFragment = ModifyFanNameFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, modifyFanNameFragment, R.id.frame_base)
        }
        ModifyFanNamePresenter(this@ModifyFanNameActivity, modifyFanNameFragment!!)
    }

}
