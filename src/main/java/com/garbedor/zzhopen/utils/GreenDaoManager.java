/*
 * Opens zzhopen.db once through DevOpenHelper, keeps one DaoMaster on its writable database, and
 * creates a fresh DaoSession on each request.
 */
package com.garbedor.zzhopen.utils;

import android.content.Context;

import com.garbedor.zzhopen.data.source.local.DaoMaster;
import com.garbedor.zzhopen.data.source.local.DaoSession;

/**
 * Opens the app's GreenDAO database once and hands out sessions on it.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "zzhopen.db";

    private static GreenDaoManager mInstance;

    private final DaoMaster mDaoMaster;

    private GreenDaoManager(Context context) {
        // The application context is used so the singleton never holds an activity.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        mDaoMaster = new DaoMaster(helper.getWritableDb());
    }

    /**
     * Synchronized so that two threads cannot open two helpers; after the first call, the context
     * argument is ignored.
     */
    public static synchronized GreenDaoManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GreenDaoManager(context);
        }
        return mInstance;
    }

    public DaoSession getNewSession() {
        // Each call makes a new session, so sessions do not share their entity caches.
        return mDaoMaster.newSession();
    }
}
