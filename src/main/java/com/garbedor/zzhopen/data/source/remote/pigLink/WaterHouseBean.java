/*
 * Holds a response of code, desc and a list of entries, each pairing a pigpenName with an int
 * penType and a double sum. The holders do no checking, and the getter returns the stored list
 * reference.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class WaterHouseBean {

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

        private String pigpenName;
        /**
         * penType is 0 when unset. The holder accepts any int and defines no set of valid values.
         */
        private int penType;
        /**
         * sum is a double, so decimal values are binary approximations; for example, 0.1 + 0.2
         * gives 0.30000000000000004. This matters when sums are compared for equality or shown
         * without rounding.
         */
        private double sum;

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public int getPenType() {
            return penType;
        }

        public void setPenType(int penType) {
            this.penType = penType;
        }

        public double getSum() {
            return sum;
        }

        public void setSum(double sum) {
            this.sum = sum;
        }
    }
}
