/*
 * Holds the reply of getPersonalFactoryData: a code and a desc string plus one PigFarmBean with
 * the farm's identity, contact and record fields. Fields missing from the reply keep Java
 * defaults, so the int and long fields read as 0 and the Strings as null. A pigfarmId of 0
 * therefore cannot be told apart from a missing one.
 */
package com.garbedor.zzhopen.data.source.remote.main;

public class PersonalFactoryDataBean {

    /**
     * code is kept as text, so comparing it to a number needs parsing or a string constant.
     */
    private String code;
    private PigFarmBean pigFarm;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public PigFarmBean getPigFarm() {
        return pigFarm;
    }

    public void setPigFarm(PigFarmBean pigFarm) {
        this.pigFarm = pigFarm;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Flat holder of one farm's record; each member is a plain field with a getter and a setter,
     * and no value is checked when it is set.
     */
    public static class PigFarmBean {

        /**
         * comId is an int here but goes to getAllPersonalFactoryData as a String, so it needs
         * converting before that call.
         */
        private int comId;
        private String comment;
        /**
         * createTime is a long, so values past the int range fit; this class does not fix its
         * unit.
         */
        private long createTime;
        private String exchangeName;
        private int isDelete;
        private String linkeName;
        private String pigfarmAddress;
        /**
         * pigfarmId is an int, while MainService sends pigfarmId as a String field, so a caller
         * reusing it writes String.valueOf(pigfarmId), which turns 12 into "12"; pigfarmNum beside
         * it is a separate String value.
         */
        private int pigfarmId;
        private String pigfarmName;
        private String pigfarmNum;
        private String pigfarmTel;
        private String pigfarmType;
        private String queuesName;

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
    }
}
