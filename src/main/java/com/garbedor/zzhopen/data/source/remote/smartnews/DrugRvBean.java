/*
 * Holds two text values, drugName and drugStr, read and written through plain accessors that do no
 * checking; both stay null until set.
 */
package com.garbedor.zzhopen.data.source.remote.smartnews;

public class DrugRvBean {

    private String drugName;
    private String drugStr;

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugStr() {
        return drugStr;
    }

    public void setDrugStr(String drugStr) {
        this.drugStr = drugStr;
    }
}
