/*
 * Defines the production screen's view and presenter. The View offers one navigation hook per
 * record, input or statistics screen plus setters for herd counts, while the Presenter only loads
 * counts and receives farm and user ids through initData. Every method returns void, so counts
 * flow one way, from presenter to the View setters.
 */
package com.garbedor.zzhopen.main.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface PigProductionContract {

    interface View extends BaseView<Presenter> {
        void toChildPigActivity();

        void toMaleActivity();

        void toFemaleActivity();

        void toPregnantActivity();

        void toDeathList();

        void toInputFeed();

        void toFeedRecord();

        void toInputFeedMsg();

        void toRecordFeed();

        void toFeedKind();

        void toSettingFeedKind();

        void toInputVaccine();

        void toVaccineRecord();

        void toInputDeathMsg();

        void toReserveBoar();

        /**
         * Counts arrive as strings, so any number formatting happens before the call and the View
         * can show the value as given.
         */
        void setQuantityPregnant(String countPregnant);

        void setQuantityNotPregnant(String countNotPregnant);

        void setQuantityProtectGrow(String countProtectGrow);

        void setQuantityAncestor(String countAncestor);

        void setQuantityChild(String countChild);

        void setQuantitySemen(String countSemen);

        void setQuantityGrowFat(String countGrowFat);

        void setQuantityMating(String countMating);

        void setQuantityFemale(String gilt);

        void setQuantityMale(String countMale);

        void setQuantityDeliver(String countDeliver);

        void toStatisticsNotPregnantActivity();

        void toStatisticsProtectGrowActivity();

        void toStatisticsGrowFatActivity();

        void toStatisticsDeliveryRoomActivity();

        void setQuantityEliminateFemale(String countEliminateFemale);

        void setQuantityEliminateGrowFat(String countEliminateGrowFat);
    }

    interface Presenter extends BasePresenter {
        void getAllQuantity();

        /**
         * Both count loaders take no arguments, so the farm they count must come from state the
         * implementation holds.
         */
        void getAllOpenQuantity();

        void initData(String pigFarmId, String userId);
    }
}
