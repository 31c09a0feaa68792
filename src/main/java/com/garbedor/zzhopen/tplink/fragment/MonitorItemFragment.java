/*
 * Shows the cameras of one named group in a grid whose items can be dragged to reorder them, and
 * remembers that order per farm and group. onCreate takes the login token and farm id from the
 * host activity's intent, takes the camera list, group title and column count from the arguments
 * built by newInstance, and reads the saved order from SharedPreferences. initData then filters,
 * sorts and reorders the cameras into showCameraList, which backs the adapter. initListener uses
 * mAdapter, so it must run after initData. Tapping an item opens playback, tapping its modify icon
 * opens the edit screen, and a successful edit is reported through RefreshDataListener.
 */
package com.garbedor.zzhopen.tplink.fragment;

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
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.tplink.CameraInfoBean;
import com.garbedor.zzhopen.tplink.activity.CameraPlayActivity;
import com.garbedor.zzhopen.tplink.activity.ModifyCameraActivity;
import com.garbedor.zzhopen.tplink.adapter.MonitorAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @Description: TP-LINK摄像机列表
 */
public class MonitorItemFragment extends BaseFragment {

    @BindView(R.id.tvGroupCount)
    TextView tvGroupCount;
    @BindView(R.id.tvAllCount)
    TextView tvAllCount;
    @BindView(R.id.rvMonitor)
    RecyclerView rvMonitor;

    private Unbinder mBind;
    private String title;
    /**
     * Every camera of the farm across all groups, as passed in the arguments; only those whose
     * group name equals title are shown.
     */
    private List<CameraInfoBean> cameraList;
    private MonitorAdapter mAdapter;
    /**
     * Cameras in display order; this list is handed to the adapter and is what onItemDragEnd reads
     * to save the order.
     */
    private List<CameraInfoBean> showCameraList = new ArrayList<>();
    /**
     * Cameras of this group whose ethernet id is missing from the saved order; they are appended
     * after the ordered ones.
     */
    private List<CameraInfoBean> showCameraNoOrderList = new ArrayList<>();
    private String mLoginToken;//登录返回的token
    private String mPigfarmId;
    /**
     * Saved order for this farm and group, as ethernet ids joined by "|", or an empty string when
     * none was saved.
     */
    private String mMonitorOrder;
    private SharedPreferences mSharedPreferences;
    /**
     * Grid column count, used both for the GridLayoutManager and for the adapter's setCount;
     * onCreate overwrites it from the arguments.
     */
    private int showOneOrTwo = 2;//显示一列两列

