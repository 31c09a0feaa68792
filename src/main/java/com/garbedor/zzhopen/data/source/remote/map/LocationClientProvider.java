/*
 * Builds an AMap location client set up for a single high-accuracy fix with address data, or
 * returns null when the client cannot be created.
 */
package com.garbedor.zzhopen.data.source.remote.map;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

public class LocationClientProvider {

    private static AMapLocationClient mLocationClient;

    private static AMapLocationClientOption mLocationOption;

    public static AMapLocationClient getAreaCode(Context act) {
        try {
            // The constructor can throw; the failure is printed and null returned, so callers must
            // check the result.
            mLocationClient = new AMapLocationClient(act);
        } catch (Exception e) {
            e.printStackTrace();
            mLocationClient = null;
            return null;
        }
        mLocationOption = new AMapLocationClientOption();
        mLocationOption
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setWifiScan(false);
        // Request timeout of 12000. The client comes back configured but not started, so the
        // caller sets a listener and starts it.
        mLocationOption.setHttpTimeOut(12000);
        mLocationClient.setLocationOption(mLocationOption);
        return mLocationClient;
    }

}
