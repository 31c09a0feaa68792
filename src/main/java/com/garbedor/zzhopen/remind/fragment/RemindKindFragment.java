/*
 * Shows a dashboard of reminder and warning tiles for one pig farm, acting as the view side of
 * RemindKindContract. The login token and farm id are read from the host activity's intent. On
 * every resume they are handed to the presenter, which is then asked for the farm configuration
 * and for the warning counts. The presenter answers through setConfig, which fills the
 * day-threshold captions, and through setRemindCount, which fills the per-tile numbers. A tap on a
 * tile opens that category's list screen and passes on the token and farm id, and for shared
 * screens also a title and a flag that select which list to show.
 */
package com.garbedor.zzhopen.remind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.ParameterGettingBean;
import com.garbedor.zzhopen.data.source.remote.remind.WarnCountBean;
import com.garbedor.zzhopen.pigproduction.add.activity.FarrowActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.MatingActivity;
import com.garbedor.zzhopen.remind.activity.BrithNewsActivity;
import com.garbedor.zzhopen.remind.activity.CommercialFeedActivity;
import com.garbedor.zzhopen.remind.activity.FeedNewsActivity;
import com.garbedor.zzhopen.remind.activity.ImmunityRemindActivity;
import com.garbedor.zzhopen.remind.activity.ReturnsTestActivity;
import com.garbedor.zzhopen.remind.activity.SowEliminateActivity;
import com.garbedor.zzhopen.remind.activity.SowFeedActivity;
import com.garbedor.zzhopen.remind.activity.WaitBreedActivity;
import com.garbedor.zzhopen.remind.contract.RemindKindContract;

import java.util.List;

public class RemindKindFragment extends BaseFragment implements RemindKindContract.View {
    private RemindKindContract.Presenter mPresenter;
    /**
     * The feed tiles pair a clickable container with a text view that shows the count.
     */
    @BindView(R.id.lin_sowFeed)
    ConstraintLayout linSowFeed;
    @BindView(R.id.lin_commercialFeed)
    ConstraintLayout linCommercialFeed;
    @BindView(R.id.tv_sowFeed)
    TextView tvSowFeed;
    @BindView(R.id.tv_commercialFeed)
    TextView tvCommercialFeed;
    /**
     * Count labels filled by setRemindCount, one for each reminder or warning tile.
     */
    @BindView(R.id.tv_deliverremind)
    TextView tvDeliverRemind;
    @BindView(R.id.tv_deliverwarning)
    TextView tvDeliverWarning;
    @BindView(R.id.tv_feedremind)
    TextView tvFeedRemind;
    @BindView(R.id.tv_feedwarning)
    TextView tvFeedWarning;
    @BindView(R.id.tv_btestremind)
    TextView tvBtestRemind;
    @BindView(R.id.tv_fqremind)
    TextView tvFqRemind;
    @BindView(R.id.tv_breedingremind)
    TextView tvBreedingRemind;
    @BindView(R.id.tv_soweliminateremind)
    TextView tvSowEliminateRemind;
    @BindView(R.id.tv_breedingwarning)
    TextView tvBreedingWarning;
    @BindView(R.id.tv_immunitywarning)
    TextView tvImmunityWarning;
    @BindView(R.id.tv_immunityremind)
    TextView tvImmunityRemind;
    /**
     * Threshold captions filled by setConfig from the farm's configuration entries.
     */
    @BindView(R.id.tv_deliverdaysremind)
    TextView tvDeliverDaysRemind;

    @BindView(R.id.tv_feeddayswarning)
    TextView tvFeedDaysWarning;
    @BindView(R.id.tv_feeddaysremind)
    TextView tvFeedDaysRemind;
    @BindView(R.id.tv_btestdaysremind)
    TextView tvBtestDaysRemind;
    @BindView(R.id.tv_fqdaysremind)
    TextView tvFqDaysRemind;
    @BindView(R.id.tv_deliverdayswarning)
    TextView tvDeliverDaysWarning;
    @BindView(R.id.tv_breeddayswarning)
    TextView tvBreeddayswarning;
    @BindView(R.id.tv_immdaysremind)
    TextView tvImmdaysremind;
    @BindView(R.id.tv_immdayswarning)
    TextView tvImmdayswarning;
    @BindView(R.id.lin_deliverremind)
    ConstraintLayout linDeliverremind;
    @BindView(R.id.lin_deliverwarning)
    ConstraintLayout linDeliverwarning;
    @BindView(R.id.lin_feedremind)
    ConstraintLayout linFeedremind;
    @BindView(R.id.lin_feedwarning)
    ConstraintLayout linFeedwarning;
    @BindView(R.id.lin_btestremind)
    ConstraintLayout linBtestremind;
    @BindView(R.id.lin_fqremind)
    ConstraintLayout linFqremind;
    @BindView(R.id.lin_breedingremind)
    ConstraintLayout linBreedingremind;
    @BindView(R.id.lin_soweliminateremind)
    ConstraintLayout linSoweliminateremind;
    @BindView(R.id.lin_breedingwarning)
    ConstraintLayout linBreedingwarning;
    @BindView(R.id.lin_immunitywarning)
    ConstraintLayout linImmunitywarning;
    @BindView(R.id.lin_immunityremind)
    ConstraintLayout linImmunityremind;

