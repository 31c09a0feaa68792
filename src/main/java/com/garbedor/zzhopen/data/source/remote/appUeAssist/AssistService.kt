/*
 * Declares a Retrofit endpoint that posts one page-visit record as a form. The login token goes in
 * a header, and the reply arrives as an RxJava Observable.
 */
package com.garbedor.zzhopen.data.source.remote.appUeAssist

import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AssistService {
    /**
     * Times and the app version travel as plain form strings, so the caller must format them.
     */
    @FormUrlEncoded
    @POST("appUeAssist/savePageCount")
    fun setAppUeAssist(
        @Header("loginToken") loginToken: String,
        @Field("pigfarmId") pigfarmId: String,
        @Field("userId") userId: String,
        @Field("pageName") pageName: String,
        @Field("startTime") startTime: String,
        @Field("endTime") endTime: String,
        @Field("appVersion") appVersion: String
    ): Observable<UsualDescCodeBean>
}
