/*
 * Shows an environment check detail page whose title comes from the intent's name extra. It hosts
 * an EnvCheckDetailFragment in frame_base, and no presenter is created here.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.EnvCheckDetailFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class EnvCheckDetailActivity :BaseActivity(){

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
    }

    override fun initData() {
       // getStringExtra returns null when the caller passed no name extra, and that null goes
       // straight to setActivityTitle.
       setActivityTitle(intent.getStringExtra("name"))
        var mEnvCheckDetailFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as EnvCheckDetailFragment?
        if (mEnvCheckDetailFragment == null) {
            mEnvCheckDetailFragment = EnvCheckDetailFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, mEnvCheckDetailFragment!!, R.id.frame_base)
        }
    }

    override fun initListener() {
    }
}
