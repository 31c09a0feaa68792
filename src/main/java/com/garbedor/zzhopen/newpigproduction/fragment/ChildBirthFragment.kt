/*
 * Fills the shared sliding-tab layout with a birth input tab and a birth record tab. initData
 * builds the two child fragments in order and gives them, with the titles, to the tab strip, which
 * connects them to the view pager; it reads view!!, so the view must already be inflated.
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

/**
 * 分娩tab
 */
class ChildBirthFragment : BaseFragment() {

    /**
     * Matched to the fragment list by index, input first and record second.
     */
    private val mTitle = arrayOf("录入", "记录")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }
    override fun initData() {
        val fragments = ArrayList<Fragment>()
        fragments.add(ChildBirthInputFragment.newInstance())
        fragments.add(ChildBirthRecordFragment.newInstance())
        val slidingTabLayout = view!!.findViewById<SlidingTabLayout>(R.id.stLayout)
        slidingTabLayout.setViewPager(view!!.findViewById(R.id.viewPager), mTitle, activity, fragments)
    }

    override fun initListener() {

    }

    companion object {
        fun newInstance() = ChildBirthFragment()
    }
}
