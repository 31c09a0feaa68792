/*
 * Shows one wash session for a device as a fixed nine-step checklist with a pass or fail badge.
 * The host activity's intent supplies the device id and display name. initData gives the stored
 * login token to the presenter, requests the records and fills the list with nine placeholder
 * steps. The presenter calls back into initRecord with the fetched records, which rewrites the
 * step slots by order number, rebuilds the list in the same fixed order and picks the badge.
 * Pull-to-refresh repeats the fetch, and finishRefresh stops the spinner.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.WashItemBean
import com.garbedor.zzhopen.data.source.remote.pigLink.WashRecordBean
import com.garbedor.zzhopen.databinding.FragmentWashRecordBinding
import com.garbedor.zzhopen.piglinkdevice.adapter.WashRecordAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.WashRecordContract
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_wash_record.*

class WashRecordFragment : BaseFragment(), WashRecordContract.View {
    // Injected through setPresenter; every use dereferences it with !!, so it must be set before
    // initData runs or a refresh fires.
    private var mPresenter: WashRecordContract.Presenter? = null
    private var mWashRecordAdapter : WashRecordAdapter? = null
    // Backing list shared with the adapter; initData and initRecord both pass this same instance
    // to setNewData, and initRecord clears and refills it in place.
    private var mWashBeanList: MutableList<WashItemBean> = ArrayList()
    private var dataBinding: FragmentWashRecordBinding? = null
    // Device id read from the host intent in onCreate; it stays empty if the extra is absent and
    // is passed as it is to getRecord.
    private var uuidNum = ""
    // The nine step slots in display order, each holding name, time, status and note. Status 2
    // with a blank time is the placeholder, 1 marks a reached step and 0 a failed one whose note
    // says why. The slots are never reset, so a slot not matched by a later fetch keeps its
    // earlier value.
    private var flow1: WashItemBean ?= null
    private var flow2: WashItemBean ?= null
    private var flow3: WashItemBean ?= null
    private var flow4: WashItemBean ?= null
    private var flow5: WashItemBean ?= null
    private var flow6: WashItemBean ?= null
    private var flow7: WashItemBean ?= null
    private var flow8: WashItemBean ?= null
    private var flow9: WashItemBean ?= null

    companion object {
        fun newInstance(): WashRecordFragment {
            return WashRecordFragment()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity!!.intent.getStringExtra("id") != null) uuidNum = activity!!.intent.getStringExtra("id")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_wash_record, container, false)
        return dataBinding!!.root
    }

    override fun initListener() {
        // Pull-to-refresh reruns the record query for the same device.
        srLayout.setOnRefreshListener {
            mPresenter!!.getRecord(uuidNum)
        }
    }

    override fun initData() {
        dataBinding!!.name = activity!!.intent.getStringExtra("name")
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        val token = user.loginToken
        // The token reaches the presenter before getRecord, which is issued right after.
        mPresenter!!.initData(token)
        mPresenter!!.getRecord(uuidNum)
        // Placeholders in checklist order: clock in, unlock, open door, close door, start shower,
        // shower passed, then unlock, open door and close door on the way out.
        flow1 = WashItemBean("打卡","",2,"")
        flow2 = WashItemBean("开锁","",2,"")
        flow3 = WashItemBean("开门","",2,"")
        flow4 = WashItemBean("关门","",2,"")
        flow5 = WashItemBean("开始洗澡","",2,"")
        flow6 = WashItemBean("洗澡合格","",2,"")
        flow7 = WashItemBean("开锁","",2,"")
        flow8 = WashItemBean("开门","",2,"")
        flow9 = WashItemBean("关门","",2,"")
        mWashBeanList.add(flow1!!)
        mWashBeanList.add(flow2!!)
        mWashBeanList.add(flow3!!)
        mWashBeanList.add(flow4!!)
        mWashBeanList.add(flow5!!)
        mWashBeanList.add(flow6!!)
        mWashBeanList.add(flow7!!)
        mWashBeanList.add(flow8!!)
        mWashBeanList.add(flow9!!)
        rvFlow.layoutManager = LinearLayoutManager(mContext)
        mWashRecordAdapter  = WashRecordAdapter(R.layout.item_wash_record,mWashBeanList)
        rvFlow.adapter = mWashRecordAdapter
        // Footer shown below the nine steps.
        mWashRecordAdapter!!.addFooterView(View.inflate(mContext,R.layout.layout_foot_rv_chart,null))
        mWashRecordAdapter!!.setNewData(mWashBeanList)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    // Error messages passed here are dropped without being shown.
    override fun logErrorMsg(msg: String?) {
    }

    // Maps fetched records onto the step slots. An empty list leaves the current list and badge
    // untouched. Records are applied in list order, so when two records fill the same slot the
    // later one wins.
    override fun initRecord(dataList: List<WashRecordBean.ResourcesBean>) {
        if (dataList.isNotEmpty()) {
            mWashBeanList.clear()
            // Zone of the last door-open record (5105 or 5109), reused to label the exit lock for
            // 5116; if 5116 comes first, the label gets empty brackets.
            var state = ""
            for (item in dataList) {
                when (item.orderNum) {
                    5103 ->{
                        flow1 = WashItemBean("打卡", TimeUtils.getdateTime(item.createTime),1,"")
                        // isClean 1 sets the chip to 进入 on blue and 2 to 外出 on yellow; any other
                        // value leaves the chip as it was.
                        when(item.isClean) {
                            1 -> {
                                dataBinding!!.inOut = "进入"
                                tvInOut.setBackgroundResource(R.drawable.shape_tv_bg_blue)
                            }
                            2 -> {
                                dataBinding!!.inOut = "外出"
                                tvInOut.setBackgroundResource(R.drawable.shape_tv_bg_yellow)
                            }
                        }
                    }
                    5104 -> flow2 = WashItemBean("开锁", TimeUtils.getdateTime(item.createTime),1,"")
                    // Door codes come in pairs. 5105 to 5108 record a reached step with status 1,
                    // while 5109 to 5112 write the same slots with status 0 and a 未 note. isClean
                    // 1 labels the dirty zone and 2 the clean zone.
                    5105 -> when(item.isClean) {
                        1 -> {
                            flow3 = WashItemBean("开（脏区）门", TimeUtils.getdateTime(item.createTime),1,"")
                            state = "脏区"
                        }
                        2 -> {
                            flow3 = WashItemBean("开（净区）门", TimeUtils.getdateTime(item.createTime),1,"")
                            state = "净区"
                        }
                    }
                    5106 -> when(item.isClean){
                        1 -> flow4 = WashItemBean("关（脏区）门", TimeUtils.getdateTime(item.createTime),1,"")
                        2 -> flow4 = WashItemBean("关（净区）门", TimeUtils.getdateTime(item.createTime),1,"")
                    }
                    5107 -> when(item.isClean) {
                        1 -> flow8 = WashItemBean("开（脏区）门", TimeUtils.getdateTime(item.createTime),1,"")
                        2 -> flow8 = WashItemBean("开（净区）门", TimeUtils.getdateTime(item.createTime),1,"")
                    }
                    5108 ->when(item.isClean) {
                        1 -> flow9 = WashItemBean("关（脏区）门", TimeUtils.getdateTime(item.createTime),1,"")
                        2 -> flow9 = WashItemBean("关（净区）门", TimeUtils.getdateTime(item.createTime),1,"")
                    }
                    5109 -> when(item.isClean){
                        1 -> {
                            flow3 = WashItemBean("开（脏区）门", TimeUtils.getdateTime(item.createTime),0,"未开（脏区）门")
                            state = "脏区"
                        }
                            2 -> {
                                flow3 = WashItemBean("开（净区）门", TimeUtils.getdateTime(item.createTime),0,"未开（净区）门")
                                state = "净区"
                            }
                    }
                    5110 -> when(item.isClean){
                        1 -> flow4 = WashItemBean("关（脏区）门", TimeUtils.getdateTime(item.createTime),0,"未关（脏区）门")
                        2 -> flow4 = WashItemBean("关（净区）门", TimeUtils.getdateTime(item.createTime),0,"未关（净区）门")
                    }
                    5111 -> when(item.isClean){
                        1 -> flow8 = WashItemBean("开（脏区）门", TimeUtils.getdateTime(item.createTime),0,"未开（脏区）门")
                        2 -> flow8 = WashItemBean("开（净区）门", TimeUtils.getdateTime(item.createTime),0,"未开（净区）门")
                    }
                    5112 -> when(item.isClean){
                        1 -> flow9 = WashItemBean("关（脏区）门", TimeUtils.getdateTime(item.createTime),0,"未关（脏区）门")
                        2 -> flow9 = WashItemBean("关（净区）门", TimeUtils.getdateTime(item.createTime),0,"未关（净区）门")
                    }
                    // Only a record with cleanTime 60 fills the start slot, stamped one minute
                    // before createTime: createTime 1,000,060,000 ms is shown as 1,000,000,000 ms.
                    5113 -> {if (item.cleanTime == 60) flow5 = WashItemBean("开始洗澡", TimeUtils.getdateTime(item.createTime - 60000),1,"")}//开始洗澡
                    5114,5117 -> flow6 = WashItemBean("洗澡合格", TimeUtils.getdateTime(item.createTime),1,"")
                    // 5115 and 5116 mark the shower-passed slot failed with no time; 5116 also
                    // fills the exit lock using the zone held in state.
                    5115 -> flow6 = WashItemBean("洗澡合格","",0,"1小时内0洗够规定时间")
                    5116 -> {
                        flow6 = WashItemBean("洗澡合格","",0,"未洗够规定时间")
                        flow7 = WashItemBean("开（$state）锁",TimeUtils.getdateTime(item.createTime),1,"")
                    }
                    5118 -> when(item.isClean) {
                        // 5118 and 5119 produce the same exit-lock entry; 5120 writes it with
                        // status 0 and an abnormal-flow note.
                        1 -> flow7 = WashItemBean("开（脏区）锁",TimeUtils.getdateTime(item.createTime),1,"")
                        2 -> flow7 = WashItemBean("开（净区）锁",TimeUtils.getdateTime(item.createTime),1,"")
                    }
                    5119 -> when(item.isClean) {
                        1 -> flow7 = WashItemBean("开（脏区）锁",TimeUtils.getdateTime(item.createTime),1,"")
                        2 -> flow7 = WashItemBean("开（净区）锁",TimeUtils.getdateTime(item.createTime),1,"")
                    }
                    5120 -> when(item.isClean) {
                        1 -> flow7 = WashItemBean("开（脏区）锁",TimeUtils.getdateTime(item.createTime),0,"出现非正常流程")
                        2 -> flow7 = WashItemBean("开（净区）锁",TimeUtils.getdateTime(item.createTime),0,"出现非正常流程")
                    }
                }
            }
            // Rebuilt in the same order as initData, so each list position always maps to the same
            // step.
            mWashBeanList.add(flow1!!)
            mWashBeanList.add(flow2!!)
            mWashBeanList.add(flow3!!)
            mWashBeanList.add(flow4!!)
            mWashBeanList.add(flow5!!)
            mWashBeanList.add(flow6!!)
            mWashBeanList.add(flow7!!)
            mWashBeanList.add(flow8!!)
            mWashBeanList.add(flow9!!)
            //判断成功失败
            when {
                // The verdict compares slot names with the exact labels written above, so any
                // label change must be mirrored here. The first matching branch wins. Entering on
                // one zone and leaving on the other, after a started and passed shower, is
                // qualified. Leaving on the same zone as entered is unqualified; the
                // dirty-to-dirty branch needs the exit door to have status 1, and the
                // clean-to-clean branch checks no status.
                flow1!!.name == "打卡" && flow2!!.name == "开锁" && flow3!!.name == "开（脏区）门" && flow4!!.name == "关（脏区）门" && flow5!!.name == "开始洗澡" && flow5!!.status == 1 && flow6!!.name == "洗澡合格" && flow6!!.status == 1 && flow7!!.name == "开（净区）锁" && flow8!!.name == "开（净区）门" && flow8!!.status == 1 -> {ivResult.visibility = View.VISIBLE;ivResult.setBackgroundResource(R.mipmap.icon_qualified)}
                flow1!!.name == "打卡" && flow2!!.name == "开锁" && flow3!!.name == "开（脏区）门" && flow4!!.name == "关（脏区）门" && flow7!!.name == "开（脏区）锁" && flow8!!.name == "开（脏区）门" && flow8!!.status == 1 -> {ivResult.visibility = View.VISIBLE;ivResult.setBackgroundResource(R.mipmap.icon_unqualified)}
                flow1!!.name == "打卡" && flow2!!.name == "开锁" && flow3!!.name == "开（净区）门" && flow4!!.name == "关（净区）门" && flow5!!.name == "开始洗澡" && flow5!!.status == 1 && flow6!!.name == "洗澡合格" && flow6!!.status == 1 && flow7!!.name == "开（脏区）锁" && flow8!!.name == "开（脏区）门" && flow8!!.status == 1 -> {ivResult.visibility = View.VISIBLE;ivResult.setBackgroundResource(R.mipmap.icon_qualified)}
                flow1!!.name == "打卡" && flow2!!.name == "开锁" && flow3!!.name == "开（净区）门" && flow4!!.name == "关（净区）门" && flow7!!.name == "开（净区）锁" && flow8!!.name == "开（净区）门" -> {ivResult.visibility = View.VISIBLE;ivResult.setBackgroundResource(R.mipmap.icon_unqualified)}
            }
            //最后一条记录已超过2小时仍无结果的，判为不合格
            if (ivResult.visibility != View.VISIBLE && System.currentTimeMillis() - dataList[dataList.size-1].createTime > 2 * 60 * 60 * 1000) {
                // Runs when no branch showed a badge and the last record is more than 7,200,000 ms
                // (two hours) old. Nothing here hides ivResult again, so a badge shown once stays
                // through later refreshes.
                ivResult.visibility = View.VISIBLE
                ivResult.setBackgroundResource(R.mipmap.icon_unqualified)
            }
            mWashRecordAdapter!!.setNewData(mWashBeanList)
        }
    }

    override fun setPresenter(presenter: WashRecordContract.Presenter?) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx work bound through this transformer is disposed when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun finishRefresh() {
        srLayout.finishRefresh()
    }

}
