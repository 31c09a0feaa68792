/*
 * Stand-in for the app's backend server: alarm-message area (SmartNewsService) beyond the push-message
 * list and its read/delete update, which the home area (MainEndpoints) answers from its "pushmessage"
 * table: the accounts of a farm's staff, whom an alarm row lets the user call.
 *
 * Computed from what other areas store: users() whose pigfarmId is the farm, and the cloud-manage
 * "staff" rows bound to the farm (scope "farm").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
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
            JsonArray list = new JsonArray();
            for (long id : userIds) {
                JsonObject u = s.users().get(id);
                if (u != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("zzhUserAccount", Store.str(u, "userAccount"));
                    list.add(o);
                }
            }
            return Envelope.resource("查询成功", list);
        });
    }
}
