/*
 * Holds the parameter answer: status code and desc plus rows that each give a configInx and three
 * text values for the set, low and high values.
 */
package com.garbedor.zzhopen.data.source.remote.cloudmanage;

import java.util.List;

/**
 * Farm parameters: each row is one setting, picked by configInx.
 */
public class ParameterGettingBean {

    private String code;
    private String desc;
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

    public static class ResourceBean {

        /**
         * An int here but a String in ParameterSettingBean, so sending a row back needs a
         * conversion, for example 3 becomes "3"; an unset value reads 0.
         */
        private int configInx;
        /**
         * All three values are text, so using them as numbers needs parsing, which can throw on
         * non-numeric or null text.
         */
        private String setValue;
        private String lowValue;
        private String highValue;

        public int getConfigInx() {
            return configInx;
        }

        public void setConfigInx(int configInx) {
            this.configInx = configInx;
        }

        public String getSetValue() {
            return setValue;
        }

        public void setSetValue(String setValue) {
            this.setValue = setValue;
        }

        public String getLowValue() {
            return lowValue;
        }

        public void setLowValue(String lowValue) {
            this.lowValue = lowValue;
        }

        public String getHighValue() {
            return highValue;
        }

        public void setHighValue(String highValue) {
            this.highValue = highValue;
        }
    }
}
