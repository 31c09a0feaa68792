/*
 * Holder for the add-company answer, with code and desc for its status and the id kept as a
 * number.
 */
package com.garbedor.zzhopen.data.source.remote.cloudmanage;

/**
 * Answer to adding a company: comId is the new company's id.
 */
public class CloudImgBean {

    private String code;
    private String desc;
    /**
     * An int field reads 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int comId;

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

    public int getComId() {
        return comId;
    }

    public void setComId(int comId) {
        this.comId = comId;
    }
}
