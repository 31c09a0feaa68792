/*
 * Retrofit declaration of the record-query endpoints: Retrofit builds the implementation, and each
 * method becomes a form-encoded POST to a path relative to the configured base URL. Every method
 * sends the session token in the loginToken header, and its other arguments go out as form fields,
 * with the JSON reply parsed into the named bean. The returned RxJava Observable is cold, so
 * nothing is sent until it is subscribed, and each new subscription issues another request.
 * Retrofit leaves out form fields passed as null, so callers can skip optional filters by passing
 * null.
 */
package com.garbedor.zzhopen.data.source.remote.record;

import com.garbedor.zzhopen.data.source.remote.pigproduction.PigFarmBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Nearly every parameter is a String, so swapping two arguments still compiles. Order matters, and
 * it differs between methods (see getPigTransfer, getPigStock and getBreedRecordList).
 */
public interface RecordService {

    /**
     * Pen filters are sent as outPigpenId then inPigpenId, the reverse of the in/out order
     * getPigTransfer uses; page numbers and sizes travel as strings.
     */
    @FormUrlEncoded
    @POST("fatten/porkRecordList")
    Observable<FattenPorkRecordBean> getFattenPorkRecordList(@Header("loginToken") String loginToken,
                                                             @Field("pigfarmId") String pigfarmId,
                                                             @Field("startTime") String startTime,
                                                             @Field("endTime") String endTime,
                                                             @Field("pageNow") String pageNow,
                                                             @Field("pageSize") String pageSize,
                                                             @Field("outPigpenId") String outPigpenId,
                                                             @Field("inPigpenId") String inPigpenId);

    /**
     * Parsed into PigTransferBean; this is the only method here that takes both farm and pen on
     * each side, and pageSize comes before pageNow in the argument list.
     */
    @FormUrlEncoded
    @POST("transfer/queryTransferPig")
    Observable<PigTransferBean> getPigTransfer(@Header("loginToken") String loginToken,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("transferType") String transferType,
                                               @Field("inPigfarmId") String inPigfarmId,
                                               @Field("outPigfarmId") String outPigfarmId,
                                               @Field("startTime") String startTime,
                                               @Field("endTime") String endTime,
                                               @Field("inPigpenId") String inPigpenId,
                                               @Field("outPigpenId") String outPigpenId,
                                               @Field("pageSize") String pageSize,
                                               @Field("pageNow") String pageNow,
                                               @Field("earNum") String earNum);

    /**
     * Reply is parsed into TransferBoarRecordBean, whose rows carry the in/out pen ids and names
     * plus earNum that this call can filter on.
     */
    @FormUrlEncoded
    @POST("sow/turnRecord")
    Observable<TransferBoarRecordBean> getTurnRecordList(@Header("loginToken") String loginToken,
                        @Field("pigfarmId") String pigfarmId, @Field("startTime") String startTime,
                        @Field("endTime") String endTime,@Field("pageNow") String pageNow,
                        @Field("pageSize") String pageSize,@Field("outPigpenId") String outPigpenId,
                        @Field("inPigpenId") String inPigpenId,@Field("earNum") String earNum);

    /**
     * Keyed by company id rather than farm id; the reply type comes from the pigproduction
     * package.
     */
    @FormUrlEncoded
    @POST("company/getpigfarm")
    Observable<PigFarmBean> getPigfarm(@Header("loginToken") String loginToken,
                                       @Field("comId") String comId);

    /**
     * Returns the pen list of one farm, and pigpenType narrows it to one kind of pen.
     */
    @FormUrlEncoded
    @POST("pigpen/pens")
    Observable<PigHouseListBean> getAllPigHouse(@Header("loginToken") String loginToken,
                @Field("pigfarmId") String pigfarmId,
                @Field("pigpenType") String pigpenType);


