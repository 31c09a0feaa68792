/*
 * Retrofit declarations for farm analysis requests. Each one is a form-encoded POST that sends the
 * login token as a loginToken header, plus pigfarmId, startTime and endTime as form fields. Each
 * returns an RxJava Observable of the parsed response bean. All five take the same arguments and
 * differ only in path and response type. The two month-based calls share BreedingCountBean, so
 * that one bean has to fit both response bodies.
 */
package com.garbedor.zzhopen.data.source.remote.analysis;

import com.garbedor.zzhopen.data.source.remote.main.BreedDateBean;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AnalysisService {

    /**
     * Posts to indexScore2 and parses the reply as a BreedDateBean, which comes from the main
     * package rather than this one.
     */
    @FormUrlEncoded
    @POST("scoreConfig/indexScore2")
    Observable<BreedDateBean> queryBreedScore(@Header("loginToken") String loginToken,
                                              @Field("pigfarmId") String pigfarmId,
                                              @Field("startTime") String startTime,
                                              @Field("endTime") String endTime);


    /**
     * The reply's resource holds integer counts for care, piglet and fatten, as declared in
     * SuchAmountBean.
     */
    @FormUrlEncoded
    @POST("scoreConfig/outOfBoxPig")
    Observable<SuchAmountBean> getSuchAmount(@Header("loginToken") String loginToken,
                                             @Field("pigfarmId") String pigfarmId,
                                             @Field("startTime") String startTime,
                                             @Field("endTime") String endTime);

    /**
     * Uses the indexScore path, unlike queryBreedScore's indexScore2, and parses the reply into
     * TargetInfoBean.
     */
    @FormUrlEncoded
    @POST("scoreConfig/indexScore")
    Observable<TargetInfoBean> getTargetInfo(@Header("loginToken") String loginToken,
                                             @Field("pigfarmId") String pigfarmId,
                                             @Field("startTime") String startTime,
                                             @Field("endTime") String endTime);

    /**
     * Same four inputs and the same response type as getBreedDetailByMonth; only the path differs.
     */
    @FormUrlEncoded
    @POST("scoreConfig/getYeilByMonth")
    Observable<BreedingCountBean> getYeilByMonth(@Header("loginToken") String loginToken,
                                                 @Field("pigfarmId") String pigfarmId,
                                                 @Field("startTime") String startTime,
                                                 @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("scoreConfig/getBreedDetailByMonth")
    Observable<BreedingCountBean> getBreedDetailByMonth(@Header("loginToken") String loginToken,
                                                        @Field("pigfarmId") String pigfarmId,
                                                        @Field("startTime") String startTime,
                                                        @Field("endTime") String endTime);


}
