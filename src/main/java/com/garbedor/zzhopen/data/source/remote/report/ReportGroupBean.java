/*
 * Bundles four responses into one object: the farm list and the stock, breeding and birth results,
 * whose types match what getAllPersonalFactoryData, getReportStockCom, getReportBreedCom and
 * getReportBirthCom return. Each field stays null until its setter is called.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;

public class ReportGroupBean {

    private PigFactoryBean pigFactoryBean;

    /**
     * Typed PigStockBean2, not PigStockBean, because that is what getReportStockCom returns;
     * getPigStock returns the other type.
     */
    private PigStockBean2 reportStockComBean;

    private ReportBreedComBean reportBreedComBean;

    private ReportBirthComBean reportBirthComBean;

    public PigFactoryBean getPigFactoryBean() {
        return pigFactoryBean;
    }

    public void setPigFactoryBean(PigFactoryBean pigFactoryBean) {
        this.pigFactoryBean = pigFactoryBean;
    }

    public PigStockBean2 getReportStockComBean() {
        return reportStockComBean;
    }

    public void setReportStockComBean(PigStockBean2 reportStockComBean) {
        this.reportStockComBean = reportStockComBean;
    }

    public ReportBreedComBean getReportBreedComBean() {
        return reportBreedComBean;
    }

    public void setReportBreedComBean(ReportBreedComBean reportBreedComBean) {
        this.reportBreedComBean = reportBreedComBean;
    }

    public ReportBirthComBean getReportBirthComBean() {
        return reportBirthComBean;
    }

    public void setReportBirthComBean(ReportBirthComBean reportBirthComBean) {
        this.reportBirthComBean = reportBirthComBean;
    }
}