    /**
     * Filters by earNum and breed as well as the date range; paging fields come last.
     */
    @FormUrlEncoded
    @POST("semenOut/querySemenOuts")
    Observable<BuySemenRecordBean> getBuySemenRecord(@Header("loginToken") String loginToken,
                                            @Field("pigfarmId") String pigfarmId,
                                            @Field("earNum") String earNum,
                                            @Field("breed") String breed,
                                            @Field("startTime") String startTime,
                                            @Field("endTime") String endTime,
                                            @Field("pageNow") String pageNow,
                                            @Field("pageSize") String pageSize);



    /**
     * Takes a single pigpenId rather than an in/out pair, plus a state filter sent as a string.
     */
    @FormUrlEncoded
    @POST("sow/eaRecord")
    Observable<EmptyReturnBean> getEaRecordList(@Header("loginToken") String loginToken,
                            @Field("pigfarmId") String pigfarmId,
                                  @Field("startTime") String startTime,
                                  @Field("endTime") String endTime,
                                  @Field("pageNow") String pageNow,
                                  @Field("pageSize") String pageSize,
                                  @Field("state") String state,
                                  @Field("pigpenId") String pigpenId,
                                  @Field("earNum") String earNum);

    /**
     * earNum comes before pigpenId here, the reverse of the order getEaRecordList uses.
     */
    @FormUrlEncoded
    @POST("sow/cspResultRecord")
    Observable<CspResultBean> getCspResultRecord(@Header("loginToken") String loginToken,
                                                 @Field("pigfarmId") String pigfarmId,
                                                 @Field("startTime") String startTime,
                                                 @Field("endTime") String endTime,
                                                 @Field("pageNow") String pageNow,
                                                 @Field("pageSize") String pageSize,
                                                 @Field("earNum") String earNum,
                                                 @Field("pigpenId") String pigpenId);


    /**
     * The only method that has no startTime/endTime pair; the date range is sent as
     * yieldTimeStart/yieldTimeEnd, and the paging fields sit in the middle of the argument list.
     */
    @FormUrlEncoded
    @POST("sow/ldrSow")
    Observable<DeliverRecordBean> getDeliveryRecord(@Header("loginToken") String loginToken,
                                                    @Field("pigfarmId") String pigfarmId,
                                                    @Field("pigpenId") String pigpenId,
                                                    @Field("earNum") String earNum,
                                                    @Field("pageNow") String pageNow,
                                                    @Field("pageSize") String pageSize,
                                                    @Field("ldrId") String ldrId,
                                                    @Field("yieldTimeStart") String yieldTimeStart,
                                                    @Field("yieldTimeEnd") String yieldTimeEnd,
                                                    @Field("state") String state,
                                                    @Field("sourcePigpenNum") String sourcePigpenNum
                                                 );


    /**
     * Same path and fields as getBoarDrugUse, but the reply is parsed into
     * CommercialImmunityRecordBean, so the method chosen decides the bean type; pigType and
     * drugUse pick the records.
     */
    @FormUrlEncoded
    @POST("drug/pigDrugUse")
    Observable<CommercialImmunityRecordBean> getCommercialDrugUse(@Header("loginToken") String loginToken,
                                                                 @Field("pigfarmId") String pigfarmId,
                                                                 @Field("startTime") String startTime,
                                                                 @Field("endTime") String endTime,
                                                                 @Field("pageNow") String pageNow,
                                                                 @Field("pageSize") String pageSize,
                                                                 @Field("pigType") String pigType,
                                                                 @Field("drugUse") String drugUse);


    /**
     * Filtered only by farm, date range and paging, and parsed into DrugUseRecordBean like
     * getBoarDrugUse.
     */
    @FormUrlEncoded
    @POST("drug/useRecord")
    Observable<DrugUseRecordBean> getDrugUseRecord(@Header("loginToken") String loginToken,
                                                @Field("pigfarmId") String pigfarmId,
                                                @Field("startTime") String startTime,
                                                @Field("endTime") String endTime,
                                                @Field("pageNow") String pageNow,
                                                @Field("pageSize") String pageSize);

