/*
 * Contract for the paged vaccine outbound record list. getImmunityOutRecordData takes refresh and
 * load-more flags and string filters for drug tag and name, date range, batch, pig pen, page
 * number and page size. The view receives results through initOutRecordList, refreshOutRecordList
 * or addOutRecordList and ends the refresh or load-more state with finishRefreshOrLoadMore. The
 * presenter also fills the vaccine and house dropdowns through initVaccineList and initHouseList.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityOutRecordDataBean;
import com.garbedor.zzhopen.data.source.remote.immunity.MedicalCareAddBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface OutRecordListContract {

    /**
     * Besides list updates, the view reports the chosen vaccine and its name back through
     * getMsgNowIn and getDrugName, and it can reset its house dropdown with clearHouse.
     */
    interface View extends BaseView<Presenter> {
        // 清空所有的疫苗列表
        void clearList();

        void showLoadingDialog();

        void hideLoadingDialog();

        //初始化疫苗出库记录列表
        void initOutRecordList(List<ImmunityOutRecordDataBean.ResourceBean> list);

        //刷新疫苗出库记录列表
        void refreshOutRecordList(List<ImmunityOutRecordDataBean.ResourceBean> list);

        //添加疫苗出库记录列表
        void addOutRecordList(List<ImmunityOutRecordDataBean.ResourceBean> list);

        // 获取选择的疫苗
        MedicalCareAddBean.ResourceBean getMsgNowIn();

        // 获取选择的疫苗名称
          String getDrugName();

        //结束刷新或加载更多
        void finishRefreshOrLoadMore(boolean isLoadMore, boolean noMore);

        //刷新下拉框
        void clearHouse();

        //显示疫苗下拉框
        void initVaccineList(List<MedicalCareAddBean.ResourceBean> list);

        //显示栋舍列表
        void initHouseList(List<PigHouseListBean.ListBean> list);
    }

    interface Presenter extends BasePresenter {
        //初始化需要用的数据
        void initData(String houseId, String batchNum);

        //获取栋舍
        void getAllPigHouse(String pigpenNumber);

        //获取全部疫苗
        void getAllVaccine();

        //获取疫苗出库记录列表数据
        void getImmunityOutRecordData(boolean isRefresh, boolean isLoadMore, String popularUniqueTag, String popularName, String mStartDate, String mEndDate, String batch, String pigpenNumber, String pageNum, String pageSize);
    }
}
