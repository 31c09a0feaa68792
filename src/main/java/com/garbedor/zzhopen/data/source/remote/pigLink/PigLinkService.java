/*
 * Declares the Retrofit endpoints through which the app reads and controls farm devices and pen
 * data, and submits, lists and decides approval requests. Each method maps to one POST path
 * resolved against the base URL of whatever Retrofit instance builds the implementation. Each
 * passes the caller's loginToken as a header and returns an RxJava Observable of the response,
 * decoded into the named bean by that instance's converter. Most methods send form fields built
 * from their arguments, several send a caller-built field map, setFanArgs sends a ready-made body,
 * and three send only the header. The interface holds no state, so each call stands alone and
 * callers choose any order.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.data.source.remote.growfast.HouseGrowFastBean;
import com.garbedor.zzhopen.data.source.remote.main.PersonalFactoryDataBean;
import com.garbedor.zzhopen.data.source.remote.main.UserDataBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.DryingBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.DryingTempBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PigLinkService {
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("fan/setupArgs")
    Observable<UsualDescBean> setFanArgs(@Header("loginToken")String loginToken, @Body RequestBody body);

    /**
     * A form-encoded sibling of setFanArgs on the fan2 path: each map entry becomes one field, so
     * the caller chooses every key, and an empty map sends an empty form.
     */
    @FormUrlEncoded
    @POST("fan2/setupArgu2")
    Observable<UsualDescBean> setFanArgs2(@Header("loginToken")String loginToken, @FieldMap Map<String, String> params);

    /**
     * Only the device id is sent. The reply decodes into the same QueryFanSetResultBean as
     * getEnvFanStatus, so both responses must fit that shape.
     */
    @FormUrlEncoded
    @POST("fan/querySetResult2")
    Observable<QueryFanSetResultBean> queryFanSetResult(@Header("loginToken")String loginToken, @Field("hwDeviceId")String hwDeviceId);

    /**
     * Sends five form fields for one switch command. fanNum, fanSwitch and workTime are plain
     * strings, so any numbering or unit the server expects must be formatted by the caller, and a
     * null argument drops that field.
     */
    @FormUrlEncoded
    @POST("fan/setupFanSwitch")
    Observable<UsualDescCodeBean> setFanRun(@Header("loginToken")String loginToken,
                                            @Field("pigfarmId")String pigfarmId,
                                            @Field("hwDeviceId")String hwDeviceId,
                                            @Field("fanNum")String fanNum,
                                            @Field("fanSwitch")String fanSwitch,
                                            @Field("workTime")String workTime);

    /**
     * Lists fans for a farm and pen pair; passing null for pigpenId leaves that field out rather
     * than sending an empty value.
     */
    @FormUrlEncoded
    @POST("fan/list")
    Observable<EnvFanListBean> getEnvFanInfo(@Header("loginToken")String loginToken, @Field("pigfarmId")String pigfarmId, @Field("pigpenId")String pigpenId);

    /**
     * Reads stored arguments for one device keyed by farm and hardware id; getEnvFanArg2 takes a
     * free-form map instead and decodes into a different bean.
     */
    @FormUrlEncoded
    @POST("fan/listArg")
    Observable<EnvFanArgBean> getEnvFanArg(@Header("loginToken")String loginToken, @Field("pigfarmId")String pigfarmId, @Field("hwDeviceId")String hwDeviceId);

    /**
     * Map-driven variant on listArg2 that decodes into EnvFanArgBean2; every entry becomes a form
     * field and none may be null.
     */
    @FormUrlEncoded
    @POST("fan/listArg2")
    Observable<EnvFanArgBean2> getEnvFanArg2(@Header("loginToken")String loginToken, @FieldMap Map<String, String> params);


    /**
     * Uses the same farm and device key as getEnvFanArg, but the reply is read as
     * EnvFanWorkTimeBean.
     */
    @FormUrlEncoded
    @POST("fan/getWorkTime")
    Observable<EnvFanWorkTimeBean> getEnvFanWorkTime(@Header("loginToken")String loginToken, @Field("pigfarmId")String pigfarmId, @Field("hwDeviceId")String hwDeviceId);

    /**
     * Adds hwType2 to the farm and device key; the reply shares QueryFanSetResultBean with
     * queryFanSetResult.
     */
    @FormUrlEncoded
    @POST("fan/getStatus")
    Observable<QueryFanSetResultBean> getEnvFanStatus(@Header("loginToken")String loginToken, @Field("pigfarmId")String pigfarmId, @Field("hwDeviceId")String hwDeviceId,@Field("hwType2")String hwType2);

    /**
     * Filters by farm, pen and hwType. Any filter passed as null is left out of the form, so the
     * server sees fewer filters rather than empty ones.
     */
    @FormUrlEncoded
    @POST("deviceHw/queryHwDevice")
    Observable<HwDeviceAllBean> getHwDevices(@Header("loginToken")String loginToken,@Field("pigfarmId")String pigfarmId,@Field("pigpenId")String pigpenId,@Field("hwType")String hwType);

    /**
     * Sends hwName exactly as given, so any trimming or length check must happen before the call.
     */
    @FormUrlEncoded
    @POST("deviceHw/editHwDevice")
    Observable<UsualDescBean> updateHwName(@Header("loginToken")String loginToken,@Field("pigfarmId")String pigfarmId,@Field("hwDeviceId")String hwDeviceId,@Field("hwName")String hwName);

    /**
     * Keyed only by uuidNum with no farm id, so the record is resolved from that value and the
     * token alone.
     */
    @FormUrlEncoded
    @POST("deviceHw/queryHwDoorNew")
    Observable<WashRecordBean> getWashRecord(@Header("loginToken")String loginToken,@Field("uuidNum")String uuidNum);

    /**
     * The Java parameter hwNums is sent under the singular key hwNum. startTime and endTime travel
     * as strings, so their format is whatever the caller builds.
     */
    @FormUrlEncoded
    @POST("deviceHw/queryHwDeviceEnv")
    Observable<EnvCheckDetailBean> getEnvCheckDetailInfo(@Header("loginToken")String loginToken, @Field("hwNum")String hwNums,@Field("sensorNum")String sensorNum, @Field("sensorType")String sensorType, @Field("startTime")String startTime, @Field("endTime")String endTime);

    /**
     * Farm-level query sending only pigfarmId; per-sensor data over a time range comes from
     * getEnvCheckDetailInfo.
     */
    @FormUrlEncoded
    @POST("deviceHw/queryHwDevicePigpen")
    Observable<EnvCheckBean> getEnvCheckInfo(@Header("loginToken")String loginToken, @Field("pigfarmId")String pigfarmId);

    //料塔相关
    @FormUrlEncoded
    @POST("liaota/getLiaotaArgu")
    Observable<FeedTowerArgsBean> getFeedTowerArgs(@Header("loginToken")String loginToken,@Field("hwNums")String hwNum);

    /**
     * Updates one device's arguments in one request. A field left null is dropped from the form;
     * how the server treats a missing field is not decided here.
     */
    @FormUrlEncoded
    @POST("liaota/udpateLiaotaArgu")
    Observable<UsualDescBean> updateFeedTowerArgs(@Header("loginToken")String loginToken,@Field("hwNum")String hwNum,
                                                  @Field("foodType")String foodType,@Field("foodName")String foodName,@Field("liaotaCapacity")String liaotaCapacity,
                                                  @Field("hwName")String hwName);

    /**
     * Uses the plural key hwNums, unlike getFeedTowerUseOrAddList, and forwards dataFlag
     * unchanged.
     */
    @FormUrlEncoded
    @POST("liaota/queryUseFood")
    Observable<FeedTowerUseOrAddBean> getFeedTowerUseOrAdd(@Header("loginToken")String loginToken,@Field("hwNums")String hwNum,@Field("dataFlag")String dataFlag,
                                                           @Field("startTime")String startTime,@Field("endTime")String endTime);

    /**
     * Sends the same five fields as getFeedTowerUseOrAdd on the per-day path and decodes into
     * FeedTowerUseByDayBean.
     */
    @FormUrlEncoded
    @POST("liaota/queryUseFoodDay")
    Observable<FeedTowerUseByDayBean> getFeedTowerUseByDay(@Header("loginToken")String loginToken,@Field("hwNums")String hwNum,@Field("dataFlag")String dataFlag,
                                                           @Field("startTime")String startTime,@Field("endTime")String endTime);

    /**
     * Paged list that sends the device under the singular key hwNum and adds pageNow and pageSize
     * as strings, so a caller paging with ints must convert them, e.g. page 2 of size 20 as "2"
     * and "20".
     */
    @FormUrlEncoded
    @POST("liaota/queryUseFoodList")
    Observable<FeedTowerUseOrAddListBean> getFeedTowerUseOrAddList(@Header("loginToken")String loginToken,@Field("hwNum")String hwNum,@Field("dataFlag")String dataFlag,
                                                                   @Field("startTime")String startTime,@Field("endTime")String endTime,@Field("pageNow")String pageNow,
                                                                   @Field("pageSize")String pageSize);

    /**
     * Takes the same hwNums key as getFeedTowerArgs and returns FeedTowerRemainBean.
     */
    @FormUrlEncoded
    @POST("liaota/queryYuLiao")
    Observable<FeedTowerRemainBean> getFeedTowerRemain(@Header("loginToken")String loginToken,@Field("hwNums")String hwNum);

    /**
     * Fetches one farm by id into PersonalFactoryDataBean; getAllPersonalFactoryData returns the
     * list for a comId.
     */
    @FormUrlEncoded
    @POST("pigfarm/getFarmById")
    Observable<PersonalFactoryDataBean> getPersonalFactoryData(@Header("loginToken")String loginToken,@Field("pigfarmId")String pigfarmId);

    /**
     * isNorm is passed through as a string filter and left out when null.
     */
    @FormUrlEncoded
    @POST("set/getPigfarm")
    Observable<PigFactoryBean> getAllPersonalFactoryData(@Header("loginToken")String loginToken,@Field("comId")String comId,@Field("isNorm")String isNorm);


    /**
     * Staff for one farm with an isComRole flag. getAllUserCom sends the same flag without a farm
     * id and decodes into the same CompanyStaffBean.
     */
    @FormUrlEncoded
    @POST("appown/allusercom")
    Observable<CompanyStaffBean> getStaffData(@Header("loginToken")String loginToken,@Field("pigfarmId")String pigfarmId,@Field("isComRole")String isComRole);

    /**
     * The only method here that takes pageNow as an int. Retrofit turns it into text, so page 3
     * goes out as pageNow=3, while pageSize stays a String.
     */
    @FormUrlEncoded
    @POST("deconCheck/queryDeconCheck")
    Observable<CarExamineBean> queryCarExamine(@Header("loginToken") String loginToken,@Field("deconCheckId") String deconCheckId,
                                                              @Field("applyUserId")String applyUserId,
                                                              @Field("checkUserId")String checkUserId,
                                                              @Field("carType") String carType,
                                                              @Field("checkResult")String checkResult,
                                                              @Field("startTime")String startTime,
                                                              @Field("endTime")String endTime,
                                                              @Field("pageNow") int pageNow,
                                                              @Field("pageSize") String  pageSize);
    /**
     * Fields come entirely from the map, so matching the server's expected keys is up to the
     * caller; a null value in the map fails the request.
     */
    @FormUrlEncoded
    @POST("deviceZm/queryZmSwitch")
    Observable<ZmSwitchBean> queryZmSwitch(@Header("loginToken") String loginToken,@FieldMap Map<String, String> params);

    /**
     * Write side of queryZmSwitch. The reply is the generic UsualDescCodeBean, so the resulting
     * state can be read back with queryZmSwitch.
     */
    @FormUrlEncoded
    @POST("deviceZm/setupZmSwitch")
    Observable<UsualDescCodeBean> setupZmSwitch(@Header("loginToken") String loginToken,@FieldMap Map<String, String> params);

    /**
     * Reads configuration with the same map convention as queryZmSwitch and decodes into
     * ZmConfigBean.
     */
    @FormUrlEncoded
    @POST("deviceZm/queryZmConfig")
    Observable<ZmConfigBean> queryZmConfig(@Header("loginToken") String loginToken,@FieldMap Map<String, String> params);

    /**
     * Write side of queryZmConfig, returning UsualDescCodeBean like setupZmSwitch.
     */
    @FormUrlEncoded
    @POST("deviceZm/setupZmConfig")
    Observable<UsualDescCodeBean> setupZmConfig(@Header("loginToken") String loginToken,@FieldMap Map<String, String> params);

    /**
     * Fetches one record on the deconCheck2 paths by deconCheck2Id; queryCarExamine uses the
     * deconCheck path with the key deconCheckId.
     */
    @FormUrlEncoded
    @POST("deconCheck2/queryDeconCheck2ById")
    Observable<CarExamineBean3> getSingleCarRecord(@Header("loginToken") String loginToken,@Field("deconCheck2Id") String deconCheck2Id);

    /**
     * Takes the same deconCheck2Id as getSingleCarRecord but returns CarExamineAssistBean, so a
     * record's detail and assist data take two requests.
     */
    @FormUrlEncoded
    @POST("deconCheck2/queryAssistById")
    Observable<CarExamineAssistBean> getSingleCarAssist(@Header("loginToken") String loginToken,@Field("deconCheck2Id") String deconCheck2Id);

    /**
     * Paged list in which each filter is optional: a null argument leaves its field out. pageNow
     * and pageSize are strings here, unlike in queryCarExamine.
     */
    @FormUrlEncoded
    @POST("deconCheck2/queryDeconCheck2List")
    Observable<CarExamineBean2> getCarRecord(@Header("loginToken") String loginToken,@Field("checkResult") String checkResult,
                                          @Field("carType")String carType,
                                          @Field("carNum")String carNum,
                                          @Field("carUser")String carUser,
                                          @Field("carPhone")String carPhone,
                                          @Field("checkUserId") String checkUserId,
                                          @Field("startTime")String startTime,
                                          @Field("endTime")String endTime,
                                          @Field("pageNow") String pageNow,
                                          @Field("pageSize") String pageSize);

    /**
     * Per-day run times for one device between startTime and endTime; unlike most fan calls it
     * sends no pigfarmId.
     */
    @FormUrlEncoded
    @POST("fan2/fanRunTimeDay")
    Observable<FanRunTimeDayBean> getFanRunTimeDay(@Header("loginToken") String loginToken,@Field("hwDeviceId") String hwDeviceId,@Field("startTime") String startTime,@Field("endTime")String endTime);

    /**
     * No farm id is sent, so the staff returned depend on the token and isComRole alone.
     */
    @FormUrlEncoded
    @POST("auth/powerCom/allUserCom")
    Observable<CompanyStaffBean> getAllUserCom(@Header("loginToken")String loginToken,@Field("isComRole")String isComRole);

    /**
     * The checking user's id, phone, name and head image travel as separate fields alongside
     * checkResult and assistId. assistInfo is one string, so any structure inside it is built by
     * the caller.
     */
    @FormUrlEncoded
    @POST("deconCheck2/deconCheckInfo")
    Observable<UsualDescCodeBean> examineInfo(@Header("loginToken")String loginToken,@Field("deconCheck2Id")String deconCheck2Id,
                                              @Field("assistId")String assistId,@Field("checkResult")String checkResult,
                                              @Field("checkUserId")String checkUserId,@Field("checkUserPhone")String checkUserPhone,
                                              @Field("checkUserName")String checkUserName,@Field("checkUserHeadImg")String checkUserHeadImg,
                                              @Field("assistInfo") String assistInfo);

    /**
     * The Java pigfarmId is sent as pigfarmIdGO and createTime as applyTime. jsonUserFiles is a
     * single string field, so any list the caller holds must be turned into text first.
     */
    @FormUrlEncoded
    @POST("deconCheck2/addDeconCheck")
    Observable<UsualDescCodeBean> addCarApply(@Header("loginToken")String loginToken,@Field("pigfarmIdGO")String pigfarmId,
                                              @Field("pigfarmNameGo")String pigfarmNameGo,@Field("carType")String carType,
                                              @Field("carNum")String carNum,@Field("carUser")String carUser,
                                              @Field("carPhone")String carPhone,@Field("carRes")String carRes,
                                              @Field("checkUserId")String checkUserId,@Field("checkUserPhone")String checkUserPhone,
                                              @Field("checkUserName")String checkUserName,@Field("checkUserHeadImg")String checkUserHeadImg,
                                              @Field("applyTime")String createTime,@Field("jsonUserFiles")String jsonUserFiles);

    /**
     * Updates one record by checkUserInId and also carries checkUserIn2Id and the checker's
     * account details; annotation is free text.
     */
    @FormUrlEncoded
    @POST("checkUserIn/setupCheckUserRes")
    Observable<UsualDescCodeBean> updatePersonIn(@Header("loginToken")String loginToken,@Field("checkUserInId")String checkUserInId,@Field("checkStatus")String checkStatus,
                                                        @Field("annotation")String annotation,@Field("checkUserId")String checkUserId,
                                                        @Field("checkUserAccount")String checkUserAccount,@Field("checkNickname")String checkNickname,
                                                        @Field("checkHeadImg")String checkHeadImg,@Field("checkUserIn2Id")String checkUserIn2Id);

    /**
     * Shares device/pigpenEnv with getPenEvn but sends paging fields instead of a time range. Only
     * the field set tells the two requests apart, and both decode into PenEvnBean.
     */
    @FormUrlEncoded
    @POST("device/pigpenEnv")
    Observable<PenEvnBean> getPenEvnDay(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("pigpenId") String pigpenId,@Field("pageSize") String pageSize,@Field("pageNow") String pageNow);


    /**
     * Time-range form of the device/pigpenEnv request; pass null for a bound to leave that field
     * out.
     */
    @FormUrlEncoded
    @POST("device/pigpenEnv")
    Observable<PenEvnBean> getPenEvn(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("pigpenId") String pigpenId,@Field("startTime") String startTime,@Field("endTime")String endTime);

    /**
     * One record for a pen on envDate, decoded into PenEnvRecordBean.
     */
    @FormUrlEncoded
    @POST("device/pigpenEnvRecord")
    Observable<PenEnvRecordBean> getPenEnvRecord(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("pigpenId") String pigpenId,@Field("envDate") String envDate);

    /**
     * The time goes out under the key warterTime exactly as written; the key text, not the Java
     * name, is what the server receives.
     */
    @FormUrlEncoded
    @POST("device/pigpenWarter")
    Observable<PigpenWaterBean> getPigpenWater(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("pigpenId") String pigpenId,@Field("warterTime") String warterTime);

    /**
     * Combines paging, a time range and pigpenType in one request, eight values in all counting
     * the token; which combination the server honours is not fixed here.
     */
    @FormUrlEncoded
    @POST("device/pigpenWarterCurve")
    Observable<PigpenWaterCurveBean> getPigpenWaterCurve(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("pigpenId") String pigpenId,@Field("pageSize") String pageSize,@Field("pageNow") String pageNow,@Field("startTime")String startTime,@Field("endTime")String endTime,@Field("pigpenType") String pigpenType);

    /**
     * Farm-wide water total over a time range; no pen id is sent.
     */
    @FormUrlEncoded
    @POST("device/sumWater")
    Observable<WaterHouseBean> getSumWater(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("startTime") String startTime,@Field("endTime")String endTime);

    /**
     * Records for one pig by earNum at getTime, scoped to a farm.
     */
    @FormUrlEncoded
    @POST("device/pigrecords")
    Observable<PigEarTemRecord> getPigEarTemRecord(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("earNum") String earNum,@Field("getTime")String getTime);

    /**
     * Same path as getPigpenEarTempByPage; this form sends tempTime and no paging fields.
     */
    @FormUrlEncoded
    @POST("device/pigpenEarTemp")
    Observable<PigpenEarTempBean> getPigpenEarTemp(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("pigpenId") String pigpenId,@Field("tempTime") String tempTime);

    /**
     * Reads a pen's fan data by deviceNum rather than by the hwDeviceId key the fan paths use.
     */
    @FormUrlEncoded
    @POST("device/pigpenFan")
    Observable<PigpenFanBean> getPigpenFan(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("pigpenId") String pigpenId,@Field("deviceNum") String deviceNum);

    /**
     * Time-range form of device/pigpenWeight; getPigpenWeightByPage posts to the same path with
     * paging instead.
     */
    @FormUrlEncoded
    @POST("device/pigpenWeight")
    Observable<PigpenWeightBean> getPigpenWeight(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("pigpenId") String pigpenId,@Field("startTime") String startTime,@Field("endTime")String endTime);

    /**
     * Paged and time-bounded per earNum. pageSize comes before pageNow in this signature, the
     * reverse of getFeedTowerUseOrAddList, so positional calls must follow each method's own
     * order.
     */
    @FormUrlEncoded
    @POST("device/uncbypen")
    Observable<UncbyPenBean> getUncbyPen(@Header("loginToken") String loginToken, @Field("pigfarmId") String pigfarmId, @Field("earNum") String earNum, @Field("pageSize") String pageSize, @Field("pageNow") String pageNow, @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * Per-pig data by earNum over a range, returning HealthDataBean.
     */
    @FormUrlEncoded
    @POST("device/healthData")
    Observable<HealthDataBean> getHealthData(@Header("loginToken") String loginToken, @Field("pigfarmId") String pigfarmId, @Field("earNum") String earNum, @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * Pen-level counterpart of getHealthData, keyed by pigpenId rather than earNum.
     */
    @FormUrlEncoded
    @POST("device/movementsHealth")
    Observable<MovementsHealthBean> getMovementsHealth(@Header("loginToken") String loginToken, @Field("pigfarmId") String pigfarmId, @Field("pigpenId") String pigpenId, @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * Combines range, earNum and pigpenId filters with paging; any null filter is dropped from the
     * form.
     */
    @FormUrlEncoded
    @POST("device/earTempList")
    Observable<EarTempListBean> getEarTempList(@Header("loginToken") String loginToken, @Field("pigfarmId") String pigfarmId, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("earNum") String earNum, @Field("pigpenId") String pigpenId, @Field("pageSize") String pageSize, @Field("pageNow") String pageNow);

    /**
     * Weight data for an earNum within a pen and range, decoded into DailyGainBean.
     */
    @FormUrlEncoded
    @POST("device/pigWeight")
    Observable<DailyGainBean> getDailyGain(@Header("loginToken") String loginToken, @Field("pigfarmId") String pigfarmId, @Field("pigpenId") String pigpenId, @Field("earNum") String earNum, @Field("startTime") String startTime, @Field("endTime") String endTime);
    /**
     * Paged form of device/pigpenEarTemp, sharing PigpenEarTempBean with getPigpenEarTemp.
     */
    @FormUrlEncoded
    @POST("device/pigpenEarTemp")
    Observable<PigpenEarTempBean> getPigpenEarTempByPage(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("pigpenId") String pigpenId,@Field("pageSize") String pageSize,@Field("pageNow") String pageNow);

    /**
     * Paged form of device/pigpenWeight, sharing PigpenWeightBean with getPigpenWeight.
     */
    @FormUrlEncoded
    @POST("device/pigpenWeight")
    Observable<PigpenWeightBean> getPigpenWeightByPage(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("pigpenId") String pigpenId,@Field("pageSize") String pageSize,@Field("pageNow") String pageNow);


    /**
     * Lists pens of a farm, optionally narrowed by pigpenType; a null type omits the field.
     */
    @FormUrlEncoded
    @POST("pigpen/pens")
    Observable<PigHouseListBean> getAllPigHouse(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("pigpenType") String pigpenType);

    /**
     * Parameters are keyed by farm and pigpenType rather than by a single pen.
     */
    @FormUrlEncoded
    @POST("pigpen/pigpenEnvParam")
    Observable<PigpenEnvParamBean>getPigpenEnvParam(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("pigpenType") String pigpenType);

    /**
     * The Java parameter pigpenEarTemp is sent as pigpenEarTempId; the paging fields follow it in
     * pageSize, pageNow order.
     */
    @FormUrlEncoded
    @POST("device/pigpenEarTempRecord")
    Observable<PigpenEarTempRecordBean> getPigpenEarTempRecord(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,
                                                               @Field("pigpenEarTempId") String pigpenEarTemp,@Field("pageSize") String pageSize,@Field("pageNow") String pageNow);

    /**
     * Uses the same key set as getPigpenEarTemp but decodes into QueryTotalBean.
     */
    @FormUrlEncoded
    @POST("device/queryTotal")
    Observable<QueryTotalBean> queryTotal(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("pigpenId") String pigpenId,@Field("tempTime") String tempTime);


    /**
     * Sends sixteen form fields after the token in one request. The Java parameter fanModes goes
     * out as fanMode, and frequencyState sits between fanFiveState and fanSixState. Callers
     * passing states by position must keep that order, or a frequency value lands in a fan slot.
     */
    @FormUrlEncoded
    @POST("device/setFan")
    Observable<UsualDescBean> setFan(@Header("loginToken")String loginToken,@Field("pigfarmId")String pigfarmId,
                                     @Field("pigpenId")String pigpenId,@Field("pigpenFanId")String pigpenFanId,
                                     @Field("deviceNum")String deviceNum,@Field("fanMode")String fanModes,
                                     @Field("tempLow")String tempLow,@Field("tempHeight")String tempHeight,
                                     @Field("coHeight")String coHeight,@Field("fanOneState")String fanOneState,
                                     @Field("fanTwoState")String fanTwoState,@Field("fanThreeState")String fanThreeState,
                                     @Field("fanFourState")String fanFourState,@Field("fanFiveState")String fanFiveState,
                                     @Field("frequencyState")String frequencyState,@Field("fanSixState")String fanSixState,
                                     @Field("setType")String setType);

    /**
     * Map values are Object here. Retrofit turns each one into text with its string converter, by
     * default toString, so the number 5 goes out as "5"; a null value fails the request.
     */
    @FormUrlEncoded
    @POST("liaota/updateHwDeviceLiaotaFen")
    Observable<UsualDescCodeBean> updateChildFeed(@Header("loginToken")String loginToken,@FieldMap Map<String, Object> params);

    /**
     * Reads the list with the same Object-valued map convention as updateChildFeed.
     */
    @FormUrlEncoded
    @POST("liaota/queryLiaotaFen")
    Observable<ChildFeedTowerBean> getChildFeedList(@Header("loginToken") String loginToken,@FieldMap Map<String, Object> params);

    /**
     * Looks up names for one recordId; setDryingName writes them.
     */
    @FormUrlEncoded
    @POST("honggan/queryHongganName")
    Observable<DryingNameBean> getDryingName(@Header("loginToken") String loginToken,@Field("recordId") String recordId);

    /**
     * Sets the name for one tempNum within recordId; the reply is the plain UsualDescBean.
     */
    @FormUrlEncoded
    @POST("honggan/setHongganName")
    Observable<UsualDescBean> setDryingName(@Header("loginToken") String loginToken,@Field("recordId") String recordId,@Field("tempNum") String tempNum,@Field("tempName") String tempName);

    /**
     * The Java parameter Num is sent as hwNum, alongside a time range.
     */
    @FormUrlEncoded
    @POST("honggan/queryHongganTemp")
    Observable<DryingTempBean> getDryingTemp(@Header("loginToken") String loginToken,@Field("hwNum") String Num,@Field("startTime") String startTime,@Field("endTime") String endTime);

    /**
     * Keys bind by position, not by Java name. The third argument, Num, is sent as startTime; the
     * fourth, startTime, as endTime; the fifth, endTime, as pageNow. A caller therefore passes
     * start time, end time, page number and page size in that order.
     */
    @FormUrlEncoded
    @POST("honggan/queryHonggan")
    Observable<DryingBean> getDryingList(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("startTime") String Num,@Field("endTime") String startTime,@Field("pageNow") String endTime,@Field("pageSize") String pageSize);

    /**
     * Paged data for one pen, with pageNow before pageSize.
     */
    @FormUrlEncoded
    @POST("tutk/getWeightInfoList")
    Observable<HouseGrowFastBean> getHouseGrowFastData(@Header("loginToken") String loginToken,@Field("pigfarmId") String pigfarmId,@Field("pigpenId") String pigpenId,@Field("pageNow") String pageNow,@Field("pageSize") String pageSize);

    @POST("appown/own")
    Observable<UserDataBean> getUserData(@Header("loginToken") String loginToken);

    /**
     * 查询料线运行时间
     * @param loginToken
     * @param hwNums
     * @param startTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @POST("liaoxian/queryLiaoxianList")
    Observable<FeedLineRunTimeBean> getFeedLineRunTime(@Header("loginToken")String loginToken, @Field("hwNum") String hwNums, @Field("startTime") String startTime, @Field("endTime")String endTime);

    /**
     * 查询料线状态
     * @param loginToken
     * @param hwNums
     * @return
     */
    @FormUrlEncoded
    @POST("liaoxian/queryLiaoxianStatus")
    Observable<FeedLineStatusBean> getFeedLineStatus(@Header("loginToken")String loginToken, @Field("hwNum") String hwNums);

    /**
     * 设置料线开关
     * @param loginToken
     * @param hwNum
     * @param order
     * @return
     */
    @FormUrlEncoded
    @POST("liaoxian/setLiaoxian")
    Observable<UsualDescCodeBean> setFeedLine(@Header("loginToken")String loginToken, @Field("hwNum") String hwNum, @Field("order") String order);

    /**
     * Details for one numbered fan of a device on one dayTime.
     */
    @FormUrlEncoded
    @POST("fan/workDetail")
    Observable<FanRunDetailsBean> getFanRunInfo(@Header("loginToken")String loginToken, @Field("pigfarmId")String pigfarmId,
                                                @Field("hwDeviceId")String hwDeviceId, @Field("fanNum")String fanNum,
                                                @Field("dayTime")String dayTime);

    /**
     * Records for one device over a time range within a farm.
     */
    @FormUrlEncoded
    @POST("deviceHw/hwXunFeiRecord")
    Observable<XunFeiRecordBean> getXunFeiRecord(@Header("loginToken")String loginToken,
                                                 @Field("pigfarmId")String pigfarmId,
                                                 @Field("hwDeviceId")String hwDeviceId,
                                                 @Field("startTime")String startTime,
                                                 @Field("endTime")String endTime);

    /**
     * Takes a single time value instead of a range and decodes into a different bean than the call
     * above.
     */
    @FormUrlEncoded
    @POST("deviceHw/hwXunFeiDay")
    Observable<XunFeiHourRecordBean> getXunFeiHourRecord(@Header("loginToken")String loginToken,
                                                         @Field("pigfarmId")String pigfarmId,
                                                         @Field("hwDeviceId")String hwDeviceId,
                                                         @Field("time")String time);

    /**
     * Fan records over a range, keyed like getFanRunTimeDay but also scoped by pigfarmId.
     */
    @FormUrlEncoded
    @POST("fan/recordList")
    Observable<FanRecordBean> getFanRecord(@Header("loginToken")String loginToken,
                                           @Field("pigfarmId")String pigfarmId,
                                           @Field("hwDeviceId")String hwDeviceId,
                                           @Field("startTime")String startTime,
                                           @Field("endTime")String endTime);

    /**
     * 猪标设定目标体重
     * @param loginToken
     * @param pigfarmId
     * @param pigpenId
     * @param ear 目标体重
     * @param target 日龄
     * @return
     */
    @FormUrlEncoded
    @POST("device/setTarget")
    Observable<UsualDescBean> setTarget(@Header("loginToken")String loginToken,@Field("pigfarmId")String pigfarmId,@Field("pigpenId")String pigpenId,@Field("weight")String ear,@Field("dayAge")String target);

    /**
     * Bodyless POST like getUserData: only the token scopes the result. The reply shares
     * CheckUsersBean with getCheckUsers.
     */
    @POST("checkUserIn/queryCheckUsersInfo")
    Observable<CheckUsersBean> getRecordUsers(@Header("loginToken")String loginToken);

    /**
     * Java names differ from the keys: pigfarmId goes out as pigfarmIdIn, info as checkInfo, time
     * as timeIn, mobile as checkUserAccount and userName as checkNickname. jsonImgs and jsonUsers
     * are single string fields, so any lists must be turned into text before the call.
     */
    @FormUrlEncoded
    @POST("checkUserIn/setupCheckUserIn")
    Observable<UsualDescCodeBean> personInApply(@Header("loginToken")String loginToken,@Field("pigfarmIdIn")String pigfarmId,
                                                @Field("checkInfo")String info,@Field("timeIn")String time,
                                                @Field("checkUserId")String checkUserId,@Field("checkUserAccount")String mobile,
                                                @Field("checkNickname")String userName,@Field("checkHeadImg")String checkHeadImg,
                                                @Field("jsonImgs")String jsonImgs,@Field("jsonUsers")String jsonUsers);

    /**
     * Bodyless POST returning PersonInExamineBean, the same bean getPersonInRecord decodes its
     * filtered, paged list into.
     */
    @POST("checkUserIn/queryCheckUserInForNo")
    Observable<PersonInExamineBean> getPersonInExamineList(@Header("loginToken")String loginToken);

    /**
     * Each null filter is dropped from the form, and pageNow precedes pageSize.
     */
    @FormUrlEncoded
    @POST("checkUserIn/queryCheckAll")
    Observable<PersonInExamineBean> getPersonInRecord(@Header("loginToken")String loginToken, @Field("pigfarmId")String pigfarmId, @Field("userId")String userId, @Field("checkStatus")String checkStatus, @Field("startTime")String startTime, @Field("endTime") String endTime, @Field("pageNow")String pageNow, @Field("pageSize")String pageSize);

    /**
     * Images for one checkUserInId; getCheckUsers takes the same id and returns CheckUsersBean.
     */
    @FormUrlEncoded
    @POST("checkUserIn/queryCheckImgs")
    Observable<CheckImgsBean> getCheckImgs(@Header("loginToken")String loginToken, @Field("checkUserInId")String checkUserInId);

    /**
     * Takes the same id as getCheckImgs, so loading one record's images and users takes two
     * requests.
     */
    @FormUrlEncoded
    @POST("checkUserIn/queryCheckUsers")
    Observable<CheckUsersBean> getCheckUsers(@Header("loginToken")String loginToken, @Field("checkUserInId")String checkUserInId);

    /**
     * Filters come in numbered pairs, applyType1/applyType2 and createTime1/createTime2; each is
     * sent as its own field, and a null one is left out.
     */
    @FormUrlEncoded
    @POST("goodsApply/queryGoodsApply")
    Observable<GoodsBuyExamineBean> getGoodsBuyExamineList(@Header("loginToken")String loginToken, @Field("pigfarmId") String pigfarmId,
                                                           @Field("applyResult")String applyResult, @Field("applyUserId")String applyUserId,
                                                           @Field("checkUserId")String checkUserId,
                                                           @Field("applyType1") String applyType1,
                                                           @Field("applyType2") String applyType2,
                                                           @Field("createTime1") String createTime1,
                                                           @Field("createTime2") String createTime2,
                                                           @Field("pageNow") String pageNow,
                                                           @Field("pageSize") String pageSize);

    /**
     * Detail for one goodsApplyId, decoded into GoodsBuyExamineDetailsBean.
     */
    @FormUrlEncoded
    @POST("goodsApply/queryGoodsApplyById")
    Observable<GoodsBuyExamineDetailsBean> getSingleGoodsBuyExamine(@Header("loginToken")String loginToken, @Field("goodsApplyId") String goodsApplyId);


    /**
     * goodsCheckImgs, checkUsers and goodsApplyInfos are each one string field, so any collections
     * must be turned into text by the caller.
     */
    @FormUrlEncoded
    @POST("goodsApply/addGoodsApply")
    Observable<UsualDescCodeBean> submitGoodApply(@Header("loginToken")String loginToken, @Field("pigfarmId") String pigfarmId, @Field("applyCause")String applyCause, @Field("applyType1")String applyType1, @Field("applyType2")String applyType2, @Field("getTime")String getTime, @Field("notes")String notes, @Field("goodsCheckImgs")String goodsCheckImgs, @Field("checkUsers")String checkUsers, @Field("goodsApplyInfos")String goodsApplyInfos);

    /**
     * Sends twelve form fields after the token. The checking user's id, account, name and head
     * image travel with the submission, and checkImgs is a single string.
     */
    @FormUrlEncoded
    @POST("goodsCheck/addGoodsCheck")
    Observable<UsualDescCodeBean> submitGoodsInApply(@Header("loginToken")String loginToken, @Field("pigfarmId") String pigfarmId,
                                                     @Field("goodsType")String goodsType, @Field("goodsName")String goodsName,
                                                     @Field("sterilizeType")String sterilizeType, @Field("userIdCheck")String userIdCheck,
                                                     @Field("userAccountCheck")String userAccountCheck, @Field("userNameCheck")String userNameCheck,
                                                     @Field("headImgCheck")String headImgCheck, @Field("startTime")String startTime,
                                                     @Field("endTime")String endTime, @Field("submitTime")String submitTime,
                                                     @Field("checkImgs")String checkImgs);

    /**
     * Sends one goods check id with checkResult as the only other field.
     */
    @FormUrlEncoded
    @POST("goodsCheck/updateGoodsCheck")
    Observable<UsualDescCodeBean> examineGoodsIn(@Header("loginToken")String loginToken, @Field("goodsCheckId") String goodsCheckId, @Field("checkResult") String checkResult);

    /**
     * Sends goodsApplyUserId together with the result and the application id.
     */
    @FormUrlEncoded
    @POST("goodsApply/updateGoodsApply")
    Observable<UsualDescCodeBean> examineGoodsBuy(@Header("loginToken")String loginToken, @Field("goodsApplyId") String goodsApplyId, @Field("applyResult")String applyResult,@Field("goodsApplyUserId")String goodsApplyUserId);

    /**
     * Paged list in which submitTime1 and submitTime2 are separate fields; a null filter is left
     * out.
     */
    @FormUrlEncoded
    @POST("goodsCheck/queryGoodsCheck")
    Observable<GoodsInExamineBean> getGoodsInList(@Header("loginToken")String loginToken, @Field("pigfarmId") String pigfarmId,
                                                  @Field("checkResult")String checkResult,
                                                  @Field("goodsType")String goodsType,
                                                  @Field("goodsName")String goodsName,
                                                  @Field("sterilizeType")String sterilizeType,
                                                  @Field("userIdCheck") String userIdCheck,
                                                  @Field("submitTime1")String submitTime1, @Field("submitTime2")String submitTime2,
                                                  @Field("pageNow") String pageNow,
                                                  @Field("pageSize") String pageSize);

    /**
     * Detail for one goodsCheckId, decoded into GoodsInExamineDetailsBean.
     */
    @FormUrlEncoded
    @POST("goodsCheck/queryGoodsCheckById")
    Observable<GoodsInExamineDetailsBean> getSingleGoodsIn(@Header("loginToken")String loginToken, @Field("goodsCheckId") String goodsCheckId);

    /**
     * timeSize is sent as given and is not derived here from startTime and endTime. copyUsersJson
     * carries any list of users as one string.
     */
    @FormUrlEncoded
    @POST("vacate/vacateIn")
    Observable<UsualDescCodeBean> commitLeaveInfo(@Header("loginToken") String loginToken, @Field("vacateType") String vacateType,
                                                  @Field("startTime") String startTime, @Field("endTime") String endTime,
                                                  @Field("timeSize") String timeSize, @Field("notes") String notes,
                                                  @Field("userId2") String userId2, @Field("userAccount2") String userAccount2,
                                                  @Field("nickname2") String nickname2, @Field("headImg2") String headImg2, @Field("copyUsersJson") String copyUsersJson);

    /**
     * Sends only vacateId to vacate/vacateDel; the reply is the generic UsualDescCodeBean.
     */
    @FormUrlEncoded
    @POST("vacate/vacateDel")
    Observable<UsualDescCodeBean> cancelLeave(@Header("loginToken") String loginToken, @Field("vacateId") String vacateId);

    /**
     * Counts for one userId over a range, decoded into LeaveCountBean.
     */
    @FormUrlEncoded
    @POST("vacate/vacateCount")
    Observable<LeaveCountBean> getLeaveCount(@Header("loginToken") String loginToken, @Field("userId") String userId, @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * userId and userId2 are sent as distinct filters, and pageNow precedes pageSize.
     */
    @FormUrlEncoded
    @POST("vacate/vacateList")
    Observable<LeaveInfoBean> getLeaveList(@Header("loginToken") String loginToken, @Field("pigfarmId") String pigfarmId, @Field("userId") String userId,
                                           @Field("userId2") String userId2, @Field("startTime") String startTime, @Field("endTime") String endTime,
                                           @Field("vacateResult") String vacateResult, @Field("vacateType") String vacateType,@Field("pageNow") String pageNow, @Field("pageSize") String pageSize);

    /**
     * Users attached to one vacateId, decoded into LeaveCopyUsersBean.
     */
    @FormUrlEncoded
    @POST("vacate/vacateUser")
    Observable<LeaveCopyUsersBean> getCopyUserInfo(@Header("loginToken") String loginToken, @Field("vacateId") String vacateId);

    /**
     * vacateResult comes before vacateId in the signature, so positional arguments must keep that
     * order; resultNotes is free text.
     */
    @FormUrlEncoded
    @POST("vacate/vacateCheck")
    Observable<UsualDescCodeBean> checkLeaveInfo(@Header("loginToken") String loginToken,
                                                 @Field("vacateResult") String vacateResult,
                                                 @Field("vacateId") String vacateId,
                                                 @Field("resultNotes") String resultNotes);
}
