/*
 * Holds a code and a desc String and a list of ListBean rows of per-pen totals. Each row is a flat
 * set of counts, a batch text, and start and end times. Every method is a plain getter or setter
 * with no checks, so values are kept exactly as set and the list is returned by reference.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class StatisticsDeliveryRoomBean {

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
     * The counts here are primitive ints that read 0 when unset, while birthAllWeight is a String.
     * pigletTotal in StatisticsDeliveryRoomListBean.ListBean is a String instead, so values from
     * the two classes need a parse before they can be compared.
     */
    public static class ListBean {

        private int total;
        private int weedTotal;
        private int yieldTotal;
        private String birthAllWeight;
        private int pigletTotal;
        private int outTotal;
        private String comment;
        private String pigpenId;
        private String ldrId;
        private String pigfarmId;
        private String pigpenNum;
        private String pigpenName;
        /**
         * A boxed Long that may be null, unlike the primitive endTime below; passing getStartTime
         * to something that expects a long unboxes it and throws a NullPointerException when it is
         * null.
         */
        private Long startTime;
        /**
         * An int here, whereas StatisticsDeliveryRoomListBean.ListBean declares state as a String,
         * so the two cannot be compared with == or equals without converting one.
         */
        private int state;
        /**
         * Primitive, so an unset end reads 0, and a row with no end cannot be told apart from one
         * whose end is 0.
         */
        private long endTime;
        private String pigletBatch;
        private int sowOutTotal;

        /**
         * The accessors follow a different order from the fields, with weedTotal and the pen
         * fields first; the order has no effect on behavior.
         */
        public int getWeedTotal() {
            return weedTotal;
        }

        public void setWeedTotal(int weedTotal) {
            this.weedTotal = weedTotal;
        }

        public String getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getLdrId() {
            return ldrId;
        }

        public void setLdrId(String ldrId) {
            this.ldrId = ldrId;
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

        public Long getStartTime() {
            return startTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getPigletBatch() {
            return pigletBatch;
        }

        public void setPigletBatch(String pigletBatch) {
            this.pigletBatch = pigletBatch;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getYieldTotal() {
            return yieldTotal;
        }

        public void setYieldTotal(int yieldTotal) {
            this.yieldTotal = yieldTotal;
        }

        public String getBirthAllWeight() {
            return birthAllWeight;
        }

        public void setBirthAllWeight(String birthAllWeight) {
            this.birthAllWeight = birthAllWeight;
        }

        public int getPigletTotal() {
            return pigletTotal;
        }

        public void setPigletTotal(int pigletTotal) {
            this.pigletTotal = pigletTotal;
        }

        public int getOutTotal() {
            return outTotal;
        }

        public void setOutTotal(int outTotal) {
            this.outTotal = outTotal;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getSowOutTotal() {
            return sowOutTotal;
        }

        public void setSowOutTotal(int sowOutTotal) {
            this.sowOutTotal = sowOutTotal;
        }
    }
}
