/*
 * Holds a list of farm records next to code and desc strings, each record being a ListBean of
 * plain fields with getters and setters and no logic. Because list is a List of ListBean, unlike
 * PigArchivesBean it can carry many records, none, or, when never set, null.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class PigFarmBean {

    private String code;
    private String desc;
    /**
     * getList returns this same List reference, so adding or removing through the result changes
     * this bean, and a null list must be checked before iterating.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each ListBean keeps ids as int, text as String and createTime as long; unset ints and longs
     * read as 0 and unset Strings as null.
     */
    public static class ListBean {

        private int pigfarmId;
        private String pigfarmNum;
        private int comId;
        private String pigfarmName;
        private String pigfarmAddress;
        private String pigfarmTel;
        /**
         * linkeName is spelled as shown and its accessors match it, so the property name is
         * linkeName.
         */
        private String linkeName;
        private String pigfarmType;
        private String comment;
        /**
         * queuesName and exchangeName are plain strings; nothing in this class opens or uses them.
         */
        private String queuesName;
        private String exchangeName;
        private long createTime;
        /**
         * isDelete, isDefault and isNorm are ints, not booleans, so their accessors are
         * getIsDelete and the like, and any int value, not just 0 or 1, is stored.
         */
        private int isDelete;
        private int isDefault;
        private int isNorm;

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getPigfarmNum() {
            return pigfarmNum;
        }

        public void setPigfarmNum(String pigfarmNum) {
            this.pigfarmNum = pigfarmNum;
        }

        public int getComId() {
            return comId;
        }

        public void setComId(int comId) {
            this.comId = comId;
        }

        public String getPigfarmName() {
            return pigfarmName;
        }

        public void setPigfarmName(String pigfarmName) {
            this.pigfarmName = pigfarmName;
        }

        public String getPigfarmAddress() {
            return pigfarmAddress;
        }

        public void setPigfarmAddress(String pigfarmAddress) {
            this.pigfarmAddress = pigfarmAddress;
        }

        public String getPigfarmTel() {
            return pigfarmTel;
        }

        public void setPigfarmTel(String pigfarmTel) {
            this.pigfarmTel = pigfarmTel;
        }

        public String getLinkeName() {
            return linkeName;
        }

        public void setLinkeName(String linkeName) {
            this.linkeName = linkeName;
        }

        public String getPigfarmType() {
            return pigfarmType;
        }

        public void setPigfarmType(String pigfarmType) {
            this.pigfarmType = pigfarmType;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getQueuesName() {
            return queuesName;
        }

        public void setQueuesName(String queuesName) {
            this.queuesName = queuesName;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public int getIsNorm() {
            return isNorm;
        }

        public void setIsNorm(int isNorm) {
            this.isNorm = isNorm;
        }
    }
}