    /**
     * Packs the arguments under the keys "content", "title" and "showOneOrTwo", which onCreate
     * reads back; a fragment recreated by the system gets the same Bundle again.
     */
    public static MonitorItemFragment newInstance(ArrayList<CameraInfoBean> resourceBeans, String title, int showOneOrTwo) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("content", resourceBeans);
        args.putString("title", title);
        args.putInt("showOneOrTwo", showOneOrTwo);
        MonitorItemFragment fragment = new MonitorItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands showCameraList to the adapter again on every resume so it redraws; mAdapter must
        // already exist, so initData has to have run.
        mAdapter.setNewData(showCameraList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_monitor_group, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListener() {

        // position indexes showCameraList directly, which lines up with the adapter rows because
        // the adapter was built on that list.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    switch (view.getId()) {
                        case R.id.ivModify:
                            Intent intent = new Intent(mContext, ModifyCameraActivity.class);
                            intent.putExtra("mCameraInfo", (Parcelable) showCameraList.get(position));
                            intent.putExtra("loginToken", mLoginToken);
                            intent.putExtra("pigfarmId", mPigfarmId);
                            // Request code 100 is matched in onActivityResult to trigger a refresh
                            // after editing.
                            startActivityForResult(intent, 100);
                            break;
                        case R.id.llContent:
                            Intent player = new Intent(mContext, CameraPlayActivity.class);
                            player.putExtra("name", showCameraList.get(position).getDeviceName());
                            player.putExtra("mCameraInfo", (Parcelable) showCameraList.get(position));
                            startActivity(player);
                            break;
                    }
                } catch (Exception e) {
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

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                //保存排序
                String order = "";
                for (CameraInfoBean bean : showCameraList) {
                    order += bean.getEthernet() + "|";
                }
                mSharedPreferences.edit().putString(mPigfarmId + "_" + title, order.substring(0, order.length() - 1)).apply();
            }
        });
    }


    @Override
    protected void initData() {
        rvMonitor.setLayoutManager(new GridLayoutManager(getContext(), showOneOrTwo));
        mAdapter = new MonitorAdapter(getActivity(), mPigfarmId, showCameraList);
        rvMonitor.setAdapter(mAdapter);
        mAdapter.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null));
        mAdapter.setCount(showOneOrTwo);

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvMonitor);

        //启用拖动事件
        mAdapter.enableDragItem(itemTouchHelper, R.id.llContent, true);

        List<CameraInfoBean> listShow = new ArrayList<>();
        List<CameraInfoBean> listShowOnLine = new ArrayList<>();
        List<CameraInfoBean> listShowOffLine = new ArrayList<>();
        List<CameraInfoBean> listShowInitialized = new ArrayList<>();
        // Keeps only cameras of this group, bucketed by status 1, 0 and -1; a camera with any
        // other status is dropped and also left out of the group count.
        for (CameraInfoBean bean : cameraList) {
            if (bean.getGroupName().equals(title)) {
                if (bean.getDeviceStatus() == 1) {
                    listShowOnLine.add(bean);
                } else if (bean.getDeviceStatus() == 0) {
                    listShowOffLine.add(bean);
                } else if (bean.getDeviceStatus() == -1) {
                    listShowInitialized.add(bean);
                }
            }
        }
        listShow.addAll(listShowOnLine);
        listShow.addAll(listShowOffLine);
        listShow.addAll(listShowInitialized);
        showCameraList.clear();
        showCameraNoOrderList.clear();
        // Sorting by device name reorders the whole list; since Collections.sort is stable, the
        // online, offline, initialized order only decides among equal names.
        Collections.sort(listShow, new Comparator<CameraInfoBean>() {
            @Override
            public int compare(CameraInfoBean o1, CameraInfoBean o2) {
                return o1.getDeviceName().compareTo(o2.getDeviceName());
            }
        });
        // An empty saved order means nothing was stored yet, so the name order is used as is.
        if (!mMonitorOrder.equals("")) {
            //存在上次的排序，则按排序重新排列
            List<String> showEtherList = new ArrayList<>();
            for (CameraInfoBean bean : listShow) {
                showEtherList.add(bean.getEthernet());
                // Wrapping both sides in "|" makes the match whole-id only: with saved order
                // "11_2|3_4", the check looks for "|1_2|" in "|11_2|3_4|" and fails, so camera
                // "1_2" counts as unordered.
                if (!("|" + mMonitorOrder + "|").contains("|" + bean.getEthernet() + "|")) {
                    //如果上次保存排序里面没包含这个mac，则加入mCameraListNoOrder
                    showCameraNoOrderList.add(bean);
                }
            }
            // Walks the saved ids in order; an id whose camera is gone gives -1 and is skipped,
            // and with duplicate ethernet ids indexOf picks the first.
            String[] etherList = mMonitorOrder.split("\\|");
            for (String aEtherList : etherList) {
                int s = showEtherList.indexOf(aEtherList);
                if (s > -1) {
                    showCameraList.add(listShow.get(s));
                }
            }
            // New cameras go last, in name order.
            showCameraList.addAll(showCameraNoOrderList);
        } else {
            showCameraList.addAll(listShow);
        }
        // The total counts every camera passed in, while the group count is the filtered list for
        // this title.
        tvAllCount.setText("" + cameraList.size());
        tvGroupCount.setText("" + listShow.size());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Token and farm id come from the host activity's intent, not the arguments; both go on to
        // the edit screen, and the farm id is part of the order key.
        Intent intent = getActivity().getIntent();
        if (null != intent) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            cameraList = arguments.getParcelableArrayList("content");
            title = arguments.getString("title");
            showOneOrTwo = arguments.getInt("showOneOrTwo");
        }
        // Order key is farmId_title, e.g. farm "7" and group "A" give "7_A", so each group of each
        // farm keeps its own order.
        mSharedPreferences = getActivity().getSharedPreferences("monitorOrder", Context.MODE_PRIVATE);
        mMonitorOrder = mSharedPreferences.getString(mPigfarmId + "_" + title, "");
    }

    /**
     * Lets the host reload data after a camera was edited.
     */
    public interface RefreshDataListener {
        void onRefreshListener();
    }

    private RefreshDataListener mRefreshDataListener;

    public void setOnRefreshDataListener(RefreshDataListener refreshDataListener) {
        mRefreshDataListener = refreshDataListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100; setOnRefreshDataListener has to have been called first, because
        // the listener is used without a null check.
        if (requestCode == 100 && resultCode == 100) {
            mRefreshDataListener.onRefreshListener();
        }
    }
}
