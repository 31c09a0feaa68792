/*
 * Contract for a paged list of semen records, searchable by boar ear id. The view exposes the ear
 * id and date range inputs and shows records through its init, refresh and add methods. The
 * presenter's initData takes five filter strings. Paging uses load-more and all-data flags that
 * match those in finishRefreshOrLoadMore.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.SemenListBean;

import java.util.List;

public interface SemenListContract {

    interface View extends BaseView<Presenter> {
        //完成下拉刷新上拉加载功能
        void finishRefreshOrLoadMore(boolean isLoadMore, boolean isAllData);

        //加载动画
        void showLoadingDialog();
        /**
         * Closes the dialog that showLoadingDialog opened.
         */
        void hideLoadingDialog();

        //获取到公猪耳标名
        String getMaleEarId();

        //初始化精液列表
        void initSemenList(List<SemenListBean.ResourceBean> semenList);

        //初始化精液模糊查询的List
        void initFuzzySearch(List<String> fuzzySearchString);

        //初始化好数据刷新表格（下拉刷新）
        void refreshChildPig(List<SemenListBean.ResourceBean> semenList);

        //添加数据（上啦加载更多——分页加载）
        void addSemenPig(List<SemenListBean.ResourceBean> semenList);

        //清空表格的数据
        void clearList();

        //恢复表格状态：全屏
        void resetLayoutState();

        //把公猪档案数据传输到公猪档案界面
        void toMaleMsgActivity(String titleEarId);

        //获知开始和结束时间间隔
        String getStartDate();
        /**
         * Pairs with getStartDate to form the date interval filter.
         */
        String getEndDate();

    }

    /**
     * initData takes five strings in this order: start time, end time, pig type, breed and sex.
     */
    interface Presenter extends BasePresenter {
        //获取左右的信息
        void initData(String startTime,String endTime,String pigType,String pigBreed,String pigSex);

        //获取精液列表
        void getAllSemenMsg(boolean isLoadMore, boolean isAllData, String earId);

        //根据耳标获取该公猪精液档案
        void getSpecificSemenMsg();

        /**
         * Despite the get prefix, this takes the ear id that was picked and returns nothing.
         */
        void getEarId(String earId);
    }
}
