/*
 * Sends images or web links to WeChat through the API object in MyApplication. Each public method
 * checks that the API exists and WeChat is installed, else shows a toast and stops, then builds a
 * WXMediaMessage for send, which sets the scene and a transaction id.
 */
package com.garbedor.zzhopen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.garbedor.zzhopen.MyApplication;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享 through the API that MyApplication registers. scene 0 = 好友 (session), 1 = 朋友圈
 * (timeline).
 */
public class WxShare {

    private static final int THUMB_SIZE = 150;

    /**
     * Shares a local picture file.
     */
    public void shareWXImage(Context context, String path, int scene) {
        if (!isWxReady(context)) {
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(path);
        WXMediaMessage message = new WXMediaMessage(imageObject);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            // The thumbnail is 150 px wide with the height scaled to keep the aspect ratio: a
            // 1080x1920 picture gives 150x266. The max(1, …) guards keep the divisor and the
            // height above zero.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                    Math.max(1, bitmap.getHeight() * THUMB_SIZE / Math.max(1, bitmap.getWidth())), true);
            // createScaledBitmap may return the source itself when the size already matches, so
            // the source is recycled only when a new bitmap was made.
            if (thumb != bitmap) {
                bitmap.recycle();
            }
            message.thumbData = toBytes(thumb);
        }
        send(message, "img", scene);
    }

    /**
     * Shares a web page link.
     */
    public void shareWxUrl(Context context, String title, String url, String description, int scene) {
        if (!isWxReady(context)) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        send(message, "webpage", scene);
    }

    private boolean isWxReady(Context context) {
        if (MyApplication.mWXAPI == null || !MyApplication.mWXAPI.isWXAppInstalled()) {
            ToastUtil.showCenter(context, "您还未安装微信客户端");
            return false;
        }
        return true;
    }

    private void send(WXMediaMessage message, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the current millis gives each request its own transaction string.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // Any scene other than 1 goes to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        MyApplication.mWXAPI.sendReq(req);
    }

    private static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80; the thumbnail is recycled right after, so the caller keeps only the
        // bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
