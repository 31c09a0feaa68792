/*
 * Pairs a FeedTowerRemainBean with a FeedTowerArgsBean in one object. The two references are set
 * independently, no link between them is checked, and either may be null.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class FeedTowerRemainAndArgsBean {

    private FeedTowerRemainBean remainBean;
    private FeedTowerArgsBean argsBean;

    public FeedTowerRemainBean getRemainBean() {
        return remainBean;
    }

    public void setRemainBean(FeedTowerRemainBean remainBean) {
        this.remainBean = remainBean;
    }

    public FeedTowerArgsBean getArgsBean() {
        return argsBean;
    }

    public void setArgsBean(FeedTowerArgsBean argsBean) {
        this.argsBean = argsBean;
    }
}
