/*
 * Changes the user's nickname. initData keeps the login token, and modifyNikeName sends it with
 * the new name to updateInfo. The reply is handled on the main thread under the fragment lifecycle
 * transformer: success closes the screen through backLast, and any other outcome is reported by
 * toast. onDestroy clears the view and service references, and the callbacks check the view before
 * touching it.
 */
package com.garbedor.zzhopen.useraccount.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.useraccount.UserAccountService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.useraccount.contract.ModifyNikeNameContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ModifyNikeNamePresenter implements ModifyNikeNameContract.Presenter {

    /**
     * Not final because onDestroy sets it to null; each callback tests it first.
     */
    private ModifyNikeNameContract.View mView;
    private final LifecycleTransformer lifecycle;
    private Context context;

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    private UserAccountService mService;

    private String mLoginToken;

    @Override
    public void initData(String loginToken) {
        mLoginToken = loginToken;
    }

    @Override
    public void modifyNikeName(String nikeName) {
        // Only the nickname position carries data; the remaining arguments are null or empty
        // strings.
        mService.updateInfo(mLoginToken, nikeName, null, "", null, null, null, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Observer<UsualDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UsualDescBean descBean) {
                        if (mView != null) {
                            // Code "0" returns to the previous screen; otherwise the server's desc
                            // text is shown.
                            if (TextUtils.equals(descBean.getCode(), "0")) {
                                mView.backLast();
                            } else {
                                mView.showToastMsg(descBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                            // After the network warning toast, the throwable's string form is
                            // passed to the view for logging.
                            mView.logErrorMsg(e + "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public ModifyNikeNamePresenter(Context context, ModifyNikeNameContract.View view) {
        this.mView = view;
        lifecycle = view.getFragmentLifecycle();
        this.context = context;
        // The service is created before setPresenter, so it is already set if the view calls back
        // into the presenter during registration.
        initService();
        mView.setPresenter(this);
    }

    private void initService() {
        this.mService = NetWorkApi.getUserAccountService();
    }

    @Override
    public void start() {

    }
}
