/*
 * Hosts the purchase review screen. initView sets a fixed title, keeps any GoodsBuyExamineFragment
 * already in frame_piglink_usual or adds a new one, and then builds a GoodsBuyExaminePresenter
 * with this activity and that fragment. The other two hooks are empty.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.GoodsBuyExamineFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.GoodsBuyExaminePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class GoodsBuyExamineActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        setActivityTitle("物资采购审核")
        // A restored fragment is picked up here, so state rebuilt by the fragment manager is
        // reused rather than a second fragment being added.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as GoodsBuyExamineFragment?
        if (fragment == null) {
            fragment = GoodsBuyExamineFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_piglink_usual)
        }
        // Because the result is not stored, a new presenter is built every time initView runs.
        GoodsBuyExaminePresenter(this, fragment)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

}
