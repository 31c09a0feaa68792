/*
 * Hosts PigLinkMainFragment and a right-hand drawer where the user filters pig houses by type,
 * picks one from a three-column grid and confirms it. Each type tap calls updateHouseList, which
 * chooses a request from the fragment's current tab. That request zips the farm's house list with
 * one device list and flags each house whose id appears among the device entries. The consumer
 * copies the result into mHouseList and the adapter. Confirm reads the chosen row back into
 * pigpenId, pigpenName and currentPigpenType and tells the fragment whether to show data, while
 * the login token and farm id come from the launching intent.
 */
package com.garbedor.zzhopen.piglinkdevice.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkHaveDeviceBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigpenEarTempBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigpenFanBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigpenWaterBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigpenWeightBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.piglinkdevice.adapter.PigLinkHouseAdapter;
import com.garbedor.zzhopen.piglinkdevice.fragment.PigLinkMainFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;

/**
 * Views are bound by ButterKnife in onCreate, and the fragment field is used by initListener,
 * initData and every request, so initView has to have run before any of them.
 */
public class PigLinkMainActivity extends BaseActivity {

    @BindView(R.id.tv_pighouse)
    TextView tvHouse;
    @BindView(R.id.lin_menu)
    LinearLayout linMenu;
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.rv_house)
    RecyclerView rvHouse;
    @BindView(R.id.tv_protect)
    TextView tvProtect;
    @BindView(R.id.tv_delever)
    TextView tvDelever;
    @BindView(R.id.tv_mating)
    TextView tvMating;
    @BindView(R.id.tv_grow)
    TextView tvGrow;
    @BindView(R.id.tv_reserve)
    TextView tvReserve;
    @BindView(R.id.lin_drawer)
    CustomDrawerLayout linDrawer;
    @BindView(R.id.lin_select_pighouse)
    LinearLayout linSelectPighouse;
    @BindView(R.id.llMonitorChoice)
    LinearLayout llMonitorChoice;

    /**
     * Holds the drawer's house rows and the chosen position, where -1 means no house is chosen and
     * tv_confirm then applies nothing.
     */
    private PigLinkHouseAdapter mAdapter;
    /**
     * Token and farm id are read from the launching intent in onCreate and passed unchanged to
     * every request; they stay null if there is no intent.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Assigned only at the end of initData, so no request can start before that has run.
     */
    private PigLinkService mService;
    /**
     * Copy of the latest non-empty result; tv_confirm indexes it with the adapter's chosen
     * position, so it has to line up with the rows the adapter is showing.
     */
    private ArrayList<PigLinkHaveDeviceBean> mHouseList = new ArrayList<>();
    /**
     * This holds the ids of houses that matched a device entry in the latest request. It is built
     * on an io thread in apply, then assigned, and read on the main thread in the consumer.
     */
    private  ArrayList<String> haveDeviceHouseIdList= new ArrayList<>();

    /**
     * Found in or added to frame_pigLinkMain by initView; its getFramePosition picks which request
     * runs and updateDate receives the has-device answer.
     */
    PigLinkMainFragment fragment;

    /**
     * Id of the house currently shown, set by tv_confirm or setPigPenName and compared by
     * updateHouse against haveDeviceHouseIdList.
     */
    private String pigpenId;
    private String pigpenName;
    /**
     * Type code sent as the filter of the next request: each type button sets its own code and
     * reset sets it empty. An empty value also stops the consumers from replacing the adapter's
     * rows.
     */
    private String pigpenType;
    /**
     * Titles indexed by fragment tab position, 0 to 4, shown by the tab listener in initListener.
     */
    private String[] mTitles = {"环境","水表","生物安全","健康","监控"};
    private ArrayList<PigLinkHaveDeviceBean> mDeviceHouseList = new ArrayList<>();//有无相关设备的猪舍List
    /**
     * 当前猪舍猪舍类型
     */
    private String currentPigpenType;
    /**
     * Reuses a fragment the manager already holds in frame_pigLinkMain, as after recreation, and
     * adds a new one only when none is there, so two copies are never stacked in the frame.
     */
    @Override
    public void initView() {
        setActivityTitle("猪物联");
        fragment = (PigLinkMainFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_pigLinkMain);
        if (fragment == null) {
            fragment = PigLinkMainFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_pigLinkMain);
        }
    }

    @Override
    protected void initListener() {
        // Each tab change retitles the screen and shows llMonitorChoice only on tab 4; INVISIBLE
        // rather than GONE keeps its space so the layout does not shift between tabs.
        fragment.setListener(new PigLinkMainFragment.SetChangeListener() {
            @Override
            public void onSetChangeListener(int position) {
                setActivityTitle(mTitles[position]);
                if (position == 4){
                    llMonitorChoice.setVisibility(View.VISIBLE);
                }else {
                    llMonitorChoice.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The drawer opener starts hidden; INVISIBLE keeps its place in the layout.
        linSelectPighouse.setVisibility(View.INVISIBLE);
        linDrawer.setLin_main(linMain);
        linDrawer.setLin_menu(linMenu);
        // In DrawerLayout's locked-closed mode the user cannot swipe the drawer open; the
        // lin_select_pighouse click opens it through openDrawer instead.
        linDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Lets the RecyclerView size itself from its rows.
        manager.setAutoMeasureEnabled(true);
        rvHouse.setLayoutManager(manager);
        // The adapter receives the fragment, which is why initView must already have assigned it.
        mAdapter = new PigLinkHouseAdapter(R.layout.item_piglink_house, fragment);
        rvHouse.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped row as chosen and redraws every row so the earlier highlight
                // clears; nothing is applied until tv_confirm.
                mAdapter.setChoicePosition(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        mService = NetWorkApi.getPigLinkService();
    }

    /**
     * 猪舍Id
     */
    public String getPigpenId() {
        return pigpenId;
    }
    public void setPigpenId(String pigpenId) {
        this.pigpenId = pigpenId;
    }

    /**
     * 猪舍名称
     */
    public String getPigpenName() {
        return pigpenName;
    }
    public void setPigpenName(String pigpenName) {
        this.pigpenName = pigpenName;
    }

    /**
     * Each type button clears the choice, sets pigpenType to its own code and requests a new list
     * with type 0, so the fragment is not updated. The tapped button gets the highlight colours
     * and the other four get the plain ones.
     */
    @OnClick({R.id.lin_select_pighouse, R.id.tv_grow, R.id.tv_delever, R.id.tv_mating, R.id.tv_protect, R.id.ll_reset, R.id.tv_reserve, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_select_pighouse:
                linDrawer.openDrawer(Gravity.END);
                break;
            case R.id.tv_delever:
                // Clearing the choice before the list changes means a position from the old list
                // cannot be confirmed against the new one.
                mAdapter.setChoicePosition(-1);
                pigpenType = "2";
                updateHouseList(0);
                tvDelever.setBackgroundColor(Color.parseColor("#D8E6FF"));
                tvDelever.setTextColor(Color.parseColor("#1A6CF3"));
                tvGrow.setTextColor(Color.parseColor("#333333"));
                tvGrow.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvProtect.setTextColor(Color.parseColor("#333333"));
                tvProtect.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvMating.setTextColor(Color.parseColor("#333333"));
                tvMating.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvReserve.setTextColor(Color.parseColor("#333333"));
                tvReserve.setBackgroundColor(Color.parseColor("#f1f1f1"));

                break;
            case R.id.tv_grow:
                mAdapter.setChoicePosition(-1);
                pigpenType = "4";
                updateHouseList(0);
                tvGrow.setBackgroundColor(Color.parseColor("#D8E6FF"));
                tvGrow.setTextColor(Color.parseColor("#1A6CF3"));
                tvProtect.setTextColor(Color.parseColor("#333333"));
                tvProtect.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvDelever.setTextColor(Color.parseColor("#333333"));
                tvDelever.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvMating.setTextColor(Color.parseColor("#333333"));
                tvMating.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvReserve.setTextColor(Color.parseColor("#333333"));
                tvReserve.setBackgroundColor(Color.parseColor("#f1f1f1"));
                break;
            case R.id.tv_mating:
                mAdapter.setChoicePosition(-1);
                pigpenType = "9";
                updateHouseList(0);
                tvMating.setBackgroundColor(Color.parseColor("#D8E6FF"));
                tvMating.setTextColor(Color.parseColor("#1A6CF3"));
                tvProtect.setTextColor(Color.parseColor("#333333"));
                tvProtect.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvDelever.setTextColor(Color.parseColor("#333333"));
                tvDelever.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvGrow.setTextColor(Color.parseColor("#333333"));
                tvGrow.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvReserve.setTextColor(Color.parseColor("#333333"));
                tvReserve.setBackgroundColor(Color.parseColor("#f1f1f1"));
                break;
            case R.id.tv_protect:
                mAdapter.setChoicePosition(-1);
                pigpenType = "3";
                updateHouseList(0);
                tvProtect.setBackgroundColor(Color.parseColor("#D8E6FF"));
                tvProtect.setTextColor(Color.parseColor("#1A6CF3"));
                tvGrow.setTextColor(Color.parseColor("#333333"));
                tvGrow.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvDelever.setTextColor(Color.parseColor("#333333"));
                tvDelever.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvMating.setTextColor(Color.parseColor("#333333"));
                tvMating.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvReserve.setTextColor(Color.parseColor("#333333"));
                tvReserve.setBackgroundColor(Color.parseColor("#f1f1f1"));
                break;
            case R.id.tv_reserve:
                mAdapter.setChoicePosition(-1);
                pigpenType = "5";
                updateHouseList(0);
                tvReserve.setBackgroundColor(Color.parseColor("#D8E6FF"));
                tvReserve.setTextColor(Color.parseColor("#1A6CF3"));
                tvProtect.setTextColor(Color.parseColor("#333333"));
                tvProtect.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvDelever.setTextColor(Color.parseColor("#333333"));
                tvDelever.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvMating.setTextColor(Color.parseColor("#333333"));
                tvMating.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvGrow.setTextColor(Color.parseColor("#333333"));
                tvGrow.setBackgroundColor(Color.parseColor("#f1f1f1"));
                break;
            // Reset clears colours, choice and filter but starts no request, so the rows on screen
            // stay until the next type tap.
            case R.id.ll_reset:
                tvGrow.setTextColor(Color.parseColor("#333333"));
                tvGrow.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvProtect.setTextColor(Color.parseColor("#333333"));
                tvProtect.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvDelever.setTextColor(Color.parseColor("#333333"));
                tvDelever.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvMating.setTextColor(Color.parseColor("#333333"));
                tvMating.setBackgroundColor(Color.parseColor("#f1f1f1"));
                tvReserve.setTextColor(Color.parseColor("#333333"));
                tvReserve.setBackgroundColor(Color.parseColor("#f1f1f1"));
                mAdapter.setChoicePosition(-1);
                pigpenType = "";
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_confirm:
                // With no chosen row (-1) only the drawer closes and the current house is kept.
                if (mAdapter.getChoicePosition() != -1) {
                    // These fields are set before updateDate runs, so getPigpenId, getPigpenName
                    // and getCurrentPigpenType already return the new house during that call.
                    pigpenId = mHouseList.get(mAdapter.getChoicePosition()).getPigpenId();
                    pigpenName = mHouseList.get(mAdapter.getChoicePosition()).getPigpenName();
                    currentPigpenType = mHouseList.get(mAdapter.getChoicePosition()).getPigpenType();
                    tvHouse.setText(pigpenName);
                    /*界面状态*/
                    int frameState = fragment.getFramePosition();
                    // Tab 1 passes the chosen house's haveWater flag, tab 2 always passes true,
                    // and other tabs leave the fragment as it was. For example, on tab 1 a house
                    // whose id matched a water entry gives updateDate(true).
                    switch (frameState){
                        case 1:
                            if (mHouseList.get(mAdapter.getChoicePosition()).getHaveWater()){
                                fragment.updateDate(true);
                            }else {
                                fragment.updateDate(false);
                            }
                            break;
                        case 2:
                            fragment.updateDate(true);
                            break;
                    }
                }
                // Runs whether or not a house was chosen.
                linDrawer.closeDrawers();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_piglinkmaindevice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call, which comes after super.onCreate.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without an intent, token and farm id stay null and later requests send them as null.
        if (intent == null) return;
        mLoginToken = intent.getStringExtra("loginToken");
        mPigfarmId = intent.getStringExtra("pigfarmId");
    }

    /**
     * Each source has its own io scheduler, so the house and fan requests run at the same time.
     * zip waits for one result from each, and an error from either source or from apply goes to
     * the error consumer. With type 1 the consumer also checks the current house through
     * updateHouse.
     */
    public void getEnvHouseList(String loginToken,String pigfarmId,String pigpenType,int type){
        Observable  observable = Observable.zip(mService.getAllPigHouse(loginToken,pigfarmId,pigpenType).subscribeOn(Schedulers.io()), mService.getPigpenFan(loginToken, pigfarmId,null,null).subscribeOn(Schedulers.io()), new BiFunction<PigHouseListBean, PigpenFanBean, ArrayList<PigLinkHaveDeviceBean>>() {
            @Override
            public ArrayList<PigLinkHaveDeviceBean> apply(PigHouseListBean pigHouseListBean, PigpenFanBean pigpenFanBean) throws Exception {
                ArrayList<PigLinkHaveDeviceBean> houseList = new ArrayList<>();
                ArrayList<String> idList = new ArrayList<>();
                // An empty house list yields an empty result, which the consumer answers with a
                // toast, leaving the screen as it was.
                if (!pigHouseListBean.getList().isEmpty()) {
                    for (PigHouseListBean.ListBean listBean : pigHouseListBean.getList()) {
                        PigLinkHaveDeviceBean bean = new PigLinkHaveDeviceBean();
                        bean.setPigpenId(listBean.getPigpenId());
                        bean.setPigpenName(listBean.getPigpenName());
                        bean.setPigpenType(listBean.getPigpenType()+"");
                        // Scans fan entries until the first with the same id: a match sets
                        // haveFan, records the id once and stops, while each miss sets false. For
                        // example, houses A and B with fan entries [B] end with A false, B true
                        // and idList [B]. With no fan entries the loop never runs and the flag is
                        // not set here.
                        for (PigpenFanBean.ResourceBean fanListBean : pigpenFanBean.getResource()) {
                            if (fanListBean.getPigpenId().equals(listBean.getPigpenId())){
                                bean.setHaveFan(true);
                                idList.add(fanListBean.getPigpenId());
                                break;
                            }else {
                                bean.setHaveFan(false);
                            }
                        }
                        houseList.add(bean);
                    }
                }
                // This returns a new list built for this request, and the consumer hands it to the
                // adapter.
                haveDeviceHouseIdList = idList;
                return houseList;
            }
        });
        // observeOn moves both consumers to the main thread, where they change views and the
        // adapter.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<PigLinkHaveDeviceBean>>() {
            @Override
            public void accept(ArrayList<PigLinkHaveDeviceBean> pigLinkHaveDeviceBeans) throws Exception {
                // A non-empty result replaces mHouseList by copying, so mHouseList stays a
                // separate list from the one handed to the adapter.
                if (!pigLinkHaveDeviceBeans.isEmpty()) {
                    mHouseList.clear();
                    mHouseList.addAll(pigLinkHaveDeviceBeans);
                    // The adapter's rows change only while a type filter is set; with an empty
                    // pigpenType only mHouseList is refreshed.
                    if (!TextUtils.isEmpty(pigpenType)){
                        mAdapter.setNewData(pigLinkHaveDeviceBeans);
                    }
                    // Only with type 1; checks pigpenId against the ids just recorded in apply.
                    if (type==1)updateHouse();
                } else showToast("暂无数据");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Empties the adapter's rows but keeps mHouseList.
                clearDate();
                showToast(getResources().getString(R.string.error_presenter));
                new LogErrorMsg<>(PigLinkMainActivity.this, throwable).logError();
            }
        });
    }

    /**
     * Same flow as getEnvHouseList with the water-meter list and haveWater, but with type 1 the
     * answer comes from the result as a whole rather than from the current house.
     */
    public void getWaterHouseList(String loginToken,String pigfarmId,String pigpenType,int type){
        Observable  observable = Observable.zip(mService.getAllPigHouse(loginToken,pigfarmId,pigpenType).subscribeOn(Schedulers.io()), mService.getPigpenWater(loginToken,pigfarmId,"", TimeUtils.getMonthDateString(new Date())).subscribeOn(Schedulers.io()), new BiFunction<PigHouseListBean, PigpenWaterBean, ArrayList<PigLinkHaveDeviceBean>>() {
            @Override
            public ArrayList<PigLinkHaveDeviceBean> apply(PigHouseListBean pigHouseListBean, PigpenWaterBean pigpenWaterBean) throws Exception {
                ArrayList<PigLinkHaveDeviceBean> houseList = new ArrayList<>();
                ArrayList<String> idList = new ArrayList<>();
                if (!pigHouseListBean.getList().isEmpty()) {
                    for (PigHouseListBean.ListBean listBean : pigHouseListBean.getList()) {
                        PigLinkHaveDeviceBean bean = new PigLinkHaveDeviceBean();
                        bean.setPigpenId(listBean.getPigpenId());
                        bean.setPigpenName(listBean.getPigpenName());
                        bean.setPigpenType(listBean.getPigpenType()+"");
                        for (PigpenWaterBean.ResourceBean fanListBean : pigpenWaterBean.getResource()) {
                            // Appending an empty string turns a null entry id into the text
                            // "null", so equals is never called on null here.
                            if ((fanListBean.getPigpenId()+"").equals(listBean.getPigpenId())){
                                bean.setHaveWater(true);
                                idList.add(fanListBean.getPigpenId());
                                break;
                            }else {
                                bean.setHaveWater(false);
                            }
                        }
                        houseList.add(bean);
                    }
                }
                haveDeviceHouseIdList = idList;
                return houseList;
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<PigLinkHaveDeviceBean>>() {
            @Override
            public void accept(ArrayList<PigLinkHaveDeviceBean> pigLinkHaveDeviceBeans) throws Exception {
                if (!pigLinkHaveDeviceBeans.isEmpty()) {
                    mHouseList.clear();
                    mHouseList.addAll(pigLinkHaveDeviceBeans);
                    if (!TextUtils.isEmpty(pigpenType)){
                        mAdapter.setNewData(pigLinkHaveDeviceBeans);
                    }
                    if (type==1){
                        // True when any house in this result matched a water entry, whichever
                        // house is current. Houses A and B with water entries [B] give
                        // updateDate(true) even while A is shown; no matches give false.
                        if(haveDeviceHouseIdList.size()==0){
                            fragment.updateDate(false);
                        }else {
                            fragment.updateDate(true);
                        }
                    }
                } else showToast("暂无数据");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                clearDate();
                showToast(getResources().getString(R.string.error_presenter));
                new LogErrorMsg<>(PigLinkMainActivity.this, throwable).logError();
            }
        });
    }

    /**
     * Same flow as getEnvHouseList with the weight list, setting haveWeight; with type 1 the
     * current house is checked through updateHouse.
     */
    public void getWeightHouseList(String loginToken,String pigfarmId,String pigpenType,int type){
        Observable  observable = Observable.zip(mService.getAllPigHouse(loginToken,pigfarmId,pigpenType).subscribeOn(Schedulers.io()), mService.getPigpenWeight(loginToken,pigfarmId,"", TimeUtils.getBeforeDateByValue(1,false), TimeUtils.getBeforeDateByValue(1,false)).subscribeOn(Schedulers.io()), new BiFunction<PigHouseListBean, PigpenWeightBean, ArrayList<PigLinkHaveDeviceBean>>() {
            @Override
            public ArrayList<PigLinkHaveDeviceBean> apply(PigHouseListBean pigHouseListBean, PigpenWeightBean pigpenWeightBean) throws Exception {
                ArrayList<PigLinkHaveDeviceBean> houseList = new ArrayList<>();
                ArrayList<String> idList = new ArrayList<>();
                if (!pigHouseListBean.getList().isEmpty()) {
                    for (PigHouseListBean.ListBean listBean : pigHouseListBean.getList()) {
                        PigLinkHaveDeviceBean bean = new PigLinkHaveDeviceBean();
                        bean.setPigpenId(listBean.getPigpenId());
                        bean.setPigpenName(listBean.getPigpenName());
                        bean.setPigpenType(listBean.getPigpenType()+"");
                        for (PigpenWeightBean.ResourceBean fanListBean : pigpenWeightBean.getResource()) {
                            if (fanListBean.getPigpenId().equals(listBean.getPigpenId())){
                                bean.setHaveWeight(true);
                                idList.add(fanListBean.getPigpenId());
                                break;
                            }else {
                                bean.setHaveWeight(false);
                            }
                        }
                        houseList.add(bean);
                    }
                }
                haveDeviceHouseIdList = idList;
                return houseList;
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<PigLinkHaveDeviceBean>>() {
            @Override
            public void accept(ArrayList<PigLinkHaveDeviceBean> pigLinkHaveDeviceBeans) throws Exception {
                if (!pigLinkHaveDeviceBeans.isEmpty()) {
                    mHouseList.clear();
                    mHouseList.addAll(pigLinkHaveDeviceBeans);
                    if (!TextUtils.isEmpty(pigpenType)){
                        mAdapter.setNewData(pigLinkHaveDeviceBeans);
                    }
                    if (type==1)updateHouse();
                } else showToast("暂无数据");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                clearDate();
                showToast(getResources().getString(R.string.error_presenter));
                new LogErrorMsg<>(PigLinkMainActivity.this, throwable).logError();
            }
        });
    }

    /**
     * Same flow as getEnvHouseList with the ear-temperature list, setting haveEarTemp; with type 1
     * the current house is checked through updateHouse.
     */
    public void getTemEarIdHouseList(String loginToken,String pigfarmId,String pigpenType,int type){
        Observable  observable = Observable.zip(mService.getAllPigHouse(loginToken,pigfarmId,pigpenType).subscribeOn(Schedulers.io()), mService.getPigpenEarTemp(loginToken,pigfarmId,"", TimeUtils.getMonthDateString(new Date())).subscribeOn(Schedulers.io()), new BiFunction<PigHouseListBean, PigpenEarTempBean, ArrayList<PigLinkHaveDeviceBean>>() {
            @Override
            public ArrayList<PigLinkHaveDeviceBean> apply(PigHouseListBean pigHouseListBean, PigpenEarTempBean pigpenEarTempBean) throws Exception {
                ArrayList<PigLinkHaveDeviceBean> houseList = new ArrayList<>();
                ArrayList<String> idList = new ArrayList<>();
                if (!pigHouseListBean.getList().isEmpty()) {
                    for (PigHouseListBean.ListBean listBean : pigHouseListBean.getList()) {
                        PigLinkHaveDeviceBean bean = new PigLinkHaveDeviceBean();
                        bean.setPigpenId(listBean.getPigpenId());
                        bean.setPigpenName(listBean.getPigpenName());
                        bean.setPigpenType(listBean.getPigpenType()+"");
                        for (PigpenEarTempBean.ResourceBean fanListBean : pigpenEarTempBean.getResource()) {
                            if (fanListBean.getPigpenId().equals(listBean.getPigpenId())){
                                bean.setHaveEarTemp(true);
                                idList.add(fanListBean.getPigpenId());
                                break;
                            }else {
                                bean.setHaveEarTemp(false);
                            }
                        }
                        houseList.add(bean);
                    }
                }
                haveDeviceHouseIdList = idList;
                return houseList;
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<PigLinkHaveDeviceBean>>() {
            @Override
            public void accept(ArrayList<PigLinkHaveDeviceBean> pigLinkHaveDeviceBeans) throws Exception {
                if (!pigLinkHaveDeviceBeans.isEmpty()) {
                    mHouseList.clear();
                    mHouseList.addAll(pigLinkHaveDeviceBeans);
                    if (!TextUtils.isEmpty(pigpenType)){
                        mAdapter.setNewData(pigLinkHaveDeviceBeans);
                    }
                    if (type==1)updateHouse();
                } else showToast("暂无数据");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                clearDate();
                showToast(getResources().getString(R.string.error_presenter));
                new LogErrorMsg<>(PigLinkMainActivity.this, throwable).logError();
            }
        });
    }

    /**
     * Clears the adapter's own data list in place and redraws. After setNewData that list is the
     * result object, not mHouseList, so mHouseList keeps its rows.
     */
    public void clearDate(){
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the drawer open only closes the drawer and consumes the event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() ==  KeyEvent.ACTION_DOWN)){
            if (linDrawer.isDrawerOpen(Gravity.END)) {
                linDrawer.closeDrawers();
                return true;
            }else if (TextUtils.isEmpty(getIntent().getStringExtra("loginToken")) && MainActivity.mTencent==null){
                startActivity(new Intent(PigLinkMainActivity.this, MainActivity.class));/**app重启*/
                return true;
            }
        }
      return   super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the shown house and uses its type both as the next request's filter and as
     * currentPigpenType; since the filter is then non-empty, a later request also refills the
     * adapter.
     */
    public void setPigPenName(String s,String pigpenId,String pigpenType) {
        pigpenName = s;
        this.pigpenId = pigpenId;
        this.pigpenType = pigpenType;
        this.currentPigpenType = pigpenType;
        tvHouse.setText(pigpenName);
    }

    /**
     * 刷新界面
     */
    public void updateHouseList(int i) {
        // Positions 0 to 4 start device requests, with 1 and 2 sharing the water request. Any
        // other value starts none. Case 4 falls into default, which only breaks.
        int frameState = fragment.getFramePosition();
        // The argument is passed on as type: 1 makes the consumer update the fragment, while the
        // type buttons pass 0.
        switch (frameState){
            case 0:
                //猪物联 -环境
                getEnvHouseList(mLoginToken,mPigfarmId,pigpenType,i);
                break;
            case 1:
            case 2:
                //猪物联 -水表
                getWaterHouseList(mLoginToken,mPigfarmId,pigpenType,i);
                break;
            case 3:
                //猪物联 -体重
                getWeightHouseList(mLoginToken,mPigfarmId,pigpenType,i);
                break;
            case 4:
                //猪物联-耳温
                getTemEarIdHouseList(mLoginToken,mPigfarmId,pigpenType,i);
            default:
                break;

        }
    }
    /**
     * 判断当前猪舍是否有相关设备
     */
    public void updateHouse(){
        // Scans the whole id list without stopping early, and the answer depends only on whether
        // pigpenId appears in it. For example, pigpenId B with list [A, B] gives updateDate(true),
        // and an empty list gives false.
        boolean isHave = false;
        for (int i = 0; i < haveDeviceHouseIdList.size(); i++) {
            if (pigpenId.equals(haveDeviceHouseIdList.get(i))) {
                isHave = true ;
            }
        }
        /*拥有设备*/
        if (isHave){
            fragment.updateDate(true);
        }else {
            fragment.updateDate(false);
        }
    }
    /**
     * 当前猪舍猪舍类型
     */
    public String getCurrentPigpenType() {
        return currentPigpenType;
    }

    public void setCurrentPigpenType(String currentPigpenType) {
        this.currentPigpenType = currentPigpenType;
    }
}
