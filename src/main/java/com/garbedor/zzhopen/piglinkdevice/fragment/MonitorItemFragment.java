/*
 * Shows one camera group as a grid. onCreate reads the group title, the camera list and the column
 * count from the fragment arguments, and the login token and farm ID from the host activity's
 * intent. initData keeps only this group's cameras, sorts them by name, then applies a drag order
 * saved in SharedPreferences to fill showCameraList, which the adapter displays and both click
 * handlers index into. initListener uses the mAdapter that initData creates, so initData must run
 * first. Dragging rewrites the saved order, tapping a camera hands it to the token listener, and a
 * result from the modify screen triggers the refresh listener.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.camera.activity.ModifyCameraActivity;
import com.garbedor.zzhopen.data.source.remote.camera.CameraShot;
import com.garbedor.zzhopen.piglinkdevice.adapter.MonitorAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MonitorItemFragment extends BaseFragment {

    private String mLoginToken;
    private String   mPigfarmId;
    private MonitorAdapter         mAdapter;
    /**
     * Holds every camera passed in, across all groups; initData filters it by title, and its full
     * size is shown in tvAllCount.
     */
    private List<CameraShot> cameraList;
    private String                 title;
    /**
     * Holds this group's cameras in display order; it is refilled in place rather than reassigned,
     * so the reference passed to MonitorAdapter in initData stays valid.
     */
    private List<CameraShot> showCameraList = new ArrayList<>();

    @BindView(R.id.tvGroupCount)
    TextView     tvGroupCount;
    @BindView(R.id.tvAllCount)
    TextView     tvAllCount;
    @BindView(R.id.rvMonitor)
    RecyclerView rvMonitor;

    private OnYsAccessTokenListener mOnYsAccessTokenListener;
    private Unbinder                mBind;
    /**
     * Sets the grid column count, which is also passed to the adapter through setCount; it is 2
     * unless the arguments supply another value.
     */
    private int                     showOneOrTwo = 2;
    private RefreshMonitorDataListener mRefreshMonitorDataListener;
    /**
     * Holds the saved camera order for this farm and group as camera IDs joined by '|', or is
     * empty when no order was saved.
     */
    private String                  mMonitorOrder;
    private SharedPreferences       mSharedPreferences;

    /**
     * Packs the cameras, group title and column count into the arguments, so onCreate can read
     * them back, including after the system recreates the fragment.
     */
    public static MonitorItemFragment newInstance(ArrayList<CameraShot> resourceBeans, String title, int count) {
        Bundle             bundle = new Bundle();
        bundle.putParcelableArrayList("content", resourceBeans);
        bundle.putString("title", title);
        bundle.putInt("showOneOrTwo", count);
        MonitorItemFragment fragment = new MonitorItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_monitor_group, container, false);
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
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            cameraList = arguments.getParcelableArrayList("content");
            title = arguments.getString("title");
            showOneOrTwo = arguments.getInt("showOneOrTwo");
        }
        mSharedPreferences = getActivity().getSharedPreferences("monitorOrder", Context.MODE_PRIVATE);
        // The key pairs farm ID and group title, so farm 12 with group 'A' gives '12_A' and each
        // group on each farm keeps its own order; the empty default means name order is used.
        mMonitorOrder = mSharedPreferences.getString(mPigfarmId + "_" + title, "");

    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                try {
                    // position is used as an index into showCameraList, the list the adapter was
                    // built on.
                    switch (view.getId()) {
                        case R.id.llContent:
                            // The camera ID is passed as the first argument, together with the
                            // camera itself.
                            mOnYsAccessTokenListener.OnYsAccessToken(showCameraList.get(position).getCameraId(), showCameraList.get(position));
                            break;
                        case R.id.ivModify:
                            intent = new Intent(mContext, ModifyCameraActivity.class);
                            intent.putExtra("mCameraInfo", (Parcelable) showCameraList.get(position));
                            intent.putExtra("loginToken", mLoginToken);
                            intent.putExtra("pigfarmId", mPigfarmId);
                            // onActivityResult matches request code 100 and refreshes only when
                            // the modify screen also returns result code 100.
                            startActivityForResult(intent,100);
                            break;
                    }
                } catch (Exception e) {
                    // Any failure, such as an unset token listener, is logged through the host
                    // activity instead of crashing the click.
                    new LogErrorMsg<>((BaseActivity) getActivity(), e).logError();
                    e.printStackTrace();
                }
            }
        });

        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            /**
             * 记录现在拖动后的顺序，然后持久化保存
             */
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Joins the IDs of showCameraList in its current order, so cameras 7, 3, 9 give
                // '7|3|9|'; the trailing bar is cut before saving under the same key that onCreate
                // reads.
                String orderCameraID = "";
                for (CameraShot resourceBean : showCameraList) {
                    orderCameraID += resourceBean.getCameraId() + "|";
                }
                mSharedPreferences.edit().putString(mPigfarmId + "_" + title, orderCameraID.substring(0, orderCameraID.length() - 1)).apply();
            }
        });
    }

    public void setOnYsAccessTokenListener(OnYsAccessTokenListener onYsAccessTokenListener) {
        this.mOnYsAccessTokenListener = onYsAccessTokenListener;
    }

    @Override
    protected void initData() {
        // The column count comes from showOneOrTwo, so a value of 1 gives a single-column list.
        rvMonitor.setLayoutManager(new GridLayoutManager(getContext(), showOneOrTwo));
        mAdapter = new MonitorAdapter(getActivity(), mPigfarmId,showCameraList);

        rvMonitor.setAdapter(mAdapter);
        View footerView = View.inflate(mContext, R.layout.layout_foot_rv_chart, null);
        // The footer is an extra adapter row and is not part of showCameraList.
        mAdapter.addFooterView(footerView);
        mAdapter.setCount(showOneOrTwo);

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvMonitor);
        // A drag starts on a long press of llContent, the same view whose tap opens the camera.
        mAdapter.enableDragItem(itemTouchHelper, R.id.llContent, true);

        List<CameraShot> showAllCameraList = new ArrayList<>();
        List<CameraShot> showOnlineCameraList = new ArrayList<>();
        List<CameraShot> showOfflineCameraList = new ArrayList<>();
        List<CameraShot> showFaultCameraList = new ArrayList<>();

        // Keeps only cameras whose group name equals this fragment's title, split by status 1, 0
        // and -1; a camera with any other status is left out of both the grid and the group count.
        for (CameraShot resourceBean : cameraList) {
            if (resourceBean.getCameraGroupName().equals(title)) {
                if (resourceBean.getStatus() == 1) {
                    showOnlineCameraList.add(resourceBean);
                } else if (resourceBean.getStatus() == 0) {
                    showOfflineCameraList.add(resourceBean);
                } else if (resourceBean.getStatus() == -1) {
                    showFaultCameraList.add(resourceBean);
                }
            }
        }
        showAllCameraList.addAll(showOnlineCameraList);
        showAllCameraList.addAll(showOfflineCameraList);
        showAllCameraList.addAll(showFaultCameraList);

        showCameraList.clear();
        // The name sort reorders the combined list; because Collections.sort is stable, the
        // online, offline, fault order survives only among cameras with equal names.
        Collections.sort(showAllCameraList, new Comparator<CameraShot>() {
            @Override
            public int compare(CameraShot o1, CameraShot o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });

        try {
            if (mMonitorOrder != "") {
                // cameraIDList runs parallel to showAllCameraList, so an ID's index in it locates
                // that camera.
                List<String> cameraIDList = new ArrayList<>();
                for (CameraShot resourceBean : showAllCameraList) {
                    cameraIDList.add(resourceBean.getCameraId());
                }

                String[] split = mMonitorOrder.split("\\|");
                List<String> orderCameraIDList = Arrays.asList(split);

                for (String cameraID : orderCameraIDList) {
                    // An ID no longer in the group makes indexOf return -1, and get(-1) throws,
                    // which sends control to the fallback below. For example, a saved '5|2' with
                    // cameras 2, 5, 8 yields 5 and 2 here, then 8 from the next loop.
                    showCameraList.add(showAllCameraList.get(cameraIDList.indexOf(cameraID)));
                }
                // Cameras added to the group after the order was saved follow in name order.
                for (CameraShot resourceBean : showAllCameraList) {
                    if (!orderCameraIDList.contains(resourceBean.getCameraId())) {
                        showCameraList.add(resourceBean);
                    }
                }
            } else {
                showCameraList.addAll(showAllCameraList);

            }
        } catch (Exception e) {
            e.printStackTrace();
            // 保存的顺序无效时丢弃已加入的部分，改用默认顺序
            showCameraList.clear();
            showCameraList.addAll(showAllCameraList);

        }

        // tvAllCount shows every camera passed in; tvGroupCount shows only this group's cameras
        // with status 1, 0 or -1.
        tvAllCount.setText(cameraList.size() + "");
        tvGroupCount.setText(showAllCameraList.size() + "");
    }

    public void setOnRefreshMonitorDataListener(RefreshMonitorDataListener refreshMonitorDataListener){
        this.mRefreshMonitorDataListener = refreshMonitorDataListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100; if no refresh listener was set, the exception is caught and only
        // printed.
        if (requestCode == 100 && resultCode == 100){
            try {
                mRefreshMonitorDataListener.onRefreshMonitorData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Receives a camera ID as its first parameter and the chosen camera as its second.
     */
    public interface OnYsAccessTokenListener {
        void OnYsAccessToken(String mYsAccessToken, CameraShot shot);
    }

    /**
     * Called after the modify screen returns result 100, so the owner can reload the camera data.
     */
    public interface RefreshMonitorDataListener{
        void onRefreshMonitorData();
    }
}
