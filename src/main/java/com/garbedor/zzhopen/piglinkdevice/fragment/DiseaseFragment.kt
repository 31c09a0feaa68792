/*
 * Shows pig-pen devices with today's and yesterday's record counts per device, plus a side drawer
 * for filtering by pen. When it resumes or is refreshed, it asks the presenter for devices.
 * setHwDevicesData rebuilds parallel lists and then requests records for yesterday through today.
 * setXunFeiRecord joins those records back to the lists by device id. initData must create both
 * adapters before any callback or listener runs, since all of them dereference the adapters with
 * !!.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean
import com.garbedor.zzhopen.data.source.remote.pigLink.XunFeiDataBean
import com.garbedor.zzhopen.data.source.remote.pigLink.XunFeiRecordBean
import com.garbedor.zzhopen.piglinkdevice.activity.DiseaseTrendActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.DiseaseAdapter
import com.garbedor.zzhopen.piglinkdevice.adapter.DiseasePigPenAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.DiseaseContract
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_disease.*

/**
 * 疾病 fragment
 */
class DiseaseFragment : BaseFragment(), DiseaseContract.View {
    private var mLoginToken: String? = null
    private var mPigfarmId: String? = null

    private val pigpenNameList = mutableListOf<String>()//猪圈名集合
    private val pigpenIdList = mutableListOf<String>()//猪圈id集合
    private val fieldNumList = mutableListOf<String>()//栏位号集合
    private val hwNumList = mutableListOf<String>()//设备id集合
    // Runs parallel to fieldNumList and hwNumList, one entry per device, and points into
    // pigpenIdList and pigpenNameList.
    private val pigpenIndexList = mutableListOf<Int>()//设备所在猪圈下标集合

    private var mAdapter: DiseaseAdapter? = null
    // Pen id chosen in the drawer and sent on Query. Reset and refresh pass an empty string
    // instead.
    private var pigpenId = ""

    private var pigpenAdapter: DiseasePigPenAdapter? = null
    // Set in onResume and reported again in onPause, so the pause report covers the time the
    // fragment was visible.
    private var mStartTimeL: Long = 0

    private var sharedPreferences: SharedPreferences? = null

    private var mPresenter: DiseaseContract.Presenter? = null

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun setHwDevicesData(beans: List<HwDeviceAllBean.ResourceBean>) {
        if (beans.isEmpty()) {
            showData(false)
        } else {
            showData(true)
            // Writes 3 under the key "safePage" in the preferences file of the same name, but only
            // when at least one device came back.
            sharedPreferences!!.edit().putInt("safePage", 3).apply()
        }

        // The record request goes out before the lists below are rebuilt, and setXunFeiRecord
        // looks records up in those lists.
        mPresenter!!.getXunFeiRecord("", TimeUtils.getYMDBeforeDays(1), TimeUtils.getYMDBeforeDays(0))

        fieldNumList.clear()
        hwNumList.clear()
        pigpenIndexList.clear()

        for (bean in beans) {
            // pigpenIdList and pigpenNameList are not cleared, so a pen keeps its index across
            // calls. Example: devices on pens P1, P2, P1 give pen ids [P1, P2] and pen indexes [0,
            // 1, 0].
            if (!pigpenIdList.contains(bean.pigpenId)) {
                pigpenNameList.add(if (bean.pigpenName == null) "" else bean.pigpenName)
                pigpenIdList.add(bean.pigpenId)
            }
            fieldNumList.add(if (bean.fieldNum == null) "" else bean.fieldNum)
            hwNumList.add(bean.hwDeviceId.toString())
            pigpenIndexList.add(pigpenIdList.indexOf(bean.pigpenId))
        }

        // The grid adapter wraps pigpenNameList itself, so this notify is enough to show the new
        // names.
        pigpenAdapter!!.notifyDataSetChanged()
    }

    override fun setXunFeiRecord(beans: List<XunFeiRecordBean.ResourceBean>) {
        // Ends the pull-to-refresh spinner that the refresh listener started.
        if (srlDisease.isRefreshing) srlDisease.finishRefresh()

        val data = mutableListOf<XunFeiDataBean>()
        val mapCountData = HashMap<String, XunFeiDataBean>()//按设备id汇总今日、昨日数量

        // sortedBy on a Boolean key puts false first, so today's records come before all others.
        for (bean in beans.sortedBy { TimeUtils.getTime(it.getTime) != TimeUtils.getYMDBeforeDays(0) }) {
            val index = hwNumList.indexOf(bean.hwDeviceId.toString())

            // An unknown device id skips only that record.
            if (index < 0) continue //请求中猪圈未刷新

            val pigpenID = pigpenIdList[pigpenIndexList[index]]
            val pigpenName = pigpenNameList[pigpenIndexList[index]]
            val field = fieldNumList[index]

            // Records for today are handled first. A record for today replaces any entry for that
            // device and sets its second count to 0. A record for yesterday adds its count to the
            // entry, or starts one with 0 in the fifth slot. Example: today 5 and yesterday 3 give
            // (5, 3) in either response order.
            if (TimeUtils.getTime(bean.getTime) == TimeUtils.getYMDBeforeDays(0)) {
                val countNum = bean.countNum

                mapCountData[bean.hwDeviceId.toString()] = XunFeiDataBean(bean.hwDeviceId.toString(), pigpenName, pigpenID, field, countNum, 0)
            } else if (TimeUtils.getTime(bean.getTime) == TimeUtils.getYMDBeforeDays(1)) {
                val countNum = bean.countNum
                mapCountData[bean.hwDeviceId.toString()] = if (mapCountData.containsKey(bean.hwDeviceId.toString())) {
                    val beanY = mapCountData[bean.hwDeviceId.toString()]!!

                    XunFeiDataBean(beanY.deviceId, beanY.pigpenName, beanY.pigpenId, beanY.field, beanY.countYes, countNum)
                } else {
                    XunFeiDataBean(bean.hwDeviceId.toString(), pigpenName, pigpenID, field, 0, countNum)
                }
            }
        }

        // Rows follow HashMap iteration order, not device or pen order.
        mapCountData.entries.forEach { data.add(it.value) }

        mAdapter!!.setNewData(data)
    }

