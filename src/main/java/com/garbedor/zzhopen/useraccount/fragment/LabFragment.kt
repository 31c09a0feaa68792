/*
 * Shows a vertical list of lab tools built from a hard-coded list that holds one entry. Tapping a
 * row opens LabTitleActivity with that entry's name and headUrl as extras. initData creates and
 * attaches labAdapter, so it must run before initListener, which registers the click listener on
 * that adapter.
 */
package com.garbedor.zzhopen.useraccount.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.remote.useraccount.LabBean
import com.garbedor.zzhopen.useraccount.activity.LabTitleActivity
import com.garbedor.zzhopen.useraccount.adapter.LabAdapter
import kotlinx.android.synthetic.main.fragment_lab.*

class LabFragment : BaseFragment() {

    private val labList = mutableListOf<LabBean>()
    // lateinit and assigned in initData; registering the click listener earlier would throw.
    private lateinit var labAdapter: LabAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lab, container, false)
    }

    override fun initListener() {
        labAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as LabBean
            val intent = Intent()
            intent.setClass(mContext, LabTitleActivity::class.java)
            intent.putExtra("name", item.name)
            intent.putExtra("headUrl", item.headUrl)
            startActivity(intent)
        }
    }

    override fun initData() {
        rvLab.layoutManager = LinearLayoutManager(mContext)
        labAdapter = LabAdapter(R.layout.item_lab)
        rvLab.adapter = labAdapter
        labList.add(LabBean("分娩率改善工具", R.mipmap.icon_lab_farrowing_rate, "http://farm-wiki.example/wiki/fenmianlv_util/farrowingRateTitle.htm"))
        // Each call to initData appends to labList again before handing it to the adapter, so
        // repeated calls produce repeated rows.
        labAdapter.setNewData(labList)
    }

    companion object {
        fun newInstance() = LabFragment()
    }
}
