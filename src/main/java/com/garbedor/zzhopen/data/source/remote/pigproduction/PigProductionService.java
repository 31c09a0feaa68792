/*
 * Declares the remote calls the app makes to a pig-farm management server, using Retrofit and
 * RxJava 2. Each method is a form-encoded POST: the `loginToken` header carries the session token,
 * and every `@Field` argument becomes one `name=value` pair in the request body. Retrofit builds
 * the implementation at runtime, so the creating Retrofit instance must have an RxJava 2 call
 * adapter and a converter able to produce the bean types. Each returned Observable is cold:
 * nothing is sent until it is subscribed, and every new subscription sends a new request. Retrofit
 * leaves a `@Field` out of the body when its argument is null, and sends `Integer` or `int` values
 * as their decimal text.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import com.garbedor.zzhopen.data.source.remote.immunity.PigbatchNumBean;
import com.garbedor.zzhopen.data.source.remote.immunity.UseImmunityRecordBean;
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean;
import com.garbedor.zzhopen.data.source.remote.newpigproduction.SemenBuyRecordBean;
import com.garbedor.zzhopen.data.source.remote.record.PigDeathBean;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;
import com.garbedor.zzhopen.data.source.remote.remind.CommercialFeedBean;
import com.garbedor.zzhopen.data.source.remote.remind.ImmunityRemindBean;
import com.garbedor.zzhopen.data.source.remote.remind.SowFeedBean;
import com.garbedor.zzhopen.data.source.remote.remind.WaitSowBean;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PigProductionService {
    //猪场选择
    @FormUrlEncoded
    @POST("company/getpigfarm")
    Observable<PigFarmBean> getPigfarm(@Header("loginToken") String token,
                                       @Field("comId") String comId);


    //猪只档案录入
    @FormUrlEncoded
    @POST("sow/addSowInfo2")
    Observable<UsualDescBean> addSowInfo(@Header("loginToken") String token,
                                         @Field("piginfo") String piginfo,
                                         @Field("piginfoAssist") String piginfoAssist,
                                         @Field("piginfoFamily") String piginfoFamily);

    //猪舍数据拉取
    @FormUrlEncoded
    @POST("pigpen/pens")
    Observable<PigHouseListBean> getAllPigHouse(@Header("loginToken") String token,
                                                @Field("pigfarmId") String pigfarmId,
                                                @Field("pigpenType") String pigpenType);

    //月龄拉取
    @FormUrlEncoded
    @POST("open/getAgeDaysByPigpenId")
    Observable<DaysBean> getDays(@Header("loginToken") String token,
                                 @Field("pigfarmId") String pigfarmId,
                                 @Field("pigpenId") String pigpenId,
                                 @Field("batch") String batch,
                                 @Field("isSow") String isSow);

    //关联父母猪
    @FormUrlEncoded
    @POST("sow/allPig")
    Observable<PigMsgListBean> getAllPigMsg(@Header("loginToken") String token,
                                            @Field("pigfarmId") String pigfarmId,
                                            @Field("pigpenType") String pigpenType,
                                            @Field("pigType") String pigType,
                                            @Field("pigpenId") String pigpenId,
                                            @Field("earNum") String earNum,
                                            @Field("pageNow") String pageNow,
                                            @Field("pageSize") String pageSize,
                                            @Field("breed") String breed,
                                            @Field("state") String state,
                                            @Field("pigSex") String pigSex,
                                            @Field("parity") String parity,
                                            @Field("startTime") String startTime,
                                            @Field("endTime") String endTime);


    /**
     * Posts `pigfarmId`, `boarNum`, `startTime` and `endTime` to `sow/breedSowBreed` and parses
     * the reply as `BreedSowBreedBean`. All four are plain strings, so the date format must be
     * whatever the server expects; no conversion happens here. Passing null for an optional value,
     * such as either end of the time range, drops that field from the body instead of sending an
     * empty value. Callers that want "no filter" should decide between null and an empty string,
     * because the two produce different requests.
     */
    @FormUrlEncoded
    @POST("sow/breedSowBreed")
    Observable<BreedSowBreedBean> getBreedSowBreed(@Header("loginToken") String token,
                                       @Field("pigfarmId") String pigfarmId,
                                       @Field("boarNum") String boarNum,
                                                   @Field("startTime") String startTime,
                                                   @Field("endTime") String endTime);


    //商品猪存栏数
    @FormUrlEncoded
    @POST("total/emptySow")
    Observable<UsualPigQuantityBean> getPigNumber(@Header("loginToken") String token,
                                                  @Field("pigfarmId") String pigfarmId,
                                                  @Field("startTime") String startTime,
                                                  @Field("endTime") String endTime);


    //新配种记录
    @FormUrlEncoded
    @POST("sow/beforeBreed")
    Observable<InputMatingHistoryBean> getInputMatingHistory(@Header("loginToken") String token,
                                                             @Field("pigfarmId") String pigfarmId,
                                                             @Field("earNum") String earNum);

    //空怀
    @FormUrlEncoded
    @POST("sow/emptySow")
    Observable<NotPregnantListBean> getAllNotPregnantMsg(@Header("loginToken") String token,
                                                         @Field("pigfarmId") String pigfarmId,
                                                         @Field("startTime") String startTime,
                                                         @Field("endTime") String endTime,
                                                         @Field("pigpenId") String pigpenId,
                                                         @Field("pigStatus") String pigStatus,
                                                         @Field("earNum") String earNum,
                                                         @Field("pageNow") String pageNow,
                                                         @Field("pageSize") String pageSize);

    //查询妊检
    @FormUrlEncoded
    @POST("sow/cspSow")
    Observable<PregnantListBean> getPregnantList(@Header("loginToken") String token,
                                                 @Field("isBreedRecord") String isBreedRecord,
                                                 @Field("pigfarmId") String pigfarmId,
                                                 @Field("startTime") String startTime,
                                                 @Field("endTime") String endTime,
                                                 @Field("pigpenId") String pigpenId,
                                                 @Field("earNum") String earNum,
                                                 @Field("pageNow") String pageNow,
                                                 @Field("pageSize") String pageSize);

    //待配母猪
    @FormUrlEncoded
    @POST("sow/waitBreed")
    Observable<WaitSowBean> getWaitSowList(@Header("loginToken") String token,
                                           @Field("pigfarmId") String pigfarmId);

    //以JSON字符串提交的配种录入
    @FormUrlEncoded
    @POST("sow/breedByJson")
    Observable<UsualDescBean> inputMatingByStr(@Header("loginToken") String token,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("jsonStr") String jsonStr);

    //配种录入
    @FormUrlEncoded
    @POST("sow/breed")
    Observable<UsualDescBean> inputMating(@Header("loginToken") String token,
                                          @Field("pigfarmId") String pigfarmId,
                                          @Field("pigpenId") String pigpenId,
                                          @Field("pigpenNum") String pigpenNum,
                                          @Field("sowBatch") String sowBatch,
                                          @Field("pigpenName") String pigpenName,
                                          @Field("earNum") String earNum,
                                          @Field("boarNum") String boarNum,
                                          @Field("nowDate") String nowDate);

    //种猪出生日期查询
    @FormUrlEncoded
    @POST("sow/getBoarInfo")
    Observable<MaleBrithDateBean> getBoarInfo(@Header("loginToken") String token,
                                              @Field("pigfarmId") String pigfarmId,
                                              @Field("earNum") String earNum);

    //按猪舍查询批次
    @FormUrlEncoded
    @POST("drug/batchsByPigpen")
    Observable<PigbatchNumBean> batchsByPigpen(@Header("loginToken") String token,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("earNum") String earNum,
                                               @Field("pigpenId") String pigpenId);

    //用药记录
    @FormUrlEncoded
    @POST("drug/drugUseRecordList")
    Observable<UseImmunityRecordBean> getUseImmunityList(@Header("loginToken") String token,
                                                         @Field("pigfarmId") String pigfarmId,
                                                         @Field("drugId") String drugId,
                                                         @Field("pigpenId") String pigpenId,
                                                         @Field("pigNums") String pigNums,
                                                         @Field("batchNum") String batchNum,
                                                         @Field("startTime") String startTime,
                                                         @Field("endTime") String endTime,
                                                         @Field("pageNow") String pageNow,
                                                         @Field("pageSize") String pageSize);

    //预产母猪
    @FormUrlEncoded
    @POST("sow/beforeDeliver")
    Observable<QueryEarNumBean> QueryDeliverSow(@Header("loginToken") String token,
                                                @Field("pigfarmId") String pigfarmId,
                                                @Field("pigpenId") String pigpenId);

    //产期数据
    @FormUrlEncoded
    @POST("sow/queryEarNum")
    Observable<QueryEarNumBean> queryEarNum(@Header("loginToken") String token,
                                            @Field("pigfarmId") String pigfarmId,
                                            @Field("earNum") String earNum,
                                            @Field("pigType") String pigType,
                                            @Field("type") String type);


    //选择猪舍
    @FormUrlEncoded
    @POST("open/queryLdrSowNew")
    Observable<PigletFosterBean> queryLdrSow(@Header("loginToken") String token,
                                             @Field("pigfarmId") String pigfarmId,
                                             @Field("pigpenId") String pigpenId);

    //产房猪只
    @FormUrlEncoded
    @POST("open/queryPigByLdrpen")
    Observable<DeliverSowListBean> queryPigByLdrpen(@Header("loginToken") String token,
                                                    @Field("pigfarmId") String pigfarmId,
                                                    @Field("pageSize") String pageSize,
                                                    @Field("pageNow") String pageNow);

    //仔猪记录
    @FormUrlEncoded
    @POST("open/querypiglet")
    Observable<QueryPigletBean> queryPiglet(@Header("loginToken") String token,
                                            @Field("pigfarmId") String pigfarmId,
                                            @Field("pigpenId") String pigpenId,
                                            @Field("startTime") String startTime,
                                            @Field("endTime") String endTime,
                                            @Field("pageSize") String pageSize,
                                            @Field("pageNow") String pageNow);

    //保育记录
    @FormUrlEncoded
    @POST("open/querycarepen")
    Observable<QueryCareRecordBean> queryCareRecord(@Header("loginToken") String token,
                                                    @Field("pigfarmId") String pigfarmId,
                                                    @Field("pigpenId") String pigpenId,
                                                    @Field("startTime") String startTime,
                                                    @Field("endTime") String endTime,
                                                    @Field("pageSize") String pageSize,
                                                    @Field("pageNow") String pageNow);

    //育肥记录
    @FormUrlEncoded
    @POST("open/queryFatten")
    Observable<QueryFattenBean> queryFatten(@Header("loginToken") String token,
                                            @Field("pigfarmId") String pigfarmId,
                                            @Field("batch") String batch,
                                            @Field("pigpenId") String pigpenId,
                                            @Field("startTime") String startTime,
                                            @Field("endTime") String endTime,
                                            @Field("pageSize") String pageSize,
                                            @Field("pageNow") String pageNow);

    //仔猪批次
    @FormUrlEncoded
    @POST("public/pushBtchByPigType")
    Observable<QueryBatchBean> queryBatch(@Header("loginToken") String token,
                                          @Field("pigfarmId") String pigfarmId,
                                          @Field("pigType") String pigType,
                                          @Field("batch") String batch);

    //录入产中死
    @FormUrlEncoded
    @POST("sow/sowLabor")
    Observable<UsualDescBean> getInputDeadDeliverResult(@Header("loginToken") String token,
                                                        @Field("pigfarmId") String pigfarmId,
                                                        @Field("sowEarNum") String sowEarNum,
                                                        @Field("mummy") Integer mummy,
                                                        @Field("stillbirth") Integer stillbirth,
                                                        @Field("isDeliver") Integer isDeliver,
                                                        @Field("nowDate") String nowDate);

    //录入产仔
    @FormUrlEncoded
    @POST("open/sowLaborPiglet")
    Observable<UsualDescBean> getInputLiveDeliverResult(@Header("loginToken") String token,
                                                        @Field("pigfarmId") String pigfarmId,
                                                        @Field("sowEarNum") String sowEarNum,
                                                        @Field("pigletBatch") String pigletBatch,
                                                        @Field("birthWeight") String birthWeight,
                                                        @Field("mummy") Integer mummy,
                                                        @Field("healthyPiglets") Integer healthyPiglets,
                                                        @Field("stillbirth") Integer stillbirth,
                                                        @Field("malformation") Integer malformation,
                                                        @Field("weakPiglets") Integer weakPiglets,
                                                        @Field("birthTime") String birthTime,
                                                        @Field("isDeliver") Integer isDeliver,
                                                        @Field("comment") String comment,
                                                        @Field("birthProcess") String birthProcess,
                                                        @Field("maleCount") String maleCount,
                                                        @Field("femaleCount") String femaleCount);

    //防疫接口
    //各阶段猪只数量
    @FormUrlEncoded
    @POST("total/cspPig")
    Observable<UsualPigQuantityBean> getQuantityByStage(@Header("loginToken") String token,
                                                        @Field("pigfarmId") String pigfarmId,
                                                        @Field("startTime") String startTime,
                                                        @Field("endTime") String endTime);

    //疫苗列表
    @FormUrlEncoded
    @POST("vero/veroList")
    Observable<VaccineListBean> getVaccineList(@Header("loginToken") String token,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("veroType") String veroType);

    //饲料种类
    @FormUrlEncoded
    @POST("fodder/getFodder")
    Observable<FeedKindBean> getFodder(@Header("loginToken") String token,
                                       @Field("pigfarmId") String pigfarmId);

    //按类型查询饲料
    @FormUrlEncoded
    @POST("fodder/getFodder")
    Observable<FeedKindBean> getReedList(@Header("loginToken") String token,
                                         @Field("pigfarmId") String pigfarmId,
                                         @Field("fodderType") String fodderType);

    //使用疫苗
    @FormUrlEncoded
    @POST("vero/veroRecordAdd")
    Observable<UsualDescBean> getInputVaccineResult(@Header("loginToken") String token,
                                                    @Field("pigfarmId") String pigfarmId,
                                                    @Field("pigpenId") String pigpenId,
                                                    @Field("pigpenName") String pigpenName,
                                                    @Field("earNums") String earNums,
                                                    @Field("veroId") String veroId,
                                                    @Field("veroName") String veroName,
                                                    @Field("spec") String spec,
                                                    @Field("nums") String nums,
                                                    @Field("gross") String gross,
                                                    @Field("useUnit") String useUnit,
                                                    @Field("nowDate") String nowDate);

    //疫苗记录
    @FormUrlEncoded
    @POST("vero/veroRecordList")
    Observable<VaccineRecordBean> getVaccineRecord(@Header("loginToken") String token,
                                                   @Field("pigfarmId") String pigfarmId,
                                                   @Field("pageNow") String pageNow,
                                                   @Field("pageSize") String pageSize,
                                                   @Field("pigpenId") String pigpenId,
                                                   @Field("veroId") String veroId,
                                                   @Field("earNum") String earNum,
                                                   @Field("startDate") String startDate,
                                                   @Field("endDate") String endDate);

    //母猪列表
    @FormUrlEncoded
    @POST("sow/querySow")
    Observable<QuerySowBean> querySow(@Header("loginToken") String token,
                                      @Field("pigfarmId") String pigfarmId,
                                      @Field("destType") String destType);


    //仔猪出生日期查询
    @FormUrlEncoded
    @POST("public/pushEarnNumYield")
    Observable<EarNumYieldBean> getEarNumYield(@Header("loginToken") String token,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("type") String type,
                                               @Field("pigpenId") String pigpenId);

    //产仔记录
    @FormUrlEncoded
    @POST("sow/ldrSow")
    Observable<StatisticsDeliveryRoomListBean> getDeliveryRooomList(@Header("loginToken") String token,
                                                                 @Field("pigfarmId") String pigfarmId,
                                                                 @Field("startTime") String startTime,
                                                                 @Field("endTime") String endTime,
                                                                 @Field("pigpenId") String pigpenId,
                                                                 @Field("earNum") String earNum,
                                                                 @Field("pageNow") String pageNow,
                                                                 @Field("pageSize") String pageSize,
                                                                 @Field("ldrId") String ldrId,
                                                                 @Field("yieldTimeEnd") String yieldTimeEnd,
                                                                 @Field("yieldTimeStart") String yieldTimeStart,
                                                                 @Field("sourcePigpenNum") String sourcePigpenNum);


    //产仔统计
    @FormUrlEncoded
    @POST("sow/ldrTotal")
    Observable<StatisticsDeliveryRoomBean> getDeliveryRooom(@Header("loginToken") String token,
                                                            @Field("pigfarmId") String pigfarmId,
                                                            @Field("startTime") String startTime,
                                                            @Field("endTime") String endTime,
                                                            @Field("pigpenId") String pigpenId,
                                                            @Field("pageNow") String pageNow,
                                                            @Field("pageSize") String pageSize);

    //仔猪按猪舍统计
    @FormUrlEncoded
    @POST("sow/ldrTotal")
    Observable<CommercialPigListBean> getChildPigList(@Header("loginToken") String token,
                                                      @Field("pigfarmId") String pigfarmId,
                                                      @Field("pigpenId") String pigpenId,
                                                      @Field("startTime") String startTime,
                                                      @Field("endTime") String endTime,
                                                      @Field("pageNow") String pageNow,
                                                      @Field("pageSize") String pageSize);

    //转舍耳号查询
    @FormUrlEncoded
    @POST("public/queryTransferEar")
    Observable<QueryTransferEarBean> queryTransferEar(@Header("loginToken") String token,
                                                      @Field("pigfarmId") String pigfarmId,
                                                      @Field("pigpenId") String pigpenId,
                                                      @Field("earNum") String earNum);
    //修改妊检结果
    @FormUrlEncoded
    @POST("sow/modifyCspResult")
    Observable<UsualDescBean> getModifyPregnant(@Header("loginToken") String token,
                                                @Field("cspResultTime") String cspResultTime,
                                                @Field("cspId") String cspId,
                                                @Field("cspResult") int cspResult);

    //分猪台账
    @FormUrlEncoded
    @POST(" report/pigPgwiInfo")
    Observable<PigPgwiInfoBean> getPigPgwiInfo(@Header("loginToken") String token,
                                         @Field("pigfarmId") String pigfarmId,
                                         @Field("pgwiDate") String pgwiDate);

    //代养猪只录入
    @FormUrlEncoded
    @POST("open/foster")
    Observable<UsualDescBean> inputFoster(@Header("loginToken") String token,
                                          @Field("pigfarmId") String pigfarmId,
                                          @Field("time") String time,
                                          @Field("earNumIn") String earNumIn,
                                          @Field("earNumOut") String earNumOut,
                                          @Field("cause") String cause,
                                          @Field("countNum") String countNum,
                                          @Field("outPigpenId") String outPigpenId,
                                          @Field("inBatch") String inBatch);

    //代养记录
    @FormUrlEncoded
    @POST("open/entrustTotal")
    Observable<FosterRecordBean> getFosterRecord(@Header("loginToken") String token,
                                             @Field("pigfarmId") String pigfarmId,
                                             @Field("startTime") String startTime,
                                             @Field("endTime") String endTime,
                                             @Field("inPigpenId") String inPigpenId,
                                             @Field("inSow") String inSow,
                                             @Field("outPigpenId") String outPigpenId,
                                             @Field("outSow") String outSow,
                                             @Field("pageNow") String pageNow,
                                             @Field("pageSize") String pageSize);
    //购买猪只
    @FormUrlEncoded
    @POST("open/prurchase")
    Observable<UsualDescBean> prurChase(@Header("loginToken") String token,
                                        @Field("pigfarmId") String pigfarmId,
                                        @Field("purchaseType") String purchaseType,
                                        @Field("pigType") String pigType,
                                        @Field("pigpenId") String pigpenId,
                                        @Field("batch") String batch,
                                        @Field("weight") String weight,
                                        @Field("dayAges") String dayAges,
                                        @Field("price") String price,
                                        @Field("pDate") String pDate,
                                        @Field("total") String total);
    //购买记录
    @FormUrlEncoded
    @POST("open/queryPrurchase2")
    Observable<PorkerInRecordBean> getPorkerInRecord(@Header("loginToken") String token,
                                                     @Field("pigfarmId") String pigfarmId,
                                                     @Field("pigType") String pigType,
                                                     @Field("startTime") String startTime,
                                                     @Field("endTime") String endTime,
                                                     @Field("pageNow") String pageNow,
                                                     @Field("pageSize") String pageSize);
    //调群
    @FormUrlEncoded
    @POST("open/turnGroup")
    Observable<UsualDescBean> transferCommercial(@Header("loginToken") String token,
                                                 @Field("pigfarmId") String pigfarmId,
                                                 @Field("turnType") String turnType,
                                                 @Field("outPigpenId") String outPigpenId,
                                                 @Field("inPigpenId") String inPigpenId,
                                                 @Field("countNum") String countNum,
                                                 @Field("turnTime") String turnTime,
                                                 @Field("batchNum") String batchNum,
                                                 @Field("outBatchNum") String outBatchNum,
                                                 @Field("avgWeight") String avgWeight,
                                                 @Field("outPigAge") String outPigAge);
    //销售
    @FormUrlEncoded
    @POST("open/saleRecord")
    Observable<UsualDescBean> salePig(@Header("loginToken") String token,
                                      @Field("pigfarmId") String pigfarmId,
                                      @Field("pigSex") String pigSex,
                                      @Field("breed") String breed,
                                      @Field("pigpenId") String pigpenId,
                                      @Field("salePrice") String salePrice,
                                      @Field("countNum") String countNum,
                                      @Field("handleTime") String handleTime,
                                      @Field("avgWeight") String avgWeight,
                                      @Field("saleAmount") String saleAmount,
                                      @Field("saleType") String saleType,
                                      @Field("pigType") String pigType,
                                      @Field("allWeight") String allWeight,
                                      @Field("outPigAge") String outPigAge,
                                      @Field("batch") String batch);
    //饲喂记录
    @FormUrlEncoded
    @POST("fodder/fodderRecordList")
    Observable<AllFeedListBean> getFeedList(@Header("loginToken") String token,
                                            @Field("pigfarmId") String pigfarmId,
                                            @Field("fodderPenId") String fodderPenId,
                                            @Field("fodderPenType") String fodderPenType,
                                            @Field("fodderId") String fodderId,
                                            @Field("startDate") String startDate,
                                            @Field("endDate") String endDate,
                                            @Field("pageNow") String pageNow,
                                            @Field("pageSize") String pageSize);
    //饲喂录入
    @FormUrlEncoded
    @POST("fodder/fodderAdd")
    Observable<UsualDescBean> getInputFeed(@Header("loginToken") String token,
                                           @Field("pigfarmId") String pigfarmId,
                                           @Field("isPen") String isPen,
                                           @Field("pigpenId") String pigpenId,
                                           @Field("pigpenName") String pigpenName,
                                           @Field("fodderId") String fodderId,
                                           @Field("fodderName") String fodderName,
                                           @Field("nums") String nums,
                                           @Field("nowDate") String nowDate,
                                           @Field("batchNum") String batchNum);
    //添加料
    @FormUrlEncoded
    @POST("fodder/addFodder")
    Observable<UsualDescBean> addFodder(@Header("loginToken") String token,
                                        @Field("pigfarmId") String pigfarmId,
                                        @Field("fodderName") String fodderName,
                                        @Field("price") String price,
                                        @Field("time") String time,
                                        @Field("fodderId") String fodderId,
                                        @Field("isDel") String isDel,
                                        @Field("fooderType") String fooderType,
                                        @Field("userDay") String userDay,
                                        @Field("pigType") String pigType);
    //猪转移
    @FormUrlEncoded
    @POST("transfer/transferPig")
    Observable<UsualDescBean> transferPig(@Header("loginToken") String token,
                                          @Field("transferType") String transferType,
                                          @Field("inPigfarmId") String inPigfarmId,
                                          @Field("outPigfarmId") String outPigfarmId,
                                          @Field("inPigpenId") String inPigpenId,
                                          @Field("outPigpenId") String outPigpenId,
                                          @Field("earNum") String earNum,
                                          @Field("total") String total,
                                          @Field("weight") String weight,
                                          @Field("time") String time,
                                          @Field("inBatch") String inBatch,
                                          @Field("outBatch") String outBatch,
                                          @Field("newEarNum") String newEarNum);

    //养殖数据
    //饲喂统计
    @FormUrlEncoded
    @POST("fatten/careTotal")
    Observable<StatisticsProtectGrowBean> getProtectGrow(@Header("loginToken") String token,
                                                         @Field("pigfarmId") String pigfarmId,
                                                         @Field("startTime") String startTime,
                                                         @Field("endTime") String endTime,
                                                         @Field("pigpenId") String pigpenId,
                                                         @Field("pageNow") String pageNow,
                                                         @Field("pageSize") String pageSize);
    //饲喂统计下所有猪
    @FormUrlEncoded
    @POST("fatten/carePig")
    Observable<StatisticsProtectGrowListBean> getProtectGrowList(@Header("loginToken") String token,
                                                                 @Field("pigfarmId") String pigfarmId,
                                                                 @Field("startTime") String startTime,
                                                                 @Field("endTime") String endTime,
                                                                 @Field("pigpenId") String pigpenId,
                                                                 @Field("noEarNum") String noEarNum,
                                                                 @Field("pageNow") String pageNow,
                                                                 @Field("pageSize") String pageSize);


    //饲喂保育按猪舍统计
    @FormUrlEncoded
    @POST("fatten/careTotalByPen")
    Observable<CommercialPigListBean> getProtectGrowListByPigpen(@Header("loginToken") String token,
                                                                 @Field("pigfarmId") String pigfarmId,
                                                                 @Field("pigpenType") String pigpenType,
                                                                 @Field("pigpenId") String pigpenId,
                                                                 @Field("startTime") String startTime,
                                                                 @Field("endTime") String endTime,
                                                                 @Field("pageNow") String pageNow,
                                                                 @Field("pageSize") String pageSize);
    //饲喂生长按猪舍统计
    @FormUrlEncoded
    @POST("fatten/fattenTotalByPen")
    Observable<CommercialPigListBean> getGrowFatListByPigpen(@Header("loginToken") String token,
                                                             @Field("pigfarmId") String pigfarmId,
                                                             @Field("pigpenType") String pigpenType,
                                                             @Field("pigpenId") String pigpenId,
                                                             @Field("startTime") String startTime,
                                                             @Field("endTime") String endTime,
                                                             @Field("pageNow") String pageNow,
                                                             @Field("pageSize") String pageSize);
    //生长统计
    @FormUrlEncoded
    @POST("fatten/fattenPen")
    Observable<GrowFatBean> getGrowFat(@Header("loginToken") String token,
                                       @Field("pigfarmId") String pigfarmId,
                                       @Field("startTime") String startTime,
                                       @Field("endTime") String endTime,
                                       @Field("pigpenId") String pigpenId,
                                       @Field("pageNow") String pageNow,
                                       @Field("pageSize") String pageSize);
    //生长统计下所有猪
    @FormUrlEncoded
    @POST("fatten/fattenPig")
    Observable<StatisticsGrowFatBean> getGrowFatList(@Header("loginToken") String token,
                                                     @Field("pigfarmId") String pigfarmId,
                                                     @Field("startTime") String startTime,
                                                     @Field("endTime") String endTime,
                                                     @Field("pigpenId") String pigpenId,
                                                     @Field("noEarNum") String noEarNum,
                                                     @Field("pageNow") String pageNow,
                                                     @Field("pageSize") String pageSize);

    //生长统计下按猪舍统计
    @FormUrlEncoded
    @POST("fatten/fattenTotalByPen")
    Observable<CommercialPigListBean> getGrowFatPigpen(@Header("loginToken") String token,
                                                       @Field("pigfarmId") String pigfarmId,
                                                       @Field("pigpenId") String pigpenId);

    //统计生长数据
    @FormUrlEncoded
    @POST("fatten/fattenGrowInfo")
    Observable<PigGrowMessageBean> getGrowMessage(@Header("loginToken") String token,
                                                  @Field("pigfarmId") String pigfarmId,
                                                  @Field("earNum") String earNum,
                                                  @Field("growDate") String growDate);


    //体尺录入
    @FormUrlEncoded
    @POST("backfat/backfatRecordByJson")
    Observable<BackFatRecordByJsonBean> setBackFatRecord(@Header("loginToken") String token,
                                                         @Field("pigfarmId") String pigfarmId,
                                                         @Field("jsonStr") String jsonStr);

    //体尺记录
    @FormUrlEncoded
    @POST("backfat/backfatRecord")
    Observable<BackfatListBean> getBackfatList(@Header("loginToken") String token,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("pigpenId") String pigpenId,
                                               @Field("startTime") String startTime,
                                               @Field("endTime") String endTime,
                                               @Field("pageNow") String pageNow,
                                               @Field("pageSize") String pageSize,
                                               @Field("earNum") String earNum);

    //体尺记录下所有
    @FormUrlEncoded
    @POST("backfat/detailBackfatRecord")
    Observable<BackfatDetailsListBean> getBackfatDetailsList(@Header("loginToken") String token,
                                                             @Field("pigfarmId") String pigfarmId,
                                                             @Field("earNum") String earNum);



    //体尺统计
    @FormUrlEncoded
    @POST("backfat/breedRecord")
    Observable<BreedRecordBean> getBreedRecord(@Header("loginToken") String token,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("pigpenType") String pigpenType,
                                               @Field("startTime") String startTime,
                                               @Field("endTime") String endTime);


    //死淘猪只录入
    @FormUrlEncoded
    @POST("open/weedRecordForBatch")
    Observable<UsualDescBean> inputCommercialDeathRecord(@Header("loginToken") String token,
                                                         @Field("pigfarmId") String pigfarmId,
                                                         @Field("weedType") String weedType,
                                                         @Field("dayOld") String dayOld,
                                                         @Field("pigpenId") String pigpenId,
                                                         @Field("countNum") String countNum,
                                                         @Field("outTime") String outTime,
                                                         @Field("weedWeight") String weedWeight,
                                                         @Field("income") String income,
                                                         @Field("cause") String cause,
                                                         @Field("state") String state,
                                                         @Field("batch") String batch);
    //死淘记录
    @FormUrlEncoded
    @POST("open/weedOutRecord")
    Observable<PigDeathBean> getCommercialDeathRecordList(@Header("loginToken") String token,
                                                          @Field("pigfarmId") String pigfarmId,
                                                          @Field("pigType") String pigType,
                                                          @Field("state") Integer state,
                                                          @Field("startTime") String startTime,
                                                          @Field("endTime") String endTime,
                                                          @Field("pigpenName") String pigpenName,
                                                          @Field("pigpenId") String pigpenId,
                                                          @Field("pageNow") String pageNow,
                                                          @Field("pageSize") String pageSize);

    //育肥数据
    //转入育肥
    @FormUrlEncoded
    @POST("fatten/turnPig")
    Observable<UsualDescBean> transferInFat(@Header("loginToken") String token,
                                            @Field("pigfarmId") String pigfarmId,
                                            @Field("type") String type,
                                            @Field("pigpenId") String pigpenId,
                                            @Field("earNums") String earNums,
                                            @Field("weightAvg") String weightAvg,
                                            @Field("batch") String batch,
                                            @Field("nowDate") String nowDate,
                                            @Field("fieldId") String fieldId);
    //群转育肥
    @FormUrlEncoded
    @POST("fatten/turnFattenPig")
    Observable<UsualDescBean> transferInGroupFat(@Header("loginToken") String token,
                                                 @Field("pigfarmId") String pigfarmId,
                                                 @Field("earNums") String earNums,
                                                 @Field("pigpenId") String pigpenId,
                                                 @Field("nowDate") String nowDate,
                                                 @Field("fieldId") String fieldId);

    //育肥猪销售
    @FormUrlEncoded
    @POST("fatten/salePig")
    Observable<UsualDescBean> saleMatingPig(@Header("loginToken") String token,
                                            @Field("pigfarmId") String pigfarmId,
                                            @Field("earNums") String earNums,
                                            @Field("outWeight") String outWeight,
                                            @Field("price") String price,
                                            @Field("earn") String earn,
                                            @Field("nowDate") String nowDate);


    //录入育肥死
    @FormUrlEncoded
    @POST("fatten/weedOut")
    Observable<UsualDescBean> getInputDeath(@Header("loginToken") String token,
                                            @Field("pigfarmId") String pigfarmId,
                                            @Field("earNum") String earNum,
                                            @Field("state") String state,
                                            @Field("weedWeight") String weedWeight,
                                            @Field("income") String income,
                                            @Field("comment") String comment,
                                            @Field("nowDate") String nowDate);

    //育肥死淘猪只记录
    @FormUrlEncoded
    @POST("fatten/weedOutRecord")
    Observable<DeathRecordListBean> getDeathRecordList(@Header("loginToken") String token,
                                                       @Field("pigfarmId") String pigfarmId,
                                                       @Field("startTime") String startTime,
                                                       @Field("endTime") String endTime,
                                                       @Field("pigpenId") String pigpenId,
                                                       @Field("noEarNum") String noEarNum,
                                                       @Field("pageNow") String pageNow,
                                                       @Field("pageSize") String pageSize);

    //供猪批次
    @FormUrlEncoded
    @POST("public/querySowBatch")
    Observable<SowPigBatchBean> querySowBatch(@Header("loginToken") String token,
                                              @Field("pigfarmId") String pigfarmId);

    //转舍录入
    @FormUrlEncoded
    @POST("sow/turn")
    Observable<UsualDescBean> transferOperation(@Header("loginToken") String token,
                                                @Field("pigfarmId") String pigfarmId,
                                                @Field("earNums") String earNums,
                                                @Field("type") String type,
                                                @Field("pigStatus") String pigStatus,
                                                @Field("pigpenId") String pigpenId,
                                                @Field("nowDate") String nowDate,
                                                @Field("blood") String blood);


    //育肥删除
    @FormUrlEncoded
    @POST("fatten/delPig")
    Observable<UsualDescBean> getDeleteResult(@Header("loginToken") String token,
                                              @Field("pigfarmId") String pigfarmId,
                                              @Field("earNum") String earNum,
                                              @Field("nowDate") String nowDate);


    //母猪配种历史及配种个数
    @FormUrlEncoded
    @POST("sow/pigBreedRecord")
    Observable<FemaleDeliverHistoryBean> getDeliverHistory(@Header("loginToken") String token,
                                                           @Field("pigfarmId") String pigfarmId,
                                                           @Field("pigId") String pigId);



    //记录统计
    //猪档案
    @FormUrlEncoded
    @POST("sow/pigRecord")
    Observable<PigArchivesBean> getPigArchives(@Header("loginToken") String token,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("earNum") String earNum);

    //种猪档案记录
    @FormUrlEncoded
    @POST("apPigInfo/queryPiginfoRecord")
    Observable<BreedingPigRecordBean> getPigInfoRecord2(@Header("loginToken") String token,
                                                        @FieldMap Map<String, String> params);

    //按猪舍查询种猪
    @FormUrlEncoded
    @POST("open/queryBoarSowPigByPenId")
    Observable<PigByPigpenIdBean> getPigByPigpenId(@Header("loginToken") String token,
                                                   @Field("pigfarmId") String pigfarmId,
                                                   @Field("pigpenId") String pigpenId);


    //后备公猪相关
    //后备录入
    @FormUrlEncoded
    @POST("recordHoubei/setupAdd")
    Observable<UsualDescBean> commitReserveToBoarAdd(@Header("loginToken") String token,
                                                     @Field("pigfarmId") String pigfarmId,
                                                     @Field("earNums") String earNums,
                                                     @Field("sex") String sex,
                                                     @Field("outPatchNum") String outPatchNum,
                                                     @Field("outPigpenId") String outPigpenId,
                                                     @Field("outPigpenName") String outPigpenName,
                                                     @Field("inPigpenId") String inPigpenId,
                                                     @Field("inPigpenName") String inPigpenName,
                                                     @Field("opTime") String opTime);


    //后备公猪记录
    @FormUrlEncoded
    @POST("recordHoubei/queryList")
    Observable<ReserveToBoarRecordBean> getReserveToBoarRecord(@Header("loginToken") String token,
                                                               @Field("pigfarmId") String pigfarmId,
                                                               @Field("earNum") String earNum,
                                                               @Field("startTime") String startTime,
                                                               @Field("endTime") String endTime,
                                                               @Field("pageNow") String pageNow,
                                                               @Field("pageSize") String pageSize);


    //发情

    //繁育录入发情鉴定
    @FormUrlEncoded
    @POST("recordRut/recordRutIn")
    Observable<UsualDescCodeBean> submitEstrus(@Header("loginToken") String token,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("pigpenId") String pigpenId,
                                               @Field("pigpenName") String pigpenName,
                                               @Field("earNum") String earNum,
                                               @Field("rutType") String rutType,
                                               @Field("rutNum") String rutNum,
                                               @Field("rutNote") String rutNote,
                                               @Field("rutTime") String rutTime);
    //发情历史接口
    @FormUrlEncoded
    @POST("recordRut/recordRutQuery")
    Observable<ReserveEstrusBean> getEstrusList(@Header("loginToken") String token,
                                                @Field("pigfarmId") String pigfarmId,
                                                @Field("pigpenId") String pigpenId,
                                                @Field("rutType") String rutType,
                                                @Field("rutNum") String rutNum,
                                                @Field("rutNote") String rutNote,
                                                @Field("startTime") String startTime,
                                                @Field("endTime") String endTime,
                                                @Field("pageNow") String pageNow,
                                                @Field("pageSize") String pageSize);



    //采精相关
