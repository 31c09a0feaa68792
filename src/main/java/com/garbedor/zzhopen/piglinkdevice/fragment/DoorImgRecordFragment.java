/*
 * Shows the door-access photos for one door as a three-column grid with sticky hour headers, day
 * totals, pull-to-refresh, load-more and a full-screen photo viewer. onCreate reads the login
 * token, farm id and the door, camera and optional start time from the host activity's intent.
 * initData sets up the timers, image loading and time window, and asks the presenter for cameras
 * and doors. The door callback starts the first record query, and the presenter then calls
 * initDoorImgRecordList, refreshDoorImgRecordList or addDoorImgRecordList. Those methods rebuild
 * the parallel image, time and camera lists and the header texts, then hand the rows to the
 * adapter and the viewer config.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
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
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorImgAndPicCountBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorImgBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorImgBeanFormat;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorPicCountBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.MySectionDoorImgBean;
import com.garbedor.zzhopen.piglinkdevice.activity.DoorPicCountActivity;
import com.garbedor.zzhopen.piglinkdevice.adapter.DoorImgRecordAdapter;
import com.garbedor.zzhopen.piglinkdevice.contract.DoorImgRecordContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.DpAndPxUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.MyStickyRecyclerView;
import com.garbedor.zzhopen.widget.Transferee.style.index.NumberIndexIndicator;
import com.garbedor.zzhopen.widget.Transferee.style.progress.ProgressBarIndicator;
import com.garbedor.zzhopen.widget.Transferee.transfer.TransferConfig;
import com.garbedor.zzhopen.widget.Transferee.transfer.Transferee;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the contract's View side; every query goes through mPresenter, which must be set
 * through setPresenter before initData runs.
 */
public class DoorImgRecordFragment extends BaseFragment implements DoorImgRecordContract.View{


    @BindView(R.id.lin_datacontent)
    LinearLayout linDatecontent;
    @BindView(R.id.tv_DoorName)
    TextView tvDoorName;
    @BindView(R.id.rv_img_record)
    MyStickyRecyclerView rvImgRecord;
    @BindView(R.id.lin_select_conditions)
    LinearLayout linSelectConditions;
    @BindView(R.id.srl_door_record)
    SmartRefreshLayout srlDoorRecord;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Set when onCreateView binds the views and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Login token and farm id come from the stored user in onCreate and are passed to the
     * presenter in initData.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private String doorNum;
    /**
     * Read from the intent with -1 as the default, and sent unchanged with every record query,
     * even after another door is picked.
     */
    private int hwDeviceId;
    /**
     * Query window bounds as full timestamp strings; the time pickers append seconds to the minute
     * they return.
     */
    private String startTime;
    private String endTime;

    private String doorName;

    /**
     * Size of the most recent page. A page of fewer than 50 records tells onLoadmore that nothing
     * is left, and a full page allows another request.
     */
    private int currentListsize = 0;
    //门禁编号、名称及摄像头列表
    private ArrayList<String> mDoorList = new ArrayList<String>();
    /**
     * Filled by index in setDoorData, so position i in mDoorNameList, mDoorList and mCameraSeqList
     * all describe the same door.
     */
    private ArrayList<String> mDoorNameList = new ArrayList<String>();
    private ArrayList<String> mCameraSeqList = new ArrayList<String>();

    /**
     * Holds the grid rows; its positions line up with imgList, timeList, dateList and mCameraInfo,
     * since each record adds one entry to each list in the same order.
     */
    private DoorImgRecordAdapter adapter;

