/*
 * Declares the contract for a feed tower overview. getFeedTowerList loads the towers, and three
 * requests each take an hwNums string for the remaining feed, today's use and the feed totals.
 * Today's use reaches the View as a plain String, while the other two arrive as beans.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerRemainAndArgsBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerUserOrAddAllBean
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean

interface FeedTowerContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initHwDeviceAllBean(dataList: List<HwDeviceAllBean.ResourceBean>)
        fun initTowerRemain(data: FeedTowerRemainAndArgsBean)
        fun initTodayUse(data: String)
        fun initFeedInfo(data: FeedTowerUserOrAddAllBean)
    }

    interface Presenter {
        fun initData(loginToken: String, pigfarmId: String)
        fun getFeedTowerList()
        fun getTowerRemain(hwNums: String)
        fun getTodayUse(hwNums: String)
        fun getFeedInfo(hwNums: String)
    }
}