//查询购买精液耳号
    @FormUrlEncoded
    @POST("semenOut/querySemenEarnum")
    Observable<BuySemenEarIdBean> getBuySemenEarId(@Header("loginToken") String token,
                                                   @Field("pigfarmId") String pigfarmId);



    //采精查询
    @FormUrlEncoded
    @POST("sow/semenRecord")
    Observable<SemenListBean> getSemenRecord(@Header("loginToken") String token,
                                             @Field("pigfarmId") String pigfarmId,
                                             @Field("earNum") String earNum,
                                             @Field("pigpenId") String pigpenId,
                                             @Field("pageNow") String pageNow,
                                             @Field("pageSize") String pageSize,
                                             @Field("startTime") String startTime,
                                             @Field("endTime") String endTime);


    //每日采精
    @FormUrlEncoded
    @POST("sow/semenRecordByDay")
    Observable<SemenRecordDayBean> getSemenRecordByDay(@Header("loginToken") String token,
                                                       @Field("pigfarmId") String pigfarmId,
                                                       @Field("earNum") String earNum,
                                                       @Field("startTime") String startTime,
                                                       @Field("endTime") String endTime);

    //采精录入
    @FormUrlEncoded
    @POST("sow/semen")
    Observable<UsualDescBean> getInputSemenResult(@Header("loginToken") String token,
                                                  @Field("pigfarmId") String pigfarmId,
                                                  @Field("earNum") String earNum,
                                                  @Field("quantity") String quantity,
                                                  @Field("vitality") String vitality,
                                                  @Field("copies") String copies,
                                                  @Field("comment") String comment,
                                                  @Field("nowDate") String nowDate,
                                                  @Field("semenColor") String semenColor,
                                                  @Field("semenOdour") String semenOdour,
                                                  @Field("semenMalformation") String semenMalformation,
                                                  @Field("semenDensity") String semenDensity,
                                                  @Field("semenGrade") String semenGrade,
                                                  @Field("semenStandard") String semenStandard);


    //购买精液
    @FormUrlEncoded
    @POST("semenOut/setupSemenOut")
    Observable<UsualDescCodeBean> getBuySemen(@Header("loginToken") String token,
                                              @Field("pigfarmId") String pigfarmId,
                                              @Field("earNum") String earNum,
                                              @Field("breed") String breed,
                                              @Field("dosage") String dosage,
                                              @Field("nums") String nums,
                                              @Field("supplier") String supplier,
                                              @Field("proDate") String proDate,
                                              @Field("saleDate") String saleDate);


    //库存盘点
    @FormUrlEncoded
    @POST("device/takeStock")
    Observable<UsualDescBean> takeStock(@Header("loginToken") String token,
                                        @Field("pigfarmId") String pigfarmId,
                                        @Field("pigType") String pigType,
                                        @Field("pigpenId") String pigpenId,
                                        @Field("time") String time,
                                        @Field("takeCount") String takeCount,
                                        @Field("traceCount") String traceCount,
                                        @Field("comment") String comment);
    //查询记录
    @FormUrlEncoded
    @POST("boarSemen/queryApBoarSemenBuy")
    Observable<SemenBuyRecordBean> querySemenBuy(@Header("loginToken") String token,
                                                 @FieldMap Map<String, String> params);

    //库存查询
    @FormUrlEncoded
    @POST("device/queryStock")
    Observable<StockNumBean> queryStock(@Header("loginToken") String token,
                                        @Field("pigfarmId") String pigfarmId,
                                        @Field("pigType") String pigType,
                                        @Field("pigpenId") String pigpenId,
                                        @Field("start") String start,
                                        @Field("end") String end,
                                        @Field("pageSize") String pageSize,
                                        @Field("pageNow") String pageNow);


    //猪喂水记录
    @FormUrlEncoded
    @POST("fatten/pigWaterNum")
    Observable<PigWaterNumBean> getPigWaterNum(@Header("loginToken") String token,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("earNum") String earNum,
                                               @Field("startTime") String startTime,
                                               @Field("endTime") String endTime);


    //母猪胎次统计
    @FormUrlEncoded
    @POST("sow/groupParityAll")
    Observable<FemaleParityBean> getFemaleParity(@Header("loginToken") String token,
                                                 @Field("pigfarmId") String pigfarmId);

    //母猪品种下拉列表
    @FormUrlEncoded
    @POST("sow/queryBreed")
    Observable<PigVarietyBean> getVariety(@Header("loginToken") String token,
                                          @Field("pigfarmId") String pigfarmId,
                                          @Field("pigType") String pigType);


    //提醒 预警以及仔猪提醒
