/*
 * Declares the app's remote endpoints as a Retrofit interface whose implementation Retrofit
 * generates; each method returns an RxJava Observable that sends the POST to its relative @POST
 * path when subscribed and emits the response converted into the named bean. Most calls send a
 * loginToken header and a pigfarmId form field naming the farm, while the banner, pig price, news
 * and factory-name calls carry no token. The interface holds no state, so its calls have no
 * required order among themselves.
 */
package com.garbedor.zzhopen.data.source.remote.main;

import com.garbedor.zzhopen.data.source.remote.camera.CameraListBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.ParameterGettingBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.UsualPigQuantityBean;
import com.garbedor.zzhopen.data.source.remote.remind.WarnCountBean;
import com.garbedor.zzhopen.data.source.remote.report.CollectReportBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.PushMessageItemBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.ReportYesNewsBean;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MainService {

    /**
     * 所有应用列表
     */
    @FormUrlEncoded
    @POST("zzhUser/queryInx")
    Observable<AllAppIndexBean> getAllAppList(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId);

    /**
     * 获取banner数据
     */
    @FormUrlEncoded
    @POST("adimgnologin/public/adimglist")
    Observable<BannerBean> getBannerData(@Field("adLocation") String adLocation);

    /**
     * 获取猪场下的所有摄像头列表
     */
    @FormUrlEncoded
    @POST("camera/getCameras")
    Observable<CameraListBean> getCameras(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId);

    /**
     * 获取参数设置界面的信息
     */
    @FormUrlEncoded
    @POST("set/getConfig")
    Observable<ParameterGettingBean> getConfig(@Header("loginToken") String token,@Field("pigfarmId") String pigfarmId,
                                               @Field("configInx") String configInx);

    /**
     * 获取开放猪场有效母猪和后备母猪存栏
     */
    @FormUrlEncoded
    @POST("open/pigCount")
    Observable<UsualPigQuantityBean.UsualPigCountBean> getOpenQuantityByType(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId,
                                                                             @Field("countType") String countType);

    /**
     * 猪只采食
     */
    @FormUrlEncoded
    @POST("pigfoot/sumfootpen")
    Observable<HomePigEatBean> getOwnPigEatData(@Header("loginToken") String token, @Field("getTime") String getTime);


    /**
     * 猪场推送消息数量
     */
    @FormUrlEncoded
    @POST("public/pushJob/countMessagePush")
    Observable<PushMessageQuantityBean> getPushMessageQuantity(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId);

    /**
     * 猪场推送消息类容
     */
    @FormUrlEncoded
    @POST("public/pushJob/countMessagePush")
    Observable<PushMessageItemBean> getPushMessageData(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId, @Field("messageType") String messageType);

    /**
     * 养猪快讯列表（需要登录状态）
     */
    @FormUrlEncoded
    @POST("public/pushJob/queryMessagePush")
    Observable<ReportYesNewsBean> getReportYesNews(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId,
                                                   @Field("messageType") String messageType, @Field("pageNow") Integer pageNow,
                                                   @Field("pageSize") String pageSize);

    /**
     * 养猪快讯设置为：推送消息设置为已读
     */
    @FormUrlEncoded
    @POST("public/pushJob/updateMessagePush")
    Observable<UsualDescBean> setReaded(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId,
                                        @Field("messageType") String messageType, @Field("isRead") String isRead);

    /**
     * 养猪快讯获取提醒的条数
     */
    @FormUrlEncoded
    @POST("productRemind/getCount")
    Observable<WarnCountBean> getWarnCount(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId);

    /**
     * 猪场采食、温度预警等消息修改（从推送过来的消息，一旦点击后需修改标志为已点击后消息）
     */
    @FormUrlEncoded
    @POST("push/updatePushContent")
    Observable<UsualDescBean> modifyPushMessage(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId,
                                        @Field("pushId") Integer pushId, @Field("messageStatus") Integer messageStatus);

    /**
     * 指标数据分析网络请求
     */
    @FormUrlEncoded
    @POST("scoreConfig/indexScore")
    Observable<TargetInfoBean> getTargetInfo(@Header("loginToken") String token,@Field("pigfarmId") String pigfarmId,
                                             @Field("startTime") String startTime,@Field("endTime") String endTime);

    /**
     * 猪场信息网络请求
     */
    @FormUrlEncoded
    @POST("pigfarm/getFarmById")
    Observable<PersonalFactoryDataBean> getPersonalFactoryData(@Header("loginToken") String token,@Field("pigfarmId") String userPigFarmId);
    /**
     * 猪场信息统计数据(使用)
     */
    @FormUrlEncoded
    @POST("total/pigByType")
    Observable<UsualPigQuantityBean> getQuantityByType(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId,
                                                       @Field("pigType") String pigType);
    /**
     * 按阶段统计猪只(使用)
     */
    @FormUrlEncoded
    @POST("total/pigByPen")
    Observable<UsualPigQuantityBean> getQuantityByStage(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId,
                                                        @Field("type") String type);
    /**
     * APP设置数据
     */
    @FormUrlEncoded
    @POST("zzhUser/updateInx")
    Observable<UsualDescBean> subAllApp(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId,
                                        @Field("inxInfo") String indexArray);

    @POST("set/pzpxList")
    Observable<VarietiesBean> getPzPxList(@Header("loginToken") String token);

    /**
     * 养猪资讯之种猪价格信息
     */
    @FormUrlEncoded
    @POST("marketnologin/market")
    Observable<PigPriceBean> getPigPrice(@Field("areaCode") Integer areaCode, @Field("marketType") Integer marketType,
                                       @Field("marketTime") String marketTime);
    /**
     * Sends the chosen farm id with the token, and the reply is parsed as the shared
     * UsualDescBean, the same type used by other write calls here such as setReaded, updateScore
     * and subAllApp.
     */
    @FormUrlEncoded
    @POST("set/setDefaultPigfarm")
    Observable<UsualDescBean> setDefaultPigfarm(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId);

    /**
     * Takes comId as a String, while PersonalFactoryDataBean.PigFarmBean stores comId as an int,
     * so a caller taking it from there has to convert it first, for example 7 to "7".
     */
    @FormUrlEncoded
    @POST("set/getPigfarm")
    Observable<PigFactoryBean> getAllPersonalFactoryData(@Header("loginToken") String token, @Field("comId") String comId,
                                                         @Field("isNorm") String isNorm);


    /**
     * The date parameter is sent under the field name pgwiDate, and its format is whatever string
     * the caller passes, with no check here.
     */
    @FormUrlEncoded
    @POST("report/healthIndex")
    Observable<HealthDateBean> queryHealthIndex(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId,
                                                @Field("pgwiDate") String date);

    /**
     * Takes the same pigfarmId, startTime and endTime fields as getTargetInfo but posts to
     * indexScore2 and parses the reply as BreedDateBean.
     */
    @FormUrlEncoded
    @POST("scoreConfig/indexScore2")
    Observable<BreedDateBean> queryBreedScore(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId,
                                              @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * Sends only the token header, so unlike most calls it names no farm in the request.
     */
    @POST("report/queryCollectReport")
    Observable<CollectReportBean> queryCollectReport(@Header("loginToken") String token);


    /**
     * Sends eight score fields besides pigfarmId, each as a String exactly as given, so any number
     * formatting is up to the caller, and a null argument is left out of the form rather than
     * sent.
     */
    @FormUrlEncoded
    @POST("scoreConfig/updateScore")
    Observable<UsualDescBean> updateScore(@Header("loginToken") String token, @Field("pigfarmId") String pigfarmId, @Field("breedWeight") String breedWeight,
                                          @Field("birthWeight") String birthWeight, @Field("productWeight") String productWeight,
                                          @Field("outWeight") String outWeight, @Field("alivePig") String alivePig, @Field("fenmianRate") String fenmianRate,
                                          @Field("aliveRate") String aliveRate, @Field("lsyRate") String lsyRate);

    /**
     * Has neither a token nor any field, so every call sends an identical request.
     */
    @POST("pigfarmno/getFarmById")
    Observable<FactoryNameBean> getUsualFactoryName();

    /**
     * 获取猪场前5条新闻资讯
     */
    @FormUrlEncoded
    @POST("newsnologin/typenews")
    Observable<NewsBean> getTop5News(@Field("type") String type);

    /**
     * 获取养猪资讯列表
     */
    @FormUrlEncoded
    @POST("newsnologin/newslist")
    Observable<PigNewsBean> getPigNewsList(@Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize,
                                           @Field("type") String type);

    /**
     * Identifies the user by the loginToken header alone, and no farm id or other field is sent.
     */
    @POST("appown/own")
    Observable<UserDataBean> getUserData(@Header("loginToken") String token);


    /**
     * 更新推送参数
     */
    @FormUrlEncoded
    @POST("zzhUser/updatePushArgu")
    Observable<UsualDescBean> updatePushArgs(@Header("loginToken") String token, @Field("type") String type,
                                             @Field("pushToken") String pushToken,
                                             @Field("isDel") String isDel, @Field("userImei") String userImei);




}
