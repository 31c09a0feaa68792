/*
 * Shows a pig farm's daily production report as four lists: stock movements by pig category,
 * breeding counts, pregnancy losses, and farrowing plus weaning figures. The host activity's
 * intent supplies the login token, farm id and an optional report time. initData picks the date
 * shown in tvDayReport, hands the token and farm id to the presenter, fires three requests for
 * that date and builds the adapters. The presenter answers through the ReportContract.View
 * callbacks, which rebuild the backing lists and push them into the adapters. Tapping the date row
 * re-requests all three reports for a new day, and tapping certain cells opens record screens with
 * the token, farm id and displayed date.
 */
package com.garbedor.zzhopen.report.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.report.FuntionItem;
import com.garbedor.zzhopen.data.source.remote.report.PigStockBean;
import com.garbedor.zzhopen.data.source.remote.report.PigStockBean2;
import com.garbedor.zzhopen.data.source.remote.report.PigStokeAdapterBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportDayBirthBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportDayBreedBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.pigproduction.add.activity.MatingActivity;
import com.garbedor.zzhopen.record.activity.BoarDeathRecordActivity;
import com.garbedor.zzhopen.record.activity.DeliverRecordActivity;
import com.garbedor.zzhopen.record.activity.EmptyReturnActivity;
import com.garbedor.zzhopen.report.activity.PigpenAmountActivity;
import com.garbedor.zzhopen.report.adapter.ChildBirthAdapter;
import com.garbedor.zzhopen.report.adapter.FunctionItemAdapter;
import com.garbedor.zzhopen.report.adapter.PigAmountAdapter;
import com.garbedor.zzhopen.report.contract.ReportContract;
import com.garbedor.zzhopen.report.presenter.ReportPresenter;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:日报表
 */
public class ProductionDailyFragment extends BaseFragment implements ReportContract.View {

