/*
 * Stand-in for the app's backend server: the personal-account area (UserAccountService paths
 * that the login and main areas do not answer). Written from the app's calls: the form and
 * multipart fields that its useraccount screens send and the bean fields they read.
 *
 * Kept: the user's own data (nickname, sex, age, industry, province/city/county, headImg, userPhone)
 * in the users table; "feedback" (feedbackContent, linkInfo, pigfarmId, feedbackImgs: the photos'
 * roads, userId, createTime); "headimg" (userId, fileName, size, road); "picture" (road, contentType,
 * data = the bytes in Base64: each avatar and feedback photo, served at its road, the path the app
 * loads it from after Constants.IMG_URL); "appversion" (cname, newVersion, updateLog, createTime: the
 * versions published for a channel, read by public/queryVersionList).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UserAccountEndpoints implements Endpoints {

    public static final String FEEDBACK = "feedback";
    public static final String HEAD_IMG = "headimg";
    public static final String APP_VERSION = "appversion";
    public static final String PICTURE = "picture";

    @Override
    public void register(StubServer server) {
        Store s = server.store();

        // ---- edit one's own data (UserAccountService.updateInfo): only the fields sent change
        server.handle("appown/updateown", r -> {
            s.users().update(r.userId(), u -> {
                setIf(u, "nickname", r.param("nickName"));
                setIf(u, "sex", r.param("sex"));
                setIf(u, "birthday", r.param("age")); // the app sends the birthday (yyyy-MM-dd) as age
                setIf(u, "industry", r.param("industry"));
                setIf(u, "provinceName", r.param("provinceName"));
                setIf(u, "cityName", r.param("cityName"));
                setIf(u, "countyName", r.param("countyName"));
            });
            return Envelope.ok("修改成功");
        });

        // ---- new avatar (multipart part "headImg"); the answer's road is where appown/own's headImg points
        server.handle("appown/headimg", r -> {
            Part img = null;
            for (Part p : multipart(r)) {
                if ("headImg".equals(p.name) && p.fileName != null) img = p;
            }
            if (img == null || img.data.length == 0) return Envelope.fail("请选择图片");
            String road = "headimg/" + r.userId() + "_" + System.currentTimeMillis() + "_" + img.fileName;
            JsonObject row = new JsonObject();
            row.addProperty(Store.USER_ID, r.userId());
            row.addProperty("fileName", img.fileName);
            row.addProperty("size", img.data.length);
            row.addProperty("road", road);
            row.addProperty("createTime", System.currentTimeMillis());
            s.table(HEAD_IMG, "headImgId").insert(row);
            keep(s, road, img);
            s.users().update(r.userId(), u -> u.addProperty("headImg", road));
            JsonObject answer = Envelope.ok("上传成功");
            answer.addProperty("road", road);
            return answer;
        });

        // ---- change the login phone, with a code sent to the new phone
        server.handle("zzhUser/updateLoginPhone", r -> {
            String phone = r.require("userPhone").trim();
            if (!phone.matches("[0-9]{5,15}")) return Envelope.fail("手机号格式不正确");
            JsonObject other = LoginEndpoints.findByPhone(s, phone);
            if (other != null && Store.num(other, Store.USER_ID) != r.userId()) return Envelope.fail("该手机号已注册");
            if (!s.useSmsCode(r.param("smsToken"), phone, r.param("regCode"))) return Envelope.fail("验证码错误或已过期");
            s.users().update(r.userId(), u -> {
                u.addProperty("userPhone", phone);
                u.addProperty("userAccount", phone);
            });
            s.dropLoginTokens(r.userId());
            return Envelope.ok("修改成功");
        });

        // ---- feedback with photos (multipart: feedbackImgs files + pigfarmId, feedbackContent, linkInfo)
        server.handle("zzhUser/feedback", r -> {
            JsonObject row = new JsonObject();
            JsonArray imgs = new JsonArray();
            List<Part> photos = new ArrayList<>();
            for (Part p : multipart(r)) {
                if (p.fileName != null) {
                    if ("feedbackImgs".equals(p.name)) photos.add(p);
                } else {
                    row.addProperty(p.name, new String(p.data, StandardCharsets.UTF_8));
                }
            }
            if (Store.str(row, "feedbackContent").trim().isEmpty()) return Envelope.fail("请输入反馈内容");
            for (Part p : photos) {
                String road = "feedback/" + r.userId() + "_" + System.currentTimeMillis() + "_" + imgs.size() + "_" + p.fileName;
                keep(s, road, p);
                imgs.add(road);
            }
            row.add("feedbackImgs", imgs);
            row.addProperty(Store.USER_ID, r.userId());
            row.addProperty("createTime", System.currentTimeMillis());
            s.table(FEEDBACK, "feedbackId").insert(row);
            return Envelope.ok("提交成功");
        });

        // ---- versions published for a channel, newest first
        server.handle("public/queryVersionList", r -> {
            String cname = r.param("cname", "");
            List<JsonObject> rows = s.table(APP_VERSION, "versionId").find(x -> cname.equals(Store.str(x, "cname")));
            rows.sort(Comparator.comparingLong((JsonObject x) -> Store.num(x, "createTime")).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : rows) {
                JsonObject o = new JsonObject();
                o.addProperty("newVersion", Store.str(v, "newVersion"));
                o.addProperty("updateLog", Store.str(v, "updateLog"));
                o.addProperty("createTime", Store.num(v, "createTime"));
                list.add(o);
            }
            return Envelope.resources("查询成功", list);
        });

        // ---- the pictures kept, at the path the app loads them from (Constants.IMG_URL + road); image
        // loaders send no loginToken
        StubServer.Handler picture = r -> {
            JsonObject pic = s.table(PICTURE, "pictureId").findOne(x -> r.path().equals(Store.str(x, "road")));
            if (pic == null) return new StubServer.Raw(404, "text/plain", ("no picture " + r.path()).getBytes(StandardCharsets.UTF_8));
            return new StubServer.Raw(200, Store.str(pic, "contentType"), Base64.getDecoder().decode(Store.str(pic, "data")));
        };
        server.handlePublic("headimg/*", picture);
        server.handlePublic("feedback/*", picture);
    }

    /** Keeps a picture's bytes to be served at road. */
    private static void keep(Store s, String road, Part picture) {
        JsonObject row = new JsonObject();
        row.addProperty("road", road);
        // the app sends its pictures as multipart/form-data parts: the type comes from the file name
        String type = java.net.URLConnection.guessContentTypeFromName(picture.fileName);
        row.addProperty("contentType", type == null ? "application/octet-stream" : type);
        row.addProperty("data", Base64.getEncoder().encodeToString(picture.data));
        s.table(PICTURE, "pictureId").insert(row);
    }

    private static void setIf(JsonObject row, String field, String value) {
        if (value != null && !value.isEmpty()) row.addProperty(field, value);
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String fileName;
        byte[] data;
    }

    /** The parts of a multipart/form-data request (empty for any other body). */
    static List<Part> multipart(Request r) {
        List<Part> parts = new ArrayList<>();
        String type = r.header("Content-Type");
        if (type == null || !type.toLowerCase().startsWith("multipart/")) return parts;
        int b = type.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] body = r.bodyBytes();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int c = line.indexOf(':');
                if (c > 0) headers.put(line.substring(0, c).trim().toLowerCase(), line.substring(c + 1).trim());
            }
            Part p = new Part();
            String disp = headers.getOrDefault("content-disposition", "");
            p.name = attr(disp, "name");
            p.fileName = attr(disp, "filename");
            int end = next - 2; // CRLF before the next boundary
            p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attr(String disposition, String key) {
        for (String piece : disposition.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
