/*
 * Stand-in for update_app (com.vector.update_app.UpdateAppManager), written from this app's calls
 * only. checkNewApp asks the app's update address (GET, or POST with setPost(true)) through the
 * app's HttpManager and hands the answer to the app's UpdateCallback; download fetches the package
 * that the callback's UpdateAppBean names, through the same HttpManager, reporting to a
 * DownloadService.DownloadCallback. The app shows its own update dialog, so none is shown here.
 */
package com.vector.update_app;

import android.app.Activity;

import com.vector.update_app.service.DownloadService;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {

    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final String mUpdateUrl;
    private final String mTargetPath;
    private final boolean mPost;
    private UpdateAppBean mUpdateApp;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.activity;
        mHttpManager = builder.httpManager;
        mUpdateUrl = builder.updateUrl;
        mTargetPath = builder.targetPath;
        mPost = builder.post;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                processData(result, callback);
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error == null ? "" : error);
            }
        };
        Map<String, String> params = new HashMap<>();
        if (mPost) {
            mHttpManager.asyncPost(mUpdateUrl, params, answer);
        } else {
            mHttpManager.asyncGet(mUpdateUrl, params, answer);
        }
    }

    private void processData(String result, UpdateCallback callback) {
        UpdateAppBean bean;
        try {
            bean = callback.parseJson(result);
        } catch (Exception e) {
            callback.noNewApp("更新信息解析出错: " + e.getMessage());
            return;
        }
        if (bean != null && bean.isUpdate()) {
            bean.setHttpManager(mHttpManager);
            if (bean.getTargetPath() == null && mTargetPath != null && bean.getApkFileUrl() != null) {
                String url = bean.getApkFileUrl();
                bean.setTargetPath(mTargetPath + "/" + url.substring(url.lastIndexOf('/') + 1));
            }
            mUpdateApp = bean;
            callback.hasNewApp(bean, this);
        } else {
            callback.noNewApp("没有新版本");
        }
    }

    /** Downloads the package of the last checkNewApp answer to its target path. */
    public void download(DownloadService.DownloadCallback callback) {
        if (mUpdateApp == null) return;
        DownloadService.download(mActivity, mUpdateApp, callback);
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private String targetPath;
        private boolean post;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** Folder the package is saved in. */
        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
