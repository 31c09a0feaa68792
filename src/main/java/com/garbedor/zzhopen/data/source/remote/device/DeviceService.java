/*
 * Declares the HTTP calls for reading and controlling farm equipment, for Retrofit to implement.
 * Each method is a form-encoded POST that sends the login token as the loginToken header and
 * returns an RxJava Observable emitting the parsed response body. Reads return DeviceStateBean and
 * FanParameterBean, writes and their result queries return UsualDescBean, and switching equipment
 * returns OperaDeviceBean. Form keys come from the @Field annotations, not the parameter names:
 * the query argument goes out as eqId, and setFanMode's eqNum argument also goes out as eqId.
 * Retrofit leaves a null field or header out of the request, and writes operateDevice's Integer
 * arguments as decimal text, e.g. 1 becomes "1".
 */
package com.garbedor.zzhopen.data.source.remote.device;

import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from this interface, so it needs an RxJava call adapter for
 * the Observable return types, and a request runs only once its Observable is subscribed.
 * Endpoints disagree on keys. eqList and fanParaList take pigfarmId and pigpenId, while setFanPara
 * and both result endpoints take pigfarmNum and pigpenNum, so a caller must pass the value that
 * matches each key. getSetModeResult and getSetParameterResult take the same farm, pen and
 * equipment triple as setFanParameter.
 */
public interface DeviceService {

    // 设备运行状态
    @POST("tutk/eqList")
    @FormUrlEncoded
    Observable<DeviceStateBean> getDeviceState(
            @Header("loginToken") String token            ,
            @Field("pigfarmId")String pigfarmNum         ,
            @Field("eqType")   String eqType              ,
            @Field("pigpenId") String pigpenNum           ,
            @Field("eqId")      String query              );

    // 风机参数
    @POST("tutk/fanParaList")
    @FormUrlEncoded
    Observable<FanParameterBean> getFanParameter(
            @Header("loginToken") String token      ,
            @Field("pigfarmId")String pigfarmNum    ,
            @Field("pigpenId")String pigpenNum      ,
            @Field("eqNum")String eqNum               );

    // 运转模式/档位
    @POST("tutk/setEqStatus")
    @FormUrlEncoded
    Observable<UsualDescBean> setFanMode(
            @Header("loginToken") String token        ,
            @Field("eqId")  String eqNum              ,
            @Field("eqStatus") String status          ,
            @Field("fanGears") String gears            );

    // 设置参数
    @POST("tutk/setFanPara")
    @FormUrlEncoded
    Observable<UsualDescBean> setFanParameter(
            @Header("loginToken")  String token        ,
            @Field("pigfarmNum")   String pigfarmNum   ,
            @Field("pigpenNum")    String pigpenNum    ,
            @Field("eqNum")        String eqNum        ,
            //温度定义
            @Field("heightTemp")    String heightTemp  ,
            @Field("lowTemp")       String lowTemp     ,
            //氨气定义
            @Field("heightAmm")     String heightAmm   ,
            @Field("middleAmm")     String middleAmm   ,
            @Field("lowAmm")        String lowAmm      ,
            @Field("heightNoz")     String heightNoz   ,
            @Field("middleNoz")  String middleNoz   ,
            @Field("lowNoz")       String lowNoz       );

    // 控制设备的开关
    @FormUrlEncoded
    @POST("ownequip/onoffeq")
    Observable<OperaDeviceBean> operateDevice(   @Header("loginToken") String token  ,
                                                            @Field("pigfarmNum")String num        ,
                                                            @Field("pigpenName")String pigpenName ,
                                                            @Field("eqName")String eqName         ,
                                                            @Field("eqType")Integer type          ,
                                                            @Field("eqStatus")Integer status         );

    // 风机 设置档位/模式结果
    @POST("tutk/getSetSpeedResource")
    @FormUrlEncoded
    Observable<UsualDescBean> getSetModeResult(
            @Header("loginToken") String token                      ,
            @Field("pigfarmNum") String pigfarmNum                  ,
            @Field("pigpenNum") String pigpenNum                    ,
            @Field("eqNum") String eqNum                             );

    // 风机 设置参数结果
    @POST("tutk/setFanParaResource")
    @FormUrlEncoded
    Observable<UsualDescBean> getSetParameterResult(
            @Header("loginToken") String token                      ,
            @Field("pigfarmNum") String pigfarmNum                  ,
            @Field("pigpenNum") String pigpenNum                    ,
            @Field("eqNum") String eqNum                             );
}
