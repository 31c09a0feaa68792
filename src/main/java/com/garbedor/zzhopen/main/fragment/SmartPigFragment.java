/*
 * Drives the farm home screen: it loads the signed-in user and farm id, asks a
 * SmartPigContract.Presenter for data, and shows the results in several places: a banner, a grid
 * of function tiles, a reminder ticker, a three-tab herd-count pager, and two five-page pagers for
 * production targets and breeding indicators. The presenter answers through the View methods,
 * which cache each result in a field so that tab and page listeners can redraw from it later. Each
 * pager's time range lives as a pair of yyyy-MM-dd strings. Choosing a period type or a date
 * rewrites the pair and queries again. Taps on pagers, ticker and tiles start other activities
 * with the login token and farm id. A farm picked in the picker comes back through
 * onActivityResult, which stores the new id and reloads.
 */
package com.garbedor.zzhopen.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewConfigurationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.activity.BreedingAnalysisActivity;
import com.garbedor.zzhopen.analysis.activity.BreedingParametersAnalysisActivity;
import com.garbedor.zzhopen.analysis.activity.DeliveryAnalysisActivity;
import com.garbedor.zzhopen.analysis.activity.NetProductionAnalysisActivity;
import com.garbedor.zzhopen.analysis.activity.SuchAmountAnalysisActivity;
import com.garbedor.zzhopen.analysis.activity.TotalGoalAnalysisActivity;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.FuntionItem;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.data.source.remote.main.AllAppIndexBean;
import com.garbedor.zzhopen.data.source.remote.main.BreedDateBean;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.data.source.remote.remind.WarnCountBean;
import com.garbedor.zzhopen.main.activity.AllAppListActivity;
import com.garbedor.zzhopen.main.activity.PigfarmLocationActivity;
import com.garbedor.zzhopen.main.contract.SmartPigContract;
import com.garbedor.zzhopen.main.presenter.SmartPigPresenter;
import com.garbedor.zzhopen.pigproduction.add.activity.FarrowActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.MatingActivity;
import com.garbedor.zzhopen.remind.activity.BrithNewsActivity;
import com.garbedor.zzhopen.remind.activity.CommercialFeedActivity;
import com.garbedor.zzhopen.remind.activity.FeedNewsActivity;
import com.garbedor.zzhopen.remind.activity.RemindKindActivity;
import com.garbedor.zzhopen.remind.activity.ReturnsTestActivity;
import com.garbedor.zzhopen.remind.activity.SowEliminateActivity;
import com.garbedor.zzhopen.remind.activity.SowFeedActivity;
import com.garbedor.zzhopen.remind.activity.WaitBreedActivity;
import com.garbedor.zzhopen.report.activity.ChildbirthRateDetailsActivity;
import com.garbedor.zzhopen.report.activity.FarrowingDetailsActivity;
import com.garbedor.zzhopen.report.activity.IncubationRateActivity;
import com.garbedor.zzhopen.tplink.activity.MonitorActivity;
import com.garbedor.zzhopen.usual.FunctionAdapter;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.TipView;
import com.garbedor.zzhopen.widget.bannerView.MZBannerView;
import com.garbedor.zzhopen.widget.bannerView.holder.MZHolderCreator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 新：智能养猪--主页
 */
public class SmartPigFragment extends BaseFragment implements SmartPigContract.View {
    /**
     * Host activity, captured in onCreate by a cast, so this fragment has to sit inside
     * MainActivity or the cast throws; onActivityResult pushes the newly chosen farm id into it
     * through setPigframId.
     */
    MainActivity activity;
    /**
     * The farm label and its container belong to the activity's layout, not this fragment's, so
     * onCreate looks them up through getActivity() instead of binding them with ButterKnife.
     */
    private TextView tvPigfarmLocation;
    private LinearLayout llPigfarmLocation;
    @BindView(R.id.banner_normal)
    MZBannerView bannerNormal;
    @BindView(R.id.stPigCount)
    SlidingTabLayout stPigCount;
    @BindView(R.id.vpPigCount)
    ViewPager vpPigCount;

    private InventoryFragment inventoryFragment;
    private SowFragment sowFragment;
    private CommodityPigFragment commodityPigFragment;

    /**
     * Names rebuilt from mFactoryData each time the farm picker opens, in the same order, so a
     * position in this list is also a position in mFactoryData when onActivityResult maps a chosen
     * name back to its farm.
     */
    ArrayList<String> pigfarmNameList = new ArrayList<>();
    private ArrayList<String> imgUrlList = new ArrayList<>();
    private User user;
    /**
     * Paging touch slop in pixels, set in initData; the two pager touch listeners treat finger
     * travel below it on both axes as a tap rather than a swipe.
     */
    int mTouchSlop; // 滑动距离及坐标

    /**
     * Tiles shown in the function grid; initAppList rebuilds this list and hands it to the
     * adapter, and the grid click handler indexes the same list by the tapped position.
     */
    private ArrayList<FuntionItem> mFunctionDataList = new ArrayList<>();
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Set by initCameras from the presenter; when true, the tile titled 可视化 opens MonitorActivity
     * instead of the activity stored on that tile.
     */
    private Boolean mIsTp = false;
    /**
     * Start of the current visible stretch in milliseconds, reset in onResume and when the
     * fragment is shown again, and passed with the current time to AppUeAssist on pause or hide.
     */
    private long mStartTimeL;

    private FunctionAdapter pigFunctionAdapter;
    @BindView(R.id.recyFunction_smartpig)
    RecyclerView recyFunctionSmartpig;

    @BindView(R.id.stTarget)
    SlidingTabLayout stTarget;
    @BindView(R.id.vpTarget)
    ViewPager vpTarget;
    /**
     * The five TargetFragment pages of the production-target pager; mTargetFragment1 to
     * mTargetFragment5 refer to the same objects, so listeners can fill a page directly by its
     * position.
     */
    private ArrayList<Fragment> targetFragments;
    private TargetFragment mTargetFragment1;
    private TargetFragment mTargetFragment2;
    private TargetFragment mTargetFragment3;
    private TargetFragment mTargetFragment4;
    private TargetFragment mTargetFragment5;
    /**
     * Target range bounds as yyyy-MM-dd strings, set to last month's first and last day in
     * initData and rewritten by each period or date choice; they go to getTargetInfo and to the
     * analysis screens opened from the pager.
     */
    private String mTimeLeftTarget;
    private String mTimeRightTarget;
    /**
     * Last target result from the presenter, which may be null; while it is null every target page
     * shows "0" for both its value and its score.
     */
    private TargetInfoBean.ResourceBean mTargetInfoResourceBean;

    @BindView(R.id.stTarget2)
    SlidingTabLayout stTarget2;
    @BindView(R.id.vpTarget2)
    ViewPager vpTarget2;
    private ArrayList<Fragment> breedFragments;
    private TargetFragment mBreedFragment1;
    private TargetFragment mBreedFragment2;
    private TargetFragment mBreedFragment3;
    private TargetFragment mBreedFragment4;
    private TargetFragment mBreedFragment5;
    /**
     * Last breeding-indicator result, filled by setBreedScore and read by the breeding pager's
     * page and tab listeners and by the score screen opened from page 4.
     */
    private BreedDateBean.ResourceBean mBreedDateBean;
    /**
     * Breeding range bounds, same format and same defaults as the target pair, but sent to
     * queryBreedScore and to the breeding detail screens.
     */
    private String mTimeLeftBreed;
    private String mTimeRightBreed;

    /**
     * Separator shown between the two date boxes; the period dialogs hide it together with the
     * right date box in month mode, where one picker covers the whole range.
     */
    @BindView(R.id.tv_calender_target)
    TextView tvCalenderTarget;
    @BindView(R.id.tv_calender_left_target)
    TextView tvCalenderLeftTarget;
    @BindView(R.id.tv_calender_right_target)
    TextView tvCalenderRightTarget;
    @BindView(R.id.tv_calender_breed)
    TextView tvCalenderBreed;
    @BindView(R.id.tv_calender_left_breed)
    TextView tvCalenderLeftBreed;
    @BindView(R.id.tv_calender_right_breed)
    TextView tvCalenderRightBreed;

