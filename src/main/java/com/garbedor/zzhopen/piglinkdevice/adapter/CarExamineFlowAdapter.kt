/*
 * Binds the steps of an approval timeline. Each row shows the step's title, the person's name with
 * the result, a result icon and a connector style, then the step's message, time and round avatar.
 * The current user, read from UserRepository, is shown as 我 (me) instead of by nickname.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.PersonInFlowBean
import com.garbedor.zzhopen.utils.CircleTransform
import com.garbedor.zzhopen.utils.TimeUtils

class CarExamineFlowAdapter(layoutResId: Int) :
    BaseQuickAdapter<PersonInFlowBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: PersonInFlowBean?) {
        // The repository is fetched on every bind, and a null item throws at the !! below.
        val userRepository = UserRepository.getInstance(mContext)
        val userName: String =
            if (userRepository.loadUserInfo().userId == item!!.userId) "我" else item.nickName

        // Type 0 is an approver step and type 2 is the applicant's step. For any other type, only
        // the message, time and avatar below are set.
        when (item.type) {
            0 -> {//审批人
                helper.setText(R.id.tvTitle, "审批人")
                // Status 0 (not yet reviewed) hides the result icon and gives the connector a
                // dashed drawable. Statuses 1 (passed) and 2 (rejected) show their icon and a
                // solid border color, and any other status leaves these views unset.
                when (item.status) {
                    0 -> helper.setText(R.id.tvName, "$userName" + "暂未审核")
                        .setGone(R.id.ivStatus, false)
                        .setBackgroundRes(R.id.tvDash, R.drawable.shape_border_dash)
                    1 -> helper.setText(R.id.tvName, "$userName" + "审核通过")
                        .setImageResource(R.id.ivStatus, R.mipmap.icon_goods_examine_pass)
                        .setGone(R.id.ivStatus, true)
                        .setBackgroundColor(
                            R.id.tvDash,
                            mContext.resources.getColor(R.color.colorBorder)
                        )
                    2 -> helper.setText(R.id.tvName, "$userName" + "审核不通过")
                        .setImageResource(R.id.ivStatus, R.mipmap.icon_goods_examine_disagree)
                        .setGone(R.id.ivStatus, true)
                        .setBackgroundColor(
                            R.id.tvDash,
                            mContext.resources.getColor(R.color.colorBorder)
                        )
                }
            }
            2 -> {//发起申请
                // The applicant step always shows the pass icon and a solid connector.
                helper.setText(R.id.tvTitle, "发起申请")
                    .setText(R.id.tvName, "$userName" + "申请")
                    .setImageResource(R.id.ivStatus, R.mipmap.icon_goods_examine_pass)
                    .setGone(R.id.ivStatus, true)
                    .setBackgroundColor(
                        R.id.tvDash,
                        mContext.resources.getColor(R.color.colorBorder)
                    )
            }
        }

        helper.setText(R.id.tvMsg, item.msg)
            .setText(R.id.tvTime, TimeUtils.getMDHM(item.time))
        val imageView = helper.getView<ImageView>(R.id.ivHead)
        Picasso.with(mContext)
            .load(Constants.IMG_URL + item.headImg)
            .placeholder(R.mipmap.default_avatar)
            .error(R.mipmap.default_avatar)
            .transform(CircleTransform(mContext))//显示圆形
            .into(imageView)
    }
}