    /**
     * Full-screen viewer; config is rebuilt by refreshTransferee whenever the image lists change.
     */
    protected Transferee transferee;
    protected TransferConfig config;
    /**
     * One entry per photo: the full image address, with relative names prefixed by a fixed image
     * host.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Day string for each photo, given to the viewer's number indicator.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Photo time as yyyyMMddHHmmss for each photo, passed to the viewer as its time list.
     */
    private List<String> dateList = new ArrayList<>();
    /**
     * Rows for the first page or a refresh. The sticky decoration reads header names from this
     * list by position.
     */
    private List<MySectionDoorImgBean> mDoorImgList = new ArrayList<>();
    protected DisplayImageOptions options;
    /**
     * Day string of the most recent header group. It is reset to empty on a first load or refresh
     * and carried on across load-more pages, so a page that continues the same day adds no new day
     * entry.
     */
    private String title = "";
    /**
     * Start time in ms of the current hour group. 0 forces the first record of a first load or
     * refresh to open a new group.
     */
    private long titleTime = 0L;
    /**
     * Maps a day string to its header text, for example "day  12人(车)/次", or "-" in place of the
     * count when the server sent no count for that day.
     */
    private Map<String,String> mTitleCountMap = new HashMap<>();
    //摄像头对应通道
    private Map<String, String> mCameraChannelMap = new HashMap<>();
    /**
     * For each photo, "camera|channel" built from cameraSeq and mCameraChannelMap, or an empty
     * string when either lookup fails.
     */
    private List<String> mCameraInfo = new ArrayList<>();

    /**
     * Kept as a field so the group-view cache can be cleared when headers are rebuilt.
     */
    private PowerfulStickyDecoration mDecoration;

    //SmartRefreshLayout刷新和加载更多计时器
    private SmartRefreshCountDownTimer mRefreshTimer, mLoadMoreTimer;


    //保存列表对应摄像头信息；
    private String cameraSeq;

    /**
     * Set through setPresenter; used by initData, the refresh listener, the pickers and the door
     * dialog.
     */
    private DoorImgRecordContract.Presenter mPresenter;

    /**
     * Takes no arguments; the door and time window are read from the host activity's intent in
     * onCreate.
     */
    public static DoorImgRecordFragment newInstance() {
        return new DoorImgRecordFragment();
    }

    /**
     * Time of the last onResume, sent with the pause time to the usage record in onPause.
     */
    private long mStartTimeL;
    /**
     * Start time in ms passed by the caller, or -1 when none is given. It decides between the
     * seven-day window and a ten-minute window around this moment.
     */
    private long  startDate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Token and farm id are read once here; a later change of user is not seen until the
        // fragment is created again.
        User user = UserRepository.getInstance(mContext).loadUserInfo();
        mLoginToken = user.getLoginToken();
        mPigfarmId = user.getPigframId();

