/*
 * Holds fixed colour palettes for the report charts, parsed into packed ints once when the class
 * loads. Each array is meant to be indexed by series or slice position.
 */
package com.garbedor.zzhopen.report.color;

import android.graphics.Color;

/**
 * 图表的颜色
 */

public class ChartColor {
    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, so a bad entry would
     * fail class initialisation. Lowercase hex, as in heatRateInfoColor, parses the same as
     * uppercase.
     */
    public static Integer[] weedColor = {Color.parseColor("#FE5C67"), Color.parseColor("#47D8C7"), Color.parseColor("#FFAD01"),
            Color.parseColor("#00AEEB"), Color.parseColor("#9576FF"), Color.parseColor("#52D1FC")};

    public static Integer[] percentageInfoColor = {Color.parseColor("#9576FF"), Color.parseColor("#FFAD01"), Color.parseColor("#FF6503"),
            Color.parseColor("#47D8C7"), Color.parseColor("#FC4325")};

    public static Integer[] deliverInfoColor = {Color.parseColor("#00AEEB"), Color.parseColor("#FFAD01"), Color.parseColor("#FC4325")};

    // 发情率 图表
    public static Integer[] heatRateInfoColor = {Color.parseColor("#9DE55B"), Color.parseColor("#dddedc")};
}
