/*
 * Same shape as QuotationDataBean: a code string and a desc string with plain accessors, both null
 * until set.
 */
package com.garbedor.zzhopen.data.source.remote.reportprice;

public class ReportPriceBean {

    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
