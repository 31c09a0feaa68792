/*
 * Shows the breeding history of one sow, chosen by the ear number that the hosting activity passes
 * in its "num" intent extra. initData sets up the presenter and requests the records for the
 * user's farm and that ear number. It also prepares the list adapter. The answer comes back
 * through initRecord, which merges breeding, pregnancy-check, farrowing and weaning records into
 * one timeline, newest first, and hands it to the adapter. Requests tied to getFragmentLifecycle
 * stop when the fragment pauses.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingListInfoBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.ItemSowPigBreedingBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueBean
import com.garbedor.zzhopen.newpigproduction.adapter.SowPigBreedingAdapter
import com.garbedor.zzhopen.newpigproduction.contract.SowPigBreedingContract
import com.garbedor.zzhopen.newpigproduction.presenter.SowPigBreedingPresenter
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_sow_pig_breeding.*

class SowPigBreedingFragment : BaseFragment(), SowPigBreedingContract.View {
    private var mPresenter: SowPigBreedingContract.Presenter? = null

    private var mAdapter: SowPigBreedingAdapter? = null

    override fun initListener() {
    }

    companion object {
        fun newInstance() = SowPigBreedingFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sow_pig_breeding, container, false)
    }

    override fun initData() {
        // mPresenter is dereferenced with !! right after this call, so it must have been stored
        // through setPresenter by now, or the next line throws.
        SowPigBreedingPresenter(mContext, this)
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user.loginToken)
        //根据耳号查询记录
        val earNum=activity!!.intent.getStringExtra("num")!!

        mPresenter!!.getRecord(mutableMapOf("pigfarmId" to user.pigframId ,
                 "earNum" to earNum))
        tvEarId.text=earNum


        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        // initRecord uses mAdapter!!, so the adapter must exist before the presenter delivers its
        // result.
        mAdapter = SowPigBreedingAdapter(R.layout.item_sow_pig_breeding)
        mAdapter?.bindToRecyclerView(rvRecord)

    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {
    }

    // Builds one card per record. Each card is a titled list of label/value pairs, and cards are
    // ordered by the records' createTime, latest first.
    override fun initRecord(dataList: BreedingListInfoBean.Resources) {
        val times = ArrayList<Long>()
        val apBreedInfoMap = HashMap<Long, BreedingListInfoBean.Resources.ApBreedInfo>()
        val apPreCheckMap = HashMap<Long, BreedingListInfoBean.Resources.ApPreCheck>()
        val apBirthInfoMap = HashMap<Long, BreedingListInfoBean.Resources.ApBirthInfo>()
        val apWeanInfoMap = HashMap<Long, BreedingListInfoBean.Resources.ApWeanInfo>()
        val itemData = ArrayList<ItemSowPigBreedingBean>()
        // The placeholder view is set only when all four lists are empty. setNewData still runs
        // below with an empty list.
        if (dataList.apBreedInfos.isEmpty() && dataList.apPreChecks.isEmpty() &&
                dataList.apBirthInfos.isEmpty() && dataList.apWeanInfos.isEmpty()) {
            mAdapter!!.setEmptyView(View.inflate(mContext, R.layout.layout_nodatalist, null))
        }

        // Each map is keyed by createTime. If two records of the same kind share a createTime, the
        // later one replaces the earlier, so only one card appears for it. The duplicate time is
        // dropped later by distinct().
        for (apB in dataList.apBreedInfos) {
            times.add(apB.createTime)
            apBreedInfoMap[apB.createTime] = apB
        }
        for (apB in dataList.apPreChecks) {
            times.add(apB.createTime)
            apPreCheckMap[apB.createTime] = apB
        }
        for (apB in dataList.apBirthInfos) {
            times.add(apB.createTime)
            apBirthInfoMap[apB.createTime] = apB
        }
        for (apB in dataList.apWeanInfos) {
            times.add(apB.createTime)
            apWeanInfoMap[apB.createTime] = apB
        }

        //排序
        times.sort()
        // Ascending sort followed by reverse gives newest first. For example, times [5, 2, 9]
        // become [9, 5, 2].
        times.reverse()
        //配次
        var itemTrue = true
        // The loop variable holds a createTime, not an ear number. Within one timestamp, cards
        // appear in a fixed order: breeding, check, farrowing, weaning. For example, if time 9 has
        // both a breeding record and a weaning record, the breeding card comes first.
        for (earNum in times.distinct()) {
            if (apBreedInfoMap.containsKey(earNum)) {
                val breedList: ArrayList<RvKeyValueBean> = ArrayList()
                breedList.add(RvKeyValueBean("配前状态", apBreedInfoMap[earNum]!!.frontStatus))
                breedList.add(RvKeyValueBean("配种批次", apBreedInfoMap[earNum]!!.breedNum))
                breedList.add(RvKeyValueBean("所在舍", apBreedInfoMap[earNum]!!.pigpenName))
                breedList.add(RvKeyValueBean("配种日期", TimeUtils.getTime(apBreedInfoMap[earNum]!!.breedTime)))
                breedList.add(RvKeyValueBean("公猪耳号", apBreedInfoMap[earNum]!!.boarNum))
                // Only breeding cards carry the parity as their third field. The other card kinds
                // pass an empty string.
                itemData.add(ItemSowPigBreedingBean("配种记录", breedList, apBreedInfoMap[earNum]!!.parity.toString(), itemTrue))

                itemTrue = false
            }
            //孕检
            if (apPreCheckMap.containsKey(earNum)) {
                val breedList: ArrayList<RvKeyValueBean> = ArrayList()
                breedList.add(RvKeyValueBean("妊检结果", apPreCheckMap[earNum]!!.checkRes))
                breedList.add(RvKeyValueBean("所在舍", apPreCheckMap[earNum]!!.pigpenName))
                breedList.add(RvKeyValueBean("妊检日期", TimeUtils.getTime(apPreCheckMap[earNum]!!.preTime)))
                itemData.add(ItemSowPigBreedingBean("妊检记录", breedList, "", false))
            }
            //分娩
            if (apBirthInfoMap.containsKey(earNum)) {
                val breedList: ArrayList<RvKeyValueBean> = ArrayList()
                //所在舍
                breedList.add(RvKeyValueBean("所在舍", apBirthInfoMap[earNum]!!.pigpenName))
                //分娩日期
                breedList.add(RvKeyValueBean("分娩日期", TimeUtils.getTime(apBirthInfoMap[earNum]!!.birthTime)))
                //仔猪批次
                breedList.add(RvKeyValueBean("仔猪批次", apBirthInfoMap[earNum]!!.pigletNum))
                //健仔
                breedList.add(RvKeyValueBean("健仔", apBirthInfoMap[earNum]!!.healthyPiglets.toString()))
                //弱仔
                breedList.add(RvKeyValueBean("弱仔", apBirthInfoMap[earNum]!!.weakPiglets.toString()))
                //畸形
                breedList.add(RvKeyValueBean("畸形", apBirthInfoMap[earNum]!!.malformation.toString()))
                //死胎
                breedList.add(RvKeyValueBean("死胎", apBirthInfoMap[earNum]!!.stillbirth.toString()))
                //木乃伊
                breedList.add(RvKeyValueBean("木乃伊", apBirthInfoMap[earNum]!!.mummy.toString()))
                //总重
                breedList.add(RvKeyValueBean("总重", apBirthInfoMap[earNum]!!.allWeight))
                //均重
                breedList.add(RvKeyValueBean("均重", apBirthInfoMap[earNum]!!.avgWeight))
                itemData.add(ItemSowPigBreedingBean("分娩记录", breedList, "", false))
            }
            //断奶
            if (apWeanInfoMap.containsKey(earNum)) {
                val breedList: ArrayList<RvKeyValueBean> = ArrayList()
                breedList.add(RvKeyValueBean("所在舍", apWeanInfoMap[earNum]!!.pigpenNameNew))
                breedList.add(RvKeyValueBean("断奶仔猪数", apWeanInfoMap[earNum]!!.weanNum.toString()))
                breedList.add(RvKeyValueBean("断奶窝重", apWeanInfoMap[earNum]!!.avgWeight))
                breedList.add(RvKeyValueBean("断奶日期", TimeUtils.getTime(apWeanInfoMap[earNum]!!.weanTime)))

                itemData.add(ItemSowPigBreedingBean("断奶记录", breedList, "", false))
            }
        }
        // Replaces any earlier list contents with the freshly built cards.
        mAdapter!!.setNewData(itemData)
    }

    override fun setPresenter(presenter: SowPigBreedingContract.Presenter) {
        this.mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<Any> {
        // Streams composed with this transformer are disposed when the fragment reaches onPause.
        return this.bindUntilEvent(FragmentEvent.PAUSE)
    }

}
