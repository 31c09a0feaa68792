/*
 * Declares the View and Presenter for the commercial pig transfer list. The Presenter loads houses
 * for a farm, the farms under a company, and pages filtered by house code, pen code, ear id, time
 * range, type and keyword. getAllPigHouse takes isBoarOrSowIsFirst and isBoar, and the view's
 * initHouseList takes the same two flags, so the flags given to a request can come back with its
 * result. Both sides also share the isRefresh and isOver paging flags.
 */
package com.garbedor.zzhopen.record.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigFarmBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.PigTransferBean;

import java.util.List;

public interface CommercialPigTransferContract {
    interface View extends BaseView<Presenter> {

        void showLoadingDialog();

        void hideLoadingDialog();

        /**
         * The two booleans come back beside the house beans, so the view can tell apart results of
         * calls made with different flag values.
         */
        void initHouseList(List<PigHouseListBean.ListBean> resourceBean, boolean isBoarOrSowIsFirst, boolean isBoar);

        /**
         * Takes PigFarmBean entries rather than house beans, matching the company-level getPigFarm
         * request below.
         */
        void setPigFarmList(List<PigFarmBean.ListBean> resourceBean);

        /**
         * 初始化转群信息内容
         */
        void initPigTransferList(List<PigTransferBean.ResourceBean> resourceBean);

        /**
         * 刷新转群信息记录列表
         *
         * @param resourceBean
         */
        void refreshPigTransferList(List<PigTransferBean.ResourceBean> resourceBean);

        /**
         * 添加转群信息记录列表
         *
         * @param resourceBean
         */
        void addPigTransferList(List<PigTransferBean.ResourceBean> resourceBean);


        /**
         * 完成刷新或加载
         *
         * @param isRefresh
         * @param isOver
         */
        void finishRefreshOrLoadMore(boolean isRefresh, boolean isOver);

        /**
         * 清空记录列表
         */
        void clearList();

    }

    interface Presenter extends BasePresenter {
        /**
         * 初始化
         *
         * @param farmId
         */
        void initData(String farmId, String houseId);

        /**
         * 获取猪舍列表
         *
         * @param farmId
         */
        void getAllPigHouse(String farmId, boolean isBoarOrSowIsFirst, boolean isBoar);

        /**
         * 获取公司下场列表
         *
         * @param companyId
         */
        void getPigFarm(String companyId);

        /**
         * 请求转群信息列表
         *
         * @param isRefresh 是否是刷新操作
         * @param isOver    上拉加载时是否法到总数
         */
        void getPigTransferList(boolean isRefresh, boolean isOver, String houseCode, String pigpenCode, String earId, String startTime, String endTime, String type , String keyword);

    }
}
