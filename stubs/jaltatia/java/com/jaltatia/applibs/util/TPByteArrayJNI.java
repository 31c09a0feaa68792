/*
 * Plain stand-in for the TP-Link-style VMS open SDK and its media/util libraries (com.jaltatia.*),
 * a vendor SDK with native code that no registry serves. Written from this app's calls only; it
 * is not the SDK's code, and it holds no native parts.
 */
package com.jaltatia.applibs.util;

/** Bytes a player hands to its callback, with an error code. */
public class TPByteArrayJNI {
    public byte[] data = new byte[0];
    public int errCode;
}
