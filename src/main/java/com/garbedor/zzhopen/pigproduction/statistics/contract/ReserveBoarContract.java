/*
 * Contract for a paged, filterable archive of reserve boars. The view exposes its ear id, breed,
 * sex and date range inputs and shows pens, varieties and fuzzy-search suggestions. The presenter
 * fetches pages with load-more and all-data flags, fetches pens and varieties, and takes a tapped
 * ear id. deleteReserveArchives carries a list position, so the result can be applied to one row
 * through deleteBean or restoreBean at that same index.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigMsgListBean;

import java.util.List;

public interface ReserveBoarContract {

    interface View extends BaseView<ReserveBoarContract.Presenter> {

        //加载动画
        void showLoadingDialog();
        /**
         * Closes the dialog that showLoadingDialog opened.
         */
        void hideLoadingDialog();

        //完成下拉刷新上拉加载功能
        void finishRefreshOrLoadMore(boolean isLoadMore, boolean isAllData);

        //刷新列表（下拉）
        void refreshChildPig(List<PigMsgListBean.ListBean> pagList);

        //情况列表（在搜索筛选的时候）
        void clearList();


        //列表内容显示
        void initPigStatisticsList(List<PigMsgListBean.ListBean> pagList, String title);

        //获取输入框的数据
        String getEarId();

        //添加数据（上啦加载更多——分页加载）
        void addReserveBoarPig(List<PigMsgListBean.ListBean> list);

        //操作馒头后恢复原状
        void resetLayoutState();

        //得到筛选品种区间
        String getBreed();

        //得到筛选性别区间
        String getSex();

        //得到猪舍
        void initPigpenData(List<PigHouseListBean.ListBean> pigpenData);

        //删除某种动物
        void deleteBean(int position);

        //复原某个猪
        void restoreBean(int position);

        //初始化品种
        void initVariety(List<String> varietyMsg);

        //初始化模糊搜索list
        void initFuzzySearch(List<String> fuzzySearchString);

        /**
         * The start and end date getters let the presenter read the date filter from the view.
         */
        String getStartDate();

        String getEndDate();
    }

    /**
     * initData takes the end day first and the start day second, so callers have to pass them in
     * that order.
     */
    interface Presenter extends BasePresenter {
        //根据品种获取品系
        void getVariety(String house);

        //进行初始化设定
        void initData(String endDay,String startDay);

        //获取种公猪的档案
        void getAllReserveBoar(boolean isLoadMore, boolean isAllData,String variety,String sex);

        //获取猪舍
        void getPigpen();

        //点击某个动物的耳号
        void getEarId(String earId);

        //删除种公猪，改变状态
        void deleteReserveArchives(String earId, int position);
    }
}
