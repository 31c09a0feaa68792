/*
 * Stand-in for Baidu Object Storage (BOS), where the apply screens (PersonInFragment, CarApplyFragment,
 * GoodsInApplyFragment, GoodsBuyApplyFragment) put their photos and attachments with the BOS client,
 * whose endpoint (Constants.EndPoint) is the server address the app is pointed at.
 *
 * The client (bce-java-sdk) puts an object as PUT /v1/{bucket}/{key}, path style (it uses a bucket host
 * only for bcebos.com endpoints), with the bytes as the body and the metadata's content type; the answer
 * has no body and the object's ETag (the MD5 of its bytes, hex) in a header. GET on the same path serves
 * the bytes back: that is the link the screens put into a request.
 * Kept: table "bosObject" (bucket, objectKey, contentType, size, data = the bytes in Base64).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Base64;

public final class BosEndpoints implements Endpoints {

    public static final String OBJECT = "bosObject";

    @Override
    public void register(StubServer server) {
        server.handlePublic("v1/*", r -> {
            String[] bucketAndKey = r.path().substring("v1/".length()).split("/", 2);
            Store.Table objects = server.store().table(OBJECT, "bosObjectId");
            JsonObject stored = objects.findOne(o -> bucketAndKey[0].equals(Store.str(o, "bucket"))
                    && bucketAndKey[1].equals(Store.str(o, "objectKey")));
            if ("PUT".equals(r.method())) {
                byte[] data = r.bodyBytes();
                if (stored != null) {
                    objects.delete(Store.num(stored, "bosObjectId"));
                }
                JsonObject row = new JsonObject();
                row.addProperty("bucket", bucketAndKey[0]);
                row.addProperty("objectKey", bucketAndKey[1]);
                row.addProperty("contentType", r.header("Content-Type"));
                row.addProperty("size", data.length);
                row.addProperty("data", Base64.getEncoder().encodeToString(data));
                objects.insert(row);
                String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
                return new StubServer.Raw(200, null, new byte[0]).header("ETag", md5);
            }
            if (stored == null) {
                return new StubServer.Raw(404, "text/plain", ("no object " + r.path()).getBytes("UTF-8"));
            }
            return new StubServer.Raw(200, Store.str(stored, "contentType"),
                    Base64.getDecoder().decode(Store.str(stored, "data")));
        });
    }
}
