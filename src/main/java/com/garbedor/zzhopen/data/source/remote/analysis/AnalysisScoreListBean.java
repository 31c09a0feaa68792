package com.garbedor.zzhopen.data.source.remote.analysis;

/**
 * One row of the target-analysis list: title, actual and target values and the achieved rate, as display text.
 */
public class AnalysisScoreListBean {

    private String title;
    private String actualValue;
    private String targetValue;
    private String yieldRate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActualValue() {
        return actualValue;
    }

    public void setActualValue(String actualValue) {
        this.actualValue = actualValue;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public String getYieldRate() {
        return yieldRate;
    }

    public void setYieldRate(String yieldRate) {
        this.yieldRate = yieldRate;
    }
}
