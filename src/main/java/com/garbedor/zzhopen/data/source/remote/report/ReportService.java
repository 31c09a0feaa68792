/*
 * Declares the Retrofit endpoints for report data, each a form-encoded POST that returns an RxJava
 * Observable of the parsed response bean. Every method sends the caller's token as the loginToken
 * header and its other arguments as form fields, all as strings, so the caller formats times, ids
 * and index lists before the call. The reportDayCom paths take no pigfarmId, while the reportDay,
 * reportWeek, report and reportDevice paths take one. With Retrofit's RxJava adapter the request
 * is sent when the Observable is subscribed, and each new subscription sends it again.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ReportService {

    /**
     * 汇总报表
     */
    //区域下猪场
    @FormUrlEncoded
    @POST("set/getPigfarm")
    Observable<PigFactoryBean>getAllPersonalFactoryData(@Header("loginToken") String loginToken,
                                                        @Field("comId") String comId,
                                                        @Field("isNorm") String isNorm);

    /**
     * Unlike getPigStock it sends no pigfarmId, and its response is parsed into PigStockBean2.
     */
    @FormUrlEncoded
    @POST("reportDayCom/reportStockCom")
    Observable<PigStockBean2> getReportStockCom(@Header("loginToken") String loginToken,
                                                @Field("reportTime") String reportTime);

    /**
     * Sends only reportTime; the result is parsed into ReportBreedComBean, the type
     * ReportGroupBean stores.
     */
    @FormUrlEncoded
    @POST("reportDayCom/reportDayBreedCom")
    Observable<ReportBreedComBean> getReportBreedCom(@Header("loginToken") String loginToken,
                                                     @Field("reportTime") String reportTime);

    /**
     * Sends only reportTime; the result is parsed into ReportBirthComBean, the type
     * ReportGroupBean stores.
     */
    @FormUrlEncoded
    @POST("reportDayCom/reportDayBirthCom")
    Observable<ReportBirthComBean> getReportBirthCom(@Header("loginToken") String loginToken,
                                                     @Field("reportTime") String reportTime);

    /**
     * wmIndexs, startTime, endTime and wmType go out exactly as given, so the caller must build
     * wmIndexs in the form the server expects; getWeekMonthData has the same shape with pigfarmId
     * added.
     */
    @FormUrlEncoded
    @POST("reportDayCom/weekMonthDataCom")
    Observable<WeekMonthDataBean> getComWeekMonthData(@Header("loginToken") String loginToken,
                                                      @Field("wmIndexs") String wmIndexs,
                                                      @Field("startTime") String startTime,
                                                      @Field("endTime") String endTime,
                                                      @Field("wmType") String wmType);

    /**
     * Same four fields as getComWeekMonthData, but the response is parsed into
     * WeekMonthAssistDataBean, the type getWeekMonthAssistData also returns.
     */
    @FormUrlEncoded
    @POST("reportDayCom/weekMonthAssistDataCom")
    Observable<WeekMonthAssistDataBean> getComWeekMonthAssistData(@Header("loginToken") String loginToken,
                                                                  @Field("wmIndexs") String wmIndexs,
                                                                  @Field("startTime") String startTime,
                                                                  @Field("endTime") String endTime,
                                                                  @Field("wmType") String wmType);

    /**
     * 后台汇总报表
     */
    @FormUrlEncoded
    @POST("reportDay/reportStock")
    Observable<PigStockBean> getPigStock(@Header("loginToken") String loginToken,
                                         @Field("pigfarmId") String pigfarmId,
                                         @Field("reportTime") String reportTime);

    /**
     * Sends the same pigfarmId and reportTime pair as getPigStock; the response is parsed into
     * ReportDayBreedBean.
     */
    @FormUrlEncoded
    @POST("reportDay/reportDayBreed")
    Observable<ReportDayBreedBean> getDayBreed(@Header("loginToken") String loginToken,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("reportTime") String reportTime);

    /**
     * Same pigfarmId and reportTime pair, with the response parsed into ReportDayBirthBean.
     */
    @FormUrlEncoded
    @POST("reportDay/reportDayBirth")
    Observable<ReportDayBirthBean> getDayBirth(@Header("loginToken") String loginToken,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("reportTime") String reportTime);

    /**
     * Same pigfarmId and reportTime pair, with the response parsed into ReportDayParityBean.
     */
    @FormUrlEncoded
    @POST("reportDay/reportDayParity")
    Observable<ReportDayParityBean> getDayParity(@Header("loginToken") String loginToken,
                                                 @Field("pigfarmId") String pigfarmId,
                                                 @Field("reportTime") String reportTime);

    /**
     * Takes a startTime and endTime range instead of one reportTime, and returns the nested
     * ReportBean.WeedInfoBean type directly rather than a wrapper bean.
     */
    @FormUrlEncoded
    @POST("report/weedInfo")
    Observable<ReportBean.WeedInfoBean> getDeadCount(@Header("loginToken") String loginToken,
                                                     @Field("pigfarmId") String pigfarmId,
                                                     @Field("startTime") String startTime,
                                                     @Field("endTime") String endTime);

    /**
     * Sends the same four arguments as getDeadCount but to reportWeek/weedInfoReport, and the
     * response is parsed into DieOutAllBean.
     */
    @FormUrlEncoded
    @POST("reportWeek/weedInfoReport")
    Observable<DieOutAllBean> getDieOutAll(@Header("loginToken") String loginToken,
                                           @Field("pigfarmId") String pigfarmId,
                                           @Field("startTime") String startTime,
                                           @Field("endTime") String endTime);

    /**
     * Unlike the other week and month calls it sends a single wmIndex and a year, not wmIndexs
     * with a start and end range.
     */
    @FormUrlEncoded
    @POST("report/nestsAreWeaned")
    Observable<NestsAreWeanedBean> getNestsAreWeaned(@Header("loginToken") String loginToken,
                                                     @Field("pigfarmId") String pigfarmId,
                                                     @Field("year") String year,
                                                     @Field("wmIndex") String wmIndex,
                                                     @Field("wmType") String wmType);


    /**
     * Shares its path and all six arguments with getWeekMonthAssistData2; the two differ only in
     * the type the response body is converted into.
     */
    @FormUrlEncoded
    @POST("reportWeek/weekMonthAssistData")
    Observable<WeekMonthAssistDataBean> getWeekMonthAssistData(@Header("loginToken") String loginToken,
                                                               @Field("pigfarmId") String pigfarmId,
                                                               @Field("wmIndexs") String wmIndexs,
                                                               @Field("startTime") String startTime,
                                                               @Field("endTime") String endTime,
                                                               @Field("wmType") String wmType);

    /**
     * Sends the same request as getWeekMonthAssistData; picking this method only changes the
     * result type to WeekMonthAssistDataBean2, so both beans are filled from the same response
     * body.
     */
    @FormUrlEncoded
    @POST("reportWeek/weekMonthAssistData")
    Observable<WeekMonthAssistDataBean2> getWeekMonthAssistData2(@Header("loginToken") String loginToken,
                                                               @Field("pigfarmId") String pigfarmId,
                                                               @Field("wmIndexs") String wmIndexs,
                                                               @Field("startTime") String startTime,
                                                               @Field("endTime") String endTime,
                                                               @Field("wmType") String wmType);

    /**
     * Per-farm form of getComWeekMonthData: the same wmIndexs, startTime, endTime and wmType, plus
     * pigfarmId.
     */
    @FormUrlEncoded
    @POST("reportWeek/weekMonthData")
    Observable<WeekMonthDataBean> getWeekMonthData(@Header("loginToken") String loginToken,
                                                   @Field("pigfarmId") String pigfarmId,
                                                   @Field("wmIndexs") String wmIndexs,
                                                   @Field("startTime") String startTime,
                                                   @Field("endTime") String endTime,
                                                   @Field("wmType") String wmType);


    /**
     * 趋势分析
     */
    @FormUrlEncoded
    @POST("reportWeek/weekMonthDataTrend")
    Observable<DataTrendBean> getDataTrend(@Header("loginToken") String loginToken,
                                           @Field("pigfarmId") String pigfarmId,
                                           @Field("wmIndexs") String wmIndexs,
                                           @Field("wmType") String wmType,
                                           @Field("wmYear") String wmYear);

    /**
     * Same arguments as getDataTrend, selecting by wmType and wmYear instead of a start and end
     * range; the response is parsed into AssistDataTrendBean.
     */
    @FormUrlEncoded
    @POST("reportWeek/weekMonthAssistDataTrend")
    Observable<AssistDataTrendBean> getAssistDataTrend(@Header("loginToken") String loginToken,
                                                       @Field("pigfarmId") String pigfarmId,
                                                       @Field("wmIndexs") String wmIndexs,
                                                       @Field("wmType") String wmType,
                                                       @Field("wmYear") String wmYear);


    /**
     * 生产报表
     */
    @FormUrlEncoded
    @POST("reportDay/psyTrace")
    Observable<PsyStatisticsBean> getPsyTrace(@Header("loginToken") String loginToken,
                                              @Field("pigfarmId") String pigfarmId,
                                              @Field("startTime") String startTime,
                                              @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("reportDay/prcDeliverTotal")
    Observable<ForecastNumBean> getPrcDeliverTotal(@Header("loginToken") String loginToken,
                                                   @Field("pigfarmId") String pigfarmId,
                                                   @Field("startTime") String beginTime,
                                                   @Field("num") String num,
                                                   @Field("type") String type);

    /**
     * Sends a startTime and endTime range for pigfarmId; the response is parsed into
     * BreedingProgressBean.
     */
    @FormUrlEncoded
    @POST("reportDay/batchProgress")
    Observable<BreedingProgressBean> getBatchProgress(@Header("loginToken") String loginToken,
                                                      @Field("pigfarmId") String pigfarmId,
                                                      @Field("startTime") String startTime,
                                                      @Field("endTime") String endTime);

    /**
     * The only call that also sends pigpenId and pigType, alongside pigfarmId and reportTime.
     */
    @FormUrlEncoded
    @POST("reportDay/reportStockPigpen")
    Observable<PigpenAmountBean> getPigpenAmount(@Header("loginToken") String loginToken,
                                                 @Field("pigfarmId") String pigfarmId,
                                                 @Field("pigpenId") String pigpenId,
                                                 @Field("reportTime") String reportTime,
                                                 @Field("pigType") String pigType);

    /**
     * 生物安保
     */
    @FormUrlEncoded
    @POST("reportDevice/bioSafety")
    Observable<SafeMonthBean> getSafeMonthData(@Header("loginToken") String loginToken,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("startTime") String startTime,
                                               @Field("endTime") String endTime);

    /**
     * Adds pageName to the farm and time range that getSafeMonthData sends; SafeMonthDataBean
     * holds both responses together.
     */
    @FormUrlEncoded
    @POST("reportDevice/pageCountInfo")
    Observable<PageCountBean> getPageCountData(@Header("loginToken") String loginToken,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("pageName") String pageName,
                                               @Field("startTime") String startTime,
                                               @Field("endTime") String endTime);

}
