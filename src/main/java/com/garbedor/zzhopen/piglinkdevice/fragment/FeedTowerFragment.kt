/*
 * Shows a grid of feed towers for the logged-in user's farm, with usage and remaining-weight
 * totals, and opens detail screens on tap. A refresh or resume asks the presenter for the tower
 * list, which comes back through initHwDeviceAllBean. That method rebuilds towerInfoBeanList and
 * the pipe-joined hwNums, then requests feed totals, today's use and remaining weights.
 * initFeedInfo and initTowerRemain fill the summary text views, and initTowerRemain also merges
 * names, capacities and remaining weights into the shared list by matching hwId. The adapter is
 * then told to redraw.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerInfoBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerRemainAndArgsBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerUserOrAddAllBean
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean
import com.garbedor.zzhopen.piglinkdevice.activity.FeedTowerUseAllDetailActivity
import com.garbedor.zzhopen.piglinkdevice.activity.FeedTowerUseDetailActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.FeedTowerAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.FeedTowerContract
import com.garbedor.zzhopen.piglinkdevice.presenter.FeedTowerPresenter
import com.garbedor.zzhopen.utils.ArithUtil
import com.garbedor.zzhopen.utils.CountUtils
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_feed_tower.*
import java.util.Date

/**
 * The presenter is not passed in; it is held only through setPresenter.
 */
class FeedTowerFragment : BaseFragment(), FeedTowerContract.View {

    private var mPresenter : FeedTowerContract.Presenter? = null
    private var mFeedTowerAdapter : FeedTowerAdapter? = null
    /**
     * Device numbers of all listed towers joined with "|", or empty until a non-empty list has
     * arrived; reused for the summary detail screen.
     */
    private var hwNums : String = ""
    /**
     * The same list instance is handed to the adapter, so in-place edits show up after
     * notifyDataSetChanged.
     */
    private val towerInfoBeanList = mutableListOf<FeedTowerInfoBean>()

    companion object {
        fun newInstance() : FeedTowerFragment {
            return FeedTowerFragment()
        }
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
        return inflater.inflate(R.layout.fragment_feed_tower, container, false)
    }

    /**
     * Reloads on every resume, so the list also refreshes when returning from a detail screen.
     */
    override fun onResume() {
        super.onResume()
        mPresenter!!.getFeedTowerList()
    }

