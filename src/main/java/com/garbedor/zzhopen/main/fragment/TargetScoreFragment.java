/*
 * Shows a pig farm's production targets, actual counts and score weights for four items (breeding,
 * births, output, outgoing stock) and lets the user edit the weights. onCreate reads the login
 * token, farm id, a tag and a serialized TargetInfoBean.ResourceBean from the host activity's
 * intent. initData fills the views from that bean and builds an explanation text with a link to
 * ParameterSettingActivity. The commit button turns the percentages back into fractions and passes
 * them to the presenter, which answers through showToastMsg and initFinish. setPresenter must run
 * before initData, because initData calls the presenter first.
 */
package com.garbedor.zzhopen.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.cloudmanage.activity.ParameterSettingActivity;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.data.source.remote.main.AllAppIndexBean;
import com.garbedor.zzhopen.data.source.remote.main.BreedDateBean;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.data.source.remote.remind.WarnCountBean;
import com.garbedor.zzhopen.main.contract.SmartPigContract;
import com.garbedor.zzhopen.utils.CountUtils;

import java.util.List;

public class TargetScoreFragment extends BaseFragment implements SmartPigContract.View {
    @BindView(R.id.etBreeding)
    EditText etBreeding;
    @BindView(R.id.tvBreedingActual)
    TextView tvBreedingActual;
    @BindView(R.id.tvBreedingTarget)
    TextView tvBreedingTarget;
    @BindView(R.id.etChildbirth)
    EditText etChildbirth;
    @BindView(R.id.tvChildBirthActual)
    TextView tvChildBirthActual;
    @BindView(R.id.tvChildBirthTarget)
    TextView tvChildBirthTarget;
    @BindView(R.id.etOutPut)
    EditText etOutPut;
    @BindView(R.id.tvOutPutActual)
    TextView tvOutPutActual;
    @BindView(R.id.tvOutPutTarget)
    TextView tvOutPutTarget;
    @BindView(R.id.etOutBar)
    EditText etOutBar;
    @BindView(R.id.tvOutBarActual)
    TextView tvOutBarActual;
    @BindView(R.id.tvOutBarTarget)
    TextView tvOutBarTarget;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.llExplain)
    LinearLayout llExplain;
    @BindView(R.id.llExplainMsg)
    LinearLayout llExplainMsg;
    @BindView(R.id.tvExplain)
    TextView tvExplain;

    private SmartPigContract.Presenter mPresenter;
    private Unbinder mBind;
    /**
     * Snapshot of targets, actuals and weights passed in by the host activity; when it is null,
     * initData leaves every value view unfilled.
     */
    private TargetInfoBean.ResourceBean mResourceBean;
    /**
     * Read from the intent extra "88888"; the value "累计" selects the yearly target getters in
     * initData.
     */
    private String mTag;
    private String mLoginToken;
    private String mPigfarmId;

    /**
     * Timestamp taken in onResume, so each resume–pause span is reported separately in onPause.
     */
    private long mStartTimeL;


    public static TargetScoreFragment newInstance() {
        TargetScoreFragment fragment = new TargetScoreFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound by ButterKnife here, so every @BindView field stays null until this
        // runs and again after onDestroyView.
        View inflate = inflater.inflate(R.layout.fragment_score, container, false);
        mBind = ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();

        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Reports the span between the last onResume and now under the code "1B606".
        new AppUeAssist().appUeAssist(getActivity(), "1B606", mStartTimeL, System.currentTimeMillis());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView, so no view may be touched after this
        // point.
        mBind.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All four values come from the host activity's intent, not from fragment arguments, so
        // every fragment in that activity sees the same data.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mTag = intent.getStringExtra("88888");
            mResourceBean = (TargetInfoBean.ResourceBean) intent.getSerializableExtra("score");
        }

    }

    @Override
    protected void initListener() {
        // Tapping the explanation row hides the arrow and reveals the explanation text; nothing
        // here hides it again.
        llExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivRight.setVisibility(View.GONE);
                llExplainMsg.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        //获取数据，判断当累计和非累计
        mPresenter.initData(mLoginToken, mPigfarmId, "");
        if (mResourceBean != null) {
            // Cumulative mode shows the year-level targets; any other tag shows the period
            // targets, while the actual values below are the same in both modes.
            if (mTag.equals("累计")) {
                tvBreedingTarget.setText(mResourceBean.getTargetBreedCountYear());
                tvChildBirthTarget.setText(mResourceBean.getTargetBornCountYear());
                tvOutPutTarget.setText(mResourceBean.getTargetClearBornCountYear());
                tvOutBarTarget.setText(mResourceBean.getTargetOutCountYear());
            } else {
                tvBreedingTarget.setText(mResourceBean.getTargetBreedCount());
                tvChildBirthTarget.setText(mResourceBean.getTargetBornCount());
                tvOutPutTarget.setText(mResourceBean.getTargetClearBornCount());
                tvOutBarTarget.setText(mResourceBean.getTargetOutCount());
            }

            // Prepending "" turns the numeric counts into strings, so setText shows the number
            // rather than treating it as a resource id.
            tvBreedingActual.setText("" + mResourceBean.getTrueBreedCount());
            tvChildBirthActual.setText("" + mResourceBean.getTrueBornCount());
            tvOutPutActual.setText("" + mResourceBean.getTrueClearBornCount());
            tvOutBarActual.setText("" + mResourceBean.getTrueOutCount());

            //权重
            etBreeding.setText("" + CountUtils.getDoubleByStr(mResourceBean.getScoreConfig().getBreedWeight()) * 100);
            etChildbirth.setText("" + CountUtils.getDoubleByStr(mResourceBean.getScoreConfig().getBirthWeight()) * 100);
            etOutPut.setText("" + CountUtils.getDoubleByStr(mResourceBean.getScoreConfig().getProductWeight()) * 100);
            etOutBar.setText("" + CountUtils.getDoubleByStr(mResourceBean.getScoreConfig().getOutWeight()) * 100);
        }

        // Opens the parameter settings screen with the same login token and farm id this fragment
        // was given.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ParameterSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("loginToken", mLoginToken);
                bundle.putString("pigfarmId", mPigfarmId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("生产目标主要包括配种头数、分娩窝数、净产量和出栏量。" +
                "生产目标总分根据四项得分计算而来，评分标准里面默认了各项的权重，您可以按照猪场的具体情况自由设定权重。" +
                "\n" +
                "\n" +
                "1、配种头数：实际值，是统计周期内配种母猪的数量，以每个胎次每个情期内的第一次配种母猪头数为准。目标值，根据参数设置（可跳转）中的参数计算而来，目标值=基础母猪存栏*LSY/分娩率/365.25*统计期天数（一年按365.25天计算）。" +
                "\n" +
                "\n" +
                "2、分娩窝数：实际值，是统计周期内分娩母猪的数量。目标值，根据参数设置中的参数计算而来，目标值=基础母猪存栏*LSY/365.25*统计期天数（一年按365.25天计算）。" +
                "\n" +
                "\n" +
                "3、净产量：净产量等于统计周期内所产健仔数减去本期哺乳至生长育肥猪群死亡淘汰数（场外购入、调入猪及死亡数不计算在内）。目标值根据参数设置中的参数计算而来，目标值=基础母猪存栏*LSY*窝均健仔*综合育成率/365.25*统计期天数。" +
                "\n" +
                "\n" +
                "4、出栏量：是指作为商品猪卖到市场上的数量,比如年出栏量就是指每年卖出的作为商品猪的数量，含小肉猪（保育）、大肉猪（育肥）、商品种猪。出栏量目标值=净产量目标值。" +
                "\n" +
                "\n" +
                "5、达成率=实际值/目标值*100%（达成率可以超过100%，但分值最多为100分）");
        // The color and the click handler cover the same character range, 133 to 137, so the
        // highlighted text is exactly the clickable text; editing the text above moves what that
        // range covers.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorBtnMain)), 133, 137, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, 133, 137, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExplain.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        tvExplain.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @OnClick(R.id.btnCommit)
    public void onViewClicked() {
        // Blocked only when all four fields are empty; if at least one is filled, the empty ones
        // are still sent, parsed by CountUtils.getDoubleByStr.
        if (TextUtils.isEmpty(etBreeding.getText().toString()) && TextUtils.isEmpty(etChildbirth.getText().toString())
                && TextUtils.isEmpty(etOutPut.getText().toString()) && TextUtils.isEmpty(etOutBar.getText().toString())) {
            showToast("请至少输入一个权重");
        } else {
            // Reverses the display scaling: an entry of "25" is sent as "0.25". The last four
            // arguments are always empty strings.
            mPresenter.updateScore("" + CountUtils.getDoubleByStr(etBreeding.getText().toString()) / 100, "" + CountUtils.getDoubleByStr(etChildbirth.getText().toString()) / 100,
                    "" + CountUtils.getDoubleByStr(etOutPut.getText().toString()) / 100,
                    "" + CountUtils.getDoubleByStr(etOutBar.getText().toString()) / 100,
                    "", "", "", ""
            );
        }
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void initFinish() {
        // Called by the presenter to close the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void setPresenter(SmartPigContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound with this transformer are disposed of at PAUSE, so results that arrive
        // after the fragment pauses are dropped.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    /**
     * These SmartPigContract.View callbacks do nothing on this screen, so data delivered through
     * them is ignored.
     */
    @Override
    public void setFactoryName(String factoryName, int pigfarmId) {

    }

    @Override
    public void setAllPersonalFactoryData(List<PigFactoryBean.ResourceBean> resource) {

    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void setTopBannerImages(List<String> images) {

    }

    @Override
    public void setRemindCount(WarnCountBean.ResourceBean resourceBean) {

    }

    @Override
    public void initAppList(AllAppIndexBean.ResourcesBean beanList) {

    }

    @Override
    public void setBreedScore(BreedDateBean.ResourceBean breedDateBean) {

    }

    @Override
    public void initTargetInfo(TargetInfoBean.ResourceBean targetBeanList) {
    }

    @Override
    public void initCameras(Boolean today) {

    }
}
