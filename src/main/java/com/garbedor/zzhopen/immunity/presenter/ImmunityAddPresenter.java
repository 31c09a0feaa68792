/*
 * Validates a new immunity-program form read from the view and submits it through the immunity
 * service, with a loading dialog and toasts for feedback. The constructor registers itself with
 * the view, takes the view's fragment lifecycle transformer and fetches the service. initData must
 * then supply the login token and farm id before addImmunity runs, because both are sent with
 * every request. onDestroy clears the view, and every callback checks for that first, so a
 * response arriving after teardown is dropped.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.immunity.contract.ImmunityAddContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ImmunityAddPresenter implements ImmunityAddContract.Presenter {

    private Context mContext;
    private ImmunityAddContract.View mView;

    private ImmunityService mService;

    private String mLoginToken;
    private String mPigfarmId;

    /**
     * Transformer supplied by the view and composed into the request, so the subscription follows
     * the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    public ImmunityAddPresenter(Context context, ImmunityAddContract.View view) {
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
        // Callbacks test mView for null, so results arriving after this are ignored; the request
        // method itself expects to be called before this point.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String mLoginToken, String mPigfarmId) {
        this.mLoginToken = mLoginToken;
        this.mPigfarmId = mPigfarmId;
    }

    @Override
    public void addImmunity(String drugVacProId){
        // Each value stays null unless the view's text differs from the no_data placeholder, so a
        // field still showing the placeholder counts as empty below.
        String pigType = null;
        String date = null;
        String times = null;
        String dose = null;
        if (!TextUtils.equals(mView.getPigType(), mContext.getString(R.string.no_data))) {
            pigType = mView.getPigType();
        }
        if (!TextUtils.equals(mView.getSelectTime(), mContext.getString(R.string.no_data))) {
            date = mView.getSelectTime();
        }
        if (!TextUtils.equals(mView.getDose(), mContext.getString(R.string.no_data))) {
            dose = mView.getDose();
        }
        if (!TextUtils.equals(mView.getDays(), mContext.getString(R.string.no_data))) {
            times = mView.getDays();
        }
        // TextUtils.isEmpty treats null as empty, so if any one of the five inputs is missing (for
        // example, pig type still at no_data), nothing is sent and the edit-dialog prompt is shown
        // instead.
        if (!TextUtils.isEmpty(pigType) && !TextUtils.isEmpty(date) && !TextUtils.isEmpty(dose) && !TextUtils.isEmpty(times)&& !TextUtils.isEmpty(drugVacProId)) {
            mView.showLoadingDialog();
            // Argument order matters here: times (read from getDays) comes before pigType, and the
            // trailing "0" is sent unchanged with every add.
            mService.addImmunity(mLoginToken, mPigfarmId, drugVacProId, times, pigType, date, dose,
                    "0")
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
                                // Only a code of "0" clears the form; any other code is logged
                                // with its value, and the server's desc is toasted in both cases.
                                if (TextUtils.equals("0", code)) {
                                    mView.clearData();
                                }else {
                                    mView.logErrorMsg("新增免疫程序code" + code);
                                }
                                mView.showToastMsg(value.getDesc());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                mView.showToastMsg(mContext.getString(R.string.error_presenter));
                                // The user sees a generic error toast while the throwable itself
                                // goes to the view's error log.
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

    private void initService() {
        mService = NetWorkApi.getImmunityService();
    }
}
