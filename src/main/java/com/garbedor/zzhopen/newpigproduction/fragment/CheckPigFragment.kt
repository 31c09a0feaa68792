/*
 * Shows a check input page and a check record page as two tabs of the shared sliding-tab layout.
 * initData creates the two fragments and binds them with the titles to the tab strip and the view
 * pager of the inflated view, so it must run after the view exists.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.flyco.tablayout.SlidingTabLayout
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment

class CheckPigFragment : BaseFragment() {


    /**
     * First title labels the first fragment added in initData, second the second.
     */
    private val mTitle = arrayOf("录入", "记录")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }

    override fun initData() {
        val fragments = ArrayList<Fragment>()
        fragments.add(CheckPigInputFragment.newInstance())
        fragments.add(CheckPigRecordFragment.newInstance())
        val slidingTabLayout = view!!.findViewById<SlidingTabLayout>(R.id.stLayout)
        slidingTabLayout.setViewPager(view!!.findViewById(R.id.viewPager), mTitle, activity, fragments)
    }

    override fun initListener() {
    }

    companion object {
        fun newInstance() = CheckPigFragment()
    }
}
