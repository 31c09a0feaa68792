/*
 * Stand-in for the app's backend server: production report area (ReportService: the farm's daily
 * report, week/month report and its drill-down pages, the group (company) reports, and the
 * biosecurity monthly report), written from the app's calls and report beans.
 *
 * Computed from what other areas store:
 *   reportDay/reportStock, reportDayCom/reportStockCom   live breeding pigs of the old-farm "pig" table
 *       (PigProductionEndpoints): pig pigType 0 sow -> report pigType 0, 1 boar -> 1, 2 gilt -> 3 (后备), each
 *       in the herd from the entry date the app sent with it (getTime; else its birth date pigAge, else when it
 *       was recorded) to the day of its death or cull; inCount = pigs entered that day, weedCount/dieCount = the
 *       "weedout" rows of that day (state 2 cull / 1 death); both also the farms' commodity pigs (as
 *       reportStockPigpen, all pens of a farm together)
 *   reportDay/reportDayParity                          live sows of the "pig" table by parity (p1..p8, 8 = 8 and more)
 *   reportWeek/weedInfoReport                           "weedout" rows in the range: breeding pigs (by ear) by pig type,
 *                                                       commodity pigs (by head) by kind, death/cull
 *   reportDay/reportStockPigpen                         as reportStock, per pen of the farm (report pigType filter)
 *   reportDay/reportDayBreed, reportDayBirth (and ...Com), reportWeek/weekMonthData, weekMonthAssistData,
 *   their trends, report/nestsAreWeaned, reportDay/psyTrace, prcDeliverTotal, batchProgress
 *       the figures of the day or period asked (see figures()) from the old-farm events that the app
 *       stored (PigProductionEndpoints, PigProductionEvents): matings and pregnancy checks ("breed"),
 *       farrowings ("birth"), weanings ("turn" type 0 with pigStatus 1), deaths and culls ("weedout"),
 *       sales ("sale"), purchases ("purchase"), the commodity head count ("ap_stock") and the sows of "pig"
 *   appUeAssist/savePageCount -> reportDevice/pageCountInfo   page visits the app reports, counted per page code
 * Kept here (the backend's own data; nothing of the app writes it, the server's operators or a test do):
 *   reporttarget    ("reportTargetId")          pigfarmId, wmIndex, targetValue: the farm's target of a report index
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
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.function.Predicate;

public final class ReportEndpoints implements Endpoints {

    public static final String TARGET = "reporttarget";
    public static final String BIO_SAFETY = "biosafety";
    public static final String PAGE_COUNT = "pagecount";

    private static final long DAY = 24L * 3600 * 1000;

    @Override
    public void register(StubServer server) {
        Store s = server.store();

        // ---- daily report of one farm
        server.handle("reportDay/reportStock", r -> {
            // the breeding pigs, and the farm's commodity pigs (piglets born, bought, moved, sold, dead) of all its pens
            String farm = r.require("pigfarmId");
            JsonArray rows = stockRows(s, farmOnly(farm), r.require("reportTime"), null);
            rows.addAll(commodityRows(s.table(PigProductionEvents.STOCK_MOVE, "id").find(farmOnly(farm)), farm, null, r.require("reportTime")));
            return Envelope.resource("查询成功", rows);
        });
        server.handle("reportDay/reportDayBreed", r -> {
            String d = isoDay(r.require("reportTime"));
            return Envelope.resource("查询成功", dayBreed(s, r.require("pigfarmId"), d, d));
        });
        server.handle("reportDay/reportDayBirth", r -> {
            String d = isoDay(r.require("reportTime"));
            return Envelope.resource("查询成功", dayBirth(s, r.require("pigfarmId"), d, d));
        });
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
            // per month of the range (up to today): piglets weaned and the average sow stock
            String farm = r.require("pigfarmId");
            String today = java.time.LocalDate.now(ZONE).toString();
            String end = isoDay(r.require("endTime"));
            JsonArray list = new JsonArray();
            for (String[] p : periods("1", isoDay(r.require("startTime")), end.compareTo(today) > 0 ? today : end)) {
                Map<Integer, Double> f = figures(s, farm, p[0], p[1]);
                JsonObject o = new JsonObject();
                o.addProperty("rMonth", p[0].substring(0, 4) + p[0].substring(5, 7));
                o.addProperty("start", p[0].replace("-", ""));
                o.addProperty("end", p[1].replace("-", ""));
                o.addProperty("weanNums", f.get(-1).longValue());
                o.addProperty("avgStock", Double.parseDouble(value(0, f.get(-2))));
                list.add(o);
            }
            return Envelope.resource("查询成功", list);
        });
        server.handle("reportDay/prcDeliverTotal", r -> {
            // num periods from startTime (type "0" one week each, otherwise one month each): the sows'
            // last matings still open (not failed, not farrowed, the sow still in the herd), due 114 days after
            String farm = r.require("pigfarmId");
            String start = isoDay(r.require("startTime"));
            int num = Math.max(0, r.intParam("num", 0));
            boolean weeks = "0".equals(r.param("type", "0"));
            Events e = new Events(s, farm);
            JsonArray counts = new JsonArray();
            for (int i = 0; i < num; i++) {
                java.time.LocalDate from = java.time.LocalDate.parse(start);
                String a = (weeks ? from.plusWeeks(i) : from.plusMonths(i)).toString();
                String b = (weeks ? from.plusWeeks(i + 1) : from.plusMonths(i + 1)).minusDays(1).toString();
                long n = 0;
                for (JsonObject m : e.breeds) {
                    String d = eventDay(m, "breedTime");
                    if (!d.isEmpty() && in(plusDays(d, GESTATION_DAYS), a, b) && Store.num(m, "cspResult") <= 1
                            && e.matingBefore(Store.str(m, "earNum"), "9999-12-31") == m
                            && e.litterOf(m) == null && e.outAfter(Store.str(m, "earNum"), d) == null) {
                        n++;
                    }
                }
                counts.add(n);
            }
            return Envelope.resource("查询成功", counts);
        });
        server.handle("reportDay/batchProgress", r -> {
            // the matings of the range by sow batch, and what became of them
            String farm = r.require("pigfarmId");
            String start = isoDay(r.require("startTime"));
            String end = isoDay(r.require("endTime"));
            Events e = new Events(s, farm);
            Map<String, List<JsonObject>> batches = new TreeMap<>();
            for (JsonObject m : e.breeds) {
                if (in(eventDay(m, "breedTime"), start, end)) {
                    batches.computeIfAbsent(Store.str(m, "sowBatch"), k -> new ArrayList<>()).add(m);
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> batch : batches.entrySet()) {
                JsonObject o = new JsonObject();
                String first = "9999-12-31";
                String last = "0000-01-01";
                int[] n = new int[6];
                long alive = 0;
                for (JsonObject m : batch.getValue()) {
                    String d = eventDay(m, "breedTime");
                    first = d.compareTo(first) < 0 ? d : first;
                    last = d.compareTo(last) > 0 ? d : last;
                    JsonObject litter = e.litterOf(m);
                    long res = Store.num(m, "cspResult");
                    if (litter != null) {
                        n[0]++;
                        alive += Store.num(litter, "aliveTotal");
                    } else if (res >= 2 && res <= 4) {
                        n[(int) res - 1]++;
                    } else if (e.outAfter(Store.str(m, "earNum"), d) != null) {
                        n[4]++;
                    } else {
                        n[5]++;
                    }
                }
                o.addProperty(Store.PIGFARM_ID, num(farm));
                o.addProperty("batchNum", batch.getKey());
                o.addProperty("breedCount", batch.getValue().size());
                o.addProperty("birthNestCount", n[0]);
                o.addProperty("reLove", n[1]);
                o.addProperty("abortion", n[2]);
                o.addProperty("empty", n[3]);
                o.addProperty("dieOut", n[4]);
                o.addProperty("nestAvgAlive", n[0] == 0 ? 0 : alive / n[0]);
                o.addProperty("isFinish", n[5] == 0 ? 1 : 0);
                o.addProperty("breedTimeStart", dayStart(first));
                o.addProperty("breedTimeEnd", dayStart(last));
                o.addProperty("weekCount", String.valueOf(java.time.LocalDate.parse(first).get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR)));
                o.addProperty("createTime", System.currentTimeMillis());
                o.addProperty("updateTime", System.currentTimeMillis());
                list.add(o);
            }
            return Envelope.resource("查询成功", list);
        });

        // ---- week / month report of one farm
        server.handle("reportWeek/weekMonthData", r ->
                Envelope.resource("查询成功", strip(wmRows(s, r.require("pigfarmId"), r, false), "startTime", "endTime")));
        server.handle("reportWeek/weekMonthAssistData", r -> {
            // and the gilts first mated in the range (piginfoList, WeekMonthAssistDataBean2)
            JsonObject res = Envelope.resource("查询成功", strip(wmRows(s, r.require("pigfarmId"), r, true), "startTime", "endTime"));
            JsonArray gilts = new JsonArray();
            for (JsonObject[] g : new Events(s, r.require("pigfarmId")).giltFirstMatings(isoDay(r.require("startTime")), isoDay(r.require("endTime")))) {
                gilts.add(giltInfo(g));
            }
            res.add("piginfoList", gilts);
            return res;
        });
        server.handle("reportWeek/weekMonthDataTrend", r -> Envelope.resource("查询成功", strip(wmRows(s, r.require("pigfarmId"),
                r.param("wmIndexs", ""), r.param("wmType", ""), yearPeriods(r.param("wmType", ""), r.param("wmYear", "")), false),
                "startTime", "endTime")));
        server.handle("reportWeek/weekMonthAssistDataTrend", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement x : wmRows(s, r.require("pigfarmId"), r.param("wmIndexs", ""), r.param("wmType", ""),
                    yearPeriods(r.param("wmType", ""), r.param("wmYear", "")), true)) {
                JsonObject o = new JsonObject();
                o.addProperty("wmIndex", Store.num(x.getAsJsonObject(), "wmIndex"));
                o.addProperty("wmNum", Store.num(x.getAsJsonObject(), "wmNum"));
                o.addProperty("trueValue", Store.str(x.getAsJsonObject(), "trueValue"));
                list.add(o);
            }
            return Envelope.resource("查询成功", list);
        });
        server.handle("report/nestsAreWeaned", r -> Envelope.resource("查询成功", wmRows(s, r.require("pigfarmId"),
                r.param("wmIndex", ""), r.param("wmType", ""), yearPeriods(r.param("wmType", ""), r.param("year", "")), false)));
        server.handle("reportWeek/weedInfoReport", r -> {
            String farm = r.require("pigfarmId");
            String start = r.param("startTime", "");
            String end = r.param("endTime", "");
            // breeding pigs (by ear: 0 sow, 1 boar, 2 gilt) and commodity pigs (by head: 5 piglet, 6 nursery, 2 finisher)
            int[] dead = new int[3];
            int[] cull = new int[3];
            long[] commodityDead = new long[3];
            long[] commodityCull = new long[3];
            for (JsonObject w : s.table(PigProductionEndpoints.WEED_OUT, "weedId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                    && within(Store.str(x, "stateTime"), Store.str(x, "stateTime"), start, end))) {
                int type = (int) Store.num(w, "pigType");
                if (Store.str(w, "yesEarNum").isEmpty()) {
                    int k = COMMODITY.indexOf(Store.str(w, "pigType"));
                    if (k >= 0) {
                        (Store.num(w, "state") == 1 ? commodityDead : commodityCull)[k] += Store.num(w, "countNum");
                    }
                    continue;
                }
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
            res.addProperty("reserveBoarWeedDead", 0);
            res.addProperty("reserveBoarWeed", 0);
            String[] kinds = {"piglet", "care", "fatten"};
            for (int k = 0; k < 3; k++) {
                res.addProperty(kinds[k] + "WeedDead", commodityDead[k]);
                res.addProperty(kinds[k] + "Weed", commodityCull[k]);
            }
            return Envelope.resource("查询成功", res);
        });

        // ---- group (company) reports: every farm of the signed-in user's company
        server.handle("reportDayCom/reportStockCom", r -> {
            // as each farm's reportDay/reportStock: the breeding pigs, and the farm's commodity pigs of all its pens
            JsonArray rows = stockRows(s, comFarms(s, r), r.require("reportTime"), null);
            for (String farm : comFarmIds(s, r)) {
                rows.addAll(commodityRows(s.table(PigProductionEvents.STOCK_MOVE, "id").find(farmOnly(farm)), farm, null, r.require("reportTime")));
            }
            return Envelope.resources("查询成功", rows);
        });
        server.handle("reportDayCom/reportDayBreedCom", r -> {
            String d = isoDay(r.require("reportTime"));
            JsonArray list = new JsonArray();
            comFarmIds(s, r).forEach(f -> list.add(dayBreed(s, f, d, d)));
            return Envelope.resources("查询成功", list);
        });
        server.handle("reportDayCom/reportDayBirthCom", r -> {
            String d = isoDay(r.require("reportTime"));
            JsonArray list = new JsonArray();
            comFarmIds(s, r).forEach(f -> list.add(GroupReportRows.birth(s, f, d)));
            return Envelope.resources("查询成功", list);
        });
        server.handle("reportDayCom/weekMonthDataCom", r -> {
            JsonArray list = new JsonArray();
            comFarmIds(s, r).forEach(f -> list.addAll(strip(wmRows(s, f, r, false), "startTime", "endTime")));
            return Envelope.resource("查询成功", list);
        });
        server.handle("reportDayCom/weekMonthAssistDataCom", r -> {
            JsonArray list = new JsonArray();
            comFarmIds(s, r).forEach(f -> list.addAll(strip(wmRows(s, f, r, true), "startTime", "endTime")));
            return Envelope.resource("查询成功", list);
        });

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

    // ---------------------------------------------------------------- figures from the stored events

    /** Days from mating to the expected farrowing. */
    static final int GESTATION_DAYS = 114;

    /** The old-farm production records of one farm that the reports count. */
    static final class Events {
        final List<JsonObject> breeds;
        final List<JsonObject> births;
        final List<JsonObject> outs;
        final List<JsonObject> turns;
        final List<JsonObject> sales;
        final Store s;
        final String farm;

        Events(Store s, String farm) {
            this.s = s;
            this.farm = farm;
            Predicate<JsonObject> f = farmOnly(farm);
            breeds = s.table(PigProductionEndpoints.BREED, "breedId").find(f);
            births = s.table(PigProductionEvents.BIRTH, "ldrId").find(f);
            outs = s.table(PigProductionEndpoints.WEED_OUT, "weedId").find(f);
            turns = s.table(PigProductionEvents.TURN, "turnId").find(f);
            sales = s.table(PigProductionEvents.SALE, "saleId").find(f);
        }

        /** The sow's farrowing on or after the mating's day and before her next mating, or null. */
        JsonObject litterOf(JsonObject mating) {
            String ear = Store.str(mating, "earNum");
            String from = eventDay(mating, "breedTime");
            String until = "9999";
            for (JsonObject m : breeds) {
                String d = eventDay(m, "breedTime");
                if (ear.equals(Store.str(m, "earNum")) && d.compareTo(from) > 0 && d.compareTo(until) < 0) {
                    until = d;
                }
            }
            for (JsonObject b : births) {
                String d = eventDay(b, "birthTime");
                if (ear.equals(Store.str(b, "earNum")) && d.compareTo(from) >= 0 && d.compareTo(until) < 0) {
                    return b;
                }
            }
            return null;
        }

        /** The sow's last mating on or before day, or null. */
        JsonObject matingBefore(String ear, String day) {
            JsonObject last = null;
            for (JsonObject m : breeds) {
                String d = eventDay(m, "breedTime");
                if (ear.equals(Store.str(m, "earNum")) && d.compareTo(day) <= 0
                        && (last == null || d.compareTo(eventDay(last, "breedTime")) >= 0)) {
                    last = m;
                }
            }
            return last;
        }

        /** The sow's mating that was still open on day (not failed at the check, not farrowed before day), or null. */
        JsonObject pendingMating(String ear, String day) {
            JsonObject m = matingBefore(ear, day);
            if (m == null || Store.num(m, "cspResult") > 1) {
                return null;
            }
            JsonObject litter = litterOf(m);
            return litter != null && eventDay(litter, "birthTime").compareTo(day) <= 0 ? null : m;
        }

        /** The sow's last farrowing on or before day, or null. */
        JsonObject litterBefore(String ear, String day) {
            JsonObject last = null;
            for (JsonObject b : births) {
                String d = eventDay(b, "birthTime");
                if (ear.equals(Store.str(b, "earNum")) && d.compareTo(day) <= 0
                        && (last == null || d.compareTo(eventDay(last, "birthTime")) >= 0)) {
                    last = b;
                }
            }
            return last;
        }

        /** The death (state 1) or cull of a breeding pig on or after day, or null. */
        JsonObject outAfter(String ear, String day) {
            for (JsonObject o : outs) {
                if (ear.equals(Store.str(o, "yesEarNum")) && eventDay(o, "stateTime").compareTo(day) >= 0) {
                    return o;
                }
            }
            return null;
        }

        /** Weanings: the sow sent to the empty herd as weaned (sow/turn type 0, pigStatus 1). */
        List<JsonObject> weanings(String a, String b) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : turns) {
                if ("0".equals(Store.str(t, "type")) && "1".equals(Store.str(t, "pigStatus")) && in(eventDay(t, "turnTime"), a, b)) {
                    out.add(t);
                }
            }
            return out;
        }

        /** Piglets weaned with a weaning: the live-born of the sow's last litter, less the deaths of that litter's batch. */
        long weaned(JsonObject weaning) {
            JsonObject litter = litterBefore(Store.str(weaning, "earNum"), eventDay(weaning, "turnTime"));
            if (litter == null) {
                return 0;
            }
            long alive = Store.num(litter, "aliveTotal");
            String batch = Store.str(litter, "pigletBatch");
            if (!batch.isEmpty()) {
                for (JsonObject o : outs) {
                    if (Store.str(o, "yesEarNum").isEmpty() && batch.equals(Store.str(o, "batchNum"))) {
                        alive -= Store.num(o, "countNum");
                    }
                }
            }
            return Math.max(0, alive);
        }

        /**
         * The gilts' first matings in a..b, as {pig, mating}: matings of a gilt (pigStatus 5, or parity 0 and not
         * after a weaning, return, abortion or empty check) with no earlier mating of the pig, whose birth day is stored.
         */
        List<JsonObject[]> giltFirstMatings(String a, String b) {
            List<JsonObject[]> out = new ArrayList<>();
            for (JsonObject m : breeds) {
                String d = eventDay(m, "breedTime");
                long st = Store.num(m, "pigStatus");
                if (!in(d, a, b) || (st >= 1 && st <= 4) || (st != 5 && Store.num(m, "parity") != 0)) {
                    continue;
                }
                String ear = Store.str(m, "earNum");
                boolean earlier = breeds.stream().anyMatch(x -> x != m && ear.equals(Store.str(x, "earNum"))
                        && (eventDay(x, "breedTime").compareTo(d) < 0
                        || (eventDay(x, "breedTime").equals(d) && Store.num(x, "breedId") < Store.num(m, "breedId"))));
                JsonObject pig = s.table(PigProductionEndpoints.PIG, "pigId").findOne(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                        && (Store.str(m, "pigId").isEmpty() ? ear.equals(Store.str(x, "earNum")) : Store.str(m, "pigId").equals(Store.str(x, "pigId"))));
                if (!earlier && pig != null && !eventDay(pig, "pigAge").isEmpty() && eventDay(pig, "pigAge").compareTo(d) <= 0) {
                    out.add(new JsonObject[]{pig, m});
                }
            }
            return out;
        }

        /** The farm's live sows (pig type 0) at the end of day, averaged over the days a..b. */
        double avgSows(String a, String b) {
            List<JsonObject> sows = s.table(PigProductionEndpoints.PIG, "pigId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                    && Store.num(x, "pigType") == 0);
            long days = 0;
            long sum = 0;
            for (String d = a; d.compareTo(b) <= 0; d = plusDays(d, 1)) {
                long end = dayStart(d) + DAY;
                days++;
                for (JsonObject p : sows) {
                    if (inTime(p) < end && !(Store.num(p, "isOut") == 1 && outTime(s, p) < end)) {
                        sum++;
                    }
                }
            }
            return days == 0 ? 0 : (double) sum / days;
        }
    }

    /**
     * The report indexes of the period a..b (yyyy-MM-dd, both included) from the farm's stored events,
     * as the screens read them: 12 matings (13 of weaned sows, 19 of gilts, 171 after a return to heat,
     * 172 after an abortion, 173 after an empty check); 231/241/251 checks of the period found returned /
     * aborted / empty, 271/261 mated sows dead / culled; 20 litters, 32 born, 321 born alive, 33 healthy,
     * 34 weak, 35 malformed, 36 stillborn, 37 mummies, 38/381/39 their litter averages, 45 the share of
     * litters under 8 born alive, 29 mean gestation days; of the matings due in the period (mated 114 days before): 311 farrowed, 23/24/25 returned /
     * aborted / empty, 27/26 dead / culled, 31 farrowing rate; 49 weanings, 52 piglets weaned per litter,
     * 58 PSY (piglets weaned per sow and year), 53/60/61/62 survival of piglets / nursery pigs / finishers /
     * all commodity pigs (1 - dead or culled / (head at the start + bought + born alive)), 15 weaned sows
     * mated within 7 days (rate); the week/month assist rows: 2001 commodity pigs sold, 2002 commodity pigs
     * dead or culled, 2101 breeding pigs and 2102..2104 piglets / nursery pigs / finishers dead or culled, 1201..1205 returns by days from mating (0-17, 18-24, 25-35, 36-48, more),
     * the litters by born alive (1801 six or fewer .. 1811 sixteen and more), by piglet weight (1401 under
     * 0.8 kg .. 1408 2 kg and more, in 0.2 kg steps), by gestation days (1601 112 or fewer .. 1607 118 and
     * more), per parity 1..8+ the mean born (1901..), born alive (2201..) and piglet weight (1501..), the
     * weaned sows by days to mating (1701 one .. 1708 eight and more) and 1709 the mean days, the deaths by
     * cause (2301..2308 breeding pigs, 2401..2409 commodity pigs by head), the gilts first mated by age in days
     * (1301 under 200, 1302..1309 200-209 .. 270-279, 1310 280 and more). Indexes with nothing to count are
     * absent here (the report rows answer them with 0). Negative keys are working sums: -1 the piglets weaned,
     * -2 the average sow stock.
     */
    static Map<Integer, Double> figures(Store s, String farm, String a, String b) {
        Events e = new Events(s, farm);
        Map<Integer, Double> f = new TreeMap<>();
        for (JsonObject m : e.breeds) {
            if (in(eventDay(m, "breedTime"), a, b)) {
                add(f, 12, 1);
                long st = Store.num(m, "pigStatus");
                int idx = st == 1 ? 13 : st == 2 ? 171 : st == 3 ? 172 : st == 4 ? 173
                        : st == 5 || Store.num(m, "parity") == 0 ? 19 : 0;
                if (idx > 0) {
                    add(f, idx, 1);
                }
            }
            if (Store.num(m, "cspResultTime") > 0 && in(eventDay(m, "cspResultTime"), a, b)) {
                long r = Store.num(m, "cspResult");
                if (r >= 2 && r <= 4) {
                    add(f, r == 2 ? 231 : r == 3 ? 241 : 251, 1);
                }
                if (r == 2) {
                    long d = days(eventDay(m, "breedTime"), eventDay(m, "cspResultTime"));
                    add(f, d <= 17 ? 1201 : d <= 24 ? 1202 : d <= 35 ? 1203 : d <= 48 ? 1204 : 1205, 1);
                }
            }
        }
        for (JsonObject o : e.outs) {
            String d = eventDay(o, "stateTime");
            if (!Store.str(o, "yesEarNum").isEmpty() && in(d, a, b) && e.pendingMating(Store.str(o, "yesEarNum"), d) != null) {
                add(f, Store.num(o, "state") == 1 ? 271 : 261, 1);
            }
        }
        double gestation = 0;
        int gestations = 0;
        for (JsonObject x : e.births) {
            String d = eventDay(x, "birthTime");
            if (!in(d, a, b)) {
                continue;
            }
            add(f, 20, 1);
            add(f, 32, Store.num(x, "pigletTotal"));
            add(f, 321, Store.num(x, "aliveTotal"));
            add(f, 33, Store.num(x, "healthyPiglets"));
            add(f, 34, Store.num(x, "weakPiglets"));
            add(f, 35, Store.num(x, "malformation"));
            add(f, 36, Store.num(x, "stillbirth"));
            add(f, 37, Store.num(x, "mummy"));
            JsonObject m = e.matingBefore(Store.str(x, "earNum"), d);
            if (m != null) {
                long g = days(eventDay(m, "breedTime"), d);
                gestation += g;
                gestations++;
                add(f, 1601 + (int) Math.max(0, Math.min(6, g - 112)), 1);
            }
            long alive = Store.num(x, "aliveTotal");
            add(f, 1801 + (int) (alive <= 6 ? 0 : Math.min(alive, 16) - 6), 1);
            int parity = (int) Math.max(1, Math.min(8, Store.num(x, "parity")));
            add(f, -100 - parity, 1);
            add(f, 1900 + parity, Store.num(x, "pigletTotal"));
            add(f, 2200 + parity, alive);
            double weight = number(Store.str(x, "birthWeight"));
            if (weight > 0 && alive > 0) {
                double w = weight / alive;
                add(f, 1401 + (w < 0.8 ? 0 : (int) Math.min(7, Math.floor((w - 0.6) / 0.2))), 1);
                add(f, 1500 + parity, w);
                add(f, -200 - parity, 1);
            }
        }
        double nests = f.getOrDefault(20, 0d);
        if (nests > 0) {
            f.put(38, f.getOrDefault(32, 0d) / nests);
            f.put(381, f.getOrDefault(321, 0d) / nests);
            f.put(39, f.getOrDefault(33, 0d) / nests);
            f.put(45, (f.getOrDefault(1801, 0d) + f.getOrDefault(1802, 0d)) / nests);
        }
        if (gestations > 0) {
            f.put(29, gestation / gestations);
        }
        if (nests > 0) {
            // the litter distributions, each bucket present: counts, and means per parity
            for (int p = 1; p <= 8; p++) {
                double n = f.getOrDefault(-100 - p, 0d);
                double weighed = f.getOrDefault(-200 - p, 0d);
                f.put(1900 + p, n == 0 ? 0 : f.getOrDefault(1900 + p, 0d) / n);
                f.put(2200 + p, n == 0 ? 0 : f.getOrDefault(2200 + p, 0d) / n);
                f.put(1500 + p, weighed == 0 ? 0 : f.getOrDefault(1500 + p, 0d) / weighed);
                f.putIfAbsent(1400 + p, 0d);
            }
            for (int i = 1801; i <= 1811; i++) {
                f.putIfAbsent(i, 0d);
            }
            for (int i = 1601; i <= 1607; i++) {
                f.putIfAbsent(i, 0d);
            }
        }
        if (f.containsKey(231)) {
            for (int i = 1201; i <= 1205; i++) {
                f.putIfAbsent(i, 0d);
            }
        }
        int due = 0;
        for (JsonObject m : e.breeds) {
            String d = eventDay(m, "breedTime");
            if (!in(d, plusDays(a, -GESTATION_DAYS), plusDays(b, -GESTATION_DAYS))) {
                continue;
            }
            due++;
            long r = Store.num(m, "cspResult");
            JsonObject out = e.outAfter(Store.str(m, "earNum"), d);
            if (e.litterOf(m) != null) {
                add(f, 311, 1);
            } else if (r >= 2 && r <= 4) {
                add(f, r == 2 ? 23 : r == 3 ? 24 : 25, 1);
            } else if (out != null) {
                add(f, Store.num(out, "state") == 1 ? 27 : 26, 1);
            }
        }
        if (due > 0) {
            f.put(31, f.getOrDefault(311, 0d) / due);
        }
        long weaned = 0;
        double interval = 0;
        int mated = 0;
        for (JsonObject w : e.weanings(a, b)) {
            add(f, 49, 1);
            weaned += e.weaned(w);
            // the sow's first mating after weaning: days to it (1701 one day .. 1708 eight and more)
            String d = eventDay(w, "turnTime");
            String next = "";
            for (JsonObject m : e.breeds) {
                String md = eventDay(m, "breedTime");
                if (Store.str(w, "earNum").equals(Store.str(m, "earNum")) && md.compareTo(d) >= 0 && (next.isEmpty() || md.compareTo(next) < 0)) {
                    next = md;
                }
            }
            if (!next.isEmpty()) {
                long dd = days(d, next);
                add(f, 1700 + (int) Math.max(1, Math.min(8, dd)), 1);
                add(f, -3, dd <= 7 ? 1 : 0);
                interval += dd;
                mated++;
            }
        }
        if (f.containsKey(49)) {
            f.put(52, weaned / f.get(49));
            // weaned sows mated within 7 days, and the mean days from weaning to mating
            f.put(15, f.getOrDefault(-3, 0d) / f.get(49));
            for (int i = 1701; i <= 1708; i++) {
                f.putIfAbsent(i, 0d);
            }
            if (mated > 0) {
                f.put(1709, interval / mated);
            }
        }
        double sows = e.avgSows(a, b);
        f.put(-1, (double) weaned);
        f.put(-2, sows);
        if (sows > 0 && weaned > 0) {
            f.put(58, weaned / sows * 365 / (days(a, b) + 1));
        }
        // survival of the commodity pigs (53 piglets, 60 nursery, 61 finishers, 62 all): 1 - dead or culled /
        // (head at the start + bought, and for piglets born alive, in the period); 2101 breeding pigs and
        // 2102..2104 piglets, nursery pigs, finishers dead or culled
        double allBase = 0;
        double allLost = 0;
        int[] rateIndex = {53, 60, 61};
        for (int k = 0; k < 3; k++) {
            String t = COMMODITY.get(k);
            double base = commodityStock(s, farm, t, plusDays(a, -1));
            for (JsonObject x : s.table(PigProductionEvents.PURCHASE, "purchaseId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                    && t.equals(Store.str(x, "pigType")) && in(eventDay(x, "purchaseDate"), a, b))) {
                base += Store.num(x, "pigTotal");
            }
            if (k == 0) {
                base += f.getOrDefault(321, 0d);
            }
            double lost = commodityOuts(e, t, a, b);
            if (base > 0) {
                f.put(rateIndex[k], Math.max(0, 1 - lost / base));
            }
            allBase += base;
            allLost += lost;
            f.put(2102 + k, lost);
        }
        if (allBase > 0) {
            f.put(62, Math.max(0, 1 - allLost / allBase));
        }
        double breedingOut = 0;
        for (JsonObject o : e.outs) {
            if (!Store.str(o, "yesEarNum").isEmpty() && in(eventDay(o, "stateTime"), a, b)) {
                breedingOut++;
            }
        }
        f.put(2101, breedingOut);
        long sold = 0;
        for (JsonObject x : e.sales) {
            if (COMMODITY.contains(Store.str(x, "pigType")) && in(eventDay(x, "handleTime"), a, b)) {
                sold += Store.num(x, "countNum");
            }
        }
        if (sold > 0) {
            f.put(2001, (double) sold);
        }
        double lost = commodityOuts(e, "", a, b);
        if (lost > 0) {
            f.put(2002, lost);
        }
        // the deaths by the cause stored with them, under the report's names (other causes as 其他)
        for (JsonObject o : e.outs) {
            if (Store.num(o, "state") == 1 && in(eventDay(o, "stateTime"), a, b)) {
                boolean breeding = !Store.str(o, "yesEarNum").isEmpty();
                List<String> names = breeding ? BREEDING_DEATH_CAUSES : COMMODITY_DEATH_CAUSES;
                int k = names.indexOf(Store.str(o, "cause").trim());
                add(f, (breeding ? 2301 : 2401) + (k < 0 ? names.size() - 1 : k), breeding ? 1 : Store.num(o, "countNum"));
            }
        }
        // the gilts first mated in the period, by their age in days at that mating
        for (JsonObject[] g : e.giltFirstMatings(a, b)) {
            long age = giltAge(g);
            add(f, age < 200 ? 1301 : (int) Math.min(1310, 1302 + (age - 200) / 10), 1);
        }
        return f;
    }

    /** The report's names of the breeding pigs' (2301..) and the commodity pigs' (2401..) causes of death. */
    static final List<String> BREEDING_DEATH_CAUSES = Arrays.asList("猝死", "难产", "胀气", "肢蹄病", "亚健康", "体况差", "脱肛脱宫", "其他");
    static final List<String> COMMODITY_DEATH_CAUSES = Arrays.asList("压死", "弱仔", "腹泻", "肺炎", "脑炎", "神经症状", "关节炎", "肢蹄病", "其他");

    /** A gilt's age in days (the day of birth counted as the first) at her first mating, of {pig, mating}. */
    static long giltAge(JsonObject[] g) {
        return days(eventDay(g[0], "pigAge"), eventDay(g[1], "breedTime")) + 1;
    }

    /** PiginfoListBean of {pig, mating}: the gilt, with her birth day (pigAge) and the day of her first mating (firstBreed). */
    static JsonObject giltInfo(JsonObject[] g) {
        JsonObject o = new JsonObject();
        o.addProperty("pigId", PigProductionEndpoints.intOrZero(Store.str(g[0], "pigId")));
        o.addProperty("earNum", Store.str(g[0], "earNum"));
        o.addProperty(Store.PIGFARM_ID, PigProductionEndpoints.intOrZero(Store.str(g[0], Store.PIGFARM_ID)));
        o.addProperty("pigpenId", PigProductionEndpoints.intOrZero(Store.str(g[0], "pigpenId")));
        o.addProperty("pigpenName", Store.str(g[0], "pigpenName"));
        o.addProperty("pigType", PigProductionEndpoints.intOrZero(Store.str(g[0], "pigType")));
        o.addProperty("breed", Store.str(g[0], "breed"));
        o.addProperty("pigAge", eventDay(g[0], "pigAge"));
        o.addProperty("firstBreed", eventDay(g[1], "breedTime"));
        return o;
    }

    /** Commodity head of a pig type at the end of day: today's count, less what came in after, plus what went out after. */
    static long commodityStock(Store s, String farm, String pigType, String day) {
        long n = 0;
        for (JsonObject x : s.table(PigProductionEvents.STOCK, "id").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                && pigType.equals(Store.str(x, "pigType")))) {
            n += Store.num(x, "countNum");
        }
        for (JsonObject x : s.table(PigProductionEvents.PURCHASE, "purchaseId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                && pigType.equals(Store.str(x, "pigType")) && eventDay(x, "purchaseDate").compareTo(day) > 0)) {
            n -= Store.num(x, "pigTotal");
        }
        if ("5".equals(pigType)) {
            for (JsonObject x : s.table(PigProductionEvents.BIRTH, "ldrId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                    && eventDay(x, "birthTime").compareTo(day) > 0)) {
                n -= Store.num(x, "aliveTotal");
            }
        }
        for (JsonObject x : s.table(PigProductionEvents.SALE, "saleId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                && pigType.equals(Store.str(x, "pigType")) && eventDay(x, "handleTime").compareTo(day) > 0)) {
            n += Store.num(x, "countNum");
        }
        for (JsonObject x : s.table(PigProductionEndpoints.WEED_OUT, "weedId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                && Store.str(x, "yesEarNum").isEmpty() && pigType.equals(Store.str(x, "pigType"))
                && eventDay(x, "stateTime").compareTo(day) > 0)) {
            n += Store.num(x, "countNum");
        }
        return Math.max(0, n);
    }
    /** The commodity pig types (pigType of sales and commodity deaths): 5 piglets, 6 nursery, 2 finishers. */
    static final List<String> COMMODITY = Arrays.asList("5", "6", "2");

    /** Commodity pigs (of pigType, or all when empty) dead or culled in a..b. */
    private static double commodityOuts(Events e, String pigType, String a, String b) {
        double n = 0;
        for (JsonObject o : e.outs) {
            if (Store.str(o, "yesEarNum").isEmpty() && (pigType.isEmpty() || pigType.equals(Store.str(o, "pigType")))
                    && in(eventDay(o, "stateTime"), a, b)) {
                n += Store.num(o, "countNum");
            }
        }
        return n;
    }

    private static double number(String v) {
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void add(Map<Integer, Double> f, int index, double n) {
        f.merge(index, n, Double::sum);
    }

    /** A figure as the report rows carry it: counts whole, rates (15, 31, 45, 53..62) to four decimals, averages to two. */
    static String value(int index, double v) {
        int scale = index == 31 || index == 15 || index == 45 || (index >= 53 && index <= 62) ? 4 : 2;
        return java.math.BigDecimal.valueOf(v).setScale(scale, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** ReportDayBreedBean of a..b. */
    static JsonObject dayBreed(Store s, String farm, String a, String b) {
        Map<Integer, Double> f = figures(s, farm, a, b);
        JsonObject o = new JsonObject();
        o.addProperty(Store.PIGFARM_ID, num(farm));
        o.addProperty("reportTime", a);
        String[][] fields = {{"breedCount", "12"}, {"weaningBreedCount", "13"}, {"reserveBreedCount", "19"},
                {"backBreedCount", "171"}, {"flowBreedCount", "172"}, {"emptyBreedCount", "173"},
                {"cspOutBack", "231"}, {"cspOutFlow", "241"}, {"cspOutEmpty", "251"}, {"cspOutDie", "271"}, {"cspOutTaotai", "261"}};
        for (String[] x : fields) {
            o.addProperty(x[0], f.getOrDefault(Integer.parseInt(x[1]), 0d).longValue());
        }
        long other = Store.num(o, "breedCount");
        for (int i = 1; i <= 5; i++) {
            other -= Store.num(o, fields[i][0]);
        }
        o.addProperty("otherBreedCount", other);
        o.addProperty("cspOutCount", Store.num(o, "cspOutBack") + Store.num(o, "cspOutFlow") + Store.num(o, "cspOutEmpty")
                + Store.num(o, "cspOutDie") + Store.num(o, "cspOutTaotai"));
        o.addProperty("createTime", System.currentTimeMillis());
        return o;
    }

    /** ReportDayBirthBean of a..b: the litters (birthWeight is the litter's weight) and the weanings. */
    static JsonObject dayBirth(Store s, String farm, String a, String b) {
        Map<Integer, Double> f = figures(s, farm, a, b);
        JsonObject o = new JsonObject();
        o.addProperty(Store.PIGFARM_ID, num(farm));
        o.addProperty("reportTime", a);
        String[][] fields = {{"nestCount", "20"}, {"pigCount", "32"}, {"liveCount", "321"}, {"healthCount", "33"},
                {"weakCount", "34"}, {"malformationCount", "35"}, {"stillbirthCount", "36"}, {"mummyCount", "37"},
                {"careNestCount", "49"}, {"carePigCount", "-1"}};
        for (String[] x : fields) {
            o.addProperty(x[0], f.getOrDefault(Integer.parseInt(x[1]), 0d).longValue());
        }
        double weight = 0;
        for (JsonObject x : new Events(s, farm).births) {
            if (in(eventDay(x, "birthTime"), a, b)) {
                try {
                    weight += Double.parseDouble(Store.str(x, "birthWeight"));
                } catch (NumberFormatException e) {
                    // no weight entered
                }
            }
        }
        long nests = Store.num(o, "nestCount");
        long live = Store.num(o, "liveCount");
        o.addProperty("nestAvgWeight", nests == 0 ? "0" : value(0, weight / nests));
        o.addProperty("pigAvgWeight", live == 0 ? "0" : value(0, weight / live));
        o.addProperty("createTime", System.currentTimeMillis());
        return o;
    }

    /** The periods of wmType (0 ISO weeks, 1 months, else the whole range) overlapping start..end, cut to it: {a, b, year, num}. */
    static List<String[]> periods(String wmType, String start, String end) {
        List<String[]> out = new ArrayList<>();
        java.time.LocalDate from = java.time.LocalDate.parse(start);
        java.time.LocalDate to = java.time.LocalDate.parse(end);
        if (!"0".equals(wmType) && !"1".equals(wmType)) {
            out.add(new String[]{start, end, String.valueOf(from.getYear()), "0"});
            return out;
        }
        java.time.LocalDate p = "0".equals(wmType) ? from.with(java.time.DayOfWeek.MONDAY) : from.withDayOfMonth(1);
        while (!p.isAfter(to) && out.size() < 600) {
            java.time.LocalDate next = "0".equals(wmType) ? p.plusWeeks(1) : p.plusMonths(1);
            java.time.LocalDate a = p.isBefore(from) ? from : p;
            java.time.LocalDate b = next.minusDays(1).isAfter(to) ? to : next.minusDays(1);
            int year = "0".equals(wmType) ? p.get(java.time.temporal.IsoFields.WEEK_BASED_YEAR) : p.getYear();
            int n = "0".equals(wmType) ? p.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR) : p.getMonthValue();
            out.add(new String[]{a.toString(), b.toString(), String.valueOf(year), String.valueOf(n)});
            p = next;
        }
        return out;
    }

    /**
     * WeekMonthDataBean / DataTrendBean rows: one per period and asked index, 0 where nothing was counted (when
     * none is asked, one per index of the kind that has a figure); the farm's target where it has one.
     */
    private static JsonArray wmRows(Store s, String farm, String indexes, String wmType, List<String[]> periods, boolean assist) {
        Set<Integer> asked = new java.util.TreeSet<>();
        for (String i : indexes(indexes)) {
            if (i.matches("\\d{1,9}")) {
                asked.add(Integer.parseInt(i));
            }
        }
        JsonArray out = new JsonArray();
        for (String[] p : periods) {
            Map<Integer, Double> figures = figures(s, farm, p[0], p[1]);
            Map<Integer, Double> answered = new TreeMap<>();
            if (asked.isEmpty()) {
                figures.forEach((i, v) -> {
                    if (i >= 0 && (i >= 1000) == assist) {
                        answered.put(i, v);
                    }
                });
            } else {
                asked.forEach(i -> answered.put(i, figures.getOrDefault(i, 0d)));
            }
            for (Map.Entry<Integer, Double> e : answered.entrySet()) {
                int i = e.getKey();
                JsonObject o = new JsonObject();
                o.addProperty(Store.PIGFARM_ID, num(farm));
                o.addProperty("wmYear", Integer.parseInt(p[2]));
                o.addProperty("wmType", (int) num(wmType));
                o.addProperty("wmNum", Integer.parseInt(p[3]));
                o.addProperty("wmIndex", i);
                o.addProperty("trueValue", value(i, e.getValue()));
                JsonObject target = s.table(TARGET, "reportTargetId").findOne(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                        && String.valueOf(i).equals(Store.str(x, "wmIndex")));
                if (target != null) {
                    double t = Double.parseDouble(Store.str(target, "targetValue"));
                    o.addProperty("targetValue", Store.str(target, "targetValue"));
                    o.addProperty("valueDif", value(i, e.getValue() - t));
                }
                o.addProperty("startTime", p[0]);
                o.addProperty("endTime", p[1]);
                o.addProperty("createTime", System.currentTimeMillis());
                out.add(o);
            }
        }
        return out;
    }

    /** The week/month rows of the range a request asks for (startTime, endTime, wmType, wmIndexs). */
    private static JsonArray wmRows(Store s, String farm, Request r, boolean assist) {
        String start = isoDay(r.require("startTime"));
        String end = isoDay(r.require("endTime"));
        return wmRows(s, farm, r.param("wmIndexs", ""), r.param("wmType", ""), periods(r.param("wmType", ""), start, end), assist);
    }

    /** The weeks (wmType 0) or months of a year up to today. */
    private static List<String[]> yearPeriods(String wmType, String year) {
        int y = year.isEmpty() ? java.time.LocalDate.now(ZONE).getYear() : Integer.parseInt(year.trim());
        java.time.LocalDate from = "0".equals(wmType)
                ? java.time.LocalDate.of(y, 1, 4).with(java.time.DayOfWeek.MONDAY) : java.time.LocalDate.of(y, 1, 1);
        java.time.LocalDate to = "0".equals(wmType)
                ? java.time.LocalDate.of(y + 1, 1, 4).with(java.time.DayOfWeek.MONDAY).minusDays(1) : java.time.LocalDate.of(y, 12, 31);
        java.time.LocalDate today = java.time.LocalDate.now(ZONE);
        if (to.isAfter(today)) {
            to = today;
        }
        return from.isAfter(to) ? new ArrayList<>() : periods("0".equals(wmType) ? "0" : "1", from.toString(), to.toString());
    }

    private static final java.time.ZoneId ZONE = java.time.ZoneId.of("GMT+08:00");

    /** The day (yyyy-MM-dd, GMT+8) of a stored date: "yyyy-MM-dd ...", "yyyy/MM/dd", "yyyyMMdd" or millis; "" if none. */
    static String eventDay(JsonObject row, String field) {
        String v = Store.str(row, field).trim().replace('/', '-');
        if (v.matches("\\d{11,}")) {
            return java.time.Instant.ofEpochMilli(Long.parseLong(v)).atZone(ZONE).toLocalDate().toString();
        }
        if (v.matches("\\d{8}.*")) {
            return v.substring(0, 4) + "-" + v.substring(4, 6) + "-" + v.substring(6, 8);
        }
        return v.matches("\\d{4}-\\d{2}-\\d{2}.*") ? v.substring(0, 10) : "";
    }

    static boolean in(String day, String a, String b) {
        return !day.isEmpty() && day.compareTo(a) >= 0 && day.compareTo(b) <= 0;
    }

    static String plusDays(String day, int n) {
        return java.time.LocalDate.parse(day).plusDays(n).toString();
    }

    private static long days(String a, String b) {
        return java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(a), java.time.LocalDate.parse(b));
    }

    // ---------------------------------------------------------------- stock from the pig records

    private static Predicate<JsonObject> farmOnly(String farm) {
        return x -> farm.equals(Store.str(x, Store.PIGFARM_ID));
    }

    /** The farms of the signed-in user's company, as a filter on pigfarmId. */
    private static Predicate<JsonObject> comFarms(Store s, Request r) {
        List<String> farms = comFarmIds(s, r);
        return x -> farms.contains(Store.str(x, Store.PIGFARM_ID));
    }

    /** The ids of the signed-in user's company's farms. */
    private static List<String> comFarmIds(Store s, Request r) {
        long comId = Store.num(r.user(), Store.COM_ID);
        List<String> farms = new ArrayList<>();
        for (JsonObject f : s.pigfarms().find(x -> Store.num(x, Store.COM_ID) == comId && Store.num(x, "isDelete") == 0)) {
            farms.add(Store.str(f, Store.PIGFARM_ID));
        }
        return farms;
    }

    /** Pigs of the "pig" table matching where that were in the herd at time t. */
    static List<JsonObject> livePigs(Store s, Predicate<JsonObject> where, long t) {
        return s.table(PigProductionEndpoints.PIG, "pigId").find(x -> where.test(x)
                && inTime(x) < t
                && !(Store.num(x, "isOut") == 1 && outTime(s, x) < t));
    }

    /**
     * When a breeding pig joined the herd, from the dates the app sent with it: the start of its entry day
     * (getTime), else of its birth day (pigAge), else the moment it was recorded.
     */
    static long inTime(JsonObject pig) {
        for (String field : new String[]{"getTime", "pigAge"}) {
            String d = eventDay(pig, field);
            if (!d.isEmpty()) {
                return dayStart(d);
            }
        }
        return Store.num(pig, "createTime");
    }

    private static long outTime(Store s, JsonObject pig) {
        JsonObject w = s.table(PigProductionEndpoints.WEED_OUT, "weedId").findOne(x ->
                Store.str(x, Store.PIGFARM_ID).equals(Store.str(pig, Store.PIGFARM_ID))
                        && Store.str(x, "yesEarNum").equals(Store.str(pig, "earNum")));
        return w == null ? 0 : outTime(w);
    }

    /** When a death or cull took the pig out: the start of its day as the app sent it (stateTime), else the moment it was recorded. */
    private static long outTime(JsonObject weedOut) {
        String d = eventDay(weedOut, "stateTime");
        return d.isEmpty() ? Store.num(weedOut, "outTime") : dayStart(d);
    }

    private static int reportType(long pigType) {
        return pigType == 2 ? 3 : (int) pigType;
    }

    /**
     * The pen's (all pens' when pen is null) commodity pigs (2 finishers, 5 piglets, 6 nursery) on reportTime,
     * from the head-count moves that the production area logs (PigProductionEvents "ap_stock_move": purchases,
     * litters, transfers, sales, deaths and culls, each on the day of its event).
     */
    private static JsonArray commodityRows(List<JsonObject> moves, String farm, String pen, String reportTime) {
        JsonArray out = new JsonArray();
        String day = reportTime.replaceAll("[^0-9]", "");
        for (int type : new int[]{2, 5, 6}) {
            long begin = 0, end = 0, in = 0, turnOut = 0, sale = 0, die = 0, weed = 0;
            for (JsonObject m : moves) {
                if ((pen != null && !pen.equals(Store.str(m, "pigpenId"))) || Store.num(m, "pigType") != type) {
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
                    && inTime(x) >= start && inTime(x) < end);
            // the breeding pigs' deaths and culls (the commodity pigs' are in their head-count moves)
            List<JsonObject> outs = s.table(PigProductionEndpoints.WEED_OUT, "weedId").find(x -> inFarm.test(x)
                    && !Store.str(x, "yesEarNum").isEmpty() && outTime(x) >= start && outTime(x) < end);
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

    // ---------------------------------------------------------------- helpers

    private static Set<String> indexes(String joined) {
        Set<String> out = new HashSet<>();
        for (String i : Arrays.asList(joined.split("[-,]"))) {
            if (!i.trim().isEmpty()) {
                out.add(i.trim());
            }
        }
        return out;
    }

    private static JsonArray strip(JsonArray rows, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement x : rows) {
            JsonObject o = x.getAsJsonObject().deepCopy();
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

    /** A date the app sends ("yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd", with or without a time) as yyyy-MM-dd. */
    private static String isoDay(String date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return f.format(new java.util.Date(dayStart(date.replace('/', '-'))));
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
