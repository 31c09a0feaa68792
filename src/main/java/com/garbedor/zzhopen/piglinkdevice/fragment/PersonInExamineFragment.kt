/*
 * Shows personnel entry review records in a pull-to-refresh RecyclerView and opens
 * PersonInDetailsActivity for a tapped record. It is the View side of PersonInExamineContract. The
 * presenter arrives through setPresenter and gets the login token in initData. It is then asked
 * for the list on every resume and on each pull-down refresh. Results come back through
 * initExamineData, while finishRefresh, the loading dialog and the toast methods let the presenter
 * drive the screen.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.PersonInExamineBean
import com.garbedor.zzhopen.piglinkdevice.activity.PersonInDetailsActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.PersonExamineAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.PersonInExamineContract
import kotlinx.android.synthetic.main.fragment_person_in_examine.*

/**
 * 人员出入审核Fragment
 */
class PersonInExamineFragment : BaseFragment(), PersonInExamineContract.View {

    // The synthetic references srLayout and rvExamine resolve against this inflated layout.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_person_in_examine, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with false, so the list is fetched again after returning from
        // PersonInDetailsActivity.
        mPresenter!!.getExamineList(false)
    }

    // Dereferences mAdapter, so it must run after initData has created the adapter.
    override fun initListener() {
        srLayout.setOnRefreshListener {
            mPresenter!!.getExamineList(true)
        }

        // The tapped row's record is copied into Intent extras under the string keys below before
        // the detail screen starts.
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val mBean =
                adapter.data[position] as PersonInExamineBean.ResourcesBean
            val bundle = Intent()
            bundle.putExtra("pigfarmId", mBean.pigfarmId)
            bundle.putExtra("title", mBean.checkInfo)
            bundle.putExtra("intentTime", mBean.timeIn)
            bundle.putExtra("id", mBean.checkUserInId)
            bundle.putExtra("reportTime", mBean.createTime)
            bundle.putExtra("state", mBean.checkStatus)
            bundle.setClass(mContext, PersonInDetailsActivity::class.java)
            startActivity(bundle)
        }
    }

    private var mPresenter: PersonInExamineContract.Presenter? = null

    private var mAdapter: PersonExamineAdapter? = null

    override fun initData() {
        val manager = LinearLayoutManager(mContext)
        rvExamine.layoutManager = manager
        mAdapter = PersonExamineAdapter(R.layout.item_person_examine)
        rvExamine.adapter = mAdapter
        // The footer sits below the last row, so the adapter's data list holds only records.
        mAdapter!!.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))

        // Shows the empty state until the first non-empty result arrives.
        showNotData(true)

        val mUserData = UserRepository.getInstance(mContext).loadUserInfo()
        // The presenter keeps this token for its later requests.
        mPresenter!!.initData(mUserData.loginToken)
    }

    override fun finishRefresh() {
        srLayout.finishRefresh()
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    // An empty list only shows the empty state and leaves the adapter's earlier rows in place.
    override fun initExamineData(dataList: List<PersonInExamineBean.ResourcesBean>) {
        if (dataList.isNotEmpty()) {
            showNotData(false)
            mAdapter!!.setNewData(dataList)
        } else {
            showNotData(true)
        }
    }

    override fun setPresenter(presenter: PersonInExamineContract.Presenter) {
        this.mPresenter = presenter
    }

    // Streams composed with this transformer end when the fragment pauses. Because onResume
    // requests the list again, a load that is cut off is issued anew on return.
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun logErrorMsg(msg: String) {

    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    companion object {
        fun newInstance(): PersonInExamineFragment {
            return PersonInExamineFragment()
        }
    }
}
