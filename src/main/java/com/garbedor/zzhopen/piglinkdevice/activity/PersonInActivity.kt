/*
 * Runs the entry application screen. In initView it titles the page and ensures a PersonInFragment
 * is attached to frame_base of activity_frame_base. It then creates a PersonInPresenter bound to
 * this activity and the fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.PersonInFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.PersonInPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class PersonInActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initView() {
        setActivityTitle("入场申请")

        // Checking the container first keeps a fragment restored by the fragment manager from
        // being added twice.
        var personInFragment: PersonInFragment? =
            supportFragmentManager.findFragmentById(R.id.frame_base) as PersonInFragment?
        if (personInFragment == null) {
            personInFragment = PersonInFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                personInFragment,
                R.id.frame_base
            )

        }

        PersonInPresenter(this@PersonInActivity, personInFragment!!)

    }

    override fun initListener() {
    }

    override fun initData() {
    }

}
