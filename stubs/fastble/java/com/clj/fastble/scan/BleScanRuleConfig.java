/*
 * Stand-in for the FastBle library (com.clj.fastble), written from this app's calls.
 * No Bluetooth is used: the manager reports Bluetooth off and no devices, and every operation
 * ends in its failure callback.
 */
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    private long scanTimeOut;

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {

        private long timeOut = 10000;

        public Builder setScanTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.scanTimeOut = timeOut;
            return config;
        }
    }
}
