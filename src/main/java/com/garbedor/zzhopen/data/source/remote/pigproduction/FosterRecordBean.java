/*
 * Carries a code, a description and a list of fostering records. Each record pairs an in side and
 * an out side, each with a sow string, a pen id and a pen name, plus a count, a cause, a time and
 * a creation stamp. Ids and the count are ints that read 0 until set, while the Strings read null.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

/**
 * 记录列表实体类
 */
public class FosterRecordBean {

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
         * boardRecordId and pigfarmId are ints, so an unset id reads 0 rather than null.
         */
        private int boardRecordId;
        private int pigfarmId;
        /**
         * The in fields and the out fields below form two parallel triples of sow, pen id and pen
         * name; nothing ties an id to its name, so updating one without the other leaves them out
         * of step.
         */
        private String inSow;
        private int inPigpenId;
        private String inPigpenName;
        private String outSow;
        private int outPigpenId;
        private String outPigpenName;
        /**
         * Nothing here bounds entrustTotal, so 0 or a negative value is stored as is.
         */
        private int entrustTotal;
        private String entrustCause;
        /**
         * entrustTime is text while creatTime is a long, so the two cannot be compared without
         * parsing entrustTime first.
         */
        private String entrustTime;
        private long creatTime;

        public int getBoardRecordId() {
            return boardRecordId;
        }

        public void setBoardRecordId(int boardRecordId) {
            this.boardRecordId = boardRecordId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getInSow() {
            return inSow;
        }

        public void setInSow(String inSow) {
            this.inSow = inSow;
        }

        public int getInPigpenId() {
            return inPigpenId;
        }

        public void setInPigpenId(int inPigpenId) {
            this.inPigpenId = inPigpenId;
        }

        public String getInPigpenName() {
            return inPigpenName;
        }

        public void setInPigpenName(String inPigpenName) {
            this.inPigpenName = inPigpenName;
        }

        public String getOutSow() {
            return outSow;
        }

        public void setOutSow(String outSow) {
            this.outSow = outSow;
        }

        public int getOutPigpenId() {
            return outPigpenId;
        }

        public void setOutPigpenId(int outPigpenId) {
            this.outPigpenId = outPigpenId;
        }

        public String getOutPigpenName() {
            return outPigpenName;
        }

        public void setOutPigpenName(String outPigpenName) {
            this.outPigpenName = outPigpenName;
        }

        public int getEntrustTotal() {
            return entrustTotal;
        }

        public void setEntrustTotal(int entrustTotal) {
            this.entrustTotal = entrustTotal;
        }

        public String getEntrustTime() {
            return entrustTime;
        }

        public void setEntrustTime(String entrustTime) {
            this.entrustTime = entrustTime;
        }

        public String getEntrustCause() {
            return entrustCause;
        }

        public void setEntrustCause(String entrustCause) {
            this.entrustCause = entrustCause;
        }

        /**
         * Returns the raw long exactly as set; it reads 0 when no value was stored.
         */
        public long getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(long creatTime) {
            this.creatTime = creatTime;
        }


    }
}
