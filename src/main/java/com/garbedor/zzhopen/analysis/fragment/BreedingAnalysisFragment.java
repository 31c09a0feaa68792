/*
 * Shows breeding analysis for one farm: target achievement in a header, six sow-breeding counts,
 * and a per-month bar chart. The login token, farm id, start and end times, a preloaded score and
 * a mode string all come from the host activity's intent. The mode "按月" selects monthly figures,
 * and any other value selects year-to-date figures. initData fires the presenter queries, and
 * their results come back through initTargetInfo, initBreedingAll and initBreedDetailByMonth. The
 * month picker reruns the target and breeding queries for the new range.
 */
package com.garbedor.zzhopen.analysis.fragment;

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

import com.github.mikephil.charting.charts.BarChart;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.contract.BreedingAnalysisContract;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportDayBreedBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.chart.ChartHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public  class BreedingAnalysisFragment extends BaseFragment implements BreedingAnalysisContract.View{

    @BindView(R.id.barChartBreeding)
    BarChart barChartBreeding;


    /**
     * Holds the x-axis month labels. transferMonStr rebuilds this list, and initBreedDetailByMonth
     * reads it when the chart data arrives, so it must be filled before that callback.
     */
    private ArrayList<String> xDateList = new ArrayList<>();

    /**
     * Set through setPresenter. It must be non-null before onResume, initData and onDestroyView,
     * because all three call it without a check.
     */
    private BreedingAnalysisContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Range bounds as yyyy-MM-dd strings. The code slices the year at 0–4 and the month at 5–7, so
     * it depends on that layout.
     */
    private String mTimeLeft, mTimeRight;
    /**
     * Mode taken from the intent: "按月" means monthly, and anything else, null included, means year
     * to date.
     */
    private String type;

    /**
     * Score handed over by the activity and shown by initData before any presenter answer arrives.
     * It may be null.
     */
    private TargetInfoBean.ResourceBean mTargetInfoResourceBean;

    Unbinder unbinder;
    /**
     * Taken in onResume and reported together with the pause time in onPause.
     */
    private long mStartTimeL;

    @BindView(R.id.tv_actual_value)
    TextView tvActualValue;
    @BindView(R.id.tv_rate_value)
    TextView tvRateValue;
    @BindView(R.id.tv_target_value)
    TextView tvTargetValue;
    @BindView(R.id.tv_calender_left)
    TextView tvCalenderLeft;

    @BindView(R.id.tv_num_return_breeding)
    TextView  tvNumReturnBreeding;
    @BindView(R.id.tv_num_weaning_breeding)
    TextView  tvNumWeaningBreeding;
    @BindView(R.id.tv_num_abortion_breeding)
    TextView  tvNumAbortionBreeding;
    @BindView(R.id.tv_num_breeding)
    TextView  tvNumBreeding;
    @BindView(R.id.tv_num_barren_breeding)
    TextView  tvNumBarrenBreeding;
    @BindView(R.id.tv_num_reserve_breeding)
    TextView  tvNumReserveBreeding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All fields stay null when no extras are present. initData later calls substring on
        // mTimeLeft, so a start time must be supplied.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mTimeLeft = intent.getStringExtra("startTime");
            mTimeRight = intent.getStringExtra("endTime");
            mTargetInfoResourceBean = (TargetInfoBean.ResourceBean) intent.getSerializableExtra("score");
            type = intent.getStringExtra("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_breedinganalysis, container, false);
        // Binds the @BindView fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the visible span, from the timestamp taken in onResume to now, under a fixed
        // code.
        new AppUeAssist().appUeAssist(getActivity(), "1B602", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter teardown runs first and view unbinding second.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static BreedingAnalysisFragment newInstance(){
        return  new BreedingAnalysisFragment();
    }

    @Override
    public void setPresenter(BreedingAnalysisContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer complete when the fragment reaches PAUSE, so
        // responses arriving after that are not delivered.
        return bindUntilEvent(FragmentEvent.PAUSE);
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
    public void initBreedingAll(List<WeekMonthDataBean.ResourceBean> resource) {
        // A null or empty response leaves the six counts as they were.
        if (resource == null || resource.isEmpty()) {
            return;
        }
        // Any count the response lacks stays at the bean's default value.
        ReportDayBreedBean.ResourceBean breedBean = new ReportDayBreedBean.ResourceBean();
        for (WeekMonthDataBean.ResourceBean bean : resource) {
            // Each wmIndex matches one entry of the cols string "12-13-19-171-172-173" sent by
            // initData and by the picker. Any other index is ignored.
            switch (bean.getWmIndex()){
                case 12://短母猪配种数
                    breedBean.setBreedCount(CountUtils.getIntegerByStr(bean.getTrueValue()));
                    break;
                case 13://断奶母猪配种数
                    breedBean.setWeaningBreedCount(CountUtils.getIntegerByStr(bean.getTrueValue()));
                    break;
                case 19://后备母猪配种数
                    breedBean.setReserveBreedCount(CountUtils.getIntegerByStr(bean.getTrueValue()));
                    break;
                case 171://回娘家母猪配种数
                    breedBean.setBackBreedCount(CountUtils.getIntegerByStr(bean.getTrueValue()));
                    break;
                case 172://流产母猪配种数
                    breedBean.setFlowBreedCount(CountUtils.getIntegerByStr(bean.getTrueValue()));
                    break;
                case 173://空怀母猪配种数
                    breedBean.setEmptyBreedCount(CountUtils.getIntegerByStr(bean.getTrueValue()));
                    break;
            }
        }
        initReportDayBreed(breedBean);
    }

    /**
     * 设置Bar图表数据（繁殖详细）
     */
    @Override
    public void initBreedDetailByMonth(List<Integer> month) {
        ArrayList<Integer> list = new ArrayList<>();
        list.addAll(month);
        // Bar labels come from xDateList, so the label count should match the number of values
        // returned for the same range.
        ChartHelper.setBarChartSetXNum(
                barChartBreeding,
                list,
                null,
                "#1a6cf3", xDateList.toArray(new String[]{}), 1, 5, "");
        // Scrolls the chart so its left edge sits five units before the month shown in the label.
        // For example, a "yyyy/MM" label with 08 gives x = 3. The label must hold two month digits
        // at positions 5–7.
        barChartBreeding.moveViewToX(Integer.parseInt(tvCalenderLeft.getText().toString().substring(5, 7)) - 5);

    }

    /**
     * 初始化目标达成情况
     */
    @Override
    public void initTargetInfo(TargetInfoBean.ResourceBean resource) {
        // Renders the score the same way initData renders the preloaded one, overwriting it.
        setNewData(resource);
    }


    /** 繁殖分析综合信息
     * @param dayBreed
     */
    public void initReportDayBreed(ReportDayBreedBean.ResourceBean dayBreed) {
        //回娘家母猪
        tvNumReturnBreeding.setText(dayBreed == null ? "-": dayBreed.getBackBreedCount()+"");
        //断奶母猪
        tvNumWeaningBreeding.setText(dayBreed == null ? "-": dayBreed.getWeaningBreedCount()+"");
        //流产母猪
        tvNumAbortionBreeding.setText(dayBreed == null ? "-": dayBreed.getFlowBreedCount()+"");
        //繁殖母猪
        tvNumBreeding.setText(dayBreed == null ? "-": dayBreed.getBreedCount()+"");
        //空怀母猪
        tvNumBarrenBreeding.setText(dayBreed == null ? "-": dayBreed.getEmptyBreedCount()+"");
        //后备母猪
        tvNumReserveBreeding.setText(dayBreed == null ? "-": dayBreed.getReserveBreedCount()+"");
    }


    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The intent's score fills the header immediately, and any later initTargetInfo call
        // overwrites it.
        if (mTargetInfoResourceBean != null) {
            setNewData(mTargetInfoResourceBean);
        }
        // Hands the credentials to the presenter before any query is made.
        mPresenter.initData(mLoginToken, mPigfarmId);
        xDateList.clear();
        //加载上个月的数据
        Calendar calendar = Calendar.getInstance();
        // The detail chart covers January of the start year through the end of last calendar
        // month. For example, if today falls in month 7, month becomes 6 and is zero-padded to
        // "06" for the "yyyy-MM" string given to getLastDayofMonth.
        calendar.add(Calendar.MONTH, -1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        //按月顺序统计的指标数据（繁殖详细）
        mPresenter.getBreedDetailByMonth(mTimeLeft.substring(0, 4) + "-01-01", TimeUtils.getLastDayofMonth(year + "-" + (month < 10 ? ("0" + month) : month)));

        // Builds the x labels for the same range the detail query uses, so labels and bars line
        // up.
        transferMonStr(mTimeLeft.substring(0, 4) + "-01-01", TimeUtils.getLastDayofMonth(year + "-" + (month < 10 ? ("0" + month) : month)));

        // In monthly mode the breeding query covers the start month through its last day.
        // Otherwise it spans mTimeLeft to mTimeRight.
        if ("按月".equals(type)) {
            // The label shows "yyyy/MM" from the start date in monthly mode and from the end date
            // otherwise. Chart scrolling later reads its month digits.
            tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeLeft, "yyyy/MM/dd").substring(0, 7));
            xDateList.add(getMonStr(mTimeLeft));
            //获取繁殖分析数据
            mPresenter.getBreedingAll("12-13-19-171-172-173", mTimeLeft, TimeUtils.getLastDayofMonth(mTimeLeft.substring(0, 7)), "1");
        } else {
            tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeRight, "yyyy/MM/dd").substring(0, 7));
            mPresenter.getBreedingAll("12-13-19-171-172-173", mTimeLeft, mTimeRight, "1");
        }

    }


    /**
     * resource must be non-null. The actual count uses the same field in both modes, with the unit
     * 头 appended. Rate and target use the month fields in monthly mode and the yearly fields
     * otherwise.
     */
    private void setNewData(TargetInfoBean.ResourceBean resource) {
        tvActualValue.setText(resource.getTrueBreedCount() + "头");
        if ("按月".equals(type)) {
            tvRateValue.setText(resource.getBreedScore2() + "%");
            tvTargetValue.setText(resource.getTargetBreedCount() + "头");
        } else {
            tvRateValue.setText(resource.getBreedScoreYear2() + "%");
            tvTargetValue.setText(resource.getTargetBreedCountYear() + "头");
        }

    }


    /**
     * Turns the month digits of a yyyy-MM-dd string into a label, so month 03 becomes "3月".
     */
    public String getMonStr(String time) {
        String mon = CountUtils.getIntegerByStr(time.substring(5, 7)) + "月";
        return mon;
    }

    /**
     * Produces one label per month, from the left month to the right month inclusive, wrapping
     * across year boundaries.
     */
    public void transferMonStr(String timeLeft, String timeRight) {
        xDateList.clear();

        String leftYear = timeLeft.substring(0, 4);
        String rightYear = timeRight.substring(0, 4);
        String leftMon = timeLeft.substring(5, 7);
        String rightMon = timeRight.substring(5, 7);

        // When the left date falls after the right one, the method only raises a toast, and the
        // list stays empty because it was cleared above.
        if (CountUtils.getIntegerByStr(leftYear) > CountUtils.getIntegerByStr(rightYear) ||
                (CountUtils.getIntegerByStr(leftYear) == CountUtils.getIntegerByStr(rightYear) && CountUtils.getIntegerByStr(leftMon) > CountUtils.getIntegerByStr(rightMon))) {

            showToastMsg("时间格式错误");
        } else {
            // Within one year the labels run from the left month to the right month; for example,
            // 3 to 5 gives 3月, 4月, 5月.
            if ((CountUtils.getIntegerByStr(rightYear) - CountUtils.getIntegerByStr(leftYear)) == 0) {
                if (CountUtils.getIntegerByStr(leftMon) == CountUtils.getIntegerByStr(rightMon)) {
                    xDateList.add(CountUtils.getIntegerByStr(leftMon) + "月");
                } else {
                    for (int i = CountUtils.getIntegerByStr(leftMon); i < CountUtils.getIntegerByStr(rightMon) + 1; i++) {
                        xDateList.add(i + "月");
                    }
                }
            } else {
                // Across years the labels cover the rest of the first year, then twelve months for
                // each full year in between, then January up to the right month. For example, left
                // month 11 with right month 2 of the next year gives 11月, 12月, 1月, 2月.
                for (int i = CountUtils.getIntegerByStr(leftMon); i < 13; i++) {
                    xDateList.add(i + "月");
                }

                int number = CountUtils.getIntegerByStr(rightYear) - CountUtils.getIntegerByStr(leftYear) - 1;
                for (int i = 0; i < number; i++) {
                    for (int j = 1; j < 13; j++) {
                        xDateList.add(j + "月");
                    }
                }

                for (int i = 1; i < CountUtils.getIntegerByStr(rightMon) + 1; i++) {
                    xDateList.add(i + "月");
                }
            }
        }
    }

    @OnClick(R.id.tv_calender_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_calender_left:
                // The picked time is handled as yyyy-MM: "-01" is appended to form a date, and
                // getLastDayofMonth takes it unchanged.
                new TimeDialogUtils().showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        // In monthly mode the range becomes the chosen month alone, and the target
                        // and breeding queries rerun for it. The detail chart query does not
                        // rerun.
                        if ("按月".equals(type)) {
                            mTimeLeft = time + "-01";
                            tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeLeft, "yyyy/MM/dd").substring(0, 7));
                            xDateList.clear();
                            xDateList.add(getMonStr(mTimeLeft));
                            //获取目标达成情况
                            mPresenter.getTargetInfo(mTimeLeft, TimeUtils.getLastDayofMonth(time));

                            //获取繁殖分析数据
                            mPresenter.getBreedingAll("12-13-19-171-172-173", mTimeLeft, TimeUtils.getLastDayofMonth(mTimeLeft.substring(0, 7)), "1");
                        } else {
                            // In year-to-date mode the range runs from January 1 of the chosen
                            // year to the last day of the chosen month.
                            mTimeLeft = time.substring(0, 4) + "-01-01";
                            mTimeRight = time + "-01";
                            tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeRight, "yyyy/MM/dd").substring(0, 7));

                            //繁殖目标达成率
                            mPresenter.getTargetInfo(mTimeLeft, TimeUtils.getLastDayofMonth(mTimeRight.substring(0, 7).replace("/", "-")));

                            //获取繁殖分析数据
                            mPresenter.getBreedingAll("12-13-19-171-172-173", mTimeLeft, TimeUtils.getLastDayofMonth(mTimeRight.substring(0, 7).replace("/", "-")), "1");
                        }
                        // Scrolls the chart to the newly labelled month, using the same offset as
                        // initBreedDetailByMonth.
                        barChartBreeding.moveViewToX(Integer.parseInt(tvCalenderLeft.getText().toString().substring(5, 7)) - 5);
                    }
                });
                break;
            default:
                break;
        }
    }


}
