package com.garbedor.zzhopen.utils;

import android.os.CountDownTimer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Ends the pull-to-refresh (or load-more) animation of a SmartRefreshLayout when a request has not
 * finished it within millisInFuture. The screen starts it with the request and cancels it when the
 * request finishes.
 */
public class SmartRefreshCountDownTimer extends CountDownTimer {

    private final SmartRefreshLayout mRefreshLayout;
    private final boolean mIsRefresh;

    /**
     * @param isRefresh true for the refresh animation, false for load-more
     */
    public SmartRefreshCountDownTimer(long millisInFuture, long countDownInterval,
                                      SmartRefreshLayout refreshLayout, boolean isRefresh) {
        super(millisInFuture, countDownInterval);
        mRefreshLayout = refreshLayout;
        mIsRefresh = isRefresh;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (mRefreshLayout == null) {
            return;
        }
        if (mIsRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }
}
