/*
 * Shows a paged list of pregnant sows as two side-by-side RecyclerViews: a fixed left column fed
 * from mLeftFootList and a right body fed by PregnantListAdapter. It also lets the user filter the
 * list, search by ear number and record a pregnancy-check result. The fragment is the view half of
 * PregnantListContract: refresh, load-more, search and filter actions call
 * mPresenter.getAllPregnantList with a page size of "50". The presenter reads the filters back
 * through getDateStart, getDateEnd, getEarId and getHouseMsgNowIn, and rows come back through
 * initPregnantPig, refreshPregnantPig, addPregnantPig or clearDate. Each of those updates both
 * columns together so their rows stay aligned. setPresenter must be called before onViewCreated,
 * and initListener relies on the adapters and timers that initData creates.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PregnantListBean;
import com.garbedor.zzhopen.pigproduction.statistics.activity.FemaleMsgActivity;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.PregnantListAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.PregnantListLeftFootAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.PregnantListContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PregnantListFragment extends BaseFragment implements PregnantListContract.View {

    @BindView(R.id.rv_left_foot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rv_right_foot)
    RecyclerView rvRightFoot;
    @BindView(R.id.customDrawerLayout)
    CustomDrawerLayout customDrawerLayout;
    @BindView(R.id.edt_earId)
    EditText edtEarId;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.gd_time)
    GridView gdTime;
    @BindView(R.id.gd_housetype)
    GridView gdHousetype;
    @BindView(R.id.gd_house)
    GridView gdHouse;
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.lin_menu)
    LinearLayout linMenu;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;

    BottomPopupOption bottomPopupOption;
    Dialog dialog;
    ListView lvEarNum;
    TextView tvDialogItem;
    Unbinder unbinder;

    /**
     * 自动回收倒计时
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;


    private BreedsDialogAdapter breedsAdapter;
    private PregnantListAdapter adapter;
    private EarNumAdapter bottomPopAdapter;

    private String mLoginToken;
    private String mPigfarmId;
    private String startDate;
    private String endDate;
    private String mEarNum;


    /**
     * Houses of the currently chosen house type, refilled by initHouseList; housePosition indexes
     * into this list.
     */
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    private PregnantListContract.Presenter mPresenter;
    private long mStartTimeL;
    /**
     * Index of the chosen house in mHouseList, or -1 when none is chosen; getHouseMsgNowIn returns
     * null for -1.
     */
    private int housePosition = -1;

    /**
     * Set when the filter drawer's confirm button is pressed, so that the drawer's close callback
     * runs exactly one query and then clears it.
     */
    private boolean isNet;
    /**
     * Adapter index of the row whose result cell was last tapped; the time picker callback and
     * setBreedsResult both act on this row.
     */
    int mPosition = -1;
    /**
     * Row count of the last page received; load-more compares it with the page size of 50 to
     * decide whether another page can exist.
     */
    private int currentListsize = 0;
    /**
     * False only for the one text change caused by picking an ear number from the popup, so that
     * change does not start a new fuzzy search.
     */
    private boolean isShowPop = true;

    private ArrayList<String> strList = new ArrayList<>();
    /**
     * Pregnancy-check result code sent with a modification: 1, 2 or 3 from the three options in
     * the picker layout, defaulting to 1.
     */
    private int resultPosition = 1;
    /**
     * Millis of the date picked in the result picker, kept so setBreedsResult can store it as the
     * row's result time.
     */
    private long preData;
    private ArrayList<String> houseTypeList = new ArrayList<>();
    private ArrayList<String> houseNameList = new ArrayList<>();
    private ArrayList<String> timeStrList = new ArrayList<>();
    private String[] modifyArray;
    /**
     * Same rows as the right-hand adapter, in the same order; it is handed to the left adapter by
     * reference, so it is changed in place and then notified.
     */
    private List<PregnantListBean.ListBean> mLeftFootList = new ArrayList<>();
    private PregnantListLeftFootAdapter mPregnantListLeftFootAdapter;
    private TimePickerView pvCustomTime;

    private HouseTypeAdapter houseTypeAdapter;
    private HouseTypeAdapter houseNameAdapter;
    private HouseTypeAdapter timeAdapter;

    public PregnantListFragment() {
    }

    public static PregnantListFragment newInstance() {
        return new PregnantListFragment();
    }

    /**
     * Reads the login token, farm id, date range and optional ear number from the hosting
     * activity's intent; both dates are reformatted through TimeUtils to the "yyyyMMdd" pattern.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            startDate = TimeUtils.getWantDate(intent.getStringExtra("startDate"), "yyyyMMdd");
            endDate = TimeUtils.getWantDate(intent.getStringExtra("endDate"), "yyyyMMdd");
            mEarNum = intent.getStringExtra("earId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pregnant_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    /**
     * Triggers the presenter's first load with the token and farm id; mPresenter must already be
     * set or this throws.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    /**
     * Restarts the presenter on every resume and stamps the start of the visible period that
     * onPause reports.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    /**
     * Reports the time from the last resume to this pause to AppUeAssist under the code "2B003".
     */
    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(), "2B003", mStartTimeL, System.currentTimeMillis());
    }

    /**
     * The two countdown timers are created in initData, so this assumes initData has run;
     * cancelling them stops their ticks after the layout is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(PregnantListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Presenter streams composed with this transformer are disposed when the fragment pauses.
     */
    @Override
    public LifecycleTransformer getFragmentLifecycle() {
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

    /**
     * First page: the title gets the total count from the server, and both columns are replaced
     * with the same list so their row counts match.
     */
    @Override
    public void initPregnantPig(List<PregnantListBean.ListBean> list, String counts) {
        setActivityTitle("妊娠猪(" + counts + "头)");

        showNotData(false);
        adapter.setNewData(list);
        currentListsize = list.size();

        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mPregnantListLeftFootAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a page to both columns; currentListsize becomes this page's size, so a short page
     * makes the next load-more stop locally.
     */
    @Override
    public void addPregnantPig(List<PregnantListBean.ListBean> list) {
        adapter.addData(list);

        showNotData(false);
        currentListsize = list.size();
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();

        mLeftFootList.addAll(list);
        mPregnantListLeftFootAdapter.notifyDataSetChanged();

        // 加载更多后两侧列表同时下移一点
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the new rows are laid out; both lists move by the same
                // 20dp so the left and right rows stay lined up.
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20));
            }
        });
    }

    /**
     * Replaces both columns after a pull-to-refresh, ends the refresh animation and cancels the
     * refresh timeout timer.
     */
    @Override
    public void refreshPregnantPig(List<PregnantListBean.ListBean> list) {
        adapter.setNewData(list);

        showNotData(false);
        srLayout.finishRefresh();
        currentListsize = list.size();
        mRefreshTimer.cancel();

        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mPregnantListLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetLayoutState() {
        srLayout.resetNoMoreData();
    }

    /**
     * Called when a request ends without new data; only the indicator that was active is stopped,
     * with refresh taking precedence if both flags are true.
     */
    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        if (isRefresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    /**
     * The placeholder text means no start bound, so the presenter gets an empty string rather than
     * the placeholder text.
     */
    @Override
    public String getDateStart() {
        if ("开始日期".equals(tvStartTime.getText().toString())) {
            return "";
        } else {
            return tvStartTime.getText().toString();
        }
    }

    /**
     * Same mapping for the end date: the "结束日期" placeholder becomes an empty string.
     */
    @Override
    public String getDateEnd() {
        if ("结束日期".equals(tvEndTime.getText().toString())) {
            return "";
        } else {
            return tvEndTime.getText().toString();
        }
    }

    /**
     * Writes the new result and the date kept in preData into the row at mPosition, then redraws
     * only that row.
     */
    @Override
    public void setBreedsResult(int isSicklings) {
        List<PregnantListBean.ListBean> data = adapter.getData();
        data.get(mPosition).setCspResult(isSicklings);
        data.get(mPosition).setCspResultTime(preData);
        adapter.notifyItemChanged(mPosition);
    }

    @Override
    public String getEarId() {
        return edtEarId.getText().toString();
    }

    /**
     * Empties both columns, shows the empty state and resets the title count to zero.
     */
    @Override
    public void clearDate() {
        adapter.getData().clear();
        showNotData(true);
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mPregnantListLeftFootAdapter.notifyDataSetChanged();
        setActivityTitle("妊娠猪(0头)");
    }

    /**
     * Fills the ear-number suggestion popup; an empty result leaves the list cleared and the popup
     * not shown.
     */
    @Override
    public void initFuzzySearch(List<String> list) {
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();
        if (!list.isEmpty()) {
            strList.addAll(list);
            bottomPopAdapter.notifyDataSetChanged();
            // The popup is shown only while the activity is not finishing, since it needs a live
            // window to attach to.
            if (!getActivity().isFinishing()) {
                bottomPopupOption.showPopupWindowUnderView(edtEarId, false);
            }
        }
    }

    /**
     * Drops the house list and the visible house names, for example when the chosen house type has
     * no houses.
     */
    @Override
    public void clearHouse() {
        mHouseList.clear();
        houseNameList.clear();
        houseNameAdapter.notifyDataSetChanged();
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
        //滑动监听器
        customDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            // Querying on close rather than on the confirm click means the list reloads only after
            // the drawer has gone; closing it any other way leaves isNet false and does not query.
            @Override
            public void onDrawerClosed(View drawerView) {
                if (isNet) {
                    mPresenter.getAllPregnantList(false, false, "50");
                    isNet = false;

                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {


            }
        });
        // Choosing a house type clears the house choice, because the house list is about to be
        // replaced; the index is sent as text, so the second type is sent as "1".
        gdHousetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                houseTypeAdapter.setChoicePosition(position);
                housePosition = -1;
                houseNameAdapter.setChoicePosition(-1);
                houseTypeAdapter.notifyDataSetChanged();
                mPresenter.getAllPigHouse(position + "");
            }
        });
        // Choosing a house only records its index; no query runs until the drawer's confirm button
        // is pressed.
        gdHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                houseNameAdapter.setChoicePosition(p);
                houseNameAdapter.notifyDataSetChanged();
                housePosition = p;
            }

        });
        gdTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                // Presets pass day offsets to TimeUtils: case 0 uses 29 and 0, case 1 uses 89 and
                // 30, and case 2 puts back the start placeholder (empty start) with an end offset
                // of 90.
                switch (p) {
                    case 0:
                        tvStartTime.setText(TimeUtils.getBeforeDateByValue(29, false));
                        tvEndTime.setText(TimeUtils.getBeforeDateByValue(0, false));
                        break;
                    case 1:
                        tvStartTime.setText(TimeUtils.getBeforeDateByValue(89, false));
                        tvEndTime.setText(TimeUtils.getBeforeDateByValue(30, false));
                        break;
                    case 2:
                        tvStartTime.setText("开始日期");
                        tvEndTime.setText(TimeUtils.getBeforeDateByValue(90, false));
                        break;
                    default:
                        break;
                }
                timeAdapter.setChoicePosition(p);
                timeAdapter.notifyDataSetChanged();
            }
        });
        //srlayout监听
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // A page shorter than 50 rows means the server had nothing more, so no request is
                // made; for example, a last page of 37 rows ends loading here with a toast.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    mPresenter.getAllPregnantList(false, true, "50");
                    mLoadMoreTimer.start();
                }
            }

            // The refresh timer runs alongside the request, and refreshPregnantPig or
            // finishRefreshOrLoadMore cancels it when a response arrives.
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                mPresenter.getAllPregnantList(true, false, "50");
                mRefreshTimer.start();
            }
        });

        //按钮监听器
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // mPosition is stored before the picker opens so its callback knows which row to
                // modify.
                final ArrayList<PregnantListBean.ListBean> data = (ArrayList) adapter.getData();
                mPosition = position;
                if (view.getId() == R.id.clResult) {
                    //修改妊娠检查结果
                    List<String> strings = Arrays.asList(modifyArray);
                    // The result can only be edited when the current result code is 0 or 3; any
                    // other code shows a toast instead of the picker.
                    if (data.get(position).getCspResult() == 0 || data.get(position).getCspResult() == 3) {
                        pvCustomTime.show(true);
                    } else {
                        showToastMsg("状态无法改变");
                    }
                }
            }
        });

        // Tapping a row opens FemaleMsgActivity for that sow's ear number, passing the same token
        // and farm id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PregnantListBean.ListBean listBean = (PregnantListBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, FemaleMsgActivity.class)
                        .putExtra("loginToken", mLoginToken)
                        .putExtra("pigfarmId", mPigfarmId)
                        .putExtra("earId", listBean.getEarNum());
                startActivity(intent);
            }
        });

        // Returning false lets the editor carry on with its default handling after the search is
        // started.
        edtEarId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.getAllPregnantList(false, false, "50");
                }
                return false;
            }
        });
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        lvEarNum = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lv_earnum);
        bottomPopAdapter = new EarNumAdapter(getContext(),strList);
        lvEarNum.setAdapter(bottomPopAdapter);
        // isShowPop is cleared before setText so the text watcher skips the suggestion lookup this
        // change would otherwise trigger; the keyboard is then hidden.
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isShowPop = false;
                edtEarId.setText(strList.get(position));
                edtEarId.setSelection(edtEarId.length());
                bottomPopupOption.dismiss();
                mPresenter.getAllPregnantList(false, false, "50");
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        });
        edtEarId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text asks the presenter for matching ear numbers, whose answer arrives
                // in initFuzzySearch; empty text hides the popup.
                if (isShowPop) {
                    if (s.length() != 0) {
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        mPresenter.getEarId(s.toString().trim());
                    } else {
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Consumes the one skip set by the popup click, turning suggestions back on
                    // for the next edit.
                    isShowPop = !isShowPop;
                }
            }
        });
        setSyncScrollListener();
    }

    /**
     * 左右同步
     */
    private void setSyncScrollListener() {
        // Each list forwards its scroll deltas to the other only while it is itself being
        // scrolled; the list moved by scrollBy stays idle, so the move is not echoed back.
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvLeftFoot.scrollBy(dx, dy);
                }
            }
        });
        rvLeftFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvRightFoot.scrollBy(dx, dy);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both timers run for 8000ms with 1000ms ticks on srLayout; the boolean sets which one
        // tracks refresh and which tracks load-more.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, false);
        initCustomTimePicker();
        // An ear number passed in the intent pre-fills the search box, with the cursor placed at
        // its end.
        if (mEarNum != null){
            edtEarId.setText(mEarNum);
            edtEarId.setSelection(edtEarId.length());
        }
        //RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(linearLayoutManager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        // The right-hand list shows the full row layout and owns the row data that the result
        // picker and row clicks read.
        adapter = new PregnantListAdapter(R.layout.item_pregnant, mContext);
        rvRightFoot.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(linearLayoutManager2);
        // The left column shares mLeftFootList with this adapter, so every change to the
        // right-hand rows must be mirrored there.
        mPregnantListLeftFootAdapter = new PregnantListLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mPregnantListLeftFootAdapter);


        // The drawer is given the main and menu layouts it works with.
        customDrawerLayout.setLin_main(linMain);
        customDrawerLayout.setLin_menu(linMenu);

        // Builds a dialog with a list of breed records backed by BreedsDialogAdapter, closed by
        // its dismiss text or a tap outside.
        dialog = new Dialog(getContext(), R.style.custom_dialog2);
        dialog.setContentView(R.layout.diaolog_pregnant);
        dialog.setCanceledOnTouchOutside(true);
        RecyclerView rvBreed = dialog.findViewById(R.id.rv_breed_dialog);
        rvBreed.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        tvDialogItem = dialog.findViewById(R.id.tv_dialog_breedTime);
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(mContext);
        linearLayoutManagers.setSmoothScrollbarEnabled(true);
        linearLayoutManagers.setAutoMeasureEnabled(true);
        breedsAdapter = new BreedsDialogAdapter(R.layout.item_breeds, mContext);
        TextView tvDialogDismiss = dialog.findViewById(R.id.tv_dismiss);
        tvDialogDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rvBreed.setAdapter(breedsAdapter);
        rvBreed.setLayoutManager(linearLayoutManagers);
        rvBreed.setHasFixedSize(true);
        rvBreed.setNestedScrollingEnabled(false);
        // Result labels loaded from resources; they are only turned into a list when a result cell
        // is tapped.
        modifyArray = mContext.getResources().getStringArray(R.array.result_pig);
        // Locked closed so it cannot be swiped open; the filter icon still opens it through
        // openDrawer.
        customDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Eight fixed house types; the tapped index is what the presenter receives as the type.
        houseTypeList.clear();
        houseTypeList.add("空怀舍");
        houseTypeList.add("妊娠舍");
        houseTypeList.add("产房舍");
        houseTypeList.add("保育舍");
        houseTypeList.add("育肥舍");
        houseTypeList.add("后备舍");
        houseTypeList.add("公猪舍");
        houseTypeList.add("配种舍");
        houseTypeAdapter = new HouseTypeAdapter(mContext,houseTypeList);
        gdHousetype.setAdapter(houseTypeAdapter);
        houseNameAdapter =  new HouseTypeAdapter(mContext,houseNameList);
        gdHouse.setAdapter(houseNameAdapter);
        // Three time presets whose positions match the cases in the gdTime click handler.
        timeStrList.clear();
        timeStrList.add("1-30天");
        timeStrList.add("31-90天");
        timeStrList.add("90天以上");
        timeAdapter = new HouseTypeAdapter(mContext,timeStrList);
        gdTime.setAdapter(timeAdapter);


    }

    /**
     * Keeps the house objects and their display names in matching order, so a grid index also
     * indexes mHouseList.
     */
    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> mHouseLists) {
        mHouseList.clear();
        houseNameList.clear();
        mHouseList.addAll(mHouseLists);
        for (int i = 0; i < mHouseList.size(); i++) {
            houseNameList.add(mHouseList.get(i).getPigpenName());
        }
        houseNameAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the house picked in the drawer, or null when none is chosen.
     */
    @Override
    public PigHouseListBean.ListBean getHouseMsgNowIn() {
        if (mHouseList != null && housePosition != -1){
            return mHouseList.get(housePosition);
        }
        return null;
    }


    @OnClick({R.id.btn_search, R.id.lin_clear, R.id.iv_filtered, R.id.tv_reset, R.id.lin_startTime,
            R.id.lin_endTime,R.id.lin_induction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                mPresenter.getAllPregnantList(false, false, "50");
                break;
            case R.id.iv_filtered:
                //筛选
                customDrawerLayout.openDrawer(GravityCompat.END);
                break;
            // Reset clears only the drawer's selections and dates; the list is not reloaded until
            // a search runs.
            case R.id.tv_reset:
                //重置
                housePosition = -1;
                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期");
                timeAdapter.setChoicePosition(-1);
                houseNameAdapter.setChoicePosition(-1);
                houseTypeAdapter.setChoicePosition(-1);
                timeAdapter.notifyDataSetChanged();
                houseTypeAdapter.notifyDataSetChanged();
                houseNameAdapter.notifyDataSetChanged();
                break;
            // Confirm only closes the drawer and raises isNet; the query runs in onDrawerClosed.
            case R.id.lin_clear:
                //确定
                customDrawerLayout.closeDrawers();
                isNet = true;
                break;
            case R.id.lin_startTime:
                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                timeDialogUtils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String date) {
                        tvStartTime.setText(date);
                    }
                });
                break;
            case R.id.lin_endTime:
                TimeDialogUtils timeDialogUtils2 = new TimeDialogUtils();
                timeDialogUtils2.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String date) {
                        tvEndTime.setText(date);
                    }
                });
                break;
            // Opens the ear-number chooser in "single" mode for this farm.
            case R.id.lin_induction:
                //选择耳号
                DialogUtils.showEarIdMethodDialog(this, edtEarId, "single", null, mPigfarmId, mLoginToken, "0");
                break;
            default:
                break;
        }
    }

    /**
     * 设置滑动菜单布局
     *
     */
    public static void setLayoutX(View view, int left) {
        // Resets every margin of the view to zero; the view's layout params must be
        // LinearLayout.LayoutParams or the cast throws.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        view.setLayoutParams(layoutParams);
    }


    /**
     * Closes the filter drawer if it is open and returns 1; returns 0 when it was already closed.
     */
    public int cancleSelect() {
        if (customDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            customDrawerLayout.closeDrawers();
            return 1;
        }
        return 0;
    }

    /**
     * Converts dp to pixels with the screen density, adding 0.5 so a later int cast rounds; for
     * example, 20dp at density 1.5 gives 30.5, which becomes 30.
     */
    public float dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    /**
     * Binds each breed record's pig id and breed time into an item_breeds row.
     */
    public class BreedsDialogAdapter extends BaseQuickAdapter<PregnantListBean.BreedsBean, BaseViewHolder> {

        private Context mContext;

        public BreedsDialogAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, PregnantListBean.BreedsBean item) {
            helper.setText(R.id.tv_pigId, item.getPigId())
                    .setText(R.id.tv_breedTime, item.getBreedTime());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request/result pairs put the chosen ear number into the search box, but they read
        // it from different extras.
        if (resultCode == 1010 && requestCode == 888) {
            //选择耳号
            String earNum = data.getStringExtra("88888");
            edtEarId.setText(earNum);
        } else if (resultCode == 1000 && requestCode == 666) {
            //选择耳号
            String induction = data.getStringExtra("induction");
            edtEarId.setText(induction);
        }
    }
    private void initCustomTimePicker() {
        // Builds the result picker once: it shows year, month and day wheels inside a custom
        // layout that also offers three result options.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 12, 31);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Runs when the confirm button calls returnData; it keeps the picked time for
                // setBreedsResult and sends the row's id, resultPosition and the formatted date to
                // the presenter.
                preData = date.getTime();
                mPresenter.getModifyPregnant(adapter.getData().get(mPosition).getCspId(),resultPosition,TimeUtils.getMonthDateString(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.dialog_preresult, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The confirm control in this layout uses the id lin_clear, the same id as
                        // the drawer's confirm button, but it is looked up inside the picker's own
                        // view.
                        final TextView tvConfirm = v.findViewById(R.id.lin_clear);
                        TextView tvExit = v.findViewById(R.id.tv_exit);
                        LinearLayout linSuspicious =  v.findViewById(R.id.lin_preresult_suspicious);
                        LinearLayout linYin =  v.findViewById(R.id.lin_preresult_yin);
                        LinearLayout linYang =  v.findViewById(R.id.lin_preresult_yang);
                        final TextView tvLinsuspicious =   v.findViewById(R.id.tv_preresult_suspicious);
                        final TextView tvLinyin =  v.findViewById(R.id.tv_preresult_yin);
                        final TextView tvLinyang =  v.findViewById(R.id.tv_preresult_yang);

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheels' current date to the
                                // OnTimeSelectListener before the picker closes.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();

                            }
                        });
                        tvExit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                        // Each option sets resultPosition (yin 2, suspicious 3, yang 1),
                        // highlights its own label and resets the other two labels.
                        linYin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resultPosition = 2;
                                tvLinyin.setBackgroundColor(Color.parseColor("#D8E7FF"));
                                tvLinyang.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                tvLinsuspicious.setBackgroundColor(Color.parseColor("#F4F4F4"));

                                tvLinyin.setTextColor(getResources().getColor(R.color.colorBtnMain));
                                tvLinyang.setTextColor(getResources().getColor(R.color.colorTextMain));
                                tvLinsuspicious.setTextColor(getResources().getColor(R.color.colorTextMain));
                            }
                        });
                        linSuspicious.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resultPosition = 3;
                                tvLinyin.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                tvLinyang.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                tvLinsuspicious.setBackgroundColor(Color.parseColor("#D8E7FF"));

                                tvLinyin.setTextColor(getResources().getColor(R.color.colorTextMain));
                                tvLinyang.setTextColor(getResources().getColor(R.color.colorTextMain));
                                tvLinsuspicious.setTextColor(getResources().getColor(R.color.colorBtnMain));
                            }
                        });
                        linYang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resultPosition = 1;
                                tvLinyin.setBackgroundColor(Color.parseColor("#F4F4F4"));
                                tvLinyang.setBackgroundColor(Color.parseColor("#D8E7FF"));
                                tvLinsuspicious.setBackgroundColor(Color.parseColor("#F4F4F4"));

                                tvLinyin.setTextColor(getResources().getColor(R.color.colorTextMain));
                                tvLinyang.setTextColor(getResources().getColor(R.color.colorBtnMain));
                                tvLinsuspicious.setTextColor(getResources().getColor(R.color.colorTextMain));
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();

    }
}