    /**
     * The period labels double as mode state: onResume, initTargetInfo, the touch listeners and
     * the click handlers compare their text with 按周, 按月 and 累计 to choose ranges, values and
     * screens.
     */
    @BindView(R.id.tv_time_kind_target)
    TextView tvTimeKindTarget;
    @BindView(R.id.tv_time_kind_breed)
    TextView tvTimeKindBreed;
    //日历类型选择
    private List<String> targetTimeList = Arrays.asList("按周", "按月", "累计");
    /**
     * Option labels for the breeding period dialog; the dialog returns their index (0 week, 1
     * month, 2 cumulative) and the same strings are compared with the label text elsewhere, so the
     * wording must stay identical.
     */
    private List<String> breedTimeList = Arrays.asList("按周", "按月", "累计");

    @BindView(R.id.tipview)
    TipView tipView;
    /**
     * Maps a reminder label to its bracketed count, e.g. "(3)", holding only kinds whose count is
     * non-zero; setRemindCount rebuilds it and the ticker click checks it before dispatching.
     */
    HashMap<String, String> remindStrMap = new HashMap<>();

    Unbinder unbinder;
    private View mView;

    public static SmartPigFragment newInstance() {
        return new SmartPigFragment();
    }

    /**
     * Runs before onCreateView, so the user, token, farm id, activity views and preferences cached
     * here are ready when initViewCreat and initCreatData run. The label lookups assume the
     * activity's content view already contains those ids.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        activity = (MainActivity) getActivity();
        user = UserRepository.getInstance(mContext).loadUserInfo();
        mLoginToken = user.getLoginToken();
        mPigfarmId = user.getPigframId();
        tvPigfarmLocation = getActivity().findViewById(R.id.tvPigfarmLocation);
        llPigfarmLocation = getActivity().findViewById(R.id.llPigfarmLocation);
        // The same "userInfo" file onResume and initAppList read "oldPigFarmId" from; this
        // fragment writes the "pigfarm" and "pigfarmId" keys into it.
        mPreferences = getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    /**
     * Views are bound before initViewCreat and initCreatData because both touch bound views or the
     * presenter; the presenter is created inside initViewCreat, so initCreatData has to come
     * second.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_smartpig, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initViewCreat();
        initCreatData();
        return mView;
    }

    private SharedPreferences mPreferences;

    /**
     * Each resume re-requests farm data, the farm list, tiles, cameras and config, then both
     * pagers for their current ranges, and last chooses the old or new layout block. It reads
     * mTimeLeftTarget and mTimeLeftBreed, so initData must have set them before the first resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.initData(mLoginToken, mPigfarmId,user.getComId() );
        mPresenter.getAllPersonalFactoryData();
        /*记录启动时间*/
        mStartTimeL = System.currentTimeMillis();
        mPresenter.getAppList();
        mPresenter.getCameras();
        mPresenter.getConfig();
        /**
         * 获取生产目标
         * 按月时为当月月初日期至当月月末日期
         */
        if (tvTimeKindTarget.getText().toString().equals("按月")) {
            // In month mode the end is rebuilt as the last day of the month named by the start's
            // yyyy-MM prefix (substring(0, 7)), so an end left over from another mode is not sent.
            mPresenter.getTargetInfo(mTimeLeftTarget, TimeUtils.getLastDayofMonth(mTimeLeftTarget.substring(0, 7)));
        } else {
            mPresenter.getTargetInfo(mTimeLeftTarget, mTimeRightTarget);
        }
        /**
         * 获取生产指标
         * 按月时为当月月初日期至当月月末日期
         */
        if (tvTimeKindBreed.getText().toString().equals("按月")) {
            // Unlike the target query, the start is also rebuilt, as its yyyy-MM prefix plus
            // "-01", so the month's first day is sent even if mTimeLeftBreed held another day of
            // that month.
            mPresenter.queryBreedScore(mTimeLeftBreed.substring(0, 7) + "-01", TimeUtils.getLastDayofMonth(mTimeLeftBreed.substring(0, 7)));
        } else {
            mPresenter.queryBreedScore(mTimeLeftBreed, mTimeRightBreed);
        }
        // A farm listed in the "oldPigFarmId" string set gets the llOld block, any other farm gets
        // llNew; a missing set counts as not listed. initAppList uses the same test to pick the
        // old or new tile tables.
        Set<String> stringSet = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getStringSet("oldPigFarmId", null);
        if (stringSet != null && stringSet.contains(user.getPigframId())) {
            llOld.setVisibility(View.VISIBLE);
            llNew.setVisibility(View.GONE);
        } else {
            llOld.setVisibility(View.GONE);
            llNew.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Hiding reports the stretch since mStartTimeL under the key "1A000"; showing again restarts
     * the clock so the hidden period is left out of the next report.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            new AppUeAssist().appUeAssist(getActivity(),"1A000",mStartTimeL,System.currentTimeMillis());
        } else {
            mStartTimeL = System.currentTimeMillis();
        }

    }

    /**
     * Pausing reports the stretch since the last resume or show, under the same key used by
     * onHiddenChanged.
     */
    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(),"1A000",mStartTimeL,System.currentTimeMillis());

    }

    /**
     * Tells the presenter to finish, then releases the ButterKnife binding made in onCreateView,
     * after which the bound view fields are cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * Assigned only in setPresenter; every data request in this fragment, and the shutdown in
     * onDestroyView, goes through it.
     */
    private SmartPigContract.Presenter mPresenter;

    @Override
    public void setPresenter(SmartPigContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Streams composed with this transformer are ended once the fragment reaches PAUSE
     * (RxLifecycle's bindUntilEvent), so results still pending when the screen pauses are not
     * delivered to it.
     */
    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void initCameras(Boolean isTp) {
        mIsTp = isTp;
    }

    /**
     * Each non-zero counter becomes one entry, e.g. getDeliverW() of 3 gives 分娩警告 → (3); zero
     * counters are left out. With no entries the ticker goes INVISIBLE, which keeps its space in
     * the layout. HashMap keeps no insertion order, so the order of these checks does not decide
     * the order passed to setTipList.
     */
    @Override
    public void setRemindCount(WarnCountBean.ResourceBean warnCount) {
        remindStrMap.clear();
        if (warnCount.getDeliverW() != 0) {
            remindStrMap.put("分娩警告", "(" + warnCount.getDeliverW() + ")");
        }
        if (warnCount.getCareW() != 0) {
            remindStrMap.put("断奶警告", "(" + warnCount.getCareW() + ")");
        }
        if (warnCount.getBreedW() != 0) {
            remindStrMap.put("待配警告", "(" + warnCount.getBreedW() + ")");
        }
        if (warnCount.getDeliverR() != 0) {
            remindStrMap.put("分娩提醒", "(" + warnCount.getDeliverR() + ")");
        }
        if (warnCount.getCareR() != 0) {
            remindStrMap.put("断奶提醒", "(" + warnCount.getCareR() + ")");
        }
        if (warnCount.getCheckReloveR() != 0) {
            remindStrMap.put("返情提醒", "(" + warnCount.getCheckReloveR() + ")");
        }
        if (warnCount.getBchaoR() != 0) {
            remindStrMap.put("孕检提醒", "(" + warnCount.getBchaoR() + ")");
        }
        if (warnCount.getBreedR() != 0) {
            remindStrMap.put("待配提醒", "(" + warnCount.getBreedR() + ")");
        }
        if (warnCount.getSowOutR() != 0) {
            remindStrMap.put("淘汰提醒", "(" + warnCount.getSowOutR() + ")");
        }
        if (warnCount.getPigFoodRemind() != 0) {
            remindStrMap.put("商品猪换料", "(" + warnCount.getPigFoodRemind() + ")");
        }
        if (warnCount.getSowFoodRemind() != 0) {
            remindStrMap.put("母猪换料", "(" + warnCount.getSowFoodRemind() + ")");
        }
        if (remindStrMap.size() != 0) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setTipList(remindStrMap);
        } else {
            tipView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setBreedScore(BreedDateBean.ResourceBean resourceBean) {
        mBreedDateBean = resourceBean;
        // Only the tab currently shown is refreshed. The other tabs are filled from mBreedDateBean
        // when they are selected. Page and tab changes before the first result fill nothing.
        switch (stTarget2.getCurrentTab()) {
            case 0:
                // CountUtils.getDoubleByStr turns the ratio string into a double that is scaled by
                // 100; a ratio of 0.5 becomes 50.0 and reaches setValue as the text "50.0", since
                // concatenating a double keeps its decimal part.
                double aliveBees = CountUtils.getDoubleByStr(resourceBean.getAlivePigCountDivTarget()) * 100;
                mBreedFragment1.setValue(resourceBean.getTrueAlivePigCount(), "窝均活仔", "头", aliveBees + "");
                break;
            case 1:
                mBreedFragment2.setValue(resourceBean.getFenmianRateScore(), "分娩率", "%", resourceBean.getFenmianRateScore());
                break;
            case 2:
                mBreedFragment3.setValue(resourceBean.getAliveRateScore(), "哺乳成活率", "%", resourceBean.getAliveRateScore());
                break;
            case 3:
                mBreedFragment4.setValue(resourceBean.getTrueLSY(), "LSY", "胎", resourceBean.getTrueLSYScore());
                break;
            case 4:
                mBreedFragment5.setValue(resourceBean.getScoreAll(), "得分", "分", resourceBean.getScoreAll());
                break;
        }
    }

    /**
     * Caches the result, which may be null, and redraws only the page under the selected tab; the
     * other pages are redrawn from the cache by the pager and tab listeners in initListener, which
     * repeat this switch. Counts are prefixed with "" to turn them into strings.
     */
    @Override
    public void initTargetInfo(TargetInfoBean.ResourceBean resourceBean) {
        mTargetInfoResourceBean = resourceBean;
        switch (stTarget.getCurrentTab()) {
            case 0:
                mTargetFragment1.setValue(mTargetInfoResourceBean == null ? "0" : "" + mTargetInfoResourceBean.getTrueBreedCount(),
                        "配种头数", "头", mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getBreedScore() : "0");
                break;
            case 1:
                mTargetFragment2.setValue(mTargetInfoResourceBean == null ? "0" : "" + mTargetInfoResourceBean.getTrueBornCount(), "分娩窝数", "窝", mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getBirthScore() : "0");
                break;
            case 2:
                mTargetFragment3.setValue(mTargetInfoResourceBean == null ? "0" : "" + mTargetInfoResourceBean.getTrueClearBornCount(),
                        "净产量", "头",
                        mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getProductScore() : "0");
                break;
            case 3:
                mTargetFragment4.setValue(mTargetInfoResourceBean == null ? "0" : "" + mTargetInfoResourceBean.getTrueOutCount(),
                        "出栏量", "头",
                        mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getOutScore() : "0");
                break;
            case 4:
                // The total-score page shows getScoreAll in month mode and getScoreAllYear in week
                // and cumulative modes, chosen from the period label's current text.
                if (tvTimeKindTarget.getText().toString().equals("按月")) {
                    mTargetFragment5.setValue(mTargetInfoResourceBean == null ? "0" : mTargetInfoResourceBean.getScoreAll(), "得分", "分",
                            mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getScoreAll() : "0");
                } else {
                    mTargetFragment5.setValue(mTargetInfoResourceBean == null ? "0" : mTargetInfoResourceBean.getScoreAllYear(), "得分", "分",
                            mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getScoreAllYear() : "0");
                }
                break;
        }

    }

    //pigfarm list
    private ArrayList<PigFactoryBean.ResourceBean> mFactoryData;


    /**
     * Keeps the farm list for the picker opened from the farm label; the cast requires the
     * presenter to pass an ArrayList.
     */
    @Override
    public void setAllPersonalFactoryData(List<PigFactoryBean.ResourceBean> factoryData) {
        mFactoryData = (ArrayList<PigFactoryBean.ResourceBean>) factoryData;
    }


    /**
     * Copies the URLs into imgUrlList so the banner holds its own list. A 30 dp side padding with
     * a -15 dp page margin lets neighbouring pages show and overlap at the edges; at density 2.0
     * those are 60 px and -30 px.
     */
    @Override
    public void setTopBannerImages(List<String> listUrls) {
        imgUrlList.clear();
        imgUrlList.addAll(listUrls);
        bannerNormal.setMZModePadding(dpToPx(30));
        bannerNormal.getViewPager().setPageMargin(-dpToPx(15));
        bannerNormal.setPages(imgUrlList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        bannerNormal.getViewPager().setPageTransformer(true, new Transformer());
        bannerNormal.start();
    }


    @Override
    public void setFactoryName(String factoryName, int pigfarmId) {
        tvPigfarmLocation.setText(factoryName);
        mPreferences.edit().putString("pigfarm", factoryName).apply();
        mPreferences.edit().putString("pigfarmId", pigfarmId + "").apply();
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }


    /**
     * Rebuilds the tile list from the old or the new tile tables in Constants, chosen by the same
     * oldPigFarmId test as onResume. With a null appBean the leading entries of the table are
     * used; otherwise getInxInfo gives a |-separated list of table indexes.
     */
    @Override
    public void initAppList(AllAppIndexBean.ResourcesBean appBean) {
        mFunctionDataList.clear();
        Set<String> stringSet = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getStringSet("oldPigFarmId", null);
        if (stringSet != null && stringSet.contains(user.getPigframId())) {
            if (appBean == null) {
                // The loop stops at 14 or at the title table's length, whichever is smaller; icon
                // and activity tables are read at the same index, so they must be at least as long
                // as the title table.
                for (int i = 0; i < 14; i++) {
                    if (Constants.MAIN_TITLE_OLD.length > i) {
                        FuntionItem funtionItem = new FuntionItem();
                        funtionItem.setTitle(Constants.MAIN_TITLE_OLD[i]);
                        funtionItem.setImageResource(Constants.MAIN_ICON_OLD[i]);
                        funtionItem.setActivity(Constants.MAIN_ACTIVITY_OLD[i]);
                        mFunctionDataList.add(funtionItem);
                    }
                }
            } else {
                String inxInfo = appBean.getInxInfo();
                // split takes a regex, so the bar is escaped; "0|3|7" yields tiles 0, 3 and 7 in
                // that order. An index at or beyond the title table length is skipped, and a
                // non-numeric entry makes Integer.parseInt throw.
                String[] split = inxInfo.split("\\|");
                for (String s : split) {
                    if (Constants.MAIN_TITLE_OLD.length > Integer.parseInt(s)) {
                        FuntionItem funtionItem = new FuntionItem();
                        funtionItem.setTitle(Constants.MAIN_TITLE_OLD[Integer.parseInt(s)]);
                        funtionItem.setImageResource(Constants.MAIN_ICON_OLD[Integer.parseInt(s)]);
                        funtionItem.setActivity(Constants.MAIN_ACTIVITY_OLD[Integer.parseInt(s)]);
                        mFunctionDataList.add(funtionItem);
                    }
                }
            }
        } else {
            if (appBean == null) {
                for (int i = 0; i < 14; i++) {
                    if (Constants.MAIN_TITLE.length > i) {
                        FuntionItem funtionItem = new FuntionItem();
                        funtionItem.setTitle(Constants.MAIN_TITLE[i]);
                        funtionItem.setImageResource(Constants.MAIN_ICON[i]);
                        funtionItem.setActivity(Constants.MAIN_ACTIVITY[i]);
                        mFunctionDataList.add(funtionItem);
                    }
                }
            } else {
                String inxInfo = appBean.getInxInfo();
                // Same index parsing as the old-table branch above, applied to the new tables.
                String[] split = inxInfo.split("\\|");
                for (String s : split) {
                    if (Constants.MAIN_TITLE.length > Integer.parseInt(s)) {
                        FuntionItem funtionItem = new FuntionItem();
                        funtionItem.setTitle(Constants.MAIN_TITLE[Integer.parseInt(s)]);
                        funtionItem.setImageResource(Constants.MAIN_ICON[Integer.parseInt(s)]);
                        funtionItem.setActivity(Constants.MAIN_ACTIVITY[Integer.parseInt(s)]);
                        mFunctionDataList.add(funtionItem);
                    }
                }
            }
        }

        // A 更多 tile opening AllAppListActivity is appended after the chosen tiles in every case,
        // so the grid holds at least this one tile.
        FuntionItem funtionItem = new FuntionItem();
        funtionItem.setTitle("更多");
        funtionItem.setImageResource(R.mipmap.icon_app_more);
        funtionItem.setActivity(AllAppListActivity.class);
        mFunctionDataList.add(funtionItem);
        // The adapter is given the field list itself, the same list the click handler indexes by
        // position.
        pigFunctionAdapter.setNewData(mFunctionDataList);
    }

    /**
     * 初始化生产功能
     */
    private void initFunctionData() {
        // Five tiles per row; the grid does its own scrolling off (nested scrolling disabled) so
        // it scrolls with the page around it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        gridLayoutManager.setAutoMeasureEnabled(true);
        pigFunctionAdapter = new FunctionAdapter(R.layout.item_rvfunction_12sp);
        pigFunctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a login token only a toast appears. Otherwise the tile's activity is
                // started with token, farm id, company role and company id as extras.
                if (TextUtils.isEmpty(mLoginToken)) {
                    showToastMsg("请先登录");
                } else {
                    Intent intent = new Intent();
                    // The camera override is keyed on the tile title text, so it applies only when
                    // mIsTp is set and the title equals 可视化 exactly.
                    if (mIsTp) {
                        if (mFunctionDataList.get(position).getTitle().equals("可视化")) {
                            intent.setClass(mContext, MonitorActivity.class);
                        } else {
                            intent.setClass(mContext, mFunctionDataList.get(position).getActivity());
                        }
                    } else {
                        intent.setClass(mContext, mFunctionDataList.get(position).getActivity());
                    }
                    intent.putExtra("loginToken", mLoginToken);
                    intent.putExtra("pigfarmId", mPigfarmId);
                    intent.putExtra("comrole", user.getIsComRole());
                    intent.putExtra("companyId", user.getComId());
                    mContext.startActivity(intent);
                }
            }
        });
        recyFunctionSmartpig.setLayoutManager(gridLayoutManager);
        recyFunctionSmartpig.setAdapter(pigFunctionAdapter);
        recyFunctionSmartpig.setHasFixedSize(true);
        recyFunctionSmartpig.setNestedScrollingEnabled(false);

    }

    /**
     * Wires the farm picker, the tap-versus-swipe handling on both pagers, and the page and tab
     * listeners that redraw a page from the cached results.
     */
    @Override
    protected void initListener() {
        try {
            llPigfarmLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only users whose getIsComRole is "1" may switch farms; they also need a
                    // non-empty list from setAllPersonalFactoryData, otherwise a toast says there
                    // is nothing more to choose.
                    if (user != null && user.getIsComRole().equals("1")) {
                        if (mFactoryData != null && !mFactoryData.isEmpty()) {
                            pigfarmNameList.clear();
                            for (PigFactoryBean.ResourceBean bean : mFactoryData) {
                                String farmName = bean.getPigfarmName();
                                pigfarmNameList.add(farmName);
                            }
                            Intent intent = new Intent();
                            intent.putExtra("pigfarm", tvPigfarmLocation.getText().toString());
                            intent.putStringArrayListExtra("pigfarmList", pigfarmNameList);
                            intent.setClass(getContext(), PigfarmLocationActivity.class);
                            // Request code 123 is the one onActivityResult checks; the picker
                            // receives the current farm name and the full name list.
                            startActivityForResult(intent, 123);
                        } else {
                            showToast(mContext.getString(R.string.desc_factory_nomore));
                        }
                    } else {
                        showToast("暂无权限...");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tells a tap from a swipe: DOWN records the start point and clears the flag, each MOVE
        // compares the latest offset with mTouchSlop on both axes, and UP opens the analysis
        // screen for the current page only while the flag is 0. Each MOVE overwrites the flag, so
        // a finger that travels past the slop and comes back still counts as a tap.
        vpTarget.setOnTouchListener(new View.OnTouchListener() {
            int touchFlag = 0;
            float x = 0f;
            float y = 0f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchFlag = 0;
                        x = event.getX();
                        y = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getX() - x);
                        float dy = Math.abs(event.getY() - y);
                        if (dx < mTouchSlop && dy < mTouchSlop) {
                            // 点击事件
                            touchFlag = 0;
                        } else {
                            // 滑动事件
                            // 滑动总距离大于一定值，直接判定为滑动事件
                            touchFlag = -1;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (touchFlag == 0) {
                            Intent intent = null;
                            switch (vpTarget.getCurrentItem()) {
                                case 0:
                                    intent = new Intent(getContext(), BreedingAnalysisActivity.class);
                                    break;
                                case 1:
                                    intent = new Intent(getContext(), DeliveryAnalysisActivity.class);
                                    break;
                                case 2:
                                    intent = new Intent(getContext(), NetProductionAnalysisActivity.class);
                                    break;
                                case 3:
                                    intent = new Intent(getContext(), SuchAmountAnalysisActivity.class);
                                    break;
                                case 4:
                                    intent = new Intent(getContext(), TotalGoalAnalysisActivity.class);
                                    break;
                            }
                            // Every target analysis screen gets the period label text, the cached
                            // target result as the score extra, the range bounds and the login
                            // data.
                            intent.putExtra("type", tvTimeKindTarget.getText().toString());
                            intent.putExtra("score", mTargetInfoResourceBean);
                            intent.putExtra("startTime", mTimeLeftTarget);
                            intent.putExtra("endTime", mTimeRightTarget);
                            intent.putExtra("loginToken", mLoginToken);
                            intent.putExtra("pigfarmId", mPigfarmId);
                            getActivity().startActivity(intent);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still receives it
                // and can swipe.
                return false;
            }
        });
        // Same tap detection as the target pager, but each page picks its own screen and extras:
        // pages 0 to 2 get the period as an int in extra "0" (0 week, 1 month, 2 cumulative) and
        // the range in "1" and "2", page 4 gets the cached breeding result and the label. Page 3
        // has no case, so intent stays null and no screen opens.
        vpTarget2.setOnTouchListener(new View.OnTouchListener() {
            int touchFlag = 0;
            float x = 0f;
            float y = 0f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchFlag = 0;
                        x = event.getX();
                        y = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getX() - x);
                        float dy = Math.abs(event.getY() - y);
                        if (dx < mTouchSlop && dy < mTouchSlop) {
                            // 点击事件
                            touchFlag = 0;
                        } else {
                            // 滑动事件
                            // 滑动总距离大于一定值，直接判定为滑动事件
                            touchFlag = -1;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (touchFlag == 0) {
                            Intent intent = null;
                            switch (vpTarget2.getCurrentItem()) {
                                case 0:
                                    intent = new Intent(mContext, FarrowingDetailsActivity.class);
                                    if ("按月".equals(tvTimeKindBreed.getText().toString())) {
                                        intent.putExtra("0", 1);
                                    } else if ("按周".equals(tvTimeKindBreed.getText().toString())) {
                                        intent.putExtra("0", 0);
                                    } else {
                                        intent.putExtra("0", 2);
                                    }
                                    intent.putExtra("1", mTimeLeftBreed);
                                    intent.putExtra("2", mTimeRightBreed);
                                    break;
                                case 1:
                                    intent = new Intent(mContext, ChildbirthRateDetailsActivity.class);
                                    if ("按月".equals(tvTimeKindBreed.getText().toString())) {
                                        intent.putExtra("0", 1);
                                    } else if ("按周".equals(tvTimeKindBreed.getText().toString())) {
                                        intent.putExtra("0", 0);
                                    } else {
                                        intent.putExtra("0", 2);
                                    }
                                    intent.putExtra("1", mTimeLeftBreed);
                                    intent.putExtra("2", mTimeRightBreed);
                                    break;
                                case 2:
                                    //哺乳成活率
                                    intent = new Intent(mContext, IncubationRateActivity.class);
                                    intent.putExtra("flag", "child");
                                    if ("按月".equals(tvTimeKindBreed.getText().toString())) {
                                        intent.putExtra("0", 1);
                                    } else if ("按周".equals(tvTimeKindBreed.getText().toString())) {
                                        intent.putExtra("0", 0);
                                    } else {
                                        intent.putExtra("0", 2);
                                    }
                                    intent.putExtra("1", mTimeLeftBreed);
                                    intent.putExtra("2", mTimeRightBreed);
                                    break;
                                case 4:
                                    intent = new Intent(getContext(), BreedingParametersAnalysisActivity.class);
                                    intent.putExtra("score", mBreedDateBean);
                                    intent.putExtra("startTime", mTimeLeftBreed);
                                    intent.putExtra("type", tvTimeKindBreed.getText().toString());
                                    intent.putExtra("endTime", mTimeRightBreed);
                                    break;
                            }
                            if (intent != null) {
                                intent.putExtra("loginToken", mLoginToken);
                                intent.putExtra("pigfarmId", mPigfarmId);
                                getActivity().startActivity(intent);
                            }
                        }
                        break;
                }
                return false;
            }
        });
        /*目标ViewPager滚动监听*/
        vpTarget.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        mTargetFragment1.setValue(mTargetInfoResourceBean == null ? "0" : "" + mTargetInfoResourceBean.getTrueBreedCount(),
                                "配种头数", "头", mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getBreedScore() : "0");
                        break;
                    case 1:
                        mTargetFragment2.setValue(mTargetInfoResourceBean == null ? "0" : "" + mTargetInfoResourceBean.getTrueBornCount(), "分娩窝数", "窝", mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getBirthScore() : "0");
                        break;
                    case 2:
                        mTargetFragment3.setValue(mTargetInfoResourceBean == null ? "0" : "" + mTargetInfoResourceBean.getTrueClearBornCount(),
                                "净产量", "头",
                                mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getProductScore() : "0");
                        break;
                    case 3:
                        mTargetFragment4.setValue(mTargetInfoResourceBean == null ? "0" : "" + mTargetInfoResourceBean.getTrueOutCount(),
                                "出栏量", "头",
                                mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getOutScore() : "0");
                        break;
                    case 4:
                        if (tvTimeKindTarget.getText().toString().equals("按月")) {
                            mTargetFragment5.setValue(mTargetInfoResourceBean == null ? "0" : mTargetInfoResourceBean.getScoreAll(), "得分", "分",
                                    mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getScoreAll() : "0");
                        } else {
                            mTargetFragment5.setValue(mTargetInfoResourceBean == null ? "0" : mTargetInfoResourceBean.getScoreAllYear(), "得分", "分",
                                    mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getScoreAllYear() : "0");
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Selecting a tab redraws the matching page from the cached result with the same switch as
        // the page-change listener above.
        stTarget.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                switch (i) {
                    case 0:
                        mTargetFragment1.setValue(mTargetInfoResourceBean == null ? "0" : "" + mTargetInfoResourceBean.getTrueBreedCount(),
                                "配种头数", "头", mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getBreedScore() : "0");
                        break;
                    case 1:
                        mTargetFragment2.setValue(mTargetInfoResourceBean == null ? "0" : "" + mTargetInfoResourceBean.getTrueBornCount(), "分娩窝数", "窝", mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getBirthScore() : "0");
                        break;
                    case 2:
                        mTargetFragment3.setValue(mTargetInfoResourceBean == null ? "0" : "" + mTargetInfoResourceBean.getTrueClearBornCount(),
                                "净产量", "头",
                                mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getProductScore() : "0");
                        break;
                    case 3:
                        mTargetFragment4.setValue(mTargetInfoResourceBean == null ? "0" : "" + mTargetInfoResourceBean.getTrueOutCount(),
                                "出栏量", "头",
                                mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getOutScore() : "0");
                        break;
                    case 4:
                        if (tvTimeKindTarget.getText().toString().equals("按月")) {
                            mTargetFragment5.setValue(mTargetInfoResourceBean == null ? "0" : mTargetInfoResourceBean.getScoreAll(), "得分", "分",
                                    mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getScoreAll() : "0");
                        } else {
                            mTargetFragment5.setValue(mTargetInfoResourceBean == null ? "0" : mTargetInfoResourceBean.getScoreAllYear(), "得分", "分",
                                    mTargetInfoResourceBean != null ? mTargetInfoResourceBean.getScoreAllYear() : "0");
                        }
                        break;
                }
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        /*生产指标ViewPager滚动监听*/
        vpTarget2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (mBreedDateBean == null) {
                    return;
                }
                switch (i) {
                    case 0:
                        /*窝均活仔*/
                        double aliveBees = CountUtils.getDoubleByStr(mBreedDateBean.getAlivePigCountDivTarget()) * 100;
                        mBreedFragment1.setValue(mBreedDateBean.getTrueAlivePigCount(), "窝均活仔", "头", aliveBees + "");
                        break;
                    case 1:
                        /*分娩率*/
                        mBreedFragment2.setValue(mBreedDateBean.getFenmianRateScore(), "分娩率", "%", mBreedDateBean.getFenmianRateScore());
                        break;
                    case 2:
                        /*哺乳成活率*/
                        mBreedFragment3.setValue(mBreedDateBean.getAliveRateScore(), "哺乳成活率", "%", mBreedDateBean.getAliveRateScore());
                        break;
                    case 3:
                        /*LSY*/
                        mBreedFragment4.setValue(mBreedDateBean.getTrueLSY(), "LSY", "胎", mBreedDateBean.getTrueLSYScore());
                        break;
                    case 4:
                        mBreedFragment5.setValue(mBreedDateBean.getScoreAll(), "得分", "分",
                                mBreedDateBean.getScoreAll());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Tab selection on the breeding strip, redrawing through the same switch as the breeding
        // page listener.
        stTarget2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                if (mBreedDateBean == null) {
                    return;
                }
                switch (i) {
                    case 0:
                        /*窝均活仔*/
                        double aliveBees = CountUtils.getDoubleByStr(mBreedDateBean.getAlivePigCountDivTarget()) * 100;
                        mBreedFragment1.setValue(mBreedDateBean.getTrueAlivePigCount(), "窝均活仔", "头", aliveBees + "");
                        break;
                    case 1:
                        /*分娩率*/
                        mBreedFragment2.setValue(mBreedDateBean.getFenmianRateScore(), "分娩率", "%", mBreedDateBean.getFenmianRateScore());
                        break;
                    case 2:
                        /*哺乳成活率*/
                        mBreedFragment3.setValue(mBreedDateBean.getAliveRateScore(), "哺乳成活率", "%", mBreedDateBean.getAliveRateScore());
                        break;
                    case 3:
                        /*LSY*/
                        mBreedFragment4.setValue(mBreedDateBean.getTrueLSY(), "LSY", "胎", mBreedDateBean.getTrueLSYScore());
                        break;
                    case 4:
                        mBreedFragment5.setValue(mBreedDateBean.getScoreAll(), "得分", "分",
                                mBreedDateBean.getScoreAll());
                        break;
                }
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

    }

    /**
     * Sizes the banner, builds all three pagers and sets the default ranges; onResume and the
     * touch listeners depend on the ranges and slop set here.
     */
    @Override
    protected void initData() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerNormal.getLayoutParams();
        // Banner height is 0.42 of the screen width, e.g. 1080 px wide gives (int) 453.6 = 453 px;
        // the cast to LinearLayout.LayoutParams requires the banner's parent to be a LinearLayout.
        layoutParams.height = (int) (screenWidth * 0.42);
        bannerNormal.setLayoutParams(layoutParams);
        // Herd-count pager: three child fragments under the tabs 总存栏, 母猪 and 商品猪, held by the
        // child fragment manager so they follow this fragment's lifecycle.
        ArrayList<Fragment> pigCountFragments = new ArrayList<>();
        /*生猪状态*/
        inventoryFragment = InventoryFragment.Companion.newInstance();
        sowFragment = SowFragment.Companion.newInstance();
        commodityPigFragment = CommodityPigFragment.Companion.newInstance();
        pigCountFragments.add(inventoryFragment);
        pigCountFragments.add(sowFragment);
        pigCountFragments.add(commodityPigFragment);
        String[] tabTitles = {"总存栏", "母猪", "商品猪"};
        vpPigCount.setAdapter(new MyAdapter(getChildFragmentManager(), pigCountFragments));
        stPigCount.setViewPager(vpPigCount, tabTitles);
        // Paging touch slop from ViewConfiguration, already scaled for the device density.
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(mContext));

        /*生产目标*/
        mTimeLeftTarget = TimeUtils.getWantDate(TimeUtils.fristDayOfLastMonth(), "yyyy-MM-dd");
        mTimeRightTarget = TimeUtils.getWantDate(TimeUtils.lastDayOfLastMonth(), "yyyy-MM-dd");
        tvCalenderLeftTarget.setText(TimeUtils.getWantDate(TimeUtils.lastDayOfLastMonth(), "yyyy-MM").replaceAll("-", "\\."));
        targetFragments = new ArrayList<>();
        mTargetFragment1 = TargetFragment.newInstance();
        mTargetFragment2 = TargetFragment.newInstance();
        mTargetFragment3 = TargetFragment.newInstance();
        mTargetFragment4 = TargetFragment.newInstance();
        mTargetFragment5 = TargetFragment.newInstance();
        targetFragments.add(mTargetFragment1);
        targetFragments.add(mTargetFragment2);
        targetFragments.add(mTargetFragment3);
        targetFragments.add(mTargetFragment4);
        targetFragments.add(mTargetFragment5);
        vpTarget.setAdapter(new MyAdapter(getChildFragmentManager(), targetFragments));
        // mTargetTitles is an instance field declared further down; field initializers run when
        // the object is constructed, so the five titles already exist here.
        stTarget.setViewPager(vpTarget, mTargetTitles);

        /*生产指标*/
        breedFragments = new ArrayList<>();
        mBreedFragment1 = TargetFragment.newInstance();
        mBreedFragment2 = TargetFragment.newInstance();
        mBreedFragment3 = TargetFragment.newInstance();
        mBreedFragment4 = TargetFragment.newInstance();
        mBreedFragment5 = TargetFragment.newInstance();
        breedFragments.add(mBreedFragment1);
        breedFragments.add(mBreedFragment2);
        breedFragments.add(mBreedFragment3);
        breedFragments.add(mBreedFragment4);
        breedFragments.add(mBreedFragment5);
        vpTarget2.setAdapter(new MyAdapter(getChildFragmentManager(), breedFragments));
        stTarget2.setViewPager(vpTarget2, mBreedTitles);
        mTimeLeftBreed = TimeUtils.getWantDate(TimeUtils.fristDayOfLastMonth(), "yyyy-MM-dd");
        mTimeRightBreed = TimeUtils.getWantDate(TimeUtils.lastDayOfLastMonth(), "yyyy-MM-dd");
        // The breeding labels show last month as yyyy.MM on both sides.
        tvCalenderLeftBreed.setText(TimeUtils.getWantDate(TimeUtils.fristDayOfLastMonth(), "yyyy-MM").replaceAll("-", "\\."));
        tvCalenderRightBreed.setText(TimeUtils.getWantDate(TimeUtils.lastDayOfLastMonth(), "yyyy-MM").replaceAll("-", "\\."));

    }

    /**
     * Pager adapter over a fixed list of fragments created in initData, served by position.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragments;

        public MyAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
            super(fragmentManager);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages.
            return mFragments != null && mFragments.size() > 0 ? mFragments.size() : 0;
        }
    }

    /**
     * 生产指标标题
     */
    private String[] mBreedTitles = new String[]{"窝均活仔", "分娩率", "哺乳成活率", "LSY", "总得分"};

    /**
     * 生产目标标题
     */
    private String[] mTargetTitles = new String[]{"配种头数", "分娩窝数", "净产量", "出栏量", "总得分"};

    /**
     * 进入页面数据请求
     */
    public void initViewCreat() {
        // The presenter object is not kept; mPresenter is assigned only in setPresenter and is
        // called on the next lines, so this constructor has to hand itself over through
        // setPresenter.
        new SmartPigPresenter(mContext, this);
        initFunctionData();
        mPresenter.getTopImages();
        mPresenter.getSplashImg();
    }

    /**
     * Skips the first load when no farm id is stored; with one, it requests farm data, the
     * important figures and getPzPxList, and onResume later requests the farm data again.
     */
    public void initCreatData() {
        if (!TextUtils.isEmpty(mPigfarmId)) {
            mPresenter.initData(mLoginToken, mPigfarmId,user.getComId());
            mPresenter.getImportantData();
            mPresenter.getPzPxList();
        }
    }

    @Override
    public void initFinish() {

    }

    /**
     * Handles the period and date pickers of both pagers, the reminders entry and the ticker. Each
     * picker callback updates the range fields and labels before querying, so the presenter is
     * asked for the range just shown.
     */
    @OnClick({R.id.lin_time_kind_target, R.id.lin_calender_left_target, R.id.lin_calender_right_target,
            R.id.lin_time_kind_breed, R.id.lin_calender_left_breed, R.id.lin_calender_right_breed, R.id.llTips, R.id.tipview})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.lin_time_kind_target:
                //选择时间类型
                DialogUtils.showSelectBottomListViewDialog(getContext(), "请选择时间类型", targetTimeList, mTargetTimePosition, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    // mTargetTimePosition remembers the choice so the dialog preselects it next
                    // time; it starts at 0 (week).
                    @Override
                    public void onClickPositionListener(final int position) {
                        mTargetTimePosition = position;
                        tvTimeKindTarget.setText(targetTimeList.get(position));
                        //显示时间栏/隐藏时间栏
                        if (position == 0) {
                            tvCalenderTarget.setVisibility(View.VISIBLE);
                            linCalenderRightTarget.setVisibility(View.VISIBLE);
                            // 1000*60*60*24*6 is 518,400,000 ms, six days, which still fits in an
                            // int; the range becomes the week containing the day six days ago,
                            // with bounds from TimeUtils.
                            Date dat = new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 6);
                            mTimeLeftTarget = TimeUtils.theFristDayOfThisWeek(dateFormat.format(dat));
                            mTimeRightTarget = TimeUtils.theLastDayOfThisWeek(dateFormat.format(dat));
                            tvCalenderLeftTarget.setText(TimeUtils.theFristDayOfThisWeek(dateFormat.format(dat)).replace("-", "."));
                            tvCalenderRightTarget.setText(TimeUtils.theLastDayOfThisWeek(dateFormat.format(dat)).replace("-", "."));
                            mPresenter.getTargetInfo(mTimeLeftTarget, mTimeRightTarget);
                        } else if (position == 1) {
                            // Month mode: fristDayofMonth(1) and lastDayofMonth(1) return dotted
                            // dates, so dots become dashes for the query while the label keeps the
                            // dotted yyyy.MM prefix; the separator and end box are hidden.
                            mTimeLeftTarget = TimeUtils.fristDayofMonth(1).replace(".", "-");
                            mTimeRightTarget = TimeUtils.lastDayofMonth(1).replace(".", "-");
                            tvCalenderLeftTarget.setText(TimeUtils.fristDayofMonth(1).substring(0, 7));
                            tvCalenderTarget.setVisibility(View.GONE);
                            linCalenderRightTarget.setVisibility(View.GONE);
                            mPresenter.getTargetInfo(mTimeLeftTarget, mTimeRightTarget);
                        } else {
                            tvCalenderTarget.setVisibility(View.VISIBLE);
                            linCalenderRightTarget.setVisibility(View.VISIBLE);
                            // Cumulative mode runs from the first day of the current year up to
                            // getMonthDateString(new Date()); substring(0, 4) takes the year from
                            // its yyyy prefix.
                            mTimeLeftTarget = TimeUtils.getMonthDateString(new Date()).substring(0, 4) + "-01-01";
                            mTimeRightTarget = TimeUtils.getMonthDateString(new Date());
                            tvCalenderLeftTarget.setText(mTimeLeftTarget.replace("-", "."));
                            tvCalenderRightTarget.setText(mTimeRightTarget.replace("-", "."));
                            mPresenter.getTargetInfo(mTimeLeftTarget, mTimeRightTarget);
                        }
                    }
                });
                break;
            case R.id.lin_calender_left_target:
                //日历
                if ("按周".equals(tvTimeKindTarget.getText().toString())) {
                    // Week picker: the chosen string splits on "-" into a year and a second number
                    // kept in month; both go to getStartDayOfWeekNo and getEndDayOfWeekNo, which
                    // give the two range ends.
                    new TimeDialogUtils().showSingleWeekDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                        @Override
                        public void onClick(String time) {
                            int year = Integer.parseInt(time.split("-")[0]);
                            int month = Integer.parseInt(time.split("-")[1]);
                            mTimeLeftTarget = TimeUtils.getStartDayOfWeekNo(year, month);
                            mTimeRightTarget = TimeUtils.getEndDayOfWeekNo(year, month);
                            tvCalenderLeftTarget.setText(mTimeLeftTarget.replaceAll("-", "\\."));
                            tvCalenderRightTarget.setText(mTimeRightTarget.replaceAll("-", "\\."));
                            mPresenter.getTargetInfo(mTimeLeftTarget, mTimeRightTarget);
                        }
                    });
                } else if ("按月".equals(tvTimeKindTarget.getText().toString())) {
                    new TimeDialogUtils().showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                        @Override
                        public void onClick(String time) {
                            // The month picker returns yyyy-MM, so appending "-01" gives the first
                            // day and getLastDayofMonth gives the last.
                            mTimeLeftTarget = time + "-01";
                            mTimeRightTarget = TimeUtils.getLastDayofMonth(time);
                            tvCalenderLeftTarget.setText(time);
                            mPresenter.getTargetInfo(mTimeLeftTarget, mTimeRightTarget);
                        }
                    });
                } else if ("累计".equals(tvTimeKindTarget.getText().toString())) {
                    new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                        @Override
                        public void onClick(String time) {
                            // Cumulative mode: only the start moves; the end keeps its earlier
                            // value.
                            mTimeLeftTarget = time;
                            tvCalenderLeftTarget.setText(time);
                            mPresenter.getTargetInfo(mTimeLeftTarget, mTimeRightTarget);
                        }
                    });
                }
                break;
            case R.id.lin_calender_right_target:
                // In week mode the right box opens the same week picker as the left one and sets
                // both ends; in the other modes it changes only the end.
                if ("按周".equals(tvTimeKindTarget.getText().toString())) {
                    new TimeDialogUtils().showSingleWeekDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                        @Override
                        public void onClick(String time) {
                            int year = Integer.parseInt(time.split("-")[0]);
                            int month = Integer.parseInt(time.split("-")[1]);
                            mTimeLeftTarget = TimeUtils.getStartDayOfWeekNo(year, month);
                            mTimeRightTarget = TimeUtils.getEndDayOfWeekNo(year, month);
                            tvCalenderLeftTarget.setText(mTimeLeftTarget.replaceAll("-", "\\."));
                            tvCalenderRightTarget.setText(mTimeRightTarget.replaceAll("-", "\\."));
                            mPresenter.getTargetInfo(mTimeLeftTarget, mTimeRightTarget);
                        }
                    });
                } else {
                    new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                        @Override
                        public void onClick(String time) {
                            mTimeRightTarget = time;
                            tvCalenderRightTarget.setText(time);
                            mPresenter.getTargetInfo(mTimeLeftTarget, mTimeRightTarget);
                        }
                    });
                }
                break;
            case R.id.lin_time_kind_breed:
                // Mirrors the target period dialog, but mBreedTimePosition starts at 1 (month) and
                // the results go to queryBreedScore.
                DialogUtils.showSelectBottomListViewDialog(getContext(), "请选择时间类型", breedTimeList, mBreedTimePosition, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(final int position) {
                        mBreedTimePosition = position;
                        tvTimeKindBreed.setText(breedTimeList.get(position));
                        //显示时间栏/隐藏时间栏
                        if (position == 0) {
                            tvCalenderBreed.setVisibility(View.VISIBLE);
                            linCalenderRightBreed.setVisibility(View.VISIBLE);
                            Date dat = new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 6);
                            mTimeLeftBreed = TimeUtils.theFristDayOfThisWeek(dateFormat.format(dat));
                            mTimeRightBreed = TimeUtils.theLastDayOfThisWeek(dateFormat.format(dat));
                            tvCalenderLeftBreed.setText(TimeUtils.theFristDayOfThisWeek(dateFormat.format(dat)).replace("-", "."));
                            tvCalenderRightBreed.setText(TimeUtils.theLastDayOfThisWeek(dateFormat.format(dat)).replace("-", "."));
                            mPresenter.queryBreedScore(mTimeLeftBreed, mTimeRightBreed);
                        } else if (position == 1) {
                            tvCalenderBreed.setVisibility(View.GONE);
                            linCalenderRightBreed.setVisibility(View.GONE);
                            mTimeLeftBreed = TimeUtils.fristDayofMonth(1).replace(".", "-");
                            mTimeRightBreed = TimeUtils.lastDayofMonth(1).replace(".", "-");
                            tvCalenderLeftBreed.setText(TimeUtils.fristDayofMonth(1).substring(0, 7));
                            mPresenter.queryBreedScore(mTimeLeftBreed, mTimeRightBreed);
                        } else {
                            tvCalenderBreed.setVisibility(View.VISIBLE);
                            linCalenderRightBreed.setVisibility(View.VISIBLE);
                            mTimeLeftBreed = TimeUtils.getMonthDateString(new Date()).substring(0, 4) + "-01-01";
                            mTimeRightBreed = TimeUtils.getMonthDateString(new Date());
                            tvCalenderLeftBreed.setText(mTimeLeftBreed.replace("-", "."));
                            tvCalenderRightBreed.setText(mTimeRightBreed.replace("-", "."));
                            mPresenter.queryBreedScore(mTimeLeftBreed, mTimeRightBreed);
                        }
                    }
                });
                break;
            case R.id.lin_calender_left_breed:
                //日历
                if (tvTimeKindBreed.getText().toString().equals("按月")) {
                    // Left breeding box: month mode sets a whole month, week mode both ends,
                    // cumulative mode only the start, as for the target pair.
                    new TimeDialogUtils().showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                        @Override
                        public void onClick(String time) {
                            mTimeLeftBreed = time + "-01";
                            mTimeRightBreed = TimeUtils.getLastDayofMonth(time);
                            tvCalenderLeftBreed.setText(time);
                            mPresenter.queryBreedScore(mTimeLeftBreed, mTimeRightBreed);
                        }
                    });
                } else if (tvTimeKindBreed.getText().toString().equals("按周")) {
                    new TimeDialogUtils().showSingleWeekDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                        @Override
                        public void onClick(String time) {
                            int year = Integer.parseInt(time.split("-")[0]);
                            int month = Integer.parseInt(time.split("-")[1]);
                            mTimeLeftBreed = TimeUtils.getStartDayOfWeekNo(year, month);
                            mTimeRightBreed = TimeUtils.getEndDayOfWeekNo(year, month);
                            tvCalenderLeftBreed.setText(mTimeLeftBreed.replaceAll("-", "\\."));
                            tvCalenderRightBreed.setText(mTimeRightBreed.replaceAll("-", "\\."));
                            mPresenter.queryBreedScore(mTimeLeftBreed, mTimeRightBreed);
                        }
                    });
                } else {
                    new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                        @Override
                        public void onClick(String time) {
                            mTimeLeftBreed = time;
                            tvCalenderLeftBreed.setText(time);
                            mPresenter.queryBreedScore(mTimeLeftBreed, mTimeRightBreed);
                        }
                    });
                }
                break;
            case R.id.lin_calender_right_breed:
                //日历
                if (tvTimeKindBreed.getText().toString().equals("累计")) {
                    // The right breeding box reacts only in cumulative mode; in week and month
                    // modes a tap on it does nothing, as the left picker sets both ends there.
                    new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                        @Override
                        public void onClick(String time) {
                            mTimeRightBreed = time;
                            tvCalenderRightBreed.setText(time);
                            mPresenter.queryBreedScore(mTimeLeftBreed, mTimeRightBreed);
                        }
                    });
                }
                break;
            case R.id.llTips:
                // Opens the full reminder list with the login data.
                intent = new Intent(getContext(), RemindKindActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                getActivity().startActivity(intent);
                break;
            // The ticker navigates only while remindStrMap has entries; the key returned by
            // getPointStr picks the screen, and the 提醒/警告 pairs that share a screen are told apart
            // by the title and a flag of "0" or "1".
            case R.id.tipview:
                if (remindStrMap.size() != 0) {
                    switch (tipView.getPointStr()) {
                        case "分娩提醒":
                            intent = new Intent(getContext(), FarrowActivity.class);
                            intent.putExtra("title", "分娩提醒");
                            intent.putExtra("flag", "0");
                            intent.putExtra("loginToken", mLoginToken);
                            intent.putExtra("pigfarmId", mPigfarmId);
                            intent.putExtra("name", "提醒");
                            getActivity().startActivity(intent);
                            break;
                        case "分娩警告":
                            intent = new Intent(getContext(), BrithNewsActivity.class);
                            intent.putExtra("title", "分娩警告");
                            intent.putExtra("flag", "1");
                            intent.putExtra("loginToken", mLoginToken);
                            intent.putExtra("pigfarmId", mPigfarmId);
                            getActivity().startActivity(intent);
                            break;
                        case "断奶提醒":
                            intent = new Intent(getContext(), FeedNewsActivity.class);
                            intent.putExtra("title", "断奶提醒");
                            intent.putExtra("flag", "0");
                            intent.putExtra("loginToken", mLoginToken);
                            intent.putExtra("pigfarmId", mPigfarmId);
                            getActivity().startActivity(intent);
                            break;
                        case "断奶警告":
                            intent = new Intent(getContext(), FeedNewsActivity.class);
                            intent.putExtra("title", "断奶警告");
                            intent.putExtra("flag", "1");
                            intent.putExtra("loginToken", mLoginToken);
                            intent.putExtra("pigfarmId", mPigfarmId);
                            getActivity().startActivity(intent);
                            break;
                        case "返情提醒":
                            intent = new Intent(getContext(), ReturnsTestActivity.class);
                            intent.putExtra("title", "返情提醒");
                            intent.putExtra("flag", "0");
                            intent.putExtra("loginToken", mLoginToken);
                            intent.putExtra("pigfarmId", mPigfarmId);
                            getActivity().startActivity(intent);
                            break;
                        case "孕检提醒":
                            intent = new Intent(getContext(), ReturnsTestActivity.class);
                            intent.putExtra("title", "孕检提醒");
                            intent.putExtra("flag", "1");
                            intent.putExtra("loginToken", mLoginToken);
                            intent.putExtra("pigfarmId", mPigfarmId);
                            getActivity().startActivity(intent);
                            break;
                        case "待配提醒":
                            intent = new Intent(getContext(), MatingActivity.class);
                            intent.putExtra("title", "待配提醒");
                            intent.putExtra("flag", "0");
                            intent.putExtra("loginToken", mLoginToken);
                            intent.putExtra("pigfarmId", mPigfarmId);
                            intent.putExtra("name", "提醒");
                            getActivity().startActivity(intent);
                            break;
                        case "待配警告":
                            intent = new Intent(getContext(), WaitBreedActivity.class);
                            intent.putExtra("title", "待配警告");
                            intent.putExtra("flag", "1");
                            intent.putExtra("loginToken", mLoginToken);
                            intent.putExtra("pigfarmId", mPigfarmId);
                            getActivity().startActivity(intent);
                            break;
                        case "淘汰提醒":
                            intent = new Intent(getContext(), SowEliminateActivity.class);
                            intent.putExtra("title", "淘汰提醒");
                            intent.putExtra("loginToken", mLoginToken);
                            intent.putExtra("pigfarmId", mPigfarmId);
                            getActivity().startActivity(intent);
                            break;
                        case "商品猪换料":
                            intent = new Intent(getContext(), CommercialFeedActivity.class);
                            intent.putExtra("title", "商品猪换料");
                            intent.putExtra("loginToken", mLoginToken);
                            intent.putExtra("pigfarmId", mPigfarmId);
                            getActivity().startActivity(intent);
                            break;
                        case "母猪换料":
                            intent = new Intent(getContext(), SowFeedActivity.class);
                            intent.putExtra("title", "母猪换料");
                            intent.putExtra("loginToken", mLoginToken);
                            intent.putExtra("pigfarmId", mPigfarmId);
                            getActivity().startActivity(intent);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Handles only the farm picker (request 123) returning result code 99. The name is looked up
     * in pigfarmNameList, whose order matches mFactoryData, so indexOf gives the farm's position;
     * with duplicate names the first match wins, and the name must be in the list for get to
     * succeed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == 99) {
            String pigfarm = data.getStringExtra("pigfarm");
            tvPigfarmLocation.setText(pigfarm);
            PigFactoryBean.ResourceBean bean = mFactoryData.get(pigfarmNameList.indexOf(pigfarm));
            mPigfarmId = String.valueOf(bean.getPigfarmId());
            // This local user shadows the field, but UserRepository's session hands back the same
            // object that onCreate loaded, so the field gets the new farm id too.
            User user= UserRepository.getInstance(mContext).loadUserInfo();
            // The new id is saved in the user repository and handed to the activity, then the
            // presenter reloads with that farm's own company id and records it as the default.
            user.setPigframId(mPigfarmId);
            UserRepository.getInstance(getContext()).saveUserInfo(user);
            activity.setPigframId(mPigfarmId);
            mPresenter.initData(mLoginToken, String.valueOf(bean.getPigfarmId()),String.valueOf(bean.getComId()) );
            mPresenter.setDefaultPigFarmId(mPigfarmId);
            // Same preference keys as setFactoryName, so both paths keep the stored name and id in
            // step.
            mPreferences.edit().putString("pigfarm", pigfarm).apply();
            mPreferences.edit().putString("pigfarmId", mPigfarmId).apply();
        }
    }

    /**
     * [dp转换像素点]
     *
     * @param dp
     */
    public static int dpToPx(int dp) {
        // Uses the system display metrics, not this fragment's resources; at density 2.0, 30 dp
        // gives 60 px, and the int cast drops any fraction, e.g. 1.5 × 15 = 22.5 becomes 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Formats the six-days-ago date as yyyy-MM-dd for the week helpers, using the default locale
     * and time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Preselected rows for the two period dialogs: target starts at 0 (week), breeding at 1
     * (month); only the dialog callbacks change them.
     */
    private int mTargetTimePosition = 0, mBreedTimePosition = 1;
    @BindView(R.id.lin_calender_right_target)
    LinearLayout linCalenderRightTarget;
    @BindView(R.id.lin_calender_right_breed)
    LinearLayout linCalenderRightBreed;
    /**
     * Alternative blocks switched in onResume by the oldPigFarmId test: exactly one of llNew and
     * llOld is visible after each resume.
     */
    @BindView(R.id.llNew)
    LinearLayout llNew;
    @BindView(R.id.llOld)
    LinearLayout llOld;
}
