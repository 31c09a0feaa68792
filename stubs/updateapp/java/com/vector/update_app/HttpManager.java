/*
 * Stand-in for update_app (com.vector.update_app.HttpManager), written from this app's calls only:
 * the network layer the app hands to UpdateAppManager.Builder.setHttpManager (the app's
 * OkGoUpdateHttpUtil implements it). asyncGet / asyncPost ask the update address and give the
 * answer's body to Callback; download saves the new package as path/fileName and reports through
 * FileCallback.
 */
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /** progress: fraction done (0..1); total: package size in bytes. */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
