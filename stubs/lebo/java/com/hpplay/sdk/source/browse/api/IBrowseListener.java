/*
 * Plain stand-in for the Lebo screen-cast SDK (com.hpplay.sdk.source), which no reachable
 * registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.hpplay.sdk.source.browse.api;

import java.util.List;

/** Result of a search for receivers: 1 and the receivers found, or another code. */
public interface IBrowseListener {
    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
