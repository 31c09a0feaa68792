/*
 * Pairs one HwDeviceAllBean with one CameraListBean so the two travel together as a single object.
 * It merges nothing and only stores and returns references, and both fields are null until set.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import com.garbedor.zzhopen.data.source.remote.camera.CameraListBean;

public class MonitoringBean {
   private HwDeviceAllBean  hwDeviceBean;
   private CameraListBean   cameraListBean;

    public CameraListBean getCameraListBean() {
        return cameraListBean;
    }

    public void setCameraListBean(CameraListBean cameraListBean) {
        this.cameraListBean = cameraListBean;
    }

    public HwDeviceAllBean getHwDeviceBean() {
        return hwDeviceBean;
    }

    public void setHwDeviceBean(HwDeviceAllBean hwDeviceBean) {
        this.hwDeviceBean = hwDeviceBean;
    }
}
