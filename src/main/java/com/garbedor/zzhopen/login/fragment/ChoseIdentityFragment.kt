/*
 * Shows two identity choices and routes the user: the lead choice opens company creation carrying
 * the loginToken extra forward, while the staff choice opens the staff screen without it.
 */
package com.garbedor.zzhopen.login.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.login.activity.AddComActivity
import com.garbedor.zzhopen.login.activity.StaffActivity
import kotlinx.android.synthetic.main.fragment_chose_identity.*

class ChoseIdentityFragment : BaseFragment() {
    companion object {
        fun newInstance() = ChoseIdentityFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chose_identity, container, false)
    }

    override fun initListener() {

        llLead.setOnClickListener {
            val intent = Intent(mContext, AddComActivity::class.java)
            // Forwarded as is; if the host intent lacks the token, null is passed on.
            intent.putExtra("loginToken", activity!!.intent.getStringExtra("loginToken"))
            startActivity(intent)
            // Both branches finish the host activity, so back from the next screen does not return
            // here.
            activity!!.finish()
        }

        llStaff.setOnClickListener {
            startActivity(Intent(mContext, StaffActivity::class.java))
            activity!!.finish()
        }

    }

    override fun initData() {

    }


}
