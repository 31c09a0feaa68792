/*
 * Presenter for editing or removing a staff member identified by phone number. updateStaffData and
 * deleteStaffData send the stored login token to the service, run on the io scheduler, and deliver
 * on the Android main thread. Both streams pass through the lifecycle transformer the view
 * supplies at construction. A code that parses to 0 closes the screen through finishActivity, and
 * the server's desc is shown as a toast. initData must run first to provide the token, and after
 * onDestroy both the view and the service are cleared.
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.cloudmanage.contract.PersonnelManageContract;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class PersonnelManagePresenter implements PersonnelManageContract.Presenter {

    private Context context;
    private PersonnelManageContract.View mView;
    private String mLoginToken;
    private String mPigfarmId;
    private CloudManageService mService;
    private PublishSubject<FragmentEvent> lifecycleSubject;
    private final LifecycleTransformer lifecycle;
    private String token;

    public PersonnelManagePresenter(Context context, PersonnelManageContract.View view){
        this.context = context;
        mView = view;
        mView.setPresenter(this);

        /*******
         *setup auto dismiss
         */
        lifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void getAllPosition() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        // After this, calling updateStaffData or deleteStaffData dereferences a null service.
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId, PublishSubject<FragmentEvent> lifecycleSubject) {
        // mLoginToken is the value sent with every staff request. If this is not called first, it
        // is null.
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
        this.lifecycleSubject = lifecycleSubject;
    }

    @Override
    public void updateStaffData(String phone, String role) {
        // The phone number identifies the staff member, and role is the new value sent with it.
        mService.updateStaffData(mLoginToken,phone,role)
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
                        String msg = usualDescBean.getDesc();
                        // The code is compared as an integer, so "0" and "00" both count as
                        // success. A non-numeric code makes parseInt throw NumberFormatException.
                        if(Integer.parseInt(code) == 0){
                            mView.showToastMsg(msg);
                            mView.finishActivity();
                        }
                        if(mView != null){
                            mView.showToastMsg(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView != null){
                            mView.logErrorMsg(""+e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteStaffData(String phone) {
        mService.deleteStaff(mLoginToken,phone)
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
                        String msg = usualDescBean.getDesc();
                        // On success the screen is closed first, and the desc toast follows
                        // whether or not the code was 0.
                        if(Integer.parseInt(code) == 0){
                            mView.finishActivity();
                        }
                        if(mView != null){
                            mView.showToastMsg(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView != null){
                            mView.logErrorMsg(""+e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initService(){
        mService = NetWorkApi.getCloudManageService();
    }

    @Override
    public void start() {

    }
}
