/*
 * Declares a form-encoded POST that asks the server for a camera's picture by farm, sequence and
 * channel. It returns a CameraShotBean stream.
 */
package com.garbedor.zzhopen.data.source.remote.camera

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CameraShotService {
    @FormUrlEncoded
    @POST("public/queryCameraImage")
    fun getCameraShot(
        @Field("pigfarmId") pigfarmId: String,
        @Field("sequence") sequence: String,
        @Field("channelNo") channelNo: Int
    ): Observable<CameraShotBean>
}
