/*
 * Presenter for adding a staff member to a pig farm in two steps. First, sendVerificationCode asks
 * a login-service endpoint for an SMS code and keeps the returned sms token. Then addStaff sends
 * the role, phone, typed code, that token and the farm id through the cloud-manage service. Both
 * requests run on the IO scheduler, are observed on the main thread, and pass through the view's
 * fragment lifecycle transformer. The sms token links the two calls, so the code must be requested
 * before addStaff.
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.cloudmanage.contract.AddStaffContract;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.login.UserService;
import com.garbedor.zzhopen.data.source.remote.login.VerificationCode;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddStaffPresenter implements AddStaffContract.Presenter{

    private AddStaffContract.View mView;
    private Context                mContext;
    private CloudManageService     mCloudService;
    private String                 mLoginToken;
    private UserService mUserService;
    /**
     * Set only when a sendVerificationCode reply carries a non-empty token. Otherwise it keeps its
     * previous value, null at first, and addStaff passes it on as it is.
     */
    private String smsToken;

    public AddStaffPresenter(Context context, AddStaffContract.View view ) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter( this );
        // Read from the view once, before initService, and applied to both requests. The final
        // field is never replaced.
        lifecycle = view.getFragmentLifecycle();
        //初始化服务
        initService();
    }

    @Override
    public void start() {

    }
    private PublishSubject<FragmentEvent> lifecycleSubject;
    /**
     * Declared as a raw LifecycleTransformer, so compose accepts it for streams of any element
     * type.
     */
    private final LifecycleTransformer      lifecycle;
    @Override
    public void onDestroy() {
        mView = null;
        mCloudService = null;
    }

    /**
     * Stores the login token that addStaff sends, along with a fragment lifecycle subject.
     */
    @Override
    public void initData(String loginToken, PublishSubject<FragmentEvent> lifecycleSubject) {
        mLoginToken = loginToken;
        this.lifecycleSubject = lifecycleSubject;
    }

    @Override
    public void sendVerificationCode(String phoneNumber) {

        // A fixed type argument sent with every code request from this screen.
        int type = 4;
        mUserService.sendVerificationcode( phoneNumber,type)
                .subscribeOn( Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread() )
                .compose( lifecycle)
                .subscribe( new Consumer<VerificationCode>() {
                    @Override
                    public void accept(VerificationCode verificationCode) throws Exception {
                        // Replies that arrive after onDestroy are ignored, so the token is not
                        // updated then.
                        if (mView == null)
                            return;
                        if (!TextUtils.isEmpty(verificationCode.getSmsToken())) {
                            smsToken = verificationCode.getSmsToken();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null)
                            return;
                        mView.logErrorMsg( ""+throwable );
                    }
                } );
    }

    @Override
    public void getAllPosition(String pigfarmId) {

    }

    /**
     * The reply's desc is shown whatever its code is. Errors go to the view's logger as text, with
     * no toast.
     */
    @Override
    public void addStaff(String role, String phone, String smsCode, String pigfarmId) {
        mCloudService.bindingcom( mLoginToken, phone, role, smsCode, smsToken, pigfarmId)
                .subscribeOn( Schedulers.io() )
                .observeOn(AndroidSchedulers.mainThread())
                .compose( lifecycle)
                .subscribe( new Observer<UsualDescBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UsualDescBean staffDescBean) {
                        String desc = staffDescBean.getDesc();
                        if (mView != null){
                            mView.showToastMsg( desc );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null){
                            mView.logErrorMsg( ""+e );
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                } );

    }
    private void initService() {
        mCloudService = NetWorkApi.getCloudManageService();
        // Built with its own base URL, a Gson converter and an RxJava2 call adapter, so
        // UserService methods can return Observables of parsed beans. Each presenter creates a new
        // Retrofit instance, separate from the cloud service taken from NetWorkApi.
        mUserService = new Retrofit.Builder()
                .baseUrl( Constants.LOGIN_BASE_URL )
                .addConverterFactory( GsonConverterFactory.create() )
                .addCallAdapterFactory( RxJava2CallAdapterFactory.create() )
                .build()
                .create( UserService.class );
    }

}
