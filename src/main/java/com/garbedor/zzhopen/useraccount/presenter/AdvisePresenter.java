/*
 * Sends a feedback submission. initData stores the login token and mPigfarmId, then
 * uploadAdviseInfo builds a multipart request from the image files plus three text fields and
 * posts it through the user account service. A loading dialog covers the call. On a reply, the
 * local image files are deleted and the result is reported by toast. The request runs on an io
 * thread, and results return on the main thread through the view's fragment lifecycle transformer.
 */
package com.garbedor.zzhopen.useraccount.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.useraccount.UserAccountService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.useraccount.contract.AdviseContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈的presenter
 */
public class AdvisePresenter implements AdviseContract.Presenter {

    //lifecycle transformer
    private final LifecycleTransformer mLifecycle;
    //上下文
    private final Context mContext;
    /**
     * Set once in the constructor; it supplies the lifecycle transformer, the loading dialog and
     * the toasts.
     */
    private final AdviseContract.View mView;
    //登录后的token
    private String mLoginToken;
    private UserAccountService mService;
    private String mPigfarmId;

    public AdvisePresenter(Context context, AdviseContract.View view) {
        this.mContext = context;
        this.mView = view;
        // The transformer is taken from the view here so that every request this presenter makes
        // is bound to the same fragment lifecycle.
        this.mLifecycle = view.getFragmentLifecycle();
        mView.setPresenter(this);
        initService();
    }

    private void initService() {
        this.mService = NetWorkApi.getUserAccountService();
    }

    @Override
    public void start() {

    }

    @Override
    public void initData(String loginToken, String currentPigfarmId) {
        // Must run before uploadAdviseInfo, which reads both values while building the request.
        this.mLoginToken = loginToken;
        this.mPigfarmId = currentPigfarmId;
    }

    /**
     * Wraps a plain string as a text/plain body so it can sit in the multipart map beside the
     * image parts.
     */
    public static RequestBody toRequestBodyOfText(String parameter) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), parameter);
        return body;
    }

    @Override
    public void uploadAdviseInfo(final List<File> uploadImgs, String adivseMsg, String userPhone) {
        //显示加载框
        mView.showLoadingDialog();
        List<MultipartBody.Part> imageList = new ArrayList<>();
        //木有图片时，list为空
        for (File file : uploadImgs) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every image uses the same field name, feedbackImgs, so they are sent as repeated
            // parts, each carrying its own file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("feedbackImgs", file.getName(), requestBody);
            imageList.add(part);
        }
        // Text parts are keyed by their form field names; mPigfarmId comes from initData, and the
        // phone number goes under linkInfo.
        Map<String, RequestBody> informationBodyMap = new HashMap<>();
        informationBodyMap.put("pigfarmId", toRequestBodyOfText(mPigfarmId));
        informationBodyMap.put("feedbackContent", toRequestBodyOfText(adivseMsg));
        informationBodyMap.put("linkInfo", toRequestBodyOfText(userPhone));
        // Subscribed on an io thread and observed on the main thread; the lifecycle transformer
        // ends the stream when the bound fragment lifecycle event occurs, so later replies no
        // longer reach the view.
        mService.uploadAdviseInfo(mLoginToken, imageList, informationBodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        //删除缓存的图片file
                        for (File file : uploadImgs) {
                            // The images are removed only here, after a server reply with any
                            // code; the error path below leaves them on disk.
                            file.delete();
                        }
                        mView.hideLoadingDialog();
                        String code = usualDescBean.getCode();
                        // Only code "0" counts as success, which is followed by the view's
                        // initUpLoad; any other code gives the failure toast.
                        if (TextUtils.equals("0", code)) {
                            mView.showToastMsg("提交成功");
                            mView.initUpLoad();
                        } else {
                            mView.showToastMsg("提交失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On any error from the request, the dialog is closed and the
                        // warning_error_network string is shown.
                        mView.hideLoadingDialog();
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {

    }


}
