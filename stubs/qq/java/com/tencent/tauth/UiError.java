/*
 * Plain stand-in for the QQ open SDK (com.tencent.tauth), which no reachable registry serves.
 * Written from this app's calls only; it is not the SDK's code.
 */
package com.tencent.tauth;

/** Why a QQ request failed. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "UiError " + errorCode + ": " + errorMessage + " (" + errorDetail + ")";
    }
}
