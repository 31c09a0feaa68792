/*
 * Plain stand-in for the TP-Link-style VMS open SDK and its media/util libraries (com.jaltatia.*),
 * a vendor SDK with native code that no registry serves. Written from this app's calls only; it
 * is not the SDK's code, and it holds no native parts.
 */
package com.jaltatia.vmsopensdk.openctx;

/** Receives the response of an asynchronous request. */
public abstract class VMSReqListener<T> {
    public abstract int callBack(VMSSDKResponse<T> response);
}
