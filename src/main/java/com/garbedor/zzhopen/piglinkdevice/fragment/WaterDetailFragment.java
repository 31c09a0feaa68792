/*
 * Shows one pen's water use over the last seven days. onCreate reads the login token, farm id and
 * pen id from the host activity's intent. initData fills the date labels, sets up the chart and
 * asks the presenter for the curve and the water pressure. The presenter answers through
 * initPigPenWater and setWaterStress. setPresenter must run before initData and onDestroyView,
 * because both call mPresenter without a null check. Tapping a chart point shows that point's date
 * and value, read back from the maps that initPigPenWater built.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigpenWaterCurveBean;
import com.garbedor.zzhopen.piglinkdevice.contract.WaterDetailContract;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 * Description:  用水详情fragment
 */

public class WaterDetailFragment extends BaseFragment implements WaterDetailContract.View {
    /**
     * Both values come from the intent extras in onCreate and reach the presenter only through
     * mPresenter.initData. A missing extra leaves the field null, and that null is passed on.
     */
    private String mLoginToken;
    private String mPigfarmId;

    private WaterDetailContract.Presenter mPresenter;

    private Unbinder mBind;
    @BindView(R.id.tvWaterValue) TextView tvWaterValue;
    @BindView(R.id.tvWaterPressure) TextView tvWaterPressure;
    @BindView(R.id.tvStartTime) TextView tvStartTime;
    @BindView(R.id.tvEndTime) TextView tvEndTime;
    @BindView(R.id.lineChartWater) LineChart lineChartWater;
    @BindView(R.id.tvSelectTime) TextView tvSelectTime;
    @BindView(R.id.tvSelectValue) TextView tvSelectValue;
    @BindView(R.id.tvAdvise) TextView tvAdvise;

    // Temp variate
    private MyNewChartHelper mChartHelper;
    /**
     * The same map instance is given to setLineChart and later to handleData, so it must not be
     * replaced between the two calls.
     */
    private Map<Integer, String> xValues;

    private String mPigpenId;

    //第一次获取水状信息
    private boolean isShowWater = true;

    /**
     * Set on every resume and paired with the pause time in onPause, so each resume-to-pause span
     * is reported once.
     */
    private long mStartTimeL;   //进入页面的时间

    public static WaterDetailFragment newInstance() {
        return new WaterDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras keys loginToken, pigfarmId and houseId must match the ones the launching
        // activity puts.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // 登录Token
            mLoginToken = intent.getStringExtra("loginToken");
            // 猪场Id
            mPigfarmId = intent.getStringExtra("pigfarmId");
            // 栏舍ID
            mPigpenId = intent.getStringExtra("houseId");
            isShowWater = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_water_detail, container, false);
        mBind = ButterKnife.bind(this, view);
        // Reset on each view creation, so a re-created view fills today's value again from its
        // first non-empty curve result.
        isShowWater = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();  //获取开始时间戳
    }

    @Override
    public void onPause() {
        // Reports the span from the last onResume to now under the code 1B320.
        super.onPause();
        //调用用户体验接口
        new AppUeAssist().appUeAssist(getActivity(), "1B320",  mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mPresenter must already be set here, or this line throws a NullPointerException.
        mBind.unbind();
        mPresenter.onDestroy();
    }

    @Override
    protected void initListener() {
        lineChartWater.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's x value is cast to an index into the first series of getDataLists(),
                // so chart x values must be 0-based positions matching the map list built in
                // initPigPenWater. For example, x = 2.0 reads the third map's xValue and yValue.
                int position = (int) e.getX();
                String xDate = mChartHelper.getDataLists().get(0).get(position).get("xValue");
                String yDep = mChartHelper.getDataLists().get(0).get(position).get("yValue");
                tvSelectTime.setText(xDate + ":");
                // The value is shown with a "T" suffix; the date gets a trailing colon.
                tvSelectValue.setText(yDep + "T");
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    protected void initData() {
        // The end date is today and the start date is six days earlier, giving seven calendar days
        // counted inclusively. For example, an end on the 10th gives a start on the 4th. Locale.US
        // keeps the digits ASCII for the request.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        String endDate = dateFormat.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        tvStartTime.setText(dateFormat.format(calendar.getTime()));
        tvEndTime.setText(endDate);

        // Token and farm id must reach the presenter before the two requests below are made.
        mPresenter.initData(mLoginToken, mPigfarmId);

        // The helper is built before the curve request is made, because initPigPenWater calls
        // mChartHelper.handleData when the reply arrives.
        mChartHelper = new MyNewChartHelper();
        Map<String, Integer> colors = new LinkedHashMap<>();
        colors.put("用水趋势", mContext.getResources().getColor(R.color.colorBtnMain));
        Map<String, Float> bgColor = new LinkedHashMap<>();
        bgColor.put("用水趋势", 1.75f);
        xValues = new HashMap<>();
        mChartHelper.setShowCount(1);
        mChartHelper.setLineChart(getContext(), lineChartWater, xValues, colors);

        // 获取用水详情曲线
        mPresenter.getPigpenWaterCurve(mPigpenId , tvStartTime.getText().toString() , tvEndTime.getText().toString());

        // 获取用水压力
        mPresenter.getPigpenWaterStress(mPigpenId);
    }


    @Override
    public void setPresenter(WaterDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer stop when the fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void initPigPenWater(List<PigpenWaterCurveBean.ResourceBean> resource) {
        // An empty result clears the chart, shows the no-data text and returns early, so the
        // advice text stays unchanged. It also clears isShowWater, so a later non-empty result
        // will not fill today's value.
        if (resource.isEmpty()) {
            lineChartWater.setNoDataText("暂无数据");
            lineChartWater.clear();
            lineChartWater.invalidate();
            isShowWater = false;
            return;
        }
        // Only the first non-empty result sets today's value, taken from the last entry. With
        // seven entries, index 6 is used.
        if (isShowWater) {
            // 今日用水量取最后一条数据
            tvWaterValue.setText(resource.get(resource.size() - 1).getWaterFlow());
            isShowWater = false;
        }
        // Each map carries the keys xValue and yValue, which onValueSelected reads back by
        // position.
        List<Map<String,String>> maps = new ArrayList<>();
        for (int i = 0 ; i < resource.size();i++) {
            Map<String,String> map = new HashMap<>();
            map.put("xValue", resource.get(i).getWaterTime());
            map.put("yValue", resource.get(i).getWaterFlow());
            maps.add(map);
        }
        mChartHelper.handleData(lineChartWater , xValues, maps);

        // The advice uses the first entry's flow, not the last one used for today's value. A value
        // above 2.0 (e.g. 2.5) gives the high-use text; exactly 2.0 or less gives the other text.
        if (CountUtils.getDoubleByStr(resource.get(0).getWaterFlow()) > 2.0) {
            tvAdvise.setText("用水量偏高，查看舍内用水情况!");
        } else {
            tvAdvise.setText("用水量低于均值，继续努力!");
        }

    }

    @Override
    public void setWaterStress(String stress) {
        tvWaterPressure.setText(stress);
    }

    /**
     * Reached through the debounced click listeners that the ViewBinding class puts on both date
     * views.
     */
    @OnClick({R.id.tvStartTime, R.id.tvEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStartTime:

                break;
            case R.id.tvEndTime:
                break;
        }
    }
}
