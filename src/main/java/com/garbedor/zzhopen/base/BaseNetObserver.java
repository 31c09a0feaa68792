/*
 * Turns an Observer of raw JSON strings into typed onSuccess and onFailed callbacks. onNext parses
 * the body and treats code 0 as success, mapping the whole body with Gson to the class given to
 * the constructor; any other code sends the desc field to onFailed. Errors become a user-facing
 * message before onFailed is called. The loading dialog created here is opened by
 * showProgressDialog and closed by onError or onComplete, which also drop it, so it can appear
 * only once per instance. With a key, the subscription is registered in DisposableManager under
 * that key.
 */
package com.garbedor.zzhopen.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.CustomLoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用一个带状态码，状态描述，data对象 的封装类
 * 基本需要处理的是对于该状态码的判断。
 */
public abstract class BaseNetObserver<T> implements Observer<String> {
    private String mKey;
    private Class<T> mClas;
    private CustomLoadingDialog dialogHandler;


    public BaseNetObserver(Context mContext, String Key, Class<T> clas) {
        this.mKey = Key;
        this.mClas = clas;
        dialogHandler=new CustomLoadingDialog(mContext, R.style.custom_dialog);

    }

    public BaseNetObserver(Context mcontext, Class<T> clas) {
        this.mClas = clas;
        dialogHandler=new CustomLoadingDialog(mcontext, R.style.custom_dialog);
    }
    @Override
    public void onSubscribe(Disposable d) {
        if (!TextUtils.isEmpty(mKey)) {
            DisposableManager.getInstance().add(mKey, d);
        }
    }

    @Override
    public void onNext(String jsonData) {
        if (!TextUtils.isEmpty(jsonData)) {
            JSONObject object = null;
            try {
                object = new JSONObject(jsonData);
                // optInt yields 0 when code is absent, so such a body counts as success;
                // {"code":3,"desc":"x"} goes to onFailed("x").
                if (object.optInt("code") == 0) {
                    Gson gson = new Gson();
                    // Gson maps the entire body, so T must model the wrapper fields, not only a
                    // payload.
                    T data = gson.fromJson(jsonData, mClas);
                    onSuccess(data);
                } else {
                    onFailed(object.optString("desc"));
                }
            } catch (JSONException e) {
                // object is null here only when the constructor threw because the body was not a
                // JSON object; in that case a fixed message is used.
                onFailed(object != null ? object.optString("desc") : "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u9519\u8bef\uff01");
            }
        } else {
            onFailed("\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u9519\u8bef\uff01");
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String err = "";
        if (e != null) {
            // SocketTimeoutException is a subclass of IOException, so it must be tested first to
            // get its own message.
            if (e instanceof SocketTimeoutException) {
                err = "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\uff01";
            } else if (e instanceof JSONException) {
                err = "\u89e3\u6790\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01";
            } else if (e instanceof IOException) {
                err = "\u8054\u7f51\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01";
            } else {
                // Other errors use the throwable's localized message, which may be null.
                err = e.getLocalizedMessage();
            }
        } else {
            err = "\u8054\u7f51\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5";
        }
        onFailed(err);
        dismissProgressDialog();
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    public void showProgressDialog() {
        if (dialogHandler!=null){
            dialogHandler.show();
        }
    }

    private void dismissProgressDialog() {

        // Clearing the reference after dismissing makes later dismiss and show calls no-ops.
        if (dialogHandler != null) {
                dialogHandler.dismiss();
                dialogHandler = null;
            }
    }


    public abstract void onSuccess(T data);

    public abstract void onFailed(String errString);


}
