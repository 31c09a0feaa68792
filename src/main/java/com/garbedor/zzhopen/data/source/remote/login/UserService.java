/*
 * Declares the account and setup HTTP calls for Retrofit: each method maps to a POST on a path
 * relative to the base URL the service is built with, and returns an RxJava Observable that sends
 * the request on subscription and emits the parsed response. Most calls send form fields; the
 * SMS-related calls add an smsToken header, and setupAddComAndFarm sends a JSON body with a
 * loginToken header.
 */
package com.garbedor.zzhopen.data.source.remote.login;

import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserService {

    @POST("applogin/getregcode")
    @FormUrlEncoded
    Observable<VerificationCode> sendVerificationcode(@Field("userPhone") String phoneNum, @Field("smsType") Integer smsType);

    @POST("applogin/register")
    @FormUrlEncoded
    Observable<UserNetworkBean> registerUser(@Header("smsToken") String header, @Field("userPhone") String phoneNum, @Field("userPw") String userPw, @Field("regCode") String regCode,@Field("wxid") String wxid);

    @POST("applogin/loginin")
    @FormUrlEncoded
    Observable<UserNetworkBean> getUserData(@Header("smsToken") String header, @Field("userPhone") String phoneNum, @Field("userPw") String userPw, @Field("smsLoginCode") String smsLoginCode, @Field("loginType") Integer loginType);

    /**
     * Sends the phone number under userAccount, not userPhone as the other calls do.
     */
    @POST("applogin/updatepw")
    @FormUrlEncoded
    Observable<UsualDescBean> updatePwd(@Header("smsToken") String header, @Field("userAccount") String phoneNum, @Field("userPw") String userPw, @Field("regCode") String regCode);

    @POST("applogin/wxloginin")
    @FormUrlEncoded
    Observable<UserNetworkBean> loginByWechat(@Field("wxid") String wxid);

    @POST("applogin/wxbinding")
    @FormUrlEncoded
    Observable<BindPhoneBean> bindPhone(@Header("smsToken") String header, @Field("regCode") String code,
            @Field("wxid") String wxid, @Field("userPhone") String phone);


    /**
     * Has no form or body annotation, so Retrofit sends this POST with an empty body.
     */
    @POST("public/oldPigfarmId")
    Observable<OldPigFarmIdBean> getOldPigFarmId();

    /**
     * 提交猪场数据
     */
    @POST("set/setupAddComAndFarm")
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    Observable<UsualDescBean> setupAddComAndFarm(@Header("loginToken") String token, @Body RequestBody body);


}