//配种

    @FormUrlEncoded
    @POST("productRemind/breedR")
    Observable<BrithBean> getRemindWaitBreed(@Header("loginToken") String token,
                                         @Field("pigfarmId") String pigfarmId,
                                         @Field("pageNow") String pageNow,
                                         @Field("pageSize") String pageSize);

    /**
     * Has the same parameters and `BrithBean` result as `getRemindWaitBreed` above, and differs
     * only in posting to `productRemind/breedW` instead of `productRemind/breedR`. The same R/W
     * pairing repeats for the deliver and care endpoints below, so one list screen can switch
     * between the two calls without changing its parsing. Here `pageNow` comes before `pageSize`.
     * The feed-change and setting-feed calls further down take them the other way round, so paging
     * code shared across these methods must match each signature.
     */
    @FormUrlEncoded
    @POST("productRemind/breedW")
    Observable<BrithBean> getWarnWaitBreed(@Header("loginToken") String token,
                                         @Field("pigfarmId") String pigfarmId,
                                         @Field("pageNow") String pageNow,
                                         @Field("pageSize") String pageSize);

//妊检
    @FormUrlEncoded
    @POST("productRemind/checkR")
    Observable<BrithBean> getCheckRemind(@Header("loginToken") String token,
                                 @Field("pigfarmId") String pigfarmId,
                                 @Field("pageNow") String pageNow,
                                 @Field("pageSize") String pageSize);




    //怀孕
    @FormUrlEncoded
    @POST("productRemind/pregnancy")
    Observable<BrithBean> getPregnancyRemind(@Header("loginToken") String token,
                                             @Field("pigfarmId") String pigfarmId,
                                             @Field("pageNow") String pageNow,
                                             @Field("pageSize") String pageSize);
