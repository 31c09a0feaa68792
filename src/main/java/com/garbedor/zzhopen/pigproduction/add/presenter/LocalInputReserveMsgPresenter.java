/*
 * Drives a screen that registers a locally sourced reserve pig by ear tag. It loads the pens of
 * one fixed type for the view to offer, then submits a transfer of the entered ear tag into the
 * chosen pen. The view registers this presenter and hands over its lifecycle transformer in the
 * constructor. initData must store the login token and farm id before start or any request,
 * because both are sent with every call. Each request shows the loading dialog, runs on the io
 * scheduler, reports back on the main thread and is bound to the fragment lifecycle, and onDestroy
 * drops the view so late replies are ignored.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.add.contract.LocalInputReserveMsgContract;
import com.garbedor.zzhopen.widget.ErrorEarIdDiaolog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * des:当地引种
 */
public class LocalInputReserveMsgPresenter implements LocalInputReserveMsgContract.Presenter {

    private Context mContext;
    private LocalInputReserveMsgContract.View mView;
    /**
     * Obtained once from the view in the constructor. Composing it into each request lets the
     * subscription end with the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private PigProductionService mService;

    private String mLoginToken;
    private String mPigfarmId;

    /**
     * 构造函数
     *
     * @param context
     * @param view
     */
    public LocalInputReserveMsgPresenter(Context context, LocalInputReserveMsgContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    /**
     * 生命周期执行方法
     */
    @Override
    public void start() {
        getAllHouseName();
    }

    /**
     * Every callback checks mView for null, so once this clears the view, a reply arriving
     * afterwards hides no dialog and shows no message. The request methods expect to run before
     * this, since mService is cleared too.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * 获取所有栏舍
     */
    @Override
    public void getAllHouseName() {
        mView.showLoadingDialog();
        // Sends the stored token and farm id, which stay null until initData has run, with the
        // fixed pen type "5". subscribeOn moves the network call to the io scheduler, and
        // observeOn returns the results to the main thread, where the view may be touched.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, "5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // Code "0" marks success, and any other code shows the server's desc
                            // as a toast. A successful but empty list is only logged through the
                            // view, so initHouseList is not called.
                            if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                                List<PigHouseListBean.ListBean> houseList = pigHouseListBean.getList();
                                if (!houseList.isEmpty()) {
                                    mView.initHouseList(houseList);
                                } else {
                                    mView.logErrorMsg("猪舍集合为空");
                                }
                            } else {
                                mView.showToastMsg(pigHouseListBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // Network or parsing failures show the generic error_presenter string
                            // and pass the throwable, together with the view, to LogErrorMsg.
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 输入当地后备猪信息
     */
    @Override
    public void inputLocalReserveMsg() {
        String noData = mContext.getString(R.string.no_data);
        // The no_data placeholder is mapped to null so the isEmpty check below treats it like an
        // empty field. Example: getEarId returns the no_data text, earId becomes null, and the
        // warning_null_earId toast is shown without any request.
        String earId = TextUtils.equals(noData, mView.getEarId()) ? null : mView.getEarId();
        if (!TextUtils.isEmpty(earId)) {
            //获取栏舍信息
            PigHouseListBean.ListBean houseMsg = mView.getHouseMsgNowIn();
            // A pen must be selected. Otherwise the warning_null_house toast is shown and nothing
            // is sent.
            if (houseMsg != null) {
                mView.showLoadingDialog();
                // Only the chosen pen's id and the view's time are sent with the ear tag. The
                // other arguments are fixed values.
                mService.transferOperation(mLoginToken, mPigfarmId, earId,
                        "2", null, houseMsg.getPigpenId(), mView.getTime(), "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mLifecycle)
                        .subscribe(new Observer<UsualDescBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(UsualDescBean usualDescBean) {
                                if (mView != null) {
                                    mView.hideLoadingDialog();
                                    // On success the server's desc is toasted and the ear tag
                                    // field is cleared for the next entry. On any other code the
                                    // desc is shown in an ErrorEarIdDiaolog, built with the
                                    // presenter's context, instead of a toast.
                                    if ("0".equals(usualDescBean.getCode())) {
                                        mView.showToastMsg(usualDescBean.getDesc());
                                        mView.clearEarId();
                                    } else {
                                        ErrorEarIdDiaolog dialog = new ErrorEarIdDiaolog(mContext, usualDescBean.getDesc());
                                        dialog.show();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (mView != null) {
                                    mView.hideLoadingDialog();
                                    mView.showToastMsg(mContext.getString(R.string.error_presenter));
                                    new LogErrorMsg(mView, e).logError();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            } else {
                mView.showToastMsg(mContext.getString(R.string.warning_null_house));
            }
        } else {
            mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
        }
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
