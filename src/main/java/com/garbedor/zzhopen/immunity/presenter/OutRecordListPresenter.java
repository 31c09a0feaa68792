/*
 * Shows the paged list of stock-out records with search filters, and loads the pig house and drug
 * lists that feed those filters. start requests the first page with every filter empty and io type
 * "1", then loads the drug list, so initData must come first. getImmunityOutRecordData serves
 * three modes through its flags: a first load with a dialog, pull-to-refresh, and load-more. Calls
 * share the pageNum field, which a load-more raises before its request and lowers again when that
 * request fails or returns a non-"0" code. Callbacks skip the view once onDestroy has cleared it.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityOutRecordDataBean;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.immunity.MedicalCareAddBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.contract.OutRecordListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 出库记录列表
 */
public class OutRecordListPresenter implements OutRecordListContract.Presenter
{

    /**
     * Lifecycle transformer from the view, applied only to the record-list request.
     */
    private final LifecycleTransformer mLifecycle;
    private Context                          mContext;
    private OutRecordListContract.View       mView;
    private ImmunityService                  mService;
    private String                           mPigfarmId;
    private String                           mLoginToken;
    /**
     * Current page of the record list. It is set to 1 for a first load or refresh, raised by one
     * for each load-more, and lowered again when a load-more fails.
     */
    private int                              pageNum = 1;

    private PigProductionService pigProductionService;

