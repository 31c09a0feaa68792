/*
 * Shows one pig's ear-temperature detail: a health summary for a chosen day, an hourly temperature
 * line chart, and an abnormal-count line chart over a date range. The ear id, token and farm id
 * come from the host activity's intent. The date text views hold the query dates, and both
 * initData and the date-picker callbacks read those dates back when they ask the presenter for
 * data. The presenter answers through the three init* callbacks, which fill the summary views or
 * pass point lists to one MyNewChartHelper per chart. Each chart's selection listener then reads
 * the selected point's label and value back from its own helper.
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
import com.garbedor.zzhopen.data.source.remote.pigLink.HealthDataBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigEarTemRecord;
import com.garbedor.zzhopen.data.source.remote.pigLink.UncbyPenBean;
import com.garbedor.zzhopen.piglinkdevice.contract.TempDetailContract;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TempDetailFragment extends BaseFragment implements TempDetailContract.View {

    @BindView(R.id.tvEarId)
    TextView tvEarId;
    @BindView(R.id.tvPigpenName)
    TextView tvPigpenName;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvTemp)
    TextView tvTemp;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvStatusTime)
    TextView tvStatusTime;
    @BindView(R.id.tvContinueTime)
    TextView tvContinueTime;
    @BindView(R.id.tvHistoryCount)
    TextView tvHistoryCount;
    //耳温
    @BindView(R.id.tvTempTime)
    TextView tvTempTime;
    @BindView(R.id.tvSelectTempTime)
    TextView tvSelectTempTime;
    @BindView(R.id.tvSelectTempValue)
    TextView tvSelectTempValue;
    @BindView(R.id.lineChartTemp)
    LineChart lineChartTemp;
    @BindView(R.id.tvTempAdvise)
    TextView tvTempAdvise;
    //异常统计
    @BindView(R.id.tvAbnormalStartTime)
    TextView tvAbnormalStartTime;
    @BindView(R.id.tvAbnormalEndTime)
    TextView tvAbnormalEndTime;
    @BindView(R.id.tvSelectAbnormalTime)
    TextView tvSelectAbnormalTime;
    @BindView(R.id.tvSelectAbnormalValue)
    TextView tvSelectAbnormalValue;
    @BindView(R.id.lineChartAbnormal)
    LineChart lineChartAbnormal;
    @BindView(R.id.tvAbnormalAdvise)
    TextView tvAbnormalAdvise;

    /**
     * Holds the Unbinder that ButterKnife.bind returns in onCreateView; onDestroyView releases it,
     * which nulls every bound view field.
     */
    private Unbinder mBind;
    /**
     * These three fields are filled once, from the activity intent's extras in onCreate, and stay
     * null when the intent is null or an extra is absent.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private String earNum;

    private MyNewChartHelper mTempChartHelper;
    /**
     * The same map instance goes to setLineChart in initData and to every handleData call for the
     * temperature chart, so the helper works on one shared map.
     */
    private Map<Integer, String> xTempValues;
    //异常统计
    private MyNewChartHelper mAbnormalChartHelper;
    private Map<Integer, String> xAbnormalValues;
    private TempDetailContract.Presenter mPresenter;
    /**
     * Taken in onResume; onPause reports the time from this value up to the pause.
     */
    private long mStartTimeL;

    public TempDetailFragment() {
    }

    public static TempDetailFragment newInstance() {
        return new TempDetailFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            earNum = intent.getStringExtra("earId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_temp_detail, container, false);
        mBind = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each resume-to-pause visit is reported under the code "1B058" together with its start
        // and end times.
        new AppUeAssist().appUeAssist(getActivity(), "1B058", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mPresenter must already be set through setPresenter before the view is destroyed, or the
        // next line fails.
        mBind.unbind();
        mPresenter.onDestroy();
    }

    @Override
    protected void initListener() {
        //耳温曲线点击
        lineChartTemp.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's x is truncated to an int and used as an index into the first list of
                // the helper's data. x must therefore match the point's position in the list most
                // recently handed to handleData.
                String xValue = mTempChartHelper.getDataLists().get(0).get((int) e.getX()).get("xValue");
                String yValue = mTempChartHelper.getDataLists().get(0).get((int) e.getX()).get("yValue");
                // The x labels of this chart are hours, cut from the record time in
                // initPigEarTemRecord, which is why the label gets the 时 suffix.
                tvSelectTempTime.setText(xValue + "时:");
                tvSelectTempValue.setText(yValue + "℃");
            }

            @Override
            public void onNothingSelected() {

            }
        });

        //异常统计曲线点击
        lineChartAbnormal.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // This is the same index lookup as the temperature chart. Here x labels are the
                // records' tempTime strings and y values are error counts, hence the 次 suffix.
                String xValue = mAbnormalChartHelper.getDataLists().get(0).get((int) e.getX()).get("xValue");
                String yValue = mAbnormalChartHelper.getDataLists().get(0).get((int) e.getX()).get("yValue");
                tvSelectAbnormalTime.setText(xValue + ":");
                tvSelectAbnormalValue.setText(yValue + "次");
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    protected void initData() {
        tvEarId.setText(earNum);
        mPresenter.initData(mLoginToken, mPigfarmId);

        // Default dates: the summary day and the temperature day are today, and the abnormal range
        // runs from getYMDBeforeDays(7) to today.
        tvStartTime.setText(TimeUtils.getMonthDateString(new Date()));
        tvTempTime.setText(TimeUtils.getMonthDateString(new Date()));
        tvAbnormalStartTime.setText(TimeUtils.getYMDBeforeDays(7));
        tvAbnormalEndTime.setText(TimeUtils.getMonthDateString(new Date()));

        // Health data is requested for a single day, so the same date text is passed as both start
        // and end.
        mPresenter.getHealthData(earNum, tvStartTime.getText().toString(), tvStartTime.getText().toString());
        mPresenter.getEarTemDayForHour(earNum, tvTempTime.getText().toString());
        mPresenter.getUncbyPen(earNum, tvAbnormalStartTime.getText().toString(), tvAbnormalEndTime.getText().toString());

        //耳温曲线
        mTempChartHelper = new MyNewChartHelper();
        // Colour and width are keyed by the same series name, and each map holds only that one
        // entry.
        Map<String, Integer> colorMap = new LinkedHashMap<>();
        colorMap.put("每日体温", mContext.getResources().getColor(R.color.colorBtnMain));
        Map<String, Float> widthMap = new LinkedHashMap<>();
        widthMap.put("每日体温", 1.75f);
        // A fresh, empty x-label map is made on each initData call. It is the instance that later
        // handleData calls for this chart receive.
        xTempValues = new HashMap<>();
        mTempChartHelper.setWidth(widthMap);
        mTempChartHelper.setShowCount(1);
        mTempChartHelper.setLineChart(getContext(), lineChartTemp, xTempValues, colorMap);

        //异常统计曲线
        mAbnormalChartHelper = new MyNewChartHelper();
        // The abnormal chart is set up like the temperature chart but with its own helper, maps
        // and series name, so the two charts share no state.
        Map<String, Integer> colorMap2 = new LinkedHashMap<>();
        colorMap2.put("异常统计", mContext.getResources().getColor(R.color.colorBtnMain));
        Map<String, Float> widthMap2 = new LinkedHashMap<>();
        widthMap2.put("异常统计", 1.75f);
        xAbnormalValues = new HashMap<>();
        mAbnormalChartHelper.setWidth(widthMap2);
        mAbnormalChartHelper.setShowCount(1);
        mAbnormalChartHelper.setLineChart(getContext(), lineChartAbnormal, xAbnormalValues, colorMap2);
    }

    @Override
    public void setPresenter(TempDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer complete when the fragment pauses, so work
        // still running at pause stops reaching the views.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    /**
     * Error messages from the presenter are ignored here.
     */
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
    public void initHealthData(List<HealthDataBean.ResourceBean> resource) {
        // An empty result shows "-" in every summary field instead of leaving the values of the
        // previous day.
        if (resource.isEmpty()) {
            tvTemp.setText("-");
            tvStatus.setText("-");
            tvStatusTime.setText("-");
            tvContinueTime.setText("-");
            tvHistoryCount.setText("-");
            tvPigpenName.setText("-");
        } else {
            // Only the first record is shown. The status is "健康" when the real temperature lies
            // between 38 and 40 inclusive, otherwise "异常": 39.5 is healthy, while 37.9 and 40.2
            // are abnormal. A non-numeric value makes parseDouble throw NumberFormatException.
            HealthDataBean.ResourceBean resourceBean = resource.get(0);
            String status = "异常";
            if (Double.parseDouble(resourceBean.getRealTempValue()) >= 38
                    && Double.parseDouble(resourceBean.getRealTempValue()) <= 40) {
                status = "健康";
            }
            tvTemp.setText(resourceBean.getRealTempValue());
            tvStatus.setText(status);
            tvStatusTime.setText(resourceBean.getStateStart());
            // All dashes are stripped from the state start date and from the selected day, so a
            // yyyy-MM-dd pair reaches betweendaysMoreOne as two yyyyMMdd strings.
            tvContinueTime.setText(TimeUtils.betweendaysMoreOne(resourceBean.getStateStart().replace("-", ""),
                    tvStartTime.getText().toString().replace("-", "")));
            tvHistoryCount.setText(resourceBean.getErrorTotal());
            tvPigpenName.setText(resourceBean.getPigpenName());
        }
    }

    @Override
    public void initPigEarTemRecord(List<PigEarTemRecord.ResourceBean> resource) {
        // An empty result clears the chart and shows the no-data text, rather than keeping the
        // previous day's line.
        if (resource.isEmpty()) {
            lineChartTemp.setNoDataText("暂无数据");
            lineChartTemp.clear();
            lineChartTemp.invalidate();
        } else {
            List<Map<String, String>> listTempValue = new ArrayList<>();
            // Records are added in reverse order, so a response [A, B, C] reaches the chart as C,
            // B, A.
            for (int i = resource.size() - 1; i >= 0; i--) {
                Map<String, String> mapTempValue = new HashMap<>();
                // Characters 11 and 12 of the time string are kept as the label, which is HH for a
                // yyyy-MM-dd HH:mm:ss string. A string shorter than 13 characters throws
                // StringIndexOutOfBoundsException.
                mapTempValue.put("xValue", resource.get(i).getGetTime().substring(11, 13));//显示x轴数据只显示小时
                mapTempValue.put("yValue", resource.get(i).getTempValue());
                listTempValue.add(mapTempValue);
            }
            mTempChartHelper.handleData(lineChartTemp, xTempValues, listTempValue);
        }
    }

    @Override
    public void initUncbypen(List<UncbyPenBean.ResourceBean> resource) {
        if (resource.isEmpty()) {
            lineChartAbnormal.setNoDataText("暂无数据");
            lineChartAbnormal.clear();
            lineChartAbnormal.invalidate();
        } else {
            List<Map<String, String>> listAbnormal = new ArrayList<>();
            // The points are built the same way as the temperature points, in reverse order, with
            // tempTime as the label and errorTotal turned into text by string concatenation.
            for (int i = resource.size() - 1; i >= 0; i--) {
                Map<String, String> mapAbnormal = new HashMap<>();
                mapAbnormal.put("xValue", resource.get(i).getTempTime());
                mapAbnormal.put("yValue", resource.get(i).getErrorTotal() + "");
                listAbnormal.add(mapAbnormal);
            }
            mAbnormalChartHelper.handleData(lineChartAbnormal, xAbnormalValues, listAbnormal);
        }
    }

    /**
     * Each date view opens a single-day picker. The picked text replaces that view's date, and the
     * matching request is sent again. Both abnormal pickers resend the full range, reading the
     * other end of it from its own view.
     */
    @OnClick({R.id.tvStartTime, R.id.tvTempTime, R.id.tvAbnormalStartTime, R.id.tvAbnormalEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStartTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvStartTime.setText(time);
                        mPresenter.getHealthData(earNum, tvStartTime.getText().toString(), tvStartTime.getText().toString());
                    }
                });
                break;
            case R.id.tvTempTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvTempTime.setText(time);
                        mPresenter.getEarTemDayForHour(earNum, tvTempTime.getText().toString());
                    }
                });
                break;
            case R.id.tvAbnormalStartTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvAbnormalStartTime.setText(time);
                        mPresenter.getUncbyPen(earNum, tvAbnormalStartTime.getText().toString(), tvAbnormalEndTime.getText().toString());
                    }
                });
                break;
            case R.id.tvAbnormalEndTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvAbnormalEndTime.setText(time);
                        mPresenter.getUncbyPen(earNum, tvAbnormalStartTime.getText().toString(), tvAbnormalEndTime.getText().toString());
                    }
                });
                break;
        }
    }
}
