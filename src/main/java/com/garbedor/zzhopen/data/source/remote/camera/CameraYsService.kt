/*
 * Declares three form-encoded POSTs, and each takes an access token and a device serial. They
 * capture a snapshot, list the device's channels and rename one channel.
 */
package com.garbedor.zzhopen.data.source.remote.camera

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CameraYsService {
    /**
     * Here channelNo is declared as a String, while updateChannelName declares it as an Int. Both
     * are sent as form text.
     */
    @FormUrlEncoded
    @POST("lapp/device/capture")
    fun getCameraShot(
        @Field("accessToken") accessToken: String,
        @Field("deviceSerial") deviceSerial: String,
        @Field("channelNo") channelNo: String
    ): Observable<CameraShotBean>


    @FormUrlEncoded
    @POST("lapp/device/camera/list")
    fun getDeviceCameraList(
        @Field("accessToken") accessToken: String,
        @Field("deviceSerial") deviceSerial: String
    ): Observable<DeviceCameraListBean>

    @FormUrlEncoded
    @POST("lapp/camera/name/update")
    fun updateChannelName(
        @Field("accessToken") accessToken: String,
        @Field("deviceSerial") deviceSerial: String,
        @Field("name") name: String,
        @Field("channelNo") channelNo: Int
    ): Observable<UpdateChanelNameBean>
}
