/*
 * Declares the view and presenter for a death and culling report: one summary bean, a trend list
 * and a death-reason list. The summary fetch takes only dates. The trend and reason fetches also
 * need a farm id, and the reason fetch also needs a type string.
 */
package com.garbedor.zzhopen.report.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.report.AssistDataTrendBean;
import com.garbedor.zzhopen.data.source.remote.report.DieOutAllBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;

import java.util.List;

public interface DieOutContract {

    /**
     * initDieOutAll receives a single ResourceBean, not a list, unlike the other two view methods.
     */
    interface View extends BaseView<Presenter> {

        // 报表
        void initDieOutAll(DieOutAllBean.ResourceBean data);

        // 仔猪死淘
        void initAssistDataTrend(List<AssistDataTrendBean.ResourceBean> data);

        // 仔猪死亡原因
        void initDeadReason(List<WeekMonthAssistDataBean.ResourceBean> data);

    }

    interface Presenter extends BasePresenter {

        // 初始化
        void initData(String startDate, String endDate);

        // 报表
        void getDieOutAll(String startDate, String endDate);

        // 仔猪死淘
        void getAssistDataTrend(String farmId, String startDate, String endDate);

        // 仔猪死亡原因
        void getDeadReason(String farmId, String startDate, String endDate, String type);

    }

}
