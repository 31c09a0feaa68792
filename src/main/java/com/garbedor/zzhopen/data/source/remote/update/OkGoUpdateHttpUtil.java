/*
 * Implements the update library's HttpManager on a plain OkHttp client. asyncGet and asyncPost
 * each build a request and pass it to the shared enqueue helper, which reads the whole reply as
 * text and hands it back. download streams a reply body into a file under the given directory and
 * reports progress as it goes. Once a request is built the call runs on OkHttp's threads, and only
 * enqueue moves its results back to the main thread.
 */
package com.garbedor.zzhopen.data.source.remote.update;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The network layer handed to the update library: asks the update address and downloads the new
 * package with OkHttp. Answers of asyncGet / asyncPost are delivered on the main thread.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    /**
     * One client is shared by every instance, so all calls reuse one connection pool and
     * dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Bound to the main looper, and enqueue posts every result of asyncGet and asyncPost through
     * it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        // parse returns null for a malformed address, and that error reaches callBack at once on
        // the calling thread, not through the main handler.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onError("bad url: " + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        Request request;
        try {
            // url(String) throws IllegalArgumentException for an address OkHttp cannot parse, and
            // the message goes to onError on the calling thread.
            request = new Request.Builder().url(url).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            callBack.onError(e.getMessage());
            return;
        }
        enqueue(request, callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                ResponseBody body = response.body();
                final String result;
                try {
                    // string() reads the whole body into memory, and a null body becomes an empty
                    // string.
                    result = body == null ? "" : body.string();
                } catch (IOException e) {
                    response.close();
                    // A read failure is routed through onFailure so that it is reported on the
                    // main thread like a network error.
                    onFailure(call, e);
                    return;
                }
                response.close();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only 2xx codes count as success, so a 404 yields onError("HTTP 404") and
                        // its already-read body is dropped.
                        if (code >= 200 && code < 300) {
                            callBack.onResponse(result);
                        } else {
                            callBack.onError("HTTP " + code);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void download(String url, final String path, final String fileName, final FileCallback callback) {
        // onBefore fires before the URL is checked, so a bad URL produces onBefore followed by
        // onError.
        callback.onBefore();
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            callback.onError(e.getMessage());
            return;
        }
        // Unlike enqueue, download does not post to the main handler, so onError, onProgress and
        // onResponse here run on OkHttp's worker thread.
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    callback.onError("HTTP " + response.code());
                    response.close();
                    return;
                }
                File dir = new File(path);
                if (!dir.exists()) {
                    // The result of mkdirs is not checked. If the directory still cannot be used,
                    // FileOutputStream throws FileNotFoundException, an IOException, and the catch
                    // below reports it.
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                // contentLength is -1 when the size is unknown, so total is not above 0 and no
                // progress is reported.
                long total = body.contentLength();
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = body.byteStream();
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // Progress fires only when the whole-number percent changes. With a
                            // total of 1,000,000 and 500,000 bytes done, percent is 50 and
                            // onProgress gets 0.5f and 1,000,000. Because done is a long, done *
                            // 100 does not overflow for large files.
                            int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                callback.onProgress(done / (float) total, total);
                            }
                        }
                    }
                    out.flush();
                    callback.onResponse(file);
                } catch (IOException e) {
                    // A transfer that fails midway leaves the partly written file in place.
                    callback.onError(e.getMessage());
                } finally {
                    try {
                        if (in != null) in.close();
                        if (out != null) out.close();
                    } catch (IOException ignored) {
                    }
                    response.close();
                }
            }
        });
    }
}
