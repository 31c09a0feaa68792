/*
 * Holds the transfer-in form: ear numbers, target house, blood and date. The presenter loads and
 * submits data through the TransferInMaleContract.View callbacks implemented here. setPresenter
 * must run before the view is created, because onViewCreated asks the presenter for all houses,
 * which come back through initHouseList. The transfer button calls tranferInMale, the presenter
 * reads the form through the getters, and saved records are shown through addTransferInMaleData. A
 * second path fills the ear field from an existing house: tvPigpenOut leads to initReservePigHouse
 * and then to initEarIdByPigpenId, and the picked ears are joined with '|'.
 */
package com.garbedor.zzhopen.pigproduction.transfer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigMsgListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.TransferDeliveryOrMaleBean;
import com.garbedor.zzhopen.pigproduction.transfer.adapter.TransferInDeliveryOrMaleAdapter;
import com.garbedor.zzhopen.pigproduction.transfer.contract.TransferInMaleContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransferInMaleFragment extends BaseFragment implements
        TransferInMaleContract.View {

    @BindView(R.id.civDataEatIdOrOticnotch_transferInMale)
    EditText civDataEatIdOrOticnotchTransferInMale;
    @BindView(R.id.civDataHouse_transferInMale)
    TextView civDataHouseTransferInMale;
    @BindView(R.id.civBlood_transferInMale)
    EditText civBloodTransferInMale;
    @BindView(R.id.metDataTime_transferInMale)
    TextView metDataTimeTransferInMale;
    @BindView(R.id.btnTransferIn_transferInMale)
    Button btnTransferInTransferInMale;
    @BindView(R.id.rvTransfered_transferInMale)
    RecyclerView rvTransferedTransferInMale;
    @BindView(R.id.tvTitle_show)
    TextView tvTitleShow;
    @BindView(R.id.tvPigpenOut)
    TextView tvPigpenOut;
    private TransferInMaleContract.Presenter mPresenter;
    Unbinder unbinder;
    /**
     * Read from the host activity's intent in onCreate and passed to the presenter and the
     * ear-number dialog; both stay null when the intent is missing.
     */
    private String mLoginToken, mPigfarmId;
    private long mStartTimeL;
    private List<PigHouseListBean.ListBean> mHouseList;//全部猪舍数据
    /**
     * Index into mHouseList of the chosen target house; -1 means no houses have been loaded, and
     * initHouseList sets it to 0.
     */
    private int housePosition = -1;
    /**
     * Names shown in the house dialog, kept in the same order as mHouseList so one picked position
     * indexes both lists.
     */
    private ArrayList<String> houseNameList = new ArrayList<>();
    private TransferInDeliveryOrMaleAdapter adapter;

    public static TransferInMaleFragment newInstance() {
        return new TransferInMaleFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transferinmale,
                container, false);
        // Fills the @BindView fields and the @OnClick handler from the inflated view; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Requires setPresenter to have run already; initData gets the token and farm id before
        // getAllPigHouse is called.
        super.onViewCreated(view, savedInstanceState);
        //调接口获取
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getAllPigHouse();//获取本场所有猪舍信息
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        // Start of the visible period; onPause reports it together with the pause time to
        // AppUeAssist under the given code.
        mStartTimeL = System.currentTimeMillis();//获取开始时间
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        appUeAssist.appUeAssist(getActivity(), "2B016", mStartTimeL,
                System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told first, then the house list is released and the bound views are
        // cleared, so no later callback may use those fields.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mHouseList);
        unbinder.unbind();
    }

    @Override
    public void setPresenter(TransferInMaleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end when the fragment reaches PAUSE, so results
        // do not reach a paused screen.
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
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        mHouseList = houseList;
        houseNameList.clear();
        for (int i = 0; i < mHouseList.size(); i++) {
            houseNameList.add(mHouseList.get(i).getPigpenName());
        }
        housePosition = 0;
        civDataHouseTransferInMale.setText(mHouseList.get(0).getPigpenName());
    }

    @Override
    public void addTransferInMaleData(List<TransferDeliveryOrMaleBean> list) {
        tvTitleShow.setVisibility(View.VISIBLE);
        adapter.addData(0, list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getEatIdOrOticnotch() {
        return civDataEatIdOrOticnotchTransferInMale.getText().toString();
    }

    @Override
    public String getHouseName() {
        return civDataHouseTransferInMale.getText().toString().trim();
    }

    @Override
    public String getNowTime() {
        return metDataTimeTransferInMale.getText().toString().trim();
    }

    @Override
    public void clearEarData() {
        civDataEatIdOrOticnotchTransferInMale.setText(getString(R.string.empty_data));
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
        if (resultCode == 1010 && requestCode == 888) {
            String result = data.getStringExtra("88888");
            civDataEatIdOrOticnotchTransferInMale.setText(result);
        } else if (resultCode == 1000 && requestCode == 666) {
            ArrayList<String> eatId = data.getStringArrayListExtra("induction");
            // For [A1, B2] the buffer becomes A1|B2| and the substring drops the trailing
            // separator, giving A1|B2; an empty list leaves the field unchanged, and the cursor is
            // then moved after the last character.
            if (!eatId.isEmpty()) {
                StringBuffer sb = new StringBuffer();
                for (String id : eatId) {
                    sb.append(id).append("|");
                }
                civDataEatIdOrOticnotchTransferInMale.setText(sb.substring(0, sb.length() - 1));
                civDataEatIdOrOticnotchTransferInMale.setSelection(civDataEatIdOrOticnotchTransferInMale.getText().toString().length());
            }
        }
    }

    @Override
    protected void initData() {
        // Builds the list of saved transfers and puts today's date in the date field as the
        // default.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        adapter = new TransferInDeliveryOrMaleAdapter(R.layout.item_rvtransferin_deliveryormale);
        rvTransferedTransferInMale.setAdapter(adapter);
        rvTransferedTransferInMale.setLayoutManager(manager);
        rvTransferedTransferInMale.setHasFixedSize(false);
        rvTransferedTransferInMale.setNestedScrollingEnabled(false);
        metDataTimeTransferInMale.setText(TimeUtils.getMonthDateString(new Date()));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public PigHouseListBean.ListBean getHouseMsgNowIn() {
        if (mHouseList != null) {
            if (housePosition != -1) {
                return mHouseList.get(housePosition);
            }
        }
        return null;
    }

    @Override
    public String getBlood() {
        return civBloodTransferInMale.getText().toString();
    }

    @OnClick({R.id.civDataEatIdOrOticnotch_transferInMale, R.id.btnTransferIn_transferInMale, R.id.metDataTime_transferInMale,
        R.id.civDataHouse_transferInMale,R.id.tvPigpenOut,R.id.lin_getEarid_transferInMale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnTransferIn_transferInMale:
                mPresenter.tranferInMale();
                break;
            case R.id.metDataTime_transferInMale:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        metDataTimeTransferInMale.setText(time);
                    }
                });
                break;
            case R.id.civDataHouse_transferInMale:
                if (mHouseList != null) {
                    // Offered only once houses are loaded; housePosition preselects an item, and
                    // the chosen position updates both the index and the shown name.
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", houseNameList, housePosition, 3,null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            housePosition = position;
                            civDataHouseTransferInMale.setText(mHouseList.get(housePosition)
                                    .getPigpenName());
                        }
                    });
                } else {
                    showToastMsg("请先添加猪舍");
                }
                break;
            case R.id.tvPigpenOut://转出 点击事件
                // The reply arrives in initReservePigHouse.
                mPresenter.getReservePigHouse();
                break;
            case R.id.lin_getEarid_transferInMale:
                // 弹出耳号输入方式选择窗口
                DialogUtils.showEarIdMethodDialog(this, civDataEatIdOrOticnotchTransferInMale, "multi", null, mPigfarmId, mLoginToken, "4");
                break;
            default:
                break;
        }
    }

    @Override
    public void initReservePigHouse(List<PigHouseListBean.ListBean> houseList) {
        List<String> pigHouseName = new ArrayList<>();
        for (PigHouseListBean.ListBean bean : houseList) {
            pigHouseName.add(bean.getPigpenName());
        }
        DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择转出舍", pigHouseName, -1, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
            @Override
            public void onClickPositionListener(int position) {
                tvPigpenOut.setText(pigHouseName.get(position));
                mPresenter.getEarIdByPigpenId(houseList.get(position).getPigpenId());
            }
        });
    }

    @Override
    public void initEarIdByPigpenId(List<PigMsgListBean.ListBean> dataList) {
        // An empty house clears the out-house label so no stale choice remains on screen.
        if (dataList.isEmpty()) {
            showToastMsg("该舍没有猪只");
            tvPigpenOut.setText("");
        } else {
            List<String> earIdList = new ArrayList<>();
            for (PigMsgListBean.ListBean bean : dataList) {
                earIdList.add(bean.getEarNum());
            }
            // Collects ear numbers in the order they are selected; unselecting removes the first
            // equal string.
            List<String> selectEarIdList = new ArrayList<>();
            DialogUtils.showSelectBottomGridViewMultiDialog(mContext, "请选择耳号", earIdList, selectEarIdList, 3, false, new DialogUtils.ShowBottomGridViewMultiListener() {
                @Override
                public void onSelectListener(int position) {
                    selectEarIdList.add(earIdList.get(position));
                }

                @Override
                public void onUnSelectListener(int position) {
                    selectEarIdList.remove(earIdList.get(position));
                }
            }, new DialogUtils.ShowBottomGridViewDismissListener() {
                @Override
                public void onDismissListener(boolean isCommit) {
                    // Only a committed, non-empty selection is written, replacing whatever the ear
                    // field held; selecting 7 then 3 gives 7|3. Cancelling leaves the field
                    // unchanged.
                    if (isCommit && !selectEarIdList.isEmpty()) {
                        StringBuffer sb = new StringBuffer();
                        for (String id : selectEarIdList) {
                            sb.append(id).append("|");
                        }
                        civDataEatIdOrOticnotchTransferInMale.setText(sb.substring(0, sb.length() - 1));
                        civDataEatIdOrOticnotchTransferInMale.setSelection(civDataEatIdOrOticnotchTransferInMale.getText().toString().length());
                    }
                }
            });
        }
    }
}
