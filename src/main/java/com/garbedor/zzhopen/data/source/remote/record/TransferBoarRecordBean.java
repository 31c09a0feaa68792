/*
 * Gson deserialization target for RecordService.getTurnRecordList, the sow/turnRecord query: a
 * code/desc status pair and a list of turn records. Gson fills the fields by JSON key name through
 * reflection, so field names must match the keys the server sends. Each ResourceBean row records
 * one pig moved from an out pen to an in pen, with its ear number, operator and time.
 */
package com.garbedor.zzhopen.data.source.remote.record;

import java.util.ArrayList;

public class TransferBoarRecordBean{

    private String code;
    private String desc;
    /**
     * Declared as a concrete ArrayList, which Gson instantiates directly; left null when the
     * response has no resource key.
     */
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
     * One turn record; every value is a String, so any value missing from the JSON leaves its
     * field null.
     */
    public static class ResourceBean {

        private String inPigpenId;
        private String operator;
        private String outPigpenId;
        private String pigfarmId;
        /**
         * Id of this record itself, separate from the pen and farm ids beside it.
         */
        private String recordId;
        /**
         * Raw time text from the server; parsing and formatting are left to the caller.
         */
        private String turnTime;
        private String inPigpenName;
        private String outPigpenName;
        /**
         * Matches the earNum filter that getTurnRecordList can send.
         */
        private String earNum;

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getInPigpenId() {
            return inPigpenId;
        }

        public void setInPigpenId(String inPigpenId) {
            this.inPigpenId = inPigpenId;
        }

        public String getOutPigpenId() {
            return outPigpenId;
        }

        public void setOutPigpenId(String outPigpenId) {
            this.outPigpenId = outPigpenId;
        }

        public String getTurnTime() {
            return turnTime;
        }

        public void setTurnTime(String turnTime) {
            this.turnTime = turnTime;
        }

        public String getInPigpenName() {
            return inPigpenName;
        }

        public void setInPigpenName(String inPigpenName) {
            this.inPigpenName = inPigpenName;
        }

        public String getOutPigpenName() {
            return outPigpenName;
        }

        public void setOutPigpenName(String outPigpenName) {
            this.outPigpenName = outPigpenName;
        }

        public String getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }
    }
}
