/*
 * Stand-in for the app's backend server: sign-in area (UserService): SMS codes, register,
 * login by password / stored hash / SMS code, password reset, the "old farm" id list, the
 * first company + farm of a new owner, and the pages of the privacy policy and the user agreement
 * (PrivacyActivity), plain pages that say they are this stand-in's.
 *
 * A user record (Store.users()) holds: userId, userAccount, userPhone, pwSalt, pwHash, nickname,
 * userName, userRole, comId, pigfarmId, isComRole, isDelete, headImg, sex, age, wxid, createTime.
 * Passwords are kept only as SHA-256(salt + password) in hex; that hash is what zzhuser.userPw
 * returns and what the app sends back with loginType ENCRYPTED_LOGIN.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class LoginEndpoints implements Endpoints {

    /** loginType values of applogin/loginin (LoginFragment: 0 typed password, 2 saved hash). */
    public static final int PASSWORD_LOGIN = 0;
    public static final int SMS_LOGIN = 1;        // Constants.VERIFICATIONCODE_LOGIN
    public static final int ENCRYPTED_LOGIN = 2;  // Constants.ENCRYPTED_METHOD

    /** smsType values of applogin/getregcode that LoginFragment sends. */
    public static final int SMS_TYPE_REGISTER = 0;
    public static final int SMS_TYPE_LOGIN = 1;
    public static final int SMS_TYPE_RESET_PASSWORD = 3;

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Object setupLock = new Object();

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        server.handlePublic("applogin/getregcode", r -> sendCode(store, r));
        server.handlePublic("applogin/register", r -> registerUser(store, r));
        server.handlePublic("applogin/loginin", r -> login(store, r));
        server.handlePublic("applogin/updatepw", r -> resetPassword(store, r));
        server.handlePublic("public/oldPigfarmId", r -> Envelope.resources("查询成功", store.getOldPigFarmIds()));
        server.handle("set/setupAddComAndFarm", r -> setupCompanyAndFarm(store, r));
        server.handlePublic("public/privacy.html", r -> page("隐私政策"));
        server.handlePublic("public/agreement.html", r -> page("用户协议"));
    }

    private static StubServer.Raw page(String title) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>这是替身服务器（stubs/server）的页面。</p></body></html>";
        return new StubServer.Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject sendCode(Store store, Request r) {
        String phone = phone(r, "userPhone");
        int smsType = r.intParam("smsType", -1);
        JsonObject user = findByPhone(store, phone);
        if (smsType == SMS_TYPE_REGISTER && user != null) {
            return Envelope.fail("该手机号已注册");
        }
        if ((smsType == SMS_TYPE_LOGIN || smsType == SMS_TYPE_RESET_PASSWORD) && user == null) {
            return Envelope.fail("该手机号未注册");
        }
        JsonObject answer = Envelope.ok("验证码已发送");
        answer.addProperty("smsToken", store.issueSmsCode(phone, smsType));
        return answer;
    }

    private static JsonObject registerUser(Store store, Request r) {
        String phone = phone(r, "userPhone");
        String password = r.require("userPw");
        String code = r.require("regCode");
        if (findByPhone(store, phone) != null) {
            return Envelope.fail("该手机号已注册");
        }
        if (!store.useSmsCode(r.header("smsToken"), phone, code)) {
            return Envelope.fail("验证码错误或已过期");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userAccount", phone);
        user.addProperty("userPhone", phone);
        user.addProperty("nickname", phone);
        user.addProperty("userName", phone);
        user.addProperty("userRole", "0");
        user.addProperty(Store.COM_ID, 0);
        user.addProperty(Store.PIGFARM_ID, 0);
        user.addProperty("isComRole", "0");
        user.addProperty("isDelete", 0);
        user.addProperty("headImg", "");
        user.addProperty("sex", 0);
        user.addProperty("age", 0);
        user.addProperty("wxid", r.param("wxid", ""));
        user.addProperty("createTime", System.currentTimeMillis());
        setPassword(user, password);
        JsonObject stored = store.users().insertUnless(u -> phone.equals(Store.str(u, "userPhone")), user);
        if (stored == null) {
            return Envelope.fail("该手机号已注册");
        }
        return loginAnswer(store, "注册成功", stored);
    }

    private static JsonObject login(Store store, Request r) {
        String phone = phone(r, "userPhone");
        String password = r.param("userPw");
        String smsCode = r.param("smsLoginCode");
        int loginType = r.intParam("loginType", PASSWORD_LOGIN);
        JsonObject user = findByPhone(store, phone);
        if (user == null) {
            return Envelope.fail("该手机号未注册");
        }
        if (loginType == SMS_LOGIN || (password == null && smsCode != null)) {
            if (!store.useSmsCode(r.header("smsToken"), phone, r.require("smsLoginCode"))) {
                return Envelope.fail("验证码错误或已过期");
            }
        } else if (loginType == ENCRYPTED_LOGIN) {
            if (!Store.str(user, "pwHash").equalsIgnoreCase(r.require("userPw"))) {
                return Envelope.fail("密码错误");
            }
        } else if (!passwordMatches(user, r.require("userPw"))) {
            return Envelope.fail("密码错误");
        }
        return loginAnswer(store, "登录成功", user);
    }

    private static JsonObject resetPassword(Store store, Request r) {
        String phone = phone(r, "userAccount");
        String password = r.require("userPw");
        String code = r.require("regCode");
        JsonObject user = findByPhone(store, phone);
        if (user == null) {
            return Envelope.fail("该手机号未注册");
        }
        if (!store.useSmsCode(r.header("smsToken"), phone, code)) {
            return Envelope.fail("验证码错误或已过期");
        }
        store.users().update(Store.num(user, Store.USER_ID), u -> setPassword(u, password));
        store.dropLoginTokens(Store.num(user, Store.USER_ID));
        return Envelope.ok("密码修改成功");
    }

    /** Body: {"company":{comName,comTel,linkName,comAddressJson:{p,c,d,a}},"pigfarms":[{pigfarmName,pigfarmTel,linkeName,pigfarmAddressJson:{p,c,d,a}}]}. */
    private JsonObject setupCompanyAndFarm(Store store, Request r) {
        JsonElement body = r.json();
        JsonObject company = body.isJsonObject() && body.getAsJsonObject().get("company") instanceof JsonObject
                ? body.getAsJsonObject().getAsJsonObject("company") : null;
        JsonArray farms = company != null && body.getAsJsonObject().get("pigfarms") instanceof JsonArray
                ? body.getAsJsonObject().getAsJsonArray("pigfarms") : null;
        if (company == null || Store.str(company, "comName").trim().isEmpty()) {
            return Envelope.fail("请填写企业名称");
        }
        if (farms == null || farms.size() == 0) {
            return Envelope.fail("请至少添加一个猪场");
        }
        for (JsonElement f : farms) {
            if (!f.isJsonObject() || Store.str(f.getAsJsonObject(), "pigfarmName").trim().isEmpty()) {
                return Envelope.fail("请填写猪场名称");
            }
        }
        long userId = r.userId();
        synchronized (setupLock) {
            if (Store.num(store.users().get(userId), Store.COM_ID) > 0) {
                return Envelope.fail("该账号已创建企业");
            }
            JsonObject com = new JsonObject();
            com.addProperty("comName", Store.str(company, "comName").trim());
            com.addProperty("comTel", Store.str(company, "comTel"));
            com.addProperty("linkName", Store.str(company, "linkName"));
            com.addProperty("comAddress", addressText(company.get("comAddressJson")));
            com.addProperty("ownerUserId", userId);
            long comId = store.companies().insert(com).get(Store.COM_ID).getAsLong();
            long firstFarmId = 0;
            for (JsonElement f : farms) {
                JsonObject in = f.getAsJsonObject();
                JsonObject farm = new JsonObject();
                farm.addProperty(Store.COM_ID, comId);
                farm.addProperty("pigfarmName", Store.str(in, "pigfarmName").trim());
                farm.addProperty("pigfarmTel", Store.str(in, "pigfarmTel"));
                farm.addProperty("linkeName", Store.str(in, "linkeName"));
                farm.addProperty("pigfarmAddress", addressText(in.get("pigfarmAddressJson")));
                long farmId = store.pigfarms().insert(farm).get(Store.PIGFARM_ID).getAsLong();
                if (firstFarmId == 0) {
                    firstFarmId = farmId;
                }
            }
            long farmId = firstFarmId;
            store.users().update(userId, u -> {
                u.addProperty(Store.COM_ID, comId);
                u.addProperty(Store.PIGFARM_ID, farmId);
                u.addProperty("isComRole", "1");
                u.addProperty("userRole", "1");
            });
        }
        return Envelope.ok("添加成功");
    }

    // ---- helpers other areas may use ----

    /** The user whose phone (or account) is this, or null. */
    public static JsonObject findByPhone(Store store, String phone) {
        return store.users().findOne(u -> phone.equals(Store.str(u, "userPhone"))
                || phone.equals(Store.str(u, "userAccount")));
    }

    /** Gives the record a new salt and the hash of password (changes the record passed in). */
    public static void setPassword(JsonObject user, String password) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        String saltHex = hex(salt);
        user.addProperty("pwSalt", saltHex);
        user.addProperty("pwHash", sha256Hex(saltHex + password));
    }

    public static boolean passwordMatches(JsonObject user, String password) {
        return password != null && Store.str(user, "pwHash").equals(sha256Hex(Store.str(user, "pwSalt") + password));
    }

    /** {"code":"0","desc":desc,"loginToken":new token,"zzhuser":zzhuser(user)}. */
    public static JsonObject loginAnswer(Store store, String desc, JsonObject user) {
        JsonObject answer = Envelope.ok(desc);
        answer.addProperty("loginToken", store.newLoginToken(Store.num(user, Store.USER_ID)));
        answer.add("zzhuser", zzhuser(user));
        return answer;
    }

    /** The zzhuser object of UserNetworkBean, from a user record. */
    public static JsonObject zzhuser(JsonObject user) {
        JsonObject z = new JsonObject();
        z.addProperty("userId", Store.str(user, Store.USER_ID));
        z.addProperty("userAccount", Store.str(user, "userAccount"));
        z.addProperty("userPw", Store.str(user, "pwHash"));
        z.addProperty("userRole", Store.str(user, "userRole"));
        z.addProperty("nickname", Store.str(user, "nickname"));
        long farmId = Store.num(user, Store.PIGFARM_ID);
        z.addProperty("pigfarmId", farmId > 0 ? String.valueOf(farmId) : "");
        z.addProperty("comId", String.valueOf(Store.num(user, Store.COM_ID)));
        z.addProperty("isComRole", Store.str(user, "isComRole"));
        z.addProperty("isDelete", Store.num(user, "isDelete"));
        z.addProperty("userName", Store.str(user, "userName"));
        z.addProperty("userPhone", Store.str(user, "userPhone"));
        z.addProperty("headImg", Store.str(user, "headImg"));
        z.add("sex", user.has("sex") ? user.get("sex").deepCopy() : new JsonPrimitive(0));
        z.add("age", user.has("age") ? user.get("age").deepCopy() : new JsonPrimitive(0));
        return z;
    }

    private static String phone(Request r, String field) {
        String phone = r.require(field);
        if (!phone.matches("[0-9]{5,15}")) {
            throw new Envelope.Failure("手机号格式不正确");
        }
        return phone;
    }

    /** Addresses are kept as the JSON text of PigAddressBean {p,c,d,a}, as the app parses them. */
    private static String addressText(JsonElement address) {
        if (address == null || address.isJsonNull()) {
            return "";
        }
        return address.isJsonPrimitive() ? address.getAsString() : StubServer.GSON.toJson(address);
    }

    private static String sha256Hex(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
