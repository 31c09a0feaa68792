/*
 * Validates and submits a new health-care drug program, choosing between two input modes by the
 * currentItem argument. Above 1 it sends pen type, week and days with both dates null; otherwise
 * it sends start and end dates with the other three null. The chosen values sit in the
 * package-private fields between validation and the request. Each call resets the fields of the
 * unused mode, so nothing carries over from an earlier submission. initData must supply the token
 * and farm id first.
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
import com.garbedor.zzhopen.immunity.contract.MedicalCareAddContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MedicalCareAddPresenter implements MedicalCareAddContract.Presenter {

    private Context mContext;
    private MedicalCareAddContract.View mView;

    private ImmunityService mService;

    private String mLoginToken;
    private String mPigfarmId;

    private final LifecycleTransformer mLifecycle;

    public MedicalCareAddPresenter(Context context, MedicalCareAddContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }
        private ArrayList<ImmunityTypeBean> listBean = new ArrayList<>();

    String startTime;
    String endTime;
    String pigpenType;
    String week;
    String days;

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
    public void addDrugPro(int currentItem, String drugIds, final String proPigType) {
        // For example, a currentItem of 2 takes the pen-type branch and a currentItem of 0 or 1
        // takes the date branch. Each missing value shows its own prompt and returns before any
        // dialog or request.
        if (currentItem>1) {
            startTime=null;
            endTime=null;
            week = mView.getWeek();
            days = mView.getDays();
            pigpenType=mView.getPigPenType();
            // Checks run in the order pen type, week, days; only the first missing value is
            // reported.
            if (TextUtils.isEmpty(pigpenType)) {
                mView.showToastMsg("请选择栋舍类型");
                return;
            }
            if (TextUtils.isEmpty(week)) {
                mView.showToastMsg("请输入转入后备周数");
                return;
            }
            if (TextUtils.isEmpty(days)) {
                mView.showToastMsg("请输入保健天数");
                return;
            }
        }else {
            startTime = mView.getStartTime();
            endTime = mView.getEndTime();
            week=null;
            days=null;
            pigpenType=null;
            // Only null or empty strings fail these checks; the start and end dates are not
            // compared with each other.
            if (TextUtils.isEmpty(startTime)){
                mView.showToastMsg("请选择开始日期");
                return;
            }
            if (TextUtils.isEmpty(endTime)){
                mView.showToastMsg("请输入转入结束日期");
                return;
            }
        }
        mView.showLoadingDialog();
        // Argument order matters: days comes before week. drugIds and proPigType are passed
        // without any check.
        mService.addDrugPro(mLoginToken, mPigfarmId, startTime, endTime, pigpenType, drugIds, days, week,
                proPigType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                               @Override
                               public void accept(UsualDescBean usualDescBean) throws Exception {
                                   if (mView != null) {
                                       mView.hideLoadingDialog();
                                       String code = usualDescBean.getCode();
                                       // Only code "0" clears the form; other codes are logged,
                                       // and the server's desc is toasted in both cases.
                                       if (TextUtils.equals("0", code)) {
                                           mView.clearData();
                                       }else {
                                           mView.logErrorMsg("新增免疫程序code"+code);
                                       }
                                       mView.showToastMsg(usualDescBean.getDesc());

                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (mView != null) {
                                    mView.hideLoadingDialog();
                                    mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                                    // The user sees the generic error toast while the throwable
                                    // goes to the shared error logger.
                                    new LogErrorMsg<>(mView, throwable).logError();
                                }
                            }
                        });
    }

    private void initService() {
        mService = NetWorkApi.getImmunityService();
    }
}
