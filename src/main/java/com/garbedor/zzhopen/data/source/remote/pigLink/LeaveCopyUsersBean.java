/*
 * Holds a response of code, desc and a list of entries, each carrying only a nickname and a
 * headImg string. Getters return the stored references rather than copies, and nothing is
 * validated, so the list and any entry's fields may be null.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class LeaveCopyUsersBean {

    private String code;
    private String desc;
    /**
     * May be null or empty, so callers that iterate it should check for both.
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

    public static class ResourcesBean {

        private String nickname;
        private String headImg;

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
    }
}
