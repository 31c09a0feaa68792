package com.garbedor.zzhopen.newpigproduction.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean2
import com.garbedor.zzhopen.newpigproduction.activity.SowPigInfoActivity
import com.garbedor.zzhopen.newpigproduction.adapter.BreastFeedingAdapter
import com.garbedor.zzhopen.newpigproduction.contract.PigInfoContract
import com.garbedor.zzhopen.newpigproduction.presenter.PigInfoPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_breast_feeding.*

class BreastFeedingFragment: BaseFragment() ,PigInfoContract.View{

	private var mPresenter: PigInfoContract.Presenter? = null

	private var mUser: User? = null

	private lateinit var mAdapter: BreastFeedingAdapter

	// Size of the last page received. Load-more treats fewer than 50 items as the final page,
	// which matches pageSize "50" in getRecord.
	private var mCurItemCount = 0

	// The 1-based page sent as pageNow. A search, a filter submit, a refresh and a suggestion pick
	// each reset it to 1, so initPigInfo replaces the list instead of appending to it.
	private var mPageNow = 1

	// Kept in step with mPigPenIdList by initPigInfo's sibling initPigPenSow: a grid position
	// indexes the name here and the id there.
	private var mPigPenList = arrayListOf<String>()

	private var mPigPenIdList = arrayListOf<String>()

	private var mPigPenAdapter : HouseTypeAdapter ?= null

	private var mVarietyList = Constants.BreedingPigVariety

	private var mVarietyAdapter : HouseTypeAdapter ?= null

	// Grid labels only. The value sent is the clicked position, so picking "8+" sends "8".
	private var mParityList = arrayListOf("0","1","2","3","4","5","6","7","8+")

	private var mParityAdapter : HouseTypeAdapter? = null

	// An empty string means no filter on that field. tvReset returns all three filters to empty.
	private var mSelectPigPenId = ""

	private var mSelectVariety = ""

	private var mSelectParity = ""

	private var bottomPopup : BottomPopupOption ?= null

	private  var lvEarNum :  ListView ?=null

	private var bottomPopAdapter : EarNumAdapter ?= null

	private var mEarIdList  = arrayListOf<String>()

