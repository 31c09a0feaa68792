/*
 * Shows breeding parameter scores for one farm over a chosen date range. onCreate reads the token,
 * farm id, range ends, range mode and an optional initial score bean from the host activity's
 * intent. setNewData turns a score bean into four rows in a RecyclerView, each with an actual
 * value and a low and high target, plus a derived breeding index. The presenter must be injected
 * through setPresenter before the view is created. It returns results through setBreedScore, which
 * goes through the same setNewData path. Clicks on the calendar labels open a month, week or day
 * picker depending on the mode, update mTimeLeft and mTimeRight, and query again.
 */
package com.garbedor.zzhopen.analysis.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.adapter.BreedParametersAdapter;
import com.garbedor.zzhopen.analysis.contract.TotalGoalAnalysisContract;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.analysis.BreedingParametersBean;
import com.garbedor.zzhopen.data.source.remote.main.BreedDateBean;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;

/*
 *育种参连分析界面
 */
public class BreedingParametersAnalysisFragment extends BaseFragment
    implements TotalGoalAnalysisContract.View {

  /**
   * Set in onCreateView and released in onDestroyView. The bound view fields are null outside that
   * window.
   */
  Unbinder unbinder;
  @BindView(R.id.tv_calender_left)
  TextView tvCalenderLeft;
  @BindView(R.id.tv_calender_right)
  TextView tvCalenderRight;
  @BindView(R.id.tv_score_totalgoal)
  TextView tvScoreTotalgoal;
  @BindView(R.id.gd_totalgoal_analysis)
  RecyclerView gdTotalgoalAnalysis;
  @BindView(R.id.lin_calender_right)
  LinearLayout linCalenderRight;
  @BindView(R.id.tv_breedingindex)
  TextView tvBreedingindex;
  @BindView(R.id.tv_title_index)
  TextView tvTitleIndex;
  @BindView(R.id.llBreedingIndex)
  LinearLayout llBreedingIndex;
  /**
   * The token and farm id come from the intent and are passed unchanged to the presenter's
   * initData.
   */
  private String mLoginToken;
  private String mPigfarmId;


  /**
   * Reused by every setNewData call and cleared at its start, so a repeated load replaces the four
   * rows instead of adding to them.
   */
  private ArrayList<BreedingParametersBean> scoreListBean = new ArrayList<>();

  /**
   * Both range ends are dash-separated date strings that are changed by the pickers. The end may
   * be empty, and onResume then skips its query.
   */
  private String mTimeLeft;
  private String mTimeRight;

  private TotalGoalAnalysisContract.Presenter mPresenter;
  /**
   * Chooses the picker behaviour. "按月" uses a month picker, "按周" uses a week picker, "累计" allows
   * the end date to be edited, and any other value uses a day picker for the start date only.
   */
  private String mType;
  BreedParametersAdapter adapter;
  /**
   * The score passed in the intent under "score". initData shows it at once, so the screen has
   * values before any query returns.
   */
  private BreedDateBean.ResourceBean breedBean;
  /**
   * Stamped in onResume and paired with the pause time in onPause to measure how long the screen
   * was visible.
   */
  private long mStartTimeL;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getActivity() is dereferenced directly, so this relies on the fragment already being
    // attached. Each extra may still be null on its own.
    Intent mIntent = getActivity().getIntent();
    if (mIntent != null) {
      mLoginToken = mIntent.getStringExtra("loginToken");
      mPigfarmId = mIntent.getStringExtra("pigfarmId");
      mTimeLeft = mIntent.getStringExtra("startTime");
      mTimeRight = mIntent.getStringExtra("endTime");
      mType = mIntent.getStringExtra("type");
      breedBean = (BreedDateBean.ResourceBean) mIntent.getSerializableExtra("score");
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_totalgoalanalysis, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // setPresenter must have run before this point, because mPresenter is otherwise null here.
    mPresenter.initData(mLoginToken, mPigfarmId);
  }

  @Override
  public void onResume() {
    super.onResume();
    // A query runs on every resume only when an end time exists. Without one, the screen keeps
    // whatever data it already has.
    if (!TextUtils.isEmpty(mTimeRight)) {
      mPresenter.queryBreedScore(mTimeLeft, mTimeRight);
    }
    mStartTimeL = System.currentTimeMillis();
  }

  @Override
  public void onPause() {
    super.onPause();
    AppUeAssist appUeAssist = new AppUeAssist();
    // Reports the span from the last resume to this pause under the fixed code "1B701".
    appUeAssist.appUeAssist(getActivity(), "1B701", mStartTimeL, System.currentTimeMillis());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The presenter is shut down before the views are unbound. After unbind the view fields are
    // null, so a later setBreedScore would fail in setNewData.
    mPresenter.onDestroy();
    unbinder.unbind();
  }

  public static BreedingParametersAnalysisFragment newInstance() {
    return new BreedingParametersAnalysisFragment();
  }

  @Override
  public void setPresenter(TotalGoalAnalysisContract.Presenter presenter) {
    this.mPresenter = presenter;
  }

  @NonNull
  @Override
  public LifecycleTransformer getFragmentLifecycle() {
    // RxLifecycle completes any stream composed with this transformer when the fragment pauses, so
    // results arrive only while it is resumed.
    return bindUntilEvent(FragmentEvent.PAUSE);
  }

  @Override
  public void showLoadingDialog() {
    // loadingDialog is inherited from BaseFragment.
    loadingDialog.show();
  }

  @Override
  public void hideLoadingDialog() {
    loadingDialog.dismiss();
  }

  /**
   * Target information is not used by this screen, so the callback is left empty.
   */
  @Override
  public void initTargetInfo(TargetInfoBean.ResourceBean resourceBean) {

  }


  @Override
  public void setBreedScore(BreedDateBean.ResourceBean scoreBean) {
    // Presenter results and the intent-supplied bean share one rendering path.
    setNewData(scoreBean);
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
  protected void initData() {
    // Monthly mode hides the end label and shows only the first seven characters of the
    // "yyyy/MM/dd" text, which is "yyyy/MM".
    if ("按月".equals(mType)) {
      linCalenderRight.setVisibility(View.GONE);
      tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeLeft, "yyyy/MM/dd").substring(0, 7));
    } else {
      linCalenderRight.setVisibility(View.VISIBLE);
      tvCalenderRight.setText(TimeUtils.getWantDate(mTimeRight, "yyyy/MM/dd"));
      tvCalenderLeft.setText(TimeUtils.getWantDate(mTimeLeft, "yyyy/MM/dd"));
    }

    if (breedBean != null) {
      setNewData(breedBean);
    }
    llBreedingIndex.setVisibility(View.VISIBLE);
  }

  @Override
  protected void initListener() {
  }

  /**
   * Returns -1 for empty or unparsable input. Callers treat any negative result as missing, so a
   * real negative value also shows as missing.
   */
  private Double getDoubleByStr(String valueStr) {
    if (TextUtils.isEmpty(valueStr)) {
      return -1d;
    }
    double dvalue;
    try {
      dvalue = Double.parseDouble(valueStr);
    } catch (Exception e) {
      return -1d;
    }
    return dvalue;
  }


  /**
   * Builds the four rows in a fixed order: live-born per litter, farrowing rate, piglet rearing
   * rate and LSY. Counts get the "头" unit, and rates are converted to percentages by transferStr.
   */
  private void setNewData(BreedDateBean.ResourceBean breedBean) {

    tvScoreTotalgoal.setText(breedBean.getScoreAll());
    scoreListBean.clear();
    BreedingParametersBean bean1 = new BreedingParametersBean();
    bean1.setTitle("窝均活仔");
    // A missing or unparsable actual count shows "- 头". That exact text is checked again when the
    // breeding index is decided.
    bean1.setTrueValue(getDoubleByStr(breedBean.getTrueAlivePigCount()) < 0
        ? "- 头" : breedBean.getTrueAlivePigCount() + "头");
    bean1.setLowValue(breedBean.getTargetAlivePigCountLow() + "头");
    bean1.setHighValue(breedBean.getTargetAlivePigCountHigh() + "头");
    scoreListBean.add(bean1);

    BreedingParametersBean bean2 = new BreedingParametersBean();
    bean2.setTitle("分娩率");
    // Rate fields arrive as fractions. transferStr multiplies them by 100, so 0.85 is shown as
    // 85.0% or similar after rounding.
    bean2.setTrueValue(transferStr(breedBean.getTrueFenmianRate()));
    bean2.setLowValue(transferStr(breedBean.getTargetFenmianRateLow() + ""));
    bean2.setHighValue(transferStr(breedBean.getTargetFenmianRateHigh() + ""));
    scoreListBean.add(bean2);

    BreedingParametersBean bean3 = new BreedingParametersBean();
    bean3.setTitle("仔猪育成率");
    bean3.setTrueValue(transferStr(breedBean.getTrueAliveRate()));
    bean3.setLowValue(transferStr(breedBean.getTargetAliveRateLow() + ""));
    bean3.setHighValue(transferStr(breedBean.getTargetAliveRateHigh() + ""));
    scoreListBean.add(bean3);

    BreedingParametersBean bean4 = new BreedingParametersBean();
    bean4.setTitle("LSY");
    bean4.setHighValue(breedBean.getTargetLSYHigh() + "头");
    bean4.setLowValue(breedBean.getTargetLSYLow() + "头");
    bean4.setTrueValue(getDoubleByStr(breedBean.getTrueLSY()) < 0
        ? "- 头" : breedBean.getTrueLSY() + "头");
    scoreListBean.add(bean4);


    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    manager.setSmoothScrollbarEnabled(true);
    manager.setAutoMeasureEnabled(true);
    // A new adapter is created on each call, so addFooterView adds exactly one footer. Reusing the
    // same adapter would add a second footer on every reload.
    adapter = new BreedParametersAdapter(R.layout.item_breed);
    gdTotalgoalAnalysis.setAdapter(adapter);
    gdTotalgoalAnalysis.setLayoutManager(manager);
    gdTotalgoalAnalysis.setHasFixedSize(true);
    gdTotalgoalAnalysis.setNestedScrollingEnabled(false);
    adapter.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null));

    adapter.setNewData(scoreListBean);
    // The index is computed only when both the live-born count and the farrowing rate are present.
    // The rearing rate and LSY do not affect it.
    if ("- 头".equals(bean1.getTrueValue()) || "- %".equals(bean2.getTrueValue())) {
      tvBreedingindex.setText("-");
    } else {
      // The index is the live-born count times the farrowing rate times 100, rounded to one
      // decimal. For example, 11.5 × 0.85 × 100 gives 977.5.
      String str = "" + ArithUtil.round(Double.parseDouble(breedBean.getTrueAlivePigCount())
          * Double.parseDouble(breedBean.getTrueFenmianRate()) * 100, 1);
      tvBreedingindex.setText(str);
    }
  }

  /**
   * The parsed value is scaled to a percentage and rounded to two decimals, so "0.8567" becomes
   * "85.67%". A negative product is shown as "- %".
   */
  public String transferStr(String oldStr) {
    Double num = CountUtils.getDoubleByStr(oldStr) * 100;
    if (num < 0) {
      return "- %";
    }
    return ArithUtil.round(num, 2) + "%";
  }


  @OnClick({R.id.tv_calender_left, R.id.tv_calender_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_calender_left:
        if ("按月".equals(mType)) {
          new TimeDialogUtils()
              .showSingleLastMonthDialog(mContext, new TimeDialogUtils.OnSelectSingleTime() {
                @Override
                public void onClick(String value) {
                  // "-01" is appended to the picked month to make the first day of that month the
                  // start of the range.
                  mTimeLeft = value + "-01";
                  tvCalenderLeft.setText(
                      TimeUtils.getWantDate(mTimeLeft, "yyyy/MM/dd").substring(0, 7));
                  if (TextUtils.isEmpty(mTimeRight)) {
                    // The range ends on the last day of the chosen month when no end time is set.
                    // Otherwise the existing end time moves to the last day of the chosen month.
                    mPresenter.queryBreedScore(mTimeLeft, TimeUtils.getLastDayofMonth(value));
                  } else {
                    mTimeRight = TimeUtils.getLastDayofMonth(value);
                    mPresenter.queryBreedScore(mTimeLeft, mTimeRight);
                  }
                }
              });
        } else if ("按周".equals(mType)) {
          new TimeDialogUtils()
              .showSingleWeekDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                @Override
                public void onClick(String time) {
                  // The week picker returns "year-week". Both parts are split on the dash and
                  // parsed, and parseInt throws if either part is not a number.
                  int year = Integer.parseInt(time.split("-")[0]);
                  int week = Integer.parseInt(time.split("-")[1]);
                  // One week pick sets both ends of the range, so the left and right labels behave
                  // the same in weekly mode.
                  mTimeLeft = TimeUtils.getStartDayOfWeekNo(year, week);
                  mTimeRight = TimeUtils.getEndDayOfWeekNo(year, week);

                  tvCalenderLeft.setText(mTimeLeft.replaceAll("-", "/"));
                  tvCalenderRight.setText(mTimeRight.replaceAll("-", "/"));
                  mPresenter.queryBreedScore(mTimeLeft, mTimeRight);

                }
              });
        } else {
          new TimeDialogUtils()
              .showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                @Override
                public void onClick(String value) {
                  // Day mode changes only the start date. The existing end date is kept and sent
                  // with the query.
                  mTimeLeft = value;
                  tvCalenderLeft.setText(value.replaceAll("-", "/"));
                  mPresenter.queryBreedScore(mTimeLeft, mTimeRight);
                }
              });
        }

        break;
      case R.id.tv_calender_right:
        // The end label responds only in cumulative and weekly modes. Monthly mode hides it, and
        // any other mode ignores the click.
        if ("累计".equals(mType)) {
          new TimeDialogUtils()
              .showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                @Override
                public void onClick(String value) {
                  mTimeRight = value;
                  tvCalenderRight.setText(value.replaceAll("-", "/"));
                  mPresenter.queryBreedScore(mTimeLeft, mTimeRight);
                }
              });
        } else if ("按周".equals(mType)) {
          new TimeDialogUtils()
              .showSingleWeekDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                @Override
                public void onClick(String time) {
                  int year = Integer.parseInt(time.split("-")[0]);
                  int week = Integer.parseInt(time.split("-")[1]);
                  mTimeLeft = TimeUtils.getStartDayOfWeekNo(year, week);
                  mTimeRight = TimeUtils.getEndDayOfWeekNo(year, week);

                  tvCalenderLeft.setText(mTimeLeft.replaceAll("-", "/"));
                  tvCalenderRight.setText(mTimeRight.replaceAll("-", "/"));
                  mPresenter.queryBreedScore(mTimeLeft, mTimeRight);

                }
              });
        }
        break;
      default:
        break;
    }
  }
}