    /**
     * pigpenId is the first form field, ahead of pigfarmId, unlike the other farm-scoped calls;
     * pigStatus is the last filter.
     */
    @FormUrlEncoded
    @POST("sow/breedRecord")
    Observable<BreedingRecordBean> getBreedRecordList(@Header("loginToken") String loginToken,
                                   @Field("pigpenId") String pigpenId,
                                   @Field("pigfarmId") String pigfarmId,
                                   @Field("startTime") String startTime,
                                   @Field("endTime") String endTime,
                                   @Field("pageNow") String pageNow,
                                   @Field("pageSize") String pageSize,
                                   @Field("earNum") String earNum,
                                   @Field("pigStatus") String pigStatus);

    /**
     * state is the only boxed Integer form field, so it can be passed as null and left out, and a
     * value is sent as its decimal text; the pen can be filtered by pigpenName, by pigpenId or by
     * both.
     */
    @FormUrlEncoded
    @POST("open/weedOutRecord")
    Observable<PigDeathBean> getBoarDeathRecordList(@Header("loginToken") String loginToken,
                                      @Field("pigfarmId") String pigfarmId,
                                      @Field("pigType") String pigType,
                                      @Field("state") Integer state,
                                      @Field("startTime") String startTime,
                                      @Field("endTime") String endTime,
                                      @Field("pigpenName") String pigpenName,
                                                    @Field("pigpenId") String pigpenId,
                                      @Field("pageNow") String pageNow,
                                      @Field("pageSize") String pageSize,
                                                    @Field("earNum") String earNum);

    /**
     * pageSize comes before pageNow, as in getPigTransfer, so positional callers must keep that
     * order.
     */
    @FormUrlEncoded
    @POST("open/queryPrurchase")
    Observable<CommercialPigStockBean> getPigStock(@Header("loginToken") String loginToken,
                                              @Field("pigfarmId") String pigfarmId,
                                              @Field("pigType") String pigType,
                                              @Field("startTime") String startTime,
                                              @Field("endTime") String endTime,
                                              @Field("pageSize") String pageSize,
                                              @Field("pageNow") String pageNow);


    /**
     * Posts to drug/pigDrugUse exactly like getCommercialDrugUse, but Gson reads the reply into
     * DrugUseRecordBean instead.
     */
    @FormUrlEncoded
    @POST("drug/pigDrugUse")
    Observable<DrugUseRecordBean> getBoarDrugUse(@Header("loginToken") String loginToken,
                                                             @Field("pigfarmId") String pigfarmId,
                                                             @Field("startTime") String startTime,
                                                             @Field("endTime") String endTime,
                                                             @Field("pageNow") String pageNow,
                                                             @Field("pageSize") String pageSize,
                                                             @Field("pigType") String pigType,
                                                             @Field("drugUse") String drugUse);




    /**
     * saleType, pigSex and breed are independent filters; each one passed as null is left out of
     * the request.
     */
    @FormUrlEncoded
    @POST("open/querySale")
    Observable<BoarSaleBean> querySale(@Header("loginToken") String loginToken,
                                                    @Field("pigfarmId") String pigfarmId,
                                                    @Field("startTime") String startTime,
                                                    @Field("endTime") String endTime,
                                                    @Field("pageNow") String pageNow,
                                                    @Field("pageSize") String pageSize,
                                                    @Field("saleType") String saleType,
                                                    @Field("pigSex") String pigSex,
                                                    @Field("breed") String breed,
                                                    @Field("pigpenId") String pigpenId);


    /**
     * Looks up ear numbers within one farm, narrowed by pigType and type; the reply type comes
     * from the pigproduction package.
     */
    @FormUrlEncoded
    @POST("sow/queryEarNum")
    Observable<QueryEarNumBean> queryEarNum(@Header("loginToken") String loginToken,
                                                      @Field("pigfarmId") String pigfarmId,
                                                      @Field("earNum") String earNum,
                                                      @Field("pigType") String pigType,
                                                      @Field("type") String type);
}
