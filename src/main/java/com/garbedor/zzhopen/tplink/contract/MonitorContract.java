/*
 * Pairs the monitoring screen's view and presenter. The presenter takes a login token, farm or
 * company id and an SDK context. It answers through the view with a farm list, cameras with group
 * names keyed by integer, an empty-state flag and loading-dialog calls.
 */
package com.garbedor.zzhopen.tplink.contract;

import com.jaltatia.vmsopensdk.VMSSDKContext;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.data.source.remote.tplink.CameraInfoBean;

import java.util.List;
import java.util.Map;

public interface MonitorContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void initPigFactoryList(List<PigFactoryBean.ResourceBean> resourceBeanList);

        void initDeviceList(List<CameraInfoBean> cameraInfoBeans, Map<Integer, String> groupNameList);

        void showNoData(Boolean isNoData);
    }

    interface Presenter {
        void initData(String loginToken, String pigfarmId);

        void loginTpService(VMSSDKContext mSDKContext);

        void getPigfarm(String comId);

    }
}
