package com.garbedor.zzhopen.remind;

import static org.junit.Assert.assertEquals;

import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/** Breeding sows and reminder thresholds of a farm, set up through the app's own services. */
public final class RemindTestSupport {

    private RemindTestSupport() {
    }

    /** "yyyy-MM-dd 08:00:00" of the day that was days ago. */
    public static String daysAgo(int days) {
        return LocalDate.now().minusDays(days) + " 08:00:00";
    }

    /** A sow (pigType 0) entered as the female form sends her. */
    public static void addSow(User user, String ear, String pen) {
        JsonObject sow = new JsonObject();
        sow.addProperty("earNum", ear);
        sow.addProperty("pigfarmId", user.getPigframId());
        sow.addProperty("pigpenId", pen);
        sow.addProperty("pigType", "0");
        sow.addProperty("pigSex", "0");
        sow.addProperty("state", "0");
        sow.addProperty("getTime", daysAgo(200));
        assertEquals("0", service().addSowInfo(user.getLoginToken(), sow.toString(), "", "").blockingFirst().getCode());
    }

    /** The sow mated (sow/breed) on the day that was days ago, sent to pen. */
    public static void mate(User user, String ear, String pen, int daysAgo) {
        assertEquals("0", service().inputMating(user.getLoginToken(), user.getPigframId(), pen, "", "", "",
                ear, "B1", daysAgo(daysAgo)).blockingFirst().getCode());
    }

    /** One reminder threshold as the reminder settings screen saves it. */
    public static void config(User user, int inx, String low, String high, String set) {
        JsonObject c = new JsonObject();
        c.addProperty("configInx", String.valueOf(inx));
        c.addProperty("lowValue", low);
        c.addProperty("highValue", high);
        c.addProperty("setValue", set);
        JsonArray list = new JsonArray();
        list.add(c);
        assertEquals("0", NetWorkApi.getCloudManageService().setConfig(user.getLoginToken(), user.getPigframId(),
                list.toString()).blockingFirst().getCode());
    }

    public static PigProductionService service() {
        return NetWorkApi.getPigProductionService();
    }
}
