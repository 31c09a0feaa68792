/*
 * Shows staff entries passed in the intent as a five-column grid and lets the user remove entries
 * before returning the list. The "title" extra picks which of two adapters displays them. Both
 * adapters work off the same userList, so a removal edits that list and then pushes it back to the
 * adapter. Tapping tvDelete returns the current list under "user" with RESULT_OK and closes the
 * activity.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.piglinkdevice.adapter.PersonInCopyAdapter
import com.garbedor.zzhopen.piglinkdevice.adapter.PersonInExamineAdapter
import kotlinx.android.synthetic.main.fragment_person_in_examine_copy.*

class PersonExamineOrCopyFragment : BaseFragment() {

    companion object {
        fun newInstance(): PersonExamineOrCopyFragment {
            return PersonExamineOrCopyFragment()
        }
    }

    private var userList: ArrayList<CompanyStaffBean.ListBean>? = null
    private var mExamineAdapter: PersonInExamineAdapter? = null
    private var mCopyAdapter: PersonInCopyAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_person_in_examine_copy, container, false)
    }

    override fun initListener() {
        // These listeners dereference both adapters with !!, so initData must already have created
        // them. The tapped position indexes userList directly because the adapter was given that
        // same list.
        mExamineAdapter!!.setOnItemChildClickListener { _, _, position -> userList!!.removeAt(position)
            mExamineAdapter!!.setNewData(userList)}

        mCopyAdapter!!.setOnItemChildClickListener { _, _, position ->
            userList!!.removeAt(position)
            mCopyAdapter!!.setNewData(userList)}

        // Whatever is left after removals goes back to the caller under the same "user" key it
        // arrived with.
        activity!!.findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            val intent = Intent()
            intent.putParcelableArrayListExtra("user", userList)
            activity!!.setResult(Activity.RESULT_OK, intent)
            activity!!.finish()
        }
    }

    override fun initData() {
        userList = activity!!.intent.getParcelableArrayListExtra("user")
        val layoutManager = GridLayoutManager(mContext, 5)
        rvPerson.layoutManager = layoutManager
        // Both adapters are built even though only one is attached, so each listener in
        // initListener has a target.
        mExamineAdapter = PersonInExamineAdapter(R.layout.item_person_in_examine, null)
        mCopyAdapter = PersonInCopyAdapter(R.layout.item_person_in_copy, null)
        // Only this exact title routes to the examine adapter, and any other or missing title
        // falls to the copy adapter.
        if (activity!!.intent.getStringExtra("title") == "全部审核人") {
            rvPerson.adapter = mExamineAdapter
            mExamineAdapter!!.setNewData(userList)
        } else {
            rvPerson.adapter = mCopyAdapter
            mCopyAdapter!!.setNewData(userList)
        }
    }
}
