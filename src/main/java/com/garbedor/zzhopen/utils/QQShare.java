/*
 * Shares a web link through the Tencent SDK, to QQ chats or to Qzone: both methods put the same
 * title, link and summary into a Bundle and report the outcome through a new QQBaseUiListener.
 */
package com.garbedor.zzhopen.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.Tencent;
import com.garbedor.zzhopen.constants.Constants;

/**
 * QQ分享: a web link to QQ friends or to QQ空间. context must be an Activity; the result comes back
 * through QQBaseUiListener.
 */
public class QQShare {

    public void shareUrlToQQ(Context context, String title, String url, String summary) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("targetUrl", url);
        params.putString("summary", summary);
        // A Tencent instance is built on each call from the app id in Constants; the cast to
        // Activity throws ClassCastException when context is not one.
        Tencent.createInstance(Constants.QQAppid, context)
                .shareToQQ((Activity) context, params, new QQBaseUiListener(context));
    }

    public void shareUrlToQzone(Context context, String title, String url, String summary) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("targetUrl", url);
        params.putString("summary", summary);
        Tencent.createInstance(Constants.QQAppid, context)
                .publishToQzone((Activity) context, params, new QQBaseUiListener(context));
    }
}
