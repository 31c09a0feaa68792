/*
 * Stand-in for the app's backend server: the analysis area (AnalysisService paths that the other
 * areas do not answer). Written from the app's calls: the form fields its analysis screens send
 * (pigfarmId, startTime, endTime) and the bean fields they read (BreedingCountBean.resource = one
 * count per month of the range; SuchAmountBean.resource = care/piglet/fatten heads sold).
 *
 * Nothing is kept here: the answers count the production records that the production areas store
 * (old production "breed", "birth", "sale"; new production "ap_breed", "ap_birth", "ap_stock_turn").
 */
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class AnalysisEndpoints implements Endpoints {

    /** ap_stock_turn turnType of a sale (see NewPigProductionEndpoints). */
    private static final String TURN_SALE = "20";

    @Override
    public void register(StubServer server) {
        Store s = server.store();

        // ---- matings per month (配种头数)
        server.handle("scoreConfig/getBreedDetailByMonth", r -> {
            String farm = r.require("pigfarmId");
            List<String> months = months(r.require("startTime"), r.require("endTime"));
            List<String> times = new ArrayList<>();
            for (JsonObject b : s.table(PigProductionEndpoints.BREED, "breedId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID)))) {
                times.add(month(Store.str(b, "breedTime")));
            }
            for (JsonObject b : s.table("ap_breed", "id").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID)))) {
                times.add(month(Store.num(b, "breedTime")));
            }
            return Envelope.resource("查询成功", perMonth(months, times));
        });

        // ---- litters born per month (分娩窝数)
        server.handle("scoreConfig/getYeilByMonth", r -> {
            String farm = r.require("pigfarmId");
            List<String> months = months(r.require("startTime"), r.require("endTime"));
            List<String> times = new ArrayList<>();
            for (JsonObject b : s.table("ap_birth", "id").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID)))) {
                times.add(month(Store.num(b, "birthTime")));
            }
            for (JsonObject b : s.table(PigProductionEvents.BIRTH, "ldrId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID)))) {
                times.add(month(ReportEndpoints.eventDay(b, "birthTime")));
            }
            return Envelope.resource("查询成功", perMonth(months, times));
        });

        // ---- heads sold in the range, by kind (出栏量: 保育 care, 仔猪 piglet, 育肥 fatten)
        server.handle("scoreConfig/outOfBoxPig", r -> {
            String farm = r.require("pigfarmId");
            String start = day(r.require("startTime"));
            String end = day(r.require("endTime"));
            long care = 0;
            long piglet = 0;
            long fatten = 0;
            for (JsonObject t : s.table("ap_stock_turn", "id").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                    && TURN_SALE.equals(Store.str(x, "turnType")))) {
                String d = day(Store.num(t, "turnTime"));
                if (d.compareTo(start) < 0 || d.compareTo(end) > 0) continue;
                long heads = Math.abs(Store.num(t, "numMake"));
                switch (Store.str(t, "pigType")) {
                    case "5": piglet += heads; break;
                    case "6": care += heads; break;
                    case "2": fatten += heads; break;
                    default: break;
                }
            }
            // old farms: open/saleRecord rows (the same pig type codes), by their sale day
            for (JsonObject t : s.table(PigProductionEvents.SALE, "saleId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID)))) {
                String d = ReportEndpoints.eventDay(t, "handleTime");
                if (d.isEmpty() || d.compareTo(start) < 0 || d.compareTo(end) > 0) continue;
                long heads = Store.num(t, "countNum");
                switch (Store.str(t, "pigType")) {
                    case "5": piglet += heads; break;
                    case "6": care += heads; break;
                    case "2": fatten += heads; break;
                    default: break;
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("care", care);
            res.addProperty("piglet", piglet);
            res.addProperty("fatten", fatten);
            return Envelope.resource("查询成功", res);
        });
    }

    private static List<Integer> perMonth(List<String> months, List<String> times) {
        List<Integer> counts = new ArrayList<>();
        for (String m : months) {
            int n = 0;
            for (String t : times) if (m.equals(t)) n++;
            counts.add(n);
        }
        return counts;
    }

    /** "yyyy-MM" of every month from start to end, both included. */
    private static List<String> months(String start, String end) {
        String from = month(start);
        String to = month(end);
        List<String> list = new ArrayList<>();
        int y = Integer.parseInt(from.substring(0, 4));
        int m = Integer.parseInt(from.substring(5, 7));
        for (String cur = from; cur.compareTo(to) <= 0 && list.size() < 600; ) {
            list.add(cur);
            if (++m > 12) { m = 1; y++; }
            cur = String.format(Locale.US, "%04d-%02d", y, m);
        }
        return list;
    }

    private static String month(String date) {
        String d = date == null ? "" : date.trim().replace('/', '-');
        if (d.length() < 7) return "";
        return d.substring(0, 7);
    }

    private static String month(long millis) {
        return day(millis).substring(0, 7);
    }

    private static String day(String date) {
        String d = date.trim().replace('/', '-');
        if (d.length() < 10) throw new Envelope.Failure("日期格式错误");
        return d.substring(0, 10);
    }

    private static String day(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return f.format(new Date(millis));
    }
}
