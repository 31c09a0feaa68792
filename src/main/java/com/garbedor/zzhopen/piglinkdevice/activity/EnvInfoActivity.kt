/*
 * Shows the environment overview titled 环境 by hosting a single EnvInfoFragment in the frame_base
 * container of activity_frame_base. No presenter is created, and the data and listener hooks are
 * empty.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.EnvInfoFragment
import com.garbedor.zzhopen.utils.ActivityUtils

class EnvInfoActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
        setActivityTitle("环境")
        // Reusing a restored fragment keeps recreation from adding a duplicate.
        var mEnvInfoFragment = supportFragmentManager.findFragmentById(R.id.frame_base) as EnvInfoFragment?
        if(mEnvInfoFragment==null){
            mEnvInfoFragment = EnvInfoFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, mEnvInfoFragment!!,R.id.frame_base)
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
