/*
 * Pairs a View and a Presenter for entering a locally bred reserve pig. getAllHouseName takes no
 * filter text, and the View receives houses through initHouseList. inputLocalReserveMsg takes no
 * arguments, so it relies on the View's getters for time, ear tag and selected house.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface LocalInputReserveMsgContract {

    interface View extends BaseView<LocalInputReserveMsgContract.Presenter> {

        void showLoadingDialog();//显示加载提示框

        void hideLoadingDialog();//隐藏加载提示框

        String getTime();//获取时间

        String getEarId();//获取耳号

        void clearEarId();//清空耳号输入框

        void initHouseList(List<PigHouseListBean.ListBean> houseList);//初始化猪舍名数据

        PigHouseListBean.ListBean getHouseMsgNowIn();//选中的猪舍

    }

    interface Presenter extends BasePresenter {

        void getAllHouseName();//获取猪舍名

        void inputLocalReserveMsg();//输入后备猪信息

        void initData(String earId, String type);//初始化数据

    }

}
