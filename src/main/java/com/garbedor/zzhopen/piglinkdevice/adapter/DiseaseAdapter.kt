/*
 * Binds one XunFeiDataBean per row: the pen name, the field and two cough counts. The colour of
 * each count is picked independently from the same fixed thresholds. The two header labels are
 * rebuilt for every row from TimeUtils.getYMDBeforeDays with offsets 0 and 1, so they embed
 * today's and yesterday's month-day stamp.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.XunFeiDataBean
import com.garbedor.zzhopen.utils.TimeUtils

class DiseaseAdapter(layoutResId: Int, private var context: Context) :
    BaseQuickAdapter<XunFeiDataBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: XunFeiDataBean?) {
        helper.setText(R.id.tvPigpenName, item!!.pigpenName)
            .setText(R.id.tvField, item.field)
            .setText(R.id.tvCountYes, item.countYes.toString())
            .setText(R.id.tvCountBeforeYes, item.countBeforeYes.toString())
        var s = TimeUtils.getYMDBeforeDays(0)
        // Keeps characters 5 through 9. For a yyyy-MM-dd value that leaves the MM-dd part. A
        // result shorter than ten characters throws StringIndexOutOfBoundsException.
        s = s.substring(5, 10)
        helper.setText(R.id.tvToday, "今日($s)咳嗽")
        var s1 = TimeUtils.getYMDBeforeDays(1)
        s1 = s1.substring(5, 10)
        helper.setText(R.id.tvYes, "昨日($s1)咳嗽")

        // 绿色（完全正常）：0-1000
        //黄色（发现异常）：1000-2000
        //红色（警告疾病）：2000以上
        if (item.countYes < 1000) {
            // Below 1000 is green and above 2000 is colorBtnSecondary2. Everything from 1000 to
            // 2000 inclusive falls to yellow, so 999 is green, 1000 and 2000 are yellow, and 2001
            // takes the other colour.
            helper.setTextColor(R.id.tvCountYes, context.resources.getColor(R.color.colorTextGreen))
        } else if (item.countYes > 2000) {
            helper.setTextColor(
                R.id.tvCountYes, context.resources.getColor(R.color.colorBtnSecondary2)
            )
        } else {
            helper.setTextColor(R.id.tvCountYes, context.resources.getColor(R.color.colorBtnYellow))
        }

        // The same thresholds are applied to countBeforeYes on their own, so the two counts in one
        // row can show different colours.
        if (item.countBeforeYes < 1000) {
            helper.setTextColor(
                R.id.tvCountBeforeYes, context.resources.getColor(R.color.colorTextGreen)
            )
        } else if (item.countBeforeYes > 2000) {
            helper.setTextColor(
                R.id.tvCountBeforeYes, context.resources.getColor(R.color.colorBtnSecondary2)
            )
        } else {
            helper.setTextColor(
                R.id.tvCountBeforeYes, context.resources.getColor(R.color.colorBtnYellow)
            )
        }
    }
}
