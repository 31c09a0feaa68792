/*
 * Holds a response of code, desc and a list under the singular name resource. Each element carries
 * six values for one pigpen, all kept as String. Because counts and weights are text, any
 * arithmetic or numeric comparison must parse them first, and parsing fails on null, empty or
 * non-numeric text.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class PigpenWeightBean {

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
         * Every field here is a String, including ones a caller would add up or average. Sorting
         * by them sorts as text, so "10" comes before "9" because the character 1 precedes 9.
         */
        private String pigpenId;
        private String pigTotal;
        private String weightAll;
        private String weightAvg;
        private String weightYesAdd;
        private String hasDate;

        public String getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getPigTotal() {
            return pigTotal;
        }

        public void setPigTotal(String pigTotal) {
            this.pigTotal = pigTotal;
        }

        public String getWeightAll() {
            return weightAll;
        }

        public void setWeightAll(String weightAll) {
            this.weightAll = weightAll;
        }

        public String getWeightAvg() {
            return weightAvg;
        }

        public void setWeightAvg(String weightAvg) {
            this.weightAvg = weightAvg;
        }

        public String getWeightYesAdd() {
            return weightYesAdd;
        }

        public void setWeightYesAdd(String weightYesAdd) {
            this.weightYesAdd = weightYesAdd;
        }

        public String getHasDate() {
            return hasDate;
        }

        public void setHasDate(String hasDate) {
            this.hasDate = hasDate;
        }
    }
}
