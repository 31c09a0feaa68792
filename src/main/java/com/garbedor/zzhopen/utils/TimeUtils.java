package com.garbedor.zzhopen.utils;

import org.joda.time.LocalDate;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类. Dates are "yyyy-MM-dd" unless a method says otherwise; weeks run Monday to Sunday
 * (ISO week numbers).
 */
public class TimeUtils {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Layouts a date string may arrive in; the first one that parses the text is used.
     */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd",
            "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd HH:mm", "yyyy.MM.dd",
            "yyyyMMddHHmmss", "yyyyMMdd", "yyyy-MM", "yyyy/MM", "yyyy.MM"};

    private TimeUtils() {
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static String format(Calendar calendar, String pattern) {
        return format(calendar.getTime(), pattern);
    }

    /**
     * Parses a date string in any of PARSE_PATTERNS, or returns null.
     */
    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        String text = date.trim();
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            sdf.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date result = sdf.parse(text, position);
            // What follows the parsed part (e.g. ".0" after the seconds) is ignored, but not
            // more digits of a longer layout.
            if (result != null && (position.getIndex() == text.length()
                    || !Character.isDigit(text.charAt(position.getIndex())))) {
                return result;
            }
        }
        return null;
    }

    private static Calendar today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Whole days from start to end (date parts only).
     */
    private static long daysBetween(Date start, Date end) {
        Calendar s = calendarOf(start);
        Calendar e = calendarOf(end);
        LocalDate ls = new LocalDate(s.get(Calendar.YEAR), s.get(Calendar.MONTH) + 1, s.get(Calendar.DAY_OF_MONTH));
        LocalDate le = new LocalDate(e.get(Calendar.YEAR), e.get(Calendar.MONTH) + 1, e.get(Calendar.DAY_OF_MONTH));
        return org.joda.time.Days.daysBetween(ls, le).getDays();
    }

    // ---------------------------------------------------------------- Date -> String

    /**
     * yyyy-MM-dd
     */
    public static String getMonthDateString(Date date) {
        return format(date, YMD);
    }

    public static String getMonthDateString(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * yyyy-MM
     */
    public static String getYearMonthDateString(Date date) {
        return format(date, "yyyy-MM");
    }

    /**
     * yyyy
     */
    public static String getYearToString(Date date) {
        return format(date, "yyyy");
    }

    /**
     * yyyy-MM-dd
     */
    public static String getReportDateString(Date date) {
        return format(date, YMD);
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String getSpecificDateString(Date date) {
        return format(date, YMDHMS);
    }

    /**
     * yyyy/MM/dd HH:mm (16 characters, slashes)
     */
    public static String dateYMDHM16XToString(Date date) {
        return format(date, "yyyy/MM/dd HH:mm");
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String dateYMDHMToString(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * yyyyMMdd
     */
    public static String dateYearToString(Date date) {
        return format(date, "yyyyMMdd");
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String getPushDateString(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * MM.dd
     */
    public static String getMMDD(Date date) {
        return format(date, "MM.dd");
    }

    /**
     * The date moved by min minutes, as yyyy-MM-dd HH:mm:ss.
     */
    public static String getAfterMin(Date date, int min) {
        Calendar calendar = calendarOf(date);
        calendar.add(Calendar.MINUTE, min);
        return format(calendar, YMDHMS);
    }

    // ---------------------------------------------------------------- millis -> String

    /**
     * yyyy-MM-dd, "" without a time.
     */
    public static String getTime(Long millis) {
        if (millis == null) {
            return "";
        }
        return format(new Date(millis), YMD);
    }

    /**
     * yyyy-MM-dd HH:mm:ss, "-" without a time.
     */
    public static String getdateTime(Long millis) {
        if (millis == null) {
            return "-";
        }
        return format(new Date(millis), YMDHMS);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String getTimeChange(Long millis) {
        if (millis == null) {
            return "";
        }
        return format(new Date(millis), "yyyy-MM-dd HH:mm");
    }

    /**
     * MM-dd HH:mm
     */
    public static String getMDHM(Long millis) {
        if (millis == null) {
            return "";
        }
        return format(new Date(millis), "MM-dd HH:mm");
    }

    /**
     * dd HH:mm
     */
    public static String getDHM(Long millis) {
        if (millis == null) {
            return "";
        }
        return format(new Date(millis), "dd HH:mm");
    }

    /**
     * HH:mm
     */
    public static String getHourDay(Long millis) {
        if (millis == null) {
            return "";
        }
        return format(new Date(millis), "HH:mm");
    }

    /**
     * The hour of day, HH.
     */
    public static String getHour(long millis) {
        return format(new Date(millis), "HH");
    }

    /**
     * yyyy-MM-dd 上午 / 下午
     */
    public static String getYMDAmOrPm(Long millis) {
        if (millis == null) {
            return "";
        }
        Calendar calendar = calendarOf(new Date(millis));
        return format(calendar, YMD) + (calendar.get(Calendar.AM_PM) == Calendar.AM ? " 上午" : " 下午");
    }

    // ---------------------------------------------------------------- String -> String / Date

    /**
     * Re-formats a date string (yyyy-MM-dd, yyyy/MM/dd, yyyy.MM.dd or yyyyMMdd, with or without a
     * time) with the wanted pattern; "" when the text is no date.
     */
    public static String getWantDate(String date, String pattern) {
        Date d = parse(date);
        if (d == null) {
            return "";
        }
        return format(d, pattern);
    }

    /**
     * The date of a date string, or null.
     */
    public static Date strToDate(String date) {
        return parse(date);
    }

    /**
     * Milliseconds of a date string, 0 when it is no date.
     */
    public static long dateToStamp(String date) {
        Date d = parse(date);
        return d == null ? 0 : d.getTime();
    }

    /**
     * The end of the given day: yyyy-MM-dd 23:59:59.
     */
    public static String lastHourOfDay(String date) {
        Date d = parse(date);
        if (d == null) {
            return date;
        }
        return format(d, YMD) + " 23:59:59";
    }

    /**
     * The date days after the given one (before it when days is negative), as yyyy-MM-dd.
     */
    public static String getFutureDate(String date, int days) {
        return getFutureDate(date, days, YMD);
    }

    public static String getFutureDate(String date, int days, String pattern) {
        Date d = parse(date);
        if (d == null) {
            return "";
        }
        Calendar calendar = calendarOf(d);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar, pattern);
    }

    // ---------------------------------------------------------------- day counts

    /**
     * Days from start to end (yyyyMMdd) counting both ends, e.g. 20240101 to 20240103 gives "3".
     */
    public static String betweendaysMoreOne(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        if (s == null || e == null) {
            return "";
        }
        return String.valueOf(daysBetween(s, e) + 1);
    }

    /**
     * Days from the date (yyyyMMdd) to today counting both ends.
     */
    public static String betweenDayMoreOne(String date) {
        return betweendaysMoreOne(date, dateYearToString(new Date()));
    }

    /**
     * Days from start to end (yyyyMMdd).
     */
    public static String betweendays(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        if (s == null || e == null) {
            return "0";
        }
        return String.valueOf(daysBetween(s, e));
    }

    /**
     * Days from the date (yyyyMMdd) to today.
     */
    public static String betweenDays(String date) {
        return betweendays(date, dateYearToString(new Date()));
    }

    /**
     * Days from start to end counting both ends.
     */
    public static int getDifferDayMoreOne(Date start, Date end) {
        return (int) daysBetween(start, end) + 1;
    }

    // ---------------------------------------------------------------- days relative to today

    /**
     * The date days before today, as yyyy-MM-dd.
     */
    public static String getYMDBeforeDays(int days) {
        Calendar calendar = today();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return format(calendar, YMD);
    }

    /**
     * The date days before today: yyyy-MM-dd, or yyyy-MM-dd HH:mm:ss with the current time of day
     * when withTime is set.
     */
    public static String getBeforeDateByValue(int days, boolean withTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return format(calendar, withTime ? YMDHMS : YMD);
    }

    /**
     * Yesterday, as yyyy-MM-dd.
     */
    public static String getBeforeDate() {
        return getYMDBeforeDays(1);
    }

    /**
     * The date months before today (a birth date for an age in months), as yyyy-MM-dd.
     */
    public static String getBoarDate(int months) {
        Calendar calendar = today();
        calendar.add(Calendar.MONTH, -months);
        return format(calendar, YMD);
    }

    // ---------------------------------------------------------------- weeks

    private static LocalDate monday(LocalDate date) {
        return date.withDayOfWeek(org.joda.time.DateTimeConstants.MONDAY);
    }

    /**
     * Monday of the week weeks+1 weeks back: lastMonday(0) is last week's Monday, lastMonday(-1)
     * this week's. yyyy-MM-dd.
     */
    public static String lastMonday(int weeks) {
        return monday(LocalDate.now()).minusWeeks(weeks + 1).toString(YMD);
    }

    /**
     * Sunday of the same week as lastMonday(weeks). yyyy-MM-dd.
     */
    public static String lastSunday(int weeks) {
        return monday(LocalDate.now()).minusWeeks(weeks + 1).plusDays(6).toString(YMD);
    }

    /**
     * Monday of the week holding the date, yyyy-MM-dd.
     */
    public static String theFristDayOfThisWeek(String date) {
        Date d = parse(date);
        LocalDate day = d == null ? LocalDate.now() : LocalDate.fromDateFields(d);
        return monday(day).toString(YMD);
    }

    /**
     * Sunday of the week holding the date, yyyy-MM-dd.
     */
    public static String theLastDayOfThisWeek(String date) {
        Date d = parse(date);
        LocalDate day = d == null ? LocalDate.now() : LocalDate.fromDateFields(d);
        return monday(day).plusDays(6).toString(YMD);
    }

    /**
     * The ISO week number of the date.
     */
    public static int getWeekOfYear(String date) {
        Date d = parse(date);
        LocalDate day = d == null ? LocalDate.now() : LocalDate.fromDateFields(d);
        return day.getWeekOfWeekyear();
    }

    /**
     * The number of ISO weeks in the year (52 or 53).
     */
    public static int getWeeksOfYear(int year) {
        return new LocalDate(year, 6, 1).weekOfWeekyear().getMaximumValue();
    }

    /**
     * The given day (1 = Monday ... 7 = Sunday) of ISO week week of year.
     */
    public static LocalDate getDateOfWeek(int year, int week, int dayOfWeek) {
        return new LocalDate(year, 6, 1).withWeekyear(year).withWeekOfWeekyear(week).withDayOfWeek(dayOfWeek);
    }

    /**
     * Monday of week week of year, yyyy-MM-dd.
     */
    public static String getStartDayOfWeekNo(int year, int week) {
        return getDateOfWeek(year, week, 1).toString(YMD);
    }

    /**
     * Sunday of week week of year, yyyy-MM-dd.
     */
    public static String getEndDayOfWeekNo(int year, int week) {
        return getDateOfWeek(year, week, 7).toString(YMD);
    }

    /**
     * The weekday of the date: 1 = Monday ... 7 = Sunday.
     */
    public static int getDayOfWeek(String date) {
        Date d = parse(date);
        LocalDate day = d == null ? LocalDate.now() : LocalDate.fromDateFields(d);
        return day.getDayOfWeek();
    }

    // ---------------------------------------------------------------- months

    /**
     * The first day of the month of a yyyy-MM (or full date) string: yyyy-MM-01.
     */
    public static String getFristDayofMonth(String month) {
        Date d = parse(month);
        if (d == null) {
            return month;
        }
        return format(d, "yyyy-MM") + "-01";
    }

    /**
     * The last day of the month of a yyyy-MM (or full date) string, yyyy-MM-dd.
     */
    public static String getLastDayofMonth(String month) {
        Date d = parse(month);
        if (d == null) {
            return month;
        }
        Calendar calendar = calendarOf(d);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar, YMD);
    }

    /**
     * The number of days of the month (month 1-12).
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The first day of this month, yyyy-MM-dd.
     */
    public static String theFristDayOfThisMonth() {
        Calendar calendar = today();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar, YMD);
    }

    /**
     * The first day of last month, yyyy-MM-dd.
     */
    public static String fristDayOfLastMonth() {
        Calendar calendar = today();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return format(calendar, YMD);
    }

    /**
     * The last day of last month, yyyy-MM-dd.
     */
    public static String lastDayOfLastMonth() {
        Calendar calendar = today();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar, YMD);
    }

    /**
     * Last month, yyyy-MM.
     */
    public static String getLastMonthDate() {
        Calendar calendar = today();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return format(calendar, "yyyy-MM");
    }

    /**
     * The first day of a month counted from this one (1 = this month, 0 = last month, ...), as
     * yyyy.MM.dd.
     */
    public static String fristDayofMonth(int month) {
        Calendar calendar = today();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, month - 1);
        return format(calendar, "yyyy.MM.dd");
    }

    /**
     * The last day of the same month as fristDayofMonth(month), as yyyy.MM.dd.
     */
    public static String lastDayofMonth(int month) {
        Calendar calendar = today();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar, "yyyy.MM.dd");
    }
}
