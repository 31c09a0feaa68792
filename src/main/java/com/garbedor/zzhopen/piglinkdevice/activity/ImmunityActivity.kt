/*
 * Opens the immunity screen titled 免疫宝 and fills the frame_piglink_usual container with an
 * ImmunityFragment; no presenter object is built here.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.main.fragment.ImmunityFragment
import com.garbedor.zzhopen.utils.ActivityUtils

//免疫宝
class ImmunityActivity : BaseActivity(){
    override fun getLayoutResId(): Int  =  R.layout.activity_piglink_usual

    override fun initListener() {
    }

    override fun initView() {

        setActivityTitle("免疫宝")

        // A new fragment is created and added only when the container holds none.
        var immunityFragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as ImmunityFragment?
        if(immunityFragment == null){
            immunityFragment = ImmunityFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, immunityFragment, R.id.frame_piglink_usual)
        }

    }

    override fun initData() {
    }

}
