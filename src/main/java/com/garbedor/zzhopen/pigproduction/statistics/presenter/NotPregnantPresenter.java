/*
 * Loads three pig counts for three date ranges and shows them in three separate view slots.
 * getPigQuantity builds the range bounds from TimeUtils and runs the three requests one after
 * another. Each response is matched to its slot by comparing the start time it returns with the
 * start dates sent. The token and farm id come from initData, and results are dropped once
 * onDestroy has cleared mView.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.UsualPigQuantityBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.NotPregnantContract;
import com.garbedor.zzhopen.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NotPregnantPresenter implements NotPregnantContract.Presenter {

    private Context mContext;
    private NotPregnantContract.View mView;
    private PigProductionService mService;

    private String mLoginToken;
    private String mPigfarmId;
    private final LifecycleTransformer mLifecycle;

    /**
     * Registers with the view first, then takes its lifecycle transformer and the shared service.
     */
    public NotPregnantPresenter(Context context, NotPregnantContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);

        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        getPigQuantity();
    }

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

    @Override
    public void getPigQuantity() {
        mView.showLoadingDialog();
        // Date strings from TimeUtils for offsets 2, 0, 6, 3 and 7. The first two bound the first
        // range, the next two bound the second, and the last is the end of a third range that has
        // no start.
        String one = TimeUtils.getBeforeDateByValue(2, false);
        String two = TimeUtils.getBeforeDateByValue(0, false);
        String six = TimeUtils.getBeforeDateByValue(6, false);
        String three = TimeUtils.getBeforeDateByValue(3, false);
        String maxDate = TimeUtils.getBeforeDateByValue(7, false);

        // concatArray subscribes to each request only after the previous one completes, so
        // responses arrive in the order first, second, third, and an error in any request ends the
        // chain and goes to the error consumer.
        Observable.concatArray(
                mService.getPigNumber(mLoginToken, mPigfarmId,
                        one,
                        two),
                mService.getPigNumber(mLoginToken, mPigfarmId,
                        six,
                        three),
                mService.getPigNumber(mLoginToken, mPigfarmId,
                        null,
                        maxDate))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualPigQuantityBean>() {
                    @Override
                    public void accept(UsualPigQuantityBean usualPigQuantityBean) throws Exception {
                        if (mView == null) return;
                        // Hides the loading dialog on the first response, so the later counts fill
                        // in with no dialog shown.
                        mView.hideLoadingDialog();
                        String code = usualPigQuantityBean.getCode();
                        //按起始日期区分是哪个区间的数量
                        if (TextUtils.equals("0", code)) {
                            String count = usualPigQuantityBean.getCount();
                            String startTime = usualPigQuantityBean.getStartTime();
                            // Routes by the returned start time. If it equals one, the count goes
                            // to the first slot; if it equals six, to the second; anything else,
                            // including the third range sent with a null start, goes to the third.
                            // Responses whose code is not "0" are ignored.
                            if (TextUtils.equals(startTime, one)) {
                                mView.setFirstQuantity(count);
                            } else if (TextUtils.equals(startTime, six)) {
                                mView.setSecondQuantity(count);
                            } else {
                                mView.setThirdQuantity(count);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) return;
                        // Any failure in the chain hides the dialog, shows the generic error text
                        // and logs through the view.
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    //初始化服务端口
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }

}
