/*
 * Plain stand-in for the EZVIZ open SDK 4.x (com.videogo), a native camera-cloud SDK that no
 * reachable registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.videogo.exception;

import com.videogo.errorlayer.ErrorInfo;

/** A failed SDK call, with its error code. */
public class BaseException extends Exception {
    private final int errorCode;

    public BaseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ErrorInfo getObject() {
        return new ErrorInfo(errorCode, getMessage());
    }
}
