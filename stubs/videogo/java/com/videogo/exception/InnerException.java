/*
 * Plain stand-in for the EZVIZ open SDK 4.x (com.videogo), a native camera-cloud SDK that no
 * reachable registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.videogo.exception;

/** A failure inside the SDK on the device (saving a picture, a file). */
public class InnerException extends BaseException {
    public InnerException(String message, int errorCode) {
        super(message, errorCode);
    }
}
