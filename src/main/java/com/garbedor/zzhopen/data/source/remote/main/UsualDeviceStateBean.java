/*
 * Holds a result code with a list of equipment entries, each describing one device by id, pen,
 * farm number, name, status, type, comment and two long time fields. Both classes are plain data
 * holders whose getters and setters store and return values unchanged. Neither class implements
 * Serializable.
 */
package com.garbedor.zzhopen.data.source.remote.main;

import java.util.List;

public class UsualDeviceStateBean {


    private String code;

    /**
     * Null until set. getEqList returns this same list, not a copy, so edits by the caller change
     * the bean, and an empty list and a missing one stay distinct.
     */
    private List<EqListBean> eqList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<EqListBean> getEqList() {
        return eqList;
    }

    public void setEqList(List<EqListBean> eqList) {
        this.eqList = eqList;
    }

    public static class EqListBean {

        private int eqId;
        /**
         * pigpenId is a string while eqId is an int, so the two ids are held and compared
         * differently.
         */
        private String pigpenId;
        private String pigpenName;
        private String pigfarmNum;
        private String eqName;
        /**
         * Status and type are raw ints with no constants or checks here; an unset value reads 0,
         * so 0 cannot be told apart from a missing field.
         */
        private int eqStatus;
        private int eqType;
        /**
         * Long fields read 0 when never set.
         */
        private long updateTime;
        private String comment;
        private long createTime;

        public int getEqId() {
            return eqId;
        }

        public void setEqId(int eqId) {
            this.eqId = eqId;
        }

        public String getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getPigfarmNum() {
            return pigfarmNum;
        }

        public void setPigfarmNum(String pigfarmNum) {
            this.pigfarmNum = pigfarmNum;
        }

        public String getEqName() {
            return eqName;
        }

        public void setEqName(String eqName) {
            this.eqName = eqName;
        }

        public int getEqStatus() {
            return eqStatus;
        }

        public void setEqStatus(int eqStatus) {
            this.eqStatus = eqStatus;
        }

        public int getEqType() {
            return eqType;
        }

        public void setEqType(int eqType) {
            this.eqType = eqType;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
