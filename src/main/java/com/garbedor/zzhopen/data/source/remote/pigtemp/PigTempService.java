/*
 * Declares one Retrofit call that posts a form to tutk/getTempPig with a loginToken header and the
 * farm, pen and paging fields, returning the parsed reply as an RxJava Observable that sends the
 * request only when subscribed. The form keys pageNow and pageSize, not the parameter names page
 * and num, are what reach the server.
 */
package com.garbedor.zzhopen.data.source.remote.pigtemp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PigTempService {
    @FormUrlEncoded
    @POST("tutk/getTempPig")
    Observable<PigTempBean> getAbnormalTempData(@Header("loginToken") String loginToken,
                                                @Field("pigfarmId") String pigfarmId,
                                                @Field("pigpenId") String pigpenId,
                                                @Field("pageNow") String page,
                                                @Field("pageSize") String num
    );
}
