/*
 * Plain stand-in for the Lebo screen-cast SDK (com.hpplay.sdk.source), which no reachable
 * registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.hpplay.sdk.source.api;

/** Whether the SDK could be bound with the app's key. */
public interface IBindSdkListener {
    void onBindCallback(boolean isSuccess);
}
