/*
 * Shows one month of a pig pen's daily water-meter readings in a calendar grid, under a header
 * that toggles between the month's total flow and the current pressure. initData reads the pen and
 * login ids from the launching Intent, anchors the calendar at today and fetches that month.
 * Arrows and flings call nextMonth or lastMonth, which shift jumpMonth, jumpyear and pageNow,
 * relabel tv_time and refetch. processData splits each response into parallel lists and re-keys
 * them into valueDayMap for the mode in waterType, then hands the map to a new CalenderAdapter.
 */
package com.garbedor.zzhopen.piglink.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigpenWaterCurveBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.piglink.adapter.CalenderAdapter;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：  用水记录汇总
 */
public class WaterMeterActivity extends BaseActivity implements GestureDetector.OnGestureListener{



    private GestureDetector gestureDetector = null;
    /**
     * Offset in months from month_c to the displayed month; nextMonth and lastMonth keep month_c +
     * jumpMonth within 1..12 by moving whole years into jumpyear. Being static, its value is
     * shared by every instance of this activity.
     */
    private static int jumpMonth = 0; // 滑动跳转的月数，每滑动一次增加或减少一个月

    private CalenderAdapter calV = null;
    private GridView gridView = null;

    /**
     * Anchor date the offsets are applied to; onResume re-reads year_c and month_c from tv_time.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    /**
     * Today's date, fixed in initData; nextMonth refuses to go past currentYear and currentMonth.
     */
    private int currentYear = 0;
    private int currentMonth = 0;
    private int currentDay = 0;
    private String currentDate = ""; //当前日期，格式为xxxx-x-x
    private Bundle bd = null;
    private Bundle bun = null;
    private String state = "";
    LinearLayout linTopWater ;
    TextView tvTopTitle;
    TextView tvTopValue;
    ImageView ivFrist;
    ImageView ivSecond;
    TextView tv_time;
    TextView tv_value;


    // 1 是 展示用水流量，2 是展示 压力
    private int waterType = 1;

    /**
     * Year offset paired with jumpMonth; the displayed year is year_c + jumpyear.
     */
    int jumpyear = 0;
    /**
     * waterP, dayStrList and waterV are parallel: index i holds the pressure, the "MM-dd" day key
     * and the flow of the same record.
     */
    private ArrayList<String> waterP = new ArrayList<>() ;
    private ArrayList<String> dayStrList = new ArrayList<>() ;
    private ArrayList<String> waterV = new ArrayList<>();
    /**
     * Maps a day key ("MM-dd") to the text the calendar shows for that day, flow or pressure
     * depending on waterType; rebuilt by processData and emptied by clearDate.
     */
    private HashMap<String, String> valueDayMap = new HashMap<>();

    //接口调用
    private String mHouseName ,mLoginToken ,mPigFarmId ,mPigPenId;
    private PigLinkService mService ;
    /**
     * Starts at 1; lastMonth increments it and nextMonth decrements it. Only the value "1" is ever
     * checked, to capture currentPress.
     */
    private int pageNow = 1 ;
    /**
     * Sum of flow for records inside the displayed month only.
     */
    double allWaterFlow = 0.0;
    private int downX = 0;
    private int upX = 0;
    String timeStr;
    /**
     * Pressure taken from a response fetched with page "1"; shown in the header in pressure mode.
     */
    private String currentPress;
    private String[] dayNumber ;
    /**
     * Incremented per request so a response can tell whether a newer request was issued after it.
     */
    private int requestSeq = 0;



    @Override
    protected void initData() {

        Intent intent = getIntent();
        if (intent != null){
            mPigPenId = intent.getStringExtra("houseId");
            mLoginToken = intent.getStringExtra("loginToken");
            mPigFarmId = intent.getStringExtra("pigfarmId");
            mHouseName = intent.getStringExtra("houseName");
        }

        setActivityTitle(mHouseName);
        mService = NetWorkApi.getPigLinkService();

        // The "yyyy-M-d" pattern has no padding, so splitting on "-" yields plain integers, e.g.
        // "2024-3-7" gives 2024, 3 and 7.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        currentDate = sdf.format(date); // 当期日期
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);
        currentDay = day_c;
        currentMonth = month_c;
        currentYear = year_c;

