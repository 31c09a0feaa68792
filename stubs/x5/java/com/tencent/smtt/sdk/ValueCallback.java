/*
 * Plain stand-in for the Tencent X5/TBS SDK (com.tencent.smtt.sdk), which no reachable registry
 * serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.tencent.smtt.sdk;

/** Receives one value (the file reader reports its state as a string). */
public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
