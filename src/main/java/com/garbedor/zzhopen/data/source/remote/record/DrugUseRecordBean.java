/*
 * Wraps a code/desc pair and an ArrayList of ResourceBean entries, each recording a useTime plus
 * pen, pig and drug fields through get/set pairs. No value is derived from another, and entries
 * come back exactly as stored.
 */
package com.garbedor.zzhopen.data.source.remote.record;

import java.util.ArrayList;

public class DrugUseRecordBean {

    private String code;
    private String desc;
    private ArrayList<ResourceBean> resource;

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

    public ArrayList<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(ArrayList<ResourceBean> resource) {
        this.resource = resource;
    }

    /**
     * Every field is a reference type, so each reads null until set. useTime is a boxed Long, and
     * unboxing it while it is null throws NullPointerException.
     */
    public static class ResourceBean {

        private Long useTime;
        private String pigfarmId;
        private String pigpenId;
        private String drugName;
        /**
         * pigType is a String here while CommercialPigStockBean keeps it as an int, so values from
         * the two types do not compare directly.
         */
        private String pigType;
        /**
         * pigCount, quantity and nums are Strings rather than numbers. A caller totalling them,
         * for example "3" and "5" into 8, must parse each one and handle null or non-numeric text.
         */
        private String pigCount;

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        private String quantity;
        private String nums;

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        private String pigpenName;

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        private String earNum;

        public String getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId) {
            this.pigpenId = pigpenId;
        }


        public String getPigCount() {
            return pigCount;
        }

        public void setPigCount(String pigCount) {
            this.pigCount = pigCount;
        }

        public Long getUseTime() {
            return useTime;
        }

        public void setUseTime(Long useTime) {
            this.useTime = useTime;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getPigType() {
            return pigType;
        }

        public void setPigType(String pigType) {
            this.pigType = pigType;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }
    }
}
