/*
 * Hosts the goods entry application screen. initView sets a fixed title, keeps or adds a
 * GoodsInApplyFragment in frame_piglink_usual, and builds a GoodsInApplyPresenter from this
 * activity and that fragment. The remaining hooks are empty.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.GoodsInApplyFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.GoodsInApplyPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class GoodsInApplyActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_piglink_usual

    override fun initView() {
        setActivityTitle("物资入场")
        // An empty frame yields null here, while a fragment of another type would make the cast
        // throw ClassCastException.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as GoodsInApplyFragment?
        if (fragment == null) {
            fragment = GoodsInApplyFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.frame_piglink_usual)
        }
        // A presenter is created on each initView call and is kept by no field in this activity.
        GoodsInApplyPresenter(this, fragment)
    }

    override fun initData() {}

    override fun initListener() {}

}
