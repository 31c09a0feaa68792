/*
 * Holds a feed tower usage or addition list as plain mutable data: a code, a description and a
 * list of ResourcesBean records. Each record repeats the field set of
 * FeedTowerRemainBean.ResourcesBean (identifiers, dataFlag, four weight strings and two long
 * timestamps), but as its own nested type. Code that handles both must copy field by field or
 * treat them separately. No method derives or validates anything.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class FeedTowerUseOrAddListBean {

    private String code;
    private String desc;
    /**
     * The setter keeps the caller's list object, so changes made to it afterwards are visible
     * through getResources.
     */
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
     * Static nested record type, so each instance stands apart from any outer bean.
     */
    public static class ResourcesBean {

        private int id;
        private String hwNum;
        private String hwAddr;
        /**
         * dataFlag is free text here, and no set of allowed values is enforced.
         */
        private String dataFlag;
        private String weightMao;
        private String weightPi;
        private String weightJing;
        /**
         * weightChange is stored as given, not computed from weightMao, weightPi or weightJing.
         */
        private String weightChange;
        /**
         * getTime and createTime are longs that default to 0. Their accessors are getGetTime and
         * getCreateTime.
         */
        private long getTime;
        private long createTime;
        private String resCode;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHwNum() {
            return hwNum;
        }

        public void setHwNum(String hwNum) {
            this.hwNum = hwNum;
        }

        public String getHwAddr() {
            return hwAddr;
        }

        public void setHwAddr(String hwAddr) {
            this.hwAddr = hwAddr;
        }

        public String getDataFlag() {
            return dataFlag;
        }

        public void setDataFlag(String dataFlag) {
            this.dataFlag = dataFlag;
        }

        public String getWeightMao() {
            return weightMao;
        }

        public void setWeightMao(String weightMao) {
            this.weightMao = weightMao;
        }

        public String getWeightPi() {
            return weightPi;
        }

        public void setWeightPi(String weightPi) {
            this.weightPi = weightPi;
        }

        public String getWeightJing() {
            return weightJing;
        }

        public void setWeightJing(String weightJing) {
            this.weightJing = weightJing;
        }

        public String getWeightChange() {
            return weightChange;
        }

        public void setWeightChange(String weightChange) {
            this.weightChange = weightChange;
        }

        public long getGetTime() {
            return getTime;
        }

        public void setGetTime(long getTime) {
            this.getTime = getTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getResCode() {
            return resCode;
        }

        public void setResCode(String resCode) {
            this.resCode = resCode;
        }
    }
}
