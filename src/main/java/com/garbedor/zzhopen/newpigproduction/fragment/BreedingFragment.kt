/*
 * Hosts an input page and a record page as two tabs on the shared sliding-tab layout. initData
 * builds both child fragments and binds them, with the titles, to the tab strip and view pager, so
 * it needs the inflated view.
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

class BreedingFragment : BaseFragment() {

    /**
     * Titles pair with the fragments by position, so this order must match the list built in
     * initData.
     */
    private var mTitle = arrayOf("录入", "记录")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }


    override fun initData() {
        val fragments = ArrayList<Fragment>()
        fragments.add(BreedingInputFragment.newInstance())
        fragments.add(BreedingRecordFragment.newInstance())
        val slidingTabLayout = view!!.findViewById<SlidingTabLayout>(R.id.stLayout)
        slidingTabLayout.setViewPager(view!!.findViewById(R.id.viewPager), mTitle, activity, fragments)
    }

    override fun initListener() {
    }

    companion object {
        fun newInstance() = BreedingFragment()
    }
}
