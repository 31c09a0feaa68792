/*
 * Plain stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no reachable
 * registry serves. Written from this app's calls only; it is not the library's code.
 */
package com.github.mikephil.charting.components;

/** The small text in the chart's bottom-right corner. */
public class Description extends ComponentBase {
    private String mText = "";

    public Description() {
        mTextSize = 8f;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
