/*
 * Builds sticky group headers for a sectioned time list, reading each position's headerName from
 * the adapter's data when asked.
 */
package com.garbedor.zzhopen.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.gavin.com.library.listener.PowerGroupListener
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.usual.MySectionDialogTimeBean

class SingleYesterdayGroupListener(private val dialogAdapter: SectionTimeDialogAdapter, private val context: Context) : PowerGroupListener {
    override fun getGroupName(position: Int): String? {
        // The data is looked up on each call, so it follows setNewData; an element that is not a
        // MySectionDialogTimeBean throws ClassCastException.
        return (dialogAdapter.data[position] as MySectionDialogTimeBean).headerName
    }

    override fun getGroupView(position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_header_dialog_time, null, false)
        view.findViewById<TextView>(R.id.tvDate).text = (dialogAdapter.data[position] as MySectionDialogTimeBean).headerName
        return view
    }

}
