/*
 * Shows one pig's weight gain: single-day figures for a chosen date, a growth-trend line chart,
 * and a growth target that can be edited in a dialog. onCreate takes the token, farm id, ear
 * number, pen id and saved target from the host activity's intent. initData sets a default date,
 * calls the presenter and builds the chart helper and the target dialog, which initListener then
 * wires up. Results come back through initDailyGain for the figure cards, initDailyGain2 for the
 * chart and initTargetSuccess after a target is saved. The chart helper and the xValues map are
 * shared by chart setup, data loading and value selection.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.garbedor.zzhopen.data.source.remote.pigLink.DailyGainBean;
import com.garbedor.zzhopen.piglinkdevice.contract.DailyGainAnalysisContract;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DailyGainAnalysisFragment extends BaseFragment implements DailyGainAnalysisContract.View {

    @BindView(R.id.tvPigpenName)
    TextView tvPigpenName;
    @BindView(R.id.tvEarId)
    TextView tvEarId;
    @BindView(R.id.tvCurrentValue)
    TextView tvCurrentValue;
    @BindView(R.id.tvYesterdayValue)
    TextView tvYesterdayValue;
    @BindView(R.id.tvDayAdd)
    TextView tvDayAdd;
    @BindView(R.id.tvAdvise)
    TextView tvAdvise;
    @BindView(R.id.lineChartDailyGainAnalysis)
    LineChart lineChartDailyGainAnalysis;
    @BindView(R.id.tvSelectTime)
    TextView tvSelectTime;
    @BindView(R.id.tvSelectValue)
    TextView tvSelectValue;
    @BindView(R.id.llTarget)
    LinearLayout llTarget;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvTarget)
    TextView tvTarget;

    private Unbinder mBind;
    private DailyGainAnalysisContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    private String pigpenId;
    /**
     * The empty default is replaced by the intent extra in onCreate, which gives null when the
     * extra is absent.
     */
    private String earNum="";
    /**
     * Saved target day age and weight as strings; a day age of exactly "0" makes the target label
     * show the 180/120 default instead.
     */
    private String mTargetDayage;
    private String mTargetWeight;
    private MyNewChartHelper mChartHelper;
    /**
     * Shared with the chart helper through setLineChart and handleData; this fragment never fills
     * it itself.
     */
    private Map<Integer, String> xValues;
    /**
     * Built in initData and reused on every llTarget click; its four child views below are also
     * found once there.
     */
    private Dialog mTargetDialog;
    private TextView tvCancle;
    private TextView tvSubmit;
    private EditText edtDays;
    private EditText edtWeight;
    private long mStartTimeL;
    public DailyGainAnalysisFragment() {

    }

    public static DailyGainAnalysisFragment newInstance() {
        return new DailyGainAnalysisFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            earNum = intent.getStringExtra("earId");
            pigpenId = intent.getStringExtra("pigpenId");
            mTargetDayage = intent.getStringExtra("mTargetDayage");
            mTargetWeight = intent.getStringExtra("mTargetWeight");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_gain_analysis, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the time from the last onResume to now under this fragment's own fixed code.
        new AppUeAssist().appUeAssist(getActivity(), "1B037", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
        // Releases the presenter along with the view bindings; mPresenter is assigned only in
        // setPresenter, so that must have happened before the view is destroyed.
        mPresenter.onDestroy();
    }

    @OnClick({R.id.tvStartTime, R.id.llTarget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStartTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String selectTime) {
                        tvStartTime.setText(selectTime);
                        // The picked date is sent as both ends of the range, so the request covers
                        // just that one day.
                        mPresenter.getDailyGain(pigpenId,earNum, tvStartTime.getText().toString(), tvStartTime.getText().toString());
                    }
                });
                break;
            case R.id.llTarget:
                // Relies on initData having built the dialog first.
                mTargetDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        tvEarId.setText(earNum);
        // The default date comes from TimeUtils.getBeforeDate and is also the value sent in the
        // first request below.
        tvStartTime.setText(TimeUtils.getBeforeDate());
        mPresenter.initData(mLoginToken, mPigfarmId);
        // getDailyGain gets the shown date as both range ends, while getDailyGain2 is called with
        // only the pen and ear and no date.
        mPresenter.getDailyGain(pigpenId, earNum, tvStartTime.getText().toString(), tvStartTime.getText().toString());
        mPresenter.getDailyGain2(pigpenId, earNum);
        mChartHelper = new MyNewChartHelper();
        // LinkedHashMap keeps the two series labels in insertion order; both series get the same
        // color.
        Map<String, Integer> colors = new LinkedHashMap<>();
        colors.put("生长趋势", mContext.getResources().getColor(R.color.colorBtnMain));
        colors.put("生长趋势1", mContext.getResources().getColor(R.color.colorBtnMain));
        Map<String, Float> lineWidths = new LinkedHashMap<>();
        lineWidths.put("生长趋势", 1.75f);
        lineWidths.put("生长趋势1", 1.75f);
        xValues = new HashMap<>();
        mChartHelper.setShowCount(1);
        mChartHelper.setShowCount(2);
        mChartHelper.setDashed(true, 2);
        // The chart is configured here with the shared xValues and colors; its data arrives later
        // in initDailyGain2 through handleData.
        mChartHelper.setLineChart(getContext(), lineChartDailyGainAnalysis, xValues, colors);
        mTargetDialog = new Dialog(mContext, R.style.custom_dialog2);
        mTargetDialog.setContentView(R.layout.dialog_daily_gain_target);
        // Dialog children can only be found after setContentView. initListener dereferences these
        // four fields, so initData must run before it.
        tvCancle = mTargetDialog.findViewById(R.id.tv_cancle);
        tvSubmit = mTargetDialog.findViewById(R.id.tv_submit);
        edtDays = mTargetDialog.findViewById(R.id.edt_days);
        edtWeight = mTargetDialog.findViewById(R.id.edt_weight);
    }

    @Override
    protected void initListener() {
        lineChartDailyGainAnalysis.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's x is truncated to int and used as a position in the helper's second
                // data list, whose maps hold the date under xValue and the weight under yValue;
                // e.g. x 2.0 reads the third map.
                String daysageM=mChartHelper.getDataLists().get(1).get((int) e.getX()).get("xValue");
                String yValue=mChartHelper.getDataLists().get(1).get((int) e.getX()).get("yValue");
                tvSelectTime.setText(daysageM+":");
                tvSelectValue.setText(yValue+"kg");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTargetDialog.dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text and the exact text "0" are rejected here; any other input, e.g.
                // "05", is passed on as typed.
                if (TextUtils.isEmpty(edtDays.getText().toString())
                        || edtDays.getText().toString().equals("0")) {
                    showToastMsg("请输入正确的日龄");
                } else if (TextUtils.isEmpty(edtWeight.getText().toString())
                        || edtWeight.getText().toString().equals("0")) {
                    showToastMsg("请输入正确的重量");
                } else {
                    // Weight comes before day age in the arguments. The dialog closes at once, and
                    // the target label is updated in initTargetSuccess, not here.
                    mPresenter.setTarget(pigpenId, edtWeight.getText().toString(),
                            edtDays.getText().toString());
                    mTargetDialog.dismiss();
                }
            }
        });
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
    public void initDailyGain(List<DailyGainBean.ResourceBean> beans) {
        // Only the first element fills the cards; a null or empty list shows "-" in each.
        if (beans != null && !beans.isEmpty()) {
            tvPigpenName.setText(beans.get(0).getPigpenName());
            tvCurrentValue.setText(beans.get(0).getWeightToday());
            tvYesterdayValue.setText(beans.get(0).getWeightYesterday());
            tvDayAdd.setText(beans.get(0).getWeightAdd());
        } else {
            tvPigpenName.setText("-");
            tvCurrentValue.setText("-");
            tvYesterdayValue.setText("-");
            tvDayAdd.setText("-");
        }
    }

    @Override
    public void initDailyGain2(List<DailyGainBean.ResourceBean> lists) {
        // An empty list clears any earlier plot and shows the no-data text, and invalidate redraws
        // it at once.
        if (lists.isEmpty()){
            lineChartDailyGainAnalysis.setNoDataText("暂无数据");
            lineChartDailyGainAnalysis.clear();
            lineChartDailyGainAnalysis.invalidate();
            return;
        }

        List<Map<String, String>> list = new ArrayList<>();
        List<Map<String, String>> list3=new ArrayList<>();
        // Walks the input from last to first, so plotting order is the reverse of list order; e.g.
        // input [A, B, C] gives list [C, B, A]. Each map is added to both lists, so the two share
        // the same map objects.
        for (int i = lists.size() - 1; i >= 0; i--) {
            Map<String, String> map = new HashMap<>();
            map.put("xValue", lists.get(i).getWeightTime()); // 日期
            map.put("yValue", lists.get(i).getWeightToday()); // y轴的重量
            list.add(map); //日期和对应的重量
            list3.add(map);
        }
        // list3 then repeats lists.get(0), the last plotted point. It ends with a point dated by
        // TimeUtils.getFutureDate from the first plotted date with 180, at a fixed weight of 120.
        // For [A, B, C], list3 is [C, B, A, A, end].
        Map<String, String> map3 = new HashMap<>();
        map3.put("xValue", lists.get(0).getWeightTime()); // 日期
        map3.put("yValue", lists.get(0).getWeightToday()); // y轴的重量
        list3.add(map3);
        Map<String, String> map2 = new HashMap<>();
        map2.put("xValue", TimeUtils.getFutureDate(lists.get(lists.size()-1).getWeightTime(),180)); // 日期
        map2.put("yValue", "120"); // y轴的重量
        list3.add(map2);

        // The measured points and the extended list go to the helper together with the shared
        // xValues.
        mChartHelper.handleData(lineChartDailyGainAnalysis, xValues, list,list3);
        // A saved day age of "0" shows the default target of 180 days of age and 120 kg, the same
        // figures used for the end point above; otherwise the saved values are shown.
        if (mTargetDayage.equals("0")) {
            tvTarget.setText(String.format("生长目标：%s日龄,%skg", "180", "120"));
        } else {
            tvTarget.setText(String.format("生长目标：%s日龄,%skg", mTargetDayage, mTargetWeight));
        }
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void setPresenter(DailyGainAnalysisContract.Presenter present) {
        mPresenter = present;
    }

    @Override
    public void initTargetSuccess() {
        // After a target is saved, the single-day figures are requested again and the target label
        // shows the saved values. The chart keeps its current content.
        mTargetDayage = edtDays.getText().toString();
        mTargetWeight = edtWeight.getText().toString();
        tvTarget.setText(String.format("生长目标：%s日龄,%skg", mTargetDayage, mTargetWeight));
        mPresenter.getDailyGain(pigpenId, earNum, tvStartTime.getText().toString(), tvStartTime.getText().toString());
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end at onPause, so requests still running when
        // the screen pauses stop delivering results here.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }
}
