/*
 * Builds a two-tab pager with an entry page and a record page, and opens on the tab chosen by the
 * hosting activity's intent.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.record.fragment.BoarDeathRecordFragment
import kotlinx.android.synthetic.main.fragment_sliding_tab_base.*

class SowDeathFragment : BaseFragment() {

    // Titles pair with pages by position: entry first, record second.
    private val mTitle = arrayOf("录入","记录")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }

    override fun initData() {
        val mFragments = ArrayList<Fragment>()
        val inputSowPigDeathFragment = InputSowPigDeathFragment.newInstance()
        mFragments.add(inputSowPigDeathFragment)
        // The record tab holds a BoarDeathRecordFragment instance.
        val sowPigDeathRecordFragment = BoarDeathRecordFragment.newInstance()
        mFragments.add(sowPigDeathRecordFragment)
        // Keeps one page on each side alive; with only two pages, neither page is rebuilt when
        // switching tabs.
        viewPager.offscreenPageLimit = 1
        stLayout.setViewPager(viewPager,mTitle,activity,mFragments)

        //根据传值判断显示记录还是录入
        if (activity!!.intent.getStringExtra("name") == "记录"){
            stLayout.currentTab = 1
        }else{
            stLayout.currentTab = 0
        }
    }

    override fun initListener() {
    }

    companion object {

        fun newInstance(): SowDeathFragment {
            return SowDeathFragment()
        }
    }
}
