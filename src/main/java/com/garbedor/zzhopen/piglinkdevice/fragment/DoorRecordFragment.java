/*
 * Lists entry records for one access door over a date range, grouped under sticky per-day headers
 * in a pull-to-refresh list. onCreate reads the login token and farm id from the stored user, and
 * the door and camera values from the host activity's intent. initData creates the timers, adapter
 * and decoration, then asks the presenter for the door list. onResume and every door or date
 * change request a new record list, and the presenter answers through the DoorRecordContract.View
 * callbacks. mDoorRecordList is handed to the adapter and also indexed by the header listener and
 * the item click handler, so every callback rebuilds it before calling setNewData.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDoorFpListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.MySectionDoorRecordBean;
import com.garbedor.zzhopen.piglinkdevice.activity.DoorImgRecordActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.WashRecordActivity;
import com.garbedor.zzhopen.piglinkdevice.adapter.DoorRecordAdapter;
import com.garbedor.zzhopen.piglinkdevice.contract.DoorRecordContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.DpAndPxUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoorRecordFragment extends BaseFragment implements DoorRecordContract.View {
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rv_door_record)
    RecyclerView rvDoorRecord;
    @BindView(R.id.srl_door_record)
    SmartRefreshLayout srlDoorRecord;
    @BindView(R.id.tv_DoorName)
    TextView tvDoorName;
    @BindView(R.id.lin_datacontent)
    LinearLayout linDatecontent;
    Unbinder unbinder;


    private DoorRecordAdapter adapter;
    /**
     * Size of the page most recently received; onLoadmore compares it with 50 to decide whether
     * another page can exist.
     */
    private int currentListsize = 0;          //当页列表条数
    private String mLoginToken;       //loginToken
    private String mPigfarmId;    //猪场ID
    private String doorNum;        //门禁编号
    private String doorName;        //门禁名称
    /**
     * setDoorData fills these three lists index for index, so one position picked in the door
     * dialog yields a matching number, name and camera sequence.
     */
    private ArrayList<String> mDoorList = new ArrayList<>();
    private ArrayList<String> mDoorNameList = new ArrayList<>();
    private ArrayList<String> mCameraSeqList = new ArrayList<>();
    /**
     * Maps hardware number to hardware name; the same map object is passed to the adapter and is
     * cleared and refilled in place rather than replaced.
     */
    private Map<String, String> mHwInfoMap = new HashMap<>();

    /**
     * Comes from the "id" extra and is replaced when another door is picked; it is forwarded as
     * "id" to DoorImgRecordActivity.
     */
    private String cameraSeq;  //摄像头编号：cameraSeq
    private String doorImgNum;  //门禁编号
    private String doorImgName; //门禁名称
    private PowerfulStickyDecoration mDecoration;
    /**
     * Falls back to -1 when the intent carries no "hwDeviceId" extra.
     */
    private int hwDeviceId; //硬件ID

    /**
     * Set in onResume and paired with the pause time in onPause to report how long the screen was
     * shown.
     */
    private long mStartTimeL;//开始搜索时间（用于对接UE）
    /**
     * Each timer is started with a refresh or load-more request and cancelled by the callback that
     * ends that request.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;

    private List<MySectionDoorRecordBean> mDoorRecordList = new ArrayList<>();
    /**
     * Running date header used while list pages are turned into section rows.
     */
    private String title = "";
    private DoorRecordContract.Presenter mPresenter;

    public static DoorRecordFragment newInstance() {
        return new DoorRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Token and farm id are read once here and later passed to initData of the presenter and
        // to DoorImgRecordActivity.
        User user = UserRepository.getInstance(mContext).loadUserInfo();
        mLoginToken = user.getLoginToken();
        mPigfarmId = user.getPigframId();
        //门禁接收参数
        Intent intent = getActivity().getIntent();
        // Without an intent, every door field keeps its default: null strings and hwDeviceId 0.
        if (intent != null) {
            doorNum = intent.getStringExtra("doorNum");
            doorName = intent.getStringExtra("doorName");
            doorImgNum = intent.getStringExtra("doorImgNum");
            hwDeviceId = intent.getIntExtra("hwDeviceId", -1);
            doorImgName = intent.getStringExtra("doorImgName");
            cameraSeq = intent.getStringExtra("id");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_door_record, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views and listeners.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Both timers were given srlDoorRecord, so they are stopped once the view is released.
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
        // Reloads on every resume, using the text of the two date views as the query range; false,
        // false marks a plain load rather than a refresh or a next page.
        mPresenter.getDoorRecordList(false, false, doorNum, tvStartTime.getText().toString(), tvEndTime.getText().toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the span from mStartTimeL to now under the key "1B337".
        new AppUeAssist().appUeAssist(getActivity(), "1B337", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    protected void initListener() {
        srlDoorRecord.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {  //上啦加载
                // A full page holds 50 records. For example, 50 rows last time sends a load-more
                // request, but 37 rows means the end was reached, so a toast is shown and the
                // footer is closed at once.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srlDoorRecord.finishLoadmore();
                } else {
                    // The flags false, true mark the request as a next page; addDoorRecordList or
                    // finishRefreshOrLoadMore cancels the timer.
                    mPresenter.getDoorRecordList(false, true, doorNum, tvStartTime.getText().toString(), tvEndTime.getText().toString());
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) { //下拉刷新
                // The flags true, false mark a pull-to-refresh; the answer comes back in
                // refreshDoorRecordList or finishRefreshOrLoadMore.
                mPresenter.getDoorRecordList(true, false, doorNum, tvStartTime.getText().toString(), tvEndTime.getText().toString());
                mRefreshTimer.start();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HwDoorFpListBean.ResourceBean data = ((MySectionDoorRecordBean) adapter.getData().get(position)).getData();
                // The string concatenation lets the prefix test work whatever type getDoorType
                // returns. A type such as 5101 opens wash records for that record's uuid, and any
                // other type opens the image record screen.
                if (("" + data.getDoorType()).startsWith("51")) {
                    Intent intent = new Intent(mContext, WashRecordActivity.class);
                    intent.putExtra("id", data.getUuidNum());
                    // Shows the worker number when the user name is null or empty.
                    intent.putExtra("name", data.getDoorUserName() != null && !data.getDoorUserName().equals("") ? data.getDoorUserName() : data.getDoorWorkNum());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, DoorImgRecordActivity.class);
                    intent.putExtra("doorImgNum", doorImgNum);
                    intent.putExtra("hwDeviceId", hwDeviceId);
                    intent.putExtra("doorImgName", doorImgName);
                    // Reads from mDoorRecordList, which the last setNewData made the adapter's
                    // data, so the position lines up with the tapped row.
                    intent.putExtra("startTime", mDoorRecordList.get(position).getData().getGetTime());
                    intent.putExtra("id", cameraSeq);
                    intent.putExtra("loginToken", mLoginToken);
                    intent.putExtra("pigfarmId", mPigfarmId);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Both timers run 8000 ms with 1000 ms ticks; the boolean separates the refresh timer
        // (true) from the load-more timer (false).
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srlDoorRecord, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srlDoorRecord, false);

        // Needs setPresenter to have run first. Credentials go in before queryAllDoors, whose
        // result arrives in setDoorData.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.queryAllDoors();
        tvDoorName.setText(doorName);

        //起止时间
        tvStartTime.setText(TimeUtils.getYMDBeforeDays(7));
        tvEndTime.setText(TimeUtils.getMonthDateString(new Date()));


        //门禁记录
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);

        // initListener attaches a click listener to this adapter, so it must exist before
        // initListener runs.
        adapter = new DoorRecordAdapter(R.layout.item_doorrecord, mContext, mHwInfoMap);
        rvDoorRecord.setAdapter(adapter);
        rvDoorRecord.setLayoutManager(manager);
        rvDoorRecord.setHasFixedSize(true);
        rvDoorRecord.setNestedScrollingEnabled(false);

        // Consecutive rows whose header name is equal form one group, so all records from the same
        // day share one sticky header drawn from this view.
        mDecoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                //获取组名，用于判断是否是同一组
                return mDoorRecordList.get(position).getPinnedHeaderName();
            }

            @Override
            public View getGroupView(int position) {
                //获取自定义的组View
                View view = getLayoutInflater().inflate(R.layout.item_door_img_group, null, false);
                TextView textView = view.findViewById(R.id.tvTitle);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setBackgroundResource(R.color.colorLightGray);
                textView.setText(mDoorRecordList.get(position).getPinnedHeaderName());
                // Only the date title is shown in the header; the time field is hidden.
                view.findViewById(R.id.tvTitleTime).setVisibility(View.GONE);
                return view;
            }
        }).setGroupHeight((int) DpAndPxUtils.dp2px(mContext, 35.0f)).build();
        rvDoorRecord.addItemDecoration(mDecoration);


    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void clearDate() {
        // Empties the adapter's list in place and switches to the empty-data view.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showNotData(true);
    }


    /**
     * Full reload: the list is rebuilt from scratch, and the decoration cache is cleared so
     * headers drawn for old rows are not reused.
     */
    @Override
    public void initDoorRecordList(List<HwDoorFpListBean.ResourceBean> list) {
        hideLoadingDialog();
        showNotData(false);
        currentListsize = list.size();
        mDoorRecordList.clear();
        title = "";
        mDecoration.clearCache();

        // Each record's title becomes the day of its timestamp, so records on the same day carry
        // equal header names and fall into one group.
        for (HwDoorFpListBean.ResourceBean resourceBean : list) {
            if (!TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime())).equals(title)) {
                title = TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime()));
            }
            mDoorRecordList.add(new MySectionDoorRecordBean(title, resourceBean));
        }
        adapter.setNewData(mDoorRecordList);
    }

    @Override
    public void addDoorRecordList(List<HwDoorFpListBean.ResourceBean> list) {
        // Appends a page to the existing rows, ends the load-more footer and stops its timer; rows
        // already loaded keep their headers.
        showNotData(false);
        currentListsize = list.size();
        srlDoorRecord.finishLoadmore();
        mLoadMoreTimer.cancel();
        title = "";
        for (HwDoorFpListBean.ResourceBean resourceBean : list) {
            if (!TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime())).equals(title)) {
                title = TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime()));
            }
            mDoorRecordList.add(new MySectionDoorRecordBean(title, resourceBean));
        }
        adapter.setNewData(mDoorRecordList);
    }

    /**
     * Like initDoorRecordList, but it also closes the refresh header and stops the refresh timer.
     */
    @Override
    public void refreshDoorRecordList(List<HwDoorFpListBean.ResourceBean> list) {
        showNotData(false);
        currentListsize = list.size();
        srlDoorRecord.finishRefresh();
        mRefreshTimer.cancel();
        mDoorRecordList.clear();
        title = "";
        mDecoration.clearCache();
        for (HwDoorFpListBean.ResourceBean resourceBean : list) {
            if (!TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime())).equals(title)) {
                title = TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime()));
            }
            mDoorRecordList.add(new MySectionDoorRecordBean(title, resourceBean));
        }
        adapter.setNewData(mDoorRecordList);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void finishRefreshOrLoadMore(boolean isFinishRefresh, boolean isFinishLoadMore) {
        // When both flags are true, only the refresh side is closed.
        if (isFinishRefresh) {
            srlDoorRecord.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isFinishLoadMore) {
            srlDoorRecord.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    /**
     * Rebuilds the door lists and the number-to-name map from the presenter's device list.
     */
    @Override
    public void setDoorData(List<HwDeviceAllBean.ResourceBean> doorList) {
        mDoorList.clear();
        mDoorNameList.clear();
        mCameraSeqList.clear();
        mHwInfoMap.clear();

        for (int i = 0; i < doorList.size(); i++) {
            mDoorList.add(doorList.get(i).getHwNum());
            mDoorNameList.add(doorList.get(i).getHwName());
            mHwInfoMap.put(doorList.get(i).getHwNum(), doorList.get(i).getHwName());
            mCameraSeqList.add(doorList.get(i).getCameraSeq());
        }

        // Redraws the rows so the adapter picks up the refilled mHwInfoMap.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(DoorRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams wrapped with this transformer end at PAUSE; onResume issues a new load.
        return this.<FragmentEvent>bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    /**
     * Every branch ends by reloading the list with the current door and the date texts.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.lin_DoorName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_DoorName:
                // With no doors loaded, the picker is not opened.
                if (mDoorList.isEmpty()) {
                    showToast("暂无门禁");
                } else {
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择门禁", mDoorNameList, -1, 2, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            tvDoorName.setText(mDoorNameList.get(position));
                            // The picked index selects the camera, number and name together;
                            // doorImgNum and doorImgName stay as they came from the intent.
                            cameraSeq = mCameraSeqList.get(position);
                            doorNum = mDoorList.get(position);
                            doorName = mDoorNameList.get(position);
                            mPresenter.getDoorRecordList(false, false, doorNum, tvStartTime.getText().toString(), tvEndTime.getText().toString());
                        }
                    });
                }
                break;

            case R.id.tv_start_time:   //开始时间
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String yearMonthDay) {
                        // The picked date text is stored in the view, and the reload below reads
                        // it back from there.
                        tvStartTime.setText(yearMonthDay);
                        mPresenter.getDoorRecordList(false, false, doorNum, tvStartTime.getText().toString(), tvEndTime.getText().toString());
                    }
                });
                break;

            case R.id.tv_end_time:   //结束时间
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String yearMonthDay) {
                        // The picked end date is used as it is, with no comparison against the
                        // start date.
                        tvEndTime.setText(yearMonthDay);
                        mPresenter.getDoorRecordList(false, false, doorNum, tvStartTime.getText().toString(), tvEndTime.getText().toString());
                    }
                });
                break;
        }
    }
}
