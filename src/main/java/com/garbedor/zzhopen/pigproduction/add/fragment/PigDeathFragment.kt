/*
 * Shows two tabs, an InputCommercialPigDeathFragment input page and a
 * CommercialDeathRecordFragment list, over the shared sliding-tab layout. It opens the second tab
 * only when the launching intent's "name" extra equals the second title. No listeners are
 * registered.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.record.fragment.CommercialDeathRecordFragment

import kotlinx.android.synthetic.main.fragment_sliding_tab_base.*

class PigDeathFragment : BaseFragment() {
    // These titles are index-aligned with the page list built in initData, so adding a page means
    // adding a title at the same position.
    private val mTitle = arrayOf("录入", "记录")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }

    override fun initData() {
        val mFragmentList = ArrayList<Fragment>()
        val fragment = InputCommercialPigDeathFragment.newInstance()
        mFragmentList.add(fragment)
        val commercialDeathRecordFragment = CommercialDeathRecordFragment.newInstance()
        mFragmentList.add(commercialDeathRecordFragment)
        stLayout!!.setViewPager(viewPager, mTitle, activity, mFragmentList)
        // A missing extra compares unequal, so null lands on the input tab like any other value.
        if (activity!!.intent.getStringExtra("name") == "记录") {
            stLayout!!.currentTab = 1
        } else {
            stLayout!!.currentTab = 0
        }

    }

    override fun initListener() {

    }

    companion object {
        fun newInstance(): PigDeathFragment {
            return PigDeathFragment()
        }
    }
}
