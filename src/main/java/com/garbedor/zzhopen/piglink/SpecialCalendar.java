package com.garbedor.zzhopen.piglink;

import java.util.Calendar;

/**
 * Month arithmetic for the water-meter calendar grid (CalenderAdapter). Months are 1-based; month
 * 0, asked for as the month before January, is taken as December.
 */
public class SpecialCalendar {

    public boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    public int getDaysOfMonth(boolean isLeapyear, int month) {
        switch (month) {
            case 2:
                return isLeapyear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /**
     * Weekday of the month's first day, Sunday = 0: the number of leading cells of a grid whose
     * weeks start on Sunday.
     */
    public int getWeekdayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
