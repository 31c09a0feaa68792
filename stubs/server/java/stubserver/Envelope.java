/*
 * Stand-in for the app's backend server: the response envelope the app reads,
 * {"code":"0","desc":"...","resource":{...}} or {"code":"0","desc":"...","resources":[...]}.
 * code is a string and "0" means success; on any other code the app shows desc.
 */
package stubserver;

import com.google.gson.JsonObject;

public final class Envelope {

    private Envelope() {
    }

    /** {"code":"0","desc":desc}; add more members with addProperty/add. */
    public static JsonObject ok(String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("desc", desc);
        return o;
    }

    /** {"code":"0","desc":desc,"resource":resource}; resource is any object Gson can write. */
    public static JsonObject resource(String desc, Object resource) {
        JsonObject o = ok(desc);
        o.add("resource", StubServer.GSON.toJsonTree(resource));
        return o;
    }

    /** {"code":"0","desc":desc,"resources":resources}; usually a list. */
    public static JsonObject resources(String desc, Object resources) {
        JsonObject o = ok(desc);
        o.add("resources", StubServer.GSON.toJsonTree(resources));
        return o;
    }

    /** A failed call with code "1". */
    public static JsonObject fail(String desc) {
        return fail("1", desc);
    }

    public static JsonObject fail(String code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("desc", desc);
        return o;
    }

    /** Thrown from a handler (or Request.require) to answer fail(code, message) at once. */
    public static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        public Failure(String desc) {
            this("1", desc);
        }

        public Failure(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }
}
