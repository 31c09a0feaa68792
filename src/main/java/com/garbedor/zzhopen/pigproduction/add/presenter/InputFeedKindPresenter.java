/*
 * Submits one feed entry. inputFeedKindMsg reads the name, price, time, feed id and feed type from
 * the view, adds the id given by the caller, and posts them with the token and farm id stored by
 * initData. The request runs on an io thread, reports on the main thread and is tied to the
 * fragment lifecycle. start loads nothing.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.add.contract.InputFeedKindContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 编辑饲料
 */

public class InputFeedKindPresenter implements InputFeedKindContract.Presenter {
    private Context mContext;
    private PigProductionService mService;

    private InputFeedKindContract.View mView;
    /**
     * Taken from the view in the constructor and composed onto the request so it follows the
     * fragment lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    private String mLoginToken;//登录token
    private String mPigfarmId;//猪场Id

    public InputFeedKindPresenter(Context context, InputFeedKindContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        // The view must already supply its lifecycle transformer when the presenter is built,
        // because the field is final.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // After this the callbacks skip UI work, and inputFeedKindMsg must not be called again.
        mView = null;
        mService = null;
    }

    /**
     * 初始化数据
     *
     * @param token      用户token
     * @param pigFarmCod 用户当前选择猪场
     */
    @Override
    public void initData(String token, String pigFarmCod) {
        mLoginToken = token;
        mPigfarmId = pigFarmCod;
    }

    @Override
    public void inputFeedKindMsg(String id) {
        // This call uses mView without a null check, so it may only be made while the view is
        // attached.
        mView.showLoadingDialog();
        // The last two arguments are always empty strings.
        mService.addFodder(mLoginToken, mPigfarmId,
                mView.getFeedName(), mView.getPrice(), mView.getTime(),mView.getFeedId(), id,mView.getFeedType(), "", "")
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
                            // On code "0" the view is cleared with the same id the request used,
                            // before the toast appears. On any other code only the server
                            // description is shown.
                            if ("0".equals(usualDescBean.getCode())) {
                                mView.clearData(id);
                            }
                            mView.showToastMsg(usualDescBean.getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // Failures show the generic error_presenter text and pass the
                            // throwable to LogErrorMsg.
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
