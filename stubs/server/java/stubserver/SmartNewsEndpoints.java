/*
 * Stand-in for the app's backend server: alarm-message area (SmartNewsService) beyond the push-message
 * list and its read/delete update, which the home area (MainEndpoints) answers from its "pushmessage"
 * table: the accounts of a farm's staff (one entry, joined by '|'), whom an alarm row lets the user call, and the yesterday
 * summaries (昨日概况, messageType 5).
 *
 * Computed from what other areas store: users() whose pigfarmId is the farm, and the cloud-manage
 * "staff" rows bound to the farm (scope "farm"). The daily job's yesterday summaries: one type-5 row of
 * "pushmessage" per day, at 08:00 (GMT+8), from the day after the farm's first old-farm event up to
 * today, sent when the farm's messages are asked for; the row's messageInfo is the summary of the day
 * before it (summary()), counted from the stored events when the list is read.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SmartNewsEndpoints implements Endpoints {

    @Override
    public void register(StubServer server) {
        Store s = server.store();

        server.handle("public/pushJob/queryPigpenUser", r -> {
            String farm = r.require("pigfarmId");
            Set<Long> userIds = new LinkedHashSet<>();
            for (JsonObject u : s.users().find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID)))) {
                userIds.add(Store.num(u, Store.USER_ID));
            }
            for (JsonObject st : s.table(CloudManageEndpoints.STAFF, "staffId").find(x -> "farm".equals(Store.str(x, "scope"))
                    && farm.equals(Store.str(x, Store.PIGFARM_ID)))) {
                userIds.add(Store.num(st, Store.USER_ID));
            }
            // the alarm screens read the first entry's account, the staff's accounts joined by '|'
            StringBuilder accounts = new StringBuilder();
            for (long id : userIds) {
                JsonObject u = s.users().get(id);
                if (u != null) {
                    accounts.append(accounts.length() == 0 ? "" : "|").append(Store.str(u, "userAccount"));
                }
            }
            JsonArray list = new JsonArray();
            if (accounts.length() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("zzhUserAccount", accounts.toString());
                list.add(o);
            }
            return Envelope.resource("查询成功", list);
        });
    }

    /** The messageType of the yesterday summaries. */
    public static final String DAILY_SUMMARY = "5";

    private static final java.time.ZoneId ZONE = java.time.ZoneId.of("GMT+08:00");

    /** The daily job's summaries of the farm that are due by now and not yet sent (see the header). */
    static void sendDailySummaries(Store s, String farm) {
        String first = "";
        ReportEndpoints.Events e = new ReportEndpoints.Events(s, farm);
        String[][] sources = {{"breedTime"}, {"birthTime"}, {"stateTime"}, {"turnTime"}, {"handleTime"}};
        List<List<JsonObject>> tables = java.util.Arrays.asList(e.breeds, e.births, e.outs, e.turns, e.sales);
        for (int i = 0; i < sources.length; i++) {
            for (JsonObject x : tables.get(i)) {
                String d = ReportEndpoints.eventDay(x, sources[i][0]);
                first = !d.isEmpty() && (first.isEmpty() || d.compareTo(first) < 0) ? d : first;
            }
        }
        if (first.isEmpty()) {
            return;
        }
        Store.Table t = s.table(MainEndpoints.PUSH_MESSAGE, "messagePushId");
        Set<Long> sent = new HashSet<>();
        for (JsonObject m : t.find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID)) && DAILY_SUMMARY.equals(Store.str(x, "messageType")))) {
            sent.add(Store.num(m, "createTime"));
        }
        long now = System.currentTimeMillis();
        java.time.LocalDate today = java.time.LocalDate.now(ZONE);
        java.time.LocalDate d = java.time.LocalDate.parse(first).plusDays(1);
        if (d.isBefore(today.minusDays(400))) {
            d = today.minusDays(400);
        }
        for (; !d.isAfter(today); d = d.plusDays(1)) {
            long at = d.atTime(8, 0).atZone(ZONE).toInstant().toEpochMilli();
            if (at <= now && !sent.contains(at)) {
                JsonObject m = new JsonObject();
                m.addProperty(Store.PIGFARM_ID, farm);
                m.addProperty("messageType", Integer.parseInt(DAILY_SUMMARY));
                m.addProperty("messageInfo", "");
                m.addProperty("createTime", at);
                m.addProperty("isRead", 0);
                t.insert(m);
            }
        }
    }

    /**
     * The summary of the day before createTime, as ReportYesNewsAdapter reads it ("|"-joined): head at the
     * day's end of sows, boars, piglets, nursery pigs, finishers, reserve pigs; matings, empty, returned and
     * aborted at the check, litters, born, born alive; dead or culled sows, boars, piglets, nursery pigs,
     * finishers, reserve pigs.
     */
    static String summary(Store s, String farm, long createTime) {
        String day = java.time.Instant.ofEpochMilli(createTime).atZone(ZONE).toLocalDate().minusDays(1).toString();
        long end = java.time.LocalDate.parse(day).plusDays(1).atStartOfDay(ZONE).toInstant().toEpochMilli();
        long[] stock = new long[6];
        for (JsonObject p : ReportEndpoints.livePigs(s, x -> farm.equals(Store.str(x, Store.PIGFARM_ID)), end)) {
            stock[breedingKind(Store.num(p, "pigType"))]++;
        }
        for (int k = 0; k < 3; k++) {
            stock[2 + k] = ReportEndpoints.commodityStock(s, farm, ReportEndpoints.COMMODITY.get(k), day);
        }
        Map<Integer, Double> f = ReportEndpoints.figures(s, farm, day, day);
        long[] out = new long[6];
        for (JsonObject o : s.table(PigProductionEndpoints.WEED_OUT, "weedId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                && day.equals(ReportEndpoints.eventDay(x, "stateTime")))) {
            if (Store.str(o, "yesEarNum").isEmpty()) {
                int k = ReportEndpoints.COMMODITY.indexOf(Store.str(o, "pigType"));
                if (k >= 0) {
                    out[2 + k] += Store.num(o, "countNum");
                }
            } else {
                out[breedingKind(Store.num(o, "pigType"))]++;
            }
        }
        StringBuilder b = new StringBuilder();
        for (long n : stock) {
            b.append(n).append('|');
        }
        for (int i : new int[]{12, 251, 231, 241, 20, 32, 321}) {
            b.append(f.getOrDefault(i, 0d).longValue()).append('|');
        }
        for (long n : out) {
            b.append(n).append('|');
        }
        return b.substring(0, b.length() - 1);
    }

    /** The summary's column of a breeding pig: 0 sow, 1 boar, 5 reserve (gilts and young boars). */
    private static int breedingKind(long pigType) {
        return pigType == 0 ? 0 : pigType == 1 ? 1 : 5;
    }
}
