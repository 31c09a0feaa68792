/*
 * Plain stand-in for the Lebo screen-cast SDK (com.hpplay.sdk.source), which no reachable
 * registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/** Connection to a receiver made or lost. */
public interface IConnectListener {
    void onConnect(LelinkServiceInfo info, int extra);

    void onDisconnect(LelinkServiceInfo info, int what, int extra);
}
