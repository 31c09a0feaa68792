/*
 * Lets the user set a new password confirmed by an SMS code. The login token, farm id and user
 * record come from the host activity's intent; the token and farm id go to the presenter, and the
 * code is requested for the user's stored account rather than a typed number. Both get-code and
 * commit require a non-empty password equal to its repeat. Commit also needs a code and sends the
 * sms token stored by initCode. Two eye buttons independently toggle plain or masked display of
 * each password field, and onResume/onPause time the visit for AppUeAssist.
 */
package com.garbedor.zzhopen.useraccount.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.garbedor.zzhopen.data.source.remote.main.UserDataBean;
import com.garbedor.zzhopen.login.activity.LoginActivity;
import com.garbedor.zzhopen.useraccount.contract.ModifyPwdContract;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.BottomPopupOption;

public class ModifyPwdFragment extends BaseFragment implements ModifyPwdContract.View {
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnModifyCommit)
    Button btnModifyCommit;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.btnPwdShow)
    Button btnPwdShow;
    @BindView(R.id.etPwdAgain)
    EditText etPwdAgain;
    @BindView(R.id.btnPwdAgainShow)
    Button btnPwdAgainShow;
    @BindView(R.id.tvTop)
    TextView tvTop;
    private ModifyPwdContract.Presenter mPresenter;

    private MyTimeCount mMyTimeCount;
    private MyTimeCountTop mMyTimeCountTop;
    private String mLoginToken;
    private String mPigfarmId;
    private BottomPopupOption mBottomPopupOption;
    private TextView tvTopTip;
    private String mSmsToken;

    /**
     * true means the next tap on btnPwdShow reveals the text; each tap flips the flag.
     */
    private boolean isShowPwd = true;
    private boolean isShowPwdAgain = true;

    private Unbinder mBind;
    /**
     * Account holder from the intent. Its account is both where the code is sent and the text
     * shown in the tip, so it must be present before a code is requested.
     */
    private UserDataBean.UserBean user;
    private long mStartTimeL;

    public ModifyPwdFragment() {
    }

    public static ModifyPwdFragment newInstance() {
        return new ModifyPwdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_pwd, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            // getParcelableExtra returns null when the extra is absent, which leaves user null.
            user = intent.getParcelableExtra("user");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
        // Cancelling stops timer callbacks that would reach the views just nulled. The timers
        // exist only after initData has run.
        mMyTimeCount.cancel();
        mMyTimeCountTop.cancel();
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
        // Reports the visit under the fixed code "5B004".
        mAppUeAssist.appUeAssist(getActivity(), "5B004", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter.initData(mLoginToken, mPigfarmId);
        // Sets up a 60 s resend lock and a 3 s tip, each ticking once a second.
        mMyTimeCount = new MyTimeCount(60000, 1000);
        mMyTimeCountTop = new MyTimeCountTop(3000, 1000);
        mBottomPopupOption = new BottomPopupOption(getContext(), R.layout.item_modify_tip);
        PopupWindow popupWindow = mBottomPopupOption.getmPopupWindow();
        View contentView = popupWindow.getContentView();
        tvTopTip = (TextView) contentView.findViewById(R.id.tvTopTip);
    }

    @OnClick({R.id.tvGetCode, R.id.btnModifyCommit, R.id.btnPwdShow, R.id.btnPwdAgainShow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:
                // The two strings are compared exactly, so "abc" against "abc " shows the mismatch
                // toast. An empty first field shows the enter-password toast even if the repeat is
                // filled.
                if (!TextUtils.isEmpty(etPwd.getText().toString()) && TextUtils.equals(etPwd.getText().toString(), etPwdAgain.getText().toString())) {
                    mMyTimeCount.start();
                    mBottomPopupOption.showPopupWindowUnderViewFromTop(tvTop, false, false);
                    mMyTimeCountTop.start();
                    // The code goes to user.getUserAccount() with the fixed type "3", not to any
                    // typed field.
                    mPresenter.getCode(user.getUserAccount(), "3");
                } else {
                    if (TextUtils.isEmpty(etPwd.getText().toString())) {
                        ToastUtil.showCenter(getContext(), "请输入密码");
                    } else {
                        ToastUtil.showCenter(getContext(), "两次输入密码不一致");
                    }
                }
                break;
            case R.id.btnModifyCommit:
                if (TextUtils.isEmpty(etCode.getText())) {
                    ToastUtil.showCenter(getContext(), "请输入验证码");
                    break;
                }
                // TextUtils.equals on the two CharSequences compares their content, matching the
                // String comparison in the get-code branch.
                if (!TextUtils.isEmpty(etPwd.getText()) && TextUtils.equals(etPwd.getText(), etPwdAgain.getText()) && !TextUtils.isEmpty(etCode.getText())) {
                    // Arguments go in the order sms token, account, new password, code; mSmsToken
                    // is null unless initCode has run.
                    mPresenter.updatePwd(mSmsToken, user.getUserAccount(), etPwd.getText().toString(), etCode.getText().toString());
                } else {
                    if (TextUtils.isEmpty(etPwd.getText().toString())) {
                        ToastUtil.showCenter(getContext(), "请输入密码");
                    } else {
                        ToastUtil.showCenter(getContext(), "两次输入密码不一致");
                    }
                }
                break;
            case R.id.btnPwdShow:
                // HideReturnsTransformationMethod shows the characters in plain form, and
                // setSelection keeps the cursor at the end of the text after the switch.
                if (isShowPwd) {
                    btnPwdShow.setBackgroundResource(R.mipmap.icon_et_show);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.length());
                } else {
                    // Masks the text again and swaps the icon back to the hidden state.
                    btnPwdShow.setBackgroundResource(R.mipmap.icon_et_hide);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isShowPwd = !isShowPwd;
                break;
            case R.id.btnPwdAgainShow:
                if (isShowPwdAgain) {
                    btnPwdAgainShow.setBackgroundResource(R.mipmap.icon_et_show);
                    etPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwdAgain.setSelection(etPwdAgain.length());
                } else {
                    btnPwdAgainShow.setBackgroundResource(R.mipmap.icon_et_hide);
                    etPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isShowPwdAgain = !isShowPwdAgain;
                break;
        }
    }

    @Override
    public void setPresenter(ModifyPwdContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Bound streams complete at the next PAUSE event.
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
     * Only disables and relabels the get-code link; no input field is locked here.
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
            tvGetCode.setTextColor(getResources().getColor(R.color.colorTextLight));
            // For example, 5999 ms left shows "5S重新获取".
            tvGetCode.setText(millisUntilFinished / 1000 + "S重新获取");
        }

        @Override
        public void onFinish() {
            tvGetCode.setClickable(true);
            tvGetCode.setText("获取验证码");
            tvGetCode.setTextColor(getResources().getColor(R.color.colorBtnMain));
        }
    }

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
            // Shows the account the code went to and the whole seconds left, for example 2 on a
            // tick with 2400 ms remaining.
            tvTopTip.setText("验证码已发送到" + user.getUserAccount() + "," + millisUntilFinished / 1000 + "秒后提示关闭");
        }

        @Override
        public void onFinish() {
            mBottomPopupOption.dismiss();
        }
    }

    @Override
    public void initCode(String mCode) {
        // Stores the token that updatePwd sends.
        mSmsToken = mCode;
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Clears the whole task so that Back from the login screen does not reach this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }
}
