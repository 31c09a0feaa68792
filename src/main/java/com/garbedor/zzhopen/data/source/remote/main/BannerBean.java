/*
 * Carries the answer for one advert place: the common code and desc, then one AdimglistBean per
 * picture with its image address, title and display window. Getters return the stored references,
 * and nothing here filters pictures by their window.
 */
package com.garbedor.zzhopen.data.source.remote.main;

import java.util.List;

/**
 * Pictures of one advert place.
 */
public class BannerBean {

    private String code;
    private String desc;
    /**
     * Null until set; callers must check for null and for an empty list before showing pictures.
     */
    private List<AdimglistBean> adimglist;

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

    public List<AdimglistBean> getAdimglist() {
        return adimglist;
    }

    public void setAdimglist(List<AdimglistBean> adimglist) {
        this.adimglist = adimglist;
    }

    /**
     * createTime and updateTime bound the time the picture is shown (epoch milliseconds).
     */
    public static class AdimglistBean {

        /**
         * Held as text; nothing here checks that it is a well-formed address.
         */
        private String imgUrl;
        private String adTitle;
        private long createTime;
        /**
         * No check keeps updateTime at or after createTime; a caller testing now >= createTime &&
         * now <= updateTime shows nothing if the two are reversed.
         */
        private long updateTime;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getAdTitle() {
            return adTitle;
        }

        public void setAdTitle(String adTitle) {
            this.adTitle = adTitle;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