    public OutRecordListPresenter(Context context, OutRecordListContract.View view)
    {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy()
    {
        // Any record, house or drug response arriving later finds mView null and is ignored.
        mView = null;
        mService = null;
    }

    @Override
    public void start()
    {
        // Arguments in order: no refresh and no load-more, so this is a first load with the
        // dialog; empty drug type, name, pen type, pen id and notes; io type "1"; and empty start
        // and end dates.
        getImmunityOutRecordData(false, false, "",
                "", "", "", "", "1",
                "", "");

        // The drug list for the filter is requested alongside the record list, and the two
        // responses may arrive in either order.
        getAllVaccine();
    }

    @Override
    public void initData(String loginToken, String pigfarmId)
    {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * 获取猪舍列表
     */
    @Override
    public void getAllPigHouse(String type)
    {
        // The type argument is passed through to the service. This request is not bound to the
        // lifecycle, so it relies on the mView check.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PigHouseListBean>()
                {
                    @Override
                    public void accept(PigHouseListBean pigHouseListBean)
                        throws Exception
                    {
                        if (null != mView)
                        {
                            String code = pigHouseListBean.getCode();
                            String desc = pigHouseListBean.getDesc();
                            if (TextUtils.equals("0", code))
                            {
                                List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                                // A non-empty list fills the house filter; an empty one clears it
                                // so no stale houses remain selectable.
                                if (!list.isEmpty())
                                {
                                    mView.initHouseList(list);
                                }
                                else
                                {
                                    mView.clearHouse();
                                }
                            }
                            else
                            {
                                // Failure codes are both logged and shown to the user with the
                                // server's desc text.
                                mView.logErrorMsg("获取猪舍列表code " + code);
                                mView.showToastMsg(desc);
                            }
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable)
                        throws Exception
                    {
                        if (null != mView)
                        {
                            // Network errors are only logged here, with no toast or dialog change.
                            mView.logErrorMsg("获取猪舍列表 " + throwable);
                        }
                    }
                });
    }

    @Override
    public void getAllVaccine()
    {
        mService.getDrug(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MedicalCareAddBean>()
                {
                    @Override
                    public void accept(MedicalCareAddBean medicalCareAddBean)
                        throws Exception
                    {
                        if (null != mView)
                        {
                            String code = medicalCareAddBean.getCode();
                            // With code "0", an empty drug list leaves the view's current drug
                            // list unchanged.
                            if ("0".equals(code))
                            {
                                List<MedicalCareAddBean.ResourceBean> list = medicalCareAddBean.getResource();
                                if (!list.isEmpty())
                                {
                                    mView.initVaccineList(list);
                                }
                            }
                            else
                            {
                                mView.showToastMsg(medicalCareAddBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable)
                        throws Exception
                    {
                        if (null != mView)
                        {
                            // Errors are only logged as the throwable's string form.
                            mView.logErrorMsg("" + throwable);
                        }
                    }
                });
    }

    /**
     * 免疫用药出库记录，分页查询
     */
    @Override
    public void getImmunityOutRecordData(boolean isRefresh, boolean isLoadmore, String drugType, String drugName
            , String pigpenType, String pigpenId, String notes
            , String ioType, String mStartDate, String mEndDate)
    {
        // Page arithmetic, for example: after a first load pageNum is 1, a load-more makes it 2,
        // and if that request fails the error path puts it back to 1, so the next load-more asks
        // for page 2 again.
        if (isLoadmore)
        {
            pageNum = pageNum + 1;
        }
        else
        {
            pageNum = 1;
        }

        // Only the first load shows the dialog; refresh and load-more leave progress to the view's
        // own indicator.
        if (!isLoadmore && !isRefresh)
        {
            mView.showLoadingDialog();
        }

        // The filter arguments are passed through unchanged with the current page and a fixed page
        // size of 50.
        mService.getDrugOutRecordData(mLoginToken, mPigfarmId,  drugType,  drugName
                ,  pigpenType,  pigpenId,  notes
                ,  ioType,  mStartDate,  mEndDate,pageNum, Integer.valueOf("50"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ImmunityOutRecordDataBean>()
                {
                    @Override
                    public void accept(ImmunityOutRecordDataBean immunityOutRecordDataBean)
                        throws Exception
                    {
                        if (null != mView)
                        {
                            // Mirrors the earlier check, so the dialog is hidden only when this
                            // call showed it.
                            if (!isLoadmore && !isRefresh)
                            {
                                mView.hideLoadingDialog();
                            }
                            if (TextUtils.equals("0", immunityOutRecordDataBean.getCode()))
                            {
                                List<ImmunityOutRecordDataBean.ResourceBean> list = immunityOutRecordDataBean.getResource();
                                if (null != list && !list.isEmpty())
                                {
                                    // Load-more appends the page, refresh replaces the list, and a
                                    // first load initialises it.
                                    if (isLoadmore)
                                    {
                                        mView.addOutRecordList(list);
                                    }
                                    else if(isRefresh)
                                    {
                                        mView.refreshOutRecordList(list);
                                    }
                                    else
                                    {
                                        mView.initOutRecordList(list);
                                    }
                                }
                                else
                                {
                                    // On an empty page, a first load clears the list, while
                                    // refresh or load-more shows the no-more-data toast instead.
                                    // In both cases the view is told to finish its refresh or
                                    // load-more state.
                                    if (!isRefresh && !isLoadmore)
                                    {
                                        mView.clearList();
                                    }
                                    else
                                    {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                }
                            }
                            else
                            {
                                // A non-"0" code shows the server's desc text and steps a load-more
                                // page back so it is asked for again.
                                if (isLoadmore)
                                {
                                    pageNum = pageNum - 1;
                                }
                                mView.showToastMsg(immunityOutRecordDataBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable)
                        throws Exception
                    {
                        if (null != mView)
                        {
                            // Rolls back the page raised at the start of this call so the same
                            // page can be requested again.
                            if (isLoadmore)
                            {
                                pageNum = pageNum - 1;
                            }
                            // Unlike the success path, the error path hides the dialog in every
                            // mode.
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            LogErrorMsg log = new LogErrorMsg(mView, throwable);
                            log.logError();
                        }
                    }
                });

    }

    private void initService()
    {
        mService = NetWorkApi.getImmunityService();
        // Also stores the pig production service, alongside the immunity service that the requests
        // above use.
        pigProductionService = NetWorkApi.getPigProductionService();
    }

}
