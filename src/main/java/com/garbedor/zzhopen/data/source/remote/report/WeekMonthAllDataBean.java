/*
 * Groups a trend result with week/month data and assist data, the types returned by getDataTrend,
 * getWeekMonthData and getWeekMonthAssistData or their company forms. Fields carry an m prefix
 * that the accessors drop, and each field stays null until set.
 */
package com.garbedor.zzhopen.data.source.remote.report;

public class WeekMonthAllDataBean {
    private DataTrendBean mDataTrendBean;

    private WeekMonthDataBean mWeekMonthDataBean;

    private WeekMonthAssistDataBean mWeekMonthAssistDataBean;

    public DataTrendBean getDataTrendBean() {
        return mDataTrendBean;
    }

    public void setDataTrendBean(DataTrendBean dataTrendBean) {
        mDataTrendBean = dataTrendBean;
    }

    public WeekMonthDataBean getWeekMonthDataBean() {
        return mWeekMonthDataBean;
    }

    public void setWeekMonthDataBean(WeekMonthDataBean weekMonthDataBean) {
        mWeekMonthDataBean = weekMonthDataBean;
    }

    public WeekMonthAssistDataBean getWeekMonthAssistDataBean() {
        return mWeekMonthAssistDataBean;
    }

    public void setWeekMonthAssistDataBean(WeekMonthAssistDataBean weekMonthAssistDataBean) {
        mWeekMonthAssistDataBean = weekMonthAssistDataBean;
    }
}
