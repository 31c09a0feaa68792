/*
 * Shows sampling records as two side-by-side lists that scroll together, with a side drawer for
 * filtering by pen, pig type and sample type and two date pickers. Filter choices live here as
 * selected positions, and getRecordList turns them into query arguments for the presenter. The
 * presenter returns results through initRecordList, addRecordList, initPigpenList and
 * finishRefreshOrLoadMore. setPresenter must run before initData, because initData and
 * getRecordList dereference the presenter with !!.
 */
package com.garbedor.zzhopen.immunity.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.immunity.SamplingRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.immunity.adapter.SamplingRecordAdapter
import com.garbedor.zzhopen.immunity.adapter.SamplingRecordLeftFootAdapter
import com.garbedor.zzhopen.immunity.contract.SamplingRecordContract
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.Util
import kotlinx.android.synthetic.main.fragment_sampling_record.*

class SamplingRecordFragment : BaseFragment(), SamplingRecordContract.View {

    // Set from outside through setPresenter and never created here.
    private var mPresenter: SamplingRecordContract.Presenter? = null
    private var mRightAdapter: SamplingRecordAdapter? = null
    // Built on mSamplingRecordList itself, so that list is changed in place and this adapter is
    // then notified, while the right adapter gets each batch passed to it directly.
    private var mLeftAdapter: SamplingRecordLeftFootAdapter? = null
    private var mPigpenAdapter: HouseTypeAdapter? = null
    private var mPigTypeAdapter: HouseTypeAdapter? = null
    private var mSamplingAdapter: HouseTypeAdapter? = null
    private var user: User? = null

    // Kept index-aligned with mPigpenList by initPigpenList, so a position picked in the pen grid
    // also indexes the bean whose pigpenId is sent.
    private var mPigpenNameList = ArrayList<String>()
    private var mPigpenList: List<PigHouseListBean.ListBean> = ArrayList()
    private var mSamplingRecordList = ArrayList<SamplingRecordBean.ResourcesBean>()
    // Size of the most recent batch, not the total shown; onLoadmore compares it with 50 to decide
    // whether another page can exist.
    private var mCurrentItemCount: Int = 0

    // -1 means no selection, and getRecordList then sends an empty string for that filter; the
    // same holds for the two fields below.
    private var mPigpenSelectPosition = -1
    private var mPigTypeSelectPosition = -1
    private var mSamplingSelectPosition = -1

    // Set on resume and sent with the pause time, so each report spans one visible period of the
    // fragment.
    private var mStartTimeL: Long = 0

    override fun onPause() {
        super.onPause()
        // Reports the resume-to-pause interval under the key "4C012"; activity!! throws if the
        // fragment is detached at this point.
        AppUeAssist().appUeAssist(activity!!, "4C012", mStartTimeL, System.currentTimeMillis())
    }
    
    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    companion object {
        fun newInstance(): SamplingRecordFragment {
            return SamplingRecordFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sampling_record, container, false)
    }

