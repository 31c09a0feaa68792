/*
 * Holds one DoorImgBeanFormat item together with a pinned header name. The constructor sets both,
 * and either can be replaced later through its setter; neither is checked for null.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class MySectionDoorImgBean {
    private DoorImgBeanFormat data;
    private String pinnedHeaderName;

    /**
     * Stores both arguments as given. The item is kept by reference, so later changes to it are
     * visible through getData.
     */
    public MySectionDoorImgBean(DoorImgBeanFormat mdata, String mpinnedHeaderName) {
        data = mdata;
        pinnedHeaderName = mpinnedHeaderName;
    }

    public void setData(DoorImgBeanFormat data) {
        this.data = data;
    }

    public void setPinnedHeaderName(String pinnedHeaderName) {
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public DoorImgBeanFormat getData() {
        return data;
    }

    public String getPinnedHeaderName() {
        return pinnedHeaderName;
    }
}