	// Set to false when a suggestion is written into etEarId, so that programmatic change does not
	// start another search. The next change turns it back on.
	private var isShowPop = true

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_breast_feeding,container,false)
	}

	override fun initListener() {
		etEarId.addTextChangedListener(object : TextWatcher{
			override fun afterTextChanged(s: Editable?) {
				if (isShowPop){
					// Non-empty text asks the presenter for matching ear numbers, which arrive in
					// initEarId. Clearing the text hides the popup.
					if (s!!.isNotEmpty()){
						mPresenter!!.searchEarId(mutableMapOf(
							"pigfarmId" to mUser!!.pigframId,
							"pigType" to "0",
							"earNum" to s.toString()
						))
					}else{
						bottomPopup!!.dismiss()
					}
				}else{
					isShowPop = true
				}
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

			}

		})

		lvEarNum!!.setOnItemClickListener { parent, view, position, id ->
			isShowPop = false
			// Replacing the text fires afterTextChanged once with isShowPop false, which only
			// re-arms the flag.
			etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[position])
			etEarId.setSelection(etEarId.text.length)
			bottomPopup!!.dismiss()
			mPageNow = 1
			getRecord()
		}

		ivSearch.setOnClickListener {
			mPageNow = 1
			getRecord()
		}

		tvFiltrate.setOnClickListener {
			drawerLayout.openDrawer(GravityCompat.END)
		}

		tvReset.setOnClickListener {
			// Position -1 clears the highlighted cell in each grid.
			mPigPenAdapter!!.setChoicePosition(-1)
			mPigPenAdapter!!.notifyDataSetChanged()
			mSelectPigPenId = ""
			mVarietyAdapter!!.setChoicePosition(-1)
			mVarietyAdapter!!.notifyDataSetChanged()
			mSelectVariety = ""
			mParityAdapter!!.setChoicePosition(-1)
			mParityAdapter!!.notifyDataSetChanged()
			mSelectParity = ""
		}

		tvSubmit.setOnClickListener {
			drawerLayout.closeDrawers()
			mPageNow = 1
			getRecord()
		}

		gvPigHouse.setOnItemClickListener { parent, view, position, id ->
			mPigPenAdapter!!.setChoicePosition(position)
			mPigPenAdapter!!.notifyDataSetChanged()
			mSelectPigPenId = mPigPenIdList[position]
		}

		gvPigVariety.setOnItemClickListener { parent, view, position, id ->
			mVarietyAdapter!!.setChoicePosition(position)
			mVarietyAdapter!!.notifyDataSetChanged()
			mSelectVariety = mVarietyList[position]
		}

		gvParity.setOnItemClickListener { parent, view, position, id ->
			mParityAdapter!!.setChoicePosition(position)
			mParityAdapter!!.notifyDataSetChanged()
			// Sends the position, not the label: "0" to "7" match their labels and "8+" becomes
			// "8".
			mSelectParity = position.toString()
		}

		mAdapter.setOnLoadMoreListener ({
			// Example with 120 matches: pages of 50, 50 and 20. After the third page mCurItemCount
			// is 20, so the next load-more ends paging and shows the footer instead of asking for
			// page 4.
			if (mCurItemCount < 50) {
				mAdapter.loadMoreEnd(true)
				mAdapter.removeAllFooterView()
				//没有获取到数据
				mAdapter.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))
			} else {
				mPageNow++
				getRecord()
			}
		}, rvRecord)

		srLayout.setOnRefreshListener {
			//刷新
			mPageNow = 1
			getRecord()
		}

		mAdapter.setOnItemClickListener { adapter, view, position ->
			val item = adapter.data[position] as BreedingPigRecordBean2.Resources.Data
			val intent = Intent()
			intent.putExtra("id",item.id)
			intent.putExtra("num",item.earNum)
			intent.setClass(mContext,SowPigInfoActivity::class.java)
			startActivity(intent)
		}

	}

	override fun initData() {
		PigInfoPresenter(mContext, this)
		mUser = UserRepository.getInstance(mContext).loadUserInfo()
		mPresenter!!.initData(mUser!!.loginToken)
		rvRecord.layoutManager = LinearLayoutManager(mContext)
		rvRecord.setHasFixedSize(true)
		rvRecord.isNestedScrollingEnabled = false
		mAdapter = BreastFeedingAdapter(R.layout.item_breast_feeding)
		mAdapter.bindToRecyclerView(rvRecord)
		mAdapter.disableLoadMoreIfNotFullPage()
		mAdapter.setPreLoadNumber(1)
		bottomPopup = BottomPopupOption(mContext)
		// The suggestion adapter holds mEarIdList itself, so initEarId refills that list in place
		// rather than assigning a new one.
		lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById(R.id.lv_earnum) as ListView
		bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
		lvEarNum!!.adapter = bottomPopAdapter

		// The grid adapters keep these list instances, so initPigPenSow must clear and refill
		// them, never reassign them.
		mPigPenAdapter = HouseTypeAdapter(mContext,mPigPenList)
		gvPigHouse.adapter = mPigPenAdapter

		mVarietyAdapter = HouseTypeAdapter(mContext,mVarietyList)
		gvPigVariety.adapter = mVarietyAdapter

		mParityAdapter = HouseTypeAdapter(mContext,mParityList)
		gvParity.adapter = mParityAdapter

		mPresenter!!.getPigPenSow(mutableMapOf(
			"pigfarmId" to mUser!!.pigframId,
			"pigType" to "0"
		))
		// Loads records right away only if the fragment is currently visible to the user.
		if (userVisibleHint){
			getRecord()
		}
	}

	private fun getRecord(){
		mPresenter!!.getPigInfo(mutableMapOf(
			"pigfarmId" to mUser!!.pigframId,
			"earNum" to etEarId.text.toString(),
			"pigType" to "0",
			"state" to "2",
			"pigpenId" to mSelectPigPenId,
			"parity" to mSelectParity,
			"breed" to mSelectVariety,
			"pageNow" to mPageNow.toString(),
			"pageSize" to "50"
		))
	}

	override fun showLoadingDialog() {
		loadingDialog.show()
	}

	override fun hideLoadingDialog() {
		loadingDialog.dismiss()
	}

	override fun initPigInfo(dataList: List<BreedingPigRecordBean2.Resources.Data>, count: Int) {
		// The title shows the total count reported by the server, not the number of rows loaded so
		// far.
		setActivityTitle("哺乳($count"+"头)")
		mCurItemCount = dataList.size
		if (mPageNow == 1) {
			mAdapter.setNewData(dataList)
			mAdapter.removeAllFooterView()
		} else {
			mAdapter.addData(dataList)
			mAdapter.loadMoreComplete()
		}
		// An empty first page shows the no-data view. Empty later pages only end paging via
		// mCurItemCount.
		if (mPageNow == 1 && dataList.isEmpty()) {
			//没有任何数据,加载一个空页面
			mAdapter.emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
		}
		// Stops the pull-to-refresh spinner and drops any end-of-list footer left from earlier
		// paging.
		if (srLayout.isRefreshing) {
			mAdapter.removeAllFooterView()
			srLayout.finishRefresh()
		}
	}

	override fun initPigPenSow(dataMap: Map<String, String>) {
		mPigPenIdList.clear()
		mPigPenList.clear()
		// Map order sets the grid order. Keys are pen ids and values are pen names.
		dataMap.forEach {
			mPigPenIdList.add(it.key)
			mPigPenList.add(it.value)
		}
		mPigPenAdapter!!.notifyDataSetChanged()
	}

	override fun initEarId(dataList: List<String>) {
		mEarIdList.clear()
		mEarIdList.addAll(dataList)
		bottomPopAdapter!!.notifyDataSetChanged()
		// The popup opens under the field whenever results arrive, even when the list is empty.
		bottomPopup!!.showPopupWindowUnderView(etEarId,false)
	}

	override fun setPresenter(presenter: PigInfoContract.Presenter) {
		mPresenter = presenter
	}

	override fun getFragmentLifecycle(): LifecycleTransformer<*> {
		// Presenter work bound to this transformer ends when the fragment pauses.
		return bindUntilEvent<Any>(FragmentEvent.PAUSE)
	}

	override fun showToastMsg(msg: String) {
		showToast(msg)
	}

	// Error messages are dropped here; only showToastMsg reaches the user.
	override fun logErrorMsg(msg: String) {
	}

	companion object {
		fun newInstance(): BreastFeedingFragment {
			return BreastFeedingFragment()
		}
	}
}
