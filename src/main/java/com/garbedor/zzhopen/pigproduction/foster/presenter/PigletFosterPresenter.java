/*
 * Drives the fostering form through four server calls on the pig production service: the pen list,
 * the sows of a pen, the batches of a pen and the submission of one record. initData must store
 * the login token and farm id first, because every call sends them. Each call runs on the io
 * scheduler, delivers on the main thread and is composed with the fragment lifecycle. A reply with
 * code "0" goes to the view, any other code shows its desc, and a failure shows a generic message
 * and is logged. onDestroy drops the view and the service, and each handler checks the view before
 * it touches it.
 */
package com.garbedor.zzhopen.pigproduction.foster.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.PigbatchNumBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigletFosterBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.foster.contract.PigletFosterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for piglet fostering (仔猪寄养): loads the farrowing pens, the sows of a pen and the
 * batches of the receiving pen, then submits one fostering record.
 */
public class PigletFosterPresenter implements PigletFosterContract.Presenter {

    private PigletFosterContract.View mView;
    private PigProductionService mService;
    /**
     * Taken from the view once, and composed into each request so the stream can end with the
     * fragment.
     */
    private final LifecycleTransformer mLifecycle;
    private Context mContext;

    /**
     * Null until initData runs.
     */
    private String mLoginToken;
    private String mPigfarmId;

    public PigletFosterPresenter(Context context, PigletFosterContract.View view) {
        mContext = context;
        mView = view;
        // The view receives this presenter before its lifecycle transformer is read.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        mService = NetWorkApi.getPigProductionService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Request methods must not be called after this, because mService is null. Replies still
        // in flight are dropped by the mView checks.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getPigBatch(String pigPenId) {
        // The third argument is sent as an empty string, and only the pen id varies.
        mService.batchsByPigpen(mLoginToken, mPigfarmId, "", pigPenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigbatchNumBean>() {
                    @Override
                    public void accept(PigbatchNumBean pigbatchNumBean) throws Exception {
                        if (mView == null)
                            return;
                        // TextUtils.equals is null-safe, so a missing code counts as a failure.
                        if (TextUtils.equals("0", pigbatchNumBean.getCode())) {
                            // The resource list goes to the view as it is, without the null check
                            // used for the sow list.
                            mView.setbatchDialog(pigbatchNumBean.getResource());
                        } else {
                            mView.showToastMsg(pigbatchNumBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    /**
     * The form fields come from the view's getters; the receiving batch is the argument.
     */
    @Override
    public void inputFoster(String inBatch) {
        // Shown before the call, and both the success path and the error path hide it again if the
        // view still exists.
        mView.showLoadingDialog();
        // Form values are read from the view at call time on the calling thread, not when the
        // reply arrives.
        mService.inputFoster(mLoginToken, mPigfarmId, mView.getTime(), mView.getInFemale(),
                mView.getOutFemale(), mView.getCause(), mView.getCount(), mView.getOutPigpenId(), inBatch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (mView == null)
                            return;
                        mView.hideLoadingDialog();
                        mView.showToastMsg(usualDescBean.getDesc());
                        // The server's desc is shown in either case, but the form is cleared only
                        // when the code is "0", so a rejected record stays filled in.
                        if (TextUtils.equals("0", usualDescBean.getCode())) {
                            mView.clearDate();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getFemaleByPigpenId(String pigpenId) {
        mService.queryLdrSow(mLoginToken, mPigfarmId, pigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigletFosterBean>() {
                    @Override
                    public void accept(PigletFosterBean pigletFosterBean) throws Exception {
                        if (mView == null)
                            return;
                        if (TextUtils.equals("0", pigletFosterBean.getCode())) {
                            // A null sow list is ignored without any message.
                            if (pigletFosterBean.getResources() != null) {
                                mView.setFemaleNumList(pigletFosterBean.getResources());
                            }
                        } else {
                            mView.showToastMsg(pigletFosterBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getAllHouse() {
        // The pen type is sent as null here, while the record screen sends a chosen type.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigHouseListBean>() {
                    @Override
                    public void accept(PigHouseListBean pigHouseListBean) throws Exception {
                        if (mView == null)
                            return;
                        if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                            // A null or empty pen list leaves the view's current pens as they are
                            // and shows no message.
                            if (pigHouseListBean.getList() != null && !pigHouseListBean.getList().isEmpty()) {
                                mView.initHouseList(pigHouseListBean.getList());
                            }
                        } else {
                            mView.showToastMsg(pigHouseListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }
}
