/*
 * Models a reply of a code, a desc and a list of ResourceBean weight entries. Each entry is tied
 * to a pigfarm, a pigpen and an ear number, and carries an age, a weigh time, today's and
 * yesterday's weight, the gain and a create time. Accessors only get and set.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class DailyGainBean {

    private String code;
    private String desc;
    /**
     * Named resource, not resources as in the sibling beans, so code reading fields by name must
     * use this spelling; null until set and returned without copying.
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

    public static class ResourceBean {

        private int pigfarmId;
        private int pigpenId;
        private String pigpenName;
        private String earNum;
        private String pigAge;
        private String weightTime;
        /**
         * The three weights are Strings, and weightAdd is stored as given rather than computed
         * from weightToday and weightYesterday, so nothing here keeps them consistent. Any
         * arithmetic needs the strings parsed first, with null handled.
         */
        private String weightToday;
        private String weightYesterday;
        private String weightAdd;
        /**
         * createTime is a long that reads 0 when unset, while weightTime is a String, so the two
         * times need different handling.
         */
        private long createTime;
        private int pigpenWeightPigId;

        public int getPigpenWeightPigId() {
            return pigpenWeightPigId;
        }

        public void setPigpenWeightPigId(int pigpenWeightPigId) {
            this.pigpenWeightPigId = pigpenWeightPigId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public int getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(int pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public String getPigAge() {
            return pigAge;
        }

        public void setPigAge(String pigAge) {
            this.pigAge = pigAge;
        }

        public String getWeightTime() {
            return weightTime;
        }

        public void setWeightTime(String weightTime) {
            this.weightTime = weightTime;
        }

        public String getWeightToday() {
            return weightToday;
        }

        public void setWeightToday(String weightToday) {
            this.weightToday = weightToday;
        }

        public String getWeightYesterday() {
            return weightYesterday;
        }

        public void setWeightYesterday(String weightYesterday) {
            this.weightYesterday = weightYesterday;
        }

        public String getWeightAdd() {
            return weightAdd;
        }

        public void setWeightAdd(String weightAdd) {
            this.weightAdd = weightAdd;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
