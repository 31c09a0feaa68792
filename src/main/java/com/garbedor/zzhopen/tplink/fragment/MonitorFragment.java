/*
 * Drives a monitoring page with a right-side drawer for picking a pig farm and a tabbed pager of
 * camera groups. The presenter answers through the view methods. initPigFactoryList fills the
 * drawer grid, and initDeviceList builds one MonitorItemFragment per group. showNoData and
 * showToastMsg switch between the pager, the no-devices panel and the no-permission panel. The
 * drawer state in mPigfarmIdPosition, isCancel and mPigfarmId decides when closing the drawer
 * reloads data through initData followed by loginTpService. The one-or-two layout mode lives in
 * SharedPreferences and is passed to every tab fragment it builds.
 */
package com.garbedor.zzhopen.tplink.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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
import com.jaltatia.vmsopensdk.VMSOpenSDK;
import com.jaltatia.vmsopensdk.VMSSDKContext;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.data.source.remote.tplink.CameraInfoBean;
import com.garbedor.zzhopen.tplink.activity.MonitorGroupNameActivity;
import com.garbedor.zzhopen.tplink.adapter.MonitorPigfarmAndLocationAdapter;
import com.garbedor.zzhopen.tplink.contract.MonitorContract;
import com.garbedor.zzhopen.tplink.presenter.MonitorPresenter;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 描述：物联首页监控视频页面
 */
public class MonitorFragment extends BaseFragment implements MonitorContract.View {

    /**
     * Bindings made in onCreateView and released in onDestroy; view fields are null after that.
     */
    private Unbinder mBind;

