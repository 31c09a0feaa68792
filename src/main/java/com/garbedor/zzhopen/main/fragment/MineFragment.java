/*
 * Shows the signed-in user's profile header and a grid of account and settings actions, acting as
 * the view for a MineContract.Presenter. On each resume it reloads the stored user and asks the
 * presenter for profile data, plus the factory name when getIsComRole returns "0". The callbacks
 * setUserMsg, setUserCompany, setPigfarmAddress and setUserWork fill the header and keep the beans
 * that later go out as intent extras. Grid taps map positions to activities, a cache popup or
 * dialogs. A start time, reset whenever the screen becomes visible, is reported with the current
 * time on pause, on hide and on confirmed logout.
 */
package com.garbedor.zzhopen.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.FuntionItem;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigAddressBean;
import com.garbedor.zzhopen.data.source.remote.main.UserDataBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.login.activity.LoginActivity;
import com.garbedor.zzhopen.login.activity.PrivacyActivity;
import com.garbedor.zzhopen.main.activity.CastActivity;
import com.garbedor.zzhopen.main.contract.MineContract;
import com.garbedor.zzhopen.main.presenter.MinePresenter;
import com.garbedor.zzhopen.push.PushSet;
import com.garbedor.zzhopen.useraccount.activity.AdviseActivity;
import com.garbedor.zzhopen.useraccount.activity.AppUpdateActivity;
import com.garbedor.zzhopen.useraccount.activity.DarkModeActivity;
import com.garbedor.zzhopen.useraccount.activity.LabActivity;
import com.garbedor.zzhopen.useraccount.activity.ModifyPhoneActivity;
import com.garbedor.zzhopen.useraccount.activity.ModifyPwdActivity;
import com.garbedor.zzhopen.useraccount.activity.ProductWikiActivity;
import com.garbedor.zzhopen.useraccount.activity.UserAccountActivity;
import com.garbedor.zzhopen.usual.FunctionAdapter;
import com.garbedor.zzhopen.utils.CircleTransform;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;

import java.util.ArrayList;

