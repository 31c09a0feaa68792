/*
 * Declares the remote pig-production API as a Retrofit interface in which every method is a
 * form-encoded POST. Each call sends the login token as a header and its arguments as form fields
 * taken from a string map. Each call yields an RxJava Observable of the parsed response bean.
 * Query methods return record-specific beans, and the three batch/parity fuzzy searches share
 * PigBatchBean. All ten insert methods share UsualDescCodeBean, and the three report-rate calls
 * share AllReportRateBean.
 */
package com.garbedor.zzhopen.data.source.remote.newpigproduction

import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface NewPigProductionService {
    /**
     * 按状态统计猪只数量
     */
    @FormUrlEncoded
    @POST("apPigInfo/countPiginfoByState")
    fun getBreedingPigCount(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<BreedingPigCountBean>

    /**
     * 猪只配种信息
     */
    @FormUrlEncoded
    @POST("apBreedInfo/apBreedInfoList")
    fun getBreedingInfoList(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<BreedingInfoBean>

    /**
     * 配种列表信息
     */
    @FormUrlEncoded
    @POST("apPigInfo/breedList")
    fun getBreedingListInfo(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<BreedingListInfoBean>

    /**
     * 耳号模糊查询信息
     */
    @FormUrlEncoded
    @POST("apPigInfo/apLikeEarNum")
    fun getPigInfoLike(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<BreedingPigRecordBean>

    /**
     * 猪批次/胎次模糊查询
     */
    @FormUrlEncoded
    @POST("apBreedInfo/queryBreedNum")
    fun querySowBatch(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<PigBatchBean>

    /**
     * 获取猪栏母猪信息列表
     */
    @FormUrlEncoded
    @POST("apPigInfo/queryPigpenSow")
    fun getPigPenSow(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<PigPenSowBean>

    /**
     * 获取猪只记录信息
     */
    @FormUrlEncoded
    @POST("apPigInfo/queryPiginfoRecord")
    fun getPigInfoRecord2(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<BreedingPigRecordBean>

    /**
     * 获取单个猪只信息
     */
    @FormUrlEncoded
    @POST("apPigInfo/apPiginfoOne")
    fun getPigInfo(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<PigInfoBean>

    /**
     * 获取猪只信息列表
     */
    @FormUrlEncoded
    @POST("apPigInfo/apPiginfoList")
    fun getPigInfoRecord(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<BreedingPigRecordBean2>

    /**
     * 检孕查询检孕记录
     */
    @FormUrlEncoded
    @POST("apPreCheck/queryPreCheck")
    fun getPreCheckList(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<PregnancyCheckRecordBean>

    /**
     * 离舍/死亡查询记录
     */
    @FormUrlEncoded
    @POST("apOutSow/queryApOutSowList")
    fun queryDieOutInfo(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<DieOutRecordBean>

    /**
     * 断奶查询记录
     */
    @FormUrlEncoded
    @POST("apWeanInfo/queryApWeanInfo")
    fun queryWeaningInfo(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<WeaningRecordBean>

    /**
     * 转群查询记录
     */
    @FormUrlEncoded
    @POST("apTurnInfo/queryApTurnInfo")
    fun queryTransferInfo(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<TransferRecordBean>

    /**
     * 哺乳仔猪批次/胎次模糊查询
     */
    @FormUrlEncoded
    @POST("apBirthInfo/queryPigletNum")
    fun getPigletBatch(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<PigBatchBean>

    /**
     * 哺乳仔猪分娩信息查询
     */
    @FormUrlEncoded
    @POST("apBirthInfo/queryApBirthInfo")
    fun getChildBirthInfo(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<ChildBirthRecordBean>

    /**
     * 精液采购查询记录
     */
    @FormUrlEncoded
    @POST("boarSemen/queryApBoarSemenBuy")
    fun querySemenBuy(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<SemenBuyRecordBean>

    /**
     * 公猪精液查询记录
     */
    @FormUrlEncoded
    @POST("boarSemen/queryApBoarSemen")
    fun querySemenBoar(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<SemenBoarRecordBean>

    /**
     * 商品猪批次/胎次模糊查询
     */
    @FormUrlEncoded
    @POST("apStock/queryBatchNum")
    fun getCommodityPigBatch(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<PigBatchBean>

    /**
     * 商品猪数量信息
     */
    @FormUrlEncoded
    @POST("apStock/queryApStockCount")
    fun getCommodityPigInfo(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<CommodityPigBean>

    /**
     * 库存转移列表
     */
    @FormUrlEncoded
    @POST("apStock/queryApStockTurn")
    fun queryStockTurn(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<StockTurnBean>

    /**
     * 获取猪舍信息
     */
    @FormUrlEncoded
    @POST("pigpen/pens")
    fun getPigPen(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<PigHouseListBean>

    /**
     * 新增配种信息
     */
    @FormUrlEncoded
    @POST("apBreedInfo/insertApBreedInfo")
    fun insertBreedInfo(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<UsualDescCodeBean>

    /**
     * 新增猪只信息
     */
    @FormUrlEncoded
    @POST("apPigInfo/insertApPiginfo")
    fun insertPigInfo(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<UsualDescCodeBean>

    /**
     * 新增检孕记录
     */
    @FormUrlEncoded
    @POST("apPreCheck/insertPreCheck")
    fun insertPreCheck(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<UsualDescCodeBean>

    /**
     * 离舍/死亡信息新增
     */
    @FormUrlEncoded
    @POST("apOutSow/insertOutSow")
    fun insertOutSow(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<UsualDescCodeBean>

    /**
     * 断奶信息新增
     */
    @FormUrlEncoded
    @POST("apWeanInfo/insertApWeanInfo")
    fun insertWeaningInfo(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<UsualDescCodeBean>

    /**
     * 转群信息新增
     */
    @FormUrlEncoded
    @POST("apTurnInfo/insertApTurnInfo")
    fun insertTransferInfo(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<UsualDescCodeBean>

    /**
     * 哺乳仔猪分娩信息新增
     */
    @FormUrlEncoded
    @POST("apBirthInfo/insertApBirthInfo")
    fun insertBirthInfo(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<UsualDescCodeBean>

    /**
     * 精液采购信息新增
     */
    @FormUrlEncoded
    @POST("boarSemen/insertApBoarSemenBuy")
    fun insertSemenBuy(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<UsualDescCodeBean>

    /**
     * 公猪精液信息新增
     */
    @FormUrlEncoded
    @POST("boarSemen/insertApBoarSemen")
    fun insertSemenBoar(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<UsualDescCodeBean>

    /**
     * 商品猪库存转移
     */
    @FormUrlEncoded
    @POST("apStock/insertStockTurn")
    fun insertStockTurn(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<UsualDescCodeBean>

    /**
     * 7天发情率
     */
    @FormUrlEncoded
    @POST("apReport/sevenRutRate")
    fun getSevenRutRate(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<AllReportRateBean>

    /**
     * 受胎率
     */
    @FormUrlEncoded
    @POST("apReport/pregnancyRate")
    fun getPregnancyRate(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<AllReportRateBean>

    /**
     * 分娩率
     */
    @FormUrlEncoded
    @POST("apReport/deliveryRate")
    fun getDeliveryRate(
        @Header("loginToken") loginToken: String,
        @FieldMap argMap: Map<String, String>
    ): Observable<AllReportRateBean>
}
