/*
 * Stand-in for the app's backend server: the camera area (CameraService paths that the
 * bio-security area does not answer: camera/cameraInfo and the TP-Link account of a farm).
 * Written from the app's calls: the fields its camera and tplink screens send and the bean fields
 * they read (CameraBean.CameraInfoBean; TpTokenBean.resources; TpBaseUrlBean.resources).
 *
 * Reads the bio-security area's "camera" table (cameraId, sequence, cameraName, notes, pigfarmId).
 * Keeps "tplinkaccount" ("tplinkAccountId"): one TP-Link cloud account per company, as the
 * back office enters it: comId, baseUrl, tumsUser, tumsPw, pigfarmIds ("1,2"), accessToken,
 * updateTime. The app only reads it.
 */
package stubserver;

import com.google.gson.JsonObject;

public final class CameraEndpoints implements Endpoints {

    public static final String TPLINK_ACCOUNT = "tplinkaccount";

    @Override
    public void register(StubServer server) {
        Store s = server.store();

        // ---- name and notes of a camera, by its id or by the serial number on the device
        server.handle("camera/cameraInfo", r -> {
            String id = r.require("cameraId").trim();
            JsonObject c = s.table("camera", "cameraId").findOne(x -> "0".equals(Store.str(x, "isDel"))
                    && (id.equals(Store.str(x, "cameraId")) || id.equals(Store.str(x, "sequence"))));
            if (c == null) return Envelope.fail("摄像头不存在");
            JsonObject answer = Envelope.ok("查询成功");
            answer.addProperty("cameraName", Store.str(c, "cameraName"));
            answer.addProperty("notes", Store.str(c, "notes"));
            return answer;
        });

        // ---- the TP-Link cloud account of the user's company, for the farm asked about
        server.handle("tplink/tplinkToken", r -> {
            String farm = r.require("pigfarmId");
            JsonObject acc = account(s, r);
            if (!tplinkFarm(s, r, farm)) {
                return Envelope.fail("该猪场未开通TP-Link监控");
            }
            JsonObject res = new JsonObject();
            res.addProperty("accessToken", Store.str(acc, "accessToken"));
            res.addProperty("cameraTokenId", String.valueOf(Store.num(acc, "tplinkAccountId")));
            res.addProperty("expireTime", Store.num(acc, "expireTime"));
            res.addProperty("pigfarmIds", Store.str(acc, "pigfarmIds"));
            res.addProperty("tumsPw", Store.str(acc, "tumsPw"));
            res.addProperty("tumsUser", Store.str(acc, "tumsUser"));
            res.addProperty("updateTime", Store.num(acc, "updateTime"));
            JsonObject answer = Envelope.ok("查询成功");
            answer.add("resources", res);
            return answer;
        });
        server.handle("tplink/tplinkBaseURL", r -> {
            JsonObject acc = account(s, r);
            if (acc == null || Store.str(acc, "baseUrl").isEmpty()) return Envelope.fail("未开通TP-Link监控");
            JsonObject answer = Envelope.ok("查询成功");
            answer.addProperty("resources", Store.str(acc, "baseUrl"));
            return answer;
        });
    }

    /** Whether the user's company has a TP-Link account that covers the farm (its cameras are on the TP-Link wall). */
    static boolean tplinkFarm(Store s, Request r, String farm) {
        JsonObject acc = account(s, r);
        return acc != null && ("," + Store.str(acc, "pigfarmIds") + ",").contains("," + farm + ",");
    }

    private static JsonObject account(Store s, Request r) {
        long com = Store.num(r.user(), Store.COM_ID);
        return s.table(TPLINK_ACCOUNT, "tplinkAccountId").findOne(x -> Store.num(x, Store.COM_ID) == com);
    }
}
