/*
 * Shows the people an approval flow was copied to, one name and avatar per row, with no status,
 * click target or connector.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.source.remote.pigLink.PersonInFlowBean
import com.garbedor.zzhopen.utils.CircleTransform

class PersonInFlowCopyAdapter(layoutResId: Int) : BaseQuickAdapter<PersonInFlowBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: PersonInFlowBean?) {

        // A null item throws here.
        helper.setText(R.id.tvName, item!!.nickName)

        //头像
        val ivHead = helper.getView<ImageView>(R.id.ivHead)
        // The avatar URL is Constants.IMG_URL followed by headImg, with default_avatar used as the
        // placeholder and on failure, then passed through CircleTransform.
        Picasso.with(mContext)
                .load(Constants.IMG_URL + item.headImg)
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .transform(CircleTransform(mContext))
                .into(ivHead)
    }

}
