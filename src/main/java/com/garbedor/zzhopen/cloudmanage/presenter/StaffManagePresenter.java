/*
 * Drives the staff management screen by turning view actions into calls on the cloud-manage and
 * user network services. Each reply goes back to the view as a staff list, a toast, an error log
 * or an operation-finished signal. Requests subscribe on the IO scheduler and deliver on the
 * Android main thread. initData must run before any request, because the token and farm id it
 * stores are sent with them. sendVerificationCode should succeed before addStaff or addComStaff,
 * since both send the SMS token it saves.
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.cloudmanage.contract.StaffManageContract;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;
import com.garbedor.zzhopen.data.source.remote.login.UserService;
import com.garbedor.zzhopen.data.source.remote.login.VerificationCode;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工管理界面的Presenter层
 */

public class StaffManagePresenter implements StaffManageContract.Presenter{

    private StaffManageContract.View mView;
    /**
     * Transformer supplied by the view; chains that compose it have their subscription ended with
     * the fragment lifecycle.
     */
    private final LifecycleTransformer lifecycle;
    private final Context context;
    private CloudManageService mService;
    private UserService mUserService;
    /**
     * SMS token from the last verification-code reply that carried one; both add-staff requests
     * send it, and it stays null until such a reply arrives.
     */
    private String smsToken;
    /**
     * The login token and farm id are set only by initData and stay null until it runs; every
     * request sends the token, and the farm-scoped ones also send the id.
     */
    private String loginToken;
    private String pigFactoryId;

    private ArrayList<CompanyStaffBean.ListBean> mStaffList = new ArrayList<>();

    /**
     * Registers itself with the view and reads the lifecycle transformer from it, so the view must
     * be able to supply that transformer during construction.
     */
    public StaffManagePresenter(Context context, StaffManageContract.View view) {
        this.context = context;
        this.mView = view;
        this.lifecycle = view.getFragmentLifecycle();
        mView.setPresenter(this);
        initService();
    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
        // Clearing the view is what the mView null checks in the callbacks test for: replies
        // arriving after this are dropped there instead of reaching a destroyed screen.
        mView = null;
    }

    //初始化
    @Override
    public void initData(String loginToken,String pigFactoryId) {
        // Must be called before any request method, because those read these fields at call time
        // rather than taking them as arguments.
        this.loginToken = loginToken;
        this.pigFactoryId = pigFactoryId;
    }

    //发送验证码
    @Override
    public void sendVerificationCode(String phoneNum) {
        // The 4 is passed through to the service unchanged. The reply's description is always
        // shown. The SMS token is replaced only when the reply carries a non-empty one, so an
        // empty token keeps the previous value for the next add call.
        mUserService.sendVerificationcode(phoneNum,4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<VerificationCode>() {
                    @Override
                    public void accept(VerificationCode verificationCode) throws Exception {

                        if (mView!=null){
                            mView.showToastMsg(verificationCode.getDesc());
                            if (!TextUtils.isEmpty(verificationCode.getSmsToken())) {
                                smsToken = verificationCode.getSmsToken();
                            }
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView!=null){
                            // Concatenating with an empty string turns the throwable into its
                            // toString text, which is the class name plus the message, even when
                            // the message is null.
                            mView.logErrorMsg(""+throwable);
                        }
                    }
                });
    }

