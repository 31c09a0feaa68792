/*
 * Stand-in for the app's backend server: the new pig-production area (NewPigProductionService,
 * plus the PigProductionService paths that the new production screens share). Written from the
 * app's calls: the form fields its screens send and the bean fields they read.
 *
 * Tables (one record per write, all carrying pigfarmId):
 *   ap_piginfo   breeding pigs (pigType 0 sow, 1 boar; state 0 empty, 1 pregnant, 2 nursing;
 *                status 0 on farm, 1 dead or culled)
 *   ap_breed, ap_precheck, ap_birth, ap_wean, ap_turn, ap_outsow, ap_semen, ap_semen_buy
 *                the breeding events, as sent
 *   ap_stock_turn  commodity movements (turnType 10/11/12 entry, 1..4 transfer, 20 sale, 21 death)
 *   ap_stock     commodity head count per pen, pig type and batch, kept from those movements
 * Times come as "yyyy-MM-dd HH:mm:ss" and are kept as epoch milliseconds (+08:00), as the beans
 * read them; date filters are whole days.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;

public final class NewPigProductionEndpoints implements Endpoints {

    static final String PIGS = "ap_piginfo";
    private static final long DAY = 24L * 3600 * 1000;
    private final Object lock = new Object();

    @Override
    public void register(StubServer server) {
        Store s = server.store();
        // breeding pigs
        server.handle("apPigInfo/insertApPiginfo", r -> insertPig(s, r));
        server.handle("apPigInfo/countPiginfoByState", r -> Envelope.resources("查询成功",
                pigs(s, r, p -> matches(r, p, "pigType") && matches(r, p, "state")).size()));
        server.handle("apPigInfo/apLikeEarNum", r -> Envelope.resources("查询成功", pigs(s, r, p ->
                matches(r, p, "pigType") && Store.str(p, "earNum").contains(r.param("earNum", "")))));
        server.handle("apPigInfo/apPiginfoList", r -> pigPage(s, r));
        server.handle("apPigInfo/queryPiginfoRecord", r -> Envelope.resources("查询成功", page(r, pigQuery(s, r))));
        server.handle("apPigInfo/apPiginfoOne", r -> {
            JsonObject p = s.table(PIGS, "id").get(num(r.require("id")));
            if (p == null || !Store.str(p, "pigfarmId").equals(farm(r))) {
                return Envelope.fail("未找到该猪只");
            }
            return Envelope.resources("查询成功", p);
        });
        server.handle("apPigInfo/queryPigpenSow", r -> {
            Map<String, String> pens = new LinkedHashMap<>();
            for (JsonObject p : pigs(s, r, p -> matches(r, p, "pigType"))) {
                pens.put(Store.str(p, "pigpenId"), Store.str(p, "pigpenName"));
            }
            return Envelope.resources("查询成功", pens);
        });
        server.handle("apPigInfo/breedList", r -> breedList(s, r));
        // breeding events
        server.handle("apBreedInfo/insertApBreedInfo", r -> event(s, r, "ap_breed", "breedTime", 1,
                "earNum", "frontStatus", "boarNum", "breedNum", "pigpenId", "pigpenName"));
        server.handle("apBreedInfo/apBreedInfoList", r -> Envelope.resources("查询成功", page(r, query(s, r, "ap_breed",
                "breedTime", "startBreedTime", "endBreedTime", "earNum", "frontStatus", "boarNum", "breedNum", "pigpenId"))));
        server.handle("apBreedInfo/queryBreedNum", r -> Envelope.resources("查询成功", distinct(rows(s, r, "ap_breed"), "breedNum")));
        server.handle("public/querySowBatch", r -> Envelope.resources("查询成功", distinct(rows(s, r, "ap_breed"), "breedNum")));
        server.handle("apPreCheck/insertPreCheck", r -> event(s, r, "ap_precheck", "preTime", 0,
                "earNum", "checkRes", "pigpenId", "pigpenName"));
        server.handle("apPreCheck/queryPreCheck", r -> Envelope.resources("查询成功", page(r, query(s, r, "ap_precheck",
                "preTime", "startPreTime", "endPreTime", "earNum", "checkRes", "pigpenId"))));
        server.handle("apBirthInfo/insertApBirthInfo", r -> insertBirth(s, r));
        server.handle("apBirthInfo/queryApBirthInfo", r -> Envelope.resources("查询成功", page(r, query(s, r, "ap_birth",
                "birthTime", "startBirthTime", "endBirthTime", "earNum", "pigletNum", "pigpenId"))));
        server.handle("apBirthInfo/queryPigletNum", r -> {
            Set<String> batches = new LinkedHashSet<>(distinct(rows(s, r, "ap_birth").stream()
                    .filter(b -> matches(r, b, "pigpenId")).collect(java.util.stream.Collectors.toList()), "pigletNum"));
            for (JsonObject st : stock(s, r, "5")) {
                batches.add(Store.str(st, "batchNum"));
            }
            return Envelope.resources("查询成功", new ArrayList<>(batches));
        });
        server.handle("apWeanInfo/insertApWeanInfo", r -> {
            JsonObject answer = event(s, r, "ap_wean", "weanTime", 0,
                    "earNum", "pigpenIdOld", "pigpenNameOld", "pigpenIdNew", "pigpenNameNew", "allWeight", "avgWeight", "weanNum");
            // the weaned sow goes to the pen the form names
            String pen = r.param("pigpenIdNew", "");
            if ("0".equals(Store.str(answer, "code")) && !pen.isEmpty()) {
                changePig(s, farm(r), r.require("earNum"), p -> {
                    p.addProperty("pigpenId", pen);
                    p.addProperty("pigpenName", r.param("pigpenNameNew", ""));
                });
            }
            return answer;
        });
        server.handle("apWeanInfo/queryApWeanInfo", r -> Envelope.resources("查询成功", page(r, query(s, r, "ap_wean",
                "weanTime", "startTime", "endTime", "earNum", "pigpenIdOld", "pigpenIdNew"))));
        server.handle("apTurnInfo/insertApTurnInfo", r -> insertTurn(s, r));
        server.handle("apTurnInfo/queryApTurnInfo", r -> Envelope.resources("查询成功", page(r, query(s, r, "ap_turn",
                "turnTime", "startTurnTime", "endTurnTime", "earNum", "pigpenIdOld", "pigpenIdNew"))));
        server.handle("apOutSow/insertOutSow", r -> insertOut(s, r));
        server.handle("apOutSow/queryApOutSowList", r -> Envelope.resources("查询成功", page(r, query(s, r, "ap_outsow",
                "outTime", "startOutTime", "endOutTime", "earNum", "pigType", "outType", "pigpenId"))));
        // semen
        server.handle("boarSemen/insertApBoarSemen", r -> event(s, r, "ap_semen", "semenTime", -1,
                "earNum", "pigpenId", "pigpenName", "semenNum", "vitality", "semenDensity", "semenMalformation"));
        server.handle("boarSemen/queryApBoarSemen", r -> Envelope.resources("查询成功", page(r, query(s, r, "ap_semen",
                "semenTime", "startSemenTime", "endSemenTime", "earNum", "pigpenId"))));
        server.handle("boarSemen/insertApBoarSemenBuy", r -> event(s, r, "ap_semen_buy", "productTime", -1,
                "buyEarNum", "breed", "semenNum", "copies", "supplier"));
        server.handle("boarSemen/queryApBoarSemenBuy", r -> {
            List<JsonObject> list = query(s, r, "ap_semen_buy", "productTime", "startTime", "endTime", "breed");
            String ear = r.param("earNum", r.param("buyEarNum", ""));
            list.removeIf(b -> !Store.str(b, "buyEarNum").contains(ear));
            return Envelope.resources("查询成功", page(r, list));
        });
        // commodity pigs
        server.handle("apStock/insertStockTurn", r -> insertStockTurn(s, r));
        server.handle("apStock/queryApStockTurn", r -> {
            List<JsonObject> list = query(s, r, "ap_stock_turn", "turnTime", "startTurnTime", "endTurnTime",
                    "turnType", "pigType", "pigpenIdOld", "pigpenIdNew", "batchNumOld", "batchNumNew", "outResource");
            // turnTypeNo: the movement types to list, several joined by "|"
            String no = r.param("turnTypeNo", "");
            if (!no.isEmpty()) {
                List<String> types = java.util.Arrays.asList(no.split("\\|"));
                list.removeIf(t -> !types.contains(Store.str(t, "turnType")));
            }
            return Envelope.resources("查询成功", page(r, list));
        });
        server.handle("apStock/queryApStockCount", r -> Envelope.resources("查询成功", stockCount(s, r)));
        server.handle("apStock/queryBatchNum", r -> {
            List<String> batches = new ArrayList<>();
            for (JsonObject st : stock(s, r, r.param("pigType", ""))) {
                if (Store.num(st, "countNum") > 0 && !batches.contains(Store.str(st, "batchNum"))) {
                    batches.add(Store.str(st, "batchNum"));
                }
            }
            return Envelope.resources("查询成功", batches);
        });
        // reports
        server.handle("apReport/pregnancyRate", r -> {
            // a pregnancy check records a failed mating (返情, 流产, 空怀)
            List<JsonObject> breeds = query(s, r, "ap_breed", "breedTime", "startTime", "endTime");
            List<JsonObject> checks = query(s, r, "ap_precheck", "preTime", "startTime", "endTime");
            return Envelope.resources("查询成功", rate(Math.max(0, breeds.size() - checks.size()), breeds.size()));
        });
        server.handle("apReport/deliveryRate", r -> {
            List<JsonObject> breeds = query(s, r, "ap_breed", "breedTime", "startTime", "endTime");
            List<JsonObject> births = query(s, r, "ap_birth", "birthTime", "startTime", "endTime");
            return Envelope.resources("查询成功", rate(births.size(), breeds.size()));
        });
        server.handle("apReport/sevenRutRate", r -> {
            List<JsonObject> weans = query(s, r, "ap_wean", "weanTime", "startTime", "endTime");
            List<JsonObject> breeds = rows(s, r, "ap_breed");
            long bred = weans.stream().filter(w -> breeds.stream().anyMatch(b ->
                    Store.str(b, "earNum").equals(Store.str(w, "earNum"))
                            && Store.num(b, "breedTime") >= Store.num(w, "weanTime")
                            && Store.num(b, "breedTime") < Store.num(w, "weanTime") + 8 * DAY)).count();
            return Envelope.resources("查询成功", rate(bred, weans.size()));
        });
    }

    // ---- breeding pigs

    /** One pig per ear of "earNum" (the ear-number builder's ears come joined by ","). */
    private JsonObject insertPig(Store s, Request r) {
        String farm = farm(r);
        String[] ears = r.require("earNum").split(",");
        synchronized (lock) {
            for (String e : ears) {
                String ear = e.trim();
                if (ear.isEmpty()) {
                    return Envelope.fail("请输入耳号");
                }
                if (!pigs(s, r, p -> Store.str(p, "earNum").equals(ear)).isEmpty()) {
                    return Envelope.fail("耳号" + ear + "已存在");
                }
            }
            for (String e : ears) {
                JsonObject row = copy(r, "earNum", "pigType", "pigpenId", "pigpenName", "state", "parity", "breed",
                        "strain", "source", "pigAge", "emptyType", "getTime");
                row.addProperty("earNum", e.trim());
                row.addProperty("pigfarmId", farm);
                row.addProperty("status", 0);
                row.addProperty("updateTime", System.currentTimeMillis());
                s.table(PIGS, "id").insert(row);
            }
        }
        return Envelope.ok("录入成功");
    }

    /** The farm's pigs still on the farm that pass the filter, newest first. */
    private static List<JsonObject> pigs(Store s, Request r, Predicate<JsonObject> filter) {
        String farm = farm(r);
        List<JsonObject> list = s.table(PIGS, "id").find(p -> Store.str(p, "pigfarmId").equals(farm)
                && Store.num(p, "status") == 0 && filter.test(p));
        Collections.reverse(list);
        return list;
    }

    private static List<JsonObject> pigQuery(Store s, Request r) {
        long start = day(r.param("startTime", r.param("updateTimeStart", "")), 0);
        long end = day(r.param("endTime", r.param("updateTimeEnd", "")), DAY);
        return pigs(s, r, p -> matches(r, p, "pigType") && matches(r, p, "state") && matches(r, p, "emptyType")
                && matches(r, p, "pigpenId") && matches(r, p, "parity") && matches(r, p, "breed")
                && Store.str(p, "earNum").contains(r.param("earNum", ""))
                && Store.num(p, "updateTime") >= start && Store.num(p, "updateTime") < end);
    }

    private static JsonObject pigPage(Store s, Request r) {
        List<JsonObject> all = pigQuery(s, r);
        JsonObject res = new JsonObject();
        res.addProperty("count", all.size());
        res.add("data", StubServer.GSON.toJsonTree(page(r, all)));
        return Envelope.resources("查询成功", res);
    }

    private static JsonObject breedList(Store s, Request r) {
        String ear = r.require("earNum");
        JsonObject res = new JsonObject();
        String[][] parts = {{"apBreedInfos", "ap_breed"}, {"apPreChecks", "ap_precheck"},
                {"apBirthInfos", "ap_birth"}, {"apWeanInfos", "ap_wean"}};
        for (String[] part : parts) {
            JsonArray a = new JsonArray();
            for (JsonObject e : rows(s, r, part[1])) {
                if (ear.equals(Store.str(e, "earNum"))) {
                    a.add(e);
                }
            }
            res.add(part[0], a);
        }
        return Envelope.resources("查询成功", res);
    }

    /** Changes one on-farm pig of the farm; false when the ear is not on the farm. */
    private static boolean changePig(Store s, String farm, String ear, java.util.function.Consumer<JsonObject> change) {
        Store.Table t = s.table(PIGS, "id");
        JsonObject p = t.findOne(x -> Store.str(x, "pigfarmId").equals(farm) && Store.str(x, "earNum").equals(ear)
                && Store.num(x, "status") == 0);
        if (p == null) {
            return false;
        }
        t.update(Store.num(p, "id"), x -> {
            change.accept(x);
            x.addProperty("updateTime", System.currentTimeMillis());
        });
        return true;
    }

    // ---- breeding events

    /**
     * Stores one event of a sow or boar given by earNum (which must be on the farm); newState >= 0
     * sets the sow's state (mating 1 pregnant, weaning 0 empty); a mating carries the sow's parity.
     */
    private JsonObject event(Store s, Request r, String table, String timeField, int newState, String... fields) {
        String farm = farm(r);
        JsonObject row = copy(r, fields);
        row.addProperty("pigfarmId", farm);
        row.addProperty(timeField, time(r.require(timeField)));
        row.addProperty("createTime", System.currentTimeMillis());
        synchronized (lock) {
            if (row.has("earNum")) {
                String ear = Store.str(row, "earNum");
                if (!changePig(s, farm, ear, p -> {
                    if (newState >= 0) {
                        p.addProperty("state", newState);
                    }
                    if ("ap_breed".equals(table)) {
                        row.addProperty("parity", Store.num(p, "parity"));
                    }
                })) {
                    return Envelope.fail("耳号" + ear + "不存在");
                }
            }
            s.table(table, "id").insert(row);
        }
        return Envelope.ok("录入成功");
    }

    private JsonObject insertBirth(Store s, Request r) {
        String farm = farm(r);
        JsonObject row = copy(r, "earNum", "pigpenId", "pigpenName", "pigletNum", "healthyPiglets", "weakPiglets",
                "malformation", "stillbirth", "mummy", "allWeight", "avgWeight");
        for (String n : new String[]{"healthyPiglets", "weakPiglets", "malformation", "stillbirth", "mummy"}) {
            row.addProperty(n, r.intParam(n, 0));
        }
        row.addProperty("pigfarmId", farm);
        row.addProperty("birthTime", time(r.require("birthTime")));
        row.addProperty("createTime", System.currentTimeMillis());
        String ear = r.require("earNum");
        synchronized (lock) {
            if (!changePig(s, farm, ear, p -> {
                p.addProperty("state", 2);
                p.addProperty("parity", Store.num(p, "parity") + 1);
            })) {
                return Envelope.fail("耳号" + ear + "不存在");
            }
            s.table("ap_birth", "id").insert(row);
            // the live piglets join the pen's piglet stock under the litter's batch
            int live = r.intParam("healthyPiglets", 0) + r.intParam("weakPiglets", 0) + r.intParam("malformation", 0);
            addStock(s, farm, Store.str(row, "pigpenId"), Store.str(row, "pigpenName"), "5", Store.str(row, "pigletNum"), live, 0);
        }
        return Envelope.ok("录入成功");
    }

    /** Moves each ear of "earNums" (split by "|") to the new pen, one transfer record each. */
    private JsonObject insertTurn(Store s, Request r) {
        String farm = farm(r);
        String[] ears = r.require("earNums").split("\\|");
        String penNew = r.require("pigpenIdNew");
        String nameNew = r.param("pigpenNameNew", "");
        long when = time(r.require("turnTime"));
        synchronized (lock) {
            for (String ear : ears) {
                if (pigs(s, r, p -> Store.str(p, "earNum").equals(ear.trim())).isEmpty()) {
                    return Envelope.fail("耳号" + ear + "不存在");
                }
            }
            for (String e : ears) {
                String ear = e.trim();
                JsonObject pig = pigs(s, r, p -> Store.str(p, "earNum").equals(ear)).get(0);
                JsonObject row = new JsonObject();
                row.addProperty("earNum", ear);
                row.addProperty("pigfarmId", farm);
                row.addProperty("pigpenIdOld", Store.str(pig, "pigpenId"));
                row.addProperty("pigpenNameOld", Store.str(pig, "pigpenName"));
                row.addProperty("pigpenIdNew", penNew);
                row.addProperty("pigpenNameNew", nameNew);
                row.addProperty("turnTime", when);
                row.addProperty("createTime", System.currentTimeMillis());
                s.table("ap_turn", "id").insert(row);
                changePig(s, farm, ear, p -> {
                    p.addProperty("pigpenId", penNew);
                    p.addProperty("pigpenName", nameNew);
                });
            }
        }
        return Envelope.ok("录入成功");
    }

    private JsonObject insertOut(Store s, Request r) {
        String farm = farm(r);
        String ear = r.require("earNum");
        JsonObject row = copy(r, "earNum", "pigpenId", "pigpenName", "pigType", "outType", "outResource");
        row.addProperty("pigfarmId", farm);
        row.addProperty("outTime", time(r.require("outTime")));
        row.addProperty("createTime", System.currentTimeMillis());
        synchronized (lock) {
            if (!changePig(s, farm, ear, p -> p.addProperty("status", 1))) {
                return Envelope.fail("耳号" + ear + "不存在");
            }
            s.table("ap_outsow", "id").insert(row);
        }
        return Envelope.ok("录入成功");
    }

    // ---- commodity pigs

    /**
     * One movement: numMake (signed) changes the count at the source (the old pen and batch, or the
     * new pen when there is no old one); a move between two pens adds the same heads to the new pen.
     */
    private JsonObject insertStockTurn(Store s, Request r) {
        String farm = farm(r);
        JsonObject row = copy(r, "turnType", "pigType", "numOld", "numMake", "numNew", "ageTime", "pigpenIdOld",
                "pigpenNameOld", "pigpenIdNew", "pigpenNameNew", "batchNumOld", "batchNumNew", "saleWeight", "outResource");
        int make = r.intParam("numMake", 0);
        row.addProperty("numMake", make);
        row.addProperty("numOld", r.intParam("numOld", 0));
        row.addProperty("numNew", r.intParam("numNew", 0));
        row.addProperty("pigfarmId", farm);
        row.addProperty("turnTime", time(r.require("turnTime")));
        row.addProperty("createTime", System.currentTimeMillis());
        String pigType = r.require("pigType");
        String penOld = r.param("pigpenIdOld", "0");
        String penNew = r.param("pigpenIdNew", "0");
        String batchOld = r.param("batchNumOld", "");
        String batchNew = r.param("batchNumNew", "");
        boolean hasOld = !"0".equals(penOld);
        boolean hasNew = !"0".equals(penNew);
        synchronized (lock) {
            String pen = hasOld ? penOld : penNew;
            String name = hasOld ? r.param("pigpenNameOld", "") : r.param("pigpenNameNew", "");
            String batch = batchOld.isEmpty() ? batchNew : batchOld;
            // a transfer sends the pig type it turns into; the pigs leave as the type they were
            String fromType = sourceType(r.param("turnType", ""), pigType);
            if (make < 0 && stockOf(s, farm, pen, fromType, batch) + make < 0) {
                return Envelope.fail("存栏不足");
            }
            addStock(s, farm, pen, name, fromType, batch, make, Integer.parseInt(r.param("turnType", "0")));
            if (hasOld && hasNew) {
                addStock(s, farm, penNew, r.param("pigpenNameNew", ""), pigType, batchNew.isEmpty() ? batch : batchNew,
                        -make, Integer.parseInt(r.param("turnType", "0")));
            }
            s.table("ap_stock_turn", "id").insert(row);
        }
        return Envelope.ok("录入成功");
    }

    /** The pig type at the source of a transfer (turnType 1..5: 仔猪转群, 仔猪转保育, 保育转群, 保育转育肥, 育肥转群). */
    private static String sourceType(String turnType, String pigType) {
        switch (turnType) {
            case "1":
            case "2":
                return "5";
            case "3":
            case "4":
                return "6";
            case "5":
                return "2";
            default:
                return pigType;
        }
    }

    private static long stockOf(Store s, String farm, String pen, String pigType, String batch) {
        JsonObject st = s.table("ap_stock", "id").findOne(x -> Store.str(x, "pigfarmId").equals(farm)
                && Store.str(x, "pigpenId").equals(pen) && Store.str(x, "pigType").equals(pigType)
                && Store.str(x, "batchNum").equals(batch));
        return st == null ? 0 : Store.num(st, "countNum");
    }

    private static void addStock(Store s, String farm, String pen, String penName, String pigType, String batch,
                                 int delta, int turnType) {
        Store.Table t = s.table("ap_stock", "id");
        JsonObject st = t.findOne(x -> Store.str(x, "pigfarmId").equals(farm) && Store.str(x, "pigpenId").equals(pen)
                && Store.str(x, "pigType").equals(pigType) && Store.str(x, "batchNum").equals(batch));
        if (st == null) {
            st = new JsonObject();
            st.addProperty("pigfarmId", farm);
            st.addProperty("pigpenId", pen);
            st.addProperty("pigpenName", penName);
            st.addProperty("pigType", Integer.parseInt(pigType));
            st.addProperty("batchNum", batch);
            st.addProperty("countNum", 0);
            st = t.insert(st);
        }
        t.update(Store.num(st, "id"), x -> {
            x.addProperty("countNum", Store.num(x, "countNum") + delta);
            x.addProperty("turnType", turnType);
            x.addProperty("updateTime", System.currentTimeMillis());
        });
    }

    /** The farm's stock rows of one pig type (any when blank), limited to pigpenId when sent. */
    private static List<JsonObject> stock(Store s, Request r, String pigType) {
        String farm = farm(r);
        return s.table("ap_stock", "id").find(x -> Store.str(x, "pigfarmId").equals(farm)
                && (pigType.isEmpty() || Store.str(x, "pigType").equals(pigType)) && matches(r, x, "pigpenId"));
    }

    /** Head count per pen and pig type (batches summed), pens with pigs only. */
    private static List<JsonObject> stockCount(Store s, Request r) {
        Map<String, JsonObject> byPen = new LinkedHashMap<>();
        for (JsonObject st : stock(s, r, r.param("pigType", ""))) {
            String key = Store.str(st, "pigpenId") + "/" + Store.str(st, "pigType");
            JsonObject sum = byPen.get(key);
            if (sum == null) {
                sum = st.deepCopy();
                sum.remove("batchNum");
                byPen.put(key, sum);
            } else {
                sum.addProperty("countNum", Store.num(sum, "countNum") + Store.num(st, "countNum"));
                sum.addProperty("updateTime", Math.max(Store.num(sum, "updateTime"), Store.num(st, "updateTime")));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : byPen.values()) {
            if (Store.num(o, "countNum") > 0) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- helpers

    static String farm(Request r) {
        String f = r.param("pigfarmId", "");
        if (f.isEmpty()) {
            JsonObject u = r.user();
            f = u == null ? "" : Store.str(u, "pigfarmId");
        }
        if (f.isEmpty()) {
            throw new Envelope.Failure("缺少参数 pigfarmId");
        }
        return f;
    }

    /** True when the request leaves this filter blank or the record holds the same value. */
    static boolean matches(Request r, JsonObject rec, String field) {
        String want = r.param(field, "");
        return want.isEmpty() || want.equals(Store.str(rec, field));
    }

    private static List<JsonObject> rows(Store s, Request r, String table) {
        String farm = farm(r);
        return s.table(table, "id").find(x -> Store.str(x, "pigfarmId").equals(farm));
    }

    /** The farm's records of a table in the date range (whole days) and matching the filters, newest first. */
    private static List<JsonObject> query(Store s, Request r, String table, String timeField, String startKey,
                                          String endKey, String... filters) {
        long start = day(r.param(startKey, ""), 0);
        long end = day(r.param(endKey, ""), DAY);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : rows(s, r, table)) {
            long t = Store.num(x, timeField);
            if (t < start || t >= end) {
                continue;
            }
            boolean ok = true;
            for (String f : filters) {
                ok &= "earNum".equals(f) ? Store.str(x, f).contains(r.param(f, "")) : matches(r, x, f);
            }
            if (ok) {
                list.add(x);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject x) -> Store.num(x, timeField))
                .thenComparingLong(x -> Store.num(x, "id")).reversed());
        return list;
    }

    static <T> List<T> page(Request r, List<T> all) {
        int size = r.intParam("pageSize", 0);
        if (size <= 0) {
            return all;
        }
        int from = Math.max(0, (r.intParam("pageNow", 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<String> distinct(List<JsonObject> rows, String field) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject x : rows) {
            String v = Store.str(x, field);
            if (!v.isEmpty()) {
                out.add(v);
            }
        }
        return new ArrayList<>(out);
    }

    private static String rate(long part, long whole) {
        if (whole == 0) {
            return "-1";
        }
        return String.format(Locale.ROOT, "%.2f", part * 100.0 / whole);
    }

    /** Fields the app's beans read as numbers. */
    private static final Set<String> NUMBERS = new LinkedHashSet<>(java.util.Arrays.asList(
            "pigType", "state", "parity", "pigpenId", "pigpenIdOld", "pigpenIdNew", "weanNum", "turnType"));

    private static JsonObject copy(Request r, String... fields) {
        JsonObject row = new JsonObject();
        for (String f : fields) {
            if (NUMBERS.contains(f)) {
                row.addProperty(f, r.intParam(f, 0));
            } else {
                row.addProperty(f, r.param(f, ""));
            }
        }
        return row;
    }

    private static long num(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new Envelope.Failure("参数不是数字: " + v);
        }
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        f.setLenient(false);
        return f;
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" as epoch milliseconds (+08:00). */
    static long time(String v) {
        try {
            return v.trim().length() > 10 ? format("yyyy-MM-dd HH:mm:ss").parse(v.trim()).getTime()
                    : format("yyyy-MM-dd").parse(v.trim()).getTime();
        } catch (ParseException e) {
            throw new Envelope.Failure("日期格式错误: " + v);
        }
    }

    /** Start of the given day plus offset; blank means no bound. */
    private static long day(String v, long offset) {
        if (v == null || v.trim().isEmpty()) {
            return offset == 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        return time(v.trim().substring(0, Math.min(10, v.trim().length()))) + offset;
    }
}
