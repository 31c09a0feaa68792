/*
 * Shows a breeding-score screen with four metrics, each with an actual value, a target range and
 * an editable weight. The score data arrives as a serialized bean in the host activity's intent
 * and is read in onCreate. initData fills the views from that bean and builds a clickable
 * explanation text. Weights are displayed as percents and divided by 100 before the commit button
 * hands them to the presenter. The presenter is injected through setPresenter and must be set
 * before initData runs.
 */
package com.garbedor.zzhopen.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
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
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;

import java.util.List;

public class BreedScoreFragment extends BaseFragment implements SmartPigContract.View {
    @BindView(R.id.etChildbirth)
    EditText etChildbirth;
    @BindView(R.id.tvChildBirthActual)
    TextView tvChildBirthActual;
    @BindView(R.id.tvChildBirthTarget)
    TextView tvChildBirthTarget;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.etLive)
    EditText etLive;
    @BindView(R.id.tvLiveActual)
    TextView tvLiveActual;
    @BindView(R.id.tvLiveTarget)
    TextView tvLiveTarget;
    @BindView(R.id.etSuckle)
    EditText etSuckle;
    @BindView(R.id.tvSuckleActual)
    TextView tvSuckleActual;
    @BindView(R.id.tvSuckleTarget)
    TextView tvSuckleTarget;
    @BindView(R.id.etLsy)
    EditText etLsy;
    @BindView(R.id.tvLsyActual)
    TextView tvLsyActual;
    @BindView(R.id.tvLsyTarget)
    TextView tvLsyTarget;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.llExplain)
    LinearLayout llExplain;
    @BindView(R.id.llExplainMsg)
    LinearLayout llExplainMsg;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    TextView tvBreedingTarget;
    /**
     * Score data passed by the launching activity; if the intent lacks it, this stays null and
     * initData leaves the metric views unfilled.
     */
    private BreedDateBean.ResourceBean mResourceBean;
    private Unbinder mBind;
    private SmartPigContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Time of the latest onResume, reported together with the pause time in onPause.
     */
    private long mStartTimeL;

    public static BreedScoreFragment newInstance() {
        return new BreedScoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_breed_score, container, false);
        mBind = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings so the fragment keeps no view references after its
        // view is gone; this relies on onCreateView having set mBind.
        super.onDestroyView();
        mBind.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values come from the host activity's intent, not from fragment arguments; if the intent
        // is null, all three fields stay null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mResourceBean = (BreedDateBean.ResourceBean) intent.getSerializableExtra("score");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();

    }

    @Override
    public void onPause() {
        super.onPause();
        // The page identifier and the interval from onResume to onPause are passed to AppUeAssist
        // each time the page is left.
        String pageid = "1B702";
        AppUeAssist appUeAssist = new AppUeAssist();
        appUeAssist.appUeAssist(getActivity(), pageid, mStartTimeL, System.currentTimeMillis());
    }

    @Override
    protected void initListener() {
        // Tapping the explanation row reveals the message block and hides the arrow; nothing in
        // this class hides the message again.
        llExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivRight.setVisibility(View.GONE);
                llExplainMsg.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is asked to load data even when the bean is missing, with an empty string
        // as the third argument.
        mPresenter.initData(mLoginToken, mPigfarmId, "");
        if (mResourceBean != null) {

            tvLiveActual.setText(mResourceBean.getTrueAlivePigCount() + "");
            // The count range is shown as "low—high" from the bean's raw values, while the rate
            // ranges below go through transferStr first.
            tvLiveTarget.setText(mResourceBean.getTargetAlivePigCountLow() + "—" + mResourceBean.getTargetAlivePigCountHigh());

            tvChildBirthActual.setText(transferStr(mResourceBean.getTrueFenmianRate()));
            tvChildBirthTarget.setText(transferStr(mResourceBean.getTargetFenmianRateLow() + "") + "—" + transferStr(mResourceBean.getTargetFenmianRateHigh() + ""));

            tvSuckleActual.setText(transferStr(mResourceBean.getTrueAliveRate()));
            tvSuckleTarget.setText(transferStr(mResourceBean.getTargetAliveRateLow() + "") + "—" + transferStr(mResourceBean.getTargetAliveRateHigh() + ""));

            // Any actual LSY value containing a minus sign is shown as a plain "-".
            tvLsyActual.setText(mResourceBean.getTrueLSY().contains("-") ? "-" : mResourceBean.getTrueLSY());
            tvLsyTarget.setText(mResourceBean.getTargetLSYLow() + "—" + mResourceBean.getTargetLSYHigh());

            // Stored weights are fractions multiplied by 100 for display; for example, 0.25
            // appears as 25, and onViewClicked divides by 100 to send it back.
            etLive.setText(CountUtils.getMultiply(mResourceBean.getScoreConfig().getAlivePig(), "100"));
            etChildbirth.setText(CountUtils.getMultiply(mResourceBean.getScoreConfig().getFenmianRate(), "100"));
            etSuckle.setText(CountUtils.getMultiply(mResourceBean.getScoreConfig().getAliveRate(), "100"));
            etLsy.setText(CountUtils.getMultiply(mResourceBean.getScoreConfig().getLsyRate(), "100"));
        }
        // Opens the parameter settings screen from the highlighted link in the explanation
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Forwards the same login token and farm id that this fragment received.
                Intent intent = new Intent(mContext, ParameterSettingActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("loginToken", mLoginToken);
                bundle.putString("pigfarmId", mPigfarmId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        SpannableStringBuilder ss = new SpannableStringBuilder();
        ss.append("繁殖性能总分根据窝均活仔、分娩率、仔猪育成率和LSY四项得分计算而来，评分标准里面默认了各项的权重，您可以按照猪场的具体情况自由设定权重。\n" +
                "\n" +
                "各项得分根据设置的目标范围值计算，以百分制计，最低值相当于60分，最高值相当于100分。具体得分公式为：得分=（实际-低值）*40/（高值-低值）+60\n" +
                "\n" +
                "1、窝均活仔：\n" +
                "实际值，统计期内分娩的活仔总数与分娩窝数的比值。\n" +
                "目标范围值，参数设置中设定，详见参数设置（点击可跳转），您可以按照猪场的具体情况对参数进行自由设置。\n" +
                "\n" +
                "2、分娩率：\n" +
                "实际值，统计期向前平移125天后配种的母猪，其最终分娩的头数占平移后时间段配种的母猪的百分比，配种分娩率=被统计到分母的母猪最终分娩的头数/统计期向前平移125天后配种的母猪头数*100%目标范围值，参数设置中设定，同上。\n" +
                "\n" +
                "3、仔猪育成率：\n" +
                "实际值，统计期内仔猪育成率=统计期内分娩的活仔数-损失数 /统计期内分娩的活仔数。\n" +
                "目标范围值，参数设置中设定，同上。\n" +
                "\n" +
                "4、年产胎次LSY：\n" +
                "实际值=（统计期内分娩的窝数/统计期向前平移115天的种母猪平均存栏头数）*（365.25/统计期自然日天数）\n" +
                "目标范围值，参数设置中设定，同上。\n" +
                "\n" +
                "繁殖力指数：繁殖力直接影响生产力水平的高低和发展，在母猪表现为，性成熟的时期、发情周期的频率（次数）和季节性、排卵数、配种受胎、胚胎成活率、分娩情况、产仔率（分娩率）、产仔数、泌乳力、哺乳期长短、哺育仔猪的能力。\n" +
                "\n" +
                "繁殖力指数使用100头猪做标准计算，公式：窝均活仔数（健仔+弱仔+畸形）*分娩率*100。");

        // The color and the click target cover the characters from offset 198 up to, but not
        // including, 202. Changing the text before that point moves the highlight onto other
        // characters.
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorBtnMain)), 198, 202, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan, 198, 202, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvExplain.setText(ss);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tvExplain.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Converts a fraction string to a percent label. For example, "0.856" becomes 85.6 after
     * multiplying by 100 and rounding to two places, giving "85.6%". "0.9" gives "90.0%", which is
     * trimmed to "90%". Any negative result yields "- %".
     */
    public String transferStr(String oldValue) {
        Double temp = CountUtils.getDoubleByStr(oldValue) * 100;
        if (temp < 0) {
            return "- %";
        }
        return (ArithUtil.round(temp, 2) + "%").replace(".0%", "%");
    }

    @OnClick(R.id.btnCommit)
    public void onViewClicked() {
        // Submission is refused only when all four weight fields are empty; if at least one has
        // text, every field is still converted and sent.
        if (TextUtils.isEmpty(etLive.getText().toString()) && TextUtils.isEmpty(etChildbirth.getText().toString())
                && TextUtils.isEmpty(etSuckle.getText().toString())
                && TextUtils.isEmpty(etLsy.getText().toString())) {
            showToast("请至少输入一个权重");
            return;
        }
        // Each percent is divided by 100 before sending, so entering 30 sends "0.3"; the first
        // four arguments are empty strings.
        mPresenter.updateScore("", "", "", "", CountUtils.getDoubleByStr(etLive.getText().toString()) / 100 + ""
                , CountUtils.getDoubleByStr(etChildbirth.getText().toString()) / 100 + ""
                , CountUtils.getDoubleByStr(etSuckle.getText().toString()) / 100 + ""
                , CountUtils.getDoubleByStr(etLsy.getText().toString()) / 100 + ""
        );
    }

    @Override
    public void initFinish() {
        // Finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void setPresenter(SmartPigContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end when the fragment pauses.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    /**
     * The remaining SmartPigContract.View callbacks have empty bodies, so presenter calls to them
     * change nothing on this screen.
     */
    @Override
    public void setRemindCount(WarnCountBean.ResourceBean warnCount) {

    }

    @Override
    public void initTargetInfo(TargetInfoBean.ResourceBean resourceBean) {

    }

    @Override
    public void setBreedScore(BreedDateBean.ResourceBean resourceBean) {

    }

    @Override
    public void setAllPersonalFactoryData(List<PigFactoryBean.ResourceBean> personalFactoryData) {

    }

    @Override
    public void logErrorMsg(String errMsg) {

    }

    @Override
    public void setFactoryName(String factoryName, int pigfarmId) {

    }

    @Override
    public void setTopBannerImages(List<String> listUrls) {

    }

    @Override
    public void initAppList(AllAppIndexBean.ResourcesBean appBean) {

    }

    @Override
    public void initCameras(Boolean isTp) {

    }
}
