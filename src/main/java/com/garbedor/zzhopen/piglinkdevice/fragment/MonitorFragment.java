/*
 * Shows camera monitors for one pig farm as tabbed pages, with a side drawer for switching farms,
 * and leaves loading farms, monitors and camera access tokens to the presenter. The login token
 * and farm id come from the host activity's intent or, when both are empty, from the stored user;
 * the company id always comes from the stored user. The presenter answers through the
 * MonitorContract.View callbacks: setMonitors builds one MonitorItemFragment per camera type,
 * initPigFactoryList fills the farm grid, and setAccessToken opens the player for a camera. Fields
 * shared by the drawer listener, grid clicks and those callbacks (selected farm index, cancel
 * flag, one-or-two layout, current tab) decide what a reload shows.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.MyApplication;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.camera.activity.CameraPlayActivity;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.camera.CameraShot;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.piglinkdevice.activity.MonitorGroupNameActivity;
import com.garbedor.zzhopen.piglinkdevice.adapter.MonitorPigfarmAndLocationAdapter;
import com.garbedor.zzhopen.piglinkdevice.contract.MonitorContract;
import com.garbedor.zzhopen.piglinkdevice.presenter.MonitorPresenter;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 萤石监控
 */

public class MonitorFragment extends BaseFragment implements MonitorContract.View {
    /*定义控件*/
    /******************猪场选择********************/
    @BindView(R.id.drawerLayout)
    CustomDrawerLayout drawerLayout;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.rvPigfarm)
    RecyclerView rvPigfarm;//猪场选择器
    /**
     * Shows farm names; its positions line up with pigfarmIdList because initPigFactoryList fills
     * both in the same loop.
     */
    private MonitorPigfarmAndLocationAdapter mPigfarmAdapter;
    /*******************其他*****************************/
    @BindView(R.id.llNoDevicesMonitor)
    LinearLayout llNoDevicesMonitor;
    @BindView(R.id.llNoPower)
    LinearLayout llNoPower;
    @BindView(R.id.stMonitorGroup)
    SlidingTabLayout stMonitorGroup;
    @BindView(R.id.vpMonitorGroup)
    ViewPager vpMonitorGroup;
    @BindView(R.id.rlTips)
    RelativeLayout rlTips;
    private ImageView ivShowOne, ivShowTwo;
    private MyFragmentStateAdapter mMonitorItemAdapter;
    private Unbinder mBind;

    private MonitorContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId, mComId;
    /**
     * Farm ids as strings, in the same order as the names in mPigfarmAdapter, so a grid position
     * maps straight to an id.
     */
    private List<String> pigfarmIdList = new ArrayList<>();


    private String[] mTitles;
    /**
     * One page per camera type, rebuilt by setMonitors and read by MyFragmentStateAdapter.
     */
    private ArrayList<MonitorItemFragment> fragments = new ArrayList<>();
    private SharedPreferences mSafePageSp;
    /**
     * Layout choice 1 or 2, persisted under showOneOrTwo with default 2; it is handed to each new
     * MonitorItemFragment, so a change shows only after getMonitors leads to a rebuild.
     */
    private int showOneOrTwo;
    private SharedPreferences mSharedPreferences;
    /**
     * Farm selection state: 0 or more is the tapped grid position, -1 means no choice yet
     * (initPigFactoryList then highlights the current farm), -2 means the last drawer close was a
     * cancel (no highlight).
     */
    private int mPigfarmIdPosition = -1;
    /**
     * Set by tvCancel and tvConfirm just before closing; onDrawerClosed reads it to choose between
     * reload and discard, and a close caused by neither button sees the last value.
     */
    private boolean isCancel = false;
    /**
     * Time of the last onResume, reported together with the pause time in onPause.
     */
    private long mStartTimeL;

    /**
     * True at start and after opening MonitorGroupNameActivity, so the next onResume reloads
     * monitors once and then clears it.
     */
    private boolean isRefresh = true;
    private SharedPreferences mTipsPreferences;

    /**
     * Last page the user selected, used to keep the same tab after setMonitors rebuilds the pager.
     */
    private int mPageSelectPosition = 0;

    public static MonitorFragment newInstance() {
        MonitorFragment fragment = new MonitorFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter instance is not kept here; mPresenter is only assigned through
        // setPresenter.
        new MonitorPresenter(mContext, this);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        // The stored user is used only when both extras are empty; if just one extra is present,
        // the other stays null or empty.
        if (TextUtils.isEmpty(mLoginToken) && TextUtils.isEmpty(mPigfarmId)) {
            User user = UserRepository.getInstance(mContext).loadUserInfo();
            mLoginToken = user.getLoginToken();
            mPigfarmId = user.getPigframId();
        }
        // Read from the stored user whatever the intent holds; getPigfarm uses it each time the
        // drawer opens.
        mComId = UserRepository.getInstance(getContext()).loadUserInfo().getComId();
        mSharedPreferences = getActivity().getSharedPreferences("showOneOrTwo", Context.MODE_PRIVATE);
        showOneOrTwo = mSharedPreferences.getInt("showOneOrTwo", 2);//默认显示两个
        mSafePageSp = getActivity().getSharedPreferences("safePage", Context.MODE_PRIVATE);
        mTipsPreferences = getActivity().getSharedPreferences("tips", Context.MODE_PRIVATE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitor_piglink, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mBind is the binding made in onCreateView; unbind nulls the bound view fields, and
        // unbinding the same binding twice throws IllegalStateException.
        mBind.unbind();
    }

    @OnClick({R.id.ivSet, R.id.ivSetAdd, R.id.tvAddDevicesMonitor, R.id.tvCancel, R.id.tvConfirm, R.id.tvHideTips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSet:
                //打开侧滑菜单
                drawerLayout.openDrawer(Gravity.END);
                break;
            // Confirm and cancel differ only in this flag; keeping or dropping the tapped farm
            // happens in onDrawerClosed.
            case R.id.tvCancel:
                isCancel = true;
                drawerLayout.closeDrawers();
                break;
            case R.id.tvConfirm:
                isCancel = false;
                drawerLayout.closeDrawers();
                break;
            case R.id.ivSetAdd:
                //多组设置
                Intent intent = new Intent(mContext, MonitorGroupNameActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
                // Makes the next onResume reload monitors once the user comes back from that
                // screen.
                isRefresh = true;
                break;
            case R.id.tvAddDevicesMonitor:
                // ACTION_DIAL only opens the dialer with the number filled in; if nothing can
                // handle it, startActivity throws and the catch shows a toast instead.
                try {
                    Intent intent2 = new Intent(Intent.ACTION_DIAL);
                    Uri date = Uri.parse("tel:" + getString(R.string.phone_num));
                    intent2.setData(date);
                    startActivity(intent2);
                } catch (Exception e) {
                    showToast("请使用可拨打电话的手机");
                }
                break;
            case R.id.tvHideTips:
                // Storing false keeps rlTips hidden on later initData calls.
                mTipsPreferences.edit().putBoolean("modifyMoveTipsShow", false).apply();
                rlTips.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Uses mPigfarmAdapter, ivShowOne and ivShowTwo, which initData creates, so initData must have
     * run before this.
     */
    @Override
    protected void initListener() {
        //手机左右按钮滑动关闭或者打开，切换一组、两组按钮
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Each opening fetches the farm list again; the result arrives in
                // initPigFactoryList.
                mPresenter.getPigfarm(mComId);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (!isCancel) {
                    // A confirmed close with a tapped farm reloads that farm's data. mPigfarmId
                    // follows the choice, so ivSetAdd sends the displayed farm's id.
                    if (mPigfarmIdPosition >= 0) {
                        mPigfarmId = pigfarmIdList.get(mPigfarmIdPosition);
                        mPresenter.initData(mLoginToken, mPigfarmId);
                        mPresenter.getMonitors();
                    }
                } else {
                    // Drops the tapped choice, so the next farm list shows no highlight and a
                    // later confirm without a new tap does not reload.
                    mPigfarmIdPosition = -2;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        //我的猪场选择
        mPigfarmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records and highlights the tap; the farm switches when the drawer is closed
                // with confirm.
                mPigfarmIdPosition = position;
                mPigfarmAdapter.setChoisePosition(position);
                mPigfarmAdapter.notifyDataSetChanged();
            }
        });
        ivShowOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Existing pages keep their layout until getMonitors answers and setMonitors
                // builds new fragments with this value.
                showOneOrTwo = 1;
                mPresenter.getMonitors();
                ivShowOne.setImageResource(R.mipmap.icon_show_one_select);
                ivShowTwo.setImageResource(R.mipmap.icon_show_two_unselect);
                //缓存，退出重开时保持
                mSharedPreferences.edit().putInt("showOneOrTwo", 1).apply();
            }
        });
        ivShowTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOneOrTwo = 2;
                mPresenter.getMonitors();
                ivShowOne.setImageResource(R.mipmap.icon_show_one_unselect);
                ivShowTwo.setImageResource(R.mipmap.icon_show_two_select);
                //缓存，退出重开时保持
                mSharedPreferences.edit().putInt("showOneOrTwo", 2).apply();
            }
        });


        vpMonitorGroup.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPageSelectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        //启动时开始加载数据
        mPresenter.initData(mLoginToken, mPigfarmId);
        //设定切换侧滑左右
        drawerLayout.setLin_main(llContent);
        drawerLayout.setLin_menu(llMenu);
        // Locked closed so the user cannot swipe it open; ivSet opens it from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //监控猪场列表初始化
        mPigfarmAdapter = new MonitorPigfarmAndLocationAdapter(R.layout.item_select_housetype);
        // Three columns with 10dp spacing, matching the span of 3 given to GridLayoutManager on
        // the next line, so both numbers change together.
        rvPigfarm.addItemDecoration(new GridSpacingItemDecoration(3, Util.dp2px(getContext(), 10), false));
        rvPigfarm.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvPigfarm.setAdapter(mPigfarmAdapter);

        //切换一左、右两组按钮初始化
        ivShowOne = getActivity().findViewById(R.id.ivShowOne);
        ivShowTwo = getActivity().findViewById(R.id.ivShowTwo);
        // Made once and reused; setMonitors sets it on the pager again after refilling fragments.
        mMonitorItemAdapter = new MyFragmentStateAdapter(getChildFragmentManager());
        if (showOneOrTwo == 1) {
            ivShowOne.setImageResource(R.mipmap.icon_show_one_select);
            ivShowTwo.setImageResource(R.mipmap.icon_show_two_unselect);
        } else {
            ivShowOne.setImageResource(R.mipmap.icon_show_one_unselect);
            ivShowTwo.setImageResource(R.mipmap.icon_show_two_select);
        }

        //显示提示信息
        if (mTipsPreferences.getBoolean("modifyMoveTipsShow", true)) {
            rlTips.setVisibility(View.VISIBLE);
        } else {
            rlTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
        if (isRefresh) {
            mPresenter.getMonitors();
            isRefresh = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the span from the last onResume to now under a fixed event code.
        new AppUeAssist().appUeAssist(getActivity(), "1B350", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void setPresenter(MonitorContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end when the fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void showToastMsg(String msg) {
        // Only this exact permission message switches to the no-permission view; any other message
        // is only toasted, and a null msg would throw here.
        if (msg.equals("用户无权限操作")) {
            vpMonitorGroup.setVisibility(View.GONE);
            llNoDevicesMonitor.setVisibility(View.GONE);
            llNoPower.setVisibility(View.VISIBLE);
        }
        showToast(msg);
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setMonitors(List<CameraShot> resourceBeans, Map<Integer, String> cameraTypeMap) {
        try {
            llNoPower.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //监控数据
        if (resourceBeans == null || resourceBeans.isEmpty()) {
            //没有监控时，显示无设备页面
            try {
                vpMonitorGroup.setVisibility(View.GONE);
                llNoDevicesMonitor.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //记录safePage
            mSafePageSp.edit().putInt("safePage", 4).apply();
            vpMonitorGroup.setVisibility(View.VISIBLE);
            llNoDevicesMonitor.setVisibility(View.GONE);
            //转换类型-先给类型排序（按照key）
            List<Map.Entry<Integer, String>> infoIds = new ArrayList<>(cameraTypeMap.entrySet());
            //排序方法
            Collections.sort(infoIds, new Comparator<Map.Entry<Integer, String>>() {
                @Override
                public int compare(Map.Entry<Integer, String> o1, Map.Entry<Integer, String> o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
            //倒序，按key从大到小
            Collections.reverse(infoIds);


            // Refills the list that MyFragmentStateAdapter reads; the adapter is set again below
            // so the pager picks up the new pages.
            fragments.clear();
            //初始化数量
            mTitles = new String[cameraTypeMap.size()];
            int i = 0;
            //把标题单独取出来
            for (Map.Entry<Integer, String> entry : infoIds) {
                mTitles[i++] = entry.getValue();
                new MonitorItemFragment();
                // Every page gets the full camera list, its type name and the current layout
                // choice; the cast needs the caller to pass an ArrayList, otherwise it throws
                // ClassCastException.
                MonitorItemFragment fragment = MonitorItemFragment.newInstance((ArrayList<CameraShot>)
                        resourceBeans, entry.getValue(), showOneOrTwo);
                fragments.add(fragment);
            }
            vpMonitorGroup.setAdapter(mMonitorItemAdapter);
            stMonitorGroup.setViewPager(vpMonitorGroup, mTitles);
            //点击播放回来时，若页面没有删除期间，保持页面不动
            if (mPageSelectPosition > mTitles.length) {
                vpMonitorGroup.setCurrentItem(0);
            } else {
                vpMonitorGroup.setCurrentItem(mPageSelectPosition);
            }
            // Listeners are attached to the new fragments on every rebuild, since the previous
            // fragments are dropped from the list.
            for (MonitorItemFragment fragment : fragments) {
                fragment.setOnRefreshMonitorDataListener(new MonitorItemFragment.RefreshMonitorDataListener() {
                    @Override
                    public void onRefreshMonitorData() {
                        // A refresh from any tab reloads all tabs, because setMonitors rebuilds
                        // every page.
                        mPresenter.getMonitors();
                    }
                });
                fragment.setOnYsAccessTokenListener(new MonitorItemFragment.OnYsAccessTokenListener() {
                    @Override
                    public void OnYsAccessToken(String CameraId, CameraShot itemBean) {
                        mPresenter.ysAccessToken(CameraId, itemBean, true);
                    }
                });
            }
        }
    }

    @Override
    public void setAccessToken(String s, CameraShot itemBean) {
        // The token is set on the shared SDK before the player starts, and the camera goes along
        // as the mCameraInfo extra.
        MyApplication.getOpenSDK().setAccessToken(s);
        Intent intent = new Intent(mContext, CameraPlayActivity.class);
        intent.putExtra("mCameraInfo", itemBean);
        if (!getActivity().isFinishing() || !getActivity().isDestroyed()) {
            startActivity(intent);
        }
    }

    @Override
    public void initPigFactoryList(List<PigFactoryBean.ResourceBean> resourceBeanList) {
        //猪场监控
        pigfarmIdList.clear();
        // Names and ids are added in one loop so index i in pigfarmIdList matches row i in the
        // grid.
        List<String> pigName = new ArrayList<>();
        for (PigFactoryBean.ResourceBean resourceBean : resourceBeanList) {
            pigName.add(resourceBean.getPigfarmName());
            // Ids are stored as text so indexOf can compare them with mPigfarmId.
            pigfarmIdList.add(resourceBean.getPigfarmId() + "");
        }
        mPigfarmAdapter.setNewData(pigName);
        if (mPigfarmIdPosition >= 0) {
            mPigfarmAdapter.setChoisePosition(mPigfarmIdPosition);
        } else if (mPigfarmIdPosition == -1) {
            // If the current farm is not in the list, indexOf gives -1, the same value the cancel
            // case passes.
            mPigfarmAdapter.setChoisePosition(pigfarmIdList.indexOf(mPigfarmId));
        } else if (mPigfarmIdPosition == -2) {
            mPigfarmAdapter.setChoisePosition(-1);
        }
        mPigfarmAdapter.notifyDataSetChanged();
    }

    /**
     * Serves pages straight from fragments, with the count taken from that list, so the list must
     * be filled before setAdapter.
     */
    private class MyFragmentStateAdapter extends FragmentStatePagerAdapter {
        public MyFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


    }
}
