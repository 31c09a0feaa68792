package com.garbedor.zzhopen.constants;

import java.util.Arrays;
import java.util.List;

/**
 * 常量
 */
public class Constants {

    /**
     * 服务器地址. SplashActivity replaces it (and re-derives LOGIN_BASE_URL and UPDATE_URL) from the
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
    public static final int VERIFICATIONCODE_LOGIN = 1;
    public static final int ACCOUNT_BINDING = 2;
    // 使用保存的加密密码登录
    public static final int ENCRYPTED_METHOD = 2;

    // 第三方平台 (placeholders)
    public static final String Bugly_AppId = "BUGLY_APP_ID";
    public static final String WXAppid = "WX_APP_ID";
    public static final String QQAppid = "QQ_APP_ID";
    public static final String EZ_APP_KEY = "EZ_APP_KEY";
    public static final String LeAppId = "LE_APP_ID";
    public static final String LeAppSecret = "LE_APP_SECRET";

    // 百度对象存储 (placeholders)
    public static final String EndPoint = "bos.example";
    public static final String BucketName = "bucket";
    public static final String AccessKeyID = "ACCESS_KEY_ID";
    public static final String SecretAccessKey = "SECRET_ACCESS_KEY";

    // 种猪类型
    public static final List<String> BreedingPigType = Arrays.asList("母猪", "公猪");
    // 品种
    public static final List<String> BreedingPigVariety = Arrays.asList("长白", "大白", "杜洛克", "皮特兰", "汉普夏", "二元", "三元", "其他");
    // 品系
    public static final List<String> BreedingPigStrain = Arrays.asList("美系", "加系", "法系", "丹系", "英系", "台系", "其他");
}
