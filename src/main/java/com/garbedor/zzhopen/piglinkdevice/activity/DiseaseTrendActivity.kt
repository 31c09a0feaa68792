/*
 * Shows the trend chart of an abnormal state under the title 详情. It hosts a DiseaseTrendFragment
 * in frame_piglink_usual and constructs a DiseaseTrendPresenter from this activity and that
 * fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.DiseaseTrendFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.DiseaseTrendPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 *Des: 异常状态 的 趋势图
 */
class DiseaseTrendActivity :BaseActivity(){
    override fun getLayoutResId(): Int =R.layout.activity_piglink_usual

    override fun initData() {
    }

    override fun initView() {
        // The title is a fixed string, and this activity reads no intent extras itself.
        setActivityTitle("详情")
        var curFragmnet = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as DiseaseTrendFragment?
        if (curFragmnet == null){
            curFragmnet = DiseaseTrendFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager,curFragmnet!!,R.id.frame_piglink_usual)
        }
        DiseaseTrendPresenter(this,curFragmnet!!)
    }

    override fun initListener() {
    }
}
