/*
 * Backs a form for recording the feed given to a pig house. start loads the farm's pig houses.
 * Feed types and a chosen house's batches load on demand through getFeedKindList and getPigBatch.
 * inputFeedMsg then sends the chosen house, feed, amount, date and batch. Every request carries
 * the token and farm id stored by initData and is bound to the fragment lifecycle by the
 * transformer taken from the view. Every handler first checks that onDestroy has not cleared the
 * view, and server answers count as successful only when their code is "0".
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.PigbatchNumBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.add.contract.HomeInputFeedMsgContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HomeInputFeedMsgPresenter implements HomeInputFeedMsgContract.Presenter {

    /**
     * Cleared by onDestroy; every callback tests it before use.
     */
    private HomeInputFeedMsgContract.View mView;

    private PigProductionService mService;

    private final LifecycleTransformer mLifecycle;

    private Context mContext;

    //初始化数据
    private String mLoginToken;
    /**
     * Both stay null until initData runs; every request sends them.
     */
    private String mPigfarmId;

    public HomeInputFeedMsgPresenter(Context context, HomeInputFeedMsgContract.View mView) {
        this.mContext = context;
        this.mView = mView;
        this.mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        // Only houses load here; feed types wait until getFeedKindList is called.
        getAllHouseData();

    }

    @Override
    public void onDestroy() {
        mView = null;
        // After this the request methods can't be called, as they use mService directly.
        mService = null;
    }

    @Override
    public void initData(String mLoginToken, String mPigfarmId) {
        this.mLoginToken = mLoginToken;
        this.mPigfarmId = mPigfarmId;
    }

    @Override
    public void getAllHouseData() {
        mService.getAllPigHouse(mLoginToken, mPigfarmId, null)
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
                            // Houses are passed on only for code "0" with a non-null, non-empty
                            // list; any other answer is dropped without a message.
                            if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                                if (pigHouseListBean.getList() != null && pigHouseListBean
                                        .getList().size() != 0) {
                                    mView.initHouseList(pigHouseListBean.getList());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Error handling matches the other requests here: hide the dialog,
                            // show the generic message and pass the throwable to LogErrorMsg.
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getFeedKindList() {
        mService.getFodder(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<FeedKindBean>() {
                    @Override
                    public void accept(FeedKindBean o) throws Exception {
                        if (mView != null) {
                            // Three outcomes: code "0" with feeds fills the picker, code "0" with
                            // no feeds asks the user to add feed first, and any other code shows
                            // the server's description.
                            if (TextUtils.equals("0", o.getCode())) {
                                if (o.getList() != null && o.getList().size() != 0) {
                                    mView.initFeedList(o.getList());
                                } else {
                                    mView.showToastMsg("请先添加饲料");
                                }

                            } else {
                                mView.showToastMsg(o.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getPigBatch(String pigpenId) {
        // The empty string is sent as given in the third argument, and only pigpenId varies per
        // call.
        mService.batchsByPigpen(mLoginToken, mPigfarmId, "", pigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigbatchNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigbatchNumBean pigbatchNumBean) {
                        if (mView != null) {
                            if (TextUtils.equals("0", pigbatchNumBean.getCode())) {
                                // On code "0" the response's resource goes straight to the batch
                                // dialog; other codes show the server's description.
                                mView.setBatchDialog(pigbatchNumBean.getResource());
                            } else {
                                mView.showToastMsg(pigbatchNumBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getResources().getString(R.string
                                    .error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void inputFeedMsg() {
        // Amount and date are read as text; only the amount is checked for emptiness below, and
        // neither is parsed.
        String num = mView.getNum();
        String date = mView.getDate();

        PigHouseListBean.ListBean house = mView.getHouseMsgNowIn();
        FeedKindBean.ResourceBean feed = mView.getFeedMsgNowIn();

        // A house and a feed must both be chosen and an amount typed; otherwise one prompt asks
        // for complete input and nothing is sent.
        if (!TextUtils.isEmpty(num) && house != null && feed != null) {
            mView.showLoadingDialog();

            // The "0" argument is fixed. Both id and name of the house and of the feed are sent.
            // The batch is read from the view at send time with no check that one was chosen.
            mService.getInputFeed(mLoginToken,
                    mPigfarmId,
                    "0",
                    house.getPigpenId(),
                    house.getPigpenName(),
                    feed.getFodderId(),
                    feed.getFodderName(),
                    num,
                    date,
                    mView.getBatch())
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
                                String code = usualDescBean.getCode();
                                mView.showToastMsg(usualDescBean.getDesc());
                                // The description is shown for every answer; the form is cleaned
                                // only on code "0", so other codes leave the input in place for
                                // another try.
                                if (TextUtils.equals("0", code)) {
                                    mView.cleanData();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                mView.showToastMsg(mContext.getString(R.string.error_presenter));
                                new LogErrorMsg<>(mView, e).logError();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            mView.showToastMsg("信息请输入完整");
        }


    }

    private void initService() {
        // Gets the shared pig production service from NetWorkApi.
        mService = NetWorkApi.getPigProductionService();
    }

}
