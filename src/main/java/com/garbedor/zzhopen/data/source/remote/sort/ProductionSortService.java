/*
 * Declares two Retrofit form posts that each send the loginToken header plus pigfarmId, rankYear
 * and rankMonth as strings. getBestHouseData parses its reply into ProductionSortBean.
 * getHouseSortData also sends pigpenType and parses into SpecificSortBean.
 */
package com.garbedor.zzhopen.data.source.remote.sort;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Both methods return cold Observables, so no request goes out until one is subscribed.
 */
public interface ProductionSortService {

    //获取最好的猪舍
    @FormUrlEncoded
    @POST("rank/first")
    Observable<ProductionSortBean> getBestHouseData(

            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("rankYear") String rankYear,
            @Field("rankMonth") String rankMonth

    );

    //获取猪舍综合排行
    @FormUrlEncoded
    @POST("rank/rankList")
    Observable<SpecificSortBean> getHouseSortData(

            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("rankYear") String rankYear,
            @Field("rankMonth") String rankMonth,
            @Field("pigpenType") String pigpenType

    );
}
