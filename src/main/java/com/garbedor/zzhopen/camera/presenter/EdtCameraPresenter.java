/*
 * Presenter for editing a bound camera that loads its details and saves its name and notes through
 * the camera service. Both calls use the login token, which must be set through initData first.
 * Replies are handled on the main thread with code "0" as success: a successful save finishes the
 * screen and a successful load hands the bean to setCamreaInfo. Network errors show the
 * warning_error_network string from the Context given at construction.
 */
package com.garbedor.zzhopen.camera.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.camera.contract.EdtCameraContract;
import com.garbedor.zzhopen.data.source.remote.camera.CameraBean;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class EdtCameraPresenter implements EdtCameraContract.Presenter {

    private EdtCameraContract.View mView;
    private CameraService mService;

    private String mLoginToken;
    private Context context;


    public EdtCameraPresenter(EdtCameraContract.View view, Context context) {
        this.mView = view;
        // The service and context are set before setPresenter, so both are ready when the view
        // receives the presenter; the token is not, and waits for initData.
        initService();
        this.context = context;
        mView.setPresenter(this);
    }

    @Override
    public void initData(String loginToken) {
        this.mLoginToken = loginToken;
    }

    @Override
    public void bindingCamera(String isDel, String cameraId, String cameraName, String notes) {
        // isDel, cameraName and notes are forwarded to the service as given.
        mService.bindingCamera(mLoginToken, isDel, cameraId, cameraName, notes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<UsualDescBean>() {
                @Override
                public void accept(UsualDescBean usualDescBean) throws Exception {
                    if (TextUtils.equals("0", usualDescBean.getCode())) {
                        mView.finishActivity();
                    } else {
                        mView.showToastMsg(usualDescBean.getDesc());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Every transport or parsing error produces the same generic network message,
                    // whatever its cause.
                    mView.showToastMsg(context.getString(R.string.warning_error_network));
                }
            });
    }

    @Override
    public void getCamreaInfo(String cameraId, String type) {
        mView.showLoadingDialog();
                // The service takes type before cameraId, the reverse of this method's parameter
                // order.
                mService.getCameraInfo(mLoginToken, type, cameraId)
                    .delay(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CameraBean.CameraInfoBean>() {
                        @Override
                        public void accept(CameraBean.CameraInfoBean cameraInfoBean) throws Exception {
                            mView.hideLoadingDialog();
                            // A non-"0" code only closes the dialog, with no message to the user.
                            if (TextUtils.equals(cameraInfoBean.getCode(), "0")) {
                                mView.setCamreaInfo(cameraInfoBean);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The error path hides the dialog and shows the network warning.
                            mView.hideLoadingDialog();
                            mView.showToastMsg(context.getString(R.string.warning_error_network));

                        }
                    });
    }

    private void initService() {
        mService = NetWorkApi.getCameraService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

}
