/*
 * Plain stand-in for the TP-Link-style VMS open SDK and its media/util libraries (com.jaltatia.*),
 * a vendor SDK with native code that no registry serves. Written from this app's calls only; it
 * is not the SDK's code, and it holds no native parts.
 */
package com.jaltatia.media.jni;

import java.nio.ByteBuffer;

/** One audio or video frame with its format and time. */
public class TPAVFrame {
    public ByteBuffer audioStream;
    public int samplingFrequency;
    public int numberOfBits;
    public int numberOfChannels;
    public int numberSamples;
    public int linesize;
    public long time;
    public int timeScale;
    public int ptsTimeScale;
    public int format;

    public TPAVFrame() {
    }

    public TPAVFrame(int bufferSize) {
        audioStream = ByteBuffer.allocateDirect(bufferSize);
    }

    /** Takes over the other frame's data and fields. */
    public void RefFrom(TPAVFrame other) {
        if (other == null) {
            return;
        }
        audioStream = other.audioStream;
        samplingFrequency = other.samplingFrequency;
        numberOfBits = other.numberOfBits;
        numberOfChannels = other.numberOfChannels;
        numberSamples = other.numberSamples;
        linesize = other.linesize;
        time = other.time;
        timeScale = other.timeScale;
        ptsTimeScale = other.ptsTimeScale;
        format = other.format;
    }

    /** There is no native side in this build; the fields are already the frame. */
    public void syncToNative() {
    }
}