    override fun initListener() {
        //刷新
        srLayout.setOnRefreshListener {
            // The refresh indicator is closed at once, without waiting for the reload.
            srLayout.finishRefresh()
            mPresenter!!.getFeedTowerList()
        }
        clTodayUse.setOnClickListener {
            val intent = Intent(mContext, FeedTowerUseAllDetailActivity::class.java)
            // Passes the month's used and added figures as they are displayed, which may be "-".
            intent.putExtra("lowValue", tvThisMonthUse.text.toString())
            intent.putExtra("highValue", tvThisMonthAdd.text.toString())
            intent.putExtra("id", hwNums)
            startActivity(intent)
        }
        // Dereferences the adapter, so initData must have created it before this runs.
        mFeedTowerAdapter!!.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as FeedTowerInfoBean
            val intent = Intent(mContext, FeedTowerUseDetailActivity::class.java)
            intent.putExtra("lowValue", tvThisMonthUse.text.toString())
            intent.putExtra("highValue", tvThisMonthAdd.text.toString())
            intent.putExtra("num", bean.hwNum)
            intent.putExtra("hwDeviceId", bean.hwId)
            // Falls back to the device id when the merged tower name is null or blank.
            if (bean.name.isNullOrBlank()){
                intent.putExtra("name", bean.hwId)
            }else{
                intent.putExtra("name", bean.name)
            }
            startActivity(intent)
        }
    }

    override fun initData() {
        // The result is not stored; the next line's mPresenter!! needs this construction to have
        // reached setPresenter.
        FeedTowerPresenter(mContext, this)
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user.loginToken, user.pigframId)
        // Keeps characters 5 to 9 of the formatted current date, so that string must be at least
        // ten characters long.
        tvTime.text = TimeUtils.getMonthDateString(Date()).substring(5, 10)
        rvTower.layoutManager = GridLayoutManager(mContext, 3)
        mFeedTowerAdapter = FeedTowerAdapter(R.layout.item_feed_tower)
        rvTower.adapter = mFeedTowerAdapter
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun logErrorMsg(msg : String) {

    }

    override fun showToastMsg(msg : String) {
        showToast(msg)
    }

    override fun initHwDeviceAllBean(dataList : List<HwDeviceAllBean.ResourceBean>) {
        // An empty result hides the grid but leaves the previous list and hwNums as they were.
        if (dataList.isEmpty()){
            showToast("暂无料塔")
            rvTower.visibility = View.GONE
        }else{
            rvTower.visibility = View.VISIBLE
            // Clears and refills the list in place, so earlier merged names and remaining weights
            // are dropped until the follow-up calls return.
            towerInfoBeanList.clear()
            val buffer = StringBuffer()
            for (index in dataList){
                buffer.append(index.hwNum)
                buffer.append("|")
                val bean = FeedTowerInfoBean()
                bean.hwId = index.hwNum
                bean.hwNum = index.hwNum
                towerInfoBeanList.add(bean)
            }
            mFeedTowerAdapter!!.setNewData(towerInfoBeanList)
            // Drops the trailing separator, e.g. "A1|B2|" becomes "A1|B2"; dataList is non-empty
            // here, so the length is at least 1.
            hwNums = buffer.substring(0, buffer.length - 1)
            // The three follow-up requests all carry the joined numbers and report back through
            // initFeedInfo, initTodayUse and initTowerRemain.
            mPresenter!!.getFeedInfo(hwNums)
            mPresenter!!.getTodayUse(hwNums)
            mPresenter!!.getTowerRemain(hwNums)
        }
    }

    override fun initTodayUse(data : String) {
        val doubleByStr = CountUtils.getDoubleByStr(data)
        tvTodayUse.text = ArithUtil.div(doubleByStr, 1000.0, 3).toString()
    }

    /**
     * Merges two responses independently; either part is skipped unless its code equals "0", but
     * the adapter is redrawn in every case.
     */
    override fun initTowerRemain(data : FeedTowerRemainAndArgsBean) {
        if (TextUtils.equals(data.remainBean.code, "0")) {
            var totalRemain = 0.0
            for (resource in data.remainBean.resources){
                // The summed total counts every returned resource, even ones whose hwNum matches
                // no listed tower.
                totalRemain += CountUtils.getDoubleByStr(resource.weightJing)
                for (bean in towerInfoBeanList){
                    // Matches on hwId, which initHwDeviceAllBean set to the same value as hwNum.
                    if (bean.hwId == resource.hwNum){
                        bean.remain = resource.weightJing
                    }
                }
            }
            tvTodayRemain.text = ArithUtil.div(totalRemain, 1000.0, 3).toString()
        }
        if (TextUtils.equals(data.argsBean.code, "0")) {
            val resources = data.argsBean.resources
            // A null or empty resource list leaves names and capacities unchanged.
            if (!resources.isNullOrEmpty()) {
                for (resource in data.argsBean.resources){
                    for (bean in towerInfoBeanList){
                        if (bean.hwId == resource.hwNum){
                            bean.name = resource.hwName
                            bean.value = resource.liaotaCapacity
                        }
                    }
                }
            }

        }

        mFeedTowerAdapter!!.notifyDataSetChanged()
    }

    /**
     * Each of the six figures is handled on its own: a "0" code shows the parsed value divided
     * with 1000.0 and 2 as the last argument, and any other code shows "-".
     */
    override fun initFeedInfo(data : FeedTowerUserOrAddAllBean) {
        if (TextUtils.equals(data.thisMonthUse.code, "0")) {
            val doubleByStr = CountUtils.getDoubleByStr(data.thisMonthUse.resources)
            tvThisMonthUse.text = ArithUtil.div(doubleByStr, 1000.0, 2).toString()
        }else{
            tvThisMonthUse.text = "-"
        }

        if (TextUtils.equals(data.allUse.code, "0")) {
            val doubleByStr = CountUtils.getDoubleByStr(data.allUse.resources)
            tvAllUse.text = ArithUtil.div(doubleByStr, 1000.0, 2).toString()
        }else{
            tvAllUse.text = "-"
        }

        if (TextUtils.equals(data.thisMonthAdd.code, "0")) {
            val doubleByStr = CountUtils.getDoubleByStr(data.thisMonthAdd.resources)
            tvThisMonthAdd.text = ArithUtil.div(doubleByStr, 1000.0, 2).toString()
        }else{
            tvThisMonthAdd.text = "-"
        }

        if (TextUtils.equals(data.lastMonthAdd.code, "0")) {
            val doubleByStr = CountUtils.getDoubleByStr(data.lastMonthAdd.resources)
            tvLastMonthAdd.text = ArithUtil.div(doubleByStr, 1000.0, 2).toString()
        }else{
            tvLastMonthAdd.text = "-"
        }

        if (TextUtils.equals(data.todayAdd.code, "0")) {
            val doubleByStr = CountUtils.getDoubleByStr(data.todayAdd.resources)
            tvTodayAdd.text = ArithUtil.div(doubleByStr, 1000.0, 2).toString()
        }else{
            tvTodayAdd.text = "-"
        }

        if (TextUtils.equals(data.yesterdayAdd.code, "0")) {
            val doubleByStr = CountUtils.getDoubleByStr(data.yesterdayAdd.resources)
            tvYesterdayAdd.text = ArithUtil.div(doubleByStr, 1000.0, 2).toString()
        }else{
            tvYesterdayAdd.text = "-"
        }
    }

    /**
     * Sole writer of mPresenter; every other use asserts it is non-null.
     */
    override fun setPresenter(presenter : FeedTowerContract.Presenter) {
        mPresenter = presenter
    }

    /**
     * Binds to the PAUSE event, so subscriptions made with this transformer end when the fragment
     * pauses, and onResume starts them again.
     */
    override fun getFragmentLifecycle() : LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }
}
