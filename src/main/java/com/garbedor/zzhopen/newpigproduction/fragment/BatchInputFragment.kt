/*
 * Builds a list of ear ids, either typed into etEarId and added with llAdd or picked from a popup
 * of search results, and hands them back to the host activity joined with "|". Each edit of the
 * field asks the presenter to search by farm id and text, and the presenter answers through
 * initEarId, which refills mEarIdList and shows the popup under the field. Every accepted id goes
 * into both earIdList and dataList, so the two keep the same order. initListener needs initData to
 * have run first, because it dereferences mAdapter and lvEarNum while setting up.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.recyclerview.widget.LinearLayoutManager

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BatchInputBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.listener.CommonDialogListener
import com.garbedor.zzhopen.newpigproduction.adapter.BatchInputAdapter
import com.garbedor.zzhopen.newpigproduction.contract.BatchInputContract
import com.garbedor.zzhopen.newpigproduction.presenter.BatchInputPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.widget.BottomPopupOption

import kotlinx.android.synthetic.main.fragment_batch_input.*

class BatchInputFragment : BaseFragment(), BatchInputContract.View {

    var mAdapter: BatchInputAdapter? = null
    private var mPresenter: BatchInputContract.Presenter? = null

    private var mUser: User? = null
    // Search results shown in the popup; bottomPopAdapter reads this same list, so refilling it
    // and notifying is enough to update the popup.
    private val mEarIdList = ArrayList<String>()

    private var bottomPopup: BottomPopupOption? = null
    private var lvEarNum: ListView? = null
    private var bottomPopAdapter: EarNumAdapter? = null

    // False while the ear id field is cleared after a pick, so that change starts no search
    private var isShowPop = true

    // Rows shown in rvEarId, numbered from 1 by position.
    var dataList: MutableList<BatchInputBean> = ArrayList()

    // Ids in the same order as dataList, used for duplicate checks and to find the id of a row by
    // its position.
    val earIdList:MutableList<String> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_batch_input, container, false)
    }

    companion object {
        fun newInstance(): BatchInputFragment {
            return BatchInputFragment()
        }
    }

    override fun initListener() {
        etEarId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // A false flag means this change came from clearing the field after a pick, so the
                // search is skipped once and the flag is re-armed.
                if (isShowPop) {
                    if (s!!.isNotEmpty()) {
                        mPresenter!!.searchEarId(mutableMapOf(
                                "pigfarmId" to mUser!!.pigframId,
                                "earNum" to s.toString()
                        ))
                    } else {
                        // An empty field, e.g. after llAdd clears it, hides the popup.
                        bottomPopup!!.dismiss()
                    }
                } else
                    isShowPop = true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        lvEarNum!!.setOnItemClickListener { parent, view, position, id ->
            isShowPop = false
            // On a duplicate the field is not cleared, so the flag stays false and the next edit
            // starts no search.
            if (earIdList.contains(mEarIdList[position])){
                showToast("耳号：" + mEarIdList[position] + "已存在")
            }else{
                earIdList.add(mEarIdList[position])
                // The row number is the count before adding plus one, e.g. two rows give "3".
                dataList.add(BatchInputBean((dataList.size+1).toString(),mEarIdList[position]))
                mAdapter!!.setNewData(dataList)

                etEarId.setText("")
                bottomPopup!!.dismiss()
            }
        }

        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvDel -> {
                    // Position maps into earIdList because both lists are always added to and
                    // rebuilt together.
                    val earId = earIdList[position]
                    DialogUtils.showUsualDialog(mContext, "是否删除耳号：$earId？", 0,
                            object : CommonDialogListener {
                                override fun onSuccess(data: String?, position: Int) {
                                    showToast("删除成功")
                                    // Both lists are rebuilt without the deleted id and
                                    // renumbered, e.g. rows 1 A, 2 B, 3 C lose B and become 1 A, 2
                                    // C.
                                    earIdList.clear()
                                    val newDataList: MutableList<BatchInputBean> = ArrayList()
                                    for (entry in dataList) {
                                        if (entry.earId != earId) {
                                            newDataList.add(BatchInputBean((newDataList.size + 1).toString(),entry.earId))
                                            earIdList.add(entry.earId)
                                        }
                                    }
                                    // dataList now points to a new list, so the adapter must be
                                    // given it again.
                                    dataList = newDataList
                                    mAdapter!!.setNewData(dataList)
                                }

                                override fun onFailed(data: String?, position: Int) {

                                }
                            })
                }
            }
        }

        btnCommit.setOnClickListener {
            var idData = ""
            // Joins ids with "|" and drops the trailing separator, e.g. A and B give "A|B"; no
            // rows give an empty string.
            val sb = StringBuffer("")
            for (entry in dataList) {
                sb.append(entry.earId)
                sb.append("|")
            }
            if (sb.isNotEmpty()) {
                idData = sb.substring(0, sb.length - 1)
            }

            val intent = Intent()
            intent.putExtra("earId", idData)
            // Result code 101 carries the joined ids under the "earId" extra.
            activity!!.setResult(101, intent)
            activity!!.finish()
        }

        llAdd.setOnClickListener {
            val earId = etEarId.text.toString()
            // Manual add applies the same duplicate check as a pick from the popup.
            if (earId.isNotEmpty()) {
                if (earIdList.contains(earId)) {
                    showToast("耳号：${earId}已存在")
                } else {
                    earIdList.add(earId)
                    dataList.add(BatchInputBean((dataList.size+1).toString(),earId))
                    mAdapter!!.setNewData(dataList)

                    etEarId.setText("")
                }
            }else
                showToastMsg("请输入耳号")
        }

    }

    override fun initData() {
        // mPresenter is read on the next line without being assigned here, so this relies on the
        // presenter handing itself over through setPresenter.
        BatchInputPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)

        rvEarId.layoutManager = LinearLayoutManager(mContext)
        mAdapter = BatchInputAdapter(R.layout.item_batch_input)
        rvEarId.adapter = mAdapter
        mAdapter!!.setNewData(dataList)

        bottomPopup = BottomPopupOption(mContext)
        val popupLayout = bottomPopup!!.getmPopupWindow().contentView
        lvEarNum = popupLayout.findViewById<View>(R.id.lv_earnum) as ListView
        // The popup adapter wraps mEarIdList itself, which initEarId later refills.
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter
    }

    // Replaces the popup choices with the ear numbers of the returned records and shows the popup
    // under the ear id field.
    override fun initEarId(dataList: List<BreedingPigRecordBean.Resource>) {
        mEarIdList.clear()
        for (record in dataList) {
            mEarIdList.add(record.earNum)
        }

        bottomPopAdapter!!.notifyDataSetChanged()

        bottomPopup!!.showPopupWindowUnderView(etEarId, false)
    }

    override fun setPresenter(presenter: BatchInputContract.Presenter) {
        this.mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Subscriptions bound with this transformer end when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }
}