        //接收门禁列表页面传过来的数据，需要用到该门禁的hwnum,hwdeviceid
        Intent intent = getActivity().getIntent();
        // All five values keep their defaults (null, -1 or -1L) when the activity has no intent.
        if(intent != null){
            doorNum = intent.getStringExtra("doorImgNum");
            hwDeviceId = intent.getIntExtra("hwDeviceId",-1);
            doorName = intent.getStringExtra("doorImgName");
            cameraSeq = intent.getStringExtra("id");
            // When this extra is missing it stays -1, which initData and onRefresh treat as "no
            // fixed moment".
            startDate = intent.getLongExtra("startTime",-1L);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here, so every field marked with @BindView is valid only between this
        // call and onDestroyView.
        View  root =  inflater.inflate(R.layout.fragment_door_imgrecord, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels both timers along with unbinding, since each timer holds srlDoorRecord and could
        // still fire after the view is gone.
        unbinder.unbind();
        //刷新计时器
        mRefreshTimer.cancel();
        //加载更多计时器
        mLoadMoreTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts timing how long the page is visible; onPause reports the span.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends the resume and pause times with a fixed page code to the usage helper.
        new AppUeAssist().appUeAssist(getActivity(), "1B336",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    protected void initListener() {
        // One listener handles both gestures. Each request starts an eight-second timer, which
        // finishRefreshOrLoadMore or addDoorImgRecordList cancels when the presenter answers.
        srlDoorRecord.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {

                // Pages are taken to be 50 records long. For example, a last page of 37 records
                // ends loading with a toast and no request, while a page of 50 asks for more.
                if(currentListsize < Integer.parseInt("50")){
                    //没有更多数据可加载了
                    showToastMsg("无更多数据");
                    // Closes the footer straight away, because no request or timer was started.
                    srlDoorRecord.finishLoadmore();
                }else{
                    // Flags (false, true) mark this as load-more, so the presenter answers through
                    // addDoorImgRecordList and the list is not rebuilt.
                    mPresenter.getDoorImgRecordList(false, true,doorNum,hwDeviceId,startTime,endTime);
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {

                // In the open seven-day view a refresh moves the end of the window to now; a
                // window fixed around startDate keeps its bounds.
                if (startDate == -1) {
                    tvEndTime.setText(TimeUtils.dateYMDHMToString(new Date()));
                    endTime = TimeUtils.getSpecificDateString(new Date());
                }

                // Flags (true, false) mark a refresh; the presenter answers through
                // refreshDoorImgRecordList and finishRefreshOrLoadMore.
                mPresenter.getDoorImgRecordList(true, false,doorNum,hwDeviceId,startTime,endTime);
                mRefreshTimer.start();
            }
        });

    }

    /**
     * The timers are created before anything can start them, and mDecoration is built here before
     * any list callback can call clearCache on it.
     */
    @Override
    protected void initData() {
        //刷新倒计时
        mRefreshTimer = new SmartRefreshCountDownTimer(8 * 1000, 1000, srlDoorRecord, true);
        //加载更多倒计时
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8 * 1000, 1000, srlDoorRecord, false);
        //设置自动加载
        srlDoorRecord.setEnableAutoLoadmore(true);

        // Shared display settings for grid images: a placeholder while loading, RGB_565 to use
        // less memory, and both memory and disk caching.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_error)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .build();
        // Universal Image Loader is set up with its default configuration before the viewer config
        // is first built.
        transferee = Transferee.getDefault(getContext(),true,true,true);

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getContext()));
        refreshTransferee();

        // Order of requests: the presenter gets the session first, then the camera channels and
        // the door list. The door callback starts the first record query.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getCameraList();
        mPresenter.queryAllDoors();

        tvDoorName.setText(doorName);
        // No start moment: open seven-day window with the condition bar shown. The start label
        // shows the day returned by getYMDBeforeDays(7) with 00:00 appended.
        if(startDate == -1){
            startTime = TimeUtils.getWantDate(TimeUtils.getYMDBeforeDays(7), "yyyy-MM-dd HH:mm:ss");
            endTime = TimeUtils.getSpecificDateString(new Date());
            tvStartTime.setText(TimeUtils.getYMDBeforeDays(7)+" 00:00");
            tvEndTime.setText(TimeUtils.dateYMDHMToString(new Date()));
            linSelectConditions.setVisibility(View.VISIBLE);
        }else{
            // With a start moment the query covers five minutes before to five minutes after it,
            // and the bar with the pickers and the door choice is hidden.
            startTime = TimeUtils.getAfterMin(new Date(startDate),-5);  //前5分钟
            endTime = TimeUtils.getAfterMin(new Date(startDate),5);
            tvStartTime.setText(TimeUtils.getSpecificDateString(new Date(startDate)));
            tvEndTime.setText(TimeUtils.getAfterMin(new Date(startDate),10));
            linSelectConditions.setVisibility(View.GONE);
        }


        //每行3列
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        // The screen width in pixels is passed to the adapter together with the shared image
        // options and viewer config.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        adapter = new DoorImgRecordAdapter(R.layout.item_door_img, mContext, options, config, transferee, mScreenWidth);

        rvImgRecord.setAdapter(adapter);
        rvImgRecord.setLayoutManager(manager);
        // Fixed size and no nested scrolling let the grid scroll inside the refresh layout without
        // resizing itself on data changes.
        rvImgRecord.setHasFixedSize(true);
        rvImgRecord.setNestedScrollingEnabled(false);

        // Adds sticky headers. Neighbouring rows with the same header name, meaning the same hour
        // group, share one header, and resetSpan lets a header start a new row in the three-column
        // grid.
        PowerfulStickyDecoration decoration = mDecoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // The group key is the hour text stored in each row, so rows built in the
                        // same hour group land under one header.
                        return mDoorImgList.get(position).getPinnedHeaderName();
                    }