//产仔
    @FormUrlEncoded
    @POST("productRemind/deliverR")
    Observable<BrithBean> getRemindDeliver(@Header("loginToken") String token,
                                     @Field("pigfarmId") String pigfarmId,
                                     @Field("pageNow") String pageNow,
                                     @Field("pageSize") String pageSize);

//产仔预警
    @FormUrlEncoded
    @POST("productRemind/deliverW")
    Observable<BrithBean> getWarnDeliver(@Header("loginToken") String token,
                                           @Field("pigfarmId") String pigfarmId,
                                           @Field("pageNow") String pageNow,
                                           @Field("pageSize") String pageSize);

//饲喂提醒
    @FormUrlEncoded
    @POST("productRemind/careR")
    Observable<BrithBean> getRemindFeed(@Header("loginToken") String token,
                                         @Field("pigfarmId") String pigfarmId,
                                         @Field("pageNow") String pageNow,
                                         @Field("pageSize") String pageSize);
//饲喂预警
    @FormUrlEncoded
    @POST("productRemind/careW")
    Observable<BrithBean> getWarnFeed(@Header("loginToken") String token,
                                       @Field("pigfarmId") String pigfarmId,
                                       @Field("pageNow") String pageNow,
                                       @Field("pageSize") String pageSize);

//换料
    @FormUrlEncoded
    @POST("productRemind/fooderChangeRemind")
    Observable<SowFeedBean> getSowFeed(@Header("loginToken") String token,
                                        @Field("pigfarmId") String pigfarmId,
                                        @Field("pageSize") String pageSize,
                                        @Field("pageNow") String pageNow);
