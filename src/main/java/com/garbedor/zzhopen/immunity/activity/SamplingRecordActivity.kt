/*
 * Hosts SamplingRecordFragment in frame_immunityManage of the activity_general layout and attaches
 * a SamplingRecordPresenter to it; initData and initListener are empty.
 */
package com.garbedor.zzhopen.immunity.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.immunity.fragment.SamplingRecordFragment
import com.garbedor.zzhopen.immunity.presenter.SamplingRecordPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

/**
 * 采样记录
 */
class SamplingRecordActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
         return R.layout.activity_general
     }

     override fun initView() {
        setActivityTitle("采样记录")

        // An existing fragment in the container is kept across recreation, so none is stacked
        // twice; otherwise a new one is created and added.
        var baseFragment =
            supportFragmentManager.findFragmentById(R.id.frame_immunityManage) as SamplingRecordFragment? ?: SamplingRecordFragment.newInstance().also {
                ActivityUtils.addFragmentToActivity(supportFragmentManager, it, R.id.frame_immunityManage)
            }

        SamplingRecordPresenter(this, baseFragment)
    }

    override fun initData() {
    }

    override fun initListener() {

    }

}
