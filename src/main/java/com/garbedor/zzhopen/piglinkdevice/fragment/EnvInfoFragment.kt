/*
 * Hosts two pages in a sliding tab layout, the group control page first and the check page second,
 * and has no data or listeners of its own.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment

class EnvInfoFragment : BaseFragment() {

    /**
     * These titles map by index onto the fragments list built in initData, so both must keep the
     * same order.
     */
    val mTitle = arrayOf("环境控制","环境监测")

    companion object {
        fun newInstance(): EnvInfoFragment {
            return EnvInfoFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }

    override fun initListener() {}

    override fun initData() {
        val fragments = ArrayList<Fragment>()
        fragments.add(EnvGroupFragment.newInstance())
        fragments.add(EnvCheckFragment.newInstance())

        val layout = requireView().findViewById<SlidingTabLayout>(R.id.stLayout)
        val pager = requireView().findViewById<ViewPager>(R.id.viewPager)
        layout.setViewPager(pager,mTitle,activity,fragments)
    }

}
