/*
 * Stand-in for the FastBle library (com.clj.fastble), written from this app's calls.
 * No Bluetooth is used: the manager reports Bluetooth off and no devices, and every operation
 * ends in its failure callback.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
