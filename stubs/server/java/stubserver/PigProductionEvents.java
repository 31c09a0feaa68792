/*
 * Stand-in for the app's backend server: the old pig-production area, second half (registered by
 * PigProductionEndpoints): the PigProductionService paths of the breeding herd's events (pregnancy
 * check, farrowing, transfers, estrus, gilt selection, semen), the commodity pigs (purchase, group
 * transfer, sale, death), backfat, feed-change plans and the herd lists that read them.
 * Written from the app's calls: the form fields its screens send and the bean fields they read.
 *
 * Tables besides those of PigProductionEndpoints (all rows carry pigfarmId and createTime):
 *   birth     ("ldrId")          open/sowLaborPiglet, sow/sowLabor: one farrowing of a sow
 *   turn      ("turnId")         sow/turn: earNum, type (0 to empty: state 0 and pigStatus; 1 to farrowing room,
 *                                2 gilt, 3 boar, 4 pregnant sows' pen: pen only),
 *                                pigStatus, outPigpenId/Name, inPigpenId/Name, turnTime
 *   transfer  ("transferId")     transfer/transferPig as sent, with pen names
 *   rut       ("rutId")          recordRut/recordRutIn
 *   houbei    ("houbeiId")       recordHoubei/setupAdd
 *   semen     ("semenRecordId")  sow/semen
 *   semenbuy  ("semenOutId")     semenOut/setupSemenOut
 *   sale      ("saleId")         open/saleRecord
 *   purchase  ("purchaseId")     open/prurchase (avgAge the birthday yyyy-MM-dd, price and grossAmount in fen)
 *   porkturn  ("turnId")         open/turnGroup
 *   backfat   ("backfatRecordId") backfat/backfatRecordByJson, one row per measured sow
 *   fodderwarn ("fodderWarnId")  fodder/setChageFodderPar
 *   ap_stock  ("id")             commodity head count per pen and batch (pigpenId, pigpenName, pigType,
 *                                batchNum, countNum, turnInTotal, turnOutTotal, weedTotal, allTotal, avgWeight,
 *                                startTime the event's day, birthDay), kept from purchases, group transfers, sales and deaths
 *   ap_stock_move ("id")         each change of that count: pigpenId, batchNum, pigType (commodity code 2/5/6),
 *                                delta, kind (allTotal in, turnInTotal, turnOutTotal, saleTotal, weedTotal, dieTotal),
 *                                day (yyyy-MM-dd of the event)
 * Sow state in "pig" (the app's codes: the herd lists' 空怀/妊娠/哺乳/后备 and the production tab's counts,
 * total/pigByPen): state 0 empty, 1 mated (pregnant), 2 farrowed (nursing), 3 gilt; pigStatus why she is empty
 * (0 other, 1 weaned, 2 return to heat, 3 abortion, 4 empty, 5 gilt); parity counts farrowings.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class PigProductionEvents {

    static final String PIG = PigProductionEndpoints.PIG;
    static final String BREED = PigProductionEndpoints.BREED;
    static final String WEED_OUT = PigProductionEndpoints.WEED_OUT;
    static final String BIRTH = "birth";
    static final String TURN = "turn";
    static final String TRANSFER = "transfer";
    static final String RUT = "rut";
    static final String HOUBEI = "houbei";
    static final String SEMEN = "semen";
    static final String SEMEN_BUY = "semenbuy";
    static final String SALE = "sale";
    static final String PURCHASE = "purchase";
    static final String PORK_TURN = "porkturn";
    static final String BACKFAT = "backfat";
    static final String FODDER_WARN = "fodderwarn";
    static final String STOCK = "ap_stock";
    static final String STOCK_MOVE = "ap_stock_move";

    private final StubServer server;
    private final Store s;
    private final Object lock = new Object();

    PigProductionEvents(StubServer server) {
        this.server = server;
        this.s = server.store();
    }

    private Store.Table pigs() {
        return s.table(PIG, "pigId");
    }

    private List<JsonObject> livePigs(String farm) {
        return pigs().find(x -> Store.str(x, Store.PIGFARM_ID).equals(farm) && Store.num(x, "isOut") == 0);
    }

    private static boolean isSow(JsonObject p) {
        String t = Store.str(p, "pigType");
        return "0".equals(t) || "2".equals(t) || "3".equals(t);
    }

    private static boolean isBoar(JsonObject p) {
        String t = Store.str(p, "pigType");
        return "1".equals(t) || "4".equals(t);
    }

    private static JsonArray strings(Iterable<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    private JsonObject pigOrFail(String farm, String ear) {
        JsonObject pig = PigProductionEndpoints.sowByEar(s, farm, ear.trim());
        if (pig == null) {
            throw new Envelope.Failure("耳号" + ear.trim() + "不存在");
        }
        return pig;
    }

    private static String[] ears(String list) {
        List<String> out = new ArrayList<>();
        for (String e : list.split("[,，|]")) {
            if (!e.trim().isEmpty()) {
                out.add(e.trim());
            }
        }
        return out.toArray(new String[0]);
    }

    private static JsonObject row(String farm) {
        JsonObject row = new JsonObject();
        row.addProperty(Store.PIGFARM_ID, farm);
        row.addProperty("createTime", System.currentTimeMillis());
        return row;
    }

    private static boolean farmOf(JsonObject x, String farm) {
        return Store.str(x, Store.PIGFARM_ID).equals(farm);
    }

    void register() {
        registerLists();
        // ---- ear-number look-ups
        server.handle("sow/queryEarNum", r -> {
            String farm = r.require("pigfarmId");
            String ear = r.param("earNum", "").trim();
            String type = r.param("pigType", "");
            Set<String> found = new LinkedHashSet<>();
            for (JsonObject p : livePigs(farm)) {
                if ((type.isEmpty() || PigProductionEndpoints.matchesType(Store.str(p, "pigType"), type))
                        && Store.str(p, "earNum").contains(ear)) {
                    found.add(Store.str(p, "earNum"));
                }
            }
            return Envelope.resource("查询成功", strings(found));
        });
        server.handle("public/pushEarnNumYield", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.param("pigpenId", "");
            // every caller asks for the sows of a pen (type "1" mating, "3" farrowing, "0"/"2" transfers)
            Set<String> found = new LinkedHashSet<>();
            for (JsonObject p : livePigs(farm)) {
                if ((pen.isEmpty() || Store.str(p, "pigpenId").equals(pen)) && isSow(p)) {
                    found.add(Store.str(p, "earNum"));
                }
            }
            return Envelope.resource("查询成功", strings(found));
        });
        server.handle("open/queryBoarSowPigByPenId", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.require("pigpenId");
            Set<String> found = new LinkedHashSet<>();
            for (JsonObject p : livePigs(farm)) {
                if (Store.str(p, "pigpenId").equals(pen)) {
                    found.add(Store.str(p, "earNum"));
                }
            }
            return Envelope.resources("查询成功", strings(found));
        });
        server.handle("public/queryTransferEar", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.param("pigpenId", "");
            String ear = r.param("earNum", "");
            Set<String> found = new LinkedHashSet<>();
            for (JsonObject p : livePigs(farm)) {
                if ((pen.isEmpty() || Store.str(p, "pigpenId").equals(pen)) && Store.str(p, "earNum").contains(ear)) {
                    found.add(Store.str(p, "earNum"));
                }
            }
            return Envelope.resources("查询成功", strings(found));
        });
        // the boars to mate with (destType 4, the boar picker), sows moved as pregnant (2), else empty sows
        server.handle("sow/querySow", r -> {
            String farm = r.require("pigfarmId");
            String dest = r.param("destType", "");
            JsonArray list = new JsonArray();
            for (JsonObject p : livePigs(farm)) {
                if ("4".equals(dest) ? !isBoar(p) : !isSow(p)) {
                    continue;
                }
                int state = PigProductionEndpoints.intOrZero(Store.str(p, "state"));
                if (!"4".equals(dest) && ("2".equals(dest) ? state != 1 : state != 0)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("sowEarNum", Store.str(p, "earNum"));
                o.addProperty("time", Store.str(p, "stateTime"));
                o.addProperty("emptyStatus", Store.str(p, "pigStatus"));
                list.add(o);
            }
            JsonObject answer = Envelope.resource("查询成功", list);
            answer.addProperty("destType", dest);
            return answer;
        });
        server.handle("company/getpigfarm", r -> {
            String com = r.require("comId");
            JsonArray list = new JsonArray();
            for (JsonObject f : s.pigfarms().find(x -> Store.str(x, Store.COM_ID).equals(com)
                    && Store.num(x, "isDelete") == 0)) {
                list.add(f);
            }
            JsonObject answer = Envelope.ok("查询成功");
            answer.add("list", list);
            return answer;
        });
        server.handle("sow/queryBreed", r -> {
            String farm = r.require("pigfarmId");
            String type = r.param("pigType", "");
            Set<String> breeds = new LinkedHashSet<>();
            for (JsonObject p : livePigs(farm)) {
                if ((type.isEmpty() || PigProductionEndpoints.matchesType(Store.str(p, "pigType"), type))
                        && !Store.str(p, "breed").isEmpty()) {
                    breeds.add(Store.str(p, "breed"));
                }
            }
            for (JsonObject v : s.table(MainEndpoints.VARIETIES, "varietyId").all()) {
                if (!Store.str(v, "pinzhong").isEmpty()) {
                    breeds.add(Store.str(v, "pinzhong"));
                }
            }
            return Envelope.resource("查询成功", strings(breeds));
        });

        // ---- herd lists: empty sows (pigType 0, the sows that the 猪生产 tab's count cards and the 母猪 list count), mated sows with
        // their pregnancy check
        server.handle("sow/emptySow", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.param("pigpenId", "");
            String status = r.param("pigStatus", "");
            String ear = r.param("earNum", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : livePigs(farm)) {
                if ("0".equals(Store.str(p, "pigType")) && PigProductionEndpoints.intOrZero(Store.str(p, "state")) == 0
                        && (pen.isEmpty() || Store.str(p, "pigpenId").equals(pen))
                        && (status.isEmpty() || Store.str(p, "pigStatus").equals(status))
                        && Store.str(p, "earNum").contains(ear)
                        && PigProductionEndpoints.inRange(Store.str(p, "stateTime"), r.param("startTime", ""), r.param("endTime", ""))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("earNum", Store.str(p, "earNum"));
                    o.addProperty("parity", Store.str(p, "parity"));
                    o.addProperty("pigStatus", PigProductionEndpoints.intOrZero(Store.str(p, "pigStatus")));
                    o.addProperty("pigpenName", Store.str(p, "pigpenName"));
                    o.addProperty("sourcePigpenName", Store.str(p, "sourcePigpenName"));
                    o.addProperty("startTime", PigProductionEndpoints.millis(Store.str(p, "stateTime")));
                    o.addProperty("createTime", Store.num(p, "createTime"));
                    rows.add(o);
                }
            }
            rows.sort(PigProductionEndpoints.newestFirst("createTime"));
            JsonObject answer = Envelope.resource("查询成功", PigProductionEndpoints.page(rows, r));
            answer.addProperty("count", String.valueOf(rows.size()));
            return answer;
        });
        server.handle("sow/cspSow", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.param("pigpenId", "");
            String ear = r.param("earNum", "");
            boolean allRecords = "yes".equals(r.param("isBreedRecord", ""));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : s.table(BREED, "breedId").find(x -> farmOf(x, farm)
                    && (pen.isEmpty() || Store.str(x, "breedAfterPigpenId").equals(pen))
                    && Store.str(x, "earNum").contains(ear)
                    && PigProductionEndpoints.inRange(Store.str(x, "breedTime"), r.param("startTime", ""), r.param("endTime", "")))) {
                JsonObject sow = pigs().get(Store.num(b, "pigId"));
                // the pregnancy list holds the sows still mated; the mating list every mating
                if (!allRecords && (sow == null || Store.num(sow, "isOut") != 0
                        || !isMated(sow)
                        || latestBreed(farm, Store.str(b, "pigId")) != Store.num(b, "breedId"))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("cspId", Store.str(b, "breedId"));
                o.addProperty("earNum", Store.str(b, "earNum"));
                o.addProperty("parity", Store.str(b, "parity"));
                o.addProperty("pigpenName", Store.str(b, "breedAfterPigpenName"));
                o.addProperty("sourcePigpenName", Store.str(b, "pigpenName"));
                o.addProperty("pigStatus", PigProductionEndpoints.intOrZero(Store.str(b, "pigStatus")));
                o.addProperty("state", sow == null ? 0 : PigProductionEndpoints.intOrZero(Store.str(sow, "state")));
                o.addProperty("breedTime", Store.str(b, "breedTime"));
                o.addProperty("breedFirstTime", Store.str(b, "breedTime"));
                o.addProperty("startTime", PigProductionEndpoints.millis(Store.str(b, "breedTime")));
                o.addProperty("breedTimes", 1);
                String boars = Store.str(b, "boarNum");
                for (String f : new String[]{"boarNum2", "boarNum3"}) {
                    if (!Store.str(b, f).isEmpty()) {
                        boars += "," + Store.str(b, f);
                    }
                }
                o.addProperty("boarNums", boars);
                o.addProperty("cspResult", PigProductionEndpoints.intOrZero(Store.str(b, "cspResult")));
                o.addProperty("cspResultTime", Store.num(b, "cspResultTime"));
                o.addProperty("pigfarmId", farm);
                o.addProperty("createTime", Store.num(b, "createTime"));
                rows.add(o);
            }
            rows.sort(PigProductionEndpoints.newestFirst("createTime"));
            JsonObject answer = Envelope.resource("查询成功", PigProductionEndpoints.page(rows, r));
            answer.addProperty("count", String.valueOf(rows.size()));
            return answer;
        });
        // pregnancy check result of one mating (1 pregnant; 2 return to heat, 3 abortion, 4 empty: the sow is empty again)
        server.handle("sow/modifyCspResult", r -> {
            long id = PigProductionEndpoints.longOf(r.require("cspId"), "cspId");
            int result = PigProductionEndpoints.intOf(r.require("cspResult"), "cspResult");
            JsonObject b = s.table(BREED, "breedId").get(id);
            if (b == null) {
                return Envelope.fail("配种记录不存在");
            }
            String time = r.param("cspResultTime", "");
            s.table(BREED, "breedId").update(id, x -> {
                x.addProperty("cspResult", result);
                x.addProperty("breedResult", result);
                x.addProperty("cspResultTime", PigProductionEndpoints.millis(time));
                if (!time.isEmpty()) {
                    x.addProperty("breedResultTime", RecordEndpoints.dateTime(time)); // the mating list's 结果日期
                }
            });
            if (result == 1) {
                pigs().update(Store.num(b, "pigId"), x -> x.addProperty("state", 1));
            } else {
                pigs().update(Store.num(b, "pigId"), x -> {
                    x.addProperty("state", 0);
                    x.addProperty("pigStatus", result);
                    x.addProperty("stateTime", time);
                });
            }
            return Envelope.ok("修改成功");
        });

        // ---- farrowing: the sow is nursing, one parity more
        server.handle("open/sowLaborPiglet", r -> farrow(r, true));
        server.handle("sow/sowLabor", r -> farrow(r, false));

        // ---- transfers of breeding pigs inside the farm
        server.handle("sow/turn", r -> {
            String farm = r.require("pigfarmId");
            String type = r.require("type");
            String pen = r.require("pigpenId");
            String status = r.param("pigStatus", "");
            String time = r.param("nowDate", "");
            List<JsonObject> found = new ArrayList<>();
            for (String ear : ears(r.require("earNums"))) {
                found.add(pigOrFail(farm, ear));
            }
            if (found.isEmpty()) {
                return Envelope.fail("请输入耳号");
            }
            for (JsonObject p : found) {
                JsonObject row = row(farm);
                row.addProperty("pigId", Store.str(p, "pigId"));
                row.addProperty("earNum", Store.str(p, "earNum"));
                row.addProperty("pigType", PigProductionEndpoints.intOrZero(Store.str(p, "pigType")));
                row.addProperty("parity", Store.str(p, "parity"));
                row.addProperty("type", type);
                row.addProperty("pigStatus", status);
                row.addProperty("outPigpenId", Store.str(p, "pigpenId"));
                row.addProperty("outPigpenName", Store.str(p, "pigpenName"));
                row.addProperty("inPigpenId", pen);
                row.addProperty("inPigpenName", PigProductionEndpoints.penName(s, pen));
                row.addProperty("turnTime", time);
                row.addProperty("blood", r.param("blood", ""));
                s.table(TURN, "turnId").insert(row);
                pigs().update(Store.num(p, "pigId"), x -> {
                    x.addProperty("sourcePigpenName", Store.str(x, "pigpenName"));
                    x.addProperty("pigpenId", pen);
                    x.addProperty("pigpenName", PigProductionEndpoints.penName(s, pen));
                    if ("0".equals(type)) {
                        // into the empty herd (weaned, returned, aborted, empty)
                        x.addProperty("state", 0);
                        x.addProperty("pigStatus", PigProductionEndpoints.intOrZero(status));
                        x.addProperty("stateTime", time);
                    }
                    if (!r.param("blood", "").isEmpty()) {
                        x.addProperty("blood", r.param("blood", ""));
                    }
                });
            }
            return Envelope.ok("转群成功");
        });

        // ---- transfer between farms of the company: breeding pigs by ear, commodity pigs by count
        server.handle("transfer/transferPig", r -> {
            String outFarm = r.require("outPigfarmId");
            String inFarm = r.require("inPigfarmId");
            String inPen = r.param("inPigpenId", "");
            String outPen = r.param("outPigpenId", "");
            String ear = r.param("earNum", "");
            JsonObject row = row(outFarm);
            for (String f : new String[]{"transferType", "inPigfarmId", "outPigfarmId", "inPigpenId", "outPigpenId",
                    "earNum", "total", "weight", "time", "inBatch", "outBatch", "newEarNum"}) {
                row.addProperty(f, r.param(f, ""));
            }
            row.addProperty("inPigpenName", PigProductionEndpoints.penName(s, inPen));
            row.addProperty("outPigpenName", PigProductionEndpoints.penName(s, outPen));
            JsonObject inFarmRec = s.pigfarms().get(PigProductionEndpoints.longOf(inFarm, "inPigfarmId"));
            JsonObject outFarmRec = s.pigfarms().get(PigProductionEndpoints.longOf(outFarm, "outPigfarmId"));
            row.addProperty("inPigfarmName", inFarmRec == null ? "" : Store.str(inFarmRec, "pigfarmName"));
            row.addProperty("outPigfarmName", outFarmRec == null ? "" : Store.str(outFarmRec, "pigfarmName"));
            synchronized (lock) {
                if (!ear.isEmpty()) {
                    List<JsonObject> found = new ArrayList<>();
                    for (String e : ears(ear)) {
                        found.add(pigOrFail(outFarm, e));
                    }
                    String[] newEars = ears(r.param("newEarNum", ""));
                    for (int i = 0; i < found.size(); i++) {
                        JsonObject p = found.get(i);
                        String newEar = i < newEars.length ? newEars[i] : Store.str(p, "earNum");
                        pigs().update(Store.num(p, "pigId"), x -> {
                            x.addProperty(Store.PIGFARM_ID, inFarm);
                            x.addProperty("earNum", newEar);
                            x.addProperty("pigpenId", inPen);
                            x.addProperty("pigpenName", PigProductionEndpoints.penName(s, inPen));
                        });
                    }
                    row.addProperty("total", found.size());
                } else {
                    int total = PigProductionEndpoints.intOf(r.require("total"), "total");
                    String batch = r.param("outBatch", "");
                    JsonObject from = stockRow(outFarm, outPen, batch);
                    if (from == null || Store.num(from, "countNum") < total) {
                        return Envelope.fail("存栏不足");
                    }
                    addStock(r.param("time", ""), outFarm, outPen, batch, Store.str(from, "pigType"), -total, "turnOutTotal", null);
                    addStock(r.param("time", ""), inFarm, inPen, r.param("inBatch", "").isEmpty() ? batch : r.param("inBatch", ""),
                            Store.str(from, "pigType"), total, "turnInTotal", r.param("weight", ""));
                }
                s.table(TRANSFER, "transferId").insert(row);
            }
            return Envelope.ok("调拨成功");
        });

        // ---- gilt estrus
        server.handle("recordRut/recordRutIn", r -> {
            String farm = r.require("pigfarmId");
            JsonObject pig = pigOrFail(farm, r.require("earNum"));
            JsonObject row = row(farm);
            row.addProperty("earNum", Store.str(pig, "earNum"));
            String pen = r.param("pigpenId", "");
            row.addProperty("pigpenId", pen.isEmpty() ? Store.str(pig, "pigpenId") : pen);
            row.addProperty("pigpenName", pen.isEmpty() ? Store.str(pig, "pigpenName") : PigProductionEndpoints.penName(s, pen));
            row.addProperty("rutType", r.param("rutType", ""));
            row.addProperty("rutNum", r.param("rutNum", ""));
            row.addProperty("rutNote", r.param("rutNote", ""));
            row.addProperty("rutTime", PigProductionEndpoints.millis(r.param("rutTime", "")));
            s.table(RUT, "rutId").insert(row);
            return Envelope.ok("录入成功");
        });
        server.handle("recordRut/recordRutQuery", r -> {
            String farm = r.require("pigfarmId");
            long start = PigProductionEndpoints.dayStart(r.param("startTime", ""));
            long end = PigProductionEndpoints.dayEnd(r.param("endTime", ""));
            List<JsonObject> rows = s.table(RUT, "rutId").find(x -> farmOf(x, farm)
                    && matches(r, x, "pigpenId") && matches(r, x, "rutType") && matches(r, x, "rutNum")
                    && matches(r, x, "rutNote") && Store.num(x, "rutTime") >= start && Store.num(x, "rutTime") <= end);
            rows.sort(PigProductionEndpoints.newestFirst("rutTime"));
            return Envelope.resources("查询成功", PigProductionEndpoints.page(rows, r));
        });

        // ---- gilts chosen from finishers: ear-tagged gilts/boars in the gilt pen, fewer finishers
        server.handle("recordHoubei/setupAdd", r -> {
            String farm = r.require("pigfarmId");
            String[] list = ears(r.require("earNums"));
            if (list.length == 0) {
                return Envelope.fail("请输入耳号");
            }
            String outPen = r.param("outPigpenId", "");
            String batch = r.param("outPatchNum", "");
            String inPen = r.require("inPigpenId");
            String sex = r.param("sex", "");
            synchronized (lock) {
                for (String e : list) {
                    if (PigProductionEndpoints.sowByEar(s, farm, e) != null) {
                        return Envelope.fail("耳号" + e + "已存在");
                    }
                }
                JsonObject from = stockRow(farm, outPen, batch);
                if (from != null) {
                    addStock(r.param("opTime", ""), farm, outPen, batch, Store.str(from, "pigType"), -Math.min(list.length,
                            (int) Store.num(from, "countNum")), "turnOutTotal", null);
                }
                for (String e : list) {
                    JsonObject p = row(farm);
                    p.addProperty("earNum", e);
                    p.addProperty("pigType", "1".equals(sex) ? 4 : 3);
                    p.addProperty("pigSex", sex);
                    p.addProperty("pigpenId", inPen);
                    p.addProperty("pigpenName", PigProductionEndpoints.penName(s, inPen));
                    p.addProperty("state", 0);
                    p.addProperty("pigStatus", 5);
                    p.addProperty("stateTime", r.param("opTime", ""));
                    p.addProperty("isOut", 0);
                    pigs().insert(p);
                }
                JsonObject row = row(farm);
                row.addProperty("earNums", String.join(",", list));
                row.addProperty("totalNum", list.length);
                row.addProperty("sex", sex);
                row.addProperty("outPatchNum", batch);
                row.addProperty("outPigpenId", outPen);
                row.addProperty("outPigpenName", r.param("outPigpenName", PigProductionEndpoints.penName(s, outPen)));
                row.addProperty("inPigpenId", inPen);
                row.addProperty("inPigpenName", r.param("inPigpenName", PigProductionEndpoints.penName(s, inPen)));
                row.addProperty("opTime", PigProductionEndpoints.millis(r.param("opTime", "")));
                s.table(HOUBEI, "houbeiId").insert(row);
            }
            return Envelope.ok("录入成功");
        });
        server.handle("recordHoubei/queryList", r -> {
            String farm = r.require("pigfarmId");
            String ear = r.param("earNum", "");
            long start = PigProductionEndpoints.dayStart(r.param("startTime", ""));
            long end = PigProductionEndpoints.dayEnd(r.param("endTime", ""));
            List<JsonObject> rows = s.table(HOUBEI, "houbeiId").find(x -> farmOf(x, farm)
                    && Store.str(x, "earNums").contains(ear) && Store.num(x, "opTime") >= start && Store.num(x, "opTime") <= end);
            rows.sort(PigProductionEndpoints.newestFirst("opTime"));
            return Envelope.resources("查询成功", PigProductionEndpoints.page(rows, r));
        });

        // ---- commodity pigs by pen and batch (nursery: careTotalByPen, finishers: fattenTotalByPen)
        server.handle("fatten/fattenTotalByPen", r -> stockByPen(r));
        server.handle("fatten/careTotalByPen", r -> stockByPen(r));
        server.handle("open/prurchase", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.require("pigpenId");
            int total = PigProductionEndpoints.intOf(r.require("total"), "total");
            if (total <= 0) {
                return Envelope.fail("头数须大于0");
            }
            String batch = r.param("batch", "");
            JsonObject row = row(farm);
            row.addProperty("purchaseType", r.param("purchaseType", ""));
            row.addProperty("pigType", PigProductionEndpoints.intOrZero(r.param("pigType", "")));
            row.addProperty("pigTotal", total);
            row.addProperty("pigpenId", PigProductionEndpoints.intOrZero(pen));
            row.addProperty("pigpenName", PigProductionEndpoints.penName(s, pen));
            row.addProperty("batchNum", batch);
            row.addProperty("weightAll", r.param("weight", ""));
            // avgAge: the birthday (yyyy-MM-dd) that the day age sent gives on the purchase day
            String bought = r.param("pDate", "").length() >= 10 ? r.param("pDate", "").substring(0, 10) : RemindEndpoints.today().toString();
            int age = PigProductionEndpoints.intOrZero(r.param("dayAges", ""));
            row.addProperty("avgAge", age <= 0 ? "" : java.time.LocalDate.parse(bought).minusDays(age - 1).toString());
            // the beans read whole fen (the record list shows them divided by 100): the price per kg sent, and
            // the amount it gives for the weight sent
            java.math.BigDecimal price = decimal(r.param("price", ""));
            java.math.BigDecimal weight = decimal(r.param("weight", ""));
            row.addProperty("price", fen(price));
            row.addProperty("grossAmount", fen(weight.signum() > 0 ? price.multiply(weight) : price));
            row.addProperty("purchaseDate", r.param("pDate", ""));
            synchronized (lock) {
                s.table(PURCHASE, "purchaseId").insert(row);
                String avg = "";
                try {
                    avg = String.valueOf(Double.parseDouble(r.param("weight", "")) / total);
                } catch (NumberFormatException ignored) {
                    // no weight sent
                }
                addStock(r.param("pDate", ""), farm, pen, batch, r.param("pigType", ""), total, "allTotal", avg, r.param("dayAges", ""));
            }
            return Envelope.ok("录入成功");
        });
        server.handle("open/queryPrurchase2", r -> {
            String farm = r.require("pigfarmId");
            String type = r.param("pigType", "");
            List<JsonObject> rows = s.table(PURCHASE, "purchaseId").find(x -> farmOf(x, farm)
                    && (type.isEmpty() || PigProductionEndpoints.matchesType(Store.str(x, "pigType"), type))
                    && PigProductionEndpoints.inRange(Store.str(x, "purchaseDate"), r.param("startTime", ""), r.param("endTime", "")));
            rows.sort(PigProductionEndpoints.newestFirst("createTime"));
            return Envelope.resource("查询成功", PigProductionEndpoints.page(rows, r));
        });
        server.handle("open/turnGroup", r -> {
            String farm = r.require("pigfarmId");
            String out = r.require("outPigpenId");
            String in = r.require("inPigpenId");
            int count = PigProductionEndpoints.intOf(r.require("countNum"), "countNum");
            String outBatch = r.param("outBatchNum", "");
            String inBatch = r.param("batchNum", "").isEmpty() ? outBatch : r.param("batchNum", "");
            synchronized (lock) {
                JsonObject from = stockRow(farm, out, outBatch);
                if (count <= 0 || from == null || Store.num(from, "countNum") < count) {
                    return Envelope.fail("存栏不足");
                }
                addStock(r.param("turnTime", ""), farm, out, outBatch, Store.str(from, "pigType"), -count, "turnOutTotal", null);
                // the moved pigs keep their age: the out batch's age on the transfer day, as the form sent it
                addStock(r.param("turnTime", ""), farm, in, inBatch, turnedType(r.param("turnType", ""), Store.str(from, "pigType")),
                        count, "turnInTotal", r.param("avgWeight", ""), r.param("outPigAge", ""));
                JsonObject row = row(farm);
                for (String f : new String[]{"turnType", "outPigpenId", "inPigpenId", "turnTime", "batchNum", "outBatchNum",
                        "avgWeight", "outPigAge"}) {
                    row.addProperty(f, r.param(f, ""));
                }
                row.addProperty("countNum", count);
                row.addProperty("outPigpenName", PigProductionEndpoints.penName(s, out));
                row.addProperty("inPigpenName", PigProductionEndpoints.penName(s, in));
                s.table(PORK_TURN, "turnId").insert(row);
            }
            return Envelope.ok("转群成功");
        });
        server.handle("open/saleRecord", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.require("pigpenId");
            int count = PigProductionEndpoints.intOf(r.require("countNum"), "countNum");
            String batch = r.param("batch", "");
            synchronized (lock) {
                JsonObject from = stockRow(farm, pen, batch);
                if (count <= 0 || from == null || Store.num(from, "countNum") < count) {
                    return Envelope.fail("存栏不足");
                }
                addStock(r.param("handleTime", ""), farm, pen, batch, Store.str(from, "pigType"), -count, "saleTotal", null);
                JsonObject row = row(farm);
                for (String f : new String[]{"pigSex", "breed", "pigpenId", "salePrice", "handleTime", "avgWeight",
                        "saleAmount", "saleType", "pigType", "allWeight", "outPigAge", "batch"}) {
                    row.addProperty(f, r.param(f, ""));
                }
                row.addProperty("countNum", count);
                row.addProperty("pigpenName", PigProductionEndpoints.penName(s, pen));
                s.table(SALE, "saleId").insert(row);
            }
            return Envelope.ok("售卖成功");
        });
        server.handle("open/weedRecordForBatch", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.require("pigpenId");
            int count = PigProductionEndpoints.intOf(r.require("countNum"), "countNum");
            String batch = r.param("batch", "");
            synchronized (lock) {
                JsonObject from = stockRow(farm, pen, batch);
                if (count <= 0 || from == null || Store.num(from, "countNum") < count) {
                    return Envelope.fail("存栏不足");
                }
                JsonObject move = addStock(r.param("outTime", ""), farm, pen, batch, Store.str(from, "pigType"), -count, "weedTotal", null);
                if ("1".equals(r.require("state").trim())) {
                    s.table(STOCK_MOVE, "id").update(Store.num(move, "id"), x -> x.addProperty("kind", "dieTotal"));
                }
                JsonObject row = row(farm);
                // the commodity type of the pen's batch (2 finishers, 5 piglets, 6 nursery); weedType is the pen kind
                row.addProperty("pigType", commodityType(Store.str(from, "pigType")));
                row.addProperty("weedType", r.param("weedType", ""));
                row.addProperty("state", PigProductionEndpoints.intOf(r.require("state"), "state"));
                row.addProperty("countNum", count);
                row.addProperty("pigpenId", pen);
                row.addProperty("pigpenName", PigProductionEndpoints.penName(s, pen));
                row.addProperty("batchNum", batch);
                row.addProperty("dayOld", r.param("dayOld", ""));
                row.addProperty("weedWeight", r.param("weedWeight", ""));
                row.addProperty("income", r.param("income", ""));
                row.addProperty("cause", r.param("cause", ""));
                row.addProperty("comment", r.param("cause", ""));
                row.addProperty("stateTime", r.param("outTime", ""));
                row.addProperty("outTime", PigProductionEndpoints.millis(r.param("outTime", "")));
                s.table(WEED_OUT, "weedId").insert(row);
            }
            return Envelope.ok("录入成功");
        });

        // ---- semen collected from the farm's boars, and bought semen
        server.handle("sow/semen", r -> {
            String farm = r.require("pigfarmId");
            JsonObject boar = pigOrFail(farm, r.require("earNum"));
            if (!isBoar(boar)) {
                return Envelope.fail("耳号" + Store.str(boar, "earNum") + "不是公猪");
            }
            JsonObject row = row(farm);
            for (String f : new String[]{"quantity", "vitality", "copies", "comment", "semenColor", "semenOdour",
                    "semenMalformation", "semenDensity", "semenGrade", "semenStandard", "nowDate"}) {
                row.addProperty(f, r.param(f, ""));
            }
            row.addProperty("earNum", Store.str(boar, "earNum"));
            row.addProperty("earLackNum", Store.str(boar, "earLackNum"));
            row.addProperty("pigpenId", Store.str(boar, "pigpenId"));
            row.addProperty("pigpenName", Store.str(boar, "pigpenName"));
            row.addProperty("pigpenNum", Store.str(boar, "pigpenNum"));
            row.addProperty("createTime", PigProductionEndpoints.millis(r.param("nowDate", "")));
            s.table(SEMEN, "semenRecordId").insert(row);
            return Envelope.ok("录入成功");
        });
        server.handle("sow/semenRecord", r -> {
            String farm = r.require("pigfarmId");
            String ear = r.param("earNum", "");
            String pen = r.param("pigpenId", "");
            List<JsonObject> rows = s.table(SEMEN, "semenRecordId").find(x -> farmOf(x, farm)
                    && Store.str(x, "earNum").contains(ear) && (pen.isEmpty() || Store.str(x, "pigpenId").equals(pen))
                    && PigProductionEndpoints.inRange(Store.str(x, "nowDate"), r.param("startTime", ""), r.param("endTime", "")));
            rows.sort(PigProductionEndpoints.newestFirst("createTime"));
            return Envelope.resource("查询成功", PigProductionEndpoints.page(rows, r));
        });
        server.handle("semenOut/setupSemenOut", r -> {
            String farm = r.require("pigfarmId");
            String ear = r.require("earNum").trim();
            if (ear.isEmpty()) {
                return Envelope.fail("请输入耳号");
            }
            JsonObject row = row(farm);
            for (String f : new String[]{"breed", "dosage", "nums", "supplier", "proDate", "saleDate"}) {
                row.addProperty(f, r.param(f, ""));
            }
            row.addProperty("earNum", ear);
            s.table(SEMEN_BUY, "semenOutId").insert(row);
            return Envelope.ok("录入成功");
        });
        server.handle("semenOut/querySemenEarnum", r -> {
            String farm = r.require("pigfarmId");
            Set<String> found = new LinkedHashSet<>();
            for (JsonObject x : s.table(SEMEN_BUY, "semenOutId").find(x -> farmOf(x, farm))) {
                found.add(Store.str(x, "earNum"));
            }
            JsonArray list = new JsonArray();
            for (String e : found) {
                JsonObject o = new JsonObject();
                o.addProperty("earNum", e);
                list.add(o);
            }
            return Envelope.resources("查询成功", list);
        });

        // ---- backfat measured on sows
        server.handle("backfat/backfatRecordByJson", r -> {
            String farm = r.require("pigfarmId");
            JsonElement json;
            try {
                json = JsonParser.parseString(r.require("jsonStr"));
            } catch (RuntimeException e) {
                return Envelope.fail("数据格式错误");
            }
            JsonArray list = json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
            if (json.isJsonObject()) {
                list.add(json);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : list) {
                JsonObject in = e.getAsJsonObject();
                JsonObject pig = pigOrFail(farm, Store.str(in, "earNum"));
                JsonObject row = in.deepCopy();
                row.addProperty(Store.PIGFARM_ID, farm);
                row.addProperty("earNum", Store.str(pig, "earNum"));
                row.addProperty("pigpenId", Store.str(pig, "pigpenId"));
                row.addProperty("pigpenName", Store.str(pig, "pigpenName"));
                row.addProperty("parity", PigProductionEndpoints.intOrZero(Store.str(pig, "parity")));
                if (!in.has("handleTime") || Store.num(in, "handleTime") == 0) {
                    row.addProperty("handleTime", PigProductionEndpoints.millis(Store.str(in, "handleTime")));
                }
                row.addProperty("isDel", 0);
                row.addProperty("createTime", System.currentTimeMillis());
                row.addProperty("updateTime", System.currentTimeMillis());
                stage(farm, pig, row);
                rows.add(row);
            }
            if (rows.isEmpty()) {
                return Envelope.fail("请输入背膘");
            }
            rows.forEach(x -> s.table(BACKFAT, "backfatRecordId").insert(x));
            return Envelope.ok("录入成功");
        });
        server.handle("backfat/backfatRecord", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.param("pigpenId", "");
            String ear = r.param("earNum", "");
            long start = PigProductionEndpoints.dayStart(r.param("startTime", ""));
            long end = PigProductionEndpoints.dayEnd(r.param("endTime", ""));
            List<JsonObject> rows = s.table(BACKFAT, "backfatRecordId").find(x -> farmOf(x, farm)
                    && (pen.isEmpty() || Store.str(x, "pigpenId").equals(pen)) && Store.str(x, "earNum").contains(ear)
                    && Store.num(x, "handleTime") >= start && Store.num(x, "handleTime") <= end);
            rows.sort(PigProductionEndpoints.newestFirst("handleTime"));
            return Envelope.resource("查询成功", PigProductionEndpoints.page(rows, r));
        });
        server.handle("backfat/detailBackfatRecord", r -> {
            String farm = r.require("pigfarmId");
            String ear = r.require("earNum");
            List<JsonObject> rows = s.table(BACKFAT, "backfatRecordId").find(x -> farmOf(x, farm)
                    && Store.str(x, "earNum").equals(ear));
            rows.sort(PigProductionEndpoints.newestFirst("handleTime"));
            // one group per parity and the cycle its measurements fall in
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject x : rows) {
                JsonObject c = new JsonObject();
                c.addProperty("parity", Store.num(x, "parity"));
                cycle(farm, Store.str(x, "earNum"), RemindEndpoints.day(x, "handleTime"), c);
                JsonObject g = null;
                for (JsonObject y : groups) {
                    if (Store.num(y, "parity") == Store.num(c, "parity")
                            && Store.str(y, "breedTime").equals(Store.str(c, "breedTime"))) {
                        g = y;
                    }
                }
                if (g == null) {
                    g = c;
                    g.add("backfatRecordList", new JsonArray());
                    groups.add(g);
                }
                // the bean reads the thickness as whole millimetres
                JsonObject o = x.deepCopy();
                o.addProperty("fatThick", Math.round(PigProductionEndpoints.decimalOrZero(Store.str(x, "fatThick"))));
                g.getAsJsonArray("backfatRecordList").add(o);
            }
            JsonArray out = new JsonArray();
            groups.forEach(out::add);
            return Envelope.resource("查询成功", out);
        });
        // the sows of the pen type with their last mating and farrowing, for the backfat form
        server.handle("backfat/breedRecord", r -> {
            String farm = r.require("pigfarmId");
            String penType = r.param("pigpenType", "");
            JsonArray list = new JsonArray();
            for (JsonObject p : livePigs(farm)) {
                if (!isSow(p)) {
                    continue;
                }
                JsonObject pen = penOf(Store.str(p, "pigpenId"));
                if (!penType.isEmpty() && (pen == null || !PigProductionEndpoints.matchesType(Store.str(pen, "pigpenType"), penType))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("pigId", Store.str(p, "pigId"));
                o.addProperty("earNum", Store.str(p, "earNum"));
                o.addProperty("pigpenId", Store.str(p, "pigpenId"));
                o.addProperty("pigpenName", Store.str(p, "pigpenName"));
                o.addProperty("pigpenType", pen == null ? "" : Store.str(pen, "pigpenType"));
                o.addProperty("parity", PigProductionEndpoints.intOrZero(Store.str(p, "parity")));
                o.addProperty("pigStatus", PigProductionEndpoints.intOrZero(Store.str(p, "state")));
                long breed = latestBreed(farm, Store.str(p, "pigId"));
                JsonObject b = breed < 0 ? null : s.table(BREED, "breedId").get(breed);
                o.addProperty("breedTime", b == null ? "" : Store.str(b, "breedTime"));
                o.addProperty("boarNum", b == null ? "" : Store.str(b, "boarNum"));
                o.addProperty("breedResult", b == null ? 0 : PigProductionEndpoints.intOrZero(Store.str(b, "cspResult")));
                JsonObject birth = lastBirth(farm, Store.str(p, "pigId"));
                o.addProperty("birthTime", birth == null ? "" : Store.str(birth, "birthTime"));
                o.addProperty("aliveTotal", birth == null ? 0 : (int) Store.num(birth, "aliveTotal"));
                list.add(o);
            }
            return Envelope.resource("查询成功", list);
        });

        // ---- a pig leaves the herd lists (deleted by mistake)
        server.handle("fatten/delPig", r -> {
            String farm = r.require("pigfarmId");
            JsonObject pig = pigOrFail(farm, r.require("earNum"));
            pigs().update(Store.num(pig, "pigId"), x -> {
                x.addProperty("isOut", 1);
                x.addProperty("isDel", 1);
            });
            return Envelope.ok("删除成功");
        });

        // ---- feed-change plan: which feed a pig type gets after how many days
        server.handle("fodder/setChageFodderPar", r -> {
            String farm = r.require("pigfarmId");
            JsonObject fodder = s.table(PigProductionEndpoints.FODDER, "fodderId")
                    .get(PigProductionEndpoints.longOf(r.require("fodderId"), "fodderId"));
            if (fodder == null || !farmOf(fodder, farm)) {
                return Envelope.fail("饲料不存在");
            }
            JsonObject row = row(farm);
            row.addProperty(Store.PIGFARM_ID, PigProductionEndpoints.intOrZero(farm));
            row.addProperty("fodderId", PigProductionEndpoints.intOrZero(r.require("fodderId")));
            row.addProperty("fodderName", Store.str(fodder, "fodderName"));
            row.addProperty("fodderType", PigProductionEndpoints.intOrZero(Store.str(fodder, "fodderType")));
            row.addProperty("pigType", PigProductionEndpoints.intOf(r.require("pigType"), "pigType"));
            row.addProperty("useDays", PigProductionEndpoints.intOf(r.require("useDays"), "useDays"));
            row.addProperty("isDel", 0);
            s.table(FODDER_WARN, "fodderWarnId").insert(row);
            return Envelope.ok("添加成功");
        });
        server.handle("fodder/editOrDeleteFodderWarm", r -> {
            String farm = r.require("pigfarmId");
            long id = PigProductionEndpoints.longOf(r.require("fodderWarmId"), "fodderWarmId");
            JsonObject warn = s.table(FODDER_WARN, "fodderWarnId").get(id);
            if (warn == null || !farmOf(warn, farm)) {
                return Envelope.fail("记录不存在");
            }
            JsonObject fodder = r.param("fodderId", "").isEmpty() ? null : s.table(PigProductionEndpoints.FODDER, "fodderId")
                    .get(PigProductionEndpoints.longOf(r.param("fodderId", ""), "fodderId"));
            s.table(FODDER_WARN, "fodderWarnId").update(id, x -> {
                if (fodder != null) {
                    x.addProperty("fodderId", Store.num(fodder, "fodderId"));
                    x.addProperty("fodderName", Store.str(fodder, "fodderName"));
                    x.addProperty("fodderType", PigProductionEndpoints.intOrZero(Store.str(fodder, "fodderType")));
                }
                if (!r.param("useDays", "").isEmpty()) {
                    x.addProperty("useDays", PigProductionEndpoints.intOrZero(r.param("useDays", "")));
                }
                if (!r.param("pigType", "").isEmpty()) {
                    x.addProperty("pigType", PigProductionEndpoints.intOrZero(r.param("pigType", "")));
                }
                if (!r.param("isDel", "").isEmpty()) {
                    x.addProperty("isDel", PigProductionEndpoints.intOrZero(r.param("isDel", "")));
                }
            });
            return Envelope.ok("修改成功");
        });
        server.handle("fodder/queryChageFodderPar", r -> {
            String farm = r.require("pigfarmId");
            List<JsonObject> rows = s.table(FODDER_WARN, "fodderWarnId").find(x -> farmOf(x, farm) && Store.num(x, "isDel") == 0);
            rows.sort(PigProductionEndpoints.newestFirst("createTime"));
            return Envelope.resource("查询成功", PigProductionEndpoints.page(rows, r));
        });
    }

    // ---------------------------------------------------------------- herd files and lists

    void registerLists() {
        // mating of several sows at once: jsonStr is the list the form builds (earNum, boarNum(2,3), pigpenId, nowDate, sowBatch,
        // breedScore, isRepair)
        server.handle("sow/breedByJson", r -> {
            String farm = r.require("pigfarmId");
            JsonArray list;
            try {
                list = JsonParser.parseString(r.require("jsonStr")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Envelope.fail("数据格式错误");
            }
            if (list.size() == 0) {
                return Envelope.fail("请选择母猪");
            }
            for (JsonElement e : list) {
                pigOrFail(farm, Store.str(e.getAsJsonObject(), "earNum"));
            }
            for (JsonElement e : list) {
                JsonObject m = e.getAsJsonObject();
                List<String> boars = new ArrayList<>();
                for (String f : new String[]{"boarNum", "boarNum2", "boarNum3"}) {
                    if (!Store.str(m, f).isEmpty()) {
                        boars.add(Store.str(m, f));
                    }
                }
                PigProductionEndpoints.mate(s, farm, pigOrFail(farm, Store.str(m, "earNum")), boars.toArray(new String[0]),
                        Store.str(m, "pigpenId"), Store.str(m, "nowDate"), Store.str(m, "sowBatch"),
                        Store.str(m, "breedScore"), Store.str(m, "isRepair"));
            }
            return Envelope.ok("录入成功");
        });
        server.handle("sow/groupParityAll", r -> {
            String farm = r.require("pigfarmId");
            java.util.TreeMap<Integer, Integer> counts = new java.util.TreeMap<>();
            for (JsonObject p : livePigs(farm)) {
                if ("0".equals(Store.str(p, "pigType"))) {
                    counts.merge(PigProductionEndpoints.intOrZero(Store.str(p, "parity")), 1, Integer::sum);
                }
            }
            JsonArray list = new JsonArray();
            counts.forEach((parity, cnt) -> {
                JsonObject o = new JsonObject();
                o.addProperty("parityAll", parity);
                o.addProperty("cnt", cnt);
                list.add(o);
            });
            JsonObject answer = Envelope.ok("查询成功");
            answer.add("list", list);
            return answer;
        });
        // one pig's file: the pig as stored, its pedigree as the input form sent it
        server.handle("sow/pigRecord", r -> {
            String farm = r.require("pigfarmId");
            JsonObject p = pigOrFail(farm, r.require("earNum"));
            JsonObject pig = p.deepCopy();
            for (String f : new String[]{"pigId", "pigfarmId", "pigpenId", "pigType", "pigSex", "state", "status", "parity",
                    "pigletTotal", "aliveTotal", "stillbirth", "mummy", "healthyPiglets", "weakPiglets",
                    "malformation", "aliveCare", "sourceValue"}) {
                pig.addProperty(f, PigProductionEndpoints.intOrZero(Store.str(p, f)));
            }
            pig.addProperty("parityAll", Store.num(pig, "parity"));
            pig.remove("piginfoFamily");
            pig.remove("semenTotal");
            JsonObject answer = Envelope.ok("查询成功");
            answer.add("list", pig);
            JsonObject family = new JsonObject();
            try {
                if (!Store.str(p, "piginfoFamily").isEmpty()) {
                    family = JsonParser.parseString(Store.str(p, "piginfoFamily")).getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // kept as sent, not JSON
            }
            answer.add("piginfoFamily", family);
            answer.add("piginfoAssist", new JsonObject());
            return answer;
        });
        // a sow's matings, each with its check result and the farrowing that followed
        server.handle("sow/pigBreedRecord", r -> {
            String farm = r.require("pigfarmId");
            String pigId = r.require("pigId");
            List<JsonObject> breeds = s.table(BREED, "breedId").find(x -> farmOf(x, farm) && Store.str(x, "pigId").equals(pigId));
            List<JsonObject> births = s.table(BIRTH, "ldrId").find(x -> farmOf(x, farm) && Store.str(x, "pigId").equals(pigId));
            breeds.sort(PigProductionEndpoints.newestFirst("createTime"));
            JsonArray list = new JsonArray();
            for (JsonObject b : breeds) {
                JsonObject o = new JsonObject();
                o.addProperty("breedId", Store.num(b, "breedId"));
                o.addProperty("pigId", pigId);
                o.addProperty("pigfarmId", farm);
                o.addProperty("earNum", Store.str(b, "earNum"));
                o.addProperty("breedTime", Store.str(b, "breedTime"));
                o.addProperty("breedResult", PigProductionEndpoints.intOrZero(Store.str(b, "cspResult")));
                o.addProperty("pigStatus", PigProductionEndpoints.intOrZero(Store.str(b, "pigStatus")));
                o.addProperty("parity", PigProductionEndpoints.intOrZero(Store.str(b, "parity")));
                JsonObject birth = null;
                for (JsonObject x : births) {
                    if (Store.num(x, "createTime") >= Store.num(b, "createTime")
                            && (birth == null || Store.num(x, "createTime") < Store.num(birth, "createTime"))) {
                        birth = x;
                    }
                }
                if (birth != null) {
                    o.addProperty("birthTime", Store.str(birth, "birthTime"));
                    for (String f : new String[]{"aliveTotal", "healthyPiglets", "weakPiglets", "malformation", "mummy", "stillbirth"}) {
                        o.addProperty(f, Store.num(birth, f));
                    }
                    o.addProperty("total", Store.num(birth, "pigletTotal"));
                    o.addProperty("parity", Store.num(birth, "parity"));
                }
                list.add(o);
            }
            JsonObject answer = Envelope.ok("查询成功");
            answer.add("list", list);
            return answer;
        });
        // number of empty sows (the not-pregnant screen's title), counted as sow/emptySow lists them
        server.handle("total/emptySow", r -> {
            String farm = r.require("pigfarmId");
            long n = livePigs(farm).stream().filter(p -> "0".equals(Store.str(p, "pigType"))
                    && PigProductionEndpoints.intOrZero(Store.str(p, "state")) == 0).count();
            JsonObject answer = Envelope.ok("查询成功");
            answer.addProperty("count", String.valueOf(n));
            answer.addProperty("type", "0");
            return answer;
        });
        // deaths and culls of breeding pigs
        server.handle("fatten/weedOutRecord", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.param("pigpenId", "");
            String ear = r.param("noEarNum", "");
            List<JsonObject> rows = s.table(WEED_OUT, "weedId").find(x -> farmOf(x, farm) && !Store.str(x, "yesEarNum").isEmpty()
                    && (pen.isEmpty() || Store.str(x, "pigpenId").equals(pen) || Store.str(x, "pigpenName").equals(pen))
                    && Store.str(x, "yesEarNum").contains(ear)
                    && PigProductionEndpoints.inRange(Store.str(x, "stateTime"), r.param("startTime", ""), r.param("endTime", "")));
            rows.sort(PigProductionEndpoints.newestFirst("createTime"));
            JsonObject answer = Envelope.ok("查询成功");
            answer.add("list", PigProductionEndpoints.page(rows, r));
            return answer;
        });
        // a boar's use: matings with him and the litters of those sows
        server.handle("sow/getBoarInfo", r -> {
            String farm = r.require("pigfarmId");
            String ear = r.require("earNum");
            List<JsonObject> breeds = s.table(BREED, "breedId").find(x -> farmOf(x, farm) && (Store.str(x, "boarNum").equals(ear)
                    || Store.str(x, "boarNum2").equals(ear) || Store.str(x, "boarNum3").equals(ear)));
            int births = 0;
            long piglets = 0, alive = 0, healthy = 0, malformed = 0, dead = 0;
            for (JsonObject b : breeds) {
                JsonObject birth = null;
                for (JsonObject x : s.table(BIRTH, "ldrId").find(x -> farmOf(x, farm) && Store.str(x, "pigId").equals(Store.str(b, "pigId"))
                        && Store.num(x, "createTime") >= Store.num(b, "createTime"))) {
                    if (birth == null || Store.num(x, "createTime") < Store.num(birth, "createTime")) {
                        birth = x;
                    }
                }
                if (birth != null) {
                    births++;
                    piglets += Store.num(birth, "pigletTotal");
                    alive += Store.num(birth, "aliveTotal");
                    healthy += Store.num(birth, "healthyPiglets");
                    malformed += Store.num(birth, "malformation");
                    dead += Store.num(birth, "stillbirth") + Store.num(birth, "mummy");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("breedCount", breeds.size());
            o.addProperty("deliverCount", births);
            o.addProperty("allPiglet", piglets);
            o.addProperty("allAlivePiglet", alive);
            o.addProperty("allHelthyPiglet", healthy);
            o.addProperty("avgPiglet", births == 0 ? 0 : (double) piglets / births);
            o.addProperty("avgAlivePiglet", births == 0 ? 0 : (double) alive / births);
            o.addProperty("avgHelthyPiglet", births == 0 ? 0 : (double) healthy / births);
            o.addProperty("parityCount", breeds.isEmpty() ? 0 : (double) births / breeds.size());
            o.addProperty("mumalformationCount", malformed);
            o.addProperty("stillAndmummy", dead);
            return Envelope.resource("查询成功", o);
        });
        server.handle("sow/semenRecordByDay", r -> {
            String farm = r.require("pigfarmId");
            String ear = r.require("earNum");
            List<JsonObject> rows = s.table(SEMEN, "semenRecordId").find(x -> farmOf(x, farm) && Store.str(x, "earNum").equals(ear)
                    && PigProductionEndpoints.inRange(Store.str(x, "nowDate"), r.param("startTime", ""), r.param("endTime", "")));
            rows.sort(PigProductionEndpoints.newestFirst("createTime"));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return Envelope.resource("查询成功", list);
        });
        server.handle("sow/breedSowBreed", r -> {
            String farm = r.require("pigfarmId");
            String boar = r.require("boarNum");
            java.util.TreeMap<String, Integer> byDay = new java.util.TreeMap<>();
            for (JsonObject b : s.table(BREED, "breedId").find(x -> farmOf(x, farm) && (Store.str(x, "boarNum").equals(boar)
                    || Store.str(x, "boarNum2").equals(boar) || Store.str(x, "boarNum3").equals(boar))
                    && PigProductionEndpoints.inRange(Store.str(x, "breedTime"), r.param("startTime", ""), r.param("endTime", "")))) {
                String t = Store.str(b, "breedTime");
                byDay.merge(t.length() >= 10 ? t.substring(0, 10) : t, 1, Integer::sum);
            }
            JsonArray list = new JsonArray();
            byDay.forEach((d, c) -> {
                JsonObject o = new JsonObject();
                o.addProperty("date", d);
                o.addProperty("count", c);
                list.add(o);
            });
            return Envelope.resource("查询成功", list);
        });
        // farrowing rooms: litters (list) and the piglet batches they hold (resource)
        server.handle("sow/ldrTotal", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.param("pigpenId", "");
            List<JsonObject> rows = s.table(BIRTH, "ldrId").find(x -> farmOf(x, farm)
                    && (pen.isEmpty() || Store.str(x, "pigpenId").equals(pen)));
            rows.sort(PigProductionEndpoints.newestFirst("createTime"));
            JsonArray list = new JsonArray();
            for (JsonElement e : PigProductionEndpoints.page(rows, r)) {
                JsonObject b = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("ldrId", Store.str(b, "ldrId"));
                o.addProperty("pigfarmId", farm);
                o.addProperty("pigpenId", Store.str(b, "pigpenId"));
                o.addProperty("pigpenName", Store.str(b, "pigpenName"));
                o.addProperty("pigletBatch", Store.str(b, "pigletBatch"));
                o.addProperty("pigletTotal", Store.num(b, "pigletTotal"));
                o.addProperty("total", Store.num(b, "aliveTotal"));
                o.addProperty("yieldTotal", 1);
                o.addProperty("birthAllWeight", Store.str(b, "birthWeight"));
                o.addProperty("startTime", PigProductionEndpoints.millis(Store.str(b, "birthTime")));
                o.addProperty("comment", Store.str(b, "comment"));
                list.add(o);
            }
            JsonObject answer = stockByPen(r);
            answer.add("list", list);
            return answer;
        });
        server.handle("open/queryPigByLdrpen", r -> {
            String farm = r.require("pigfarmId");
            java.util.Map<String, JsonObject> byPen = new java.util.LinkedHashMap<>();
            for (JsonObject b : s.table(BIRTH, "ldrId").find(x -> farmOf(x, farm))) {
                JsonObject o = byPen.computeIfAbsent(Store.str(b, "pigpenId"), k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("pigpenId", k);
                    n.addProperty("pigpenName", Store.str(b, "pigpenName"));
                    n.addProperty("startTime", Store.str(b, "birthTime"));
                    return n;
                });
                o.addProperty("sowCount", String.valueOf(PigProductionEndpoints.intOrZero(Store.str(o, "sowCount")) + 1));
                for (String f : new String[]{"pigletTotal", "stillbirth", "mummy", "healthyPiglets", "weakPiglets", "malformation"}) {
                    o.addProperty(f, String.valueOf(PigProductionEndpoints.intOrZero(Store.str(o, f)) + Store.num(b, f)));
                }
            }
            return Envelope.resource("查询成功", PigProductionEndpoints.page(new ArrayList<>(byPen.values()), r));
        });
        // the batches of a commodity pig type, and each batch's pens
        server.handle("public/pushBtchByPigType", r -> {
            String farm = r.require("pigfarmId");
            String type = r.param("pigType", "");
            String batch = r.param("batch", "");
            Set<String> found = new LinkedHashSet<>();
            for (JsonObject st : s.table(STOCK, "id").find(x -> farmOf(x, farm) && Store.num(x, "countNum") > 0
                    && Store.str(x, "batchNum").contains(batch))) {
                JsonObject pen = penOf(Store.str(st, "pigpenId"));
                if (type.isEmpty() || pen != null && PigProductionEndpoints.matchesType(Store.str(pen, "pigpenType"), type)) {
                    found.add(Store.str(st, "batchNum"));
                }
            }
            return Envelope.resource("查询成功", strings(found));
        });
        server.handle("open/querypiglet", r -> batchRows(r, "2", "pigletBatch"));
        server.handle("open/querycarepen", r -> batchRows(r, "3", "careBatch"));
        server.handle("open/queryFatten", r -> batchRows(r, "4", "fattenBatch"));
    }

    /** The stock rows of pens of one type as the batch lists read them (resources). */
    private JsonObject batchRows(Request r, String penType, String batchField) {
        String farm = r.require("pigfarmId");
        String pen = r.param("pigpenId", "");
        String batch = r.param("batch", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : s.table(STOCK, "id").find(x -> farmOf(x, farm) && (pen.isEmpty() || Store.str(x, "pigpenId").equals(pen))
                && Store.str(x, "batchNum").contains(batch))) {
            JsonObject p = penOf(Store.str(st, "pigpenId"));
            if (p == null || !penType.equals(Store.str(p, "pigpenType"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("pigpenId", PigProductionEndpoints.intOrZero(Store.str(st, "pigpenId")));
            o.addProperty("fattenPigpenId", Store.str(st, "pigpenId"));
            o.addProperty("pigpenName", Store.str(st, "pigpenName"));
            o.addProperty(batchField, Store.str(st, "batchNum"));
            o.addProperty("pigletBatch", Store.str(st, "batchNum"));
            // the heads that came into the batch (bought or farrowed, and turned in)
            o.addProperty("total", Store.num(st, "allTotal") + Store.num(st, "turnInTotal"));
            o.addProperty("pigTotal", Store.num(st, "allTotal") + Store.num(st, "turnInTotal"));
            o.addProperty("pigletTotal", Store.num(st, "countNum"));
            o.addProperty("turnInTotal", Store.num(st, "turnInTotal"));
            o.addProperty("outTotal", Store.num(st, "turnOutTotal"));
            o.addProperty("weedTotal", Store.num(st, "weedTotal"));
            o.addProperty("dieTotal", Store.num(st, "weedTotal"));
            o.addProperty("saleTotal", String.valueOf(Store.num(st, "saleTotal")));
            o.addProperty("startTime", Store.num(st, "startTime"));
            o.addProperty("createTime", Store.num(st, "startTime"));
            o.addProperty("state", 0);
            rows.add(o);
        }
        rows.sort(PigProductionEndpoints.newestFirst("createTime"));
        return Envelope.resources("查询成功", PigProductionEndpoints.page(rows, r));
    }

    /**
     * The sow's cycle that a measurement on the given day falls in: her latest mating on or before that day (breedTime),
     * the farrowing that followed it (birthTime: the next parity's, when no later mating was made at the mating's parity)
     * and the weaning after that (careTime, the turn into the empty herd as weaned).
     */
    private void cycle(String farm, String ear, java.time.LocalDate day, JsonObject g) {
        JsonObject pig = s.table(PIG, "pigId").findOne(x -> farmOf(x, farm) && Store.str(x, "earNum").equals(ear));
        String pigId = pig == null ? "" : Store.str(pig, "pigId");
        List<JsonObject> matings = s.table(BREED, "breedId").find(x -> farmOf(x, farm) && Store.str(x, "pigId").equals(pigId)
                && RemindEndpoints.day(x, "breedTime") != null);
        java.util.Comparator<JsonObject> order = java.util.Comparator.comparing((JsonObject x) -> RemindEndpoints.day(x, "breedTime"))
                .thenComparingLong(x -> Store.num(x, "breedId"));
        JsonObject breed = null;
        for (JsonObject b : matings) {
            if (day != null && !RemindEndpoints.day(b, "breedTime").isAfter(day) && (breed == null || order.compare(b, breed) > 0)) {
                breed = b;
            }
        }
        JsonObject birth = null;
        if (breed != null) {
            int parity = PigProductionEndpoints.intOrZero(Store.str(breed, "parity"));
            JsonObject mating = breed;
            boolean last = matings.stream().noneMatch(x -> order.compare(x, mating) > 0
                    && PigProductionEndpoints.intOrZero(Store.str(x, "parity")) == parity);
            birth = !last ? null : s.table(BIRTH, "ldrId").findOne(x -> farmOf(x, farm) && Store.str(x, "pigId").equals(pigId)
                    && Store.num(x, "parity") == parity + 1);
        }
        JsonObject wean = null;
        if (birth != null) {
            long born = Store.num(birth, "createTime");
            for (JsonObject t : s.table(TURN, "turnId").find(x -> farmOf(x, farm) && Store.str(x, "pigId").equals(pigId)
                    && "0".equals(Store.str(x, "type")) && "1".equals(Store.str(x, "pigStatus"))
                    && Store.num(x, "createTime") >= born)) {
                if (wean == null || Store.num(t, "turnId") < Store.num(wean, "turnId")) {
                    wean = t;
                }
            }
        }
        g.addProperty("breedTime", breed == null ? "" : RecordEndpoints.dateTime(Store.str(breed, "breedTime")));
        g.addProperty("birthTime", birth == null ? "" : RecordEndpoints.dateTime(Store.str(birth, "birthTime")));
        g.addProperty("careTime", wean == null ? "" : RecordEndpoints.dateTime(Store.str(wean, "turnTime")));
    }

    /**
     * The sow's state when her measurement is entered, as the reminder lists read it (RemindEndpoints.sows): daysType 0
     * pregnant (days from her mating), 1 nursing (from her farrowing), 2 empty (from her weaning or turn into the empty herd),
     * 3 gilt (her age); days runs to the day measured and counts the event's day as the first.
     */
    private void stage(String farm, JsonObject pig, JsonObject row) {
        RemindEndpoints.Sow sow = RemindEndpoints.sows(s, farm).stream()
                .filter(x -> Store.str(x.pig, "pigId").equals(Store.str(pig, "pigId"))).findFirst().orElse(null);
        java.time.LocalDate day = RemindEndpoints.day(row, "handleTime");
        int type = sow == null ? 2 : sow.phase == RemindEndpoints.PREGNANT ? 0 : sow.phase == RemindEndpoints.LACTATING ? 1
                : sow.phase == RemindEndpoints.GILT ? 3 : 2;
        long days = sow == null || sow.since == null || day == null ? 0 : java.time.temporal.ChronoUnit.DAYS.between(sow.since, day) + 1;
        row.addProperty("daysType", type);
        row.addProperty("days", Math.max(0, days));
    }

    /** A number as sent (62.5 stays 62.5); 0 when none or not a number. */
    private static java.math.BigDecimal decimal(String v) {
        try {
            return new java.math.BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return java.math.BigDecimal.ZERO;
        }
    }

    /** Yuan as whole fen: 62.5 gives 6250. */
    private static long fen(java.math.BigDecimal yuan) {
        return yuan.movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).longValue();
    }

    /**
     * The stock pig type that a group transfer's pigs become: the form's turnType 10 产房转产房 keeps piglets (5),
     * 20/21 (产房转保育, 保育转保育) makes nursery pigs (6), 30/31 (保育转育肥, 育肥转育肥) finishers (2); else the source type.
     */
    private static String turnedType(String turnType, String from) {
        switch (turnType.trim()) {
            case "10": return "5";
            case "20": case "21": return "6";
            case "30": case "31": return "2";
            default: return from;
        }
    }

    /** The commodity code of a stock pig type: finisher entry's 7/8/9 (piglets, nursery, finishers) as 5/6/2. */
    private static int commodityType(String pigType) {
        switch (pigType) {
            case "7": return 5;
            case "8": return 6;
            case "9": return 2;
            default: return PigProductionEndpoints.intOrZero(pigType);
        }
    }

    /** Mated and not yet farrowed or found empty (state 1, checked pregnant or not yet checked). */
    private static boolean isMated(JsonObject sow) {
        return PigProductionEndpoints.intOrZero(Store.str(sow, "state")) == 1;
    }

    private static boolean matches(Request r, JsonObject x, String field) {
        String v = r.param(field, "");
        return v.isEmpty() || Store.str(x, field).equals(v);
    }

    private JsonObject penOf(String pigpenId) {
        try {
            return s.table(CloudManageEndpoints.PIGPEN, "pigpenId").get(Long.parseLong(pigpenId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private long latestBreed(String farm, String pigId) {
        long best = -1;
        for (JsonObject b : s.table(BREED, "breedId").find(x -> farmOf(x, farm) && Store.str(x, "pigId").equals(pigId))) {
            best = Math.max(best, Store.num(b, "breedId"));
        }
        return best;
    }

    private JsonObject lastBirth(String farm, String pigId) {
        JsonObject best = null;
        for (JsonObject b : s.table(BIRTH, "ldrId").find(x -> farmOf(x, farm) && Store.str(x, "pigId").equals(pigId))) {
            if (best == null || Store.num(b, "ldrId") > Store.num(best, "ldrId")) {
                best = b;
            }
        }
        return best;
    }

    private JsonObject farrow(Request r, boolean live) {
        String farm = r.require("pigfarmId");
        JsonObject sow = pigOrFail(farm, r.require("sowEarNum"));
        if (!isSow(sow)) {
            return Envelope.fail("耳号" + Store.str(sow, "earNum") + "不是母猪");
        }
        int parity = PigProductionEndpoints.intOrZero(Store.str(sow, "parity")) + 1;
        JsonObject row = row(farm);
        row.addProperty("pigId", Store.str(sow, "pigId"));
        row.addProperty("earNum", Store.str(sow, "earNum"));
        row.addProperty("sowEarNum", Store.str(sow, "earNum"));
        row.addProperty("parity", parity);
        row.addProperty("pigpenId", Store.str(sow, "pigpenId"));
        row.addProperty("pigpenName", Store.str(sow, "pigpenName"));
        for (String f : new String[]{"healthyPiglets", "weakPiglets", "malformation", "stillbirth", "mummy", "maleCount", "femaleCount"}) {
            int n = PigProductionEndpoints.intOrZero(r.param(f, ""));
            if (n < 0) {
                return Envelope.fail(f + "格式错误");
            }
            row.addProperty(f, n);
        }
        int alive = (int) (Store.num(row, "healthyPiglets") + Store.num(row, "weakPiglets") + Store.num(row, "malformation"));
        row.addProperty("aliveTotal", alive);
        row.addProperty("pigletTotal", alive + Store.num(row, "stillbirth") + Store.num(row, "mummy"));
        for (String f : new String[]{"pigletBatch", "birthWeight", "isDeliver", "comment", "birthProcess"}) {
            row.addProperty(f, r.param(f, ""));
        }
        String time = live ? r.param("birthTime", "") : r.param("nowDate", "");
        row.addProperty("birthTime", time);
        synchronized (lock) {
            s.table(BIRTH, "ldrId").insert(row);
            pigs().update(Store.num(sow, "pigId"), x -> {
                x.addProperty("parity", parity);
                x.addProperty("state", 2);
                x.addProperty("stateTime", time);
                x.addProperty("pigletTotal", PigProductionEndpoints.intOrZero(Store.str(x, "pigletTotal")) + (int) Store.num(row, "pigletTotal"));
                x.addProperty("aliveTotal", PigProductionEndpoints.intOrZero(Store.str(x, "aliveTotal")) + alive);
            });
            if (alive > 0) {
                // the litter is commodity stock (piglets, pig type 5) of the sow's pen
                addStock(time, farm, Store.str(sow, "pigpenId"), r.param("pigletBatch", ""), "5", alive, "allTotal", null, "1");
            }
        }
        return Envelope.ok("录入成功");
    }

    private JsonObject stockRow(String farm, String pen, String batch) {
        JsonObject exact = s.table(STOCK, "id").findOne(x -> farmOf(x, farm) && Store.str(x, "pigpenId").equals(pen)
                && Store.str(x, "batchNum").equals(batch));
        if (exact != null || !batch.isEmpty()) {
            return exact;
        }
        return s.table(STOCK, "id").findOne(x -> farmOf(x, farm) && Store.str(x, "pigpenId").equals(pen)
                && Store.num(x, "countNum") > 0);
    }

    /** Adds delta head to the pen's batch (a new row when none), counting it in the named total too. */
    private JsonObject addStock(String day, String farm, String pen, String batch, String pigType, int delta, String totalField,
                                String avgWeight) {
        return addStock(day, farm, pen, batch, pigType, delta, totalField, avgWeight, null);
    }

    /** As above, and logs the move (the day of the event, the kind: the total it counts in); returns the log row. */
    private JsonObject addStock(String day, String farm, String pen, String batch, String pigType, int delta, String totalField,
                                String avgWeight, String dayAge) {
        Store.Table t = s.table(STOCK, "id");
        String on = day == null || day.length() < 10 ? RemindEndpoints.today().toString() : day.substring(0, 10);
        JsonObject st = stockRow(farm, pen, batch);
        if (st == null) {
            st = new JsonObject();
            st.addProperty(Store.PIGFARM_ID, farm);
            st.addProperty("pigpenId", pen);
            st.addProperty("pigpenName", PigProductionEndpoints.penName(s, pen));
            st.addProperty("pigType", PigProductionEndpoints.intOrZero(pigType));
            st.addProperty("batchNum", batch);
            st.addProperty("countNum", 0);
            st.addProperty("startTime", PigProductionEndpoints.millis(on));
            st = t.insert(st);
        }
        t.update(Store.num(st, "id"), x -> {
            x.addProperty("countNum", Store.num(x, "countNum") + delta);
            x.addProperty(totalField, Store.num(x, totalField) + Math.abs(delta));
            if (avgWeight != null && !avgWeight.isEmpty()) {
                x.addProperty("avgWeight", avgWeight);
            }
            // the batch's birthday (yyyy-MM-dd) that the day age sent gives on the event's day, from which
            // open/getAgeDaysByPigpenId (ImmunityEndpoints) tells its age today
            if (PigProductionEndpoints.intOrZero(dayAge) > 0) {
                x.addProperty("birthDay", java.time.LocalDate.parse(on).minusDays(PigProductionEndpoints.intOrZero(dayAge) - 1).toString());
            }
            x.addProperty("updateTime", System.currentTimeMillis());
        });
        JsonObject move = row(farm);
        move.addProperty("pigpenId", pen);
        move.addProperty("batchNum", batch);
        move.addProperty("pigType", commodityType(Store.str(st, "pigType")));
        move.addProperty("delta", delta);
        move.addProperty("kind", totalField);
        move.addProperty("day", on);
        return s.table(STOCK_MOVE, "id").insert(move);
    }

    private JsonObject stockByPen(Request r) {
        String farm = r.require("pigfarmId");
        String pen = r.param("pigpenId", "");
        String penType = r.param("pigpenType", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : s.table(STOCK, "id").find(x -> farmOf(x, farm) && Store.num(x, "countNum") > 0
                && (pen.isEmpty() || Store.str(x, "pigpenId").equals(pen)))) {
            JsonObject p = penOf(Store.str(st, "pigpenId"));
            if (!penType.isEmpty() && (p == null || !PigProductionEndpoints.matchesType(Store.str(p, "pigpenType"), penType))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("current", Store.str(st, "countNum"));
            o.addProperty("pigpenId", PigProductionEndpoints.intOrZero(Store.str(st, "pigpenId")));
            o.addProperty("pigpenName", Store.str(st, "pigpenName"));
            o.addProperty("batchNum", Store.str(st, "batchNum"));
            o.addProperty("avgWeight", Store.str(st, "avgWeight"));
            o.addProperty("weedTotal", String.valueOf(Store.num(st, "weedTotal")));
            o.addProperty("turnOutTotal", String.valueOf(Store.num(st, "turnOutTotal")));
            o.addProperty("turnInTotal", Store.num(st, "turnInTotal"));
            o.addProperty("allTotal", String.valueOf(Store.num(st, "allTotal")));
            o.addProperty("startTime", String.valueOf(Store.num(st, "startTime")));
            o.addProperty("fostIn", 0);
            o.addProperty("createTime", Store.num(st, "startTime"));
            rows.add(o);
        }
        rows.sort(PigProductionEndpoints.newestFirst("createTime"));
        return Envelope.resource("查询成功", PigProductionEndpoints.page(rows, r));
    }
}
