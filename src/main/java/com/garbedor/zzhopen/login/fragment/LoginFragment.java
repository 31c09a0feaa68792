/*
 * Drives a login screen with four panels (password login, SMS-code login, registration and
 * password reset), switching between them by hiding and showing pairs of layouts, and passes
 * checked input to a LoginContract.Presenter. initData prepares the preferences, the saved-account
 * popup and the privacy text, and initListener then attaches watchers and list listeners to those
 * objects. Saved accounts are read from UserRepository into two lists, mAllUserInfo and strList,
 * that share positions because a list click indexes both. mPassword holds a password filled in
 * from a saved account and decides the login type sent with a password login. A CountTimer locks a
 * code-request button for a minute after each request and is cancelled when the view is destroyed.
 */
package com.garbedor.zzhopen.login.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.SetBaseUrlActivity;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.login.UserNetworkBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.login.activity.ChoseIdentityActivity;
import com.garbedor.zzhopen.login.activity.PrivacyActivity;
import com.garbedor.zzhopen.login.contract.LoginContract;
import com.garbedor.zzhopen.login.presenter.LoginPresenter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.BottomPopupOption;

import java.util.ArrayList;
import java.util.List;

/*
 * Class description：手机号登陆逻辑
 */
public class LoginFragment extends BaseFragment implements LoginContract.View  {

    /**
     * Mirrored into isKeepPwd by its change listener; a saved-account pick also ticks or unticks
     * it.
     */
    @BindView(R.id.cbKeepPwd)
    CheckBox cbKeepPwd;

    /**
     * Saved users in the order UserRepository returned them; strList is built from it in the same
     * order, so a list position means the same user in both.
     */
    private List<User> mAllUserInfo;
    /**
     * Popup that shows lvUserAccount under the account field; it is built in initData.
     */
    private BottomPopupOption bottomPopupOption;//手机号选择
    private ListView lvUserAccount;//手机号列表
    private EarNumAdapter bottomPopAdapter;
    /**
     * Account strings shown by bottomPopAdapter; it is cleared and refilled in place rather than
     * replaced, because the adapter was built on this list instance.
     */
    private ArrayList<String> strList = new ArrayList<>();
    /**
     * Password filled in from a saved account, or "" when none is filled; a password login whose
     * typed password equals it is sent with Constants.ENCRYPTED_METHOD instead of 0.
     */
    private String mPassword = "";//存储密码
    /**
     * Passed to commonLogin as the keep-password choice; set by the checkbox listener and by a
     * saved-account pick.
     */
    private boolean isKeepPwd = false;//是否保存密码


