/*
 * Holds a response of code, desc and a list stored under the field name list, not resource or
 * resources as in sibling beans. Each element records a batchNum, a long createTime, a fodderName,
 * a nums value and a pigpenName, all stored and returned as given.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class AllFeedListBean {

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

    public static class ListBean {

        private String batchNum;
        /**
         * createTime is the only non-String field of an element. It is a primitive long and reads
         * 0 when unset.
         */
        private long createTime;
        private String fodderName;
        /**
         * nums is kept as a String, so totalling it across elements means parsing each value,
         * which fails on null or non-numeric text.
         */
        private String nums;
        private String pigpenName;

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getFodderName() {
            return fodderName;
        }

        public void setFodderName(String fodderName) {
            this.fodderName = fodderName;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }
    }
}
