/*
 * Plain stand-in for the TP-Link-style VMS open SDK and its media/util libraries (com.jaltatia.*),
 * a vendor SDK with native code that no registry serves. Written from this app's calls only; it
 * is not the SDK's code, and it holds no native parts.
 */
package com.jaltatia.vmsopensdk.bean;

/** A recording found by a search; times in seconds. */
public class VMSSDKSearchVideoResult {
    private long startTime;
    private long endTime;
    private int videoType;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }
}
