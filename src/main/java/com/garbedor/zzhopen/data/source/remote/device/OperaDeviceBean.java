/*
 * Holds the response of DeviceService.operateDevice: a code and an owneqtype string, both null
 * until set. Unlike the other response holders, it has no desc field.
 */
package com.garbedor.zzhopen.data.source.remote.device;

public class OperaDeviceBean {

    private String code;
    private String owneqtype;


    public String getOwneqtype() {
        return owneqtype;
    }

    public void setOwneqtype(String owneqtype) {
        this.owneqtype = owneqtype;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
