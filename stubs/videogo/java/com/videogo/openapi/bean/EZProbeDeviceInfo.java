/*
 * Plain stand-in for the EZVIZ open SDK 4.x (com.videogo), a native camera-cloud SDK that no
 * reachable registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.videogo.openapi.bean;

/** What the cloud knows about a serial number before it is added. */
public class EZProbeDeviceInfo {
}
