/*
 * Contract for the paged storage record list, which uses the same record bean as the outbound
 * record list. getAllStorageRecord takes refresh and load-more flags and string filters for drug
 * tag and name, date range, batch, pig pen, page number and page size. Results reach the view
 * through init, refresh or add methods, and finishRefreshOrLoadMore ends the paging state.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityOutRecordDataBean;

import java.util.List;

public interface StorageRecordContract {

    interface View extends BaseView<Presenter> {
        // 清空所有的入库记录列表
        void clearList();

        void showLoadingDialog();

        void hideLoadingDialog();

        //初始化入库记录列表
        void initStorageRecordList(List<ImmunityOutRecordDataBean.ResourceBean> list);

        //刷新入库记录列表
        void refreshStorageRecord(List<ImmunityOutRecordDataBean.ResourceBean> list);

        //添加免疫入库记录列表
        void addStorageRecord(List<ImmunityOutRecordDataBean.ResourceBean> list);

        // 获取选择的入库日期
        String getmEndDate();
          /**
           * Pairs with getmEndDate above to give the chosen date range.
           */
          String getmStartDate();

        // 获取选择的疫苗名称
          String getDrugName();

          /**
           * Drug id that goes with the drug name above, so the view can report both for the
           * selected drug.
           */
          String getDrugId();

        //结束刷新或加载更多
        void finishRefreshOrLoadMore(boolean isLoadMore, boolean noMore);

        //重置布局状态
        void resetLayoutState();
    }

    interface Presenter extends BasePresenter {
        //初始化需要用的数据
        void initData(String houseId, String batchNum);

        //获取入库记录列表数据
        void getAllStorageRecord(boolean isRefresh, boolean isLoadMore, String popularUniqueTag, String popularName, String mStartDate, String mEndDate, String batch, String pigpenNumber, String pageNum, String pageSize);
    }
}
