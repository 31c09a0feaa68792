/*
 * Builds a staff row with name, role, a round avatar and a selection mark. The avatar falls back
 * to a default image when headImg is empty or loading fails. The mark shows as selected when the
 * row's userId matches any user in the list given at construction.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.utils.CircleTransform

import java.util.ArrayList

class ExamineOrCopyAdapter(
    private var context: Context,
    layoutResId: Int,
    userList: ArrayList<CompanyStaffBean.ListBean>?
) : BaseQuickAdapter<CompanyStaffBean.ListBean, BaseViewHolder>(layoutResId) {

    /**
     * The adapter only reads this list; a null list marks every row as not selected.
     */
    private var mUserList: ArrayList<CompanyStaffBean.ListBean>? = userList

    override fun convert(helper: BaseViewHolder, item: CompanyStaffBean.ListBean?) {
        helper.setText(R.id.tvUserName, item!!.nickname)
            .setText(R.id.tvUserPosition, item.roleName)
        val ivHead = helper.getView<ImageView>(R.id.ivHead)
        if (TextUtils.isEmpty(item.headImg)) {
            helper.setImageResource(R.id.ivHead, R.mipmap.default_avatar)

        } else {
            // The image address is Constants.IMG_URL with headImg appended directly, so headImg
            // must be the path that follows that prefix.
            val uri = Uri.parse(Constants.IMG_URL + item.headImg)
            // Picasso uses the context passed to the constructor, while CircleTransform receives
            // the base adapter's mContext.
            Picasso.with(context).load(uri).placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .transform(
                    CircleTransform(
                        mContext
                    )
                )
                .into(ivHead)
        }
        // 已选中的用户显示选中图标
        helper.setImageResource(R.id.ivSelect, R.mipmap.icon_fanmode_select)
        if (mUserList != null) {
            // The loop stops at the first matching userId. Until then each non-match resets the
            // icon to the unselected one, which was already set before the loop.
            for (bean in mUserList!!) {
                if (bean.userId == item.userId) {
                    helper.setImageResource(R.id.ivSelect, R.mipmap.icon_fanmode_selected)
                    break
                } else {
                    helper.setImageResource(R.id.ivSelect, R.mipmap.icon_fanmode_select)
                }
            }
        }
        // Taps anywhere on llContent reach the adapter's child-click listener, which decides
        // selection.
        helper.addOnClickListener(R.id.llContent)

    }

}
