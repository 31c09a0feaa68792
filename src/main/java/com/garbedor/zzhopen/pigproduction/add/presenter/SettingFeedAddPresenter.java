/*
 * Drives a feed-warning settings screen. It fetches the feed list of a given fodder type for the
 * view to pick from, creates a setting from pig type, days and feed id, and changes or deletes an
 * existing setting by its fodderWarnId. start does nothing, so the feed list loads only when the
 * view calls getAllPigFeed. initData must store the login token and farm id first, because every
 * request sends them. Each request shows the loading dialog, runs on the io scheduler, reports on
 * the main thread and ends with the fragment lifecycle, and after onDestroy late replies are
 * ignored.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.add.contract.SettingFeedAddContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SettingFeedAddPresenter implements SettingFeedAddContract.Presenter {

    private Context mContext;
    private SettingFeedAddContract.View mView;
    /**
     * Read once from the view in the constructor and composed into every request, so subscriptions
     * end with the fragment's lifecycle.
     */
    private LifecycleTransformer mLifecycle;
    private PigProductionService mService;

    private String mLoginToken;
    private String mPigfarmId;

    public SettingFeedAddPresenter(Context context, SettingFeedAddContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
        this.mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * Left empty, so nothing is loaded automatically when the view starts.
     */
    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // The null checks in each callback rely on this: once the view is cleared, replies are
        // dropped. The request methods expect to run before this, since mService is cleared as
        // well.
        mView = null;
        mService = null;
    }

    @Override
    public void getAllPigFeed(String fodderType) {
        mView.showLoadingDialog();
        // The fodderType from the view is passed through unchanged. The token and farm id are null
        // until initData has run.
        mService.getReedList(mLoginToken, mPigfarmId, fodderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<FeedKindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FeedKindBean feedKindBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // A successful but empty list shows the desc_hint_info toast instead
                            // of filling the picker. A code other than "0" shows the server's
                            // desc.
                            if (TextUtils.equals("0", feedKindBean.getCode())) {
                                List<FeedKindBean.ResourceBean> list = feedKindBean.getList();
                                if (!list.isEmpty()) {
                                    mView.initPigFeedList(list);
                                } else {
                                    mView.showToastMsg(mContext.getString(R.string.desc_hint_info));
                                }
                            } else {
                                mView.showToastMsg(feedKindBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // Network or parsing failures show the generic error_presenter string
                            // and pass the throwable and the view to LogErrorMsg.
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void settingFeedAdd(String pigType, String userDay, String fodderId) {
        mView.showLoadingDialog();
        // The service takes fodderId, userDay and pigType in the reverse of this method's
        // parameter order. Keep this mapping when editing either signature.
        mService.settingFeedAdd(mLoginToken, mPigfarmId, fodderId, userDay, pigType)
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
                            // On code "0" the view is told to clear its data with "0", in the same
                            // slot that modifySettingFeed fills with isDel. The server's desc is
                            // toasted in every case, success or not.
                            if (TextUtils.equals("0", usualDescBean.getCode())) {
                                mView.clearData("0");
                            }
                            mView.showToastMsg(usualDescBean.getDesc());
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
    }

    @Override
    public void modifySettingFeed(String fodderWarnId, String pigType, String userDay, String fodderId, String isDel) {
        mView.showLoadingDialog();
        // fodderWarnId selects the setting to change. isDel is sent to the service and, on
        // success, handed back unchanged to clearData, so the view receives the same flag it
        // supplied.
        mService.modifySettingFeed(mLoginToken, mPigfarmId, fodderWarnId, fodderId, userDay, pigType, isDel)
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
                            if (TextUtils.equals("0", usualDescBean.getCode())) {
                                mView.clearData(isDel);
                            }
                            // The desc is shown after clearData on success, and on its own for any
                            // other code.
                            mView.showToastMsg(usualDescBean.getDesc());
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
    }
}
