/*
 * Plain stand-in for the Lebo screen-cast SDK (com.hpplay.sdk.source), which no reachable
 * registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.hpplay.sdk.source.browse.api;

/** A cast receiver found on the network: its name, address and whether it is connected. */
public class LelinkServiceInfo {
    private String name;
    private String ip;
    private boolean connect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }
}
