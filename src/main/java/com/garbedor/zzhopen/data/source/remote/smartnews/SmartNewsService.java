/*
 * Declares Retrofit calls that post form-encoded requests and return RxJava Observables of the
 * parsed reply beans. Every call sends the caller's token in the loginToken header and the farm in
 * a pigfarmId form field. The six list calls and getReportYesNews all post to the same
 * queryMessagePush path and differ only in the reply bean they parse into. The caller must
 * therefore pass a messageType that matches the bean the chosen method expects. setReaded and
 * deleteNews share the updateMessagePush path: setReaded selects messages by messageType,
 * deleteNews selects one message by messagePushId, and each also sends an isRead value.
 */
package com.garbedor.zzhopen.data.source.remote.smartnews;

import com.garbedor.zzhopen.data.source.remote.main.BatheWarnBean;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SmartNewsService {

    //获取温控异常温度
    @FormUrlEncoded
    @POST("public/pushJob/queryMessagePush")
    Observable<TemErrorNewsBean> getTemErrorNewsList(

            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("pageNow") Integer pageNow,
            @Field("pageSize") String pageSize,
            @Field("messageType") String messageType

    );

    //获取电力异常
    @FormUrlEncoded
    @POST("public/pushJob/queryMessagePush")
    Observable<ElcErrorNewsBean> getElcErrorNewsList(

            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("pageNow") Integer pageNow,
            @Field("pageSize") String pageSize,
            @Field("messageType") String messageType

    );

    //获取风机异常
    @FormUrlEncoded
    @POST("public/pushJob/queryMessagePush")
    Observable<FanErrorNewsBean> getFanErrorNewsList(

            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("pageNow") Integer pageNow,
            @Field("pageSize") String pageSize,
            @Field("messageType") String messageType

    );

    //获取网络异常
    @FormUrlEncoded
    @POST("public/pushJob/queryMessagePush")
    Observable<BatheWarnBean> getNetErrorNewsList(

            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("pageNow") Integer pageNow,
            @Field("pageSize") String pageSize,
            @Field("messageType") String messageType

    );

    //获取缺水异常
    @FormUrlEncoded
    @POST("public/pushJob/queryMessagePush")
    Observable<WaterErrorNewsBean> getWaterErrorNewsList(

            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("pageNow") Integer pageNow,
            @Field("pageSize") String pageSize,
            @Field("messageType") String messageType

    );

    //获取缺药异常
    @FormUrlEncoded
    @POST("public/pushJob/queryMessagePush")
    Observable<DryWarnBean> getDrugLessNewsList(

            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("pageNow") Integer pageNow,
            @Field("pageSize") String pageSize,
            @Field("messageType") String messageType

    );

    //获取普通已阅的预警信息
    @FormUrlEncoded
    @POST("public/pushJob/queryMessagePush")
    Observable<ReportYesNewsBean> getReportYesNews(

            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("messageType") String messageType,
            @Field("pageNow") Integer pageNow,
            @Field("pageSize") String pageSize

    );

    // 普通报警消息已读接口
    @FormUrlEncoded
    @POST("public/pushJob/updateMessagePush")
    Observable<UsualDescBean> setReaded(

            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("messageType") String messageType,
            @Field("isRead") String isRead

    );

    //删除普通报警消息接口
    @FormUrlEncoded
    @POST("public/pushJob/updateMessagePush")
    Observable<UsualDescBean> deleteNews(

            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("messagePushId") String messagePushId,
            @Field("isRead") String isRead

    );

    //根据猪场id获取猪舍编号
    @FormUrlEncoded
    @POST("public/pushJob/queryPigpenUser")
    Observable<PigpenUserBean> getPigpenUser(

            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("pigpenId") String pigpenId

    );
}
