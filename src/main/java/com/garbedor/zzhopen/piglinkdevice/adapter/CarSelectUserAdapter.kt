/*
 * Renders each selected staff member as a square grid cell holding a nickname, a round avatar and
 * a delete icon. Each cell is sized from widthPixels. Avatars are loaded by Picasso from
 * Constants.IMG_URL plus headImg. Taps on ivDelete are reported through the adapter's child-click
 * listener, so the owner handles removal.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.utils.CircleTransform

class CarSelectUserAdapter(
    private val context: Context, private val widthPixels: Int, layoutResId: Int
) : BaseQuickAdapter<CompanyStaffBean.ListBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: CompanyStaffBean.ListBean?) {
        val llContent = helper.getView<LinearLayout>(R.id.llContent)
        // The cast requires a GridLayoutManager to lay out the list. Width and height are both
        // widthPixels / 5 using integer division, so 1080 pixels gives 216 by 216 cells and 1082
        // pixels gives the same.
        val lp = llContent.layoutParams as GridLayoutManager.LayoutParams
        lp.height = widthPixels / 5
        lp.width = widthPixels / 5
        llContent.layoutParams = lp

        helper.setText(R.id.tvName, item!!.nickname)

        val ivHead = helper.getView<ImageView>(R.id.ivHead)
        // A null or empty headImg sets the default avatar directly without a request. In the other
        // branch the same default image covers both loading and failure.
        if (TextUtils.isEmpty(item.headImg))
            helper.setImageResource(R.id.ivHead, R.mipmap.default_avatar)
        else {
            Picasso.with(context)
                .load(Uri.parse(Constants.IMG_URL + item.headImg))
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .transform(CircleTransform(mContext))
                .into(ivHead)
        }

        helper.addOnClickListener(R.id.ivDelete)
    }
}
