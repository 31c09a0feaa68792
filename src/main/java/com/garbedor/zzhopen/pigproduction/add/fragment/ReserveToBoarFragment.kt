/*
 * Hosts an entry page and a record page as two tabs in a ViewPager. It opens on the record tab
 * when the launching activity's intent asks for it.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_sliding_tab_base.*

class ReserveToBoarFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }

    override fun initListener() {}

    override fun initData() {
        val fragmentList = arrayListOf<Fragment>()
        fragmentList.add(ReserveToBoarAddFragment.newInstance())
        // The order must match mTitle: index 0 is the entry page and index 1 is the record page.
        fragmentList.add(ReserveToBoarRecordFragment.newInstance())
        stLayout.setViewPager(viewPager, mTitle, activity, fragmentList)
        // This needs an attached activity. A missing extra gives null, which does not equal the
        // second title, so the entry tab is shown.
        if (activity!!.intent.getStringExtra("name") == "记录") stLayout.currentTab = 1
        else stLayout.currentTab = 0
    }

    companion object {

        fun newInstance(): ReserveToBoarFragment {
            return ReserveToBoarFragment()
        }
    }

    val mTitle = arrayOf("录入", "记录")
}
