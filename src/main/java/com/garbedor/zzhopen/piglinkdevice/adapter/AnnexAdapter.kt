/*
 * Binds attachment rows that show a name and size. A flag fixed at construction picks one of two
 * modes: with it, the close icon shows and the action reads 预览 (preview); without it, the close
 * icon is gone and the action reads 下载 (download).
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.AnnexBean

class AnnexAdapter(
    layoutResId: Int, showDel: Boolean
) : BaseQuickAdapter<AnnexBean, BaseViewHolder>(layoutResId) {
    private var mShowDel: Boolean = false

    init {
        mShowDel = showDel
    }

    override fun convert(helper: BaseViewHolder, item: AnnexBean?) {
        helper.setText(R.id.tvName, item!!.name)
            .setText(R.id.tvSize, item.size)
            .setGone(R.id.ivClose, mShowDel)
        if (mShowDel) {
            helper.setText(R.id.tvShow, "预览")
        } else {
            helper.setText(R.id.tvShow, "下载")
        }
        // The close icon and the action text both report clicks through the adapter's child-click
        // listener, so the host tells them apart by view id.
        helper.addOnClickListener(R.id.ivClose).addOnClickListener(R.id.tvShow)
    }
}
