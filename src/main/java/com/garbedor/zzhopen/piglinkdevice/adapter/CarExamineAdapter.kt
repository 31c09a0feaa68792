/*
 * Binds cards for vehicle wash applications: applicant, time, vehicle type, driver, origin and
 * destination farm, a colored review status, and a round avatar loaded with Picasso. Clicks on the
 * llContent card body go to the adapter's child-click listener.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.source.remote.pigLink.CarExamineBean2
import com.garbedor.zzhopen.utils.CircleTransform
import com.garbedor.zzhopen.utils.TimeUtils

class CarExamineAdapter(
    context: Context,
    layoutResId: Int
) : BaseQuickAdapter<CarExamineBean2.ResourcesBean, BaseViewHolder>(layoutResId) {
    /**
     * Kept from the constructor only to resolve the status colors.
     */
    private var context: Context

    init {
        this.context = context
    }

    override fun convert(helper: BaseViewHolder, item: CarExamineBean2.ResourcesBean?) {
        helper.setText(2131298445, item!!.applyUserName + "提交的洗消申请")
            .setText(R.id.tvTime, TimeUtils.getHourDay(item.applyTime))
            .setText(R.id.tvCarType, "车辆类型:" + item.carType)
            .setText(R.id.tvDriver, "司机:" + item.carUser)
            .setText(R.id.tvCome, "来源:" + item.carRes)
            .setText(R.id.tvGo, "去向:" + item.pigfarmNameGo)
            .setText(R.id.tvApplyBy, "由" + item.applyUserName + "提交")
        // A value of 0 shows under review in yellow, 1 shows passed in green, and 2 shows rejected
        // in red. Any other value sets no status text or color.
        when (item.checkResult) {
            0 -> helper.setText(R.id.tvDoStatus, "审核中").setTextColor(
                R.id.tvDoStatus,
                context.resources.getColor(R.color.colorBtnYellow)
            )
            1 -> helper.setText(R.id.tvDoStatus, "审核通过").setTextColor(
                R.id.tvDoStatus,
                context.resources.getColor(R.color.colorTextGreen)
            )
            2 -> helper.setText(R.id.tvDoStatus, "审核不通过").setTextColor(
                R.id.tvDoStatus,
                context.resources.getColor(R.color.colorTextRed)
            )
        }

        val carExamineAdapter = helper.getView<ImageView>(2131297271)
        // The avatar path is appended to Constants.IMG_URL, and the default avatar is shown while
        // loading and on failure.
        Picasso.with(mContext).load(Constants.IMG_URL + item.applyUserHeadImg)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .transform(CircleTransform(mContext)) //显示圆形
            .into(carExamineAdapter)
        helper.addOnClickListener(R.id.llContent)
    }
}
