/*
 * Shows the entry-review screen (title 入场审核) in the shared frame layout. It places a
 * PersonInExamineFragment in R.id.frame_base and pairs it with a PersonInExaminePresenter, and all
 * of this setup runs in initView.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.PersonInExamineFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.PersonInExaminePresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class PersonInExamineActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initListener() {

    }

    override fun initView() {
        setActivityTitle("入场审核")
        // A fragment that the FragmentManager restored after recreation is reused, so a new one is
        // added to the container only on first creation.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.frame_base) as PersonInExamineFragment?
        if (fragment == null) {
            fragment = PersonInExamineFragment.newInstance()
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.frame_base
            )
        }
        val presenter = PersonInExaminePresenter(this, fragment!!)

    }

    override fun initData() {
    }
}
