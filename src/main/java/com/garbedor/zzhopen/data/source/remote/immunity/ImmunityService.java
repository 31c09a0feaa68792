/*
 * Declares, as a Retrofit interface, the app's remote calls for drugs and drug stock, vaccine and
 * disinfection programmes, disinfection areas and units, usage records and sampling records. Every
 * method is a form-encoded POST. Its path is resolved against the Retrofit instance's base URL. It
 * sends the login token in the loginToken header and the farm id as the pigfarmId field. It
 * returns an RxJava Observable that emits the reply converted into the declared bean. Retrofit
 * generates the implementation. Calling a method only builds the request, which is sent when the
 * Observable is subscribed.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import com.garbedor.zzhopen.data.source.remote.pigproduction.DaysBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ImmunityService {

    /**
     * Posts one drug's pigfarmId and drugId to drug/drugInventory and reads the reply as
     * DrugBatchBean. getDrugBatch sends the same two keys to drugRespertory/queryRepertory and
     * reads a BatchBean instead. A caller that switches between the two must also switch the bean
     * it handles.
     */
    @FormUrlEncoded
    @POST("drug/drugInventory")
    Observable<DrugBatchBean> drugInventory(@Header("loginToken") String token,
                                            @Field("pigfarmId") String pigfarmId,
                                            @Field("drugId") String drugId);

    /**
     * Posts one stock movement to drugRespertory/addDrugRespertory. Movements in either direction
     * use this same call and are told apart only by the ioType string the caller passes;
     * getDrugOutRecordData filters on the same ioType key. Every value, quantity and operTime
     * included, is a String, so the caller formats them before the call. The expiry key sent here
     * is literally "vlidity", while addVaccineStorage sends "validity"; each method sends its own
     * annotation string unchanged.
     */
    @FormUrlEncoded
    @POST("drugRespertory/addDrugRespertory")
    Observable<UsualDescBean> drugOutAndIn(@Header("loginToken") String token,
                                           @Field("pigfarmId") String pigfarmId,
                                           @Field("batchNum") String batchNum,
                                           @Field("num") String num,
                                           @Field("drugId") String drugId,
                                           @Field("ioType") String ioType,
                                           @Field("vlidity") String vlidity,
                                           @Field("uId") String uId,
                                           @Field("pigpenId") String pigpenId,
                                           @Field("operTime") String operTime);


    /**
     * Reads stock alarms from drugRespertory/respAlarm into DrugAlarmBean, the same result type as
     * queryRespertory. queryRespertory takes the same drugType and drugName keys but has no
     * alarmType. If any of the three filters is null, Retrofit leaves that key out of the form
     * body.
     */
    @FormUrlEncoded
    @POST("drugRespertory/respAlarm")
    Observable<DrugAlarmBean> getDrugAlarm(@Header("loginToken") String token,
                                           @Field("pigfarmId") String pigfarmId,
                                           @Field("drugType") String drugType,
                                           @Field("drugName") String drugName,
                                           @Field("alarmType") String alarmType);


    //新建药品
    @FormUrlEncoded
    @POST("drug/addDrug")
    Observable<UsualDescBean> addVaccine(@Header("loginToken") String token,
                                         @Field("pigfarmId") String pigfarmId,
                                         @Field("drugBizName") String drugBizName,
                                         @Field("drugName") String drugName,
                                         @Field("drugType") String drugType,
                                         @Field("price") String price,
                                         @Field("firm") String firm,
                                         @Field("specs") String specs,
                                         @Field("drugUnitId") String drugUnitId,
                                         @Field("warning") String warning,
                                         @Field("heightWarning") String heightWarning);


    //领用入账
    @FormUrlEncoded
    @POST("drug/drugIn")
    Observable<UsualDescBean> addVaccineStorage(@Header("loginToken") String token,
                                                @Field("pigfarmId") String pigfarmId,
                                                @Field("drugId") String drugId,
                                                @Field("amount") String amount,
                                                @Field("batchNum") String batchNum,
                                                @Field("nums") String nums,
                                                @Field("price") String price,
                                                @Field("validity") String validity,
                                                @Field("inTime") String inTime,
                                                @Field("source") String source,
                                                @Field("notes") String notes);


    //查询所有用户
    @FormUrlEncoded
    @POST("appown/allusercom")
    Observable<AllUserBean> getAllUser(@Header("loginToken") String token,
                                       @Field("pigfarmId") String pigfarmId,
                                       @Field("isComRole") String isComRole);

    //查询圈舍
    @FormUrlEncoded
    @POST("pigpen/pens")
    Observable<PigHouseListBean> getAllPigHouse(@Header("loginToken") String token,
                                                @Field("pigfarmId") String pigfarmId,
                                                @Field("pigpenType") String pigpenType);


    //获取所有入库记录
    @FormUrlEncoded
    @POST("drug/drugInRecordList")
    Observable<StorageRecordBean> getAllStorageRecord(@Header("loginToken") String token,
                                                      @Field("pigfarmId") String pigfarmId,
                                                      @Field("drugId") String drugId,
                                                      @Field("drugName") String drugName,
                                                      @Field("startTime") String startTime,
                                                      @Field("endTime") String endTime,
                                                      @Field("pageNow") String pageNow,
                                                      @Field("pageSize") String pageSize);

    //根据圈舍查询对应批次号
    @FormUrlEncoded
    @POST("drug/batchsByPigpen")
    Observable<PigbatchNumBean> batchsByPigpen(@Header("loginToken") String token,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("pigpenId") String pigpenId);

    //获取所有免疫针剂
    @FormUrlEncoded
    @POST("drug/queryDrug")
    Observable<ImmunityTypeBean> getImmunityType(@Header("loginToken") String token,
                                                 @Field("drugName") String drugName,
                                                 @Field("pigfarmId") String pigfarmId,
                                                 @Field("flag") String flag,
                                                 @Field("drugType") String drugType);

    //获取所有免疫计划
    @FormUrlEncoded
    @POST("drugPro/queryDrugPro")
    Observable<MedicalCareBean> queryDrugPro(@Header("loginToken") String token,
                                             @Field("pigfarmId") String pigfarmId,
                                             @Field("proPigType") String proPigType);


    /**
     * Sends pigfarmId, drugName and drugType to drug/queryDrugRes and reads a DrugInfoBean.
     * queryDrug below takes the same arguments in the same order and reads the same type, but
     * posts to drug/queryDrug. The two calls look the same at the call site and differ only in the
     * path requested.
     */
    @FormUrlEncoded
    @POST("drug/queryDrugRes")
    Observable<DrugInfoBean> queryDrugExist(@Header("loginToken") String token,
                                            @Field("pigfarmId") String pigfarmId,
                                            @Field("drugName") String drugName,
                                            @Field("drugType") String drugType);


    /**
     * drug/queryDrug is mapped three times. Here it sends drugName and drugType and reads
     * DrugInfoBean. getImmunityType adds a flag key and reads ImmunityTypeBean. getDrug sends only
     * pigfarmId and reads MedicalCareAddBean. Each method decides which bean the reply becomes.
     * getImmunityType takes drugName before pigfarmId, while this method takes pigfarmId first.
     * All parameters are Strings, so swapped arguments still compile and send the values under the
     * wrong keys.
     */
    @FormUrlEncoded
    @POST("drug/queryDrug")
    Observable<DrugInfoBean> queryDrug(@Header("loginToken") String token,
                                       @Field("pigfarmId") String pigfarmId,
                                       @Field("drugName") String drugName,
                                       @Field("drugType") String drugType);
    //获取疫苗防疫
    @FormUrlEncoded
    @POST("drugUnit/queryVacPro")
    Observable<DisinfectionBean> getDisinfectionManage(@Header("loginToken") String token,
                                                       @Field("pigfarmId") String pigfarmId,
                                                       @Field("proPigType") String proPigType,
                                                       @Field("vacType") String vacType);


    //获取防疫免疫
    @FormUrlEncoded
    @POST("drugUnit/queryVacPro")
    Observable<ImmunityTypeBean> getImmunityManage(@Header("loginToken") String token,
                                                   @Field("pigfarmId") String pigfarmId,
                                                   @Field("proPigType") String proPigType,
                                                   @Field("vacType") String vacType);

    /**
     * Posts to drugRespertory/queryRespertory and reads DrugAlarmBean, the same type getDrugAlarm
     * returns. This path is spelled differently from drugRespertory/queryRepertory, which
     * getDrugBatch uses. They are two separate path strings and each must be kept as written.
     */
    @FormUrlEncoded
    @POST("drugRespertory/queryRespertory")
    Observable<DrugAlarmBean> queryRespertory(@Header("loginToken") String token,
                                              @Field("pigfarmId") String pigfarmId,
                                              @Field("drugType") String drugType,
                                              @Field("drugName") String drugName);

    //获取防疫免疫使用记录列表
    @FormUrlEncoded
    @POST("drugUseRecord/queryUseRecord")
    Observable<UseRecordBean> getUseRecord(@Header("loginToken") String token,
                                           @Field("pigfarmId") String pigfarmId,
                                           @Field("daId") String daId,
                                           @Field("drugId") String drugId,
                                           @Field("pigpenId") String pigpenId,
                                           @Field("startTime") String startTime,
                                           @Field("endTime") String endTime,
                                           @Field("pigpenType") String pigpenType,
                                           @Field("pageSize") String pageSize,
                                           @Field("pageNow") String pageNow,
                                           @Field("drugName") String drugName,
                                           @Field("drugUse") String drugUse);


    //获取出入库记录
    @FormUrlEncoded
    @POST("drugRespertory/drugIORecord")
    Observable<ImmunityOutRecordDataBean> getDrugOutRecordData(@Header("loginToken") String token,
                                                               @Field("pigfarmId") String pigfarmId,
                                                               @Field("drugType") String drugType,
                                                               @Field("drugName") String drugName,
                                                               @Field("pigpenType") String pigpenType,
                                                               @Field("pigpenId") String pigpenId,
                                                               @Field("notes") String notes,
                                                               @Field("ioType") String ioType,
                                                               @Field("startTime") String startTime,
                                                               @Field("endTime") String endTime,
                                                               @Field("pageNow") Integer pageNow,
                                                               @Field("pageSize") Integer pageSize);

    //获取所有药品信息
    @FormUrlEncoded
    @POST("drug/queryDrug")
    Observable<MedicalCareAddBean> getDrug(@Header("loginToken") String token,
                                           @Field("pigfarmId") String pigfarmId);

    //查询药品库存批次
    @FormUrlEncoded
    @POST("drugRespertory/queryRepertory")
    Observable<BatchBean> getDrugBatch(@Header("loginToken") String token,
                                       @Field("pigfarmId") String pigfarmId,
                                       @Field("drugId") String drugId);

    //获取防疫免疫使用记录
    @FormUrlEncoded
    @POST("drug/drugUseRecordList")
    Observable<UseImmunityRecordBean> getUseImmunityList(@Header("loginToken") String token,
                                                         @Field("pigfarmId") String pigfarmId,
                                                         @Field("drugId") String drugId,
                                                         @Field("drugName") String drugName,
                                                         @Field("pigpenId") String pigpenId,
                                                         @Field("pigNums") String pigNums,
                                                         @Field("batchNum") String batchNum,
                                                         @Field("startTime") String startTime,
                                                         @Field("endTime") String endTime,
                                                         @Field("pageNow") String pageNow,
                                                         @Field("pageSize") String pageSize);


    //新建使用记录
    @FormUrlEncoded
    @POST("drugUseRecord/addUseRecord")
    Observable<UsualDescBean> inputUseImmunity(@Header("loginToken") String token,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("pigpenId") String pigpenId,
                                               @Field("batchNum") String batchNum,
                                               @Field("drugId") String drugId,
                                               @Field("nums") String nums,
                                               @Field("useTime") String useTime,
                                               @Field("pigCount") String pigCount,
                                               @Field("pigType") String pigType,
                                               @Field("drugUse") String drugUse,
                                               @Field("daId") String daId);

    //获取所有消毒区域
    @FormUrlEncoded
    @POST("drugArea/queryDrugArea")
    Observable<DisinfectionAreaBean> queryDrugArea(@Header("loginToken") String token,
                                                   @Field("pigfarmId") String pigfarmId);

    //获取所有消毒区域
    @FormUrlEncoded
    @POST("drugArea/queryDrugArea")
    Observable<DisinfectionAreaBean> getDisinfectionArea(@Header("loginToken") String token,
                                                         @Field("pigfarmId") String pigfarmId);

    //查询该单元是否存在
    @FormUrlEncoded
    @POST("drugUnit/queryDrugUnit")
    Observable<DrugUnitBean> queryDrugUnit(@Header("loginToken") String token,
                                           @Field("pigfarmId") String pigfarmId,
                                           @Field("drugUnitName") String drugUnitName);

    //新建消毒单元
    @FormUrlEncoded
    @POST("drugUnit/addDrugUnit")
    Observable<UsualDescBean> addDrugUnit(@Header("loginToken") String token,
                                          @Field("pigfarmId") String pigfarmId,
                                          @Field("drugUnitName") String drugUnitName,
                                          @Field("drugUnitId") String drugUnitId,
                                          @Field("createTime") String createTime);

    //新建消毒区域
    @FormUrlEncoded
    @POST("drugArea/addDrugArea")
    Observable<UsualDescBean> addDrugArea(@Header("loginToken") String token,
                                          @Field("pigfarmId") String pigfarmId,
                                          @Field("drugAreaName") String drugAreaName,
                                          @Field("createTime") String createTime);

    //修改消毒区域
    @FormUrlEncoded
    @POST("drugArea/editDrugArea")
    Observable<UsualDescBean> editDrugArea(@Header("loginToken") String token,
                                           @Field("pigfarmId") String pigfarmId,
                                           @Field("daId") String daId,
                                           @Field("drugAreaName") String drugAreaName,
                                           @Field("createTime") String createTime);

    //新建疫苗防疫
    @FormUrlEncoded
    @POST("drugUnit/addDrugVacPro")
    Observable<UsualDescBean> addDrugVacPro(@Header("loginToken") String token,
                                            @Field("pigfarmId") String pigfarmId,
                                            @Field("drugId") String drugId,
                                            @Field("proType") String proType,
                                            @Field("proPigType") String proPigType,
                                            @Field("days") String days,
                                            @Field("vacType") String vacType,
                                            @Field("proAreaType") String proAreaType,
                                            @Field("proAreaTypeId") String proAreaTypeId,
                                            @Field("quantity") String quantity);

    //新建防疫免疫
    @FormUrlEncoded
    @POST("drugUnit/addDrugVacPro")
    Observable<UsualDescBean> addImmunity(@Header("loginToken") String token,
                                          @Field("pigfarmId") String pigfarmId,
                                          @Field("drugId") String drugId,
                                          @Field("days") String days,
                                          @Field("proPigType") String proPigType,
                                          @Field("proType") String proType,
                                          @Field("quantity") String quantity,
                                          @Field("vacType") String vacType);

    //查询所有圈舍
    @FormUrlEncoded
    @POST("set/getPigpens")
    Observable<PigHouseListBean> getPigpens(@Header("loginToken") String token,
                                            @Field("pigfarmId") String pigfarmId);


    //根据猪场id和圈舍id查询日龄
    @FormUrlEncoded
    @POST("open/getAgeDaysByPigpenId")
    Observable<DaysBean> getDays(@Header("loginToken") String token,
                                 @Field("pigfarmId") String pigfarmId,
                                 @Field("pigpenId") String pigpenId,
                                 @Field("batch") String batch,
                                 @Field("isSow") String isSow);


    /**
     * Posts a new drug programme to drugPro/addDrugPro with a start and end time, pigpenType,
     * drugId, days, dayAge and drugPigType, all as Strings. The reply is the UsualDescBean that
     * most add, edit and delete calls here return. queryDrugPro uses the same drugPro prefix,
     * while delDrugPro posts under drug/, so the prefixes are not uniform across these related
     * calls.
     */
    @FormUrlEncoded
    @POST("drugPro/addDrugPro")
    Observable<UsualDescBean> addDrugPro(@Header("loginToken") String token,
                                         @Field("pigfarmId") String pigfarmId,
                                         @Field("startTime") String startTime,
                                         @Field("endTime") String endTime,
                                         @Field("pigpenType") String pigpenType,
                                         @Field("drugId") String drugId,
                                         @Field("days") String days,
                                         @Field("dayAge") String dayAge,
                                         @Field("drugPigType") String drugPigType);

    /**
     * Deletes one disinfection area by daId. editDrugArea uses the same key to choose the area to
     * change, and getUseRecord uses it as a filter. This call and delUnit read UsualDescCodeBean,
     * while the other delete calls read UsualDescBean. Code that handles deletions in common must
     * deal with both types.
     */
    @FormUrlEncoded
    @POST("drugArea/delDrugArea")
    Observable<UsualDescCodeBean> delDrugArea(@Header("loginToken") String token,
                                              @Field("pigfarmId") String pigfarmId,
                                              @Field("daId") String daId);

    //删除消毒单元
    @FormUrlEncoded
    @POST("drugUnit/deleteUnit")
    Observable<UsualDescCodeBean> delUnit(@Header("loginToken") String token,
                                          @Field("pigfarmId") String pigfarmId,
                                          @Field("drugUnitId") String drugUnitId);

    /**
     * Deletes a drug programme by drugProId and reads UsualDescBean. The path sits under drug/,
     * not under the drugPro/ prefix that addDrugPro and queryDrugPro use, so this string is kept
     * separately.
     */
    @FormUrlEncoded
    @POST("drug/delDrugPro")
    Observable<UsualDescBean> delDrugPro(@Header("loginToken") String token,
                                         @Field("pigfarmId") String pigfarmId,
                                         @Field("drugProId") String drugProId);

    //删除药品
    @FormUrlEncoded
    @POST("drug/delDrug")
    Observable<UsualDescBean> delImmunityType(@Header("loginToken") String token,
                                              @Field("pigfarmId") String pigfarmId,
                                              @Field("drugId") String drugId);

    //删除疫苗防疫
    @FormUrlEncoded
    @POST("drug/delVacPro")
    Observable<UsualDescBean> delVacPro(@Header("loginToken") String token,
                                        @Field("pigfarmId") String pigfarmId,
                                        @Field("drugVacProId") String drugVacProId,
                                        @Field("type") String type);

    //抽样记录新建样本
    @FormUrlEncoded
    @POST("recordSample/addSample")
    Observable<UsualDescBean> subSample(@Header("loginToken") String token,
                                        @Field("pigfarmId") String pigfarmId,
                                        @Field("pigType") String pigType,
                                        @Field("pigpenId") String pigpenId,
                                        @Field("pigpenName") String pigpenName,
                                        @Field("dayAge") String dayAge,
                                        @Field("counts") String counts,
                                        @Field("sowNums") String sowNums,
                                        @Field("sampleType") String sampleType,
                                        @Field("sampleTime") String sampleTime,
                                        @Field("notes") String notes);

    //抽样记录
    @FormUrlEncoded
    @POST("recordSample/querySample")
    Observable<SamplingRecordBean> getSamplingRecordList(@Header("loginToken") String token,
                                                         @Field("pigfarmId") String pigfarmId,
                                                         @Field("pigType") String pigType,
                                                         @Field("pigpenId") String pigpenId,
                                                         @Field("sampleType") String sampleType,
                                                         @Field("startTime") String startTime,
                                                         @Field("endTime") String endTime,
                                                         @Field("pageNow") String pageNow,
                                                         @Field("pageSize") String pageSize);
}
