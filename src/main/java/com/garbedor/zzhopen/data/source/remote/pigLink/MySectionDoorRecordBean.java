/*
 * Pairs one HwDoorFpListBean.ResourceBean entry with a pinned header name, in the same way
 * MySectionDoorImgBean pairs an image item. Here the constructor takes the name first and the data
 * second.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class MySectionDoorRecordBean{

    private String pinnedHeaderName;                 //吸顶名
    private HwDoorFpListBean.ResourceBean data;      //头部数据实体类
    /**
     * The two arguments have different types, so passing them in the image bean's order (data
     * first) fails to compile instead of silently mixing them up.
     */
    public MySectionDoorRecordBean(String pinnedHeaderName, HwDoorFpListBean.ResourceBean data) {
        this.pinnedHeaderName = pinnedHeaderName;
        this.data = data;
    }

    public String getPinnedHeaderName() {
        return pinnedHeaderName;
    }

    public void setPinnedHeaderName(String pinnedHeaderName) {
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public HwDoorFpListBean.ResourceBean getData() {
        return data;
    }

    public void setData(HwDoorFpListBean.ResourceBean data) {
        this.data = data;
    }
}
