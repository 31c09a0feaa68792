/*
 * Nested data tree: an outer envelope with code, desc and a list of ResourceBean, where each
 * ResourceBean carries breed, birth and care times as text, an int parity and its own list of
 * BackfatRecordListBean measurement entries. Data passes from outer to inner only by reference
 * through the getters and setters. No method derives, sorts or checks anything, so readers walk
 * the tree as filled and must null-check each list level.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class BackfatDetailsListBean {

    private String code;
    private String desc;
    /**
     * Null until set; the getter hands back the stored reference, so iterate only after a null
     * check, and any edit to the list changes this object's data.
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

        private String breedTime;
        /**
         * Parity is held here and again on each inner record; nothing keeps the two in step, so
         * they can differ if they are set separately.
         */
        private int parity;
        private String birthTime;
        private String careTime;
        /**
         * Same reference rules as the outer list: the getter returns the stored list itself, and
         * it is null until set.
         */
        private List<BackfatRecordListBean> backfatRecordList;

        public String getBreedTime() {
            return breedTime;
        }

        public void setBreedTime(String breedTime) {
            this.breedTime = breedTime;
        }

        public int getParity() {
            return parity;
        }

        public void setParity(int parity) {
            this.parity = parity;
        }

        public String getBirthTime() {
            return birthTime;
        }

        public void setBirthTime(String birthTime) {
            this.birthTime = birthTime;
        }

        public String getCareTime() {
            return careTime;
        }

        public void setCareTime(String careTime) {
            this.careTime = careTime;
        }

        public List<BackfatRecordListBean> getBackfatRecordList() {
            return backfatRecordList;
        }

        public void setBackfatRecordList(List<BackfatRecordListBean> backfatRecordList) {
            this.backfatRecordList = backfatRecordList;
        }

        public static class BackfatRecordListBean {

            /**
             * createTime, updateTime and handleTime are long with no unit fixed in this class; 0
             * is also what an unset value reads as.
             */
            private long createTime;
            private int isDel;
            private int parity;
            /**
             * fatThick is an int, so it holds whole numbers only, and 0 can mean a zero reading or
             * a field that was never set.
             */
            private int fatThick;
            private int backfatRecordId;
            /**
             * pigpenName and pigpenId are typed Object, so they accept any value or null; readers
             * must check the runtime type before casting, unlike the String pigpenName in
             * BreedRecordBean.
             */
            private Object pigpenName;
            private String operation;
            private long updateTime;
            /**
             * pigfarmId is a String here though XunFeiHourRecordBean.ResourceBean keeps it as an
             * int, so comparing farm ids across the two beans needs a conversion.
             */
            private String pigfarmId;
            private int days;
            private long handleTime;
            private String earNum;
            private Object pigpenId;
            /**
             * days and daysType are separate ints with no link enforced between them; this class
             * defines no meaning for particular daysType values.
             */
            private int daysType;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getIsDel() {
                return isDel;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public int getParity() {
                return parity;
            }

            public void setParity(int parity) {
                this.parity = parity;
            }

            public int getFatThick() {
                return fatThick;
            }

            public void setFatThick(int fatThick) {
                this.fatThick = fatThick;
            }

            public int getBackfatRecordId() {
                return backfatRecordId;
            }

            public void setBackfatRecordId(int backfatRecordId) {
                this.backfatRecordId = backfatRecordId;
            }

            /**
             * Returns the raw Object exactly as stored, with no cast or conversion.
             */
            public Object getPigpenName() {
                return pigpenName;
            }

            public void setPigpenName(Object pigpenName) {
                this.pigpenName = pigpenName;
            }

            public String getOperation() {
                return operation;
            }

            public void setOperation(String operation) {
                this.operation = operation;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getPigfarmId() {
                return pigfarmId;
            }

            public void setPigfarmId(String pigfarmId) {
                this.pigfarmId = pigfarmId;
            }

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public long getHandleTime() {
                return handleTime;
            }

            public void setHandleTime(long handleTime) {
                this.handleTime = handleTime;
            }

            public String getEarNum() {
                return earNum;
            }

            public void setEarNum(String earNum) {
                this.earNum = earNum;
            }

            public Object getPigpenId() {
                return pigpenId;
            }

            public void setPigpenId(Object pigpenId) {
                this.pigpenId = pigpenId;
            }

            public int getDaysType() {
                return daysType;
            }

            public void setDaysType(int daysType) {
                this.daysType = daysType;
            }
        }
    }
}
