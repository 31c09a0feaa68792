/*
 * Shows a paged list of backfat records for one pig farm, filtered by ear number, pig house and a
 * date range chosen in a side drawer. User actions call mPresenter.getBackfatList with refresh and
 * load-more flags, a page size of "50", a pig house id and an ear number; the date range is read
 * back through getStartTime and getEndTime. Results come back through initBackfatList,
 * refreshBackfatList, addBackfatList, clearList and finishRefreshOrLoadMore, which also cancel the
 * countdown timers started with each refresh or load. setPresenter must run before onViewCreated
 * and initData, and initData must run before initListener, which uses the views and adapters
 * initData creates.
 */
package com.garbedor.zzhopen.pigproduction.backfat.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackfatListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.backfat.activity.BackfatDetailsListActivity;
import com.garbedor.zzhopen.pigproduction.backfat.adapter.BackfatListAdapter;
import com.garbedor.zzhopen.pigproduction.backfat.contract.BackfatListContract;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the view side of BackfatListContract. The widget fields below are filled by
 * ButterKnife in onCreateView and released by unbinder in onDestroyView.
 */
public class BackfatListFragment extends BaseFragment implements BackfatListContract.View {

    @BindView(R.id.srl_backfatlist)
    SmartRefreshLayout srlBackfatlist;
    @BindView(R.id.rvBackfatList)
    RecyclerView rvBackfatList;
    Unbinder unbinder;
    @BindView(R.id.edt_earid)
    EditText edtEarid;
    @BindView(R.id.iv_induction)
    ImageView ivInduction;

