/*
 * Plain stand-in for the TP-Link-style VMS open SDK and its media/util libraries (com.jaltatia.*),
 * a vendor SDK with native code that no registry serves. Written from this app's calls only; it
 * is not the SDK's code, and it holds no native parts.
 */
package com.jaltatia.vmsopensdk.bean;

/** A storage that keeps a camera's recordings. */
public class VMSSDKStorage {
    private long storageDevId;

    public long getStorageDevId() {
        return storageDevId;
    }

    public void setStorageDevId(long storageDevId) {
        this.storageDevId = storageDevId;
    }
}
