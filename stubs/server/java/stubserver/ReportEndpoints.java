/*
 * Stand-in for the app's backend server: production report area (ReportService: the farm's daily
 * report, week/month report and its drill-down pages, the group (company) reports, and the
 * biosecurity monthly report), written from the app's calls and report beans.
 *
 * Computed from what other areas store:
 *   reportDay/reportStock, reportDayCom/reportStockCom   live breeding pigs of the old-farm "pig" table
 *       (PigProductionEndpoints): pig pigType 0 sow -> report pigType 0, 1 boar -> 1, 2 gilt -> 3 (后备);
 *       inCount = pigs added that day, weedCount/dieCount = the "weedout" rows of that day (state 2 cull / 1 death)
 *   reportDay/reportDayParity                          live sows of the "pig" table by parity (p1..p8, 8 = 8 and more)
 *   reportWeek/weedInfoReport                           "weedout" rows in the range, by pig type and death/cull
 *   reportDay/reportStockPigpen                         as reportStock, per pen of the farm (report pigType filter)
 *   appUeAssist/savePageCount -> reportDevice/pageCountInfo   page visits the app reports, counted per page code
 * Kept here (the backend's report tables; nothing of the app writes them, the server's jobs or a test do):
 *   reportwm        ("reportWeekMonthId")       pigfarmId, wmYear, wmType (0 week / 1 month), wmNum, wmIndex,
 *                                                startTime, endTime (yyyy-MM-dd), targetValue, trueValue, valueDif, ...
 *   reportwmassist  ("reportWeekMonthAssistId") pigfarmId, wmYear, wmType, wmNum, wmIndex, startTime, endTime, trueValue
 *   reportdaybreed  ("reportDayBreedId")        pigfarmId, reportTime (yyyy-MM-dd) and the ReportDayBreedBean counts
 *   reportdaybirth  ("reportDayBirthId")        pigfarmId, reportTime and the ReportDayBirthBean counts
 *   reportpsy       ("reportPsyId")             pigfarmId, rMonth, start, end (yyyyMMdd), weanNums, avgStock
 *   batchprogress   ("batchProgressId")         pigfarmId, batchNum, breedTimeStart/End (ms) and the BreedingProgressBean counts
 *   deliverforecast ("forecastId")              pigfarmId, deliverTime (yyyy-MM-dd): expected farrowings
 *   biosafety       ("bioSafetyId")             pigfarmId, startTime, endTime, ioCount, picCount, userCount, mapIoAndPiccount
 *   pagecount       ("pageCountId")             pigfarmId, userId, pageName, startTime, endTime, createTime
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;

public final class ReportEndpoints implements Endpoints {

    public static final String WM = "reportwm";
    public static final String WM_ASSIST = "reportwmassist";
    public static final String DAY_BREED = "reportdaybreed";
    public static final String DAY_BIRTH = "reportdaybirth";
    public static final String PSY = "reportpsy";
    public static final String BATCH_PROGRESS = "batchprogress";
    public static final String DELIVER_FORECAST = "deliverforecast";
    public static final String BIO_SAFETY = "biosafety";
    public static final String PAGE_COUNT = "pagecount";

    private static final long DAY = 24L * 3600 * 1000;

    @Override
    public void register(StubServer server) {
        Store s = server.store();

        // ---- daily report of one farm
        server.handle("reportDay/reportStock", r ->
                Envelope.resources("查询成功", stockRows(s, farmOnly(r.require("pigfarmId")), r.require("reportTime"), null)));
        server.handle("reportDay/reportDayBreed", r ->
                dayRow(s, DAY_BREED, "reportDayBreedId", r.require("pigfarmId"), r.require("reportTime")));
        server.handle("reportDay/reportDayBirth", r ->
                dayRow(s, DAY_BIRTH, "reportDayBirthId", r.require("pigfarmId"), r.require("reportTime")));
        server.handle("reportDay/reportDayParity", r -> {
            String farm = r.require("pigfarmId");
            long end = dayStart(r.require("reportTime")) + DAY;
            int[] p = new int[9];
            for (JsonObject pig : livePigs(s, farmOnly(farm), end)) {
                if (Store.num(pig, "pigType") == 0) {
                    long parity = Math.max(1, Math.min(8, Store.num(pig, "parity")));
                    p[(int) parity]++;
                }
            }
            JsonObject res = new JsonObject();
            for (int i = 1; i <= 8; i++) {
                res.addProperty("p" + i, p[i]);
            }
            return Envelope.resource("查询成功", res);
        });
        server.handle("reportDay/reportStockPigpen", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.param("pigpenId", "");
            String type = r.param("pigType", "");
            JsonArray list = new JsonArray();
            Set<String> pens = new HashSet<>();
            for (JsonObject pig : s.table(PigProductionEndpoints.PIG, "pigId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID)))) {
                pens.add(Store.str(pig, "pigpenId"));
            }
            List<JsonObject> moves = s.table(PigProductionEvents.STOCK_MOVE, "id").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID)));
            moves.forEach(m -> pens.add(Store.str(m, "pigpenId")));
            List<String> sorted = new ArrayList<>(pens);
            sorted.sort(Comparator.naturalOrder());
            for (String p : sorted) {
                if (!pen.isEmpty() && !pen.equals(p)) {
                    continue;
                }
                Predicate<JsonObject> where = x -> farm.equals(Store.str(x, Store.PIGFARM_ID)) && p.equals(Store.str(x, "pigpenId"));
                JsonArray rows = stockRows(s, where, r.require("reportTime"), null);
                rows.addAll(commodityRows(moves, farm, p, r.require("reportTime")));
                for (JsonElement e : rows) {
                    JsonObject row = e.getAsJsonObject();
                    if (type.isEmpty() || type.equals(Store.str(row, "pigType"))) {
                        list.add(row);
                    }
                }
            }
            return Envelope.resource("查询成功", list);
        });
        server.handle("reportDay/psyTrace", r -> {
            String farm = r.require("pigfarmId");
            String start = r.param("startTime", "");
            String end = r.param("endTime", "");
            List<JsonObject> rows = s.table(PSY, "reportPsyId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                    && within(Store.str(x, "start"), Store.str(x, "end"), start, end));
            rows.sort(Comparator.comparing((JsonObject x) -> Store.str(x, "start")));
            return Envelope.resource("查询成功", strip(rows, "reportPsyId"));
        });
        server.handle("reportDay/prcDeliverTotal", r -> {
            // num periods from startTime: type "0" one day each, otherwise one week each
            String farm = r.require("pigfarmId");
            long start = dayStart(r.require("startTime"));
            int num = Math.max(0, r.intParam("num", 0));
            long step = "0".equals(r.param("type", "0")) ? DAY : 7 * DAY;
            List<JsonObject> rows = s.table(DELIVER_FORECAST, "forecastId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID)));
            JsonArray counts = new JsonArray();
            for (int i = 0; i < num; i++) {
                long a = start + i * step;
                long b = a + step;
                counts.add(rows.stream().filter(x -> {
                    long t = dayStart(Store.str(x, "deliverTime"));
                    return t >= a && t < b;
                }).count());
            }
            return Envelope.resource("查询成功", counts);
        });
        server.handle("reportDay/batchProgress", r -> {
            String farm = r.require("pigfarmId");
            long start = dayStart(r.require("startTime"));
            long end = dayStart(r.require("endTime")) + DAY;
            List<JsonObject> rows = s.table(BATCH_PROGRESS, "batchProgressId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                    && Store.num(x, "breedTimeStart") >= start && Store.num(x, "breedTimeStart") < end);
            rows.sort(Comparator.comparingLong((JsonObject x) -> Store.num(x, "breedTimeStart")));
            return Envelope.resource("查询成功", rows);
        });

        // ---- week / month report of one farm
        server.handle("reportWeek/weekMonthData", r ->
                Envelope.resource("查询成功", strip(wmRows(s, WM, farmOnly(r.require("pigfarmId")), r), "startTime", "endTime")));
        server.handle("reportWeek/weekMonthAssistData", r ->
                Envelope.resource("查询成功", strip(wmRows(s, WM_ASSIST, farmOnly(r.require("pigfarmId")), r), "startTime", "endTime")));
        server.handle("reportWeek/weekMonthDataTrend", r ->
                Envelope.resource("查询成功", strip(trendRows(s, WM, r.require("pigfarmId"), r.param("wmIndexs", ""),
                        r.param("wmType", ""), r.param("wmYear", "")), "startTime", "endTime")));
        server.handle("reportWeek/weekMonthAssistDataTrend", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject x : trendRows(s, WM_ASSIST, r.require("pigfarmId"), r.param("wmIndexs", ""),
                    r.param("wmType", ""), r.param("wmYear", ""))) {
                JsonObject o = new JsonObject();
                o.addProperty("wmIndex", Store.num(x, "wmIndex"));
                o.addProperty("wmNum", Store.num(x, "wmNum"));
                o.addProperty("trueValue", Store.str(x, "trueValue"));
                list.add(o);
            }
            return Envelope.resource("查询成功", list);
        });
        server.handle("report/nestsAreWeaned", r ->
                Envelope.resource("查询成功", trendRows(s, WM, r.require("pigfarmId"), r.param("wmIndex", ""),
                        r.param("wmType", ""), r.param("year", ""))));
        server.handle("reportWeek/weedInfoReport", r -> {
            String farm = r.require("pigfarmId");
            String start = r.param("startTime", "");
            String end = r.param("endTime", "");
            int[] dead = new int[3];
            int[] cull = new int[3];
            for (JsonObject w : s.table(PigProductionEndpoints.WEED_OUT, "weedId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                    && within(Store.str(x, "stateTime"), Store.str(x, "stateTime"), start, end))) {
                int type = (int) Store.num(w, "pigType");
                if (type < 0 || type > 2) {
                    continue;
                }
                if (Store.num(w, "state") == 1) {
                    dead[type]++;
                } else if (Store.num(w, "state") == 2) {
                    cull[type]++;
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("sowWeedDead", dead[0]);
            res.addProperty("sowWeed", cull[0]);
            res.addProperty("boarWeedDead", dead[1]);
            res.addProperty("boarWeed", cull[1]);
            res.addProperty("reserveSowWeedDead", dead[2]);
            res.addProperty("reserveSowWeed", cull[2]);
            for (String f : new String[]{"reserveBoarWeedDead", "reserveBoarWeed", "pigletWeedDead", "pigletWeed",
                    "careWeedDead", "careWeed", "fattenWeedDead", "fattenWeed"}) {
                res.addProperty(f, 0);
            }
            return Envelope.resource("查询成功", res);
        });

        // ---- group (company) reports: every farm of the signed-in user's company
        server.handle("reportDayCom/reportStockCom", r -> Envelope.resources("查询成功",
                stockRows(s, comFarms(s, r), r.require("reportTime"), null)));
        server.handle("reportDayCom/reportDayBreedCom", r -> Envelope.resources("查询成功",
                comDayRows(s, DAY_BREED, r, r.require("reportTime"))));
        server.handle("reportDayCom/reportDayBirthCom", r -> Envelope.resources("查询成功",
                comDayRows(s, DAY_BIRTH, r, r.require("reportTime"))));
        server.handle("reportDayCom/weekMonthDataCom", r ->
                Envelope.resource("查询成功", strip(wmRows(s, WM, comFarms(s, r), r), "startTime", "endTime")));
        server.handle("reportDayCom/weekMonthAssistDataCom", r ->
                Envelope.resource("查询成功", strip(wmRows(s, WM_ASSIST, comFarms(s, r), r), "startTime", "endTime")));

        // ---- biosecurity monthly report
        server.handle("reportDevice/bioSafety", r -> {
            String farm = r.require("pigfarmId");
            String start = r.param("startTime", "");
            String end = r.param("endTime", "");
            JsonObject row = s.table(BIO_SAFETY, "bioSafetyId").findOne(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                    && within(Store.str(x, "startTime"), Store.str(x, "endTime"), start, end));
            JsonObject res = new JsonObject();
            res.addProperty("ioCount", row == null ? 0 : Store.num(row, "ioCount"));
            res.addProperty("picCount", row == null ? 0 : Store.num(row, "picCount"));
            res.addProperty("userCount", row == null ? 0 : Store.num(row, "userCount"));
            JsonObject f = s.pigfarms().get(num(farm));
            res.addProperty("pigfarmName", f == null ? "" : Store.str(f, "pigfarmName"));
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("headImg", Store.str(r.user(), "headImg"));
            res.add("userInfo", userInfo);
            res.add("mapIoAndPiccount", row != null && row.has("mapIoAndPiccount") ? row.get("mapIoAndPiccount") : new JsonArray());
            return Envelope.resource("查询成功", res);
        });
        server.handle("appUeAssist/savePageCount", r -> {
            JsonObject row = new JsonObject();
            row.addProperty(Store.PIGFARM_ID, r.param("pigfarmId", ""));
            row.addProperty(Store.USER_ID, r.userId());
            row.addProperty("pageName", r.param("pageName", ""));
            row.addProperty("startTime", r.param("startTime", ""));
            row.addProperty("endTime", r.param("endTime", ""));
            row.addProperty("createTime", System.currentTimeMillis());
            s.table(PAGE_COUNT, "pageCountId").insert(row);
            return Envelope.ok("保存成功");
        });
        server.handle("reportDevice/pageCountInfo", r -> {
            // one {pageCount} per page code of pageName ("1B330-1B332-..."), visits within the range
            String farm = r.require("pigfarmId");
            long start = r.param("startTime", "").isEmpty() ? 0 : dayStart(r.param("startTime", ""));
            long end = r.param("endTime", "").isEmpty() ? Long.MAX_VALUE : dayStart(r.param("endTime", "")) + DAY;
            List<JsonObject> rows = s.table(PAGE_COUNT, "pageCountId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                    && Store.num(x, "createTime") >= start && Store.num(x, "createTime") < end);
            JsonArray list = new JsonArray();
            for (String page : r.param("pageName", "").split("-")) {
                JsonObject o = new JsonObject();
                o.addProperty("pageCount", rows.stream().filter(x -> page.equals(Store.str(x, "pageName"))).count());
                list.add(o);
            }
            return Envelope.resource("查询成功", list);
        });
    }

    // ---------------------------------------------------------------- stock from the pig records

    private static Predicate<JsonObject> farmOnly(String farm) {
        return x -> farm.equals(Store.str(x, Store.PIGFARM_ID));
    }

    /** The farms of the signed-in user's company, as a filter on pigfarmId. */
    private static Predicate<JsonObject> comFarms(Store s, Request r) {
        long comId = Store.num(r.user(), Store.COM_ID);
        Set<String> farms = new HashSet<>();
        for (JsonObject f : s.pigfarms().find(x -> Store.num(x, Store.COM_ID) == comId && Store.num(x, "isDelete") == 0)) {
            farms.add(Store.str(f, Store.PIGFARM_ID));
        }
        return x -> farms.contains(Store.str(x, Store.PIGFARM_ID));
    }

    /** Pigs of the "pig" table matching where that were in the herd at time t. */
    private static List<JsonObject> livePigs(Store s, Predicate<JsonObject> where, long t) {
        return s.table(PigProductionEndpoints.PIG, "pigId").find(x -> where.test(x)
                && Store.num(x, "createTime") < t
                && !(Store.num(x, "isOut") == 1 && outTime(s, x) < t));
    }

    private static long outTime(Store s, JsonObject pig) {
        JsonObject w = s.table(PigProductionEndpoints.WEED_OUT, "weedId").findOne(x ->
                Store.str(x, Store.PIGFARM_ID).equals(Store.str(pig, Store.PIGFARM_ID))
                        && Store.str(x, "yesEarNum").equals(Store.str(pig, "earNum")));
        return w == null ? 0 : Store.num(w, "outTime");
    }

    private static int reportType(long pigType) {
        return pigType == 2 ? 3 : (int) pigType;
    }

    /**
     * The pen's commodity pigs (2 finishers, 5 piglets, 6 nursery) on reportTime, from the head-count moves
     * that the production area logs (PigProductionEvents "ap_stock_move": purchases, litters, transfers,
     * sales, deaths and culls, each on the day of its event).
     */
    private static JsonArray commodityRows(List<JsonObject> moves, String farm, String pen, String reportTime) {
        JsonArray out = new JsonArray();
        String day = reportTime.replaceAll("[^0-9]", "");
        for (int type : new int[]{2, 5, 6}) {
            long begin = 0, end = 0, in = 0, turnOut = 0, sale = 0, die = 0, weed = 0;
            for (JsonObject m : moves) {
                if (!pen.equals(Store.str(m, "pigpenId")) || Store.num(m, "pigType") != type) {
                    continue;
                }
                String d = Store.str(m, "day").replaceAll("[^0-9]", "");
                long delta = Store.num(m, "delta");
                if (d.compareTo(day) < 0) {
                    begin += delta;
                }
                if (d.compareTo(day) <= 0) {
                    end += delta;
                }
                if (d.equals(day)) {
                    switch (Store.str(m, "kind")) {
                        case "allTotal": case "turnInTotal": in += delta; break;
                        case "turnOutTotal": turnOut -= delta; break;
                        case "saleTotal": sale -= delta; break;
                        case "dieTotal": die -= delta; break;
                        default: weed -= delta; break;
                    }
                }
            }
            if (begin == 0 && end == 0 && in == 0 && turnOut == 0 && sale == 0 && die == 0 && weed == 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty(Store.PIGFARM_ID, num(farm));
            row.addProperty("pigType", type);
            row.addProperty("reportTime", reportTime);
            row.addProperty("stockBegin", begin);
            row.addProperty("inCount", in);
            row.addProperty("outCount", turnOut);
            row.addProperty("saleCount", sale);
            row.addProperty("dieCount", die);
            row.addProperty("weedCount", weed);
            row.addProperty("stockEnd", end);
            row.addProperty("createTime", System.currentTimeMillis());
            out.add(row);
        }
        return out;
    }

    /** One PigStockBean row per farm and report pig type that has pigs or movements on reportTime. */
    private static JsonArray stockRows(Store s, Predicate<JsonObject> where, String reportTime, String onlyType) {
        long start = dayStart(reportTime);
        long end = start + DAY;
        Set<String> farms = new HashSet<>();
        for (JsonObject p : s.table(PigProductionEndpoints.PIG, "pigId").find(where::test)) {
            farms.add(Store.str(p, Store.PIGFARM_ID));
        }
        List<String> farmList = new ArrayList<>(farms);
        farmList.sort(Comparator.naturalOrder());
        JsonArray out = new JsonArray();
        for (String farm : farmList) {
            Predicate<JsonObject> inFarm = x -> where.test(x) && farm.equals(Store.str(x, Store.PIGFARM_ID));
            List<JsonObject> before = livePigs(s, inFarm, start);
            List<JsonObject> after = livePigs(s, inFarm, end);
            List<JsonObject> added = s.table(PigProductionEndpoints.PIG, "pigId").find(x -> inFarm.test(x)
                    && Store.num(x, "createTime") >= start && Store.num(x, "createTime") < end);
            List<JsonObject> outs = s.table(PigProductionEndpoints.WEED_OUT, "weedId").find(x -> inFarm.test(x)
                    && Store.num(x, "outTime") >= start && Store.num(x, "outTime") < end);
            for (int type : new int[]{0, 1, 3}) {
                if (onlyType != null && !onlyType.equals(String.valueOf(type))) {
                    continue;
                }
                long b = before.stream().filter(x -> reportType(Store.num(x, "pigType")) == type).count();
                long e = after.stream().filter(x -> reportType(Store.num(x, "pigType")) == type).count();
                long in = added.stream().filter(x -> reportType(Store.num(x, "pigType")) == type).count();
                long die = outs.stream().filter(x -> reportType(Store.num(x, "pigType")) == type && Store.num(x, "state") == 1).count();
                long weed = outs.stream().filter(x -> reportType(Store.num(x, "pigType")) == type && Store.num(x, "state") != 1).count();
                if (b == 0 && e == 0 && in == 0 && die == 0 && weed == 0) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty(Store.PIGFARM_ID, num(farm));
                row.addProperty("pigType", type);
                row.addProperty("reportTime", reportTime);
                row.addProperty("stockBegin", b);
                row.addProperty("inCount", in);
                row.addProperty("outCount", 0);
                row.addProperty("saleCount", 0);
                row.addProperty("dieCount", die);
                row.addProperty("weedCount", weed);
                row.addProperty("stockEnd", e);
                row.addProperty("createTime", System.currentTimeMillis());
                out.add(row);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- kept report rows

    private static JsonObject dayRow(Store s, String table, String idField, String farm, String reportTime) {
        JsonObject row = s.table(table, idField).findOne(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                && reportTime.equals(Store.str(x, "reportTime")));
        if (row == null) {
            return Envelope.fail("暂无数据");
        }
        return Envelope.resource("查询成功", row);
    }

    private static List<JsonObject> comDayRows(Store s, String table, Request r, String reportTime) {
        Predicate<JsonObject> com = comFarms(s, r);
        return s.table(table, table.equals(DAY_BREED) ? "reportDayBreedId" : "reportDayBirthId")
                .find(x -> com.test(x) && reportTime.equals(Store.str(x, "reportTime")));
    }

    /** Rows of the week/month tables whose period lies in [startTime, endTime], of the asked indexes and type. */
    private static List<JsonObject> wmRows(Store s, String table, Predicate<JsonObject> farms, Request r) {
        Set<String> idx = indexes(r.param("wmIndexs", ""));
        String type = r.param("wmType", "");
        String start = r.param("startTime", "");
        String end = r.param("endTime", "");
        List<JsonObject> rows = s.table(table, table.equals(WM) ? "reportWeekMonthId" : "reportWeekMonthAssistId").find(x -> farms.test(x)
                && (idx.isEmpty() || idx.contains(Store.str(x, "wmIndex")))
                // "2" (按时间) takes the weekly rows of the range
                && (type.isEmpty() || type.equals(Store.str(x, "wmType")) || ("2".equals(type) && "0".equals(Store.str(x, "wmType"))))
                && within(Store.str(x, "startTime"), Store.str(x, "endTime"), start, end));
        rows.sort(Comparator.comparing((JsonObject x) -> Store.str(x, "startTime")));
        return rows;
    }

    private static List<JsonObject> trendRows(Store s, String table, String farm, String wmIndexs, String type, String year) {
        Set<String> idx = indexes(wmIndexs);
        List<JsonObject> rows = s.table(table, table.equals(WM) ? "reportWeekMonthId" : "reportWeekMonthAssistId").find(x ->
                farm.equals(Store.str(x, Store.PIGFARM_ID))
                        && (idx.isEmpty() || idx.contains(Store.str(x, "wmIndex")))
                        && (type.isEmpty() || type.equals(Store.str(x, "wmType")))
                        && (year.isEmpty() || year.equals(Store.str(x, "wmYear"))));
        rows.sort(Comparator.comparingLong((JsonObject x) -> Store.num(x, "wmNum")));
        return rows;
    }

    private static Set<String> indexes(String joined) {
        Set<String> out = new HashSet<>();
        for (String i : Arrays.asList(joined.split("[-,]"))) {
            if (!i.trim().isEmpty()) {
                out.add(i.trim());
            }
        }
        return out;
    }

    private static JsonArray strip(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject x : rows) {
            JsonObject o = x.deepCopy();
            for (String f : fields) {
                o.remove(f);
            }
            out.add(o);
        }
        return out;
    }

    /** A period [a, b] (yyyy-MM-dd, b may be empty for a single day) inside [start, end]; empty bounds are open. */
    private static boolean within(String a, String b, String start, String end) {
        String from = day(a);
        String to = day(b.isEmpty() ? a : b);
        return (start.isEmpty() || from.compareTo(day(start)) >= 0) && (end.isEmpty() || to.compareTo(day(end)) <= 0);
    }

    private static String day(String v) {
        if (v.matches("\\d{8}")) {
            return v.substring(0, 4) + "-" + v.substring(4, 6) + "-" + v.substring(6);
        }
        return v.length() >= 10 ? v.substring(0, 10) : v;
    }

    private static long dayStart(String date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        try {
            return f.parse(day(date)).getTime();
        } catch (ParseException e) {
            throw new Envelope.Failure("日期格式错误");
        }
    }

    private static long num(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
