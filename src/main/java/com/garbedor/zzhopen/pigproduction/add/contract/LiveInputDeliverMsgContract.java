/*
 * Pairs a View and a Presenter for recording a sow's farrowing. The Presenter's lookups for house
 * names, batch numbers, farrowing sows and ear tags each take a text argument. The View has
 * matching init or set methods that receive the resulting lists. inputDeliverMsg takes no
 * arguments, so the View's getters are this contract's only channel for the entered figures.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface LiveInputDeliverMsgContract {

    /**
     * The generic argument binds this View to this contract's own Presenter type rather than any
     * BasePresenter.
     */
    interface View extends BaseView<LiveInputDeliverMsgContract.Presenter> {

        void showLoadingDialog();//显示加载提示框

        void hideLoadingDialog();//隐藏加载提示框

        void initHouseList(List<PigHouseListBean.ListBean> houseList);//初始化猪舍名数据

        void setbatchDialog(List<String> batchList);//批次号输入框数据

        void initDeliverSow(List<String> liveInputDeliverMsgNoList);//初始化分娩猪数据

        void initFuzzySearch(List<String> earId);//初始化模糊搜索

        String getBitrhday();//分娩日期

        String getAllNewbornWeight();//总出生重

        String getEveryNewbornWeight();//窝均出生重

        String getFemaleCount();//母仔

        String getMaleCount();//公仔

        String getDeliverDate();//分娩日期

        int getDeliverState();//分娩状态

        void clearDate();//清空输入框数据

        String getBatch();//批次号

        String getFemaleEarId();

        /**
         * The five counts from here on come back as int, unlike the weights and sex counts above,
         * which the View returns as String.
         */
        int getDeliverHealth();//输入健仔数

        int getDeliverWeak();//输入弱仔数

        int getDeliverDeath();//输入死胎数

        int getDeliverMummy();//输入木乃伊数

        int getDeliverMalformation();//输入畸形数

    }

    interface Presenter extends BasePresenter {

        void getEarId(String earId);//扫码获取耳号

        void getPigBatch(String batch);//获取批次号

        void getAllPregnantHouseName(String houseName);//获取猪舍名

        /**
         * Has no parameters; the values to submit reach the Presenter only through the View's
         * getters.
         */
        void inputDeliverMsg();//输入分娩数据

        void queryDeliverSow(String earId);//根据猪舍名查询分娩猪

        void initData(String earIdParam, String type);//初始化数据

    }

}
