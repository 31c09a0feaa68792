/*
 * Contract for a single-pig table view: getPigPgwiInfo takes an ear id, and the result reaches the
 * view as one PigPgwiInfoBean.Resource through setPigPgwiInfo, with a loading dialog shown around
 * the request.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigPgwiInfoBean;

public interface PigAnalysisContract {
    interface View extends BaseView<Presenter> {
        //显示加载进度框
        void showLoadingDialog();
        void hideLoadingDialog();

        void setPigPgwiInfo(PigPgwiInfoBean.Resource info);

    }

    interface Presenter extends BasePresenter {
        //表格数据
        void getPigPgwiInfo(String earId);
        /**
         * Takes two date strings, in the parameter order shown.
         */
        void initData(String today,String toady);
    }
}
