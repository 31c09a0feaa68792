package com.garbedor.zzhopen.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment

/**
 * 员工: the account is not yet in a company; the owner adds it (人员管理) by its phone number.
 */
class StaffFragment : BaseFragment() {
    companion object {
        fun newInstance() = StaffFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_staff_login, container, false)
    }

    override fun initListener() {
    }

    override fun initData() {
        setActivityTitle("员工")
    }
}
