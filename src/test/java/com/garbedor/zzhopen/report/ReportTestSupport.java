package com.garbedor.zzhopen.report;

import static org.junit.Assert.assertEquals;

import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

/**
 * Users for the report tests, and the old-farm events that the reports count, recorded as the
 * production screens send them (PigProductionService).
 */
public final class ReportTestSupport {

    private ReportTestSupport() {
    }

    /** Registers phone, logs in and stores the User; with a company and its first farm when owner. */
    public static User login(String phone, boolean owner) {
        return StartTestSupport.login(phone, owner);
    }

    /** Runs the main looper until the condition holds (network calls answer on Rx io threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        StartTestSupport.waitFor(what, condition);
    }

    /** sow/addSowInfo2 as the 新增母猪 screen sends a sow that entered the farm on entryDay (yyyy-MM-dd), born 300 days before it. */
    public static void addSow(User user, String ear, String pigpenId, String entryDay) {
        JsonObject pig = new JsonObject();
        pig.addProperty("earNum", ear);
        pig.addProperty("pigfarmId", user.getPigframId());
        pig.addProperty("pigpenId", pigpenId);
        pig.addProperty("pigType", "0");
        pig.addProperty("pigSex", "0");
        pig.addProperty("state", "0");
        pig.addProperty("pigAge", java.time.LocalDate.parse(entryDay).minusDays(300).toString());
        pig.addProperty("getTime", entryDay);
        assertEquals("0", NetWorkApi.getPigProductionService().addSowInfo(user.getLoginToken(), pig.toString(), "", "")
                .blockingFirst().getCode());
    }

    /** sow/breed as the mating screen sends it (day yyyy-MM-dd). */
    public static void mate(User user, String ear, String pigpenId, String day) {
        assertEquals("0", NetWorkApi.getPigProductionService().inputMating(user.getLoginToken(), user.getPigframId(),
                pigpenId, "", "", "", ear, "B1", day).blockingFirst().getCode());
    }

    /** open/sowLaborPiglet as the farrowing screen sends it. */
    public static void farrow(User user, String ear, String day, int healthy, int weak, int stillbirth) {
        assertEquals("0", NetWorkApi.getPigProductionService().getInputLiveDeliverResult(user.getLoginToken(),
                user.getPigframId(), ear, "L" + ear, "15", 0, healthy, stillbirth, 0, weak, day, 1, "", "", "", "")
                .blockingFirst().getCode());
    }

    /** sow/turn into the empty herd as weaned (type 0, pigStatus 1), as the transfer screen sends it. */
    public static void wean(User user, String ear, String pigpenId, String day) {
        assertEquals("0", NetWorkApi.getPigProductionService().transferOperation(user.getLoginToken(), user.getPigframId(),
                ear, "0", "1", pigpenId, day, "").blockingFirst().getCode());
    }
}
