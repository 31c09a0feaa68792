/*
 * Edits one pig house. The view supplies the name and type, and this presenter sends an update or
 * delete request through CloudManageService on an IO thread, then handles the reply on the main
 * thread. Each request is composed with the view's lifecycle transformer. initData must run before
 * either request, or the token and ids sent will be null. A reply code of "0" closes the view; any
 * other code only shows the reply's desc.
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.cloudmanage.contract.UpdatePiggeryContract;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改猪舍信息: saves the name and type of one pig house, or deletes it. Both requests use the
 * token, farm id and pig-house id given to initData; on success the view closes.
 */
public class UpdatePiggeryPresenter implements UpdatePiggeryContract.Presenter {

    private UpdatePiggeryContract.View mView;
    /**
     * This is a raw type, taken once in the constructor, so the view must be able to supply it
     * while the presenter is being built.
     */
    private final LifecycleTransformer lifecycle;
    private String mLoginToken;
    private String mPigFarmId;
    private String mPigpenId;
    private CloudManageService mService;
    private Context context;

    public UpdatePiggeryPresenter(Context context, UpdatePiggeryContract.View mView) {
        this.context = context;
        this.mView = mView;
        // The view receives this presenter before the constructor finishes, which means before
        // mService is set.
        mView.setPresenter(this);
        this.lifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
        // Callbacks check mView and do nothing once it is null, but updatePigpen and delPigpen
        // read mView and mService without a check, so neither may be called after this.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigFarmId, String pigpenId) {
        this.mLoginToken = loginToken;
        this.mPigFarmId = pigFarmId;
        this.mPigpenId = pigpenId;
    }

    @Override
    public void updatePigpen() {
        // isEmpty treats null and zero length alike, so a name made only of spaces passes this
        // check.
        if (TextUtils.isEmpty(mView.getPigpenName())) {
            mView.showToastMsg("请输入猪舍名字");
            return;
        }
        mView.showLoadingDialog();
        // The name is read from the view a second time here. The type is sent in its
        // String.valueOf form, so a type of 2 goes out as "2".
        mService.updatePigpen(mLoginToken, mPigFarmId, mView.getPigpenName(),
                String.valueOf(mView.getPigpenType()), mPigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(usualDescBean.getDesc());
                            // TextUtils.equals is null-safe, so a missing code leaves the screen
                            // open, the same as any non-zero code.
                            if (TextUtils.equals("0", usualDescBean.getCode())) {
                                mView.finish();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // Any error from the stream ends up here and shows the generic network
                            // warning whatever the cause; the view stays open.
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                        }
                    }
                });
    }

    @Override
    public void delPigpen() {
        // There is no input check or confirmation here. Only the token and the pigpen id are sent,
        // not the farm id.
        mView.showLoadingDialog();
        mService.delPigpen(mLoginToken, mPigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(usualDescBean.getDesc());
                            if (TextUtils.equals("0", usualDescBean.getCode())) {
                                mView.finish();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                        }
                    }
                });
    }

    private void initService() {
        // This runs at the end of the constructor, so mService is set before any request method
        // can run.
        mService = NetWorkApi.getCloudManageService();
    }
}
