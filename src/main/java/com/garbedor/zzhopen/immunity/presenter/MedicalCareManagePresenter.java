/*
 * Drives the drug and immunisation program screen: loads four drug program lists at once and
 * deletes a program, showing a loading dialog around each request. The constructor registers this
 * presenter with the view, takes the view's lifecycle transformer and fetches the immunity
 * service. initData must run before any request, because the stored login token and farm id go
 * into every service call. Network work runs on the io scheduler and results arrive on the main
 * thread. After onDestroy clears the view, every callback checks mView for null and drops late
 * results.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.immunity.MedicalCareBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.immunity.contract.MedicalCareManageContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 用药防疫管理
 */
public class MedicalCareManagePresenter implements MedicalCareManageContract.Presenter
{

    /**
     * Lifecycle transformer from the view, composed into the delete request so that subscription
     * ends with the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private Context                    mContext;
    private MedicalCareManageContract.View mView;
    private ImmunityService                mService;
    private String                         mPigfarmId;
    private String                         mLoginToken;
    private int                            pageNum  = 1;
    /**
     * Shared list that the zip combiner refills on each load; the same instance is handed to the
     * view.
     */
    private ArrayList<MedicalCareBean>     listBean = new ArrayList<>();

    public MedicalCareManagePresenter(Context context, MedicalCareManageContract.View view)
    {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        // The view must already be able to supply its lifecycle transformer while this constructor
        // runs.
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy()
    {
        // Responses that arrive after this point find mView null and skip all UI work.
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
        // Both values are passed unchanged to every service call below, so this must be called
        // before getAllDrugPro or delDrugPro.
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /*查询所有药品信息*/
    @Override
    public void getAllDrugPro()
    {
        mView.showLoadingDialog();

        //这里为了解决网络请求好多个同时请求所有的结果都返回才能得到结果，并且在主线程更新UI
        Observable.zip(mService.queryDrugPro(mLoginToken, mPigfarmId, String.valueOf(1)),
                       mService.queryDrugPro(mLoginToken, mPigfarmId, String.valueOf(2)),
                       mService.queryDrugPro(mLoginToken, mPigfarmId, String.valueOf(3)),
                       mService.queryDrugPro(mLoginToken, mPigfarmId, String.valueOf(6)),
                       new Function4<MedicalCareBean, MedicalCareBean, MedicalCareBean, MedicalCareBean, ArrayList<MedicalCareBean>>()
                       {
                           @Override
                           public ArrayList<MedicalCareBean> apply(MedicalCareBean o, MedicalCareBean o2, MedicalCareBean o3, MedicalCareBean o4)
                               throws Exception
                           {
                               // Clearing first keeps the list at exactly four entries, ordered as
                               // the query arguments 1, 2, 3 and 6, even when the load is
                               // repeated.
                               listBean.clear();
                               listBean.add(o);
                               listBean.add(o2);
                               listBean.add(o3);
                               listBean.add(o4);
                               return listBean;
                           }
                       })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<MedicalCareBean>>()
                {
                    @Override
                    public void accept(ArrayList<MedicalCareBean> listBean)
                        throws Exception
                    {
                        // Null check because onDestroy may have cleared the view while the
                        // requests were in flight.
                        if (null != mView)
                        {
                            mView.hideLoadingDialog();
                            mView.initDrugList(listBean);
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
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            // The throwable is reported through LogErrorMsg with the view, after
                            // the generic error toast is shown.
                            LogErrorMsg log = new LogErrorMsg(mView, throwable);
                            log.logError();

                        }
                    }
                });

    }

    /*删除药品方案*/
    @Override
    public void delDrugPro(String drugVacProId)
    {
        mView.showLoadingDialog();
        // The literal "2" is sent together with the program id. Only the lifecycle-bound stream
        // delivers the result.
        mService.delVacPro(mLoginToken, mPigfarmId, drugVacProId, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualDescBean>()
                {
                    @Override
                    public void accept(UsualDescBean result)
                        throws Exception
                    {
                        if (null != mView)
                        {
                            mView.hideLoadingDialog();
                            // Only code "0" counts as success and removes the item; removeItem
                            // takes no id, so the view decides which row goes. Any other code
                            // shows the server's desc text.
                            if (TextUtils.equals("0", result.getCode()))
                            {
                                mView.removeItem();
                            }
                            else
                            {
                                mView.showToastMsg(result.getDesc());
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
