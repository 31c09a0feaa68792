/*
 * Stand-in for the app's backend server: home area (MainService and the calls of the start group:
 * splash, login, main tabs). Written from the app's calls and beans.
 *
 * Tables:
 *   appindex     ("inxId")          userId, pigfarmId, inxInfo ("0|3|7": the home grid's entries)
 *   banner       ("bannerId")       adLocation ("0" home banner, "2" splash), imgUrl, adTitle, createTime, updateTime
 *   pushmessage  ("messagePushId")  pigfarmId, messageType, pigpenId, pigpenName, messageInfo, createTime,
 *                                   isRead (0 unread / 1 read / 2 deleted); the yesterday summaries (type 5)
 *                                   are sent and counted by SmartNewsEndpoints
 *   scoreconfig  ("scoreConfigId")  pigfarmId, breedWeight, birthWeight, productWeight, outWeight,
 *                                   alivePig, fenmianRate, aliveRate, lsyRate, createTime, updateTime
 *   varieties    ("varietyId")      pinzhong, pinxi ("|"-separated lists the app splits)
 *   indexscore   ("indexScoreId")   pigfarmId, month (yyyy-MM): the farm's monthly production targets
 *                                   (given to the farm; nothing of the app writes them, the server's operators
 *                                   or a test do): targetBreedCount, targetBornCount, targetClearBornCount,
 *                                   targetOutCount (summed over the months asked for) and the targets ...Low /
 *                                   ...High of FenmianRate, AliveRate, AlivePigCount, LSY (the newest month's)
 * Computed from what other areas store:
 *   public/queryVersion               the newest "appversion" row of the channel (UserAccountEndpoints; also
 *                                     apkFileUrl, targetSize, newMd5, isUpdate when the row has them)
 *   total/pigByType, total/pigByPen   live pigs of the old-farm "pig" table (PigProductionEndpoints):
 *                                     by pigType ("34" = reserve sows 3 and boars 4); by stage, the sows'
 *                                     state (0 empty, 1 and 2 mated/pregnant, 3 nursing; 7 the live boars)
 *   open/pigCount                     the commodity head counts of "ap_stock" (PigProductionEvents) by pig type
 *   scoreConfig/indexScore(2)         the true values from the report figures of the period (ReportEndpoints.figures:
 *                                     matings, litters, net production, sales; farrowing rate, piglet survival,
 *                                     born alive per litter, litters per sow and year); weedOutCount from the
 *                                     "weedout" rows of the range; the weights of "scoreconfig"
 *                                     (DEFAULT_WEIGHT for each weight a farm has not set)
 * Nothing of the app writes banners, the alarm push messages or varieties: they stay as the server's
 * operators (or a test) put them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

public final class MainEndpoints implements Endpoints {

    public static final String APP_INDEX = "appindex";
    public static final String BANNER = "banner";
    public static final String PUSH_MESSAGE = "pushmessage";
    public static final String SCORE_CONFIG = "scoreconfig";
    public static final String VARIETIES = "varieties";

    /** The breed (pinzhong) and strain (pinxi) catalogue the backend holds: one "varieties" row per name. */
    private static final List<String> BREEDS = java.util.Arrays.asList("长白", "大白", "杜洛克", "皮特兰", "汉普夏", "二元", "三元", "其他");
    private static final List<String> STRAINS = java.util.Arrays.asList("美系", "加系", "法系", "丹系", "英系", "台系", "其他");

    @Override
    public void register(StubServer server) {
        Store s = server.store();
        synchronized (s) {
            Store.Table varieties = s.table(VARIETIES, "varietyId");
            for (String field : new String[]{"pinzhong", "pinxi"}) {
                for (String name : "pinzhong".equals(field) ? BREEDS : STRAINS) {
                    JsonObject v = new JsonObject();
                    v.addProperty(field, name);
                    varieties.insertUnless(x -> name.equals(Store.str(x, field)), v);
                }
            }
        }
        registerIndex(server);

        // ---- home grid (zzhUser/queryInx, zzhUser/updateInx)
        server.handle("zzhUser/queryInx", r -> {
            String farm = r.param("pigfarmId", "");
            JsonObject row = s.table(APP_INDEX, "inxId").findOne(x ->
                    Store.num(x, Store.USER_ID) == r.userId() && farm.equals(Store.str(x, Store.PIGFARM_ID)));
            if (row == null) {
                // no saved grid: the app then shows its default entries
                return Envelope.ok("暂无数据");
            }
            JsonObject res = new JsonObject();
            res.addProperty("id", Store.num(row, "inxId"));
            res.addProperty("pigfarmId", Store.num(row, Store.PIGFARM_ID));
            res.addProperty("userId", String.valueOf(r.userId()));
            res.addProperty("inxInfo", Store.str(row, "inxInfo"));
            res.addProperty("updateTime", Store.num(row, "updateTime"));
            return Envelope.resources("查询成功", res);
        });
        server.handle("zzhUser/updateInx", r -> {
            String farm = r.param("pigfarmId", "");
            String inx = r.require("inxInfo");
            Store.Table t = s.table(APP_INDEX, "inxId");
            synchronized (t) {
                JsonObject row = t.findOne(x ->
                        Store.num(x, Store.USER_ID) == r.userId() && farm.equals(Store.str(x, Store.PIGFARM_ID)));
                if (row == null) {
                    JsonObject n = new JsonObject();
                    n.addProperty(Store.USER_ID, r.userId());
                    n.addProperty(Store.PIGFARM_ID, farm);
                    n.addProperty("inxInfo", inx);
                    n.addProperty("updateTime", System.currentTimeMillis());
                    t.insert(n);
                } else {
                    t.update(Store.num(row, "inxId"), x -> {
                        x.addProperty("inxInfo", inx);
                        x.addProperty("updateTime", System.currentTimeMillis());
                    });
                }
            }
            return Envelope.ok("保存成功");
        });

        // ---- banner / splash pictures (public)
        server.handlePublic("adimgnologin/public/adimglist", r -> {
            String location = r.param("adLocation", "0");
            JsonArray list = new JsonArray();
            for (JsonObject b : s.table(BANNER, "bannerId").find(x -> location.equals(Store.str(x, "adLocation")))) {
                JsonObject o = new JsonObject();
                o.addProperty("imgUrl", Store.str(b, "imgUrl"));
                o.addProperty("adTitle", Store.str(b, "adTitle"));
                o.addProperty("createTime", Store.num(b, "createTime"));
                o.addProperty("updateTime", Store.num(b, "updateTime"));
                list.add(o);
            }
            JsonObject answer = Envelope.ok("查询成功");
            answer.add("adimglist", list);
            return answer;
        });

        // ---- push messages of the current farm
        // countMessagePush: with messageType, that type's unread count and newest time, 0 when none (PushMessageItemBean);
        // without, all unread of the farm (PushMessageQuantityBean).
        server.handle("public/pushJob/countMessagePush", r -> {
            String farm = r.param("pigfarmId", "");
            String type = r.param("messageType", "");
            SmartNewsEndpoints.sendDailySummaries(s, farm);
            List<JsonObject> rows = s.table(PUSH_MESSAGE, "messagePushId").find(x ->
                    farm.equals(Store.str(x, Store.PIGFARM_ID))
                            && (type.isEmpty() || type.equals(Store.str(x, "messageType"))));
            JsonObject res = new JsonObject();
            res.addProperty("count", rows.stream().filter(x -> Store.num(x, "isRead") == 0).count());
            if (!type.isEmpty()) {
                res.addProperty("messageType", type);
                res.addProperty("time", rows.stream().mapToLong(x -> Store.num(x, "createTime")).max().orElse(0));
            }
            return Envelope.resource("查询成功", res);
        });
        server.handle("public/pushJob/queryMessagePush", r -> {
            String farm = r.param("pigfarmId", "");
            String type = r.param("messageType", "");
            SmartNewsEndpoints.sendDailySummaries(s, farm);
            // isRead 2 = deleted by the user (deleteNews): no longer listed
            List<JsonObject> rows = s.table(PUSH_MESSAGE, "messagePushId").find(x ->
                    farm.equals(Store.str(x, Store.PIGFARM_ID)) && Store.num(x, "isRead") != 2
                            && (type.isEmpty() || type.equals(Store.str(x, "messageType"))));
            rows.sort(Comparator.comparingLong((JsonObject x) -> Store.num(x, "createTime")).reversed());
            int pageNow = Math.max(1, r.intParam("pageNow", 1));
            int pageSize = Math.max(1, r.intParam("pageSize", 10));
            JsonArray list = new JsonArray();
            for (int i = (pageNow - 1) * pageSize; i < rows.size() && i < pageNow * pageSize; i++) {
                JsonObject m = rows.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("messagePushId", Store.num(m, "messagePushId"));
                o.addProperty("messageType", Store.num(m, "messageType"));
                o.addProperty("pigpenId", Store.num(m, "pigpenId"));
                o.addProperty("pigpenName", Store.str(m, "pigpenName"));
                o.addProperty("messageInfo", SmartNewsEndpoints.DAILY_SUMMARY.equals(Store.str(m, "messageType"))
                        ? SmartNewsEndpoints.summary(s, farm, Store.num(m, "createTime")) : Store.str(m, "messageInfo"));
                o.addProperty("createTime", Store.num(m, "createTime"));
                o.addProperty("isRead", Store.num(m, "isRead"));
                list.add(o);
            }
            return Envelope.resource("查询成功", list);
        });
        server.handle("public/pushJob/updateMessagePush", r -> {
            String farm = r.param("pigfarmId", "");
            String type = r.param("messageType", "");
            String id = r.param("messagePushId", "");
            String isRead = r.param("isRead", "1");
            Store.Table t = s.table(PUSH_MESSAGE, "messagePushId");
            // one message (deleteNews sends its messagePushId) or all of a type (setReaded; deleted ones stay deleted)
            for (JsonObject m : t.find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                    && (id.isEmpty() ? Store.num(x, "isRead") != 2 : id.equals(Store.str(x, "messagePushId")))
                    && (type.isEmpty() || type.equals(Store.str(x, "messageType"))))) {
                t.update(Store.num(m, "messagePushId"), x -> x.addProperty("isRead", Integer.parseInt(isRead)));
            }
            return Envelope.ok("修改成功");
        });

        // ---- the signed-in user (MineFragment)
        server.handle("appown/own", r -> {
            JsonObject u = r.user();
            JsonObject answer = Envelope.ok("查询成功");
            JsonObject user = new JsonObject();
            for (String f : new String[]{"userAccount", "nickname", "headImg", "userName", "userPhone"}) {
                user.addProperty(f, Store.str(u, f));
            }
            user.addProperty(Store.USER_ID, Store.num(u, Store.USER_ID));
            user.addProperty("sex", Store.num(u, "sex"));
            user.addProperty("age", Store.num(u, "age"));
            user.addProperty("birthday", Store.str(u, "birthday"));
            answer.add("user", user);
            JsonObject com = s.companies().get(Store.num(u, Store.COM_ID));
            if (com != null) {
                JsonObject c = new JsonObject();
                c.addProperty("comId", Store.num(com, Store.COM_ID));
                c.addProperty("comName", Store.str(com, "comName"));
                c.addProperty("comAddress", Store.str(com, "comAddress"));
                answer.add("company", c);
            }
            // the position the user was bound with on the current farm, or else in the company
            JsonObject st = s.table(CloudManageEndpoints.STAFF, "staffId").findOne(x -> Store.num(x, Store.USER_ID) == Store.num(u, Store.USER_ID)
                    && ("farm".equals(Store.str(x, "scope")) ? Store.num(x, Store.PIGFARM_ID) == Store.num(u, Store.PIGFARM_ID)
                    : Store.num(x, Store.COM_ID) == Store.num(u, Store.COM_ID)));
            JsonObject role = st == null ? null : s.table(CloudManageEndpoints.ROLE, "zzhRoleId").get(Store.num(st, "zzhRoleId"));
            answer.addProperty("roleName", "1".equals(Store.str(u, "isComRole")) ? "企业负责人" : role != null ? Store.str(role, "roleName") : "员工");
            return answer;
        });

        // ---- switch the current farm (only a farm of the user's company)
        server.handle("set/setDefaultPigfarm", r -> {
            long farmId = Long.parseLong(r.require("pigfarmId"));
            JsonObject farm = s.pigfarms().get(farmId);
            if (farm == null || Store.num(farm, Store.COM_ID) != Store.num(r.user(), Store.COM_ID)) {
                return Envelope.fail("无权切换到该猪场");
            }
            s.users().update(r.userId(), u -> u.addProperty(Store.PIGFARM_ID, farmId));
            return Envelope.ok("切换成功");
        });

        // ---- breeds and strains offered by the input screens
        server.handle("set/pzpxList", r -> {
            JsonObject answer = Envelope.ok("查询成功");
            StringBuilder pz = new StringBuilder();
            StringBuilder px = new StringBuilder();
            for (JsonObject v : s.table(VARIETIES, "varietyId").all()) {
                if (!Store.str(v, "pinzhong").isEmpty()) pz.append(pz.length() > 0 ? "|" : "").append(Store.str(v, "pinzhong"));
                if (!Store.str(v, "pinxi").isEmpty()) px.append(px.length() > 0 ? "|" : "").append(Store.str(v, "pinxi"));
            }
            answer.addProperty("pinzhong", pz.toString());
            answer.addProperty("pinxi", px.toString());
            return answer;
        });

        // ---- scoring weights (评分标准)
        server.handle("scoreConfig/updateScore", r -> {
            String farm = r.require("pigfarmId");
            Store.Table t = s.table(SCORE_CONFIG, "scoreConfigId");
            synchronized (t) {
                JsonObject row = t.findOne(x -> farm.equals(Store.str(x, Store.PIGFARM_ID)));
                long now = System.currentTimeMillis();
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty(Store.PIGFARM_ID, farm);
                    row.addProperty("createTime", now);
                    row = t.insert(row);
                }
                t.update(Store.num(row, "scoreConfigId"), x -> {
                    // each score screen sends "" for the other screen's four weights: those keep their values
                    for (String f : WEIGHTS) {
                        if (!r.param(f, "").isEmpty()) x.addProperty(f, r.param(f));
                    }
                    x.addProperty("updateTime", now);
                });
            }
            return Envelope.ok("保存成功");
        });
    }

    public static final String INDEX_SCORE = "indexscore";

    private void registerIndex(StubServer server) {
        Store s = server.store();

        // ---- app update check of the home screen (GET UPDATE_URL + channel): the newest version
        // published for the channel in the personal-account area's "appversion" table
        server.handlePublic("public/queryVersion", r -> {
            String cname = r.param("cname", "");
            JsonObject newest = s.table(UserAccountEndpoints.APP_VERSION, "versionId").find(x -> cname.equals(Store.str(x, "cname")))
                    .stream().max(Comparator.comparingLong((JsonObject x) -> Store.num(x, "createTime"))).orElse(null);
            if (newest == null) {
                return Envelope.fail("暂无版本信息");
            }
            JsonObject res = new JsonObject();
            for (String f : new String[]{"newVersion", "apkFileUrl", "updateLog", "targetSize", "newMd5", "isUpdate"}) {
                res.addProperty(f, Store.str(newest, f));
            }
            return Envelope.resource("查询成功", res);
        });

        // ---- breeding pigs of the farm by type and by state (old production tab)
        server.handle("total/pigByType", r -> {
            String farm = r.require("pigfarmId");
            String type = r.require("pigType");
            // "34" asks for both reserve types (3 reserve sow, 4 reserve boar)
            long count = s.table(PigProductionEndpoints.PIG, "pigId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                    && Store.num(x, "isOut") == 0 && Store.str(x, "pigType").length() == 1
                    && type.contains(Store.str(x, "pigType"))).size();
            JsonObject answer = Envelope.ok("查询成功");
            answer.addProperty("count", String.valueOf(count));
            answer.addProperty("type", type);
            answer.addProperty("url", "pigByType");
            return answer;
        });
        server.handle("total/pigByPen", r -> {
            String farm = r.require("pigfarmId");
            String type = r.require("type");
            JsonObject answer = Envelope.ok("查询成功");
            // the sow's state that the pig-production area keeps: 0 empty, 1 mated/pregnant, 2 nursing
            String pigType = "0";
            String state;
            switch (type) {
                case "0": state = "0"; break;          // 空怀
                case "1": case "2": state = "1"; break; // mated / 妊娠
                case "3": state = "2"; break;          // 哺乳
                case "7": pigType = "1"; state = null; break; // the boars
                default: throw new Envelope.Failure("未知阶段");
            }
            String pt = pigType;
            long count = s.table(PigProductionEndpoints.PIG, "pigId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                    && Store.num(x, "isOut") == 0 && pt.equals(Store.str(x, "pigType"))
                    && (state == null || state.equals(String.valueOf(Store.num(x, "state"))))).size();
            answer.addProperty("count", String.valueOf(count));
            answer.addProperty("type", type);
            answer.addProperty("url", "pigByPen");
            return answer;
        });

        // ---- commodity pigs of the farm: 0 piglets, 1 nursery, 2 finishers (head count kept per pen and batch)
        server.handle("open/pigCount", r -> {
            String farm = r.require("pigfarmId");
            String countType = r.require("countType");
            // the stock rows carry the purchase screen's pig types: 5 仔猪, 6 保育猪, 2 育肥猪
            String pigType;
            switch (countType) {
                case "0": pigType = "5"; break;
                case "1": pigType = "6"; break;
                case "2": pigType = "2"; break;
                default: throw new Envelope.Failure("未知类型");
            }
            long count = s.table(PigProductionEvents.STOCK, "id").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                    && pigType.equals(Store.str(x, "pigType"))).stream().mapToLong(x -> Store.num(x, "countNum")).sum();
            JsonObject answer = Envelope.ok("查询成功");
            answer.addProperty("count", String.valueOf(count));
            answer.addProperty("countType", countType);
            return answer;
        });

        // ---- production targets and scores of the home tab (生产目标, 生产指标)
        server.handle("scoreConfig/indexScore", r -> {
            String farm = r.require("pigfarmId");
            String start = month(r.require("startTime"));
            String end = month(r.require("endTime"));
            String yearStart = end.substring(0, 4) + "-01";
            JsonObject config = scoreConfig(s, farm);
            JsonObject res = new JsonObject();
            String[][] parts = {{"Breed", "breed", "breedWeight"}, {"Born", "birth", "birthWeight"},
                    {"ClearBorn", "product", "productWeight"}, {"Out", "out", "outWeight"}};
            double all = 0;
            double allYear = 0;
            double weights = 0;
            double[] trueCounts = trueCounts(ReportEndpoints.figures(s, farm, start + "-01", lastDay(end)));
            double[] trueYears = trueCounts(ReportEndpoints.figures(s, farm, yearStart + "-01", lastDay(end)));
            for (int p = 0; p < parts.length; p++) {
                String[] part = parts[p];
                double target = sum(s, farm, start, end, "target" + part[0] + "Count");
                double trueCount = trueCounts[p];
                double targetYear = sum(s, farm, yearStart, end, "target" + part[0] + "Count");
                double trueYear = trueYears[p];
                double weight = weight(config, part[2]);
                double rate = target > 0 ? trueCount / target * 100 : 0;
                double rateYear = targetYear > 0 ? trueYear / targetYear * 100 : 0;
                // a part's score (0..100) is its completion rate, capped; the total weighs the parts
                double score = Math.min(rate, 100);
                double scoreYear = Math.min(rateYear, 100);
                all += score * weight;
                allYear += scoreYear * weight;
                weights += weight;
                res.addProperty("true" + part[0] + "Count", (long) trueCount);
                res.addProperty("target" + part[0] + "Count", fmt(target));
                res.addProperty("target" + part[0] + "CountYear", fmt(targetYear));
                res.addProperty(part[1] + "Score", fmt(score));
                res.addProperty(part[1] + "ScoreYear", fmt(scoreYear));
                res.addProperty(part[1] + "Score2", fmt(rate));
                res.addProperty(part[1] + "ScoreYear2", fmt(rateYear));
            }
            res.addProperty("scoreAll", fmt(weights > 0 ? all / weights : 0));
            res.addProperty("scoreAllYear", fmt(weights > 0 ? allYear / weights : 0));
            res.addProperty("weedOutCount", weedOuts(s, farm, start, end));
            res.add("scoreConfig", config);
            return Envelope.resource("查询成功", res);
        });
        server.handle("scoreConfig/indexScore2", r -> {
            String farm = r.require("pigfarmId");
            String start = month(r.require("startTime"));
            String end = month(r.require("endTime"));
            JsonObject config = scoreConfig(s, farm);
            List<JsonObject> rows = months(s, farm, start, end);
            rows.sort(Comparator.comparing((JsonObject x) -> Store.str(x, "month")));
            JsonObject newest = rows.isEmpty() ? new JsonObject() : rows.get(rows.size() - 1);
            JsonObject res = new JsonObject();
            String[][] parts = {{"FenmianRate", "fenmianRate", "fenmianRate"}, {"AliveRate", "aliveRate", "aliveRate"},
                    {"AlivePigCount", "trueAlivePigCount", "alivePig"}, {"LSY", "trueLSY", "lsyRate"}};
            double all = 0;
            double weights = 0;
            String a = start + "-01";
            String b = lastDay(end);
            java.util.Map<Integer, Double> f = ReportEndpoints.figures(s, farm, a, b);
            double sows = f.get(-2);
            long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(a), java.time.LocalDate.parse(b)) + 1;
            double[] values = {f.getOrDefault(31, 0d), f.getOrDefault(53, 0d), f.getOrDefault(381, 0d),
                    sows > 0 && days > 0 ? f.getOrDefault(20, 0d) / sows * 365 / days : 0};
            for (int p = 0; p < parts.length; p++) {
                String[] part = parts[p];
                double value = values[p];
                double low = dbl(newest, "target" + part[0] + "Low");
                double high = dbl(newest, "target" + part[0] + "High");
                res.addProperty("target" + part[0] + "Low", low);
                res.addProperty("target" + part[0] + "High", high);
                // the rates are fractions (0.85 = 85%): one decimal would round them to whole tens of percent
                res.addProperty("true" + part[0], exact(value));
                // 100 from the low target up, in proportion below it; the total weighs the parts
                double weight = weight(config, part[2]);
                double score = low > 0 ? Math.min(value / low, 1) * 100 : 0;
                all += score * weight;
                weights += weight;
                res.addProperty(part[1] + "Score", fmt(score));
            }
            double aliveLow = dbl(newest, "targetAlivePigCountLow");
            res.addProperty("alivePigCountDivTarget", fmt(aliveLow > 0 ? values[2] / aliveLow * 100 : 0));
            res.addProperty("scoreAll", fmt(weights > 0 ? all / weights : 0));
            res.add("scoreConfig", config);
            return Envelope.resource("查询成功", res);
        });
    }

    /** "2024-05-01", "2024/05/01" or "2024-05" -> "2024-05". */
    private static String month(String date) {
        String d = date.trim().replace('/', '-');
        if (d.length() < 7) throw new Envelope.Failure("日期格式错误");
        return d.substring(0, 7);
    }

    /** The last day (yyyy-MM-dd) of a month (yyyy-MM), or today when that is earlier. */
    private static String lastDay(String month) {
        java.time.LocalDate last = java.time.YearMonth.parse(month).atEndOfMonth();
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneId.of("GMT+08:00"));
        return (last.isAfter(today) ? today : last).toString();
    }

    /**
     * The card's true counts from the report figures: matings, litters, net production (healthy
     * piglets born less the commodity pigs dead or culled) and commodity pigs sold.
     */
    private static double[] trueCounts(java.util.Map<Integer, Double> f) {
        return new double[]{f.getOrDefault(12, 0d), f.getOrDefault(20, 0d),
                Math.max(0, f.getOrDefault(33, 0d) - f.getOrDefault(2002, 0d)), f.getOrDefault(2001, 0d)};
    }

    private static List<JsonObject> months(Store s, String farm, String start, String end) {
        return s.table(INDEX_SCORE, "indexScoreId").find(x -> farm.equals(Store.str(x, Store.PIGFARM_ID))
                && Store.str(x, "month").compareTo(start) >= 0 && Store.str(x, "month").compareTo(end) <= 0);
    }

    private static double sum(Store s, String farm, String start, String end, String field) {
        return months(s, farm, start, end).stream().mapToDouble(x -> dbl(x, field)).sum();
    }

    private static long weedOuts(Store s, String farm, String start, String end) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("GMT+08:00"));
        return s.table(PigProductionEndpoints.WEED_OUT, "weedId").find(x -> {
            if (!farm.equals(Store.str(x, Store.PIGFARM_ID))) return false;
            String m = Store.str(x, "stateTime");
            m = m.length() >= 7 ? m.substring(0, 7).replace('/', '-') : f.format(new java.util.Date(Store.num(x, "createTime")));
            return m.compareTo(start) >= 0 && m.compareTo(end) <= 0;
        }).size();
    }

    private static double weight(JsonObject config, String field) {
        return Double.parseDouble(Store.str(config, field));
    }

    private static double dbl(JsonObject row, String field) {
        String v = Store.str(row, field);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static String fmt(double v) {
        return String.format(java.util.Locale.US, "%.1f", v);
    }

    /** v to four decimals without trailing zeros: 0.8500000000000001 -> "0.85", 11.0 -> "11". */
    private static String exact(double v) {
        return java.math.BigDecimal.valueOf(v).setScale(4, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static final String[] WEIGHTS = {"breedWeight", "birthWeight", "productWeight", "outWeight",
            "alivePig", "fenmianRate", "aliveRate", "lsyRate"};
    /** The weight of each part (a fraction) until a farm sets its own: the four parts of a score count alike. */
    private static final String DEFAULT_WEIGHT = "0.25";

    /** The scoring weights of a farm, as the beans' scoreConfig reads them: those stored, the default for the others. */
    public static JsonObject scoreConfig(Store s, String pigfarmId) {
        JsonObject row = s.table(SCORE_CONFIG, "scoreConfigId").findOne(x -> pigfarmId.equals(Store.str(x, Store.PIGFARM_ID)));
        JsonObject o = row == null ? new JsonObject() : row.deepCopy();
        if (row != null) o.addProperty(Store.PIGFARM_ID, Store.num(row, Store.PIGFARM_ID));
        for (String f : WEIGHTS) {
            if (Store.str(o, f).isEmpty()) o.addProperty(f, DEFAULT_WEIGHT);
        }
        return o;
    }
}
