/*
 * Shows the environment-control devices of one pig farm as a pull-to-refresh list and lets the
 * user inspect sensors, change fan modes, switch fans and configure lights. The presenter fills
 * the list in two steps: initEnvFanList builds one row per device in mEnvFanInfoList, and each
 * initEnvFanInfo call then fills one row with readings and per-fan sub-items. Row state lives in
 * fields shared by the adapter callbacks: mEnvFanInfoList indexes the rows, and rvShowStatusMap
 * keeps each row's expanded state when the list is rebuilt. A side drawer groups pigpens by type
 * into two grids, and a long press on the choice button saves per farm which pigpens to show. Any
 * device whose last update is more than 185000 ms older than mFanNowTime counts as offline.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanAllBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanArgBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanSingleBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.LightBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.LightInfoBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.piglinkdevice.activity.FanDeviceInfoActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.FanSettingActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.FanSettingActivity2;
import com.garbedor.zzhopen.piglinkdevice.activity.SensorDetailsActivity;
import com.garbedor.zzhopen.piglinkdevice.adapter.EnvFanAdapter;
import com.garbedor.zzhopen.piglinkdevice.adapter.LightSetAdapter;
import com.garbedor.zzhopen.piglinkdevice.contract.EnvControlContract;
import com.garbedor.zzhopen.piglinkdevice.presenter.EnvControlPresenter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * View half of EnvControlContract; every call from the presenter comes through the overridden
 * contract methods below.
 */
public class EnvControlFragment extends BaseFragment implements EnvControlContract.View {

