/*
 * Pairs a DoorImgBean with a DoorPicCountBean so both can be passed as one value; the two fields
 * start null and change only through their setters.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class DoorImgAndPicCountBean {
    private DoorImgBean mDoorImgBean;
    private DoorPicCountBean mDoorPicCountBean;

    public DoorImgBean getDoorImgBean() {
        return mDoorImgBean;
    }

    public void setDoorImgBean(DoorImgBean doorImgBean) {
        mDoorImgBean = doorImgBean;
    }

    public DoorPicCountBean getDoorPicCountBean() {
        return mDoorPicCountBean;
    }

    public void setDoorPicCountBean(DoorPicCountBean doorPicCountBean) {
        mDoorPicCountBean = doorPicCountBean;
    }
}
