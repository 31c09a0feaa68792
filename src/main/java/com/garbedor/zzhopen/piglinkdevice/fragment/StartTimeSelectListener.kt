/*
 * Receives a time picked in a TimeDialogUtils single-time dialog, writes it into the fragment's
 * tvStartTime view, then asks SensorDetailsFragment to reload its fan records.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.widget.TextView

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.utils.TimeDialogUtils

/**
 * 开始时间选择监听
 */
class StartTimeSelectListener(private val fragment: SensorDetailsFragment) :
    TimeDialogUtils.OnSelectSingleTime {

    override fun onClick(time: String) {
        fragment.view?.findViewById<TextView>(R.id.tvStartTime)!!.text = time
        fragment.getFanRecord()
    }
}
