/*
 * Pairs a View and a Presenter for entering a reserve pig from another source. The View receives
 * houses through initHouseList. inputReserveMsg takes no arguments, so every field, from time and
 * ear tag to breed, lineage, source and family, reaches the Presenter only through the View's
 * getters.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface OtherInputReserveMsgContract {

    interface View extends BaseView<OtherInputReserveMsgContract.Presenter> {

        void showLoadingDialog();//显示加载提示框

        void hideLoadingDialog();//隐藏加载提示框

        String getTime();//获取时间

        String getEarId();//获取耳号

        PigHouseListBean.ListBean getHouseMsgNowIn();//选中的猪舍

        String getBirthday();

        /**
         * Gender and the source value are returned as int codes, while the other pig fields come
         * back as String.
         */
        int getGender();

        String getBreed();

        String getStrain();

        String getPaternal();

        String getMaternal();

        int getSourceValue();

        String getSource();

        String getOticNotch();

        String getFieldNameNowIn();

        String getPigInfoFamily();

        void initHouseList(List<PigHouseListBean.ListBean> houseList);//初始化猪舍名数据
    }

    interface Presenter extends BasePresenter {

        void getAllHouseName();//获取猪舍名

        void inputReserveMsg();//输入后备猪信息

        void initData(String earId, String type);//初始化数据
    }
}
