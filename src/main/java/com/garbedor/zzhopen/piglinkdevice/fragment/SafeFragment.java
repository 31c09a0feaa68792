/*
 * Runs a page whose view is driven by a presenter contract. On each resume or re-show it reloads
 * the logged-in user's token and farm id, passes them to the presenter, and asks for monitors and
 * door users. Presenter callbacks fill two in-place lists (cameras and door devices), and the door
 * list backs an adapter. The door-user count feeds the score step, which turns per-item values
 * into colored levels, a 低/中/高 label and a needle angle. A draggable button and a grid of click
 * targets open further screens. Pause and hide report a viewing span that starts at mStartTimeL.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.MyApplication;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.camera.activity.CameraPlayActivity;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.camera.CameraListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorUserListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.MonitoringBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.SafeScoreBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.SafeScoreDetailsBean;
import com.garbedor.zzhopen.piglinkdevice.activity.CarApplyActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.CarExamineActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.CarRecordActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.DryingActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsBuyApplyActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsBuyExamineActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsBuyRecordActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsInApplyActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsInExamineActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsInRecordActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.LeaveApplyActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.LeaveExamineActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.LeaveRecordActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.PersonInActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.PersonInExamineActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.PersonInRecordActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.SafeAnalysisActivity;
import com.garbedor.zzhopen.piglinkdevice.adapter.DoorsListAdapter;
import com.garbedor.zzhopen.piglinkdevice.adapter.SafeScoreAdapter;
import com.garbedor.zzhopen.piglinkdevice.contract.SafeContract;
import com.garbedor.zzhopen.piglinkdevice.presenter.SafePresenter;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.DeviceSetListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SafeFragment extends BaseFragment implements SafeContract.View {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView unbinds it, so the bound
     * view fields must not be used after that point.
     */
    Unbinder unbinder;
    @BindView(R.id.lv_EntranceGuard)
    DeviceSetListView lvEntranceGuard;
    @BindView(R.id.lin_EntranceGuard)
    LinearLayout linEntranceGuard;
    @BindView(R.id.tvSafeScore)
    TextView tvSafeScore;
    @BindView(R.id.tvTotalStaff)
    TextView tvTotalStaff;
    @BindView(R.id.tvInOutCount)
    TextView tvInOutCount;
    @BindView(R.id.rvSafeScore)
    RecyclerView rvSafeScore;
    @BindView(R.id.llSafeScore)
    LinearLayout llSafeScore;
    @BindView(R.id.ivSafeScorePoint)
    ImageView ivSafeScorePoint;

    @BindView(R.id.ivAnalysis)
    ImageButton ivAnalysis;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.llInOutManager)
    LinearLayout llInOutManager;
    @BindView(R.id.llNoDevicesSafe)
    LinearLayout llNoDevicesSafe;

    Intent intent;
    /**
     * Cameras from the last setMonitors call that carried data; setAccessToken reads the entry at
     * cameraPosition and refresh removes it.
     */
    private ArrayList<CameraListBean.ResourceBean> cameraList = new ArrayList<>();
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Index into cameraList of the camera to open; it starts at -1.
     */
    private int cameraPosition = -1;
    DoorsListAdapter doorsAdapter;
    /**
     * This is the same list instance that initData hands to doorsAdapter, so setMonitors and
     * setHwDeviceAll edit it in place and then call notifyDataSetChanged; assigning a new list
     * here would detach it from the adapter.
     */
    private ArrayList<HwDeviceAllBean.ResourceBean> mList = new ArrayList<>();
    private SafeScoreAdapter mScoreAdapter;
    private SharedPreferences mSharedPreferences;
    /**
     * Assigned only through setPresenter; onResume and onHiddenChanged call it without a null
     * check, so it must be set before the fragment resumes.
     */
    private SafeContract.Presenter mPresenter;

    /**
     * Door-user count from setDoorUserList, kept as a float so data / mUserCount in initSafeScore
     * does not truncate, e.g. 5 / 2 gives 2.5 rather than 2.
     */
    private float mUserCount;
    /**
     * Despite the names, these hold rlContent's measured size, not the screen's; they are re-read
     * on every touch and serve as the drag bounds.
     */
    private int mScreenHeight;
    private int mScreenWidth;

    /**
     * Start of the current visible span; it is reset on resume and on re-show, and the UE report
     * sends it with the end time.
     */
    private long mStartTimeL;

    public static SafeFragment newInstance() {
        SafeFragment fragment = new SafeFragment();
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands this view to a new SafePresenter, which is then expected to call setPresenter so
        // that mPresenter is filled.
        new SafePresenter(mContext, this);
        // Private preferences file "safePage"; setHwDeviceAll writes to it.
        mSharedPreferences = getActivity().getSharedPreferences("safePage", Context.MODE_PRIVATE);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carmera_piglink, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        //每次刷新数据
        User user = UserRepository.getInstance(mContext).loadUserInfo();
        mLoginToken = user.getLoginToken();
        mPigfarmId = user.getPigframId();
        mPresenter.initData(mLoginToken, mPigfarmId);
        mStartTimeL = System.currentTimeMillis();
        mPresenter.getMonitors();
        mPresenter.queryAllDoorUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        //UE行为上报
        new AppUeAssist().appUeAssist(getActivity(), "1B330", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show do not pass through onPause/onResume, so this repeats the pause report
        // when hidden and the resume refresh when shown.
        if(hidden){
            //UE行为上报
            new AppUeAssist().appUeAssist(getActivity(), "1B330", mStartTimeL, System.currentTimeMillis());
        }else {
            //每次刷新数据
            User user = UserRepository.getInstance(mContext).loadUserInfo();
            mLoginToken = user.getLoginToken();
            mPigfarmId = user.getPigframId();
            mPresenter.initData(mLoginToken, mPigfarmId);
            mStartTimeL = System.currentTimeMillis();
            mPresenter.getMonitors();
            mPresenter.queryAllDoorUser();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override

    public void setPresenter(SafeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams that use this transformer end at the next PAUSE event; data is requested again
        // on resume.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void logErrorMsg(String msg) {
    }

    @Override
    protected void initListener() {
        llSafeScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, SafeAnalysisActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
            }
        });
        // Lets the analysis button be dragged inside rlContent and snapped to a side edge, and
        // treats a touch with almost no movement as a tap.
        ivAnalysis.setOnTouchListener(new View.OnTouchListener() {

            // last* holds the previous event's raw position for incremental moves; start* holds
            // the ACTION_DOWN position for the tap test.
            int lastX, lastY; // 记录移动的最后的位置
            int startX, startY; // 记录按下时的位置

            @Override
            public boolean onTouch(View v,  //当前触摸的view
                                   MotionEvent event) {//用户操作动作的封装
                mScreenHeight = rlContent.getMeasuredHeight();
                mScreenWidth = rlContent.getMeasuredWidth();
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();

                        break;

                    // Each MOVE shifts the view by the raw-coordinate change since the previous
                    // event, not since the press.
                    case MotionEvent.ACTION_MOVE:
                        //获取手指移动后相较于上次事件分别在x,y轴的偏移量
                        int deltaX = (int) (event.getRawX() - lastX);
                        int deltaY = (int) (event.getRawY() - lastY);

                        //上下左右四个点位置初始化
                        int left = v.getLeft() + deltaX;
                        int top = v.getTop() + deltaY;
                        int right = v.getRight() + deltaX;
                        int bottom = v.getBottom() + deltaY;

                        // Each edge is clamped and the opposite edge is recomputed from the view
                        // size. With rlContent 1080 wide and the view 100 wide, a left of 1000
                        // gives right 1100, which is clamped to right 1080 and left 980.
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }

                        if (right > mScreenWidth) {
                            right = mScreenWidth;
                            left = right - v.getWidth();
                        }

                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        if (bottom > mScreenHeight) {
                            bottom = mScreenHeight;
                            top = bottom - v.getHeight();
                        }

                        // Positions the view directly with layout() instead of changing its layout
                        // params.
                        v.layout(left, top, right, bottom);
                        // Advancing last* makes the next MOVE's delta relative to this event.
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        // Because last* was updated on the final MOVE, these deltas are usually
                        // near zero. The tap test below compares against start* instead, requiring
                        // under 2 px of travel on both axes.
                        deltaX = (int) (event.getRawX() - lastX);
                        deltaY = (int) (event.getRawY() - lastY);
                        // 几乎没有移动时视为点击
                        if (Math.abs(event.getRawX() - startX) < 2 && Math.abs(event.getRawY() - startY) < 2) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, SafeAnalysisActivity.class);
                            intent.putExtra("loginToken", mLoginToken);
                            intent.putExtra("pigfarmId", mPigfarmId);
                            startActivity(intent);
                        } else {
                            //上下左右四个点位置初始化
                            left = v.getLeft() + deltaX;
                            top = v.getTop() + deltaY;
                            bottom = v.getBottom() + deltaY;
                            // Snaps by comparing the left edge with half of rlContent's width,
                            // keeping a 10 px margin. With width 1080 and view width 100, left 600
                            // is past 540, so the view goes to 970–1070.
                            if (left < mScreenWidth / 2) // 当前图片在整个屏幕左方的中线，则最终结果是在左边缩靠
                                v.layout(10, top, 10 + ivAnalysis.getWidth(), bottom);
                            else
                                // 当前图片在整个屏幕右方的中线，则最终结果是在右边缩靠
                                v.layout(mScreenWidth - ivAnalysis.getWidth() - 10, top, mScreenWidth  - 10, bottom);
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the button's own onTouchEvent
                // still receives it.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Binds the adapter to mList itself; later callbacks mutate that list and notify the
        // adapter.
        doorsAdapter = new DoorsListAdapter(mContext, mList);
        lvEntranceGuard.setAdapter(doorsAdapter);

        // The list scrolls with its parent rather than on its own, and setHasFixedSize tells
        // RecyclerView that content changes do not alter its size.
        rvSafeScore.setNestedScrollingEnabled(false);
        rvSafeScore.setHasFixedSize(true);
        rvSafeScore.setLayoutManager(new LinearLayoutManager(getContext()));
        mScoreAdapter = new SafeScoreAdapter(R.layout.layout_safe_score_item, getContext());
        rvSafeScore.setAdapter(mScoreAdapter);
        // A footer layout is appended after the score rows.
        mScoreAdapter.addFooterView(View.inflate(mContext,
                R.layout.layout_foot_rv_chart, null));
    }


    /**
     * 跳转监控
     *
     * @param accessToken
     */
    @Override
    public void setAccessToken(String accessToken) {
        // Gives the token to the application's open SDK before launching playback of the selected
        // camera.
        MyApplication.getOpenSDK().setAccessToken(accessToken);
        intent = new Intent(mContext, CameraPlayActivity.class);
        intent.putExtra("mCameraInfo", cameraList.get(cameraPosition));
        // Starts playback only while the host activity is neither finishing nor destroyed, so a
        // late callback does not launch from a closing screen.
        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
            startActivity(intent);
        }
    }

    @Override
    public void handleQueryCameraFail(int errorCode, String msg) {

    }


    @Override
    public void refresh() {
        // Drops the camera at cameraPosition from the local list.
        cameraList.remove(cameraPosition);
    }

    /**
     * 初始化数据
     *
     * @param bean
     */
    @Override
    public void setMonitors(MonitoringBean bean) {
        // cameraList is emptied before the check. If bean is null, or both resources are empty,
        // mList and the visibility are left as they were while the cameras are gone.
        cameraList.clear();
        // When bean is non-null, both getCameraListBean() and getHwDeviceBean() are dereferenced,
        // so neither may be null.
        if (bean != null && ((bean.getCameraListBean().getResource() != null && bean.getCameraListBean().getResource().size() != 0) || (bean.getHwDeviceBean().getResource() != null && bean.getHwDeviceBean().getResource().size() != 0))) {
            if (bean.getCameraListBean().getResource() != null && bean.getCameraListBean().getResource().size() != 0)
                cameraList.addAll(bean.getCameraListBean().getResource());
            mList.clear();
            if (bean.getHwDeviceBean().getResource() != null) {
                mList.addAll(bean.getHwDeviceBean().getResource());
            }

            // Hides the entrance-guard block when no door devices arrived, even when cameras did.
            if (mList.size() == 0) {
                linEntranceGuard.setVisibility(View.GONE);
            } else {
                linEntranceGuard.setVisibility(View.VISIBLE);
            }
            doorsAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void setHwDeviceAll(List<HwDeviceAllBean.ResourceBean> bean) {
        // Replaces the door list. A null or empty result shows the no-devices panel in place of
        // the in/out manager.
        mList.clear();
        if (bean != null) {
            mList.addAll(bean);
        }
        if (mList.size() == 0) {
            llNoDevicesSafe.setVisibility(View.VISIBLE);
            llInOutManager.setVisibility(View.GONE);
        } else {
            llNoDevicesSafe.setVisibility(View.GONE);
            llInOutManager.setVisibility(View.VISIBLE);
            // Stores 2 under "safePage" only when devices exist; an empty result leaves any
            // earlier value in place.
            mSharedPreferences.edit().putInt("safePage", 2).apply();
        }
        doorsAdapter.notifyDataSetChanged();

    }


    @Override
    public void initSafeScore(SafeScoreBean bean) {
        // Each map value has the form "count-key". Every entry becomes a row, and a color is added
        // only for key "0", or for key "1" when mUserCount is above zero.
        Map<String, String> resource = bean.getResource();
        List<SafeScoreDetailsBean> list = new ArrayList<>();
        List<String> listColor = new ArrayList<>();
        int totalScore = 0;
        for (Map.Entry<String, String> entry : resource.entrySet()) {
            SafeScoreDetailsBean bean1 = new SafeScoreDetailsBean();
            bean1.setName(entry.getKey());
            bean1.setValue(entry.getValue());
            bean1.setUserCount(mUserCount);
            list.add(bean1);

            // "3-0" gives data 3 and key "0". A value without "-" or with a non-numeric count
            // throws here and stops the method.
            String[] s = entry.getValue().split("-");
            Integer data = Integer.valueOf(s[0]);
            String key = s[1];
            totalScore += data;

            switch (key) {
                // Key "0" is judged by the absolute count: 0 is green, 1–2 is yellow, 3 or more is
                // red.
                case "0":
                    if (data < 1) {
                        listColor.add("绿色");
                    } else if (data <= 2) {
                        listColor.add("黄色");
                    } else {
                        listColor.add("红色");
                    }
                    break;
                // Key "1" is judged per door user. With mUserCount 4, "10-1" gives 2.5, which is
                // yellow, and "30-1" gives 7.5, which is red. With no users, the entry adds no
                // color.
                case "1":
                    if (mUserCount > 0) {
                        if (data / mUserCount <= 2) {
                            listColor.add("绿色");
                        } else if (data / mUserCount > 2 && data / mUserCount <= 6) {
                            listColor.add("黄色");
                        } else {
                            listColor.add("红色");
                        }
                    }

                    break;
            }
        }
        // The rows show every entry, including those that got no color, so listColor can be
        // shorter than the list.
        mScoreAdapter.setNewData(list);
        // totalScore is the sum of all counts, whatever their key.
        tvTotalStaff.setText("" + (int) mUserCount);
        tvInOutCount.setText("" + totalScore);

        // These color counts drive both the label and the needle; all are divided by
        // listColor.size(), not by the number of rows.
        float frequency = Collections.frequency(listColor, "绿色");
        float frequency1 = Collections.frequency(listColor, "黄色");
        float frequency2 = Collections.frequency(listColor, "红色");
        // As the needle below: all entries green, or none colored, gives 低; yellow under half of
        // all entries with no red gives 中; any red, or yellow at half or more, gives 高.
        if (frequency == listColor.size()) {
            tvSafeScore.setText("低");
            tvSafeScore.setTextColor(mContext.getResources().getColor(R.color.colorTextGreen));
        } else if (frequency2 == 0 && (frequency1 / listColor.size()) < 0.5) {
            tvSafeScore.setText("中");
            tvSafeScore.setTextColor(mContext.getResources().getColor(R.color.colorBtnYellow));
        } else {
            tvSafeScore.setText("高");
            tvSafeScore.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        }

        // The needle spans from -148 (all green) to 148 (all red).
        if (listColor.size() > 0) {
            if (frequency2 == listColor.size()) {
                ivSafeScorePoint.animate().setDuration(500).rotation(148);
            } else if (frequency == listColor.size()) {
                ivSafeScorePoint.animate().setDuration(500).rotation(-148);
            } else if (frequency2 > 0) {
                // Red moves the needle up from 47 in proportion: one red out of four gives 47 +
                // 99/4 = 71.75.
                ivSafeScorePoint.animate().setDuration(500).rotation(47 + (99 * frequency2) / listColor.size());
            } else if ((frequency1 / listColor.size()) >= 0.5) {
                // Yellow at half or more also starts from 47, but with half the slope: two yellow
                // out of four gives 47 + 49.5·2/4 = 71.75.
                ivSafeScorePoint.animate().setDuration(500).rotation((float) (47 + (49.5 * frequency1) / listColor.size()));
            } else if (frequency1 > 0) {
                // Yellow under half with no red sits lower: one yellow out of four gives -52 +
                // 99/4 = -27.25.
                ivSafeScorePoint.animate().setDuration(500).rotation(-52 + (99 * frequency1) / listColor.size());
            } else {
                ivSafeScorePoint.animate().setDuration(500).rotation(-148 + (99 * frequency) / listColor.size());
            }
        } else {
            // With no colored entries the needle rests at -148, matching the 低 label chosen above.
            ivSafeScorePoint.animate().setDuration(500).rotation(-148);
        }


    }

    @Override
    public void setDoorUserList(List<DoorUserListBean.ResourceBean> doorUserList) {
        // Requests the score for the current month's date string and then records the user count;
        // initSafeScore divides by whatever mUserCount holds when it runs.
        mPresenter.getSafeScore(TimeUtils.getMonthDateString(new Date()));
        mUserCount = doorUserList.size();
    }


    /**
     * One handler serves all the in/out entry points, switching on the clicked view's id.
     */
    @OnClick({R.id.llInExamine, R.id.llInRecord, R.id.llInApply,
            R.id.llLeaveExamine, R.id.llLeaveRecord, R.id.llLeaveApply, //人员进出
            R.id.llCarExamine, R.id.llCarRecord, R.id.llCarApply,   //车辆进出
            R.id.llGoodsInExamine, R.id.llGoodsInRecord, R.id.llGoodsInApply,   //物品货物进出
            R.id.llGoodsBuyExamine, R.id.llGoodsBuyRecord, R.id.llGoodsBuyApply,    //物品采购进出
            R.id.llDrying,//干燥物品进出
            R.id.tvAddDevicesSafe})
    public void onViewClicked(View view) {
        // A single Intent is reused; each case sets only its target class and passes no extras.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.llInExamine: //进入审批
                intent.setClass(mContext, PersonInExamineActivity.class);
                startActivity(intent);
                break;
            case R.id.llInRecord: //进入记录
                intent.setClass(mContext, PersonInRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.llInApply: //进入申请
                intent.setClass(mContext, PersonInActivity.class);
                startActivity(intent);
                break;
            case R.id.llLeaveExamine://外出离场审批
                intent.setClass(mContext, LeaveExamineActivity.class);
                startActivity(intent);
                break;
            case R.id.llLeaveRecord://外出离场记录
                intent.setClass(mContext, LeaveRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.llLeaveApply://外出离场申请
                intent.setClass(mContext, LeaveApplyActivity.class);
                startActivity(intent);
                break;

            case R.id.llCarExamine://车辆进入审批
                intent.setClass(mContext, CarExamineActivity.class);
                startActivity(intent);
                break;
            case R.id.llCarRecord://车辆进入记录
                intent.setClass(mContext, CarRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.llCarApply://车辆进入申请
                intent.setClass(mContext, CarApplyActivity.class);
                startActivity(intent);
                break;

            case R.id.llGoodsInExamine://物品货物审批
                intent.setClass(mContext, GoodsInExamineActivity.class);
                startActivity(intent);
                break;
            case R.id.llGoodsInRecord://物品货物记录
                intent.setClass(mContext, GoodsInRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.llGoodsInApply://物品货物申请
                intent.setClass(mContext, GoodsInApplyActivity.class);
                startActivity(intent);
                break;

            case R.id.llGoodsBuyExamine://货物进出审批
                intent.setClass(mContext, GoodsBuyExamineActivity.class);
                startActivity(intent);
                break;
            case R.id.llGoodsBuyRecord://货物进出记录
                intent.setClass(mContext, GoodsBuyRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.llGoodsBuyApply://货物进出申请
                intent.setClass(mContext, GoodsBuyApplyActivity.class);
                startActivity(intent);
                break;

            case R.id.llDrying://干燥物品进出申请
                intent.setClass(mContext, DryingActivity.class);
                startActivity(intent);
                break;

            case R.id.tvAddDevicesSafe://拨打电话添加设备
                // Opens the dialer with the number from resources. Any exception from starting it,
                // such as when no app handles ACTION_DIAL, becomes a toast instead of a crash.
                try {
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    intent1.setData(Uri.parse("tel:" + getString(R.string.phone_num)));
                    startActivity(intent1);
                } catch (Exception e) {
                    showToast("请使用可拨打电话的手机");
                }
                break;
        }
    }

}
