/*
 * A fragment that lets the user pick up to three ear IDs from a three-column grid and hand them
 * back to the calling activity. The grid is filled through the presenter from one of two queries,
 * chosen by two tabs. Both results overwrite one shared list, earIdList, which the search box and
 * search icon then filter. The order of calls is setPresenter, then initData, then initListener,
 * because initData creates mAdapter and initListener dereferences it with !!. Save encodes the
 * three slots as one pipe-delimited string, and initData parses the same format from the
 * activity's intent to restore an earlier selection.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigproduction.BuySemenEarIdBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.QuerySowBean
import com.garbedor.zzhopen.pigproduction.add.adapter.MaleEarIdAdapter
import com.garbedor.zzhopen.pigproduction.add.contract.MaleEarIdContract

class MaleEarIdFragment : BaseFragment(), MaleEarIdContract.View {
    private var mPresenter: MaleEarIdContract.Presenter? = null
    private var mAdapter: MaleEarIdAdapter? = null
    /**
     * The full, unfiltered list of IDs for whichever tab was queried last. It is cleared and
     * refilled by each presenter callback, and this same object is passed to the adapter whenever
     * no filter applies.
     */
    private val earIdList = ArrayList<String>()
    /**
     * Set in onResume and used in onPause as the start of the reported visible interval.
     */
    private var mStartTimeL: Long = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_male_ear_id, container, false)
    }

    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    /**
     * Passes a fixed screen code and the interval from mStartTimeL to now to AppUeAssist each time
     * the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        (AppUeAssist()).appUeAssist(requireActivity(), "2B037", mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {
        // A grid tap fills the first empty slot in order 1, 2, 3. For example, if slot 1 holds an
        // ID and slot 2 is empty, the tapped ID goes to slot 2. When all three slots are filled,
        // the tap does nothing. The tapped ID is not compared with the filled slots, so tapping
        // the same ID twice fills two slots.
        mAdapter!!.setOnItemClickListener { data, _, position ->
            val str = data.data[position] as String
            if (requireView().findViewById<TextView>(R.id.tvEarIdSelect1).text == "") {
                requireView().findViewById<TextView>(R.id.tvEarIdSelect1).text = (str)
                // The close icon on the right marks the slot as filled and tappable to clear.
                requireView().findViewById<TextView>(R.id.tvEarIdSelect1).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    mContext.resources.getDrawable(R.mipmap.icon_live_close),
                    null
                )
                requireView().findViewById<TextView>(R.id.tvEarIdSelect1).compoundDrawablePadding = 5
            } else if (requireView().findViewById<TextView>(R.id.tvEarIdSelect2).text == "") {
                requireView().findViewById<TextView>(R.id.tvEarIdSelect2).text = (str)
                requireView().findViewById<TextView>(R.id.tvEarIdSelect2).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    mContext.resources.getDrawable(R.mipmap.icon_live_close),
                    null
                )
                requireView().findViewById<TextView>(R.id.tvEarIdSelect2).compoundDrawablePadding = 5
            } else if (requireView().findViewById<TextView>(R.id.tvEarIdSelect3).text == "") {
                requireView().findViewById<TextView>(R.id.tvEarIdSelect3).text = (str)
                requireView().findViewById<TextView>(R.id.tvEarIdSelect3).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    mContext.resources.getDrawable(R.mipmap.icon_live_close),
                    null
                )
                requireView().findViewById<TextView>(R.id.tvEarIdSelect3).compoundDrawablePadding = 5
            }
        }

        // Tapping a filled slot clears its text and icon, and the next grid tap can fill it again
        // if it is the first empty slot.
        requireView().findViewById<TextView>(R.id.tvEarIdSelect1).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvEarIdSelect1).text = ("")
            requireView().findViewById<TextView>(R.id.tvEarIdSelect1).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        requireView().findViewById<TextView>(R.id.tvEarIdSelect2).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvEarIdSelect2).text = ("")
            requireView().findViewById<TextView>(R.id.tvEarIdSelect2).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        requireView().findViewById<TextView>(R.id.tvEarIdSelect3).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvEarIdSelect3).text = ("")
            requireView().findViewById<TextView>(R.id.tvEarIdSelect3).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        // The save button belongs to the activity's layout, not this fragment's view, so it is
        // looked up on requireActivity().
        requireActivity().findViewById<TextView>(R.id.tvSave).setOnClickListener {
            if (requireView().findViewById<TextView>(R.id.tvEarIdSelect1).text == "" &&
                requireView().findViewById<TextView>(R.id.tvEarIdSelect2).text == "" &&
                requireView().findViewById<TextView>(R.id.tvEarIdSelect3).text == ""
            ) {
                // Shows a toast and stays on screen when all three slots are empty.
                showToast("最少选择一头公猪")
            } else {
                // The slots are joined in fixed order and empty ones are kept. For example, slots
                // "A12", "" and "B7" give "|A12||B7|", so each ID keeps its slot position for
                // initData to parse.
                val intent = Intent().apply {
                    putExtra(
                        "id",
                        getAllStr(
                            requireView().findViewById<TextView>(R.id.tvEarIdSelect1).text.toString(),
                            requireView().findViewById<TextView>(R.id.tvEarIdSelect2).text.toString(),
                            requireView().findViewById<TextView>(R.id.tvEarIdSelect3).text.toString()
                        )
                    )
                }
                // The result code 101 and the "id" extra are what the caller receives before this
                // activity finishes.
                requireActivity().setResult(101, intent)
                requireActivity().finish()
            }
        }

        // Switches to the first tab: this tab is highlighted and the other greyed. Clearing the
        // search text fires the TextWatcher, which resets the adapter to earIdList before the
        // presenter's new query answers through initEarIdList.
        requireView().findViewById<TextView>(R.id.tvBoarEarId).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvBoarEarId).setTextColor(mContext.resources.getColor(R.color.colorBtnMain))
            requireView().findViewById<TextView>(R.id.tvBoarEarId)
                .setBackgroundResource(R.drawable.shape_tv_bg_more_light_blue_15)
            requireView().findViewById<TextView>(R.id.tvBuyEarId).setTextColor(mContext.resources.getColor(R.color.colorTextMain))
            requireView().findViewById<TextView>(R.id.tvBuyEarId)
                .setBackgroundResource(R.drawable.shape_tv_bg_gray_15)

            requireView().findViewById<EditText>(R.id.etEarId).text = Editable.Factory.getInstance().newEditable("")
            mPresenter!!.getQueryMale()
        }

        // Switches to the second tab in the same way, with the result arriving through
        // initBuySemenEarId.
        requireView().findViewById<TextView>(R.id.tvBuyEarId).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvBoarEarId).setTextColor(mContext.resources.getColor(R.color.colorTextMain))
            requireView().findViewById<TextView>(R.id.tvBoarEarId).setBackgroundResource(R.drawable.shape_tv_bg_gray_15)

            requireView().findViewById<TextView>(R.id.tvBuyEarId).setTextColor(mContext.resources.getColor(R.color.colorBtnMain))
            requireView().findViewById<TextView>(R.id.tvBuyEarId)
                .setBackgroundResource(R.drawable.shape_tv_bg_more_light_blue_15)

            requireView().findViewById<EditText>(R.id.etEarId).text = Editable.Factory.getInstance().newEditable("")
            mPresenter!!.getBuySemenEarId()
        }

        // Runs the same filter as the TextWatcher on demand: a case-insensitive substring match
        // against earIdList. For example, "a1" keeps "A12" and "BA1" but drops "B7".
        requireView().findViewById<ImageView>(R.id.ivSearch).setOnClickListener {
            val newList = ArrayList<String>()
            for (earId in earIdList) {
                if (earId.toUpperCase().contains(requireView().findViewById<EditText>(R.id.etEarId).text.toString().toUpperCase())) {
                    newList.add(earId)
                }
            }

            // An empty query shows the original earIdList rather than the copied newList.
            if (requireView().findViewById<EditText>(R.id.etEarId).text.toString().isEmpty()) {
                mAdapter!!.setNewData(earIdList)
            } else {
                mAdapter!!.setNewData(newList)
            }
        }

        // Filters on every edit, so the grid always reflects the current text, including after the
        // programmatic clears in the tab handlers.
        requireView().findViewById<EditText>(R.id.etEarId).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val newList = ArrayList<String>()
                for (earId in earIdList) {
                    if (earId.toUpperCase().contains(s.toString().toUpperCase())) {
                        newList.add(earId)
                    }
                }

                if (s.toString().isEmpty()) {
                    mAdapter!!.setNewData(earIdList)
                } else {
                    mAdapter!!.setNewData(newList)
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * The leading and trailing pipes make split("|") yield five fields, with the slots at indices
     * 1 to 3. initData depends on exactly this layout.
     */
    private fun getAllStr(firstStr: String, secondStr: String, threeStr: String): String {
        return "|$firstStr|$secondStr|$threeStr|"
    }

    override fun initData() {
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        // The presenter receives the stored login token and farm id before any query is made.
        mPresenter!!.initData(user.loginToken, user.pigframId)
        // The first tab's list is loaded by default, matching the tab highlighted at start.
        mPresenter!!.getQueryMale()
        requireView().findViewById<RecyclerView>(R.id.rvEarId).layoutManager = GridLayoutManager(mContext, 3)
        mAdapter = MaleEarIdAdapter(R.layout.item_rv_show_pig_house)
        requireView().findViewById<RecyclerView>(R.id.rvEarId).adapter = mAdapter

        // The "id" extra must be present, or !! throws. A value without a pipe restores nothing. A
        // value with a pipe is expected in getAllStr's format, with at least four fields. For
        // example, "|A12||B7|" splits to ["", "A12", "", "B7", ""], filling slot 1 with A12 and
        // slot 3 with B7 and leaving slot 2 empty.
        val str = requireActivity().intent.getStringExtra("id")!!
        if (str.contains("|")) {
            val intentList = str.split("|")
            if (intentList[1] != "") {
                requireView().findViewById<TextView>(R.id.tvEarIdSelect1).text = (intentList[1])
                requireView().findViewById<TextView>(R.id.tvEarIdSelect1).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null, mContext.resources.getDrawable(R.mipmap.icon_live_close), null
                )
                requireView().findViewById<TextView>(R.id.tvEarIdSelect1).compoundDrawablePadding = 5
            }
            if (intentList[2] != "") {
                requireView().findViewById<TextView>(R.id.tvEarIdSelect2).text = (intentList[2])
                requireView().findViewById<TextView>(R.id.tvEarIdSelect2).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null, mContext.resources.getDrawable(R.mipmap.icon_live_close), null
                )
                requireView().findViewById<TextView>(R.id.tvEarIdSelect2).compoundDrawablePadding = 5
            }
            if (intentList[3] != "") {
                requireView().findViewById<TextView>(R.id.tvEarIdSelect3).text = (intentList[3])
                requireView().findViewById<TextView>(R.id.tvEarIdSelect3).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null, mContext.resources.getDrawable(R.mipmap.icon_live_close), null
                )
                requireView().findViewById<TextView>(R.id.tvEarIdSelect3).compoundDrawablePadding = 5
            }
        }
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Callback for the first tab. It replaces earIdList with each record's sowEarNum and shows
     * llNoData only when the result is empty.
     */
    override fun initEarIdList(dataList: List<QuerySowBean.ResouceBean>) {
        earIdList.clear()
        for (item in dataList) {
            earIdList.add(item.sowEarNum)
        }
        mAdapter!!.setNewData(earIdList)
        if (earIdList.isEmpty()) {
            requireView().findViewById<View>(R.id.llNoData).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.llNoData).visibility = View.GONE
        }
    }

    /**
     * Callback for the second tab. It does the same with each record's earNum.
     */
    override fun initBuySemenEarId(dataList: List<BuySemenEarIdBean.ResourcesBean>) {
        earIdList.clear()
        for (item in dataList) {
            earIdList.add(item.earNum)
        }
        mAdapter!!.setNewData(earIdList)
        if (earIdList.isEmpty()) {
            requireView().findViewById<View>(R.id.llNoData).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.llNoData).visibility = View.GONE
        }
    }

    /**
     * Empties the list and the grid on failure, but leaves llNoData's visibility as the last
     * successful load set it.
     */
    override fun initResourceFail() {
        earIdList.clear()
        mAdapter!!.setNewData(earIdList)
    }

    override fun setPresenter(presenter: MaleEarIdContract.Presenter?) {
        mPresenter = presenter
    }

    override fun onDestroy() {
        // The presenter is released before the fragment's own teardown.
        mPresenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * Rx work bound with this transformer stops when the fragment pauses, not when it is
     * destroyed.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return this@MaleEarIdFragment.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    /**
     * Error messages from the presenter are discarded here.
     */
    override fun logErrorMsg(msg: String?) {
    }

    companion object {
        /**
         * Takes no arguments, since the previous selection is read from the hosting activity's
         * intent in initData.
         */
        fun newInstance(): MaleEarIdFragment {
            return MaleEarIdFragment()
        }
    }
}
