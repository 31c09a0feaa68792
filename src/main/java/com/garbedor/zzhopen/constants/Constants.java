/*
 * Gathers app-wide settings in static fields: server addresses, logging and tab flags, sms and
 * login codes, third-party keys, storage settings, fixed picker lists and the home-screen tables.
 * Each address is a concatenation evaluated once at class initialization. Assigning BASE_URL later
 * therefore leaves LOGIN_BASE_URL, UPDATE_URL, IMG_URL, PRIVACY_URL, USER_XIYI_URL and EndPoint
 * unchanged until each is assigned too; for example, with a base of "B/", the login address is
 * "B/applogin/". isShowLog and showFragmentPosition are mutable state shared across the process.
 * The breeding-pig lists come from Arrays.asList, so set works on them but add or remove throws
 * UnsupportedOperationException.
 */
package com.garbedor.zzhopen.constants;

import com.garbedor.zzhopen.R;

import java.util.Arrays;
import java.util.List;

/**
 * 常量
 */
public class Constants {

    /**
     * 服务器地址. SplashActivity replaces it (and re-derives the addresses below) from the
     * "BaseUrl" preferences at each launch; SetBaseUrlActivity sets it for the running process.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";
    // 登录地址
    public static String LOGIN_BASE_URL = BASE_URL + "applogin/";
    // 升级地址, the channel name is appended
    public static String UPDATE_URL = BASE_URL + "public/queryVersion?cname=";
    // 图片地址, prefixed to the image paths the server returns
    public static String IMG_URL = BASE_URL;
    // 隐私政策
    public static String PRIVACY_URL = BASE_URL + "public/privacy.html";
    // 用户协议
    public static String USER_XIYI_URL = BASE_URL + "public/agreement.html";

    // 是否打印网络日志
    public static boolean isShowLog = false;
    // 首页显示的tab
    public static int showFragmentPosition = 0;

    // 引导页: preferences file, key and intent extra
    public static final String FLAG_GUIDE = "flag_guide";
    // 启动页图片 (userInfo key)
    public static final String SP_SPLASH = "splash";

    // 短信验证码类型 smsType / 登录方式 loginType
    public static final int REGISTER_ACCOUNT = 0;
    /**
     * Codes 0, 1 and 2 are compared as plain ints, so a caller passing any other number matches
     * none of these three.
     */
    public static final int VERIFICATIONCODE_LOGIN = 1;
    public static final int ACCOUNT_BINDING = 2;
    // 使用保存的加密密码登录
    public static final int ENCRYPTED_METHOD = 2;

    // 第三方平台 (placeholders)
    public static final String Bugly_AppId = "BUGLY_APP_ID";
    /**
     * Static final Strings initialized from literals are compile-time constants that Java copies
     * into each class that reads them. A changed value takes effect there only after those classes
     * are recompiled.
     */
    public static final String WXAppid = "WX_APP_ID";
    public static final String QQAppid = "QQ_APP_ID";
    public static final String EZ_APP_KEY = "EZ_APP_KEY";
    public static final String LeAppId = "LE_APP_ID";
    public static final String LeAppSecret = "LE_APP_SECRET";

    // 百度对象存储: the BOS client's endpoint is the server address (SplashActivity sets it with BASE_URL);
    // an object is put at and served from EndPoint + "v1/" + BucketName + "/" + key
    public static String EndPoint = BASE_URL;
    // placeholders
    public static final String BucketName = "bucket";
    /**
     * Like BucketName, these are fixed at compile time. With a key of a.jpg and BucketName
     * "bucket", an object goes to EndPoint + "v1/bucket/a.jpg".
     */
    public static final String AccessKeyID = "ACCESS_KEY_ID";
    public static final String SecretAccessKey = "SECRET_ACCESS_KEY";

