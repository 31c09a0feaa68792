/*
 * Builds an editable form row for each purchase line and writes every keystroke back into the list
 * given to the constructor. convert numbers the row heading from 1, hides the delete button on the
 * first row, fills the five text fields from the item, and registers the delete button so the
 * hosting screen receives its clicks through the adapter's child click listener. Five watchers
 * then copy name, spec, quantity, unit and price into the element at the holder's current layout
 * position.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsApplyInfoBean

class GoodsApplyInfoAdapter(
    layoutResId: Int,
    goodsInfoList: MutableList<GoodsApplyInfoBean>
) : BaseQuickAdapter<GoodsApplyInfoBean, BaseViewHolder>(layoutResId) {
    /**
     * Write-back target for the watchers, indexed by layout position; it has to match the rows the
     * adapter shows, element for element, or edits land on the wrong entry or go out of range.
     */
    private var mGoodsInfoList = goodsInfoList

    override fun convert(helper: BaseViewHolder, item: GoodsApplyInfoBean?) {
        val tvDel = helper!!.getView<TextView>(R.id.tvDel)
        // INVISIBLE rather than GONE keeps the button's space, so the first row lines up with the
        // rest while offering no delete.
        if (helper.layoutPosition == 0) {
            tvDel.visibility = View.INVISIBLE
        } else {
            tvDel.visibility = View.VISIBLE
        }
        // The heading is one-based: the row at position 2 reads "采购明细(3)".
        helper.setText(R.id.tvGoodsInfo, "采购明细(" + (helper!!.layoutPosition + 1) + ")")
            .setText(R.id.etGoodsName, item!!.goodsName)
            .setText(R.id.etGoodsSpec, item.goodsSpec)
            .setText(R.id.etGoodsNum, item.goodsNum)
            .setText(R.id.etGoodsUnit, item.goodsUnit)
            .setText(R.id.etGoodsPrice, item.goodsPrice)
        helper.addOnClickListener(R.id.tvDel)
        val etGoodsName = helper.getView<EditText>(R.id.etGoodsName)
        etGoodsName.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                // layoutPosition is read when the text changes, not when convert ran, so the entry
                // updated follows the row's current place in the list.
                mGoodsInfoList[helper.layoutPosition].goodsName = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        val etGoodsSpec = helper.getView<EditText>(R.id.etGoodsSpec)
        etGoodsSpec.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                mGoodsInfoList[helper.layoutPosition].goodsSpec = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        val etGoodsNum = helper.getView<EditText>(R.id.etGoodsNum)
        etGoodsNum.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                mGoodsInfoList[helper.layoutPosition].goodsNum = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        val etGoodsUnit = helper.getView<EditText>(R.id.etGoodsUnit)
        etGoodsUnit.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                mGoodsInfoList[helper.layoutPosition].goodsUnit = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        val etGoodsPrice = helper.getView<EditText>(R.id.etGoodsPrice)
        etGoodsPrice.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                mGoodsInfoList[helper.layoutPosition].goodsPrice = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }


}
