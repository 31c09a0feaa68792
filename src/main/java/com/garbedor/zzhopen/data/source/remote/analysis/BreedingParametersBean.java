/*
 * Holds one parameter row as text: a title, the measured value, and its low and high bounds. All
 * four are strings, as the sample in the field comment shows.
 */
package com.garbedor.zzhopen.data.source.remote.analysis;

public class BreedingParametersBean {

    /**
     * title : 分娩窝数/月
     * trueValue : 11.00
     * LowValue : 10
     * highValue : 20.00
     */

    private String title;
    private String trueValue;
    /**
     * Spelled LowValue with a capital L, like the sample key above. Its getter and setter keep the
     * usual getLowValue and setLowValue names.
     */
    private String LowValue;
    private String highValue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTrueValue() {
        return trueValue;
    }

    public void setTrueValue(String trueValue) {
        this.trueValue = trueValue;
    }

    public String getLowValue() {
        return LowValue;
    }

    public void setLowValue(String LowValue) {
        this.LowValue = LowValue;
    }

    public String getHighValue() {
        return highValue;
    }

    public void setHighValue(String highValue) {
        this.highValue = highValue;
    }
}
