/*
 * Holds a code, a desc and a list of nested records, each holding one long, one int and four
 * String values. Getters return the stored objects directly and setters keep the ones given, with
 * no checks between them.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class ReserveToBoarRecordBean {

    private String code;
    private String desc;
    private List<ResourcesBean> resources;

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

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    /**
     * One record of the list. Its Strings start as null and its two primitives start as 0.
     */
    public static class ResourcesBean {

        /**
         * Long field with no unit stated; it reads 0 when never set.
         */
        private long opTime;
        /**
         * A single String under a plural name. Nothing here splits it or checks it against
         * totalNum.
         */
        private String earNums;
        /**
         * Primitive int, so 0 is both the default and a possible real value.
         */
        private int totalNum;
        private String outPigpenName;
        private String outPatchNum;
        private String inPigpenName;

        public long getOpTime() {
            return opTime;
        }

        public void setOpTime(long opTime) {
            this.opTime = opTime;
        }

        public String getEarNums() {
            return earNums;
        }

        public void setEarNums(String earNums) {
            this.earNums = earNums;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public String getOutPigpenName() {
            return outPigpenName;
        }

        public void setOutPigpenName(String outPigpenName) {
            this.outPigpenName = outPigpenName;
        }

        public String getOutPatchNum() {
            return outPatchNum;
        }

        public void setOutPatchNum(String outPatchNum) {
            this.outPatchNum = outPatchNum;
        }

        public String getInPigpenName() {
            return inPigpenName;
        }

        public void setInPigpenName(String inPigpenName) {
            this.inPigpenName = inPigpenName;
        }
    }
}