public class MineFragment extends BaseFragment implements MineContract.View {
    Unbinder unbinder;
    /**
     * Cache-clearing popup built in initData; its two text views are taken from the popup's own
     * content view, not from the fragment layout.
     */
    BottomPopupOption bottomPopupOption;
    @BindView(R.id.rv_funtion)
    RecyclerView rvFuntion;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_nikename)
    TextView tvNikename;
    @BindView(R.id.tv_phone_user)
    TextView tvPhoneUser;
    @BindView(R.id.tv_work_user)
    TextView tvWorkUser;
    @BindView(R.id.tv_address_user)
    TextView tvAddressUser;
    @BindView(R.id.btnExit)
    Button btnExit;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    private FunctionAdapter userAdapter;
    /**
     * Cleared and refilled in initData, so running initData again does not duplicate grid items.
     */
    private ArrayList<FuntionItem> funtionList = new ArrayList<>();
    TextView tvClearBottom;
    TextView tvCancle;
    private MineContract.Presenter mPresenter;
    private User mUser;
    private String loginToken, mPigfarmId;
    /**
     * Index i is both the grid position handled in initListener and the index into funtionImage,
     * so both arrays must keep the same length (13) and order.
     */
    private static final String[] funtionTitle = new String[]{"个人信息", "建议反馈", "修改密码", "清除缓存", "软件更新", "手机号修改", "APP分享", "隐私政策",
            "深色模式", "产品百科", "实验室", "投屏", "用户协议"};
    private static final int[] funtionImage = new int[]{R.mipmap.icon_user_info, R.mipmap.icon_advice_get, R.mipmap.icon_pwd_modify,
            R.mipmap.icon_cache_clear, R.mipmap.icon_zzh_update, R.mipmap.icon_motify_phone, R.mipmap.icon_app_share,
            R.mipmap.icon_privacy, R.mipmap.icon_dark_mode, R.mipmap.icon_product_wiki, R.mipmap.icon_lab, R.mipmap.icon_cast, R.mipmap.icon_user_xiyi};
    /**
     * Ten entries for thirteen grid positions: positions 0 to 2 use their own index, and positions
     * 3, 4 and 6 use no entry. Later positions read lower indexes (position 5 reads index 3,
     * position 12 reads index 9), so inserting an entry shifts several cases. PrivacyActivity
     * appears twice, at index 4 and index 9.
     */
    private static final Class<?>[] funtionActivities = new Class<?>[]{UserAccountActivity.class, AdviseActivity.class,
            ModifyPwdActivity.class, ModifyPhoneActivity.class, PrivacyActivity.class,
            DarkModeActivity.class, ProductWikiActivity.class, LabActivity.class, CastActivity.class, PrivacyActivity.class};
    private UserDataBean.UserBean mUserBean;
    private UserDataBean.CompanyBean mCompany;
    /**
     * Start of the current visible stretch; onResume and onHiddenChanged(false) reset it, and the
     * usage reports send it with the current time.
     */
    private long mStartTimeL;
    private SharedPreferences mSharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu below is never invoked for this fragment.
        setHasOptionsMenu(true);
        mSharedPreferences = getContext().getSharedPreferences("delData", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Fills the @BindView fields; the returned Unbinder is kept so onDestroyView can clear
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // The user is reloaded on every resume, so the token and farm id reflect the latest saved
        // login; onHiddenChanged and the click handlers read these fields and do not reload them.
        mUser = UserRepository.getInstance(mContext).loadUserInfo();
        loginToken = mUser.getLoginToken();
        mPigfarmId = mUser.getPigframId();
        mPresenter.initData(loginToken);
        mPresenter.getUserData();
        // Only "0" requests the factory name; for any other value tvWorkUser keeps whatever it
        // showed before.
        if (mUser.getIsComRole().equals("0")) {
            mPresenter.getPersonalFactoryName(mUser.getPigframId());
        }
        super.onResume();
        // Restarted after super.onResume, so the next pause reports only this visible stretch.
        mStartTimeL = System.currentTimeMillis();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding reports the stretch since mStartTimeL. Showing refreshes the data the way
        // onResume does, but it reuses mUser from the last resume instead of reloading it.
        if (hidden) {
            new AppUeAssist().appUeAssist(getActivity(), "5A000", mStartTimeL, System.currentTimeMillis());
        } else {
            mPresenter.getUserData();
            if (mUser.getIsComRole().equals("0")) {
                mPresenter.getPersonalFactoryName(mUser.getPigframId());
            }
            mStartTimeL = System.currentTimeMillis();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(), "5A000", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told to stop before unbind nulls the bound view fields; from here on,
        // code that touches those views finds null.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }


    @Override
    public void setPresenter(MineContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer complete when the fragment pauses, so responses
        // arriving after onPause are dropped; onResume issues fresh requests.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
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
    public void setUserMsg(UserDataBean.UserBean userBean) {
        mUserBean = userBean;
        // An empty or null nickname shows a fixed placeholder text instead.
        if (TextUtils.isEmpty(userBean.getNickname())) {
            tvNikename.setText("暂无昵称");
        } else {
            tvNikename.setText(mUserBean.getNickname());
        }
        tvPhoneUser.setText(mUserBean.getUserAccount());
        // The avatar URL is Constants.IMG_URL followed by the head image path. Picasso shows the
        // default avatar while loading and again if the load fails, and CircleTransform crops the
        // result.
        Uri uri = Uri.parse(Constants.IMG_URL + mUserBean.getHeadImg());
        Picasso.with(mContext).load(uri)
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .transform(new CircleTransform(getContext()))
                .into(ivUser);

    }

    @Override
    public void setUserCompany(UserDataBean.CompanyBean company) {
        mCompany = company;
    }

    @Override
    public void setPigfarmAddress(String address) {
        try {
            // The address arrives as JSON with four parts, P, C, D and A, which are read after the
            // raw text is passed through getUsefulStringValue.
            PigAddressBean pigAddressBean = new Gson().fromJson(CustomTextUtils.getUsefulStringValue(address), PigAddressBean.class);
            if (TextUtils.isEmpty(pigAddressBean.getP())
                    && TextUtils.isEmpty(pigAddressBean.getC())
                    && TextUtils.isEmpty(pigAddressBean.getD())
                    && TextUtils.isEmpty(pigAddressBean.getA())) {
                tvAddressUser.setText("-");
            } else {
                // Joining a null part in Java inserts the text "null", which replace then strips.
                // For example, P "X", C null, D "Y" and A "Z" join to "XnullYZ", which becomes
                // "XYZ".
                tvAddressUser.setText((pigAddressBean.getP() + pigAddressBean.getC() + pigAddressBean.getD() + pigAddressBean.getA()).replace("null", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvAddressUser.setText(CustomTextUtils.getUsefulStringValue(address));
        }
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the login screen in a fresh task and removes
        // every existing activity in it, so Back cannot return to the signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Resets the shared fragment index to 0 before the host activity finishes.
        Constants.showFragmentPosition = 0;
        getActivity().finish();
    }

    @Override
    public void setUserWork(String factoryname) {
        tvWorkUser.setText(CustomTextUtils.getUsefulStringValue(factoryname));
    }

    @Override
    protected void initListener() {
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        // Positions 0 to 2 index funtionActivities with the position itself.
                        Intent userAccountIntent = new Intent(mContext, funtionActivities[position]);
                        userAccountIntent.putExtra("loginToken", loginToken);
                        // Sends the phone number as currently shown in the header, which is
                        // whatever setUserMsg last wrote.
                        userAccountIntent.putExtra("userAccount", tvPhoneUser.getText().toString());
                        startActivity(userAccountIntent);
                        break;
                    case 1:
                        Intent adviceIntent = new Intent(mContext, funtionActivities[position]);
                        adviceIntent.putExtra("user", mUserBean);
                        adviceIntent.putExtra("company", mCompany);
                        adviceIntent.putExtra("loginToken", loginToken);
                        adviceIntent.putExtra("pigfarmId", mPigfarmId);
                        startActivity(adviceIntent);
                        break;
                    case 2:
                        Intent modifyPwdIntent = new Intent(mContext, funtionActivities[position]);
                        modifyPwdIntent.putExtra("user", mUserBean);
                        modifyPwdIntent.putExtra("company", mCompany);
                        modifyPwdIntent.putExtra("loginToken", loginToken);
                        startActivity(modifyPwdIntent);
                        break;
                    case 3:
                        // Only opens the popup; the actual clearing happens in the tvClearBottom
                        // listener.
                        bottomPopupOption.showPopupWindow();
                        break;
                    case 4:
                        Intent versionIntent = new Intent(mContext, AppUpdateActivity.class);
                        startActivity(versionIntent);
                        break;
                    case 5:
                        Intent modifyPhoneIntent = new Intent();
                        modifyPhoneIntent.putExtra("loginToken", loginToken);
                        // Position 5 reads index 3.
                        modifyPhoneIntent.setClass(getContext(), funtionActivities[3]);
                        startActivity(modifyPhoneIntent);
                        break;
                    case 6:
                        DialogUtils.showShareDialog(mContext);
                        break;
                    case 7:
                        Intent privacyIntent = new Intent();
                        privacyIntent.putExtra("loginToken", loginToken);
                        privacyIntent.setClass(getContext(), funtionActivities[4]);
                        startActivity(privacyIntent);
                        break;
                    case 8:
                        startActivity(new Intent(getContext(), funtionActivities[5]));
                        break;
                    case 9:
                        startActivity(new Intent(getContext(), funtionActivities[6]));
                        break;
                    case 10:
                        startActivity(new Intent(getContext(), funtionActivities[7]));
                        break;
                    case 11:
                        startActivity(new Intent(getContext(), funtionActivities[8]));
                        break;
                    case 12:
                        // Position 12 opens the same activity as position 7, but passes a title
                        // extra instead of the token.
                        Intent intent = new Intent(getContext(), funtionActivities[9]);
                        intent.putExtra("title", "用户协议");
                        startActivity(intent);
                        break;
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomPopupOption.dismiss();
            }
        });
        tvClearBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomPopupOption.dismiss();
                // The toast is shown as soon as clearCache returns; it does not depend on any
                // result from the presenter.
                mPresenter.clearCache();
                showToast("清理完成");
            }
        });
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showUsualDialog(getContext(), "您确定要退出吗?", 0,
                        new CommonDialogListener() {
                            @Override
                            public void onSuccess(String data, int position) {
                                // Runs only on confirmation; onFailed is empty, so cancelling
                                // changes nothing. deleteUser receives the phone text shown in the
                                // header.
                                new PushSet().exitPush(mContext);
                                mPresenter.deleteUser(tvPhoneUser.getText().toString());
                                new AppUeAssist().appUeAssist(getActivity(), "5A000", mStartTimeL, System.currentTimeMillis());
                            }

                            @Override
                            public void onFailed(String msg, int position) {

                            }
                        });
            }
        });
        tvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detects three taps within two seconds. Starting from mClickTime 0, a tap at t=0
                // resets the window and makes the count 1. Taps at 500 ms and 1000 ms raise the
                // count to 2 and then 3, and since 1000 < 2000 and 3 > 2, the toast shows. If the
                // third tap came at 2500 ms instead, with the count at 2, the window restarts and
                // the count becomes 1.
                if (System.currentTimeMillis() - mClickTime > 2000 && mClickNum < 3) {
                    mClickNum = 0;
                    mClickTime = System.currentTimeMillis();
                }
                mClickNum++;
                if (System.currentTimeMillis() - mClickTime < 2000 && mClickNum > 2) {
                    // Shows a fixed stamp string and restarts the count.
                    showToastMsg("2021-11-11 17:16:42");
                    mClickNum = 0;
                }
            }
        });
    }

    /**
     * Tap count and window start for the version-label detector above.
     */
    private int mClickNum = 0;
    private long mClickTime = 0;

    @Override
    protected void initData() {
        // The constructed presenter is not kept here; mPresenter is assigned only through
        // setPresenter.
        new MinePresenter(mContext, this);
        funtionList.clear();
        for (int i = 0; i < funtionTitle.length; i++) {
            FuntionItem item = new FuntionItem();
            item.setTitle(funtionTitle[i]);
            item.setImageResource(funtionImage[i]);
            funtionList.add(item);
        }
        // Three columns: the 13 items fill four rows plus one cell of a fifth.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setAutoMeasureEnabled(true);
        userAdapter = new FunctionAdapter(R.layout.item_rvfunction_12sp);
        userAdapter.setNewData(funtionList);
        rvFuntion.setLayoutManager(manager);
        rvFuntion.setAdapter(userAdapter);
        rvFuntion.setHasFixedSize(true);
        // With nested scrolling off, the grid scrolls with its enclosing container.
        rvFuntion.setNestedScrollingEnabled(false);
        bottomPopupOption = new BottomPopupOption(mContext, R.layout.layout_bottom_clearcache);
        // initListener attaches listeners to these two views and to userAdapter, so initData must
        // run before initListener or those calls hit null.
        tvClearBottom = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tv_clearcache);
        tvCancle = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tv_cancle_bottom);

        tvVersion.setText("v2.0.2.7");
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps menu items added earlier from piling up alongside menu_mine.
        menu.clear();
        inflater.inflate(R.menu.menu_mine, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

}
