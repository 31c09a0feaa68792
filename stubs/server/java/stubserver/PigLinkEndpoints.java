/*
 * Stand-in for the app's backend server: piglinkdevice area (生物安全 + IoT devices): door
 * devices, passages, snapshots and door staff; pen sensors, fans, lights, feed lines and towers,
 * dryers, cough monitors; the approval workflows (personnel entry, vehicle wash, goods purchase,
 * goods entry, leave); cameras and their groups.
 *
 * Device readings are written by the devices themselves (a test plays the device by inserting
 * rows); the app's commands (fan switch/arguments, lights, feed line, names, targets) are kept and
 * applied to the device's state, which the app then reads back. All rows carry pigfarmId where the
 * app filters by farm. Dates arrive as "yyyy-MM-dd[ HH:mm:ss]" (+08:00) and are kept as millis.
 *
 * Tables:
 *   hwDevice     ("hwDeviceId")  pigfarmId, pigfarmName, pigpenId, pigpenName, hwType (1 door, 2 door camera,
 *                                3 cough monitor, 5 feed line, 6 dryer, 7 feed tower, 10 light), hwType2 (fans),
 *                                pigpenType, hwNum, hwName, videoHwDeviceId, cameraSeq, doorType, createTime
 *   hwDoorFp     ("hwDoorFpId")  pigfarmId, hwNum, hwName, doorType, doorWorkNum, doorUserName, doorUserPhone,
 *                                peopleNum, getTime, uuidNum, orderNums, isClean
 *   hwDoorNew    ("id")          uuidNum, orderNum, doorWorkNum, isClean, setTime, cleanTime, createTime
 *   hwDoorPic    ("hwDoorPicId") pigfarmId, hwNum, imgName, getTime
 *   hwDoorUser   ("hwDoorUserId") pigfarmId, doorWorkNum, doorUserName, doorUserPhone, doorUserStatus (0 在职)
 *   door         ("doorId")      DoorListBean fields
 *   envSensor    ("id")          pigfarmId, hwType, hwNum, sensorNum, pigpenId, pigpenName
 *   envReading   ("id")          hwNum, sensorNum, sensorType (1 temp, 2 hum, 3 co2, 4 nh3), envVal, getTime
 *   fanArg       ("id")          hwDeviceId + the fields of EnvFanArgBean/QueryFanSetResultBean
 *   fanArg2      ("id")          hwDeviceId, hwNum, projectNum, arguNum, valueNum, updateTime
 *   fanWorkTime  ("id")          hwDeviceId, count1..count10, countHz
 *   fanRecord    ("id")          hwDeviceId + FanRecordBean fields; fanWork ("id") hwDeviceId, fanNum, startTime, endTime
 *   fanRunTimeDay("id")          hwDeviceId, dayTime, count1..count10
 *   zmSwitch / zmConfig ("id")   hwNum, channelNum, switchFlag[, timeFlag], createTime
 *   pigpenEnv, pigpenEnvRecord, pigpenWater, pigpenEarTemp, pigpenEarTempRecord, earTempRecord, pigpenFan,
 *   pigpenWeight, pigWeight, pigpenTarget   (pen sensor rows, as their beans)
 *   liaoxianStatus ("id") hwNum, orderNum, getTime; liaoxianRun ("id") hwNum, runTime, startTime, endTime
 *   liaotaArg ("id") hwNum, foodType, foodName, liaotaCapacity; liaotaData ("id") hwNum, dataFlag, weightJing,
 *   weightChange, getTime; liaotaFen ("id") mainHwNum, fenHwNum, hwName, liaoType, liaotaCapacity, weightAll
 *   honggan ("id") pigfarmId, hwNum, hwName, runTime, startTime, endTime; hongganTemp ("id") hwNum, getTime, temps,
 *   passTime, setTemp; hongganName ("id") recordId, tempNum, tempName
 *   xunfeiRecord ("hwXunfeiRecordId"), xunfeiDay ("hwXunfeiDayId")  hwDeviceId, pigfarmId, countNum, getTime
 *   checkUserIn ("checkUserInId"), checkUserIn2 ("checkUserIn2Id"), checkImg ("id")
 *   deconCheck2 ("deconCheck2Id"), deconAssist ("assistId"), deconCheck ("deconCheckId")
 *   goodsApply ("goodsApplyId"), goodsApplyUser ("goodsApplyUserId"), goodsApplyInfo ("goodsApplyInfoId"),
 *   goodsImg ("id"), goodsCheck ("goodsCheckId")
 *   vacate ("vacateId"), vacateUser ("id")   vacateResult 0 pending, 1 agreed, 2 refused; once cancelled (isDel "1")
 *                                the cancel request's 0 pending, 1 agreed, 2 refused, or 3 withdrawn at once
 *   camera ("cameraId"), cameraType ("cameraTypeId"), cameraTypeFor ("id")
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;

public final class PigLinkEndpoints implements Endpoints {

    private Store s;

    private Store.Table t(String name) {
        String id;
        switch (name) {
            case "hwDevice": id = "hwDeviceId"; break;
            case "hwDoorFp": id = "hwDoorFpId"; break;
            case "hwDoorPic": id = "hwDoorPicId"; break;
            case "hwDoorUser": id = "hwDoorUserId"; break;
            case "door": id = "doorId"; break;
            case "xunfeiRecord": id = "hwXunfeiRecordId"; break;
            case "xunfeiDay": id = "hwXunfeiDayId"; break;
            case "checkUserIn": id = "checkUserInId"; break;
            case "checkUserIn2": id = "checkUserIn2Id"; break;
            case "deconCheck2": id = "deconCheck2Id"; break;
            case "deconAssist": id = "assistId"; break;
            case "deconCheck": id = "deconCheckId"; break;
            case "goodsApply": id = "goodsApplyId"; break;
            case "goodsApplyUser": id = "goodsApplyUserId"; break;
            case "goodsApplyInfo": id = "goodsApplyInfoId"; break;
            case "goodsCheck": id = "goodsCheckId"; break;
            case "vacate": id = "vacateId"; break;
            case "camera": id = "cameraId"; break;
            case "cameraType": id = "cameraTypeId"; break;
            case "pigpenFan": id = "pigpenFanId"; break;
            default: id = "id";
        }
        return s.table(name, id);
    }

    @Override
    public void register(StubServer server) {
        s = server.store();
        devices(server);
        doors(server);
        environment(server);
        fans(server);
        pens(server);
        feed(server);
        drying(server);
        personIn(server);
        cars(server);
        goods(server);
        leave(server);
        cameras(server);
    }

    // ------------------------------------------------------------------ device registry

    private void devices(StubServer server) {
        server.handle("deviceHw/queryHwDevice", r -> {
            String farm = farm(r);
            List<JsonObject> rows = t("hwDevice").find(d -> eq(d, "pigfarmId", farm)
                    && eq(d, "pigpenId", r.param("pigpenId")) && eq(d, "hwType", r.param("hwType")));
            JsonArray out = new JsonArray();
            for (JsonObject d : rows) {
                JsonObject o = d.deepCopy();
                // hwDevice: the device the stored videoHwDeviceId links (a door's camera), if any
                JsonObject linked = t("hwDevice").get(lnum(Store.str(d, "videoHwDeviceId")));
                if (linked != null) {
                    JsonObject hw = new JsonObject();
                    for (String f : new String[]{"pigfarmName", "pigfarmId", "hwType", "hwNum", "hwDeviceId",
                            "videoHwDeviceId", "hwName", "createTime"}) {
                        if (linked.has(f)) {
                            hw.add(f, linked.get(f));
                        }
                    }
                    o.add("hwDevice", hw);
                }
                JsonObject last = latest(t("hwDoorFp").find(p -> eq(p, "hwNum", Store.str(d, "hwNum"))
                        && Store.str(d, "hwNum").length() > 0), "getTime");
                if (last != null) {
                    JsonObject io = new JsonObject();
                    io.addProperty("name", Store.str(last, "doorUserName"));
                    io.addProperty("doorType", Store.num(last, "doorType"));
                    io.addProperty("getTime", Store.num(last, "getTime"));
                    o.add("inOutRecord", io);
                    o.addProperty("doorUserName", Store.str(last, "doorUserName"));
                    o.addProperty("doorType", Store.num(last, "doorType"));
                    o.addProperty("orderNums", Store.str(last, "orderNums"));
                    o.addProperty("isClean", Store.str(last, "isClean"));
                    o.addProperty("getTime", Store.num(last, "getTime"));
                }
                out.add(o);
            }
            return Envelope.resource("查询成功", out);
        });
        server.handle("deviceHw/editHwDevice", r -> {
            JsonObject d = own(t("hwDevice"), r, "hwDeviceId");
            String name = r.require("hwName").trim();
            if (name.isEmpty()) {
                return Envelope.fail("名称不能为空");
            }
            t("hwDevice").update(Store.num(d, "hwDeviceId"), x -> x.addProperty("hwName", name));
            return Envelope.ok("修改成功");
        });
    }

    // ------------------------------------------------------------------ doors

    private void doors(StubServer server) {
        server.handle("deviceHw/hwDoorFpList", r -> {
            String farm = farm(r);
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            List<JsonObject> rows = t("hwDoorFp").find(p -> eq(p, "pigfarmId", farm) && eq(p, "hwNum", r.param("hwNum"))
                    && between(p, "getTime", from, to));
            rows.sort(desc("getTime"));
            return Envelope.resource("查询成功", page(rows, r));
        });
        server.handle("deviceHw/hwDoorPfTotalData", r -> {
            // The month's passages, split so the entries add up to them: unwashed passages counted
            // as they are (type 0), the washed ones per door user (type 1).
            String farm = farm(r);
            String month = r.param("startTime", "");
            long from = monthStart(month), to = monthEnd(month);
            List<JsonObject> rows = t("hwDoorFp").find(p -> eq(p, "pigfarmId", farm) && between(p, "getTime", from, to));
            int unwashed = 0;
            for (JsonObject p : rows) {
                if ("0".equals(Store.str(p, "isClean"))) {
                    unwashed++;
                }
            }
            JsonObject map = new JsonObject();
            map.addProperty("未洗消通过", unwashed + "-0");
            map.addProperty("洗消通过", (rows.size() - unwashed) + "-1");
            return Envelope.resource("查询成功", map);
        });
        server.handle("deviceHw/hwDoorPfGroupData", r -> {
            String farm = farm(r);
            boolean byMonth = "1".equals(r.param("dayOrMonth"));
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            List<JsonObject> rows = t("hwDoorFp").find(p -> eq(p, "pigfarmId", farm) && eq(p, "hwNum", r.param("hwNum"))
                    && between(p, "getTime", from, to));
            rows.sort(Comparator.comparingLong(p -> Store.num(p, "getTime")));
            Map<String, Integer> userIn = new LinkedHashMap<>(), userOut = new LinkedHashMap<>(),
                    dateIn = new LinkedHashMap<>(), dateOut = new LinkedHashMap<>();
            for (JsonObject p : rows) {
                boolean out = Store.num(p, "doorType") == 2011;
                String day = format(Store.num(p, "getTime"), byMonth ? "yyyy-MM" : "yyyy-MM-dd");
                String who = Store.str(p, "doorUserName");
                (out ? userOut : userIn).merge(who, 1, Integer::sum);
                (out ? dateOut : dateIn).merge(day, 1, Integer::sum);
            }
            JsonObject res = new JsonObject();
            res.add("userInMap", StubServer.GSON.toJsonTree(userIn));
            res.add("userOutMap", StubServer.GSON.toJsonTree(userOut));
            res.add("dateInMap", StubServer.GSON.toJsonTree(dateIn));
            res.add("dateOutMap", StubServer.GSON.toJsonTree(dateOut));
            return Envelope.resource("查询成功", res);
        });
        server.handle("deviceHw/hwDoorPicList", r -> {
            String farm = farm(r);
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            List<JsonObject> rows = t("hwDoorPic").find(p -> eq(p, "pigfarmId", farm) && eq(p, "hwNum", r.param("hwNum"))
                    && between(p, "getTime", from, to));
            rows.sort(desc("getTime"));
            return Envelope.resource("查询成功", page(rows, r));
        });
        server.handle("deviceHw/hwDoorPicCount", r -> {
            JsonObject d = t("hwDevice").get(lnum(r.require("hwDeviceId")));
            String hwNum = d == null ? "" : Store.str(d, "hwNum");
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            Map<String, Integer> perDay = new LinkedHashMap<>();
            List<JsonObject> rows = t("hwDoorPic").find(p -> hwNum.equals(Store.str(p, "hwNum")) && between(p, "getTime", from, to));
            // newest day first: the app reverses the list into date order for its chart
            rows.sort(desc("getTime"));
            for (JsonObject p : rows) {
                perDay.merge(format(Store.num(p, "getTime"), "yyyy-MM-dd"), 1, Integer::sum);
            }
            JsonArray out = new JsonArray();
            perDay.forEach((day, n) -> {
                JsonObject o = new JsonObject();
                o.addProperty("countTime", day);
                o.addProperty("countNum", n);
                out.add(o);
            });
            return Envelope.resource("查询成功", out);
        });
        server.handle("deviceHw/queryHwDoorNew", r -> {
            String uuid = r.require("uuidNum");
            List<JsonObject> rows = t("hwDoorNew").find(w -> uuid.equals(Store.str(w, "uuidNum")));
            rows.sort(Comparator.comparingLong(w -> Store.num(w, "orderNum")));
            return Envelope.resources("查询成功", rows);
        });
        server.handle("deviceHw/queryHwDoorUser", r -> {
            String farm = farm(r);
            String name = r.param("doorUserName", "").trim();
            List<JsonObject> rows = t("hwDoorUser").find(u -> eq(u, "pigfarmId", farm)
                    && (name.isEmpty() || Store.str(u, "doorUserName").contains(name)));
            return Envelope.resource("查询成功", rows);
        });
        server.handle("deviceHw/addHwdoorUser", r -> {
            String farm = farm(r);
            String workNum = r.require("doorWorkNum").trim();
            String name = r.require("doorUserName").trim();
            if (workNum.isEmpty() || name.isEmpty()) {
                return Envelope.fail("工号和姓名不能为空");
            }
            JsonObject u = new JsonObject();
            u.addProperty("pigfarmId", lnum(farm));
            u.addProperty("pigfarmName", farmName(farm));
            u.addProperty("doorWorkNum", workNum);
            u.addProperty("doorUserName", name);
            u.addProperty("doorUserPhone", r.param("doorUserPhone", ""));
            u.addProperty("doorUserStatus", 0);
            u.addProperty("createTime", now());
            if (t("hwDoorUser").insertUnless(x -> eq(x, "pigfarmId", farm) && workNum.equals(Store.str(x, "doorWorkNum")), u) == null) {
                return Envelope.fail("该工号已存在");
            }
            return Envelope.ok("添加成功");
        });
        server.handle("deviceHw/editHwdoorUser", r -> {
            String farm = farm(r);
            String workNum = r.require("doorWorkNum");
            JsonObject u = t("hwDoorUser").findOne(x -> eq(x, "pigfarmId", farm) && workNum.equals(Store.str(x, "doorWorkNum")));
            if (u == null) {
                return Envelope.fail("员工不存在");
            }
            t("hwDoorUser").update(Store.num(u, "hwDoorUserId"), x -> {
                setIf(x, "doorUserName", r.param("doorUserName"));
                setIf(x, "doorUserPhone", r.param("userPhone"));
                if (!blank(r.param("doorUserStatus"))) {
                    x.addProperty("doorUserStatus", r.intParam("doorUserStatus", 0));
                }
            });
            return Envelope.ok("修改成功");
        });
        server.handle("device/queryAllDoors", r -> {
            String farm = farm(r);
            return Envelope.resource("查询成功", t("door").find(d -> eq(d, "pigfarmId", farm)));
        });
        server.handle("device/setupEarNum", r -> {
            String farm = farm(r);
            String oldNum = r.require("earNumOld").trim(), newNum = r.require("earNumNew").trim();
            if (newNum.isEmpty()) {
                return Envelope.fail("新耳标号不能为空");
            }
            JsonObject row = new JsonObject();
            row.addProperty("pigfarmId", lnum(farm));
            row.addProperty("earNumOld", oldNum);
            row.addProperty("earNumNew", newNum);
            row.addProperty("pageAge", r.param("pageAge", ""));
            row.addProperty("createTime", now());
            t("earNumChange").insert(row);
            for (String tab : new String[]{"earTempRecord", "pigpenEarTempRecord", "pigWeight"}) {
                for (JsonObject x : t(tab).find(x -> eq(x, "pigfarmId", farm) && oldNum.equals(Store.str(x, "earNum")))) {
                    t(tab).update(Store.num(x, "id"), y -> y.addProperty("earNum", newNum));
                }
            }
            return Envelope.ok("设置成功");
        });
    }

    // ------------------------------------------------------------------ environment sensors

    private void environment(StubServer server) {
        server.handle("deviceHw/queryHwDevicePigpen", r -> {
            String farm = farm(r);
            JsonArray out = new JsonArray();
            for (JsonObject sensor : t("envSensor").find(x -> eq(x, "pigfarmId", farm))) {
                JsonObject o = new JsonObject();
                o.add("hwDevicePigpen", sensor);
                // The sensor reports sensorType "1" temperature, "2" humidity, "3" CO2 (the codes the
                // detail screen asks for) and "4" ammonia.
                String[] types = {"temp", "hum", "co2", "nh3"};
                for (int i = 0; i < types.length; i++) {
                    String code = String.valueOf(i + 1);
                    JsonObject last = latest(t("envReading").find(x -> Store.str(x, "hwNum").equals(Store.str(sensor, "hwNum"))
                            && Store.str(x, "sensorNum").equals(Store.str(sensor, "sensorNum"))
                            && code.equals(Store.str(x, "sensorType"))), "getTime");
                    if (last != null) {
                        o.add(types[i], last);
                    }
                }
                out.add(o);
            }
            return Envelope.resources("查询成功", out);
        });
        server.handle("deviceHw/queryHwDeviceEnv", r -> {
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            List<JsonObject> rows = t("envReading").find(x -> eq(x, "hwNum", r.param("hwNum"))
                    && eq(x, "sensorNum", r.param("sensorNum")) && eq(x, "sensorType", r.param("sensorType"))
                    && between(x, "getTime", from, to));
            rows.sort(desc("getTime"));
            JsonArray out = new JsonArray();
            for (JsonObject x : rows) {
                JsonObject o = new JsonObject();
                o.addProperty("getTime", Store.num(x, "getTime"));
                o.addProperty("envVal", Store.str(x, "envVal"));
                out.add(o);
            }
            return Envelope.resources("查询成功", out);
        });
    }

    // ------------------------------------------------------------------ fans and lights

    private void fans(StubServer server) {
        server.handle("fan/list", r -> {
            String farm = farm(r);
            List<JsonObject> rows = t("hwDevice").find(d -> eq(d, "pigfarmId", farm) && d.has("hwType2")
                    && eq(d, "pigpenId", r.param("pigpenId")));
            JsonArray out = new JsonArray();
            for (JsonObject d : rows) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"hwDeviceId", "hwName", "hwNum", "hwType2", "pigpenId", "pigpenName", "pigpenType"}) {
                    if (d.has(f)) {
                        o.add(f, d.get(f));
                    }
                }
                out.add(o);
            }
            return Envelope.resources("查询成功", out);
        });
        server.handle("fan/listArg", r -> {
            JsonObject a = fanArg(r.require("hwDeviceId"), false);
            JsonArray out = new JsonArray();
            if (a != null) {
                out.add(a);
            }
            return Envelope.resources("查询成功", out);
        });
        server.handle("fan/getStatus", r -> Envelope.resources("查询成功", nullable(fanArg(r.require("hwDeviceId"), false))));
        server.handle("fan/querySetResult2", r -> Envelope.resources("查询成功", nullable(fanArg(r.require("hwDeviceId"), false))));
        server.handle("fan/getWorkTime", r -> {
            String id = r.require("hwDeviceId");
            return Envelope.resources("查询成功", nullable(t("fanWorkTime").findOne(x -> id.equals(Store.str(x, "hwDeviceId")))));
        });
        server.handle("fan/setupArgs", r -> {
            JsonElement body = r.json();
            if (body == null || !body.isJsonObject()) {
                return Envelope.fail("参数错误");
            }
            JsonObject args = body.getAsJsonObject();
            String id = args.has("hwDeviceId") ? args.get("hwDeviceId").getAsString() : "";
            JsonObject a = fanArg(id, true);
            t("fanArg").update(Store.num(a, "id"), x -> {
                for (Map.Entry<String, JsonElement> e : args.entrySet()) {
                    if (!e.getKey().equals("hwDeviceId") && !e.getKey().equals("id") && !e.getKey().equals("pigfarmId")) {
                        x.add(e.getKey(), e.getValue());
                    }
                }
                x.addProperty("updateTime", now());
            });
            return Envelope.ok("设置成功");
        });
        server.handle("fan/setupFanSwitch", r -> {
            String id = r.require("hwDeviceId");
            int fanNum = r.intParam("fanNum", -1);
            String on = r.require("fanSwitch");
            String workTime = r.param("workTime", "0");
            if (fanNum < 0 || fanNum > 10) {
                return Envelope.fail("风机编号错误");
            }
            JsonObject a = fanArg(id, true);
            t("fanArg").update(Store.num(a, "id"), x -> {
                if (fanNum == 0) {
                    x.addProperty("hzStatus", (int) lnum(on));
                    x.addProperty("workHzTime", (int) lnum(workTime));
                } else {
                    // The line is read reversed: fans 1-8 at reversed indexes 0-7, fans 9 and 10
                    // at reversed indexes 14 and 15.
                    StringBuilder line = new StringBuilder(pad(Store.str(x, "fanStatusLine"))).reverse();
                    int at = fanNum <= 8 ? fanNum - 1 : fanNum + 5;
                    line.setCharAt(at, "1".equals(on) ? '1' : '0');
                    x.addProperty("fanStatusLine", line.reverse().toString());
                    x.addProperty("workTime" + fanNum, (int) lnum(workTime));
                }
                x.addProperty("updateTime", now());
            });
            return Envelope.ok("设置成功");
        });
        server.handle("fan/recordList", r -> {
            String id = r.require("hwDeviceId");
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            List<JsonObject> rows = t("fanRecord").find(x -> id.equals(Store.str(x, "hwDeviceId")) && between(x, "getTime", from, to));
            rows.sort(Comparator.comparingLong(x -> Store.num(x, "getTime")));
            return Envelope.resources("查询成功", rows);
        });
        server.handle("fan/workDetail", r -> {
            String id = r.require("hwDeviceId");
            String day = r.param("dayTime", "");
            long from = time(day.length() > 10 ? day.substring(0, 10) : day, 0), to = endOfDay(day.length() > 10 ? day.substring(0, 10) : day);
            List<JsonObject> rows = t("fanWork").find(x -> id.equals(Store.str(x, "hwDeviceId")) && eq(x, "fanNum", r.param("fanNum"))
                    && between(x, "startTime", from, to));
            rows.sort(Comparator.comparingLong(x -> Store.num(x, "startTime")));
            return Envelope.resources("查询成功", rows);
        });
        server.handle("fan2/fanRunTimeDay", r -> {
            String id = r.require("hwDeviceId");
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            List<JsonObject> rows = t("fanRunTimeDay").find(x -> id.equals(Store.str(x, "hwDeviceId"))
                    && time(Store.str(x, "dayTime"), 0) >= from && time(Store.str(x, "dayTime"), 0) <= to);
            rows.sort(Comparator.comparingLong((JsonObject x) -> time(Store.str(x, "dayTime"), 0)).reversed());
            // dayTime is the day alone ("yyyy-MM-dd"), however the controller stamped its report: the app
            // sums a week by comparing it with the week's first and last day as text.
            JsonArray out = new JsonArray();
            for (JsonObject x : rows) {
                JsonObject o = x.deepCopy();
                o.addProperty("dayTime", format(time(Store.str(x, "dayTime"), 0), "yyyy-MM-dd"));
                out.add(o);
            }
            return Envelope.resources("查询成功", out);
        });
        server.handle("fan/listArg2", r -> {
            String id = r.param("hwDeviceId", ""), hwNum = r.param("hwNum", "");
            List<JsonObject> rows = t("fanArg2").find(x -> (!id.isEmpty() && id.equals(Store.str(x, "hwDeviceId")))
                    || (!hwNum.isEmpty() && hwNum.equals(Store.str(x, "hwNum"))));
            return Envelope.resources("查询成功", rows);
        });
        server.handle("fan2/setupArgu2", r -> {
            String hwNum = r.require("hwNum");
            String project = r.param("projectNum", "");
            for (Map.Entry<String, String> e : r.params().entrySet()) {
                if (e.getKey().equals("hwNum") || e.getKey().equals("projectNum") || e.getKey().equals("pigfarmId")
                        || e.getKey().equals("hwDeviceId")) {
                    continue;
                }
                JsonObject row = t("fanArg2").findOne(x -> hwNum.equals(Store.str(x, "hwNum")) && e.getKey().equals(Store.str(x, "arguNum")));
                if (row == null) {
                    JsonObject n = new JsonObject();
                    n.addProperty("hwNum", hwNum);
                    JsonObject dev = t("hwDevice").findOne(d -> hwNum.equals(Store.str(d, "hwNum")));
                    n.addProperty("hwDeviceId", dev == null ? 0 : Store.num(dev, "hwDeviceId"));
                    n.addProperty("projectNum", project);
                    n.addProperty("arguNum", e.getKey());
                    n.addProperty("valueNum", e.getValue());
                    n.addProperty("updateTime", now());
                    t("fanArg2").insert(n);
                } else {
                    t("fanArg2").update(Store.num(row, "id"), x -> {
                        x.addProperty("valueNum", e.getValue());
                        x.addProperty("updateTime", now());
                    });
                }
            }
            return Envelope.ok("设置成功");
        });
        server.handle("deviceZm/queryZmSwitch", r -> {
            String hwNum = r.require("hwNum"), ch = r.param("channelNum", "");
            JsonObject row = t("zmSwitch").findOne(x -> hwNum.equals(Store.str(x, "hwNum")) && ch.equals(Store.str(x, "channelNum")));
            if (row == null) {
                // A light that was never switched reports itself off.
                row = new JsonObject();
                row.addProperty("id", 0);
                row.addProperty("hwNum", hwNum);
                row.addProperty("channelNum", ch);
                row.addProperty("switchFlag", "0");
                row.addProperty("createTime", 0);
                row.addProperty("getTime", 0);
            }
            return Envelope.resources("查询成功", row);
        });
        server.handle("deviceZm/setupZmSwitch", r -> {
            String hwNum = r.require("hwNum"), ch = r.param("channelNum", ""), flag = r.require("switchFlag");
            JsonObject row = t("zmSwitch").findOne(x -> hwNum.equals(Store.str(x, "hwNum")) && ch.equals(Store.str(x, "channelNum")));
            if (row == null) {
                JsonObject n = new JsonObject();
                n.addProperty("hwNum", hwNum);
                n.addProperty("channelNum", ch);
                n.addProperty("switchFlag", flag);
                n.addProperty("createTime", now());
                n.addProperty("getTime", now());
                t("zmSwitch").insert(n);
            } else {
                t("zmSwitch").update(Store.num(row, "id"), x -> {
                    x.addProperty("switchFlag", flag);
                    x.addProperty("getTime", now());
                });
            }
            return Envelope.ok("设置成功");
        });
        server.handle("deviceZm/queryZmConfig", r -> {
            String hwNum = r.require("hwNum"), ch = r.param("channelNum", "");
            List<JsonObject> rows = t("zmConfig").find(x -> hwNum.equals(Store.str(x, "hwNum")) && ch.equals(Store.str(x, "channelNum")));
            rows.sort(Comparator.comparing(x -> Store.str(x, "timeFlag")));
            return Envelope.resources("查询成功", rows);
        });
        server.handle("deviceZm/setupZmConfig", r -> {
            String hwNum = r.require("hwNum"), ch = r.param("channelNum", ""), flag = r.require("switchFlag"),
                    time = r.require("timeFlag");
            JsonObject row = t("zmConfig").findOne(x -> hwNum.equals(Store.str(x, "hwNum")) && ch.equals(Store.str(x, "channelNum"))
                    && time.equals(Store.str(x, "timeFlag")));
            if ("02".equals(flag)) {
                // "02" deletes the rule at that time (DialogUtils' light rule list)
                if (row != null) {
                    t("zmConfig").delete(Store.num(row, "id"));
                }
            } else if (row == null) {
                JsonObject n = new JsonObject();
                n.addProperty("hwNum", hwNum);
                n.addProperty("channelNum", ch);
                n.addProperty("switchFlag", flag);
                n.addProperty("timeFlag", time);
                n.addProperty("createTime", now());
                t("zmConfig").insert(n);
            } else {
                t("zmConfig").update(Store.num(row, "id"), x -> x.addProperty("switchFlag", flag));
            }
            return Envelope.ok("设置成功");
        });
    }

    /** The fan controller's state row for hwDeviceId; made (all off) when create is set. */
    private JsonObject fanArg(String hwDeviceId, boolean create) {
        JsonObject a = t("fanArg").findOne(x -> hwDeviceId.equals(Store.str(x, "hwDeviceId")));
        if (a == null && create) {
            if (t("hwDevice").get(lnum(hwDeviceId)) == null) {
                throw new Envelope.Failure("设备不存在");
            }
            JsonObject n = new JsonObject();
            n.addProperty("hwDeviceId", (int) lnum(hwDeviceId));
            n.addProperty("fanStatusLine", pad(""));
            n.addProperty("hzStatus", 0);
            n.addProperty("updateTime", now());
            a = t("fanArg").insert(n);
        }
        return a;
    }

    private static String pad(String line) {
        StringBuilder b = new StringBuilder(line == null ? "" : line);
        while (b.length() < 16) {
            b.insert(0, '0');
        }
        return b.toString();
    }

    // ------------------------------------------------------------------ pen sensors

    private void pens(StubServer server) {
        server.handle("device/pigpenEnv", r -> penRows(r, "pigpenEnv", "envDate"));
        server.handle("device/pigpenEnvRecord", r -> {
            String farm = farm(r);
            String day = r.param("envDate", "");
            List<JsonObject> rows = t("pigpenEnvRecord").find(x -> eq(x, "pigfarmId", farm) && eq(x, "pigpenId", r.param("pigpenId"))
                    && (day.isEmpty() || Store.str(x, "getTime").startsWith(day)));
            rows.sort(Comparator.comparing(x -> Store.str(x, "getTime")));
            return Envelope.resource("查询成功", rows);
        });
        server.handle("device/pigpenWarter", r -> {
            String farm = farm(r);
            String day = r.param("warterTime", "");
            List<JsonObject> rows = t("pigpenWater").find(x -> eq(x, "pigfarmId", farm) && eq(x, "pigpenId", r.param("pigpenId"))
                    && (day.isEmpty() || Store.str(x, "waterTime").startsWith(day)));
            return Envelope.resource("查询成功", withPenNames(rows));
        });
        server.handle("device/pigpenWarterCurve", r -> penRows(r, "pigpenWater", "waterTime"));
        server.handle("device/sumWater", r -> {
            String farm = farm(r);
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            Map<String, JsonObject> perPen = new LinkedHashMap<>();
            for (JsonObject x : t("pigpenWater").find(x -> eq(x, "pigfarmId", farm))) {
                long at = time(Store.str(x, "waterTime"), -1);
                if (at < from || at > to) {
                    continue;
                }
                String pen = Store.str(x, "pigpenId");
                JsonObject o = perPen.computeIfAbsent(pen, k -> {
                    JsonObject n = new JsonObject();
                    JsonObject p = s.table("pigpen", "pigpenId").get(lnum(k));
                    n.addProperty("pigpenName", p == null ? Store.str(x, "pigpenName") : Store.str(p, "pigpenName"));
                    n.addProperty("penType", p == null ? 0 : Store.num(p, "pigpenType"));
                    n.addProperty("sum", 0.0);
                    return n;
                });
                o.addProperty("sum", o.get("sum").getAsDouble() + dnum(Store.str(x, "waterFlow")));
            }
            return Envelope.resource("查询成功", new ArrayList<>(perPen.values()));
        });
        server.handle("device/pigrecords", r -> {
            String farm = farm(r);
            String day = r.param("getTime", "");
            List<JsonObject> rows = t("earTempRecord").find(x -> eq(x, "pigfarmId", farm) && eq(x, "earNum", r.param("earNum"))
                    && (day.isEmpty() || Store.str(x, "getTime").startsWith(day)));
            rows.sort(Comparator.comparing(x -> Store.str(x, "getTime")));
            return Envelope.resource("查询成功", rows);
        });
        server.handle("device/pigpenEarTemp", r -> {
            String farm = farm(r);
            String day = r.param("tempTime", "");
            List<JsonObject> rows = t("pigpenEarTemp").find(x -> eq(x, "pigfarmId", farm) && eq(x, "pigpenId", r.param("pigpenId"))
                    && (day.isEmpty() || Store.str(x, "tempTime").startsWith(day)));
            rows.sort(Comparator.comparing((JsonObject x) -> Store.str(x, "tempTime")).reversed());
            return Envelope.resource("查询成功", withPenNames(r.param("pageNow") == null ? rows : page(rows, r)));
        });
        server.handle("device/pigpenEarTempRecord", r -> {
            String farm = farm(r);
            List<JsonObject> rows = t("pigpenEarTempRecord").find(x -> eq(x, "pigfarmId", farm)
                    && eq(x, "pigpenEarTempId", r.param("pigpenEarTempId")));
            return Envelope.resource("查询成功", page(rows, r));
        });
        server.handle("device/queryTotal", r -> {
            String farm = farm(r);
            String day = r.param("tempTime", "");
            int all = 0, err = 0, err3 = 0;
            for (JsonObject x : t("pigpenEarTemp").find(x -> eq(x, "pigfarmId", farm) && eq(x, "pigpenId", r.param("pigpenId"))
                    && (day.isEmpty() || Store.str(x, "tempTime").startsWith(day)))) {
                all += Store.num(x, "earTotal");
                err += Store.num(x, "errorTotal");
                err3 += Store.num(x, "threeTotal");
            }
            JsonObject o = new JsonObject();
            o.addProperty("allTotal", all);
            o.addProperty("errTotal", err);
            o.addProperty("err3Total", err3);
            o.addProperty("betterTotal", all - err);
            return Envelope.resource("查询成功", o);
        });
        server.handle("device/pigpenFan", r -> {
            String farm = farm(r);
            return Envelope.resource("查询成功", withPenNames(t("pigpenFan").find(x -> eq(x, "pigfarmId", farm)
                    && eq(x, "pigpenId", r.param("pigpenId")) && eq(x, "deviceNum", r.param("deviceNum")))));
        });
        server.handle("device/setFan", r -> {
            JsonObject fan = t("pigpenFan").get(lnum(r.require("pigpenFanId")));
            if (fan == null || !eq(fan, "pigfarmId", farm(r))) {
                return Envelope.fail("风机不存在");
            }
            t("pigpenFan").update(Store.num(fan, "pigpenFanId"), x -> {
                for (String f : new String[]{"fanMode", "tempLow", "tempHeight", "coHeight", "fanOneState", "fanTwoState",
                        "fanThreeState", "fanFourState", "fanFiveState", "frequencyState", "fanSixState"}) {
                    setIf(x, f, r.param(f));
                }
                x.addProperty("updateTime", format(now(), "yyyy-MM-dd HH:mm:ss"));
            });
            return Envelope.ok("设置成功");
        });
        server.handle("device/pigpenWeight", r -> {
            String farm = farm(r);
            List<JsonObject> rows = t("pigpenWeight").find(x -> eq(x, "pigfarmId", farm) && eq(x, "pigpenId", r.param("pigpenId"))
                    && inDays(Store.str(x, "hasDate"), r));
            rows.sort(Comparator.comparing((JsonObject x) -> Store.str(x, "hasDate")).reversed());
            return Envelope.resource("查询成功", r.param("pageNow") == null ? rows : page(rows, r));
        });
        server.handle("device/uncbypen", r -> {
            String farm = farm(r);
            List<JsonObject> rows = t("pigpenEarTempRecord").find(x -> eq(x, "pigfarmId", farm) && eq(x, "earNum", r.param("earNum"))
                    && inDays(Store.str(x, "tempTime"), r));
            rows.sort(Comparator.comparing((JsonObject x) -> Store.str(x, "tempTime")).reversed());
            return Envelope.resource("查询成功", page(rows, r));
        });
        server.handle("device/healthData", r -> {
            String farm = farm(r);
            List<JsonObject> all = t("pigpenEarTempRecord").find(x -> eq(x, "pigfarmId", farm) && eq(x, "earNum", r.param("earNum")));
            all.sort(Comparator.comparing(x -> Store.str(x, "tempTime")));
            List<JsonObject> rows = new ArrayList<>();
            String stateStart = "";
            for (int i = 0; i < all.size(); i++) {
                JsonObject x = all.get(i);
                // stateStart (yyyy-MM-dd): the day the ear's state (健康 38-40 ℃, else 异常, as TempDetailFragment
                // tells them) began, over all of its records
                String at = Store.str(x, "tempTime");
                if (i == 0 || healthy(all.get(i - 1)) != healthy(x)) {
                    stateStart = at.length() > 10 ? at.substring(0, 10) : at;
                }
                if (inDays(at, r)) {
                    x.addProperty("stateStart", stateStart);
                    rows.add(x);
                }
            }
            return Envelope.resource("查询成功", rows);
        });
        server.handle("device/earTempList", r -> {
            String farm = farm(r);
            List<JsonObject> rows = t("pigpenEarTempRecord").find(x -> eq(x, "pigfarmId", farm) && eq(x, "earNum", r.param("earNum"))
                    && eq(x, "pigpenId", r.param("pigpenId")) && inDays(Store.str(x, "tempTime"), r));
            return Envelope.resource("查询成功", page(rows, r));
        });
        server.handle("device/movementsHealth", r -> {
            String farm = farm(r);
            return Envelope.resource("查询成功", t("movementsHealth").find(x -> eq(x, "pigfarmId", farm)
                    && eq(x, "pigpenId", r.param("pigpenId"))));
        });
        server.handle("device/pigWeight", r -> {
            String farm = farm(r);
            List<JsonObject> rows = t("pigWeight").find(x -> eq(x, "pigfarmId", farm) && eq(x, "pigpenId", r.param("pigpenId"))
                    && eq(x, "earNum", r.param("earNum")) && inDays(Store.str(x, "weightTime"), r));
            rows.sort(Comparator.comparing(x -> Store.str(x, "weightTime")));
            return Envelope.resource("查询成功", rows);
        });
        server.handle("device/setTarget", r -> {
            String farm = farm(r);
            String pen = r.require("pigpenId");
            String weight = r.require("weight").trim(), age = r.require("dayAge").trim();
            if (weight.isEmpty() || age.isEmpty()) {
                return Envelope.fail("请输入目标体重和日龄");
            }
            JsonObject row = t("pigpenTarget").findOne(x -> eq(x, "pigfarmId", farm) && pen.equals(Store.str(x, "pigpenId")));
            if (row == null) {
                JsonObject n = new JsonObject();
                n.addProperty("pigfarmId", lnum(farm));
                n.addProperty("pigpenId", pen);
                n.addProperty("weight", weight);
                n.addProperty("dayAge", age);
                t("pigpenTarget").insert(n);
            } else {
                t("pigpenTarget").update(Store.num(row, "id"), x -> {
                    x.addProperty("weight", weight);
                    x.addProperty("dayAge", age);
                });
            }
            return Envelope.ok("设置成功");
        });
        server.handle("pigpen/pigpenEnvParam", r -> {
            String farm = farm(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : t("pigpenEnv").find(x -> eq(x, "pigfarmId", farm))) {
                JsonObject p = s.table("pigpen", "pigpenId").get(lnum(Store.str(x, "pigpenId")));
                if (blank(r.param("pigpenType")) || (p != null && r.param("pigpenType").equals(Store.str(p, "pigpenType")))) {
                    rows.add(x);
                }
            }
            return Envelope.resource("查询成功", withPenNames(rows));
        });
    }

    /** Pen rows filtered by farm and pen, and by startTime/endTime on the date field, paged when asked. */
    private JsonObject penRows(Request r, String table, String dateField) {
        String farm = farm(r);
        List<JsonObject> rows = t(table).find(x -> eq(x, "pigfarmId", farm) && eq(x, "pigpenId", r.param("pigpenId"))
                && inDays(Store.str(x, dateField), r));
        rows.sort(Comparator.comparing((JsonObject x) -> Store.str(x, dateField)).reversed());
        return Envelope.resource("查询成功", withPenNames(r.param("pageNow") == null ? rows : page(rows, r)));
    }

    private List<JsonObject> withPenNames(List<JsonObject> rows) {
        for (JsonObject x : rows) {
            if (!x.has("pigpenName") && x.has("pigpenId")) {
                JsonObject p = s.table("pigpen", "pigpenId").get(lnum(Store.str(x, "pigpenId")));
                if (p != null) {
                    x.addProperty("pigpenName", Store.str(p, "pigpenName"));
                }
            }
        }
        return rows;
    }

    private static boolean healthy(JsonObject earTemp) {
        double v = dnum(Store.str(earTemp, "realTempValue"));
        return v >= 38 && v <= 40;
    }

    private static boolean inDays(String when, Request r) {
        String from = r.param("startTime", ""), to = r.param("endTime", "");
        if (from.isEmpty() && to.isEmpty()) {
            return true;
        }
        long at = time(when, -1);
        return at >= time(from, 0) && at <= endOfDay(to);
    }

    // ------------------------------------------------------------------ feed lines and towers

    private void feed(StubServer server) {
        server.handle("liaoxian/queryLiaoxianStatus", r -> {
            String hwNum = r.require("hwNum");
            JsonObject last = latest(t("liaoxianStatus").find(x -> hwNum.equals(Store.str(x, "hwNum"))), "id");
            if (last == null) {
                return Envelope.resources("查询成功", JsonNull.INSTANCE);
            }
            JsonObject dev = t("hwDevice").findOne(d -> hwNum.equals(Store.str(d, "hwNum")));
            last.addProperty("hwName", dev == null ? "" : Store.str(dev, "hwName"));
            last.addProperty("hwDeviceId", dev == null ? "" : Store.str(dev, "hwDeviceId"));
            return Envelope.resources("查询成功", last);
        });
        server.handle("liaoxian/setLiaoxian", r -> {
            String hwNum = r.require("hwNum"), order = r.require("order");
            if (order.length() != 4 || order.charAt(0) != '2') {
                return Envelope.fail("指令错误");
            }
            // The line answers a "2xxx" command by reporting state "1xxx".
            JsonObject n = new JsonObject();
            n.addProperty("hwNum", hwNum);
            n.addProperty("orderNum", "1" + order.substring(1));
            n.addProperty("getTime", now());
            n.addProperty("createTime", now());
            n.addProperty("resCode", "0");
            t("liaoxianStatus").insert(n);
            // "xxx5" is the line running, "xxxA" stopped (the app shows 1005 as on, 100A as off).
            if (order.endsWith("5")) {
                JsonObject run = new JsonObject();
                run.addProperty("hwNum", hwNum);
                run.addProperty("startTime", now());
                run.addProperty("endTime", 0);
                run.addProperty("runTime", 0);
                t("liaoxianRun").insert(run);
            } else {
                for (JsonObject run : t("liaoxianRun").find(x -> hwNum.equals(Store.str(x, "hwNum")) && Store.num(x, "endTime") == 0)) {
                    long end = now();
                    t("liaoxianRun").update(Store.num(run, "id"), x -> {
                        x.addProperty("endTime", end);
                        x.addProperty("runTime", (int) ((end - Store.num(run, "startTime")) / 60000));
                    });
                }
            }
            return Envelope.ok("设置成功");
        });
        server.handle("liaoxian/queryLiaoxianList", r -> {
            String hwNum = r.require("hwNum");
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            List<JsonObject> rows = t("liaoxianRun").find(x -> hwNum.equals(Store.str(x, "hwNum")) && between(x, "startTime", from, to));
            rows.sort(desc("startTime"));
            return Envelope.resources("查询成功", rows);
        });
        server.handle("liaota/getLiaotaArgu", r -> {
            JsonArray out = new JsonArray();
            for (String hwNum : list(r.param("hwNums", ""))) {
                JsonObject a = t("liaotaArg").findOne(x -> hwNum.equals(Store.str(x, "hwNum")));
                JsonObject dev = t("hwDevice").findOne(d -> hwNum.equals(Store.str(d, "hwNum")));
                JsonObject o = new JsonObject();
                o.addProperty("hwNum", hwNum);
                if (dev != null && !blank(Store.str(dev, "hwName"))) {
                    o.addProperty("hwName", Store.str(dev, "hwName"));
                }
                // a value never set is left out (null to the app), not sent as ""
                for (String f : new String[]{"foodType", "foodName", "liaotaCapacity"}) {
                    if (a != null && !blank(Store.str(a, f))) {
                        o.addProperty(f, Store.str(a, f));
                    }
                }
                out.add(o);
            }
            return Envelope.resources("查询成功", out);
        });
        server.handle("liaota/udpateLiaotaArgu", r -> {
            String hwNum = r.require("hwNum");
            JsonObject dev = t("hwDevice").findOne(d -> hwNum.equals(Store.str(d, "hwNum")));
            if (dev == null) {
                return Envelope.fail("设备不存在");
            }
            if (!blank(r.param("hwName"))) {
                t("hwDevice").update(Store.num(dev, "hwDeviceId"), x -> x.addProperty("hwName", r.param("hwName")));
            }
            JsonObject a = t("liaotaArg").findOne(x -> hwNum.equals(Store.str(x, "hwNum")));
            if (a == null) {
                JsonObject n = new JsonObject();
                n.addProperty("hwNum", hwNum);
                a = t("liaotaArg").insert(n);
            }
            t("liaotaArg").update(Store.num(a, "id"), x -> {
                for (String f : new String[]{"foodType", "foodName", "liaotaCapacity"}) {
                    setIf(x, f, r.param(f));
                }
            });
            return Envelope.ok("修改成功");
        });
        server.handle("liaota/queryYuLiao", r -> {
            JsonArray out = new JsonArray();
            for (String hwNum : list(r.param("hwNums", ""))) {
                JsonObject last = latest(t("liaotaData").find(x -> hwNum.equals(Store.str(x, "hwNum"))), "getTime");
                if (last != null) {
                    out.add(last);
                }
            }
            return Envelope.resources("查询成功", out);
        });
        server.handle("liaota/queryUseFood", r -> {
            double sum = 0;
            for (JsonObject x : feedRows(r, list(r.param("hwNums", "")))) {
                sum += Math.abs(dnum(Store.str(x, "weightChange")));
            }
            return Envelope.resources("查询成功", trim(sum));
        });
        server.handle("liaota/queryUseFoodDay", r -> {
            Map<String, Double> perDay = new LinkedHashMap<>();
            List<JsonObject> rows = feedRows(r, list(r.param("hwNums", "")));
            rows.sort(Comparator.comparingLong(x -> Store.num(x, "getTime")));
            for (JsonObject x : rows) {
                perDay.merge(format(Store.num(x, "getTime"), "yyyy-MM-dd"), Math.abs(dnum(Store.str(x, "weightChange"))), Double::sum);
            }
            JsonObject map = new JsonObject();
            perDay.forEach((k, v) -> map.addProperty(k, trim(v)));
            return Envelope.resources("查询成功", map);
        });
        server.handle("liaota/queryUseFoodList", r -> {
            List<JsonObject> rows = feedRows(r, list(r.param("hwNum", "")));
            rows.sort(desc("getTime"));
            return Envelope.resources("查询成功", page(rows, r));
        });
        server.handle("liaota/queryLiaotaFen", r -> {
            String main = r.require("mainHwNum");
            return Envelope.resources("查询成功", t("liaotaFen").find(x -> main.equals(Store.str(x, "mainHwNum"))));
        });
        server.handle("liaota/updateHwDeviceLiaotaFen", r -> {
            JsonObject row = t("liaotaFen").get(lnum(r.require("id")));
            if (row == null) {
                return Envelope.fail("料塔不存在");
            }
            t("liaotaFen").update(Store.num(row, "id"), x -> {
                setIf(x, "liaotaCapacity", r.param("liaotaCapacity"));
                setIf(x, "hwName", r.param("hwName"));
            });
            return Envelope.ok("修改成功");
        });
    }

    private List<JsonObject> feedRows(Request r, List<String> hwNums) {
        long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
        return t("liaotaData").find(x -> hwNums.contains(Store.str(x, "hwNum")) && eq(x, "dataFlag", r.param("dataFlag"))
                && between(x, "getTime", from, to));
    }

    // ------------------------------------------------------------------ dryers, cough monitors

    private void drying(StubServer server) {
        server.handle("honggan/queryHonggan", r -> {
            String farm = farm(r);
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            List<JsonObject> rows = t("honggan").find(x -> eq(x, "pigfarmId", farm) && between(x, "startTime", from, to));
            rows.sort(desc("startTime"));
            return Envelope.resources("查询成功", page(rows, r));
        });
        server.handle("honggan/queryHongganTemp", r -> {
            String hwNum = r.require("hwNum");
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            List<JsonObject> rows = t("hongganTemp").find(x -> hwNum.equals(Store.str(x, "hwNum")) && between(x, "getTime", from, to));
            // newest first: the app reverses time series into time order
            rows.sort(desc("getTime"));
            return Envelope.resources("查询成功", rows);
        });
        server.handle("honggan/queryHongganName", r -> {
            String rec = r.require("recordId");
            List<JsonObject> rows = t("hongganName").find(x -> rec.equals(Store.str(x, "recordId")));
            rows.sort(Comparator.comparingLong(x -> Store.num(x, "tempNum")));
            return Envelope.resources("查询成功", rows);
        });
        server.handle("honggan/setHongganName", r -> {
            String rec = r.require("recordId"), num = r.require("tempNum"), name = r.require("tempName").trim();
            if (name.isEmpty()) {
                return Envelope.fail("名称不能为空");
            }
            JsonObject row = t("hongganName").findOne(x -> rec.equals(Store.str(x, "recordId")) && num.equals(Store.str(x, "tempNum")));
            if (row == null) {
                JsonObject n = new JsonObject();
                n.addProperty("recordId", rec);
                n.addProperty("tempNum", (int) lnum(num));
                n.addProperty("tempName", name);
                t("hongganName").insert(n);
            } else {
                t("hongganName").update(Store.num(row, "id"), x -> x.addProperty("tempName", name));
            }
            return Envelope.ok("修改成功");
        });
        server.handle("deviceHw/hwXunFeiRecord", r -> {
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            List<JsonObject> rows = t("xunfeiRecord").find(x -> eq(x, "pigfarmId", farm(r)) && eq(x, "hwDeviceId", r.param("hwDeviceId"))
                    && between(x, "getTime", from, to));
            rows.sort(desc("getTime"));
            return Envelope.resource("查询成功", rows);
        });
        server.handle("deviceHw/hwXunFeiDay", r -> {
            String day = r.param("time", "");
            String d = day.length() > 10 ? day.substring(0, 10) : day;
            long from = time(d, 0), to = endOfDay(d);
            List<JsonObject> rows = t("xunfeiDay").find(x -> eq(x, "pigfarmId", farm(r)) && eq(x, "hwDeviceId", r.param("hwDeviceId"))
                    && between(x, "getTime", from, to));
            rows.sort(Comparator.comparingLong(x -> Store.num(x, "getTime")));
            return Envelope.resource("查询成功", rows);
        });
    }

    // ------------------------------------------------------------------ personnel entry

    private void personIn(StubServer server) {
        server.handle("checkUserIn/setupCheckUserIn", r -> {
            JsonObject me = r.user();
            String farm = r.require("pigfarmIdIn");
            JsonArray users = array(r.param("jsonUsers"));
            boolean hasReviewer = false;
            for (JsonElement u : users) {
                hasReviewer |= "0".equals(str(u.getAsJsonObject(), "userType"));
            }
            if (!hasReviewer) {
                return Envelope.fail("请选择审批人");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("pigfarmId", lnum(farm));
            rec.addProperty("userId", Store.str(me, "userId"));
            rec.addProperty("nickname", Store.str(me, "nickname"));
            rec.addProperty("headImg", Store.str(me, "headImg"));
            rec.addProperty("checkInfo", r.param("checkInfo", ""));
            rec.addProperty("timeIn", time(r.require("timeIn"), now()));
            rec.addProperty("createTime", now());
            rec.addProperty("checkStatus", 0);
            rec.addProperty("checkUserId", r.param("checkUserId", ""));
            rec.addProperty("checkNickname", r.param("checkNickname", ""));
            rec = t("checkUserIn").insert(rec);
            String id = Store.str(rec, "checkUserInId");
            for (JsonElement e : users) {
                JsonObject u = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("checkUserInId", id);
                row.addProperty("userType", (int) lnum(str(u, "userType")));
                row.addProperty("userId", str(u, "userId"));
                row.addProperty("userAccount", str(u, "userAccount"));
                row.addProperty("nickname", str(u, "nickname"));
                row.addProperty("headImg", str(u, "headImg"));
                row.addProperty("checkNum", (int) lnum(str(u, "checkNum")));
                row.addProperty("checkRes", 0);
                t("checkUserIn2").insert(row);
            }
            for (JsonElement e : array(r.param("jsonImgs"))) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.addProperty("checkUserInId", id);
                t("checkImg").insert(f);
            }
            return Envelope.ok("提交成功");
        });
        server.handle("checkUserIn/queryCheckUserInForNo", r -> {
            // The entries waiting for this user's verdict.
            String me = String.valueOf(r.userId());
            List<JsonObject> rows = t("checkUserIn").find(x -> Store.num(x, "checkStatus") <= 1 && me.equals(currentReviewer(x)));
            rows.sort(desc("createTime"));
            return Envelope.resources("查询成功", rows);
        });
        server.handle("checkUserIn/queryCheckAll", r -> {
            String farm = r.param("pigfarmId", "");
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            String userId = r.param("userId", "");
            List<JsonObject> rows = t("checkUserIn").find(x -> eq(x, "pigfarmId", farm) && eq(x, "checkStatus", r.param("checkStatus"))
                    && (userId.isEmpty() || involves(x, userId)) && between(x, "createTime", from, to));
            rows.sort(desc("createTime"));
            return Envelope.resources("查询成功", page(rows, r));
        });
        server.handle("checkUserIn/queryCheckImgs", r -> {
            String id = r.require("checkUserInId");
            return Envelope.resources("查询成功", t("checkImg").find(x -> id.equals(Store.str(x, "checkUserInId"))));
        });
        server.handle("checkUserIn/queryCheckUsers", r -> {
            String id = r.require("checkUserInId");
            List<JsonObject> rows = t("checkUserIn2").find(x -> id.equals(Store.str(x, "checkUserInId")));
            rows.sort(Comparator.comparingLong((JsonObject x) -> Store.num(x, "userType") == 0 ? 0 : 1)
                    .thenComparingLong(x -> Store.num(x, "checkNum")));
            return Envelope.resources("查询成功", rows);
        });
        server.handle("checkUserIn/queryCheckUsersInfo", r -> {
            // Everyone who applied for entry in the user's farm, once each (the record filter's choices).
            long farm = Store.num(r.user(), Store.PIGFARM_ID);
            Map<String, JsonObject> users = new LinkedHashMap<>();
            for (JsonObject x : t("checkUserIn").find(x -> Store.num(x, "pigfarmId") == farm)) {
                JsonObject u = new JsonObject();
                u.addProperty("userType", 2);
                u.addProperty("userId", Store.str(x, "userId"));
                u.addProperty("nickname", Store.str(x, "nickname"));
                u.addProperty("headImg", Store.str(x, "headImg"));
                users.putIfAbsent(Store.str(x, "userId"), u);
            }
            return Envelope.resources("查询成功", new ArrayList<>(users.values()));
        });
        server.handle("checkUserIn/setupCheckUserRes", r -> {
            JsonObject rec = t("checkUserIn").get(lnum(r.require("checkUserInId")));
            if (rec == null) {
                return Envelope.fail("申请不存在");
            }
            int status = r.intParam("checkStatus", -1);
            String me = String.valueOf(r.userId());
            long recId = Store.num(rec, "checkUserInId");
            if (Store.num(rec, "checkStatus") > 1) {
                return Envelope.fail("该申请已处理");
            }
            if (status == 3) {
                if (!me.equals(Store.str(rec, "userId"))) {
                    return Envelope.fail("只有申请人可以撤回");
                }
                t("checkUserIn").update(recId, x -> x.addProperty("checkStatus", 3));
                return Envelope.ok("已撤回");
            }
            if (status != 2 && status != 4) {
                return Envelope.fail("审批结果错误");
            }
            JsonObject row = t("checkUserIn2").findOne(x -> Store.num(x, "checkUserInId") == recId && Store.num(x, "userType") == 0
                    && me.equals(Store.str(x, "userId")) && Store.num(x, "checkRes") == 0);
            if (row == null || !me.equals(currentReviewer(rec))) {
                return Envelope.fail("当前不是您的审批");
            }
            String note = r.param("annotation", "");
            t("checkUserIn2").update(Store.num(row, "checkUserIn2Id"), x -> {
                x.addProperty("checkRes", status);
                x.addProperty("checkDate", now());
                x.addProperty("annotation", note);
            });
            JsonObject after = t("checkUserIn").get(recId);
            String next = currentReviewer(after);
            t("checkUserIn").update(recId, x -> {
                if (status == 4) {
                    x.addProperty("checkStatus", 4);
                } else if (next.isEmpty()) {
                    x.addProperty("checkStatus", 2);
                } else {
                    x.addProperty("checkStatus", 1);
                    // the next reviewer as the app names him (the lists show "<checkNickname>处理中")
                    x.addProperty("checkUserId", r.param("checkUserId", ""));
                    x.addProperty("checkNickname", r.param("checkNickname", ""));
                }
            });
            return Envelope.ok("审批成功");
        });
    }

    /** The userId of the first reviewer who has not given a verdict yet, or "". */
    private String currentReviewer(JsonObject rec) {
        long id = Store.num(rec, "checkUserInId");
        List<JsonObject> rows = t("checkUserIn2").find(x -> Store.num(x, "checkUserInId") == id && Store.num(x, "userType") == 0);
        rows.sort(Comparator.comparingLong(x -> Store.num(x, "checkNum")));
        for (JsonObject x : rows) {
            if (Store.num(x, "checkRes") != 0) {
                if (Store.num(x, "checkRes") == 4) {
                    return "";
                }
                continue;
            }
            return Store.str(x, "userId");
        }
        return "";
    }

    private boolean involves(JsonObject rec, String userId) {
        long id = Store.num(rec, "checkUserInId");
        return userId.equals(Store.str(rec, "userId")) || t("checkUserIn2").findOne(x -> Store.num(x, "checkUserInId") == id
                && userId.equals(Store.str(x, "userId"))) != null;
    }

    // ------------------------------------------------------------------ vehicle wash

    private void cars(StubServer server) {
        server.handle("deconCheck2/addDeconCheck", r -> {
            JsonObject me = r.user();
            JsonArray assists = array(r.param("jsonUserFiles"));
            String checker = r.param("checkUserId", "");
            if (checker.isEmpty()) {
                return Envelope.fail("请选择审批人");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("checkResult", 0);
            rec.addProperty("applyUserId", Store.str(me, "userId"));
            rec.addProperty("applyUserPhone", Store.str(me, "userPhone"));
            rec.addProperty("applyUserName", Store.str(me, "nickname"));
            rec.addProperty("applyUserHeadImg", Store.str(me, "headImg"));
            rec.addProperty("pigfarmIdGo", lnum(r.param("pigfarmIdGO", "0")));
            rec.addProperty("pigfarmNameGo", r.param("pigfarmNameGo", ""));
            long from = Store.num(me, Store.PIGFARM_ID);
            rec.addProperty("pigfarmIdFrom", from);
            rec.addProperty("pigfarmNameFrom", farmName(String.valueOf(from)));
            for (String f : new String[]{"carType", "carNum", "carUser", "carPhone", "carRes", "checkUserId", "checkUserPhone",
                    "checkUserName", "checkUserHeadImg"}) {
                rec.addProperty(f, r.param(f, ""));
            }
            rec.addProperty("applyTime", time(r.param("applyTime"), now()));
            rec.addProperty("createTime", now());
            rec = t("deconCheck2").insert(rec);
            String id = Store.str(rec, "deconCheck2Id");
            t("deconCheck2").update(Store.num(rec, "deconCheck2Id"), x -> x.addProperty("deconCheck2Id", id));
            for (JsonElement e : assists) {
                JsonObject a = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("deconCheck2Id", id);
                row.addProperty("assistType", (int) lnum(str(a, "assistType")));
                for (String f : new String[]{"checkUserId", "checkUserPhone", "checkUserName", "checkUserHeadImg", "assistInfo", "imgSize"}) {
                    row.addProperty(f, str(a, f));
                }
                row.addProperty("checkNum", (int) lnum(str(a, "checkNum")));
                row.addProperty("checkTime", time(str(a, "checkTime"), 0));
                row.addProperty("checkResult", (int) lnum(str(a, "checkResult")));
                t("deconAssist").insert(row);
            }
            return Envelope.ok("提交成功");
        });
        server.handle("deconCheck2/queryDeconCheck2List", r -> {
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            long farm = Store.num(r.user(), Store.PIGFARM_ID);
            List<JsonObject> rows = t("deconCheck2").find(x -> (Store.num(x, "pigfarmIdFrom") == farm || Store.num(x, "pigfarmIdGo") == farm
                    || !blank(r.param("checkUserId")))
                    && eq(x, "checkResult", r.param("checkResult")) && eq(x, "carType", r.param("carType"))
                    && eq(x, "carNum", r.param("carNum")) && eq(x, "carUser", r.param("carUser")) && eq(x, "carPhone", r.param("carPhone"))
                    && eq(x, "checkUserId", r.param("checkUserId")) && between(x, "applyTime", from, to));
            rows.sort(desc("createTime"));
            return Envelope.resources("查询成功", page(rows, r));
        });
        server.handle("deconCheck2/queryDeconCheck2ById", r -> {
            JsonObject rec = t("deconCheck2").get(lnum(r.require("deconCheck2Id")));
            return rec == null ? Envelope.fail("申请不存在") : Envelope.resources("查询成功", rec);
        });
        server.handle("deconCheck2/queryAssistById", r -> {
            String id = r.require("deconCheck2Id");
            List<JsonObject> rows = t("deconAssist").find(x -> id.equals(Store.str(x, "deconCheck2Id")));
            rows.sort(Comparator.comparingLong((JsonObject x) -> Store.num(x, "assistType")).thenComparingLong(x -> Store.num(x, "checkNum")));
            return Envelope.resources("查询成功", rows);
        });
        server.handle("deconCheck2/deconCheckInfo", r -> {
            JsonObject rec = t("deconCheck2").get(lnum(r.require("deconCheck2Id")));
            if (rec == null) {
                return Envelope.fail("申请不存在");
            }
            String me = String.valueOf(r.userId());
            if (!me.equals(Store.str(rec, "checkUserId")) || Store.num(rec, "checkResult") != 0) {
                return Envelope.fail("当前不是您的审批");
            }
            int result = r.intParam("checkResult", -1);
            if (result != 1 && result != 2) {
                return Envelope.fail("审批结果错误");
            }
            JsonObject assist = t("deconAssist").get(lnum(r.param("assistId", "0")));
            if (assist != null) {
                t("deconAssist").update(Store.num(assist, "assistId"), x -> {
                    x.addProperty("checkResult", result);
                    x.addProperty("checkTime", now());
                    if (!blank(r.param("assistInfo"))) {
                        x.addProperty("assistInfo", r.param("assistInfo"));
                    }
                });
            }
            String next = r.param("checkUserId", "");
            t("deconCheck2").update(Store.num(rec, "deconCheck2Id"), x -> {
                if (result == 1 && !next.isEmpty()) {
                    for (String f : new String[]{"checkUserId", "checkUserPhone", "checkUserName", "checkUserHeadImg"}) {
                        x.addProperty(f, r.param(f, ""));
                    }
                } else {
                    x.addProperty("checkResult", result);
                }
            });
            return Envelope.ok("审批成功");
        });
        server.handle("deconCheck/queryDeconCheck", r -> {
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            List<JsonObject> rows = t("deconCheck").find(x -> eq(x, "deconCheckId", r.param("deconCheckId"))
                    && eq(x, "applyUserId", r.param("applyUserId")) && eq(x, "checkUserId", r.param("checkUserId"))
                    && eq(x, "carType", r.param("carType")) && eq(x, "checkResult", r.param("checkResult"))
                    && between(x, "applyTime", from, to));
            return Envelope.resources("查询成功", page(rows, r));
        });
    }

    // ------------------------------------------------------------------ goods purchase and entry

    private void goods(StubServer server) {
        server.handle("goodsApply/addGoodsApply", r -> {
            JsonObject me = r.user();
            JsonArray checkers = array(r.param("checkUsers"));
            JsonArray infos = array(r.param("goodsApplyInfos"));
            if (checkers.size() == 0) {
                return Envelope.fail("请选择审批人");
            }
            List<JsonObject> steps = new ArrayList<>();
            for (JsonElement e : checkers) {
                steps.add(e.getAsJsonObject());
            }
            steps.sort(Comparator.comparingLong(c -> lnum(str(c, "seqNum"))));
            JsonObject first = steps.get(0);
            StringBuilder names = new StringBuilder();
            for (JsonElement e : infos) {
                names.append(names.length() == 0 ? "" : ",").append(str(e.getAsJsonObject(), "goodsName"));
            }
            String farm = r.param("pigfarmId", Store.str(me, Store.PIGFARM_ID));
            JsonObject rec = new JsonObject();
            rec.addProperty("pigfarmId", lnum(farm));
            rec.addProperty("pigfarmName", farmName(farm));
            rec.addProperty("applyUserId", Store.str(me, "userId"));
            rec.addProperty("applyUserAccount", Store.str(me, "userAccount"));
            rec.addProperty("applyUserName", Store.str(me, "nickname"));
            rec.addProperty("headImg", Store.str(me, "headImg"));
            rec.addProperty("goodsNames", names.toString());
            rec.addProperty("applyType1", r.param("applyType1", ""));
            rec.addProperty("applyType2", r.param("applyType2", ""));
            rec.addProperty("getTime", time(r.param("getTime"), 0));
            rec.addProperty("createTime", now());
            rec.addProperty("applyCause", r.param("applyCause", ""));
            rec.addProperty("notes", r.param("notes", ""));
            rec.addProperty("checkUserId", str(first, "checkUserId"));
            rec.addProperty("checkUserAccount", str(first, "checkUserAccount"));
            rec.addProperty("checkUserName", str(first, "checkUserName"));
            rec.addProperty("seqNum", 1);
            rec.addProperty("applyResult", 0);
            rec = t("goodsApply").insert(rec);
            String id = Store.str(rec, "goodsApplyId");
            t("goodsApply").update(Store.num(rec, "goodsApplyId"), x -> x.addProperty("goodsApplyId", id));
            for (int i = 0; i < steps.size(); i++) {
                JsonObject c = steps.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("goodsApplyId", id);
                for (String f : new String[]{"checkUserId", "checkUserAccount", "checkUserName", "headImg"}) {
                    row.addProperty(f, str(c, f));
                }
                row.addProperty("seqNum", i + 1);
                row.addProperty("applyResult", i == 0 ? 1 : 0);
                t("goodsApplyUser").insert(row);
            }
            for (JsonElement e : infos) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("goodsApplyId", id);
                t("goodsApplyInfo").insert(row);
            }
            for (JsonElement e : array(r.param("goodsCheckImgs"))) {
                JsonObject row = new JsonObject();
                row.addProperty("goodsCheckId", id);
                row.addProperty("imgUrl", str(e.getAsJsonObject(), "imgUrl"));
                t("goodsImg").insert(row);
            }
            return Envelope.ok("提交成功");
        });
        server.handle("goodsApply/queryGoodsApply", r -> {
            long from = time(r.param("createTime1"), 0), to = endOfDay(r.param("createTime2"));
            List<JsonObject> rows = t("goodsApply").find(x -> eq(x, "pigfarmId", r.param("pigfarmId"))
                    && eq(x, "applyResult", r.param("applyResult")) && eq(x, "applyUserId", r.param("applyUserId"))
                    && eq(x, "checkUserId", r.param("checkUserId")) && eq(x, "applyType1", r.param("applyType1"))
                    && eq(x, "applyType2", r.param("applyType2")) && between(x, "createTime", from, to));
            rows.sort(desc("createTime"));
            return Envelope.resources("查询成功", page(rows, r));
        });
        server.handle("goodsApply/queryGoodsApplyById", r -> {
            String id = r.require("goodsApplyId");
            JsonObject rec = t("goodsApply").get(lnum(id));
            if (rec == null) {
                return Envelope.fail("申请不存在");
            }
            List<JsonObject> users = t("goodsApplyUser").find(x -> id.equals(Store.str(x, "goodsApplyId")));
            users.sort(Comparator.comparingLong(x -> Store.num(x, "seqNum")));
            JsonObject res = new JsonObject();
            res.add("goodsApply", rec);
            res.add("goodsApplyUser", StubServer.GSON.toJsonTree(users));
            res.add("goodsCheckImg", StubServer.GSON.toJsonTree(t("goodsImg").find(x -> id.equals(Store.str(x, "goodsCheckId")))));
            res.add("goodsApplyInfo", StubServer.GSON.toJsonTree(t("goodsApplyInfo").find(x -> id.equals(Store.str(x, "goodsApplyId")))));
            return Envelope.resources("查询成功", res);
        });
        server.handle("goodsApply/updateGoodsApply", r -> {
            String id = r.require("goodsApplyId");
            JsonObject rec = t("goodsApply").get(lnum(id));
            if (rec == null) {
                return Envelope.fail("申请不存在");
            }
            int result = r.intParam("applyResult", -1);
            if (result != 2 && result != 3) {
                return Envelope.fail("审批结果错误");
            }
            String me = String.valueOf(r.userId());
            JsonObject step = t("goodsApplyUser").findOne(x -> id.equals(Store.str(x, "goodsApplyId"))
                    && Store.num(x, "seqNum") == Store.num(rec, "seqNum"));
            if (step == null || Store.num(rec, "applyResult") != 0 || !me.equals(Store.str(step, "checkUserId"))) {
                return Envelope.fail("当前不是您的审批");
            }
            t("goodsApplyUser").update(Store.num(step, "goodsApplyUserId"), x -> {
                x.addProperty("applyResult", result);
                x.addProperty("checkTime", now());
            });
            JsonObject next = t("goodsApplyUser").findOne(x -> id.equals(Store.str(x, "goodsApplyId"))
                    && Store.num(x, "seqNum") == Store.num(rec, "seqNum") + 1);
            t("goodsApply").update(Store.num(rec, "goodsApplyId"), x -> {
                x.addProperty("checkTime", format(now(), "yyyy-MM-dd HH:mm:ss"));
                if (next != null) {
                    // The step moves on either way; a refusal ends the request.
                    x.addProperty("seqNum", Store.num(next, "seqNum"));
                }
                if (result == 2 && next != null) {
                    x.addProperty("checkUserId", Store.str(next, "checkUserId"));
                    x.addProperty("checkUserAccount", Store.str(next, "checkUserAccount"));
                    x.addProperty("checkUserName", Store.str(next, "checkUserName"));
                } else {
                    x.addProperty("applyResult", result);
                }
            });
            if (result == 2 && next != null) {
                t("goodsApplyUser").update(Store.num(next, "goodsApplyUserId"), x -> x.addProperty("applyResult", 1));
            }
            return Envelope.ok("审批成功");
        });
        server.handle("goodsCheck/addGoodsCheck", r -> {
            JsonObject me = r.user();
            if (blank(r.param("userIdCheck"))) {
                return Envelope.fail("请选择验收人");
            }
            String farm = r.param("pigfarmId", Store.str(me, Store.PIGFARM_ID));
            JsonObject rec = new JsonObject();
            rec.addProperty("pigfarmId", lnum(farm));
            for (String f : new String[]{"goodsType", "goodsName", "sterilizeType", "userIdCheck", "userAccountCheck",
                    "userNameCheck", "headImgCheck"}) {
                rec.addProperty(f, r.param(f, ""));
            }
            rec.addProperty("userIdApply", Store.str(me, "userId"));
            rec.addProperty("userNameApply", Store.str(me, "nickname"));
            rec.addProperty("headImgApply", Store.str(me, "headImg"));
            rec.addProperty("startTime", time(r.param("startTime"), 0));
            rec.addProperty("endTime", time(r.param("endTime"), 0));
            rec.addProperty("createTime", time(r.param("submitTime"), now()));
            rec.addProperty("checkResult", 0);
            rec = t("goodsCheck").insert(rec);
            String id = Store.str(rec, "goodsCheckId");
            t("goodsCheck").update(Store.num(rec, "goodsCheckId"), x -> x.addProperty("goodsCheckId", id));
            for (JsonElement e : array(r.param("checkImgs"))) {
                JsonObject row = new JsonObject();
                row.addProperty("goodsCheckIdIn", id);
                row.addProperty("imgUrl", str(e.getAsJsonObject(), "imgUrl"));
                t("goodsInImg").insert(row);
            }
            return Envelope.ok("提交成功");
        });
        server.handle("goodsCheck/queryGoodsCheck", r -> {
            long from = time(r.param("submitTime1"), 0), to = endOfDay(r.param("submitTime2"));
            List<JsonObject> rows = t("goodsCheck").find(x -> eq(x, "pigfarmId", r.param("pigfarmId"))
                    && eq(x, "checkResult", r.param("checkResult")) && eq(x, "goodsType", r.param("goodsType"))
                    && eq(x, "goodsName", r.param("goodsName")) && eq(x, "sterilizeType", r.param("sterilizeType"))
                    && eq(x, "userIdCheck", r.param("userIdCheck")) && between(x, "createTime", from, to));
            rows.sort(desc("createTime"));
            return Envelope.resources("查询成功", page(rows, r));
        });
        server.handle("goodsCheck/queryGoodsCheckById", r -> {
            String id = r.require("goodsCheckId");
            JsonObject rec = t("goodsCheck").get(lnum(id));
            if (rec == null) {
                return Envelope.fail("申请不存在");
            }
            JsonObject res = new JsonObject();
            res.add("goodsCheck", rec);
            res.add("goodsCheckImg", StubServer.GSON.toJsonTree(t("goodsInImg").find(x -> id.equals(Store.str(x, "goodsCheckIdIn")))));
            return Envelope.resources("查询成功", res);
        });
        server.handle("goodsCheck/updateGoodsCheck", r -> {
            JsonObject rec = t("goodsCheck").get(lnum(r.require("goodsCheckId")));
            if (rec == null) {
                return Envelope.fail("申请不存在");
            }
            int result = r.intParam("checkResult", -1);
            if (result != 1 && result != 2) {
                return Envelope.fail("验收结果错误");
            }
            if (Store.num(rec, "checkResult") != 0 || !String.valueOf(r.userId()).equals(Store.str(rec, "userIdCheck"))) {
                return Envelope.fail("当前不是您的验收");
            }
            t("goodsCheck").update(Store.num(rec, "goodsCheckId"), x -> {
                x.addProperty("checkResult", result);
                x.addProperty("checkTime", now());
            });
            return Envelope.ok("验收成功");
        });
    }

    // ------------------------------------------------------------------ leave

    private void leave(StubServer server) {
        server.handle("vacate/vacateIn", r -> {
            JsonObject me = r.user();
            if (blank(r.param("userId2"))) {
                return Envelope.fail("请选择审核人");
            }
            long start = time(r.require("startTime"), 0), end = time(r.require("endTime"), 0);
            if (end <= start) {
                return Envelope.fail("结束时间不能早于开始时间");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("pigfarmId", Store.num(me, Store.PIGFARM_ID));
            rec.addProperty("pigfarmName", farmName(Store.str(me, Store.PIGFARM_ID)));
            rec.addProperty("userId", Store.str(me, "userId"));
            rec.addProperty("userAccount", Store.str(me, "userAccount"));
            rec.addProperty("nickname", Store.str(me, "nickname"));
            rec.addProperty("userId2", r.param("userId2"));
            rec.addProperty("userAccount2", r.param("userAccount2", ""));
            rec.addProperty("nickname2", r.param("nickname2", ""));
            rec.addProperty("headImg2", r.param("headImg2", ""));
            rec.addProperty("vacateType", r.param("vacateType", ""));
            rec.addProperty("startTime", start);
            rec.addProperty("endTime", end);
            rec.addProperty("timeSize", r.param("timeSize", ""));
            rec.addProperty("notes", r.param("notes", ""));
            rec.addProperty("resultNotes", "");
            rec.addProperty("vacateResult", 0);
            rec.addProperty("isDel", "0");
            rec.addProperty("createTime", now());
            rec = t("vacate").insert(rec);
            String id = Store.str(rec, "vacateId");
            t("vacate").update(Store.num(rec, "vacateId"), x -> x.addProperty("vacateId", id));
            for (JsonElement e : array(r.param("copyUsersJson"))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("vacateId", id);
                t("vacateUser").insert(row);
            }
            return Envelope.ok("提交成功");
        });
        server.handle("vacate/vacateList", r -> {
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            List<JsonObject> rows = t("vacate").find(x -> eq(x, "pigfarmId", r.param("pigfarmId")) && eq(x, "userId", r.param("userId"))
                    && eq(x, "userId2", r.param("userId2")) && eq(x, "vacateResult", r.param("vacateResult"))
                    && eq(x, "vacateType", r.param("vacateType")) && between(x, "startTime", from, to));
            rows.sort(desc("createTime"));
            return Envelope.resources("查询成功", page(rows, r));
        });
        server.handle("vacate/vacateUser", r -> {
            String id = r.require("vacateId");
            return Envelope.resources("查询成功", t("vacateUser").find(x -> id.equals(Store.str(x, "vacateId"))));
        });
        server.handle("vacate/vacateCount", r -> {
            String userId = r.param("userId", String.valueOf(r.userId()));
            long from = time(r.param("startTime"), 0), to = endOfDay(r.param("endTime"));
            int count = 0;
            double days = 0;
            for (JsonObject x : t("vacate").find(x -> userId.equals(Store.str(x, "userId")) && "0".equals(Store.str(x, "isDel"))
                    && Store.num(x, "vacateResult") == 1 && between(x, "startTime", from, to))) {
                count++;
                days += dnum(Store.str(x, "timeSize"));
            }
            JsonObject res = new JsonObject();
            res.addProperty("count", String.valueOf(count));
            res.addProperty("sumTime", trim(days));
            return Envelope.resources("查询成功", res);
        });
        server.handle("vacate/vacateCheck", r -> {
            JsonObject rec = t("vacate").get(lnum(r.require("vacateId")));
            if (rec == null) {
                return Envelope.fail("申请不存在");
            }
            int result = r.intParam("vacateResult", -1);
            if (result != 1 && result != 2) {
                return Envelope.fail("审核结果错误");
            }
            // a pending request, or an agreed leave's cancel request (isDel "1"), awaits its approver
            if (!String.valueOf(r.userId()).equals(Store.str(rec, "userId2")) || Store.num(rec, "vacateResult") != 0) {
                return Envelope.fail("当前不是您的审核");
            }
            t("vacate").update(Store.num(rec, "vacateId"), x -> {
                x.addProperty("vacateResult", result);
                x.addProperty("resultNotes", r.param("resultNotes", ""));
            });
            return Envelope.ok("审核成功");
        });
        server.handle("vacate/vacateDel", r -> {
            JsonObject rec = t("vacate").get(lnum(r.require("vacateId")));
            if (rec == null || !String.valueOf(r.userId()).equals(Store.str(rec, "userId"))) {
                return Envelope.fail("申请不存在");
            }
            long result = Store.num(rec, "vacateResult");
            if (!"0".equals(Store.str(rec, "isDel")) || (result != 0 && result != 1)) {
                return Envelope.fail("该申请不能撤销");
            }
            // a pending leave is withdrawn at once (3 已撤销); an agreed one asks its approver again (0 撤销待审核)
            t("vacate").update(Store.num(rec, "vacateId"), x -> {
                x.addProperty("isDel", "1");
                x.addProperty("vacateResult", result == 0 ? 3 : 0);
            });
            return Envelope.ok(result == 0 ? "撤销成功" : "撤销已申请");
        });
    }

    // ------------------------------------------------------------------ cameras and groups

    private void cameras(StubServer server) {
        server.handle("camera/getCameras", r -> {
            String farm = farm(r);
            List<JsonObject> rows = t("camera").find(c -> eq(c, "pigfarmId", farm) && "0".equals(Store.str(c, "isDel")));
            for (JsonObject c : rows) {
                c.addProperty("cameraId", Store.str(c, "cameraId"));
            }
            JsonObject answer = Envelope.resource("查询成功", rows);
            if (CameraEndpoints.tplinkFarm(s, r, farm)) {
                // a TP-Link farm: the home grid's 可视化 opens the TP-Link camera wall
                answer.addProperty("code", "6001");
                answer.addProperty("desc", "该猪场使用TP-Link监控");
            }
            return answer;
        });
        server.handle("camera/ysAccessToken", r -> {
            // the wall's tiles send the camera's serial (MonitorPresenter setCameraId(sequence)), the lists its id
            String id = r.require("cameraId").trim();
            JsonObject c = t("camera").findOne(x -> "0".equals(Store.str(x, "isDel"))
                    && (id.equals(Store.str(x, "cameraId")) || id.equals(Store.str(x, "sequence"))));
            if (c == null) {
                return Envelope.fail("摄像头不存在");
            }
            JsonObject o = Envelope.ok("查询成功");
            o.addProperty("accessToken", UUID.randomUUID().toString().replace("-", ""));
            return o;
        });
        server.handle("camera/bindingCamera", r -> {
            // cameraId is the camera's id (list screens) or the 32-character serial typed or
            // scanned on EdtCameraActivity; binding by serial attaches the camera to the user's farm.
            String id = r.require("cameraId").trim();
            JsonObject c = t("camera").findOne(x -> id.equals(Store.str(x, "cameraId")) || id.equals(Store.str(x, "sequence")));
            boolean bySerial = c == null || !id.equals(Store.str(c, "cameraId"));
            if (c == null && "0".equals(r.param("isDel", "0")) && id.length() == 32) {
                JsonObject n = new JsonObject();
                n.addProperty("sequence", id);
                // a device bound by its serial is a single camera ("0"; recorders, "1", come from the back office)
                n.addProperty("cameraType", "0");
                n.addProperty("isDel", "0");
                n.addProperty("createTime", now());
                c = t("camera").insert(n);
            }
            if (c == null) {
                return Envelope.fail("摄像头不存在");
            }
            String farm = farm(r);
            t("camera").update(Store.num(c, "cameraId"), x -> {
                if (bySerial) {
                    x.addProperty("pigfarmId", lnum(farm));
                }
                x.addProperty("updateTime", now());
                x.addProperty("isDel", r.param("isDel", "0"));
                setIf(x, "cameraName", r.param("cameraName"));
                setIf(x, "notes", r.param("notes"));
            });
            return Envelope.ok("操作成功");
        });
        server.handle("camera/updateCameraName", r -> {
            JsonObject c = t("camera").get(lnum(r.require("cameraId")));
            if (c == null) {
                return Envelope.fail("摄像头不存在");
            }
            t("camera").update(Store.num(c, "cameraId"), x -> {
                setIf(x, "cameraName", r.param("cameraName"));
                setIf(x, "notes", r.param("notes"));
            });
            return Envelope.ok("修改成功");
        });
        server.handle("camera/getCameraType", r -> {
            String farm = farm(r);
            // isUse "1" marks a deleted group (the app sends "0" when renaming, "1" when deleting)
            return Envelope.resource("查询成功", t("cameraType").find(c -> eq(c, "pigfarmId", farm) && Store.num(c, "isUse") != 1));
        });
        server.handle("camera/addCameraType", r -> {
            String farm = farm(r);
            String name = r.require("typeName").trim();
            if (name.isEmpty()) {
                return Envelope.fail("名称不能为空");
            }
            JsonObject n = new JsonObject();
            n.addProperty("pigfarmId", lnum(farm));
            n.addProperty("typeName", name);
            n.addProperty("isUse", 0);
            if (t("cameraType").insertUnless(c -> eq(c, "pigfarmId", farm) && Store.num(c, "isUse") != 1
                    && name.equals(Store.str(c, "typeName")), n) == null) {
                return Envelope.fail("该分组已存在");
            }
            return Envelope.ok("添加成功");
        });
        server.handle("camera/updateCameraType", r -> {
            JsonObject c = t("cameraType").get(lnum(r.require("cameraTypeId")));
            if (c == null || !eq(c, "pigfarmId", farm(r))) {
                return Envelope.fail("分组不存在");
            }
            t("cameraType").update(Store.num(c, "cameraTypeId"), x -> {
                setIf(x, "typeName", r.param("typeName"));
                if (!blank(r.param("isUse"))) {
                    x.addProperty("isUse", r.intParam("isUse", 0));
                }
            });
            return Envelope.ok("修改成功");
        });
        server.handle("camera/queryCameraTypeForCamera", r -> {
            String farm = farm(r);
            // cameraTypeId "0" (MonitorPresenter) asks for the links of all groups
            String type = "0".equals(r.param("cameraTypeId", "").trim()) ? "" : r.param("cameraTypeId");
            return Envelope.resource("查询成功", t("cameraTypeFor").find(c -> eq(c, "pigfarmId", farm)
                    && eq(c, "cameraTypeId", type)));
        });
        server.handle("camera/addCameraTypeForCamera", r -> {
            String farm = farm(r);
            String seq = r.require("cameraSequence");
            for (JsonObject old : t("cameraTypeFor").find(c -> eq(c, "pigfarmId", farm) && seq.equals(Store.str(c, "cameraSequence")))) {
                t("cameraTypeFor").delete(Store.num(old, "id"));
            }
            JsonObject n = new JsonObject();
            n.addProperty("pigfarmId", lnum(farm));
            n.addProperty("cameraSequence", seq);
            n.addProperty("cameraTypeId", (int) lnum(r.require("cameraTypeId")));
            t("cameraTypeFor").insert(n);
            return Envelope.ok("设置成功");
        });
    }

    // ------------------------------------------------------------------ helpers

    /** The farm the request names, else the signed-in user's farm. */
    private static String farm(Request r) {
        String f = r.param("pigfarmId");
        if (blank(f)) {
            f = Store.str(r.user(), Store.PIGFARM_ID);
        }
        return f;
    }

    private String farmName(String farmId) {
        JsonObject f = s.pigfarms().get(lnum(farmId));
        return f == null ? "" : Store.str(f, "pigfarmName");
    }

    /** The row of table whose id the request names, in the request's farm. */
    private static JsonObject own(Store.Table table, Request r, String idField) {
        JsonObject row = table.get(lnum(r.require(idField)));
        if (row == null || !eq(row, "pigfarmId", farm(r))) {
            throw new Envelope.Failure("记录不存在");
        }
        return row;
    }

    /** True when value is blank (no filter) or the row's field equals it. */
    private static boolean eq(JsonObject row, String field, String value) {
        return blank(value) || value.trim().equals(Store.str(row, field));
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty() || "null".equals(v.trim());
    }

    private static void setIf(JsonObject row, String field, String value) {
        if (value != null) {
            row.addProperty(field, value);
        }
    }

    private static boolean between(JsonObject row, String field, long from, long to) {
        long v = Store.num(row, field);
        return v >= from && v <= to;
    }

    private static Comparator<JsonObject> desc(String field) {
        return Comparator.comparingLong((JsonObject x) -> Store.num(x, field)).reversed();
    }

    private static JsonObject latest(List<JsonObject> rows, String field) {
        JsonObject best = null;
        for (JsonObject x : rows) {
            if (best == null || Store.num(x, field) >= Store.num(best, field)) {
                best = x;
            }
        }
        return best;
    }

    private static JsonElement nullable(JsonObject o) {
        return o == null ? JsonNull.INSTANCE : o;
    }

    /** pageNow (from 1) / pageSize slice; no pageSize means everything. */
    private static List<JsonObject> page(List<JsonObject> rows, Request r) {
        int size = r.intParam("pageSize", 0);
        if (size <= 0) {
            return rows;
        }
        int now = Math.max(1, r.intParam("pageNow", 1));
        int from = Math.min(rows.size(), (now - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The app joins device numbers with "|" (料塔) or ",". */
    private static List<String> list(String csv) {
        List<String> out = new ArrayList<>();
        for (String p : csv.split("[,|]")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }

    private static JsonArray array(String json) {
        if (blank(json)) {
            return new JsonArray();
        }
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw new Envelope.Failure("参数格式错误");
        }
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    static long time(String text, long fallback) {
        if (blank(text)) {
            return fallback;
        }
        String t = text.trim();
        if (t.matches("[0-9]{11,}")) {
            return Long.parseLong(t);
        }
        String pattern = t.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : t.length() > 10 ? "yyyy-MM-dd HH:mm"
                : t.length() > 7 ? "yyyy-MM-dd" : "yyyy-MM";
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        try {
            return f.parse(t).getTime();
        } catch (ParseException e) {
            throw new Envelope.Failure("日期格式错误: " + t);
        }
    }

    /** The last millisecond of the given day (or month, for "yyyy-MM"), or no upper bound. */
    static long endOfDay(String text) {
        if (blank(text)) {
            return Long.MAX_VALUE;
        }
        String t = text.trim();
        if (t.length() == 7) {
            return monthEnd(t);
        }
        long v = time(t, Long.MAX_VALUE);
        return t.length() > 10 ? v : v + 24L * 3600 * 1000 - 1;
    }

    private static long monthStart(String text) {
        return blank(text) ? 0 : time(text.trim().substring(0, 7), 0);
    }

    private static long monthEnd(String text) {
        if (blank(text)) {
            return Long.MAX_VALUE;
        }
        java.util.Calendar c = java.util.Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        c.setTimeInMillis(monthStart(text));
        c.add(java.util.Calendar.MONTH, 1);
        return c.getTimeInMillis() - 1;
    }

    private static String format(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return f.format(millis);
    }

    private static long lnum(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static double dnum(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String trim(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }
}
