/*
 * Holds a long getTime and an imgName string, the pair that DoorImgBean.ResourceBean carries apart
 * from its createTime.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class DoorImgBeanFormat {

    private long getTime;
    private String imgName;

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
