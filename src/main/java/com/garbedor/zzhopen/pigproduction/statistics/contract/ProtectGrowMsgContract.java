/*
 * Contract for one piglet's detail page. Through many single-value setters the view shows its
 * archive, such as parents' ear ids, sex, birthday, housing, batches, weights and feed. It also
 * takes one water or food chart from two parallel lists and a list of immunity records. Presenter
 * fetch methods take no arguments, so the ear id and dates they need come from the values passed
 * to initData.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.UseImmunityRecordBean;

import java.util.ArrayList;
import java.util.List;

public interface ProtectGrowMsgContract {

    interface View extends BaseView<Presenter> {

        void setEarIdFemale(String earIdFemale);

        void setYesterdayFood(String yesterdayFood);

        void setTargetWeight(String targetWeight);

        void setWeightWeaning(String weightWeaning);

        void setWeightNewborn(String weightNewborn);

        /**
         * Sex is passed as an int code, not as a string like the other fields.
         */
        void setPigSex(int sex);

        void setBirthday(String Birthday);

        void setEarIdMale(String earIdMale);

        void setHouseNowIn(String HouseNowIn);

        void setFieldNowIn(String FieldNowIn);


        void setBatchProtectGrow(String BatchProtectGrow);


        void setBatchGrowFat(String BatchGrowFat);

        void setPigletFoodMeat(String PigletFoodMeat);

        /**
         * Takes labels and float amounts as two separate lists, so a caller that pairs them by
         * position has to keep them the same length.
         */
        void setDringkingWaterFrequency(List<String> FoodClass, List<Float> FoodMeat);

        void setFoodNum(String FoodNum);


        void setFoodTime(String FeedTime);

        void setFattenFoodMeat(String FattenFoodMeat);

        void setCareFoodMeat(String CareFoodMeat);

        void setFoodMeat(String FoodMeat);

        void setTargetAddWeight(String TargetAddWeight);

        void setYesterdayAddWeight(String YesterdayAddWeight);

        void setBatchChild(String BatchChild);

        void setYesterdayWeight(String YesterdayWeight);


        /**
         * Declared with ArrayList rather than List, so callers have to pass an ArrayList.
         */
        void initUseImmunityRecoid(ArrayList<UseImmunityRecordBean.ResourceBean> useImmunityRecordList);


        /**
         * Takes the ear id as a separate value from the female and male ear ids set above.
         */
        void setEarId(String pigEarIdMessage);

        void showLoadingDialog();
        void hideLoadingDialog();

    }

    interface Presenter extends BasePresenter {
        //获取仔猪生产猪档信息
        void getGrowMessage();

        //获取母猪档案
        void getFemaleArchives();

        //获取免疫病历
        void getUseImmunityRecoid();

        //获取猪饮水量
        void getPigWaterNum();

        /**
         * Gives the ear id and date range that the four argument-free fetch methods above rely on.
         */
        void initData(String earId,String startDate,String endDate);
    }
}
