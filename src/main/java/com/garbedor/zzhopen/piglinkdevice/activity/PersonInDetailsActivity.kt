/*
 * Runs the entry details screen: it sets the title 入场详情, looks for a PersonInDetailsFragment in
 * frame_base and adds a new one only if none is there, then creates a PersonInDetailsPresenter for
 * this activity and the fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.PersonInDetailsFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.PersonInDetailsPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class PersonInDetailsActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
        setActivityTitle("入场详情")
        var personInDetailsFragment: PersonInDetailsFragment? =
            supportFragmentManager.findFragmentById(R.id.frame_base) as PersonInDetailsFragment?
        if (personInDetailsFragment == null) {
            personInDetailsFragment = PersonInDetailsFragment.newInstance()
            // The fragment manager is reached through the qualified this, which here is the same
            // activity's supportFragmentManager used by the sibling screens.
            ActivityUtils.addFragmentToActivity(
                this@PersonInDetailsActivity.supportFragmentManager,
                personInDetailsFragment!!,
                R.id.frame_base
            )
        }
        PersonInDetailsPresenter(this@PersonInDetailsActivity, personInDetailsFragment!!)

    }

    override fun initListener() {
    }

    override fun initData() {
    }

}
