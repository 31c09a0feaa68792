/*
 * Submits the count of dead and mummified piglets for one sow's farrowing. inputDeadOrMummyMsg
 * reads the ear id, both counts, a state value and a time from the view. It sends them with the
 * token and farm id from initData. On code "0" it adds a history entry to the view and clears the
 * form. start loads nothing, so the view only needs initData before the first submit.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.CustomInputDeliverHistoryBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.add.contract.DeadInputDeliverMsgContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DeadInputDeliverMsgPresenter implements DeadInputDeliverMsgContract.Presenter {

    private Context mContext;

    /**
     * Cleared by onDestroy; the result handlers test it before touching the UI.
     */
    private DeadInputDeliverMsgContract.View mView;

    private PigProductionService mService;

    private final LifecycleTransformer mLifecycle;

    //初始化数据
    private String mLoginToken;
    private String mPigfarmId;


    public DeadInputDeliverMsgPresenter(Context mContext, DeadInputDeliverMsgContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String mLoginToken, String mPigfarmId) {
        this.mLoginToken = mLoginToken;
        this.mPigfarmId = mPigfarmId;
    }

    @Override
    public void inputDeadOrMummyMsg() {
        String femaleEarId;
        // The no_data placeholder text shown in place of an ear id is turned into null, so the
        // emptiness check below rejects it the same way as an empty id.
        if (TextUtils.equals(mContext.getString(R.string.no_data), mView.getFemaleEarId())) {
            femaleEarId = null;
        } else {
            femaleEarId = mView.getFemaleEarId();
        }

        //母猪耳号不能为空
        if (!TextUtils.isEmpty(femaleEarId)) {
            //死胎 木乃伊 数量
            int deadQuantity = mView.getQuantityDead();
            // Counts come from the view already as ints, so no parsing or range check is done
            // here; getDeliverState supplies the cause value sent with them.
            int mummyQuantity = mView.getQuantityMummy();
            int cause = mView.getDeliverState();

            mView.showLoadingDialog();

            // Created before the request but filled only on success; only the ear id and the two
            // counts, as strings, are set on it here.
            final CustomInputDeliverHistoryBean historyBean = new CustomInputDeliverHistoryBean();

            // The argument order sends the mummy count before the dead count, the reverse of the
            // order they were read in.
            mService.getInputDeadDeliverResult(mLoginToken,
                    mPigfarmId,
                    femaleEarId,
                    mummyQuantity,
                    deadQuantity,
                    cause,
                    mView.getAddTime())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Consumer<UsualDescBean>() {
                        @Override
                        public void accept(UsualDescBean usualDescBean) throws Exception {
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                mView.showToastMsg(usualDescBean.getDesc());
                                String code = usualDescBean.getCode();
                                // On code "0" the form is cleared, the history entry is added and
                                // the form is cleared again; other codes only show the server's
                                // description.
                                if (TextUtils.equals("0", code)) {
                                    historyBean.setFemaleEarId(femaleEarId);
                                    historyBean.setDeadQuantity(String.valueOf(deadQuantity));
                                    historyBean.setMummyQuantity(String.valueOf(mummyQuantity));
                                    mView.clearData();
                                    mView.addDeadDeliverHistoryData(historyBean);
                                    mView.clearData();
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
        } else {
            // Reached both for an empty id and for the placeholder; no request is made.
            mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
        }
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