    /**
     * Assigned only through setPresenter; the LoginPresenter built in initData is not stored here
     * directly.
     */
    private LoginContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds every @BindView field against this inflated view; the Unbinder is kept
        // so onDestroyView can release them.
        View view = inflater.inflate(R.layout.fragment_login_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled after unbinding so that no further onTick or onFinish writes to
        // the code-request button once the view is gone.
        unbinder.unbind();
        //取消倒计时
        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    /**
     * Needs no arguments; the fragment reads everything it uses from preferences and the
     * repository.
     */
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Relies on initData having created lvUserAccount and mPreferences, since listeners are
     * attached to the list here and the privacy listener writes to the preferences.
     */
    @Override
    protected void initListener() {
        //输入监听
        edtUserPwdlogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "**" in the account field only shows a toast, and adding a third "*"
                // reaches the next check; both return early so the password is not cleared for
                // these inputs.
                if (s.toString().equals("**")) {
                    ToastUtil.showCenterLong(getContext(), "更新日期：2021-11-11 17:16:42");
                    return;
                }

                if (s.toString().equals("***")) {
                    startActivity(new Intent(getContext(), SetBaseUrlActivity.class));
                    return;
                }

                // An account shorter than 11 characters clears any filled password, for example
                // deleting one digit from a picked 11-character account leaves 10 and drops the
                // saved password together with mPassword.
                if (s.toString().length() < 11) {
                    //清空缓存的密码
                    mPassword = "";
                    edtPwdPwdlogin.setText(mPassword);
                }
            }
        });

        //记住密码
        cbKeepPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the flag changes; the choice reaches the presenter when a password login is
                // sent.
                isKeepPwd = isChecked;
            }
        });

        //是否阅读隐私政策
        cbPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every tick or untick is stored under "userPrivacy", the same key initData reads
                // to decide whether to show the consent dialog at start.
                mPreferences.edit().putBoolean("userPrivacy",isChecked).apply();
            }
        });

        //弹框choice 点击监听
        lvUserAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The account is set before the password because this setText runs the account
                // watcher; an account shorter than 11 characters would clear the password, so
                // filling the password afterwards keeps it.
                edtUserPwdlogin.setText(strList.get(position));
                //游标设置在末尾
                edtUserPwdlogin.setSelection(edtUserPwdlogin.length());

                // Only a user whose getIsDelete() returns 0 gets the stored password filled in and
                // keep-password ticked; any other value leaves the password empty and unticked.
                if (mAllUserInfo.get(position).getIsDelete() == 0) {
                    //填入保存的密码
                    mPassword = mAllUserInfo.get(position).getPassword();
                    edtPwdPwdlogin.setText(mPassword);
                    //游标设置在末尾
                    edtPwdPwdlogin.setSelection(edtPwdPwdlogin.length());

                    cbKeepPwd.setChecked(true);//记住密码
                    isKeepPwd = true;
                } else {
                    //不勾选
                    mPassword = "";
                    edtPwdPwdlogin.setText(mPassword);
                    cbKeepPwd.setChecked(false);
                    isKeepPwd = false;
                }
                // The popup is closed and the soft keyboard hidden once the fields are filled,
                // using the decor view's window token.
                bottomPopupOption.dismiss();
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView()
                        .getWindowToken(), 0);
            }
        });

        //弹框长按监听
        lvUserAccount.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                //弹窗
                DialogUtils.showUsualDialog(getContext(), "删除" + strList.get(position) + "?", 0,
                        new CommonDialogListener() {
                            @Override
                            public void onSuccess(String sucessDis, int sucessTag) {
                                //删除账号
                                UserRepository.getInstance(getContext()).deleteUserInfo(strList.get(position));
                                //更新列表
                                strList.clear();
                                // Both lists are rebuilt from the repository after the delete so
                                // their positions stay aligned; with no users left only the
                                // adapter is refreshed, so the popup shows an empty list.
                                mAllUserInfo = UserRepository.getInstance(getContext()).getAllUserInfo();
                                if (mAllUserInfo.isEmpty()) {
                                    bottomPopAdapter.notifyDataSetChanged();
                                    return;
                                }
                                for (User user : mAllUserInfo) {
                                    strList.add(user.getUserAccount());
                                }
                                bottomPopAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailed(String failDis, int failTag) {

                            }
                        });
                // Returning true consumes the long press so the normal item click does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // mPreferences is first assigned here; the "userPrivacy" flag lives in the "userInfo"
        // file.
        mPreferences = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // The created presenter is not kept here; mPresenter is filled only when setPresenter is
        // called.
        new LoginPresenter(getContext(), this);

        //选择手机号
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        // The list and its parent are looked up inside the popup's content view, not the fragment
        // view, since the popup layout is inflated by BottomPopupOption.
        lvUserAccount = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lv_earnum);
        lvUserAccount.setBackgroundColor(Color.WHITE);
        LinearLayout linearLayout = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lin_parent);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        // 50 pixels of left and right padding on a transparent parent, so the white list appears
        // inset from the screen edges.
        linearLayout.setPadding(50,0,50,0);//适配
        // The adapter shares strList by reference, so later clear/add calls followed by
        // notifyDataSetChanged update the popup.
        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvUserAccount.setAdapter(bottomPopAdapter);

        //隐私政策
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Without an extra the privacy page opens with its default title; the agreement
                // link below passes title "用户协议".
                startActivity(new Intent(getContext(), PrivacyActivity.class));
            }
        };

        //用户协议
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), PrivacyActivity.class);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
        };

        //特殊字符串设置样式
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        // The two links are located by indexOf, so this text must contain both bracketed titles
        // exactly once or the span positions are wrong.
        spanText.append("我已阅读并同意《隐私政策》与《用户协议》");

        //找到somethings的开始和结束位置
        int startBold = spanText.toString().indexOf("《隐私政策》");
        // Each bracketed title is 6 characters including its brackets, hence the +6 ends below;
        // here "我已阅读并同意" is 7 characters, so the first link spans 7 to 13 and the second, after
        // "与", spans 14 to 20.
        int startBold2 = spanText.toString().indexOf("《用户协议》");

        // getColor(int) on Resources reads colorBtnMain from the current theme-less resources and
        // colours both links.
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorBtnMain));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour and click area from spreading to text inserted
        // at either edge.
        spanText.setSpan(span, startBold, startBold + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(clickableSpan, startBold, startBold + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(span, startBold2, startBold2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(clickableSpan2, startBold2, startBold2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //将文字传递到textView
        tvPrivacy.setText(spanText);
        //注意跳转需要setMovementMethod否则点击会触发其他的点击事件
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        //首次进入弹窗
        if (!mPreferences.getBoolean("userPrivacy",false)) {
            //未阅读隐私政策
            initDialog(getActivity());
        } else {
            //已阅读隐私政策
            cbPrivacy.setChecked(true);//是否阅读隐私政策
        }
    }

    /**
     * 初始化弹出框
     */
    private void initDialog(Activity activity) {

        // Builds and shows the consent dialog; it is opened at first start and again whenever a
        // login or registration is tried with the privacy box unticked.
        final Dialog dialog = new Dialog(mContext, R.style.custom_dialog2);
        dialog.setContentView(R.layout.layout_login_dialog);

        TextView tvPrivacy = dialog.findViewById(R.id.tvContent);
        TextView tv_exit = dialog.findViewById(R.id.tv_exit);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);

        // The dialog is shown before its text and buttons are set up; all of them are configured
        // in this same call, before the user can touch them.
        dialog.show();

        //隐私政策
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), PrivacyActivity.class));
            }
        };

        //用户协议
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), PrivacyActivity.class);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
        };

        //特殊字符串设置样式
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        spanText.append("请你务必审慎阅读、充分理解“服务与隐私政策”各条款,包括但不限于:" +
                "为了向你提供即时通讯、内容分享等服务,我们" +
                "需要收集你的设备信息、操作日志等个人信息。你可以" +
                "在“设置”中查看、变更、删除个人信息并管理你的授权。" +
                "\n" +
                "你可阅读《隐私政策》与《用户协议》了解详细信息。如你同意，请点击同意开始接受我们的服务。");

        //找到somethings的开始和结束位置
        int startBold = spanText.toString().indexOf("《隐私政策》");
        // Same 6-character bracket rule as in initData; the positions here are found in the longer
        // dialog text.
        int startBold2 = spanText.toString().indexOf("《用户协议》");

        // The dialog text gets the same colour and click spans as the screen text, opening the
        // same privacy and agreement pages.
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorBtnMain));
        spanText.setSpan(span, startBold, startBold + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(clickableSpan, startBold, startBold + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(span, startBold2, startBold2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(clickableSpan2, startBold2, startBold2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //将文字传递到textView
        tvPrivacy.setText(spanText);
        //注意跳转需要setMovementMethod 否则点击会触发其他的点击事件
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        //退出
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing consent closes the dialog and finishes the host activity, leaving the
                // login screen entirely.
                dialog.dismiss();
                activity.finish();
            }
        });

        //确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking cbPrivacy already stores true through its listener; the explicit write
                // below stores it as well.
                dialog.dismiss();
                cbPrivacy.setChecked(true);//是否阅读隐私政策
                mPreferences.edit().putBoolean("userPrivacy",true).apply();
            }
        });
    }

    @Override
    public void toMainActivity(UserNetworkBean.ZzhuserBean user,String loginToken) {
        // A company id that CountUtils turns into a number above 0 opens MainActivity and finishes
        // the host; otherwise ChoseIdentityActivity gets the login token and the host stays on the
        // back stack.
        if (CountUtils.getIntegerByStr(user.getComId()) > 0) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("userName", user.getUserName());
            startActivity(intent);
            getActivity().finish();
        } else {
            // Only the token is passed on, not the user name, and the login screen is not finished
            // here.
            Intent intent = new Intent(getContext(), ChoseIdentityActivity.class);
            intent.putExtra("loginToken", loginToken);
            startActivity(intent);
        }
    }

    @Override
    public void showLoadingDialog() {
        // loadingDialog comes from BaseFragment; the presenter calls show and hide around its
        // requests.
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams the presenter composes with this transformer end when the fragment reaches
        // PAUSE, so no result is delivered to a paused screen.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        // Routes presenter messages through BaseFragment's showToast.
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    /**
     * One handler serves every listed view; ids bound here but missing from the switch fall to
     * default and do nothing.
     */
    @OnClick({R.id.lin_isshowpwd_login, R.id.llShowUserAccount, R.id.tv_forgetpwd_pwdlogin, R.id.tv_forgetpwd_yzmlogin,
            R.id.tv_getyzm_forgetpwd, R.id.tv_getyzm_regin, R.id.tv_getyzm_yzmlogin, R.id.tv_pwd_yzmlogin,
            R.id.tv_pwdlogin_forgetpwd, R.id.tv_pwdlogin_regin, R.id.tv_regin_pwdlogin, R.id.tv_regin_yzmlogin,
            R.id.tv_sub_forgetpwd, R.id.tv_sub_pwdlogin, R.id.tv_sub_regin, R.id.tv_sub_yzmlogin,
            R.id.tv_yzm_pwdlogin})
    public void onViewClicked(View view) {
        String userPhone;
        String phoneCode;
        String passWord;
        String confirmPassword;
        // Each submit branch checks its fields in order and stops at the first problem, showing
        // one toast per click.
        switch (view.getId()) {
            //密码登陆
            case R.id.tv_sub_pwdlogin:
                // Password login reads the account and password fields at click time, not the
                // cached mPassword.
                userPhone = edtUserPwdlogin.getText().toString();
                passWord = edtPwdPwdlogin.getText().toString();
                if (TextUtils.isEmpty(userPhone)) {
                    showToastMsg("请输入手机号");
                } else if (TextUtils.isEmpty(passWord)) {
                    showToastMsg("请输入密码");
                } else {
                    //密码与缓存的密码一致时为2，否则为0
                    int loginType = passWord.equals(mPassword) ? Constants.ENCRYPTED_METHOD : 0;

                    // The privacy check comes after the field checks, so an empty field is
                    // reported before the consent dialog reopens.
                    if (!cbPrivacy.isChecked()) {
                        showToastMsg("请先阅读并同意服务与隐私政策");
                        initDialog(getActivity());
                    } else {
                        mPresenter.commonLogin(userPhone, passWord, isKeepPwd,loginType);
                    }
                }
                break;
            //显示选择的手机号
            case R.id.llShowUserAccount:
                // The list is emptied and refreshed first so that stale accounts are not shown if
                // the repository now returns none.
                strList.clear();
                bottomPopAdapter.notifyDataSetChanged();
                // With no saved users the handler returns without opening the popup.
                mAllUserInfo = UserRepository.getInstance(getContext()).getAllUserInfo();
                if (mAllUserInfo.isEmpty()) {
                    //未查询到手机号
                    return;
                }
                //查询到有手机号，填充adapter
                for (User user : mAllUserInfo) {
                    strList.add(user.getUserAccount());
                }
                //显示账号
                bottomPopupOption.showPopupWindowUnderView(edtUserPwdlogin, false);
                // The adapter is refreshed after the popup is shown so the freshly filled strList
                // is displayed.
                bottomPopAdapter.notifyDataSetChanged();
                break;
            //显示/隐藏密码
            case R.id.lin_isshowpwd_login:
                //有列表不能修改
                if (!mPassword.equals("")) {
                    //有自动登录的手机号，清空
                    edtPwdPwdlogin.setText("");
                    // While a saved password is filled in, this button clears it instead of
                    // toggling visibility, so a stored password cannot be revealed.
                    mPassword = "";
                } else {
                    // flagShow is 0 when the password is hidden and 1 when shown; the icon and
                    // input type switch together.
                    if (flagShow == 0) {
                        //显示密码
                        flagShow = 1;
                        ivIsshowpwdLogin.setImageResource(R.mipmap.iv_lightpwd_login);
                        // The cursor is moved to the end after each input type change so typing
                        // continues after the last character.
                        edtPwdPwdlogin.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        edtPwdPwdlogin.setSelection(edtPwdPwdlogin.length());
                    } else {
                        //隐藏密码
                        flagShow = 0;
                        ivIsshowpwdLogin.setImageResource(R.mipmap.iv_hintpwd_login);
                        // The hidden mode needs TYPE_CLASS_TEXT combined with the password
                        // variation to mask input.
                        edtPwdPwdlogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        edtPwdPwdlogin.setSelection(edtPwdPwdlogin.length());
                    }
                }
                break;
            //验证码登陆->忘记密码
            case R.id.tv_forgetpwd_yzmlogin:
                // Panels come in pairs (X and X2), and every switch hides one pair and shows
                // another together.
                llSmsLogin.setVisibility(View.GONE);
                llSmsLogin2.setVisibility(View.GONE);
                llForgetPwd.setVisibility(View.VISIBLE);
                llForgetPwd2.setVisibility(View.VISIBLE);
                break;
            //密码登陆->忘记密码
            case R.id.tv_forgetpwd_pwdlogin:
                llLogin.setVisibility(View.GONE);
                llLogin2.setVisibility(View.GONE);
                llForgetPwd.setVisibility(View.VISIBLE);
                llForgetPwd2.setVisibility(View.VISIBLE);
                break;
            //验证码登陆->密码登陆
            case R.id.tv_pwd_yzmlogin:
                llSmsLogin.setVisibility(View.GONE);
                llSmsLogin2.setVisibility(View.GONE);
                llLogin.setVisibility(View.VISIBLE);
                llLogin2.setVisibility(View.VISIBLE);
                break;
            //注册->密码登陆
            case R.id.tv_pwdlogin_regin:
                llRegister.setVisibility(View.GONE);
                llRegister2.setVisibility(View.GONE);
                llLogin.setVisibility(View.VISIBLE);
                llLogin2.setVisibility(View.VISIBLE);
                break;
            //忘记密码->密码登陆
            case R.id.tv_pwdlogin_forgetpwd:
                llForgetPwd.setVisibility(View.GONE);
                llForgetPwd2.setVisibility(View.GONE);
                llLogin2.setVisibility(View.VISIBLE);
                llLogin.setVisibility(View.VISIBLE);
                break;
            //验证码登陆->注册
            case R.id.tv_regin_yzmlogin:
                llSmsLogin.setVisibility(View.GONE);
                llSmsLogin2.setVisibility(View.GONE);
                llRegister.setVisibility(View.VISIBLE);
                llRegister2.setVisibility(View.VISIBLE);
                break;
            //密码登陆->注册
            case R.id.tv_regin_pwdlogin:
                llLogin.setVisibility(View.GONE);
                llLogin2.setVisibility(View.GONE);
                llRegister.setVisibility(View.VISIBLE);
                llRegister2.setVisibility(View.VISIBLE);
                break;
            //密码登陆->验证码登陆
            case R.id.tv_yzm_pwdlogin:
                llLogin.setVisibility(View.GONE);
                llLogin2.setVisibility(View.GONE);
                llSmsLogin.setVisibility(View.VISIBLE);
                llSmsLogin2.setVisibility(View.VISIBLE);
                break;
            //获取短信验证码
            case R.id.tv_getyzm_yzmlogin:
                // Requesting a login code needs only a non-empty phone in the SMS login field.
                userPhone = edtUserYzmlogin.getText().toString();
                if (TextUtils.isEmpty(userPhone)) {
                    showToastMsg("请输入手机号");
                } else {
                    //设置时效
                    countTimer = new CountTimer(60000, 1000);//1分钟
                    // The timer writes its countdown into the button that was pressed, disabling
                    // it on each tick until onFinish.
                    countTimer.setStrTextView(tvGetyzmYzmlogin);
                    countTimer.start();
                    // The countdown is started before the request is sent; the presenter receives
                    // the phone again read from the field.
                    mPresenter.sendVerificationCode(edtUserYzmlogin.getText().toString(),Constants.VERIFICATIONCODE_LOGIN);//1：登陆
                }
                break;
            //验证码登陆
            case R.id.tv_sub_yzmlogin:
                // SMS login sends only the phone and code to quickLogin; no keep-password flag or
                // login type applies.
                userPhone = edtUserYzmlogin.getText().toString();
                phoneCode = edtYzmYzmlogin.getText().toString();
                if (TextUtils.isEmpty(userPhone)) {
                    showToastMsg("请输入手机号");
                } else if (TextUtils.isEmpty(phoneCode)) {
                    showToastMsg("请输入验证码");
                } else if (!cbPrivacy.isChecked()) {
                    showToastMsg("请先阅读并同意服务与隐私政策");
                    initDialog(getActivity());
                } else {
                    // Reached only when both fields are filled and the privacy box is ticked.
                    mPresenter.quickLogin(userPhone, phoneCode);
                }
                break;
            // Registration code request; the button it locks is tvGetyzmRegin.
            case R.id.tv_getyzm_regin:
                userPhone = edtUserRegin.getText().toString();
                if (TextUtils.isEmpty(userPhone)) {
                    showToastMsg("手机号不能为空");
                } else {
                    //设置时效
                    countTimer = new CountTimer(60000, 1000);//1分钟
                    countTimer.setStrTextView(tvGetyzmRegin);
                    countTimer.start();
                    mPresenter.sendVerificationCode(edtUserRegin.getText().toString(),Constants.REGISTER_ACCOUNT);//0:注册
                }
                break;
            //注册账号
            case R.id.tv_sub_regin:
                // Registration checks phone, code, both passwords, that they match, then consent,
                // in that order.
                userPhone = edtUserRegin.getText().toString();
                phoneCode = edtYzmRegin.getText().toString();
                passWord = edtPwdRegin.getText().toString();
                confirmPassword = edtPwdMoreregin.getText().toString();
                if (TextUtils.isEmpty(userPhone)) {
                    showToastMsg("手机号不能为空");
                } else if (TextUtils.isEmpty(phoneCode)) {
                    showToastMsg("请输入验证码");
                } else if (TextUtils.isEmpty(passWord) || TextUtils.isEmpty(confirmPassword)) {
                    showToastMsg("请输入密码");
                } else if (!passWord.equals(confirmPassword)) {
                    // The comparison is exact, so passwords differing only in case or spaces are
                    // rejected.
                    showToastMsg("两次密码不一致，请检查");
                } else if (!cbPrivacy.isChecked()) {
                    showToastMsg("请先阅读并同意服务与隐私政策");
                    initDialog(getActivity());
                } else {
                    // The values are read from the fields again here; they are the same strings
                    // checked above.
                    mPresenter.confirmRegister(edtUserRegin.getText().toString(), edtYzmRegin.getText().toString(), edtPwdRegin.getText().toString());
                }
                break;
            // Reset code request; the button it locks is tvGetyzmForgetpwd.
            case R.id.tv_getyzm_forgetpwd:
                userPhone = edtUserForgetpwd.getText().toString();
                if (TextUtils.isEmpty(userPhone)) {
                    showToastMsg("手机号不能为空");
                } else {
                    //设置时效
                    countTimer = new CountTimer(60000, 1000);//1分钟
                    countTimer.setStrTextView(tvGetyzmForgetpwd);
                    countTimer.start();
                    // The purpose is passed as the literal 3 rather than a Constants value.
                    mPresenter.sendVerificationCode(edtUserForgetpwd.getText().toString(),3);//3:忘记密码
                }
                break;

            //重置密码
            case R.id.tv_sub_forgetpwd:
                // Password reset runs the same phone, code and matching-password checks as
                // registration, without the consent check.
                userPhone = edtUserForgetpwd.getText().toString();
                phoneCode = edtYzmForgetpwd.getText().toString();
                passWord = edtPwdForgetpwd.getText().toString();
                confirmPassword = edtPwdMoreforgetpwd.getText().toString();
                if (TextUtils.isEmpty(userPhone)) {
                    showToastMsg("手机号不能为空");
                } else if (TextUtils.isEmpty(phoneCode)) {
                    showToastMsg("请输入验证码");
                } else if (TextUtils.isEmpty(passWord) || TextUtils.isEmpty(confirmPassword)) {
                    showToastMsg("请输入密码");
                } else if (!passWord.equals(confirmPassword)) {
                    showToastMsg("两次密码不一致，请检查");
                } else {
                    // Sends phone, code and the new password to updatePwd.
                    mPresenter.updatePwd(edtUserForgetpwd.getText().toString(), edtYzmForgetpwd.getText().toString(), edtPwdForgetpwd.getText().toString());
                }
                break;

            default:
                break;
        }
    }

    //点击忘记密码，登陆按钮，注册按钮实现不同布局显示隐藏
    @BindView(R.id.edt_user_pwdlogin)
    EditText edtUserPwdlogin;
    /**
     * Password field for password login; the account watcher and saved-account picks write into
     * it.
     */
    @BindView(R.id.edt_pwd_pwdlogin)
    EditText edtPwdPwdlogin;
    /**
     * llLogin and llLogin2 form the password login panel and are always shown or hidden together.
     */
    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    @BindView(R.id.llLogin2)
    LinearLayout llLogin2;
    /**
     * Pair forming the password reset panel.
     */
    @BindView(R.id.llForgetPwd)
    LinearLayout llForgetPwd;
    @BindView(R.id.llForgetPwd2)
    LinearLayout llForgetPwd2;
    /**
     * Pair forming the registration panel.
     */
    @BindView(R.id.llRegister)
    LinearLayout llRegister;
    @BindView(R.id.llRegister2)
    LinearLayout llRegister2;

    //是否密码可见
    private int flagShow = 0;

    /**
     * Phone field for SMS login; its text is read when requesting a code and when submitting.
     */
    @BindView(R.id.edt_user_yzmlogin)
    EditText edtUserYzmlogin;
    @BindView(R.id.edt_yzm_yzmlogin)
    EditText edtYzmYzmlogin;
    /**
     * Pair forming the SMS login panel.
     */
    @BindView(R.id.llSmsLogin)
    LinearLayout llSmsLogin;
    @BindView(R.id.llSmsLogin2)
    LinearLayout llSmsLogin2;
    /**
     * Code-request button for SMS login; the timer sets its text and clickability.
     */
    @BindView(R.id.tv_getyzm_yzmlogin)
    TextView tvGetyzmYzmlogin;
    @BindView(R.id.tv_forgetpwd_pwdlogin)
    TextView tvForgetpwdPwdlogin;
    @BindView(R.id.tv_forgetpwd_yzmlogin)
    TextView tvForgetpwdYzmlogin;
    /**
     * Icon swapped between the hidden and shown password images by the visibility toggle.
     */
    @BindView(R.id.iv_isshowpwd_login)
    ImageView ivIsshowpwdLogin;
    @BindView(R.id.lin_isshowpwd_login)
    LinearLayout linIsshowpwdLogin;
    /**
     * Reset panel fields: phone, code, new password and its repeat.
     */
    @BindView(R.id.edt_user_forgetpwd)
    EditText edtUserForgetpwd;
    @BindView(R.id.edt_yzm_forgetpwd)
    EditText edtYzmForgetpwd;
    @BindView(R.id.edt_pwd_forgetpwd)
    EditText edtPwdForgetpwd;
    @BindView(R.id.edt_pwd_moreforgetpwd)
    EditText edtPwdMoreforgetpwd;
    @BindView(R.id.tv_getyzm_forgetpwd)
    TextView tvGetyzmForgetpwd;
    @BindView(R.id.tv_pwdlogin_forgetpwd)
    TextView tvPwdloginForgetpwd;
    @BindView(R.id.tv_pwdlogin_regin)
    TextView tvPwdloginRegin;
    @BindView(R.id.tv_regin_pwdlogin)
    TextView tvReginPwdlogin;
    @BindView(R.id.tv_yzm_pwdlogin)
    TextView tvYzmPwdlogin;
    @BindView(R.id.tv_pwd_yzmlogin)
    TextView tvPwdYzmlogin;
    @BindView(R.id.tv_regin_yzmlogin)
    TextView tvReginYzmlogin;

    //注册
    @BindView(R.id.edt_user_regin)
    EditText edtUserRegin;
    @BindView(R.id.tv_getyzm_regin)
    TextView tvGetyzmRegin;
    @BindView(R.id.edt_yzm_regin)
    EditText edtYzmRegin;
    @BindView(R.id.edt_pwd_regin)
    EditText edtPwdRegin;
    @BindView(R.id.edt_pwd_moreregin)
    EditText edtPwdMoreregin;
    @BindView(R.id.tv_sub_pwdlogin)
    TextView tvSubPwdlogin;
    @BindView(R.id.tv_sub_yzmlogin)
    TextView tvSubYzmlogin;
    @BindView(R.id.tv_sub_regin)
    TextView tvSubRegin;
    @BindView(R.id.tv_sub_forgetpwd)
    TextView tvSubForgetpwd;
    /**
     * Consent box; every login and registration submit checks it, and its listener stores the
     * state under "userPrivacy".
     */
    @BindView(R.id.cbPrivacy)
    CheckBox cbPrivacy;
    /**
     * Screen text whose two bracketed titles are made clickable in initData.
     */
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;

    /**
     * Holds the most recent countdown only; each code request assigns a new timer here, and
     * onDestroyView cancels the one referenced.
     */
    private CountTimer countTimer;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Opened in initData on the "userInfo" file; read there and written by the privacy listener
     * and the dialog's confirm button.
     */
    private SharedPreferences mPreferences;
    /**
     * 计时器类CountDownTimer
     */
    class CountTimer extends CountDownTimer {
        /**
         * View the countdown is written to; setStrTextView must be called before start, since
         * onTick and onFinish use it without a null check.
         */
        private TextView strTextView;

        /**
         * Reused on every tick: cleared and refilled rather than reallocated.
         */
        private SpannableStringBuilder sb = new SpannableStringBuilder();
        private ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), android.R.color.holo_blue_dark));

        public TextView getStrTextView() {
            return strTextView;
        }

        public void setStrTextView(TextView strTextView) {
            this.strTextView = strTextView;
        }

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         */
        public CountTimer(long millisInFuture, long countDownInterval) {
            // Each code request uses 60000 ms with 1000 ms steps, a one-minute lockout with a tick
            // about every second.
            super(millisInFuture, countDownInterval);
        }

        /**
         * Rounds the remaining time to whole seconds and shows one less, for example 59990 ms
         * rounds to 60 and shows "59s", and 1200 ms rounds to 1 and shows "0s".
         */
        @Override
        public void onTick(long l) {
            //因为Millis是毫秒，转化为秒
            Double d = (double) Math.round(l / 1000.0);//Math.round 四舍五入

            //获取计时具体秒数
            int duration = d.intValue() - 1;
            // The builder is emptied first so the previous count is not left in front of the new
            // one.
            sb.clear();
            sb.append(String.valueOf(duration));
            sb.append("s");
            //设置不能点击
            strTextView.setClickable(false);
            // The button is made unclickable on every tick, so it stays locked for the whole
            // countdown.
            strTextView.setText(sb);
        }

        /**
         * When the countdown ends the button becomes clickable again and shows the resend text, so
         * another code can be requested.
         */
        @Override
        public void onFinish() {
            //设置可以点击
            strTextView.setClickable(true);
            strTextView.setText("重新发送");
        }
    }
}
