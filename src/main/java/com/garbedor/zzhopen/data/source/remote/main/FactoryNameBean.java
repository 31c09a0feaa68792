/*
 * Holds a response with a code, a description and one pigfarmName, all plain strings that stay
 * null until set and are never checked or converted.
 */
package com.garbedor.zzhopen.data.source.remote.main;

public class FactoryNameBean {

    private String code;
    private String pigfarmName;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPigfarmName() {
        return pigfarmName;
    }

    public void setPigfarmName(String pigfarmName) {
        this.pigfarmName = pigfarmName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
