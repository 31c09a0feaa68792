/*
 * Contract for recording health care drug output. The presenter's healthCareInput takes no
 * arguments, while the view exposes getters for use date, drug id, dose, pig kind, feeding days,
 * batch numbers, selected house and selected drug. The presenter also loads all pig houses and the
 * batches of one house, which the view shows through initHouseList and setPigbatchNumList.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityTypeBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface HealthCareInputContract {

    interface Presenter extends BasePresenter {

      //保健药品出库
         void healthCareInput();


        //获取全部栋舍
        void getAllPigHouse();

        //获取初始数据
        void initData(String houseId, String batchNum);

        /**
         * Loads the batch numbers of one house for the view's batch dropdown, delivered as a list
         * of strings.
         */
        void getbatchNum(String houseId);

    }

    interface View extends BaseView<Presenter> {

        //隐藏对话框
        void hideLoadingDialog();

        //显示对话框
        void showLoadingDialog();

        //清空数据
        void clearData();

        //初始化栋舍列表
        void initHouseList(List<PigHouseListBean.ListBean> list);

        //栋舍批次下拉框显示批次
        void setPigbatchNumList(List<String> list);

        // 获取用药日期
        String getUseTime();

        //获取药品id
        String getDrugId();

        //获取剂量
        String getQuantity();

        //获取猪只种类
        String getPigKind();

        //获取饲喂天数
        String getCount();

        PigHouseListBean.ListBean getHouseMsgNowIn();

        ImmunityTypeBean.ResourceBean getMsgNowIn();

       String getBatchNums();

    }

}
