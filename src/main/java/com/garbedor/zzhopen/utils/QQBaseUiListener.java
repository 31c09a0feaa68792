/*
 * Turns each QQ share result into a short centred toast, shown with the context given at
 * construction.
 */
package com.garbedor.zzhopen.utils;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ分享结果
 */
public class QQBaseUiListener implements IUiListener {

    private final Context mContext;

    public QQBaseUiListener(Context context) {
        mContext = context;
    }

    @Override
    public void onComplete(Object response) {
        ToastUtil.showCenter(mContext, "分享成功");
    }

    @Override
    public void onError(UiError error) {
        // The UiError's details are not shown; every error gives the same text.
        ToastUtil.showCenter(mContext, "分享失败");
    }

    @Override
    public void onCancel() {
        ToastUtil.showCenter(mContext, "分享取消");
    }
}
