/*
 * Stand-in for the FastBle library (com.clj.fastble), written from this app's calls.
 * No Bluetooth is used: the manager reports Bluetooth off and no devices, and every operation
 * ends in its failure callback.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * init and the chained setters only store their values, and nothing here reads them, whereas
 * FastBle applies them to its adapter setup, logging, connection limit, timeouts and split writes.
 */
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application context;
    private BleScanRuleConfig scanRuleConfig;
    private boolean enableLog;
    private int maxConnectCount;
    private long operateTimeout;
    private int splitWriteNum;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        enableLog = enable;
        return this;
    }

    public BleManager setMaxConnectCount(int count) {
        maxConnectCount = count;
        return this;
    }

    public BleManager setOperateTimeout(long timeout) {
        operateTimeout = timeout;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        splitWriteNum = num;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    /**
     * Bluetooth is never available here.
     */
    public boolean isBlueEnable() {
        // FastBle reports whether the device's Bluetooth adapter is enabled, but this returns
        // false whatever the adapter's state.
        return false;
    }

    /**
     * No device is ever connected: an empty list.
     */
    public List<BleDevice> getAllConnectedDevice() {
        return new ArrayList<>();
    }

    /**
     * No device is connected, so there is no GATT.
     */
    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        return null;
    }

    public void disconnectAllDevice() {
    }

    /**
     * Reports a scan that could not start and found nothing.
     */
    public void scan(final BleScanCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onScanStarted(false);
                callback.onScanFinished(new ArrayList<BleDevice>());
            }
        });
    }

    public BluetoothGatt connect(BleDevice bleDevice, final BleGattCallback callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStartConnect();
                    callback.onConnectFail(new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not available"));
                }
            });
        }
        // Always null, unlike FastBle, which returns the GATT of the connection it starts.
        return null;
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not available"));
                }
            });
        }
    }

    public boolean stopNotify(BleDevice bleDevice, String uuidService, String uuidNotify) {
        return false;
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, final BleWriteCallback callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not available"));
                }
            });
        }
    }
}
