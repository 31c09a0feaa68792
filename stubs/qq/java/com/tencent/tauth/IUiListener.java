/*
 * Plain stand-in for the QQ open SDK (com.tencent.tauth), which no reachable registry serves.
 * Written from this app's calls only; it is not the SDK's code.
 */
package com.tencent.tauth;

/** Outcome of a QQ share: done, failed or cancelled. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
