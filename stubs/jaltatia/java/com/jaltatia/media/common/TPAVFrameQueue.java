/*
 * Plain stand-in for the TP-Link-style VMS open SDK and its media/util libraries (com.jaltatia.*),
 * a vendor SDK with native code that no registry serves. Written from this app's calls only; it
 * is not the SDK's code, and it holds no native parts.
 */
package com.jaltatia.media.common;

import com.jaltatia.media.jni.TPAVFrame;

import java.util.ArrayDeque;

/**
 * A bounded queue of frames between a producer and a consumer. The producer takes a free slot
 * with appendPos, fills it, then append() queues it.
 */
public class TPAVFrameQueue {
    private final int mCapacity;
    private final int mFrameSize;
    private final ArrayDeque<TPAVFrame> mFrames = new ArrayDeque<>();
    private TPAVFrame mPending;

    public TPAVFrameQueue(int capacity, int frameSize) {
        mCapacity = capacity;
        mFrameSize = frameSize;
    }

    /** A free frame to fill, or null when the queue is full. */
    public synchronized TPAVFrame appendPos(int index) {
        if (mFrames.size() >= mCapacity) {
            return null;
        }
        if (mPending == null) {
            mPending = new TPAVFrame(mFrameSize);
        }
        mPending.audioStream.clear();
        return mPending;
    }

    /** Queues the frame last handed out by appendPos. */
    public synchronized void append() {
        if (mPending != null) {
            mFrames.addLast(mPending);
            mPending = null;
        }
    }

    /** The oldest queued frame, or null. */
    public synchronized TPAVFrame poll() {
        return mFrames.pollFirst();
    }

    public synchronized void notifyConsumer() {
        notifyAll();
    }
}
