/*
 * Shows the goods entry record screen by placing a GoodsInRecordFragment in the
 * frame_piglink_usual container and wiring a GoodsInRecordPresenter to it; initListener and
 * initData do nothing.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.GoodsInRecordFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.GoodsInRecordPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class GoodsInRecordActivity: BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_piglink_usual
    }

    override fun initView() {
        setActivityTitle("物资入场记录")

        // Reusing a fragment already found in the container, as after the activity is recreated,
        // keeps a second copy from being added on top of it.
        var goodsInRecordFragment: GoodsInRecordFragment? = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as GoodsInRecordFragment?
        if (goodsInRecordFragment == null){
            goodsInRecordFragment = GoodsInRecordFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                goodsInRecordFragment,
                R.id.frame_piglink_usual)
        }
        GoodsInRecordPresenter(this@GoodsInRecordActivity, goodsInRecordFragment!!)

    }

    override fun initListener() {
    }

    override fun initData() {
    }

}
