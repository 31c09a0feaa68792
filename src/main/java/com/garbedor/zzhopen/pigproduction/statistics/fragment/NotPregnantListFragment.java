/*
 * Shows the list of non-pregnant sows as two row-aligned RecyclerViews: a narrow left column and a
 * wider right table, both filled from the same rows and kept scrolling together. Login token, farm
 * id and a starting date range come from the host activity's intent and are passed to the
 * presenter once the view exists. The presenter calls back initFemaleList, refreshChildPig,
 * addNotPregnantPig or clearDate, which keep both adapters in step. Typing an ear tag fills a
 * suggestion popup, and a locked drawer hosts the filter fragment whose choices reach
 * setFilterData. initData must run before initListener and before any refresh, because it creates
 * the adapters and timers the listeners use.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.content.Context;
import android.content.Intent;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.NotPregnantListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.statistics.activity.FemaleMsgActivity;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.NotPregnantListAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.NotPregnantListLeftFootAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.NotPregnantListContract;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.BottomPopupOption;

import java.util.ArrayList;
import java.util.List;

public class NotPregnantListFragment extends BaseFragment
    implements NotPregnantListContract.View {

  @BindView(R.id.ivSearch_notPregnantList)
  ImageView ivSearchNotPregnantList;
  @BindView(R.id.etId_notPregnantList)
  EditText etIdNotPregnantList;
  @BindView(R.id.rvRightFoot)
  RecyclerView rvRightFoot;
  @BindView(R.id.rvLeftFoot)
  RecyclerView rvLeftFoot;
  @BindView(R.id.drawer_notPregnantList)
  DrawerLayout drawerNotPregnantList;
  @BindView(R.id.frameDrawer_notPregnantList)
  FrameLayout frameDrawerNotPregnantList;
  @BindView(R.id.lin_choice)
  LinearLayout linChoice;
  @BindView(R.id.srLayout)
  SmartRefreshLayout srLayout;

  Unbinder unbinder;
  private NotPregnantListContract.Presenter mPresenter;
  private String mLoginToken;
  private String mPigfarmId, mStartDate, mEndDate;
  /**
   * Pen names, kept in the same order as houseList and rebuilt together with it.
   */
  private ArrayList<String> mHouseList = new ArrayList<>();
  /**
   * Full pen records; this list is passed to the filter fragment each time the drawer opens.
   */
  private ArrayList<PigHouseListBean.ListBean> houseList = new ArrayList<>();
  private NotPregnantListAdapter adapter;
  /**
   * Set on resume and read on pause, so the pair measures one visible period.
   */
  private long mStartTimeL;
  private SmartRefreshCountDownTimer mRefreshTimer, mLoadMoreTimer;
  /**
   * Row count of the last page received; load-more uses it to decide whether more pages can exist.
   */
  private int currentListsize = 0;
  /**
   * One-shot switch: false means the next text change came from picking a suggestion and must not
   * start a new lookup.
   */
  private boolean isShowPop = true;
  BottomPopupOption bottomPopupOption;
  ListView lvEarNum;
  private EarNumAdapter bottomPopAdapter;
  /**
   * Backing list shared with bottomPopAdapter; it is changed in place and then notified, never
   * reassigned.
   */
  private ArrayList<String> strList = new ArrayList<>();
  private NotPregnantListLeftFootAdapter mNotPregnantListLeftFootAdapter;
  /**
   * Backing list handed to the left adapter in initData, so it must be cleared and refilled in
   * place to keep the left column aligned with the right table.
   */
  private List<NotPregnantListBean.ResourceBean> mLeftFootList = new ArrayList<>();

  public static NotPregnantListFragment newInstance() {
    return new NotPregnantListFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Extras missing from the intent leave these fields null, and the presenter receives them as
    // null.
    Intent intent = getActivity().getIntent();
    if (intent != null) {
      mLoginToken = intent.getStringExtra("loginToken");
      mPigfarmId = intent.getStringExtra("pigfarmId");
      mStartDate = intent.getStringExtra("startDate");
      mEndDate = intent.getStringExtra("endDate");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_notpregnant_list, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // mPresenter must already have been set through setPresenter, or this line throws.
    mPresenter.initData(mLoginToken, mPigfarmId);
    mPresenter.setDateInterval(mStartDate, mEndDate);
  }

  @Override
  public void onResume() {
    super.onResume();
    mPresenter.start();
    mStartTimeL = System.currentTimeMillis();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Reports the time from the last onResume to now under a fixed screen code.
    new AppUeAssist().appUeAssist(getActivity(), "2B002", mStartTimeL,
        System.currentTimeMillis());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mPresenter.onDestroy();
    unbinder.unbind();
    // The timers are created in initData, so that must have run before the view is destroyed.
    mRefreshTimer.cancel();
    mLoadMoreTimer.cancel();
  }

  @Override
  public void setPresenter(NotPregnantListContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public LifecycleTransformer getFragmentLifecycle() {
    // Rx streams composed with this transformer stop at onPause rather than at destroy.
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
  public void initHouseList(List<PigHouseListBean.ListBean> PigpenList) {
    // Both lists are emptied first, so an empty input leaves no pens and a repeated call does not
    // duplicate them.
    houseList.clear();
    mHouseList.clear();
    houseList.addAll(PigpenList);
    for (int i=0; i<PigpenList.size(); i++) {
      mHouseList.add(PigpenList.get(i).getPigpenName());
    }
  }

  @Override
  public void addNotPregnantPig(List<NotPregnantListBean.ResourceBean> list) {
    // Appends one page; the left column gets the same rows so both lists stay the same length.
    adapter.addData(list);
    showNotData(false);
    currentListsize = list.size();
    srLayout.finishLoadmore();
    mLoadMoreTimer.cancel();
    mLeftFootList.addAll(list);
    mNotPregnantListLeftFootAdapter.notifyDataSetChanged();
    // Scrolling happens after layout and moves both lists by the same 20dp. Programmatic scrollBy
    // leaves the scroll state idle, so the sync listeners would not mirror it; scrolling both
    // explicitly keeps rows aligned.
    rvLeftFoot.post(new Runnable() {
      @Override
      public void run() {
        rvLeftFoot.scrollBy(0,Util.dp2px(getContext(),20));
        rvRightFoot.scrollBy(0,Util.dp2px(getContext(),20));
      }
    });

  }

  @Override
  public void refreshChildPig(List<NotPregnantListBean.ResourceBean> list) {
    // A refresh replaces the data on both sides rather than appending, and cancels its timer so
    // the spinner does not time out later.
    adapter.setNewData(list);
    showNotData(false);
    currentListsize = list.size();
    srLayout.finishRefresh();
    mRefreshTimer.cancel();
    mLeftFootList.clear();
    mLeftFootList.addAll(list);
    mNotPregnantListLeftFootAdapter.notifyDataSetChanged();
  }

  @Override
  public void resetLayoutState() {
    // Re-enables load-more after the layout had been marked as having no more data.
    srLayout.resetNoMoreData();
  }

  /**
   * 结束刷新/加载
   * @param isRefresh 是否刷新
   * @param isLoadingMore 是否加载
   */
  @Override
  public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadingMore) {
    // Refresh wins when both flags are true; when both are false nothing is stopped.
    if (isRefresh) {
      srLayout.finishRefresh();
      mRefreshTimer.cancel();
    } else if (isLoadingMore) {
      srLayout.finishLoadmore();
      mLoadMoreTimer.cancel();
    }
  }

  @Override
  public void initFemaleList(List<NotPregnantListBean.ResourceBean> list, String mumCount) {
    setActivityTitle("空怀母猪"+"("+mumCount+"头)");
    showNotData(false);
    adapter.setNewData(list);
    currentListsize = list.size();
    mLeftFootList.clear();
    mLeftFootList.addAll(list);
    mNotPregnantListLeftFootAdapter.notifyDataSetChanged();
  }

  @Override
  public String getFelameEarId() {
    // Returns an empty string when the box holds only spaces.
    return etIdNotPregnantList.getText().toString().trim();
  }

  @Override
  public void toFemaleMsgActivity(String earId) {
    Intent intent = new Intent(mContext, FemaleMsgActivity.class);
    intent.putExtra("loginToken",mLoginToken);
    intent.putExtra("pigfarmId",mPigfarmId);
    intent.putExtra("earId",earId);
    startActivity(intent);
  }

  @Override
  public void clearDate() {
    // The adapter's list is cleared in place, so notifyDataSetChanged is needed to redraw the
    // right table.
    adapter.getData().clear();
    showNotData(true);
    setActivityTitle("空怀母猪"+"(0头)");
    adapter.notifyDataSetChanged();
    mLeftFootList.clear();
    mNotPregnantListLeftFootAdapter.notifyDataSetChanged();
  }

  @Override
  public void initFuzzySearch(List<String> resource) {
    // Old suggestions are cleared even when the new result is empty, so a failed lookup leaves no
    // stale entries.
    strList.clear();
    bottomPopAdapter.notifyDataSetChanged();
    if(!resource.isEmpty()){
      strList.addAll(resource);
      bottomPopAdapter.notifyDataSetChanged();
      // The popup is not shown over an activity that is finishing, since it would attach a window
      // to a closing screen.
      if(!getActivity().isFinishing()){
        bottomPopupOption.showPopupWindowUnderView(etIdNotPregnantList,false);
      }
    }
  }

  public void setFilterData(String situation, String startTime, String endTime,
      String pigpenId) {
    // Applies all filter values before reloading; the final call passes false, false, meaning
    // neither pull-to-refresh nor load-more.
    mPresenter.setDateInterval(startTime, endTime);
    mPresenter.setPigState(situation);
    mPresenter.setHouseId(pigpenId);
    mPresenter.getAllFemaleMsg(false, false);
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
    super.onActivityResult(requestCode,resultCode,data);
    // Each result is accepted only for its own request and result code pair, and data is read
    // without a null check.
    if(resultCode == 1010&&requestCode == 888){
      String ear = data.getStringExtra("88888");
      etIdNotPregnantList.setText(ear);
    }else if(resultCode == 1000&&requestCode == 666){
      String ear = data.getStringExtra("induction");
      etIdNotPregnantList.setText(CustomTextUtils.getUsefulStringValue(ear));
    }
  }

  @Override
  protected void initListener() {
    srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
      @Override
      public void onLoadmore(final RefreshLayout refreshlayout) {
        // Pages hold 50 rows. If the last page had 37 rows, no more exist, so a toast shows and
        // loading stops. If it had 50, the next page is requested and the timer starts.
        if(currentListsize < Integer.parseInt("50")){
          showToastMsg("无更多数据");
          srLayout.finishLoadmore();
        }else {
          mPresenter.getAllFemaleMsg(false, true);
          // After 8000 ms with no reply, the timer ends the load-more spinner.
          mLoadMoreTimer.start();
        }
      }

      @Override
      public void onRefresh(final RefreshLayout refreshlayout) {
        mPresenter.getAllFemaleMsg(true, false);
        mRefreshTimer.start();
      }
    });
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the right table's adapter data, which matches the row tapped.
        NotPregnantListBean.ResourceBean resourceBean = (NotPregnantListBean.ResourceBean) adapter.getData().get(position);
        toFemaleMsgActivity(resourceBean.getEarNum());
      }
    });
    bottomPopupOption = new BottomPopupOption(getContext(),R.layout.layout_pop_induction);
    lvEarNum = bottomPopupOption.getmPopupWindow()
        .getContentView().findViewById(R.id.lv_earnum);
    bottomPopAdapter = new EarNumAdapter(getContext(),strList);
    lvEarNum.setAdapter(bottomPopAdapter);
    lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing the flag makes the setText below skip a new lookup; afterTextChanged sets the
        // flag back.
        isShowPop = false;
        etIdNotPregnantList.setText(strList.get(position));
        etIdNotPregnantList.setSelection(etIdNotPregnantList.length());
        bottomPopupOption.dismiss();
        mPresenter.getSpecificFemaleMsg();
        // Hides the keyboard once a suggestion is picked, because the search has already started.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(),0);
      }
    });
    etIdNotPregnantList.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // For example, typing "12" clears old suggestions and asks the presenter for tags matching
        // "12"; deleting all text closes the popup instead.
        if(isShowPop){
          if(s.length()!=0){
            strList.clear();
            bottomPopAdapter.notifyDataSetChanged();
            mPresenter.getEarId(s.toString().trim());
          }
          else {
            bottomPopupOption.dismiss();
            strList.clear();
            bottomPopAdapter.notifyDataSetChanged();
          }
        }else {
          // Turns the flag from false back to true, so only one change is skipped.
          isShowPop = !isShowPop;
        }

      }
    });
    setSyncScrollListener();
  }

  /**
   * 设置联动滚动监听
   */
  private void setSyncScrollListener() {
    rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The scroll is mirrored only while this list is dragged or flinging. The other list's
        // scrollBy keeps its state idle, so it does not echo back and loop.
        if (recyclerView.getScrollState()!= 0) {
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
        if (recyclerView.getScrollState() != 0) {
          rvRightFoot.scrollBy(dx, dy);
        }
      }
    });

  }

  @Override
  protected void initData() {
    // 下拉刷新倒计时帮助类
    mRefreshTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, true);
    // 加载更多倒计时帮助类
    mLoadMoreTimer = new SmartRefreshCountDownTimer(8000, 1000, srLayout, false);
    // Swiping cannot open the drawer; it opens only through showFilterView.
    drawerNotPregnantList.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    //右边
    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    manager.setSmoothScrollbarEnabled(true);
    manager.setAutoMeasureEnabled(true);
    rvRightFoot.setLayoutManager(manager);
    rvRightFoot.setHasFixedSize(true);
    rvRightFoot.setNestedScrollingEnabled(false);
    adapter = new NotPregnantListAdapter(mContext, R.layout.item_rvnotpregnant);
    rvRightFoot.setAdapter(adapter);
    //左边的
    LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
    manager1.setOrientation(LinearLayoutManager.VERTICAL);
    rvLeftFoot.setLayoutManager(manager1);
    // The adapter holds the mLeftFootList reference, so every later update changes that list in
    // place.
    mNotPregnantListLeftFootAdapter = new NotPregnantListLeftFootAdapter(mContext, mLeftFootList);
    rvLeftFoot.setAdapter(mNotPregnantListLeftFootAdapter);
    etIdNotPregnantList.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a lookup; returning false lets the editor keep
        // its default handling.
        switch (actionId) {
          case EditorInfo.IME_ACTION_SEARCH:
            mPresenter.getSpecificFemaleMsg();
            break;
        }
        return false;
      }
    });
  }

  /**
   * 抽屉打开
   */
  private void showFilterView() {
    // A new filter fragment replaces any earlier one each time, getting the current pen list
    // through its arguments.
    NotPregnantListFilterFragment fragment = new NotPregnantListFilterFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("houseList", houseList);
    fragment.setArguments(bundle);
    getActivity().getSupportFragmentManager().beginTransaction()
        .replace(R.id.frameDrawer_notPregnantList, fragment).commit();
    drawerNotPregnantList.openDrawer(frameDrawerNotPregnantList);
  }

  @OnClick({R.id.ivSearch_notPregnantList, R.id.lin_choice,R.id.lin_induction})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivSearch_notPregnantList:
        // 获取猪信息
        mPresenter.getSpecificFemaleMsg();
        break;
      case R.id.lin_choice:
        showFilterView();
        break;
      case R.id.lin_induction:
        DialogUtils.showEarIdMethodDialog(this,etIdNotPregnantList,"single",null,mPigfarmId,mLoginToken,"0");
        break;
      default:
    }
  }

  @Override
  public boolean onBackPressed() {
    // Back closes an open drawer first and consumes the event; otherwise the base class handles
    // it.
    if (drawerNotPregnantList.isDrawerOpen(frameDrawerNotPregnantList)) {
      drawerNotPregnantList.closeDrawers();
      return true;
    } else {
      return super.onBackPressed();
    }
  }

}