    override fun setPresenter(presenter: DiseaseContract.Presenter?) {
        this.mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Work bound with this transformer is dropped when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Credentials come from the host activity's intent. If either is empty, both come from the
        // stored user, and the !! throws when no user is stored.
        mLoginToken = activity!!.intent.getStringExtra("loginToken")
        mPigfarmId = activity!!.intent.getStringExtra("pigfarmId")
        if (TextUtils.isEmpty(mLoginToken) || TextUtils.isEmpty(mPigfarmId)) {
            val user = UserRepository.getInstance(mContext).loadUserInfo()!!
            mLoginToken = user.loginToken
            mPigfarmId = user.pigframId
        }

        sharedPreferences = activity!!.getSharedPreferences("safePage", Activity.MODE_PRIVATE)
    }

    override fun onResume() {
        super.onResume()
        //请求数据
        mPresenter!!.getHwDevicesData("")
        mStartTimeL = System.currentTimeMillis()
        // Both timestamps are read just now, so the interval reported on resume is close to zero.
        AppUeAssist().appUeAssist(activity!!,"1B360",mStartTimeL,System.currentTimeMillis())
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_disease, container, false)
    }

    override fun onPause() {
        super.onPause()
        AppUeAssist().appUeAssist(activity!!,"1B360",mStartTimeL,System.currentTimeMillis())
    }

    override fun initListener() {
        //item点击事件
        mAdapter!!.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra("loginToken", mLoginToken)
            intent.putExtra("pigfarmId", mPigfarmId)
            // The adapter's current data is the list built in setXunFeiRecord, so position picks
            // that row's device.
            intent.putExtra("hwDeviceId", mAdapter!!.data[position].deviceId)
            intent.setClass(mContext, DiseaseTrendActivity::class.java)
            startActivity(intent)
        }

        //重置
        tv_reset.setOnClickListener {
            pigpenId = ""
            // A choice of -1 clears the grid highlight. No request is sent until Query is tapped.
            pigpenAdapter!!.choicePosition = -1
            pigpenAdapter!!.notifyDataSetChanged()
        }

        //查询
        tv_sub.setOnClickListener {
            // Queries with the pen chosen in the drawer, or with an empty id after a reset.
            lin_drawer.closeDrawers()
            //请求数据
            mPresenter!!.getHwDevicesData(pigpenId)
        }

        llChose.setOnClickListener {
            lin_drawer.openDrawer(GravityCompat.END)
        }
        //选择猪圈
        gvPigpen.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            pigpenAdapter!!.choicePosition = position
            pigpenAdapter!!.notifyDataSetChanged()
            // Grid positions match pigpenIdList because names and ids are always added together.
            pigpenId = pigpenIdList[position]
        }

        srlDisease.setOnRefreshListener { layout ->
            mPresenter!!.getHwDevicesData("")
        }

        tvAddDevices.setOnClickListener {
            try {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. The catch covers devices with no app to handle it.
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:${getString(R.string.phone_num)}")
                intent.data = data
                startActivity(intent)
            } catch (ex: Exception) {
                showToast("请使用可拨打电话的手机")
            }
        }
    }

    override fun initData() {
        // The !! requires onCreate to have set both credentials first.
        mPresenter!!.initData(mLoginToken!!, mPigfarmId!!)

        rvDisease.layoutManager = LinearLayoutManager(mContext)
        mAdapter = DiseaseAdapter(R.layout.layout_item_disease, mContext)
        rvDisease.adapter = mAdapter

        // Swiping cannot open the drawer, but llChose still opens it from code.
        lin_drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        pigpenAdapter = DiseasePigPenAdapter(mContext, pigpenNameList)
        gvPigpen.adapter = pigpenAdapter
    }

    // Shows either the no-device panel or the data content, never both.
    private fun showData(isShow: Boolean) {
        if (isShow) {
            llNoDevicesDisease.visibility = View.GONE
            lin_datacontentDisease.visibility = View.VISIBLE
        } else {
            llNoDevicesDisease.visibility = View.VISIBLE
            lin_datacontentDisease.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(): DiseaseFragment {
            return DiseaseFragment()
        }
    }
}
