/*
 * Builds a 42-cell month grid for an Android grid view and shows a value string under each day. A
 * constructor asks SpecialCalendar for the month's length, the weekday of its first day and the
 * previous month's length, fills dayNumber with trailing days of the previous month, the month
 * itself and leading days of the next month, then records where each month's day 1 falls in
 * monthPosition. getView uses the system date read at construction to pick text colours and to
 * highlight one day cell. It then looks up the cell's "MM-dd" key in the copied value map.
 */
package com.garbedor.zzhopen.piglink.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.piglink.SpecialCalendar;
import com.garbedor.zzhopen.utils.CountUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class CalenderAdapter extends BaseAdapter {
    private boolean isLeapyear = false; // 是否为闰年
    private int daysOfMonth = 0; // 某月的天数
    private int dayOfWeek = 0; // 某月第一天的星期数
    private int lastDaysOfMonth = 0; // 上一个月的总天数
    /**
     * Six rows of seven cells; getweek writes every slot, so each index from 0 to 41 holds a day
     * number as text.
     */
    private String[] dayNumber = new String[42]; // 日期数字
    private SpecialCalendar sc = null;
    private Context context;
    private String currentYear = "";
    private String currentMonth = "";
    private String currentDay = "";
    /**
     * The single-letter month and day fields give no leading zeros, so sys_month and sys_day parse
     * straight to plain ints.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
    private int[] schDateTagFlag = null;
    private String showYear = ""; // 用于在头部显示的年份
    private String showMonth = ""; // 用于头部显示的月份
    private String animalsYear = "";
    private String leapMonth = ""; // 闰哪一个月
    private String cyclical = ""; // 天干地支

    // 系统当前时间
    private String sysDate = "";
    private String sys_year = "";
    private String sys_month = "";
    private String sys_day = "";

    /**
     * stepYear and stepMonth are assigned only by the jump constructor; the four-argument
     * constructor leaves them at 0, and getView compares stepYear with the system year.
     */
    int stepMonth;
    int stepYear;
    /**
     * Keys are a zero-padded month and day joined by "-", such as "03-07", with no year; values
     * are shown verbatim under the matching cell.
     */
    private HashMap<String, String> mValueDayStrMap=new HashMap<>();

    public CalenderAdapter() {
        // The clock is read once here, so the "today" fields stay fixed for the adapter's lifetime
        // even if it spans midnight.
        sysDate = sdf.format(new Date()); // 当期日期
        sys_year = sysDate.split("-")[0];
        sys_month = sysDate.split("-")[1];
        sys_day = sysDate.split("-")[2];
    }

    public CalenderAdapter(Context context, int jumpMonth, int jumpYear,
                           int year_c, int month_c, int day_c,HashMap<String, String> valueDayStrMap) {
        // Must run first so the sys_* fields exist before anything compares against them.
        this();
        this.context = context;
        // getView reads the first two entries of monthPosition; the constructors fill it.
        monthPosition.clear();
        sc = new SpecialCalendar();
        // The jump offsets are added as they are, e.g. month_c 11 with jumpMonth 1 gives stepMonth
        // 12.
        stepYear = year_c + jumpYear;
        stepMonth = month_c + jumpMonth;
        currentYear = String.valueOf(stepYear);
        currentMonth = String.valueOf(stepMonth); // 得到当前的月份
        currentDay = String.valueOf(day_c); // 得到当前日期是哪天
        mValueDayStrMap.clear();
        // putAll copies the mappings, so later changes to the caller's map are not seen by this
        // adapter.
        mValueDayStrMap.putAll(valueDayStrMap);

        getCalendar(Integer.parseInt(currentYear),
                Integer.parseInt(currentMonth));
        // 记录每个月第一天所在的位置
        for(int i=0;i<dayNumber.length;i++){
            if("1".equals(dayNumber[i])){
                monthPosition.add(i);
            }
        }
    }

    public CalenderAdapter(Context context, int year, int month, int day) {
        this();
        this.context = context;
        sc = new SpecialCalendar();
        currentYear = String.valueOf(year);
        currentMonth = String.valueOf(month);
        currentDay = String.valueOf(day);
        getCalendar(Integer.parseInt(currentYear),
                Integer.parseInt(currentMonth));
        // 记录每个月第一天所在的位置
        for(int i=0;i<dayNumber.length;i++){
            if("1".equals(dayNumber[i])){
                monthPosition.add(i);
            }
        }
    }

    @Override
    public int getCount() {
        // Always 42, one item per grid cell whatever the month's length.
        return dayNumber.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the day text; getDateByClickItem gives the text.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled view, so every setter below must reset state an
        // earlier cell may have left behind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_calender, null);
        }

        TextView tv_day = (TextView) convertView.findViewById(R.id.tv_day);
        TextView tv_value = (TextView) convertView.findViewById(R.id.tv_value);
        LinearLayout lin_time=(LinearLayout) convertView.findViewById(R.id.lin_time);
        // Clears any highlight a recycled view carried from the cell it showed before.
        lin_time.setBackgroundResource(0);
        int currentMonthNum=Integer.parseInt(currentMonth);

        int sysMonthNum=Integer.parseInt(sys_month);
        // This test compares month numbers only, not years; cells inside the month get the main
        // colour and overflow cells the border colour.
        if(currentMonthNum<sysMonthNum){
            tv_day.setTextColor(context.getResources().getColor(R.color.colorBorder));
            tv_value.setTextColor(context.getResources().getColor(R.color.colorBorder));
            if (position < daysOfMonth + dayOfWeek&&position>=dayOfWeek) {
                tv_day.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                tv_value.setTextColor(context.getResources().getColor(R.color.colorTextMain));
            }
            tv_day.setText(dayNumber[position]);
        }else  if(currentMonthNum==sysMonthNum&&stepYear==Integer.parseInt(sys_year)){
            if(position<dayOfWeek){
                tv_day.setTextColor(context.getResources().getColor(R.color.colorBorder));
                tv_value.setTextColor(context.getResources().getColor(R.color.colorBorder));
                tv_day.setText(dayNumber[position]);
            }else if(position<(Integer.parseInt(sys_day)+dayOfWeek-1)&&position>=dayOfWeek){
                tv_day.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                tv_day.setText(dayNumber[position]);
                tv_value.setTextColor(context.getResources().getColor(R.color.colorTextMain));
                // Position sys_day + dayOfWeek - 2 is the cell for day sys_day - 1; in the example
                // above that is position 11, day 9, drawn white on the outlined background.
                if(position==(Integer.parseInt(sys_day)+dayOfWeek-2)){
                    tv_value.setTextColor(Color.parseColor("#ffffff"));
                    tv_day.setTextColor(Color.parseColor("#ffffff"));
                    lin_time.setBackgroundResource(R.drawable.shape_rectangle_linkcolorstoke);
                }
            }else{
                tv_day.setTextColor(context.getResources().getColor(R.color.colorBorder));
                tv_value.setTextColor(context.getResources().getColor(R.color.colorBorder));
                tv_day.setText(dayNumber[position]);
            }

            }else if(stepYear>=Integer.parseInt(sys_year)){
                // A later month of this year or of a later year: days still to come.
                tv_day.setTextColor(context.getResources().getColor(R.color.colorBorder));
                tv_value.setTextColor(context.getResources().getColor(R.color.colorBorder));
                tv_day.setText(dayNumber[position]);
            }
            // Runs after the chain above and overrides tv_day's colour for any earlier year,
            // leaving tv_value as it was; every combination of month and year reaches one setText
            // call for the day.
            if(stepYear<Integer.parseInt(sys_year)){
            tv_day.setTextColor(context.getResources().getColor(R.color.colorBorder));
            if(position < daysOfMonth + dayOfWeek&&position>=dayOfWeek){
                tv_day.setTextColor(context.getResources().getColor(R.color.colorTextMain));
            }
            tv_day.setText(dayNumber[position]);

        }
        // Cells before the first day 1 belong to the previous month; the key is the previous month
        // number, padded, plus "-" plus the padded cell day.
        if(position<monthPosition.get(0)){
            // currentMonth comes from String.valueOf, so January is "1" and its previous-month
            // cells use month "12".
            if("1".equals(currentMonth)){
                if(mValueDayStrMap.containsKey("12"+"-"+addZero(CountUtils.getIntegerByStr(dayNumber[position])))){
                    tv_value.setText(mValueDayStrMap.get("12"+"-"+addZero(CountUtils.getIntegerByStr(dayNumber[position]))));
                }else{
                    // A day with no entry in the map shows "0.0".
                    tv_value.setText("0.0");
                }
            }else{
                if(mValueDayStrMap.containsKey(addZero(CountUtils.getIntegerByStr(currentMonth)-1)+"-"+addZero(CountUtils.getIntegerByStr(dayNumber[position])))){
                    tv_value.setText(mValueDayStrMap.get(addZero(CountUtils.getIntegerByStr(currentMonth)-1)+"-"+addZero(CountUtils.getIntegerByStr(dayNumber[position]))));
                }else{
                    tv_value.setText("0.0");
                }
            }

        }else if((monthPosition.get(0)-1)<position&&position<monthPosition.get(1)){
            if(mValueDayStrMap.containsKey(addZero(CountUtils.getIntegerByStr(currentMonth))+"-"+addZero(CountUtils.getIntegerByStr(dayNumber[position])))){
                tv_value.setText(mValueDayStrMap.get(addZero(CountUtils.getIntegerByStr(currentMonth))+"-"+addZero(CountUtils.getIntegerByStr(dayNumber[position]))));
            }else{
                tv_value.setText("0.0");
            }

        }else if(position>monthPosition.get(1)-1){
            // December's trailing cells belong to January, so the month part is "01"; otherwise it
            // is currentMonth + 1, e.g. "3" gives "04".
            if("12".equals(currentMonth)){
                if(mValueDayStrMap.containsKey("01"+"-"+addZero(CountUtils.getIntegerByStr(dayNumber[position])))){
                    tv_value.setText(mValueDayStrMap.get("01"+"-"+addZero(CountUtils.getIntegerByStr(dayNumber[position]))));
                }else{
                    tv_value.setText("0.0");
                }
            }else{
                if(mValueDayStrMap.containsKey(addZero(CountUtils.getIntegerByStr(currentMonth)+1)+"-"+addZero(CountUtils.getIntegerByStr(dayNumber[position])))){
                    tv_value.setText(mValueDayStrMap.get(addZero(CountUtils.getIntegerByStr(currentMonth)+1)+"-"+addZero(CountUtils.getIntegerByStr(dayNumber[position]))));
                }else{
                    tv_value.setText("0.0");
                }
            }

        }

        return convertView;
    }


    //格式日期
    public String formatTime(String time) {
        // This local pattern pads to two digits and hides the field's unpadded one, so the day
        // part of a mid-month timestamp comes back as, for example, "07".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // time must be epoch milliseconds as decimal text; anything else makes Long.valueOf throw
        // NumberFormatException.
        long lcc_time = Long.valueOf(time);
        String format = sdf.format(new Date(lcc_time)).split("-")[2];
        return format;
    }

    // 得到某年的某月的天数且这月的第一天是星期几
    public void getCalendar(int year, int month) {
        // All four counts must be set before getweek, which reads dayOfWeek, daysOfMonth and
        // lastDaysOfMonth.
        isLeapyear = sc.isLeapYear(year); // 是否为闰年
        daysOfMonth = sc.getDaysOfMonth(isLeapyear, month); // 某月的总天数
        dayOfWeek = sc.getWeekdayOfMonth(year, month); // 某月第一天为星期几
        // The previous month's length uses the shown year's leap flag.
        lastDaysOfMonth = sc
                .getDaysOfMonth(isLeapyear, month - 1); // 上一个月的总天数
        Log.d("DAY", isLeapyear + " ======  " + daysOfMonth + "  ============  " + dayOfWeek + "  =========   " + lastDaysOfMonth);
        getweek(year, month);
    }

    // 将一个月中的每一天的值添加入数组dayNuber中
    private void getweek(int year, int month) {
        int j = 1;

        for (int i = 0; i < dayNumber.length; i++) {
            if (i < dayOfWeek) { // 前一个月
                // With lastDaysOfMonth 30 and dayOfWeek 3, positions 0, 1 and 2 get 28, 29 and 30.
                dayNumber[i] = (lastDaysOfMonth - dayOfWeek + 1 + i) + "";
            } else if (i < daysOfMonth + dayOfWeek) { // 本月
                String day = String.valueOf(i - dayOfWeek + 1); // 得到的日期
                // 字符串
                dayNumber[i] = i - dayOfWeek + 1 + "";

                // Every cell of the shown month writes the same year and month, so the header
                // values equal the arguments whenever the month has at least one day.
                setShowYear(String.valueOf(year));
                setShowMonth(String.valueOf(month));

            } else {
                // 下一个月
                dayNumber[i] = j+"";
                j++;
            }
        }

        String abc = "";
        // Joins all 42 cells with ":" only for the debug log.
        for (int i = 0; i < dayNumber.length; i++) {
            abc = abc + dayNumber[i] + ":";
        }
        Log.d("DAYNUMBER",abc);

    }

    public String getDateByClickItem(int position) {
        // Returns the cell's text only; the caller must work out from the position whether it is
        // in the previous, current or next month.
        return dayNumber[position];
    }

    public int getStartPositon() {
        // Offsets the first day's index by one row of seven, e.g. dayOfWeek 3 gives 10.
        return dayOfWeek + 7;
    }

    public int getEndPosition() {
        // The last day's index plus seven, e.g. dayOfWeek 3 and 30 days give 39.
        return (dayOfWeek + daysOfMonth + 7) - 1;
    }

    public String getShowYear() {
        return showYear;
    }

    public void setShowYear(String showYear) {
        this.showYear = showYear;
    }

    public String getShowMonth() {
        return showMonth;
    }

    public void setShowMonth(String showMonth) {
        this.showMonth = showMonth;
    }

    public String getAnimalsYear() {
        return animalsYear;
    }

    public void setAnimalsYear(String animalsYear) {
        this.animalsYear = animalsYear;
    }

    public String getLeapMonth() {
        return leapMonth;
    }

    public void setLeapMonth(String leapMonth) {
        this.leapMonth = leapMonth;
    }

    public String getCyclical() {
        return cyclical;
    }

    public void setCyclical(String cyclical) {
        this.cyclical = cyclical;
    }

    public String[] getDayNumber() {
        // Returns the adapter's own array, so writes through it change what getView shows.
        return dayNumber;
    }

    public void setDayNumber(String[] dayNumber) {
        // Replacing the array also changes getCount, which reports its length.
        this.dayNumber = dayNumber;
    }

    public static String addZero(int old) {
        // Pads single digits to two characters, e.g. 3 becomes "03", while 12 stays "12".
        if (old < 10) {
            return "0" + old;
        } else {
            return old + "";
        }
    }

    public void matchScheduleDate(int year, int month, int day) {

    }
    /**
     * Although declared last, this initializer runs before any constructor body, so the list
     * exists when the constructors clear and fill it.
     */
    private ArrayList<Integer> monthPosition=new ArrayList<>();
}