                    @Override
                    public View getGroupView(int position) {
                        // Each header shows the day total above the hour. The first ten characters
                        // of the header name are the key into mTitleCountMap, so they must equal
                        // the day string that getMonthDateString produces.
                        View view = getLayoutInflater().inflate(R.layout.item_door_img_group, null, false);
                        ((TextView)view.findViewById(R.id.tvTitle)).
                                setText(mTitleCountMap.get(mDoorImgList.get(position).getPinnedHeaderName().substring(0,10)));
                        ((TextView)view.findViewById(R.id.tvTitleTime)).
                                setText(mDoorImgList.get(position).getPinnedHeaderName());

                        return view;

                    }
                })
                .setGroupHeight((int) DpAndPxUtils.dp2px(mContext, 35))
                .setOnClickListener(new OnGroupClickListener() {
                    // Tapping any header opens the count page for the same hwDeviceId; the tapped
                    // position and id are not used.
                    @Override
                    public void onClick(int position, int id) {
                        Intent intent = new Intent();
                        intent.putExtra("hwDeviceId",hwDeviceId);
                        intent.setClass(mContext,DoorPicCountActivity.class);
                        startActivity(intent);
                    }
                })
                .resetSpan(rvImgRecord, manager)
                .build();

        rvImgRecord.addItemDecoration(decoration);

    }

    /**
     * 初始化transferee
     */
    private void refreshTransferee() {
        // Builds the viewer from the current image, time, date and camera lists and binds it to
        // the image view of each grid cell, so a tap opens photo N at the same index as row N.
        config = TransferConfig.build()
                .setThumbnailImageList(imgList)
                .setSourceImageList(imgList)
                .setMissPlaceHolder(R.mipmap.default_error)
                .setErrorPlaceHolder(R.mipmap.default_error)
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator(timeList))
                .setTimeList(dateList)
                .setCameraInfo(mCameraInfo)
                .setJustLoadHitImage(true)
                .bindRecyclerView(rvImgRecord, R.id.iv_door_img);

    }

    @Override
    public void showLoadingDialog() {
        // loadingDialog comes from the base class; the presenter calls these two methods around
        // its requests.
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void cleanData() {
        // Empties the grid and shows the empty state. The viewer lists and header maps keep their
        // contents until the next load rebuilds them.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        showNotData(true);
    }

    /**
     * Handles a first load or a reload after a new filter. It starts the lists from scratch,
     * rebuilds day totals and hour groups, then replaces the adapter data.
     */
    @Override
    public void initDoorImgRecordList(DoorImgAndPicCountBean doorImgRecord) {
        showNotData(false);
        // currentListsize is set from this page, so onLoadmore can tell whether this page was
        // full.
        List<DoorImgBean.ResourceBean> resource = doorImgRecord.getDoorImgBean().getResource();
        currentListsize = resource.size();
        // Day string to count, looked up later by the day string of each record to fill the header
        // text.
        Map<String,Integer> mDoorPicCount = new HashMap<>();
        for (DoorPicCountBean.ResourceBean resourceBean : doorImgRecord.getDoorPicCountBean().getResource()) {
            mDoorPicCount.put(resourceBean.getCountTime(),resourceBean.getCountNum());
        }
        // Every list the viewer and headers read from is emptied, and title and titleTime are
        // reset so the first record opens a new day and hour.
        imgList.clear();
        timeList.clear();
        dateList.clear();
        mDoorImgList.clear();
        title = "";
        titleTime = 0L;
        mTitleCountMap.clear();
        // Group views are cached by the decoration, so the cache is cleared when the headers are
        // rebuilt. The refresh path clears it too.
        mDecoration.clearCache();
        mCameraInfo.clear();

        // Parses cameraSeq into a camera-number map. For example "1|101-2|102" splits on "-" and
        // then "|" into {1→101, 2→102}; with no sequence the fallback "0|0" gives {0→0}.
        Map<String,String> camera = new HashMap<>();
        if(cameraSeq == null){
            cameraSeq = "0|0";
        }
        String[] s = cameraSeq.split("-");
        for (int i = 0; i < s.length; i++) {
            String[] s1 = s[i].split("\\|");
            camera.put(s1[0],s1[1]);
        }

        // Records are handled in server order. Each one adds exactly one row and one entry to
        // imgList, timeList, dateList and mCameraInfo.
        DoorImgBeanFormat doorImgFormat;
        for (DoorImgBean.ResourceBean resourceBean : resource) {
            // A change of day string opens a new day entry. For example records from the same day
            // share one entry, and the first record of the next day adds another.
            if(!TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime())).equals(title)){
                title = TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime()));
                mTitleCountMap.put(title,title+"  " + (mDoorPicCount.containsKey(title) ? mDoorPicCount.get(title) : "-") + "人(车)/次");

            }

            // The camera number is the third "_"-separated token of the file name's last path
            // segment. For example ".../x_y_2_z.jpg" gives "2", which maps through the parsed
            // sequence and then mCameraChannelMap.
            String[] imgname = resourceBean.getImgName().split("/");
            String[] cameraId = imgname[imgname.length-1].split("_");
            String camera1 = camera.get(cameraId[2]);
            String camera2 = mCameraChannelMap.get(camera1);
            // Camera info stays empty when initCameraSep has not yet filled the channel map or the
            // number is not in cameraSeq.
            mCameraInfo.add(camera1 != null && camera2 != null ? camera1 + "|" + camera2 : "");

            // A new hour header starts when this record is an hour or more from the group start.
            // For example, with a group starting at 10:00 a record at 10:40 joins it, while one at
            // 11:05 (65 min away) opens a new header labelled with its create time.
            if(Math.abs(resourceBean.getGetTime() - titleTime) >= 3600000){
                //当前日期往后差一小时以上，new出新的一项
                titleTime = resourceBean.getCreateTime();
                doorImgFormat = new DoorImgBeanFormat();
                doorImgFormat.setGetTime(resourceBean.getGetTime());
                doorImgFormat.setImgName(resourceBean.getImgName());
                MySectionDoorImgBean doorImgBean = new MySectionDoorImgBean(doorImgFormat,TimeUtils.dateYMDHMToString(new Date(titleTime)));
                mDoorImgList.add(doorImgBean);
                // Names that already start with "http" are used as they are; all others get the
                // fixed image host put in front.
                if(resourceBean.getImgName().startsWith("http")) {
                    imgList.add(resourceBean.getImgName());
                }else{
                    imgList.add("https://images.example/"+resourceBean.getImgName());
                }
                timeList.add(TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime())));
                // Same moment in a fixed yyyyMMddHHmmss form, which the viewer receives as its
                // time list.
                dateList.add(TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime()),"yyyyMMddHHmmss"));
            }else{
                // Within an hour of the group start: the row is built the same way but keeps the
                // current header text, so it sits under the open group.
                doorImgFormat = new DoorImgBeanFormat();
                doorImgFormat.setGetTime(resourceBean.getGetTime());
                doorImgFormat.setImgName(resourceBean.getImgName());
                mDoorImgList.add(new MySectionDoorImgBean(doorImgFormat,TimeUtils.dateYMDHMToString(new Date(titleTime))));
                if(resourceBean.getImgName().startsWith("http")) {
                    imgList.add(resourceBean.getImgName());
                }else{
                    imgList.add("https://images.example/"+resourceBean.getImgName());
                }
                timeList.add(TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime())));
                dateList.add(TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime()),"yyyyMMddHHmmss"));
            }

        }

        // The adapter then shows the rebuilt rows, and the viewer config is rebuilt so its lists
        // match the new rows.
        adapter.setNewData(mDoorImgList);
        refreshTransferee();
    }

    /**
     * Appends one load-more page. Unlike the first-load path nothing is cleared, so title and
     * titleTime carry on from the previous page, and viewer lists and camera info grow after the
     * existing entries.
     */
    @Override
    public void addDoorImgRecordList(DoorImgAndPicCountBean doorImgRecord) {
        List<DoorImgBean.ResourceBean> resource = doorImgRecord.getDoorImgBean().getResource();
        currentListsize = resource.size();
        Map<String,Integer> mDoorPicCount = new HashMap<>();
        for (DoorPicCountBean.ResourceBean resourceBean : doorImgRecord.getDoorPicCountBean().getResource()) {
            mDoorPicCount.put(resourceBean.getCountTime(),resourceBean.getCountNum());
        }
        Map<String,String> camera = new HashMap<>();
        if(cameraSeq == null){
            cameraSeq = "0|0";
        }
        String[] s = cameraSeq.split("-");
        for (int i = 0; i < s.length; i++) {
            String[] s1 = s[i].split("\\|");
            camera.put(s1[0],s1[1]);
        }

        // The new page's rows are collected in a local list, which adapter.addData appends after
        // the rows already shown.
        List<MySectionDoorImgBean> mDoorImgList = new ArrayList<>();
        DoorImgBeanFormat doorImgFormat;
        for (DoorImgBean.ResourceBean resourceBean : resource) {
            // A day that continued from the previous page keeps its existing header text; only new
            // days are added to mTitleCountMap.
            if(!TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime())).equals(title)){
                title = TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime()));
                mTitleCountMap.put(title,title+"  " + (mDoorPicCount.containsKey(title) ? mDoorPicCount.get(title) : "-") + "人(车)/次");
            }

            String[] imgname = resourceBean.getImgName().split("/");
            String[] cameraId = imgname[imgname.length-1].split("_");
            String camera1 = camera.get(cameraId[2]);
            String camera2 = mCameraChannelMap.get(camera1);
            mCameraInfo.add(camera1 != null && camera2 != null ? camera1 + "|" + camera2 : "");

            // Because titleTime is kept from the last page, a first record within an hour of the
            // last group's start joins that group rather than opening a header.
            if(Math.abs(resourceBean.getGetTime() - titleTime) >= 3600000){
                //当前日期往后差一小时以上，new出新的一项
                titleTime = resourceBean.getCreateTime();
                doorImgFormat = new DoorImgBeanFormat();
                doorImgFormat.setGetTime(resourceBean.getGetTime());
                doorImgFormat.setImgName(resourceBean.getImgName());
                mDoorImgList.add(new MySectionDoorImgBean(doorImgFormat,TimeUtils.dateYMDHMToString(new Date(titleTime))));
                if(resourceBean.getImgName().startsWith("http")) {
                    imgList.add(resourceBean.getImgName());
                }else{
                    imgList.add("https://images.example/"+resourceBean.getImgName());
                }
                timeList.add(TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime())));
                dateList.add(TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime()),"yyyyMMddHHmmss"));
            }else{
                doorImgFormat = new DoorImgBeanFormat();
                doorImgFormat.setGetTime(resourceBean.getGetTime());
                doorImgFormat.setImgName(resourceBean.getImgName());
                mDoorImgList.add(new MySectionDoorImgBean(doorImgFormat,TimeUtils.dateYMDHMToString(new Date(titleTime))));
                if(resourceBean.getImgName().startsWith("http")) {
                    imgList.add(resourceBean.getImgName());
                }else{
                    imgList.add("https://images.example/"+resourceBean.getImgName());
                }
                timeList.add(TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime())));
                dateList.add(TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime()),"yyyyMMddHHmmss"));
            }

        }

        // After appending, the viewer config is rebuilt over the longer lists, and the load-more
        // timer is stopped because a reply came back.
        adapter.addData(mDoorImgList);
        refreshTransferee();
        mLoadMoreTimer.cancel();

    }

    /**
     * Same rebuild as initDoorImgRecordList, used for pull-to-refresh replies; the refresh
     * indicator and timer are closed through finishRefreshOrLoadMore.
     */
    @Override
    public void refreshDoorImgRecordList(DoorImgAndPicCountBean doorImgRecord) {
        List<DoorImgBean.ResourceBean> resource = doorImgRecord.getDoorImgBean().getResource();
        currentListsize = resource.size();
        Map<String,Integer> mDoorPicCount = new HashMap<>();
        for (DoorPicCountBean.ResourceBean resourceBean : doorImgRecord.getDoorPicCountBean().getResource()) {
            mDoorPicCount.put(resourceBean.getCountTime(),resourceBean.getCountNum());
        }
        imgList.clear();
        timeList.clear();
        dateList.clear();
        mDoorImgList.clear();
        title = "";
        titleTime = 0L;
        mTitleCountMap.clear();
        // Drops the header views cached by the decoration so headers are inflated again with the
        // new day totals.
        mDecoration.clearCache();
        mCameraInfo.clear();

        Map<String,String> camera = new HashMap<>();
        if(cameraSeq == null){
            cameraSeq = "0|0";
        }
        String[] s = cameraSeq.split("-");
        for (int i = 0; i < s.length; i++) {
            String[] s1 = s[i].split("\\|");
            camera.put(s1[0],s1[1]);
        }

        DoorImgBeanFormat doorImgFormat;
        for (DoorImgBean.ResourceBean resourceBean : resource) {
            // Day entries are rebuilt from this reply's counts, so totals shown in headers follow
            // the refreshed server data.
            if(!TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime())).equals(title)){
                title = TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime()));
                mTitleCountMap.put(title,title+"  " + (mDoorPicCount.containsKey(title) ? mDoorPicCount.get(title) : "-") + "人(车)/次");
            }
            String[] imgname = resourceBean.getImgName().split("/");
            String[] cameraId = imgname[imgname.length-1].split("_");
            String camera1 = camera.get(cameraId[2]);
            String camera2 = mCameraChannelMap.get(camera1);
            mCameraInfo.add(camera1 != null && camera2 != null ? camera1 + "|" + camera2 : "");

            // Hour grouping starts again from titleTime 0, so the first refreshed record always
            // opens a header.
            if(Math.abs(resourceBean.getGetTime() - titleTime) >= 3600000){
                //当前日期往后差一小时以上，new出新的一项
                titleTime = resourceBean.getCreateTime();
                doorImgFormat = new DoorImgBeanFormat();
                doorImgFormat.setGetTime(resourceBean.getGetTime());
                doorImgFormat.setImgName(resourceBean.getImgName());
                MySectionDoorImgBean doorImgBean = new MySectionDoorImgBean(doorImgFormat,TimeUtils.dateYMDHMToString(new Date(titleTime)));
                mDoorImgList.add(doorImgBean);
                if(resourceBean.getImgName().startsWith("http")) {
                    imgList.add(resourceBean.getImgName());
                }else{
                    imgList.add("https://images.example/"+resourceBean.getImgName());
                }
                timeList.add(TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime())));
                dateList.add(TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime()),"yyyyMMddHHmmss"));
            }else{
                doorImgFormat = new DoorImgBeanFormat();
                doorImgFormat.setGetTime(resourceBean.getGetTime());
                doorImgFormat.setImgName(resourceBean.getImgName());
                mDoorImgList.add(new MySectionDoorImgBean(doorImgFormat,TimeUtils.dateYMDHMToString(new Date(titleTime))));
                if(resourceBean.getImgName().startsWith("http")) {
                    imgList.add(resourceBean.getImgName());
                }else{
                    imgList.add("https://images.example/"+resourceBean.getImgName());
                }
                timeList.add(TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime())));
                dateList.add(TimeUtils.getMonthDateString(new Date(resourceBean.getGetTime()),"yyyyMMddHHmmss"));
            }

        }

        // Replaces every row with the refreshed list; the viewer config is rebuilt from the lists
        // filled above.
        adapter.setNewData(mDoorImgList);
        refreshTransferee();
    }

    /**
     * Refresh is checked first; when both flags are false nothing is closed, which fits the
     * initial query and filter changes that open no indicator.
     */
    @Override
    public void finishRefreshOrLoadMore(boolean refresh, boolean loadMore) {
        if (refresh) {
            srlDoorRecord.finishRefresh();//结束刷新
            mRefreshTimer.cancel();
        } else if (loadMore) {
            srlDoorRecord.finishLoadmore();//结束加载
            mLoadMoreTimer.cancel();
        }
    }

    /**
     * Replaces the camera-to-channel map; rows built before this call keep the camera info they
     * already have.
     */
    @Override
    public void initCameraSep(Map<String, String> cameraSep) {
        mCameraChannelMap.clear();
        mCameraChannelMap.putAll(cameraSep);
    }

    /**
     * 设置门禁数据
     * @param hwdata
     */
    @Override
    public void setDoorData(List<HwDeviceAllBean.ResourceBean> hwdata) {
        // The three lists are cleared and filled together, so an index from the name dialog picks
        // the matching number and camera sequence.
        mDoorList.clear();
        mDoorNameList.clear();
        mCameraSeqList.clear();
        for (int i = 0; i < hwdata.size(); i++) {
            mDoorList.add(hwdata.get(i).getHwNum());
            mDoorNameList.add(hwdata.get(i).getHwName());
            mCameraSeqList.add(hwdata.get(i).getCameraSeq());
        }
        // The door list arriving is the point at which the first record query is sent, using the
        // window set in initData.
        mPresenter.getDoorImgRecordList(false,false,doorNum,hwDeviceId,startTime,endTime);
    }


    /**
     * Must be called before initData, since initData and the listeners use mPresenter straight
     * away.
     */
    @Override
    public void setPresenter(DoorImgRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Presenter error messages are accepted and not shown.
     */
    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Presenter streams bound to this transformer end when the fragment pauses, so replies
        // that come after onPause are not delivered.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }


    /**
     * Each picker or door choice updates one filter and reloads with (false, false), the
     * presenter's first-load path.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time,R.id.lin_DoorName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                //自定义时间控件
                TimeDialogUtils utils = new TimeDialogUtils();
                utils.showSingleDayHourMinDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvStartTime.setText(time);
                        // The picker returns minutes only; ":00" makes the window start at the
                        // first second of the chosen minute.
                        startTime = time+":00";
                        mPresenter.getDoorImgRecordList(false, false,doorNum,hwDeviceId,startTime,endTime);

                    }
                });
                break;
            case R.id.tv_end_time:
                //自定义时间控件
                TimeDialogUtils utils2 = new TimeDialogUtils();
                utils2.showSingleDayHourMinDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvEndTime.setText(time);
                        endTime = time+":59" ;  //包含整分钟
                        mPresenter.getDoorImgRecordList(false, false,doorNum,hwDeviceId,startTime,endTime);

                    }
                });
                break;

            case R.id.lin_DoorName:
                // With no doors loaded yet, or none returned, only a toast is shown.
                if (mDoorList.isEmpty()) {
                    showToast("暂无门禁");
                } else {
                    //展示门禁名称选择 gridview
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择门禁", mDoorNameList, -1, 2, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            // Label, camera sequence and door number all come from the same index;
                            // the new cameraSeq decides camera info for the rows that come back.
                            tvDoorName.setText(mDoorNameList.get(position));
                            cameraSeq = mCameraSeqList.get(position);
                            doorNum = mDoorList.get(position);
                            // hwDeviceId still comes from the intent, so only doorNum and
                            // cameraSeq change with the choice.
                            mPresenter.getDoorImgRecordList(false, false,doorNum,hwDeviceId,startTime,endTime);

                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
