/*
 * Builds a two-tab pager for piglet fostering, with an entry tab and a record tab, each backed by
 * its own fragment. initData creates both fragments and binds them with the titles to the
 * SlidingTabLayout and ViewPager of the inflated layout. It then picks the starting tab from the
 * host activity's intent.
 */
package com.garbedor.zzhopen.pigproduction.foster.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment

class PigletFosterAndRecordFragment: BaseFragment(){

    /**
     * Titles match fragmentList by index, so their order must follow the order in which the
     * fragments are added.
     */
    private val mTitle = arrayOf("录入", "记录")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }

    override fun initData() {
        val fragmentList: ArrayList<Fragment> = ArrayList()
        val pigletFosterFragment = PigletFosterFragment.newInstance()
        fragmentList.add(pigletFosterFragment)
        val pigletFosterRecordFragment = PigletFosterRecordFragment.newInstance()
        fragmentList.add(pigletFosterRecordFragment)

        requireView().findViewById<SlidingTabLayout>(R.id.stLayout).setViewPager(requireView().findViewById<ViewPager>(R.id.viewPager), mTitle, activity, fragmentList)

        val mActivity = requireActivity()
        val intent = mActivity.intent
        val name = intent.getStringExtra("name")
        // An intent extra "name" equal to the second title opens the record tab; a missing extra
        // or any other value opens the entry tab.
        if (name == "记录"){
            requireView().findViewById<SlidingTabLayout>(R.id.stLayout).currentTab = 1
        }else{
            requireView().findViewById<SlidingTabLayout>(R.id.stLayout).currentTab = 0
        }
    }

    override fun initListener() {
    }

    companion object{
        fun newInstance(): PigletFosterAndRecordFragment{
            return PigletFosterAndRecordFragment()
        }
    }
}
