/*
 * Static helpers for an Android app: phone-style digit checks, dp/sp/px conversion,
 * point-in-circle tests, the top bar height, time-of-day range checks, date parsing, saving a
 * bitmap to the gallery and estimating sunrise and sunset. The sun calculation is a chain of small
 * private formulas: days gives a day count, t_century turns it into centuries, L_sun and G_sun
 * feed ecliptic_longitude, and that feeds sun_deviation, GHA and hourAngle. result_rise and
 * result_set repeat the chain until the estimate settles. getSunrise and getSunset turn the result
 * into an "H:m" string. None of the helpers keep any state between calls.
 */
package com.garbedor.zzhopen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class Util {


    // 正则过滤
    public static boolean stringFilter(String str) throws PatternSyntaxException {
        Matcher m = Pattern.compile("[0-9]{11}").matcher(str);
        return m.matches();
    }

    /**
     * dp转px
     *
     * @param context
     * @param dpVal
     * @return
     */
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds positive values half up, e.g. 15dp at density 1.5
        // gives 22.5 + 0.5, which is 23px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * sp转px
     *
     * @param context
     * @param spVal
     * @return
     */
    public static int sp2px(Context context, float spVal) {

        // Rounds the same way as dp2px but uses scaledDensity, so the user's font size setting
        // changes the result.
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * px转dp
     *
     * @param context
     * @param pxVal
     * @return
     */
    public static int px2dp(Context context, float pxVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dp2px with the same rounding, e.g. 23px at density 1.5 gives 15.33 + 0.5,
        // which truncates to 15dp.
        return (int) (pxVal / scale + 0.5f);
    }


    /**
     * 计算两个点的距离
     *
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @return
     */
    public static double distance(float x1, float y1, float x2, float y2) {
        // The differences are taken in float, and only the square root is computed in double.
        float x = x2 - x1;
        float y = y2 - y1;
        return Math.sqrt(x * x + y * y);
    }

    /**
     * 判断这个点(x1,y1)是否在圆心为：(x2,y2),半径为：radius的圆内
     *
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @param radius
     * @return
     */
    public static boolean isInCircle(float x1, float y1,
                                     float x2, float y2, int radius) {
        // The comparison is strict, so a point exactly on the circle's edge returns false.
        return distance(x1, y1, x2, y2) < radius;
    }


    public static int getTopBarHeight(Activity activity) {
        Rect statusBarRect = new Rect();
        // The top of the visible display frame is the height taken by the status bar above the app
        // window.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(statusBarRect);
        // Adds a fixed 40dp bar under the status bar to give the total top offset.
        int topBarHeight = statusBarRect.top + Util.dp2px(activity, 40);
        return topBarHeight;
    }


    static private boolean leap_year(int year) {
        // Gregorian rule: 2000 is a leap year, 1900 is not, and 2024 is.
        if (year % 400 == 0 || (year % 100 != 0 && year % 4 == 0))
            return true;
        else
            return false;
    }

    /**
     * Indexed by month - 1; days picks this table for common years and the next one for leap
     * years.
     */
    static private int[] days_of_month_1 = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    static private int[] days_of_month_2 = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /**
     * Counts days from the start of 2000 with 1 January 2000 as day 1, e.g. 2001-03-01 gives 366 +
     * 31 + 28 + 1 = 427. For years before 2000 the loop does not run, so only the day of the year
     * is returned.
     */
    static private int days(int year, int month, int date) {
        int sum = 0;

        for (int t_year = 2000; t_year < year; t_year++) {
            if (leap_year(t_year)) {
                sum += 366;
            } else {
                sum += 365;
            }
        }
        if (leap_year(year)) {
            for (int i = 0; i < month - 1; i++)
                sum += days_of_month_2[i];
        } else {
            for (int i = 0; i < month - 1; i++)
                sum += days_of_month_1[i];
        }
        sum += date;
        return sum;
    }

    static private double t_century(int days, double UTo) {
        // UTo is in degrees of a day, so dividing by 360 gives a day fraction, e.g. day 427 at UTo
        // 180 gives 427.5 / 36525 ≈ 0.0117 centuries.
        return (days + UTo / 360.0) / 36525.0;
    }

    static private double L_sun(double t_century) {
        // The result grows without bound and is not reduced to 0..360; the sine calls that use it
        // make the wraparound harmless.
        return 280.460 + 36000.770 * t_century;
    }

    static private double G_sun(double t_century) {
        return 357.528 + 35999.050 * t_century;
    }

    static private double ecliptic_longitude(double L_sun, double G_sun) {
        // Adds two sine correction terms to L_sun, each with its argument converted from degrees
        // to radians.
        return L_sun + 1.915 * Math.sin(G_sun * Math.PI / 180.0) + 0.020 * Math.sin(2 * G_sun * Math.PI / 180.0);
    }

    static private double earth_tilt(double t_century) {

        return 23.4393 - 0.013 * t_century;
    }

    static private double sun_deviation(double earth_tilt, double ecliptic_longitude) {

        // Gives the declination in degrees, from asin(sin(tilt) · sin(longitude)).
        return Math.asin(Math.sin(earth_tilt * (Math.PI / 180.0)) * Math.sin(ecliptic_longitude * (Math.PI / 180.0))) * (180 / Math.PI);
    }

    static private double GHA(double UTo, double G_sun, double ecliptic_longitude) {
        // Starts from the time guess minus 180 degrees and applies the same G_sun terms as
        // ecliptic_longitude, with the opposite sign, plus two terms in the ecliptic longitude.
        return UTo - 180 - 1.915 * Math.sin(G_sun * Math.PI / 180.0) - 0.020 * Math.sin(2 * G_sun * Math.PI / 180.0) + 2.466 * Math.sin(2 * ecliptic_longitude * Math.PI / 180.0) - 0.053 * Math.sin(4 * ecliptic_longitude * Math.PI / 180.0);
    }

    static private double hourAngle(double h, double glat, double sun_deviation) {
        // If the acos argument falls outside -1..1, Math.acos returns NaN; getSunrise and
        // getSunset then pass the NaN through.
        return Math.acos((Math.sin(h * Math.PI / 180.0) - Math.sin(glat * Math.PI / 180.0) * Math.sin(sun_deviation * Math.PI / 180.0)) / (Math.cos(glat * Math.PI / 180.0) * Math.cos(sun_deviation * Math.PI / 180.0))) * (180 / Math.PI);
    }

    static private double UT_rise(double UTo, double GHA, double glong, double e) {
        // The hour angle e is subtracted for rise and added for set (see UT_set), so the two
        // results sit on either side of the same transit.
        return (UTo - (GHA + glong + e));
    }

    static private double UT_set(double UTo, double GHA, double glong, double e) {
        return (UTo - (GHA + glong - e));
    }


    /**
     * Truncates toward zero and then steps one zone further out, e.g. 116.4 gives 7 + 1 = 8 and
     * -74 gives -4 - 1 = -5.
     */
    static private int Zone(double glong) {
        if (glong >= 0)
            return (int) (glong / 15) + 1;
        else
            return (int) (glong / 15) - 1;
    }

    /**
     * Passed to hourAngle as the altitude h, in degrees.
     */
    static private final double SUN_ALTITUDE = -0.833;
    /**
     * Start guess for the time, in degrees of a day: 180 / 360 is half a day.
     */
    static private final double UTo = 180;

    // only recomputes while the estimate differs from the previous one by 0.1 or more
    private static double result_rise(double UT, double UTo, double glong, double glat, int year, int month, int date) {
        // temp is the absolute change between the new estimate UT and the previous one UTo.
        double temp;
        if (UT >= UTo) {
            temp = UT - UTo;
        } else {
            temp = UTo - UT;
        }
        if (temp >= 0.1) {
            // Reruns the whole chain with UT as the time, then recurses with this result as the
            // new estimate and UT as the previous one. The recursion is as deep as the number of
            // steps needed to converge. A NaN estimate fails the >= 0.1 test and is returned as it
            // is.
            double next = UT_rise(UT, GHA((UT), G_sun(t_century(days(year, month, date), UT)), ecliptic_longitude(L_sun(t_century(days(year, month, date), UT)), G_sun(t_century(days(year, month, date), UT)))), glong, hourAngle(SUN_ALTITUDE, glat, sun_deviation(earth_tilt(t_century(days(year, month, date), UT)), ecliptic_longitude(L_sun((t_century(days(year, month, date), UT))), G_sun(t_century(days(year, month, date), UT))))));
            UT = result_rise(next, UT, glong, glat, year, month, date);
        }
        return UT;//Rise time
    }

    private static double result_set(double UT, double UTo, double glong, double glat, int year, int month, int date) {
        double temp;
        if (UT >= UTo) {
            temp = UT - UTo;
        } else {
            temp = UTo - UT;
        }
        if (temp >= 0.1) {
            // Same chain as in result_rise, but the next estimate comes from UT_set, so e is added
            // rather than subtracted.
            double next = UT_set(UT, GHA((UT), G_sun(t_century(days(year, month, date), UT)),
                    ecliptic_longitude(L_sun(t_century(days(year, month, date), UT)),
                            G_sun(t_century(days(year, month, date), UT)))), glong, hourAngle(SUN_ALTITUDE, glat,
                    sun_deviation(earth_tilt(t_century(days(year, month, date), UT)),
                            ecliptic_longitude(L_sun((t_century(days(year, month, date), UT))),
                                    G_sun(t_century(days(year, month, date), UT))))));
            UT = result_set(next, UT, glong, glat, year, month, date);
        }
        return UT;//Set time
    }


    public static String getSunrise(BigDecimal deviceLon, BigDecimal deviceLat,Date sunTime) {
        // Convert the result to time format 时分格式化
        String sunrise = null; //日出
        if (sunTime == null || deviceLon == null || deviceLat == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The date is formatted in the default time zone, so the calendar day used follows the
        // device setting.
        String ntime = format.format(sunTime);
        String[] arr = ntime.split("-");
        String year = arr[0];
        String month = arr[1];
        String date = arr[2];
        int _year = Integer.parseInt(year);
        int _month = Integer.parseInt((month != null && month != "" && month.indexOf("0") == -1) ? month.replaceAll("0", "") : month);
        int _date = Integer.parseInt(date);
        double glong = deviceLon.doubleValue();
        double glat = deviceLat.doubleValue();
        // The first estimate uses UTo as the time; result_rise then refines it.
        double ut_rise = result_rise(UT_rise(UTo, GHA(UTo, G_sun(t_century(days(_year, _month, _date), UTo)),
                ecliptic_longitude(L_sun(t_century(days(_year, _month, _date), UTo)),
                        G_sun(t_century(days(_year, _month, _date), UTo)))), glong,
                hourAngle(SUN_ALTITUDE, glat, sun_deviation(earth_tilt(t_century(days(_year, _month, _date), UTo)),
                        ecliptic_longitude((L_sun(t_century(days(_year, _month, _date), UTo))), G_sun(t_century(days(_year, _month, _date), UTo))))))
                , UTo, glong, glat, _year, _month, _date);

        // Degrees divided by 15 gives hours, and a fixed 8 hours is added, e.g. -28.125 degrees
        // gives 8 - 1.875, which is 6.125.
        ut_rise = 8 + (ut_rise / 15);


        int hour_rise = (int) ut_rise;
        // Hours and minutes are truncated, not rounded, and have no zero padding, so 6.125 becomes
        // "6:7". A NaN result becomes "0:0".
        int minute_rise = (int) ((ut_rise - hour_rise) * 60);

        sunrise = hour_rise + ":" + minute_rise;
        return sunrise;
    }

    public static String getSunset(BigDecimal deviceLon, BigDecimal deviceLat,Date sunTime) {
        // Convert the result to time format 时分格式化
        String sunset = null; //日落
        if (sunTime == null || deviceLat == null || deviceLon == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String ntime = format.format(sunTime);
        String[] arr = ntime.split("-");
        String year = arr[0];
        String month = arr[1];
        String date = arr[2];
        int _year = Integer.parseInt(year);
        int _month = Integer.parseInt((month != null && month != "" && month.indexOf("0") == -1) ? month.replaceAll("0", "") : month);
        int _date = Integer.parseInt(date);
        double glong = deviceLon.doubleValue();
        double glat = deviceLat.doubleValue();
        double ut_set = result_set(UT_set(UTo,
                GHA(UTo,
                        G_sun(t_century(days(_year, _month, _date), UTo)),
                        ecliptic_longitude(L_sun(t_century(days(_year, _month, _date), UTo)),
                                G_sun(t_century(days(_year, _month, _date), UTo)))), glong,
                hourAngle(SUN_ALTITUDE, glat, sun_deviation(earth_tilt(t_century(days(_year, _month, _date), UTo)),
                        ecliptic_longitude((L_sun(t_century(days(_year, _month, _date), UTo))), G_sun(t_century(days(_year, _month, _date), UTo))))))
                , UTo, glong, glat, _year, _month, _date);

        // Same conversion as for sunrise, e.g. 157.5 degrees gives 8 + 10.5, which is 18.5 and
        // prints as "18:30".
        ut_set = 8 + (ut_set / 15);

        int hour_set = (int) ut_set;
        int minute_set = (int) ((ut_set - hour_set) * 60);

        sunset = hour_set + ":" + minute_set;

        return sunset;
    }

    public static boolean isBetweenDate(String datetime, String startTime,String endTime) {

        // flag stays true when parsing fails, so a malformed start or end time makes the method
        // return true.
        boolean flag = true;

        try {
            Date dateStart = new SimpleDateFormat("H:m").parse(startTime);
            Date dateEnd = new SimpleDateFormat("H:m").parse(endTime);
            SimpleDateFormat sim = new SimpleDateFormat("HH:mm:ss");
            // datetime must be epoch milliseconds as a decimal string; a non-numeric value throws
            // NumberFormatException out of the method. Formatting it and parsing it back keeps
            // only the time of day, on the same base day as the "H:m" parses, so only the clock
            // time is compared.
            Date time = sim.parse(sim.format(new Long(datetime)));


            // Makes both ends of the range inclusive, but only to the millisecond, e.g. 9:00:00
            // matches a start of "9:0".
            if (time.getTime() == dateStart.getTime() ||
                    time.getTime() == dateEnd.getTime()) return flag;
            //设置当前时间
            Calendar date = Calendar.getInstance();
            date.setTime(time);
            //设置开始时间
            Calendar beforeDate = Calendar.getInstance();
            beforeDate.setTime(dateStart);
            //设置结束时间
            Calendar afterDate = Calendar.getInstance();
            afterDate.setTime(dateEnd);
            // For a range that crosses midnight, such as "22:00" to "6:00", no time is both after
            // the start and before the end, so only the exact endpoints return true.
            if (date.after(beforeDate) && date.before(afterDate)) {
                flag = true;
            } else {
                flag = false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return flag;

    }

    public static long dateToStamp (String s) {
        // Preset fallback returned when s cannot be parsed.
        long ts = 1546272000000l;

        try {

            SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // Parsed in the default time zone, so the same text gives different epoch milliseconds
            // on devices set to different zones.
            Date date = simpleDateFormat.parse(s);
            ts = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }

    public static String saveMyBitmap(Context context, Bitmap mBitmap,String bitName,String path) {
        File f = new File(path, bitName + ".png");
        if(!f.exists())
        {
            // Makes any missing parent directories before the file is created.
            new File(path).mkdirs();
        }
        try {
            f.createNewFile();
        } catch (IOException e) {
            System.out.println("在保存图片时出错：" + e.toString());
        }

        FileOutputStream fOut = null;

        try {
            fOut = new FileOutputStream(f);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // PNG is lossless, so the quality argument 100 has no effect. Any exception here makes
            // the method return the marker string "create_bitmap_error" instead of a path.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        }catch (Exception e) {
            return "create_bitmap_error";
        }


        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The saved file is decoded again and a copy is inserted into MediaStore. The scan
        // broadcast then asks the media scanner to index the file at its own path.
        Bitmap bm = BitmapFactory.decodeFile(f.getPath());
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bm, bitName + ".png",null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(f);
        intent.setData(uri);
        context.sendBroadcast(intent);

        return f.getPath();
    }



}
