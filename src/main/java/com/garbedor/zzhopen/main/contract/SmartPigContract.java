/*
 * Defines the home dashboard contract, where the Presenter loads farms, the app list, targets,
 * banners, cameras and breeding score. All presenter methods return void, so results reach the
 * screen only through View methods. Most loaders take no arguments, while getTargetInfo and
 * queryBreedScore receive their inputs on each call.
 */
package com.garbedor.zzhopen.main.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.data.source.remote.main.AllAppIndexBean;
import com.garbedor.zzhopen.data.source.remote.main.BreedDateBean;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.data.source.remote.remind.WarnCountBean;

import java.util.List;

public interface SmartPigContract {

    interface View extends BaseView<Presenter> {

        void setAllPersonalFactoryData(List<PigFactoryBean.ResourceBean> listBeans);

        void setFactoryName(String pigFactoryName, int flag);

        void setRemindCount(WarnCountBean.ResourceBean resourceBean);

        void initAppList(AllAppIndexBean.ResourcesBean resourcesBean);

        void initTargetInfo(TargetInfoBean.ResourceBean resourceBean);

        void setTopBannerImages(List<String> imageUrls);

        /**
         * Takes a boxed Boolean, so null is a possible argument besides true and false and must be
         * handled before unboxing.
         */
        void initCameras(Boolean aBoolean);

        void setBreedScore(BreedDateBean.ResourceBean resourceBean);

        void initFinish();

    }

    interface Presenter extends BasePresenter {

        void initData(String pigFarmId, String realName, String date);

        void getAllPersonalFactoryData();

        void getPersonalFactoryName();

        void getAppList();

        void getConfig();

        void getPzPxList();

        void getSplashImg();

        void getImportantData();

        void getTargetInfo(String pigFarmId, String startDate);

        void queryBreedScore(String token, String dateTime);

        /**
         * All eight scores are positional strings of the same type, so swapped arguments still
         * compile; callers must keep this exact order.
         */
        void updateScore(String server, String variety, String hygiene, String data, String parturition,
                         String pigProduction, String breedRemind, String environment);

        void getTopImages();

        void getCameras();

        void setDefaultPigFarmId(String pigFarmId);
    }
}
