/*
 * Stand-in for the app's backend server: company / farm administration area (CloudManageService,
 * and the pigpen/pens list that several services read): the company, its farms, the pig houses
 * (pens) of a farm, staff bound to a farm or to the company, positions (roles) and their function
 * permissions, and a farm's production parameters.
 *
 * Tables: companies() ("comId"), pigfarms() ("pigfarmId") and users() as sign-in fills them, and
 *   pigpen      ("pigpenId")      pigfarmId, pigpenName, pigpenType (0..7, R.array.type_house), isDelete, createTime
 *   role        ("zzhRoleId")     scope "farm" (pigfarmId) or "com" (comId), roleName, pushMessageType
 *   func        ("zzhFuncId")     funcName: the catalogue of functions a position can be given
 *   rolefunc    ("zzhRoleFuncId") zzhRoleId, zzhFuncId
 *   staff       ("staffId")       userId, scope "farm" (pigfarmId) or "com" (comId), zzhRoleId
 *   farmconfig  ("configId")      pigfarmId, configInx (0..23), setValue, lowValue, highValue
 * A farm's pigfarmAddress and a company's comAddress are the JSON text of PigAddressBean {p,c,d,a}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CloudManageEndpoints implements Endpoints {

    public static final String PIGPEN = "pigpen";
    public static final String ROLE = "role";
    public static final String FUNC = "func";
    public static final String ROLE_FUNC = "rolefunc";
    public static final String STAFF = "staff";
    public static final String FARM_CONFIG = "farmconfig";

    private static final String SCOPE_FARM = "farm";
    private static final String SCOPE_COM = "com";

    /** The function catalogue: the app's main areas that a position may be allowed to use. */
    private static final List<String> FUNCTIONS = Arrays.asList(
            "猪生产", "生物安全", "免疫管理", "生产报表", "视频监控", "环境监控", "生产提醒", "猪场设置");

    @Override
    public void register(StubServer server) {
        Store s = server.store();
        synchronized (s) {
            Store.Table funcs = s.table(FUNC, "zzhFuncId");
            for (String name : FUNCTIONS) {
                JsonObject f = new JsonObject();
                f.addProperty("funcName", name);
                funcs.insertUnless(x -> name.equals(Store.str(x, "funcName")), f);
            }
        }

        // ---- company
        server.handle("set/getCom", r -> {
            JsonObject com = s.companies().get(Store.num(r.user(), Store.COM_ID));
            if (com == null) {
                return Envelope.fail("未找到公司信息");
            }
            return Envelope.resource("查询成功", companyJson(com));
        });
        server.handle("set/addCom", r -> addCompany(s, r));
        server.handle("set/updateCom", r -> {
            long comId = num(r.require("comId"));
            if (comId == 0 || comId != Store.num(r.user(), Store.COM_ID) || s.companies().get(comId) == null) {
                return Envelope.fail("无权修改该公司信息");
            }
            s.companies().update(comId, c -> {
                c.addProperty("comName", r.require("comName").trim());
                c.addProperty("comAddress", r.param("comAddress", ""));
                c.addProperty("comTel", r.param("comTel", ""));
                c.addProperty("linkName", r.param("linkName", ""));
            });
            return Envelope.ok("修改成功");
        });

        // ---- farms
        server.handle("set/addPigfarm", r -> addFarm(s, r));
        server.handle("set/getPigfarm", r -> {
            long comId = num(r.param("comId", String.valueOf(Store.num(r.user(), Store.COM_ID))));
            JsonArray list = new JsonArray();
            for (JsonObject f : s.pigfarms().find(f -> Store.num(f, Store.COM_ID) == comId && Store.num(f, "isDelete") == 0)) {
                list.add(farmJson(f));
            }
            return Envelope.resource("查询成功", list);
        });
        server.handle("pigfarm/getFarmById", r -> {
            JsonObject farm = liveFarm(s, r.require("pigfarmId"));
            JsonObject answer = Envelope.ok("查询成功");
            answer.add("pigFarm", farmJson(farm));
            return answer;
        });
        server.handle("set/updatePigfarm", r -> {
            JsonObject farm = ownFarm(s, r, r.require("pigfarmId"));
            s.pigfarms().update(Store.num(farm, Store.PIGFARM_ID), f -> {
                f.addProperty("pigfarmName", r.require("pigfarmName").trim());
                f.addProperty("pigfarmAddress", r.param("pigfarmAddress", ""));
                f.addProperty("pigfarmTel", r.param("pigfarmTel", ""));
                f.addProperty("linkeName", r.param("linkeName", ""));
            });
            return Envelope.ok("修改成功");
        });
        server.handle("set/delPigfarm", r -> {
            JsonObject farm = ownFarm(s, r, r.require("pigfarmId"));
            s.pigfarms().update(Store.num(farm, Store.PIGFARM_ID), f -> f.addProperty("isDelete", 1));
            return Envelope.ok("删除成功");
        });

        // ---- pig houses
        server.handle("set/addPigpen", r -> {
            JsonObject farm = liveFarm(s, r.require("pigfarmId"));
            long farmId = Store.num(farm, Store.PIGFARM_ID);
            String name = r.require("pigpenName").trim();
            JsonObject pen = new JsonObject();
            pen.addProperty(Store.PIGFARM_ID, farmId);
            pen.addProperty("pigpenName", name);
            pen.addProperty("pigpenType", r.intParam("pigpenType", -1));
            pen.addProperty("isDelete", 0);
            pen.addProperty("createTime", System.currentTimeMillis());
            JsonObject stored = s.table(PIGPEN, "pigpenId").insertUnless(p -> Store.num(p, Store.PIGFARM_ID) == farmId
                    && Store.num(p, "isDelete") == 0 && name.equals(Store.str(p, "pigpenName")), pen);
            return stored == null ? Envelope.fail("该猪舍名称已存在") : Envelope.ok("添加成功");
        });
        server.handle("set/updatePigpen", r -> {
            JsonObject pen = livePen(s, r.require("pigpenId"));
            long penId = Store.num(pen, "pigpenId");
            String name = r.require("pigpenName").trim();
            if (s.table(PIGPEN, "pigpenId").findOne(p -> Store.num(p, "pigpenId") != penId
                    && Store.num(p, Store.PIGFARM_ID) == Store.num(pen, Store.PIGFARM_ID)
                    && Store.num(p, "isDelete") == 0 && name.equals(Store.str(p, "pigpenName"))) != null) {
                return Envelope.fail("该猪舍名称已存在");
            }
            s.table(PIGPEN, "pigpenId").update(penId, p -> {
                p.addProperty("pigpenName", name);
                p.addProperty("pigpenType", r.intParam("pigpenType", (int) Store.num(pen, "pigpenType")));
                p.addProperty("updateTime", System.currentTimeMillis());
            });
            return Envelope.ok("修改成功");
        });
        server.handle("set/delPigpen", r -> {
            JsonObject pen = livePen(s, r.require("pigpenId"));
            s.table(PIGPEN, "pigpenId").update(Store.num(pen, "pigpenId"), p -> p.addProperty("isDelete", 1));
            return Envelope.ok("删除成功");
        });
        server.handle("pigpen/pens", r -> {
            long farmId = num(r.require("pigfarmId"));
            Set<String> types = new HashSet<>();
            String type = r.param("pigpenType", "");
            for (String t : type.split("[,|]")) {
                if (!t.trim().isEmpty()) {
                    types.add(t.trim());
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject p : s.table(PIGPEN, "pigpenId").find(p -> Store.num(p, Store.PIGFARM_ID) == farmId
                    && Store.num(p, "isDelete") == 0 && (types.isEmpty() || types.contains(Store.str(p, "pigpenType"))))) {
                JsonObject out = p.deepCopy();
                out.addProperty("pigpenId", Store.str(p, "pigpenId"));
                list.add(out);
            }
            JsonObject answer = Envelope.ok("查询成功");
            answer.add("list", list);
            return answer;
        });

        // ---- positions and their functions (farm: auth/power, company: auth/powerCom)
        server.handle("auth/power/roleList", r -> Envelope.resource("查询成功",
                roles(s, SCOPE_FARM, Store.num(liveFarm(s, r.require("pigfarmId")), Store.PIGFARM_ID))));
        server.handle("auth/powerCom/roleList", r -> Envelope.resource("查询成功",
                roles(s, SCOPE_COM, companyOf(r))));
        server.handle("auth/power/operateRole", r -> operateRole(s, r, SCOPE_FARM,
                Store.num(liveFarm(s, r.require("pigfarmId")), Store.PIGFARM_ID)));
        server.handle("auth/powerCom/operateRole", r -> operateRole(s, r, SCOPE_COM, companyOf(r)));
        server.handle("auth/power/funcList", r -> Envelope.resource("查询成功", funcs(s)));
        server.handle("auth/powerCom/funcList", r -> Envelope.resource("查询成功", funcs(s)));
        server.handle("auth/power/roleFuncList", r -> Envelope.resource("查询成功", roleFuncs(s, r.require("zzhRoleId"))));
        server.handle("auth/powerCom/roleFuncList", r -> Envelope.resource("查询成功", roleFuncs(s, r.require("zzhRoleId"))));
        server.handle("auth/power/operateRoleFunc", r -> operateRoleFunc(s, r));
        server.handle("auth/powerCom/operateRoleFunc", r -> operateRoleFunc(s, r));

        // ---- staff
        server.handle("appown/allusercom", r -> staffList(s, SCOPE_FARM,
                Store.num(liveFarm(s, r.require("pigfarmId")), Store.PIGFARM_ID)));
        server.handle("auth/powerCom/allUserCom", r -> staffList(s, SCOPE_COM, companyOf(r)));
        server.handle("set/bindingcom", r -> bindStaff(s, r, SCOPE_FARM,
                Store.num(liveFarm(s, r.require("pigfarmId")), Store.PIGFARM_ID)));
        server.handle("auth/powerCom/bindingUser", r -> bindStaff(s, r, SCOPE_COM, companyOf(r)));
        server.handle("appown/updateuserrole", r -> updateStaffRole(s, r, SCOPE_FARM));
        server.handle("auth/powerCom/updateUserRole", r -> updateStaffRole(s, r, SCOPE_COM));
        server.handle("appown/delusercom", r -> deleteStaff(s, r, SCOPE_FARM));
        server.handle("auth/powerCom/delUserForCom", r -> deleteStaff(s, r, SCOPE_COM));

        // ---- production parameters of a farm
        server.handle("set/getConfig", r -> {
            long farmId = Store.num(liveFarm(s, r.require("pigfarmId")), Store.PIGFARM_ID);
            String inx = r.param("configInx", "");
            List<JsonObject> rows = s.table(FARM_CONFIG, "configId").find(c -> Store.num(c, Store.PIGFARM_ID) == farmId
                    && (inx.isEmpty() || inx.equals(Store.str(c, "configInx"))));
            rows.sort(Comparator.comparingLong(c -> Store.num(c, "configInx")));
            JsonArray list = new JsonArray();
            for (JsonObject c : rows) {
                JsonObject out = new JsonObject();
                out.addProperty("configInx", Store.num(c, "configInx"));
                for (String f : new String[]{"setValue", "lowValue", "highValue"}) {
                    if (c.has(f)) {
                        out.add(f, c.get(f).deepCopy());
                    }
                }
                list.add(out);
            }
            return Envelope.resource("查询成功", list);
        });
        server.handle("set/setConfig", r -> setConfig(s, r));
    }

    // ---- company and farms

    private static JsonObject addCompany(Store s, Request r) {
        String name = r.require("comName").trim();
        if (name.isEmpty()) {
            return Envelope.fail("请输入公司名称");
        }
        JsonObject com = new JsonObject();
        com.addProperty("comName", name);
        com.addProperty("comAddress", r.param("comAddress", ""));
        com.addProperty("comTel", r.param("comTel", ""));
        com.addProperty("linkName", r.param("linkName", ""));
        com.addProperty("ownerUserId", r.userId());
        long comId = Store.num(s.companies().insert(com), Store.COM_ID);
        // The app keeps the new company as the user's own (comId, company role).
        s.users().update(r.userId(), u -> {
            u.addProperty(Store.COM_ID, comId);
            u.addProperty("isComRole", "1");
        });
        JsonObject answer = Envelope.ok("添加成功");
        answer.addProperty("comId", comId);
        return answer;
    }

    private static JsonObject addFarm(Store s, Request r) {
        long comId = num(r.param("comId", ""));
        if (comId == 0 || s.companies().get(comId) == null) {
            return Envelope.fail("请先创建公司");
        }
        if (comId != Store.num(r.user(), Store.COM_ID)) {
            return Envelope.fail("无权为该公司添加猪场");
        }
        String name = r.require("pigfarmName").trim();
        if (name.isEmpty()) {
            return Envelope.fail("请输入猪场名称");
        }
        JsonObject farm = new JsonObject();
        farm.addProperty(Store.COM_ID, comId);
        farm.addProperty("pigfarmName", name);
        farm.addProperty("pigfarmTel", r.param("pigfarmTel", ""));
        farm.addProperty("linkeName", r.param("linkeName", ""));
        farm.addProperty("pigfarmAddress", r.param("pigfarmAddress", ""));
        farm.addProperty("isNorm", r.param("isNorm", "0"));
        farm.addProperty("isDelete", 0);
        farm.addProperty("createTime", System.currentTimeMillis());
        long farmId = Store.num(s.pigfarms().insert(farm), Store.PIGFARM_ID);
        // The app switches the user to the new farm (AddPigFactoryPresenter saves it as pigfarmId).
        s.users().update(r.userId(), u -> u.addProperty(Store.PIGFARM_ID, farmId));
        JsonObject answer = Envelope.ok("添加成功");
        answer.addProperty("resources", String.valueOf(farmId));
        return answer;
    }

    private static JsonObject companyJson(JsonObject com) {
        JsonObject out = new JsonObject();
        out.addProperty("comId", Store.num(com, Store.COM_ID));
        out.addProperty("comName", Store.str(com, "comName"));
        out.addProperty("comTel", Store.str(com, "comTel"));
        out.addProperty("linkName", Store.str(com, "linkName"));
        out.addProperty("comAddress", Store.str(com, "comAddress"));
        return out;
    }

    private static JsonObject farmJson(JsonObject f) {
        JsonObject out = new JsonObject();
        out.addProperty("pigfarmId", Store.num(f, Store.PIGFARM_ID));
        out.addProperty("comId", Store.num(f, Store.COM_ID));
        out.addProperty("pigfarmName", Store.str(f, "pigfarmName"));
        out.addProperty("pigfarmAddress", Store.str(f, "pigfarmAddress"));
        out.addProperty("pigfarmTel", Store.str(f, "pigfarmTel"));
        out.addProperty("linkeName", Store.str(f, "linkeName"));
        out.addProperty("createTime", Store.num(f, "createTime"));
        out.addProperty("isDelete", Store.num(f, "isDelete"));
        return out;
    }

    /** The farm with this id that is not deleted, or a failure. */
    private static JsonObject liveFarm(Store s, String pigfarmId) {
        JsonObject farm = s.pigfarms().get(num(pigfarmId));
        if (farm == null || Store.num(farm, "isDelete") != 0) {
            throw new Envelope.Failure("猪场不存在");
        }
        return farm;
    }

    /** A live farm of the caller's company, or a failure. */
    private static JsonObject ownFarm(Store s, Request r, String pigfarmId) {
        JsonObject farm = liveFarm(s, pigfarmId);
        if (Store.num(farm, Store.COM_ID) != Store.num(r.user(), Store.COM_ID)) {
            throw new Envelope.Failure("无权操作该猪场");
        }
        return farm;
    }

    private static JsonObject livePen(Store s, String pigpenId) {
        JsonObject pen = s.table(PIGPEN, "pigpenId").get(num(pigpenId));
        if (pen == null || Store.num(pen, "isDelete") != 0) {
            throw new Envelope.Failure("猪舍不存在");
        }
        return pen;
    }

    private static long companyOf(Request r) {
        long comId = Store.num(r.user(), Store.COM_ID);
        if (comId == 0) {
            throw new Envelope.Failure("请先创建或加入公司");
        }
        return comId;
    }

    // ---- positions

    private static boolean inScope(JsonObject row, String scope, long ownerId) {
        return scope.equals(Store.str(row, "scope"))
                && Store.num(row, SCOPE_FARM.equals(scope) ? Store.PIGFARM_ID : Store.COM_ID) == ownerId;
    }

    private static JsonArray roles(Store s, String scope, long ownerId) {
        JsonArray list = new JsonArray();
        for (JsonObject role : s.table(ROLE, "zzhRoleId").find(x -> inScope(x, scope, ownerId))) {
            JsonObject out = new JsonObject();
            out.addProperty("zzhRoleId", Store.num(role, "zzhRoleId"));
            out.addProperty("roleName", Store.str(role, "roleName"));
            list.add(out);
        }
        return list;
    }

    /** Adds (no zzhRoleId), renames (isDel 0) or deletes (isDel 1) a position of this farm / company. */
    private static JsonObject operateRole(Store s, Request r, String scope, long ownerId) {
        Store.Table roles = s.table(ROLE, "zzhRoleId");
        long roleId = num(r.param("zzhRoleId", ""));
        String name = r.param("roleName", "").trim();
        if (r.intParam("isDel", 0) == 1) {
            JsonObject role = roles.get(roleId);
            if (role == null || !inScope(role, scope, ownerId)) {
                return Envelope.fail("职位不存在");
            }
            if (s.table(STAFF, "staffId").findOne(x -> Store.num(x, "zzhRoleId") == roleId) != null) {
                return Envelope.fail("该职位下还有员工，不能删除");
            }
            roles.delete(roleId);
            Store.Table roleFuncs = s.table(ROLE_FUNC, "zzhRoleFuncId");
            for (JsonObject rf : roleFuncs.find(x -> Store.num(x, "zzhRoleId") == roleId)) {
                roleFuncs.delete(Store.num(rf, "zzhRoleFuncId"));
            }
            return Envelope.ok("删除成功");
        }
        if (name.isEmpty()) {
            return Envelope.fail("请输入职位名称");
        }
        if (roles.findOne(x -> inScope(x, scope, ownerId) && Store.num(x, "zzhRoleId") != roleId
                && name.equals(Store.str(x, "roleName"))) != null) {
            return Envelope.fail("该职位已存在");
        }
        if (roleId == 0) {
            JsonObject role = new JsonObject();
            role.addProperty("scope", scope);
            role.addProperty(SCOPE_FARM.equals(scope) ? Store.PIGFARM_ID : Store.COM_ID, ownerId);
            role.addProperty("roleName", name);
            role.addProperty("pushMessageType", r.param("pushMessageType", ""));
            roles.insert(role);
            return Envelope.ok("添加成功");
        }
        JsonObject role = roles.get(roleId);
        if (role == null || !inScope(role, scope, ownerId)) {
            return Envelope.fail("职位不存在");
        }
        roles.update(roleId, x -> x.addProperty("roleName", name));
        return Envelope.ok("修改成功");
    }

    private static JsonArray funcs(Store s) {
        JsonArray list = new JsonArray();
        for (JsonObject f : s.table(FUNC, "zzhFuncId").all()) {
            JsonObject out = new JsonObject();
            out.addProperty("zzhFuncId", Store.num(f, "zzhFuncId"));
            out.addProperty("funcName", Store.str(f, "funcName"));
            list.add(out);
        }
        return list;
    }

    private static JsonArray roleFuncs(Store s, String zzhRoleId) {
        long roleId = num(zzhRoleId);
        JsonArray list = new JsonArray();
        for (JsonObject rf : s.table(ROLE_FUNC, "zzhRoleFuncId").find(x -> Store.num(x, "zzhRoleId") == roleId)) {
            JsonObject f = s.table(FUNC, "zzhFuncId").get(Store.num(rf, "zzhFuncId"));
            if (f == null) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("zzhRoleFuncId", Store.num(rf, "zzhRoleFuncId"));
            out.addProperty("zzhRoleId", roleId);
            out.addProperty("zzhFuncId", Store.num(f, "zzhFuncId"));
            out.addProperty("funcName", Store.str(f, "funcName"));
            list.add(out);
        }
        return list;
    }

    /** type "add" gives the position the function, "cancel" takes it away. */
    private static JsonObject operateRoleFunc(Store s, Request r) {
        long roleId = num(r.require("roleId"));
        long funcId = num(r.require("funcId"));
        if (s.table(ROLE, "zzhRoleId").get(roleId) == null) {
            return Envelope.fail("职位不存在");
        }
        if (s.table(FUNC, "zzhFuncId").get(funcId) == null) {
            return Envelope.fail("功能不存在");
        }
        Store.Table roleFuncs = s.table(ROLE_FUNC, "zzhRoleFuncId");
        String type = r.require("type");
        if ("add".equals(type)) {
            JsonObject rf = new JsonObject();
            rf.addProperty("zzhRoleId", roleId);
            rf.addProperty("zzhFuncId", funcId);
            roleFuncs.insertUnless(x -> Store.num(x, "zzhRoleId") == roleId && Store.num(x, "zzhFuncId") == funcId, rf);
            return Envelope.ok("修改成功");
        }
        if ("cancel".equals(type)) {
            for (JsonObject rf : roleFuncs.find(x -> Store.num(x, "zzhRoleId") == roleId && Store.num(x, "zzhFuncId") == funcId)) {
                roleFuncs.delete(Store.num(rf, "zzhRoleFuncId"));
            }
            return Envelope.ok("修改成功");
        }
        return Envelope.fail("未知操作类型 " + type);
    }

    // ---- staff

    private static JsonObject staffList(Store s, String scope, long ownerId) {
        JsonArray list = new JsonArray();
        for (JsonObject st : s.table(STAFF, "staffId").find(x -> inScope(x, scope, ownerId))) {
            JsonObject user = s.users().get(Store.num(st, "userId"));
            if (user == null) {
                continue;
            }
            JsonObject role = s.table(ROLE, "zzhRoleId").get(Store.num(st, "zzhRoleId"));
            JsonObject out = new JsonObject();
            out.addProperty("userId", Store.str(user, Store.USER_ID));
            out.addProperty("userAccount", Store.str(user, "userAccount"));
            out.addProperty("nickname", Store.str(user, "nickname"));
            out.addProperty("userPhone", Store.str(user, "userPhone"));
            out.addProperty("headImg", Store.str(user, "headImg"));
            out.addProperty("roleName", Store.str(role, "roleName"));
            list.add(out);
        }
        JsonObject answer = Envelope.ok("查询成功");
        answer.add("list", list);
        return answer;
    }

    /**
     * Binds a registered user (userAccount = phone) to the farm / company with a position. The SMS
     * code sent to that phone through applogin/getregcode proves the staff member agrees.
     */
    private static JsonObject bindStaff(Store s, Request r, String scope, long ownerId) {
        String phone = r.require("userAccount").trim();
        JsonObject user = LoginEndpoints.findByPhone(s, phone);
        if (user == null) {
            return Envelope.fail("该手机号未注册");
        }
        long roleId = num(r.param("userRole", ""));
        JsonObject role = s.table(ROLE, "zzhRoleId").get(roleId);
        if (role == null || !inScope(role, scope, ownerId)) {
            return Envelope.fail("请选择职位");
        }
        if (!s.useSmsCode(r.param("smsToken"), phone, r.require("smsCode"))) {
            return Envelope.fail("验证码错误或已过期");
        }
        long userId = Store.num(user, Store.USER_ID);
        JsonObject st = new JsonObject();
        st.addProperty("userId", userId);
        st.addProperty("scope", scope);
        st.addProperty(SCOPE_FARM.equals(scope) ? Store.PIGFARM_ID : Store.COM_ID, ownerId);
        st.addProperty("zzhRoleId", roleId);
        if (s.table(STAFF, "staffId").insertUnless(x -> Store.num(x, "userId") == userId && inScope(x, scope, ownerId), st) == null) {
            return Envelope.fail("该员工已添加");
        }
        // A user with no company yet now works for this one (and this farm).
        long comId = SCOPE_FARM.equals(scope) ? Store.num(s.pigfarms().get(ownerId), Store.COM_ID) : ownerId;
        s.users().update(userId, u -> {
            if (Store.num(u, Store.COM_ID) == 0) {
                u.addProperty(Store.COM_ID, comId);
                u.addProperty("userRole", String.valueOf(roleId));
            }
            if (SCOPE_FARM.equals(scope) && Store.num(u, Store.PIGFARM_ID) == 0) {
                u.addProperty(Store.PIGFARM_ID, ownerId);
            }
        });
        return Envelope.ok("添加成功");
    }

    /** The caller's company's staff rows of the user with this phone, in this scope. */
    private static List<JsonObject> staffOf(Store s, Request r, String scope, String phone) {
        JsonObject user = LoginEndpoints.findByPhone(s, phone);
        if (user == null) {
            throw new Envelope.Failure("该员工不存在");
        }
        long userId = Store.num(user, Store.USER_ID);
        long comId = Store.num(r.user(), Store.COM_ID);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : s.table(STAFF, "staffId").find(x -> Store.num(x, "userId") == userId && scope.equals(Store.str(x, "scope")))) {
            long stCom = SCOPE_FARM.equals(scope) ? Store.num(s.pigfarms().get(Store.num(st, Store.PIGFARM_ID)), Store.COM_ID)
                    : Store.num(st, Store.COM_ID);
            if (stCom != 0 && stCom == comId) {
                rows.add(st);
            }
        }
        if (rows.isEmpty()) {
            throw new Envelope.Failure("该员工不存在");
        }
        return rows;
    }

    private static JsonObject updateStaffRole(Store s, Request r, String scope) {
        List<JsonObject> rows = staffOf(s, r, scope, r.require("userPhone").trim());
        long roleId = num(r.require("userRole"));
        JsonObject role = s.table(ROLE, "zzhRoleId").get(roleId);
        if (role == null || !scope.equals(Store.str(role, "scope"))) {
            return Envelope.fail("职位不存在");
        }
        boolean changed = false;
        for (JsonObject st : rows) {
            if (inScope(st, scope, Store.num(role, SCOPE_FARM.equals(scope) ? Store.PIGFARM_ID : Store.COM_ID))) {
                s.table(STAFF, "staffId").update(Store.num(st, "staffId"), x -> x.addProperty("zzhRoleId", roleId));
                changed = true;
            }
        }
        return changed ? Envelope.ok("修改成功") : Envelope.fail("职位不存在");
    }

    private static JsonObject deleteStaff(Store s, Request r, String scope) {
        for (JsonObject st : staffOf(s, r, scope, r.require("userPhone").trim())) {
            s.table(STAFF, "staffId").delete(Store.num(st, "staffId"));
        }
        return Envelope.ok("删除成功");
    }

    // ---- parameters

    /** jsonStr: [{configInx, setValue[, lowValue, highValue]}]; members that are sent replace the stored ones. */
    private static JsonObject setConfig(Store s, Request r) {
        long farmId = Store.num(liveFarm(s, r.require("pigfarmId")), Store.PIGFARM_ID);
        JsonElement items;
        try {
            items = JsonParser.parseString(r.require("jsonStr"));
        } catch (RuntimeException e) {
            return Envelope.fail("参数格式错误");
        }
        if (!items.isJsonArray()) {
            return Envelope.fail("参数格式错误");
        }
        Store.Table configs = s.table(FARM_CONFIG, "configId");
        synchronized (configs) {
            for (JsonElement e : items.getAsJsonArray()) {
                if (!e.isJsonObject() || num(Store.str(e.getAsJsonObject(), "configInx")) < 0
                        || Store.str(e.getAsJsonObject(), "configInx").isEmpty()) {
                    return Envelope.fail("参数格式错误");
                }
            }
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                long inx = num(Store.str(item, "configInx"));
                JsonObject row = configs.findOne(c -> Store.num(c, Store.PIGFARM_ID) == farmId && Store.num(c, "configInx") == inx);
                if (row == null) {
                    JsonObject fresh = new JsonObject();
                    fresh.addProperty(Store.PIGFARM_ID, farmId);
                    fresh.addProperty("configInx", inx);
                    row = configs.insert(fresh);
                }
                configs.update(Store.num(row, "configId"), c -> {
                    for (String f : new String[]{"setValue", "lowValue", "highValue"}) {
                        if (item.has(f) && !item.get(f).isJsonNull()) {
                            c.addProperty(f, Store.str(item, f));
                        }
                    }
                });
            }
        }
        return Envelope.ok("设置成功");
    }

    private static long num(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
