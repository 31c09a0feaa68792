/*
 * Lists strings in a BaseAdapter with single-choice highlighting. getView reuses convertView
 * through a ViewHolder stored in the view's tag. It colours the row whose index equals
 * choicePosition differently from all the others. Changing choicePosition only affects the next
 * getView calls, so the owner must refresh the adapter after setting it.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.garbedor.zzhopen.R

class DiseasePigPenAdapter(private var context: Context, private var strList: List<String>) : BaseAdapter() {
    /**
     * -1 matches no position, so nothing is highlighted until a caller assigns an index within 0
     * to count - 1.
     */
    var choicePosition = -1

    override fun getCount(): Int {
        return strList.size
    }

    override fun getItem(position: Int): Any? {
        // Always returns null, so a row's text cannot be fetched through the adapter; item ids are
        // simply the positions.
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ViewHolder
        val inflate: View
        if (convertView == null) {
            viewHolder = ViewHolder()
            // item_select_housetype为每一项对应的xml布局
            inflate = LayoutInflater.from(context).inflate(R.layout.item_select_housetype, null)
            viewHolder.tvName = inflate.findViewById(R.id.tv_housename)
            // 设置标签，方便下次复用
            inflate.setTag(viewHolder)
        } else {
            inflate = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        viewHolder.tvName!!.text = strList[position]
        // Both branches set the background and text colour. A reused convertView still carries the
        // colours of the row it showed before, and the selected styling would otherwise stick to
        // it.
        if (position == choicePosition) {
            // 根据选择改变背景和文字颜色.
            viewHolder.tvName!!.setBackgroundColor(
                Color.parseColor("#D8E7FF")
            )
            viewHolder.tvName!!.setTextColor(
                Color.parseColor("#1A6CF3")
            )
        } else {
            viewHolder.tvName!!.setBackgroundColor(
                Color.parseColor("#f4f4f4")
            )
            viewHolder.tvName!!.setTextColor(
                Color.parseColor("#333333")
            )
        }
        return inflate
    }

    inner class ViewHolder {
        var tvName: TextView? = null
    }
}
