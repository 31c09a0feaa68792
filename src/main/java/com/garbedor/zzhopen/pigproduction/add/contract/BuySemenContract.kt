/*
 * Declares the view and presenter for the semen purchase screen: initData takes the session ids,
 * getBuySemen takes seven string form fields, and the view toggles a loading dialog and receives
 * initBuySemen.
 */
package com.garbedor.zzhopen.pigproduction.add.contract

import com.garbedor.zzhopen.base.BaseView

interface BuySemenContract {
    interface View: BaseView<Presenter>{
        fun initBuySemen()//提交购买种猪成功

        fun showLoadingDialog()

        fun hideLoadingDialog()
    }

    interface Presenter{
        fun getBuySemen(earNum: String, breed: String, dosage: String, nums: String,//耳号 品种 用量 份数
                        supplier: String, proDate: String, saleDate: String)//种猪来源 生产日期 销售日期

        fun initData(loginToken: String, pigfarmId: String)
    }
}
