/*
 * Shows the health screen titled 健康. initView places a DiseaseFragment in frame_piglink_usual,
 * reusing one the FragmentManager already holds, and passes it with this activity to a
 * DiseasePresenter.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.DiseaseFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.DiseasePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class DiseaseActivity : BaseActivity() {

    override fun getLayoutResId(): Int =R.layout.activity_piglink_usual

    override fun initData() {
    }

    override fun initView() {
        setActivityTitle("健康")
        var curFragmnet = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as DiseaseFragment?
        if (curFragmnet == null){
            curFragmnet = DiseaseFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager,curFragmnet!!,R.id.frame_piglink_usual)
        }
        // The !! asserts that the fragment is non-null after the lookup-or-create branch, and the
        // presenter instance itself is not stored.
        DiseasePresenter(this,curFragmnet!!)
    }

    override fun initListener() {
    }
}
