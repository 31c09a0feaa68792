/*
 * Declares four Retrofit form posts for market prices and price reports; each returns an RxJava
 * Observable, so nothing is sent until it is subscribed. None of the methods adds a login header.
 * Two market calls return PigPriceBean, one for a single marketTime and one for a start and end
 * range, while the offer calls fetch a paged quotation list and submit a new report.
 */
package com.garbedor.zzhopen.data.source.remote.price;

import com.garbedor.zzhopen.data.source.remote.main.PigPriceBean;
import com.garbedor.zzhopen.data.source.remote.reportprice.QuotationDataBean;
import com.garbedor.zzhopen.data.source.remote.reportprice.ReportPriceBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PriceService {

    @FormUrlEncoded
    @POST("marketnologin/market")
    Observable<PigPriceBean> getTodayPrice(@Field("areaCode") Integer areaCode,
                                           @Field("marketType") Integer marketType,
                                           @Field("marketTime") String marketTime
    );

    /**
     * areaCode is a String here but an Integer in getTodayPrice, so callers pass the same code in
     * different types to the two calls.
     */
    @FormUrlEncoded
    @POST("marketnologin/sectionmlist")
    Observable<PigPriceBean> getPriceData(@Field("areaCode") String areaCode,
                                          @Field("marketType") Integer marketType,
                                          @Field("startTime") String startTime,
                                          @Field("endTime") String endTime,
                                          @Field("oby") String oby
    );

    @FormUrlEncoded
    @POST("offer/getoffer")
    Observable<QuotationDataBean> getQuotationData(@Field("pageNum") Integer pageNum,
                                                   @Field("pageSize") Integer pageSize,
                                                   @Field("cityCode") Integer cityCode
    );

    /**
     * Some form keys differ from the Java names: soyPrice is sent as sbmPrice and reportTime as
     * offtime. pigPrice is a Double while cornPrice and soyPrice are strings.
     */
    @FormUrlEncoded
    @POST("offer/offerlist")
    Observable<ReportPriceBean> getReportPriceResult(@Field("provinceName") String provinceName,
                                                     @Field("areaName") String areaName,
                                                     @Field("cityName") String cityName,
                                                     @Field("linkName") String linkName,
                                                     @Field("cityCode") String cityCode,
                                                     @Field("pigPrice") Double pigPrice,
                                                     @Field("sourceType") Integer sourceType,
                                                     @Field("linkPhone") String linkPhone,
                                                     @Field("cornPrice") String cornPrice,
                                                     @Field("sbmPrice") String soyPrice,
                                                     @Field("offtime") String reportTime
    );
}
