/*
 * Declares the presenter and view pair for the back-fat measuring screen. The presenter takes an
 * ear number or code with a start time, fetches ear numbers, pig houses and breeding records, and
 * submits a back-fat record as a JSON string. The view gets each result through its init
 * callbacks.
 */
package com.garbedor.zzhopen.pigproduction.backfat.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackFatRecordByJsonBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BreedRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

/**
 * 功能：测背膘
 */

public interface BackFatMeasureContract {

    interface Presenter extends BasePresenter {
        //初始化数据
        void initData(String earOrCode, String startTime);

        //获取耳号
        void getEarId(String code);

        //获取猪舍列表
        void getPigHouseList();

        //获取配种信息
        void getBreedRecord(String startTime, String endTime, String earId);

        //录入背膘记录，
        // jsonContent:背膘记录
        void setBackfatRecord(String jsonContent);
    }

    /**
     * The view is typed with this contract's Presenter through BaseView.
     */
    interface View extends BaseView<Presenter> {
        //初始化猪舍列表
        void initPigHouseList(List<PigHouseListBean.ListBean> houseList);

        //初始化配种信息
        void initBreedRecord(List<BreedRecordBean.ResourceBean> list);

        //初始化背膘记录
        void initBackFatRecord(BackFatRecordByJsonBean backFatRecordByJsonBean);

        /**
         * Has a matching hideLoadingDialog, so the two form a show and hide pair.
         */
        void showLoadingDialog();

        void hideLoadingDialog();

        //初始模糊查询
        void initFuzzySearch(List<String> earIdList);

    }
}
