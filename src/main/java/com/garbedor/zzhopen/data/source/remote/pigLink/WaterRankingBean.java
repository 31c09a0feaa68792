/*
 * Plain mutable holder for one ranking row. Five text fields are set and read through paired
 * accessors, with no validation or conversion, so any numeric meaning of the ranking, water or
 * difference values has to be parsed by the caller.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class WaterRankingBean {

    /**
     * Every field is null until its setter runs, and getters return it unchanged, so readers must
     * handle null and non-numeric text.
     */
    private String differenceValue;
    private String pigpenId;
    private String pigpenName;
    private String ranking;
    private String waterValue;

    public String getDifferenceValue() {
        return differenceValue;
    }

    public void setDifferenceValue(String differenceValue) {
        this.differenceValue = differenceValue;
    }

    public String getPigpenName() {
        return pigpenName;
    }

    public void setPigpenName(String pigpenName) {
        this.pigpenName = pigpenName;
    }

    public String getPigpenId() {
        return pigpenId;
    }

    public void setPigpenId(String pigpenId) {
        this.pigpenId = pigpenId;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getWaterValue() {
        return waterValue;
    }

    public void setWaterValue(String waterValue) {
        this.waterValue = waterValue;
    }
}
