/*
 * Plain stand-in for the TP-Link-style VMS open SDK and its media/util libraries (com.jaltatia.*),
 * a vendor SDK with native code that no registry serves. Written from this app's calls only; it
 * is not the SDK's code, and it holds no native parts.
 */
package com.jaltatia.vmsopensdk;

import android.util.Log;

import com.jaltatia.vmsopensdk.bean.VMSSDKDevice;
import com.jaltatia.vmsopensdk.bean.VMSSDKProject;
import com.jaltatia.vmsopensdk.bean.VMSSDKRegion;
import com.jaltatia.vmsopensdk.bean.VMSSDKSearchVideoResult;
import com.jaltatia.vmsopensdk.bean.VMSSDKStorageList;
import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests to the video server. The server protocol lives in the SDK's native part, which is not
 * in this build: the login fails with ERR_NOT_AVAILABLE, queries answer that error with empty
 * lists, and asynchronous requests call back with it at once.
 */
public class VMSSDKContext {
    private static final String TAG = "VMSSDKContext";
    /** Error code of every request in this build: the video server cannot be reached. */
    public static final int ERR_NOT_AVAILABLE = -1;

    private String mHost;
    private int mPort;
    private int mRequestId;
    private int mCurrentProject;

    VMSSDKContext() {
    }

    public void setServerAddress(String host, int port) {
        mHost = host;
        mPort = port;
    }

    public void enableAsyncCall() {
    }

    public int genRequestID() {
        return ++mRequestId;
    }

    public VMSSDKResponse<Void> loginServer(String user, String password) {
        Log.w(TAG, "video server " + mHost + ":" + mPort + " not reachable from this build");
        return new VMSSDKResponse<>(ERR_NOT_AVAILABLE, null);
    }

    public VMSSDKResponse<List<VMSSDKProject>> getRootProjects() {
        return new VMSSDKResponse<List<VMSSDKProject>>(ERR_NOT_AVAILABLE, new ArrayList<VMSSDKProject>());
    }

    public void setCurrentProject(int projectId) {
        mCurrentProject = projectId;
    }

    public VMSSDKResponse<List<VMSSDKRegion>> getRootRegions(int projectId, int type) {
        return new VMSSDKResponse<List<VMSSDKRegion>>(ERR_NOT_AVAILABLE, new ArrayList<VMSSDKRegion>());
    }

    public VMSSDKResponse<List<VMSSDKDevice>> getDevices(String regionId) {
        return new VMSSDKResponse<List<VMSSDKDevice>>(ERR_NOT_AVAILABLE, new ArrayList<VMSSDKDevice>());
    }

    public VMSSDKResponse<List<VMSSDKStorageList>> getStorageById(List<Long> devIds) {
        return new VMSSDKResponse<List<VMSSDKStorageList>>(ERR_NOT_AVAILABLE, new ArrayList<VMSSDKStorageList>());
    }

    public void reqSearchVideo(String devId, String storageDevId, long date, int start, int count,
                               VMSReqListener<List<VMSSDKSearchVideoResult>> listener) {
        listener.callBack(new VMSSDKResponse<List<VMSSDKSearchVideoResult>>(ERR_NOT_AVAILABLE,
                new ArrayList<VMSSDKSearchVideoResult>()));
    }

    public void reqMotorMove(int direction, int speed, int step, String devId, VMSReqListener<Void> listener) {
        listener.callBack(new VMSSDKResponse<Void>(ERR_NOT_AVAILABLE, null));
    }

    public void reqMotorStop(String devId, VMSReqListener<Void> listener) {
        listener.callBack(new VMSSDKResponse<Void>(ERR_NOT_AVAILABLE, null));
    }

    public void reqModifyDeviceDetails(String devId, String name, VMSReqListener<Void> listener) {
        listener.callBack(new VMSSDKResponse<Void>(ERR_NOT_AVAILABLE, null));
    }

    public VMSSDKPlayer createRTSPPlayer(String devId) {
        return new VMSSDKPlayer(devId);
    }
}
