/*
 * Wraps a code and desc pair around a list of count entries, each pairing a countTime string with
 * an int countNum.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class DoorPicCountBean {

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
         * Stored as text rather than a long timestamp, unlike the time fields of DoorImgBean, so
         * its format is whatever was set.
         */
        private String countTime;
        /**
         * Reads 0 until set.
         */
        private int countNum;

        public String getCountTime() {
            return countTime;
        }

        public void setCountTime(String countTime) {
            this.countTime = countTime;
        }

        public int getCountNum() {
            return countNum;
        }

        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }
    }
}
