/*
 * Pairs the two reportDevice results, SafeMonthBean from getSafeMonthData and PageCountBean from
 * getPageCountData, in one mutable holder; either stays null until set.
 */
package com.garbedor.zzhopen.data.source.remote.report;

public class SafeMonthDataBean {

    private SafeMonthBean safeMonthBean;

    private PageCountBean pageCountBean;

    public SafeMonthBean getSafeMonthBean() {
        return safeMonthBean;
    }

    public void setSafeMonthBean(SafeMonthBean safeMonthBean) {
        this.safeMonthBean = safeMonthBean;
    }

    public PageCountBean getPageCountBean() {
        return pageCountBean;
    }

    public void setPageCountBean(PageCountBean pageCountBean) {
        this.pageCountBean = pageCountBean;
    }
}
