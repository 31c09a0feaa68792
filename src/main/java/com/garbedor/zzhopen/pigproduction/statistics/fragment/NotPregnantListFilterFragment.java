/*
 * Filter panel for the not-pregnant sow list, shown in a drawer. It offers a date range, house
 * type, house, time-range presets and a state, all chosen by tapping grids. Choosing a house type
 * rebuilds the house grid from the houseList argument, keeping houses whose pigpenType equals the
 * tapped position. Selections stay in this fragment's fields until Done. Done sends them to the
 * NotPregnantListFragment in frame_base through setFilterData and closes its drawer. Reset clears
 * all choices and highlights.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class NotPregnantListFilterFragment extends BaseFragment {
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.gd_housetype)
    GridView gdHousetype;
    @BindView(R.id.gd_house)
    GridView gdHouse;
    @BindView(R.id.gd_time)
    GridView gdTime;
    @BindView(R.id.gd_state)
    GridView gdState;
    Unbinder unbinder;
    /**
     * 筛选条件
     */
    private int housePosition = -1;
    private HouseTypeAdapter houseNameAdapter;
    private HouseTypeAdapter houseTypeAdapter;
    /**
     * Only the key "situation" is used. It holds the tapped state grid position as a string.
     */
    private HashMap<String, String> hashMap = new HashMap<>();

    /**
     * Filled together with mSelectHouseNameList in selectHouse, in the same order, so a tapped
     * position in the house grid maps to the matching house bean.
     */
    private ArrayList<PigHouseListBean.ListBean> mSelectHouseList = new ArrayList<>();
    private ArrayList<PigHouseListBean.ListBean> houseList;
    private ArrayList<String> houseTypeList = new ArrayList<>();
    private HouseTypeAdapter timeAdapter;
    private HouseTypeAdapter stateAdapter;

    private ArrayList<String> mSelectHouseNameList = new ArrayList<>();

    private ArrayList<String> mStateList = new ArrayList<>();

    private ArrayList<String> timeList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //接收传递过来的参数
        houseList = getArguments().getParcelableArrayList("houseList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_filter_np, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves the start and end date labels plus the reset and done buttons.
     */
    @OnClick({2131297566, 2131297489, R.id.tv_reset, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297566:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String single) {
                        tvStartTime.setText(single);
                    }
                });
                break;
            case 2131297489:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String single) {
                        tvEndTime.setText(single);
                    }
                });
                break;
            case R.id.tv_reset:
                //重置
                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期");
                //清空选择
                housePosition = -1;
                // With "situation" removed, Done sends an empty string for the state.
                hashMap.remove("situation");
                houseNameAdapter.setChoicePosition(-1);
                houseTypeAdapter.setChoicePosition(-1);
                timeAdapter.setChoicePosition(-1);
                stateAdapter.setChoicePosition(-1);
                //刷新列表
                houseNameAdapter.notifyDataSetChanged();
                houseTypeAdapter.notifyDataSetChanged();
                stateAdapter.notifyDataSetChanged();
                timeAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_done:
                // The fragment in frame_base is cast to NotPregnantListFragment, so this panel
                // works only while that fragment occupies the frame.
                NotPregnantListFragment npFragment = (NotPregnantListFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_base);
                // Unset values become "" for the state and null for the rest. A date label still
                // showing its placeholder string resource counts as unset. For example, tapping
                // the state at position 3 with no house chosen sends "3" and a null pigpen id.
                npFragment.setFilterData(hashMap.get("situation") == null ? "" : hashMap.get("situation"),
                        TextUtils.equals(getString(R.string.desc_date_start), tvStartTime.getText().toString()) ? null : tvStartTime.getText().toString(),
                        TextUtils.equals(getString(R.string.desc_date_end), tvEndTime.getText().toString()) ? null : tvEndTime.getText().toString(),
                        housePosition != -1 ? mSelectHouseList.get(housePosition).getPigpenId() + "" : null);
                //关闭侧滑菜单
                npFragment.drawerNotPregnantList.closeDrawer(npFragment.frameDrawerNotPregnantList);
                break;
        }
    }

    @Override
    protected void initData() {
        // The lists are cleared first so running initData again does not duplicate entries.
        houseTypeList.clear();
        mStateList.clear();
        timeList.clear();
        // Each entry's position in this list is its type code. selectHouse compares the position
        // with pigpenType, so tapping the second entry (position 1) keeps houses whose pigpenType
        // is 1.
        houseTypeList.add("空怀舍");
        houseTypeList.add("妊娠舍");
        houseTypeList.add("产房舍");
        houseTypeList.add("保育舍");
        houseTypeList.add("育肥舍");
        houseTypeList.add("后备舍");
        houseTypeList.add("公猪舍");
        houseTypeList.add("配种舍");
        timeList.add("1-2天");
        timeList.add("3-6天");
        timeList.add("7天以上");
        // The order matters because the tapped state position itself is what gets stored and sent.
        mStateList.add("其他");
        mStateList.add("断奶");
        mStateList.add("返情");
        mStateList.add("流产");
        mStateList.add("空怀");
        mStateList.add("后备");
        // Each grid gets its own HouseTypeAdapter, which tracks the single highlighted position
        // set through setChoicePosition.
        houseTypeAdapter = new HouseTypeAdapter(mContext, houseTypeList);
        gdHousetype.setAdapter(houseTypeAdapter);
        houseNameAdapter = new HouseTypeAdapter(mContext, mSelectHouseNameList);
        gdHouse.setAdapter(houseNameAdapter);
        timeAdapter = new HouseTypeAdapter(mContext, timeList);
        gdTime.setAdapter(timeAdapter);
        stateAdapter = new HouseTypeAdapter(mContext, mStateList);
        gdState.setAdapter(stateAdapter);
    }

    //---------------------------筛选--------------------------

    /**
     * gridView点击事件
     */
    @Override
    protected void initListener() {
        gdHousetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                houseTypeAdapter.setChoicePosition(position);
                // A new type rebuilds the house list, so the old house index and its highlight are
                // dropped.
                housePosition = -1;
                //清空之前选择的高亮
                houseNameAdapter.setChoicePosition(-1);
                houseTypeAdapter.notifyDataSetChanged();
                //根据舍类型筛选对应的栋舍
                selectHouse(position);
            }
        });

        gdHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                houseNameAdapter.setChoicePosition(position);
                houseNameAdapter.notifyDataSetChanged();
                housePosition = position;
            }
        });

        gdTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each preset writes both date labels from getBeforeDateByValue: offsets 2 and 0
                // for position 0, and 6 and 3 for position 1. Position 2 puts the placeholder back
                // on the start label, so Done sends a null start date, and sets the end from
                // offset 7.
                switch (position) {
                    case 0:
                        tvStartTime.setText(TimeUtils.getBeforeDateByValue(2, false));
                        tvEndTime.setText(TimeUtils.getBeforeDateByValue(0, false));
                        break;
                    case 1:
                        tvStartTime.setText(TimeUtils.getBeforeDateByValue(6, false));
                        tvEndTime.setText(TimeUtils.getBeforeDateByValue(3, false));
                        break;
                    case 2:
                        tvStartTime.setText(getString(R.string.desc_date_start));
                        tvEndTime.setText(TimeUtils.getBeforeDateByValue(7, false));
                        break;
                }
                timeAdapter.setChoicePosition(position);
                timeAdapter.notifyDataSetChanged();
            }
        });

        gdState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position, not the label. For example, tapping the third state stores
                // "2".
                hashMap.put("situation", String.valueOf(position));
                stateAdapter.setChoicePosition(position);
                stateAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 根据舍类型筛选对应的栋舍
     */
    public void selectHouse(int position) {
        // Both lists are cleared together so they stay the same length and order.
        mSelectHouseList.clear();
        mSelectHouseNameList.clear();
        for (int i = 0; i < houseList.size(); i++) {
            // pigpenType is read as a boxed number and compared with the grid position by int
            // value.
            if (houseList.get(i).getPigpenType().intValue() == position) {
                mSelectHouseList.add(houseList.get(i));
                mSelectHouseNameList.add(houseList.get(i).getPigpenName());
            }
        }
        // Only the house grid needs a redraw, because only its name list changed.
        houseNameAdapter.notifyDataSetChanged();
    }
}
