/*
 * Shows counts of people and vehicles in captured snapshot images, titled 抓拍图片人(车)统计. It hosts a
 * DoorPicCountFragment in frame_piglink_usual and creates a DoorPicCountPresenter with it.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.DoorPicCountFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.DoorPicCountPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class DoorPicCountActivity :BaseActivity(){
    override fun getLayoutResId(): Int =R.layout.activity_piglink_usual

    override fun initData() {
    }

    override fun initView() {
        setActivityTitle("抓拍图片人(车)统计")
        // findFragmentById returns a fragment kept across recreation, so the new-instance branch
        // runs only when the container is empty.
        var curFragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as DoorPicCountFragment?
        if (curFragment == null){
            curFragment = DoorPicCountFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager,curFragment!!,R.id.frame_piglink_usual)
        }
        DoorPicCountPresenter(this,curFragment!!)
    }

    override fun initListener() {
    }
}
