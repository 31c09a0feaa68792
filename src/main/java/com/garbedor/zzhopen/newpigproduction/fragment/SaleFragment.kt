/*
 * Shows sale input and sale records as two tabs over one view pager. Each page is a fresh fragment
 * built when initData runs.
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

/**
* Describe 销售录入与记录
*/
class SaleFragment : BaseFragment() {
    private val mTitle = arrayOf("录入", "记录")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }

    override fun initData() {
        val fragments = arrayListOf<Fragment>(SaleInputFragment.newInstance(), SaleRecordFragment.newInstance())
        // Titles and fragments are matched by position. The first title labels SaleInputFragment
        // and the second labels SaleRecordFragment, so both arrays must keep the same order and
        // length.
        stLayout.setViewPager(viewPager, mTitle, activity, fragments)
    }

    override fun initListener() {
    }

    companion object {
        fun newInstance(): SaleFragment {
            return SaleFragment()
        }
    }
}