    // 种猪类型
    public static final List<String> BreedingPigType = Arrays.asList("母猪", "公猪");
    // 品种
    public static final List<String> BreedingPigVariety = Arrays.asList("长白", "大白", "杜洛克", "皮特兰", "汉普夏", "二元", "三元", "其他");
    // 品系
    public static final List<String> BreedingPigStrain = Arrays.asList("美系", "加系", "法系", "丹系", "英系", "台系", "其他");
    // 首页功能: 标题, 图标, 页面 (read by the same index)
    public static final String[] MAIN_TITLE = {"综合报表", "可视化", "猪物联", "生产提醒", "免疫宝", "猪场管理", "车辆洗消", "物资采购", "物资入场", "人员入场", "请假", "审批", "门禁", "料线", "料塔", "烘干房", "洗消记录", "健康", "员工管理"};
    /**
     * This array is index-matched to MAIN_TITLE; both hold 19 entries, and index 5 pairs 猪场管理 with
     * icon_main_pigfactory. Adding an item to one array but not the others breaks the pairing or
     * runs past the end of the shorter array.
     */
    public static final int[] MAIN_ICON = {R.mipmap.icon_main_report, R.mipmap.icon_main_monitor, R.mipmap.icon_main_piglink, R.mipmap.icon_main_remind, R.mipmap.icon_main_immunity, R.mipmap.icon_main_pigfactory, R.mipmap.icon_main_car, R.mipmap.icon_main_goods_buy, R.mipmap.icon_main_goods_in, R.mipmap.icon_main_person_in, R.mipmap.icon_main_leave, R.mipmap.icon_main_examine, R.mipmap.icon_main_door, R.mipmap.icon_main_feedline, R.mipmap.icon_main_feedtower, R.mipmap.icon_main_drying, R.mipmap.icon_main_wash, R.mipmap.icon_main_disease, R.mipmap.icon_main_staff};
    /**
     * Same 19-entry order: index 5 opens PigFactoryActivity. The arrays are final only as
     * references, so their elements can still be replaced at run time.
     */
    public static final Class<?>[] MAIN_ACTIVITY = {com.garbedor.zzhopen.newpigproduction.activity.AllReportActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.MonitorActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.PigLinkMainActivity.class, com.garbedor.zzhopen.remind.activity.RemindKindActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.ImmunityActivity.class, com.garbedor.zzhopen.cloudmanage.activity.PigFactoryActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.CarApplyActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.GoodsBuyApplyActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.GoodsInApplyActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.PersonInActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.LeaveApplyActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.ExamineOrCopyActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.DoorRecordActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.FeedLineActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.FeedTowerActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.DryingActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.WashRecordActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.DiseaseActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.StaffManagementActivity.class};
    // 首页功能: 标题, 图标, 页面 (read by the same index)
    public static final String[] MAIN_TITLE_OLD = {"生产报表", "综合报表", "操作记录", "存栏报表", "各舍明细", "可视化", "猪物联", "生产提醒", "免疫宝", "猪场管理", "车辆洗消", "物资采购", "物资入场", "人员入场", "请假", "审批", "门禁", "料线", "料塔", "烘干房", "洗消记录", "健康", "员工管理"};
    /**
     * The OLD arrays hold 23 entries each: five report pages first, then the same items as
     * MAIN_TITLE from its index 1 on. An index i of 5 or more here matches index i - 4 there; for
     * example, index 9 here and index 5 there are both 猪场管理.
     */
    public static final int[] MAIN_ICON_OLD = {R.mipmap.icon_main_report, R.mipmap.icon_main_comprehensive, R.mipmap.icon_main_record, R.mipmap.icon_main_pig_amount, R.mipmap.icon_main_pigpen_amount, R.mipmap.icon_main_monitor, R.mipmap.icon_main_piglink, R.mipmap.icon_main_remind, R.mipmap.icon_main_immunity, R.mipmap.icon_main_pigfactory, R.mipmap.icon_main_car, R.mipmap.icon_main_goods_buy, R.mipmap.icon_main_goods_in, R.mipmap.icon_main_person_in, R.mipmap.icon_main_leave, R.mipmap.icon_main_examine, R.mipmap.icon_main_door, R.mipmap.icon_main_feedline, R.mipmap.icon_main_feedtower, R.mipmap.icon_main_drying, R.mipmap.icon_main_wash, R.mipmap.icon_main_disease, R.mipmap.icon_main_staff};
    /**
     * Entries 5 to 22 are the same classes as MAIN_ACTIVITY entries 1 to 18, while MAIN_ACTIVITY's
     * index 0, AllReportActivity, does not appear in this array.
     */
    public static final Class<?>[] MAIN_ACTIVITY_OLD = {com.garbedor.zzhopen.report.activity.ReportActivity.class, com.garbedor.zzhopen.report.activity.ComprehensiveReportActivity.class, com.garbedor.zzhopen.record.activity.RecordDirectoryActivity.class, com.garbedor.zzhopen.report.activity.PigAmountReportActivity.class, com.garbedor.zzhopen.report.activity.PigpenAmountActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.MonitorActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.PigLinkMainActivity.class, com.garbedor.zzhopen.remind.activity.RemindKindActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.ImmunityActivity.class, com.garbedor.zzhopen.cloudmanage.activity.PigFactoryActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.CarApplyActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.GoodsBuyApplyActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.GoodsInApplyActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.PersonInActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.LeaveApplyActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.ExamineOrCopyActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.DoorRecordActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.FeedLineActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.FeedTowerActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.DryingActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.WashRecordActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.DiseaseActivity.class, com.garbedor.zzhopen.piglinkdevice.activity.StaffManagementActivity.class};
}
