/*
 * Stand-in for the app's backend server: immunity area (ImmunityService, 免疫宝): drug catalogue,
 * drug units, disinfection areas, stock in/out with batches, stock levels and low-stock alarms,
 * immunisation / disinfection / health-care programmes, drug-use records and sampling records.
 * Pens come from the "pigpen" table that the cloud-manage area keeps (pigpen/pens is answered
 * there); the batches in a pen from the "ap_stock" head counts that the new production area keeps.
 *
 * Tables (all rows carry pigfarmId):
 *   drug        ("drugId")      drugName, drugBizName, drugType, specs, firm, price, drugUnitId, warning, heightWarning, isDel
 *   drugUnit    ("drugUnitId")  drugNuitName, createTime
 *   drugArea    ("daId")        daName, createTime
 *   drugRe      ("drugReId")    drugId, batchNum, validity, nums (what is left of the batch)
 *   drugIO      ("drugIoId")    drugId, batchNum, validity, nums, ioType (0 in, 1 out), ioTime, pigpenId, uId, notes
 *   drugVacPro  ("drugVacProId") drugId, proType, proPigType, days, vacType, proAreaType, proAreaTypeId, quantity, createTime, isDel
 *   drugPro     ("drugProId")   drugId, startTime, endTime (epoch millis), pigpenType, days, dayage, proPigType, isDel
 *   drugUse     ("drugUseId")   pigpenId, batchNum, drugId, nums, useTime, pigCount, pigType, drugUse, daId
 *   sample      ("sampleId")    pigType, pigpenId, pigpenName, dayAge, counts, sowNums, sampleType, sampleTime, notes
 * Dates come as "yyyy-MM-dd[ HH:mm:ss]" and are kept as epoch millis (+08:00).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class ImmunityEndpoints implements Endpoints {

    private static final String DRUG = "drug", UNIT = "drugUnit", AREA = "drugArea", RE = "drugRe",
            IO = "drugIO", VAC_PRO = "drugVacPro", PRO = "drugPro", USE = "drugUse", SAMPLE = "sample",
            PIGPEN = "pigpen", STOCK = "ap_stock";

    @Override
    public void register(StubServer server) {
        Store s = server.store();
        // ---- drug catalogue
        server.handle("drug/addDrug", r -> {
            long farm = farm(r);
            String name = r.require("drugName").trim();
            if (s.table(DRUG, "drugId").findOne(d -> inFarm(d, farm) && live(d, "isDel") && name.equals(Store.str(d, "drugName"))) != null) {
                return Envelope.fail("该药品已存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty(Store.PIGFARM_ID, farm);
            d.addProperty("drugName", name);
            d.addProperty("drugBizName", r.param("drugBizName", name));
            d.addProperty("drugType", r.intParam("drugType", 0));
            d.addProperty("drugPrice", r.param("price", ""));
            d.addProperty("firm", r.param("firm", ""));
            d.addProperty("specs", r.param("specs", ""));
            d.addProperty("useUnitId", r.intParam("drugUnitId", 0));
            d.addProperty("warning", r.param("warning", ""));
            d.addProperty("heightWarning", r.param("heightWarning", ""));
            d.addProperty("isDel", 0);
            s.table(DRUG, "drugId").insert(d);
            return Envelope.ok("添加成功");
        });
        server.handle("drug/queryDrug", r -> Envelope.resource("查询成功", drugs(s, r, false)));
        server.handle("drug/queryDrugRes", r -> Envelope.resource("查询成功", drugs(s, r, true)));
        server.handle("drug/delDrug", r -> {
            JsonObject d = own(s.table(DRUG, "drugId"), r, "drugId");
            s.table(DRUG, "drugId").update(Store.num(d, "drugId"), x -> x.addProperty("isDel", 1));
            return Envelope.ok("删除成功");
        });
        // ---- drug units
        server.handle("drugUnit/addDrugUnit", r -> {
            long farm = farm(r);
            String name = r.require("drugUnitName").trim();
            String id = r.param("drugUnitId", "");
            Store.Table t = s.table(UNIT, "drugUnitId");
            if (t.findOne(u -> inFarm(u, farm) && name.equals(Store.str(u, "drugNuitName"))
                    && !Store.str(u, "drugUnitId").equals(id)) != null) {
                return Envelope.fail("该单位已存在");
            }
            if (!id.isEmpty()) {
                JsonObject u = own(t, r, "drugUnitId");
                t.update(Store.num(u, "drugUnitId"), x -> x.addProperty("drugNuitName", name));
                return Envelope.ok("修改成功");
            }
            JsonObject u = new JsonObject();
            u.addProperty(Store.PIGFARM_ID, farm);
            u.addProperty("drugNuitName", name);
            u.addProperty("createTime", time(r.param("createTime", ""), System.currentTimeMillis()));
            t.insert(u);
            return Envelope.ok("添加成功");
        });
        server.handle("drugUnit/queryDrugUnit", r -> {
            long farm = farm(r);
            String name = r.param("drugUnitName", "").trim();
            return Envelope.resource("查询成功", rows(s.table(UNIT, "drugUnitId").find(u -> inFarm(u, farm)
                    && (name.isEmpty() || Store.str(u, "drugNuitName").contains(name)))));
        });
        server.handle("drugUnit/deleteUnit", r -> {
            JsonObject u = own(s.table(UNIT, "drugUnitId"), r, "drugUnitId");
            s.table(UNIT, "drugUnitId").delete(Store.num(u, "drugUnitId"));
            return Envelope.ok("删除成功");
        });
        // ---- disinfection areas
        server.handle("drugArea/addDrugArea", r -> {
            long farm = farm(r);
            String name = r.require("drugAreaName").trim();
            Store.Table t = s.table(AREA, "daId");
            if (t.findOne(a -> inFarm(a, farm) && name.equals(Store.str(a, "daName"))) != null) {
                return Envelope.fail("该区域已存在");
            }
            JsonObject a = new JsonObject();
            a.addProperty(Store.PIGFARM_ID, farm);
            a.addProperty("daName", name);
            a.addProperty("createTime", time(r.param("createTime", ""), System.currentTimeMillis()));
            t.insert(a);
            return Envelope.ok("添加成功");
        });
        server.handle("drugArea/editDrugArea", r -> {
            JsonObject a = own(s.table(AREA, "daId"), r, "daId");
            String name = r.require("drugAreaName").trim();
            s.table(AREA, "daId").update(Store.num(a, "daId"), x -> x.addProperty("daName", name));
            return Envelope.ok("修改成功");
        });
        server.handle("drugArea/delDrugArea", r -> {
            JsonObject a = own(s.table(AREA, "daId"), r, "daId");
            s.table(AREA, "daId").delete(Store.num(a, "daId"));
            return Envelope.ok("删除成功");
        });
        server.handle("drugArea/queryDrugArea", r -> {
            long farm = farm(r);
            return Envelope.resource("查询成功", rows(s.table(AREA, "daId").find(a -> inFarm(a, farm))));
        });
        // ---- stock in / out, batches, stock levels
        server.handle("drugRespertory/addDrugRespertory", r -> {
            long farm = farm(r);
            JsonObject drug = own(s.table(DRUG, "drugId"), r, "drugId");
            long drugId = Store.num(drug, "drugId");
            String batch = r.require("batchNum").trim();
            double num = dbl(r.require("num"));
            String ioType = r.param("ioType", "0");
            if (num <= 0) {
                return Envelope.fail("数量必须大于0");
            }
            Store.Table re = s.table(RE, "drugReId");
            JsonObject lot = re.findOne(x -> inFarm(x, farm) && Store.num(x, "drugId") == drugId && batch.equals(Store.str(x, "batchNum")));
            String validity = r.param("vlidity", lot == null ? "" : Store.str(lot, "validity"));
            if ("1".equals(ioType)) {
                if (lot == null || dbl(Store.str(lot, "nums")) < num) {
                    return Envelope.fail("库存不足");
                }
                re.update(Store.num(lot, "drugReId"), x -> x.addProperty("nums", fmt(dbl(Store.str(x, "nums")) - num)));
            } else if (lot == null) {
                JsonObject n = new JsonObject();
                n.addProperty(Store.PIGFARM_ID, farm);
                n.addProperty("drugId", drugId);
                n.addProperty("batchNum", batch);
                n.addProperty("validity", validity);
                n.addProperty("nums", fmt(num));
                re.insert(n);
            } else {
                re.update(Store.num(lot, "drugReId"), x -> x.addProperty("nums", fmt(dbl(Store.str(x, "nums")) + num)));
            }
            JsonObject io = new JsonObject();
            io.addProperty(Store.PIGFARM_ID, farm);
            io.addProperty("drugId", drugId);
            io.addProperty("batchNum", batch);
            io.addProperty("validity", validity);
            io.addProperty("nums", fmt(num));
            io.addProperty("ioType", "1".equals(ioType) ? 1 : 0);
            io.addProperty("ioTime", time(r.param("operTime", ""), System.currentTimeMillis()));
            io.addProperty("pigpenId", r.param("pigpenId", ""));
            io.addProperty("uId", r.param("uId", ""));
            io.addProperty("notes", r.param("notes", ""));
            s.table(IO, "drugIoId").insert(io);
            return Envelope.ok("1".equals(ioType) ? "出库成功" : "入库成功");
        });
        server.handle("drugRespertory/queryRepertory", r -> {
            long farm = farm(r);
            long drugId = lnum(r.require("drugId"));
            JsonArray list = new JsonArray();
            for (JsonObject lot : s.table(RE, "drugReId").find(x -> inFarm(x, farm) && Store.num(x, "drugId") == drugId
                    && dbl(Store.str(x, "nums")) > 0)) {
                JsonObject o = lot.deepCopy();
                JsonObject d = s.table(DRUG, "drugId").get(drugId);
                o.addProperty("drugName", d == null ? "" : Store.str(d, "drugName"));
                list.add(o);
            }
            return Envelope.resource("查询成功", list);
        });
        server.handle("drugRespertory/queryRespertory", r -> Envelope.resource("查询成功", stock(s, r, false)));
        server.handle("drugRespertory/respAlarm", r -> Envelope.resource("查询成功", stock(s, r, true)));
        server.handle("drugRespertory/drugIORecord", r -> {
            long farm = farm(r);
            String ioType = r.param("ioType", "");
            String drugType = r.param("drugType", "");
            String drugName = r.param("drugName", "").trim();
            String pigpenId = r.param("pigpenId", "");
            String pigpenType = r.param("pigpenType", "");
            long start = time(r.param("startTime", ""), Long.MIN_VALUE);
            long end = endOfDay(r.param("endTime", ""));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject io : s.table(IO, "drugIoId").find(x -> inFarm(x, farm))) {
                JsonObject d = s.table(DRUG, "drugId").get(Store.num(io, "drugId"));
                JsonObject pen = penOf(s, Store.str(io, "pigpenId"));
                if (d == null || (!ioType.isEmpty() && !ioType.equals(Store.str(io, "ioType")))
                        || (!drugType.isEmpty() && !drugType.equals(Store.str(d, "drugType")))
                        || (!drugName.isEmpty() && !Store.str(d, "drugName").contains(drugName))
                        || (!pigpenId.isEmpty() && !pigpenId.equals(Store.str(io, "pigpenId")))
                        || (!pigpenType.isEmpty() && (pen == null || !pigpenType.equals(Store.str(pen, "pigpenType"))))
                        || Store.num(io, "ioTime") < start || Store.num(io, "ioTime") > end) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("drugName", Store.str(d, "drugName"));
                o.addProperty("specs", Store.str(d, "specs"));
                o.addProperty("firm", Store.str(d, "firm"));
                o.addProperty("batchNum", Store.str(io, "batchNum"));
                o.addProperty("validity", Store.str(io, "validity"));
                o.addProperty("nums", Store.str(io, "nums"));
                o.addProperty("ioTime", Store.num(io, "ioTime"));
                o.addProperty("notes", Store.str(io, "notes"));
                o.addProperty("pigpenName", pen == null ? "" : Store.str(pen, "pigpenName"));
                JsonObject u = userOf(s, Store.str(io, "uId"));
                o.addProperty("uAccount", u == null ? "" : Store.str(u, "userAccount"));
                rows.add(o);
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> Store.num(o, "ioTime")).reversed());
            return Envelope.resource("查询成功", page(rows, r));
        });
        // ---- programmes: immunisation / disinfection (drugVacPro), health care (drugPro)
        server.handle("drugUnit/addDrugVacPro", r -> {
            long farm = farm(r);
            JsonObject d = own(s.table(DRUG, "drugId"), r, "drugId");
            JsonObject p = new JsonObject();
            p.addProperty(Store.PIGFARM_ID, farm);
            p.addProperty("drugId", Store.num(d, "drugId"));
            // numbers as numbers (DisinfectionBean reads them as int); a field sent empty is left out
            code(p, "proType", r.param("proType", "0"));
            code(p, "proPigType", r.param("proPigType", ""));
            code(p, "days", r.param("days", ""));
            code(p, "vacType", r.param("vacType", "0"));
            p.addProperty("proAreaType", r.param("proAreaType", ""));
            p.addProperty("proAreaTypeId", r.param("proAreaTypeId", ""));
            p.addProperty("quantity", r.param("quantity", ""));
            p.addProperty("createTime", System.currentTimeMillis());
            p.addProperty("isDel", 0);
            s.table(VAC_PRO, "drugVacProId").insert(p);
            return Envelope.ok("添加成功");
        });
        server.handle("drugUnit/queryVacPro", r -> {
            long farm = farm(r);
            String pigType = r.param("proPigType", "");
            String vacType = r.param("vacType", "");
            JsonArray list = new JsonArray();
            for (JsonObject p : s.table(VAC_PRO, "drugVacProId").find(x -> inFarm(x, farm) && live(x, "isDel")
                    && (pigType.isEmpty() || pigType.equals(Store.str(x, "proPigType")))
                    && (vacType.isEmpty() || vacType.equals(Store.str(x, "vacType"))))) {
                JsonObject o = withDrug(s, p);
                JsonObject area = s.table(AREA, "daId").get(lnum(Store.str(p, "proAreaTypeId")));
                if (area != null) {
                    o.addProperty("proAreaType", Store.str(area, "daName"));
                }
                list.add(o);
            }
            return Envelope.resource("查询成功", list);
        });
        server.handle("drug/delVacPro", r -> {
            // type "2" (MedicalCareManagePresenter) names a health-care course (drugPro) by its id
            Store.Table t = "2".equals(r.param("type", "")) ? s.table(PRO, "drugProId") : s.table(VAC_PRO, "drugVacProId");
            JsonObject p = own(t, r, "drugVacProId");
            t.update(Store.num(p, t.idField()), x -> x.addProperty("isDel", 1));
            return Envelope.ok("删除成功");
        });
        server.handle("drugPro/addDrugPro", r -> {
            long farm = farm(r);
            JsonObject d = own(s.table(DRUG, "drugId"), r, "drugId");
            JsonObject p = new JsonObject();
            p.addProperty(Store.PIGFARM_ID, farm);
            p.addProperty("drugId", Store.num(d, "drugId"));
            // dates are kept as epoch millis, as MedicalCareManageAdapter reads them
            String start = r.param("startTime", ""), end = r.param("endTime", "");
            p.addProperty("startTime", start.trim().isEmpty() ? "" : String.valueOf(time(start, 0)));
            p.addProperty("endTime", end.trim().isEmpty() ? "" : String.valueOf(time(end, 0)));
            p.addProperty("pigpenType", r.param("pigpenType", ""));
            p.addProperty("days", r.param("days", ""));
            p.addProperty("dayage", r.param("dayAge", ""));
            p.addProperty("proPigType", r.param("drugPigType", ""));
            p.addProperty("isDel", 0);
            s.table(PRO, "drugProId").insert(p);
            return Envelope.ok("添加成功");
        });
        server.handle("drugPro/queryDrugPro", r -> {
            long farm = farm(r);
            String pigType = r.param("proPigType", "");
            JsonArray list = new JsonArray();
            for (JsonObject p : s.table(PRO, "drugProId").find(x -> inFarm(x, farm) && live(x, "isDel")
                    && (pigType.isEmpty() || pigType.equals(Store.str(x, "proPigType"))))) {
                JsonObject o = withDrug(s, p);
                o.addProperty("drugProId", Store.str(p, "drugProId"));
                list.add(o);
            }
            return Envelope.resource("查询成功", list);
        });
        server.handle("drug/delDrugPro", r -> {
            JsonObject p = own(s.table(PRO, "drugProId"), r, "drugProId");
            s.table(PRO, "drugProId").update(Store.num(p, "drugProId"), x -> x.addProperty("isDel", 1));
            return Envelope.ok("删除成功");
        });
        // ---- drug use
        server.handle("drugUseRecord/addUseRecord", r -> {
            long farm = farm(r);
            JsonObject d = own(s.table(DRUG, "drugId"), r, "drugId");
            JsonObject u = new JsonObject();
            u.addProperty(Store.PIGFARM_ID, farm);
            u.addProperty("drugId", Store.num(d, "drugId"));
            u.addProperty("pigpenId", r.param("pigpenId", ""));
            u.addProperty("batchNum", r.param("batchNum", ""));
            u.addProperty("nums", r.param("nums", ""));
            u.addProperty("useTime", time(r.param("useTime", ""), System.currentTimeMillis()));
            u.addProperty("pigCount", r.intParam("pigCount", 0));
            u.addProperty("pigType", r.intParam("pigType", 0));
            u.addProperty("drugUse", r.intParam("drugUse", 0));
            u.addProperty("daId", r.param("daId", ""));
            s.table(USE, "drugUseId").insert(u);
            return Envelope.ok("提交成功");
        });
        server.handle("drugUseRecord/queryUseRecord", r -> {
            long farm = farm(r);
            String daId = r.param("daId", "");
            String drugId = r.param("drugId", "");
            String pigpenId = r.param("pigpenId", "");
            String pigpenType = r.param("pigpenType", "");
            String drugName = r.param("drugName", "").trim();
            String drugUse = r.param("drugUse", "");
            long start = time(r.param("startTime", ""), Long.MIN_VALUE);
            long end = endOfDay(r.param("endTime", ""));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : s.table(USE, "drugUseId").find(x -> inFarm(x, farm))) {
                JsonObject d = s.table(DRUG, "drugId").get(Store.num(u, "drugId"));
                JsonObject pen = penOf(s, Store.str(u, "pigpenId"));
                if (d == null || (!daId.isEmpty() && !daId.equals(Store.str(u, "daId")))
                        || (!drugId.isEmpty() && !drugId.equals(Store.str(u, "drugId")))
                        || (!pigpenId.isEmpty() && !pigpenId.equals(Store.str(u, "pigpenId")))
                        || (!pigpenType.isEmpty() && (pen == null || !pigpenType.equals(Store.str(pen, "pigpenType"))))
                        || (!drugName.isEmpty() && !Store.str(d, "drugName").contains(drugName))
                        || (!drugUse.isEmpty() && !drugUse.equals(Store.str(u, "drugUse")))
                        || Store.num(u, "useTime") < start || Store.num(u, "useTime") > end) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("drugName", Store.str(d, "drugName"));
                o.addProperty("speces", Store.str(d, "specs"));
                o.addProperty("firm", Store.str(d, "firm"));
                o.addProperty("batchNum", Store.str(u, "batchNum"));
                o.addProperty("nums", Store.str(u, "nums"));
                o.addProperty("pigCount", Store.num(u, "pigCount"));
                o.addProperty("pigType", Store.num(u, "pigType"));
                o.addProperty("drugUse", Store.num(u, "drugUse"));
                o.addProperty("useTime", Store.num(u, "useTime"));
                o.addProperty("pigpenName", pen == null ? "" : Store.str(pen, "pigpenName"));
                JsonObject area = s.table(AREA, "daId").get(lnum(Store.str(u, "daId")));
                o.addProperty("daName", area == null ? "" : Store.str(area, "daName"));
                rows.add(o);
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> Store.num(o, "useTime")).reversed());
            return Envelope.resource("查询成功", page(rows, r));
        });
        server.handle("drug/batchsByPigpen", r -> {
            long farm = farm(r);
            String pigpenId = r.param("pigpenId", "");
            if (pigpenId.isEmpty()) {
                // the farrowing screen asks by the sow's ear with no pen: the pen she is in
                JsonObject sow = PigProductionEndpoints.sowByEar(s, String.valueOf(farm), r.require("earNum").trim());
                if (sow == null) {
                    return Envelope.fail("耳号不存在");
                }
                pigpenId = Store.str(sow, "pigpenId");
            }
            String pen = pigpenId;
            // the batches with pigs in the pen, from the commodity stock the production area keeps
            List<String> batches = new ArrayList<>();
            for (JsonObject st : s.table(STOCK, "id").find(x -> inFarm(x, farm) && pen.equals(Store.str(x, "pigpenId"))
                    && Store.num(x, "countNum") > 0)) {
                String batch = Store.str(st, "batchNum");
                if (!batch.isEmpty() && !batches.contains(batch)) {
                    batches.add(batch);
                }
            }
            JsonArray list = new JsonArray();
            batches.forEach(list::add);
            return Envelope.resource("查询成功", list);
        });
        server.handle("set/getPigpens", r -> {
            long farm = farm(r);
            JsonArray list = new JsonArray();
            for (JsonObject p : s.table(PIGPEN, "pigpenId").find(x -> inFarm(x, farm) && live(x, "isDelete"))) {
                JsonObject o = p.deepCopy();
                o.addProperty("pigpenId", Store.str(p, "pigpenId"));
                list.add(o);
            }
            JsonObject answer = Envelope.ok("查询成功");
            answer.add("list", list);
            return answer;
        });
        server.handle("open/getAgeDaysByPigpenId", r -> {
            long farm = farm(r);
            JsonObject pen = penOf(s, r.require("pigpenId"));
            if (pen == null || !inFarm(pen, farm)) {
                return Envelope.fail("猪舍不存在");
            }
            // the asked batch's head count and its age today (the pen's batches when none is asked)
            String batch = r.param("batch", "");
            long count = 0;
            String age = "";
            for (JsonObject st : s.table(STOCK, "id").find(x -> inFarm(x, farm) && Store.str(pen, "pigpenId").equals(Store.str(x, "pigpenId"))
                    && (batch.isEmpty() || batch.equals(Store.str(x, "batchNum"))) && Store.num(x, "countNum") > 0)) {
                count += Store.num(st, "countNum");
                java.time.LocalDate born = RemindEndpoints.day(st, "birthDay");
                if (age.isEmpty() && born != null) {
                    age = String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(born, RemindEndpoints.today()) + 1);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("pigpenId", Store.str(pen, "pigpenId"));
            o.addProperty("count", String.valueOf(count));
            o.addProperty("avgDay", age);
            return Envelope.resource("查询成功", o);
        });
        // ---- sampling
        server.handle("recordSample/addSample", r -> {
            long farm = farm(r);
            JsonObject o = new JsonObject();
            o.addProperty(Store.PIGFARM_ID, farm);
            for (String f : new String[]{"pigType", "pigpenId", "pigpenName", "dayAge", "sowNums", "sampleType", "sampleTime", "notes"}) {
                o.addProperty(f, r.param(f, ""));
            }
            o.addProperty("counts", r.intParam("counts", 0));
            if (Store.str(o, "pigType").isEmpty() || Store.str(o, "sampleType").isEmpty()) {
                return Envelope.fail("缺少参数");
            }
            s.table(SAMPLE, "sampleId").insert(o);
            return Envelope.ok("提交成功");
        });
        server.handle("recordSample/querySample", r -> {
            long farm = farm(r);
            String pigType = r.param("pigType", "");
            String pigpenId = r.param("pigpenId", "");
            String sampleType = r.param("sampleType", "");
            long start = time(r.param("startTime", ""), Long.MIN_VALUE);
            long end = endOfDay(r.param("endTime", ""));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : s.table(SAMPLE, "sampleId").find(x -> inFarm(x, farm)
                    && (pigType.isEmpty() || pigType.equals(Store.str(x, "pigType")))
                    && (pigpenId.isEmpty() || pigpenId.equals(Store.str(x, "pigpenId")))
                    && (sampleType.isEmpty() || sampleType.equals(Store.str(x, "sampleType"))))) {
                long t = time(Store.str(x, "sampleTime"), 0);
                if (t >= start && t <= end) {
                    JsonObject o = x.deepCopy();
                    o.addProperty("sampleTime", Store.str(x, "sampleTime").split(" ")[0]);
                    rows.add(o);
                }
            }
            rows.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "sampleTime")).reversed());
            return Envelope.resources("查询成功", page(rows, r));
        });
    }

    // ---- helpers

    /** The farm the request names; it must be the caller's own farm. */
    private static long farm(Request r) {
        long farm = lnum(r.require("pigfarmId"));
        if (farm != Store.num(r.user(), Store.PIGFARM_ID)) {
            throw new Envelope.Failure("无权访问该猪场");
        }
        return farm;
    }

    /** The row of table t whose id is the request's idField, in the caller's farm. */
    private static JsonObject own(Store.Table t, Request r, String idField) {
        long farm = farm(r);
        JsonObject row = t.get(lnum(r.require(idField)));
        if (row == null || !inFarm(row, farm)) {
            throw new Envelope.Failure("记录不存在");
        }
        return row;
    }

    private static boolean inFarm(JsonObject row, long farm) {
        return Store.num(row, Store.PIGFARM_ID) == farm;
    }

    private static boolean live(JsonObject row, String delField) {
        return Store.num(row, delField) == 0;
    }

    private static JsonArray rows(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** The catalogue of the caller's farm, filtered by name part and type; withStock adds "repertory". */
    private static JsonArray drugs(Store s, Request r, boolean withStock) {
        long farm = farm(r);
        String name = r.param("drugName", "").trim();
        String type = r.param("drugType", "");
        JsonArray list = new JsonArray();
        for (JsonObject d : s.table(DRUG, "drugId").find(x -> inFarm(x, farm) && live(x, "isDel")
                && (name.isEmpty() || Store.str(x, "drugName").contains(name))
                && (type.isEmpty() || type.equals(Store.str(x, "drugType"))))) {
            list.add(drugOut(s, d));
        }
        return list;
    }

    private static JsonObject drugOut(Store s, JsonObject d) {
        JsonObject o = d.deepCopy();
        JsonObject unit = s.table(UNIT, "drugUnitId").get(Store.num(d, "useUnitId"));
        o.addProperty("useUnitName", unit == null ? "" : Store.str(unit, "drugNuitName"));
        o.addProperty("repertory", fmt(stockOf(s, Store.num(d, "drugId"))));
        return o;
    }

    private static double stockOf(Store s, long drugId) {
        double sum = 0;
        for (JsonObject lot : s.table(RE, "drugReId").find(x -> Store.num(x, "drugId") == drugId)) {
            sum += dbl(Store.str(lot, "nums"));
        }
        return sum;
    }

    /** A programme row with its drug's name, firm and specs. */
    private static JsonObject withDrug(Store s, JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject d = s.table(DRUG, "drugId").get(Store.num(p, "drugId"));
        o.addProperty("drugName", d == null ? "" : Store.str(d, "drugName"));
        o.addProperty("drugBizName", d == null ? "" : Store.str(d, "drugBizName"));
        o.addProperty("firm", d == null ? "" : Store.str(d, "firm"));
        o.addProperty("specs", d == null ? "" : Store.str(d, "specs"));
        return o;
    }

    /**
     * Stock per drug. alarmOnly keeps the drugs in alarm, by the alarm types of the warning
     * screen's filter (VaccineCallFragment: 0 库存过多, 1 库存过少, 2 临近有效期): "0" above their
     * high warning, "1" below their low warning, "2" with a batch in stock whose validity ends
     * within NEAR_VALIDITY_DAYS; no alarmType: any of the three.
     */
    private static JsonArray stock(Store s, Request r, boolean alarmOnly) {
        long farm = farm(r);
        String name = r.param("drugName", "").trim();
        String type = r.param("drugType", "");
        String alarmType = r.param("alarmType", "");
        JsonArray list = new JsonArray();
        for (JsonObject d : s.table(DRUG, "drugId").find(x -> inFarm(x, farm) && live(x, "isDel")
                && (name.isEmpty() || Store.str(x, "drugName").contains(name))
                && (type.isEmpty() || type.equals(Store.str(x, "drugType"))))) {
            double n = stockOf(s, Store.num(d, "drugId"));
            if (alarmOnly) {
                String low = Store.str(d, "warning"), high = Store.str(d, "heightWarning");
                boolean isLow = !low.isEmpty() && n < dbl(low);
                boolean isHigh = !high.isEmpty() && n > dbl(high);
                boolean isNear = nearValidity(s, Store.num(d, "drugId"));
                if (!("0".equals(alarmType) ? isHigh : "1".equals(alarmType) ? isLow : "2".equals(alarmType) ? isNear
                        : isLow || isHigh || isNear)) {
                    continue;
                }
            }
            JsonObject o = drugOut(s, d);
            o.addProperty("nums", fmt(n));
            o.addProperty("speces", Store.str(d, "specs"));
            String validity = "";
            for (JsonObject lot : s.table(RE, "drugReId").find(x -> Store.num(x, "drugId") == Store.num(d, "drugId")
                    && dbl(Store.str(x, "nums")) > 0)) {
                String v = Store.str(lot, "validity");
                if (validity.isEmpty() || (!v.isEmpty() && v.compareTo(validity) < 0)) {
                    validity = v;
                }
            }
            o.addProperty("validit", validity);
            list.add(o);
        }
        return list;
    }

    /** Days before a batch's validity ends from which the warning screen lists it (临近有效期). */
    private static final int NEAR_VALIDITY_DAYS = 30;

    private static boolean nearValidity(Store s, long drugId) {
        long limit = System.currentTimeMillis() + NEAR_VALIDITY_DAYS * 24L * 3600 * 1000;
        for (JsonObject lot : s.table(RE, "drugReId").find(x -> Store.num(x, "drugId") == drugId && dbl(Store.str(x, "nums")) > 0)) {
            String v = Store.str(lot, "validity");
            if (!v.isEmpty() && time(v.length() > 10 ? v.substring(0, 10) : v, Long.MAX_VALUE) <= limit) {
                return true;
            }
        }
        return false;
    }

    /** Stores a numeric form value as a number, other text as it is, and leaves an empty one out. */
    private static void code(JsonObject o, String field, String value) {
        String v = value == null ? "" : value.trim();
        if (v.matches("-?\\d+")) {
            o.addProperty(field, Long.parseLong(v));
        } else if (!v.isEmpty()) {
            o.addProperty(field, v);
        }
    }

    private static JsonObject penOf(Store s, String pigpenId) {
        long id = lnum(pigpenId);
        return id <= 0 ? null : s.table(PIGPEN, "pigpenId").get(id);
    }

    private static JsonObject userOf(Store s, String userId) {
        long id = lnum(userId);
        return id <= 0 ? null : s.users().get(id);
    }

    /** The page pageNow (from 1) of pageSize rows; all rows when the app sends no paging. */
    private static JsonArray page(List<JsonObject> rows, Request r) {
        int size = r.intParam("pageSize", 0);
        int now = Math.max(1, r.intParam("pageNow", 1));
        JsonArray out = new JsonArray();
        int from = size > 0 ? (now - 1) * size : 0;
        int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
        for (int i = from; i < to; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static long time(String text, long fallback) {
        if (text == null || text.trim().isEmpty() || "null".equals(text.trim())) {
            return fallback;
        }
        String t = text.trim();
        SimpleDateFormat f = new SimpleDateFormat(t.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        try {
            return f.parse(t).getTime();
        } catch (ParseException e) {
            throw new Envelope.Failure("日期格式错误: " + t);
        }
    }

    /** The last millisecond of the given day, or no upper bound. */
    private static long endOfDay(String text) {
        long t = time(text, Long.MAX_VALUE);
        return t == Long.MAX_VALUE || text.trim().length() > 10 ? t : t + 24L * 3600 * 1000 - 1;
    }

    private static long lnum(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
