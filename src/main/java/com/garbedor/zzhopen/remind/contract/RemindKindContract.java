/*
 * Declares the view and presenter pair for the reminder category screen. After initData supplies
 * the token and farm id, getWarnCount and getConfig correspond to the view's setRemindCount, which
 * takes one WarnCountBean resource, and setConfig, which takes a list of parameter entries.
 */
package com.garbedor.zzhopen.remind.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.ParameterGettingBean;
import com.garbedor.zzhopen.data.source.remote.remind.WarnCountBean;

import java.util.List;

public interface RemindKindContract {

    interface View extends BaseView<RemindKindContract.Presenter> {

        void showLoadingDialog();

        void hideLoadingDialog();

        void setRemindCount(WarnCountBean.ResourceBean resourceBean);

        void setConfig(List<ParameterGettingBean.ResourceBean> list);

    }

    interface Presenter extends BasePresenter {


        void getWarnCount();

        void getConfig();

        void initData(String loginToken, String pigfarmId);
    }
}
