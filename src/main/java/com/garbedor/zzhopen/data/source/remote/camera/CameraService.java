/*
 * Retrofit declarations for camera, door-access and hardware device requests. Each returns an
 * RxJava Observable of a response bean and sends the login token as a loginToken header. All but
 * one are form-encoded POSTs whose arguments go out as named form fields. In four of them the Java
 * parameter name differs from its field name: typename, flag, filter and pagenow. getTpBaseUrl has
 * no form fields and so no FormUrlEncoded annotation, since Retrofit rejects a form-encoded method
 * without any field.
 */
package com.garbedor.zzhopen.data.source.remote.camera;

import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.CameraTypeBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.CameraTypeForCameraBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorImgBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorPicCountBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorUserListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDoorFpListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.SafeAnalysisBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.SafeScoreBean;
import com.garbedor.zzhopen.data.source.remote.tplink.TpBaseUrlBean;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CameraService {


    /**
     * Fetches farms for a company id. isNorm is sent as text rather than a boolean.
     */
    @FormUrlEncoded
    @POST("set/getPigfarm")
    Observable<PigFactoryBean> getAllPersonalFactoryData(@Header("loginToken") String loginToken,
                                                         @Field("comId") String comId,
                                                         @Field("isNorm") String isNorm);

    /**
     * Replies with a CameraListBean whose entries are parcelable and can be handed on one by one.
     */
    @FormUrlEncoded
    @POST("camera/getCameras")
    Observable<CameraListBean> getCameras(@Header("loginToken") String loginToken,
                                          @Field("pigfarmId") String pigfarmId);


    /**
     * Lists the camera types defined for one farm, using the pigLink CameraTypeBean.
     */
    @FormUrlEncoded
    @POST("camera/getCameraType")
    Observable<CameraTypeBean> getCameraType(@Header("loginToken") String loginToken,
                                             @Field("pigfarmId") String pigfarmId);



    /**
     * The Java parameter typename is sent under the field name typeName. The reply type,
     * UsualDescCodeBean, differs from the UsualDescBean used by the other update calls.
     */
    @FormUrlEncoded
    @POST("camera/addCameraType")
    Observable<UsualDescCodeBean> addCameraType(@Header("loginToken") String loginToken,
                                                @Field("pigfarmId") String pigfarmId,
                                                @Field("typeName") String typename);

    //更新摄像头类型/删除摄像头类型
    @FormUrlEncoded
    @POST("camera/updateCameraType")
    Observable<UsualDescBean> updateCameraType(@Header("loginToken") String loginToken,
                                               @Field("pigfarmId") String pigfarmId,
                                               @Field("cameraTypeId") String cameraTypeId,
                                               @Field("typeName") String typeName,
                                               @Field("isUse") String isUse);

    /**
     * Lists the cameras assigned to one camera type within the farm.
     */
    @FormUrlEncoded
    @POST("camera/queryCameraTypeForCamera")
    Observable<CameraTypeForCameraBean> queryCameraTypeForCamera(@Header("loginToken") String loginToken,
                                                                 @Field("pigfarmId") String pigfarmId,
                                                                 @Field("cameraTypeId") String cameraTypeId);

    /**
     * The Java parameter flag is sent as the form field type. The reply parses into the nested
     * CameraBean.CameraInfoBean.
     */
    @FormUrlEncoded
    @POST("camera/cameraInfo")
    Observable<CameraBean.CameraInfoBean> getCameraInfo(@Header("loginToken") String loginToken,
                                                        @Field("type") String flag,
                                                        @Field("cameraId") String cameraId);
    /**
     * Needs only the camera id besides the header. The reply parses into the nested
     * CameraBean.CameraTokenBean.
     */
    @FormUrlEncoded
    @POST("camera/ysAccessToken")
    Observable<CameraBean.CameraTokenBean> ysAccessToken(@Header("loginToken") String loginToken,
                                                         @Field("cameraId") String cameraId);

    /**
     * Assigns a camera to a camera type. The camera is identified by its sequence, not its camera
     * id.
     */
    @FormUrlEncoded
    @POST("camera/addCameraTypeForCamera")
    Observable<UsualDescBean> addCameraTypeForCamera(@Header("loginToken") String loginToken,
                                                     @Field("pigfarmId") String pigfarmId,
                                                     @Field("cameraTypeId") String cameraTypeId,
                                                     @Field("cameraSequence") String cameraSequence);

    /**
     * Sends isDel together with the name and notes. updateCameraName below sends the same fields
     * without isDel.
     */
    @FormUrlEncoded
    @POST("camera/bindingCamera")
    Observable<UsualDescBean> bindingCamera(@Header("loginToken") String loginToken,
                                            @Field("isDel") String isDel,
                                            @Field("cameraId") String cameraId,
                                            @Field("cameraName") String cameraName,
                                            @Field("notes") String notes);

    /*
    *更新摄像头名称
    * */
    @FormUrlEncoded
    @POST("camera/updateCameraName")
    Observable<UsualDescBean> updateCameraName(@Header("loginToken") String loginToken,
                                               @Field("cameraId") String cameraId,
                                               @Field("cameraName") String cameraName,
                                               @Field("notes") String notes);

    /**
     * Uses the device path, separate from the deviceHw endpoints that follow.
     */
    @FormUrlEncoded
    @POST("device/queryAllDoors")
    Observable<DoorListBean> queryAllDoors(@Header("loginToken") String loginToken,
                                           @Field("pigfarmId") String pigfarmId);

    /**
     * hwType is sent as given to choose which hardware kind the farm's devices are filtered by.
     */
    @FormUrlEncoded
    @POST("deviceHw/queryHwDevice")
    Observable<HwDeviceAllBean> getHwDevices(@Header("loginToken") String loginToken,
                                             @Field("pigfarmId") String pigfarmId,
                                             @Field("hwType") String hwType);


    /**
     * Renames one hardware device. Both the farm id and the device id are sent.
     */
    @FormUrlEncoded
    @POST("deviceHw/editHwDevice")
    Observable<UsualDescBean> updateHwName(@Header("loginToken") String loginToken,
                                           @Field("pigfarmId") String pigfarmId,
                                           @Field("hwDeviceId") String hwDeviceId,
                                           @Field("hwName") String hwName);

    /*
    * 门卫考勤用户查询
    * */
    @FormUrlEncoded
    @POST("deviceHw/queryHwDoorUser")
    Observable<DoorUserListBean> queryAllDoorUser(@Header("loginToken") String loginToken,
                                                  @Field("pigfarmId") String pigfarmId,
                                                  @Field("doorUserName") String filter);

    /**
     * Takes a single time field. The Java parameter dateTime is sent under the field name
     * startTime.
     */
    @FormUrlEncoded
    @POST("deviceHw/hwDoorPfTotalData")
    Observable<SafeScoreBean> getSafeScore(@Header("loginToken") String loginToken,
                                           @Field("pigfarmId") String pigfarmId,
                                           @Field("startTime") String dateTime);

    /**
     * Paged request with pageNow as an int and pageSize as a string; both are sent as plain form
     * values. The device is named by hwNum, not hwDeviceId.
     */
    @FormUrlEncoded
    @POST("deviceHw/hwDoorFpList")
    Observable<HwDoorFpListBean> queryHwDoorFpList(@Header("loginToken") String loginToken,
                                                   @Field("pigfarmId") String pigfarmId,
                                                   @Field("hwNum") String hwNum,
                                                   @Field("startTime") String startTime,
                                                   @Field("endTime") String endTime,
                                                   @Field("pageNow") int pageNow,
                                                   @Field("pageSize") String pageSize);

    /**
     * Grouped data for one device over a time range. dayOrMonth is passed through as text.
     */
    @FormUrlEncoded
    @POST("deviceHw/hwDoorPfGroupData")
    Observable<SafeAnalysisBean> getSafeAnalysis(@Header("loginToken") String loginToken,
                                                 @Field("pigfarmId") String pigfarmId,
                                                 @Field("hwNum") String hwNum,
                                                 @Field("startTime") String startTime,
                                                 @Field("endTime") String endTime,
                                                 @Field("dayOrMonth") String dayOrMonth);

    /**
     * Same paging fields as queryHwDoorFpList. The Java parameter pagenow is sent under the field
     * name pageNow.
     */
    @FormUrlEncoded
    @POST("deviceHw/hwDoorPicList")
    Observable<DoorImgBean> queryDoorPic(@Header("loginToken") String loginToken,
                                         @Field("pigfarmId") String pigfarmId,
                                         @Field("hwNum") String hwNum,
                                         @Field("startTime") String startTime,
                                         @Field("endTime") String endTime,
                                         @Field("pageNow") int pagenow,
                                         @Field("pageSize") String pageSize);

    /**
     * Replaces an old ear number with a new one. pageAge is sent as well, and all values go as
     * strings.
     */
    @FormUrlEncoded
    @POST("device/setupEarNum")
    Observable<UsualDescBean> setupEarNum(@Header("loginToken") String loginToken,
                                          @Field("pigfarmId") String pigfarmId,
                                          @Field("earNumOld") String earNumOld,
                                          @Field("earNumNew") String earNumNew,
                                          @Field("pageAge") String pageAge);

    //添加门卫考勤用户
    @FormUrlEncoded
    @POST("deviceHw/addHwdoorUser")
    Observable<UsualDescBean> addDoorUser(@Header("loginToken") String loginToken,
                                          @Field("pigfarmId") String pigfarmId,
                                          @Field("doorUserName") String doorUserName,
                                          @Field("doorUserPhone") String doorUserPhone,
                                          @Field("doorWorkNum") String doorWorkNum);

    //修改门卫考勤用户
    @FormUrlEncoded
    @POST("deviceHw/editHwdoorUser")
    Observable<UsualDescBean> updateDoorUser(@Header("loginToken") String loginToken,
                                             @Field("pigfarmId") String pigfarmId,
                                             @Field("doorWorkNum") String doorWorkNum,
                                             @Field("doorUserName") String doorUserName,
                                             @Field("userPhone") String userPhone,
                                             @Field("doorUserStatus") String doorUserStatus);



    //门卫图片数量查询
    @FormUrlEncoded
    @POST("deviceHw/hwDoorPicCount")
    Observable<DoorPicCountBean> getDoorPicCount(@Header("loginToken") String loginToken,
                                                 @Field("pigfarmId") String pigfarmId,
                                                 @Field("hwDeviceId") String hwDeviceId,
                                                 @Field("startTime") String startTime,
                                                 @Field("endTime") String endTime);

    /**
     * The only input is the login token; the base URL comes back inside TpBaseUrlBean.
     */
    @POST("tplink/tplinkBaseURL")
    Observable<TpBaseUrlBean> getTpBaseUrl(@Header("loginToken") String token);

    /**
     * TpTokenBean is resolved from this camera package, unlike TpBaseUrlBean, which is imported
     * from the tplink package.
     */
    @FormUrlEncoded
    @POST("tplink/tplinkToken")
    Observable<TpTokenBean> getTpToken(@Header("loginToken") String loginToken,
                                       @Field("pigfarmId") String pigfarmId);


}
