/*
 * Renders pig-intake record rows with a striped background, a type label taken from the numeric
 * pigType, a day count derived from the avgAge date, and an average weight computed from the total
 * weight and the head count.
 */
package com.garbedor.zzhopen.pigproduction.add.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigproduction.PorkerInRecordBean
import com.garbedor.zzhopen.utils.ArithUtil
import com.garbedor.zzhopen.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date

class PorkerInRecordAdapter(layoutResId: Int): BaseQuickAdapter<PorkerInRecordBean.ResourceBean, BaseViewHolder>(layoutResId){
    override fun convert(helper: BaseViewHolder, item: PorkerInRecordBean.ResourceBean?) {
        val position = helper.layoutPosition
        // Even layout positions are white and odd ones light gray, so rows 0, 2 and 4 are white.
        helper.getView<LinearLayout>(R.id.llContent).setBackgroundColor(
                if (position % 2 == 0) mContext.resources.getColor(R.color.colorWhite)
                else  mContext.resources.getColor(R.color.colorMoreLightGray))

        // Codes 7, 8 and 9 each pick a label; any other code leaves the type cell empty.
        val pigType =  when(item!!.pigType){
            7->"仔猪"
            8->"保育"
            9->"育肥"
            else -> ""
        }
        // avgAge must be in yyyy-MM-dd form, or parse throws ParseException.
        val date= SimpleDateFormat("yyyy-MM-dd").parse(item.avgAge)
        val days=TimeUtils.getDifferDayMoreOne(date, Date())
        helper.setText(R.id.tvPigType, pigType)
                .setText(R.id.tvPigTotal, item.pigTotal.toString())
                .setText(R.id.tvPigDays, days.toString())
                .setText(R.id.tvPigpenName, item.pigpenName)
                .setText(R.id.tvBatchNum, item.batchNum)
                .setText(R.id.tvWeightAll, item.weightAll)
                .setText(R.id.tvWeightAvg, ArithUtil.div(item.weightAll.toDouble(), item.pigTotal,2).toString())
    }
}
