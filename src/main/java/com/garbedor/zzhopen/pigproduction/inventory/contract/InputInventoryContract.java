package com.garbedor.zzhopen.pigproduction.inventory.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.report.PigpenAmountBean;

import java.util.List;

/**
 * Contract between the inventory entry form and its presenter.
 */
public interface InputInventoryContract {
    /**
     * clearAmount resets the stock count to "0". initPigAmountList shows the stock for the chosen
     * type, pen and date.
     */
    interface View extends BaseView<Presenter>{
        /**
         * 展示加载对话框
         */
        void showLoadingDialog();

        /**
         * 隐藏加载对话框
         */
        void hideLoadingDialog();

        /**
         * 初始化猪场猪舍的列表
         * @param houseList
         */
        void initHouseList(List<PigHouseListBean.ListBean> houseList);

        /**
         * 清空统计数量
         */
        void clearAmount();

        /**
         * 将数据展示到界面
         * @param pigAmountList
         */
        void initPigAmountList(List<PigpenAmountBean.ResourceBean> pigAmountList);
    }
    /**
     * The fragment calls initData before getAllPigHouse. It calls getStoke on every change of
     * type, pen or date, even when the type or pen is still null.
     */
    interface Presenter extends BasePresenter{
        /**
         * 请求数据
         * @param loginToken
         * @param pigfarmId
         */
        void initData(String loginToken, String pigfarmId);

        /**
         * 获取猪场内猪舍的列表信息
         */
        void getAllPigHouse();

        /**
         * 获取猪舍统计量
         * @param pigType
         * @param housePigpenId
         * @param securityTime
         */
        void getStoke(String pigType, String housePigpenId, String securityTime);

        /**
         * 录入盘点
         * @param pigType
         * @param housePigpenId
         * @param tvTime
         * @param pdNum
         * @param tjNum
         * @param comment
         */
        void inputInputInventory(String pigType, String housePigpenId, String tvTime, String pdNum, String tjNum, String comment);
    }
}
