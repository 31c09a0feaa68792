/*
 * Contract for drug searching. The presenter either lists the existing drugs of a given type for a
 * user or searches drugs by free text. The view receives the results through setDrugList, can
 * clear the list and can show or hide a loading dialog.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugInfoBean;

import java.util.List;

public interface DrugSearchContract {

    interface Presenter extends BasePresenter {

        void searchDrugExistList(String UserId, String drugType);

        void searchDrugList(String UserId, String content);

        /**
         * Takes a user id and a token, yet both search methods also take the user id as their own
         * argument.
         */
        void initData(String userId, String token);
    }

    interface View extends BaseView<Presenter> {
        //显示对话框
        void showLoadingDialog();

        //隐藏对话框
        void hideLoadingDialog();

        void clearList();

        /**
         * 设置药品数据
         */
        void setDrugList(List<DrugInfoBean.ResourceBean> drugList);

    }

}
