/*
 * Declares the ReserveToBoar transfer form contract: the presenter loads the source and
 * destination pen lists and the batches for a given pen, and commits the transfer. The view
 * receives each list, initCommit and loading-dialog toggles.
 */
package com.garbedor.zzhopen.pigproduction.add.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigproduction.CommercialPigListBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface ReserveToBoarAddContract {
    interface View: BaseView<Presenter>{
        fun initOutPigpens(dataList: MutableList<PigHouseListBean.ListBean>)//初始化前一栏舍列表

        fun initInPigPens(dataList: MutableList<PigHouseListBean.ListBean>)//初始化后一栏舍列表

        fun initBatch(dataList: MutableList<CommercialPigListBean.ResourceBean>)//初始化批次列表

        fun initCommit()//提交数据成功在这里进行一些相关回显

        fun showLoadingDialog()

        fun hideLoadingDialog()
    }
    interface Presenter{
        fun initData(loginToken: String, pigfarmId: String)

        fun getOutPigPens()

        fun getInPigPens()

        fun getBatch(pigpenId: String)

        /**
         * Both the id and the name are sent for each pen. The field names match the record bean's
         * earNums, outPatchNum, outPigpenName and inPigpenName.
         */
        fun commitTrans(earNums: String, sex: String, outPatchNum: String, outPigpenId: String,
                        outPigpenName: String, inPigpenId: String, inPigpenName: String, opTime: String)
    }
}
