/*
 * Declares the Retrofit endpoints for company, pig farm, pig house, staff, role-permission and
 * farm-config management. Each is a POST whose relative path is resolved against the base URL of
 * the Retrofit instance that builds this interface. Every method sends the session token in a
 * loginToken header. Every method except getCom and getComAllPosition also sends its arguments as
 * form fields, which is why they carry @FormUrlEncoded. Each call returns an RxJava 2 Observable,
 * so the Retrofit instance needs an RxJava 2 call adapter, and no request goes out until something
 * subscribes.
 */
package com.garbedor.zzhopen.data.source.remote.cloudmanage;

import com.garbedor.zzhopen.data.source.remote.login.VerificationCode;
import com.garbedor.zzhopen.data.source.remote.main.PersonalFactoryDataBean;
import com.garbedor.zzhopen.data.source.remote.remind.WarnCountBean;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CloudManageService {


    /**
     * 获取当前登录用户所在猪厂,工作台猪厂站点信息,档案信息
     *
     * @return CompanyBean
     */

    @POST("set/getCom")
    Observable<CompanyBean> getCom(@Header("loginToken") String loginToken);

    /**
     * 创建公司
     *
     * @param loginToken 登陆凭证
     * @param comName    公司名称
     * @param comTel     联系方式
     * @param linkName   联系人
     * @return 是否创建成功
     */
    @FormUrlEncoded
    @POST("set/addCom")
    Observable<CloudImgBean> uploadCompanyData(@Header("loginToken") String loginToken,
                                               @Field("comName") String comName,
                                               @Field("comAddress") String comAddress,
                                               @Field("comTel") String comTel,
                                               @Field("linkName") String linkName);

    /**
     * 获取短信验证码
     *
     * @param authorization 授权
     */

    @FormUrlEncoded
    @POST("set/getSmsCode")
    Observable<VerificationCode> getSmsCode(
            @Header("loginToken") String authorization,
            @Field("userPhone") String phoneNumber);


//添加猪厂基础信息
    @FormUrlEncoded
    @POST("set/addPigfarm")
    Observable<AddPigFarmBean> addPigFactoryData(
            @Header("loginToken") String loginToken,
            @Field("linkeName") String linkeName,
            @Field("pigfarmTel") String pigfarmTel,
            @Field("pigfarmName") String pigfarmName,
            @Field("pigfarmAddress") String pigfarmAddress,
            @Field("comId") String comId,
            @Field("isNorm") String isNorm);

    //猪厂所传递的参数key:loginToken,linkeName,pigfarmTel,pigfarmName,pigfarmAddress,comId,isNorm

//获取猪场基础信息
    @FormUrlEncoded
    @POST("set/getPigfarm")
    Observable<PigFactoryBean> getPigFactoryData(
            @Header("loginToken") String loginToken,
            @Field("comId") String comId,
            @Field("isNorm") String isNorm);

    /**
     * Unlike the set/ endpoints around it, this one is under pigfarm/ and sends a single
     * pigfarmId. The reply is decoded as PersonalFactoryDataBean rather than PigFactoryBean, whose
     * resource field is a list.
     */
    @FormUrlEncoded
    @POST("pigfarm/getFarmById")
    Observable<PersonalFactoryDataBean> getPersonalFactoryData(
            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId);

//更新猪场信息
    @FormUrlEncoded
    @POST("set/updatePigfarm")
    Observable<UsualDescBean> updatePigfarm(
            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("pigfarmName") String pigfarmName,
            @Field("pigfarmAddress") String pigfarmAddress,
            @Field("pigfarmTel") String pigfarmTel,
            @Field("linkeName") String linkeName);

//删除猪场
    @FormUrlEncoded
    @POST("set/delPigfarm")
    Observable<UsualDescBean> delPigfarm(
            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId);

//猪舍信息添加
    @FormUrlEncoded
    @POST("set/addPigpen")
    Observable<UsualDescBean> addPigHouseData(
            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("pigpenName") String pigpenName,
            @Field("pigpenType") String pigpenType);

//猪舍信息修改
    @FormUrlEncoded
    @POST("set/updatePigpen")
    Observable<UsualDescBean> updatePigpen(
            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("pigpenName") String pigpenName,
            @Field("pigpenType") String pigpenType,
            @Field("pigpenId") String pigpenId);

//删除猪舍信息
    @FormUrlEncoded
    @POST("set/delPigpen")
    Observable<UsualDescBean> delPigpen(
            @Header("loginToken") String loginToken,
            @Field("pigpenId") String pigpenId);

    /**
     * Takes the same four company fields as uploadCompanyData plus comId, which selects the
     * company to update. The reply type is UsualDescBean rather than the CloudImgBean returned on
     * creation.
     */
    @FormUrlEncoded
    @POST("set/updateCom")
    Observable<UsualDescBean> updateCom(
            @Header("loginToken") String loginToken,
            @Field("comId") String comId,
            @Field("comName") String comName,
            @Field("comAddress") String comAddress,
            @Field("comTel") String comTel,
            @Field("linkName") String linkName);

    /**
     * Shares the auth/power/funcList path with getAllFunction. This variant adds pigfarmId and
     * decodes the reply as FuncBean, so one endpoint is read through two response classes and a
     * change to its reply shape affects both.
     */
    @FormUrlEncoded
    @POST("auth/power/funcList")
    Observable<FuncBean> getFuncList(
            @Header("loginToken") String loginToken,
            @Field("pigfarmId") String pigfarmId,
            @Field("funcType") String funcType);

    /**
     * Same path as getFuncList but without pigfarmId, decoded as FunctionBean, with funcType as
     * the only filter sent.
     */
    @FormUrlEncoded
    @POST("auth/power/funcList")
    Observable<FunctionBean> getAllFunction(
            @Header("loginToken") String loginToken,
            @Field("funcType") String funcType);

    /**
     * isDel is an Integer, so Retrofit sends its string form. A null isDel or any other null
     * argument is left out of the form body entirely instead of being sent empty. The reply is
     * UsualDescCodeBean, not the UsualDescBean most write calls here use.
     */
    @FormUrlEncoded
    @POST("auth/power/operateRole")
    Observable<UsualDescCodeBean> modifyPosition(@Header("loginToken") String loginToken,
                                                 @Field("pigfarmId") String pigfarmId,
                                                 @Field("zzhRoleId") String zzhRoleId,
                                                 @Field("roleName") String roleName,
                                                 @Field("isDel") Integer isDel,
                                                 @Field("pushMessageType") String pushMessageType);

    /**
     * Lists the roles for one farm. getComAllPosition returns the same PositionBean type at
     * company level and takes only the token.
     */
    @FormUrlEncoded
    @POST("auth/power/roleList")
    Observable<PositionBean> getAllPosition(@Header("loginToken") String loginToken,
                                            @Field("pigfarmId") String pigfarmId);

    /**
     * Posts to the same auth/power/operateRoleFunc path as operateRoleFunc, but with zzhRoleId,
     * zzhFuncId and zzhRoleFuncId keys and no pigfarmId. The two methods therefore send different
     * form key sets to one endpoint.
     */
    @FormUrlEncoded
    @POST("auth/power/operateRoleFunc")
    Observable<UsualDescBean> modifyPositionFunction(@Header("loginToken") String loginToken,
                                                     @Field("zzhRoleId") String zzhRoleId,
                                                     @Field("zzhFuncId") String zzhFuncId,
                                                     @Field("zzhRoleFuncId") String zzhRoleFuncId);

    /**
     * Identical in path, fields and return type to getRoleFuncList, so both break together if that
     * endpoint changes.
     */
    @FormUrlEncoded
    @POST("auth/power/roleFuncList")
    Observable<PositionFuncBean> getPositionFunction(@Header("loginToken") String loginToken,
                                                     @Field("zzhRoleId") String zzhRoleId);

    /**
     * Sends only the account under the userAccount key and decodes the reply as AddStaffBean. The
     * binding calls below send the account again together with their own SMS fields.
     */
    @FormUrlEncoded
    @POST("set/checkPhoneForuser")
    Observable<AddStaffBean> getAddResultData(@Header("loginToken") String loginToken,
                                              @Field("userAccount") String userAccount);

    /**
     * Binding sends both smsCode and smsToken alongside the account and role, plus pigfarmId to
     * pick the farm. bindingAllcom posts the same first four fields to auth/powerCom/bindingUser
     * without a farm.
     */
    @FormUrlEncoded
    @POST("set/bindingcom")
    Observable<UsualDescBean> bindingcom(@Header("loginToken") String loginToken,
                                         @Field("userAccount") String userAccount,
                                         @Field("userRole") String userRole,
                                         @Field("smsCode") String smsCode,
                                         @Field("smsToken") String smsToken,
                                         @Field("pigfarmId") String pigfarmId);

    //获取员工信息
    @FormUrlEncoded
    @POST("appown/allusercom")
    Observable<CompanyStaffBean> getStaffData(@Header("loginToken") String loginToken,
                                              @Field("pigfarmId") String pigfarmId,
                                              @Field("isComRole") String isComRole);

    //删除员工
    @FormUrlEncoded
    @POST("appown/delusercom")
    Observable<UsualDescBean> deleteStaff(@Header("loginToken") String loginToken,
                                          @Field("userPhone") String userPhone);

    //修改员工现有职位
    @FormUrlEncoded
    @POST("appown/updateuserrole")
    Observable<UsualDescBean> updateStaffData(@Header("loginToken") String loginToken,
                                              @Field("userPhone") String userPhone,
                                              @Field("userRole") String userRole);

    //获取角色的功能列表
    @FormUrlEncoded
    @POST("auth/power/roleFuncList")
    Observable<PositionFuncBean> getRoleFuncList(@Header("loginToken") String loginToken,
                                                 @Field("zzhRoleId") String zzhRoleId);

    /**
     * 集团公司站点
     */

    @POST("auth/powerCom/roleList")
    Observable<PositionBean> getComAllPosition(@Header("loginToken") String loginToken);

    /**
     * Company-level counterpart of getStaffData, with the same isComRole field and
     * CompanyStaffBean reply but no pigfarmId.
     */
    @FormUrlEncoded
    @POST("auth/powerCom/allUserCom")
    Observable<CompanyStaffBean> getAllUserCom(@Header("loginToken") String loginToken,
                                               @Field("isComRole") String isComRole);

    /**
     * Company-level twin of getPositionFunction: it sends only zzhRoleId and reads the same
     * PositionFuncBean.
     */
    @FormUrlEncoded
    @POST("auth/powerCom/roleFuncList")
    Observable<PositionFuncBean> getComPositionFunction(@Header("loginToken") String loginToken,
                                                        @Field("zzhRoleId") String zzhRoleId);

    /**
     * As in deleteStaff, the staff member is identified only by userPhone, but the request goes to
     * the auth/powerCom path.
     */
    @FormUrlEncoded
    @POST("auth/powerCom/delUserForCom")
    Observable<UsualDescBean> deleteComStaff(@Header("loginToken") String loginToken,
                                             @Field("userPhone") String userPhone);

    /**
     * Matches modifyPosition field for field except pigfarmId, and likewise drops null arguments
     * from the form body.
     */
    @FormUrlEncoded
    @POST("auth/powerCom/operateRole")
    Observable<UsualDescCodeBean> modifyComPosition(@Header("loginToken") String loginToken,
                                                    @Field("zzhRoleId") String zzhRoleId,
                                                    @Field("roleName") String roleName,
                                                    @Field("isDel") Integer isDel,
                                                    @Field("pushMessageType") String pushMessageType);

    /**
     * Although it sits under auth/powerCom, this call still sends pigfarmId along with funcType.
     */
    @FormUrlEncoded
    @POST("auth/powerCom/funcList")
    Observable<FuncBean> getComFuncList(@Header("loginToken") String loginToken,
                                        @Field("pigfarmId") String pigfarmId,
                                        @Field("funcType") String funcType);

    /**
     * Uses the roleId, funcId and type keys of operateRoleFunc but omits pigfarmId, and does not
     * use the zzh-prefixed keys of modifyPositionFunction.
     */
    @FormUrlEncoded
    @POST("auth/powerCom/operateRoleFunc")
    Observable<UsualDescBean> operateComRoleFunc(@Header("loginToken") String loginToken,
                                                 @Field("roleId") String roleId,
                                                 @Field("funcId") String funcId,
                                                 @Field("type") String type);

    //绑定站点到多个猪厂站点下绑定
    @FormUrlEncoded
    @POST("auth/powerCom/bindingUser")
    Observable<UsualDescBean> bindingAllcom(@Header("loginToken") String loginToken,
                                            @Field("userAccount") String userAccount,
                                            @Field("userRole") String userRole,
                                            @Field("smsCode") String smsCode,
                                            @Field("smsToken") String smsToken);

    //更新员工职位
    @FormUrlEncoded
    @POST("auth/powerCom/updateUserRole")
    Observable<UsualDescBean> updateComStaffData(@Header("loginToken") String loginToken,
                                                 @Field("userPhone") String userPhone,
                                                 @Field("userRole") String userRole);

    /**
     * 角色操作
     */
    @FormUrlEncoded
    @POST("auth/power/operateRoleFunc")
    Observable<UsualDescBean> operateRoleFunc(@Header("loginToken") String loginToken,
                                              @Field("pigfarmId") String pigfarmId,
                                              @Field("roleId") String roleId,
                                              @Field("funcId") String funcId,
                                              @Field("type") String type);

    /**
     * Reads the reminder count for one farm. Its WarnCountBean reply is one of the two values
     * ParameterSetBean holds.
     */
    @FormUrlEncoded
    @POST("productRemind/getCount")
    Observable<WarnCountBean> getWarnCount(@Header("loginToken") String loginToken,
                                           @Field("pigfarmId") String pigfarmId);


    /**
     * configInx is sent with pigfarmId to choose which configuration is read. The
     * ParameterGettingBean reply is the other value ParameterSetBean holds.
     */
    @FormUrlEncoded
    @POST("set/getConfig")
    Observable<ParameterGettingBean> getConfig(@Header("loginToken") String loginToken,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("configInx") String configInx);


    /**
     * The whole configuration travels as one form field, jsonStr, so callers must serialize it to
     * a JSON string themselves. Retrofit only form-encodes that string and does no conversion of
     * its own.
     */
    @FormUrlEncoded
    @POST("set/setConfig")
    Observable<UsualDescBean> setConfig(@Header("loginToken") String loginToken,
                                        @Field("pigfarmId") String pigfarmId,
                                        @Field("jsonStr") String jsonStr);


}
