/*
 * Records a drug stock-out entry. getInitData loads users and pig pens together for the pickers,
 * getDrugBatch loads the batches of a chosen drug, and drugOut checks the form fields from the
 * view and submits them. All three read the token and farm id set by initData. Results are
 * delivered on the main thread, and every callback checks mView, which onDestroy clears. The
 * submit and batch requests are composed with the view's lifecycle transformer so they end with
 * the fragment.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.AllUserBean;
import com.garbedor.zzhopen.data.source.remote.immunity.BatchBean;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugOutBean;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.immunity.contract.OutAddContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 用药防疫出库录入
 */
public class OutAddPresenter implements OutAddContract.Presenter
{

    /**
     * Lifecycle transformer from the view, applied to the submit and batch requests.
     */
    private final LifecycleTransformer mLifecycle;
    private Context                          mContext;
    private OutAddContract.View              mView;
    private ImmunityService                  mService;
    private String                           mPigfarmId;
    private String                           mLoginToken;

    public OutAddPresenter(Context context, OutAddContract.View view)
    {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        // The view must supply its lifecycle transformer during construction, which happens right
        // after it receives this presenter.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy()
    {
        // After this, the null checks in each callback stop any UI calls from late responses.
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
        // Sent with every request, so this must precede getInitData, getDrugBatch and drugOut.
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void drugOut()
    {
        // The dialog is shown before validation, so each failed check below hides it again before
        // returning.
        mView.showLoadingDialog();

        // Fields are checked in a fixed order: pig pen, drug, batch, quantity, recipient, out
        // time. Only the first empty one is reported; for example, with a pen and drug chosen but
        // no batch, only the batch prompt appears and nothing is sent.
        if (TextUtils.isEmpty(mView.getPigpenId()))
        {
            mView.showToastMsg("请选择猪舍");
            mView.hideLoadingDialog();
            return;
        }

        if (TextUtils.isEmpty(mView.getDrugId()))
        {
            mView.showToastMsg("请选择药品名称");
            mView.hideLoadingDialog();
            return;
        }

        if (TextUtils.isEmpty(mView.getBatch()))
        {
            mView.showToastMsg("请选择批号");
            mView.hideLoadingDialog();
            return;
        }

        // Only emptiness is checked here; the quantity text is sent as it is.
        if (TextUtils.isEmpty(mView.getNum()))
        {
            mView.showToastMsg("请输入数量");
            mView.hideLoadingDialog();
            return;
        }

        if (TextUtils.isEmpty(mView.getUserId()))
        {
            mView.showToastMsg("请选择领用人");
            mView.hideLoadingDialog();
            return;
        }

        if (TextUtils.isEmpty(mView.getOutTime()))
        {
            mView.showToastMsg("请设置出库时间");
            mView.hideLoadingDialog();
            return;
        }

        // Sends batch, quantity and drug id, then the fixed values "1" and "", then the recipient,
        // pig pen and out time, all read again from the view.
        mService.drugOutAndIn(mLoginToken, mPigfarmId, mView.getBatch(), mView.getNum(), mView.getDrugId(), "1",
                "", mView.getUserId(), mView.getPigpenId(), mView.getOutTime())/*出库和入库都调用该接口*/
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<UsualDescBean>()
                {
                    // The Disposable is not stored; the stream ends through the lifecycle
                    // transformer or when the single response completes.
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }

                    @Override
                    public void onNext(UsualDescBean bean)
                    {
                        if (null != mView)
                        {
                            mView.hideLoadingDialog();
                            String code = bean.getCode();
                            // The server's desc text is shown for every response code, success or
                            // not.
                            mView.showToastMsg(bean.getDesc());
                            if (TextUtils.equals("0", code))
                            {
                                // Code "0" clears the form so the next entry starts from empty
                                // fields.
                                mView.clearLayout();
                            }
                            else
                            {
                                // Other codes are logged with a "code" suffix, so a code of "3"
                                // logs "3code".
                                mView.logErrorMsg(code + "code");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        if (null != mView)
                        {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            LogErrorMsg log = new LogErrorMsg(mView, throwable);
                            log.logError();
                        }
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    @Override
    public void getInitData()
    {
        mView.showLoadingDialog();
        // The user query passes the literal "0" as its third argument.
        Observable<AllUserBean> allUserBeanObservable = mService.getAllUser(mLoginToken, mPigfarmId, "0");
        Observable<PigHouseListBean> pigpenObservable = mService.getPigpens(mLoginToken, mPigfarmId);
        // zip emits one DrugOutBean only after both the user and pig pen responses arrive. A
        // failure in either goes to the error consumer instead, and the view receives no partial
        // data.
        Observable.zip(allUserBeanObservable, pigpenObservable, new BiFunction<AllUserBean, PigHouseListBean, DrugOutBean>()
        {
            @Override
            public DrugOutBean apply(AllUserBean allUserList, PigHouseListBean houseListBean)
                throws Exception
            {

                // Wraps both responses in a single bean so the view can fill its recipient and pig
                // pen pickers with one setData call.
                DrugOutBean drugOutBean = new DrugOutBean();
                drugOutBean.setAllUserBean(allUserList);
                drugOutBean.setPigHouseListBean(houseListBean);
                return drugOutBean;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DrugOutBean>()
                {
                    @Override
                    public void accept(DrugOutBean drugOutBean)
                        throws Exception
                    {
                        if (mView != null)
                        {
                            mView.hideLoadingDialog();
                            mView.setData(drugOutBean);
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
                        mView.showToastMsg(mContext.getResources()
                                                   .getString(R.string.error_presenter));
                        LogErrorMsg log = new LogErrorMsg(mView, throwable);
                        log.logError();
                    }
                }
            });
    }

    @Override
    public void getDrugBatch(String drugId)
    {
        // Loads the batch numbers of the given drug for the batch picker.
        mService.getDrugBatch(mLoginToken, mPigfarmId, drugId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<BatchBean>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }

                    @Override
                    public void onNext(BatchBean drugBatchBean)
                    {
                        if (null != mView)
                        {
                            mView.hideLoadingDialog();
                            String code = drugBatchBean.getCode();
                            if (TextUtils.equals("0", code))
                            {
                                // With code "0", resource is passed to the view as returned,
                                // whatever its size.
                                mView.setDrugBatchList(drugBatchBean.getResource());
                            }
                            else
                            {
                                // Other codes are only logged with a "code" suffix and show no
                                // toast.
                                mView.logErrorMsg(code + "code");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        if (null != mView)
                        {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources()
                                                       .getString(R.string.error_presenter));
                            LogErrorMsg log = new LogErrorMsg(mView, throwable);
                            log.logError();
                        }
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });

    }

    private void initService()
    {
        mService = NetWorkApi.getImmunityService();
    }

}
