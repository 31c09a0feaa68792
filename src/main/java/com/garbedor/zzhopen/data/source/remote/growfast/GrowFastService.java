/*
 * Declares two paged form-POST calls that fetch weight records. One covers a whole farm and the
 * other is narrowed to a single pen. Each returns an Observable of the decoded response bean.
 */
package com.garbedor.zzhopen.data.source.remote.growfast;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Both calls send the login token as a request header and every other value as a form field, so
 * page numbers and ids are all passed as Strings.
 */
public interface GrowFastService {
    /**
     * @param loginToken 用户登录token
     * @param pigfarmId  猪场id
     * @param pageNow    当前页
     * @param pageSize   每页多少条
     */
    @FormUrlEncoded
    @POST("tutk/getWeightInfoPenList")
    Observable<CompanyGrowFastBean> getCompanyGrowFastData(@Header("loginToken") String loginToken,
                                                           @Field("pigfarmId") String pigfarmId,
                                                           @Field("pageNow") String pageNow,
                                                           @Field("pageSize") String pageSize);

    /**
     * Sends the pigpenId field along with the same paging fields as the farm-wide call; the
     * returned Observable performs the request only when it is subscribed to.
     */
    @FormUrlEncoded
    @POST("tutk/getWeightInfoList")
    Observable<HouseGrowFastBean> getHouseGrowFastData(@Header("loginToken") String loginToken,
                                                       @Field("pigfarmId") String pigfarmId,
                                                       @Field("pigpenId") String pigpenId,
                                                       @Field("pageNow") String pageNow,
                                                       @Field("pageSize") String pageSize);
}
