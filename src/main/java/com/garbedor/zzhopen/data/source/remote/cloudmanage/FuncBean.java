/*
 * Holds the functions answer: status code and desc plus rows of function id and name.
 */
package com.garbedor.zzhopen.data.source.remote.cloudmanage;

import java.util.List;

/**
 * Functions (permissions) that can be given to a position.
 */
public class FuncBean {

    private String code;
    private String desc;
    /**
     * Null until set; check before iterating.
     */
    private List<ResourceBean> resource;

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

    public List<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(List<ResourceBean> resource) {
        this.resource = resource;
    }

    /**
     * Carries both id and name, while PositionFuncBean rows carry only funcName, so any match
     * between the two can use only the name.
     */
    public static class ResourceBean {

        /**
         * An int here, while role ids in PositionBean are long; it reads 0 when never set.
         */
        private int zzhFuncId;
        private String funcName;

        public int getZzhFuncId() {
            return zzhFuncId;
        }

        public void setZzhFuncId(int zzhFuncId) {
            this.zzhFuncId = zzhFuncId;
        }

        public String getFuncName() {
            return funcName;
        }

        public void setFuncName(String funcName) {
            this.funcName = funcName;
        }
    }
}