    /**
     * mLoginToken and mPigfarmId are read from the host activity's intent in onCreate and passed
     * unchanged into every Intent this fragment starts. They stay null when the activity has no
     * intent.
     */
    private String mLoginToken;
    private String mPigfarmId;
    Unbinder unbinder;
    /**
     * Holds the report date as text. Every request and every launched record screen reads the date
     * from this view, so its text is the single source of the selected day.
     */
    @BindView(R.id.tv_day_report)
    TextView tvDayReport;
    @BindView(R.id.rv_pigamount)
    RecyclerView rvPigAmount;
    @BindView(R.id.rv_breed)
    RecyclerView rvBreed;
    @BindView(R.id.rv_pregnancy)
    RecyclerView rvPregnancy;
    @BindView(R.id.rv_childbirth)
    RecyclerView rvChildBirth;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_day_report)
    LinearLayout llDayReport;

    /**
     * Assigned only through setPresenter. initData, the date dialog callback and onDestroyView all
     * dereference it, so it must be set before initData runs.
     */
    ReportContract.Presenter mPresenter;
    /**
     * Stock table adapter, created in initData. initListener attaches click listeners to it, so
     * initData has to run first.
     */
    private PigAmountAdapter adapter;
    /**
     * Backing list of the seven stock rows. Both stock callbacks clear it and refill it in place,
     * so it holds only the latest response.
     */
    private ArrayList<PigStokeAdapterBean> mAdapterList = new ArrayList<>();
    private FunctionItemAdapter breedAdapter;
    private FunctionItemAdapter pregnancyAdapter;
    private ChildBirthAdapter birthAdapter;
    /**
     * Backing lists for the breeding, pregnancy-loss and birth grids. Each callback clears its own
     * list before adding fresh items, so repeated responses never stack up.
     */
    private ArrayList<FuntionItem> mBreedList = new ArrayList<>();
    private ArrayList<FuntionItem> mPregnancyList = new ArrayList<>();
    private ArrayList<FuntionItem> mBirthList = new ArrayList<>();
    /**
     * Report time in milliseconds from the "reportTime" extra. It is 0 when the extra is absent
     * and null when the activity has no intent, and initData treats both cases alike.
     */
    private Long dayTime;
    //埋点了
    private long mStartTimeL;

    /**
     * Factory with no arguments; all inputs come later from the host activity's intent rather than
     * from fragment arguments.
     */
    public static ProductionDailyFragment newInstance() {
        return new ProductionDailyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the extras of the activity that hosts this fragment, so getActivity() must be
        // non-null here and the activity must be launched with these keys.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            // getLongExtra falls back to 0 when "reportTime" is missing, and initData takes 0 as
            // "no time given".
            dayTime = intent.getLongExtra("reportTime", 0);
        }
        // The presenter is not stored here; mPresenter receives it only through setPresenter.
        new ReportPresenter(mContext, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_productiondaily, container, false);
        // Binds the @BindView fields and the @OnClick handler to this root view; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the visible-time interval that onPause or onHiddenChanged reports later.
        mStartTimeL = System.currentTimeMillis();
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        //埋点--隐藏了
        if(hidden){
            // On hide, sends the interval from the last start time to now under code "1B000". For
            // example, shown at 10,000 ms and hidden at 25,000 ms gives a 15 second span.
            new AppUeAssist().appUeAssist(getActivity(),"1B000",
                    mStartTimeL,System.currentTimeMillis());

        } else {
            // On show, restarts the interval so time spent hidden is not counted in the next
            // report.
            mStartTimeL = System.currentTimeMillis();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the same "1B000" interval when the fragment pauses, and onResume then starts a
        // new one.
        new AppUeAssist().appUeAssist(getActivity(),"1B000",
                mStartTimeL,System.currentTimeMillis());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views first, then tells the presenter that the view is gone.
        unbinder.unbind();
        mPresenter.onDestroy();
    }

    /**
     * Wires clicks on the four lists to record screens. Every listener reads an adapter created in
     * initData, so initData must run before this method or these calls hit null.
     */
    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // One Intent is built per tap, and only the "7" extra differs between cells. Its
                // values match the pig types used in initPigStoke: female "0", male "1", grow "2",
                // protect "6" and child "5". The reserve cell, whose column sums types 3 and 4,
                // sends "7".
                Intent intent = new Intent(getContext(), PigpenAmountActivity.class);
                switch (view.getId()) {
                    case R.id.lin_female_item:
                        intent.putExtra("loginToken", mLoginToken);
                        intent.putExtra("pigfarmId", mPigfarmId);
                        intent.putExtra("7", "0");
                        // The date passed on is the text currently in tvDayReport, so the opened
                        // screen follows the day picked in the dialog, not the original report
                        // time.
                        intent.putExtra("intentTime", tvDayReport.getText().toString());
                        startActivity(intent);
                        break;
                    case R.id.lin_male_item:
                        intent.putExtra("loginToken", mLoginToken);
                        intent.putExtra("pigfarmId", mPigfarmId);
                        intent.putExtra("7", "1");
                        intent.putExtra("intentTime", tvDayReport.getText().toString());
                        startActivity(intent);
                        break;
                    case R.id.lin_grow_item:
                        intent.putExtra("loginToken", mLoginToken);
                        intent.putExtra("pigfarmId", mPigfarmId);
                        intent.putExtra("7", "2");
                        intent.putExtra("intentTime", tvDayReport.getText().toString());
                        startActivity(intent);
                        break;
                    case R.id.lin_protect_item:
                        intent.putExtra("loginToken", mLoginToken);
                        intent.putExtra("pigfarmId", mPigfarmId);
                        intent.putExtra("7", "6");
                        intent.putExtra("intentTime", tvDayReport.getText().toString());
                        startActivity(intent);
                        break;
                    case R.id.lin_child_item:
                        intent.putExtra("loginToken", mLoginToken);
                        intent.putExtra("pigfarmId", mPigfarmId);
                        intent.putExtra("7", "5");
                        intent.putExtra("intentTime", tvDayReport.getText().toString());
                        startActivity(intent);
                        break;
                    // A tap on an id not listed here does nothing, since the intent is only
                    // started inside a matching case.
                    case R.id.lin_reserve_item:
                        intent.putExtra("loginToken", mLoginToken);
                        intent.putExtra("pigfarmId", mPigfarmId);
                        intent.putExtra("7", "7");
                        intent.putExtra("intentTime", tvDayReport.getText().toString());
                        startActivity(intent);

                        break;
                }
            }
        });

        // Only position 0 opens MatingActivity; that is the breeding total, which
        // initReportDayBreed marks with isClick 1. The other five breeding cells ignore taps.
        breedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent();
                        intent.setClass(getContext(), MatingActivity.class);
                        intent.putExtra("loginToken", mLoginToken);
                        intent.putExtra("pigfarmId", mPigfarmId);
                        intent.putExtra("intentTime", tvDayReport.getText().toString());
                        intent.putExtra("name", "记录");
                        startActivity(intent);
                        break;
                }
            }
        });

        // Positions 1 to 5 match the pregnancy items marked with isClick 1 in initReportDayBreed.
        // Position 0, the loss total, has no case and ignores taps.
        pregnancyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    // Positions 1 to 3 open the same EmptyReturnActivity and differ only in the
                    // "location" text, which carries the title of the tapped loss kind.
                    case 1:
                        Intent intent = new Intent();
                        intent.setClass(getContext(), EmptyReturnActivity.class);
                        intent.putExtra("loginToken", mLoginToken);
                        intent.putExtra("pigfarmId", mPigfarmId);
                        intent.putExtra("intentTime", tvDayReport.getText().toString());
                        intent.putExtra("location", "返情");
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intentL = new Intent();
                        intentL.setClass(getContext(), EmptyReturnActivity.class);
                        intentL.putExtra("loginToken", mLoginToken);
                        intentL.putExtra("pigfarmId", mPigfarmId);
                        intentL.putExtra("intentTime", tvDayReport.getText().toString());
                        intentL.putExtra("location", "流产");
                        startActivity(intentL);
                        break;
                    case 3:
                        Intent intentK = new Intent();
                        intentK.setClass(getContext(), EmptyReturnActivity.class);
                        intentK.putExtra("loginToken", mLoginToken);
                        intentK.putExtra("pigfarmId", mPigfarmId);
                        intentK.putExtra("intentTime", tvDayReport.getText().toString());
                        intentK.putExtra("location", "空怀");
                        startActivity(intentK);
                        break;
                    // Positions 4 (death) and 5 (culling) both open BoarDeathRecordActivity, with
                    // "location" set to "6" and "1" respectively.
                    case 4:
                        Intent intentP = new Intent();
                        intentP.setClass(getContext(), BoarDeathRecordActivity.class);
                        intentP.putExtra("loginToken", mLoginToken);
                        intentP.putExtra("pigfarmId", mPigfarmId);
                        intentP.putExtra("intentTime", tvDayReport.getText().toString());
                        intentP.putExtra("location", "6");
                        startActivity(intentP);
                        break;
                    case 5:
                        Intent intents = new Intent();
                        intents.setClass(getContext(), BoarDeathRecordActivity.class);
                        intents.putExtra("loginToken", mLoginToken);
                        intents.putExtra("pigfarmId", mPigfarmId);
                        intents.putExtra("intentTime", tvDayReport.getText().toString());
                        intents.putExtra("location", "1");
                        startActivity(intents);
                        break;

                }
            }
        });

        // Only position 0, the litter count marked with isClick 1 in initBirth, opens
        // DeliverRecordActivity; the other eighteen birth cells ignore taps.
        birthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent();
                        intent.setClass(getContext(), DeliverRecordActivity.class);
                        intent.putExtra("loginToken", mLoginToken);
                        intent.putExtra("pigfarmId", mPigfarmId);
                        intent.putExtra("intentTime", tvDayReport.getText().toString());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

        // With no report time, either null or the 0 default from the intent, the date comes from
        // TimeUtils.getBeforeDateByValue(1, false). Otherwise the given millis are formatted with
        // getTime and shifted by -1 through getFutureDate.
        if (dayTime==null||dayTime==0){
            tvDayReport.setText(TimeUtils.getBeforeDateByValue(1, false));
        }else {
            tvDayReport.setText(TimeUtils.getFutureDate(TimeUtils.getTime(dayTime),-1));
        }

        // The token and farm id go to the presenter once, here. The date dialog later calls the
        // three getters without them, so initData must run before any date change.
        mPresenter.initData(mLoginToken, mPigfarmId);
        // The three requests start before the adapters below exist. Their callbacks dereference
        // those adapters, so results must arrive after this method returns.
        mPresenter.getPigStoke(tvDayReport.getText().toString());
        mPresenter.getReportDayBreed(tvDayReport.getText().toString());
        mPresenter.getReportDayBirth(tvDayReport.getText().toString());

        // The stock table scrolls horizontally and refuses vertical scrolling, so vertical drags
        // reach the enclosing NestedScrollView.
        adapter = new PigAmountAdapter(R.layout.item_stoke);
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPigAmount.setAdapter(adapter);
        rvPigAmount.setLayoutManager(manager);

        breedAdapter = new FunctionItemAdapter(R.layout.item_funtion);
        rvBreed.setAdapter(breedAdapter);
        // Four-column grids that never scroll on their own. With auto-measure on, each grid
        // measures to the full height of its items, so the NestedScrollView scrolls the whole
        // page.
        GridLayoutManager managerB = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        managerB.setAutoMeasureEnabled(true);
        rvBreed.setLayoutManager(managerB);

        pregnancyAdapter = new FunctionItemAdapter(R.layout.item_funtion);
        rvPregnancy.setAdapter(pregnancyAdapter);
        GridLayoutManager managerP = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        managerP.setAutoMeasureEnabled(true);
        rvPregnancy.setLayoutManager(managerP);

        // The birth grid uses ChildBirthAdapter but the same item layout as the two function
        // grids.
        birthAdapter = new ChildBirthAdapter(R.layout.item_funtion);
        rvChildBirth.setAdapter(birthAdapter);
        GridLayoutManager managerC = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        managerC.setAutoMeasureEnabled(true);
        rvChildBirth.setLayoutManager(managerC);
    }

    @Override
    public void setPresenter(ReportContract.Presenter presenter) {
        // No code in this class calls this method. It must be called before initData, the date
        // dialog or onDestroyView use mPresenter.
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Any presenter stream composed with this transformer ends when the view is destroyed, so
        // a request still in flight across a pause and resume still delivers its result.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showToastMsg(String msg) {
        // Forwards presenter messages to BaseFragment's showToast.
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    /**
     * 初始化存栏列表，类型3和4合计到后备
     *
     * @param stokeList
     */
    @Override
    public void initPigStoke(List<PigStockBean.ResourceBean> stokeList) {
        // Running totals for the reserve column; pig types 3 and 4 are both added here, across any
        // number of entries.
        int stockEndKeyong = 0;
        int stockBeginKeyong = 0;
        int inKeyong = 0;
        int outKeyong = 0;
        int saleKeyong = 0;
        int weedKeyong = 0;
        int dieeKeyong = 0;

        // The list is emptied first, so a second response replaces the seven rows instead of
        // appending seven more.
        mAdapterList.clear();
        // Seven rows in fixed order: opening stock, transfers in, transfers out, sales, culls,
        // deaths and closing stock. Each row holds one value per pig category plus a total.
        PigStokeAdapterBean bean0 = new PigStokeAdapterBean();
        bean0.setTitle("期初");
        PigStokeAdapterBean bean1 = new PigStokeAdapterBean();
        bean1.setTitle("转入");
        PigStokeAdapterBean bean2 = new PigStokeAdapterBean();
        bean2.setTitle("转出");
        PigStokeAdapterBean bean3 = new PigStokeAdapterBean();
        bean3.setTitle("销售");
        PigStokeAdapterBean bean4 = new PigStokeAdapterBean();
        bean4.setTitle("淘汰");
        PigStokeAdapterBean bean5 = new PigStokeAdapterBean();
        bean5.setTitle("死亡");
        PigStokeAdapterBean bean6 = new PigStokeAdapterBean();
        bean6.setTitle("期末");

        // Entries with pig types 0, 1, 2, 5 and 6 set their own column directly, so a second entry
        // of the same type overwrites the first. Types 3 and 4 accumulate instead, and any other
        // type is ignored. An empty list sets no category column, only reserve ("0") and the
        // total.
        for (int i = 0; i < stokeList.size(); i++) {
            switch (stokeList.get(i).getPigType()) {
                case 0:
                    bean0.setFemale("" + stokeList.get(i).getStockBegin());
                    bean1.setFemale("" + stokeList.get(i).getInCount());
                    bean2.setFemale("" + stokeList.get(i).getOutCount());
                    bean3.setFemale("" + stokeList.get(i).getSaleCount());
                    bean4.setFemale("" + stokeList.get(i).getWeedCount());
                    bean5.setFemale("" + stokeList.get(i).getDieCount());
                    bean6.setFemale("" + stokeList.get(i).getStockEnd());
                    break;
                case 1:
                    bean0.setMale("" + stokeList.get(i).getStockBegin());
                    bean1.setMale("" + stokeList.get(i).getInCount());
                    bean2.setMale("" + stokeList.get(i).getOutCount());
                    bean3.setMale("" + stokeList.get(i).getSaleCount());
                    bean4.setMale("" + stokeList.get(i).getWeedCount());
                    bean5.setMale("" + stokeList.get(i).getDieCount());
                    bean6.setMale("" + stokeList.get(i).getStockEnd());
                    break;
                case 2:
                    bean0.setGrow("" + stokeList.get(i).getStockBegin());
                    bean1.setGrow("" + stokeList.get(i).getInCount());
                    bean2.setGrow("" + stokeList.get(i).getOutCount());
                    bean3.setGrow("" + stokeList.get(i).getSaleCount());
                    bean4.setGrow("" + stokeList.get(i).getWeedCount());
                    bean5.setGrow("" + stokeList.get(i).getDieCount());
                    bean6.setGrow("" + stokeList.get(i).getStockEnd());
                    break;
                // Types 3 and 4 share one reserve column. For example, a type 3 entry with opening
                // stock 10 and a type 4 entry with 5 give reserve "15" in the opening row.
                case 3:
                    stockBeginKeyong += stokeList.get(i).getStockBegin();
                    stockEndKeyong += stokeList.get(i).getStockEnd();
                    inKeyong += stokeList.get(i).getInCount();
                    outKeyong += stokeList.get(i).getOutCount();
                    saleKeyong += stokeList.get(i).getSaleCount();
                    weedKeyong += stokeList.get(i).getWeedCount();
                    dieeKeyong += stokeList.get(i).getDieCount();
                    break;
                case 4:
                    stockBeginKeyong += stokeList.get(i).getStockBegin();
                    stockEndKeyong += stokeList.get(i).getStockEnd();
                    inKeyong += stokeList.get(i).getInCount();
                    outKeyong += stokeList.get(i).getOutCount();
                    saleKeyong += stokeList.get(i).getSaleCount();
                    weedKeyong += stokeList.get(i).getWeedCount();
                    dieeKeyong += stokeList.get(i).getDieCount();
                    break;
                case 5:
                    bean0.setChild("" + stokeList.get(i).getStockBegin());
                    bean1.setChild("" + stokeList.get(i).getInCount());
                    bean2.setChild("" + stokeList.get(i).getOutCount());
                    bean3.setChild("" + stokeList.get(i).getSaleCount());
                    bean4.setChild("" + stokeList.get(i).getWeedCount());
                    bean5.setChild("" + stokeList.get(i).getDieCount());
                    bean6.setChild("" + stokeList.get(i).getStockEnd());
                    break;
                case 6:
                    bean0.setProtect("" + stokeList.get(i).getStockBegin());
                    bean1.setProtect("" + stokeList.get(i).getInCount());
                    bean2.setProtect("" + stokeList.get(i).getOutCount());
                    bean3.setProtect("" + stokeList.get(i).getSaleCount());
                    bean4.setProtect("" + stokeList.get(i).getWeedCount());
                    bean5.setProtect("" + stokeList.get(i).getDieCount());
                    bean6.setProtect("" + stokeList.get(i).getStockEnd());
                    break;
            }
        }

        // Reserve is set just before the total because the sum reads it back. Each total turns the
        // six column strings back into integers through CountUtils.getIntegerByStr. For example,
        // female 100, male 4, grow 200, child 0, protect 50 and reserve 15 give allCount "369".
        bean0.setReserve("" + stockBeginKeyong);
        bean0.setAllCount("" + (CountUtils.getIntegerByStr(bean0.getChild()) + CountUtils.getIntegerByStr(bean0.getFemale())
                + CountUtils.getIntegerByStr(bean0.getMale()) + CountUtils.getIntegerByStr(bean0.getGrow())
                + CountUtils.getIntegerByStr(bean0.getProtect()) + CountUtils.getIntegerByStr(bean0.getReserve())));

        bean1.setReserve("" + inKeyong);
        bean1.setAllCount("" + (CountUtils.getIntegerByStr(bean1.getChild()) + CountUtils.getIntegerByStr(bean1.getFemale())
                + CountUtils.getIntegerByStr(bean1.getMale()) + CountUtils.getIntegerByStr(bean1.getGrow())
                + CountUtils.getIntegerByStr(bean1.getProtect()) + CountUtils.getIntegerByStr(bean1.getReserve())));

        bean2.setReserve("" + outKeyong);
        bean2.setAllCount("" + (CountUtils.getIntegerByStr(bean2.getChild()) + CountUtils.getIntegerByStr(bean2.getFemale())
                + CountUtils.getIntegerByStr(bean2.getMale()) + CountUtils.getIntegerByStr(bean2.getGrow())
                + CountUtils.getIntegerByStr(bean2.getProtect()) + CountUtils.getIntegerByStr(bean2.getReserve())));

        bean3.setReserve("" + saleKeyong);
        bean3.setAllCount("" + (CountUtils.getIntegerByStr(bean3.getChild()) + CountUtils.getIntegerByStr(bean3.getFemale())
                + CountUtils.getIntegerByStr(bean3.getMale()) + CountUtils.getIntegerByStr(bean3.getGrow())
                + CountUtils.getIntegerByStr(bean3.getProtect()) + CountUtils.getIntegerByStr(bean3.getReserve())));

        bean4.setReserve("" + weedKeyong);
        bean4.setAllCount("" + (CountUtils.getIntegerByStr(bean4.getChild()) + CountUtils.getIntegerByStr(bean4.getFemale())
                + CountUtils.getIntegerByStr(bean4.getMale()) + CountUtils.getIntegerByStr(bean4.getGrow())
                + CountUtils.getIntegerByStr(bean4.getProtect()) + CountUtils.getIntegerByStr(bean4.getReserve())));

        bean5.setReserve("" + dieeKeyong);
        bean5.setAllCount("" + (CountUtils.getIntegerByStr(bean5.getChild()) + CountUtils.getIntegerByStr(bean5.getFemale())
                + CountUtils.getIntegerByStr(bean5.getMale()) + CountUtils.getIntegerByStr(bean5.getGrow())
                + CountUtils.getIntegerByStr(bean5.getProtect()) + CountUtils.getIntegerByStr(bean5.getReserve())));

        bean6.setReserve("" + stockEndKeyong);
        bean6.setAllCount("" + (CountUtils.getIntegerByStr(bean6.getChild()) + CountUtils.getIntegerByStr(bean6.getFemale())
                + CountUtils.getIntegerByStr(bean6.getMale()) + CountUtils.getIntegerByStr(bean6.getGrow())
                + CountUtils.getIntegerByStr(bean6.getProtect()) + CountUtils.getIntegerByStr(bean6.getReserve())));

        // Rows are added in display order, opening stock first and closing stock last, and handed
        // to the adapter in one setNewData call.
        mAdapterList.add(bean0);
        mAdapterList.add(bean1);
        mAdapterList.add(bean2);
        mAdapterList.add(bean3);
        mAdapterList.add(bean4);
        mAdapterList.add(bean5);
        mAdapterList.add(bean6);
        adapter.setNewData(mAdapterList);
    }

    /**
     * 初始化存栏列表，类型3和4合计到后备
     *
     * @param stokeList
     */
    @Override
    public void initPigStokeCom(List<PigStockBean2.ResourceBean> stokeList) {
        // Runs the same aggregation as initPigStoke on PigStockBean2 entries. Both callbacks clear
        // and refill the same mAdapterList and adapter, so the table shows whichever response
        // arrives last.
        int stockEndKeyong = 0;
        int stockBeginKeyong = 0;
        int inKeyong = 0;
        int outKeyong = 0;
        int saleKeyong = 0;
        int weedKeyong = 0;
        int dieeKeyong = 0;

        mAdapterList.clear();
        PigStokeAdapterBean bean0 = new PigStokeAdapterBean();
        bean0.setTitle("期初");
        PigStokeAdapterBean bean1 = new PigStokeAdapterBean();
        bean1.setTitle("转入");
        PigStokeAdapterBean bean2 = new PigStokeAdapterBean();
        bean2.setTitle("转出");
        PigStokeAdapterBean bean3 = new PigStokeAdapterBean();
        bean3.setTitle("销售");
        PigStokeAdapterBean bean4 = new PigStokeAdapterBean();
        bean4.setTitle("淘汰");
        PigStokeAdapterBean bean5 = new PigStokeAdapterBean();
        bean5.setTitle("死亡");
        PigStokeAdapterBean bean6 = new PigStokeAdapterBean();
        bean6.setTitle("期末");

        // Uses the same type mapping as initPigStoke: types 0, 1, 2, 5 and 6 overwrite their
        // column, 3 and 4 add into the reserve totals, and other types are skipped.
        for (int i = 0; i < stokeList.size(); i++) {
            switch (stokeList.get(i).getPigType()) {
                case 0:
                    bean0.setFemale("" + stokeList.get(i).getStockBegin());
                    bean1.setFemale("" + stokeList.get(i).getInCount());
                    bean2.setFemale("" + stokeList.get(i).getOutCount());
                    bean3.setFemale("" + stokeList.get(i).getSaleCount());
                    bean4.setFemale("" + stokeList.get(i).getWeedCount());
                    bean5.setFemale("" + stokeList.get(i).getDieCount());
                    bean6.setFemale("" + stokeList.get(i).getStockEnd());
                    break;
                case 1:
                    bean0.setMale("" + stokeList.get(i).getStockBegin());
                    bean1.setMale("" + stokeList.get(i).getInCount());
                    bean2.setMale("" + stokeList.get(i).getOutCount());
                    bean3.setMale("" + stokeList.get(i).getSaleCount());
                    bean4.setMale("" + stokeList.get(i).getWeedCount());
                    bean5.setMale("" + stokeList.get(i).getDieCount());
                    bean6.setMale("" + stokeList.get(i).getStockEnd());
                    break;
                case 2:
                    bean0.setGrow("" + stokeList.get(i).getStockBegin());
                    bean1.setGrow("" + stokeList.get(i).getInCount());
                    bean2.setGrow("" + stokeList.get(i).getOutCount());
                    bean3.setGrow("" + stokeList.get(i).getSaleCount());
                    bean4.setGrow("" + stokeList.get(i).getWeedCount());
                    bean5.setGrow("" + stokeList.get(i).getDieCount());
                    bean6.setGrow("" + stokeList.get(i).getStockEnd());
                    break;
                case 3:
                    stockBeginKeyong += stokeList.get(i).getStockBegin();
                    stockEndKeyong += stokeList.get(i).getStockEnd();
                    inKeyong += stokeList.get(i).getInCount();
                    outKeyong += stokeList.get(i).getOutCount();
                    saleKeyong += stokeList.get(i).getSaleCount();
                    weedKeyong += stokeList.get(i).getWeedCount();
                    dieeKeyong += stokeList.get(i).getDieCount();
                    break;
                case 4:
                    stockBeginKeyong += stokeList.get(i).getStockBegin();
                    stockEndKeyong += stokeList.get(i).getStockEnd();
                    inKeyong += stokeList.get(i).getInCount();
                    outKeyong += stokeList.get(i).getOutCount();
                    saleKeyong += stokeList.get(i).getSaleCount();
                    weedKeyong += stokeList.get(i).getWeedCount();
                    dieeKeyong += stokeList.get(i).getDieCount();
                    break;
                case 5:
                    bean0.setChild("" + stokeList.get(i).getStockBegin());
                    bean1.setChild("" + stokeList.get(i).getInCount());
                    bean2.setChild("" + stokeList.get(i).getOutCount());
                    bean3.setChild("" + stokeList.get(i).getSaleCount());
                    bean4.setChild("" + stokeList.get(i).getWeedCount());
                    bean5.setChild("" + stokeList.get(i).getDieCount());
                    bean6.setChild("" + stokeList.get(i).getStockEnd());
                    break;
                case 6:
                    bean0.setProtect(""+stokeList.get(i).getStockBegin());
                    bean1.setProtect("" +stokeList.get(i).getInCount());
                    bean2.setProtect("" +stokeList.get(i).getOutCount());
                    bean3.setProtect("" +stokeList.get(i).getSaleCount());
                    bean4.setProtect("" +stokeList.get(i).getWeedCount());
                    bean5.setProtect("" +stokeList.get(i).getDieCount());
                    bean6.setProtect("" +stokeList.get(i).getStockEnd());
                    break;
            }
        }

       // Reserve is written before each total is computed, since the sum reads getReserve() back
       // through CountUtils.getIntegerByStr.
       bean0.setReserve(""+stockBeginKeyong);
        bean0.setAllCount(""+(CountUtils.getIntegerByStr(bean0.getChild())+CountUtils.getIntegerByStr(bean0.getFemale())
                +CountUtils.getIntegerByStr(bean0.getMale())+CountUtils.getIntegerByStr(bean0.getGrow())+
                CountUtils.getIntegerByStr(bean0.getProtect())+CountUtils.getIntegerByStr(bean0.getReserve())));

        bean1.setReserve(""+inKeyong);
        bean1.setAllCount(""+(CountUtils.getIntegerByStr(bean1.getChild())+CountUtils.getIntegerByStr(bean1.getFemale())
                +CountUtils.getIntegerByStr(bean1.getMale())+CountUtils.getIntegerByStr(bean1.getGrow())+
                CountUtils.getIntegerByStr(bean1.getProtect())+CountUtils.getIntegerByStr(bean1.getReserve())));

        bean2.setReserve(""+outKeyong);
        bean2.setAllCount(""+(CountUtils.getIntegerByStr(bean2.getChild())+CountUtils.getIntegerByStr(bean2.getFemale())
                +CountUtils.getIntegerByStr(bean2.getMale())+CountUtils.getIntegerByStr(bean2.getGrow())+
                CountUtils.getIntegerByStr(bean2.getProtect())+CountUtils.getIntegerByStr(bean2.getReserve())));

        bean3.setReserve(""+saleKeyong);
        bean3.setAllCount(""+(CountUtils.getIntegerByStr(bean3.getChild())+CountUtils.getIntegerByStr(bean3.getFemale())
                +CountUtils.getIntegerByStr(bean3.getMale())+CountUtils.getIntegerByStr(bean3.getGrow())+
                CountUtils.getIntegerByStr(bean3.getProtect())+CountUtils.getIntegerByStr(bean3.getReserve())));

        bean4.setReserve(""+weedKeyong);
        bean4.setAllCount(""+(CountUtils.getIntegerByStr(bean4.getChild())+CountUtils.getIntegerByStr(bean4.getFemale())
                +CountUtils.getIntegerByStr(bean4.getMale())+CountUtils.getIntegerByStr(bean4.getGrow())+
                CountUtils.getIntegerByStr(bean4.getProtect())+CountUtils.getIntegerByStr(bean4.getReserve())));

        bean5.setReserve(""+dieeKeyong);
        bean5.setAllCount(""+(CountUtils.getIntegerByStr(bean5.getChild())+CountUtils.getIntegerByStr(bean5.getFemale())
                +CountUtils.getIntegerByStr(bean5.getMale())+CountUtils.getIntegerByStr(bean5.getGrow())+
                CountUtils.getIntegerByStr(bean5.getProtect())+CountUtils.getIntegerByStr(bean5.getReserve())));

        bean6.setReserve(""+stockEndKeyong);
        bean6.setAllCount(""+(CountUtils.getIntegerByStr(bean6.getChild())+CountUtils.getIntegerByStr(bean6.getFemale())
                +CountUtils.getIntegerByStr(bean6.getMale())+CountUtils.getIntegerByStr(bean6.getGrow())+
                CountUtils.getIntegerByStr(bean6.getProtect())+CountUtils.getIntegerByStr(bean6.getReserve())));



        // Display order matches initPigStoke, so both response shapes render the same way.
        mAdapterList.add(bean0);
        mAdapterList.add(bean1);
        mAdapterList.add(bean2);
        mAdapterList.add(bean3);
        mAdapterList.add(bean4);
        mAdapterList.add(bean5);
        mAdapterList.add(bean6);
        adapter.setNewData(mAdapterList);
    }

    /**
     * 初始化配种和妊娠损失数据
     *
     * @param dayBreed
     */
    @Override
    public void initReportDayBreed(ReportDayBreedBean.ResourceBean dayBreed) {

        // Each item shows "-" when dayBreed is null, so a missing response still fills all six
        // breeding and six pregnancy cells rather than leaving the grids empty.
        mBreedList.clear();
        FuntionItem breedCount = new FuntionItem();
        breedCount.setTitle("配种总数");
        // isClick 1 is set on this cell only, and the breeding click listener handles only
        // position 0, this item.
        breedCount.setIsClick(1);
        // Counts become text by appending "", so a count of 0 shows as "0", distinct from the "-"
        // used for a null response.
        breedCount.setMsg(dayBreed==null?"-":dayBreed.getBreedCount() + "");
        mBreedList.add(breedCount);

        FuntionItem weaning = new FuntionItem();
        weaning.setTitle("断奶配种");
        weaning.setMsg(dayBreed==null?"-":dayBreed.getWeaningBreedCount() + "");
        mBreedList.add(weaning);

        FuntionItem reserve = new FuntionItem();
        reserve.setTitle("后备配种");
        reserve.setMsg(dayBreed==null?"-":dayBreed.getReserveBreedCount() + "");
        mBreedList.add(reserve);

        FuntionItem back = new FuntionItem();
        back.setTitle("返情配种");
        back.setMsg(dayBreed==null?"-":dayBreed.getBackBreedCount() + "");
        mBreedList.add(back);

        FuntionItem flow = new FuntionItem();
        flow.setTitle("流产配种");
        flow.setMsg(dayBreed==null?"-":dayBreed.getFlowBreedCount() + "");
        mBreedList.add(flow);


        FuntionItem empty = new FuntionItem();
        empty.setTitle("空胎配种");
        empty.setMsg(dayBreed==null?"-":dayBreed.getEmptyBreedCount() + "");
        mBreedList.add(empty);

        // The breeding grid holds, at positions 0 to 5: total, after-weaning, reserve,
        // return-to-heat, after-abortion and empty-pregnancy breedings.
        breedAdapter.setNewData(mBreedList);


        // The pregnancy-loss order must stay aligned with the pregnancy click listener: 0 total, 1
        // return to heat, 2 abortion, 3 empty, 4 death and 5 culling.
        mPregnancyList.clear();
        FuntionItem slaughter = new FuntionItem();
        slaughter.setTitle("妊娠损失");
        slaughter.setMsg(dayBreed==null?"-":dayBreed.getCspOutCount() + "");
        mPregnancyList.add(slaughter);

        FuntionItem backi = new FuntionItem();
        backi.setTitle("返情");
        // Items 1 to 5 carry isClick 1, matching the five positions that the pregnancy listener
        // opens.
        backi.setIsClick(1);
        backi.setMsg(dayBreed==null?"-":dayBreed.getCspOutBack() + "");
        mPregnancyList.add(backi);

        FuntionItem flown = new FuntionItem();
        flown.setTitle("流产");
        flown.setIsClick(1);
        flown.setMsg(dayBreed==null?"-":dayBreed.getCspOutFlow() + "");
        mPregnancyList.add(flown);

        FuntionItem emptyo = new FuntionItem();
        emptyo.setTitle("空胎");
        emptyo.setIsClick(1);
        emptyo.setMsg(dayBreed==null?"-":dayBreed.getCspOutEmpty() + "");
        mPregnancyList.add(emptyo);

        FuntionItem die = new FuntionItem();
        die.setTitle("死亡");
        die.setIsClick(1);
        die.setMsg(dayBreed==null?"-":dayBreed.getCspOutDie() + "");
        mPregnancyList.add(die);

        FuntionItem killed = new FuntionItem();
        killed.setTitle("淘汰");
        killed.setIsClick(1);
        killed.setMsg(dayBreed==null?"-":dayBreed.getCspOutTaotai() + "");
        mPregnancyList.add(killed);

        // Both grids are refreshed from the same response, so one getReportDayBreed result fills
        // both.
        pregnancyAdapter.setNewData(mPregnancyList);


    }

    /**
     * 初始化分娩和断奶数据
     *
     * @param dayBirth
     */
    @Override
    public void initBirth(ReportDayBirthBean.ResourceBean dayBirth) {

        // Builds nineteen cells, of which only position 0 is flagged clickable, matching the birth
        // click listener. With a null dayBirth, count cells show "-" while the ratio cells still
        // go through ArithUtil with 0 inputs.
        mBirthList.clear();
        FuntionItem zoukongshu = new FuntionItem();
        zoukongshu.setTitle("分娩窝数");
        zoukongshu.setMsg(dayBirth==null?"-":dayBirth.getNestCount()+ "");
        zoukongshu.setIsClick(1);
        mBirthList.add(zoukongshu);

        FuntionItem all = new FuntionItem();
        all.setTitle("总产");
        all.setMsg(dayBirth==null?"-":dayBirth.getPigCount()+ "");
        mBirthList.add(all);

        FuntionItem life = new FuntionItem();
        life.setTitle("活产");
        life.setMsg(dayBirth==null?"-":dayBirth.getLiveCount()+ "");
        mBirthList.add(life);

        FuntionItem kangJian = new FuntionItem();
        kangJian.setTitle("健仔");
        kangJian.setMsg(dayBirth==null?"-":dayBirth.getHealthCount()+ "");
        mBirthList.add(kangJian);

        FuntionItem csjruan = new FuntionItem();
        csjruan.setTitle("弱仔");
        csjruan.setMsg(dayBirth==null?"-":dayBirth.getWeakCount()+ "");
        mBirthList.add(csjruan);

        FuntionItem danxing = new FuntionItem();
        danxing.setTitle("畸形");
        danxing.setMsg(dayBirth==null?"-":dayBirth.getMalformationCount() + "");
        mBirthList.add(danxing);

        FuntionItem dead = new FuntionItem();
        dead.setTitle("死胎");
        dead.setMsg(dayBirth==null?"-":dayBirth.getStillbirthCount()+ "");
        mBirthList.add(dead);

        FuntionItem moc = new FuntionItem();
        moc.setTitle("木乃伊");
        moc.setMsg(dayBirth==null?"-":dayBirth.getMummyCount() + "");
        mBirthList.add(moc);

        FuntionItem bjzongzai = new FuntionItem();
        bjzongzai.setTitle("窝均总仔");
        // Litter averages divide by the nest count through ArithUtil.divIntToString, with 2 as the
        // last argument. For example, 120 total piglets over 10 litters gives 12. A null response
        // passes 0 over 0, and ArithUtil decides the text shown.
        bjzongzai.setMsg(ArithUtil.divIntToString(dayBirth==null?0:dayBirth.getPigCount(), dayBirth==null?0:dayBirth.getNestCount(),2));
        mBirthList.add(bjzongzai);


        FuntionItem bjhuozai = new FuntionItem();
        bjhuozai.setTitle("窝均活仔");
        bjhuozai.setMsg(ArithUtil.divIntToString(dayBirth==null?0:dayBirth.getLiveCount(), dayBirth==null?0:dayBirth.getNestCount(),2));
        mBirthList.add(bjhuozai);


        FuntionItem bjcsjruan = new FuntionItem();
        bjcsjruan.setTitle("窝均健仔");
        bjcsjruan.setMsg(ArithUtil.divIntToString(dayBirth==null?0:dayBirth.getHealthCount(), dayBirth==null?0:dayBirth.getNestCount(),2));
        mBirthList.add(bjcsjruan);

        FuntionItem bucc = new FuntionItem();
        bucc.setTitle("窝均重");
        // The average weights are passed as returned, without the "" conversion used for the
        // counts.
        bucc.setMsg(dayBirth==null?"-":dayBirth.getNestAvgWeight());
        mBirthList.add(bucc);

        FuntionItem zaizhong = new FuntionItem();
        zaizhong.setTitle("个体均重");
        zaizhong.setMsg(dayBirth==null?"-":dayBirth.getPigAvgWeight());
        mBirthList.add(zaizhong);


        FuntionItem bjjxm = new FuntionItem();
        bjjxm.setTitle("死胎和木乃伊率");
        // The stillbirth and mummy rate is a percentage: both counts are multiplied by 100 before
        // dividing by total piglets. For example, 3 stillbirths and 2 mummies out of 120 give 500
        // over 120, about 4.17. The ternary covers the whole sum, so a null response yields 0 over
        // 0.
        bjjxm.setMsg(ArithUtil.divIntToString((dayBirth==null?0:dayBirth.getStillbirthCount()*100 + dayBirth.getMummyCount()*100), dayBirth==null?0:dayBirth.getPigCount(),2));
        // This is the only birth cell given a unit.
        bjjxm.setUnit("%");
        mBirthList.add(bjjxm);

        FuntionItem dunaizongshu = new FuntionItem();
        dunaizongshu.setTitle("断奶窝数");
        dunaizongshu.setMsg(dayBirth==null?"-":dayBirth.getCareNestCount() + "");
        mBirthList.add(dunaizongshu);

        FuntionItem dunaizongzhong = new FuntionItem();
        dunaizongzhong.setTitle("断奶仔猪数");
        dunaizongzhong.setMsg(dayBirth==null?"-":dayBirth.getCarePigCount() + "");
        mBirthList.add(dunaizongzhong);

        FuntionItem bjdn = new FuntionItem();
        bjdn.setTitle("窝均断奶");
        // Weaned piglets per weaned litter, computed like the farrowing averages. For example, 95
        // piglets over 10 litters gives 9.5.
        bjdn.setMsg(ArithUtil.divIntToString(dayBirth==null?0:dayBirth.getCarePigCount(), dayBirth==null?0:dayBirth.getCareNestCount(),2));
        mBirthList.add(bjdn);

        FuntionItem bjwo = new FuntionItem();
        bjwo.setTitle("断奶窝重");
        // The weaning weights are appended to "", unlike the farrowing weights above.
        bjwo.setMsg(dayBirth==null?"-":dayBirth.getCareNestAvgWeight()+"");
        mBirthList.add(bjwo);

        FuntionItem bjzg = new FuntionItem();
        bjzg.setTitle("断奶均重");
        bjzg.setMsg(dayBirth==null?"-":dayBirth.getCarePigAvgWeight() + "");
        mBirthList.add(bjzg);

        // Positions must keep this order, since the birth click listener acts on position 0 by
        // index.
        birthAdapter.setNewData(mBirthList);

    }


    @Override
    public void initWeekMonthData(List<WeekMonthDataBean.ResourceBean> resourceBeanList) {

    }

    @Override
    public void initWeekMonthAssistData(List<WeekMonthAssistDataBean.ResourceBean> resourceBeanList) {

    }

    /**
     * ButterKnife binds this to the date row; the switch checks the id again, although only
     * ll_day_report routes here.
     */
    @OnClick(R.id.ll_day_report)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_day_report:
                // Picking a day replaces the displayed date and re-issues the three daily
                // requests. Record screens opened afterwards also read this new text.
                new TimeDialogUtils().showSingleDayDialog(mContext,false,true,new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String times) {
                        tvDayReport.setText(times);
                        // Only the date is passed; the token and farm id were handed over once in
                        // initData.
                        mPresenter.getPigStoke(tvDayReport.getText().toString());
                        mPresenter.getReportDayBreed(tvDayReport.getText().toString());
                        mPresenter.getReportDayBirth(tvDayReport.getText().toString());
                    }
                });
                break;
        }
    }
}
