/*
 * Groups six FeedTowerUseOrAddBean references under period-named fields: four named for additions
 * (last month, this month, yesterday, today) and two for use (all, this month). Each is null until
 * its setter runs, and nothing here relates or sums them.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class FeedTowerUserOrAddAllBean {
    /**
     * The class name reads UserOrAdd while the element type reads UseOrAdd. Both names are as
     * declared and must be spelled exactly.
     */
    private FeedTowerUseOrAddBean lastMonthAdd;
    private FeedTowerUseOrAddBean thisMonthAdd;
    private FeedTowerUseOrAddBean yesterdayAdd;
    private FeedTowerUseOrAddBean todayAdd;
    /**
     * The getters and setters appear in a different order from these fields, so locate them by
     * name.
     */
    private FeedTowerUseOrAddBean allUse;
    private FeedTowerUseOrAddBean thisMonthUse;

    public FeedTowerUseOrAddBean getThisMonthUse() {
        return thisMonthUse;
    }

    public void setThisMonthUse(FeedTowerUseOrAddBean thisMonthUse) {
        this.thisMonthUse = thisMonthUse;
    }

    public FeedTowerUseOrAddBean getAllUse() {
        return allUse;
    }

    public void setAllUse(FeedTowerUseOrAddBean allUse) {
        this.allUse = allUse;
    }

    public FeedTowerUseOrAddBean getThisMonthAdd() {
        return thisMonthAdd;
    }

    public void setThisMonthAdd(FeedTowerUseOrAddBean thisMonthAdd) {
        this.thisMonthAdd = thisMonthAdd;
    }

    public FeedTowerUseOrAddBean getLastMonthAdd() {
        return lastMonthAdd;
    }

    public void setLastMonthAdd(FeedTowerUseOrAddBean lastMonthAdd) {
        this.lastMonthAdd = lastMonthAdd;
    }

    public FeedTowerUseOrAddBean getTodayAdd() {
        return todayAdd;
    }

    public void setTodayAdd(FeedTowerUseOrAddBean todayAdd) {
        this.todayAdd = todayAdd;
    }

    public FeedTowerUseOrAddBean getYesterdayAdd() {
        return yesterdayAdd;
    }

    public void setYesterdayAdd(FeedTowerUseOrAddBean yesterdayAdd) {
        this.yesterdayAdd = yesterdayAdd;
    }
}
