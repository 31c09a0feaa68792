/*
 * Puts the pig input fragment and the pig record fragment into two tabs of the shared sliding-tab
 * layout. initData creates both and hands them, with the titles, to the tab strip, which wires
 * them to the view pager found in the inflated view.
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

class BreedingPigFragment : BaseFragment() {

    /**
     * Public, unlike the titles in the other tab hosts; its order must match the fragment list.
     */
    val title = arrayOf("录入", "记录")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }

    override fun initData() {
        val fragments = ArrayList<Fragment>()
        fragments.add(BreedingPigInputFragment.newInstance())
        fragments.add(BreedingPigRecordFragment.newInstance())
        val slidingTabLayout = view!!.findViewById<SlidingTabLayout>(R.id.stLayout)
        slidingTabLayout.setViewPager(view!!.findViewById(R.id.viewPager), title, activity, fragments)
    }

    override fun initListener() {
    }

    companion object {
        fun newInstance(): BreedingPigFragment = BreedingPigFragment()
    }
}
