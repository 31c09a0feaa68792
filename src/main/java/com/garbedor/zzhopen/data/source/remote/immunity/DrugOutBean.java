/*
 * Pairs an AllUserBean with a PigHouseListBean in one mutable holder; nothing here fills either
 * field, so both stay null until their setters are called.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

public class DrugOutBean {
    public AllUserBean getAllUserBean() {
        return allUserBean;
    }

    public void setAllUserBean(AllUserBean allUserBean) {
        this.allUserBean = allUserBean;
    }

    public PigHouseListBean getPigHouseListBean() {
        return pigHouseListBean;
    }

    public void setPigHouseListBean(PigHouseListBean pigHouseListBean) {
        this.pigHouseListBean = pigHouseListBean;
    }

    AllUserBean allUserBean;
    PigHouseListBean pigHouseListBean;
}
