/*
 * Records immunity use for a whole pig house in three steps: load the farm's houses, load the
 * batch numbers of a chosen pen, then submit the usage record. The calls depend on order. initData
 * supplies the token and farm id used by every request. getAllPigHouse fills the view's house
 * list, getbatchNum fills its batch numbers for one pen id, and ImmunityInput reads the selected
 * house and batches back from the view. All three requests run on the io scheduler, deliver on the
 * main thread and are composed with the view's lifecycle transformer. Their callbacks check mView
 * because onDestroy clears it.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.immunity.PigbatchNumBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.immunity.contract.ImmunityInputContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ImmunityInputPresenter implements ImmunityInputContract.Presenter {

    private Context mContext;
    private ImmunityInputContract.View mView;

    private ImmunityService mService;
    private PigProductionService service;

    private String mLoginToken;
    private String mPigfarmId;

    /**
     * Taken from the view in the constructor and composed into each of the three requests.
     */
    private final LifecycleTransformer mLifecycle;

    public ImmunityInputPresenter(Context context, ImmunityInputContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();

    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // After this, responses still in flight reach callbacks that see a null view and do
        // nothing.
        mView = null;
        mService = null;
        service = null;
    }

    @Override
    public void initData(String mLoginToken, String mPigfarmId) {
        this.mLoginToken = mLoginToken;
        this.mPigfarmId = mPigfarmId;
    }

    @Override
    public void ImmunityInput(){
        // The selected house is dereferenced at once, so the view must already hold a non-null
        // house before this is called; its pen id is then validated with the other inputs.
        PigHouseListBean.ListBean houseMsgNowIn = mView.getHouseMsgNowIn();
        String pigpenId = houseMsgNowIn.getPigpenId();
        String batchNums = mView.getBatchNums();
        // Six values must be non-empty: quantity, drug id, pen id, batch numbers, use time and pig
        // count. getPigKind is not checked and is sent as returned.
        if (!TextUtils.isEmpty(mView.getQuantity()) && !TextUtils.isEmpty(mView.getDrugId()) && !TextUtils.isEmpty(pigpenId) && !TextUtils.isEmpty(batchNums) && !TextUtils.isEmpty(mView.getUseTime())&&
                !TextUtils.isEmpty(mView.getPigCount())) {
            mView.showLoadingDialog();
            // The trailing "1" and "" are fixed values passed with every record; all other values
            // are read from the view again at call time.
            mService.inputUseImmunity(mLoginToken, mPigfarmId, pigpenId, batchNums, mView.getDrugId(), mView.getQuantity(), mView.getUseTime(), mView.getPigCount(),
                    mView.getPigKind(), "1", "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Observer<UsualDescBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(UsualDescBean value) {
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                String code = value.getCode();
                                // Only code "0" clears the form; other codes are logged with the
                                // code appended, and the server's desc is toasted either way.
                                if (TextUtils.equals("0", code)) {
                                    mView.clearData();
                                }else {
                                    mView.logErrorMsg("使用录入---整舍使用code"+code);
                                }
                                mView.showToastMsg(value.getDesc());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                mView.showToastMsg(mContext.getString(R.string.error_presenter));
                                // The generic error toast is shown and the throwable is passed to
                                // the shared error logger.
                                new LogErrorMsg<>(mView, e).logError();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            mView.showToastMsg(mContext.getString(R.string.desc_title_editdialog));
        }
    }

    @Override
    public void getAllPigHouse(){
        // Fetches the farm's houses; the empty third argument is passed through as is, and no
        // loading dialog is shown for this request.
        mService.getAllPigHouse(mLoginToken, mPigfarmId,"").
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListbean) {
                        if (mView!=null) {
                            String code = pigHouseListbean.getCode();
                            // On code "0" the list reaches the view only when it has entries. An
                            // empty list or a non-zero code is only logged, so the view keeps
                            // whatever house list it had before.
                            if (TextUtils.equals("0",code)) {
                                List<PigHouseListBean.ListBean> mHouselist = pigHouseListbean.getList();
                                if (!mHouselist.isEmpty()) {
                                    mView.initHouseList(mHouselist);
                                } else {
                                    mView.logErrorMsg("整舍使用录入时获取舍名为空");
                                }
                            }else {
                                mView.logErrorMsg(code+"整舍使用录入获取舍名code");
                            }
                        }
                    }

                    // Failure here is logged only, with no toast, so the user gets no message when
                    // houses cannot be loaded.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.logErrorMsg(e + "整舍使用录入获取舍名");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getbatchNum(String pigpenId){
        // Requests the batch numbers of one pen using the id the caller passes in, without
        // checking it first.
        mService.batchsByPigpen(mLoginToken, mPigfarmId, pigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigbatchNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PigbatchNumBean value) {
                        if (mView != null) {
                            String code = value.getCode();
                            // On code "0" the resource list is handed to the view without an
                            // emptiness check; any other code is only logged.
                            if (TextUtils.equals("0", code)) {
                                List<String> resource = value.getResource();
                                mView.setPigbatchNumList(resource);
                            }else {
                                mView.logErrorMsg(code+"使用录入---整舍使用 code");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows no hideLoadingDialog call because this request never opens one;
                        // the toast and log match the submit path.
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both services come from NetWorkApi getters, called once from the constructor.
     */
    private void initService() {
        mService = NetWorkApi.getImmunityService();
        service = NetWorkApi.getPigProductionService();
    }
}
