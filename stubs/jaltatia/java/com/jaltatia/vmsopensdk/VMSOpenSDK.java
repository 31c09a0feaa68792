/*
 * Plain stand-in for the TP-Link-style VMS open SDK and its media/util libraries (com.jaltatia.*),
 * a vendor SDK with native code that no registry serves. Written from this app's calls only; it
 * is not the SDK's code, and it holds no native parts.
 */
package com.jaltatia.vmsopensdk;

/** Entry to the SDK: one context for the video server. */
public class VMSOpenSDK {
    private static final VMSOpenSDK INSTANCE = new VMSOpenSDK();
    private final VMSSDKContext mContext = new VMSSDKContext();

    private VMSOpenSDK() {
    }

    public static VMSOpenSDK getInstance() {
        return INSTANCE;
    }

    public VMSSDKContext getSDKContext() {
        return mContext;
    }
}
