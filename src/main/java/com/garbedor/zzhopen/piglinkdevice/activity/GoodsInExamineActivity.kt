/*
 * Hosts the goods entry review screen. initView sets a fixed title, reuses or adds a
 * GoodsInExamineFragment in frame_piglink_usual, and builds a GoodsInExaminePresenter bound to
 * this activity and that fragment. No extras or listeners are used.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.GoodsInExamineFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.GoodsInExaminePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class GoodsInExamineActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        setActivityTitle("入场审核")
        // Looking the fragment up first means one that was restored after recreation is reused, so
        // a duplicate is not added.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as GoodsInExamineFragment?
        if (fragment == null) {
            fragment = GoodsInExamineFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_piglink_usual)
        }
        // The presenter is created on each initView call and is not kept in a field here.
        GoodsInExaminePresenter(this, fragment)
    }

    override fun initData() {}

    override fun initListener() {}

}
