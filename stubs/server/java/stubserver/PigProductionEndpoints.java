/*
 * Stand-in for the app's backend server: the old pig-production area (PigProductionService and
 * the RecordService lists that read the same records): breeding pigs of a farm, piglet fostering,
 * feed catalogue and feed use, stock-takes, and deaths/culls.
 *
 * Tables (all rows carry pigfarmId and createTime):
 *   pig         ("pigId")          the fields of sow/addSowInfo2's piginfo JSON (earNum, pigpenId, pigpenName,
 *                                  pigType 0 sow / 1 boar / 2 gilt, pigSex, breed, strain, state, parity ...)
 *   foster      ("boardRecordId")  open/foster: inSow, outSow, inPigpenId/Name, outPigpenId/Name, entrustTotal,
 *                                  entrustCause, entrustTime, inBatch
 *   fodder      ("fodderId")       fodder/addFodder: fodderName, fodderPrice, fodderType, pigType, userDay, isDel
 *   fodderuse   ("fodderUseId")    fodder/fodderAdd: pigpenId, pigpenName, fodderId, fodderName, nums, batchNum, nowDate
 *   stocktake   ("tId")            device/takeStock: pigType, pigpenId, pigpenName, takeCount, traceCount, comment, takeTime
 *   breed       ("breedId")        sow/breed: one row per mated sow: earNum, pigId, boarNum/boarNum2/boarNum3,
 *                                  breedTime, breedAfterPigpenId/Name (pen the sow goes to), sowBatch, pigStatus
 *                                  (the sow's state before mating), parity
 *   weedout     ("weedId")         fatten/weedOut (one row per pig of the "|"-joined earNum): yesEarNum, state (death/cull), weedWeight, income, comment,
 *                                  stateTime, pigpenId/Name, pigType of the pig
 * Pens come from the cloud-manage area's "pigpen" table. The other paths of the area (events,
 * commodity pigs, herd lists) are registered from here by PigProductionEvents.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class PigProductionEndpoints implements Endpoints {

    public static final String PIG = "pig";
    public static final String FOSTER = "foster";
    public static final String FODDER = "fodder";
    public static final String FODDER_USE = "fodderuse";
    public static final String STOCK_TAKE = "stocktake";
    public static final String WEED_OUT = "weedout";
    public static final String BREED = "breed";

    @Override
    public void register(StubServer server) {
        Store s = server.store();

        // ---- breeding pigs
        server.handle("sow/addSowInfo2", r -> addPig(s, r));
        server.handle("sow/allPig", r -> allPigs(s, r));
        server.handle("open/queryLdrSowNew", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.require("pigpenId");
            JsonArray list = new JsonArray();
            for (JsonObject p : s.table(PIG, "pigId").find(p -> Store.str(p, Store.PIGFARM_ID).equals(farm)
                    && Store.str(p, "pigpenId").equals(pen) && "0".equals(Store.str(p, "pigType")))) {
                JsonObject o = new JsonObject();
                o.addProperty("earNum", Store.str(p, "earNum"));
                list.add(o);
            }
            return Envelope.resources("查询成功", list);
        });

        // ---- mating and its record list (RecordService.getBreedRecordList)
        server.handle("sow/breed", r -> {
            String farm = r.require("pigfarmId");
            String[] sows = r.require("earNum").split(",");
            String[] boars = r.require("boarNum").split(",");
            String pen = r.require("pigpenId");
            List<JsonObject> found = new java.util.ArrayList<>();
            for (String ear : sows) {
                JsonObject sow = sowByEar(s, farm, ear.trim());
                if (sow == null || !"0".equals(Store.str(sow, "pigType"))) {
                    return Envelope.fail("母猪" + ear.trim() + "不存在");
                }
                found.add(sow);
            }
            for (JsonObject sow : found) {
                mate(s, farm, sow, boars, pen, r.param("nowDate", ""), r.param("sowBatch", ""), "", "");
            }
            return Envelope.ok("录入成功");
        });
        server.handle("sow/breedRecord", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.param("pigpenId", "");
            String ear = r.param("earNum", "");
            String status = r.param("pigStatus", "");
            String start = r.param("startTime", "");
            String end = r.param("endTime", "");
            List<JsonObject> rows = s.table(BREED, "breedId").find(x -> Store.str(x, Store.PIGFARM_ID).equals(farm)
                    && (pen.isEmpty() || Store.str(x, "breedAfterPigpenId").equals(pen))
                    && (ear.isEmpty() || Store.str(x, "earNum").contains(ear))
                    && (status.isEmpty() || Store.str(x, "pigStatus").equals(status))
                    && inRange(Store.str(x, "breedTime"), start, end));
            rows.sort(newestFirst("createTime"));
            return Envelope.resource("查询成功", page(rows, r));
        });

        // ---- piglet fostering
        server.handle("open/foster", r -> {
            String farm = r.require("pigfarmId");
            JsonObject row = new JsonObject();
            row.addProperty(Store.PIGFARM_ID, farm);
            row.addProperty("outSow", r.require("earNumOut"));
            row.addProperty("inSow", r.require("earNumIn"));
            int count = intOf(r.require("countNum"), "countNum");
            row.addProperty("entrustTotal", count);
            row.addProperty("entrustCause", r.param("cause", ""));
            row.addProperty("entrustTime", r.param("time", ""));
            row.addProperty("inBatch", r.param("inBatch", ""));
            JsonObject outPig = sowByEar(s, farm, Store.str(row, "outSow"));
            JsonObject inPig = sowByEar(s, farm, Store.str(row, "inSow"));
            String outPen = r.param("outPigpenId", "");
            if (outPen.isEmpty() && outPig != null) {
                outPen = Store.str(outPig, "pigpenId");
            }
            row.addProperty("outPigpenId", intOrZero(outPen));
            row.addProperty("outPigpenName", penName(s, outPen));
            String inPen = inPig == null ? "" : Store.str(inPig, "pigpenId");
            row.addProperty("inPigpenId", intOrZero(inPen));
            row.addProperty("inPigpenName", penName(s, inPen));
            row.addProperty("creatTime", System.currentTimeMillis());
            s.table(FOSTER, "boardRecordId").insert(row);
            return Envelope.ok("录入成功");
        });
        server.handle("open/entrustTotal", r -> {
            String farm = r.require("pigfarmId");
            String start = r.param("startTime", "");
            String end = r.param("endTime", "");
            String inPen = r.param("inPigpenId", "");
            String outPen = r.param("outPigpenId", "");
            String inSow = r.param("inSow", "");
            String outSow = r.param("outSow", "");
            List<JsonObject> rows = s.table(FOSTER, "boardRecordId").find(x -> Store.str(x, Store.PIGFARM_ID).equals(farm)
                    && (inPen.isEmpty() || Store.str(x, "inPigpenId").equals(inPen))
                    && (outPen.isEmpty() || Store.str(x, "outPigpenId").equals(outPen))
                    && (inSow.isEmpty() || Store.str(x, "inSow").contains(inSow))
                    && (outSow.isEmpty() || Store.str(x, "outSow").contains(outSow))
                    && inRange(Store.str(x, "entrustTime"), start, end));
            rows.sort(newestFirst("creatTime"));
            return Envelope.resource("查询成功", page(rows, r));
        });

        // ---- feed catalogue and feed use
        server.handle("fodder/addFodder", r -> {
            String farm = r.require("pigfarmId");
            String id = r.param("fodderId", "");
            Store.Table t = s.table(FODDER, "fodderId");
            if (!id.isEmpty()) {
                JsonObject f = t.get(Long.parseLong(id));
                if (f == null || !Store.str(f, Store.PIGFARM_ID).equals(farm)) {
                    return Envelope.fail("饲料不存在");
                }
                t.update(Long.parseLong(id), x -> {
                    if (r.param("fodderName") != null) x.addProperty("fodderName", r.param("fodderName"));
                    if (r.param("price") != null) x.addProperty("fodderPrice", r.param("price"));
                    if (r.param("fooderType") != null) x.addProperty("fodderType", intOrZero(r.param("fooderType")));
                    if (r.param("isDel") != null) x.addProperty("isDel", intOrZero(r.param("isDel")));
                });
                return Envelope.ok("修改成功");
            }
            String name = r.require("fodderName").trim();
            if (name.isEmpty()) {
                return Envelope.fail("请输入饲料名称");
            }
            if (t.findOne(x -> Store.str(x, Store.PIGFARM_ID).equals(farm) && Store.num(x, "isDel") == 0
                    && Store.str(x, "fodderName").equals(name)) != null) {
                return Envelope.fail("饲料已存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty(Store.PIGFARM_ID, intOrZero(farm));
            row.addProperty("fodderName", name);
            row.addProperty("fodderPrice", r.param("price", ""));
            row.addProperty("fodderType", intOrZero(r.param("fooderType", "0")));
            row.addProperty("pigType", intOrZero(r.param("pigType", "0")));
            row.addProperty("userDay", r.param("userDay", ""));
            row.addProperty("isDel", 0);
            row.addProperty("createTime", System.currentTimeMillis());
            t.insert(row);
            return Envelope.ok("添加成功");
        });
        server.handle("fodder/getFodder", r -> {
            String farm = r.require("pigfarmId");
            String type = r.param("fodderType", "");
            JsonArray list = new JsonArray();
            for (JsonObject f : s.table(FODDER, "fodderId").find(x -> Store.str(x, Store.PIGFARM_ID).equals(farm)
                    && Store.num(x, "isDel") == 0 && (type.isEmpty() || Store.str(x, "fodderType").equals(type)))) {
                JsonObject o = f.deepCopy();
                o.addProperty("fodderId", Store.str(f, "fodderId"));
                list.add(o);
            }
            JsonObject answer = Envelope.ok("查询成功");
            answer.add("list", list);
            return answer;
        });
        server.handle("fodder/fodderAdd", r -> {
            String farm = r.require("pigfarmId");
            String fodderId = r.require("fodderId");
            String nums = r.require("nums").trim();
            if (nums.isEmpty()) {
                return Envelope.fail("请输入用量");
            }
            try {
                if (Double.parseDouble(nums) <= 0) {
                    return Envelope.fail("用量须大于0");
                }
            } catch (NumberFormatException e) {
                return Envelope.fail("用量格式错误");
            }
            JsonObject fodder = s.table(FODDER, "fodderId").get(longOf(fodderId, "fodderId"));
            if (fodder == null || !Store.str(fodder, Store.PIGFARM_ID).equals(farm)) {
                return Envelope.fail("饲料不存在");
            }
            String pen = r.param("pigpenId", "");
            JsonObject row = new JsonObject();
            row.addProperty(Store.PIGFARM_ID, farm);
            row.addProperty("isPen", r.param("isPen", ""));
            row.addProperty("pigpenId", pen);
            row.addProperty("pigpenName", pen.isEmpty() ? r.param("pigpenName", "") : penName(s, pen));
            row.addProperty("fodderId", fodderId);
            row.addProperty("fodderName", Store.str(fodder, "fodderName"));
            row.addProperty("nums", nums);
            row.addProperty("nowDate", r.param("nowDate", ""));
            row.addProperty("batchNum", r.param("batchNum", ""));
            row.addProperty("createTime", System.currentTimeMillis());
            s.table(FODDER_USE, "fodderUseId").insert(row);
            return Envelope.ok("录入成功");
        });
        server.handle("fodder/fodderRecordList", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.param("fodderPenId", "");
            String fodderId = r.param("fodderId", "");
            String start = r.param("startDate", "");
            String end = r.param("endDate", "");
            List<JsonObject> rows = s.table(FODDER_USE, "fodderUseId").find(x -> Store.str(x, Store.PIGFARM_ID).equals(farm)
                    && (pen.isEmpty() || Store.str(x, "pigpenId").equals(pen))
                    && (fodderId.isEmpty() || Store.str(x, "fodderId").equals(fodderId))
                    && inRange(Store.str(x, "nowDate"), start, end));
            rows.sort(newestFirst("createTime"));
            JsonObject answer = Envelope.ok("查询成功");
            answer.add("list", page(rows, r));
            return answer;
        });

        // ---- stock-take
        server.handle("device/takeStock", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.require("pigpenId");
            JsonObject row = new JsonObject();
            row.addProperty(Store.PIGFARM_ID, intOrZero(farm));
            row.addProperty("pigType", intOf(r.require("pigType"), "pigType"));
            row.addProperty("pigpenId", intOrZero(pen));
            row.addProperty("pigpenName", penName(s, pen));
            row.addProperty("takeCount", intOf(r.require("takeCount"), "takeCount"));
            row.addProperty("traceCount", intOf(r.param("traceCount", "0"), "traceCount"));
            row.addProperty("comment", r.param("comment", ""));
            row.addProperty("takeTime", millis(r.param("time", "")));
            row.addProperty("createTime", System.currentTimeMillis());
            s.table(STOCK_TAKE, "tId").insert(row);
            return Envelope.ok("盘点成功");
        });
        server.handle("device/queryStock", r -> {
            String farm = r.require("pigfarmId");
            String type = r.param("pigType", "");
            String pen = r.param("pigpenId", "");
            long start = dayStart(r.param("start", ""));
            long end = dayEnd(r.param("end", ""));
            List<JsonObject> rows = s.table(STOCK_TAKE, "tId").find(x -> Store.str(x, Store.PIGFARM_ID).equals(farm)
                    && (type.isEmpty() || Store.str(x, "pigType").equals(type))
                    && (pen.isEmpty() || Store.str(x, "pigpenId").equals(pen))
                    && Store.num(x, "takeTime") >= start && Store.num(x, "takeTime") <= end);
            rows.sort(newestFirst("takeTime"));
            return Envelope.resource("查询成功", page(rows, r));
        });

        // ---- deaths and culls of breeding pigs (fatten/weedOut) and their record list
        server.handle("fatten/weedOut", r -> {
            String farm = r.require("pigfarmId");
            // several ticked pigs come as one earNum joined by "|"
            List<JsonObject> found = new java.util.ArrayList<>();
            for (String e : r.require("earNum").split("\\|")) {
                String ear = e.trim();
                JsonObject pig = ear.isEmpty() ? null : s.table(PIG, "pigId").findOne(x -> Store.str(x, Store.PIGFARM_ID).equals(farm)
                        && Store.str(x, "earNum").equals(ear) && Store.num(x, "isOut") == 0);
                if (pig == null) {
                    return Envelope.fail("耳号不存在");
                }
                found.add(pig);
            }
            int state = intOf(r.require("state"), "state");
            for (JsonObject pig : found) {
                JsonObject row = new JsonObject();
                row.addProperty(Store.PIGFARM_ID, farm);
                row.addProperty("yesEarNum", Store.str(pig, "earNum"));
                row.addProperty("state", state);
                row.addProperty("weedWeight", r.param("weedWeight", ""));
                row.addProperty("income", r.param("income", ""));
                row.addProperty("comment", r.param("comment", ""));
                row.addProperty("cause", r.param("comment", ""));
                row.addProperty("stateTime", r.param("nowDate", ""));
                row.addProperty("outTime", System.currentTimeMillis());
                row.addProperty("pigpenId", Store.str(pig, "pigpenId"));
                row.addProperty("pigpenName", Store.str(pig, "pigpenName"));
                row.addProperty("pigType", intOrZero(Store.str(pig, "pigType")));
                row.addProperty("parity", Store.str(pig, "parity"));
                row.addProperty("countNum", 1);
                row.addProperty("createTime", System.currentTimeMillis());
                s.table(WEED_OUT, "weedId").insert(row);
                s.table(PIG, "pigId").update(Store.num(pig, "pigId"), x -> x.addProperty("isOut", 1));
            }
            return Envelope.ok("录入成功");
        });
        server.handle("open/weedOutRecord", r -> {
            String farm = r.require("pigfarmId");
            String type = r.param("pigType", "");
            String state = r.param("state", "");
            String pen = r.param("pigpenId", "");
            String ear = r.param("earNum", "");
            String start = r.param("startTime", "");
            String end = r.param("endTime", "");
            List<JsonObject> rows = s.table(WEED_OUT, "weedId").find(x -> Store.str(x, Store.PIGFARM_ID).equals(farm)
                    && (type.isEmpty() || matchesType(Store.str(x, "pigType"), type))
                    && (state.isEmpty() || Store.str(x, "state").equals(state))
                    && (pen.isEmpty() || Store.str(x, "pigpenId").equals(pen))
                    && (ear.isEmpty() || Store.str(x, "yesEarNum").contains(ear))
                    && inRange(Store.str(x, "stateTime"), start, end));
            rows.sort(newestFirst("createTime"));
            JsonArray list = new JsonArray();
            for (JsonElement e : page(rows, r)) {
                JsonObject w = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("pigState", Store.str(w, "state"));
                // a commodity batch's age on the day of its death or cull, as the death form sent it
                if (w.has("dayOld")) {
                    item.addProperty("dayOld", Store.str(w, "dayOld"));
                }
                item.add("weedRecord", w);
                list.add(item);
            }
            return Envelope.resource("查询成功", list);
        });
        new PigProductionEvents(server).register();
    }

    // ---------------------------------------------------------------- breeding pigs

    private static JsonObject addPig(Store s, Request r) {
        JsonObject info;
        try {
            info = JsonParser.parseString(r.require("piginfo")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Envelope.fail("猪只信息格式错误");
        }
        String farm = Store.str(info, Store.PIGFARM_ID);
        if (farm.isEmpty()) {
            farm = String.valueOf(r.user().get(Store.PIGFARM_ID).getAsString());
        }
        String ear = Store.str(info, "earNum").trim();
        if (ear.isEmpty()) {
            return Envelope.fail("请输入耳号");
        }
        final String farmId = farm;
        Store.Table t = s.table(PIG, "pigId");
        JsonObject row = info.deepCopy();
        // the form's 胎次 (parityAll) is the sow's parity, the one farrowing raises
        if (row.has("parityAll")) {
            row.add("parity", row.remove("parityAll"));
        }
        row.addProperty(Store.PIGFARM_ID, farmId);
        row.addProperty("earNum", ear);
        String pen = Store.str(info, "pigpenId");
        if (!pen.isEmpty()) {
            row.addProperty("pigpenName", penName(s, pen));
        }
        row.addProperty("isOut", 0);
        row.addProperty("createTime", System.currentTimeMillis());
        if (r.param("piginfoFamily") != null) {
            row.addProperty("piginfoFamily", r.param("piginfoFamily"));
        }
        JsonObject added = t.insertUnless(x -> Store.str(x, Store.PIGFARM_ID).equals(farmId)
                && Store.str(x, "earNum").equals(ear) && Store.num(x, "isOut") == 0, row);
        if (added == null) {
            return Envelope.fail("耳号已存在");
        }
        return Envelope.ok("添加成功");
    }

    private static JsonObject allPigs(Store s, Request r) {
        String farm = r.require("pigfarmId");
        String type = r.param("pigType", "");
        String pen = r.param("pigpenId", "");
        String ear = r.param("earNum", "");
        String breed = r.param("breed", "");
        String state = r.param("state", "");
        String sex = r.param("pigSex", "");
        List<JsonObject> rows = s.table(PIG, "pigId").find(x -> Store.str(x, Store.PIGFARM_ID).equals(farm)
                && Store.num(x, "isOut") == 0
                && (type.isEmpty() || matchesType(Store.str(x, "pigType"), type))
                && (pen.isEmpty() || Store.str(x, "pigpenId").equals(pen))
                && (ear.isEmpty() || Store.str(x, "earNum").contains(ear))
                && (breed.isEmpty() || Store.str(x, "breed").equals(breed))
                && (state.isEmpty() || Store.str(x, "state").equals(state))
                && (sex.isEmpty() || Store.str(x, "pigSex").equals(sex)));
        rows.sort(newestFirst("createTime"));
        JsonArray list = new JsonArray();
        for (JsonElement e : page(rows, r)) {
            JsonObject p = e.getAsJsonObject();
            // the bean reads these as numbers
            for (String f : new String[]{"pigfarmId", "pigpenId", "pigType", "pigSex", "status", "parity", "state",
                    "pigletTotal", "aliveTotal", "stillbirth", "mummy", "healthyPiglets", "weakPiglets", "malformation"}) {
                p.addProperty(f, intOrZero(Store.str(p, f)));
            }
            p.addProperty("parityAll", Store.num(p, "parity"));
            p.remove("aliveCare");
            p.remove("semenTotal");
            list.add(p);
        }
        JsonObject answer = Envelope.resource("查询成功", list);
        answer.addProperty("count", String.valueOf(rows.size()));
        return answer;
    }

    /**
     * One mated sow: a breed row, and the sow mated (state 1) in the pen she was sent to. score is the form's breedScore
     * ("3-2-3") and repair its isRepair ("1" a late entry), kept as sent when given.
     */
    static void mate(Store s, String farm, JsonObject sow, String[] boars, String pen, String date, String batch,
            String score, String repair) {
        JsonObject row = new JsonObject();
        row.addProperty(Store.PIGFARM_ID, farm);
        row.addProperty("pigId", Store.str(sow, "pigId"));
        row.addProperty("earNum", Store.str(sow, "earNum"));
        row.addProperty("parity", Store.str(sow, "parity"));
        row.addProperty("pigStatus", Store.str(sow, "pigStatus"));
        row.addProperty("boarNum", boars.length > 0 ? boars[0].trim() : null);
        if (boars.length > 1) row.addProperty("boarNum2", boars[1].trim());
        if (boars.length > 2) row.addProperty("boarNum3", boars[2].trim());
        row.addProperty("breedTime", date);
        row.addProperty("breedAfterPigpenId", pen);
        row.addProperty("breedAfterPigpenName", penName(s, pen));
        row.addProperty("pigpenId", Store.str(sow, "pigpenId"));
        row.addProperty("pigpenName", Store.str(sow, "pigpenName"));
        row.addProperty("sowBatch", batch);
        if (!score.isEmpty()) row.addProperty("breedScore", score);
        if (!repair.isEmpty()) row.addProperty("isRepair", repair);
        row.addProperty("createTime", System.currentTimeMillis());
        row.addProperty("cspResult", 0);
        row.addProperty("breedResult", 0); // no outcome yet: the record lists show "-"
        s.table(BREED, "breedId").insert(row);
        // the sow is now mated and lives in the pen she was sent to
        s.table(PIG, "pigId").update(Store.num(sow, "pigId"), x -> {
            x.addProperty("sourcePigpenName", Store.str(x, "pigpenName"));
            x.addProperty("pigpenId", pen);
            x.addProperty("pigpenName", penName(s, pen));
            x.addProperty("state", 1);
            x.addProperty("stateTime", date);
        });
    }

    // ---------------------------------------------------------------- helpers

    /** A pig type filter may list several types ("0,2" or "0-1-3-4"). */
    static boolean matchesType(String value, String filter) {
        for (String t : filter.split("[,|-]")) {
            t = t.trim();
            if (t.equals(value) || (t.length() > 1 && value.length() == 1 && t.contains(value))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject sowByEar(Store s, String farm, String ear) {
        return s.table(PIG, "pigId").findOne(x -> Store.str(x, Store.PIGFARM_ID).equals(farm)
                && Store.str(x, "earNum").equals(ear) && Store.num(x, "isOut") == 0);
    }

    static String penName(Store s, String pigpenId) {
        if (pigpenId == null || pigpenId.isEmpty()) {
            return "";
        }
        try {
            JsonObject pen = s.table(CloudManageEndpoints.PIGPEN, "pigpenId").get(Long.parseLong(pigpenId));
            return pen == null ? "" : Store.str(pen, "pigpenName");
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** pageNow (1-based) / pageSize slice; no paging fields means the whole list. */
    static JsonArray page(List<JsonObject> rows, Request r) {
        int size = r.intParam("pageSize", 0);
        int now = Math.max(1, r.intParam("pageNow", 1));
        int from = size > 0 ? (now - 1) * size : 0;
        int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    static Comparator<JsonObject> newestFirst(String field) {
        return (a, b) -> Long.compare(Store.num(b, field), Store.num(a, field));
    }

    /** Dates as the app sends them (yyyy-MM-dd, yyyyMMdd or yyyy-MM-dd HH:mm:ss); empty bounds are open. */
    static boolean inRange(String date, String start, String end) {
        String d = digits(date);
        if (!start.isEmpty() && !d.isEmpty() && d.compareTo(digits(start)) < 0) {
            return false;
        }
        return end.isEmpty() || d.isEmpty() || d.compareTo(digits(end)) <= 0;
    }

    private static String digits(String date) {
        String d = date == null ? "" : date.replaceAll("[^0-9]", "");
        return d.length() > 8 ? d.substring(0, 8) : d;
    }

    static long millis(String date) {
        String d = digits(date);
        if (d.length() < 8) {
            return System.currentTimeMillis();
        }
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(d).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    static long dayStart(String date) {
        return digits(date).length() < 8 ? Long.MIN_VALUE : millis(date);
    }

    static long dayEnd(String date) {
        return digits(date).length() < 8 ? Long.MAX_VALUE : millis(date) + 24L * 3600 * 1000 - 1;
    }

    static int intOf(String v, String field) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Envelope.Failure(field + "格式错误");
        }
    }

    static int intOrZero(String v) {
        try {
            return Integer.parseInt(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double decimalOrZero(String v) {
        try {
            return Double.parseDouble(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long longOf(String v, String field) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new Envelope.Failure(field + "格式错误");
        }
    }
}
