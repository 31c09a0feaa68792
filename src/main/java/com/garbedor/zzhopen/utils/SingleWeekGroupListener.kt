/*
 * Builds sticky group headers for a time list from a list of MySectionDialogTimeBean given at
 * construction, indexed by adapter position.
 */
package com.garbedor.zzhopen.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.gavin.com.library.listener.PowerGroupListener
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.usual.MySectionDialogTimeBean

class SingleWeekGroupListener(private val dataList: List<MySectionDialogTimeBean>, private val context: Context) : PowerGroupListener {

    override fun getGroupName(position: Int): String? {
        // Positions index straight into dataList, so it must match the decorated list item for
        // item and in order.
        return dataList[position].headerName
    }

    override fun getGroupView(position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_header_dialog_time, null, false)
        view.findViewById<TextView>(R.id.tvDate).text = dataList[position].headerName
        return view
    }

}