    @BindView(R.id.linChoice)
    LinearLayout linChoice;
    @BindView(R.id.linDrawer)
    CustomDrawerLayout linDrawer;
    @BindView(R.id.linStartTime)
    LinearLayout linStartTime;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.iv_startTime)
    ImageView ivStartTime;
    @BindView(R.id.linEndTime)
    LinearLayout linEndTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.iv_endTime)
    ImageView ivEndTime;
    @BindView(R.id.gvPigpen)
    CustomGridView gvPigpen;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSub)
    TextView tvSub;
    @BindView(R.id.tv_theweek)
    TextView tvTheWeek;
    @BindView(R.id.tv_themonth)
    TextView tvTheMonth;
    @BindView(R.id.tv_lastweek)
    TextView tvLastWeek;
    @BindView(R.id.tv_lastmonth)
    TextView tvLastMonth;
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    /**
     * Created in initData with item_backfatlist; initListener and every list callback use it, so
     * it is null until initData has run.
     */
    private BackfatListAdapter adapter;
    private BackfatListContract.Presenter mPresenter;

    /**
     * Both come from the host activity's intent in onCreate and are passed on to the presenter,
     * the details screen and the ear-number dialog; either is null when the extra is absent.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Size of the last page received, not of the whole list. onLoadmore compares it with the page
     * size of 50 to decide whether another page can exist.
     */
    private int currentListsize = 0;
    /**
     * Created in initData with an 8000 ms limit and a 1000 ms tick, one for refresh and one for
     * load more. Each is started with its request and cancelled when that request's result or
     * finish callback arrives.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    /**
     * Set in onResume and sent with the pause time in onPause, so each report covers one visible
     * period.
     */
    private long mStartTimeL;
    @BindView(R.id.lin_datacontent)
    LinearLayout linDatecontent;

    /**
     * Selected pig house id; the empty string means no house filter. Set by a grid tap, cleared by
     * Reset, and sent with refresh, load more and Submit.
     */
    private String pigpenId = "";
    private HouseTypeAdapter mHouseTypeAdapter;
    /**
     * mHouseList and mHouseNameList are filled together in initHouseList, so a grid position is
     * the same index in both. mHouseNameList backs the grid adapter, so it must stay the same
     * instance and only be changed in place.
     */
    private ArrayList<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    private ArrayList<String> mHouseNameList = new ArrayList<>();

    /**
     * True while typing should start a fuzzy ear-number search. A popup pick sets it false so that
     * its own setText call is skipped once; afterTextChanged then sets it back to true.
     */
    private boolean isShowPop = true;
    /**
     * Ear numbers shown in the popup list. bottomPopAdapter holds this same list, so each change
     * is followed by notifyDataSetChanged.
     */
    private ArrayList<String> strList = new ArrayList<>();
    private EarNumAdapter bottomPopAdapter;
    ListView lvEarNum;
    BottomPopupOption bottomPopupOption;
    public static BackfatListFragment newInstance() {
        return new BackfatListFragment();
    }

    public BackfatListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the login token and farm id from the host activity's intent, not from fragment
        // arguments.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backfatlist, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the token and farm id to the presenter, as initData also does, so mPresenter must
        // already be set by setPresenter.
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist ueAssist = new AppUeAssist();
        // Reports the visible time of this screen under the code "2B033", from the onResume
        // timestamp to now.
        ueAssist.appUeAssist(getActivity(),"2B033",mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and then the presenter. The timers are cancelled last
        // so a pending countdown cannot touch the refresh layout after its view is gone.
        unbinder.unbind();
        mPresenter.onDestroy();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    /**
     * Wires pull-to-refresh, load more, row taps, popup picks, ear-number typing and pig house
     * picks. It uses adapter, lvEarNum and bottomPopAdapter, so initData must run first.
     */
    @Override
    protected void initListener() {
        srlBackfatlist.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Only a full page can have a next page. For example, if the last page held 37
                // rows, 37 < 50, so the "no more data" toast shows and the spinner stops without a
                // request. With 50 rows, the next page is requested with the current house filter
                // and no ear number.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srlBackfatlist.finishLoadmore();
                } else {
                    mPresenter.getBackfatList(false, true, "50",pigpenId,"");
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Reloads the first page with the current pig house filter and no ear number. The
                // timer bounds the spinner if no answer arrives.
                mPresenter.getBackfatList(true, false, "50",pigpenId,"");
                mRefreshTimer.start();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A tap on a row's main area opens the details list for that row's ear number,
                    // passing the login token and farm id along.
                    case R.id.item_lin_main:
                        BackfatListBean.ResourceBean resourceBean = (BackfatListBean.ResourceBean) adapter
                                .getData().get(position);
                        Intent intent = new Intent();
                        intent.putExtra("earId", resourceBean.getEarNum());
                        intent.putExtra("loginToken", mLoginToken);
                        intent.putExtra("pigfarmId", mPigfarmId);
                        intent.setClass(mContext, BackfatDetailsListActivity.class);
                        startActivity(intent);
                        break;
                        default:
                            break;
                }
            }
        });

        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the flag first makes the setText below skip the fuzzy search. The list
                // is then fetched for the picked ear number with no house filter, the popup closes
                // and the soft keyboard is hidden.
                isShowPop = false;
                edtEarid.setText(strList.get(position));
                // Puts the cursor at the end of the inserted ear number. This does not change the
                // text, so it does not fire the watcher again.
                edtEarid.setSelection(edtEarid.length());
                mPresenter.getBackfatList(false, false, "50","",strList.get(position));
                bottomPopupOption.dismiss();
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        });

        edtEarid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入
                if (isShowPop) {
                    // Each non-empty edit empties the old suggestions and asks the presenter for
                    // matches to the trimmed text. initFuzzySearch fills strList and shows the
                    // popup. Clearing the field closes the popup and empties the suggestions.
                    if (s.length() != 0) {
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        mPresenter.getEarId(s.toString().trim());
                    } else {
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                    }
                    //点击item
                } else {
                    // Handles the one change made by a popup pick: no search is made, and the flag
                    // is turned back on for the next keystroke.
                    isShowPop = !isShowPop;
                }
            }
        });

        gvPigpen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped house as selected and stores its id. No fetch is made here; the
                // id is used by the next Submit, refresh or load more.
                mHouseTypeAdapter.setChoicePosition(position);
                mHouseTypeAdapter.notifyDataSetChanged();
                pigpenId = mHouseList.get(position).getPigpenId();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two request and result code pairs are handled. The first places the returned ear number
        // in the field. The second takes the "induction" extra either as a string or, if it is a
        // string list, as the first element cleaned by CustomTextUtils. Since isShowPop is
        // normally true, either setText starts a fuzzy search.
        if (resultCode == 1010 && requestCode == 888) {
            String earID = data.getStringExtra("88888");
            edtEarid.setText(earID);
        } else if (resultCode == 1000 && requestCode == 666) {
            String s = data.getStringExtra("induction");
            if (s != null) {
                edtEarid.setText(s);
            }
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("induction");
            if (stringArrayListExtra!= null) {
                edtEarid.setText(CustomTextUtils.getUsefulStringValue(stringArrayListExtra.get(0)));
            }
        }
    }

    @Override
    protected void initData() {
        // The true and false flags choose which kind of spinner each timer finishes. Both run 8
        // seconds with 1-second ticks.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srlBackfatlist, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srlBackfatlist, false);
        mPresenter.initData(mLoginToken, mPigfarmId);
        // First fetch: the first page with no house or ear-number filter, and dates from the
        // drawer fields, which start empty.
        mPresenter.getBackfatList(false, false, "50","","");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        adapter = new BackfatListAdapter(R.layout.item_backfatlist, mContext);
        rvBackfatList.setAdapter(adapter);
        rvBackfatList.setLayoutManager(layoutManager);
        // Rows do not change the RecyclerView's own size. Nested scrolling is off, so the refresh
        // layout handles the drag, and auto load more asks for the next page when the end of the
        // list is reached.
        rvBackfatList.setHasFixedSize(true);
        rvBackfatList.setNestedScrollingEnabled(false);
        srlBackfatlist.setEnableAutoLoadmore(true);
        // Asks for the pig house list. initHouseList will fill the lists that the grid adapter
        // below is built on.
        mPresenter.getAllPigHouse();
        /**
         * 初始化猪舍
         */
        mHouseTypeAdapter = new HouseTypeAdapter(getContext(), mHouseNameList);
        gvPigpen.setAdapter(mHouseTypeAdapter);

        // The popup's content view holds the ear-number ListView, so lvEarNum exists only after
        // this point. initListener attaches its click handler.
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        View contentView = bottomPopupOption.getmPopupWindow().getContentView();
        lvEarNum = (ListView) contentView.findViewById(R.id.lv_earnum);

        //设置适配器
        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvEarNum.setAdapter(bottomPopAdapter);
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
    public void initHouseList(List<PigHouseListBean.ListBean> pigHouselist) {
        mHouseList.clear();
        mHouseNameList.clear();
        for (int i = 0; i < pigHouselist.size(); i++) {
            if (pigHouselist.get(i).getPigpenType() == 0 || 1 == pigHouselist.get(i).getPigpenType() ||
                    8 == pigHouselist.get(i).getPigpenType()) {
                mHouseList.add(pigHouselist.get(i));
                mHouseNameList.add(pigHouselist.get(i).getPigpenName());
            }
        }
        mHouseTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void initBackfatList(List<BackfatListBean.ResourceBean> list) {
        currentListsize = list.size();
        adapter.setNewData(list);
        showNotData(false);
    }

    @Override
    public void addBackfatList(List<BackfatListBean.ResourceBean> list) {
        showNotData(false);
        currentListsize = list.size();
        adapter.addData(list);
        srlBackfatlist.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void refreshBackfatList(List<BackfatListBean.ResourceBean> list) {
        showNotData(false);
        currentListsize = list.size();
        adapter.setNewData(list);
        srlBackfatlist.finishRefresh();
        mRefreshTimer.cancel();
    }

    @Override
    public void clearList() {
        // Shows the empty state and empties the adapter's list in place, then redraws the now
        // empty list.
        showNotData(true);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // Stops whichever spinner the failed or empty request started. When both flags are true,
        // only the refresh branch runs.
        if (isRefresh) {
            srlBackfatlist.finishRefresh();
            mRefreshTimer.cancel();

        } else if (isLoadMore) {
            srlBackfatlist.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public String getStartTime() {
        return tvStartTime.getText().toString();
    }

    @Override
    public String getEndTime() {
        return tvEndTime.getText().toString();
    }

    @Override
    public void initFuzzySearch(List<String> resourceIds) {
        // Old suggestions are cleared even when the new result is empty, so a search with no
        // matches leaves an empty list. The popup is shown under the ear-number field only when
        // there are matches and the activity is not finishing, so no window is attached to an
        // activity that is going away.
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();
        if (!resourceIds.isEmpty()) {
            strList.addAll(resourceIds);
            bottomPopAdapter.notifyDataSetChanged();
            if (!getActivity().isFinishing()) {
                bottomPopupOption.showPopupWindowUnderView(edtEarid, false);
            }
        }
    }

    @Override
    public void setPresenter(BackfatListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @OnClick({R.id.iv_induction, R.id.linEndTime, R.id.linStartTime, R.id.tv_theweek, R.id.tv_themonth, R.id.tv_lastweek, R.id.tv_lastmonth, R.id.tvReset, R.id.tvSub, R.id.linChoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_induction:
                // Opens the ear-number input dialog in single mode for this farm. The result comes
                // back through onActivityResult.
                DialogUtils.showEarIdMethodDialog(this, edtEarid, "single", null, mPigfarmId, mLoginToken, "0|1|3|4");
                break;
            case R.id.linChoice:
                // Opening the drawer clears both dates and shows their placeholder icons. The
                // house selection and the highlight of the date shortcuts stay as they were.
                tvStartTime.setText("");
                tvStartTime.setVisibility(View.GONE);
                ivStartTime.setVisibility(View.VISIBLE);
                tvEndTime.setText("");
                tvEndTime.setVisibility(View.GONE);
                ivEndTime.setVisibility(View.VISIBLE);
                linDrawer.openDrawer(Gravity.END);
                break;
            case R.id.linStartTime:
                // Shows a one-day picker. The chosen date replaces the icon with its text. The end
                // date picker below works the same way.
                new TimeDialogUtils().showSingleDayDialog(mContext, false,true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String singleStr) {
                        tvStartTime.setVisibility(View.VISIBLE);
                        tvStartTime.setText(singleStr);
                        ivStartTime.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.linEndTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false,true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String singleStr) {
                        tvEndTime.setVisibility(View.VISIBLE);
                        tvEndTime.setText(singleStr);
                        ivEndTime.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.tvSub:
                // Fetches the first page with the selected house and the dates now in the drawer,
                // then closes it. The ear-number field is not applied.
                mPresenter.getBackfatList(false,false,"50",pigpenId,"");
                linDrawer.closeDrawers();
                break;
            case R.id.tvReset:
                // Clears both dates, drops the house filter and returns all four date shortcuts to
                // the normal colors. The grid's highlighted house is not changed here.
                tvStartTime.setText("");
                tvStartTime.setVisibility(View.GONE);
                ivStartTime.setVisibility(View.VISIBLE);
                tvEndTime.setText("");
                tvEndTime.setVisibility(View.GONE);
                ivEndTime.setVisibility(View.VISIBLE);
                pigpenId="";
                tvTheWeek.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTheWeek.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvTheMonth.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTheMonth.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvLastWeek.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvLastWeek.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvLastMonth.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvLastMonth.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                break;
            case R.id.tv_theweek:
                // This-week shortcut: from lastMonday(1) to today, both as yyyy-MM-dd. It
                // highlights its own shortcut and resets the other three. The other shortcuts
                // follow the same pattern with their own ranges.
                tvStartTime.setVisibility(View.VISIBLE);
                tvStartTime.setText(TimeUtils.getWantDate(TimeUtils.lastMonday(1), "yyyy-MM-dd"));
                ivStartTime.setVisibility(View.GONE);
                tvEndTime.setVisibility(View.VISIBLE);
                tvEndTime.setText(TimeUtils.getWantDate(TimeUtils.dateYearToString(new Date()), "yyyy-MM-dd"));
                ivEndTime.setVisibility(View.GONE);
                tvTheWeek.setTextColor(Color.parseColor("#1A6CF3"));
                tvTheWeek.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvTheMonth.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTheMonth.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvLastWeek.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvLastWeek.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvLastMonth.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvLastMonth.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                break;
            case R.id.tv_themonth:
                tvStartTime.setVisibility(View.VISIBLE);
                tvStartTime.setText(TimeUtils.getWantDate(TimeUtils.theFristDayOfThisMonth(), "yyyy-MM-dd"));
                ivStartTime.setVisibility(View.GONE);
                tvEndTime.setVisibility(View.VISIBLE);
                tvEndTime.setText(TimeUtils.getWantDate(TimeUtils.dateYearToString(new Date()), "yyyy-MM-dd"));
                ivEndTime.setVisibility(View.GONE);
                tvTheWeek.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTheWeek.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvTheMonth.setTextColor(Color.parseColor("#1A6CF3"));
                tvTheMonth.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvLastWeek.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvLastWeek.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvLastMonth.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvLastMonth.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                break;
            case R.id.tv_lastweek:
                // Last-week shortcut: from lastMonday(2) to lastSunday(1).
                tvStartTime.setVisibility(View.VISIBLE);
                tvStartTime.setText(TimeUtils.getWantDate(TimeUtils.lastMonday(2), "yyyy-MM-dd"));
                ivStartTime.setVisibility(View.GONE);
                tvEndTime.setVisibility(View.VISIBLE);
                tvEndTime.setText(TimeUtils.getWantDate(TimeUtils.lastSunday(1), "yyyy-MM-dd"));
                ivEndTime.setVisibility(View.GONE);
                tvTheWeek.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTheWeek.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvTheMonth.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTheMonth.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvLastWeek.setTextColor(Color.parseColor("#1A6CF3"));
                tvLastWeek.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvLastMonth.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvLastMonth.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                break;
            case R.id.tv_lastmonth:
                // Last-month shortcut: from the first to the last day of the previous month.
                tvStartTime.setVisibility(View.VISIBLE);
                tvStartTime.setText(TimeUtils.getWantDate(TimeUtils.fristDayOfLastMonth(), "yyyy-MM-dd"));
                ivStartTime.setVisibility(View.GONE);
                tvEndTime.setVisibility(View.VISIBLE);
                tvEndTime.setText(TimeUtils.getWantDate(TimeUtils.lastDayOfLastMonth(), "yyyy-MM-dd"));
                ivEndTime.setVisibility(View.GONE);
                tvTheWeek.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTheWeek.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvTheMonth.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTheMonth.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvLastWeek.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvLastWeek.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvLastMonth.setTextColor(Color.parseColor("#1A6CF3"));
                tvLastMonth.setBackgroundColor(Color.parseColor("#D8E7FF"));
                break;
                default:
                    break;
        }
    }

    /**
     * Closes the filter drawer if it is open and returns 1, otherwise returns 0 and does nothing,
     * so a caller can tell whether this call handled the action.
     */
    public int cancleSelect() {
        if (linDrawer.isDrawerOpen(Gravity.END)) {
            linDrawer.closeDrawers();
            return 1;
        }
        return 0;
    }
}
