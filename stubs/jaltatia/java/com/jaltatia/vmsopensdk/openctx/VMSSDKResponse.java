/*
 * Plain stand-in for the TP-Link-style VMS open SDK and its media/util libraries (com.jaltatia.*),
 * a vendor SDK with native code that no registry serves. Written from this app's calls only; it
 * is not the SDK's code, and it holds no native parts.
 */
package com.jaltatia.vmsopensdk.openctx;

/** A request's outcome: 0 for success or an error code, and the data on success. */
public class VMSSDKResponse<T> {
    private final int errCode;
    private final T data;

    public VMSSDKResponse(int errCode, T data) {
        this.errCode = errCode;
        this.data = data;
    }

    public int getErrCode() {
        return errCode;
    }

    public T getData() {
        return data;
    }
}
