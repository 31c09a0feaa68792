/*
 * Shows the sows in a farrowing house as two side-by-side lists, with a fixed left column and a
 * detail column on the right, plus an ear-number search box and a side drawer for picking another
 * house. The presenter is handed the login token, farm id and house id in onViewCreated, then
 * asked for rows on every resume, search, drawer close, refresh or load-more, and it answers
 * through the View callbacks below. Those callbacks fill the right-hand adapter and a parallel
 * mLeftFootList so both columns hold the same rows in the same order. Two scroll listeners keep
 * the columns vertically aligned, and two countdown timers run beside each pull-to-refresh or
 * load-more gesture.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.StatisticsDeliveryRoomListBean;
import com.garbedor.zzhopen.pigproduction.statistics.activity.FemaleMsgActivity;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.DeliveryRoomListAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.DeviveryListLeftFootAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.pigproduction.statistics.contract.DeliveryRoomListContract;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 产房猪列表
 */
public class DeliveryRoomListFragment extends BaseFragment implements DeliveryRoomListContract.View{

    @BindView(R.id.rvLeftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.rvRightFoot)
    RecyclerView rvRightFoot;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.etId_deliveryRoomList)
    EditText etIdDeliveryRoomList;
    @BindView(R.id.ivSearch_deliveryRoomList)
    ImageView ivSearchDeliveryRoomList;

    /**
     * Both values come from the host activity's intent and are passed unchanged to the presenter
     * and to the detail screen.
     */
    private String mLoginToken, mPigfarmId;// 当前用户在该界面所选择的猪场Id
    Unbinder unbinder;
    private DeliveryRoomListAdapter adapter;
    private DeviveryListLeftFootAdapter mDeviveryListLeftFootAdapter;
    private DeliveryRoomListContract.Presenter mPresenter;
    /**
     * Size of the most recent batch received, not the total row count; onLoadmore compares it with
     * 50 to decide whether another page can exist.
     */
    private int currentListsize = 0; // 当前请求数据量，默认为0
    /**
     * Built in initData with an 8000 ms span and 1000 ms tick, started alongside each refresh or
     * load-more request and cancelled by whichever callback finishes that gesture.
     */
    private SmartRefreshCountDownTimer mRefreshTimer, mLoadMoreTimer; // 刷新回调方法倒计时处理

    /**
     * Set on each resume so onPause can report how long the screen was visible.
     */
    private long mStartTimeL;
    /**
     * Starts as the house id from the intent; tapping a grid cell in the drawer replaces it, and
     * every later getAllDeliveryRoom call uses the new value.
     */
    private String pigpenId;
    private String pigpenName;

    ListView lvEarNum;
    private EarNumAdapter bottomPopAdapter;

    /**
     * One-shot flag: false means the next text change came from picking a suggestion and must not
     * trigger a new fuzzy lookup.
     */
    private boolean isShowPop = true;

    /**
     * Backing list of the suggestion popup's adapter, so it is only ever cleared and refilled,
     * never reassigned.
     */
    private ArrayList<String> strList = new ArrayList<>();

    @BindView(R.id.lin_menu)
    LinearLayout linMenu;
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.customDrawerLayout)
    CustomDrawerLayout customDrawerLayout;
    @BindView(R.id.gd_house)
    GridView gdHouse;
    private HouseTypeAdapter houseNameAdapter;//产房猪栏适配器
    /**
     * Filled from mHouseList in the same order, so a grid position is also a valid index into
     * mHouseList.
     */
    private ArrayList<String> houseNameList = new ArrayList<>();//产房猪栏集合

    private List<PigHouseListBean.ListBean> mHouseList;//产房列表
    List<StatisticsDeliveryRoomListBean.ListBean> mList;
    /**
     * The left column adapter holds this exact list, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<StatisticsDeliveryRoomListBean.ListBean> mLeftFootList = new ArrayList<>();
    BottomPopupOption bottomPopupOption;

    public static DeliveryRoomListFragment newInstance() {
        return new DeliveryRoomListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent is null, all four values stay null and are passed on as null.
        Intent intent = getActivity().getIntent();
        if(intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            pigpenId = intent.getStringExtra("houseId");
            pigpenName = intent.getStringExtra("houseName");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_deliveryroom_list, container, false);
        unbinder = ButterKnife.bind(this,v);
        return  v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter must already be set through setPresenter before the view exists, or this call
        // throws.
        mPresenter.initData(mLoginToken,mPigfarmId,pigpenId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with both flags false, so returning from the detail screen shows fresh data;
        // rows are fetched again on every resume.
        mPresenter.getAllDeliveryRoom(false,false,pigpenId);
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends the screen code with the resume and pause timestamps, covering one visible span
        // per resume–pause pair.
        new AppUeAssist().appUeAssist(getActivity(), "2C002",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        // mList is the list handed to initDeliveryRoomList and used by the right-hand adapter, so
        // it is released only after the presenter is torn down.
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
        // Both timers are created in initData and are cancelled here so they cannot touch srLayout
        // after the view is gone.
        mRefreshTimer.cancel();
        mLoadMoreTimer.cancel();
    }


    @Override
    public void setPresenter(DeliveryRoomListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound with this transformer end at onPause, which is why onResume asks for the
        // data again.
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
    public void addDeliveryRoomList(List<StatisticsDeliveryRoomListBean.ListBean> data) {
        // Appends the page after the rows already shown; the left column gets the same rows a few
        // lines below to stay aligned.
        adapter.addData(data);
        showNotData(false);
        // Stores only this page's size, so a short final page stops further loading on the next
        // pull.
        currentListsize = data.size();
        srLayout.finishLoadmore();
        mLoadMoreTimer.cancel();

        mLeftFootList.addAll(data);
        mDeviveryListLeftFootAdapter.notifyDataSetChanged();
        // Posted so it runs after the new rows are laid out. Both lists are scrolled directly by
        // the same amount, from 20 dp converted by Util.dp2px, because the sync listeners only
        // mirror scrolls that are not idle.
        rvLeftFoot.post(new Runnable() {
            @Override
            public void run() {
                rvLeftFoot.scrollBy(0, Util.dp2px(getContext(),20.0F));
                rvRightFoot.scrollBy(0, Util.dp2px(getContext(),20.0F));
            }
        });
    }

    @Override
    public void refreshDeliveryRoomList(List<StatisticsDeliveryRoomListBean.ListBean> data) {
        // Replaces the right-hand rows, and the left column is rebuilt from the same data below,
        // so a refresh never leaves the two columns with different lengths.
        adapter.setNewData(data);
        showNotData(false);
        currentListsize = data.size();
        srLayout.finishRefresh();
        mRefreshTimer.cancel();

        mLeftFootList.clear();
        mLeftFootList.addAll(data);
        mDeviveryListLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public String getEarId() {
        // Returns the raw box text without trimming; afterTextChanged trims only the value it
        // sends for suggestions.
        return etIdDeliveryRoomList.getText().toString();
    }

    @Override
    public void initFuzzySearch(List<String> listDatas) {
        // Clears old suggestions first, so an empty result leaves the popup list empty and nothing
        // new is shown.
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();

        if (!listDatas.isEmpty()) {

            strList.addAll(listDatas);
            bottomPopAdapter.notifyDataSetChanged();

            //防止activity被销毁
            if (!getActivity().isFinishing())
                bottomPopupOption.showPopupWindowUnderView(etIdDeliveryRoomList,false);

        }
    }

    @Override
    public void clearList() {
        // Empties both columns together to keep their row counts equal.
        showNotData(true);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mLeftFootList.clear();
        mDeviveryListLeftFootAdapter.notifyDataSetChanged();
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
        // Request 888 with result 1010 carries a scanned code under the "88888" extra; request 666
        // with result 1000 carries an ear number under "induction". Either one only fills the
        // search box; it does not start a search.
        if (resultCode == 1010
                && requestCode  == 888) {
            String barcode = data.getStringExtra("88888");
            etIdDeliveryRoomList.setText(barcode);

        } else if (resultCode == 1000
                && requestCode  == 666){
            String earNum = data.getStringExtra("induction");
            etIdDeliveryRoomList.setText(CustomTextUtils.getUsefulStringValue(earNum));

        }

    }

    @Override
    public void initDeliveryRoomList(List<StatisticsDeliveryRoomListBean.ListBean> data) {
        // Keeps a reference to the incoming list, which the right-hand adapter then uses, and
        // copies the rows into mLeftFootList for the left column.
        mList = data;
        showNotData(false);
        currentListsize = data.size();
        adapter.setNewData(mList);

        mLeftFootList.clear();
        mLeftFootList.addAll(data);
        mDeviveryListLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> data) {
        // Used later by the drawer button and by grid item clicks.
        mHouseList = data;
    }

    @Override
    public void resetLayoutState() {
        srLayout.resetNoMoreData();
    }

    @Override
    public void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadmore) {
        // The flags match those passed to getAllDeliveryRoom: refresh takes priority, and if both
        // are false nothing is finished.
        if ( isRefresh) {
            srLayout.finishRefresh();
            mRefreshTimer.cancel();
        } else if ( isLoadmore ) {
            srLayout.finishLoadmore();
            mLoadMoreTimer.cancel();
        }
    }

    @Override
    protected void initListener() {
        // 上拉加载
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // 列表数据小于设定值，则不再加载
                if (currentListsize < Integer.parseInt("50")) {
                    showToastMsg("无更多数据");
                    srLayout.finishLoadmore();
                } else {
                    mPresenter.getAllDeliveryRoom(false,true,pigpenId);
                    mLoadMoreTimer.start();
                }
            }

            // 下拉刷新
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                mPresenter.getAllDeliveryRoom(true,false,pigpenId);
                mRefreshTimer.start();
            }
        });

        etIdDeliveryRoomList.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_SEARCH runs a search and then falls through to the default break.
                // Returning false lets the editor apply its own handling as well.
                switch(actionId){
                    case EditorInfo.IME_ACTION_SEARCH:
                        mPresenter.getAllDeliveryRoom(false,false,pigpenId);
                    default:
                        break;

                }
                return false;
            }
        });

        //加载PopupWindow中的布局
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        lvEarNum = (ListView) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lv_earnum);
        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvEarNum.setAdapter(bottomPopAdapter);
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cleared before setText so the watcher below sees a programmatic change and skips
                // a fuzzy lookup for the chosen value.
                isShowPop = false;
                etIdDeliveryRoomList.setText(strList.get(position));
                etIdDeliveryRoomList.setSelection(etIdDeliveryRoomList.length());
                bottomPopupOption.dismiss();
                mPresenter.getAllDeliveryRoom(false,false,pigpenId);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                // Hides the keyboard using the activity's window token, because the tap happened
                // inside the popup and not in the edit text.
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        });
        etIdDeliveryRoomList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trace: after a suggestion is picked, isShowPop is false, so this change only
                // sets it back to true; the next keystroke by the user then queries again.
                if (isShowPop) {
                    if (s.length() != 0) {
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        // Suggestions are cleared before each lookup, so results for an older
                        // prefix are not shown together with the new ones.
                        mPresenter.getEarId(s.toString().trim());
                    }else {
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                    }
                }else {
                    isShowPop = !isShowPop;
                }
            }
        });

        // Closing the drawer by any route reloads with whatever pigpenId is selected at that
        // moment.
        customDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                mPresenter.getAllDeliveryRoom(false,false,pigpenId);
            }
        });

        gdHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only highlights the cell and records the choice; the list is reloaded when the
                // drawer closes or tvLeft is pressed.
                houseNameAdapter.setChoicePosition(position);
                houseNameAdapter.notifyDataSetChanged();

                pigpenId = mHouseList.get(position).getPigpenId();
                pigpenName = mHouseList.get(position).getPigpenName();
            }
        });

        // Opens the detail screen for the tapped sow's ear number; adapter must already exist
        // here, so initData has to run before initListener.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StatisticsDeliveryRoomListBean.ListBean item = (StatisticsDeliveryRoomListBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, FemaleMsgActivity.class);
                intent.putExtra("loginToken",mLoginToken);
                intent.putExtra("pigfarmId",mPigfarmId);
                intent.putExtra("earId",item.getEarNum());
                startActivity(intent);
            }
        });

        setSyncScrollListener();
    }

    //设置同步滚动
    private void setSyncScrollListener() {
        rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Programmatic scrollBy leaves the other list idle, so the mirrored scroll does
                // not bounce back and loop between the two lists.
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
        // Created before any listener can start them; the last argument marks the refresh timer as
        // true and the load-more timer as false.
        mRefreshTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, true);
        mLoadMoreTimer = new SmartRefreshCountDownTimer(8000L, 1000L, srLayout, false);

        setActivityTitle(pigpenName);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvRightFoot.setLayoutManager(layoutManager);
        rvRightFoot.setHasFixedSize(true);
        rvRightFoot.setNestedScrollingEnabled(false);
        adapter = new DeliveryRoomListAdapter(R.layout.item_delivery_room,mContext);
        rvRightFoot.setAdapter(adapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(layoutManager1);
        // The left adapter takes the live mLeftFootList reference, which the callbacks later
        // mutate and notify.
        mDeviveryListLeftFootAdapter = new DeviveryListLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mDeviveryListLeftFootAdapter);


        customDrawerLayout.setLin_main(linMain);
        customDrawerLayout.setLin_menu(linMenu);
        // Locked closed so the user cannot swipe it open; only the tvRight button opens it.
        customDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        houseNameAdapter = new HouseTypeAdapter(mContext,houseNameList);
        gdHouse.setAdapter(houseNameAdapter);

    }

    @OnClick({R.id.lin_induction,R.id.ivSearch_deliveryRoomList,R.id.tvRight,R.id.imgLeft,R.id.tvLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                // Confirms the drawer choice: closes it, shows the chosen house name as the title
                // and reloads for the chosen house.
                customDrawerLayout.closeDrawers();
                setActivityTitle(pigpenName);
                mPresenter.getAllDeliveryRoom(false,false,pigpenId);
                break;
            case R.id.imgLeft:
                customDrawerLayout.closeDrawers();
                break;
            case R.id.tvRight:
                // The drawer opens only when houses have arrived; otherwise a centered toast says
                // the house names are empty.
                if(!mHouseList.isEmpty()){
                    houseNameList.clear();
                    for (PigHouseListBean.ListBean bean : mHouseList) {
                        houseNameList.add(bean.getPigpenName());
                    }
                    houseNameAdapter.notifyDataSetChanged();
                    customDrawerLayout.openDrawer(Gravity.END);
                }else {
                    ToastUtil.showCenter(mContext,"产房猪只获取舍名为空");
                }

                break;
            case R.id.ivSearch_deliveryRoomList:
                mPresenter.getAllDeliveryRoom(false,false,pigpenId);
                break;
            case R.id.lin_induction:
                DialogUtils.showEarIdMethodDialog(this,etIdDeliveryRoomList,"single",null,mPigfarmId,mLoginToken,"0");
                break;
        }
    }

    public int cancleSelect() {
        // Returns 1 when an open end drawer was just closed and 0 when nothing happened, so the
        // caller can tell whether the action was used.
        if (customDrawerLayout.isDrawerOpen(Gravity.END)){
            customDrawerLayout.closeDrawers();
            return 1;
        } else {
            return 0;
        }
    }
}
