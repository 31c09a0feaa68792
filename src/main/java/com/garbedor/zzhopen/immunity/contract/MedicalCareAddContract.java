/*
 * Contract for adding a health care procedure. addDrugPro takes an int type code plus start and
 * end times, while the view supplies start and end dates, pig pen type, days and week through
 * getters. The view can also clear its fields or toggle a loading dialog.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface MedicalCareAddContract {

    interface View extends BaseView<Presenter> {
        //清空布局数据
        void clearData();

        void showLoadingDialog();

        void hideLoadingDialog();

        // 获取起始日期
        String getStartTime();

        // 获取结束日期
          String getEndTime();

        // 获取猪只类型
          String getPigPenType();

        // 获取天数
          String getDays();

        // 获取保健星期
          String getWeek();
    }

    interface Presenter extends BasePresenter {
        //初始化需要用的数据
        void initData(String houseId, String batchNum);

        //保存添加的保健流程信息
        void addDrugPro(int type, String startTime, String endTime);
    }
}
