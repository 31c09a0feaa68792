/*
 * Binds each fan's name and two editable values, temperature and gas, into a list row and copies
 * user edits back into the list passed to the constructor. convert fills the fields from the item,
 * then attaches watchers that write each change into the element at the holder's current layout
 * position, so that list and the rows on screen must stay in the same order.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.FanSettingArgBean

class FanSettingAdapter(layoutResId: Int, argList: List<FanSettingArgBean>) :
    BaseQuickAdapter<FanSettingArgBean, BaseViewHolder>(layoutResId) {
    /**
     * Write-back target for both watchers, indexed by layout position, so it has to match the
     * adapter's rows element for element or edits land on the wrong entry.
     */
    private var mArglist = argList

    override fun convert(helper: BaseViewHolder, item: FanSettingArgBean?) {
        helper.setText(R.id.tvDeviceName, item!!.fanName)
            .setText(R.id.etFanTemp,item.vptTemp)
            .setText(R.id.etFanCo,item.vptGas)
        val etFanTemp = helper.getView<EditText>(R.id.etFanTemp)
        etFanTemp.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                mArglist[helper.layoutPosition].vptTemp = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        val etFanCo = helper.getView<EditText>(R.id.etFanCo)
        etFanCo.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                mArglist[helper.layoutPosition].vptGas = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }
}
