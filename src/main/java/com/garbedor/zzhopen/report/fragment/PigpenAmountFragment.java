/*
 * Shows a pig-count report for one farm as two vertically scrolling lists, a left column and a
 * main table, which hold the same rows and scroll together. The host activity's intent supplies
 * the login token, farm id, starting pig type code and report date. initData passes these to the
 * presenter, which answers through initPigAmountList, clearList and the loading-dialog methods.
 * Picking a new date or pig type requests the list again, using the current value of the other
 * choice. The time on screen between resume and pause is reported through AppUeAssist.
 */
package com.garbedor.zzhopen.report.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.report.PigpenAmountBean;
import com.garbedor.zzhopen.report.adapter.PigpenAmountAdapter;
import com.garbedor.zzhopen.report.adapter.PigpenAmountLeftFootAdapter;
import com.garbedor.zzhopen.report.contract.PigpenAmountContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.widget.ObservableHorizontalScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PigpenAmountFragment extends BaseFragment implements PigpenAmountContract.View {
    @BindView(R.id.hsvMsg)
    ObservableHorizontalScrollView hsvMsg;
    @BindView(R.id.rvPigpenAmount)
    RecyclerView rvPigpenAmount;
    @BindView(R.id.rvLeftFoot)
    RecyclerView rvLeftFoot;
    @BindView(R.id.llPigType)
    LinearLayout llPigType;
    @BindView(R.id.lin_datacontent)
    LinearLayout linDatecontent;
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.tv_reportTime)
    TextView tvReportTime;
    @BindView(R.id.tvPigType)
    TextView tvPigType;
    private Unbinder mBind;
    private PigpenAmountContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    private String mReportTime;
    /**
     * Pig type as a numeric code string such as "7". It starts from the intent and is replaced by
     * the code of whatever the user picks in the type dialog.
     */
    private String mPigType;
    /**
     * Set in onResume and read in onPause as the start of the visible span.
     */
    private long mStartTimeL;
    private PigpenAmountAdapter mAmountAdapter;
    private PigpenAmountLeftFootAdapter mPigpenAmountLeftFootAdapter;
    /**
     * Backing list given to the left adapter. It is refilled in place rather than replaced, so the
     * adapter keeps seeing the same instance.
     */
    List<PigpenAmountBean.ResourceBean> mLeftFootList = new ArrayList<>();
    /**
     * Parallel to pigTypeList: entry i holds the label for dialog position i and its type code. So
     * position 3 maps to code 7, and positions 4 and 5 map to codes 5 and 6.
     */
    List<PigHouseListBean.ListBean> beanList = new ArrayList<>();
    /**
     * Dialog labels, in the same order as the beanList entries built in initData. Reordering one
     * list without the other would make a pick show one label but request another type.
     */
    private List<String> pigTypeList = Arrays.asList("母猪", "公猪", "育肥猪", "后备猪", "仔猪", "保育猪");

    public static PigpenAmountFragment newInstance() {
        return new PigpenAmountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values come from the activity's intent, not from fragment arguments, so every fragment
        // in that activity reads the same token, farm, type and date. Without an intent, all four
        // stay null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mPigType = intent.getStringExtra("7");
            mReportTime = intent.getStringExtra("intentTime");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pigpen_amount, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();//当前时间

    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the span from the last onResume to now under a fixed code. Because onResume
        // resets the start, each resume-pause pair is reported once.
        AppUeAssist appUeAssistUtil = new AppUeAssist();
        appUeAssistUtil.appUeAssist(getActivity(), "1B001", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released first, then the presenter is told the view is gone; the view fields
        // stay null until onCreateView binds again.
        mBind.unbind();
        mPresenter.onDestroy();
    }

    @Override
    protected void initListener() {
        rvPigpenAmount.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a list that the user is dragging, or that is still flinging, forwards its
                // movement. The list moved by scrollBy stays idle, so it does not send the same
                // offset back and the two lists do not keep pushing each other.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvLeftFoot.scrollBy(dx, dy);
                }
            }
        });
        rvLeftFoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvPigpenAmount.scrollBy(dx, dy);
                }
            }

        });
    }

    @Override
    protected void initData() {
        // The presenter receives the token and farm id before the first list request below.
        mPresenter.initData(mLoginToken, mPigfarmId);
        tvReportTime.setText(mReportTime);
        // The raw code is shown first, so any code outside the six cases below stays visible as it
        // is. Known codes are replaced by their label; for example, "7" becomes the fourth label.
        tvPigType.setText(mPigType);
        switch (mPigType) {
            case "0":
                tvPigType.setText("母猪");
                break;
            case "1":
                tvPigType.setText("公猪");
                break;
            case "2":
                tvPigType.setText("育肥猪");
                break;
            case "7":
                tvPigType.setText("后备猪");
                break;
            case "5":
                tvPigType.setText("仔猪");
                break;
            case "6":
                tvPigType.setText("保育猪");
                break;
            default:
        }
        // The request is issued before the adapters below are created, and initPigAmountList needs
        // both adapters set by the time results arrive.
        mPresenter.getPigAmountList(tvReportTime.getText().toString(), mPigType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPigpenAmount.setLayoutManager(linearLayoutManager);
        mAmountAdapter = new PigpenAmountAdapter(R.layout.item_pigpen_amount);
        rvPigpenAmount.setAdapter(mAmountAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftFoot.setLayoutManager(linearLayoutManager1);
        // The left adapter is given mLeftFootList itself, which initPigAmountList clears and
        // refills.
        mPigpenAmountLeftFootAdapter = new PigpenAmountLeftFootAdapter(mContext, mLeftFootList);
        rvLeftFoot.setAdapter(mPigpenAmountLeftFootAdapter);
        // Builds the six type options in pigTypeList order, each pairing a label with the code
        // sent to the presenter.
        PigHouseListBean.ListBean mlistBoneSow = new PigHouseListBean.ListBean();
        mlistBoneSow.setPigpenType(0);
        mlistBoneSow.setPigpenName("母猪");
        beanList.add(mlistBoneSow);
        PigHouseListBean.ListBean mlistBoneBoar = new PigHouseListBean.ListBean();
        mlistBoneBoar.setPigpenType(1);
        mlistBoneBoar.setPigpenName("公猪");
        beanList.add(mlistBoneBoar);
        PigHouseListBean.ListBean mlistBoneFattening = new PigHouseListBean.ListBean();
        mlistBoneFattening.setPigpenType(2);
        mlistBoneFattening.setPigpenName("育肥猪");
        beanList.add(mlistBoneFattening);
        PigHouseListBean.ListBean mlistBoneGilt = new PigHouseListBean.ListBean();
        mlistBoneGilt.setPigpenType(7);
        mlistBoneGilt.setPigpenName("后备猪");
        beanList.add(mlistBoneGilt);
        PigHouseListBean.ListBean mlistBonePiglet = new PigHouseListBean.ListBean();
        mlistBonePiglet.setPigpenType(5);
        mlistBonePiglet.setPigpenName("仔猪");
        beanList.add(mlistBonePiglet);
        PigHouseListBean.ListBean mlistBoneNursery = new PigHouseListBean.ListBean();
        mlistBoneNursery.setPigpenType(6);
        mlistBoneNursery.setPigpenName("保育猪");
        beanList.add(mlistBoneNursery);
    }

    @Override
    public void setPresenter(PigpenAmountContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams bound to this transformer end when the view is destroyed, so a result still in
        // flight across a pause and resume still reaches the view.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
    }

    @Override
    public void initPigAmountList(List<PigpenAmountBean.ResourceBean> resourceBeanList) {
        // Both lists get the same rows in the same order, so a row in the left column lines up
        // with its row in the table while they scroll together.
        showNotData(false);
        mLeftFootList.clear();
        mLeftFootList.addAll(resourceBeanList);
        mPigpenAmountLeftFootAdapter.notifyDataSetChanged();
        mAmountAdapter.setNewData(resourceBeanList);
    }

    @Override
    public void clearList() {
        // Leaves the rows from an earlier result in both adapters and only calls
        // showNotData(true).
        showNotData(true);
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();

    }

    @OnClick({R.id.tv_reportTime, R.id.llPigType})
    public void onViewClicked(View view) {
        // One handler serves both clickable views, chosen by view id.
        switch (view.getId()) {
            case R.id.tv_reportTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String s) {
                        // The picked date is written to the label, and the request reads it back
                        // from the label, so after startup the label is the only record of the
                        // report date.
                        tvReportTime.setText(s);
                        mPresenter.getPigAmountList(tvReportTime.getText().toString(), mPigType);
                    }
                });
                break;
            case R.id.llPigType: //选择猪类型
                DialogUtils.showSelectBottomListViewDialog(getContext(), "请选择猪类型", pigTypeList, -1,
                        true, new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                // position indexes beanList, which follows pigTypeList order. For
                                // example, position 4 shows the fifth label and sets mPigType to
                                // "5" before requesting again with the current date.
                                tvPigType.setText(beanList.get(position).getPigpenName());
                                mPigType = String.valueOf(beanList.get(position).getPigpenType());
                                mPresenter.getPigAmountList(tvReportTime.getText().toString(), mPigType);
                            }
                        });
                break;
        }
    }
}
