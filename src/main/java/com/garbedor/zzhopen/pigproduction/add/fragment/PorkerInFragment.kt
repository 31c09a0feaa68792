/*
 * Shows two tabs, PorkerInInputFragment and PorkerInRecordFragment, over the sliding-tab layout.
 * It opens on the record tab only when the intent's "name" extra equals the second title.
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

class PorkerInFragment : BaseFragment() {

    // Index-aligned with the two pages added in initData.
    private var mTitles = arrayOf("录入", "记录")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }

    override fun initListener() {

    }

    override fun initData() {
        val stringExtra = activity!!.intent.getStringExtra("name")
        val mFragmentList = ArrayList<Fragment>()
        mFragmentList.add(PorkerInInputFragment.newInstance())
        mFragmentList.add(PorkerInRecordFragment.newInstance())
        stLayout!!.setViewPager(viewPager, mTitles, activity, mFragmentList)
        // The null check and the inner else both yield tab 0, so only an exact match on the second
        // title moves off the input tab.
        if (stringExtra != null){
            if (stringExtra == "记录"){
                stLayout!!.currentTab = 1
            }else{
                stLayout!!.currentTab = 0
            }
        }else{
            stLayout!!.currentTab = 0
        }
    }

    companion object {
        fun newInstance(): PorkerInFragment {
            return PorkerInFragment()
        }
    }
}
