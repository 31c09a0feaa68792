/*
 * Shows a filterable, paged list of transfer records as two vertical lists, a left column and a
 * right detail list, kept scrolling in step. Start and end dates picked from dialogs and an
 * outbound and inbound house chosen in a side drawer become the arguments of one presenter
 * request, built in getTransferCommercialRecordList. The presenter answers through the contract
 * callbacks, each of which fills both lists from the same rows. initData must have created the
 * adapters and timers before any callback or listener runs, and setPresenter must have been called
 * before onViewCreated uses mPresenter.
 */
package com.garbedor.zzhopen.record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.FattenPorkRecordBean;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter;
import com.garbedor.zzhopen.record.adapter.FattenPorkAdapter;
import com.garbedor.zzhopen.record.adapter.FattenPorkLeftFootAdapter;
import com.garbedor.zzhopen.record.contract.TransferCommercialRecordContract;
import com.garbedor.zzhopen.record.presenter.TransferCommercialRecordPresenter;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.CustomDrawerLayout;
import com.garbedor.zzhopen.widget.CustomGridView;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class TransferCommercialRecordFragment extends BaseFragment implements TransferCommercialRecordContract.View {
    Unbinder unbinder;

    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
	@BindView(R.id.rvLeftFoot)
	RecyclerView rvLeftFoot;
	@BindView(R.id.rvRightFoot)
    RecyclerView rvRightFoot;
	@BindView(R.id.hsvMsg)
	ObservableHorizontalScrollView hsvMsg;
	@BindView(R.id.srLayout)
	SmartRefreshLayout srLayout;
	@BindView(R.id.gvHouseOut)
	CustomGridView gvHouseOut;
	@BindView(R.id.gvHouseIn)
	CustomGridView gvHouseIn;
	@BindView(R.id.linDrawer)
	CustomDrawerLayout linDrawer;

    private String mLoginToken;
    private String mPigfarmId;
    private TransferCommercialRecordContract.Presenter mPresenter;
    //数据适配器
	private FattenPorkAdapter adapter;
	/**
	 * Filled only by initTransferCommercialRecordList and released in onDestroyView; refresh and
	 * load-more give the right adapter their own lists instead.
	 */
	private ArrayList<FattenPorkRecordBean.ResourceBean> mList = new ArrayList<>();
	/**
	 * Size of the latest batch, not of the whole list; onLoadmore compares it with the page size
	 * of 50 to decide whether another page can exist.
	 */
	private int currentListsize = 0;
	/**
	 * Shared by reference with mFattenPorkLeftFootAdapter, so it is always changed in place and
	 * followed by notifyDataSetChanged, never replaced.
	 */
	private List<FattenPorkRecordBean.ResourceBean> mLeftFootList = new ArrayList<>();
	private FattenPorkLeftFootAdapter mFattenPorkLeftFootAdapter;
    /**
     * Taken in onResume and reported with the pause time in onPause.
     */
    private long mStartTimeL;
    /**
     * Each timer is started with its request in onLoadmore or onRefresh and cancelled wherever
     * that refresh or load-more is finished.
     */
    private SmartRefreshCountDownTimer mRefreshTimer;
    private SmartRefreshCountDownTimer mLoadMoreTimer;
    public static TransferCommercialRecordFragment newInstance(){
        return new TransferCommercialRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login token and farm id come from the hosting activity's intent; both stay null when
        // there is no intent.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        // The presenter receives this view; mPresenter itself is only assigned through
        // setPresenter, which must happen before onViewCreated calls it.
        new TransferCommercialRecordPresenter(mContext, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transfercommercialrecord, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view,savedInstanceState);
        // Sets up the presenter with the credentials, loads the houses for both filter grids, then
        // asks for the first page with both flags false, as neither a refresh nor a load-more.
        mPresenter.initData(mLoginToken,mPigfarmId);
        mPresenter.getAllPigHouse("2|3|4");
        getTransferCommercialRecordList(false,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, matching getFragmentLifecycle, which ends bound streams at each
        // pause.
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the span between the onResume timestamp and now under a fixed page code.
        new AppUeAssist().appUeAssist(getActivity(),"1B204",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down before unbinding; after unbind every bound view field is
        // null, so nothing later may touch views.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mList);
        unbinder.unbind();
		//取消所有定时器
		mRefreshTimer.cancel();
		mLoadMoreTimer.cancel();
    }

    @Override
    public void setPresenter(TransferCommercialRecordContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this RxLifecycle transformer complete at the next pause, so
        // results still pending then do not reach the views.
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
    public void addTransferCommercialRecordList(List<FattenPorkRecordBean.ResourceBean> list) {
		// Appends a page: each row is flagged isopen "0", currentListsize takes this batch's size
		// for the next load-more check, the load-more spinner and its timer are stopped, and the
		// same rows are appended to the left list.
		showNotData(false);
		for (int i = 0; i < list.size(); i++) {
			FattenPorkRecordBean.ResourceBean resourceBean = list.get(i);
			resourceBean.setIsopen("0");
		}
		currentListsize = list.size();
		adapter.addData(list);
		srLayout.finishLoadmore();
		mLoadMoreTimer.cancel();
		mLeftFootList.addAll(list);
		mFattenPorkLeftFootAdapter.notifyDataSetChanged();

		// Posted so it runs after the lists handle the change; both lists move the same 20 dp, so
		// their rows stay aligned.
		rvLeftFoot.post(new Runnable() {
			@Override
			public void run() {
				rvLeftFoot.scrollBy(0, Util.dp2px(getContext(), 20));
				rvRightFoot.scrollBy(0, Util.dp2px(getContext(), 20));
			}
		});
    }

    @Override
    public void refreshTransferCommercialRecordList(List<FattenPorkRecordBean.ResourceBean> list) {
		for (int i = 0; i < list.size(); i++) {
			FattenPorkRecordBean.ResourceBean resourceBean = list.get(i);
			resourceBean.setIsopen("0");
		}
		showNotData(false);
		currentListsize = list.size();
		adapter.setNewData(list);
		srLayout.finishRefresh();
		mRefreshTimer.cancel();
		mLeftFootList.clear();
		mLeftFootList.addAll(list);
		mFattenPorkLeftFootAdapter.notifyDataSetChanged();
    }

    @Override
    public void initTransferCommercialRecordList(List<FattenPorkRecordBean.ResourceBean> list) {
		for (int i = 0; i < list.size(); i++) {
			FattenPorkRecordBean.ResourceBean resourceBean = list.get(i);
			resourceBean.setIsopen("0");
		}
		showNotData(false);
        mList.clear();
        mList.addAll(list);
		currentListsize = mList.size();
		adapter.setNewData(mList);
		mLeftFootList.clear();
		mLeftFootList.addAll(list);
		mFattenPorkLeftFootAdapter.notifyDataSetChanged();
    }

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
	@Override
	public void clearList() {
		adapter.getData().clear();
		adapter.notifyDataSetChanged();
		mLeftFootList.clear();
		mFattenPorkLeftFootAdapter.notifyDataSetChanged();
		showNotData(true);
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
		srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
			@Override
			public void onLoadmore(final RefreshLayout refreshlayout) {
				// More is requested only when the last batch filled a page; e.g. a batch of 37
				// shows the no-more-data toast and finishes at once, while a batch of 50 requests
				// the next page and starts the timer.
				if (currentListsize < Integer.parseInt("50")) {
					showToastMsg("无更多数据");
					srLayout.finishLoadmore();
				} else {
					getTransferCommercialRecordList(false,true);
					//启动计时器
					mLoadMoreTimer.start();
				}
			}

			@Override
			public void onRefresh(final RefreshLayout refreshlayout) {
				getTransferCommercialRecordList(true,false);
				//启动计时器
				mRefreshTimer.start();
			}
		});
		setSyncScrollListener();
		// Closing the drawer is the only point where changed house selections turn into a new
		// query.
		linDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

			}

			@Override
			public void onDrawerOpened(@NonNull View drawerView) {

			}

			@Override
			public void onDrawerClosed(@NonNull View drawerView) {
				getTransferCommercialRecordList(false,false);
			}

			@Override
			public void onDrawerStateChanged(int newState) {

			}
		});
		gvHouseIn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A grid click only records and highlights the position; the query waits until the
				// drawer closes.
				houseInPosition = position;
				houseInAdapter.setChoicePosition(position);
				houseInAdapter.notifyDataSetChanged();
			}
		});
		gvHouseOut.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				houseOutPosition = position;
				houseOutAdapter.setChoicePosition(position);
				houseOutAdapter.notifyDataSetChanged();
			}
		});
    }
	private void setSyncScrollListener() {

		// Motion is forwarded only while the scrolled list is not idle, that is during a user drag
		// or fling; scrollBy leaves the other list idle, so its listener does not send the motion
		// back and the two never loop.
		rvRightFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {//用户触发滑动时，控制另外一侧联动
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
				if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {//用户触发滑动时，控制另外一侧联动
					rvRightFoot.scrollBy(dx, dy);
				}
			}
		});
	}

    @Override
    protected void initData() {
		// The two timers differ only in their last argument; both take 8000, 1000 and the refresh
		// layout.
		mRefreshTimer = new SmartRefreshCountDownTimer(8000,1000,srLayout,true);
		mLoadMoreTimer = new SmartRefreshCountDownTimer(8000,1000,srLayout,false);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
		mLayoutManager.setSmoothScrollbarEnabled(true);
		mLayoutManager.setAutoMeasureEnabled(true);
		rvRightFoot.setLayoutManager(mLayoutManager);
		rvRightFoot.setHasFixedSize(true);
		rvRightFoot.setNestedScrollingEnabled(false);
		adapter = new FattenPorkAdapter(R.layout.item_transfercommercialrecord,mContext);
		rvRightFoot.setAdapter(adapter);

		//设置adapter
		LinearLayoutManager mLeftFootLayoutManager = new LinearLayoutManager(mContext);
		mLeftFootLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rvLeftFoot.setLayoutManager(mLeftFootLayoutManager);
		mFattenPorkLeftFootAdapter = new FattenPorkLeftFootAdapter(mContext,mLeftFootList);
		rvLeftFoot.setAdapter(mFattenPorkLeftFootAdapter);

		// Locked closed, so swiping cannot open the drawer; only the openDrawer button does.
		linDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

		// Both grids show the same house names, filled by initHouseList.
		houseInAdapter = new HouseTypeAdapter(mContext,houseInNameList);
		gvHouseIn.setAdapter(houseInAdapter);

		houseOutAdapter = new HouseTypeAdapter(mContext,houseOutNameList);
		gvHouseOut.setAdapter(houseOutAdapter);
    }

	private List<PigHouseListBean.ListBean> houseList = new ArrayList<>();
	private List<String> houseInNameList = new ArrayList<>();
	private List<String> houseOutNameList = new ArrayList<>();
	private HouseTypeAdapter houseInAdapter,houseOutAdapter;
	/**
	 * -1 means no house chosen; otherwise the value indexes houseList directly.
	 */
	private int houseInPosition = -1, houseOutPosition = -1;

	@Override
	public void initHouseList(List<PigHouseListBean.ListBean> list) {
		// Both name lists are rebuilt from the same houses in the same order, so a grid position
		// equals an index into houseList.
		houseList.clear();
		houseList.addAll(list);
		houseInNameList.clear();
		houseOutNameList.clear();
		for (PigHouseListBean.ListBean data : list) {
			houseInNameList.add(data.getPigpenName());
			houseOutNameList.add(data.getPigpenName());
		}
		houseInAdapter.notifyDataSetChanged();
		houseOutAdapter.notifyDataSetChanged();
	}

    @OnClick({R.id.tvStartTime, R.id.tvEndTime, R.id.openDrawer, R.id.reset, R.id.closeDrawer})
    public void onViewClicked(View view) {
        // A picked date reloads at once; reset only clears both selections, and the query runs
        // when the drawer is closed.
        switch (view.getId()) {
            case R.id.tvStartTime:
                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                timeDialogUtils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String leftTime) {
						tvStartTime.setText(leftTime);
                        getTransferCommercialRecordList(false,false);
                    }
                });
                break;
            case R.id.tvEndTime:
                TimeDialogUtils timeDialogUtils2 = new TimeDialogUtils();
                timeDialogUtils2.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String leftTime) {
						tvEndTime.setText(leftTime);
                        getTransferCommercialRecordList(false,false);
                    }
                });
                break;
            case R.id.openDrawer:
            	linDrawer.openDrawer(GravityCompat.END);
                break;
			case R.id.reset:
				houseInPosition = -1;
				houseInAdapter.setChoicePosition(houseInPosition);
				houseInAdapter.notifyDataSetChanged();
				houseOutPosition = -1;
				houseOutAdapter.setChoicePosition(houseOutPosition);
				houseOutAdapter.notifyDataSetChanged();
				break;
			case R.id.closeDrawer:
            	linDrawer.closeDrawers();
				break;
            default:
                break;
        }
    }

	/**
	 * 获取列表数据
	 */
	private void getTransferCommercialRecordList(boolean isRefresh,boolean isLoadMore){
		// An unselected side keeps its id empty; e.g. houseOutPosition 2 takes srcPigpenId from
		// houseList.get(2). The page size "50" matches the onLoadmore check, and the dates are
		// passed as the text shown.
		String srcPigpenId = "" , entPigpenId = "";
		if(houseOutPosition >= 0) srcPigpenId = houseList.get(houseOutPosition).getPigpenId();
		if(houseInPosition >= 0) entPigpenId = houseList.get(houseInPosition).getPigpenId();
		mPresenter.getTransferCommercialRecordList(isRefresh,isLoadMore,"50",tvStartTime.getText().toString(),
				tvEndTime.getText().toString(),srcPigpenId,entPigpenId);
	}
}
