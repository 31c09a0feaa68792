/*
 * Holds a response of code, desc and a list of entries. Each entry has an id string, an int
 * pigfarmId, two name strings, an image string, an info text, two long times and an int status.
 * All types are plain mutable holders that store and return references as given, without
 * validation or copying.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class PersonInExamineBean {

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

    public static class ResourcesBean {

        private String checkUserInId;
        /**
         * pigfarmId is an int while the entry's other identifier is a String. It is 0 when unset
         * and can never be null.
         */
        private int pigfarmId;
        private String nickname;
        private String headImg;
        private String checkInfo;
        /**
         * timeIn and createTime are primitive longs, so an unset value reads as 0, which a caller
         * cannot tell apart from a real 0.
         */
        private long timeIn;
        private long createTime;
        /**
         * checkStatus is 0 when unset. The holder accepts any int and gives no meaning to its
         * values.
         */
        private int checkStatus;
        private String checkNickname;

        public String getCheckUserInId() {
            return checkUserInId;
        }

        public void setCheckUserInId(String checkUserInId) {
            this.checkUserInId = checkUserInId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getCheckInfo() {
            return checkInfo;
        }

        public void setCheckInfo(String checkInfo) {
            this.checkInfo = checkInfo;
        }

        public long getTimeIn() {
            return timeIn;
        }

        public void setTimeIn(long timeIn) {
            this.timeIn = timeIn;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getCheckNickname() {
            return checkNickname;
        }

        public void setCheckNickname(String checkNickname) {
            this.checkNickname = checkNickname;
        }
    }
}
