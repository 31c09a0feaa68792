/*
 * Lets the user pick up to three boar ear numbers, from either the farm's own boars or purchased
 * semen records, and returns them to the calling activity. The fragment asks its presenter for the
 * list of the current tab, and the presenter answers through initEarIdList or initBuySemenEarId,
 * which refill earIdList and the grid adapter. Tapping a grid item fills the first empty slot of
 * three text views, and tapping a slot clears it. Search narrows earIdList into the adapter
 * without changing earIdList itself. Commit joins the slots into a pipe-delimited string, and
 * initData parses that same format from the incoming intent.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.SemenBuyRecordBean
import com.garbedor.zzhopen.newpigproduction.activity.SemenActivity
import com.garbedor.zzhopen.newpigproduction.contract.MaleEarIdNewContract
import com.garbedor.zzhopen.pigproduction.add.adapter.MaleEarIdAdapter
import kotlinx.android.synthetic.main.fragment_male_ear_id_new.*

/**
 * 选公猪耳标
 * Fragment
 */
class MaleEarIdNewFragment : BaseFragment(), MaleEarIdNewContract.View {

    companion object {
        fun newInstance(): MaleEarIdNewFragment {
            return MaleEarIdNewFragment()
        }
    }

    // Injected through setPresenter and force-unwrapped everywhere, so it must be set before
    // onResume or initData run.
    private var mPresenter: MaleEarIdNewContract.Presenter? = null

