/*
 * Shows vaccine stock alarms as two side-by-side RecyclerViews that scroll together, with an
 * exact-name search box and an end-side drawer for choosing an alarm type and a drug type. The
 * presenter must be supplied through setPresenter before onViewCreated. onViewCreated then asks it
 * to load all stock, and the presenter answers through initVaccineStockList or clearList. initData
 * must run before initListener, because the listeners use the adapters it creates. mList holds the
 * last full result. A search copies matching rows into searchDrugList for the right column and
 * into mLeftFootList for the left column. Closing the drawer starts a new load with the chosen
 * alarm index; the presenter can read the drug type index and the keyword back through getMsgNowIn
 * and getDrugName.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugAlarmBean;
import com.garbedor.zzhopen.immunity.activity.VaccineInfoActivity;
import com.garbedor.zzhopen.immunity.adapter.DrugNameListAdapter;
import com.garbedor.zzhopen.immunity.adapter.VaccineStockHintListAdapter;
import com.garbedor.zzhopen.immunity.adapter.VaccineStockHintListLeftFootAdapter;
import com.garbedor.zzhopen.immunity.contract.DrugAlarmContract;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VaccineCallFragment extends BaseFragment implements DrugAlarmContract.View {

    @BindView(R.id.edt_drugname)
    EditText edtDrugName;


    @BindView(R.id.rvLeftFoot)
    RecyclerView rvLeftFoot;//左下
    @BindView(R.id.rvRightFoot)
    RecyclerView rvRightFoot;//右下


    DrugNameListAdapter adapter;
    private String mLoginToken, mPigfarmId;
    private DrugAlarmContract.Presenter mPresenter;
    /**
     * The full result of the last non-empty load; a search only reads from it, so clearing the
     * keyword and searching again restores every row.
     */
    List<DrugAlarmBean.ResourceBean> mList = new ArrayList<>();
    ArrayList<String> allDrugNameList = new ArrayList<>();//所有疫苗名称列表
    /**
     * After a search this list itself becomes the right adapter's data, so clearing it at the
     * start of the next search also empties what is shown until it is refilled.
     */
    ArrayList<DrugAlarmBean.ResourceBean> searchDrugList = new ArrayList<>();//关键词查询出来的列表

    VaccineStockHintListAdapter vaccineStockHintListAdapter;//右下适配器

    /**
     * The left adapter is built around this same list instance, so it is refilled in place and
     * followed by notifyDataSetChanged, never replaced.
     */
    private List<DrugAlarmBean.ResourceBean> mLeftFootList = new ArrayList<>();//左下数据
    private VaccineStockHintListLeftFootAdapter mVaccineStockHintListLeftFootAdapter;//左下适配器
    private HouseTypeAdapter mAlarmAdapter;//预警类型
    private HouseTypeAdapter mDrugAdapter;//药品类型


    @BindView(R.id.lin_drawer)
    CustomDrawerLayout linDrawer;//内容区域
    @BindView(R.id.gdAlarmType)
    CustomGridView gdAlarmType;
    @BindView(R.id.gdDrugType)
    CustomGridView gdDrugType;

    /**
     * -1 means nothing is chosen; te_reset restores both to -1.
     */
    private int mSelectAlarmPosition = -1;//选中的预警类型索引
    private int mSelectDrugPosition = -1;//选中的药品类型索引

    /**
     * Only the index of the chosen label is sent to the presenter, as a string, never the label
     * text.
     */
    private List<String> mAlarmList = Arrays.asList("库存过多", "库存过少", "临近有效期");
    /**
     * Set in onResume and reported together with the pause time in onPause, so each visible period
     * is measured on its own.
     */
    private long mStartTimeL;

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token and farm id are passed on to the presenter and to VaccineInfoActivity; a
        // missing extra leaves the field null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vaccinecall, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws if setPresenter has not been called yet; the first load runs each time the view
        // is created.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getAllVaccineStock("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer restarts on every resume, so a paused and resumed screen reports two separate
        // periods.
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Reports the start time of this visible period and the current time under a fixed screen
        // code.
        new AppUeAssist().appUeAssist(getActivity(), "4B005", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views are unbound; after unbind the bound fields
        // are null.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static VaccineCallFragment newInstance() {
        VaccineCallFragment fragment = new VaccineCallFragment();
        return fragment;
    }


    @Override
    public void setPresenter(DrugAlarmContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end when the fragment pauses, so a request still
        // running at that point never reaches the view callbacks.
        return bindUntilEvent(FragmentEvent.PAUSE);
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
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    @Override
    protected void initListener() {
        vaccineStockHintListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // putExtra accepts the bean only because it is Serializable or Parcelable;
                // VaccineInfoActivity reads it under the key "vaccine".
                Intent vaccineIntent = new Intent(mContext, VaccineInfoActivity.class);
                vaccineIntent.putExtra("loginToken", mLoginToken);
                vaccineIntent.putExtra("pigfarmId", mPigfarmId);
                // 取当前显示列表中的项（可能是关键词查询结果）
                vaccineIntent.putExtra("vaccine", (DrugAlarmBean.ResourceBean) adapter.getItem(position));
                startActivity(vaccineIntent);
            }
        });

        gdAlarmType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice is kept twice: in the adapter, which draws the highlight, and in the
                // field, which the query uses. It takes effect only when the drawer closes.
                mAlarmAdapter.setChoicePosition(position);
                mSelectAlarmPosition = position;
                mAlarmAdapter.notifyDataSetChanged();
            }
        });
        gdDrugType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDrugAdapter.setChoicePosition(position);
                mSelectDrugPosition = position;
                mDrugAdapter.notifyDataSetChanged();
            }
        });
        linDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing the drawer by te_finish or by swiping both start a reload. For example,
                // choosing the third alarm label sends "2"; with no choice it sends null. The drug
                // type is not passed here; the presenter fetches it through getMsgNowIn.
                mPresenter.getAllVaccineStock(mSelectAlarmPosition > -1 ? mSelectAlarmPosition + "" : null);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        setSyncScrollListener();
    }

    private void setSyncScrollListener() {
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a list the user is dragging or flinging is non-idle. The partner's
                // programmatic scrollBy leaves that list idle, so it does not echo the scroll back
                // and the two lists do not drive each other endlessly. Rows stay aligned only if
                // both lists hold the same items with equal row heights.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvLeftFoot.scrollBy(dx, dy);
                }
            }
        });
        rvLeftFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvRightFoot.scrollBy(dx, dy);
                }
            }
        });

    }

    @Override
    public void initVaccineStockList(List<DrugAlarmBean.ResourceBean> datas) {
        // An empty result only shows the empty state; mList, both adapters and mLeftFootList keep
        // their previous contents.
        if (datas.size() == 0) {
            showNotData(true);
        } else {
            mList.clear();
            mList.addAll(datas);
            showNotData(false);
            // The right adapter is given mList itself, replacing any search result it was showing.
            vaccineStockHintListAdapter.setNewData(mList);
            allDrugNameList.clear();
            for (int i = 0; i < mList.size(); i++) {
                allDrugNameList.add(mList.get(i).getDrugName());
            }
            // The left column is refilled from the same data in the same order, so row i on the
            // left matches row i on the right.
            mLeftFootList.clear();
            mLeftFootList.addAll(datas);
            mVaccineStockHintListLeftFootAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void initData() {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(manager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        vaccineStockHintListAdapter = new VaccineStockHintListAdapter(mContext, R.layout.item_vaccinestockhint);
        rvRightFoot.setAdapter(vaccineStockHintListAdapter);


        LinearLayoutManager manager01 = new LinearLayoutManager(mContext);
        manager01.setOrientation(RecyclerView.VERTICAL);
        rvLeftFoot.setLayoutManager(manager01);
        // The adapter keeps a reference to mLeftFootList, which is why the list is mutated in
        // place elsewhere.
        mVaccineStockHintListLeftFootAdapter = new VaccineStockHintListLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mVaccineStockHintListLeftFootAdapter);
        mAlarmAdapter = new HouseTypeAdapter(getContext(), mAlarmList);
        gdAlarmType.setAdapter(mAlarmAdapter);
        // getMsgNowIn returns positions in this string-array resource.
        mDrugAdapter = new HouseTypeAdapter(getContext(), Arrays.asList(getResources().getStringArray(R.array.vaccineTpye)));
        gdDrugType.setAdapter(mDrugAdapter);
    }

    @Override
    public String getMsgNowIn() {
        // For example, selecting the third drug type returns "2"; with no selection it returns
        // null.
        return mSelectDrugPosition > -1 ? mSelectDrugPosition + "" : null;
    }

    @Override
    public void clearList() {
        showNotData(true);
        // This clears whichever list the right adapter holds, either mList or searchDrugList
        // depending on the last call. The left column is not touched.
        vaccineStockHintListAdapter.getData().clear();
        vaccineStockHintListAdapter.notifyDataSetChanged();
    }

    @Override
    public String getDrugName() {
        // Returns the raw text without trimming; the presenter decides what an empty keyword
        // means.
        return edtDrugName.getText().toString();
    }

    @OnClick({R.id.lin_top_right_empty_button, R.id.tvSearch, R.id.te_reset, R.id.te_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_top_right_empty_button:
                linDrawer.openDrawer(Gravity.END);
                break;
            case R.id.te_reset:
                // Reset clears the choices without reloading; the list changes only when the
                // drawer closes.
                mSelectAlarmPosition = -1;
                mSelectDrugPosition = -1;
                mDrugAdapter.setChoicePosition(-1);
                mDrugAdapter.notifyDataSetChanged();
                mAlarmAdapter.setChoicePosition(-1);
                mAlarmAdapter.notifyDataSetChanged();
                break;
            case R.id.te_finish:
                linDrawer.closeDrawers();
                break;
            case R.id.tvSearch://关键词点击事件
                searchDrugList.clear();//清空查询到的列表
                mLeftFootList.clear();
                // An empty keyword copies every row back into both columns.
                if (TextUtils.isEmpty(edtDrugName.getText().toString())) {
                    searchDrugList.addAll(mList);
                    mLeftFootList.addAll(mList);
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        // The whole name must match exactly, case included. The keyword "Vac" does
                        // not match "Vaccine" and "vaccine" does not match "Vaccine". Each match
                        // is added to both lists in the same order, so the columns stay aligned.
                        if (edtDrugName.getText().toString().equals((mList.get(i)).getDrugName())) {
                            searchDrugList.add(mList.get(i));//将关键字查出来的全部存到searchdruglist显示在右下列表
                            mLeftFootList.add(mList.get(i));
                        }
                    }
                }
                vaccineStockHintListAdapter.setNewData(searchDrugList);
                mVaccineStockHintListLeftFootAdapter.notifyDataSetChanged();
                // With no match both columns are empty and the empty state is shown.
                showNotData(searchDrugList.size() == 0);
        }
    }
}
