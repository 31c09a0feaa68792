/*
 * Declares two Retrofit POST calls that put the token in the loginToken header and return the body
 * as an Observable of String. One sends a URL-encoded form and the other a multipart file. In the
 * form, birthday is sent under the key age and workField under the key industry.
 */
package com.garbedor.zzhopen.data.source.remote.personal;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PersonalService {

    /**
     * 编辑个人信息
     */
    @FormUrlEncoded
    @POST("appown/updateown")
    Observable<String> updateInfo(@Header("loginToken") String token,
                                  @Field("nickName") String name,
                                  @Field("sex") Integer sex,
                                  @Field("age") String birthday,
                                  @Field("industry") String workField,
                                  @Field("provinceName") String provinceName,
                                  @Field("cityName") String cityName,
                                  @Field("countyName") String countyName
    );

    /**
     * The unnamed Part must carry its own part name and file name.
     */
    @Multipart
    @POST("appown/headimg")
    Observable<String> uploadFiles(@Header("loginToken") String token,
                                   @Part MultipartBody.Part file);
}
