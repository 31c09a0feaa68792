/*
 * Pairs a time string with an int progress; neither value is parsed, bounded or checked, so
 * progress keeps any int, including negatives.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class FanRunInfoBean {

    private String time;
    private int progress;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
