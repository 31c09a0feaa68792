/*
 * Declares the view and presenter pair for warning settings. The presenter's getConfig matches the
 * view's setConfig, which takes a list of parameter entries. The presenter's own setConfig takes
 * the configuration back as a single String.
 */
package com.garbedor.zzhopen.remind.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.ParameterGettingBean;

import java.util.List;

public interface WarnSetContract {

    interface View extends BaseView<WarnSetContract.Presenter> {

        void showLoadingDialog();

        void hideLoadingDialog();

        void setConfig(List<ParameterGettingBean.ResourceBean> list);

    }

    interface Presenter extends BasePresenter {


        void getConfig();

        void initData(String loginToken, String pigfarmId);

        void setConfig(String config);
    }
}
