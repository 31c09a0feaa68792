/*
 * Declares the two sides of the piglet foster entry screen. The View supplies the form values as
 * strings and shows batch choices, sows, houses and a loading dialog. The Presenter gets the token
 * and farm id through initData, loads houses, batches by pen and sows by pen, and submits a foster
 * entry that is already serialized as a JSON string.
 */
package com.garbedor.zzhopen.pigproduction.foster.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigletFosterBean;

import java.util.List;

public interface PigletFosterContract {

    interface View extends BaseView<Presenter> {

        String getOutPigpenId();

        String getCause();

        String getCount();

        String getInFemale();

        String getTime();

        String getOutFemale();

        void setbatchDialog(List<String> list);

        void setFemaleNumList(List<PigletFosterBean.ResourcesBean> femaleNumList);

        void showLoadingDialog();

        void hideLoadingDialog();

        void initHouseList(List<PigHouseListBean.ListBean> houseList);

        void clearDate();

    }


    interface Presenter extends BasePresenter {

        void initData(String loginToken,String pigfarmId);

        void getPigBatch(String pigPenId);

        void inputFoster(String jsonString);

        void getFemaleByPigpenId(String pigpenId);

        void getAllHouse();
    }
}
