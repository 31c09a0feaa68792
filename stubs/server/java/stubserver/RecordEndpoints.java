/*
 * Stand-in for the app's backend server: the operation-record lists (RecordService) that the old
 * pig-production record screens (record/**, and the record tabs of pigproduction/**) read. Nothing
 * is stored here: each list reads the records that the pig-production area keeps
 * (PigProductionEndpoints / PigProductionEvents: breed, birth, turn, transfer, sale, purchase,
 * porkturn, semenbuy) and the drug use that the immunity area keeps (drugUse, drug).
 * The mating list (sow/breedRecord) and the death list (open/weedOutRecord) are answered by
 * PigProductionEndpoints.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class RecordEndpoints implements Endpoints {

    @Override
    public void register(StubServer server) {
        Store s = server.store();

        // ---- farrowings (DeliverRecordBean reads "list")
        server.handle("sow/ldrSow", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.param("pigpenId", "");
            String ear = r.param("earNum", "");
            String ldrId = r.param("ldrId", "");
            String start = r.param("yieldTimeStart", "");
            String end = r.param("yieldTimeEnd", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : s.table(PigProductionEvents.BIRTH, "ldrId").find(x -> inFarm(x, farm)
                    && (pen.isEmpty() || Store.str(x, "pigpenId").equals(pen))
                    && (ear.isEmpty() || Store.str(x, "earNum").contains(ear))
                    && (ldrId.isEmpty() || Store.str(x, "ldrId").equals(ldrId))
                    && PigProductionEndpoints.inRange(Store.str(x, "birthTime"), start, end))) {
                JsonObject o = b.deepCopy();
                o.addProperty("ldrSowId", Store.num(b, "ldrId"));
                o.addProperty("yieldTime", PigProductionEndpoints.millis(Store.str(b, "birthTime")));
                o.addProperty("isDeliver", PigProductionEndpoints.intOrZero(Store.str(b, "isDeliver")));
                JsonObject mating = matingBefore(s, farm, Store.str(b, "pigId"), Store.num(b, "createTime"));
                if (mating != null) {
                    o.addProperty("breedTime", Store.str(mating, "breedTime"));
                    o.addProperty("breedFirstTime", Store.str(mating, "breedTime"));
                    o.addProperty("boarNums", boars(mating));
                }
                rows.add(o);
            }
            rows.sort(PigProductionEndpoints.newestFirst("yieldTime"));
            JsonObject answer = Envelope.ok("查询成功");
            answer.add("list", PigProductionEndpoints.page(rows, r));
            return answer;
        });

        // ---- turns of breeding pigs between pens (sow/turn)
        server.handle("sow/turnRecord", r -> {
            String farm = r.require("pigfarmId");
            String out = r.param("outPigpenId", "");
            String in = r.param("inPigpenId", "");
            String ear = r.param("earNum", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : s.table(PigProductionEvents.TURN, "turnId").find(x -> inFarm(x, farm)
                    && (out.isEmpty() || Store.str(x, "outPigpenId").equals(out))
                    && (in.isEmpty() || Store.str(x, "inPigpenId").equals(in))
                    && (ear.isEmpty() || Store.str(x, "earNum").contains(ear))
                    && PigProductionEndpoints.inRange(Store.str(x, "turnTime"), r.param("startTime", ""), r.param("endTime", "")))) {
                JsonObject o = t.deepCopy();
                o.addProperty("recordId", Store.str(t, "turnId"));
                rows.add(o);
            }
            rows.sort(PigProductionEndpoints.newestFirst("createTime"));
            return Envelope.resource("查询成功", PigProductionEndpoints.page(rows, r));
        });

        // ---- returns, abortions and empties (流空返): failed pregnancy checks and turns to empty for them
        server.handle("sow/eaRecord", r -> {
            String farm = r.require("pigfarmId");
            String state = r.param("state", "");
            String pen = r.param("pigpenId", "");
            String ear = r.param("earNum", "");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> breeds = s.table(PigProductionEndpoints.BREED, "breedId").find(x -> inFarm(x, farm));
            for (JsonObject b : breeds) {
                int result = (int) Store.num(b, "cspResult");
                if (result >= 2 && result <= 4) {
                    rows.add(miss(Store.str(b, "earNum"), Store.str(b, "breedAfterPigpenId"), Store.str(b, "breedAfterPigpenName"),
                            Store.str(b, "breedTime"), day(Store.str(b, "cspResultTime")), result, Store.num(b, "createTime")));
                }
            }
            for (JsonObject t : s.table(PigProductionEvents.TURN, "turnId").find(x -> inFarm(x, farm))) {
                int why = PigProductionEndpoints.intOrZero(Store.str(t, "pigStatus"));
                if (!"0".equals(Store.str(t, "type")) || why < 2 || why > 4) {
                    continue;
                }
                JsonObject mating = matingBefore(s, farm, Store.str(t, "pigId"), Store.num(t, "createTime"));
                if (mating != null && Store.num(mating, "cspResult") >= 2) {
                    continue; // already listed from its pregnancy check
                }
                rows.add(miss(Store.str(t, "earNum"), Store.str(t, "inPigpenId"), Store.str(t, "inPigpenName"),
                        mating == null ? null : Store.str(mating, "breedTime"), day(Store.str(t, "turnTime")), why,
                        Store.num(t, "createTime")));
            }
            rows.removeIf(x -> !(state.isEmpty() || Store.str(x, "breedResult").equals(state))
                    || !(pen.isEmpty() || Store.str(x, "pigpenId").equals(pen))
                    || !(ear.isEmpty() || Store.str(x, "earNum").contains(ear))
                    || !PigProductionEndpoints.inRange(Store.str(x, "date"), r.param("startTime", ""), r.param("endTime", "")));
            rows.sort(PigProductionEndpoints.newestFirst("createTime"));
            return Envelope.resource("查询成功", PigProductionEndpoints.page(rows, r));
        });

        // ---- pregnancy checks (sow/modifyCspResult on a mating)
        server.handle("sow/cspResultRecord", r -> {
            String farm = r.require("pigfarmId");
            String pen = r.param("pigpenId", "");
            String ear = r.param("earNum", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : s.table(PigProductionEndpoints.BREED, "breedId").find(x -> inFarm(x, farm)
                    && Store.num(x, "cspResult") != 0
                    && (pen.isEmpty() || Store.str(x, "breedAfterPigpenId").equals(pen))
                    && (ear.isEmpty() || Store.str(x, "earNum").contains(ear)))) {
                String checked = day(Store.str(b, "cspResultTime"));
                if (!PigProductionEndpoints.inRange(checked, r.param("startTime", ""), r.param("endTime", ""))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("cspId", Store.num(b, "breedId"));
                o.addProperty("pigfarmId", farm);
                o.addProperty("earNum", Store.str(b, "earNum"));
                o.addProperty("pigpenId", Store.str(b, "breedAfterPigpenId"));
                o.addProperty("pigpenName", Store.str(b, "breedAfterPigpenName"));
                o.addProperty("breedFirstTime", Store.str(b, "breedTime"));
                o.addProperty("cspResult", Store.str(b, "cspResult"));
                o.addProperty("cspResultTime", checked);
                o.addProperty("sortTime", PigProductionEndpoints.millis(checked));
                rows.add(o);
            }
            rows.sort(PigProductionEndpoints.newestFirst("sortTime"));
            return Envelope.resource("查询成功", PigProductionEndpoints.page(rows, r));
        });

        // ---- transfers between the company's farms (transfer/transferPig): this farm in or out
        server.handle("transfer/queryTransferPig", r -> {
            String farm = r.require("pigfarmId");
            String type = r.param("transferType", "");
            String inFarm = r.param("inPigfarmId", "");
            String outFarm = r.param("outPigfarmId", "");
            String inPen = r.param("inPigpenId", "");
            String outPen = r.param("outPigpenId", "");
            String ear = r.param("earNum", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : s.table(PigProductionEvents.TRANSFER, "transferId").find(x ->
                    (Store.str(x, "inPigfarmId").equals(farm) || Store.str(x, "outPigfarmId").equals(farm))
                    && (type.isEmpty() || Store.str(x, "transferType").equals(type))
                    && (inFarm.isEmpty() || Store.str(x, "inPigfarmId").equals(inFarm))
                    && (outFarm.isEmpty() || Store.str(x, "outPigfarmId").equals(outFarm))
                    && (inPen.isEmpty() || Store.str(x, "inPigpenId").equals(inPen))
                    && (outPen.isEmpty() || Store.str(x, "outPigpenId").equals(outPen))
                    && (ear.isEmpty() || Store.str(x, "earNum").contains(ear))
                    && PigProductionEndpoints.inRange(Store.str(x, "time"), r.param("startTime", ""), r.param("endTime", "")))) {
                JsonObject o = new JsonObject();
                o.addProperty("pigTransferId", Store.str(t, "transferId"));
                for (String f : new String[]{"transferType", "inPigfarmId", "inPigfarmName", "outPigfarmId", "outPigfarmName",
                        "inPigpenId", "inPigpenName", "outPigpenId", "outPigpenName", "earNum", "inBatch", "outBatch", "createTime"}) {
                    o.addProperty(f, Store.str(t, f));
                }
                o.addProperty("transferTotal", Store.str(t, "total"));
                o.addProperty("transferWeight", Store.str(t, "weight"));
                o.addProperty("operateTime", day(Store.str(t, "time")));
                rows.add(o);
            }
            rows.sort(PigProductionEndpoints.newestFirst("createTime"));
            return Envelope.resource("查询成功", PigProductionEndpoints.page(rows, r));
        });

        // ---- commodity pig purchases (open/prurchase)
        server.handle("open/queryPrurchase", r -> {
            String farm = r.require("pigfarmId");
            String type = r.param("pigType", "");
            List<JsonObject> rows = s.table(PigProductionEvents.PURCHASE, "purchaseId").find(x -> inFarm(x, farm)
                    && (type.isEmpty() || PigProductionEndpoints.matchesType(Store.str(x, "pigType"), type))
                    && PigProductionEndpoints.inRange(Store.str(x, "purchaseDate"), r.param("startTime", ""), r.param("endTime", "")));
            rows.sort(PigProductionEndpoints.newestFirst("createTime"));
            JsonArray list = new JsonArray();
            for (com.google.gson.JsonElement e : PigProductionEndpoints.page(rows, r)) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty(Store.PIGFARM_ID, PigProductionEndpoints.intOrZero(Store.str(o, Store.PIGFARM_ID)));
                o.addProperty("purchaseDate", day(Store.str(o, "purchaseDate")));
                list.add(o);
            }
            JsonObject answer = Envelope.resource("查询成功", list);
            answer.addProperty("nowDate", RemindEndpoints.today().toString());
            return answer;
        });

        // ---- sales (open/saleRecord): saleType 0 breeding pigs, 1 commodity pigs
        server.handle("open/querySale", r -> {
            String farm = r.require("pigfarmId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : s.table(PigProductionEvents.SALE, "saleId").find(x -> inFarm(x, farm)
                    && same(r, x, "saleType") && same(r, x, "pigSex") && same(r, x, "breed") && same(r, x, "pigpenId")
                    && PigProductionEndpoints.inRange(Store.str(x, "handleTime"), r.param("startTime", ""), r.param("endTime", "")))) {
                JsonObject o = x.deepCopy();
                o.addProperty("saleRecordId", Store.num(x, "saleId"));
                o.addProperty(Store.PIGFARM_ID, PigProductionEndpoints.intOrZero(farm));
                o.addProperty("pigpenId", PigProductionEndpoints.intOrZero(Store.str(x, "pigpenId")));
                o.addProperty("handleTime", PigProductionEndpoints.millis(Store.str(x, "handleTime")));
                o.addProperty("pigAge", Store.str(x, "outPigAge"));
                if (Store.str(x, "pigSex").isEmpty()) {
                    o.remove("pigSex");
                } else {
                    o.addProperty("pigSex", PigProductionEndpoints.intOrZero(Store.str(x, "pigSex")));
                }
                rows.add(o);
            }
            rows.sort(PigProductionEndpoints.newestFirst("handleTime"));
            return Envelope.resource("查询成功", PigProductionEndpoints.page(rows, r));
        });

        // ---- commodity group transfers inside the farm (open/turnGroup)
        server.handle("fatten/porkRecordList", r -> {
            String farm = r.require("pigfarmId");
            String out = r.param("outPigpenId", "");
            String in = r.param("inPigpenId", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : s.table(PigProductionEvents.PORK_TURN, "turnId").find(x -> inFarm(x, farm)
                    && (out.isEmpty() || Store.str(x, "outPigpenId").equals(out))
                    && (in.isEmpty() || Store.str(x, "inPigpenId").equals(in))
                    && PigProductionEndpoints.inRange(Store.str(x, "turnTime"), r.param("startTime", ""), r.param("endTime", "")))) {
                JsonObject o = new JsonObject();
                o.addProperty("porkRecordId", Store.num(t, "turnId"));
                o.addProperty(Store.PIGFARM_ID, PigProductionEndpoints.intOrZero(farm));
                o.addProperty("outPigpenId", PigProductionEndpoints.intOrZero(Store.str(t, "outPigpenId")));
                o.addProperty("outPigpenName", Store.str(t, "outPigpenName"));
                o.addProperty("inPigpenId", PigProductionEndpoints.intOrZero(Store.str(t, "inPigpenId")));
                o.addProperty("inPigpenName", Store.str(t, "inPigpenName"));
                o.addProperty("outType", stage(s, Store.str(t, "outPigpenId")));
                o.addProperty("inType", stage(s, Store.str(t, "inPigpenId")));
                o.addProperty("outPatchNum", Store.str(t, "outBatchNum"));
                o.addProperty("inPatchNum", Store.str(t, "batchNum"));
                o.addProperty("outTime", PigProductionEndpoints.millis(Store.str(t, "turnTime")));
                o.addProperty("inTime", day(Store.str(t, "turnTime")));
                o.addProperty("avgDays", Store.str(t, "outPigAge"));
                int count = (int) Store.num(t, "countNum");
                o.addProperty("outNums", count);
                String avg = Store.str(t, "avgWeight");
                o.addProperty("avgWeight", avg);
                try {
                    o.addProperty("allWeight", String.valueOf(Double.parseDouble(avg) * count));
                } catch (NumberFormatException e) {
                    o.addProperty("allWeight", "");
                }
                o.addProperty("createTime", Store.str(t, "createTime"));
                rows.add(o);
            }
            rows.sort((a, b) -> Long.compare(Store.num(b, "outTime"), Store.num(a, "outTime")));
            return Envelope.resource("查询成功", PigProductionEndpoints.page(rows, r));
        });

        // ---- bought semen (semenOut/setupSemenOut)
        server.handle("semenOut/querySemenOuts", r -> {
            String farm = r.require("pigfarmId");
            String ear = r.param("earNum", "");
            String breed = r.param("breed", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : s.table(PigProductionEvents.SEMEN_BUY, "semenOutId").find(x -> inFarm(x, farm)
                    && (ear.isEmpty() || Store.str(x, "earNum").contains(ear))
                    && (breed.isEmpty() || Store.str(x, "breed").equals(breed))
                    && PigProductionEndpoints.inRange(Store.str(x, "saleDate"), r.param("startTime", ""), r.param("endTime", "")))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.num(x, "semenOutId"));
                o.addProperty(Store.PIGFARM_ID, PigProductionEndpoints.intOrZero(farm));
                o.addProperty("earNum", Store.str(x, "earNum"));
                o.addProperty("breed", Store.str(x, "breed"));
                o.addProperty("dosage", Store.str(x, "dosage"));
                o.addProperty("nums", PigProductionEndpoints.intOrZero(Store.str(x, "nums")));
                o.addProperty("supplier", Store.str(x, "supplier"));
                o.addProperty("proDate", PigProductionEndpoints.millis(Store.str(x, "proDate")));
                o.addProperty("saleDate", PigProductionEndpoints.millis(Store.str(x, "saleDate")));
                o.addProperty("createTime", Store.num(x, "createTime"));
                rows.add(o);
            }
            rows.sort(PigProductionEndpoints.newestFirst("createTime"));
            return Envelope.resources("查询成功", PigProductionEndpoints.page(rows, r));
        });

        // ---- drug use (immunity area): pigType 0 breeding pigs, 1 commodity pigs; drugUse 1 immunisation, 2 health care
        server.handle("drug/pigDrugUse", r -> {
            String farm = r.require("pigfarmId");
            String group = r.param("pigType", "");
            String use = r.param("drugUse", "");
            long start = millisOrMin(r.param("startTime", ""), false);
            long end = millisOrMin(r.param("endTime", ""), true);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : s.table("drugUse", "drugUseId").find(x -> inFarm(x, farm))) {
                long drugUse = Store.num(u, "drugUse");
                long type = Store.num(u, "pigType");
                boolean breeding = type == 0 || type == 1 || type == 3 || type == 4;
                if (drugUse != 1 && drugUse != 2 || !use.isEmpty() && !String.valueOf(drugUse).equals(use)
                        || "0".equals(group) && !breeding || "1".equals(group) && breeding
                        || Store.num(u, "useTime") < start || Store.num(u, "useTime") > end) {
                    continue;
                }
                JsonObject drug = s.table("drug", "drugId").get(Store.num(u, "drugId"));
                JsonObject o = new JsonObject();
                o.addProperty(Store.PIGFARM_ID, farm);
                o.addProperty("useTime", Store.num(u, "useTime"));
                o.addProperty("pigpenId", Store.str(u, "pigpenId"));
                o.addProperty("pigpenName", PigProductionEndpoints.penName(s, Store.str(u, "pigpenId")));
                o.addProperty("drugName", Store.str(drug, "drugName"));
                o.addProperty("pigType", String.valueOf(type));
                o.addProperty("pigCount", Store.str(u, "pigCount"));
                o.addProperty("nums", Store.str(u, "nums"));
                o.addProperty("quantity", Store.str(u, "nums"));
                o.addProperty("earNum", Store.str(u, "batchNum"));
                rows.add(o);
            }
            rows.sort(PigProductionEndpoints.newestFirst("useTime"));
            return Envelope.resource("查询成功", PigProductionEndpoints.page(rows, r));
        });
    }

    // ---------------------------------------------------------------- helpers

    private static boolean inFarm(JsonObject x, String farm) {
        return Store.str(x, Store.PIGFARM_ID).equals(farm);
    }

    private static boolean same(Request r, JsonObject x, String field) {
        String v = r.param(field, "");
        return v.isEmpty() || Store.str(x, field).equals(v);
    }

    /** The sow's latest mating made before the given moment. */
    private static JsonObject matingBefore(Store s, String farm, String pigId, long before) {
        JsonObject best = null;
        for (JsonObject b : s.table(PigProductionEndpoints.BREED, "breedId").find(x -> inFarm(x, farm)
                && Store.str(x, "pigId").equals(pigId) && Store.num(x, "createTime") <= before)) {
            if (best == null || Store.num(b, "breedId") > Store.num(best, "breedId")) {
                best = b;
            }
        }
        return best;
    }

    private static String boars(JsonObject mating) {
        StringBuilder sb = new StringBuilder(Store.str(mating, "boarNum"));
        for (String f : new String[]{"boarNum2", "boarNum3"}) {
            if (!Store.str(mating, f).isEmpty()) {
                sb.append(',').append(Store.str(mating, f));
            }
        }
        return sb.toString();
    }

    private static JsonObject miss(String ear, String penId, String penName, String breedTime, String date, int result, long created) {
        JsonObject o = new JsonObject();
        o.addProperty("earNum", ear);
        o.addProperty("pigpenId", penId);
        o.addProperty("pigpenName", penName);
        o.addProperty("breedTime", breedTime == null || breedTime.isEmpty() ? null : dateTime(breedTime));
        o.addProperty("date", date.isEmpty() ? null : date);
        o.addProperty("breedResult", result);
        o.addProperty("createTime", created);
        return o;
    }

    /** A stored date (epoch millis or a date text) as yyyy-MM-dd; "" when none. */
    static String day(String value) {
        JsonObject holder = new JsonObject();
        holder.addProperty("v", value);
        LocalDate d = RemindEndpoints.day(holder, "v");
        return d == null ? "" : d.toString();
    }

    /**
     * A stored date (epoch millis or a date text) as yyyy-MM-dd HH:mm:ss, the form the record screens
     * parse a time in: the time sent with it, or 00:00:00 for a bare day; "" when none.
     */
    static String dateTime(String value) {
        String d = day(value);
        String v = value == null ? "" : value.trim();
        if (d.isEmpty()) {
            return "";
        }
        if (v.matches("\\d{11,}")) {
            return java.time.Instant.ofEpochMilli(Long.parseLong(v)).atZone(RemindEndpoints.ZONE).toLocalDateTime()
                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        return v.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}") ? v : d + " 00:00:00";
    }

    /** Pen type as the transfer stage code: 1 piglet (farrowing room), 2 nursery, 3 finishing, 0 unknown. */
    private static int stage(Store s, String pigpenId) {
        JsonObject pen;
        try {
            pen = s.table(CloudManageEndpoints.PIGPEN, "pigpenId").get(Long.parseLong(pigpenId));
        } catch (NumberFormatException e) {
            return 0;
        }
        switch (Store.str(pen, "pigpenType")) {
            case "2":
                return 1;
            case "3":
                return 2;
            case "4":
                return 3;
            default:
                return 0;
        }
    }

    private static long millisOrMin(String date, boolean end) {
        String d = date == null ? "" : date.replaceAll("[^0-9]", "");
        if (d.length() < 8) {
            return end ? Long.MAX_VALUE : Long.MIN_VALUE;
        }
        long start = PigProductionEndpoints.millis(date);
        return end ? start + 24L * 3600 * 1000 - 1 : start;
    }
}
