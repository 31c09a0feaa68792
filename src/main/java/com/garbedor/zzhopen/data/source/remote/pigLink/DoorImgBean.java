/*
 * Wraps a code and desc pair around a list of image records, each holding long createTime and
 * getTime values and an imgName string; DoorImgBeanFormat carries the same getTime and imgName
 * without createTime.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class DoorImgBean {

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
         * Both times are primitive longs, so an unset one reads 0.
         */
        private long createTime;
        /**
         * Because the field is named getTime, its accessors are getGetTime and setGetTime.
         */
        private long getTime;
        private String imgName;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getGetTime() {
            return getTime;
        }

        public void setGetTime(long getTime) {
            this.getTime = getTime;
        }

        public String getImgName() {
            return imgName;
        }

        public void setImgName(String imgName) {
            this.imgName = imgName;
        }
    }
}