    //添加员工
    @Override
    public void addStaff(String position, String phoneNum, String verificationCode,String pigFarmId) {

        // Sends the smsToken saved by sendVerificationCode together with the code the user typed;
        // if no code was requested through this presenter, that token is still null. Only the
        // string code "0" counts as success and tells the view the operation finished; any other
        // code shows the server description.
        mService.bindingcom(loginToken,phoneNum,position,verificationCode,smsToken,pigFarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Observer<UsualDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UsualDescBean usualDescBean) {
                        String returnCode = usualDescBean.getCode();
                        String descMsg = usualDescBean.getDesc();
                        // Comparing from the literal makes a null code count as failure instead of
                        // throwing.
                        if ("0".equals(returnCode)) {
                            mView.initOperationFinish();
                        } else {
                            mView.showToastMsg(descMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null){
                            mView.logErrorMsg(""+e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取员工数据
    @Override
    public void getStaffData() {
        // Fetches the staff of the farm stored by initData, with a fixed "0" argument passed
        // through to the service.
        mService.getStaffData(loginToken, pigFactoryId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Observer<CompanyStaffBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CompanyStaffBean companyStaffBean) {
                        String code = companyStaffBean.getCode();
                        String desc = companyStaffBean.getDesc();
                        // The code is parsed as a number here, so "00" also counts as success. A
                        // null or non-numeric code makes parseInt throw NumberFormatException
                        // instead of reaching the else branch.
                        if (Integer.parseInt(code)==0){
                            List<CompanyStaffBean.ListBean> staffBean = companyStaffBean.getList();

                            if (mView!=null){
                                // An empty list still reaches the view: the view clears the
                                // displayed list and logs a message rather than keeping stale
                                // rows.
                                if (!staffBean.isEmpty()){
                                    mView.initStaffData(staffBean);
                                }else {
                                    mView.clearList();
                                    mView.logErrorMsg("用户为空");
                                }
                            }

                        }else {
                            if (mView!=null)
                                mView.showToastMsg(desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null)
                            mView.logErrorMsg(""+e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //更新员工权限
    @Override
    public void updateStaffData(String accountId, String position) {
        // Changes an account's position. On code 0 the view is told the operation finished, and
        // the server description is then shown whether or not the update succeeded.
        mService.updateStaffData(loginToken, accountId, position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Observer<UsualDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UsualDescBean usualDescBean) {
                        String code = usualDescBean.getCode();
                        String desc = usualDescBean.getDesc();
                        if (Integer.parseInt(code)==0){
                            mView.initOperationFinish();
                        }
                        if (mView!=null){
                            mView.showToastMsg(desc);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null){
                            mView.logErrorMsg(""+e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //删除员工
    @Override
    public void deleteStaffData(String accountId) {
        // Reply handling matches updateStaffData: a numeric code of 0 signals completion, then the
        // description is shown either way.
        mService.deleteStaff(loginToken,accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Observer<UsualDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UsualDescBean usualDescBean) {
                        String code = usualDescBean.getCode();
                        String desc = usualDescBean.getDesc();
                        if (Integer.parseInt(code)==0){
                            mView.initOperationFinish();
                        }
                        if (mView!=null){
                            mView.showToastMsg(desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null){
                            mView.logErrorMsg(""+e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取全部的职位  猪场需要的
    @Override
    public void getAllPosition() {
        // Loads the positions for the stored farm id and hands the resource list to the view. No
        // lifecycle transformer is composed into this chain, so the fragment lifecycle does not
        // end this subscription.
        mService.getAllPosition(loginToken,pigFactoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PositionBean>() {
                    @Override
                    public void accept(final PositionBean positionBean) {
                        if ("0".equals(positionBean.getCode())){
                                mView.setPositionList(positionBean.getResource());
                        }else {
                            mView.showToastMsg(positionBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView!=null){
                            // The user sees a generic localized error string, while LogErrorMsg
                            // records the throwable against the view.
                            mView.showToastMsg(context.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }

                    }
                });
    }

    //公司员工管理
    @Override
    public void getComStaffData() {
        // Company-wide counterpart of getStaffData. It sends only the token and a fixed "1", not
        // the farm id, and handles the reply the same way, including the empty-list case.
        mService.getAllUserCom(loginToken, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Observer<CompanyStaffBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CompanyStaffBean companyStaffBean) {
                        String code = companyStaffBean.getCode();
                        String desc = companyStaffBean.getDesc();
                        // Numeric parse as in getStaffData, so "0" and "00" both mean success.
                        if (Integer.parseInt(code)==0){
                            List<CompanyStaffBean.ListBean> staffBean = companyStaffBean.getList();

                            if (mView!=null){
                                if (!staffBean.isEmpty()){
                                    mView.initStaffData(staffBean);
                                }else {
                                    mView.clearList();
                                    mView.logErrorMsg("用户为空");
                                }
                            }

                        }else {
                            if (mView!=null)
                                mView.showToastMsg(desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null)
                            mView.logErrorMsg(""+e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //公司员工删除
    @Override
    public void deleteComStaff(String accountId) {
        // Removes an account at company level; reply handling matches deleteStaffData.
        mService.deleteComStaff(loginToken, accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Observer<UsualDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UsualDescBean usualDescBean) {
                        String code = usualDescBean.getCode();
                        String desc = usualDescBean.getDesc();
                        if (Integer.parseInt(code)==0){
                            mView.initOperationFinish();
                        }
                        if (mView!=null){
                            mView.showToastMsg(desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null){
                            mView.logErrorMsg(""+e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //公司管理员工修改
    @Override
    public void updateComStaffData(String accountId, String position) {
        // Company-level position change; reply handling matches updateStaffData.
        mService.updateComStaffData(loginToken, accountId, position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Observer<UsualDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UsualDescBean usualDescBean) {
                        String code = usualDescBean.getCode();
                        String desc = usualDescBean.getDesc();
                        if (Integer.parseInt(code)==0){
                            mView.initOperationFinish();
                        }
                        if (mView!=null){
                            mView.showToastMsg(desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null){
                            mView.logErrorMsg(""+e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //添加公司员工
    @Override
    public void addComStaff(String position, String phoneNum, String verificationCode) {
        // Company-level version of addStaff: no farm id is sent, but it depends on the smsToken
        // from an earlier sendVerificationCode in the same way.
        mService.bindingAllcom(loginToken,phoneNum,position,verificationCode,smsToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Observer<UsualDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UsualDescBean usualDescBean) {
                        if ("0".equals(usualDescBean.getCode())){
                            mView.initOperationFinish();
                        }else {
                            mView.showToastMsg(usualDescBean.getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null){
                            mView.logErrorMsg(""+e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取公司所有职位
    @Override
    public void getAllComPosition() {
        // Loads the company's positions using only the token. Like getAllPosition, it composes no
        // lifecycle transformer and reports failures as a generic toast plus a logged throwable.
        mService.getComAllPosition(loginToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PositionBean>() {
                    @Override
                    public void accept(final PositionBean positionBean) {
                        if ("0".equals(positionBean.getCode())){
                            mView.setPositionList(positionBean.getResource());
                        }else {
                            mView.showToastMsg(positionBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView!=null){
                            mView.showToastMsg(context.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    /**
     * Called once from the constructor, so both service fields are set before any request method
     * can run.
     */
    private void initService() {
        mService = NetWorkApi.getCloudManageService();
        mUserService = NetWorkApi.getUserService();
    }

}
