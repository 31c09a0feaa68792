/*
 * Builds a two-tab pager whose first page is TransferSowInPigFarmFragment for entry and whose
 * second is SowPigTransferFragment for records, then opens the tab chosen by the hosting
 * activity's intent.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.pigproduction.transfer.fragment.TransferSowInPigFarmFragment
import com.garbedor.zzhopen.record.fragment.SowPigTransferFragment
import kotlinx.android.synthetic.main.fragment_sliding_tab_base.*

class SowTransFragment : BaseFragment() {

    // Titles pair with pages by position, so their order must follow the order of the adds in
    // initData.
    private var mTitle = arrayOf("录入","记录")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_sliding_tab_base, container, false)
    }

    override fun initData() {
        val mFragments = ArrayList<Fragment>()
        val transferSowInPigFarmFragment = TransferSowInPigFarmFragment.newInstance()
        mFragments.add(transferSowInPigFarmFragment)
        val sowPigTransferFragment = SowPigTransferFragment.newInstance()
        mFragments.add(sowPigTransferFragment)
        // No offscreen page limit is set here, so the pager's default limit applies.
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
        fun newInstance(): SowTransFragment {
            return SowTransFragment()
        }
    }
}
