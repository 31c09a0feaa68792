/*
 * Shows a weekly farm safety report: per-device in/out, capture and risk counts, a five-axis radar
 * chart, a 0 to 100 safety score, and sharing of a screenshot of the page. onCreate reads the
 * logged-in user's token and farm id, and initData passes them to the presenter. initData also
 * sets up the list, the share popup and the chart, then requests the week with offset 0 through
 * getTime. The presenter answers through initSafeData, which fills every view. The arrows move
 * clickNum, which picks the week to request. The share button saves a screenshot whose path the
 * popup handlers send to WeChat, QQ or Qzone.
 */
package com.garbedor.zzhopen.report.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.report.PageCountBean;
import com.garbedor.zzhopen.data.source.remote.report.SafeMonthBean;
import com.garbedor.zzhopen.data.source.remote.report.SafeMonthDataBean;
import com.garbedor.zzhopen.data.source.remote.report.SafeMonthDeviceBean;
import com.garbedor.zzhopen.report.adapter.SafeMonthDeviceAdapter;
import com.garbedor.zzhopen.report.contract.SafeMonthReportContract;
import com.garbedor.zzhopen.report.presenter.SafeMonthReportPresenter;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CircleTransform;
import com.garbedor.zzhopen.utils.QQBaseUiListener;
import com.garbedor.zzhopen.utils.ScreenShot;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.WxShare;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.chart.RoundRadarChart;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SafeMonthReportFragment extends BaseFragment implements SafeMonthReportContract.View, View.OnClickListener {


    @BindView(R.id.tvUserPigfarm)
    TextView tvUserPigfarm;
    @BindView(R.id.tvTimeLeft)
    TextView tvTimeLeft;
    @BindView(R.id.tvTimeRight)
    TextView tvTimeRight;
    @BindView(R.id.ivUser)
    ImageView ivUser;
    @BindView(R.id.tvDeviceCount)
    TextView tvDeviceCount;
    @BindView(R.id.tvInOutCount)
    TextView tvInOutCount;
    @BindView(R.id.tvImgCount)
    TextView tvImgCount;
    @BindView(R.id.tvPigfarmName)
    TextView tvPigfarmName;
    @BindView(R.id.tvDangerCount)
    TextView tvDangerCount;
    @BindView(R.id.tvDangerUnit)
    TextView tvDangerUnit;
    @BindView(R.id.tvSafeScore)
    TextView tvSafeScore;
    @BindView(R.id.tvSafeAssess)
    TextView tvSafeAssess;
    @BindView(R.id.radarChart)
    RelativeLayout radarChart;
    @BindView(R.id.rvSafe)
    RecyclerView rvSafe;
    @BindView(R.id.tvCare)
    TextView tvCare;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.btnShare)
    Button btnShare;
    /**
     * Device rows, replaced wholesale with setNewData on every initSafeData call.
     */
    private SafeMonthDeviceAdapter mAdapter;
    private Unbinder unbinder;
    /**
     * Filled only through setPresenter; initData and getTime call it, so it must be set before
     * they run.
     */
    private SafeMonthReportContract.Presenter mPresenter;
    /**
     * How many weeks back from offset 0 the report shows; only the arrows change it, and it never
     * goes below 0.
     */
    private int clickNum;

    /**
     * Read once in onCreate from the stored user and handed to the presenter in initData.
     */
    private String mLoginToken, mPigframId;

    /**
     * These share-popup rows are looked up in initData from the popup's content view, so they stay
     * null until initData runs.
     */
    private LinearLayout mLlWX;
    private LinearLayout mLlWX2;
    private LinearLayout mLlQQ;
    private LinearLayout mLlZone;
    private LinearLayout mLlWeibo;
    private LinearLayout mLlSms;
    /**
     * Path of the last saved screenshot; the empty string means none yet, and every share handler
     * skips sharing in that case.
     */
    private String mPath = "";
    private Button mBtnCancel;
    /**
     * Set in onResume and read in onPause to time how long the page stayed visible.
     */
    private long mStartTimeL;

    public SafeMonthReportFragment() {
        // Required empty public constructor
    }

    public static SafeMonthReportFragment newInstance() {
        SafeMonthReportFragment fragment = new SafeMonthReportFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated view fields to this layout; onDestroyView releases the binding.
        View view = inflater.inflate(R.layout.fragment_safe_month, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here but not stored; mPresenter is filled only by setPresenter.
        new SafeMonthReportPresenter(getContext(), this);
        User user = UserRepository.getInstance(mContext).loadUserInfo();
        mLoginToken = user.getLoginToken();
        mPigframId = user.getPigframId();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the span from the last onResume to now under a fixed event code.
        appUeAssist.appUeAssist(getActivity(), "1B063", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initListener() {
        // Every popup row and the cancel button route to onClick below; the rows are the ones
        // found in initData.
        mLlWX.setOnClickListener(this);
        mLlWX2.setOnClickListener(this);
        mLlQQ.setOnClickListener(this);
        mLlZone.setOnClickListener(this);
        mLlWeibo.setOnClickListener(this);
        mLlSms.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Passes the user token and farm id read in onCreate.
        mPresenter.initData(mLoginToken,mPigframId);
        rvSafe.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SafeMonthDeviceAdapter(mContext, R.layout.item_safe_month);
        rvSafe.setAdapter(mAdapter);
        // Requests the week at offset 0 and fills the two date labels; it needs mPresenter already
        // set.
        getTime(0);
        option = new BottomPopupOption(mContext, R.layout.item_share);
        // Stretches the popup to full width and lets it wrap its content height.
        option.getmPopupWindow().setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLlWX = option.getmPopupWindow().getContentView().findViewById(R.id.llWX);
        mLlWX2 = option.getmPopupWindow().getContentView().findViewById(R.id.llWX2);
        mLlQQ = option.getmPopupWindow().getContentView().findViewById(R.id.llQQ);
        mLlZone = option.getmPopupWindow().getContentView().findViewById(R.id.llZone);
        mLlWeibo = option.getmPopupWindow().getContentView().findViewById(R.id.llWeibo);
        mLlSms = option.getmPopupWindow().getContentView().findViewById(R.id.llSms);
        mBtnCancel = (Button) option.getmPopupWindow().getContentView().findViewById(R.id.btnCancel);


        // Axis labels, padded with spaces for placement. Their order must match the order
        // initSafeData adds values to dataSeriesB: risk, attention, in/out, captures, devices.
        labels.add("风险次数");
        labels.add("        关注度");
        labels.add("                  进出次数");
        labels.add("抓拍数量                    ");
        labels.add("设备数量              ");
        // Two colors, passed to the chart together with the two series.
        colors.add("#FAB909");
        colors.add("#10C6DB");

        // Fixed reference series A, one value per label, drawn next to the week's series B.
        dataSeriesA.add(88d);
        dataSeriesA.add(73d);
        dataSeriesA.add(82d);
        dataSeriesA.add(90d);
        dataSeriesA.add(95d);
        mRadarChart = new RoundRadarChart(getContext(), labels);
        // The chart is added once here at 1000 by 1000 and later only refreshed with new data.
        radarChart.addView(mRadarChart, 1000, 1000);
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void initSafeData(SafeMonthDataBean safeMonthDataBean) {
        //若有一方无数据，则显示暂无数据
        if (safeMonthDataBean == null || safeMonthDataBean.getSafeMonthBean() == null || safeMonthDataBean.getPageCountBean() == null) {
            // Any missing part resets every figure to "-". Series B gets one zero per label, so
            // the chart still receives as many values as series A.
            showToastMsg("该周暂无数据");
            tvDeviceCount.setText("-");
            tvInOutCount.setText("-");
            tvImgCount.setText("-");
            mAdapter.setNewData(new ArrayList<SafeMonthDeviceBean>());
            tvSafeScore.setText("-");
            tvSafeAssess.setText("-");
            dataSeriesB.clear();
            for (int i = 0; i < labels.size(); i++) {
                dataSeriesB.add(0d);
            }
            mRadarChart.chartDataSet(colors, dataSeriesA, dataSeriesB);
            tvDangerCount.setText("-");
            tvDangerCount.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tvDangerUnit.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tvCare.setText("-");
            return;
        }

        // Both the header and the card show the farm name from the same resource.
        tvUserPigfarm.setText(safeMonthDataBean.getSafeMonthBean().getResource().getPigfarmName());
        Uri headIconUri = Uri.parse(Constants.IMG_URL + safeMonthDataBean.getSafeMonthBean().getResource().getUserInfo().getHeadImg());
        Picasso.with(mContext).load(headIconUri).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar)
                .transform(new CircleTransform(getContext())).into(ivUser);
        // The device count is the number of entries in the device map, including those of type -1.
        tvDeviceCount.setText(safeMonthDataBean.getSafeMonthBean().getResource().getMapIoAndPiccount().size() + "");
        tvInOutCount.setText(safeMonthDataBean.getSafeMonthBean().getResource().getIoCount() + "");
        tvImgCount.setText(safeMonthDataBean.getSafeMonthBean().getResource().getPicCount() + "");
        tvPigfarmName.setText(safeMonthDataBean.getSafeMonthBean().getResource().getPigfarmName());


        // Attention is the total page count over all resource entries, divided by 8.0.
        int pageCount = 0;
        for (PageCountBean.ResourceBean resourceBean : safeMonthDataBean.getPageCountBean().getResource()) {
            pageCount += resourceBean.getPageCount();
        }
        double care = ArithUtil.div(pageCount, 8.0, 1);
        // Above 10, "10+" is shown instead of the value.
        tvCare.setText(care > 10 ? "10+" : care + "");


        //风险次数
        int dangerConut = 0;
        // Counts only devices whose type is not -1. The in/out axis uses it as the number of
        // active doors.
        int deviceConut = 0;
        List<SafeMonthDeviceBean> listCount = new ArrayList<>();
        for (SafeMonthBean.ResourceBean.MapIoAndPiccountBean deviceCountBean : safeMonthDataBean.getSafeMonthBean().getResource().getMapIoAndPiccount()) {
            SafeMonthDeviceBean safeMonthDeviceBean = new SafeMonthDeviceBean();
            safeMonthDeviceBean.setDoorName(deviceCountBean.getHwName());
            // Type -1 devices show "-" for in/out and are not counted in deviceConut, but their
            // captures and risk days are still handled.
            if (deviceCountBean.getType() == -1) {
                safeMonthDeviceBean.setInOutCount("-");
            } else {
                safeMonthDeviceBean.setInOutCount(deviceCountBean.getIoCount() + "");
                deviceConut++;
            }
            safeMonthDeviceBean.setImgCount(deviceCountBean.getPicCount() + "");
            int dangerNum = 0;
            // Without daily counts the row shows "-" and dangerNum stays 0, so the device adds
            // nothing to the total risk.
            if (deviceCountBean.getIoCountDay() != null) {
                int userCount = safeMonthDataBean.getSafeMonthBean().getResource().getUserCount();
                List<Integer> rs = new ArrayList<>();
                for (Integer in : deviceCountBean.getIoCountDay()) {
                    // Each day becomes a 0 or 1 flag. Type 0: any day with at least one passage
                    // flags 1. Type 1: in / userCount uses integer division, so in=5 with 2 users
                    // gives 2 and flags 0, while in=6 gives 3 and flags 1. Any other type adds no
                    // flag.
                    switch (deviceCountBean.getType()) {
                        case 0:
                            if (in < 1) {
                                rs.add(0);
                            } else {
                                if (in <= 2) {
                                    rs.add(1);
                                } else {
                                    rs.add(1);
                                }
                            }
                            break;
                        case 1:
                            // With no users, type 1 days add nothing, and the division is never
                            // reached.
                            if (userCount > 0) {
                                if (in / userCount <= 2) {
                                    rs.add(0);
                                } else {
                                    if (in / userCount > 2 && in / userCount <= 6) {
                                        rs.add(1);
                                    } else {
                                        rs.add(1);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                for (Integer r : rs) {
                    dangerNum += r;
                }
                safeMonthDeviceBean.setDangerCount(dangerNum + "");
            } else {
                safeMonthDeviceBean.setDangerCount("-");
            }
            listCount.add(safeMonthDeviceBean);
            // The page-wide risk total adds each device's flagged days.
            dangerConut += dangerNum;
        }
        mAdapter.setNewData(listCount);
        tvDangerCount.setText(dangerConut + "");
        // Risk color: 0 is green, 1 or 2 yellow, 3 and above red.
        if (dangerConut == 0) {
            tvDangerUnit.setTextColor(mContext.getResources().getColor(R.color.colorTextGreen));
            tvDangerCount.setTextColor(mContext.getResources().getColor(R.color.colorTextGreen));
        } else if (dangerConut < 3) {
            tvDangerUnit.setTextColor(mContext.getResources().getColor(R.color.colorBtnYellow));
            tvDangerCount.setTextColor(mContext.getResources().getColor(R.color.colorBtnYellow));
        } else {
            tvDangerUnit.setTextColor(mContext.getResources().getColor(R.color.colorRed));
            tvDangerCount.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        }


        // The score is built from five parts, each worth at most 20 points when its value does not
        // overshoot its cap.
        float safeScore = 0;
        //图形开始
        dataSeriesB.clear();
        //风险
        if (safeMonthDataBean.getSafeMonthBean().getResource().getMapIoAndPiccount().size() == 0) {
            dataSeriesB.add(0d);
        } else {
            dataSeriesB.add(100d - (100 * dangerConut) / (double) (safeMonthDataBean.getSafeMonthBean().getResource().getMapIoAndPiccount().size() * 7));//7天的风险因子
            double fx = (double) dangerConut / (safeMonthDataBean.getSafeMonthBean().getResource().getMapIoAndPiccount().size() * 7d);
            safeScore = (float) (safeScore + (1 - fx) * 100 * 0.2);
        }
        //关注度
        dataSeriesB.add(care > 10 ? 100 : care * 10);
        safeScore = (float) (safeScore + (care > 10 ? 20 : care * 10 * 0.2));
        //进出
        if (safeMonthDataBean.getSafeMonthBean().getResource().getIoCount() == 0) {
            dataSeriesB.add(0d);
        } else {
            // Expected passages are active doors × users × 6 × 7, divided by the actual count.
            // With 1 door and 2 users, 84 / 168 = 0.5 gives 50 on the chart and 10 points. Ratios
            // above 1 are capped at 100 and 20.
            double in = (deviceConut * safeMonthDataBean.getSafeMonthBean().getResource().getUserCount() * 6d * 7d) / (double) safeMonthDataBean.getSafeMonthBean().getResource().getIoCount();
            dataSeriesB.add(in > 1 ? 100 : in * 100);
            safeScore = (float) (safeScore + (in > 1 ? 20 : in * 100 * 0.2));
        }
        //抓拍
        if (safeMonthDataBean.getSafeMonthBean().getResource().getPicCount() == 0) {
            dataSeriesB.add(0d);
        } else {
            // The capture baseline is 400 per device per day over 7 days. With 2 devices, 5600 /
            // 11200 = 0.5 gives 50 on the chart and 10 points. A zero count gives 0 and no score.
            double cap = (400 * safeMonthDataBean.getSafeMonthBean().getResource().getMapIoAndPiccount().size() * 7d) / (double) safeMonthDataBean.getSafeMonthBean().getResource().getPicCount();//7天的抓拍基准数量
            dataSeriesB.add(cap > 1 ? 100 : cap * 100);
            safeScore = (float) (safeScore + (cap > 1 ? 20 : cap * 100 * 0.2));
        }
        //设备数量
        dataSeriesB.add(safeMonthDataBean.getSafeMonthBean().getResource().getMapIoAndPiccount().size() * 100 / 4d);
        safeScore = (float) (safeScore + ((safeMonthDataBean.getSafeMonthBean().getResource().getMapIoAndPiccount().size() > 4 ? 4 : safeMonthDataBean.getSafeMonthBean().getResource().getMapIoAndPiccount().size()) * 100 * 0.2 / 4d));

        try {
            radarChart.removeView(radarChart);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends the five series B values, in the label order above, together with the fixed series
        // A.
        mRadarChart.chartDataSet(colors, dataSeriesA, dataSeriesB);

        // The float score is rounded to 0 places through ArithUtil, and the result is passed
        // through ArithUtil.replaceStr before it is shown.
        tvSafeScore.setText(ArithUtil.replaceStr(ArithUtil.round(safeScore, 0) + ""));
        // Grades use strict limits: above 90 is excellent, above 70 good, above 40 average, and
        // anything else poor. So exactly 90 is graded good.
        if (safeScore > 90) {
            tvSafeAssess.setText("优秀");
            tvSafeAssess.setTextColor(Color.parseColor("#10C6DB"));
        } else if (safeScore > 70) {
            tvSafeAssess.setText("良好");
            tvSafeAssess.setTextColor(mContext.getResources().getColor(R.color.colorBtnYellow));
        } else if (safeScore > 40) {
            tvSafeAssess.setText("一般");
            tvSafeAssess.setTextColor(mContext.getResources().getColor(R.color.colorBtnYellow));
        } else {
            tvSafeAssess.setText("较差");
            tvSafeAssess.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        }
    }

    @Override
    public void setPresenter(SafeMonthReportContract.Presenter presenter) {
        this.mPresenter = presenter;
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

    @Override
    public void logErrorMsg(String msg) {

    }

    private List<String> labels = new LinkedList<>();//雷达图数据点标注
    private List<String> colors = new LinkedList<>();//雷达图数据所设置的颜色
    LinkedList<Double> dataSeriesA = new LinkedList<>();//雷达图数据集合A
    LinkedList<Double> dataSeriesB = new LinkedList<>();//雷达图数据集合B
    private RoundRadarChart mRadarChart;
    BottomPopupOption option;

    @OnClick({R.id.tvTimeLeft, R.id.tvTimeRight, R.id.btnShare})
    public void onViewClicked(View view) {
        // The left arrow steps one week further back with no limit. The right arrow steps forward
        // until offset 0, then toasts that this is already the last week.
        switch (view.getId()) {
            case R.id.tvTimeLeft:
                getTime(++clickNum);
                break;
            case R.id.tvTimeRight:
                if (clickNum != 0) {
                    getTime(--clickNum);
                } else {
                    showToastMsg("当前已到最后一周");
                }
                break;
            case R.id.btnShare:
                // The screenshot path is stored before the popup opens, so the share handlers read
                // the current page image.
                mPath = ScreenShot.saveScrollViewBitmap(scrollView, "safeMonth");
                option.showPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the week's start and end as MM.dd and asks the presenter for the same span as
     * yyyy-MM-dd. Both come from TimeUtils.lastMonday and lastSunday with the same offset.
     */
    private void getTime(int in) {
        tvTimeLeft.setText(TimeUtils.getWantDate(TimeUtils.lastMonday(in), "MM.dd"));
        tvTimeRight.setText(TimeUtils.getWantDate(TimeUtils.lastSunday(in), "MM.dd"));
        mPresenter.getSafeData(TimeUtils.getWantDate(TimeUtils.lastMonday(in), "yyyy-MM-dd"), TimeUtils.getWantDate(TimeUtils.lastSunday(in), "yyyy-MM-dd"));
    }

    @Override
    public void onClick(View view) {
        // Each share row shares only when a screenshot path exists, and dismisses the popup either
        // way. The two WeChat rows differ only in the int passed to shareWXImage.
        switch (view.getId()) {
            case R.id.llWX:
                if (!mPath.equals("")) {
                    WxShare wxShare = new WxShare();
                    wxShare.shareWXImage(getContext(), mPath, 0);
                }
                option.dismiss();
                break;
            case R.id.llWX2:
                if (!mPath.equals("")) {
                    WxShare wxShare = new WxShare();
                    wxShare.shareWXImage(getContext(), mPath, 1);
                }
                option.dismiss();
                break;
            case R.id.llQQ:
                if (!mPath.equals("")) {
                    shareToQQ();
                }
                option.dismiss();
                break;
            case R.id.llZone:
                if (!mPath.equals("")) {
                    shareToQzone();
                }
                option.dismiss();
                break;
            case R.id.btnCancel:
                option.dismiss();
                break;
            default:
                break;
        }
    }

    public void shareToQQ() {
        // Shares the local screenshot through the Tencent SDK instance held by MainActivity.
        // Results go to QQBaseUiListener.
        Bundle arg3 = new Bundle();
        arg3.putInt("req_type", 5);
        arg3.putString("imageLocalUrl", mPath);
        MainActivity.mTencent.shareToQQ(SafeMonthReportFragment.this.getActivity(), arg3, new QQBaseUiListener(getContext()));
    }

    private void shareToQzone() {
        // Qzone takes a list of image paths; here it holds only the current screenshot.
        ArrayList<String> mPathImage = new ArrayList<>();
        mPathImage.add(mPath);
        Bundle params = new Bundle();
        params.putInt("req_type", 3);
        params.putStringArrayList("imageUrl", mPathImage);
        MainActivity.mTencent.publishToQzone(mActivity, params, new QQBaseUiListener(getContext()));
    }
}
