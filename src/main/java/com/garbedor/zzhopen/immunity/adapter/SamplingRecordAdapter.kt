/*
 * Fills each sampling record row of a quick-adapter list. Rows are striped by position, and blank
 * text fields show "-". Pig type codes become text labels through transPigType.
 */
package com.garbedor.zzhopen.immunity.adapter

import android.content.Context
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.immunity.SamplingRecordBean

class SamplingRecordAdapter(private var context: Context, layoutResId: Int) :
    BaseQuickAdapter<SamplingRecordBean.ResourcesBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: SamplingRecordBean.ResourcesBean?) {
        // Even layout positions get white and odd ones light gray, so position 0 is white, 1 gray
        // and 2 white again.
        helper.getView<LinearLayout>(R.id.llContent).setBackgroundColor(
            if (helper.layoutPosition % 2 == 0) context.resources.getColor(R.color.colorWhite)
            else context.resources.getColor(R.color.colorMoreLightGray)
        )
        // Throws if the adapter passes a null item; after this line the item is treated as
        // non-null.
        item!!
        // The pen name, head count, day age and notes show "-" when they are an empty string. The
        // sample count is shown through toString, and the sample type is shown as given.
        helper.setText(R.id.tvItemPigType, transPigType(item.pigType.toString()))  //猪只类型
            .setText(R.id.tvItemPigPenName, if (item.pigpenName == "") "-" else item.pigpenName)   //猪舍
            .setText(R.id.tvItemNumbers, if (item.sowNums == "") "-" else item.sowNums)   //头数
            .setText(R.id.tvItemAge, if (item.dayAge == "") "-" else item.dayAge)   //日龄
            .setText(R.id.tvItemSamplingCount, item.counts.toString())  //采样数
            .setText(R.id.tvItemSamplingType, item.sampleType)  //采样类型
            .setText(R.id.tvItemSamplingNotes, if (item.notes != "") item.notes else "-") //备注
    }

    /**
     * Maps the codes 0, 1, 34, 5, 6 and 2 to their labels. Any other code returns an empty string,
     * so that cell shows blank rather than "-".
     */
    private fun transPigType(pig: String): String {
        return when (pig) {
            "0" -> "母猪"
            "1" -> "公猪"
            "34" -> "后备猪"
            "5" -> "仔猪"
            "6" -> "保育猪"
            "2" -> "育肥猪"
            else -> ""
        }
    }
}
