/*
 * Drives a stock-take input screen: it loads the farm's pig houses, fetches current per-pen animal
 * counts for a type, house and time, and submits a counted stock entry. Every request runs on the
 * io scheduler, delivers on the main thread and is composed with the fragment's lifecycle
 * transformer. initData must run before any request, because the token and farm id it stores are
 * passed to every service call. onDestroy drops the view and the production service.
 */
package com.garbedor.zzhopen.pigproduction.inventory.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.report.PigpenAmountBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.inventory.contract.InputInventoryContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InputInventoryPresenter implements InputInventoryContract.Presenter {
    /**
     * This transformer comes from the view and every request composes it. Results therefore stop
     * being delivered once the bound lifecycle event fires.
     */
    private final LifecycleTransformer mLifecycle;
    private InputInventoryContract.View mView;
    private PigProductionService mService;
    private ReportService reportService;
    private Context mContext;
    private String mLoginToken;
    private String mPigfarmId;

    /**
     * The presenter registers itself with the view before asking for its lifecycle, then creates
     * both services. Token and farm id stay null until initData.
     */
    public InputInventoryPresenter(Context context, InputInventoryContract.View view) {
        mContext = context;
        mView = view;
        view.setPresenter(this);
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
    public void initData(String token, String pigfarmId) {
        mLoginToken = token;
        mPigfarmId = pigfarmId;
    }

    /**
     * Loads the farm's pig houses with no type filter (null third argument). A non-empty list goes
     * to the view; an empty list leaves the view untouched.
     */
    @Override
    public void getAllPigHouse() {
        mService.getAllPigHouse(mLoginToken, mPigfarmId, null)//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .compose(mLifecycle)//
                .subscribe(new Observer<PigHouseListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        // Ignores a result that arrives after onDestroy.
                        if (mView == null)
                            return;
                        // The server signals success with code "0". Any other code shows a generic
                        // error string rather than the server's text.
                        if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                            List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                            // isEmpty is called on the list directly, so on success this branch
                            // expects the bean to carry a non-null list.
                            if (!list.isEmpty())
                                mView.initHouseList(list);
                        } else {
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView, e).logError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches current animal counts per pen. The argument order differs from getPigpenAmount's,
     * which takes house and time before type.
     */
    @Override
    public void getStoke(String type, String houseId, String time) {
        reportService.getPigpenAmount(mLoginToken, mPigfarmId, houseId, time, type)//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .compose(mLifecycle)//
                .subscribe(new Consumer<PigpenAmountBean>() {
                    @Override
                    public void accept(PigpenAmountBean pigAmountBean) throws Exception {
                        // There are three outcomes. Code "0" with data fills the list. An empty
                        // resource clears the counts silently, whatever the code. A non-"0" code
                        // with data clears the counts and shows the server's description. Example:
                        // code "1" with an empty resource takes the second branch, so no message
                        // appears.
                        if (TextUtils.equals("0", pigAmountBean.getCode())&&!pigAmountBean.getResource().isEmpty()) {
                            mView.initPigAmountList(pigAmountBean.getResource());
                        }else if (pigAmountBean.getResource().isEmpty()){
                            mView.clearAmount();
                        } else{
                            mView.clearAmount();
                            mView.showToastMsg(pigAmountBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg(mView, throwable).logError();

                    }
                });
    }

    /**
     * Submits one stock-take entry behind a loading dialog. Whatever the response code, the dialog
     * is hidden and the server's description is shown, so this method treats success and rejection
     * alike.
     */
    @Override
    public void inputInputInventory(String type, String houseId, String time, String count, String qr, String comment) {
        mView.showLoadingDialog();
        mService.takeStock(mLoginToken,mPigfarmId,type,houseId,time,count,qr,comment)//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .compose(mLifecycle)//
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        mView.hideLoadingDialog();
                        String code = usualDescBean.getCode();
                        mView.showToastMsg(usualDescBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The dialog is hidden before anything else so it never stays up after a
                        // failed request.
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
        //向服务器提交数据
    }

    /**
     * Both services come from NetWorkApi. This runs once, from the constructor.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
        reportService=NetWorkApi.getReportService();
    }
}
