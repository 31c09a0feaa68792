/*
 * Plain stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no reachable
 * registry serves. Written from this app's calls only; it is not the library's code.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/** Slices with the gap between them and where their texts go. */
public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    private float mSliceSpace = 0f;
    private float mSelectionShift = 18f;
    private ValuePosition mXValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    private float mPart1Length = 0.3f;
    private float mPart2Length = 0.4f;
    private float mPart1OffsetPercentage = 75f;
    private int mValueLineColor = Color.BLACK;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /**
     * Keeps the value as passed, while the library clamps the space to 0–20 and converts it from
     * dp to pixels.
     */
    public void setSliceSpace(float space) {
        mSliceSpace = space;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }

    public void setXValuePosition(ValuePosition position) {
        mXValuePosition = position;
    }

    public ValuePosition getXValuePosition() {
        return mXValuePosition;
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return mYValuePosition;
    }

    public void setValueLinePart1Length(float length) {
        mPart1Length = length;
    }

    public float getValueLinePart1Length() {
        return mPart1Length;
    }

    public void setValueLinePart2Length(float length) {
        mPart2Length = length;
    }

    public float getValueLinePart2Length() {
        return mPart2Length;
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        mPart1OffsetPercentage = percentage;
    }

    public float getValueLinePart1OffsetPercentage() {
        return mPart1OffsetPercentage;
    }

    public void setValueLineColor(int color) {
        mValueLineColor = color;
    }

    public int getValueLineColor() {
        return mValueLineColor;
    }
}
