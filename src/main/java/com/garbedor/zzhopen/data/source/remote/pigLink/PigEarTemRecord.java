/*
 * Models a response made of a code, a description and a list of ear temperature records; each
 * record ties an ear number and a temperature value to a farm and a pen. The ids are primitive
 * ints that default to 0, the temperature stays a String, and createTime is a primitive long, so a
 * missing time reads as 0 rather than null. The outer list is not checked and may be null or
 * empty, so callers must test it before iterating.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class PigEarTemRecord {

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

        private int pigpenEarTempRecordsId;
        private int pigfarmId;
        private String pigfarmNum;
        private int pigpenId;
        private String pigpenNum;
        private String getTime;
        private String earNum;
        /**
         * Kept as text, so it must be parsed before comparing it against a limit. Empty or
         * non-numeric text makes that parse throw NumberFormatException.
         */
        private String tempValue;
        private String earVac;
        /**
         * createTime is a long here but a String in PenEnvRecordBean.ResourceBean, so code that
         * handles both kinds of record must convert one of them.
         */
        private long createTime;
        /**
         * resMessage is free text per record. Nothing in this class links it to the outer code or
         * desc fields.
         */
        private String resMessage;

        public int getPigpenEarTempRecordsId() {
            return pigpenEarTempRecordsId;
        }

        public void setPigpenEarTempRecordsId(int pigpenEarTempRecordsId) {
            this.pigpenEarTempRecordsId = pigpenEarTempRecordsId;
        }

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

        public int getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(int pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getPigpenNum() {
            return pigpenNum;
        }

        public void setPigpenNum(String pigpenNum) {
            this.pigpenNum = pigpenNum;
        }

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public String getTempValue() {
            return tempValue;
        }

        public void setTempValue(String tempValue) {
            this.tempValue = tempValue;
        }

        public String getEarVac() {
            return earVac;
        }

        public void setEarVac(String earVac) {
            this.earVac = earVac;
        }

        public String getGetTime() {
            return getTime;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getResMessage() {
            return resMessage;
        }

        public void setResMessage(String resMessage) {
            this.resMessage = resMessage;
        }
    }
}
