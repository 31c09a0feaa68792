/*
 * Reports a request error from either a view or an activity: it logs the message under a tag
 * carrying the source class name, attaches that name to the throwable as a suppressed exception,
 * and posts it to Bugly's crash report.
 */
package com.garbedor.zzhopen;

import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.base.BaseView;

public class LogErrorMsg<T> {

    private BaseView<T> mView;
    private Throwable mThrowable;
    private BaseActivity mActivity;

    public LogErrorMsg(BaseView<T> view, Throwable throwable) {
        mView = view;
        mThrowable = throwable;
    }

    public LogErrorMsg(BaseActivity activity, Throwable throwable) {
        mActivity = activity;
        mThrowable = throwable;
    }

    public void logError(){
        try {
            // Log.e rejects a null message, so guard it to still reach the crash report
            if(mView != null){
                Log.e("请求错误："+mView.getClass().getName(), String.valueOf(mThrowable.getMessage()));
                Exception e = new Exception(mView.getClass().getName());
                mThrowable.addSuppressed(e);
            }else if(mActivity != null){
                Log.e("请求错误："+mActivity.getClass().getName(), String.valueOf(mThrowable.getMessage()));
                Exception e = new Exception(mActivity.getClass().getName());
                mThrowable.addSuppressed(e);
            }
            CrashReport.postCatchedException(mThrowable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
