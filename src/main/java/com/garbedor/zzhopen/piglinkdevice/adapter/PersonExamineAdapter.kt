/*
 * Binds entry applications into cards. Each card shows a title and submitter from nickname, the
 * submission time, the entry time and the review details. It also shows a status line coloured by
 * checkStatus and a round avatar, and nothing is registered for clicks.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.source.remote.pigLink.PersonInExamineBean
import com.garbedor.zzhopen.utils.CircleTransform
import com.garbedor.zzhopen.utils.TimeUtils

class PersonExamineAdapter(layoutResId: Int) :
    BaseQuickAdapter<PersonInExamineBean.ResourcesBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: PersonInExamineBean.ResourcesBean?) {
        // item must be non-null, because the !! throws otherwise. createTime and timeIn go through
        // different TimeUtils formatters.
        helper.setText(R.id.tvApplyTitle, item!!.nickname + "提交的入场申请")
            .setText(R.id.tvDateTime, TimeUtils.getHourDay(item.createTime))
            .setText(R.id.tvInTime, "入场时间:" + TimeUtils.getTime(item.timeIn))
            .setText(R.id.tvDetails, "审批详情:" + item.checkInfo)
            .setText(R.id.tvApplyBy, "由" + item.nickname + "提交")
        // Statuses 0 and 1 both show the checker as in progress, so a checker named A shows
        // "A处理中". Status 2 is green, 3 uses the main button colour and 4 is red. Other values
        // leave tvDoStatus as the recycled card had it.
        when (item.checkStatus) {
            0, 1 -> {
                helper.setText(R.id.tvDoStatus, item.checkNickname + "处理中")
                    .setTextColor(
                        R.id.tvDoStatus,
                        mContext.resources.getColor(R.color.colorBtnYellow)
                    )
            }
            2 -> {
                helper.setText(R.id.tvDoStatus, "审核通过")
                    .setTextColor(
                        R.id.tvDoStatus,
                        mContext.resources.getColor(R.color.colorTextGreen)
                    )
            }
            3 -> {
                helper.setText(R.id.tvDoStatus, "撤销申请")
                    .setTextColor(
                        R.id.tvDoStatus,
                        mContext.resources.getColor(R.color.colorBtnMain)
                    )
            }
            4 -> {
                helper.setText(R.id.tvDoStatus, "审核不通过")
                    .setTextColor(
                        R.id.tvDoStatus,
                        mContext.resources.getColor(R.color.colorTextRed)
                    )
            }
        }
        // The avatar URL is Constants.IMG_URL followed by headImg. default_avatar shows while
        // loading and on failure, and CircleTransform crops the result to a circle.
        Picasso.with(mContext)
            .load(Constants.IMG_URL + item.headImg)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .transform(CircleTransform(mContext))
            .into(helper.getView<ImageView>(R.id.ivAvatar))
    }
}