    private String mLoginToken;
    private String mPigfarmId;
    private long mStartTimeL;

    public static RemindKindFragment newInstance() {
        return new RemindKindFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment takes the token and farm id from the host activity's intent rather than
        // from arguments, so a missing extra leaves the field null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    /**
     * Assigned in onCreateView and released in onDestroyView, which nulls the bound views.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_remind, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start of the visible span reported in onPause.
        mStartTimeL = System.currentTimeMillis();
        // Both requests rerun on every resume, so counts and thresholds update after the user
        // returns from a detail screen. The presenter gets its credentials before either request.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getConfig();
        mPresenter.getWarnCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Logs the resume-to-pause span under a fixed event code that differs from the code used
        // by the immunity list screen.
        new AppUeAssist().appUeAssist(getActivity(), "1B500", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; this fragment holds no timers or other view-scoped
        // resources to cancel.
        unbinder.unbind();
    }

    @Override
    protected void initListener() {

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
    public void setConfig(List<ParameterGettingBean.ResourceBean> resource) {
        // Each entry is routed by configInx, and only 24, 25, 26, 27, 32 and 35 change a caption.
        // A later entry with the same index overwrites an earlier one, and an empty list leaves
        // every caption as it was laid out.
        for (ParameterGettingBean.ResourceBean bean : resource) {
            switch (bean.getConfigInx()) {
                case 24:
                    // Example: lowValue 110, highValue 116 and setValue 117 produce 妊娠110-116天 for
                    // the reminder caption and 妊娠超过117天 for the warning caption.
                    tvDeliverDaysRemind.setText("妊娠" + bean.getLowValue() + "-" + bean.getHighValue() + "天");
                    tvDeliverDaysWarning.setText("妊娠超过" + bean.getSetValue() + "天");
                    break;
                case 25:
                    tvFeedDaysRemind.setText("哺乳" + bean.getLowValue() + "-" + bean.getHighValue() + "天");
                    tvFeedDaysWarning.setText("哺乳超过" + bean.getSetValue() + "天");
                    break;
                case 26:
                    // Indexes 26 and 27 both render a pregnancy-day range, for the return-to-heat
                    // (fq) and pregnancy-check (btest) tiles respectively, and neither sets a
                    // warning caption.
                    tvFqDaysRemind.setText("妊娠" + bean.getLowValue() + "-" + bean.getHighValue() + "天");
                    break;
                case 27:
                    tvBtestDaysRemind.setText("妊娠" + bean.getLowValue() + "-" + bean.getHighValue() + "天");
                    break;
                case 32:
                    // Only setValue is used for index 32; its range values are ignored.
                    tvBreeddayswarning.setText("空怀超过" + bean.getSetValue() + "天");
                    break;
                case 35:
                    // For index 35, lowValue is the lead before the planned date and setValue is
                    // the lag after it; highValue is not used.
                    tvImmdaysremind.setText("计划时间前" + bean.getLowValue() + "天");
                    tvImmdayswarning.setText("计划时间后" + bean.getSetValue() + "天");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setRemindCount(WarnCountBean.ResourceBean remindCount) {


        // Appending "" turns each count into a CharSequence, so a numeric count is shown as text
        // instead of being taken by setText as a resource id.
        tvDeliverRemind.setText(remindCount.getDeliverR() + "");
        tvDeliverWarning.setText(remindCount.getDeliverW() + "");
        // tvFeed labels read the care counts, tvBtest reads bchao, tvFq reads checkRelove and the
        // immunity labels read the drug counts.
        tvFeedRemind.setText(remindCount.getCareR() + "");
        tvFeedWarning.setText(remindCount.getCareW() + "");
        tvBtestRemind.setText(remindCount.getBchaoR() + "");
        tvFqRemind.setText(remindCount.getCheckReloveR() + "");
        tvBreedingRemind.setText(remindCount.getBreedR() + "");
        tvSowEliminateRemind.setText(remindCount.getSowOutR() + "");
        tvBreedingWarning.setText(remindCount.getBreedW() + "");
        tvImmunityWarning.setText(remindCount.getDrugW() + "");
        tvImmunityRemind.setText(remindCount.getDrugR() + "");
        // Each feed tile shows a single reminder count and has no warning counterpart.
        tvSowFeed.setText(remindCount.getSowFoodRemind() + "");
        tvCommercialFeed.setText(remindCount.getPigFoodRemind() + "");
    }

    @Override
    public void setPresenter(RemindKindContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound with this transformer end at onPause; because onResume requests again,
        // anything dropped on pause is fetched again on return.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        // Unlike ImmunityRemindFragment, this view writes presenter errors to the debug log under
        // the tag 错误 with a *** prefix.
        Log.d("错误", "***" + msg);
    }

    @OnClick({R.id.lin_commercialFeed, R.id.lin_feedwarning, R.id.lin_immunitywarning,
            R.id.lin_btestremind, R.id.lin_deliverremind, R.id.lin_fqremind,
            R.id.lin_immunityremind, R.id.lin_feedremind, R.id.lin_breedingremind, R.id.lin_deliverwarning, R.id.lin_sowFeed, R.id.lin_soweliminateremind, R.id.lin_breedingwarning})
    public void onViewClicked(View view) {
        // Each branch passes on the token and farm id, and shared target activities also get a
        // title and a flag that select which list they show.
        Intent intent;
        switch (view.getId()) {
            case R.id.lin_deliverwarning://分娩警告
                intent = new Intent(mContext, BrithNewsActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("title", "分娩警告");
                // For BrithNewsActivity and FeedNewsActivity, flag 1 goes with the warning title
                // and flag 0 with the reminder title.
                intent.putExtra("flag", "1");
                startActivity(intent);
                break;
            case R.id.lin_immunitywarning:
                //免疫警告
                intent = new Intent(mContext, ImmunityRemindActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                // ImmunityRemindFragment.initImmunityRemind compares this title: 免疫提醒 keeps rtype
                // 1, and any other title, such as this one, keeps rtype 0.
                intent.putExtra("title", "免疫警告");
                startActivity(intent);
                break;
            case R.id.lin_immunityremind://免疫提醒
                intent = new Intent(mContext, ImmunityRemindActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                // This exact string is what selects rtype 1 in ImmunityRemindFragment, so changing
                // it changes which records are shown.
                intent.putExtra("title", "免疫提醒");
                startActivity(intent);
                break;
            case R.id.lin_deliverremind:
                //分娩提醒
                intent = new Intent(mContext, FarrowActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("title", "分娩提醒");
                // FarrowActivity and MatingActivity also receive the name extra 提醒 alongside the
                // title and flag.
                intent.putExtra("name", "提醒");
                intent.putExtra("flag", "0");
                startActivity(intent);
                break;
            case R.id.lin_feedremind://断奶提醒
                intent = new Intent(mContext, FeedNewsActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("flag", "0");
                intent.putExtra("title", "断奶提醒");
                startActivity(intent);
                break;
            case R.id.lin_feedwarning://断奶警告
                intent = new Intent(mContext, FeedNewsActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("title", "断奶警告");
                intent.putExtra("flag", "1");
                startActivity(intent);
                break;
            case R.id.lin_btestremind://孕检提醒
                intent = new Intent(mContext, ReturnsTestActivity.class);
                intent.putExtra("title", "孕检提醒");
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                // ReturnsTestActivity serves two tiles. Flag 1 goes with the pregnancy-check title
                // and flag 0 with the return-to-heat title, so for this screen the flag does not
                // mean warning.
                intent.putExtra("flag", "1");
                startActivity(intent);
                break;
            case R.id.lin_fqremind://返情提醒
                intent = new Intent(mContext, ReturnsTestActivity.class);
                intent.putExtra("title", "返情提醒");
                intent.putExtra("flag", "0");
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;
            case R.id.lin_breedingremind://待配提醒
                intent = new Intent(mContext, MatingActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("title", "待配提醒");
                intent.putExtra("flag", "0");
                intent.putExtra("name", "提醒");
                startActivity(intent);
                break;
            case R.id.lin_breedingwarning://待配警告
                intent = new Intent(mContext, WaitBreedActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("title", "待配警告");
                intent.putExtra("flag", "1");
                startActivity(intent);
                break;
            case R.id.lin_soweliminateremind://母猪淘汰提醒
                // The sow-eliminate, sow-feed and commercial-feed screens receive only the token
                // and farm id, with no title or flag.
                intent = new Intent(mContext, SowEliminateActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                break;
            case R.id.lin_sowFeed:
                //母猪饲料提醒
                intent = new Intent(getContext(), SowFeedActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                getActivity().startActivity(intent);
                break;
            case R.id.lin_commercialFeed:
                //商品猪饲料提醒
                intent = new Intent(getContext(), CommercialFeedActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                getActivity().startActivity(intent);
                break;
            // Not reached for the ids listed in @OnClick, since every one of them has a case
            // above.
            default:
                break;
        }
    }

}
