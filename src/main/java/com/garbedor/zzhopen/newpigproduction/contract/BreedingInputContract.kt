/*
 * MVP contract for a breeding entry form. The presenter is set up with a login token and runs
 * three lookups from query maps: sow batches, ear-number search and pig pens. Each lookup has a
 * matching init method on the view. subBreeding then submits the form.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface BreedingInputContract {

   interface View : BaseView<Presenter>{

       fun showLoadingDialog()

       fun hideLoadingDialog()



       /**
        * Batches come as plain strings, while ear numbers come as full record resources.
        */
       fun initSowBatch(dataList : List<String>)

       fun initEarId(dataList : List<BreedingPigRecordBean.Resource>)

       fun initPigPen(dataList : List<PigHouseListBean.ListBean>)

       /**
        * Passes no data to the view; only the arrival of the call tells the view about the
        * submission.
        */
       fun initSubResult()

   }

    interface Presenter {

        fun initData(loginToken: String)

        fun getSowBatch(argMap: Map<String, String>)

        fun searchEarId(argMap: Map<String, String>)

        fun getPigPenList(argMap: Map<String, String>)

        fun subBreeding(argMap: Map<String, String>)

    }

}
