/*
 * Shows a pig-farm report for one week or one month: breeding, culling, farrowing, weaning, PSY,
 * survival-rate and stock figures, each tile or row opening a detail screen for the same period.
 * The login token, farm id, period bounds and mode come from the host activity's intent in
 * onCreate. initData settles the period, fires loadData, and builds the mode popup and the three
 * grids. loadData asks the presenter for indexed figures, assist figures and stock at the period
 * end, and the ReportContract.View callbacks below aggregate and render what comes back. Changing
 * mode or period rewrites the shared type, startTime and endTime fields and reloads, and every
 * detail intent reads those same fields.
 */
package com.garbedor.zzhopen.report.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.report.FuntionItem;
import com.garbedor.zzhopen.data.source.remote.report.PigStockBean;
import com.garbedor.zzhopen.data.source.remote.report.PigStockBean2;
import com.garbedor.zzhopen.data.source.remote.report.ReportDayBirthBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportDayBreedBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.record.activity.EmptyReturnActivity;
import com.garbedor.zzhopen.report.activity.AvgChildActivity;
import com.garbedor.zzhopen.report.activity.ChildbirthDetailsActivity;
import com.garbedor.zzhopen.report.activity.ChildbirthRateDetailsActivity;
import com.garbedor.zzhopen.report.activity.DieOutActivity;
import com.garbedor.zzhopen.report.activity.FarrowingDetailsActivity;
import com.garbedor.zzhopen.report.activity.IncubationRateActivity;
import com.garbedor.zzhopen.report.activity.PigAmountReportActivity;
import com.garbedor.zzhopen.report.activity.PregnancyDetailsActivity;
import com.garbedor.zzhopen.report.activity.PsyActivity;
import com.garbedor.zzhopen.report.activity.WeaningEstrusActivity;
import com.garbedor.zzhopen.report.adapter.ChildBirthAdapter;
import com.garbedor.zzhopen.report.adapter.FunctionItemAdapter;
import com.garbedor.zzhopen.report.contract.ReportContract;
import com.garbedor.zzhopen.report.presenter.ReportPresenter;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view side of ReportContract: the presenter is handed in through setPresenter, and
 * all report data reaches the screen through the overridden init callbacks.
 */
public class ComprehensiveReportFragment extends BaseFragment implements ReportContract.View {

