/*
 * Pairs the add-camera view and presenter: the presenter starts from a login token, and the view
 * takes an access token and shows or hides a loading dialog.
 */
package com.garbedor.zzhopen.camera.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface AddCameraContract {
    interface View extends BaseView<Presenter> {

        void setAccessToken(String accessToken);

        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface Presenter extends BasePresenter {

        void initData(String mLoginToken);
    }
}
