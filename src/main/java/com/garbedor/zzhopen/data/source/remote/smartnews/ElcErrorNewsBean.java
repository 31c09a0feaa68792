/*
 * Holds a response of code, desc and a list of message entries with the same six fields as
 * DryWarnBean's entries: push id, pigpen id and name, message text, creation time and read marker.
 * Every accessor only reads or writes its own field, and nothing is ordered, filtered or validated
 * here.
 */
package com.garbedor.zzhopen.data.source.remote.smartnews;

import java.util.List;

public class ElcErrorNewsBean {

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

        private int messagePushId;
        private int pigpenId;
        private String pigpenName;
        private String messageInfo;
        /**
         * createTime is a primitive long and reads as 0 when never set, and this class does not
         * fix its unit.
         */
        private long createTime;
        /**
         * isRead is stored as a plain int, so callers decide which values mean read; an entry
         * never given one reports 0.
         */
        private int isRead;

        public int getMessagePushId() {
            return messagePushId;
        }

        public void setMessagePushId(int messagePushId) {
            this.messagePushId = messagePushId;
        }

        public int getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(int pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getMessageInfo() {
            return messageInfo;
        }

        public void setMessageInfo(String messageInfo) {
            this.messageInfo = messageInfo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