//保育猪换料
    @FormUrlEncoded
    @POST("productRemind/fooderChangePig")
    Observable<CommercialFeedBean> getCommercialFeed(@Header("loginToken") String token,
                                       @Field("pigfarmId") String pigfarmId,
                                       @Field("pageSize") String pageSize,
                                       @Field("pageNow") String pageNow);

//设定料
    @FormUrlEncoded
    @POST("fodder/queryChageFodderPar")
    Observable<SettingFeedBean> getSettingFeed(@Header("loginToken") String token,
                                        @Field("pigfarmId") String pigfarmId,
                                        @Field("pageSize") String pageSize,
                                        @Field("pageNow") String pageNow);
//添加设定料
    @FormUrlEncoded
    @POST("fodder/setChageFodderPar")
    Observable<UsualDescBean> settingFeedAdd(@Header("loginToken") String token,
                                             @Field("pigfarmId") String pigfarmId,
                                             @Field("fodderId") String fodderId,
                                             @Field("useDays") String useDays,
                                             @Field("pigType") String pigType);
//修改或删除设定料
    @FormUrlEncoded
    @POST("fodder/editOrDeleteFodderWarm")
    Observable<UsualDescBean> modifySettingFeed(@Header("loginToken") String token,
                                                @Field("pigfarmId") String pigfarmId,
                                                @Field("fodderWarmId") String fodderWarmId,
                                                @Field("fodderId") String fodderId,
                                                @Field("useDays") String useDays,
                                                @Field("pigType") String pigType,
                                                @Field("isDel") String isDel);

//转舍
    @FormUrlEncoded
    @POST("productRemind/outR")
    Observable<BrithBean> getSowOutRemind(@Header("loginToken") String token,
                                          @Field("pigfarmId") String pigfarmId,
                                          @Field("pageNow") String pageNow,
                                          @Field("pageSize") String pageSize);

//防疫
    @FormUrlEncoded
    @POST("productRemind/drugRemind")
    Observable<ImmunityRemindBean> getImmunityRemind(@Header("loginToken") String token,
                                       @Field("pigfarmId") String pigfarmId);



}
