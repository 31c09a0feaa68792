/*
 * Shows the run-time records of one unit, identified by the "id" extra of the host activity's
 * intent, for a range of days the user picks. initData fills the start and end fields with default
 * days and sends the first query. After that, picking either day in the date dialog writes it into
 * its field and queries again. getRunTime widens the two day strings to full-day bounds for the
 * presenter, which answers through initRunTime. Time visible between resume and pause is reported
 * to AppUeAssist.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedLineRunTimeBean
import com.garbedor.zzhopen.piglinkdevice.adapter.FeedLineRunTimeAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.FeedLineRunTimeContract
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils

import java.util.Date

class FeedLineRunTimeFragment : BaseFragment(), FeedLineRunTimeContract.View {

    private var mPresenter: FeedLineRunTimeContract.Presenter? = null
    private var mAdapter: FeedLineRunTimeAdapter? = null
    /**
     * Read in onCreate from the host activity's "id" extra; the !! there throws if the activity
     * was started without that extra.
     */
    private var hwNum = ""
    private var mStartTimeL=0L

    companion object {
        fun newInstance(): FeedLineRunTimeFragment {
            return FeedLineRunTimeFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hwNum = activity!!.intent.getStringExtra("id")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feed_line_run_time, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Resuming does not re-query here; it only starts the timing span that onPause reports.
        mStartTimeL= System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        AppUeAssist().appUeAssist(activity!!,"1B009",mStartTimeL,System.currentTimeMillis())
    }

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.tvStartTime).setOnClickListener {
            // Each pick overwrites only this field and re-queries with both fields as they
            // currently stand, so the other bound stays whatever it last showed.
            TimeDialogUtils().showSingleDayDialog(mContext, false, true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        requireView().findViewById<TextView>(R.id.tvStartTime).text = time
                        getRunTime()
                    }
                })
        }
        requireView().findViewById<TextView>(R.id.tvEndTime).setOnClickListener {
            TimeDialogUtils().showSingleDayDialog(mContext, false, true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    // Same flow as the start field: the chosen day replaces the end field, and the
                    // range is queried again at once.
                    override fun onClick(time: String) {
                        requireView().findViewById<TextView>(R.id.tvEndTime).text = time
                        getRunTime()
                    }
                })
        }
    }

    override fun initData() {
        var user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user.loginToken, user.pigframId)

        // Both fields must hold day strings before getRunTime, because it builds the range
        // directly from their text. The start comes from getYMDBeforeDays(1), and the end comes
        // from the current Date.
        requireView().findViewById<TextView>(R.id.tvStartTime).text =
            TimeUtils.getYMDBeforeDays(1)
        requireView().findViewById<TextView>(R.id.tvEndTime).text =
            TimeUtils.getMonthDateString(Date())

        getRunTime()

        requireView().findViewById<RecyclerView>(R.id.rvFeedLineRunTime).layoutManager =
            LinearLayoutManager(mContext)
        mAdapter = FeedLineRunTimeAdapter(R.layout.item_feed_line_run_time)
        requireView().findViewById<RecyclerView>(R.id.rvFeedLineRunTime).adapter = mAdapter
        showNotData(true)
    }

    // Queries run time from the start of the start day to the end of the end day
    fun getRunTime() {
        // Picking the same day D for both fields gives the range "D 00:00:00" to "D 23:59:59",
        // which is exactly one day. The presenter must already be set, or the !! throws.
        mPresenter!!.getRunTime(
            hwNum,
            requireView().findViewById<TextView>(R.id.tvStartTime).text.toString() + " 00:00:00",
            requireView().findViewById<TextView>(R.id.tvEndTime).text.toString() + " 23:59:59"
        )
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initRunTime(bean: List<FeedLineRunTimeBean.ResourcesBean>) {
        // An empty result only turns on the no-data view; the adapter keeps the rows it already
        // held.
        if (bean.isEmpty()){
            showNotData(true)
        }else {
            showNotData(false)
            mAdapter!!.setNewData(bean)
        }
    }

    override fun setPresenter(presenter: FeedLineRunTimeContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Requests still running when the fragment pauses are disposed and never reach
        // initRunTime.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }
}
