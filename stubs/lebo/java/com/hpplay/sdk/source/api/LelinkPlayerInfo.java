/*
 * Plain stand-in for the Lebo screen-cast SDK (com.hpplay.sdk.source), which no reachable
 * registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.HashMap;
import java.util.Map;

/** What to mirror and to which receiver, with quality settings and extra options. */
public class LelinkPlayerInfo {
    private LelinkServiceInfo lelinkServiceInfo;
    private int bitRateLevel;
    private int resolutionLevel;
    private boolean mirrorAudioEnable;
    private final Map<Integer, Object[]> options = new HashMap<>();

    public void setOption(int option, Object... values) {
        options.put(option, values);
    }

    public LelinkServiceInfo getLelinkServiceInfo() {
        return lelinkServiceInfo;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo info) {
        this.lelinkServiceInfo = info;
    }

    public int getBitRateLevel() {
        return bitRateLevel;
    }

    public void setBitRateLevel(int level) {
        this.bitRateLevel = level;
    }

    public int getResolutionLevel() {
        return resolutionLevel;
    }

    public void setResolutionLevel(int level) {
        this.resolutionLevel = level;
    }

    public boolean isMirrorAudioEnable() {
        return mirrorAudioEnable;
    }

    public void setMirrorAudioEnable(boolean enable) {
        this.mirrorAudioEnable = enable;
    }
}
