/*
 * Shows a farm's male pigs as two side-by-side lists, a fixed left column and a scrolling right
 * table, both filled from the same rows that a MaleListContract presenter pushes in through the
 * View methods. The login token and farm id come from the host activity's intent and are passed to
 * the presenter and to the detail screen. Typing an ear id asks the presenter for suggestions,
 * which appear in a popup. Search, the filter drawer's OK button and scanned input each trigger a
 * specific lookup, while pull-to-refresh and load-more request pages of 50. setPresenter must run
 * before onViewCreated, and initData must run before initListener because the listeners use the
 * adapters that initData creates.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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

import androidx.drawerlayout.widget.DrawerLayout;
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigMsgListBean;
import com.garbedor.zzhopen.pigproduction.statistics.activity.MaleMsgActivity;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.MaleListAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.MaleListLeftFootAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.MaleListContract;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

import java.util.ArrayList;
import java.util.List;

public class MaleListFragment extends BaseFragment implements MaleListContract.View {
    @BindView(R.id.edtEarIdSearch)
    EditText edtEarId;
    @BindView(R.id.gd_male_pz)
    GridView gdMalePz;
    @BindView(R.id.idLeftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.srRightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.srMaleList)
    SmartRefreshLayout srLayout;
    @BindView(R.id.drawerMaster)
    CustomDrawerLayout customDrawerLayout;
    Unbinder unbinder;
    /**
     * Breed chosen in the filter drawer grid and returned by getMaleBreed; it is null until a grid
     * item is picked and an empty string after a reset.
     */
    private String currentPz;
    private MaleListContract.Presenter mPresenter;
    /**
     * 影响刷新结束的倒计时
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    /**
     * 影响加载更多结束的倒计时
     */
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    private MaleListAdapter adapter;
    private EarNumAdapter bottomPopAdapter;
    private HouseTypeAdapter pzAdapter;
    /**
     * 当前接收的listsize
     */
    private int currentListsize = 0;
    /**
     * One-shot guard: it is set false just before a suggestion is written into the search box, so
     * the resulting text change does not request suggestions again; afterTextChanged then flips it
     * back to true.
     */
    private boolean isShowPop = true;
    /**
     * Suggestion strings backing the popup adapter; the adapter holds this same list, so it is
     * cleared and refilled in place rather than replaced.
     */
    private ArrayList<String> strList = new ArrayList<>();
    /**
     * Breed names backing the filter grid adapter, refilled in place by initVariety.
     */
    private ArrayList<String> mPigVarietyList = new ArrayList<>();

    private String mLoginToken;
    private String mPigfarmId;
    BottomPopupOption bottomPopupOption;
    ListView lvEarNum;

    /**
     * Set in onResume and sent to AppUeAssist with the pause time in onPause, so each report
     * covers one resume-to-pause span.
     */
    private long mStartTimeL;
    private MaleListLeftFootAdapter mMaleListLeftFootAdapter;
    /**
     * Mirror of the right adapter's rows for the left column; every method here that changes the
     * right adapter's data also updates this list, so row positions line up.
     */
    private List<PigMsgListBean.ListBean> mLeftFootList = new ArrayList<>();

    public static MaleListFragment newInstance() {
        return new MaleListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // Missing extras leave the token and farm id null, and they are passed on as they are.
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_male_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the presenter to have been set through setPresenter; the token and farm id read
        // in onCreate are handed to it here.
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume, including the return from the detail screen.
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(), "2B014", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down and the views released first; the two timers are cancelled
        // last so neither keeps running against the released refresh layout.
        mPresenter.onDestroy();
        unbinder.unbind();
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(MaleListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer are disposed when the fragment pauses, so
        // responses that arrive after onPause are not delivered.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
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
    public void addMalePig(List<PigMsgListBean.ListBean> list) {
        // Appends one page: the right adapter gains the rows, the left list gains the same rows,
        // and currentListsize records this page's size for the next load-more check. The load-more
        // timer is cancelled once data has arrived.
        showNotData(false);
        adapter.addData(list);
        currentListsize = list.size();
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();

        mLeftFootList.addAll(list);
        mMaleListLeftFootAdapter.notifyDataSetChanged();
        // Posted so it runs after the new rows are laid out; both views move by the same 20 dp, so
        // the two columns stay aligned.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20.0F));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20.0F));
            }
        });
    }

    @Override
    public void refreshChildPig(List<PigMsgListBean.ListBean> list) {
        // Replaces all rows after a pull-to-refresh, ends the refresh indicator and cancels its
        // timer; the left list is cleared and refilled to match.
        showNotData(false);
        adapter.setNewData(list);
        srLayout.finishRefresh();
        currentListsize = list.size();
        mRefreshTimer.cancel();

        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mMaleListLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetLayoutState() {
        srLayout.resetNoMoreData();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore) {
        // Only one indicator is finished: refresh wins when both flags are true, and nothing
        // happens when both are false.
        if (isRefresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if (isLoadMore) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    public void initMaleList(List<PigMsgListBean.ListBean> list, String pigCount) {
        // Loads the first rows without touching either indicator or timer, and sets the title to
        // the male label with pigCount between the bracket strings, followed by the pig unit.
        showNotData(false);
        adapter.setNewData(list);
        currentListsize = list.size();
        setActivityTitle(getString(R.string.title_male) + getString(R.string.symbol_bracket_left) + pigCount + getString(R.string.unit_pig) + getString(R.string.symbol_bracket_right));

        mLeftFootList.clear();
        mLeftFootList.addAll(list);
        mMaleListLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public String getMaleEarId() {
        // Returns the raw text, untrimmed, unlike the suggestion query, which is trimmed.
        return edtEarId.getText().toString();
    }

    @Override
    public String getMaleBreed() {
        return currentPz;
    }

    @Override
    public void toMaleMsgActivity(String earId) {
        // Passes on the same token and farm id this fragment received, plus the chosen ear id.
        Intent intent = new Intent(mContext, MaleMsgActivity.class);
        intent.putExtra("loginToken", mLoginToken);
        intent.putExtra("pigfarmId", mPigfarmId);
        intent.putExtra("earId", earId);
        startActivity(intent);
    }

    @Override
    public void clearList() {
        // Empties the adapter's own list in place and shows the empty state; the title is rebuilt
        // with a count of 0.
        adapter.getData().clear();
        showNotData(true);
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mMaleListLeftFootAdapter.notifyDataSetChanged();
        setActivityTitle(getString(R.string.title_male) + getString(R.string.symbol_bracket_left) + "0" + getString(R.string.unit_pig) + getString(R.string.symbol_bracket_right));
    }

    @Override
    public void initFuzzySearch(List<String> list) {
        // Old suggestions are cleared and the adapter is notified even when the new list is empty,
        // so no stale entries remain. The popup is shown only when there are matches and the
        // activity is not finishing.
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();
        if (!list.isEmpty()) {
            strList.addAll(list);
            bottomPopAdapter.notifyDataSetChanged();
            if (!getActivity().isFinishing()) {
                bottomPopupOption.showPopupWindowUnderView(edtEarId, false);
            }
        }
    }

    @Override
    public void initVariety(List<String> list) {
        mPigVarietyList.clear();
        mPigVarietyList.addAll(list);
        pzAdapter.notifyDataSetChanged();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two result paths: the first only fills the ear id box with the returned value, and the
        // second normalises the value through CustomTextUtils and immediately looks that pig up.
        // Any other code pair is ignored.
        if (resultCode == 1010 && requestCode == 888) {
            String codingNumber = data.getStringExtra("88888");
            edtEarId.setText(codingNumber);
        } else if (resultCode == 1000 && requestCode == 666) {
            String earNum = data.getStringExtra("induction");
            edtEarId.setText(CustomTextUtils.getUsefulStringValue(earNum));
            mPresenter.getSpecificMaleMsg();
        }
    }

    /**
     * 设置关于事件监听
     */
    @Override
    protected void initListener() {
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The previous page's size decides whether more data exists. A page shorter than
                // 50 rows, such as 37, means the end was reached, so the indicator is closed with
                // a toast. A full page of 50 requests the next page and starts the 8 s timer.
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    mPresenter.getAllMaleMsg(false, true, "50");
                    mLoadMoreTimer.start();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh asks for a page of 50 with the refresh flag set and starts its timer;
                // refreshChildPig or finishRefreshOrLoadMore cancels it.
                mPresenter.getAllMaleMsg(true, false, "50");
                mRefreshTimer.start();
            }
        });
        edtEarId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs a lookup; returning false leaves the default
                // editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.getSpecificMaleMsg();
                }
                return false;
            }

        });
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        // The list view is looked up inside the popup's content view, not in the fragment layout,
        // and its adapter reads strList directly.
        lvEarNum = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lv_earnum);
        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvEarNum.setAdapter(bottomPopAdapter);
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the flag first makes the setText below skip the suggestion request it
                // would otherwise trigger.
                isShowPop = false;
                edtEarId.setText(strList.get(position));
                edtEarId.setSelection(edtEarId.length());
                bottomPopupOption.dismiss();
                mPresenter.getSpecificMaleMsg();
                // After the lookup, the soft keyboard is hidden using the activity window's token.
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
                // Example: typing "A1" with the flag set clears the old suggestions and asks the
                // presenter for matches of "A1", and clearing the box dismisses the popup. After a
                // suggestion is picked the flag is false, so that one change is skipped and the
                // flag returns to true.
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
                    isShowPop = !isShowPop;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is read from the adapter's data, and its ear number opens the
                // detail screen.
                PigMsgListBean.ListBean ListBean = (PigMsgListBean.ListBean) adapter.getData().get(position);
                toMaleMsgActivity(ListBean.getEarNum());
            }
        });
        gdMalePz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a grid item only records the breed and highlights it; the query runs
                // when the drawer's OK button is pressed.
                currentPz = mPigVarietyList.get(position);
                pzAdapter.setChoicePosition(position);
                pzAdapter.notifyDataSetChanged();
            }
        });
        setSyncScrollListener();
    }

    private void setSyncScrollListener() {
        // Keeps the two columns scrolled together. Each listener forwards movement only while its
        // own view is dragging or settling. The other view is moved with scrollBy, which leaves it
        // idle, so it does not echo the movement back and the two listeners never loop.
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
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
    protected void initData() {
        //倒计时类进行初始化
        mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, false);
        //适配器初始化
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(linearLayoutManager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        adapter = new MaleListAdapter(R.layout.item_rvmalelist_horizontal);//横向滚动应用的item单独抽离出来
        rvRightFoot.setAdapter(adapter);


        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(linearLayout);
        // The left adapter is given mLeftFootList by reference, so notifying it after changing
        // that list is enough to update the column.
        mMaleListLeftFootAdapter = new MaleListLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mMaleListLeftFootAdapter);

        pzAdapter = new HouseTypeAdapter(mContext, mPigVarietyList);
        gdMalePz.setAdapter(pzAdapter);
        // Locked closed so the drawer cannot be swiped open; the filter button opens it from code.
        customDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @OnClick({R.id.lin_induction, R.id.lin_add_filter, R.id.imgSearch, R.id.btn_reMale_ok, R.id.btn_reMale_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgSearch:
                mPresenter.getSpecificMaleMsg();
                break;
            case R.id.lin_add_filter:
                // Opens the end drawer and asks the presenter for the breed list that fills the
                // grid.
                customDrawerLayout.openDrawer(Gravity.END);
                mPresenter.getVariety("1|4");
                break;
            case R.id.lin_induction:
                DialogUtils.showEarIdMethodDialog(this, edtEarId, "single", null, mPigfarmId, mLoginToken, "1");
                break;
            case R.id.btn_reMale_ok:
                // Closes the drawer, then queries with the current ear id and breed.
                customDrawerLayout.closeDrawers();
                mPresenter.getSpecificMaleMsg();
                break;
            case R.id.btn_reMale_reset:
                // Reset removes the highlight with -1 and empties the breed, but does not query
                // again until OK is pressed.
                pzAdapter.setChoicePosition(-1);
                currentPz = "";
                pzAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    /**
     * Closes the end drawer and returns 1 if it was open; otherwise returns 0 and changes nothing.
     */
    public int cancleSelect() {
        if (customDrawerLayout.isDrawerOpen(Gravity.END)) {
            customDrawerLayout.closeDrawers();
            return 1;
        } else {
            return 0;
        }
    }
}
