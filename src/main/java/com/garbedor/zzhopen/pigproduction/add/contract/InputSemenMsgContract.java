/*
 * Defines the view and presenter pair for entering semen collection records. The presenter
 * supplies boar ear numbers for fuzzy search, and on submit it reads the quality fields and the
 * time from the view getters.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

import java.util.List;

/**
 * 录入精液数据
 */
public interface InputSemenMsgContract {
    interface View extends BaseView<Presenter> {
        /**
         * Takes plain strings, so fuzzy matching works on ear number text.
         */
        void initFuzzySearch(List<String> list);

        String getMaleEarId();
        String getQuantitySemen();
        String getDiluteCopies();
        String getVitality();
        String getSemenColor();
        String getSemenStandard();
        String getSemenOdour();
        String getSemenDensity();
        String getSemenMalformation();
        String getSemenGrade();
        String getRemarks();
        String getNowTime();


        void showLoadingDialog();
        void hideLoadingDialog();

        void clearDate();
    }
    interface Presenter extends BasePresenter {
        void getEarId(String houseId);

        void initData(String title, String houseId);

        /**
         * This method takes no arguments, so the values it submits come from the View getters.
         */
        void intputSemenMsg();
    }
}