    // Full, unfiltered ear numbers of the current tab; presenter callbacks replace its contents,
    // and both search paths read it but write only to the adapter.
    private val earIdList = ArrayList<String>()
    // Created in initData; initListener and the callbacks dereference it with !!, so initData must
    // run before them.
    private var mAdapter: MaleEarIdAdapter? = null
    // Selected source tab: 0 for own boars, 1 for purchased semen.
    private var showPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_male_ear_id_new, container, false)
    }

    //计算界面停留时间
    private var mStartTimeL: Long = 0

    override fun onResume() {
        super.onResume()
        // Start of the dwell time that onPause reports.
        mStartTimeL = System.currentTimeMillis()

        // Reloads the current tab's list on every resume, so returning from SemenActivity shows
        // newly added records; a value other than 0 or 1 loads nothing.
        if (showPosition != 0) {
            if (showPosition == 1) {
                mPresenter!!.getBuySemenEarId()
            }
        } else {
            mPresenter!!.getQueryMale()
        }

    }

    override fun onPause() {
        super.onPause()
        val page = AppUeAssist()
        // Reports this page's code with the start and end time of the visit.
        page.appUeAssist(activity!!, "2B037", mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {

        // Fills slots in order 1, 2, 3, taking the first whose text is empty; with all three
        // filled the tap is ignored, and an ear number already in one slot can still go into
        // another.
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val earId = adapter.data[position] as String
            if (tvEarIdSelect1.text == "") {
                tvEarIdSelect1.text = earId
                // The close icon on the right marks the slot as filled and removable.
                tvEarIdSelect1.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        mContext.resources.getDrawable(R.mipmap.icon_live_close),
                        null)
                tvEarIdSelect1.compoundDrawablePadding = 5
            } else {
                if (tvEarIdSelect2.text == "") {
                    tvEarIdSelect2.text = earId
                    tvEarIdSelect2.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            mContext.resources.getDrawable(R.mipmap.icon_live_close),
                            null)
                    tvEarIdSelect2.compoundDrawablePadding = 5
                } else {
                    if (tvEarIdSelect3.text == "") {
                        tvEarIdSelect3.text = earId
                        tvEarIdSelect3.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                mContext.resources.getDrawable(R.mipmap.icon_live_close),
                                null)
                        tvEarIdSelect3.compoundDrawablePadding = 5
                    }
                }
            }
        }

        // Clearing a slot leaves a gap that the next pick fills first, e.g. with A, B, C selected,
        // clearing slot 2 and picking D gives A, D, C.
        tvEarIdSelect1.setOnClickListener {
            tvEarIdSelect1.text = ""
            tvEarIdSelect1.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null)
        }

        tvEarIdSelect2.setOnClickListener {
            tvEarIdSelect2.text = ""
            tvEarIdSelect2.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null)
        }

        tvEarIdSelect3.setOnClickListener {
            tvEarIdSelect3.text = ""
            tvEarIdSelect3.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null)
        }

        btnCommit.setOnClickListener {
            // At least one slot must hold an ear number before committing.
            if (tvEarIdSelect1.text == "" && tvEarIdSelect2.text == "" && tvEarIdSelect3.text == "") {
                showToast("最少选择一头公猪")
                return@setOnClickListener
            }
            val intent = Intent()
            val firstStr = tvEarIdSelect1.text.toString()
            val secondStr = tvEarIdSelect2.text.toString()
            val threeStr = tvEarIdSelect3.text.toString()
            // Empty slots keep their position, e.g. A, empty, C becomes "|A||C|".
            intent.putExtra("id", getAllStr(firstStr, secondStr, threeStr))
            // The caller reads result code 101 and the "id" extra.
            activity!!.setResult(101, intent)
            activity!!.finish()
        }

        // Opens SemenActivity with title "1"; this button is shown only on the purchased tab.
        btnAdd.setOnClickListener {
            val intent = Intent()
            intent.putExtra("title", "1")
            intent.setClass(mContext, SemenActivity::class.java)
            startActivity(intent)
        }

        tvBoarEarId.setOnClickListener {
            // Switching tabs restyles both tabs and clears the search text; clearing fires
            // afterTextChanged, which shows the old earIdList until the new data arrives.
            showPosition = 0

            tvBoarEarId.setTextColor(mContext.resources.getColor(R.color.colorBtnMain))
            tvBoarEarId.setBackgroundResource(R.drawable.shape_tv_bg_more_light_blue_15)

            tvBuyEarId.setTextColor(mContext.resources.getColor(R.color.colorTextMain))
            tvBuyEarId.setBackgroundResource(R.drawable.shape_tv_bg_gray_15)

            etEarId.text = Editable.Factory.getInstance().newEditable("")
            mPresenter!!.getQueryMale()
        }

        tvBuyEarId.setOnClickListener {
            showPosition = 1

            tvBoarEarId.setTextColor(mContext.resources.getColor(R.color.colorTextMain))
            tvBoarEarId.setBackgroundResource(R.drawable.shape_tv_bg_gray_15)

            tvBuyEarId.setTextColor(mContext.resources.getColor(R.color.colorBtnMain))
            tvBuyEarId.setBackgroundResource(R.drawable.shape_tv_bg_more_light_blue_15)

            etEarId.text = Editable.Factory.getInstance().newEditable("")
            mPresenter!!.getBuySemenEarId()
        }

        // Runs the same filter as the text watcher, on demand.
        ivSearch.setOnClickListener {
            val tempList = ArrayList<String>()
            for (earId in earIdList) {
                val upEarId = earId.toUpperCase()
                val inputEarId = etEarId.text.toString().toUpperCase()

                // Case-insensitive substring match, e.g. input "ab1" matches "XAB12".
                if (upEarId.contains(inputEarId)) {
                    tempList.add(earId)
                }
            }

            // Empty input shows the whole list instead of the filtered copy.
            if (etEarId.text.toString().isEmpty()) {
                mAdapter!!.setNewData(earIdList)
            } else {
                mAdapter!!.setNewData(tempList)
            }
        }

        // Filters on each edit so the grid narrows while the user types.
        etEarId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val tempList = ArrayList<String>()
                for (earId in earIdList) {
                    val upEarId = earId.toUpperCase()
                    val inputEarId = s.toString().toUpperCase()

                    if (upEarId.contains(inputEarId)) {
                        tempList.add(earId)
                    }
                }

                if (s.toString().isEmpty()) {
                    mAdapter!!.setNewData(earIdList)
                } else {
                    mAdapter!!.setNewData(tempList)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    private fun getAllStr(firstStr: String, secondStr: String, threeStr: String): String {
        // Leading and trailing pipes make split("|") yield five parts with the slots at indices 1
        // to 3.
        return "|$firstStr|$secondStr|$threeStr|"
    }

    override fun initData() {
        val mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser.loginToken!!, mUser.pigframId!!)

        // Three ear numbers per grid row.
        rvEarId.layoutManager = GridLayoutManager(mContext, 3)
        mAdapter = MaleEarIdAdapter(R.layout.item_rv_show_pig_house)
        rvEarId.adapter = mAdapter

        // The "id" extra must be present, since !! throws on null; a value without "|" selects
        // nothing.
        val id = activity!!.intent.getStringExtra("id")
        if (id!!.contains("|")) {
            // "|A||C|" splits into "", "A", "", "C", "", so indices 1 to 3 hold the three slots;
            // the string needs at least three pipes for those indices to exist.
            val list = id.split("|")
            if (!list[1].equals("")) {
                tvEarIdSelect1.text = list[1]
                tvEarIdSelect1.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        mContext.resources.getDrawable(R.mipmap.icon_live_close),
                        null)
                tvEarIdSelect1.compoundDrawablePadding = 5
            }
            if (!list[2].equals("")) {
                tvEarIdSelect2.text = list[2]
                tvEarIdSelect2.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        mContext.resources.getDrawable(R.mipmap.icon_live_close),
                        null)
                tvEarIdSelect2.compoundDrawablePadding = 5
            }
            if (!list[3].equals("")) {
                tvEarIdSelect3.text = list[3]
                tvEarIdSelect3.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        mContext.resources.getDrawable(R.mipmap.icon_live_close),
                        null)
                tvEarIdSelect3.compoundDrawablePadding = 5
            }
        }
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<Any> {
        // Streams composed with this transformer end at PAUSE, which is why onResume requests the
        // list again.
        return bindUntilEvent(FragmentEvent.PAUSE)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun logErrorMsg(msg: String) {
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    // Replaces earIdList with each record's earNum and shows it unfiltered, even if search text is
    // present.
    override fun initEarIdList(dataList: List<BreedingPigRecordBean.Resource>) {
        earIdList.clear()

        for (resource in dataList) {
            earIdList.add(resource.earNum)
        }
        mAdapter!!.setNewData(earIdList)

        // Adding is offered only for purchased semen, so it is hidden on the own-boar tab.
        btnAdd.visibility = View.GONE
        // An empty list shows the no-data view and hides commit, so nothing can be submitted from
        // this tab until data exists.
        if (earIdList.isEmpty()) {
            llNoData.visibility = View.VISIBLE
            btnCommit.visibility = View.GONE
        } else {
            llNoData.visibility = View.GONE
            btnCommit.visibility = View.VISIBLE
        }
    }

    // Same refill as initEarIdList but from buyEarNum, with the add button visible so the user can
    // create a purchase record.
    override fun initBuySemenEarId(dataList: List<SemenBuyRecordBean.Resource>) {
        earIdList.clear()

        for (resource in dataList) {
            earIdList.add(resource.buyEarNum)
        }
        mAdapter!!.setNewData(earIdList)

        btnAdd.visibility = View.VISIBLE
        if (earIdList.isEmpty()) {
            llNoData.visibility = View.VISIBLE
            btnCommit.visibility = View.GONE
        } else {
            llNoData.visibility = View.GONE
            btnCommit.visibility = View.VISIBLE
        }
    }

    // On a failed load only the list and grid are emptied; the no-data view and the buttons keep
    // their previous visibility.
    override fun initResourceFail() {
        earIdList.clear()
        mAdapter!!.setNewData(earIdList)
    }

    override fun setPresenter(presenter: MaleEarIdNewContract.Presenter) {
        // Stores the presenter that onResume, initData and the tab handlers call.
        mPresenter = presenter
    }
}
