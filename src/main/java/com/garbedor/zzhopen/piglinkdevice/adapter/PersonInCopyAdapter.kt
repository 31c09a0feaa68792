/*
 * Binds one staff member per row for a list of copy recipients, showing each person's name and
 * avatar. When the list handed to the constructor holds more than three people, the first row
 * becomes a "view all" entry instead. Rows for a real person fetch the avatar from
 * Constants.IMG_URL followed by headImg. Every row registers llContent as a child click target, so
 * taps go to the adapter's child-click listener.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.utils.CircleTransform

class PersonInCopyAdapter(layoutResId: Int, private var mUserList: List<CompanyStaffBean.ListBean>?) : BaseQuickAdapter<CompanyStaffBean.ListBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: CompanyStaffBean.ListBean?) {
        //头像
        val ivHead = helper.getView<ImageView>(R.id.ivHead)
        //如果多于3人，第一个则显示全部
        if (mUserList != null && mUserList!!.size > 3 && helper.layoutPosition == 0) {
            ivHead.setImageResource(R.mipmap.icon_user_all)
            helper.setGone(R.id.ivRed, false)
            helper.setText(R.id.tvName, "查看全部")
        } else {
            helper.setGone(R.id.ivRed, true)
            helper.setText(R.id.tvName, item!!.nickname)
            Picasso.with(mContext)
                    .load(Constants.IMG_URL + item.headImg)
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .transform(CircleTransform(mContext))
                    .into(ivHead)
        }
        // layoutPosition + 1 equals itemCount only on the final row, e.g. position 4 when there
        // are 5 items.
        if (itemCount == helper.layoutPosition + 1) {
            helper.setGone(R.id.ivRight, false)
        } else {
            helper.setVisible(R.id.ivRight, false)
        }
        helper.addOnClickListener(R.id.llContent)
    }
}
