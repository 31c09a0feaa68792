/*
 * Plain stand-in for the Lebo screen-cast SDK (com.hpplay.sdk.source), which no reachable
 * registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.hpplay.sdk.source.browse.api;

/** Result of resolving a cast code: 1 and the receiver, or another code and null. */
public interface IParceResultListener {
    void onParceResult(int resultCode, LelinkServiceInfo info);
}
