/*
 * Declares the view and presenter for one boar's detail page. The Presenter has separate queries
 * for archives, semen, immunity, drinking water, breeding, birth date and growth data. The View's
 * setters take mostly whole beans rather than display Strings. The Presenter can also delete the
 * archive, and the View has finishThis for closing the page.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.UseImmunityRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BreedSowBreedBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.MaleBrithDateBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigArchivesBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigGrowMessageBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.SemenRecordDayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 核心母猪--公猪信息
 *
 */
public interface MaleMsgContract {

    interface View extends BaseView<Presenter>{
        void setMaleMsg(PigArchivesBean.ListBean listBean);

        void setFirstSemenTime(PigArchivesBean.PiginfoAssistBean piginfoAssistBean);

        void setDringkingWaterFrequency(List<String> categories, List<Float> values);

        void setMaleSemenList(List<SemenRecordDayBean.ResourceBean> resource);

        void initUseImmunityRecoid(ArrayList<UseImmunityRecordBean.ResourceBean> resource);

        void initPigInfoFamily(PigArchivesBean.PiginfoFamilyBean piginfoFamily);

        void finishThis();

        void setBrithDate(MaleBrithDateBean.ResourceBean resourceBean);

        void setBreedRecord(List<BreedSowBreedBean.ResourceBean> resource);

        void setGrowMessage(PigGrowMessageBean.ResourceBean resource);

        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface Presenter extends BasePresenter {

        /**
         * Apart from the date ranges taken by the semen and breeding queries, no other Presenter
         * method takes an argument. Any ear id, pen id or type those queries need must therefore
         * arrive here.
         */
        void initData(String earId,String pigpenId,String type);

        void getMaleArchives();

        /**
         * isRefresh is the only paging flag in this contract, and the View receives the records
         * through setMaleSemenList.
         */
        void getMaleSemenMsg(String dateStart, String dateEnd, boolean isRefresh);

        void getUseImmunityRecoid();

        void getPigWaterNum();

        void getBreedRecord(String startTime, String endTime);

        void deleteMaleArchives();

        void getBrithDate();

        void getGrowMessage();
    }

}
