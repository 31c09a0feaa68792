/*
 * Holds a code and a desc String and a list of ListBean rows. Each row describes one fattening
 * entry with its current and source pen, ear number texts, start and end times, a batch and two
 * weights. All methods are plain getters and setters, so the values and the list itself are stored
 * and returned as given.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class StatisticsGrowFatBean {

    private String code;
    private String desc;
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
     * fattenId and state are the only int fields and startTime the only long; every other field is
     * a String except endTime, which is an Object.
     */
    public static class ListBean {

        private int fattenId;
        private String pigfarmId;
        private String pigpenNum;
        private String pigpenName;
        private String yesEarNum;
        private String noEarNum;
        private String sourcePigpenNum;
        private String sourcePigpenName;
        /**
         * Primitive, so an unset start reads 0 and is never null.
         */
        private long startTime;
        private int state;
        /**
         * Unlike startTime, this is typed Object, so it can be null and has no numeric type. Using
         * it as a number means checking instanceof Number and calling longValue, since a direct
         * cast to Long throws a ClassCastException for any other type.
         */
        private Object endTime;
        private String fattenBatch;
        /**
         * Both weights are Strings, so comparing or subtracting them needs Double.parseDouble
         * first; for example, "110.5" and "25" parse to 110.5 and 25.0, giving a difference of
         * 85.5, and a null weight makes the parse throw.
         */
        private String fattenWeight;
        private String outWeight;
        private String comment;

        public int getFattenId() {
            return fattenId;
        }

        public void setFattenId(int fattenId) {
            this.fattenId = fattenId;
        }

        public String getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getPigpenNum() {
            return pigpenNum;
        }

        public void setPigpenNum(String pigpenNum) {
            this.pigpenNum = pigpenNum;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getYesEarNum() {
            return yesEarNum;
        }

        public void setYesEarNum(String yesEarNum) {
            this.yesEarNum = yesEarNum;
        }

        public String getNoEarNum() {
            return noEarNum;
        }

        public void setNoEarNum(String noEarNum) {
            this.noEarNum = noEarNum;
        }

        public String getSourcePigpenNum() {
            return sourcePigpenNum;
        }

        public void setSourcePigpenNum(String sourcePigpenNum) {
            this.sourcePigpenNum = sourcePigpenNum;
        }

        public String getSourcePigpenName() {
            return sourcePigpenName;
        }

        public void setSourcePigpenName(String sourcePigpenName) {
            this.sourcePigpenName = sourcePigpenName;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Returns the raw Object, so a caller cannot tell an end that was never set from one set
         * to null.
         */
        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public String getFattenBatch() {
            return fattenBatch;
        }

        public void setFattenBatch(String fattenBatch) {
            this.fattenBatch = fattenBatch;
        }

        public String getFattenWeight() {
            return fattenWeight;
        }

        public void setFattenWeight(String fattenWeight) {
            this.fattenWeight = fattenWeight;
        }

        public String getOutWeight() {
            return outWeight;
        }

        public void setOutWeight(String outWeight) {
            this.outWeight = outWeight;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
