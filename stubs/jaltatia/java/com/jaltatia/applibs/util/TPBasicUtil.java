/*
 * Plain stand-in for the TP-Link-style VMS open SDK and its media/util libraries (com.jaltatia.*),
 * a vendor SDK with native code that no registry serves. Written from this app's calls only; it
 * is not the SDK's code, and it holds no native parts.
 */
package com.jaltatia.applibs.util;

/** Small helpers. */
public class TPBasicUtil {
    private TPBasicUtil() {
    }

    /** A monotonic clock in microseconds. */
    public static long tpgetmicrosecond() {
        return System.nanoTime() / 1000L;
    }
}
