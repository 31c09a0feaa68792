/*
 * Declares the view and presenter pair for the vaccine management list. The presenter loads all
 * entries for a farm into initVaccineManageList and deletes one by drug id. setAdapter and
 * deleteBean let the view update its list around a deletion.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityTypeBean;

import java.util.List;

public interface VaccineManageContract {
    interface View extends BaseView<Presenter> {

        void setAdapter(int position);
        void deleteBean();

        void showLoadingDialog();

        void hideLoadingDialog();

        void initVaccineManageList(List<ImmunityTypeBean.ResourceBean> resource);
    }

    interface Presenter extends BasePresenter {
        void initData(String loginToken, String pigfarmId);

        void getAllVaccineManage(String pigfarmId);
        void deleteVaccineManage(String drugId);
    }
}
