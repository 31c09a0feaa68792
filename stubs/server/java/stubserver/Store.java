/*
 * Stand-in for the app's backend server: the data it keeps, in memory, safe to use from several
 * request threads.
 *
 * Records are JsonObjects in named tables with an auto-numbered id (1, 2, ...), so an area can add
 * its own table (table("pighouse", "pigpenId")) without changing this file. Tables made here:
 * users ("userId"), companies ("comId"), pigfarms ("pigfarmId"). Besides them: login tokens, SMS
 * codes and the list of "old" farm ids.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class Store {

    public static final String USER_ID = "userId";
    public static final String COM_ID = "comId";
    public static final String PIGFARM_ID = "pigfarmId";

    /** How long an SMS code stays valid. */
    public static final long SMS_CODE_MILLIS = 10 * 60 * 1000L;

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Held by each table operation and by a request's whole handler (StubServer.dispatch). */
    final Object lock = new Object();
    private final Map<String, Table> tables = new ConcurrentHashMap<>();
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>();
    private final List<String> oldPigFarmIds = new CopyOnWriteArrayList<>();

    /** A table of JSON records keyed by a numeric id kept in the member idField. */
    public static final class Table {
        private final String idField;
        private final TreeMap<Long, JsonObject> rows = new TreeMap<>();
        private long lastId;
        /** The store's lock: a request's handler holds it, so a reader sees all of its changes or none. */
        private final Object lock;

        Table(String idField, Object lock) {
            this.idField = idField;
            this.lock = lock;
        }

        public String idField() {
            return idField;
        }

        /** Stores a copy of row under the next id (written into idField) and returns a copy. */
        public JsonObject insert(JsonObject row) {
            synchronized (lock) {
                JsonObject stored = row.deepCopy();
                stored.addProperty(idField, ++lastId);
                rows.put(lastId, stored);
                return stored.deepCopy();
            }
        }

        /** Like insert, but returns null and stores nothing when a stored row matches clash. */
        public JsonObject insertUnless(Predicate<JsonObject> clash, JsonObject row) {
            synchronized (lock) {
                return findOne(clash) != null ? null : insert(row);
            }
        }

        /** A copy of the row with this id, or null. */
        public JsonObject get(long id) {
            synchronized (lock) {
                JsonObject row = rows.get(id);
                return row == null ? null : row.deepCopy();
            }
        }

        /** Copies of the matching rows, in id order. */
        public List<JsonObject> find(Predicate<JsonObject> filter) {
            synchronized (lock) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject row : rows.values()) {
                    if (filter.test(row)) {
                        out.add(row.deepCopy());
                    }
                }
                return out;
            }
        }

        /** A copy of the first matching row, or null. */
        public JsonObject findOne(Predicate<JsonObject> filter) {
            synchronized (lock) {
                for (JsonObject row : rows.values()) {
                    if (filter.test(row)) {
                        return row.deepCopy();
                    }
                }
                return null;
            }
        }

        public List<JsonObject> all() {
            return find(row -> true);
        }

        /** Changes the stored row in place (the id stays); returns a copy after the change, or null. */
        public JsonObject update(long id, Consumer<JsonObject> change) {
            synchronized (lock) {
                JsonObject row = rows.get(id);
                if (row == null) {
                    return null;
                }
                change.accept(row);
                row.addProperty(idField, id);
                return row.deepCopy();
            }
        }

        public boolean delete(long id) {
            synchronized (lock) {
                return rows.remove(id) != null;
            }
        }
    }

    /** The table with this name, made on first use. */
    public Table table(String name, String idField) {
        Table t = tables.computeIfAbsent(name, n -> new Table(idField, lock));
        if (!t.idField().equals(idField)) {
            throw new IllegalStateException("table " + name + " is keyed by " + t.idField() + ", not " + idField);
        }
        return t;
    }

    public Table users() {
        return table("user", USER_ID);
    }

    public Table companies() {
        return table("company", COM_ID);
    }

    public Table pigfarms() {
        return table("pigfarm", PIGFARM_ID);
    }

    // ---- login tokens ----

    /** A new loginToken for this user; earlier tokens stay valid. */
    public String newLoginToken(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    /** The user a token was handed out to, or null. */
    public Long userIdForToken(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Ends every session of a user (e.g. after a password or phone change). */
    public void dropLoginTokens(long userId) {
        sessions.values().removeIf(id -> id == userId);
    }

    // ---- SMS codes (the server log stands in for the text message) ----

    private static final class SmsCode {
        final String phone;
        final String code;
        final long expires;

        SmsCode(String phone, String code, long expires) {
            this.phone = phone;
            this.code = code;
            this.expires = expires;
        }
    }

    /** Makes a 6-digit code for phone, logs it, and returns the smsToken that goes with it. */
    public String issueSmsCode(String phone, int smsType) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        String smsToken = UUID.randomUUID().toString().replace("-", "");
        smsCodes.put(smsToken, new SmsCode(phone, code, System.currentTimeMillis() + SMS_CODE_MILLIS));
        StubServer.log("SMS to " + phone + " (smsType " + smsType + "): code " + code);
        return smsToken;
    }

    /** Forgets everything kept: tables, logins, SMS codes and the old farm list. */
    public synchronized void clear() {
        tables.clear();
        sessions.clear();
        smsCodes.clear();
        oldPigFarmIds.clear();
    }

    /** The code of the newest unused message to phone, as its owner reads it off the phone; null if none. */
    public String lastSmsCode(String phone) {
        SmsCode newest = null;
        for (SmsCode sent : smsCodes.values()) {
            if (sent.phone.equals(phone) && (newest == null || sent.expires > newest.expires)) {
                newest = sent;
            }
        }
        return newest == null ? null : newest.code;
    }

    /** True when smsToken, phone and code match an unexpired code; a matching code is used up. */
    public boolean useSmsCode(String smsToken, String phone, String code) {
        if (smsToken == null || phone == null || code == null) {
            return false;
        }
        SmsCode sent = smsCodes.get(smsToken);
        if (sent == null || sent.expires < System.currentTimeMillis()
                || !sent.phone.equals(phone.trim()) || !sent.code.equals(code.trim())) {
            return false;
        }
        return smsCodes.remove(smsToken, sent);
    }

    // ---- farms that use the old production screens ----

    public void setOldPigFarmIds(Collection<String> ids) {
        oldPigFarmIds.clear();
        oldPigFarmIds.addAll(ids);
    }

    public List<String> getOldPigFarmIds() {
        return new ArrayList<>(oldPigFarmIds);
    }

    // ---- reading record members ----

    /** The member as a string, or "" when absent or null. */
    public static String str(JsonObject record, String field) {
        JsonElement e = record == null ? null : record.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The member as a long, or 0 when absent, null or not a number. */
    public static long num(JsonObject record, String field) {
        String s = str(record, field);
        try {
            return s.isEmpty() ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