    @BindView(R.id.llNoDevicesMonitor)
    LinearLayout llNoDevicesMonitor;
    @BindView(R.id.llNoPower)
    LinearLayout llNoPower;
    @BindView(R.id.drawerLayout)
    CustomDrawerLayout drawerLayout;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.rvPigfarm)
    RecyclerView rvPigfarm;
    @BindView(R.id.stMonitorGroup)
    SlidingTabLayout stMonitorGroup;
    @BindView(R.id.vpMonitorGroup)
    ViewPager vpMonitorGroup;
    @BindView(R.id.rlTips)
    RelativeLayout rlTips;

    /**
     * Filled only through setPresenter; the presenter built in onCreate is not stored here.
     */
    private MonitorContract.Presenter mPresenter;

    /**
     * Taken from the VMSOpenSDK singleton in initData and passed to every loginTpService call.
     */
    private VMSSDKContext mSDKContext;
    /**
     * These three ids come from the host activity's intent extras; each stays null when its extra
     * is absent.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private String mComId;
    private MonitorPigfarmAndLocationAdapter mPigfarmAdapter;
    /**
     * Farm ids as strings, index-aligned with the names in mPigfarmAdapter, so a clicked grid
     * position maps straight to an id.
     */
    private List<String> pigfarmIdList = new ArrayList<>();
    private MyFragmentStateAdapter mMonitorItemAdapter;

    private ImageView ivShowOne;
    private ImageView ivShowTwo;
    /**
     * One tab fragment per camera group in tab order; initDeviceList refills it and then sets the
     * pager adapter again so the new count is seen.
     */
    private ArrayList<MonitorItemFragment> fragments = new ArrayList<>();

    private String[] mTitles;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences mTipsPreferences;
    /**
     * Layout mode, 1 or 2, read from the showOneOrTwo preferences with default 2 and handed to
     * each new MonitorItemFragment.
     */
    private int showOneOrTwo;
    /**
     * Drawer pick state: -1 means no pick yet and the highlight follows mPigfarmId, 0 or more is
     * the clicked index, and -2 follows a cancel and clears the highlight.
     */
    private int mPigfarmIdPosition = -1;
    /**
     * Set by tvCancel or tvConfirm just before closing the drawer, so onDrawerClosed knows which
     * button closed it.
     */
    private boolean isCancel = false;
    /**
     * Last selected tab, reapplied after initDeviceList rebuilds the pager so a reload stays on
     * the same group.
     */
    private int mPageSelectPosition = 0;
    /**
     * Resume time in milliseconds, paired with the pause time in onPause.
     */
    private long mStartTimeL;

    public MonitorFragment() {
    }

    public static MonitorFragment newInstance() {
        return new MonitorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建Presenter
        new MonitorPresenter(mContext, this);

        // getActivity() is dereferenced directly, so the fragment must be attached here.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mComId = intent.getStringExtra("companyId");
        }
        mSharedPreferences = getActivity().getSharedPreferences("showOneOrTwo", Context.MODE_PRIVATE);
        showOneOrTwo = mSharedPreferences.getInt("showOneOrTwo", 2);
        // A separate preferences file records whether the tip in rlTips was dismissed.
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
        mBind.unbind();
    }

    @Override
    protected void initListener() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            // Each open reloads the farm list; initPigFactoryList then restores the highlight from
            // mPigfarmIdPosition.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                //获取抽屉里面猪场
                mPresenter.getPigfarm(mComId);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // A pick only takes effect on Confirm, when data reloads for that farm. mPigfarmId
                // follows the choice, so ivSetAdd sends the displayed farm's id.
                if (!isCancel) {
                    // Confirm with no pick (-1 or -2) just closes the drawer without reloading.
                    if (mPigfarmIdPosition >= 0) {
                        mPigfarmId = pigfarmIdList.get(mPigfarmIdPosition);
                        mPresenter.initData(mLoginToken, mPigfarmId);
                        mPresenter.loginTpService(mSDKContext);
                    }
                } else {
                    // Drops the pending pick so the next farm list shows no highlight; the loaded
                    // farm and mPigfarmId stay as they were.
                    mPigfarmIdPosition = -2;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
//        设置切换猪场
        mPigfarmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records and highlights the pick only; nothing reloads until the drawer closes
                // through Confirm.
                mPigfarmIdPosition = position;
                mPigfarmAdapter.setChoisePosition(position);
                mPigfarmAdapter.notifyDataSetChanged();
            }
        });

        ivShowOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is stored before loginTpService so any tabs built in initDeviceList
                // afterwards read the new value.
                showOneOrTwo = 1;
                mPresenter.loginTpService(mSDKContext);
                ivShowOne.setImageResource(R.mipmap.icon_show_one_select);
                ivShowTwo.setImageResource(R.mipmap.icon_show_two_unselect);
                // The next onCreate reads this saved value as the starting mode.
                mSharedPreferences.edit().putInt("showOneOrTwo", 1).apply();
            }
        });
        ivShowTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the ivShowOne handler with mode 2.
                showOneOrTwo = 2;
                mPresenter.loginTpService(mSDKContext);
                ivShowOne.setImageResource(R.mipmap.icon_show_one_unselect);
                ivShowTwo.setImageResource(R.mipmap.icon_show_two_select);
                mSharedPreferences.edit().putInt("showOneOrTwo", 2).apply();
            }
        });

        vpMonitorGroup.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Saved so initDeviceList can reselect this tab after a rebuild.
                mPageSelectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {
        // The SDK context must exist before the first loginTpService call below.
        mSDKContext = VMSOpenSDK.getInstance().getSDKContext();
        mSDKContext.enableAsyncCall();
        mSDKContext.genRequestID();

        // Loads data for the farm from the intent; later farm switches repeat this same pair in
        // onDrawerClosed.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.loginTpService(mSDKContext);

        //设置content布局
        drawerLayout.setLin_main(llContent);
        //设置目录drawer布局
        drawerLayout.setLin_menu(llMenu);
        //设置drawler不响应侧滑
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The drawer set up above is locked closed, so swiping cannot open it and only
        // ivOpenDrawer does. The farm grid has three columns with 10 dp gaps.
        mPigfarmAdapter = new MonitorPigfarmAndLocationAdapter(R.layout.item_select_housetype);
        rvPigfarm.addItemDecoration(new GridSpacingItemDecoration(3, Util.dp2px(getContext(), 10.0F), false));
        rvPigfarm.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvPigfarm.setAdapter(mPigfarmAdapter);


        // These two toggles are looked up in the host activity's layout, not this fragment's view,
        // and are null if the activity lacks them.
        ivShowOne = (ImageView) getActivity().findViewById(R.id.ivShowOne);
        ivShowTwo = (ImageView) getActivity().findViewById(R.id.ivShowTwo);

        // Created once here and set on the pager again by each initDeviceList call.
        mMonitorItemAdapter = new MyFragmentStateAdapter(getChildFragmentManager());
        if (showOneOrTwo == 1) {
            ivShowOne.setImageResource(R.mipmap.icon_show_one_select);
            ivShowTwo.setImageResource(R.mipmap.icon_show_two_unselect);
        } else {
            ivShowOne.setImageResource(R.mipmap.icon_show_one_unselect);
            ivShowTwo.setImageResource(R.mipmap.icon_show_two_select);
        }

        // The tip shows until tvHideTips stores false under modifyMoveTipsShow.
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
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the span from the last onResume to this pause under a fixed event code.
        new AppUeAssist().appUeAssist(getActivity(), "1B350", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void setPresenter(MonitorContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end when the fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String errorMsg) {
        // Only this exact no-permission message hides the pager and tabs and shows llNoPower;
        // errorMsg must not be null, since equals is called on it. The toast shows in every case.
        if (errorMsg.equals("用户无权限操作")) {
            vpMonitorGroup.setVisibility(View.GONE);
            llNoDevicesMonitor.setVisibility(View.GONE);
            stMonitorGroup.setVisibility(View.INVISIBLE);
            llNoPower.setVisibility(View.VISIBLE);

        }
        showToast(errorMsg);
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        // Dismisses only when showing, so a hide without a prior show does nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示无设备的界面
     */
    @Override
    public void showNoData(Boolean isNoData) {

        // Unboxing means a null isNoData throws.
        if (isNoData) {
            vpMonitorGroup.setVisibility(View.GONE);
            llNoDevicesMonitor.setVisibility(View.VISIBLE);
        } else {
            vpMonitorGroup.setVisibility(View.VISIBLE);
            llNoDevicesMonitor.setVisibility(View.GONE);
        }
    }

    /**
     * 显示查询到的所有猪场，并且显示已经选中的猪场
     */
    @Override
    public void initPigFactoryList(List<PigFactoryBean.ResourceBean> resourceBeanList) {
        // Ids are rebuilt in the same order as the names so positions line up; each id becomes a
        // string to compare with mPigfarmId.
        pigfarmIdList.clear();
        List<String> pigfarmNameList = new ArrayList<>();
        for (PigFactoryBean.ResourceBean resourceBean : resourceBeanList) {
            pigfarmNameList.add(resourceBean.getPigfarmName());
            pigfarmIdList.add(resourceBean.getPigfarmId() + "");
        }
        mPigfarmAdapter.setNewData(pigfarmNameList);
        // Example: ids ["12","15"] with mPigfarmId "15" and no pick give index 1; an id missing
        // from the list gives -1 and no highlight.
        if (mPigfarmIdPosition >= 0) {
            mPigfarmAdapter.setChoisePosition(mPigfarmIdPosition);
        } else if (mPigfarmIdPosition == -1) {
            mPigfarmAdapter.setChoisePosition(pigfarmIdList.indexOf(mPigfarmId));
        } else if (mPigfarmIdPosition == -2) {
            mPigfarmAdapter.setChoisePosition(-1);
        }
        mPigfarmAdapter.notifyDataSetChanged();
    }


    /**
     * 显示所有的摄像头信息
     *
     * @param cameraInfoBeans 摄像头数据
     * @param groupNameList   分组名称
     */
    @Override
    public void initDeviceList(List<CameraInfoBean> cameraInfoBeans, Map<Integer, String> groupNameList) {
        fragments.clear();
        // With an empty list this stays a zero-length array; otherwise it is replaced by one sized
        // to the group count.
        mTitles = new String[cameraInfoBeans.size()];
        if (cameraInfoBeans.isEmpty()) {
            vpMonitorGroup.setVisibility(View.GONE);
            stMonitorGroup.setVisibility(View.INVISIBLE);
            llNoDevicesMonitor.setVisibility(View.VISIBLE);
            llNoPower.setVisibility(View.GONE);

        } else {
            vpMonitorGroup.setVisibility(View.VISIBLE);
            stMonitorGroup.setVisibility(View.VISIBLE);
            llNoDevicesMonitor.setVisibility(View.GONE);
            llNoPower.setVisibility(View.GONE);

            // Entries are sorted by integer key ascending and then reversed, so tabs run from the
            // largest key down: keys 1, 3, 2 become tabs 3, 2, 1.
            List<Map.Entry<Integer, String>> list = new ArrayList<>(groupNameList.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<Integer, String>>() {
                @Override
                public int compare(Map.Entry<Integer, String> o1, Map.Entry<Integer, String> o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
            Collections.reverse(list); // 逆序排列

            mTitles = new String[groupNameList.size()];

            int i = 0;
            for (Map.Entry<Integer, String> integerStringEntry : list) {
                mTitles[i] = integerStringEntry.getValue();
                i++;
                MonitorItemFragment monitorItemFragment = new MonitorItemFragment();
                // Every tab gets the whole camera list with its group name and the current layout
                // mode; the cast requires cameraInfoBeans to be an ArrayList.
                monitorItemFragment = MonitorItemFragment.newInstance((ArrayList<CameraInfoBean>) cameraInfoBeans,
                        integerStringEntry.getValue(), showOneOrTwo);

                // A refresh from any tab re-runs loginTpService for the whole page.
                monitorItemFragment.setOnRefreshDataListener(new MonitorItemFragment.RefreshDataListener() {
                    @Override
                    public void onRefreshListener() {
                        mPresenter.loginTpService(mSDKContext);
                    }
                });
                fragments.add(monitorItemFragment);
            }
            // Setting the adapter again makes the pager read the refilled fragments list.
            vpMonitorGroup.setAdapter(mMonitorItemAdapter);
            stMonitorGroup.setViewPager(vpMonitorGroup, mTitles);

            // Restores the saved tab; a saved position larger than the title count falls back to
            // the first tab.
            if (mPageSelectPosition > mTitles.length) {
                vpMonitorGroup.setCurrentItem(0);
            } else {
                vpMonitorGroup.setCurrentItem(mPageSelectPosition);
            }
        }
    }

    @Override
    public void logErrorMsg(String errorMsg) {
    }


    @OnClick({R.id.tvAddDevicesMonitor, R.id.ivSetAdd, R.id.tvCancel, R.id.tvConfirm, R.id.ivOpenDrawer,R.id.tvHideTips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAddDevicesMonitor:
                try {
                    Intent intentCall = new Intent(Intent.ACTION_DIAL);
                    // The number comes from a string resource; any exception, such as no app to
                    // dial with, shows a toast instead.
                    Uri data = Uri.parse("tel:" + getString(R.string.phone_num));
                    intentCall.setData(data);
                    startActivity(intentCall);
                } catch (Exception e) {
                    showToast("请使用可拨打电话的手机");
                }
                break;

            case R.id.ivSetAdd://设置摄像头添加备注名称（分组名称）
                Intent intent = new Intent(mContext, MonitorGroupNameActivity.class);
                intent.putExtra("loginToken",mLoginToken);
                intent.putExtra("pigfarmId",mPigfarmId);
                startActivity(intent);
                break;

            case R.id.tvCancel:
                // isCancel is set before closeDrawers so onDrawerClosed reads the button that was
                // pressed.
                isCancel = true;
                drawerLayout.closeDrawers();
                break;
            case R.id.tvConfirm:
                isCancel = false;
                drawerLayout.closeDrawers();
                break;

            case R.id.ivOpenDrawer:
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.tvHideTips:
                // Persisted so initData keeps the tip hidden on later visits.
                mTipsPreferences.edit().putBoolean("modifyMoveTipsShow",false).apply();
                rlTips.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Pager adapter backed directly by the fragments field; getItem and getCount read it at call
     * time.
     */
    private class MyFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MyFragmentStateAdapter(@NonNull FragmentManager fm) {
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
