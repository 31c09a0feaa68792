/*
 * Groups three separately defined beans into one holder: a drying temperature bean from the
 * production package, a drying name bean and a device bean. Each reference is stored and returned
 * as given, not copied, and stays null until set.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import com.garbedor.zzhopen.data.source.remote.pigproduction.DryingTempBean;

public class DryingTempInfoBean {

    private DryingTempBean dryingTempBean;
    private DryingNameBean dryingNameBean;
    private HwDeviceAllBean hwDeviceAllBean;

    public DryingTempBean getDryingTempBean() {
        return dryingTempBean;
    }

    public void setDryingTempBean(DryingTempBean dryingTempBean) {
        this.dryingTempBean = dryingTempBean;
    }

    public DryingNameBean getDryingNameBean() {
        return dryingNameBean;
    }

    public void setDryingNameBean(DryingNameBean dryingNameBean) {
        this.dryingNameBean = dryingNameBean;
    }

    public HwDeviceAllBean getHwDeviceAllBean() {
        return hwDeviceAllBean;
    }

    public void setHwDeviceAllBean(HwDeviceAllBean hwDeviceAllBean) {
        this.hwDeviceAllBean = hwDeviceAllBean;
    }
}
