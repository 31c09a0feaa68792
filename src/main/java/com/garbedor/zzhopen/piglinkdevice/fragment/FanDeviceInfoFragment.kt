/*
 * Shows a fan device's name and number from the host intent's "name" and "num" extras and sets the
 * page title on resume. Tapping the name row opens ModifyFanNameActivity with the current name and
 * the "hwDeviceId" extra, then finishes the host activity. The tap forwards hwName, which initData
 * fills.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.piglinkdevice.activity.ModifyFanNameActivity
import kotlinx.android.synthetic.main.fragment_fan_device_info.*

class FanDeviceInfoFragment : BaseFragment() {

    companion object {
        fun newInstance() = FanDeviceInfoFragment()
    }

    var hwName = ""
    var hwNum = ""

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_fan_device_info, container, false)
    }
    override fun onResume() {
        super.onResume()
        setActivityTitle("设备信息")
    }

    override fun initListener() {

        llFanName.setOnClickListener {
          val intent = Intent()
            intent.putExtra("name", hwName)
            // A missing hwDeviceId extra throws here because of !!.
            val hwDeviceId= activity!!.intent.getStringExtra("hwDeviceId")!!
            intent.putExtra("hwDeviceId",hwDeviceId)
            intent.setClass(mContext, ModifyFanNameActivity::class.java)
            startActivity(intent)
            activity!!.finish()
        }

    }

    override fun initData() {
        // Both extras are required; either one missing throws.
        hwName = activity!!.intent.getStringExtra("name")!!
        hwNum = activity!!.intent.getStringExtra("num")!!
        tvFanNum.text = hwNum
        tvFanName.text = hwName
    }
}
