/*
 * Contract for recording vaccine output. ImmunityInput takes no arguments, while the view exposes
 * getters for use date, drug id, dose, pig kind, pig count, batch numbers and selected house. The
 * presenter also loads all pig houses and a house's batches, which reach the view through
 * initHouseList and setPigbatchNumList.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface ImmunityInputContract {

    interface Presenter extends BasePresenter {

      //免疫信息出库
         void ImmunityInput();


        //获取全部栋舍
        void getAllPigHouse();

        //获取初始数据
        void initData(String houseId, String batchNum);

        //获取当前栋舍下的批次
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

        //获取数量
        String getPigCount();

        /**
         * Batch numbers come back as one string, even though the dropdown is filled from a list.
         */
        String getBatchNums();

        PigHouseListBean.ListBean getHouseMsgNowIn();

    }

}
