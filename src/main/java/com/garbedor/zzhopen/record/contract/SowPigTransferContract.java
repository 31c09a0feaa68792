/*
 * Declares the View and Presenter for the sow transfer list, whose pages reuse PigTransferBean.
 * The Presenter loads houses, the farms under a company, one house's ear ids, and pages filtered
 * by house, pen, ear id, time range, type, farms and type0. As in the commercial transfer
 * contract, the isBoarOrSowIsFirst and isBoar flags given to getAllPigHouse reappear on
 * initHouseList.
 */
package com.garbedor.zzhopen.record.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigFarmBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.PigTransferBean;

import java.util.List;

public interface SowPigTransferContract {
    interface View extends BaseView<Presenter> {

        void initFuzzySearch(List<String> names);

        void showLoadingDialog();

        void hideLoadingDialog();

        void initHouseList(List<PigHouseListBean.ListBean> resourceBean, boolean isBoarOrSowIsFirst, boolean isBoar);

        void setPigFarmList(List<PigFarmBean.ListBean> resourceBean);

        void initPigTransferList(List<PigTransferBean.ResourceBean> resourceBean);

        void refreshPigTransferList(List<PigTransferBean.ResourceBean> resourceBean);

        void addPigTransferList(List<PigTransferBean.ResourceBean> resourceBean);

        void finishRefreshOrLoadMore(boolean isRefresh, boolean isOver);

        void clearList();

    }

    interface Presenter extends BasePresenter {
        /**
         * 初始化
         *
         * @param farmId
         */
        void initData(String farmId, String houseId);

        void getAllPigHouse(String farmId, boolean isBoarOrSowIsFirst, boolean isBoar);

        void getPigFarm(String companyId);

        /**
         * This contract sets no format for type, type0 or farms; all three are plain strings
         * beside the paging flags.
         */
        void getPigTransferList(boolean isRefresh, boolean isOver, String house, String pigpen, String earId, String startTime, String endTime, String type, String farms , String type0);

        void getEarId(String houseId);

    }
}
