/*
 * Loads pig-farm data for a PigFactoryContract view from the cloud-manage service, and separately
 * fetches the company record. initData must run before start, because start uses the stored type
 * to choose between the company-wide farm list (type "1") and a single farm looked up by
 * pigFarmId. Each request subscribes on an io thread, delivers on the main thread and is bound to
 * the fragment lifecycle through the transformer taken in the constructor. Every callback checks
 * mView for null, so responses arriving after onDestroy are dropped. A response counts as success
 * only when its code is "0".
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.cloudmanage.contract.PigFactoryContract;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.data.source.remote.main.PersonalFactoryDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：猪场的相关数据+ 获取集团信息
 */
public class PigFactoryPresenter implements PigFactoryContract.Presenter {

    /**
     * Buffer reused by getComPigFactoryData: it is cleared on each successful response and
     * refilled with one bean, and this same list instance is handed to the view every time.
     */
    List<PigFactoryBean.ResourceBean> mList = new ArrayList<>();
    private String mCompanyId;
    private String mLoginToken;
    private Context context;
    private CloudManageService mService;
    private PigFactoryContract.View mView;
    private LifecycleTransformer lifecycle;
    private String flag;
    private String pigFarmId;

    /**
     * Registers itself with the view, then reads the view's lifecycle transformer, so the view
     * must be able to supply it at construction. The service is created last, before any request
     * can run.
     */
    public PigFactoryPresenter(Context context, PigFactoryContract.View view) {
        this.context = context;
        mView = view;
        mView.setPresenter(this);
        lifecycle = mView.getFragmentLifecycle();
        initService();
    }
    @Override
    public void start() {
        // Only the exact string "1" takes the company-list path. Any other value, including null
        // when initData was never called, takes the single-farm path.
        if ("1".equals(flag)) {
            getPigFactoryData(false);
        }else{
            getComPigFactoryData();
        }

    }

    @Override
    public void onDestroy() {
        // Later callbacks see a null view and do nothing. Because mService is also cleared, no
        // request method may be called after this.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String companyId, String loginToken, String pigFactoryId, String type) {
        mCompanyId = companyId;
        mLoginToken = loginToken;
        flag = type;
        pigFarmId = pigFactoryId;
    }

    /**
     * isRefresh picks the view method for a non-empty result: true goes to refreshGrowFastData, false
     * to initPigFactoryData.
     */
    @Override
    public void getPigFactoryData(final boolean isRefresh) {
        // The dialog is shown before subscribing. The success and error paths both hide it.
        mView.showLoadingDialog();
        mService.getPigFactoryData(mLoginToken, mCompanyId,"0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<PigFactoryBean>() {
                    @Override
                    public void accept(PigFactoryBean pigFactoryBean) throws Exception {
                        if (mView != null) {
                            // The layout is set to 1 on every response and reset to 0 below when
                            // the code is not "0". A failed response therefore ends in state 0,
                            // and a successful one in state 1.
                            mView.updateLayout(1);
                            mView.hideLoadingDialog();
                            if (TextUtils.equals(pigFactoryBean.getCode(), "0")) {
                                List<PigFactoryBean.ResourceBean> beans = pigFactoryBean.getResource();
                                // An empty list replaces the shown one too (a new company has no farms yet).
                                if (isRefresh) {
                                    mView.refreshGrowFastData(beans);
                                } else {
                                    mView.initPigFactoryData(beans);
                                }
                            } else {
                                mView.updateLayout(0);
                                // On a non-"0" code the server's own desc is shown, not a local
                                // string.
                                mView.showToastMsg(pigFactoryBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // Network or parse failures show the generic error string and then
                            // pass the throwable to LogErrorMsg together with the view.
                            mView.showToastMsg(context.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getComPigFactoryData() {
        // No loading dialog is shown for this request. It fetches one farm by pigFarmId and wraps
        // it as a one-element ResourceBean list, so the view receives it through the same
        // initPigFactoryData used for the company list.
        mService.getPersonalFactoryData(mLoginToken, pigFarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<PersonalFactoryDataBean>() {
                    @Override
                    public void accept(PersonalFactoryDataBean personalFactoryDataBean) {
                        // Non-"0" codes are ignored silently here; there is no toast, unlike
                        // getPigFactoryData.
                        if (mView != null && TextUtils.equals("0", personalFactoryDataBean.getCode())) {
                            mList.clear();
                            PersonalFactoryDataBean.PigFarmBean pigBean = personalFactoryDataBean.getPigFarm();
                            // When the response has no pigFarm, the list is cleared but the view
                            // is not called, so the view keeps whatever it was showing.
                            if(pigBean != null){
                                // Copies the six fields the view reads from PigFarmBean into a
                                // ResourceBean.
                                PigFactoryBean.ResourceBean bean = new PigFactoryBean.ResourceBean();
                                    bean.setComId(pigBean.getComId());
                                    bean.setPigfarmName(pigBean.getPigfarmName());
                                    bean.setPigfarmAddress(pigBean.getPigfarmAddress());
                                    bean.setPigfarmId(pigBean.getPigfarmId());
                                    bean.setPigfarmTel(pigBean.getPigfarmTel());
                                    bean.setLinkeName(pigBean.getLinkeName());
                                mList.add(bean);
                                mView.initPigFactoryData(mList);
                            }
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView != null) {
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                            // Failures are logged as the throwable's string through the view's
                            // logErrorMsg, not through LogErrorMsg.
                            mView.logErrorMsg("" + throwable);
                        }
                    }
                });

    }

    @Override
    public void getCom() {
        // Sends only the token. On code "0" the view gets the company name first and then the
        // whole resource bean. Other codes are ignored.
        mService.getCom(mLoginToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<CompanyBean>() {
                    @Override
                    public void accept(CompanyBean companyBean) throws Exception {
                        if (mView != null && TextUtils.equals("0", companyBean.getCode())) {
                            // Assumes that getResource is non-null whenever the code is "0".
                            mView.setComName(companyBean.getResource().getComName());
                            mView.setCompanyBean(companyBean.getResource());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                            mView.logErrorMsg("" + throwable);
                        }
                    }
                });
    }

    private void initService() {
        // Called once, from the constructor; onDestroy clears this reference again.
        mService = NetWorkApi.getCloudManageService();
    }
}
