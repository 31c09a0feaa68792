/*
 * Stand-in for update_app (com.vector.update_app.service.DownloadService), written from this app's
 * calls only: isRunning tells whether a package download is under way, DownloadCallback is what
 * the app's update dialog hears. The download itself runs in-process through the app's HttpManager
 * (no Android Service, so no manifest entry); callbacks arrive on the main thread.
 */
package com.vector.update_app.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;

/**
 * Runs the download inside the app's process with no notification, where the library's
 * DownloadService is an Android Service that shows download progress in a notification.
 */
public class DownloadService {

    public static boolean isRunning = false;

    public interface DownloadCallback {
        void onStart();

        /** progress: fraction done (0..1). */
        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** Return true to have the package installed right away. */
        boolean onFinish(File file);

        void onError(String msg);

        /**
         * This stub never calls this method; the library's service can call it after a finished
         * download.
         */
        boolean onInstallAppAndAppOnForeground(File file);
    }

    public static void download(final Context context, UpdateAppBean updateApp, final DownloadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        File target = new File(updateApp.getTargetPath());
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        isRunning = true;
        callback.onStart();
        updateApp.getHttpManager().download(updateApp.getApkFileUrl(), dir == null ? "" : dir.getAbsolutePath(),
                target.getName(), new HttpManager.FileCallback() {
                    private boolean maxSent;

                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onProgress(final float progress, final long total) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!maxSent) {
                                    maxSent = true;
                                    callback.setMax(total);
                                }
                                callback.onProgress(progress, total);
                            }
                        });
                    }

                    @Override
                    public void onError(final String error) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                isRunning = false;
                                callback.onError(error);
                            }
                        });
                    }

                    @Override
                    public void onResponse(final File file) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                isRunning = false;
                                if (callback.onFinish(file)) AppUpdateUtils.installApp(context, file);
                            }
                        });
                    }
                });
    }
}
