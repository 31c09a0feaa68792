/*
 * Hosts the pregnancy-check screen as two swipeable tabs, one for entry and one for records, on
 * the shared sliding-tab layout.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_sliding_tab_base.*

class PregnancyCheckFragment : BaseFragment() {


    // The titles pair by index with mFragments in initData, so both must keep the same order and
    // length.
    private val mTitle = arrayOf("录入", "记录")


    companion object {
        fun newInstance(): PregnancyCheckFragment {
            return PregnancyCheckFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }

    override fun initData() {
        val mFragments = ArrayList<Fragment>().apply {
            //妊检录入、记录
            add(PregnancyCheckInputFragment.newInstance())
            add(PregnancyCheckRecordFragment.newInstance())
        }

        // The tab strip gets the host activity so it can manage the child fragments for the pager.
        stLayout.setViewPager(viewPager, mTitle, activity, mFragments)
    }

    override fun initListener() {
    }
}
