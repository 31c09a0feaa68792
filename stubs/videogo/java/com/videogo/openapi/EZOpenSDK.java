/*
 * Stand-in for the EZVIZ Open SDK entry point (com.videogo.openapi.EZOpenSDK), written from this
 * app's calls. There is no EZVIZ cloud or native player here: device queries and commands fail
 * with a BaseException, and a created player plays nothing.
 */
package com.videogo.openapi;

import android.app.Application;
import android.content.Context;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;

public class EZOpenSDK {

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    private static Application sApplication;
    private static String sAppKey;
    private static boolean sShowLog;
    private static boolean sP2P;

    private String accessToken;

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Only stores the two values and returns true, where the real SDK loads its native libraries
     * here.
     */
    public static boolean initLib(Application application, String appKey) {
        sApplication = application;
        sAppKey = appKey;
        return true;
    }

    /**
     * The flags set here and in enableP2P are only stored and never read in this stub, unlike the
     * real SDK, which changes its logging and P2P streaming.
     */
    public static void showSDKLog(boolean show) {
        sShowLog = show;
    }

    public static void enableP2P(boolean enable) {
        sP2P = enable;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        throw unavailable();
    }

    public EZProbeDeviceInfoResult probeDeviceInfo(String deviceSerial, String deviceType) throws BaseException {
        throw unavailable();
    }

    public String captureCamera(String deviceSerial, int cameraNo) throws BaseException {
        throw unavailable();
    }

    public boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command,
                              EZConstants.EZPTZAction action, int speed) throws BaseException {
        throw unavailable();
    }

    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        throw unavailable();
    }

    public boolean setDefence(String deviceSerial, EZConstants.EZDefenceStatus status) throws BaseException {
        throw unavailable();
    }

    public boolean setDeviceEncryptStatus(String deviceSerial, String validateCode, boolean encrypt) throws BaseException {
        throw unavailable();
    }

    public void clearStreamInfoCache() {
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }

    /**
     * Returns false at once and never calls the callback, so no camera is ever put on Wi-Fi.
     */
    public boolean startConfigWifi(Context context, String deviceSerial, String ssid, String password,
                                   EZOpenSDKListener.EZStartConfigWifiCallback callback) {
        return false;
    }

    public void stopConfigWiFi() {
    }

    private static BaseException unavailable() {
        return new BaseException("EZVIZ service not available", 400000);
    }
}