        tv_time = (TextView) findViewById(R.id.tv_time);
        tvTopTitle = (TextView) findViewById(R.id.tv_top_watertitle);
        tvTopValue = (TextView) findViewById(R.id.tv_top_watervalue);
        ImageView iv_next = (ImageView) findViewById(R.id.iv_nextmonth);
        ImageView iv_last = (ImageView) findViewById(R.id.iv_lastmonth);
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextMonth();
            }
        });
        iv_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastMonth();
            }
        });
        // Flings it recognises reach onFling, which pages the month; addGridView routes grid
        // touches to it.
        gestureDetector = new GestureDetector(this);

        // Maps the month to a two-digit label, e.g. year 2024 and month 3 give "2024.03".
        if (month_c == 1) {
            timeStr = year_c + ".01";
        } else if (month_c == 2) {
            timeStr = year_c + ".02";
        } else if (month_c == 3) {
            timeStr = year_c + ".03";
        } else if (month_c == 4) {
            timeStr = year_c + ".04";
        } else if (month_c == 5) {
            timeStr = year_c + ".05";
        } else if (month_c == 6) {
            timeStr = year_c + ".06";
        } else if (month_c == 7) {
            timeStr = year_c + ".07";
        } else if (month_c == 8) {
            timeStr = year_c + ".08";
        } else if (month_c == 9) {
            timeStr = year_c + ".09";
        } else if (month_c == 10) {
            timeStr = year_c + ".10";
        } else if (month_c == 11) {
            timeStr = year_c + ".11";
        } else if (month_c == 12) {
            timeStr = year_c + ".12";
        }
        tv_time.setText(timeStr);
        // Must run before the fetch, because getPigpenWaterCurve sets an adapter on gridView,
        // which addGridView looks up.
        addGridView();

        getPigpenWaterCurve(pageNow + "");

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_water_record;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onStart() {
        // Paging restarts from the anchor month whenever the activity becomes visible again.
        jumpMonth = 0;
        jumpyear = 0 ;
        super.onStart();
    }

    @Override
    protected void onResume() {
        // tv_time must stay "yyyy.MM" with a two-digit month: chars 0-4 are the year and 5-7 the
        // month. The jumps are zeroed here as well, so the displayed month becomes the new
        // anchor.
        jumpMonth = 0;
        jumpyear = 0;
        year_c = CountUtils.getIntegerByStr(tv_time.getText().toString().substring(0,4));
        month_c = CountUtils.getIntegerByStr(tv_time.getText().toString().substring(5,7));
        super.onResume();
    }

    /**
     * 下一月
     */
    public void nextMonth() {

        // Steps forward tentatively, then undoes the step if it would pass today's month.
        jumpMonth++;
        // Any displayed year after currentYear is rejected; within currentYear only months after
        // currentMonth are rejected, since ">= and !=" means ">". Example: today is 2024.5 and
        // 2024.05 is shown; the step gives 6 > 5, so jumpMonth returns to 0 and a toast is shown.
        if ((year_c + jumpyear) >= currentYear) {
            if ((year_c + jumpyear) == currentYear) {
                if ((month_c + jumpMonth) >= currentMonth && (month_c + jumpMonth) != currentMonth) {
                    jumpMonth --;
                    ToastUtil.showCenter(WaterMeterActivity.this,"呃，记录只更新到本月哦~");
                    return;
                }
            }else {
                jumpMonth --;
                ToastUtil.showCenter(WaterMeterActivity.this,"呃，记录只更新到本月哦~");
                return;
            }
        }

        // Wraps into the next year so that month_c + jumpMonth stays in 1..12. E.g. month_c 11
        // with jumpMonth 2 gives 13, so jumpyear rises by 1 and jumpMonth becomes -10, which shows
        // January.
        if ((month_c + jumpMonth) > 12) {
            jumpyear++;
            jumpMonth = jumpMonth - 12;
        }
        pageNow -- ;
        // Pads months below 10 so the label keeps the "yyyy.MM" shape that other methods slice.
        if ((month_c + jumpMonth) < 10){
            tv_time.setText(year_c + jumpyear + "." + "0" + (month_c + jumpMonth));
        }else {
            tv_time.setText(year_c + jumpyear + "." + (month_c + jumpMonth));
        }

        getPigpenWaterCurve(pageNow + "");

    }

    /**
     * 上一月
     */
    public void lastMonth() {
        jumpMonth--;
        // A month of 0 or less wraps to the previous year, e.g. month_c 1 with jumpMonth -1 gives
        // 0, so jumpyear drops by 1 and jumpMonth becomes 11, showing December. No lower bound is
        // applied.
        if ((month_c + jumpMonth) < 0 || (month_c + jumpMonth) == 0) {
            jumpyear--;
            jumpMonth = jumpMonth + 12;
        }
        pageNow ++ ;
        // The request goes out before tv_time changes; the response reaches the main thread only
        // after this method returns, so processData reads the new label.
        getPigpenWaterCurve(pageNow + "");
        if ((month_c + jumpMonth) < 10){
            tv_time.setText(year_c + jumpyear + "." + "0" + (month_c + jumpMonth));
        }else {
            tv_time.setText(year_c + jumpyear + "." + (month_c + jumpMonth));
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Dragging left by more than 20 pixels (start x minus end x > 20) moves to the next month,
        // and dragging right by more than 20 moves back; the fling is reported as consumed either
        // way.
        if(e1.getX() - e2.getX() > 20){
            // nextMonth
            nextMonth();
            return true;
        }else if(e1.getX() - e2.getX() < -20){
            // lastMonth
            lastMonth();
        }
        return  true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * 添加下面的显示
     *
     */
    private void addGridView() {

        gridView =  findViewById(R.id.gd_calendar);
        linTopWater = (LinearLayout) findViewById(R.id.lin_top_water);
        ivFrist = (ImageView) findViewById(R.id.iv_top_frist);
        ivSecond = (ImageView) findViewById(R.id.iv_top_second);

        // The grid forwards each event to gestureDetector, and its return value decides whether
        // the grid consumes the event.
        gridView.setOnTouchListener(new View.OnTouchListener() {
            // 将gridveiw中的触摸事件交给gesturedetector处理
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        // The header tracks the drag itself: the x at ACTION_DOWN is compared with the x at
        // ACTION_UP or ACTION_CANCEL.
        linTopWater.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN :
                        downX = (int) event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE :
                        break;
                    case MotionEvent.ACTION_CANCEL :
                    case MotionEvent.ACTION_UP :
                        upX = (int) event.getX();
                        Log.d("差距","&&&&" + (upX-downX) + "&&" + upX + "&&" + downX);
                        // A right drag switches from flow to pressure and a left drag switches
                        // back; a drag toward the mode already shown does nothing.
                        if (upX - downX > 20){
                            //说明向右滑动了，更改页面 水压
                            if(waterType == 1){
                                linTopWater.setBackgroundResource(R.drawable.shape_rectangle_mainstoke);
                                ivFrist.setImageResource(R.mipmap.icon_cricle_water_select);
                                ivSecond.setImageResource(R.mipmap.icon_cricle_water_selected);
                                tvTopTitle.setText("当前水压(kpa)");
                                tvTopValue.setText("20");
                                waterType = 2;
                                // processData(null,false) reuses the cached lists without a new
                                // request and overwrites tvTopValue with currentPress or
                                // allWaterFlow.
                                processData(null,false);
                            }
                        }else if (upX - downX < -20){
                            //说明向左滑动了 ， 本月已用水量
                            if (waterType == 2){
                                linTopWater.setBackgroundResource(R.drawable.shape_rectangle_linkcolorstoke);
                                ivFrist.setImageResource(R.mipmap.icon_cricle_water_selected);
                                ivSecond.setImageResource(R.mipmap.icon_cricle_water_select);
                                tvTopTitle.setText("本月已用水量(吨)");
                                tvTopValue.setText("30.5");
                                waterType = 1;
                                processData(null,false);
                            }
                        }
                        break;
                }

                // Returning true keeps the header receiving the rest of the gesture after
                // ACTION_DOWN.
                return true;
            }
        });

    }

    /**
     * Builds the adapter for the displayed month first, so its day cells can bound the query
     * range, then requests readings for that range. The pageNow parameter shadows the field, and
     * the response handler compares that parameter with "1".
     */
    public void getPigpenWaterCurve(String pageNow) {
        calV = new CalenderAdapter(this, jumpMonth, jumpyear, year_c,
                month_c, day_c, valueDayMap);
        gridView.setAdapter(calV);
        // Day labels of the grid cells; the first cell's day is paired with the previous month and
        // the last cell's day with the next month.
        dayNumber = calV.getDayNumber();
        String beginTime ,endTime ;
        // The range starts in the month before the displayed one; for January it falls back to
        // December of the previous year, e.g. 2024.01 shown with first cell "31" gives
        // "2023-12-31".
        if ((month_c + jumpMonth -1) >= 0 && (month_c + jumpMonth-1) != 0) {
            beginTime = (year_c + jumpyear) + "-" + addZero(month_c + jumpMonth - 1) + "-" + addZero(CountUtils.getIntegerByStr(dayNumber[0]));
        }else {
            beginTime = (year_c + jumpyear-1) + "-" + addZero(month_c + jumpMonth + 11) + "-" + addZero(CountUtils.getIntegerByStr(dayNumber[0]));
        }
        // The range ends in the month after the displayed one; for December it rolls to January of
        // the next year, e.g. 2024.12 shown with last cell "5" gives "2025-01-05".
        if ((month_c + jumpMonth + 1) > 12){
            endTime = (year_c + jumpyear + 1) + "-" + addZero(month_c + jumpMonth - 11) + "-" + addZero(CountUtils.getIntegerByStr(dayNumber[dayNumber.length-1]));
        }else {
            endTime = (year_c + jumpyear) + "-" + addZero(month_c + jumpMonth + 1) + "-" + addZero(CountUtils.getIntegerByStr(dayNumber[dayNumber.length-1]));
        }
        Log.d("时间参数", "&&&" + beginTime + "&&"+ endTime + "&&&" + jumpMonth + "**" + month_c + "&&" + dayNumber[0] + dayNumber[dayNumber.length -1]);
        // Captured per request; onNext drops any response whose seq is no longer the latest, so
        // quick paging cannot let an older month overwrite a newer one.
        final int seq = ++requestSeq;
        mService.getPigpenWaterCurve(mLoginToken,mPigFarmId,mPigPenId,"42","1",beginTime,endTime,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PigpenWaterCurveBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigpenWaterCurveBean pigpenWaterCurveBean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Code "0" is taken as success; any other code shows the response's desc
                        // text.
                        if (TextUtils.equals("0",pigpenWaterCurveBean.getCode())){
                            List<PigpenWaterCurveBean.ResourceBean> beans = pigpenWaterCurveBean.getResource();
                            if (!beans.isEmpty()) {
                                if ("1".equals(pageNow)) {
                                    // Read from the first record before processData reverses the
                                    // list.
                                    currentPress = beans.get(0).getCurrentStress();
                                }
                                processData(beans,true);
                            }else {
                                //当前月的传感器无数据
                                clearDate();
                            }
                        }else {
                            showToast(pigpenWaterCurveBean.getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(getResources().getString(R.string.error_presenter));
                        new LogErrorMsg<>(WaterMeterActivity.this, e).logError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * With isNet true it rebuilds the cached lists and the monthly total from resource. With isNet
     * false it only re-keys the cached lists for the current waterType, so resource may then be
     * null. Both paths end with a new adapter.
     */
    public void processData(List<PigpenWaterCurveBean.ResourceBean> resource,boolean isNet){
        if (isNet){
            waterP.clear();
            waterV.clear();
            dayStrList.clear();
            allWaterFlow = 0;
            // Reverses the list in place, so the caller's list is reordered as well.
            Collections.reverse(resource);
            for(int i = 0; i < resource.size();i ++){
                Log.d("用水","&&&" + resource.get(i).getWaterTime().substring(5,10) + "&&" + resource.get(i).getWaterFlow());
                // Characters 5-10 of waterTime become the day key and characters 5-7 its month,
                // e.g. a time starting "2024-03-15" gives the key "03-15" and month 3.
                dayStrList.add(resource.get(i).getWaterTime().substring(5,10));
                waterP.add(resource.get(i).getCurrentStress());
                waterV.add(resource.get(i).getWaterFlow());
                // Only records in the month shown by tv_time are totalled, but days from
                // neighbouring months still get a calendar value. E.g. with "2024.03" shown, a
                // "2024-02-27" flow appears on its cell but is not added.
                if (CountUtils.getIntegerByStr(tv_time.getText().toString().substring(5,7)) == CountUtils.getIntegerByStr(resource.get(i).getWaterTime().substring(5,7))){
                    allWaterFlow = allWaterFlow + Double.parseDouble(resource.get(i).getWaterFlow());
                }

            }

        }
        // Rounded through ArithUtil.round with scale 1; this also runs when isNet is false.
        allWaterFlow = ArithUtil.round(allWaterFlow,1);
        valueDayMap.clear();
        // Mode 1 fills the map with flow and mode 2 with pressure; any other waterType leaves it
        // empty.
        if (waterType == 1){
            for (int j = 0; j < dayStrList.size(); j++) {
                Log.d("水表参数", "&&&&" + dayStrList.get(j) + "&&&" + waterV.get(j));
                valueDayMap.put(dayStrList.get(j), waterV.get(j));
            }
            tvTopValue.setText("" + allWaterFlow);
        }else if (waterType == 2){
            for (int j = 0; j < dayStrList.size(); j++) {
                valueDayMap.put(dayStrList.get(j), waterP.get(j));
            }
            tvTopValue.setText(currentPress);
        }
        // A new adapter is built so the grid shows the rebuilt map.
        calV = new CalenderAdapter(this,jumpMonth,jumpyear,year_c,month_c,day_c,valueDayMap);
        gridView.setAdapter(calV);
    }

    /**
     * Empties the cached data when the range returns no records; the header resets to "0.0" only
     * in flow mode, so pressure mode keeps the last currentPress.
     */
    private void clearDate(){
        valueDayMap.clear();
        waterP.clear();
        waterV.clear();
        dayStrList.clear();
        allWaterFlow = 0;
        calV = new CalenderAdapter(this,jumpMonth,jumpyear,year_c,month_c,day_c,valueDayMap);
        gridView.setAdapter(calV);
        if (waterType == 1){
            tvTopValue.setText("0" + ".0");
        }

    }

    /**
     * Pads to two digits: 3 gives "03" and 12 gives "12".
     */
    private String addZero(int old){
        if (old  < 10){
            return "0" + old ;
        }else{
            return old + "";
        }
    }

    /**
     * Bound to tv_time by the binding class; the tv_time case takes no action.
     */
    @OnClick({R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                break;
        }
    }

}