    override fun initListener() {
        setSyncScrollListener()
        // Picking either date queries at once, using whatever drawer filters are currently
        // selected.
        tvStartTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvStartTime.text = time
                    getRecordList(false, false)
                }
            })

        }

        tvEndTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvEndTime.text = time
                    getRecordList(false, false)
                }
            })

        }

        lin_choice.setOnClickListener {
            lin_drawer.openDrawer(Gravity.END)
        }

        // Tapping a grid item only records and highlights the choice; nothing is queried until
        // tv_sub is tapped.
        gvPigpen.setOnItemClickListener { parent, view, position, id ->
            mPigpenSelectPosition = position
            mPigpenAdapter!!.setChoicePosition(position)
            mPigpenAdapter!!.notifyDataSetChanged()
        }

        gvPigType.setOnItemClickListener { parent, view, position, id ->
            mPigTypeSelectPosition = position
            mPigTypeAdapter!!.setChoicePosition(position)
            mPigTypeAdapter!!.notifyDataSetChanged()
        }

        gvSamplingType.setOnItemClickListener { parent, view, position, id ->
            mSamplingSelectPosition = position
            mSamplingAdapter!!.setChoicePosition(position)
            mSamplingAdapter!!.notifyDataSetChanged()
        }

        tv_sub.setOnClickListener {
            getRecordList(false, false)
            lin_drawer.closeDrawers()
        }

        // Clears all three highlights and positions but does not query again, so the shown records
        // keep the old filters until the next submit or date pick.
        tv_reset.setOnClickListener {
            mPigpenSelectPosition = -1
            mPigpenAdapter!!.setChoicePosition(mPigpenSelectPosition)
            mPigpenAdapter!!.notifyDataSetChanged()

            mPigTypeSelectPosition = -1
            mPigTypeAdapter!!.setChoicePosition(mPigTypeSelectPosition)
            mPigTypeAdapter!!.notifyDataSetChanged()

            mSamplingSelectPosition = -1
            mSamplingAdapter!!.setChoicePosition(mSamplingSelectPosition)
            mSamplingAdapter!!.notifyDataSetChanged()
        }

        srLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout?) {
                // A batch smaller than 50 is taken as the last page. For example, a last batch of
                // 37 shows the toast and stops the spinner, while a batch of exactly 50 asks for
                // the next page.
                if (mCurrentItemCount < Integer.parseInt("50")) {
                    showToast("无更多数据")
                    srLayout.finishLoadmore()
                } else {
                    getRecordList(false, true)
                }
            }

            override fun onRefresh(refreshlayout: RefreshLayout?) {
                getRecordList(true, false)
            }

        })
    }

    override fun initData() {
        user = UserRepository.getInstance(mContext).loadUserInfo()
        // The token and farm id must reach the presenter before any list request, so this runs
        // first; a null saved user throws here.
        mPresenter!!.initData(user!!.loginToken, user!!.pigframId)
        mPresenter!!.getAllPigpenList()

        // Starts in the empty state until initRecordList reports rows.
        showNotData(true)

        rvRightFoot.layoutManager = LinearLayoutManager(mContext)
        mRightAdapter = SamplingRecordAdapter(mContext, R.layout.item_sampling_record)
        rvRightFoot.adapter = mRightAdapter

        rvLeftFoot.layoutManager = LinearLayoutManager(mContext)
        mLeftAdapter = SamplingRecordLeftFootAdapter(mContext, mSamplingRecordList)
        rvLeftFoot.adapter = mLeftAdapter

        // The pen, type and sampling adapters are not created yet, but this call only reads
        // positions, which are still -1 here.
        getRecordList(false, false)

        mPigpenAdapter = HouseTypeAdapter(mContext, mPigpenNameList)
        gvPigpen.adapter = mPigpenAdapter
        // Positions picked in this grid index pigTypeList, which getRecordList reads again to
        // build the type code.
        mPigTypeAdapter = HouseTypeAdapter(mContext, pigTypeList)
        gvPigType.adapter = mPigTypeAdapter
        mSamplingAdapter = HouseTypeAdapter(mContext, samplingTypeList)
        gvSamplingType.adapter = mSamplingAdapter
    }

    fun getRecordList(isRefresh: Boolean, isLoadingMore: Boolean) {
        val presenter = mPresenter!!
        // For example, choosing the third pig type sets position 2, pigTypeList[2] is "仔猪" and
        // transPigType returns "5".
        val pigType = if (mPigTypeSelectPosition == -1) "" else transPigType(pigTypeList[mPigTypeSelectPosition])
        val pigpenId = if (mPigpenSelectPosition == -1) "" else mPigpenList[mPigpenSelectPosition].pigpenId
        val samplingType = if (mSamplingSelectPosition == -1) "" else samplingTypeList[mSamplingSelectPosition]
        // When the view still shows its default text, no start bound is sent; otherwise a picked
        // day D becomes "D 00:00:00", and the end bound below becomes "D 23:59:59" so the whole
        // day is included.
        val startTime: String = if (tvStartTime.text.toString() == "开始日期") "" else "${tvStartTime.text} 00:00:00"
        val endTime: String = if (tvEndTime.text.toString() == "结束日期") "" else "${tvEndTime.text} 23:59:59"
        presenter.getRecordList(isRefresh, isLoadingMore, pigType, pigpenId, samplingType, startTime, endTime)
    }

    // Maps a pig type label to the type code expected by the server
    private fun transPigType(pigName: String): String {
        // Any label not listed returns an empty string, the same value sent when no pig type is
        // selected.
        when (pigName) {
            "公猪" -> {
                return "1"
            }
            "母猪" -> {
                return "0"
            }
            "仔猪" -> {
                return "5"
            }
            "保育猪" -> {
                return "6"
            }
            "育肥猪" -> {
                return "2"
            }
            "后备猪" -> {
                return "34"
            }
            else -> {
                return ""
            }
        }
    }

    // Keeps the left and right record lists scrolled together
    private fun setSyncScrollListener() {
        // scrollBy on the other list runs while that list is idle, so its own listener skips
        // forwarding and the two lists do not bounce scroll events back and forth.
        rvRightFoot.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
                    rvLeftFoot.scrollBy(dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        rvLeftFoot.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
                    rvRightFoot.scrollBy(dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initPigpenList(pigpenList: List<PigHouseListBean.ListBean>) {
        // The old names are cleared because the grid adapter holds this same list.
        mPigpenNameList.clear()
        mPigpenList = pigpenList
        pigpenList.map {
            mPigpenNameList.add(it.pigpenName)
        }
        mPigpenAdapter!!.notifyDataSetChanged()
    }

    override fun initRecordList(dataList: List<SamplingRecordBean.ResourcesBean>) {
        // An empty result only switches to the empty state and leaves the previous rows and count
        // as they were.
        if (dataList.isEmpty()) {
            showNotData(true)
        } else {
            showNotData(false)
            // Both adapters are refreshed together so left and right rows stay aligned by index.
            mCurrentItemCount = dataList.size
            mSamplingRecordList.clear()
            mSamplingRecordList.addAll(dataList)
            mLeftAdapter!!.notifyDataSetChanged()
            mRightAdapter!!.setNewData(dataList)
        }
    }

    override fun addRecordList(dataList: List<SamplingRecordBean.ResourcesBean>) {
        // Appends to both lists; mCurrentItemCount becomes this batch's size, which the next
        // load-more check uses.
        mCurrentItemCount = dataList.size
        mSamplingRecordList.addAll(dataList)
        mLeftAdapter!!.notifyDataSetChanged()
        mRightAdapter!!.addData(dataList)
        // Posted so it runs after the new rows are laid out. Both lists are idle then, so neither
        // listener forwards the scroll, and each list is moved by the same 20dp explicitly.
        rvLeftFoot.post {
            rvLeftFoot.scrollBy(0, Util.dp2px(mContext, 20f))
            rvRightFoot.scrollBy(0, Util.dp2px(mContext, 20f))
        }
    }

    override fun finishRefreshOrLoadMore(isRefresh: Boolean, isLoadingMore: Boolean) {
        // Only one indicator is stopped, and refresh is checked first when both flags are set.
        if (isRefresh)
            srLayout.finishRefresh()
        else if (isLoadingMore)
            srLayout.finishLoadmore()
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }

    override fun setPresenter(presenter: SamplingRecordContract.Presenter) {
        this.mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Subscriptions composed with this transformer end when the fragment pauses, so a reply
        // that arrives after pausing does not reach these views.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    // Order matters: positions picked in gvPigType index this list, and each label must match a
    // case in transPigType.
    private var pigTypeList: List<String> = arrayListOf("公猪", "母猪", "仔猪", "保育猪", "育肥猪", "后备猪")
    // The selected label is sent as-is as the sampling type, with no code mapping.
    private var samplingTypeList: List<String> = arrayListOf("血样", "淋巴结", "脾脏", "拭子", "其他")

}
