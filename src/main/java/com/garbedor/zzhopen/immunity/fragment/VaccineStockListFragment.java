/*
 * Shows a farm's drug and vaccine stock as a list and lets the user narrow it by typing a drug
 * name or by picking a type in a side drawer. The login token and farm id come from the host
 * activity's intent and go to the presenter, which loads the data and hands it back through
 * initVaccineStockList or clearList. Each full load also refills allDrugNameList, which the popup
 * under the name field filters as the user types. The search button then filters the loaded list
 * in memory by exact name. Closing the drawer asks the presenter for a new load, and the presenter
 * can read the chosen type through getMsgNowIn and the typed name through getDrugName.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugAlarmBean;
import com.garbedor.zzhopen.immunity.activity.VaccineInfoActivity;
import com.garbedor.zzhopen.immunity.adapter.DrugNameListAdapter;
import com.garbedor.zzhopen.immunity.adapter.VaccineStockListAdapter;
import com.garbedor.zzhopen.immunity.contract.VaccineStockListContract;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VaccineStockListFragment extends BaseFragment implements VaccineStockListContract.View {

    @BindView(R.id.rv_vaccineStockHintList)
    RecyclerView rvVaccineStockList;
    @BindView(R.id.edt_drugname)
    EditText edtDrugName;
    @BindView(R.id.gv_type)
    CustomGridView gvType;
    @BindView(R.id.lin_drawer)
    CustomDrawerLayout linDrawer;

    private VaccineStockListContract.Presenter mPresenter;
    /**
     * Read once in onCreate from the host activity's intent, and null if an extra is absent. Both
     * values are passed unchanged to the presenter and to VaccineInfoActivity.
     */
    private String mLoginToken, mPigfarmId;
    VaccineStockListAdapter vaccineStockListAdapter;
    /**
     * Set on each resume and used on pause to measure how long the screen was visible.
     */
    private long mStartTimeL;
    private HouseTypeAdapter mTypeAdapter;
    /**
     * Label of the type picked in the drawer. Empty means no type is chosen, which getMsgNowIn
     * turns into null.
     */
    private String vacType = "";

    ArrayList<String> currentDrugList = new ArrayList<>();//当前列表
    ArrayList<String> allDrugNameList = new ArrayList<>();//全部药品名称
    /**
     * Reused holder for the search button's result; it is cleared at each search and then handed
     * to the adapter.
     */
    ArrayList<DrugAlarmBean.ResourceBean> searchDrugList = new ArrayList<>();

    Unbinder unbinder;
    LinearLayout lin_parent;
    BottomPopupOption bottomPopupOption;
    ListView listView;
    DrugNameListAdapter adapter;
    /**
     * Last list delivered by the presenter. The search button filters this list rather than the
     * adapter's current rows, so each search starts from the full load and not from the previous
     * result.
     */
    List<DrugAlarmBean.ResourceBean> mList;
    /**
     * Position chosen in the type grid, or -1 for none. It is kept here so the grid's highlight
     * can be restored each time the drawer opens.
     */
    private int mTypeSelectPosition = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vaccinestock, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must already be set through setPresenter, because it is used here with the
        // intent values before any load is requested.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getAllVaccineStock();
    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        // Paired with onPause: the interval from this timestamp to the pause is reported under the
        // code "4B004".
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(), "4B004", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static VaccineStockListFragment newInstance() {
        return new VaccineStockListFragment();
    }

    @Override
    public void setPresenter(VaccineStockListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams that apply this transformer stop at the next pause, so a load still running when
        // the screen is left no longer reaches this view.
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
        // The click index is read from the adapter's current data, so a row opens the bean
        // shown at that position.
        rvVaccineStockList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, VaccineInfoActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("vaccine", vaccineStockListAdapter.getData().get(position));
                startActivity(intent);
            }
        });

        gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid's adapter is built from the same string array, so the clicked position
                // indexes the same label. Nothing is reloaded here; a load is requested only when
                // the drawer closes.
                vacType = getResources().getStringArray(R.array.vaccineTpye)[position];
                mTypeSelectPosition = position;
                mTypeAdapter.setChoicePosition(position);
                mTypeAdapter.notifyDataSetChanged();
            }
        });

        linDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Re-applies the stored choice to the grid's highlight on every opening of the
                // drawer; -1 highlights nothing.
                mTypeAdapter.setChoicePosition(mTypeSelectPosition);
                mTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Any close of the drawer, whether from the close button or otherwise, requests a
                // fresh load, so a changed or reset type needs no separate confirm step.
                mPresenter.getAllVaccineStock();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    public void initVaccineStockList(List<DrugAlarmBean.ResourceBean> list) {
        this.mList = list;
        showNotData(false);
        vaccineStockListAdapter.setNewData(mList);
        // allDrugNameList is cleared and refilled in place rather than replaced, because the text
        // watcher set up in initPopWindow holds this same list object. A new list here would leave
        // the suggestions showing the old names.
        allDrugNameList.clear();
        for (int i = 0; i < mList.size(); i++) {
            allDrugNameList.add(mList.get(i).getDrugName());
        }

    }

    @Override
    protected void initData() {
        // Must run before the presenter delivers any data, because initVaccineStockList and
        // clearList both use the adapter created here. The name list passed to initPopWindow is
        // still empty at this point.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        vaccineStockListAdapter = new VaccineStockListAdapter(mContext, R.layout.item_vaccinestock);
        rvVaccineStockList.setLayoutManager(manager);
        rvVaccineStockList.setHasFixedSize(true);
        rvVaccineStockList.setNestedScrollingEnabled(false);
        rvVaccineStockList.setAdapter(vaccineStockListAdapter);
        initPopWindow(allDrugNameList);

        mTypeAdapter = new HouseTypeAdapter(getContext(), Arrays.asList(
            getResources().getStringArray(R.array.vaccineTpye)));
        gvType.setAdapter(mTypeAdapter);
    }

    @Override
    public String getMsgNowIn() {
        // Maps the five type labels to the code strings 1, 2, 3, 4 and 0. An empty choice, or any
        // other label, falls through to null.
        if (!TextUtils.isEmpty(vacType)) {
            switch (vacType) {
                case "疫苗":
                    return "1";
                case "针剂":
                    return "2";
                case "粉剂":
                    return "3";
                case "消毒剂":
                    return "4";
                case "其他":
                    return "0";
            }
        }
        return null;
    }

    @Override
    public void clearList() {
        showNotData(true);
        // Switches to the empty state, then clears the adapter's rows in place and redraws.
        vaccineStockListAdapter.getData().clear();
        vaccineStockListAdapter.notifyDataSetChanged();
    }

    @Override
    public String getDrugName() {
        // Returns the raw field text, which may be empty; no trimming is done.
        return edtDrugName.getText().toString();
    }

    @OnClick({R.id.lin_vactype, R.id.iv_search, R.id.tv_reset, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_vactype:
                linDrawer.openDrawer(GravityCompat.END);
                break;
            case R.id.tv_reset:
                vacType = "";
                mTypeSelectPosition = -1;
                mTypeAdapter.setChoicePosition(-1);
                mTypeAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_close:
                linDrawer.closeDrawers();
                break;
            case R.id.iv_search:
                searchDrugList.clear();
                // An empty field restores every loaded row. Otherwise only rows whose name equals
                // the text exactly are kept, so a partial name finds nothing: with names "A1" and
                // "A12", typing "A1" keeps only the first row.
                if (TextUtils.isEmpty(edtDrugName.getText().toString())) {
                    if (mList != null) {
                        searchDrugList.addAll(mList);
                    }
                } else if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (edtDrugName.getText().toString().equals(mList.get(i).getDrugName())) {
                            searchDrugList.add(mList.get(i));
                        }
                    }
                }
                // The adapter gets searchDrugList itself, which the next search clears and refills
                // before passing it again.
                vaccineStockListAdapter.setNewData(searchDrugList);
                vaccineStockListAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds the suggestion popup under the name field. Its list view shows currentDrugList, which
     * the text watcher below rebuilds on each change and the item click reads from, so a clicked
     * position matches an entry in currentDrugList.
     */
    public void initPopWindow(final ArrayList<String> drugNameList) {
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        lin_parent = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lin_parent);
        listView = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lv_earnum);
        adapter = new DrugNameListAdapter(getContext(), currentDrugList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View selectedView, int position, long id) {
                // Setting the text also fires the watcher below, which filters the suggestions
                // again for the chosen name.
                edtDrugName.setText(currentDrugList.get(position));
                bottomPopupOption.dismiss();
                // 关闭软键盘
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The token of the activity's decor view is used so that the keyboard closes
                // whichever view holds focus.
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        });
        edtDrugName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Opens the popup before an edit whenever isShow() reports 0, so it appears on the
                // first keystroke.
                if (bottomPopupOption.isShow() == 0) {
                    bottomPopupOption.showPopupWindowUnderView(edtDrugName, false);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentDrugList.clear();
                for (int i = 0; i < drugNameList.size(); i++) {
                    // A name is suggested only if it is strictly longer than the text and contains
                    // it. For text "Ab", the names "Abc" and "xAbx" are suggested but "Ab" itself
                    // is not; for empty text, every non-empty name is suggested.
                    if (drugNameList.get(i).length() > s.length()) {
                        if (drugNameList.get(i).contains(s.toString())) {
                            currentDrugList.add(drugNameList.get(i));
                        }
                    }
                }
                // Hiding lin_parent when nothing matches leaves the popup window open but with no
                // list visible.
                if (currentDrugList.size() == 0) {
                    lin_parent.setVisibility(View.GONE);
                } else {
                    lin_parent.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field closes the popup, but only when isShow() reports 1.
                if (s.length() == 0) {
                    if (bottomPopupOption.isShow() == 1) {
                        bottomPopupOption.dismiss();
                    }
                }
            }
        });
    }
}
