/*
 * Declares the view and presenter for one sow's detail page. The View is mostly setters that take
 * display-ready Strings. Chart data arrives as separate category and value lists, while delivery
 * history, family and immunity data arrive as beans. The Presenter loads archives and immunity
 * records with no arguments and can delete the archive, and finishThis gives it a way to close the
 * page.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.UseImmunityRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FemaleDeliverHistoryBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigArchivesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 核心母猪--母猪信息
 *
 */
public interface FemaleMsgContract {

    interface View extends BaseView<Presenter>{
        void setEarNum(String earNum);

        void setPigpenName(String pigpenName);

        void setParity(String parity);

        void setPigAge(String pigAge);

        /**
         * The state setter takes an int, while the scalar fields of the other setters arrive as
         * Strings.
         */
        void setState(int state);

        void setFirstBreed(String breed, String firstBreed);

        /**
         * Labels and Float values come as two separate lists, so callers should keep them the same
         * length and in the same order.
         */
        void setDringkingWaterFrequency(List<String> categories, List<Float> values);

        void setYesterdayFood(String time);

        void setCareFoodMeat(String fattenFoodMeat);

        void setFattenFoodMeat(String fattenFoodMeat);

        void setPigletFoodMeat(String pigletFoodMeat);

        void setYesterdayWeight(String weight);

        void setYesterdayAddWeight(String addWeight);

        void setTargetWeight(String weight);

        void setTargetAddWeight(String weight);

        void initDeliverHistoryData(List<FemaleDeliverHistoryBean.ListBean> list);

        void initPigInfoFamily(PigArchivesBean.PiginfoFamilyBean piginfoFamily);

        /**
         * Takes an ArrayList rather than a List, so callers must pass that concrete type.
         */
        void initUseImmunityRecoid(ArrayList<UseImmunityRecordBean.ResourceBean> resource);
        void setSource(String source);

        void setStrain(String strain);

        void setBreed(String breed);
        void setFoodTime(String foodTime);
        void setFoodNum(String foodNum);
        void setFoodMeat(String foodMeat);
        void setFatherEarNum(String fatherEarNum);

        void setMatherEarNum(String matherEarNum);
        void setAliveTotal(String AliveTotal);
        void setPigletTotal(String pigletTotal);
        void setHealthyPiglets(String healthyPiglets);
        void setWeakPiglets(String weakPiglets);
        void setMalformation(String malformation);
        void setMummy(String mummy);
        void setStillbirth(String stillbirth);
        void setFieldId(String fieldId);

        void setEarLackNum(String s);

        void finishThis();
        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface Presenter extends BasePresenter {

        /**
         * getFemaleArchives, getUseImmunityRecoid and deleteFemaleArchives take no arguments, so
         * any ids they need must reach the Presenter through this call.
         */
        void initData(String pigletPigpenId,String fatherEarId,String FatherPigpenType);

        void getFemaleArchives();

        void getUseImmunityRecoid();

        void deleteFemaleArchives();

    }

}
