/*
 * Hosts the fan settings screen. initView titles it with the "name" extra and puts a
 * FanSettingFragment2 in frame_piglink_usual, adding one only when the frame holds none. No
 * presenter is built here.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.FanSettingFragment2
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 描述: 风机设置
 */
class FanSettingActivity2 : BaseActivity() {

    override fun initData() {}

    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        // A name of "1号" gives "设置(1号)". If the "name" extra is absent, getStringExtra returns
        // null and the title reads "设置(null)".
        setActivityTitle("设置(${intent.getStringExtra("name")})")
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as FanSettingFragment2?
        if (fragment == null) {
            fragment = FanSettingFragment2.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_piglink_usual)
        }
    }

    override fun initListener() {}

}
