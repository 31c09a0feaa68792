/*
 * Plain stand-in for the Lebo screen-cast SDK (com.hpplay.sdk.source), which no reachable
 * registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.util.Log;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.IParceResultListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry to screen casting. The cast service is not part of this build: binding fails, a search
 * finds nothing, a cast code does not resolve and nothing gets connected, each reported through
 * the app's listeners so its failure messages show.
 */
public class LelinkSourceSDK {
    private static final String TAG = "LelinkSourceSDK";
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private IBrowseListener mBrowseListener;
    private IConnectListener mConnectListener;

    private LelinkSourceSDK() {
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        Log.w(TAG, "cast service not available in this build");
        if (listener != null) {
            listener.onBindCallback(false);
        }
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        mBrowseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        mConnectListener = listener;
    }

    /** Reports a failed search with no receivers. */
    public void startBrowse() {
        if (mBrowseListener != null) {
            mBrowseListener.onBrowse(0, new ArrayList<LelinkServiceInfo>());
        }
    }

    public void stopBrowse() {
    }

    /** Reports that the code did not resolve. */
    public void addPinCodeToLelinkServiceInfo(String pinCode, IParceResultListener listener) {
        if (listener != null) {
            listener.onParceResult(0, null);
        }
    }

    /** Nothing can be connected; the listener hears that the receiver is not connected. */
    public void connect(LelinkServiceInfo info) {
        if (mConnectListener != null) {
            mConnectListener.onDisconnect(info, -1, -1);
        }
    }

    public boolean disConnect(LelinkServiceInfo info) {
        return false;
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>();
    }

    public void startMirror(LelinkPlayerInfo info) {
    }

    public void stopPlay() {
    }
}