    /**
     * Released in onDestroyView, when the views bound by ButterKnife go away.
     */
    private Unbinder unbinder;
    @BindView(R.id.rvEnv)
    RecyclerView rvEnv;
    @BindView(R.id.gvPigpenType)
    CustomGridView gvPigpenType;
    @BindView(R.id.gvPigpen)
    CustomGridView gvPigpen;
    @BindView(R.id.tv_inPigfarm)
    TextView tvInPigfarm;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.llEnvInfo)
    LinearLayout llEnvInfo;
    @BindView(R.id.llNoDevicesFan)
    LinearLayout llNoDevicesFan;

    /**
     * Built in initData, so initListener and the presenter callbacks that use it must run after
     * initData.
     */
    private EnvFanAdapter mEnvFanAdapter;
    /**
     * Backing list for rvEnv; an adapter position is used directly as an index here, so rows must
     * be added in display order.
     */
    private List<EnvFanBean> mEnvFanInfoList = new ArrayList<>();
    private HouseTypeAdapter mPigpenTypeNameAdapter;
    private HouseTypeAdapter mPigpenNameAdapter;
    /**
     * Labels for the type grid, appended in initEnvFanInfo as new type codes arrive.
     */
    private List<String> pigpenTypeNameList = new ArrayList<>();
    /**
     * Type codes, in order of first arrival; the type grid's position is used as the index into
     * this list.
     */
    private List<String> pigpenTypeList = new ArrayList<>();
    /**
     * Type code to the pigpen names of that type; pigpenNameList is refilled from it when a type
     * is picked.
     */
    private Map<String, List<String>> pigpenNameMap = new HashMap<>();
    /**
     * Type code to the pigpen ids of that type; it gains entries together with pigpenTypeList, so
     * every code in that list has a non-empty entry here.
     */
    private Map<String, List<String>> pigpenIdMap = new HashMap<>();
    private List<String> pigpenNameList = new ArrayList<>();
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Pipe-separated ids of the pigpens picked in the drawer, or empty when nothing is picked.
     */
    private String mPigpenId = "";
    private User mUser;

    private EnvControlContract.Presenter mPresenter;
    private SharedPreferences mSharedPreferences;
    private String mHwDeviceId;
    /**
     * True only while a pull-to-refresh is running, so initEnvFanList knows to end the refresh
     * animation.
     */
    private boolean isRefresh = false;
    /**
     * Set in onResume and reported in onPause as the start of the visit.
     */
    private long mStartTimeL;
    private String mHwType2;
    /**
     * Cleared when a fan-setting or sensor screen is opened from a row; onResume then also resets
     * mFanModel and sets it back to true.
     */
    private boolean refreshData = true;
    /**
     * Holds the "id" extra returned by FanSettingActivity; onResume clears it on the return pass.
     */
    private String mFanModel = "";
    /**
     * Hardware device id to expanded state; it outlives list rebuilds so a row keeps its open or
     * folded state.
     */
    private Map<String, Boolean> rvShowStatusMap = new HashMap<>();
    /**
     * Pigpen names of every device kept by the pigpen-id filter, offered as choices in the
     * long-press dialog.
     */
    private List<String> fanNameList = new ArrayList<>();
    /**
     * Names ticked in that dialog; it is cleared each time the dialog opens.
     */
    private List<String> mSelectNameList = new ArrayList<>();

    /**
     * Preferences file named by mSelectFanTag that holds the saved choice of pigpens.
     */
    private SharedPreferences mSelectFanSp;
    /**
     * "selectFanName_" plus the farm id, used both as the preferences file name and as the key
     * inside it, so each farm has its own saved choice.
     */
    private String mSelectFanTag = "";

    @BindView(R.id.drawer_layout)
    CustomDrawerLayout drawerLayout;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSub)
    TextView tvSub;
    @BindView(R.id.tvChoice)
    TextView tvChoice;

    /**
     * Pigpen ids this instance is limited to; null means every pigpen of the farm is shown.
     */
    private ArrayList<String> mPigpenIdList;

    /**
     * Stores the id list under "pigpenId"; onCreate reads it back into mPigpenIdList.
     */
    public static EnvControlFragment newInstance(ArrayList<String> pigpenIdList) {

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("pigpenId", pigpenIdList);
        EnvControlFragment fragment = new EnvControlFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Token and farm id first come from the host activity's intent extras.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPigpenIdList = arguments.getStringArrayList("pigpenId");
        }

        mUser = UserRepository.getInstance(mContext).loadUserInfo();
        // Only when both extras are empty does the stored user supply them; if just one is
        // missing, neither is replaced.
        if (TextUtils.isEmpty(mLoginToken) && TextUtils.isEmpty(mPigfarmId)) {
            mLoginToken = mUser.getLoginToken();
            mPigfarmId = mUser.getPigframId();
        }
        // mPresenter is assigned only in setPresenter, so the next line depends on that assignment
        // having been made while the presenter is built here.
        new EnvControlPresenter(mContext, this);
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_envcontrol, container, false);
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start of the visit that onPause reports.
        mStartTimeL = System.currentTimeMillis();

        // Both branches reload the list with an empty argument; coming back from a setting or
        // sensor screen also clears mFanModel and restores the flag.
        if (refreshData) {
            mPresenter.getEnvFanInfo("");
        } else {
            mPresenter.getEnvFanInfo("");
            mFanModel = "";
            refreshData = true;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Sends the visit's start and end times under this page code.
        appUeAssist.appUeAssist(getActivity(), "1B310", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter lives from onCreate to here; this disposes its pending requests and polls.
        mPresenter.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the FanSettingActivity launch uses request code 101; result code 102 carries the
        // chosen id back.
        if (requestCode == 101 && resultCode == 102) {
            mFanModel = data.getStringExtra("id");
        }
    }


    /**
     * Wires the row, grid, refresh and long-press handlers; it uses mEnvFanAdapter and the grid
     * adapters created in initData.
     */
    @Override
    protected void initListener() {


        mEnvFanAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Views are looked up by position each time because the RecyclerView reuses rows; they
            // are only used in the show or hide case.
            TextView tvControlModel = (TextView) adapter.getViewByPosition(rvEnv, position, R.id.tvControlModel);
            RecyclerView rvEnvSingle = (RecyclerView) adapter.getViewByPosition(rvEnv, position, R.id.rvEnvSingle);
            TextView tvShowHide = (TextView) adapter.getViewByPosition(rvEnv, position, R.id.tvShowHide);
            ImageView ivShowHide = (ImageView) adapter.getViewByPosition(rvEnv, position, R.id.ivShowHide);

            // The position indexes mEnvFanInfoList, which must therefore match the adapter's
            // current data.
            EnvFanBean envFanBean = mEnvFanInfoList.get(position);
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.llDeviceInfo:
                    intent.setClass(mContext, FanDeviceInfoActivity.class);
                    intent.putExtra("hwDeviceId", envFanBean.getHwDeviceId());
                    intent.putExtra("num", envFanBean.getDeviceNum());
                    intent.putExtra("name", envFanBean.getDeviceName());
                    startActivity(intent);
                    break;
                case R.id.tvControlModel:
                    // updateTime stays 0 until initEnvFanInfo fills the row, so a row with no
                    // details is treated as offline; for example 1700000000000 minus 0 is far
                    // above 185000.
                    if (mFanNowTime - mEnvFanInfoList.get(position).getUpdateTime() > 185000) {
                        showToast("设备离线,请检查");
                    } else if (tvControlModel.getText().toString().equals("-")) {
                        showToast("设备模式异常,请检查");
                    } else {

                        // Type "1" opens the first setting screen for a result and clears
                        // refreshData; type "2" opens the second screen without a result, so
                        // refreshData stays true.
                        if (mEnvFanInfoList.get(position).getHwType2().equals("1")) {
                            refreshData = false;
                            mHwDeviceId = mEnvFanInfoList.get(position).getHwDeviceId();
                            mHwType2 = mEnvFanInfoList.get(position).getHwType2();
                            intent.setClass(mContext, FanSettingActivity.class);
                            intent.putExtra("id", mEnvFanInfoList.get(position).getHwDeviceId());
                            intent.putExtra("name", mEnvFanInfoList.get(position).getDeviceName());
                            startActivityForResult(intent, 101);
                        } else if (mEnvFanInfoList.get(position).getHwType2().equals("2")) {
                            intent.setClass(mContext, FanSettingActivity2.class);
                            intent.putExtra("id", mEnvFanInfoList.get(position).getHwDeviceId());
                            intent.putExtra("name", mEnvFanInfoList.get(position).getDeviceName());
                            intent.putExtra("num", mEnvFanInfoList.get(position).getDeviceNum());
                            startActivity(intent);
                        } else {
                            showToast("此风机不可设置模式");
                        }

                    }
                    break;
                case R.id.llEnvInfo:
                    // Marks the return from the sensor screen so onResume also clears mFanModel.
                    refreshData = false;
                    mHwDeviceId = mEnvFanInfoList.get(position).getHwDeviceId();
                    mHwType2 = mEnvFanInfoList.get(position).getHwType2();
                    intent.setClass(mContext, SensorDetailsActivity.class);
                    intent.putExtra("id", mEnvFanInfoList.get(position).getHwDeviceId());
                    intent.putExtra("type", mEnvFanInfoList.get(position).getHwType2());
                    intent.putExtra("name", "环境参数" + "(" + mEnvFanInfoList.get(position).getPigpenName() + ")");
                    startActivity(intent);
                    break;
                case R.id.llShowHide:
                    // The current label decides the direction: "折叠" means the row is open and is
                    // now folded, otherwise it is opened.
                    if (tvShowHide.getText().toString().equals("折叠")) {

                        rvEnvSingle.setVisibility(View.GONE);
                        tvShowHide.setText("展开风机信息");
                        tvShowHide.setTextColor(mContext.getResources().getColor(R.color.colorBtnMain));
                        ivShowHide.setImageResource(R.mipmap.icon_down);
                        envFanBean.setShow(false);
                        // Saving the state by device id lets initEnvFanList restore it after the
                        // next rebuild.
                        rvShowStatusMap.put(envFanBean.getHwDeviceId() + "", false);

                    } else {
                        tvShowHide.setText("折叠");
                        rvEnvSingle.setVisibility(View.VISIBLE);
                        tvShowHide.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                        ivShowHide.setImageResource(R.mipmap.icon_up);
                        envFanBean.setShow(true);
                        rvShowStatusMap.put(envFanBean.getHwDeviceId() + "", true);

                    }
                    // Rebinds the list so the adapter redraws with the updated show flag.
                    mEnvFanAdapter.setNewData(mEnvFanInfoList);
                    break;
                default:
                    break;
            }
        });


        // Picking a type selects it, lists its pigpen names with none ticked, and selects all of
        // that type's pigpens.
        gvPigpenType.setOnItemClickListener((parent, view, position, id) -> {
            mPigpenTypeNameAdapter.setChoicePosition(position);
            mPigpenTypeNameAdapter.notifyDataSetChanged();

            pigpenNameList.clear();
            mPigpenNameAdapter.getChoicePositionList().clear();

            // A type with no name list leaves the name grid empty.
            if (pigpenNameMap.get(pigpenTypeList.get(position)) != null) {
                pigpenNameList.addAll(pigpenNameMap.get(pigpenTypeList.get(position)));
            }
            mPigpenNameAdapter.notifyDataSetChanged();

            mPigpenId = "";

            // Entries always exist with at least one id for a listed type, so trimming the last
            // "|" is safe here; ids ["12","15"] give "12|15".
            List<String> strings = pigpenIdMap.get(pigpenTypeList.get(position));
            String pigpenIds = "";
            for (String pigpenId : strings) {
                pigpenIds += pigpenId + "|";
            }
            mPigpenId = pigpenIds.substring(0, pigpenIds.length() - 1);
        });


        // Toggles one pigpen in the name grid and rebuilds mPigpenId from every ticked position.
        gvPigpen.setOnItemClickListener((adapterView, view, i, l) -> {

            List<Integer> positionList = mPigpenNameAdapter.getChoicePositionList();

            // Removing through the iterator avoids List.remove(int), which would remove by index
            // instead of by value.
            if (positionList.contains(i)) {
                Iterator<Integer> it = positionList.iterator();
                while (it.hasNext()) {
                    Integer next = it.next();
                    if (next == i) {
                        it.remove();
                    }
                }
            } else {
                positionList.add(i);
            }


            String ids = "";
            // Ids are taken in list order, not in click order; with ids ["12","15","20"] and
            // positions 2 then 0 ticked, the result is "12|20".
            List<String> pigpenIds = pigpenIdMap.get(pigpenTypeList.get(mPigpenTypeNameAdapter.getChoicePosition()));
            for (int j = 0; j < pigpenIds.size(); j++) {
                if (positionList.contains(j)) {
                    ids += pigpenIds.get(j) + "|";
                }
            }
            // With nothing ticked there is no trailing "|" to trim, so the id falls back to empty.
            if (ids.length() > 0) {
                mPigpenId = ids.substring(0, ids.length() - 1);
            } else {
                mPigpenId = "";
            }
            mPigpenNameAdapter.setChoicePositionList(positionList);
            mPigpenNameAdapter.notifyDataSetChanged();

        });

        // Load-more is turned off in initData, so only onRefresh does any work.
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Lets initEnvFanList end the refresh animation when the answer arrives.
                isRefresh = true;
                mPresenter.getEnvFanInfo("");
            }
        });


        // The pigpen picker is only offered when Constants.isShowLog is set.
        tvChoice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (Constants.isShowLog) {
                    mSelectNameList.clear();

                    // The dialog works on fanNameList and mSelectNameList, and each tap adds or
                    // removes that name from the ticked list.
                    DialogUtils.showSelectBottomGridViewMultiDialog(mContext, "请选择显示风机", fanNameList, mSelectNameList, 3, false, new DialogUtils.ShowBottomGridViewMultiListener() {
                        @Override
                        public void onSelectListener(int position) {
                            if (mSelectNameList.contains(fanNameList.get(position))) {
                                mSelectNameList.remove(fanNameList.get(position));
                            } else {
                                mSelectNameList.add(fanNameList.get(position));
                            }
                        }

                        @Override
                        public void onUnSelectListener(int position) {

                        }
                    }, new DialogUtils.ShowBottomGridViewDismissListener() {
                        @Override
                        public void onDismissListener(boolean refresh) {
                            // Only a dismiss that asks for a refresh saves anything; other
                            // dismisses keep the old saved choice.
                            if (refresh) {
                                SharedPreferences.Editor safeFanSpEdit = mSelectFanSp.edit();
                                // The old value is blanked first, so an empty choice is saved as
                                // "", which initEnvFanList treats as show all.
                                safeFanSpEdit.putString(mSelectFanTag, "").apply();

                                if (mSelectNameList.size() > 0) {
                                    StringBuffer stringBuffer = new StringBuffer();
                                    // Each name gets a trailing "|", so ["A","B"] is saved as
                                    // "A|B|", matching the name + "|" test in initEnvFanList.
                                    for (String name : mSelectNameList) {
                                        stringBuffer.append(name + "|");
                                    }
                                    safeFanSpEdit.putString(mSelectFanTag, stringBuffer.toString()).apply();
                                }

                                mPresenter.getEnvFanInfo("");

                            }
                        }
                    });

                    // Returning false leaves the long press unconsumed, so the normal click
                    // handling is not suppressed; returning true consumes it.
                    return false;
                } else {
                    return true;
                }
            }
        });


    }


    /**
     * Reference time for every offline test; it is set in initData.
     */
    private long mFanNowTime;

    @Override
    protected void initData() {
        mFanNowTime = System.currentTimeMillis();
        // Preferences file "safePage"; initEnvFanList writes 0 to its "safePage" key on each
        // non-empty load.
        mSharedPreferences = getActivity().getSharedPreferences("safePage", Context.MODE_PRIVATE);
        // Uses the stored user's farm id, even when the farm id came from the intent.
        mSelectFanTag = "selectFanName_" + mUser.getPigframId();
        mSelectFanSp = mContext.getSharedPreferences(mSelectFanTag, Context.MODE_PRIVATE);

        srLayout.setEnableLoadmore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvEnv.setLayoutManager(linearLayoutManager);
        // The adapter takes three callbacks: fan switch, light set (which does nothing here) and
        // light config.
        mEnvFanAdapter = new EnvFanAdapter(getActivity(), R.layout.item_rv_env, new EnvFanAdapter.OnFanRunSelectListener() {
            @Override
            public void onClick(String hwDeviceId, String fanNum, String fanSwitch, String fanWorkTime, String hwType2) {
                mHwDeviceId = hwDeviceId;
                mHwType2 = hwType2;
                // Only a "0" switch value asks for confirmation before the presenter sends it;
                // other values are sent at once.
                if (fanSwitch.equals("0")) {
                    DialogUtils.showUsualDialog(mContext, "确定要关闭吗？", 0, new CommonDialogListener() {
                        @Override
                        public void onSuccess(String data, int count) {
                            mPresenter.setFanRunTime(hwDeviceId, fanNum, fanSwitch, fanWorkTime, hwType2);
                        }

                        @Override
                        public void onFailed(String data, int i) {

                        }
                    });
                } else {
                    mPresenter.setFanRunTime(hwDeviceId, fanNum, fanSwitch, fanWorkTime, hwType2);
                }
            }
        }, new EnvFanAdapter.OnLightSetListener() {
            @Override
            public void onClick(String hwNum, String channelNum, String switchFlag, String timeFlag) {
            }
        }, new EnvFanAdapter.OnLightSwitchConfigListener() {
            @Override
            public void onClick(String hwNum, String channelNum) {
                // true marks the first fetch, so initLightConfig builds the dialog instead of
                // updating it.
                mPresenter.getLightConfig(hwNum, channelNum, true);
            }
        });
        rvEnv.setAdapter(mEnvFanAdapter);
        View emptyView = View.inflate(mContext, R.layout.layout_foot_rv_chart, null);
        // The footer is added once here; setNewData swaps only the rows.
        mEnvFanAdapter.addFooterView(emptyView);

        // Both grids share their lists with these adapters, so the lists are refilled in place and
        // then notified.
        mPigpenTypeNameAdapter = new HouseTypeAdapter(mContext, pigpenTypeNameList);
        gvPigpenType.setAdapter(mPigpenTypeNameAdapter);
        mPigpenNameAdapter = new HouseTypeAdapter(mContext, pigpenNameList);
        gvPigpen.setAdapter(mPigpenNameAdapter);


    }

    /**
     * Switch in the light dialog, kept so later config answers can update it.
     */
    private Switch setLightSwitch;

    /**
     * Rebuilds the row list from the farm's device list; the details for each row arrive later
     * through initEnvFanInfo.
     */
    @Override
    public void initEnvFanList(List<EnvFanListBean.ResourcesBean> resources) {
        // The refresh animation is stopped before the empty check so an empty answer still ends
        // it.
        if (isRefresh) {
            srLayout.finishRefresh();
            isRefresh = false;
        }
        // On null or empty input only the no-device view is shown; the old rows and name list stay
        // as they were.
        if (resources == null || resources.isEmpty()) {
            llNoDevicesFan.setVisibility(View.VISIBLE);
            rvEnv.setVisibility(View.GONE);
            return;
        } else {
            llNoDevicesFan.setVisibility(View.GONE);
            rvEnv.setVisibility(View.VISIBLE);
        }

        SharedPreferences.Editor editPageType = mSharedPreferences.edit();
        editPageType.putInt("safePage", 0).apply();

        mEnvFanInfoList.clear();
        fanNameList.clear();//风机名称

        // "" when nothing was saved for this farm.
        String selectFanName = mSelectFanSp.getString(mSelectFanTag, "");

        for (EnvFanListBean.ResourcesBean resourcesBean : resources) {

            // Only pigpens whose id is in the list passed to newInstance are kept; with no list
            // (the overview's tab) every pigpen is.
            if (mPigpenIdList == null || mPigpenIdList.contains(resourcesBean.getPigpenId() + "")) {


                fanNameList.add(resourcesBean.getPigpenName());

                // Every device is kept unless isShowLog is on and a choice is saved; then only
                // pigpens whose name plus "|" is in the saved string are kept.
                if (!Constants.isShowLog || selectFanName.equals("")) {

                    EnvFanBean envFanBean = new EnvFanBean();
                    envFanBean.setPigpenName(resourcesBean.getPigpenName());
                    envFanBean.setHwDeviceId(resourcesBean.getHwDeviceId() + "");
                    envFanBean.setDeviceName(resourcesBean.getHwName());
                    envFanBean.setDeviceNum(resourcesBean.getHwNum());
                    envFanBean.setHwType2(resourcesBean.getHwType2() + "");

                    // 0 marks the row offline until initEnvFanInfo supplies the real time.
                    envFanBean.setUpdateTime(0L);
                    envFanBean.setShow(false);
                    // A device seen for the first time starts folded and is recorded; a known one
                    // takes its saved state, with null read as folded.
                    if (!rvShowStatusMap.containsKey(resourcesBean.getHwDeviceId() + "")) {
                        rvShowStatusMap.put(resourcesBean.getHwDeviceId() + "", false);
                        envFanBean.setShow(false);
                    } else {
                        envFanBean.setShow(rvShowStatusMap.get(resourcesBean.getHwDeviceId() + "") == null ? false : rvShowStatusMap.get(resourcesBean.getHwDeviceId() + ""));
                    }
                    mEnvFanInfoList.add(envFanBean);
                } else {
                    // The test is a substring match against the "|"-separated string written by
                    // the dismiss handler.
                    if (selectFanName.contains(resourcesBean.getPigpenName() + "|")) {
                        EnvFanBean envFanBean = new EnvFanBean();
                        envFanBean.setPigpenName(resourcesBean.getPigpenName());
                        envFanBean.setHwDeviceId(resourcesBean.getHwDeviceId() + "");
                        envFanBean.setDeviceName(resourcesBean.getHwName());
                        envFanBean.setDeviceNum(resourcesBean.getHwNum());
                        envFanBean.setHwType2(resourcesBean.getHwType2() + "");

                        envFanBean.setUpdateTime(0L);
                        envFanBean.setShow(false);
                        if (!rvShowStatusMap.containsKey(resourcesBean.getHwDeviceId() + "")) {
                            rvShowStatusMap.put(resourcesBean.getHwDeviceId() + "", false);
                            envFanBean.setShow(false);
                        } else {
                            envFanBean.setShow(rvShowStatusMap.get(resourcesBean.getHwDeviceId() + "") == null ? false : rvShowStatusMap.get(resourcesBean.getHwDeviceId() + ""));
                        }
                        mEnvFanInfoList.add(envFanBean);
                    }
                }

            }
            mEnvFanAdapter.setNewData(mEnvFanInfoList);

        }
    }

    /**
     * Fills one device's row: it records its pigpen type for the drawer, reads mode and sensor
     * values, and builds the sub-item list of fans, frequency-converter fan, water curtains and
     * lights.
     */
    @Override
    public void initEnvFanInfo(EnvFanAllBean envFanAllBean) {
        // A new type code is appended to pigpenTypeList; codes "0" to "7" also append their label.
        if (envFanAllBean.getPigpenType() != null) {
            if (!pigpenTypeList.contains(envFanAllBean.getPigpenType())) {
                pigpenTypeList.add(envFanAllBean.getPigpenType());
                switch (envFanAllBean.getPigpenType()) {
                    case "0":
                        pigpenTypeNameList.add("空怀");
                        break;
                    case "1":
                        pigpenTypeNameList.add("妊娠");
                        break;
                    case "2":
                        pigpenTypeNameList.add("产房");
                        break;
                    case "3":
                        pigpenTypeNameList.add("保育");
                        break;
                    case "4":
                        pigpenTypeNameList.add("育肥");
                        break;
                    case "5":
                        pigpenTypeNameList.add("后备");
                        break;
                    case "6":
                        pigpenTypeNameList.add("公猪舍");
                        break;
                    case "7":
                        pigpenTypeNameList.add("配种舍");
                        break;
                    default:
                        break;
                }
            }

        }


        // Id and name lists per type are grown without duplicates; both maps are only filled when
        // the type is not null.
        if (envFanAllBean.getPigpenType() != null) {
            List<String> pigpenIds = pigpenIdMap.get(envFanAllBean.getPigpenType());
            if (pigpenIds == null) {
                pigpenIds = new ArrayList<>();
            }
            if (!pigpenIds.contains(envFanAllBean.getPigpenId())) {
                pigpenIds.add(envFanAllBean.getPigpenId());
                pigpenIdMap.put(envFanAllBean.getPigpenType(), pigpenIds);
            }


            List<String> pigpenNames = pigpenNameMap.get(envFanAllBean.getPigpenType());
            if (pigpenNames == null) {
                pigpenNames = new ArrayList<>();

            }
            if (!pigpenNames.contains(envFanAllBean.getPigpenName())) {
                pigpenNames.add(envFanAllBean.getPigpenName());
                pigpenNameMap.put(envFanAllBean.getPigpenType(), pigpenNames);
            }
        }

        // Only the type grid is notified; the name grid is refilled when a type is picked.
        mPigpenTypeNameAdapter.notifyDataSetChanged();


        //模式
        String fanModel = envFanAllBean.getFanArgBean().getResources().get(0).getFanModel() + "";

        String temp, hum, co;

        // Missing status data, or a missing reading, shows as "-".
        if (envFanAllBean.getEnvFanStatusBean().getResources() != null) {
            temp = envFanAllBean.getEnvFanStatusBean().getResources().getCurrTemp1() == null ? "-" : envFanAllBean.getEnvFanStatusBean().getResources().getCurrTemp1();
            hum = envFanAllBean.getEnvFanStatusBean().getResources().getCurrHum1() == null ? "-" : envFanAllBean.getEnvFanStatusBean().getResources().getCurrHum1();
            co = envFanAllBean.getEnvFanStatusBean().getResources().getCurrCo21() == null ? "-" : envFanAllBean.getEnvFanStatusBean().getResources().getCurrCo21();
        } else {
            temp = "-";
            hum = "-";
            co = "-";
        }


        ArrayList<EnvFanSingleBean> envFanSingleList = new ArrayList<>();

        // The status string is reversed so that character i - 1 is fan i: a raw "0011" becomes
        // "1100", so fans 1 and 2 get "1" and fans 3 and 4 get "0".
        String fanStatusLine = new StringBuffer(envFanAllBean.getFanArgBean().getResources().get(0).getFanStatusLine()).reverse().toString();


        // No status data gives 0, which marks every item below as offline.
        long updateTime = envFanAllBean.getEnvFanStatusBean().getResources() == null ? 0L : envFanAllBean.getEnvFanStatusBean().getResources().getUpdateTime();
        // Fans are numbered from 1 to fanNum; the switch below fills run time and status only for
        // fans 1 to 8.
        for (int i = 1; i <= envFanAllBean.getFanArgBean().getResources().get(0).getFanNum(); i++) {
            EnvFanSingleBean singleBean = new EnvFanSingleBean();
            singleBean.setFanModel(envFanAllBean.getFanArgBean().getResources().get(0).getFanModel() + "");
            singleBean.setHwDeviceId(envFanAllBean.getHwDeviceId() + "");
            singleBean.setFanName(i + "号风机");
            // Sub-item types used here: "1" fan, "0" frequency-converter fan, "2" water curtain,
            // "10" light; plain fans and curtains carry the fixed hzStatus "240".
            singleBean.setFanType("1");
            singleBean.setHwType2(envFanAllBean.getHwType2() + "");

            singleBean.setUpdateTime(envFanAllBean.getEnvFanStatusBean().getResources() == null ? 0L : envFanAllBean.getEnvFanStatusBean().getResources().getUpdateTime());
            singleBean.setHzStatus("240");

            // Offline when more than 185000 ms passed between the last update and mFanNowTime.
            singleBean.setOffLine(mFanNowTime - updateTime > 185000);

            switch (i) {
                case 1:
                    singleBean.setFanRunTime(envFanAllBean.getEnvFanWorkTimeBean().getResources() == null ? 0 : envFanAllBean.getEnvFanWorkTimeBean().getResources().getCount1());
                    // Each case needs the reversed status to have at least i characters, or
                    // substring throws.
                    singleBean.setFanStatus(fanStatusLine.substring(0, 1));
                    break;
                case 2:
                    singleBean.setFanRunTime(envFanAllBean.getEnvFanWorkTimeBean().getResources() == null ? 0 : envFanAllBean.getEnvFanWorkTimeBean().getResources().getCount2());
                    singleBean.setFanStatus(fanStatusLine.substring(1, 2));
                    break;
                case 3:
                    singleBean.setFanRunTime(envFanAllBean.getEnvFanWorkTimeBean().getResources() == null ? 0 : envFanAllBean.getEnvFanWorkTimeBean().getResources().getCount3());
                    singleBean.setFanStatus(fanStatusLine.substring(2, 3));
                    break;
                case 4:
                    singleBean.setFanRunTime(envFanAllBean.getEnvFanWorkTimeBean().getResources() == null ? 0 : envFanAllBean.getEnvFanWorkTimeBean().getResources().getCount4());
                    singleBean.setFanStatus(fanStatusLine.substring(3, 4));
                    break;
                case 5:
                    singleBean.setFanRunTime(envFanAllBean.getEnvFanWorkTimeBean().getResources() == null ? 0 : envFanAllBean.getEnvFanWorkTimeBean().getResources().getCount5());
                    singleBean.setFanStatus(fanStatusLine.substring(4, 5));
                    break;
                case 6:
                    singleBean.setFanRunTime(envFanAllBean.getEnvFanWorkTimeBean().getResources() == null ? 0 : envFanAllBean.getEnvFanWorkTimeBean().getResources().getCount6());
                    singleBean.setFanStatus(fanStatusLine.substring(5, 6));
                    break;
                case 7:
                    singleBean.setFanRunTime(envFanAllBean.getEnvFanWorkTimeBean().getResources() == null ? 0 : envFanAllBean.getEnvFanWorkTimeBean().getResources().getCount7());
                    singleBean.setFanStatus(fanStatusLine.substring(6, 7));
                    break;
                case 8:
                    singleBean.setFanRunTime(envFanAllBean.getEnvFanWorkTimeBean().getResources() == null ? 0 : envFanAllBean.getEnvFanWorkTimeBean().getResources().getCount8());
                    singleBean.setFanStatus(fanStatusLine.substring(7, 8));
                    break;
            }
            envFanSingleList.add(singleBean);
        }
        // A hzNum of exactly 1 adds one frequency-converter fan numbered after the plain fans, so
        // fanNum 6 gives "7号变频风机".
        if (envFanAllBean.getFanArgBean().getResources().get(0).getHzNum() == 1) {

            EnvFanSingleBean singleBean = new EnvFanSingleBean();
            singleBean.setFanName((envFanAllBean.getFanArgBean().getResources().get(0).getFanNum() + 1) + "号变频风机");
            singleBean.setFanType("0");
            singleBean.setHwType2(envFanAllBean.getHwType2());
            singleBean.setFanRunTime(envFanAllBean.getEnvFanWorkTimeBean().getResources() == null ? 0 : envFanAllBean.getEnvFanWorkTimeBean().getResources().getCountHz());
            // Status and hzStatus are the reported value when it is at most 50; higher values and
            // missing status data give "-1".
            singleBean.setFanStatus((envFanAllBean.getEnvFanStatusBean().getResources() != null && envFanAllBean.getEnvFanStatusBean().getResources().getHzStatus() <= 50) ?
                    envFanAllBean.getEnvFanStatusBean().getResources().getHzStatus() + "" : "-1");

            singleBean.setUpdateTime(envFanAllBean.getEnvFanStatusBean().getResources() == null ? 0L : envFanAllBean.getEnvFanStatusBean().getResources().getUpdateTime());
            singleBean.setHzStatus((envFanAllBean.getEnvFanStatusBean().getResources() != null && envFanAllBean.getEnvFanStatusBean().getResources().getHzStatus() <= 50) ?
                    envFanAllBean.getEnvFanStatusBean().getResources().getHzStatus() + "" : "-1");

            singleBean.setOffLine(mFanNowTime - updateTime > 185000);
            envFanSingleList.add(singleBean);
        }

        // Water curtains are only added for devices of type "1".
        if (envFanAllBean.getFanArgBean().getResources().get(0).getWaterLineNum() > 0 && envFanAllBean.getHwType2().equals("1")) {
            for (int i = 0; i < envFanAllBean.getFanArgBean().getResources().get(0).getWaterLineNum(); i++) {
                EnvFanSingleBean singleBean = new EnvFanSingleBean();
                singleBean.setFanModel(envFanAllBean.getFanArgBean().getResources().get(0).getFanModel() + "");
                singleBean.setHwDeviceId(envFanAllBean.getHwDeviceId() + "");
                singleBean.setFanName((i + 1) + "号水帘");
                singleBean.setFanType("2");
                singleBean.setHwType2(envFanAllBean.getHwType2() + "");

                singleBean.setUpdateTime(envFanAllBean.getEnvFanStatusBean().getResources() == null ? 0L : envFanAllBean.getEnvFanStatusBean().getResources().getUpdateTime());
                singleBean.setHzStatus("240");

                singleBean.setOffLine(mFanNowTime - updateTime > 185000);
                switch (i) {
                    case 0:
                        singleBean.setFanRunTime(envFanAllBean.getEnvFanWorkTimeBean().getResources() == null ? 0 : envFanAllBean.getEnvFanWorkTimeBean().getResources().getCount9());
                        // Curtains read characters 14 and 15 of the reversed status, so it must
                        // have at least 16 characters when water lines exist; only curtains 0 and
                        // 1 get values.
                        singleBean.setFanStatus(fanStatusLine.substring(14, 15));
                        break;
                    case 1:
                        singleBean.setFanRunTime(envFanAllBean.getEnvFanWorkTimeBean().getResources() == null ? 0 : envFanAllBean.getEnvFanWorkTimeBean().getResources().getCount10());
                        singleBean.setFanStatus(fanStatusLine.substring(15, 16));
                        break;
                }
                envFanSingleList.add(singleBean);
            }
        }

        // Each light's offline state uses its own updateTime instead of the device's.
        if (envFanAllBean.getLightInfo() != null && !envFanAllBean.getLightInfo().isEmpty()) {
            List<LightInfoBean> lightInfoBeans = envFanAllBean.getLightInfo();
            for (int i = 0; i < lightInfoBeans.size(); i++) {
                LightInfoBean lightInfoBean = lightInfoBeans.get(i);
                EnvFanSingleBean singleBean = new EnvFanSingleBean();
                singleBean.setFanType("10");
                singleBean.setFanName((1 + i) + "号照明");
                singleBean.setHwNumLight(lightInfoBean.getHwNum());
                singleBean.setChannelNum(lightInfoBean.getChannelNum());
                singleBean.setSwitchFlag(lightInfoBean.getSwitchFlag());
                singleBean.setOffLine(mFanNowTime - lightInfoBean.getUpdateTime() > 185000);
                envFanSingleList.add(singleBean);
            }
        }


        // Every row whose device id equals this one gets the values; the compared ids are both
        // strings.
        for (EnvFanBean envFanBean : mEnvFanInfoList) {
            if (envFanBean.getHwDeviceId().equals(envFanAllBean.getHwDeviceId())) {
                envFanBean.setFanModel(fanModel);
                envFanBean.setTemp(temp);
                envFanBean.setHum(hum);
                envFanBean.setCo(co);
                // These readings are not supplied here and always show as "-".
                envFanBean.setNh("-");
                envFanBean.setHs("-");
                envFanBean.setO("-");
                envFanBean.setSpeed("-");
                envFanBean.setLight("-");
                envFanBean.setUpdateTime(updateTime);
                envFanBean.setEnvFanSingleBeanList(envFanSingleList);
                envFanBean.setTempNum(envFanAllBean.getTempNum());
                envFanBean.setCoNum(envFanAllBean.getCoNum());
                envFanBean.setOffLine(mFanNowTime - updateTime > 185000);

            }
        }
        mEnvFanAdapter.setNewData(mEnvFanInfoList);
    }

    private List<LightBean> lightBeanList = new ArrayList<>();

    private LightSetAdapter lightSetAdapter;


    @Override
    public void initLightConfig(List<LightBean> data, String hwNum, String channelNum, boolean openLight, boolean isFirstGetConfig) {
        // The same list object passed to the dialog on the first call is refilled in place.
        lightBeanList.clear();
        lightBeanList.addAll(data);
        if (isFirstGetConfig) {
            lightSetAdapter = new LightSetAdapter();
            setLightSwitch = DialogUtils.showSetLight(getActivity(), lightBeanList, openLight, lightSetAdapter, new DialogUtils.OnSetLightClick() {
                @Override
                public void onClick(String switchFlag, String time) {
                    mPresenter.setLightConfig(hwNum, channelNum, switchFlag, time);
                }
            });
        } else {
            // Only with a dialog already built does the list reload after a config change.
            if (lightSetAdapter != null) {
                lightSetAdapter.notifyDataSetChanged();
                mPresenter.getEnvFanInfo("");
            }
            // Keeps the dialog switch in line with the light's current state.
            if (setLightSwitch != null) {
                setLightSwitch.setChecked(openLight);
            }
        }


    }

    @Override
    public void initFanSetResult(int result, int hwType2) {
        // Result 0 is a failure whose message depends on hwType2; 1 reloads the list and reports
        // success; any other value does nothing.
        switch (result) {
            case 0:
                if (hwType2 == 0) {
                    showToastMsg("设置失败,请到现场检查");
                } else {
                    showToastMsg("设置失败,请稍后再试");
                }
                break;
            case 1:
                mPresenter.getEnvFanInfo("");
                showToastMsg("设置成功");
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        try {
            // dismiss is wrapped because the dialog may already be detached when this runs.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(EnvControlContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams bound with this end when the fragment is paused, so pending results are
        // dropped on pause.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @OnClick({R.id.tvReset, R.id.tvSub, R.id.tvChoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset clears the picked ids, unselects the type (-1) and empties the name grid and
            // its ticks.
            case R.id.tvReset:

                mPigpenId = "";

                mPigpenTypeNameAdapter.setChoicePosition(-1);
                mPigpenTypeNameAdapter.notifyDataSetChanged();
                pigpenNameList.clear();
                List<Integer> strings = mPigpenNameAdapter.getChoicePositionList();
                strings.clear();
                mPigpenNameAdapter.setChoicePositionList(strings);
                mPigpenNameAdapter.notifyDataSetChanged();
                break;

            case R.id.tvSub:
                // Submit closes the drawer and reloads the device list.
                drawerLayout.closeDrawers();
                mPresenter.getEnvFanInfo("");
                break;
            case R.id.tvChoice:
                // The drawer opens from the end edge.
                drawerLayout.openDrawer(Gravity.END);
                break;
            default:
                break;
        }
    }

    public interface OnDataListChangeListener {
        void onChange();
    }

}
