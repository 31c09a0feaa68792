/*
 * Declares the account endpoints as Retrofit methods that return RxJava Observables: requesting an
 * SMS code, changing the password or phone number, reading and editing the profile, uploading an
 * avatar, listing versions and sending feedback. Every method except getSmsCode and updatePwd
 * sends loginToken as a header. The SMS flow instead gets a smsToken back in SmsCodeBean, and
 * updatePwd and modifyPhone pass it back together with the code. NetWorkApi.getUserAccountService
 * builds the proxy, with scalars and Gson converters.
 */
package com.garbedor.zzhopen.data.source.remote.useraccount;

import com.garbedor.zzhopen.data.source.remote.main.UserDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface UserAccountService {

    //获取短信验证码
    @FormUrlEncoded
    @POST("applogin/getregcode")
    Observable<SmsCodeBean> getSmsCode(
            @Field("userPhone") String phoneNumber,
            @Field("smsType") String smsType
    );

    //修改密码
    @FormUrlEncoded
    @POST("applogin/updatepw")
    Observable<UsualDescBean> updatePwd(
            @Header("smsToken") String smsToken,
            @Field("userAccount") String account,
            @Field("userPw") String userPwd,
            @Field("regCode") String smsCode
    );


    //修改更换手机号
    @POST("zzhUser/updateLoginPhone")
    @FormUrlEncoded
    Observable<UsualDescBean> modifyPhone(
            @Header("loginToken") String loginToken ,
            @Field("userPhone") String userPhone,
            @Field("regCode") String regCode,
            @Field("smsToken") String smsToken
            );

    //个人信息
    @POST("appown/own")
    Observable<UserDataBean> getUserData(@Header("loginToken") String loginToken);

    //修改个人信息
    @POST("appown/updateown")
    @FormUrlEncoded
    Observable<UsualDescBean> updateInfo(
            @Header("loginToken") String loginToken,//用户登录标识
            @Field("nickName") String nickName,
            @Field("sex") Integer sex,
            @Field("age") String age,
            @Field("industry") String industry,
            @Field("provinceName") String provinceName,
            @Field("cityName") String cityName,
            @Field("countyName") String countyName
    );

    //上传头像
    String urlUpload = "url_new:http://203.0.113.10:8011/";
    @Multipart
    @POST("appown/headimg")
    @Headers(urlUpload)
    Observable<String> uploadFiles(@Header("loginToken") String loginToken, //用户登录标识
                                   @Part MultipartBody.Part file
                                   );

    //版本更新 历史版本
    @POST("public/queryVersionList")
    @FormUrlEncoded
    Observable<UpdateHistoryBean> getUpdateHistory(
            @Header("loginToken") String loginToken ,
            @Field("cname") String cname
    );

    //意见反馈
    @POST("zzhUser/feedback")
    @Multipart
    Observable<UsualDescBean> uploadAdviseInfo(
            @Header("loginToken") String loginToken ,
            @Part List<MultipartBody.Part> files ,
            @PartMap Map<String ,RequestBody> params
            );
}