    @BindView(R.id.tvCropComprehensive)
    TextView tvCropComprehensive;
    @BindView(R.id.tvLossComprehensive)
    TextView tvLossComprehensive;
    @BindView(R.id.tvWeaningAvgComprehensive)
    TextView tvWeaningAvgComprehensive;
    @BindView(R.id.tvWeaningComprehensive)
    TextView tvWeaningComprehensive;
    @BindView(R.id.linWeaningAvgComprehensive)
    LinearLayout linWeaningAvgComprehensive;
    @BindView(R.id.linWeaningComprehensive)
    LinearLayout linWeaningComprehensive;
    @BindView(R.id.tv_psy)
    TextView tvPsy;
    @BindView(R.id.rvChildbirthStatusComprehensive)
    RecyclerView rvChildbirthStatusComprehensive;
    @BindView(R.id.rvStockStatusComprehensive)
    RecyclerView rvStockStatusComprehensive;
    @BindView(R.id.rvBreedComprehensive)
    RecyclerView rvBreedComprehensive;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.lin_LossComprehensive)
    LinearLayout linLossComprehensive;
    @BindView(R.id.tv_time_kind_comprehensive)
    TextView tvTimeKind;
    @BindView(R.id.lin_time_kind_comprehensive)
    LinearLayout linTimeKind;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView so the
     * bound views are not used after the view is gone.
     */
    Unbinder unbinder;

    /**
     * Assigned only in setPresenter. onCreate builds a ReportPresenter but keeps no reference to
     * it, so initData, loadData and onDestroyView all depend on setPresenter having run first.
     */
    ReportContract.Presenter mPresenter;

    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Popup for picking week, month or time mode; it is created in initData and shown under
     * linTimeKind from onViewClicked.
     */
    BottomPopupOption option;
    /**
     * The mode can also become 2 when the time option is picked in the popup. loadData then sends
     * mode "0" to the presenter, and tapping tv_time opens no picker.
     */
    private int type = 0;//0是按周 1是按月
    private ChildBirthAdapter mAdapterChildbirth;
    private ChildBirthAdapter mAdapterBreed;
    FunctionItemAdapter adapterStock;

    /**
     * Titles in display order. The same strings are the keys initPigStoke puts counts under, so
     * renaming a title without changing its key leaves that tile with a null value.
     */
    private String[] stockTitles = {"种公猪", "基础母猪", "后备猪", "仔猪", "保育猪", "育肥猪", "总存栏数"};
    /**
     * This order fixes the click positions handled in initListener: position 0 is the first title
     * and position 5 the last. The keys in childbirthMap must match these strings exactly.
     */
    private String[] childbirthTitles = {"配种", "死淘", "流空返" , "分娩", "配种分娩率", "窝均活仔数"};
    /**
     * These are the keys of breedMap. Their order is also the position passed as "id" to
     * IncubationRateActivity, from 0 to 3.
     */
    private String[] breedTitles = {"仔猪", "保育", "育肥", "综合"};

    /**
     * Rebuilt on each initWeekMonthData call and cleared first, so values from a previous period
     * do not carry into the new one.
     */
    private Map<String, String> childbirthMap = new HashMap<>();
    /**
     * A reused list that is cleared and refilled on each load, then handed to the childbirth
     * adapter.
     */
    private ArrayList<FuntionItem> mChildbirthList = new ArrayList<>();
    private Map<String, String> breedMap = new HashMap<>();
    private ArrayList<FuntionItem> mBreedList = new ArrayList<>();

    /**
     * Start and end dates of the current period, shared by loadData and every detail intent. They
     * stay empty until initData or a picker fills them.
     */
    private String startTime = "";
    private String endTime = "";

    public static ComprehensiveReportFragment newInstance() {
        return new ComprehensiveReportFragment();
    }

    /**
     * Reads the token, farm id, period bounds and mode from the hosting activity's intent. Missing
     * string extras come back null and a missing mode defaults to 0; initData handles both by
     * computing the current period.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            startTime = intent.getStringExtra("startDate");
            endTime = intent.getStringExtra("endDate");
            type = intent.getIntExtra("type",0);
        }
        // The new presenter is not stored here; mPresenter is only set through setPresenter.
        new ReportPresenter(mContext,this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comprehensive_report,container,false);
        // Binds the @BindView fields and the @OnClick handler to this inflated view; this must run
        // before any of them are touched.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Start of the current visible stretch. It is the start time passed to AppUeAssist from
     * onPause and onHiddenChanged.
     */
    private long mStartTimeL;
    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new timing stretch.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Runs after unbind, so nothing the presenter does during onDestroy may reach the bound
        // views.
        mPresenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding reports the time since mStartTimeL under the same code used by onPause. Showing
        // again restarts the clock, so the next report covers only the new visible stretch.
        if (hidden) {
            new AppUeAssist().appUeAssist(getActivity(), "1B100", mStartTimeL, System.currentTimeMillis());
        } else {
            mStartTimeL = System.currentTimeMillis();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the stretch from the last resume or unhide up to now.
        new AppUeAssist().appUeAssist(getActivity(), "1B100", mStartTimeL, System.currentTimeMillis());
    }

    /**
     * Attaches click handlers to the three grid adapters and the loss row. The adapters are only
     * created in initData, so they must exist before this runs.
     */
    @Override
    protected void initListener() {
        // Every stock tile opens the same stock report, whatever its position.
        adapterStock.setOnItemClickListener((adapter, view, position) -> toPigAmountActivity());
        mAdapterBreed.setOnItemClickListener((adapter, view, position) -> toIncubationRateActivity(position));
        // Positions follow the childbirthTitles order. Each detail screen gets the token and farm
        // id, plus the mode under "0", the start under "1" and the end under "2".
        mAdapterChildbirth.setOnItemClickListener((adapter, view, position) -> {
            switch (position){
                case 0:
                    Intent intent = new Intent(mContext, PregnancyDetailsActivity.class);
                    intent.putExtra("loginToken", mLoginToken);
                    intent.putExtra("pigfarmId", mPigfarmId);
                    intent.putExtra("0",type);
                    intent.putExtra("1",startTime);
                    intent.putExtra("2",endTime);
                    startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(mContext, DieOutActivity.class);
                    intent.putExtra("loginToken", mLoginToken);
                    intent.putExtra("pigfarmId", mPigfarmId);
                    intent.putExtra("0",type);
                    intent.putExtra("1",startTime);
                    intent.putExtra("2",endTime);
                    startActivity(intent);
                    break;
                case 2:
                    //跳转空怀返情件
                    Intent intent1 = new Intent();
                    // Unlike the other cases, this intent carries no mode under "0", only the
                    // period bounds.
                    intent1.setClass(getContext(), EmptyReturnActivity.class);
                    intent1.putExtra("loginToken", mLoginToken);
                    intent1.putExtra("pigfarmId", mPigfarmId);
                    intent1.putExtra("1",startTime);
                    intent1.putExtra("2",endTime);
                    startActivity(intent1);

                    break;
                case 3:
                    intent = new Intent(mContext, ChildbirthDetailsActivity.class);
                    intent.putExtra("loginToken", mLoginToken);
                    intent.putExtra("pigfarmId", mPigfarmId);
                    intent.putExtra("0",type);
                    intent.putExtra("1",startTime);
                    intent.putExtra("2",endTime);
                    startActivity(intent);
                    break;
                case 4:
                    intent = new Intent(mContext, ChildbirthRateDetailsActivity.class);
                    intent.putExtra("loginToken", mLoginToken);
                    intent.putExtra("pigfarmId", mPigfarmId);
                    intent.putExtra("0",type);
                    intent.putExtra("1",startTime);
                    intent.putExtra("2",endTime);
                    startActivity(intent);
                    break;
                case 5:
                    intent = new Intent(mContext, FarrowingDetailsActivity.class);
                    intent.putExtra("loginToken", mLoginToken);
                    intent.putExtra("pigfarmId", mPigfarmId);
                    intent.putExtra("0",type);
                    intent.putExtra("1",startTime);
                    intent.putExtra("2",endTime);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        });

        // The loss row opens the same DieOutActivity as childbirth position 1, with identical
        // extras.
        linLossComprehensive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DieOutActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("0",type);
                intent.putExtra("1",startTime);
                intent.putExtra("2",endTime);
                startActivity(intent);
            }
        });
    }

    /**
     * Stock is a point-in-time figure, so only the period end is passed, under "2".
     */
    public void toPigAmountActivity() {
        Intent intent = new Intent(mContext, PigAmountReportActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("2",endTime);
        startActivity(intent);
    }

    /**
     * position is the breed grid index 0 to 3 in breedTitles order. It is passed as "id" alongside
     * the usual mode and period extras.
     */
    public void toIncubationRateActivity(int position) {
        Intent intent = new Intent(mContext, IncubationRateActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("0",type);
        intent.putExtra("1",startTime);
        intent.putExtra("2",endTime);
        intent.putExtra("id",position);
        startActivity(intent);
    }

    /**
     * Resolves the reporting period, requests its data, then builds the mode popup and the three
     * grids.
     */
    @Override
    protected void initData() {
        mPresenter.initData(mLoginToken, mPigfarmId);

        // Uses the period handed in by the intent only when both bounds are non-null and
        // non-empty. In week mode the label takes the week number from the start date, so a week
        // numbered 10 shows as "start - 10W - end".
        if (startTime != null && endTime != null && !startTime.equals("") && !endTime.equals("")) {
            if (type == 0) {
                int week = TimeUtils.getWeekOfYear(startTime);
                tvTime.setText(startTime + " - " + week + "W - " + endTime);
                tvTimeKind.setText("按周");
            } else if (type == 1) {
                // Month mode uses the first seven characters as the label. startTime must
                // therefore be at least seven characters long (a year-month prefix), or substring
                // throws.
                String month = startTime.substring(0, 7);
                tvTime.setText(month);
                tvTimeKind.setText("按月");
            }
        } else {
            // Without intent bounds, the period falls back to the week from lastMonday(0) to
            // lastSunday(0), or to the current month from its first day to getLastDayofMonth. For
            // any other mode neither branch runs and the bounds keep their current values.
            if (type == 0) {
                startTime = TimeUtils.lastMonday(0);
                endTime = TimeUtils.lastSunday(0);
                // Unlike the intent branch above, the week number here comes from the end date.
                int week = TimeUtils.getWeekOfYear(endTime);
                tvTime.setText(startTime + " - " + week + "W - " + endTime);
                tvTimeKind.setText("按周");
            } else if (type == 1) {
                String month = TimeUtils.getYearMonthDateString(new Date());
                startTime = month + "-01";
                endTime = TimeUtils.getLastDayofMonth(month);
                tvTime.setText(month);
                tvTimeKind.setText("按月");
            }
        }
        //加载数据
        loadData();

        // Lets the popup window wrap its content in both directions.
        option = new BottomPopupOption(mContext, R.layout.timekind_report);
        option.getmPopupWindow().setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The three option rows are looked up in the popup's content view, so their ids must exist
        // in timekind_report.
        LinearLayout lin_week_comprehensive = option.getmPopupWindow().getContentView().findViewById(R.id.lin_week);
        LinearLayout lin_month_comprehensive = option.getmPopupWindow().getContentView().findViewById(R.id.lin_month);
        LinearLayout lin_time_comprehensive = option.getmPopupWindow().getContentView().findViewById(R.id.lin_time);
        // The week and month options reset the period to the current week or month through
        // getTime, which also reloads the data.
        lin_week_comprehensive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                type = 0;
                //选择周后变化数据
                getTime(type);
                tvTimeKind.setText("按周");
            }
        });
        lin_month_comprehensive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                type = 1;
                getTime(type);
                tvTimeKind.setText("按月");

            }
        });
        // The time option only switches the mode and the label; it neither changes the period nor
        // reloads.
        lin_time_comprehensive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                type = 2;
                tvTimeKind.setText("按时间");
            }
        });

        // Vertical scrolling is switched off so the grid lays out all of its rows and leaves
        // scrolling to the enclosing NestedScrollView. Auto-measure lets the RecyclerView size
        // itself to its content. With three columns, the seven stock tiles take three rows.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setAutoMeasureEnabled(true);
        adapterStock = new FunctionItemAdapter(R.layout.item_funtion);
        rvStockStatusComprehensive.setLayoutManager(manager);
        rvStockStatusComprehensive.setAdapter(adapterStock);

        final GridLayoutManager manager1 = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager1.setAutoMeasureEnabled(true);
        // The childbirth and breed grids both use ChildBirthAdapter, while the stock grid uses
        // FunctionItemAdapter.
        mAdapterChildbirth = new ChildBirthAdapter(R.layout.item_funtion);
        rvChildbirthStatusComprehensive.setLayoutManager(manager1);
        rvChildbirthStatusComprehensive.setAdapter(mAdapterChildbirth);

        final GridLayoutManager manager2 = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager2.setAutoMeasureEnabled(true);
        mAdapterBreed = new ChildBirthAdapter(R.layout.item_funtion);
        rvBreedComprehensive.setLayoutManager(manager2);
        rvBreedComprehensive.setAdapter(mAdapterBreed);
    }

    /**
     * Issues three presenter requests for the current period. Results come back through
     * initWeekMonthData, initWeekMonthAssistData and initPigStoke or initPigStokeCom.
     */
    private void loadData() {
        if (type == 0 || type == 1) {
            // The dash-joined index list covers the codes handled in initWeekMonthData's switch,
            // and "2001-2002" covers the two handled in initWeekMonthAssistData. Adding a figure
            // needs both the code here and a case there.
            mPresenter.getWeekMonthData("271-261-12-20-31-231-241-251-381-49-52-53-60-61-62-58", startTime, endTime, String.valueOf(type));
            mPresenter.getWeekMonthAssistData("2001-2002", startTime, endTime, String.valueOf(type));
        } else if (type == 2) {
            mPresenter.getWeekMonthData("271-261-12-20-31-231-241-251-381-49-52-53-60-61-62-58", startTime, endTime, "0");
            mPresenter.getWeekMonthAssistData("2001-2002", startTime, endTime, "0");
        }
        // Stock is requested in every mode, and only for the end date.
        mPresenter.getPigStoke(endTime);
    }

    @Override
    public void setPresenter(ReportContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound to this transformer end when the view is destroyed, so a result still in
        // flight across a pause and resume still reaches the view.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }


    /**
     * Handles the weaning, weaning-average, PSY, mode and period views. The two weaning screens
     * get the full mode and period extras; the PSY screen gets only the token and farm id.
     */
    @OnClick({R.id.linWeaningAvgComprehensive,
            R.id.linWeaningComprehensive, R.id.lin_psy,R.id.lin_time_kind_comprehensive,
            R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linWeaningComprehensive:
                // Uses the same "0", "1" and "2" extras as the childbirth detail screens.
                Intent intent = new Intent(mContext, WeaningEstrusActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("0",type);
                intent.putExtra("1",startTime);
                intent.putExtra("2",endTime);
                startActivity(intent);
                break;
            case R.id.linWeaningAvgComprehensive:
                intent = new Intent(mContext, AvgChildActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("0",type);
                intent.putExtra("1",startTime);
                intent.putExtra("2",endTime);
                startActivity(intent);
                break;
            case R.id.lin_psy:
                intent = new Intent(mContext, PsyActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;
            // Shows the mode popup anchored under the mode row.
            case R.id.lin_time_kind_comprehensive:
                option.showPopupWindowUnderView(linTimeKind, false);
                break;
            case R.id.tv_time:
                // Only week and month modes open a picker; in mode 2 tapping the period does
                // nothing.
                if (type == 0) {
                    //弹出周
                    new TimeDialogUtils().showSingleWeekDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                        @Override
                        public void onClick(String times) {
                            // The week picker returns the year and week joined by '-'. Both parts
                            // go through parseInt, so each must be numeric or it throws. The
                            // bounds then come from getStartDayOfWeekNo and getEndDayOfWeekNo for
                            // that year and week.
                            String[] time = times.split("-");
                            int year = Integer.parseInt(time[0]);
                            int week = Integer.parseInt(time[1]);

                            String startTime1 = TimeUtils.getStartDayOfWeekNo(year, week);
                            String endTime1 = TimeUtils.getEndDayOfWeekNo(year, week);

                            // The fields are updated before loadData so that the reload and later
                            // detail intents both use the picked week.
                            startTime = startTime1;
                            endTime = endTime1;

                            tvTime.setText(startTime + " - " + week + "W - " + endTime);

                            //加载数据
                            loadData();
                        }
                    });
                } else if (type == 1) {
                    //弹出月
                    new TimeDialogUtils().showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                        @Override
                        public void onClick(String time) {
                            // The month picker returns a year-month string. Appending "-01" gives
                            // the first day, and getLastDayofMonth gives the last.
                            startTime = time + "-01";
                            endTime = TimeUtils.getLastDayofMonth(time);
                            tvTime.setText(time);
                            //加载数据
                            loadData();
                        }
                    });
                }

                break;
        }
    }

    /**
     * Aggregates in the same way as initPigStoke, but for PigStockBean2 entries; both fill the
     * same stock grid.
     */
    @Override
    public void initPigStokeCom(List<PigStockBean2.ResourceBean> resourceBeanList) {
        Map<String, String> stoke = new HashMap<>();
        int totalStoke = 0;
        int foundationPigLocation = 0;
        int breedPigLocation = 0;
        int fatteningPigLocation = 0;
        int pigletHouseLocation = 0;
        int hostesPigLocation = 0;
        int backUpPigLocation = 0;
        if (resourceBeanList != null && resourceBeanList.size() > 0) {
            for (PigStockBean2.ResourceBean resourceBean : resourceBeanList) {
                switch (resourceBean.getPigType()) {
                    case 0:
                        foundationPigLocation = foundationPigLocation + resourceBean.getStockEnd();
                        totalStoke = totalStoke + resourceBean.getStockEnd();
                        break;
                    case 1:
                        breedPigLocation = breedPigLocation + resourceBean.getStockEnd();
                        totalStoke = totalStoke + resourceBean.getStockEnd();
                        break;
                    case 2:
                        fatteningPigLocation = fatteningPigLocation + resourceBean.getStockEnd();
                        totalStoke = totalStoke + resourceBean.getStockEnd();
                        break;
                    case 5:
                        pigletHouseLocation = pigletHouseLocation + resourceBean.getStockEnd();
                        totalStoke = totalStoke + resourceBean.getStockEnd();
                        break;
                    case 6:
                        hostesPigLocation = hostesPigLocation + resourceBean.getStockEnd();
                        totalStoke = totalStoke + resourceBean.getStockEnd();
                        break;
                    case 3:
                        backUpPigLocation = backUpPigLocation + resourceBean.getStockEnd();
                        totalStoke = totalStoke + resourceBean.getStockEnd();
                        break;
                    case 4:
                        backUpPigLocation = backUpPigLocation + resourceBean.getStockEnd();
                        totalStoke = totalStoke + resourceBean.getStockEnd();
                        break;
                }
            }

        }

        stoke.put("基础母猪", String.valueOf(foundationPigLocation));  //基础母猪
        stoke.put("种公猪", String.valueOf(breedPigLocation)); //种公猪
        stoke.put("育肥猪", String.valueOf(fatteningPigLocation)); // 育肥猪
        stoke.put("仔猪", String.valueOf(pigletHouseLocation));  //仔猪
        stoke.put("保育猪", String.valueOf(hostesPigLocation));   // 保育猪
        stoke.put("后备猪", String.valueOf(backUpPigLocation));   //后备猪
        stoke.put("总存栏数", String.valueOf(totalStoke));   //总存栏数

        ArrayList<FuntionItem> stockList = new ArrayList<>();
        for (int i = 0; i < stockTitles.length; i++) {
            FuntionItem funtionItem = new FuntionItem();
            funtionItem.setTitle(stockTitles[i]);
            if (!stoke.isEmpty()) {
                funtionItem.setMsg(stoke.get(stockTitles[i]));
            } else {
                funtionItem.setMsg("-");
            }
            funtionItem.setIsClick(0);
            stockList.add(funtionItem);
        }
        adapterStock.setNewData(stockList);
    }

    /**
     * Sums each entry's end-of-period stock by pig type. Types 0, 1, 2, 5 and 6 each feed one
     * tile, and 3 and 4 both feed the reserve tile. Any other type is skipped and left out of the
     * total. For example, a type 3 entry of 40 and a type 4 entry of 10 show 50 on the reserve
     * tile and add 50 to the total.
     */
    @Override
    public void initPigStoke(List<PigStockBean.ResourceBean> resourceBeanList) {
        Map<String, String> stoke = new HashMap<>();
        int totalStoke = 0;
        int foundationPigLocation = 0;
        int breedPigLocation = 0;
        int fatteningPigLocation = 0;
        int pigletHouseLocation = 0;
        int hostesPigLocation = 0;
        int backUpPigLocation = 0;
        // A null or empty list skips the loop, so every tile shows 0.
        if (resourceBeanList != null && resourceBeanList.size() > 0) {
            for (PigStockBean.ResourceBean resourceBean : resourceBeanList) {
                switch (resourceBean.getPigType()) {
                    case 0:
                        foundationPigLocation = foundationPigLocation + resourceBean.getStockEnd();
                        totalStoke = totalStoke + resourceBean.getStockEnd();
                        break;
                    case 1:
                        breedPigLocation = breedPigLocation + resourceBean.getStockEnd();
                        totalStoke = totalStoke + resourceBean.getStockEnd();
                        break;
                    case 2:
                        fatteningPigLocation = fatteningPigLocation + resourceBean.getStockEnd();
                        totalStoke = totalStoke + resourceBean.getStockEnd();
                        break;
                    case 5:
                        pigletHouseLocation = pigletHouseLocation + resourceBean.getStockEnd();
                        totalStoke = totalStoke + resourceBean.getStockEnd();
                        break;
                    case 6:
                        hostesPigLocation = hostesPigLocation + resourceBean.getStockEnd();
                        totalStoke = totalStoke + resourceBean.getStockEnd();
                        break;
                    case 3:
                        backUpPigLocation = backUpPigLocation + resourceBean.getStockEnd();
                        totalStoke = totalStoke + resourceBean.getStockEnd();
                        break;
                    case 4:
                        backUpPigLocation = backUpPigLocation + resourceBean.getStockEnd();
                        totalStoke = totalStoke + resourceBean.getStockEnd();
                        break;
                }
            }

        }

        // All seven keys are always put, one for each entry of stockTitles, so every tile receives
        // a count.
        stoke.put("基础母猪", String.valueOf(foundationPigLocation));  //基础母猪
        stoke.put("种公猪", String.valueOf(breedPigLocation)); //种公猪
        stoke.put("育肥猪", String.valueOf(fatteningPigLocation)); // 育肥猪
        stoke.put("仔猪", String.valueOf(pigletHouseLocation));  //仔猪
        stoke.put("保育猪", String.valueOf(hostesPigLocation));   // 保育猪
        stoke.put("后备猪", String.valueOf(backUpPigLocation));   //后备猪
        stoke.put("总存栏数", String.valueOf(totalStoke));   //总存栏数

        ArrayList<FuntionItem> stockList = new ArrayList<>();
        for (int i = 0; i < stockTitles.length; i++) {
            FuntionItem funtionItem = new FuntionItem();
            funtionItem.setTitle(stockTitles[i]);
            if (!stoke.isEmpty()) {
                funtionItem.setMsg(stoke.get(stockTitles[i]));
            } else {
                funtionItem.setMsg("-");
            }
            funtionItem.setIsClick(0);
            stockList.add(funtionItem);
        }
        adapterStock.setNewData(stockList);
    }

    @Override
    public void initBirth(ReportDayBirthBean.ResourceBean dayBirth) {

    }

    @Override
    public void initReportDayBreed(ReportDayBreedBean.ResourceBean breedList) {

    }

    /**
     * Aggregates the index entries into the childbirth grid, the breed grid, the weaning fields
     * and PSY. Count indices (12, 20, 49, and the 271/261 and 231/241/251 groups) are summed. Rate
     * and average indices (31, 381, 52, 53, 60, 61, 62) are summed and divided by how many entries
     * arrived. Index 58 is summed.
     */
    @Override
    public void initWeekMonthData(List<WeekMonthDataBean.ResourceBean> resourceBeanList) {
        if (resourceBeanList.size() == 0) {
            tvWeaningComprehensive.setText("-");
            tvWeaningAvgComprehensive.setText("-");
        }
        childbirthMap.clear();
        breedMap.clear();
        int peiZhongSum = 0; //配种
        int fenMianSum = 0;  //分娩
        int dePig = 0; //死淘
        int shaoYuShenHu = 0; //流空返
        double peiZhongFenMianLi = 0; //配种分娩率
        int count = 0; //配种分娩率条数
        double huoZai = 0; //窝均活仔
        double huoZaiCount = 0; //窝均活仔条数
        int youJiaoXiu = 0; //断奶
        double erHU = 0; //断奶窝均
        int erHUCount = 0; //断奶窝均条数
        double breedingInRate = 0; //仔猪
        int breedingInRateCount = 0;
        double breedingInRate1 = 0; //保育
        int breedingInRateCount1 = 0;
        double breedingInRate2 = 0; //育肥
        int breedingInRateCount2 = 0;
        double breedingInRate3 = 0; //综合
        int breedingInRateCount3 = 0;
        double chujin = 0; //PSY
        // Each trueValue is a string parsed through CountUtils, as an integer for counts and a
        // double for rates and averages.
        for (WeekMonthDataBean.ResourceBean resourceBean : resourceBeanList) {
            switch (resourceBean.getWmIndex()) {
                case 12:    //配种
                    peiZhongSum = peiZhongSum + CountUtils.getIntegerByStr(resourceBean.getTrueValue());
                    break;
                case 20:    //分娩
                    fenMianSum = fenMianSum + CountUtils.getIntegerByStr(resourceBean.getTrueValue());
                    break;
                case 271:   //死淘
                    dePig = dePig + CountUtils.getIntegerByStr(resourceBean.getTrueValue());
                    break;
                case 261:   //死淘
                    dePig = dePig + CountUtils.getIntegerByStr(resourceBean.getTrueValue());
                    break;
                // Rate entries are treated as fractions and scaled by 100 when averaged. For
                // example, entries 0.8 and 0.9 give (1.7 × 100) / 2 = 85, at scale 2.
                case 31:  //配种分娩率
                    peiZhongFenMianLi = peiZhongFenMianLi + CountUtils.getDoubleByStr(resourceBean.getTrueValue());
                    count = count + 1;
                    break;
                case 381:  //窝均活仔
                    huoZai = huoZai + CountUtils.getDoubleByStr(resourceBean.getTrueValue());
                    huoZaiCount = huoZaiCount + 1;
                    break;
                case 49:  //断奶
                    youJiaoXiu = youJiaoXiu + CountUtils.getIntegerByStr(resourceBean.getTrueValue());
                    break;
                case 52:  //断奶窝均
                    erHU = erHU + CountUtils.getDoubleByStr(resourceBean.getTrueValue());
                    erHUCount = erHUCount + 1;
                    break;
                case 53:  //仔猪
                    breedingInRate = breedingInRate + CountUtils.getDoubleByStr(resourceBean.getTrueValue());
                    breedingInRateCount = breedingInRateCount + 1;
                    break;
                case 60:  //保育
                    breedingInRate1 = breedingInRate1 + CountUtils.getDoubleByStr(resourceBean.getTrueValue());
                    breedingInRateCount1 = breedingInRateCount1 + 1;
                    break;
                case 61:  //育肥
                    breedingInRate2 = breedingInRate2 + CountUtils.getDoubleByStr(resourceBean.getTrueValue());
                    breedingInRateCount2 = breedingInRateCount2 + 1;
                    break;
                case 62:  //综合
                    breedingInRate3 = breedingInRate3 + CountUtils.getDoubleByStr(resourceBean.getTrueValue());
                    breedingInRateCount3 = breedingInRateCount3 + 1;
                    break;
                case 231:  //流空
                    shaoYuShenHu = shaoYuShenHu + CountUtils.getIntegerByStr(resourceBean.getTrueValue());
                    break;
                case 241:  //断奶返情
                    shaoYuShenHu = shaoYuShenHu + CountUtils.getIntegerByStr(resourceBean.getTrueValue());
                    break;
                case 251:  //返情
                    shaoYuShenHu = shaoYuShenHu + CountUtils.getIntegerByStr(resourceBean.getTrueValue());
                    break;
                case 58: //PSY
                    chujin = chujin + CountUtils.getDoubleByStr(resourceBean.getTrueValue());
                    break;
            }
        }

        // Counts are stored as plain integer strings; averages come from ArithUtil.div with scale
        // 2.
        childbirthMap.put("配种", peiZhongSum + "");
        childbirthMap.put("分娩", fenMianSum + "");
        childbirthMap.put("配种分娩率", ArithUtil.div(peiZhongFenMianLi * 100, count, 2) + "");
        childbirthMap.put("窝均活仔数", ArithUtil.div(huoZai, huoZaiCount, 2) + "");

        //断奶
        tvWeaningComprehensive.setText(youJiaoXiu + "");
        // The weaning average is the mean of the index 52 entries; for example, 10.5 and 11.5 give
        // 11.0.
        tvWeaningAvgComprehensive.setText(ArithUtil.div(erHU, erHUCount, 2) + "");
        // The value is parsed back from the label. From 0 to 50 inclusive it uses the main text
        // color, and anything outside that range uses the red one.
        if (CountUtils.getDoubleByStr(tvWeaningAvgComprehensive.getText().toString()) >= 0 && CountUtils.getDoubleByStr(tvWeaningAvgComprehensive.getText().toString()) <= 50) {
            tvWeaningAvgComprehensive.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
        } else {
            tvWeaningAvgComprehensive.setTextColor(mContext.getResources().getColor(R.color.colorTextRed));
        }

        //生产
        breedMap.put("仔猪", ArithUtil.div(breedingInRate * 100, breedingInRateCount, 2) + "");
        breedMap.put("保育", ArithUtil.div(breedingInRate1 * 100, breedingInRateCount1, 2) + "");
        breedMap.put("育肥", ArithUtil.div(breedingInRate2 * 100, breedingInRateCount2, 2) + "");
        breedMap.put("综合", ArithUtil.div(breedingInRate3 * 100, breedingInRateCount3, 2) + "");

        // PSY is the plain sum of the index 58 entries rather than an average, and it follows the
        // same 0-to-50 color rule.
        tvPsy.setText(chujin + "");
        if (CountUtils.getDoubleByStr(tvPsy.getText().toString()) >= 0 && CountUtils.getDoubleByStr(tvPsy.getText().toString()) <= 50) {
            tvPsy.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
        } else {
            tvPsy.setTextColor(mContext.getResources().getColor(R.color.colorTextRed));
        }

        // The culling and 流空返 totals are only put when data arrived. With an empty list those two
        // keys are absent, so map.get yields null for those tiles, while the other four keys are
        // still put.
        if (resourceBeanList.size() > 0) {
            childbirthMap.put("死淘",String.valueOf(dePig));
            childbirthMap.put("流空返",String.valueOf(shaoYuShenHu));
        }

        // Cleared and rebuilt in childbirthTitles order, so tile positions keep matching the
        // switch in initListener.
        mChildbirthList.clear();
        for (int i = 0; i < childbirthTitles.length; i++) {
            FuntionItem funtionItem = new FuntionItem();
            funtionItem.setTitle(childbirthTitles[i]);
            if (!childbirthMap.isEmpty()) {
                funtionItem.setMsg(childbirthMap.get(childbirthTitles[i]));
            } else {
                funtionItem.setMsg("-");
            }
            // Only the breeding-to-farrowing rate tile carries a percent unit.
            if (childbirthTitles[i].equals("配种分娩率")) {
                funtionItem.setUnit("%");
            }
            funtionItem.setIsClick(1);
            mChildbirthList.add(funtionItem);
        }

        mAdapterChildbirth.setNewData(mChildbirthList);


        // Rebuilt in breedTitles order, which fixes the "id" that toIncubationRateActivity sends.
        mBreedList.clear();
        for (int i = 0; i < breedTitles.length; i++) {
            FuntionItem funtionItemA = new FuntionItem();
            funtionItemA.setTitle(breedTitles[i]);
            // An empty or missing value shows "-". Every breed tile shows a percent unit and is
            // marked clickable.
            if (!TextUtils.isEmpty(breedMap.get(breedTitles[i]))) {
                funtionItemA.setMsg(breedMap.get(breedTitles[i]));
            } else {
                funtionItemA.setMsg("-");
            }
            funtionItemA.setUnit("%");
            funtionItemA.setIsClick(1);
            mBreedList.add(funtionItemA);
        }
        mAdapterBreed.setNewData(mBreedList);

    }

    /**
     * Sums the index 2001 entries into the crop field and the 2002 entries into the loss field,
     * ignoring any other index. An empty list shows "-" in both fields and returns before anything
     * is summed.
     */
    @Override
    public void initWeekMonthAssistData(List<WeekMonthAssistDataBean.ResourceBean> resourceBeanList) {
        if (resourceBeanList.size() == 0) {
            tvCropComprehensive.setText("-");
            tvLossComprehensive.setText("-");
            return;
        }
        int cropSum = 0;
        int lossSum = 0;
        for (WeekMonthAssistDataBean.ResourceBean resourceBean : resourceBeanList) {
            switch (resourceBean.getWmIndex()) {
                case 2001:
                    cropSum = cropSum + CountUtils.getIntegerByStr(resourceBean.getTrueValue());
                    break;
                case 2002:
                    lossSum = lossSum + CountUtils.getIntegerByStr(resourceBean.getTrueValue());
                    break;
            }
        }
        tvCropComprehensive.setText(cropSum + "");
        tvLossComprehensive.setText(lossSum + "");
    }

    /**
     * Resets the period to the current week or the current month, relabels tv_time and reloads. In
     * week mode the bounds are lastMonday(0) to lastSunday(0), with the week number taken from the
     * end date. The parameter shadows the field; any value other than 0 or 1 keeps the current
     * period and only reloads.
     */
    public void getTime(int type){
        if (type == 0){
            //按周显示
            startTime = TimeUtils.lastMonday(0);
            endTime = TimeUtils.lastSunday(0);
            int week = TimeUtils.getWeekOfYear(endTime);
            tvTime.setText(startTime + " - " + week + "W - " + endTime);

        } else if (type == 1){
            String month = TimeUtils.getYearMonthDateString(new Date());
            startTime = month + "-01";
            endTime = TimeUtils.getLastDayofMonth(month);
            tvTime.setText(month);
        }
        //加载数据
        loadData();
    }

    @Override
    public void logErrorMsg(String msg) {

    }


}
