/*
 * Plain stand-in for the EZVIZ open SDK 4.x (com.videogo), a native camera-cloud SDK that no
 * reachable registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.videogo.openapi;

/** Listeners of EZOpenSDK calls. */
public class EZOpenSDKListener {

    /** Progress of putting a camera on Wi-Fi. */
    public abstract static class EZStartConfigWifiCallback {
        public abstract void onStartConfigWifiCallback(String deviceSerial, EZConstants.EZWifiConfigStatus status);
    }
}
