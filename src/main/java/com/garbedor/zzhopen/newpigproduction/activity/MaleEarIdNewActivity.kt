/*
 * Hosts a MaleEarIdNewFragment under a fixed title and pairs it with a MaleEarIdNewPresenter;
 * unlike the sibling screens, setup happens in initView and initData stays empty.
 */
package com.garbedor.zzhopen.newpigproduction.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.newpigproduction.fragment.MaleEarIdNewFragment
import com.garbedor.zzhopen.newpigproduction.presenter.MaleEarIdNewPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class MaleEarIdNewActivity:BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
        setActivityTitle("耳号选择")
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as MaleEarIdNewFragment?
        if (fragment == null) {
            fragment = MaleEarIdNewFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_base)
        }

        // The presenter attaches itself to the fragment view
        MaleEarIdNewPresenter(this,fragment)
    }

    override fun initData() {

    }

    override fun initListener() {

    }

}
