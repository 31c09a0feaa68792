/*
 * Collects company details for the add-company step and forwards them to AddPigFarmActivity.
 * Clicking Next checks each field in order and stops at the first blank one with a toast. It then
 * copies the login token from the host activity's intent, adds the entered values and a
 * PigAddressBean built from the address view's tag, and finishes the host. Tapping the address
 * view opens the AddressUtil dialog, which initData must have created first.
 */
package com.garbedor.zzhopen.login.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigAddressBean
import com.garbedor.zzhopen.login.activity.AddPigFarmActivity
import com.garbedor.zzhopen.utils.AddressUtil
import kotlinx.android.synthetic.main.fragment_add_com_login.*

/**
 * 添加公司
 * */
class AddComFragment : BaseFragment() {

    // Set in initData; the address click handler uses it with !!.
    private var addressUtil: AddressUtil? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_com_login, container, false)
    }

    override fun initListener() {
        btnNext.setOnClickListener {
            val comName = etComName.text.toString()
            if (comName.isBlank()) {
                showToast("请输入公司名称")
                return@setOnClickListener
            }

            val linkName = etName.text.toString()
            if (linkName.isBlank()) {
                showToast("请输入联系人")
                return@setOnClickListener
            }

            val linkPhone = etPhone.text.toString()
            if (linkPhone.isBlank()) {
                showToast("请输入联系电话")
                return@setOnClickListener
            }

            val address = tvAddress.text.toString()
            if (address.isBlank()) {
                showToast("请选择公司地址")
                return@setOnClickListener
            }

            // Reached only when all four fields are non-blank; the host is finished after the next
            // screen starts, so going back does not return here.
            val intent = Intent(mContext, AddPigFarmActivity::class.java)
            intent.putExtra(
                "loginToken", activity!!.intent.getStringExtra(
                    "loginToken"
                )
            )

            intent.putExtra("name", etComName.text.toString())
            intent.putExtra("userName", etName.text.toString())
            intent.putExtra("userPhone", etPhone.text.toString())
            intent.putExtra("area", getCompanyAddress())
            startActivity(intent)
            activity!!.finish()
        }

        tvAddress.setOnClickListener {
            val imm =
                activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the soft keyboard before the address picker dialog opens.
            imm.hideSoftInputFromWindow(activity!!.window.peekDecorView().windowToken, 0)
            addressUtil!!.showDialog(tvAddress)
        }
    }

    override fun initData() {
        addressUtil = AddressUtil().init(mContext)
    }

    fun getCompanyAddress(): PigAddressBean {
        // The tag must hold at least three "-"-separated parts: for "X-Y-Z", p=X, c=Y and d=Z, and
        // a takes the detail text; with no tag the bean is returned as constructed.
        val tag = tvAddress.tag as String?
        val pigAddressBean = PigAddressBean()
        tag?.let {
            pigAddressBean.p = it.split("-")[0]
            pigAddressBean.c = it.split("-")[1]
            pigAddressBean.d = it.split("-")[2]
            pigAddressBean.a = etAddressDetail.text.toString()
        }
        return pigAddressBean
    }

    companion object {
        fun newInstance() = AddComFragment()
    }
}
