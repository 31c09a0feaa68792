/*
 * Renders one step of an approval flow per row. Each bind reads the logged-in user and shows "我"
 * when the step belongs to them. type picks the title, and status picks the message and status
 * icon. Shared message, time and avatar fields are filled afterwards. The tvDash connector gets a
 * dashed border while a review is pending and a solid colorBorder fill once the step is decided.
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

class PersonInFlowAdapter(layoutResId: Int) : BaseQuickAdapter<PersonInFlowBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: PersonInFlowBean?) {
        //用户
        val mUserInfo = UserRepository.getInstance(mContext).loadUserInfo()
        var nickName = "我"
        // item is dereferenced here, so a null item throws before anything is drawn. For another
        // user's step, e.g. userId 7 while the logged-in userId is 3, the name becomes
        // item.nickName.
        if (mUserInfo.userId != item!!.userId) {
            nickName = item.nickName
        }
        // Type 0 is an approver step and type 2 is the applicant's own submission. Any other type
        // leaves tvTitle, tvName, ivStatus and tvDash exactly as set by the row's previous bind.
        when (item.type) {
            0 -> {
                helper.setText(R.id.tvTitle, "审批人")
                // Status 0 is waiting, 2 is passed and 4 is rejected. For any other status only
                // the title is set.
                when (item.status) {
                    // A pending review has no result yet, so the status icon is removed and the
                    // connector stays dashed.
                    0 -> {
                        helper.setText(R.id.tvName, nickName + "暂未审核")
                                .setGone(R.id.ivStatus, false)
                                .setBackgroundRes(R.id.tvDash, R.drawable.shape_border_dash)
                    }
                    2 -> {
                        helper.setText(R.id.tvName, nickName + "审核通过")
                                .setImageResource(R.id.ivStatus, R.mipmap.icon_goods_examine_pass)
                                .setGone(R.id.ivStatus, true)
                                .setBackgroundColor(R.id.tvDash, mContext.resources.getColor(R.color.colorBorder))
                    }
                    4 -> {
                        helper.setText(R.id.tvName, nickName + "审核不通过")
                                .setImageResource(R.id.ivStatus, R.mipmap.icon_goods_examine_disagree)
                                .setGone(R.id.ivStatus, true)
                                .setBackgroundColor(R.id.tvDash, mContext.resources.getColor(R.color.colorBorder))
                    }
                }
            }
            // The submission step always counts as done, so it shows the pass icon and a solid
            // connector.
            2 -> {
                helper.setText(R.id.tvTitle, "发起申请")
                        .setText(R.id.tvName, nickName + "申请")
                        .setImageResource(R.id.ivStatus, R.mipmap.icon_goods_examine_pass)
                        .setGone(R.id.ivStatus, true)
                        .setBackgroundColor(R.id.tvDash, mContext.resources.getColor(R.color.colorBorder))
            }
        }
        helper.setText(R.id.tvMsg, item.msg)
                .setText(R.id.tvTime, TimeUtils.getMDHM(item.time))
        //头像
        val ivHead = helper.getView<ImageView>(R.id.ivHead)
        // default_avatar appears while the image loads and again if the load fails.
        Picasso.with(mContext)
                .load(Constants.IMG_URL + item.headImg)
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .transform(CircleTransform(mContext))
                .into(ivHead)
    }

}
