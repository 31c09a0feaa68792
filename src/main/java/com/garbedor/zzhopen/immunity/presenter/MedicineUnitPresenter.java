/*
 * Fetches the list of drug units for the current farm and passes it to the view. It uses the same
 * constructor pattern as the other presenters: it registers itself with the view, takes the
 * fragment lifecycle transformer and gets the immunity service. initData supplies the token and
 * farm id, which getDrugUnitList then sends. The request is bound to the view lifecycle, and
 * callbacks skip UI work once onDestroy has cleared mView.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugUnitBean;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.contract.MedicineUnitContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 药品单位
 */
public class MedicineUnitPresenter implements MedicineUnitContract.Presenter
{

    private final LifecycleTransformer mLifecycle;
    private       Context              mContext;
    private MedicineUnitContract.View mView;
    private ImmunityService           mService;
    private String                    mPigfarmId;
    private String                    mLoginToken;

    public MedicineUnitPresenter(Context context, MedicineUnitContract.View view)
    {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        // Transformer from the view that ends the unit request with the fragment lifecycle.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy()
    {
        // Callbacks check for a null view, so responses after this are ignored.
        mView = null;
        mService = null;
    }

    @Override
    public void start()
    {

    }

    @Override
    public void initData(String loginToken, String pigfarmId)
    {
        // Stored for getDrugUnitList, which sends them as the first two request arguments.
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /*获取药品单位列表*/
    @Override
    public void getDrugUnitList()
    {
        // The third query argument is an empty string.
        mService.queryDrugUnit(mLoginToken, mPigfarmId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DrugUnitBean>()
                {
                    @Override
                    public void accept(DrugUnitBean bean)
                        throws Exception
                    {
                        if (null != mView)
                        {
                            if (TextUtils.equals("0", bean.getCode()))
                            {
                                // With code "0", a null or empty resource list leaves the view as
                                // it was, without a toast.
                                if (null != bean.getResource() && bean.getResource().size() != 0)
                                {
                                    mView.setDrugUnitList(bean.getResource());
                                }
                            }
                            else
                            {
                                // A code other than "0" shows the server's desc text.
                                mView.showToastMsg(bean.getDesc());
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
                            // On a network or parse failure the dialog is hidden, a generic error
                            // toast is shown and the throwable is logged through LogErrorMsg.
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            LogErrorMsg log = new LogErrorMsg(mView, throwable);
                            log.logError();
                        }
                    }
                });
    }


    private void initService()
    {
        mService = NetWorkApi.getImmunityService();
    }

}
