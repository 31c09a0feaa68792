/*
 * Pairs the serial-number search view and presenter: the presenter takes a login token and a farm
 * id and then searches, and the view is told of query failures.
 */
package com.garbedor.zzhopen.camera.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface SeriesNumSearchContract {
    interface View extends BaseView<SeriesNumSearchContract.Presenter> {
        void handleQueryCameraFail(int errCode, String msg);

    }

    interface Presenter extends BasePresenter {
        void initData(String mLoginToken, String mPigFarmId);
        void searchCameraBySN();
    }
}
