/*
 * Loads paged vaccination records for one pig farm from the remote pig production service and
 * passes them to the view, together with the pig house and vaccine lists that the view offers as
 * filter choices. The constructor links itself to the view and takes its fragment lifecycle
 * transformer. initData must then supply the login token and farm id, and start sends the first
 * record request plus both list requests. getSpecificRecord copies the view's filters into fields
 * that each later record request sends, so refresh and load-more keep the last search.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.VaccineListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.VaccineRecordBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.VaccineRecordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VaccineRecordPresenter implements VaccineRecordContract.Presenter {

    /**
     * Filter values set only by getSpecificRecord and sent with every record request; they start
     * null and keep their last values across refresh and load-more.
     */
    private String pigpenId;
    private String veroId;
    private String earId;
    /**
     * This is the page sent to the server. A load-more request adds one, taken back if that page
     * fails or is empty; any other request resets it to 1.
     */
    private int pageNum = 1;

    private final LifecycleTransformer mLifecycle;

    private VaccineRecordContract.View view;
    private PigProductionService mService;
    /**
     * Set by initData, which has to run before start or any request, because each service call
     * reads these fields as they are at call time.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private final Context mContext;
    /**
     * Date filters; getSpecificRecord leaves them null while the view still shows its placeholder
     * labels.
     */
    private String startDate;
    private String endDate;

    /**
     * Links view and presenter both ways and builds the service at once, so the view must already
     * be able to return its fragment lifecycle when this runs.
     */
    public VaccineRecordPresenter(Context context, VaccineRecordContract.View view) {
        mContext = context;
        this.view = view;
        view.setPresenter(this);
        mLifecycle = view.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        getVaccineRecord(false, false, "50");
        getAllPigHouse();
        getVaccineSort();
    }

    @Override
    public void onDestroy() {
        view = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getAllPigHouse() {
        mService.getAllPigHouse(mLoginToken, mPigfarmId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PigHouseListBean>() {
                    @Override
                    public void accept(PigHouseListBean pigHouseListBean) throws Exception {
                        if (view != null) {
                            String code = pigHouseListBean.getCode();
                            String desc = pigHouseListBean.getDesc();
                            if (TextUtils.equals("0", code)) {
                                List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                                if (!list.isEmpty()) {
                                    view.initHouseList(list);
                                } else {
                                    view.logErrorMsg("猪舍集合为空");
                                }
                            } else {
                                view.logErrorMsg("获取猪舍列表code " + code);
                                view.showToastMsg(desc);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.logErrorMsg("获取猪舍列表 " + throwable);
                        }
                    }
                });
    }

    @Override
    public void getVaccineSort() {
        mService.getVaccineList(mLoginToken, mPigfarmId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<VaccineListBean>() {
                    @Override
                    public void accept(VaccineListBean o) throws Exception {
                        List<VaccineListBean.ListBean> list = o.getList();
                        if (!list.isEmpty() && view != null) {
                            view.initVaccineList(list);
                        } else {
                            view.showToastMsg(o.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showToastMsg(mContext.getString(R.string.warning_error_network));
                        view.logErrorMsg(throwable + "");
                    }
                });
    }

    @Override
    public void getVaccineRecord(final boolean isRefresh, final boolean isLoadmore, String shownQuantity) {
        // Each callback that still has a view hides this loading dialog before anything else.
        view.resetLayoutState();
        view.showLoadingDialog();

        if (isLoadmore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }

        mService.getVaccineRecord(mLoginToken, mPigfarmId, String.valueOf(pageNum), "50", pigpenId, veroId, earId, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<VaccineRecordBean>() {
                    @Override
                    public void accept(VaccineRecordBean vaccineRecordBean) throws Exception {
                        if (view != null) {
                            view.hideLoadingDialog();

                            // isLoadmore is tested before isRefresh, so a call with both flags set
                            // appends rows rather than replacing them.
                            if (TextUtils.equals("0", vaccineRecordBean.getCode())) {
                                List<VaccineRecordBean.ListBean> list = vaccineRecordBean.getList();
                                if (list != null && !list.isEmpty()) {
                                    if (isLoadmore) {
                                        view.addNotPregnantPig(list);
                                    } else if (isRefresh) {
                                        view.refreshChildPig(list);
                                    } else {
                                        view.initVaccineRecord(list);
                                    }
                                } else {
                                    if (isLoadmore) {
                                        pageNum -= 1;
                                    }
                                    view.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                    view.showToastMsg(mContext.getString(R.string.desc_hint_info));
                                }
                            } else {
                                if (isLoadmore) {
                                    pageNum -= 1;
                                }
                                view.showToastMsg(vaccineRecordBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.hideLoadingDialog();
                            if (isLoadmore) {
                                pageNum -= 1;
                            }
                            view.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(view, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getSpecificRecord() {
        earId = view.getEarId();

        PigHouseListBean.ListBean selectedHouse = view.getSelectedHouse();
        pigpenId = selectedHouse == null ? null : selectedHouse.getPigpenId();

        VaccineListBean.ListBean selectedVaccine = view.getSelectedVaccine();
        veroId = selectedVaccine == null ? null : selectedVaccine.getVeroId();

        String startDat = view.getStartDate();
        startDate = TextUtils.equals(startDat, mContext.getString(R.string.desc_date_start)) ? null : view.getStartDate();

        String endDat = view.getEndDate();
        endDate = TextUtils.equals(endDat, mContext.getString(R.string.desc_date_end)) ? null : view.getEndDate();

        getVaccineRecord(false, false, "50");
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
