/*
 * Hosts the piglet-foster screen: it uses the shared frame layout, sets the title in initData and
 * attaches a PigletFosterAndRecordFragment to the frame container.
 */
package com.garbedor.zzhopen.pigproduction.foster.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.pigproduction.foster.fragment.PigletFosterAndRecordFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class PigletFosterAndRecordActivity: BaseActivity(){

    override fun initView() {

    }

    override fun getLayoutResId(): Int{
        return R.layout.activity_frame_base
    }

    override fun initData() {
        setActivityTitle("仔猪寄养")
        var mFragment = supportFragmentManager.findFragmentById(R.id.frame_base)
        // A fragment already in frame_base, as after recreation, is reused so a second copy is not
        // stacked on top.
        if (mFragment == null){
            mFragment = PigletFosterAndRecordFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, mFragment, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
