/*
 * Shows the FeedLineStatusBean items as a grid and lets the user switch an item or open its
 * run-time screen. The presenter comes in through setPresenter and is initialised in initData with
 * the stored user's loginToken and pigframId. It is asked for the list on each resume and on
 * pull-to-refresh, and it answers through initFeedLineList and the dialog and toast callbacks.
 * Time spent visible, from resume to pause, is reported to AppUeAssist.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedLineStatusBean
import com.garbedor.zzhopen.piglinkdevice.activity.FeedLineRunTimeActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.FeedLineAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.FeedLineContract

class FeedLineFragment : BaseFragment(), FeedLineContract.View {

    /**
     * Stays null until setPresenter runs, and every use dereferences it with !!, so it must be set
     * before initData or onResume or a NullPointerException is thrown.
     */
    private var mPresenter: FeedLineContract.Presenter? = null
    /**
     * Created in initData; initListener and initFeedLineList dereference it with !!, so both
     * depend on initData having run first.
     */
    private var mAdapter: FeedLineAdapter? = null
    /**
     * Stamped on each resume and sent with the pause time to AppUeAssist, so each report covers
     * one visible span.
     */
    private var mStartTimeL = 0L

    companion object {
        fun newInstance(): FeedLineFragment {
            return FeedLineFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feed_line, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list every time the fragment comes back to the foreground, not only the
        // first time it is shown.
        mPresenter!!.getFeedLineList()
        mStartTimeL= System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        AppUeAssist().appUeAssist(activity!!,"1B008",mStartTimeL,System.currentTimeMillis())
    }

    override fun initListener() {
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                // The command depends on the item's current orderNum: "1005" sends "200A", and
                // "100A", "300A", "3005" and "300F" each send "2005". Any other value sends
                // nothing and only shows a toast.
                R.id.llTurn->{
                    val data: FeedLineStatusBean.ResourcesBean = adapter.data[position] as FeedLineStatusBean.ResourcesBean
                    // Send the command that switches the line to its opposite state
                    when(data.orderNum){
                        "1005" ->mPresenter!!.setFeedLine(data.hwNum,data.orderNum,"200A")

                        "100A" ->mPresenter!!.setFeedLine(data.hwNum, data.orderNum, "2005")

                        "300A" -> mPresenter!!.setFeedLine(data.hwNum, data.orderNum, "2005")

                        "3005" -> mPresenter!!.setFeedLine(data.hwNum, data.orderNum, "2005")

                        "300F"-> mPresenter!!.setFeedLine(data.hwNum, data.orderNum, "2005")

                        else -> showToast("设备状态异常")
                    }
                }
            }
        }
        // The "id" extra carries hwNum, and it is the same key FeedLineRunTimeFragment reads from
        // its host activity's intent.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as FeedLineStatusBean.ResourcesBean
            val intent = Intent()
            intent.putExtra("name", data.hwName)
            intent.putExtra("id", data.hwNum)
            intent.putExtra("hwDeviceId",data.hwDeviceId)
            intent.setClass(mContext, FeedLineRunTimeActivity::class.java)
            startActivity(intent)
        }
        // The refresh spinner started here is stopped in initFeedLineList once the data arrives.
        requireView().findViewById<SmartRefreshLayout>(R.id.srLayout).setOnRefreshListener {
            mPresenter!!.getFeedLineList()
        }
    }

    override fun initData() {
        var user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user.loginToken, user.pigframId)
        requireView().findViewById<RecyclerView>(R.id.rvFeedLine).layoutManager = GridLayoutManager(mContext,3)
        mAdapter = FeedLineAdapter(R.layout.item_feed_line)
        requireView().findViewById<RecyclerView>(R.id.rvFeedLine).adapter = mAdapter
        // The no-data view stays up until the first list is delivered.
        showNotData(true)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initFeedLineList(bean: List<FeedLineStatusBean.ResourcesBean>) {
        // Only a load started by pull-to-refresh leaves the layout refreshing; loads from onResume
        // skip this step.
        if (requireView().findViewById<SmartRefreshLayout>(R.id.srLayout).isRefreshing){
            requireView().findViewById<SmartRefreshLayout>(R.id.srLayout).finishRefresh()
        }
        showNotData(false)
        mAdapter!!.setNewData(bean)
    }

    override fun setPresenter(presenter: FeedLineContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
       // Streams bound with this transformer are disposed when the fragment pauses, so a request
       // still in flight at pause never reaches these view callbacks.
       return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }
}
