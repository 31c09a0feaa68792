/*
 * Pairs a View and a Presenter for a paged list of feed settings. getAllPigFeed's two flags select
 * between loading the next page and reloading from the start. The View has separate methods for a
 * first load, appending a page and replacing the list. finishRefreshOrLoadMore tells the View
 * whether another page exists and whether the request succeeded, so it can end its refresh or
 * load-more state.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.SettingFeedBean;

import java.util.List;

public interface SettingFeedContract {

    interface View extends BaseView<SettingFeedContract.Presenter> {

        void showLoadingDialog();//显示加载提示框

        void hideLoadingDialog();//隐藏加载提示框

        void initPigFeedList(List<SettingFeedBean.ResourceBean> pigFeedList);//初始化饲料数据

        void addPigFeedList(List<SettingFeedBean.ResourceBean> pigFeedList);//添加下一页饲料数据

        void refreshPigFeedList(List<SettingFeedBean.ResourceBean> pigFeedList);//重新加载饲料数据

        void finishRefreshOrLoadMore(boolean haveNextPage,boolean isSuccess);//结束刷新或者加载

        void clearData();

    }

    interface Presenter extends BasePresenter {

        void initData(String earId, String type);//初始化数据

        void getAllPigFeed(boolean isNextPage,boolean isRefresh);//获取饲料数据

    }
}
