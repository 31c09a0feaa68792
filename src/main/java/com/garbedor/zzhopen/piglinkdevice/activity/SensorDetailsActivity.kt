/*
 * Shows one sensor's details in the activity_piglink_usual layout. The title comes from the
 * launching intent, a SensorDetailsFragment fills R.id.frame_piglink_usual, and a
 * SensorDetailsPresenter is built over the activity and that fragment.
 */
package com.garbedor.zzhopen.piglinkdevice.activity

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseActivity
import com.garbedor.zzhopen.piglinkdevice.fragment.SensorDetailsFragment
import com.garbedor.zzhopen.piglinkdevice.presenter.SensorDetailsPresenter
import com.garbedor.zzhopen.utils.ActivityUtils

class SensorDetailsActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_piglink_usual
    }

    override fun initListener() {

    }

    override fun initView() {
        // The caller must put a name string extra in the intent; if it is missing, getStringExtra
        // returns null.
        setActivityTitle(intent.getStringExtra("name"))
        var fragment = supportFragmentManager.findFragmentById(R.id.frame_piglink_usual) as SensorDetailsFragment?
        if (fragment == null) {
            fragment = SensorDetailsFragment.newInstance()
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment,
                R.id.frame_piglink_usual)
        }
        val presenter = SensorDetailsPresenter(this, fragment!!)
    }

    override fun initData() {
    }
}
