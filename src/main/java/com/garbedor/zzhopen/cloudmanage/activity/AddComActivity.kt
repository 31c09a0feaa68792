/*
 * Hosts the new-company screen: the activity reuses or adds an AddComFragment in frame_base, binds
 * an AddCompanyPresenter to it and titles the page.
 */
package com.garbedor.zzhopen.cloudmanage.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.cloudmanage.fragment.AddComFragment
import com.garbedor.zzhopen.cloudmanage.presenter.AddCompanyPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class AddComActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
        // Looking the fragment up first keeps the existing one after recreation instead of adding
        // a second copy to frame_base.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as AddComFragment?
        if (fragment == null) {
            fragment = AddComFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }
        // A presenter is built on every initView, including when the fragment was reused.
        AddCompanyPresenter(this, fragment)
    }

    override fun initListener() {
    }

    override fun initData() {
        setActivityTitle("新建公司")
    }
}
