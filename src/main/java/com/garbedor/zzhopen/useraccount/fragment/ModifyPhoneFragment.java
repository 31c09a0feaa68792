/*
 * Lets a signed-in user replace their phone number. It reads a login token and farm id from the
 * host activity's intent and hands them to the presenter. On "get code" it starts a 60-second
 * resend lock, shows a tip popup that closes after 3 seconds, and requests a code for the typed
 * number. On commit it sends the number, the code and the sms token that the presenter returned
 * through initCode. The presenter must be supplied through setPresenter before initData, which
 * calls it first; onDestroyView unbinds the views and cancels both timers.
 */
package com.garbedor.zzhopen.useraccount.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import com.garbedor.zzhopen.login.activity.LoginActivity;
import com.garbedor.zzhopen.useraccount.contract.ModifyPhoneContract;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.BottomPopupOption;

public class ModifyPhoneFragment extends BaseFragment implements ModifyPhoneContract.View {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnModifyCommit)
    Button btnModifyCommit;
    @BindView(R.id.tvTop)
    TextView tvTop;
    private ModifyPhoneContract.Presenter mPresenter;

    /**
     * Locks the get-code link and the phone field for 60 s after a request, counting down once a
     * second.
     */
    private MyTimeCount mMyTimeCount;
    /**
     * Updates the sent-code tip once a second and dismisses it when its 3 s run ends.
     */
    private MyTimeCountTop mMyTimeCountTop;
    private String mLoginToken;
    private String mPigfarmId;
    private BottomPopupOption mBottomPopupOption;
    private PopupWindow mPopupWindow;
    private View popupWindow_view;
    private TextView tvTopTip;
    /**
     * Token from the latest code request, set by initCode and sent with modifyPhone; it stays null
     * until the presenter calls initCode.
     */
    private String mSmsToken;
    private Unbinder mBind;

    /**
     * Wall-clock time of the last onResume, used as the start of the visit reported in onPause.
     */
    private long mStartTimeL;

    public ModifyPhoneFragment() {
    }

    public static ModifyPhoneFragment newInstance() {
        return new ModifyPhoneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_phone, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras come from the host activity's intent rather than from fragment arguments, so
        // getActivity() must be non-null here; a missing extra leaves its field null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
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
        AppUeAssist mAppUeAssist = new AppUeAssist();
        // Reports the visit from the last onResume to now under the fixed code "5C001".
        mAppUeAssist.appUeAssist(getActivity(), "5C001", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timers stops further onTick and onFinish calls, which would otherwise
        // touch the views just nulled by unbind. Both timers are created only in initData, so that
        // must have run first.
        mBind.unbind();
        mMyTimeCount.cancel();
        mMyTimeCountTop.cancel();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter.initData(mLoginToken, mPigfarmId);
        // A 60000 ms total with a 1000 ms step ticks about once a second; integer division of the
        // remaining millis makes the label start near 59.
        mMyTimeCount = new MyTimeCount(60000, 1000);
        mMyTimeCountTop = new MyTimeCountTop(3000, 1000);
        // Builds the tip popup once and keeps its tvTopTip label so MyTimeCountTop can rewrite it
        // on every tick.
        mBottomPopupOption = new BottomPopupOption(getContext(), R.layout.item_modify_tip);
        PopupWindow popupWindow = mBottomPopupOption.getmPopupWindow();
        View contentView = popupWindow.getContentView();
        tvTopTip = (TextView) contentView.findViewById(R.id.tvTopTip);
    }

    @OnClick({R.id.tvGetCode, R.id.btnModifyCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:
                // Only an 11-character entry is accepted; for example, 10 digits falls to the
                // toast asking for the new phone number. The lock timer starts before the request,
                // so it runs whatever the request's outcome.
                if (!TextUtils.isEmpty(etPhone.getText()) && etPhone.getText().length() == 11) {
                    mMyTimeCount.start();
                    mBottomPopupOption.showPopupWindowUnderViewFromTop(tvTop, false, false);
                    mMyTimeCountTop.start();
                    // Sends the number as typed, with the fixed type argument "0".
                    mPresenter.getCode(etPhone.getText().toString(), "0");
                } else {
                    ToastUtil.showCenter(getContext(), "请输入新手机号");
                }
                break;
            case R.id.btnModifyCommit:
                // An empty code is reported first. With a code present, a phone entry that is not
                // 11 characters falls to the new-number toast.
                if (TextUtils.isEmpty(etCode.getText())) {
                    ToastUtil.showCenter(getContext(), "请输入验证码");
                    break;
                }
                if (!TextUtils.isEmpty(etPhone.getText()) && etPhone.getText().length() == 11 && !TextUtils.isEmpty(etCode.getText())) {
                    // mSmsToken is whatever initCode last stored, or null if no code has been
                    // returned to this instance.
                    mPresenter.modifyPhone(etPhone.getText().toString(), etCode.getText().toString(), mSmsToken);
                } else {
                    ToastUtil.showCenter(getContext(), "请输入新手机号");
                }
                break;
        }
    }

    @Override
    public void setPresenter(ModifyPhoneContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer complete at the next PAUSE event, so replies that
        // arrive after the fragment pauses are not delivered.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    /**
     * While running, the link is not clickable and the phone field cannot take focus, so the
     * number a code went to can't be edited. onFinish restores both and refocuses the field.
     */
    private class MyTimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.colorTextLight));
            // For example, 42500 ms left shows "42S重新获取".
            tvGetCode.setText(millisUntilFinished / 1000 + "S重新获取");
        }

        @Override
        public void onFinish() {
            tvGetCode.setClickable(true);
            etPhone.setFocusableInTouchMode(true);
            etPhone.setFocusable(true);
            etPhone.requestFocus();
            tvGetCode.setText("获取验证码");
            tvGetCode.setTextColor(getResources().getColor(R.color.colorBtnMain));
        }
    }

    /**
     * Keeps the tip text current and closes the popup when the 3 s run ends.
     */
    private class MyTimeCountTop extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyTimeCountTop(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Reads the phone field on each tick; the field stays uneditable meanwhile because
            // MyTimeCount has locked it.
            tvTopTip.setText("验证码已发送到" + etPhone.getText().toString() + "," + millisUntilFinished / 1000 + "秒后提示关闭");
        }

        @Override
        public void onFinish() {
            mBottomPopupOption.dismiss();
        }
    }

    @Override
    public void initCode(String smsToken) {
        // Stores the token that the commit step sends.
        mSmsToken = smsToken;
    }

    @Override
    public void initDelUser() {
        // Called back by the presenter; the fragment simply asks the presenter to run delUser
        // next.
        mPresenter.delUser();
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back from the
        // login screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }
}
