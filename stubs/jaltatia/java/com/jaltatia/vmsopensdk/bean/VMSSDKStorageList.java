/*
 * Plain stand-in for the TP-Link-style VMS open SDK and its media/util libraries (com.jaltatia.*),
 * a vendor SDK with native code that no registry serves. Written from this app's calls only; it
 * is not the SDK's code, and it holds no native parts.
 */
package com.jaltatia.vmsopensdk.bean;

import java.util.List;

/** The storages of one camera. */
public class VMSSDKStorageList {
    private List<VMSSDKStorage> storages;

    public List<VMSSDKStorage> getStorages() {
        return storages;
    }

    public void setStorages(List<VMSSDKStorage> storages) {
        this.storages = storages;
    }
}
