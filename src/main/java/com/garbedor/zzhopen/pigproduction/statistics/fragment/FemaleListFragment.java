/*
 * Shows a pageable, filterable list of sows for one farm and forwards user actions to a presenter,
 * which answers through the view-contract methods here (initFemaleList, addFemaleList,
 * refreshFemaleList, initHouseList, initFuzzySearch and others). The login token and farm id come
 * from the host activity's intent and are passed to the presenter and to the detail screen. Filter
 * choices live in fields and are exposed through contract getters: parity from the summary row,
 * house state, house type and house from a side drawer, and the ear-id text. Refresh and load-more
 * start countdown timers, which are cancelled when results arrive. Typing an ear id fetches
 * matching ids into a popup list.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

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
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.FemaleParityBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigMsgListBean;
import com.garbedor.zzhopen.pigproduction.statistics.activity.FemaleMsgActivity;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.FemaleListAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.FemaleListContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class FemaleListFragment extends BaseFragment implements FemaleListContract.View {
    @BindView(R.id.tv_notpregnant)
    TextView tvNotpregnant;
    @BindView(R.id.tv_pregnant)
    TextView tvPregnant;
    @BindView(R.id.tv_feed)
    TextView tvFeed;
    @BindView(R.id.iv_party_gif)
    GifImageView gifImageView;
    /**
     * Popup that lists fuzzy ear-id matches under the search field; it is created in initListener,
     * so initFuzzySearch depends on that having run.
     */
    BottomPopupOption bottomPopupOption;
    /**
     * ListView taken from the popup's content view; its adapter reads from strList.
     */
    ListView lvEarNum;
    /**
     * Selected house state: "0", "1" or "2" from the three state buttons, "" after reset, and null
     * until one of those is tapped.
     */
    private String state;
    /**
     * Adapter for the popup list; built over strList, so strList changes here must be followed by
     * notifyDataSetChanged.
     */
    private EarNumAdapter bottomPopAdapter;

    /**
     * Reads the session values before any view exists, so they are ready when onViewCreated hands
     * them to the presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the hosting activity's intent rather than fragment arguments; newInstance sets no
        // arguments.
        Intent mIntent = getActivity().getIntent();
        if (mIntent != null) {
            mLoginToken = mIntent.getStringExtra("loginToken");
            mPigfarmId = mIntent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching; the container attaches the returned root.
        View root = inflater.inflate(R.layout.fragment_female_list, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mPresenter must already be set through setPresenter; this line throws if it is still
        // null. initData passes the token and farm id before any request is made.
        mPresenter.initData(mLoginToken, mPigfarmId);

        // Loads the per-parity counts shown in the summary row; results arrive in
        // initFemaleParityList.
        mPresenter.getAllFemaleParity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the presenter's start logic repeats when the user returns from
        // the detail screen.
        mPresenter.start();
        // Start of the visible period, paired with the end time reported in onPause.
        mStartTimeL=System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports a fixed code with the resume and pause timestamps, so each visible period is
        // logged once.
        new AppUeAssist().appUeAssist(getActivity(),"2B001",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released first, so it stops before the bound views and timers below go
        // away.
        mPresenter.onDestroy();
        // After this, every @BindView field points at views that are no longer shown and must not
        // be touched.
        unbinder.unbind();
        // Both timers are cancelled so neither keeps running against the refresh layout after the
        // view is gone.
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    /**
     * Creates the fragment with no arguments; all inputs come from the activity intent in
     * onCreate.
     */
    public static FemaleListFragment newInstance() {
        return new FemaleListFragment();
    }

    @Override
    public void setPresenter(FemaleListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams bound with this transformer end at the PAUSE event, not at destroy, so
        // requests still running when the fragment pauses are dropped.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        this.loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        this.loadingDialog.dismiss();
    }

    /**
     * Replaces the list with a first page and puts the total count string from the server into the
     * activity title.
     */
    @Override
    public void initFemaleList(List<PigMsgListBean.ListBean> femaleList, String cnt) {
        setActivityTitle("母猪(" + cnt + "头)");
        showNotData(false);
        adapter.setNewData(femaleList);
        // Stores the size of this page only; onLoadmore compares it with 50 to decide whether
        // another page can exist.
        currentListsize = femaleList.size();
    }

    /**
     * Fills each parity counter from a list of (parity, count) entries. Parity values outside 0 to
     * 8 are ignored, and a counter with no entry keeps its old text. For example, entries {0:12,
     * 3:5} set the zero counter to "12" and the three counter to "5" and leave the others
     * unchanged.
     */
    @Override
    public void initFemaleParityList(List<FemaleParityBean.ListBean> femaleParityList) {
        for (int i = 0; i < femaleParityList.size(); i++) {
            switch (femaleParityList.get(i).getParityAll()) {
                case 0:
                    tvZeroParty.setText(String.valueOf(femaleParityList.get(i).getCnt()));
                    break;
                case 1:
                    tvOneParty.setText(String.valueOf(femaleParityList.get(i).getCnt()));
                    break;
                case 2:
                    tvTwoParty.setText(String.valueOf(femaleParityList.get(i).getCnt()));
                    break;
                case 3:
                    tvThreeParty.setText(String.valueOf(femaleParityList.get(i).getCnt()));
                    break;
                case 4:
                    tvFourParty.setText(String.valueOf(femaleParityList.get(i).getCnt()));

                    break;
                case 5:
                    tvFiveParty.setText(String.valueOf(femaleParityList.get(i).getCnt()));

                    break;
                case 6:
                    tvSixParty.setText(String.valueOf(femaleParityList.get(i).getCnt()));

                    break;
                case 7:
                    tvSevenParty.setText(String.valueOf(femaleParityList.get(i).getCnt()));

                    break;
                case 8:
                    tvEightParty.setText(String.valueOf(femaleParityList.get(i).getCnt()));

                    break;
            }
        }
    }

    /**
     * Used when a query returns nothing: the title shows a zero count, the adapter is emptied in
     * place and the empty view is shown.
     */
    @Override
    public void clearDate() {
        setActivityTitle("(母猪0头)");
        adapter.getData().clear();
        showNotData(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the parity chosen in the summary row; empty until one of the parity views is tapped,
     * and not cleared by the reset button.
     */
    @Override
    public String getParty() {
        return party;
    }

    /**
     * Copies the houses for the chosen type. mHouseList keeps the full records for getPigpenId,
     * and houseNameList keeps the names shown in the house grid, so both lists keep the same index
     * order.
     */
    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> list) {
        mHouseList.clear();
        mHouseList.addAll(list);
        houseNameList.clear();
        for (int i = 0; i < list.size(); i++) {
            houseNameList.add(list.get(i).getPigpenName());

        }
        // houseNameList is the list handed to houseNameAdapter in initData, so this redraws the
        // house grid.
        houseNameAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up the selected house by its grid position. It returns null when no house is selected;
     * housePosition is set back to -1 whenever the type or the filters change.
     */
    @Override
    public String getPigpenId() {
        // housePosition is set only by taps on the current grid, and the grid is filled from
        // mHouseList, so the index is within range while both lists match.
        if (mHouseList != null && housePosition != -1) {
            return mHouseList.get(housePosition).getPigpenId();
        }
        return null;
    }

    /**
     * Returns the tapped house-type index as text, matching the order of houseTypeList. For
     * example, tapping the third entry gives pigpenTypePosition 2 and returns "2"; with no
     * selection (-1) it returns "".
     */
    @Override
    public String getPigpenType() {
        if (pigpenTypePosition == -1) {
            return "";
        }
        return pigpenTypePosition + "";
    }

    /**
     * Shows the presenter's ear-id matches. The list is cleared first so stale matches go away
     * even when the new result is empty; an empty result leaves the popup as it was.
     */
    @Override
    public void initFuzzySearch(List<String> strings) {
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();
        if (!strings.isEmpty()) {
            strList.addAll(strings);
            bottomPopAdapter.notifyDataSetChanged();

            // The popup is not shown when the activity is finishing, because that window may
            // already be going away.
            if (!getActivity().isFinishing()) {
                bottomPopupOption.showPopupWindowUnderView(edtEarId, false);
            }
        }
    }

    /**
     * Empties both house lists together so mHouseList and houseNameList stay aligned.
     */
    @Override
    public void clearHouse() {
        mHouseList.clear();
        houseNameList.clear();
        houseNameAdapter.notifyDataSetChanged();
    }

    /**
     * Appends one more page to the adapter and ends the load-more animation and its timer.
     */
    @Override
    public void addFemaleList(List<PigMsgListBean.ListBean> femaleList) {
        adapter.addData(femaleList);
        showNotData(false);

        // Holds the size of the appended batch, not the total. For example, pages of 50 and then
        // 12 leave 12, so the next load-more stops with a toast.
        currentListsize = femaleList.size();

        srlFemaleList.finishLoadmore();
        mLoadMoreTimer.cancel();
    }

    /**
     * Replaces all rows after a pull-to-refresh, resets the page-size marker and ends the refresh
     * animation and timer.
     */
    @Override
    public void refreshFemaleList(List<PigMsgListBean.ListBean> femaleList) {
        adapter.setNewData(femaleList);
        showNotData(false);
        currentListsize = femaleList.size();

        srlFemaleList.finishRefresh();

        mRefreshTimer.cancel();
    }

    /**
     * Clears the layout's "no more data" state so load-more can trigger again after a fresh query.
     */
    @Override
    public void resetLayoutState() {
        srlFemaleList.resetNoMoreData();
    }

    /**
     * Ends whichever gesture is in progress when no rows are delivered. isRefresh is checked
     * first; when both flags are false, nothing happens.
     */
    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        if (isRefresh) {
            srlFemaleList.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srlFemaleList.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public String getFelameEarId() {
        // Trimmed, so leading or trailing spaces in the field are not included in the value.
        return edtEarId.getText().toString().trim();
    }

    @Override
    public String getState() {
        return state;
    }

    /**
     * Opens the detail screen for one ear number and passes along the same token and farm id this
     * fragment received.
     */
    @Override
    public void toFemaleMsgActivity(String earId) {
        Intent intent = new Intent(mContext, FemaleMsgActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("earId", earId);
        startActivity(intent);
    }

    @Override
    public void showToastMsg(String msg) {
        this.showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        this.logError(msg);
    }

    /**
     * Copies an ear id returned from another screen into the search field for the two
     * request/result code pairs checked here; other results are ignored. Setting the text fires
     * the TextWatcher in initListener, so a fuzzy lookup starts when isShowPop is true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1010 && requestCode == 888) {
            String result = data.getStringExtra("88888");

            edtEarId.setText(result);

        } else if (resultCode == 1000 && requestCode == 666) {
            String induction = data.getStringExtra("induction");

            edtEarId.setText(induction);

        }

    }

    /**
     * Wires every interaction: row taps, refresh and load-more, the keyboard search key, the
     * suggestion popup, live text changes and the two filter grids. It dereferences adapter,
     * houseTypeAdapter and houseNameAdapter, which initData creates.
     */
    @Override
    protected void initListener() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data at the tapped position, so it
                // matches what is on screen.
                PigMsgListBean.ListBean listBean = (PigMsgListBean.ListBean) adapter.getData().get(position);

                toFemaleMsgActivity(listBean.getEarNum());
            }
        });

        // Both gestures call getAllFemaleMsg with page size "50". The two booleans tell the
        // presenter which gesture it is (refresh, load more), and the presenter replies through
        // refreshFemaleList, addFemaleList or finishRefreshOrLoadMore.
        srlFemaleList.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {

                // A page smaller than 50 means the previous request reached the end, so no request
                // is sent. For example, currentListsize 50 requests the next page, while 37 shows
                // "no more data" and ends the load at once.
                if (currentListsize < Integer.parseInt("50")
                ) {
                    showToastMsg("无更多数据");
                    srlFemaleList.finishLoadmore();
                } else {
                    mPresenter.getAllFemaleMsg(false, true, "50");

                    // The timer starts after the request is made; addFemaleList or
                    // finishRefreshOrLoadMore cancels it.
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                mPresenter.getAllFemaleMsg(true, false, "50");

                // Cancelled in refreshFemaleList or finishRefreshOrLoadMore once the presenter
                // replies.
                mRefreshTimer.start();
            }
        });

        //监听搜索键回调
        edtEarId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Returning false lets the editor's default handling continue after the search request
            // is sent.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action queries; the other editor actions do nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    mPresenter.getAllFemaleMsg(false, false, "50");


                }
                return false;
            }
        });

        // The popup is created here; until this runs, bottomPopupOption and bottomPopAdapter stay
        // null.
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);


        //获取PopWindow的View，然后获取其中的ListView
        View view = bottomPopupOption.getmPopupWindow().getContentView();
        lvEarNum = view.findViewById(R.id.lv_earnum);
        // strList is handed to the adapter, so initFuzzySearch and the TextWatcher change the
        // popup contents by changing that list.
        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvEarNum.setAdapter(bottomPopAdapter);
        // Picking a suggestion fills the field, runs the search, closes the popup and hides the
        // keyboard.
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cleared before setText so the TextWatcher skips the lookup for this text change;
                // the watcher then sets the flag back to true for later typing.
                isShowPop = false;

                edtEarId.setText(strList.get(position));
                // The cursor is moved to the end of the inserted text.
                edtEarId.setSelection(edtEarId.length()); //将光标移至文字末尾
                bottomPopupOption.dismiss();
                // Queries with the picked ear id, which the presenter can read through
                // getFelameEarId.
                mPresenter.getAllFemaleMsg(false, false, "50");
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // peekDecorView gives the window token used to close the soft keyboard, whichever
                // view has focus.
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        });


        // Runs a fuzzy ear-id lookup for each edit the user makes.
        edtEarId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // isShowPop is false only right after a suggestion is picked. That one text change
                // is skipped and the flag goes back to true, so the next edit runs a lookup again.
                if (isShowPop) {
                    // The list is cleared before the lookup, so old matches disappear while the
                    // request runs.
                    if (s.length() != 0) {
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        // Results come back through initFuzzySearch, which refills strList and
                        // shows the popup.
                        mPresenter.getEarId(s.toString().trim());
                    } else {
                        // An empty field closes the popup and clears the matches instead of
                        // querying with an empty string.
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Because the flag is false here, this always sets it back to true.
                    isShowPop = !isShowPop;
                }


            }
        });

        //筛选里的猪舍类型
        gdHouseType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Choosing a house type resets the house choice, because the house grid is about to be
            // filled with that type's houses.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                houseTypeAdapter.setChoicePosition(position);
                // Cleared before the new house list arrives, so getPigpenId cannot index into a
                // list from another type.
                housePosition = -1;

                pigpenTypePosition = position;
                houseNameAdapter.setChoicePosition(-1);
                houseTypeAdapter.notifyDataSetChanged();

                // Requests houses of this type; the presenter fills the grid through
                // initHouseList, or clears it through clearHouse.
                mPresenter.getAllPigHouse(position + "");

            }
        });
        // Records the chosen house index used by getPigpenId; houses can only be picked from the
        // list currently shown.
        gdHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                houseNameAdapter.setChoicePosition(position);
                houseNameAdapter.notifyDataSetChanged();
                housePosition = position;

            }
        });
    }

    /**
     * Builds the timers, the list, and the two drawer grids. initListener uses these adapters, so
     * they must exist before it runs.
     */
    @Override
    protected void initData() {

        // One timer for refresh (true) and one for load-more (false), both tied to the same
        // refresh layout and both cancelled when results arrive.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srlFemaleList, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srlFemaleList, false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // Rows are read back from this adapter in the item-click listener and replaced or appended
        // by the contract callbacks.
        adapter = new FemaleListAdapter(mContext, R.layout.item_rvfemale);
        rvFemaleListFemale.setAdapter(adapter);
        rvFemaleListFemale.setLayoutManager(linearLayoutManager);

        // Fixed size and disabled nested scrolling let the RecyclerView scroll as one list inside
        // the refresh layout.
        rvFemaleListFemale.setHasFixedSize(true);
        rvFemaleListFemale.setNestedScrollingEnabled(false);

        // Load-more fires when the list is scrolled to its end, which leads to onLoadmore and its
        // 50-row check.
        srlFemaleList.setEnableAutoLoadmore(true);

        // The index of each entry becomes the house-type value sent to the presenter, so the order
        // of these adds must not change.
        houseTypeList.clear();
        houseTypeList.add("空怀舍");
        houseTypeList.add("妊娠舍");
        houseTypeList.add("产房舍");
        houseTypeList.add("保育舍");
        houseTypeList.add("育肥舍");
        houseTypeList.add("后备舍");
        houseTypeList.add("公猪舍");
        houseTypeList.add("配种舍");
        // houseTypeAdapter and houseNameAdapter share one adapter class and mark the chosen cell
        // through setChoicePosition.
        houseTypeAdapter = new HouseTypeAdapter(mContext, houseTypeList);
        gdHouseType.setAdapter(houseTypeAdapter);

        // houseNameList starts empty and is filled through initHouseList after a type is chosen.
        houseNameAdapter = new HouseTypeAdapter(mContext, houseNameList);
        gdHouse.setAdapter(houseNameAdapter);


    }


    /**
     * Parity filter: empty until a parity view is tapped, then "0" to "8".
     */
    private String party = "";
    /**
     * Size of the most recent page or batch; 0 before any data has loaded.
     */
    private int currentListsize = 0;
    /**
     * Starts true so the first typed characters trigger a lookup.
     */
    private boolean isShowPop = true;
    /**
     * Shared backing list for the popup adapter; filled only from fuzzy-search results.
     */
    private ArrayList<String> strList = new ArrayList<>();
    private ArrayList<String> houseTypeList = new ArrayList<>();
    private ArrayList<String> houseNameList = new ArrayList<>();
    /**
     * Session values from the activity intent, passed to the presenter, the detail screen and the
     * ear-id dialog.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Set through setPresenter and used from onViewCreated onward.
     */
    private FemaleListContract.Presenter mPresenter;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rvFemaleList_femaleList)
    RecyclerView rvFemaleListFemale;
    @BindView(R.id.srl_femaleList)
    SmartRefreshLayout srlFemaleList;
    @BindView(R.id.gd_house)
    GridView gdHouse;
    @BindView(R.id.gd_housetype)
    GridView gdHouseType;
    @BindView(R.id.tv_one_party)
    TextView tvOneParty;
    @BindView(R.id.tv_two_party)
    TextView tvTwoParty;
    @BindView(R.id.tv_three_party)
    TextView tvThreeParty;
    @BindView(R.id.tv_four_party)
    TextView tvFourParty;
    @BindView(R.id.tv_five_party)
    TextView tvFiveParty;
    @BindView(R.id.tv_six_party)
    TextView tvSixParty;
    @BindView(R.id.tv_seven_party)
    TextView tvSevenParty;
    @BindView(R.id.tv_eight_party)
    TextView tvEightParty;
    @BindView(R.id.tv_zero_party)
    TextView tvZeroParty;
    @BindView(R.id.edt_earId)
    EditText edtEarId;
    @BindView(R.id.custom_drawerlayout)
    CustomDrawerLayout customDrawerLayout;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    /**
     * Both timers are created in initData and cancelled in onDestroyView.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    private FemaleListAdapter adapter;
    private HouseTypeAdapter houseTypeAdapter;
    private HouseTypeAdapter houseNameAdapter;
    /**
     * Full house records, kept at the same indices as houseNameList.
     */
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();

    /**
     * Wall-clock time of the last resume, in milliseconds.
     */
    private long mStartTimeL;
    /**
     * A single handler for the parity counters and their icons, the drawer's state, submit and
     * reset buttons, the search and ear-id dialog triggers, and the drawer opener.
     */
    @OnClick({R.id.iv_find, R.id.lin_induction, R.id.tv_feed, R.id.tv_notpregnant, R.id.tv_pregnant, R.id.tv_sub, R.id.tv_reset, R.id.iv_zero_party, R.id.tv_zero_party, R.id.iv_one_party, R.id.tv_one_party, R.id.iv_two_party, R.id.tv_two_party, R.id.iv_three_party, R.id.tv_three_party, R.id.iv_four_party, R.id.tv_four_party, R.id.iv_five_party, R.id.tv_five_party, R.id.iv_six_party, R.id.tv_six_party, R.id.iv_seven_party, R.id.tv_seven_party, R.id.iv_eight_party, R.id.tv_eight_party, R.id.ll_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the filter drawer from the end edge; cancleSelect closes it.
            case R.id.ll_choose:
                customDrawerLayout.openDrawer(GravityCompat.END);
                break;
            // Each parity case stores its value, marks its own counter with colorTitle and the
            // other eight with colorTextMain, then queries immediately.
            case R.id.iv_zero_party:
            case R.id.tv_zero_party:
                // A parity tap on the icon or on the count does the same thing.
                party = "0";
                tvZeroParty.setTextColor(getResources().getColor(R.color.colorTitle));
                tvOneParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTwoParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvThreeParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFourParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFiveParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSixParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSevenParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvEightParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                // Parity filters apply at once, unlike the drawer filters, which wait for submit.
                mPresenter.getAllFemaleMsg(false, false, "50");
                break;
            case R.id.iv_one_party:
            case R.id.tv_one_party:
                party = "1";
                tvZeroParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvOneParty.setTextColor(getResources().getColor(R.color.colorTitle));
                tvTwoParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvThreeParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFourParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFiveParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSixParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSevenParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvEightParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                mPresenter.getAllFemaleMsg(false, false, "50");
                break;
            case R.id.iv_two_party:
            case R.id.tv_two_party:
                party = "2";
                tvZeroParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvOneParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTwoParty.setTextColor(getResources().getColor(R.color.colorTitle));
                tvThreeParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFourParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFiveParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSixParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSevenParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvEightParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                mPresenter.getAllFemaleMsg(false, false, "50");
                break;
            case R.id.iv_three_party:
            case R.id.tv_three_party:
                party = "3";
                tvZeroParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvOneParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTwoParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvThreeParty.setTextColor(getResources().getColor(R.color.colorTitle));
                tvFourParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFiveParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSixParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSevenParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvEightParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                mPresenter.getAllFemaleMsg(false, false, "50");
                break;
            case R.id.iv_four_party:
            case R.id.tv_four_party:
                party = "4";
                tvZeroParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvOneParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTwoParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvThreeParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFourParty.setTextColor(getResources().getColor(R.color.colorTitle));
                tvFiveParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSixParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSevenParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvEightParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                mPresenter.getAllFemaleMsg(false, false, "50");
                break;
            case R.id.iv_five_party:
            case R.id.tv_five_party:
                party = "5";
                tvZeroParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvOneParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTwoParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvThreeParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFourParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFiveParty.setTextColor(getResources().getColor(R.color.colorTitle));
                tvSixParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSevenParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvEightParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                mPresenter.getAllFemaleMsg(false, false, "50");
                break;
            case R.id.iv_six_party:
            case R.id.tv_six_party:
                party = "6";
                tvZeroParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvOneParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTwoParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvThreeParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFourParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFiveParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSixParty.setTextColor(getResources().getColor(R.color.colorTitle));
                tvSevenParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvEightParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                mPresenter.getAllFemaleMsg(false, false, "50");
                break;
            case R.id.iv_seven_party:
            case R.id.tv_seven_party:
                party = "7";
                tvZeroParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvOneParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTwoParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvThreeParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFourParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFiveParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSixParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSevenParty.setTextColor(getResources().getColor(R.color.colorTitle));
                tvEightParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                mPresenter.getAllFemaleMsg(false, false, "50");
                break;
            case R.id.iv_eight_party:
            case R.id.tv_eight_party:
                party = "8";
                tvZeroParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvOneParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvTwoParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvThreeParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFourParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvFiveParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSixParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvSevenParty.setTextColor(getResources().getColor(R.color.colorTextMain));
                tvEightParty.setTextColor(getResources().getColor(R.color.colorTitle));
                mPresenter.getAllFemaleMsg(false, false, "50");
                break;
            // Searches with the current field text and filters.
            case R.id.iv_find:
                mPresenter.getAllFemaleMsg(false, false, "50");
                break;
            case R.id.lin_induction:
                // Opens the ear-id input dialog with this fragment, the field and the session
                // values; a chosen id can come back through onActivityResult.
                DialogUtils.showEarIdMethodDialog(this, edtEarId, "single", null, mPigfarmId, mLoginToken, "0");
                break;
            // The state buttons only change the highlight and the state value; no query runs until
            // submit.
            case R.id.tv_feed:
                tvNotpregnant.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvPregnant.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvFeed.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvNotpregnant.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvPregnant.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvFeed.setTextColor(Color.parseColor("#1A6CF3"));
                // Each state button stores its own code: this one "2", not-pregnant "0", pregnant
                // "1".
                state = "2";
                break;
            case R.id.tv_notpregnant:
                tvFeed.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvPregnant.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvNotpregnant.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvFeed.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvPregnant.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvNotpregnant.setTextColor(Color.parseColor("#1A6CF3"));
                state = "0";
                break;
            case R.id.tv_pregnant:
                tvFeed.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvNotpregnant.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvPregnant.setBackgroundColor(Color.parseColor("#D8E7FF"));
                tvFeed.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvNotpregnant.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvPregnant.setTextColor(Color.parseColor("#1A6CF3"));
                state = "1";
                break;
            case R.id.tv_reserve:
                state = "3";
                tvFeed.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvNotpregnant.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvPregnant.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvFeed.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvNotpregnant.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvPregnant.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                break;
            // Closes the drawer and runs the query with all current filters.
            case R.id.tv_sub:
                customDrawerLayout.closeDrawers();
                mPresenter.getAllFemaleMsg(false, false, "50");
                break;
            // Clears the drawer's state, type and house choices and their highlights. It keeps the
            // parity filter and the ear-id text and does not query; the user must submit again.
            case R.id.tv_reset:
                tvFeed.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvNotpregnant.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                tvPregnant.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                // After a reset, getState returns "" rather than the initial null.
                state = "";
                // Both indices go back to -1, so getPigpenId returns null and getPigpenType
                // returns "".
                housePosition = -1;
                pigpenTypePosition = -1;
                houseTypeAdapter.setChoicePosition(-1);
                houseNameAdapter.setChoicePosition(-1);
                houseNameAdapter.notifyDataSetChanged();
                houseTypeAdapter.notifyDataSetChanged();
                tvFeed.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvNotpregnant.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                tvPregnant.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
                break;
        }
    }
    /**
     * Index into mHouseList of the chosen house; -1 when no house is selected.
     */
    private int housePosition = -1;
    /**
     * Index into houseTypeList of the chosen type; -1 when no type is selected.
     */
    private int pigpenTypePosition = -1;

    /**
     * Closes the filter drawer if it is open and returns 1. It returns 0, and does nothing, when
     * the drawer is closed.
     */
    public int cancleSelect() {

        if (customDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            customDrawerLayout.closeDrawers();
            return 1;
        }
        return 0;
    }

}
