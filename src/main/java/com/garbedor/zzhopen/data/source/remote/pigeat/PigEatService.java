package com.garbedor.zzhopen.data.source.remote.pigeat;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 大猪小猪采食量的接口
 */
public interface PigEatService {

    /**
     * 所有猪的采食量数据
     */
    @FormUrlEncoded
    @POST("pigfoot/footpigpen")
    Observable<SinglePigHomeEatBean> getAllPigEatData(@Header("loginToken") String loginToken,
                                                      @Field("getTime") String getTime,
                                                      @Field("pigpenName") String pigpenName);

    /**
     * 某头猪的采食量数据
     */
    @FormUrlEncoded
    @POST("pigfoot/footpig")
    Observable<SinglePigEatBean> getSinglePigEatData(@Header("loginToken") String loginToken,
                                                     @Field("getTime") String getTime,
                                                     @Field("earId") String earId,
                                                     @Field("pageNow") Integer pageNow,
                                                     @Field("pageSize")Integer pageSize);

}
