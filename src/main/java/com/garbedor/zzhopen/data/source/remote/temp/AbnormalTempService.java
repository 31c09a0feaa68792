/*
 * Declares one form-encoded POST that fetches a page of temperature records for a farm and pen,
 * sending loginToken as a header and the farm, pen, getTime, pageNum and pageSize as form fields,
 * and emits the parsed AbnormalTempBean through an RxJava Observable.
 */
package com.garbedor.zzhopen.data.source.remote.temp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AbnormalTempService {
    @POST("ownpighealth/temp")
    @FormUrlEncoded
    Observable<AbnormalTempBean> getTempData(
            @Header("loginToken") String loginToken,//用户登录标识
            @Field("pigfarmNum") String farmCode,//猪场编码
            @Field("pigpenNum") String pigpenNum,//栋舍编号
            @Field("getTime") String getTime,//拉取的时间
            @Field("pageNum") Integer pageNum,//第几页
            @Field("pageSize") Integer pageSize//每一页显示的数量
    );
}
