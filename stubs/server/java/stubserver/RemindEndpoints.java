/*
 * Stand-in for the app's backend server: the production reminders (productRemind/*) that the old
 * pig-production screens (remind/**, the 猪智汇 tab's reminder bar) read. Nothing here is stored: every list
 * is computed, at the time of the request, from the breeding pigs and their events that the
 * pig-production area keeps (PigProductionEndpoints: pigs, matings, farrowings, sow turns, feed-change
 * plans), the immunisation programmes and drug use of the immunity area (ImmunityEndpoints), and the
 * farm's reminder thresholds that set/setConfig keeps (CloudManageEndpoints "farmconfig"):
 *   24 pregnancy days: low..high remind to farrow (deliverR), over set warn (deliverW)
 *   25 lactation days: low..high remind to wean (careR), over set warn (careW)
 *   26 / 27 pregnancy days low..high: return-to-estrus check (checkR) / ultrasound check (pregnancy)
 *   28 / 29 / 30 / 31 days after abortion / weaning / return / empty before mating is due (breedR),
 *   32 empty days over set warn (breedW), 33 gilt age low..high due for first mating (breedR)
 *   34 parity, 42 empty days, 43 returns/abortions/empties, 44 of them in a row: cull (outR)
 *   35 immunisation: low days before the planned day remind (drugR), set days after it warn (drugW)
 * A threshold that is not set (or "0"/empty) turns its reminder off.
 * A sow's phase is what her pig record holds (the app's state codes, as PigProductionEvents keeps them:
 * 0 empty, 1 mated/pregnant, 2 nursing, 3 gilt; pigStatus why she is
 * empty: 1 weaned, 2 returned, 3 aborted, 4 empty, 5 gilt), counted from her latest mating (breedTime),
 * her latest farrowing (birthTime) or the day she was turned empty (stateTime); a gilt's age from
 * her birthday (pigAge).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class RemindEndpoints implements Endpoints {

    /** Phases of a breeding sow. */
    static final int PREGNANT = 1, LACTATING = 2, WAITING = 0, GILT = 3;


    @Override
    public void register(StubServer server) {
        Store s = server.store();
        server.handle("productRemind/breedR", r -> brith(r, breedRemind(s, farm(r), false)));
        server.handle("productRemind/breedW", r -> brith(r, breedRemind(s, farm(r), true)));
        server.handle("productRemind/checkR", r -> brith(r, checks(s, farm(r), 26)));
        server.handle("productRemind/pregnancy", r -> brith(r, checks(s, farm(r), 27)));
        server.handle("productRemind/deliverR", r -> brith(r, window(s, farm(r), PREGNANT, 24, false)));
        server.handle("productRemind/deliverW", r -> brith(r, window(s, farm(r), PREGNANT, 24, true)));
        server.handle("productRemind/careR", r -> brith(r, window(s, farm(r), LACTATING, 25, false)));
        server.handle("productRemind/careW", r -> brith(r, window(s, farm(r), LACTATING, 25, true)));
        server.handle("productRemind/outR", r -> brith(r, culls(s, farm(r))));
        server.handle("productRemind/fooderChangeRemind", r -> Envelope.resource("查询成功", page(sowFeed(s, farm(r)), r)));
        server.handle("productRemind/fooderChangePig", r -> Envelope.resource("查询成功", page(pigFeed(s, farm(r)), r)));
        server.handle("productRemind/drugRemind", r -> Envelope.resource("查询成功", drugRemind(s, farm(r))));
        server.handle("productRemind/getCount", r -> {
            String farm = farm(r);
            JsonObject c = new JsonObject();
            c.addProperty("deliverR", window(s, farm, PREGNANT, 24, false).size());
            c.addProperty("deliverW", window(s, farm, PREGNANT, 24, true).size());
            c.addProperty("careR", window(s, farm, LACTATING, 25, false).size());
            c.addProperty("careW", window(s, farm, LACTATING, 25, true).size());
            c.addProperty("checkReloveR", checks(s, farm, 26).size());
            c.addProperty("bchaoR", checks(s, farm, 27).size());
            c.addProperty("breedR", breedRemind(s, farm, false).size());
            c.addProperty("breedW", breedRemind(s, farm, true).size());
            c.addProperty("sowOutR", culls(s, farm).size());
            int drugR = 0, drugW = 0;
            for (JsonElement e : drugRemind(s, farm)) {
                if (Store.num(e.getAsJsonObject(), "rtype") == 1) drugR++; else drugW++;
            }
            c.addProperty("drugR", drugR);
            c.addProperty("drugW", drugW);
            c.addProperty("sowFoodRemind", sowFeed(s, farm).size());
            c.addProperty("pigFoodRemind", pigFeed(s, farm).size());
            return Envelope.resource("查询成功", c);
        });
    }

    private static String farm(Request r) {
        return r.require("pigfarmId");
    }

    // ---------------------------------------------------------------- the sows and their phase

    /** One live breeding sow and the phase her latest event put her in. */
    static final class Sow {
        JsonObject pig;
        int phase = WAITING;
        /** waiting reason: 1 weaned, 2 returned, 3 aborted, 4 empty, 5 gilt */
        int reason = 4;
        LocalDate since;
        /** check result of the current mating: 0 none, 1 positive, 2 negative, 3 doubtful */
        int check;
        /** returns / abortions / empties: all, and the latest run of them */
        int misses, missesInRow;

        String ear() {
            return Store.str(pig, "earNum");
        }

        long days() {
            return since == null ? -1 : ChronoUnit.DAYS.between(since, today()) + 1;
        }
    }

    /** The farm's live sows (pigType 0, 2) and gilts (pigType 3) with the phase their record holds. */
    static List<Sow> sows(Store s, String farm) {
        Map<String, List<JsonObject>> breeds = new LinkedHashMap<>();
        for (JsonObject b : s.table(PigProductionEndpoints.BREED, "breedId").find(inFarm(farm))) {
            breeds.computeIfAbsent(Store.str(b, "pigId"), k -> new ArrayList<>()).add(b);
        }
        Map<String, List<JsonObject>> births = new LinkedHashMap<>();
        for (JsonObject b : s.table(PigProductionEvents.BIRTH, "ldrId").find(inFarm(farm))) {
            births.computeIfAbsent(Store.str(b, "pigId"), k -> new ArrayList<>()).add(b);
        }
        Map<String, List<JsonObject>> turns = new LinkedHashMap<>();
        for (JsonObject t : s.table(PigProductionEvents.TURN, "turnId").find(inFarm(farm))) {
            turns.computeIfAbsent(Store.str(t, "pigId"), k -> new ArrayList<>()).add(t);
        }
        List<Sow> out = new ArrayList<>();
        for (JsonObject p : s.table(PigProductionEndpoints.PIG, "pigId").find(inFarm(farm))) {
            String type = Store.str(p, "pigType");
            if (Store.num(p, "isOut") != 0 || !("0".equals(type) || "2".equals(type) || "3".equals(type))) {
                continue;
            }
            String pigId = Store.str(p, "pigId");
            JsonObject breed = latest(breeds.get(pigId), "breedId");
            JsonObject birth = latest(births.get(pigId), "ldrId");
            Sow sow = new Sow();
            sow.pig = p;
            int state = PigProductionEndpoints.intOrZero(Store.str(p, "state"));
            int reason = PigProductionEndpoints.intOrZero(Store.str(p, "pigStatus"));
            if (state == 1) {
                sow.phase = PREGNANT;
                sow.since = breed == null ? day(p, "stateTime") : day(breed, "breedTime", "createTime");
                sow.check = breed == null ? 0 : (int) Store.num(breed, "cspResult");
            } else if (state == 2) {
                sow.phase = LACTATING;
                sow.since = birth == null ? day(p, "stateTime") : day(birth, "birthTime", "createTime");
            } else if (state == 3 || reason == 5 || "3".equals(type) && breed == null) {
                sow.phase = GILT;
                sow.reason = 5;
                sow.since = day(p, "pigAge");
            } else {
                sow.phase = WAITING;
                sow.reason = reason >= 1 && reason <= 4 ? reason : 4;
                sow.since = day(p, "stateTime", "getTime", "createTime");
            }
            // returns, abortions and empties: turns into the empty herd for those reasons and failed checks
            long lastBirth = birth == null ? Long.MIN_VALUE : Store.num(birth, "createTime");
            for (JsonObject t : turns.getOrDefault(pigId, new ArrayList<>())) {
                int why = PigProductionEndpoints.intOrZero(Store.str(t, "pigStatus"));
                JsonObject mating = null;
                for (JsonObject b : breeds.getOrDefault(pigId, new ArrayList<>())) {
                    if (Store.num(b, "createTime") <= Store.num(t, "createTime")
                            && (mating == null || Store.num(b, "breedId") > Store.num(mating, "breedId"))) {
                        mating = b;
                    }
                }
                // a turn after a failed pregnancy check is the same miss as the check
                boolean checked = mating != null && Store.num(mating, "cspResult") >= 2;
                if ("0".equals(Store.str(t, "type")) && why >= 2 && why <= 4 && !checked) {
                    sow.misses++;
                    if (Store.num(t, "createTime") > lastBirth) {
                        sow.missesInRow++;
                    }
                }
            }
            for (JsonObject b : breeds.getOrDefault(pigId, new ArrayList<>())) {
                long result = Store.num(b, "cspResult");
                if (result >= 2 && result <= 4) {
                    sow.misses++;
                    if (Store.num(b, "createTime") > lastBirth) {
                        sow.missesInRow++;
                    }
                }
            }
            out.add(sow);
        }
        out.sort(Comparator.comparing((Sow x) -> x.since == null ? LocalDate.MAX : x.since).thenComparing(Sow::ear));
        return out;
    }

    private static JsonObject latest(List<JsonObject> rows, String idField) {
        JsonObject best = null;
        for (JsonObject r : rows == null ? new ArrayList<JsonObject>() : rows) {
            if (best == null || Store.num(r, idField) > Store.num(best, idField)) {
                best = r;
            }
        }
        return best;
    }

    // ---------------------------------------------------------------- the lists

    /** Sows in a phase whose days are in the low..high window (remind) or over set (warn). */
    private static List<JsonObject> window(Store s, String farm, int phase, int inx, boolean warn) {
        JsonObject c = config(s, farm, inx);
        List<JsonObject> out = new ArrayList<>();
        Long low = value(c, "lowValue"), high = value(c, "highValue"), set = value(c, "setValue");
        for (Sow sow : sows(s, farm)) {
            long d = sow.days();
            if (sow.phase != phase || d < 0) {
                continue;
            }
            if (warn ? set != null && d > set : low != null && high != null && d >= low && d <= high) {
                out.add(row(sow, sow.since));
            }
        }
        return out;
    }

    /** Mated sows, not yet checked, in the low..high pregnancy-day window of 26 or 27. */
    private static List<JsonObject> checks(Store s, String farm, int inx) {
        JsonObject c = config(s, farm, inx);
        Long low = value(c, "lowValue"), high = value(c, "highValue");
        List<JsonObject> out = new ArrayList<>();
        if (low == null || high == null) {
            return out;
        }
        for (Sow sow : sows(s, farm)) {
            long d = sow.days();
            if (sow.phase == PREGNANT && sow.check == 0 && d >= low && d <= high) {
                out.add(row(sow, sow.since));
            }
        }
        return out;
    }

    /** Empty sows due for mating (or over the empty-days warning), gilts of mating age. */
    private static List<JsonObject> breedRemind(Store s, String farm, boolean warn) {
        Long over = value(config(s, farm, 32), "setValue");
        JsonObject gilt = config(s, farm, 33);
        Long giltLow = value(gilt, "lowValue"), giltHigh = value(gilt, "highValue");
        int[] dueInx = {0, 29, 30, 28, 31};
        List<JsonObject> out = new ArrayList<>();
        for (Sow sow : sows(s, farm)) {
            long d = sow.days();
            if (d < 0) {
                continue;
            }
            JsonObject row = row(sow, sow.since);
            row.addProperty("state", sow.reason);
            if (sow.phase == GILT) {
                if (!warn && giltLow != null && giltHigh != null && d >= giltLow && d <= giltHigh) {
                    out.add(row);
                }
            } else if (sow.phase == WAITING) {
                boolean late = over != null && d > over;
                Long due = value(config(s, farm, dueInx[sow.reason]), "setValue");
                if (warn ? late : !late && due != null && d >= due) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    /** Sows to cull: parity (34), empty days (42), returns/abortions/empties (43), of them in a row (44). */
    private static List<JsonObject> culls(Store s, String farm) {
        Long parity = value(config(s, farm, 34), "setValue");
        Long empty = value(config(s, farm, 42), "setValue");
        Long misses = value(config(s, farm, 43), "setValue");
        Long inRow = value(config(s, farm, 44), "setValue");
        List<JsonObject> out = new ArrayList<>();
        for (Sow sow : sows(s, farm)) {
            boolean cull = parity != null && PigProductionEndpoints.intOrZero(Store.str(sow.pig, "parity")) >= parity
                    || empty != null && sow.phase == WAITING && sow.days() > empty
                    || misses != null && sow.misses >= misses
                    || inRow != null && sow.missesInRow >= inRow;
            if (cull) {
                JsonObject row = row(sow, sow.since);
                // 0 empty, 1 pregnant, 2 lactating, 3 gilt
                row.addProperty("state", sow.phase);
                out.add(row);
            }
        }
        return out;
    }

    private static JsonObject row(Sow sow, LocalDate date) {
        JsonObject o = new JsonObject();
        o.addProperty("earNum", sow.ear());
        o.addProperty("pigpenId", Store.str(sow.pig, "pigpenId"));
        o.addProperty("pigpenName", Store.str(sow.pig, "pigpenName"));
        o.addProperty("date", date == null ? null : date.toString());
        String parity = Store.str(sow.pig, "parity");
        if (!parity.isEmpty()) {
            o.addProperty("parity", PigProductionEndpoints.intOrZero(parity));
        }
        return o;
    }

    // ---------------------------------------------------------------- feed change

    /** Feed-change plans (fodder/setChageFodderPar) of a farm: pigType, fodderId, useDays. */
    private static List<JsonObject> plans(Store s, String farm) {
        List<JsonObject> plans = s.table(PigProductionEvents.FODDER_WARN, "fodderWarnId").find(x -> inFarm(farm).test(x) && Store.num(x, "isDel") == 0
                        && PigProductionEndpoints.intOrZero(Store.str(x, "useDays")) > 0);
        plans.sort(Comparator.comparingLong(x -> PigProductionEndpoints.intOrZero(Store.str(x, "useDays"))));
        return plans;
    }

    /** The plan of this pig type whose use days were reached last (the feed to change to), or null. */
    private static JsonObject reached(List<JsonObject> plans, int pigType, long days) {
        JsonObject hit = null;
        for (JsonObject p : plans) {
            if (Store.num(p, "pigType") == pigType && days >= PigProductionEndpoints.intOrZero(Store.str(p, "useDays"))) {
                hit = p;
            }
        }
        return hit;
    }

    private static int fodderType(Store s, JsonObject plan) {
        JsonObject f = s.table(PigProductionEndpoints.FODDER, "fodderId").get(Store.num(plan, "fodderId"));
        return f == null ? 0 : (int) Store.num(f, "fodderType");
    }

    /** Sows (7 empty, 8 pregnant, 9 lactating) whose days in the phase reached a plan, by pen and plan. */
    private static List<JsonObject> sowFeed(Store s, String farm) {
        List<JsonObject> plans = plans(s, farm);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy/MM/dd");
        for (Sow sow : sows(s, farm)) {
            int pigType = sow.phase == PREGNANT ? 8 : sow.phase == LACTATING ? 9 : sow.phase == WAITING ? 7 : -1;
            JsonObject plan = pigType < 0 || sow.since == null ? null : reached(plans, pigType, sow.days());
            if (plan == null) {
                continue;
            }
            String key = Store.str(sow.pig, "pigpenId") + "/" + Store.str(plan, "fodderWarnId")
                    + "/" + sow.since;
            JsonObject g = groups.computeIfAbsent(key, k -> {
                JsonObject o = new JsonObject();
                o.add("ears", new JsonArray());
                o.addProperty("pigpenName", Store.str(sow.pig, "pigpenName"));
                o.addProperty("pigType", pigType);
                o.addProperty("fodderType", fodderType(s, plan));
                o.addProperty("startTime", sow.since.format(f));
                o.addProperty("endTime", sow.since.plusDays(PigProductionEndpoints.intOrZero(Store.str(plan, "useDays"))).format(f));
                return o;
            });
            g.getAsJsonArray("ears").add(sow.ear());
        }
        return new ArrayList<>(groups.values());
    }

    /** Boars and reserve pigs (by pen) whose average age reached a plan of their pig type. */
    private static List<JsonObject> pigFeed(Store s, String farm) {
        List<JsonObject> plans = plans(s, farm);
        Map<String, List<JsonObject>> byPen = new LinkedHashMap<>();
        for (JsonObject p : s.table(PigProductionEndpoints.PIG, "pigId").find(inFarm(farm))) {
            String type = Store.str(p, "pigType");
            if (Store.num(p, "isOut") == 0 && ("1".equals(type) || "3".equals(type) || "4".equals(type))
                    && day(p, "pigAge") != null) {
                byPen.computeIfAbsent(Store.str(p, "pigpenId") + "/" + type, k -> new ArrayList<>()).add(p);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (List<JsonObject> pigs : byPen.values()) {
            long total = 0;
            for (JsonObject p : pigs) {
                total += ChronoUnit.DAYS.between(day(p, "pigAge"), today());
            }
            int avg = (int) (total / pigs.size());
            int pigType = PigProductionEndpoints.intOrZero(Store.str(pigs.get(0), "pigType"));
            JsonObject plan = reached(plans, pigType, avg);
            if (plan == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("batch", Store.str(pigs.get(0), "batch"));
            o.addProperty("pigpenName", Store.str(pigs.get(0), "pigpenName"));
            o.addProperty("pigType", pigType);
            o.addProperty("fodderType", fodderType(s, plan));
            o.addProperty("count", pigs.size());
            o.addProperty("avgDay", avg);
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- immunisation

    /**
     * Immunisation programmes (drugVacPro) applied to the breeding pigs, by pen and planned day:
     * proType 0 day-age, 1 month of the year, 3 days after mating, 4 days before farrowing (needs the
     * gestation days of setting 18), 5 days after farrowing; proPigType 0 sows, 1 boars, 3 reserve.
     * A pen that got the drug (drugUse) since the reminder window opened is done.
     */
    private static JsonArray drugRemind(Store s, String farm) {
        JsonObject c = config(s, farm, 35);
        Long before = value(c, "lowValue"), after = value(c, "setValue");
        JsonArray out = new JsonArray();
        if (before == null && after == null) {
            return out;
        }
        long b = before == null ? 0 : before, a = after == null ? 0 : after;
        Long gestation = value(config(s, farm, 18), "setValue");
        Map<String, Sow> sows = new LinkedHashMap<>();
        for (Sow sow : sows(s, farm)) {
            sows.put(sow.ear(), sow);
        }
        LocalDate today = today();
        for (JsonObject pro : s.table("drugVacPro", "drugVacProId").find(inFarm(farm))) {
            if (Store.num(pro, "isDel") != 0) {
                continue;
            }
            int days = PigProductionEndpoints.intOrZero(Store.str(pro, "days"));
            String proType = Store.str(pro, "proType");
            String proPigType = Store.str(pro, "proPigType");
            JsonObject drug = s.table("drug", "drugId").get(Store.num(pro, "drugId"));
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject p : s.table(PigProductionEndpoints.PIG, "pigId").find(inFarm(farm))) {
                String type = Store.str(p, "pigType");
                boolean fits = "0".equals(proPigType) ? "0".equals(type)
                        : "1".equals(proPigType) ? "1".equals(type)
                        : "3".equals(proPigType) && ("3".equals(type) || "4".equals(type));
                if (Store.num(p, "isOut") != 0 || !fits) {
                    continue;
                }
                Sow sow = sows.get(Store.str(p, "earNum"));
                LocalDate plan = null;
                switch (proType) {
                    case "0":
                        LocalDate born = day(p, "pigAge");
                        plan = born == null ? null : born.plusDays(days);
                        break;
                    case "1":
                        plan = days >= 1 && days <= 12 ? today.withMonth(days).withDayOfMonth(1) : null;
                        break;
                    case "3":
                        plan = sow != null && sow.phase == PREGNANT ? sow.since.plusDays(days) : null;
                        break;
                    case "4":
                        plan = sow != null && sow.phase == PREGNANT && gestation != null
                                ? sow.since.plusDays(gestation - days) : null;
                        break;
                    case "5":
                        plan = sow != null && sow.phase == LACTATING ? sow.since.plusDays(days) : null;
                        break;
                    default:
                        break;
                }
                if (plan == null || today.isBefore(plan.minusDays(b)) || today.isAfter(plan.plusDays(a))) {
                    continue;
                }
                String pen = Store.str(p, "pigpenId");
                long opened = plan.minusDays(b).atStartOfDay(ZONE).toInstant().toEpochMilli();
                boolean given = s.table("drugUse", "drugUseId").findOne(u -> inFarm(farm).test(u)
                        && Store.num(u, "drugId") == Store.num(pro, "drugId") && Store.str(u, "pigpenId").equals(pen)
                        && Store.num(u, "useTime") >= opened) != null;
                if (given) {
                    continue;
                }
                final LocalDate planDay = plan;
                JsonObject g = groups.computeIfAbsent(pen + "/" + plan, k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("time", planDay.atStartOfDay(ZONE).toInstant().toEpochMilli());
                    o.addProperty("rtype", today.isAfter(planDay) ? 0 : 1);
                    o.addProperty("pigType", PigProductionEndpoints.intOrZero(proPigType));
                    o.addProperty("drugName", Store.str(drug, "drugName"));
                    o.addProperty("pigpenName", Store.str(p, "pigpenName"));
                    o.addProperty("batch", Store.str(p, "batch"));
                    o.addProperty("count", 0);
                    o.addProperty("quantity", Store.str(pro, "quantity"));
                    return o;
                });
                g.addProperty("count", Store.num(g, "count") + 1);
            }
            for (JsonObject g : groups.values()) {
                out.add(g);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    static final ZoneId ZONE = ZoneId.systemDefault();

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    static Predicate<JsonObject> inFarm(String farm) {
        return x -> Store.str(x, Store.PIGFARM_ID).equals(farm);
    }

    /** The farm's stored threshold row of this configInx, or null. */
    static JsonObject config(Store s, String farm, int inx) {
        return s.table(CloudManageEndpoints.FARM_CONFIG, "configId").findOne(c -> Store.str(c, Store.PIGFARM_ID).equals(farm)
                && Store.num(c, "configInx") == inx);
    }

    /** A threshold as a whole number of days/times; null when not set, empty, not a number or 0. */
    static Long value(JsonObject config, String field) {
        String v = Store.str(config, field).trim();
        try {
            long n = Math.round(Double.parseDouble(v));
            return n > 0 ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The first of the fields that holds a day: epoch millis or a date text (yyyy-MM-dd, yyyyMMdd, ...). */
    static LocalDate day(JsonObject row, String... fields) {
        for (String f : fields) {
            String v = Store.str(row, f).trim();
            if (v.isEmpty()) {
                continue;
            }
            if (v.matches("\\d{11,}")) {
                return Instant.ofEpochMilli(Long.parseLong(v)).atZone(ZONE).toLocalDate();
            }
            String d = v.replaceAll("[^0-9]", "");
            if (d.length() >= 8) {
                try {
                    return LocalDate.parse(d.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
                } catch (RuntimeException e) {
                    // not a date: try the next field
                }
            }
        }
        return null;
    }

    private static JsonObject brith(Request r, List<JsonObject> rows) {
        return Envelope.resource("查询成功", page(rows, r));
    }

    private static JsonArray page(List<JsonObject> rows, Request r) {
        return PigProductionEndpoints.page(rows, r);
    }
}
