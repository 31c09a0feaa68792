/*
 * Drives the immunity-program management screen: it loads programs for four categories at once and
 * deletes single programs. getAllVacPro sends four getImmunityManage requests with type arguments
 * 1, 2, 3 and 6 and zips the replies into one list in that fixed order. delVacPro removes one
 * program by id, and on success the view drops its own item. initData must run first so the token
 * and farm id are set for both calls. onDestroy clears the view, and every result handler checks
 * for that before using it.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityTypeBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.immunity.contract.ImmunityManageContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ImmunityManagePresenter implements ImmunityManageContract.Presenter {

    private Context mContext;
    private ImmunityManageContract.View mView;

    private ImmunityService mService;

    private String mLoginToken;
    private String mPigfarmId;

    private final LifecycleTransformer mLifecycle;

    public ImmunityManagePresenter(Context context, ImmunityManageContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }
    private int pageNum = 1;
    /**
     * A single list reused by every load: the zip function clears and refills it, so the view
     * receives the same ArrayList instance each time, and it is refilled in place on the next
     * call.
     */
    private ArrayList<ImmunityTypeBean> listBean = new ArrayList<>();

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String mLoginToken, String mPigfarmId) {
        this.mLoginToken = mLoginToken;
        this.mPigfarmId = mPigfarmId;
    }

    @Override
    public void getAllVacPro(){
        // The dialog opens before the four requests start and is closed by whichever consumer
        // runs.
        mView.showLoadingDialog();
        // zip emits only after each of the four requests has produced a reply. If any one fails,
        // the error consumer runs instead and no partial list reaches the view.
        Observable.zip(mService.getImmunityManage(mLoginToken, mPigfarmId, String.valueOf(1),"0"),
                mService.getImmunityManage(mLoginToken, mPigfarmId, String.valueOf(2), "0"),
                mService.getImmunityManage(mLoginToken, mPigfarmId, String.valueOf(3), "0"),
                mService.getImmunityManage(mLoginToken, mPigfarmId, String.valueOf(6), "0"),
                new Function4<ImmunityTypeBean, ImmunityTypeBean, ImmunityTypeBean, ImmunityTypeBean, ArrayList<ImmunityTypeBean>>() {
                    // Replies are added in argument order, so index 0 to 3 always hold types 1, 2,
                    // 3 and 6 respectively.
                    @Override
                    public ArrayList<ImmunityTypeBean> apply(ImmunityTypeBean immunityTypeBean, ImmunityTypeBean immunityTypeBean2, ImmunityTypeBean immunityTypeBean3, ImmunityTypeBean immunityTypeBean4) throws Exception {
                        listBean.clear();
                        listBean.add(immunityTypeBean);
                        listBean.add(immunityTypeBean2);
                        listBean.add(immunityTypeBean3);
                        listBean.add(immunityTypeBean4);
                        return listBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<ImmunityTypeBean>>() {
                               @Override
                               public void accept(ArrayList<ImmunityTypeBean> immunityTypeBeans) throws Exception {
                                   // The null check covers a reply that lands after onDestroy.
                                   if (mView != null) {
                                       mView.hideLoadingDialog();
                                       mView.initVacList(immunityTypeBeans);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (mView != null) {
                                    mView.hideLoadingDialog();
                                    mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                                    new LogErrorMsg<>(mView, throwable).logError();
                                }
                            }
                        });
    }

    @Override
    public void delVacPro(String drugVacProId){
        mView.showLoadingDialog();
        // The program id is sent as given together with a fixed "1".
        mService.delVacPro(mLoginToken, mPigfarmId, drugVacProId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                               @Override
                               public void accept(UsualDescBean usualDescBean) throws Exception {
                                   if (mView != null) {
                                       mView.hideLoadingDialog();
                                       String code = usualDescBean.getCode();
                                       // removeItem takes no id, so the row that disappears is
                                       // decided by the view's own state. A non-zero code only
                                       // toasts the server's desc and logs nothing.
                                       if (TextUtils.equals("0", code)) {
                                           mView.removeItem();
                                       } else {
                                           mView.showToastMsg(usualDescBean.getDesc());
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (mView != null) {
                                    mView.hideLoadingDialog();
                                    // Network or parsing failures get the generic error toast, and
                                    // the throwable goes to the shared logger.
                                    mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                                    new LogErrorMsg<>(mView, throwable).logError();
                                }
                            }
                        });
    }

    private void initService() {
        mService = NetWorkApi.getImmunityService();
    }
}
