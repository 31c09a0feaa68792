/*
 * Draws one temperature line chart per probe. Each item is that probe's list of point maps, and
 * layoutPosition + 1 is the probe number. Every bind creates a fresh MyNewChartHelper, configures
 * it, calls setLineChart and then handleData with the same empty xLevel map. highTemp and lowTemp
 * set the y-axis bounds for all rows, and temp is drawn as a single limit line.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.widget.piglinklinechart.MyLineChart
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper

import java.util.HashMap
import java.util.LinkedHashMap

class DryingTempAdapter(
    layoutResId: Int,
    highTemp: Float,
    lowTemp: Float,
    private var temp: String,
    nameMap: MutableMap<Int, String>
) : BaseQuickAdapter<List<Map<String, String>>, BaseViewHolder>(layoutResId) {

    private var mHighTemp = highTemp
    private var mLowTemp = lowTemp
    private var mNameMap = nameMap

    override fun convert(helper: BaseViewHolder, item: List<Map<String, String>>?) {
        // nameMap is keyed from 1 to match the displayed number, so position 0 looks up key 1. A
        // missing or blank name leaves s empty and adds no bracketed suffix.
        val s = if (mNameMap[helper.layoutPosition + 1].isNullOrBlank()) {
            ""
        } else {
            "(${mNameMap[helper.layoutPosition + 1]})"
        }
        val s1 = "探头${helper.layoutPosition + 1}#$s"
        val ss = SpannableString("探头${helper.layoutPosition + 1}#$s")
        // The span starts where s begins in s1 and runs to the end. For position 2 with name A the
        // text is 探头3#(A), and characters 4 to 7 get the lighter colour.
        if (s.isNotBlank()) {
            ss.setSpan(
                ForegroundColorSpan(mContext.resources.getColor(R.color.colorTextLight)),
                s1.indexOf(s),
                s1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        helper.setText(R.id.tvName, ss)
        val lineChartDryingTemp = helper.getView<MyLineChart>(R.id.lineChartDryingTemp)
        val chartHelper = MyNewChartHelper()
        val xLevel = HashMap<Int, String>()
        chartHelper.setUnit("℃")
        val colorList = LinkedHashMap<String, Int>()
        colorList["温度"] = mContext.resources.getColor(R.color.colorBtnMain)
        val lineWidth = LinkedHashMap<String, Float>()
        lineWidth["温度"] = 1.75f
        chartHelper.setWidth(lineWidth)
        chartHelper.setShowY(true)
        chartHelper.setShowMarkerView(true)
        chartHelper.setReplaceXValue(false)
        chartHelper.setLabelRotationAngle(-30)
        chartHelper.setRange(false)
        val limit = HashMap<Float, Int>()
        // temp.toFloat() throws NumberFormatException if temp is not numeric text.
        limit[temp.toFloat()] = Color.parseColor("#87d5fc")
        chartHelper.setLimitLines(limit)
        // The maximum is 85 when highTemp is below 65. Otherwise it is highTemp + 20 truncated
        // toward zero, so 70.6 gives 90.
        chartHelper.setAxisMax(if (mHighTemp < 65) 85f else (mHighTemp + 20).toInt().toFloat())
        // The minimum is 45 when lowTemp is above 65. Otherwise it is lowTemp - 20 truncated
        // toward zero, so 50.4 gives 30.
        chartHelper.setAxisMin(if (mLowTemp > 65) 45f else (mLowTemp - 20).toInt().toFloat())
        chartHelper.setLineChart(mContext, lineChartDryingTemp, xLevel, colorList)
        chartHelper.handleData(lineChartDryingTemp, xLevel, item)
        helper.addOnClickListener(R.id.tvName)
    }
}
