/*
 * Hosts the entry-review details screen. It sets the title and puts a
 * GoodsInExamineDetailsFragment into the frame_piglink_usual container of the shared layout,
 * reusing one the fragment manager already holds. It then builds a GoodsInExamineDetailsPresenter
 * from this activity and that fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.GoodsInExamineDetailsFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.GoodsInExamineDetailsPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class GoodsInExamineDetailsActivity: BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_piglink_usual
    }

    override fun initView() {

        setActivityTitle("入场审核")
        // The nullable cast throws if a fragment of another class sits in the container; a null
        // result means nothing has been added there yet.
        var goodsInExamineDetailsFragment: GoodsInExamineDetailsFragment? = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as GoodsInExamineDetailsFragment?
        if (goodsInExamineDetailsFragment == null){
            goodsInExamineDetailsFragment = GoodsInExamineDetailsFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                goodsInExamineDetailsFragment,
                R.id.frame_piglink_usual)
        }
        GoodsInExamineDetailsPresenter(this@GoodsInExamineDetailsActivity, goodsInExamineDetailsFragment!!)

    }

    override fun initListener() {
    }

    override fun initData() {
    }

}
