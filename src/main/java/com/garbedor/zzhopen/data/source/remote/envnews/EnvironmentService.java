/*
 * Declares the Retrofit endpoints for environment and weather data. Each method POSTs its
 * arguments as form fields to a path resolved against the client's base URL and returns an RxJava
 * Observable that emits the converted reply bean. The three tutk calls send a loginToken header,
 * while the weather call sends a key form field instead.
 */
package com.garbedor.zzhopen.data.source.remote.envnews;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EnvironmentService {

    /**
     * Fetches the device list for one farm, filtered by eqType; both values go as string form
     * fields.
     */
    @FormUrlEncoded
    @POST("tutk/eqList")
    Observable<EnvironmentBean> getEqList(@Header("loginToken") String loginToken, @Field("pigfarmId") String pigfarmId, @Field("eqType") String eqType);

    //获取环境参数当日折线图
    @FormUrlEncoded
    @POST("tutk/getEnvList")
    Observable<TodayEnvBean> getTodayEnvData(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId, @Field("pigpenNum") String pigpenNum, @Field("startTime") String startTime);

    //获取环境参数历史
    @FormUrlEncoded
    @POST("tutk/getEnvListLowHeight")
    Observable<EnvHistoryBean> getHistoryEnvData(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId, @Field("pigpenId") String pigpenId,
                                                 @Field("pigpenNum") String pigpenNum, @Field("startTime") String startString, @Field("endTime") String endString);

    /**
     * Sends no loginToken header; the key and city travel in the form body.
     */
    @FormUrlEncoded
    @POST("weather/weatherInfo")
    Observable<WeatherForecastBean> getWeatherForecast(@Field("key") String key, @Field("city") String city);

}
