/*
 * Hosts the purchased-semen record list: it sets the title and adds a BuySemenRecordFragment in
 * initView rather than initData, and only if none is in the frame container already, as after
 * recreation.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.pigproduction.statistics.fragment.BuySemenRecordFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class BuySemenRecordActivity: BaseActivity(){

    override fun initView() {
        setActivityTitle("外购精液记录")

        var mFragment = supportFragmentManager.findFragmentById(R.id.frame_base)
        if (mFragment == null) {
            mFragment = BuySemenRecordFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, mFragment, R.id.frame_base)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
