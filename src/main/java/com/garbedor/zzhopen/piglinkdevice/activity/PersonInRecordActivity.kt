/*
 * Shows the entry-application record list (title 入场申请记录) by placing a PersonInRecordFragment in
 * R.id.frame_base, then builds a PersonInRecordPresenter over this activity and that fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.PersonInRecordFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.PersonInRecordPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class PersonInRecordActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_frame_base
    }

    override fun initListener() {

    }

    override fun initView() {
        setActivityTitle("入场申请记录")
        // Reuses any fragment already in the container, so recreating the activity does not stack
        // a second copy.
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_base) as PersonInRecordFragment?
        if (fragment == null) {
            fragment = PersonInRecordFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
                R.id.frame_base)
        }
        val presenter = PersonInRecordPresenter(this, fragment!!)
    }

    override fun initData() {
    }
}
