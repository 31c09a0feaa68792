/*
 * Queries a farm's drugs by name and type through two endpoints, queryDrug and queryDrugExist, and
 * sends either result to the same view list. Both methods handle a reply the same way. A "0" code
 * with entries fills the list, a "0" code with none shows a message and clears the list, and any
 * other code shows the server description. initData supplies the token and farm id. onDestroy
 * nulls the view and service, so late callbacks do nothing.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugInfoBean;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.contract.DrugSearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DrugSearchPresenter implements DrugSearchContract.Presenter{


    private Context mContext;
    private DrugSearchContract.View mView;
    private ImmunityService mService;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Read from the view at construction, so getFragmentLifecycle must already work when the
     * presenter is built.
     */
    private final LifecycleTransformer mLifecycle;

    public DrugSearchPresenter(Context context, DrugSearchContract.View iView) {
        mContext = context;
        mView = iView;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void start() {

    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void searchDrugList(String drugName,String drugType) {
        // No loading dialog is shown for this request, and the view list is updated directly when
        // the reply arrives.
        mService.queryDrug(mLoginToken, mPigfarmId, drugName, drugType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DrugInfoBean>() {
                    @Override
                    public void accept(DrugInfoBean drugInfoBean) throws Exception {
                        if (mView != null){
                            if (TextUtils.equals("0",drugInfoBean.getCode())){
                                if (drugInfoBean.getResource() == null || drugInfoBean.getResource().size() == 0){
                                    // A null drugName selects the first message, and any other
                                    // value, an empty string included, selects the second; in both
                                    // cases the list is cleared afterwards.
                                    if (drugName == null){
                                        mView.showToastMsg("药品目录为空");
                                    }else {
                                        mView.showToastMsg("暂无该药品");
                                    }
                                    // Clearing after the message keeps the results of an earlier
                                    // search from staying on screen.
                                    mView.clearList();
                                }else {
                                    mView.setDrugList(drugInfoBean.getResource());
                                }
                            }else {
                                mView.showToastMsg(drugInfoBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path hides the dialog and shows the generic error string
                        // before the throwable is logged through LogErrorMsg.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void searchDrugExistList(String drugName,String drugType) {
        // Same flow as searchDrugList but against queryDrugExist; replies go to the same
        // setDrugList and clearList calls, so the view cannot tell which query filled it.
        mService.queryDrugExist(mLoginToken, mPigfarmId, drugName, drugType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DrugInfoBean>() {
                    @Override
                    public void accept(DrugInfoBean drugInfoBean) throws Exception {
                        if (mView != null){
                            if (TextUtils.equals("0",drugInfoBean.getCode())){
                                if (drugInfoBean.getResource() == null || drugInfoBean.getResource().size() == 0){
                                    if (drugName == null){
                                        mView.showToastMsg("药品目录为空");
                                    }else {
                                        mView.showToastMsg("暂无该药品");
                                    }
                                    mView.clearList();
                                }else {
                                    mView.setDrugList(drugInfoBean.getResource());
                                }
                            }else {
                                mView.showToastMsg(drugInfoBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getImmunityService();
    }
}
