/*
 * Declares the View and the Presenter for the safety overview. It covers a dated safety score,
 * Huawei device and door user lists, and camera monitoring through a MonitoringBean. getMonitors,
 * queryAllDoorUser and getSafeScore take no farm or pen id, so they depend on the ids given
 * earlier to initData. ysAccessToken hands its token back through setAccessToken.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorUserListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.MonitoringBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.SafeScoreBean;

import java.util.List;

public interface SafeContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void initSafeScore(SafeScoreBean resource);

        void setHwDeviceAll(List<HwDeviceAllBean.ResourceBean> resource);

        void setDoorUserList(List<DoorUserListBean.ResourceBean> resource);

        void setAccessToken(String accessToken);

        void setMonitors(MonitoringBean monitoring);

        void refresh();

        /**
         * Called when a camera query fails. It gets an int capture time and a description string.
         */
        void handleQueryCameraFail(int captureTime, String desc);
    }

    interface Presenter extends BasePresenter {
        void initData(String pigfarmId, String pigpenId);

        void getSafeScore(String date);

        void queryAllDoorUser();

        void getMonitors();

        /**
         * Takes a single device id. Its result has no View method of its own in this contract.
         */
        void probeDeviceInfo(String deviceId);

        void deleteCamera(String factoryId, String ysCameraId);

        void ysAccessToken(String deviceSerial);
    }
}
