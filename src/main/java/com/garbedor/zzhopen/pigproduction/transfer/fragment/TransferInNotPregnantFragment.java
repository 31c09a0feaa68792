/*
 * Fragment screen for moving sows between pig houses under one of three transfer kinds. The host
 * activity's intent supplies the login token, the farm id and any preselected ear ids, and the
 * presenter is asked for the farm's houses, which arrive through initHouseList and are split into
 * a source list and a destination pool. Choosing a transfer kind filters the destination pool by
 * house type. Choosing a source house asks the presenter for the sows in it, and the submit button
 * passes a kind code to the presenter. The getters expose the form's ear ids, remark code, date
 * and destination house, and selectEarIdList is shared by the intent, the activity result, the
 * list dialog and those getters.
 */
package com.garbedor.zzhopen.pigproduction.transfer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.garbedor.zzhopen.pigproduction.transfer.contract.TransferInNotPregnantContract;
import com.garbedor.zzhopen.pigproduction.transfer.presenter.TransferInNotPregnantPresenter;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TransferInNotPregnantFragment extends BaseFragment implements TransferInNotPregnantContract.View {


    /**
     * Shows the source house chosen from houseNameOutList, and tapping it opens that picker.
     */
    @BindView(R.id.tvHouseEmpty)
    TextView tvHouseEmpty;
    @BindView(R.id.civDataEarIdFemale_transferInNotPregnant)
    TextView civDataEarIdFemaleTransferInNotPregnant;
    @BindView(R.id.civDataNumberTransfer_transferInNotPregnant)
    TextView tvNumTransferInNotPregnant;
    /**
     * Shows the destination house chosen from transfeHouseNameList, which is only filled after a
     * transfer kind is picked.
     */
    @BindView(R.id.civDataHouseName_transferInNotPregnant)
    TextView civDataHouseNameTransferInNotPregnant;
    /**
     * Holds the transfer date, which initData sets to today and the day dialog can replace.
     */
    @BindView(R.id.metDataTime_transferInNotPregnant)
    TextView metDataTimeTransferInNotPregnant;
    /**
     * Remark label set by the popup choices; getTransferRemarks maps its exact text to a numeric
     * code.
     */
    @BindView(R.id.str_transferInNotPregnant)
    TextView strTransferInNotPregnant;
    @BindView(R.id.btnTransfer_transferInNotPregnant)
    Button btnTransferTransferInNotPregnant;

    /**
     * Popup with the four remark choices, built in initData, so initData must run before the
     * remark label is tapped.
     */
    BottomPopupOption option;
    @BindView(R.id.tvTips)
    TextView tvTips;

    /**
     * Transfer kind label; its exact text decides the sow query code and the submit code, and the
     * position chosen with it decides the destination filter.
     */
    @BindView(R.id.tv_kind_transfer)
    TextView tvKindTransfer;
    /**
     * Row that is visible only for the first transfer kind.
     */
    @BindView(R.id.lin_note_transfer)
    LinearLayout linNoteTransfer;
    private TransferInNotPregnantContract.Presenter mPresenter;

    Unbinder unbinder;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Ear ids currently chosen; the first entry is the one shown on screen and the join order used
     * by getEarId.
     */
    private ArrayList<String> selectEarIdList = new ArrayList<>();
    /**
     * Index into transferPigpenList for the chosen destination house, -1 when none; reset whenever
     * the transfer kind changes because that list is rebuilt.
     */
    private int houseOutPosition = -1;
    /**
     * Index into mOutHouseList for the chosen source house, -1 when none, passed to the picker as
     * its preselected item.
     */
    private int houseInPosition = -1;
    /**
     * 页面埋点起始时间
     */
    private long mStartTimeL;

    public static TransferInNotPregnantFragment newInstance() {
        return new TransferInNotPregnantFragment();
    }

    // 类型为0、1、2、7的猪舍列表
    List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    /**
     * Names kept at the same indexes as mHouseList.
     */
    private ArrayList<String> houseNameList = new ArrayList<>();

    // 类型为1、2、7的猪舍列表，用于选择转出舍
    List<PigHouseListBean.ListBean> mOutHouseList = new ArrayList<>();
    /**
     * Names kept at the same indexes as mOutHouseList, so a picker position indexes both.
     */
    private ArrayList<String> houseNameOutList = new ArrayList<>();

    // 按转群类型筛选出的转入舍列表
    List<PigHouseListBean.ListBean> transferPigpenList = new ArrayList<>();
    /**
     * Names kept at the same indexes as transferPigpenList, so houseOutPosition indexes both.
     */
    private ArrayList<String> transfeHouseNameList = new ArrayList<>();

    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent, so readers
     * must check for null.
     */
    private ArrayList<String> mEarList = new ArrayList<>();
    /**
     * Order matters: the kind dialog's positions 0, 1 and 2 select the house-type filter for each
     * label.
     */
    private ArrayList<String> kindStrList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the launch extras from the host activity, so the fragment must already be attached
        // here.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mEarList = intent.getStringArrayListExtra("earList");
        }

        // The new presenter is not stored here; mPresenter is only assigned through setPresenter,
        // and onViewCreated needs it set by then.
        new TransferInNotPregnantPresenter(mContext, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transferinnotpregnant, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the token and farm id to the presenter before the house request below uses it.
        mPresenter.initData(mLoginToken,mPigfarmId);
        if (mEarList != null && mEarList.size() > 0) {
            selectEarIdList.clear();
            selectEarIdList.addAll(mEarList);
            StringBuilder builder = new StringBuilder();
            // Two or more ids show only the first with an ellipsis, e.g. ["A12","B7"] shows
            // "A12..." with count 2, and one id shows alone.
            if (selectEarIdList.size() != 1) {
                builder.append(selectEarIdList.get(0) + "...");
            } else {
                builder.append(selectEarIdList.get(0));
            }
            civDataEarIdFemaleTransferInNotPregnant.setText(builder.toString());//选择一个耳标号
            tvNumTransferInNotPregnant.setText("" + selectEarIdList.size());
        }

        // Requests the farm's houses; the pickers stay empty until initHouseList fills the lists.
        mPresenter.getAllPigHouse();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        // Start of the visit span reported in onPause, so each resume restarts the timing.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        //页面埋点
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the page code with the span from the last resume to now.
        appUeAssist.appUeAssist(getActivity(),"2B007",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down before the views are unbound, since after unbind the bound
        // view fields no longer point at live views.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mHouseList);
        unbinder.unbind();
    }

    @Override
    public void setPresenter(TransferInNotPregnantContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer stop when the fragment pauses, not when it is
        // destroyed.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showLoadingDialog() {
        // Uses the dialog provided by BaseFragment.
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        // All four lists are cleared first so a repeated call replaces the houses instead of
        // appending duplicates; transferPigpenList is not rebuilt here, only when a kind is
        // chosen.
        mHouseList.clear();
        houseNameList.clear();
        mOutHouseList.clear();
        houseNameOutList.clear();

        // Types 0, 1, 2 and 7 go into mHouseList; e.g. types [0, 1, 7, 3] keep houses 0, 1 and 7
        // there, and the type-3 house is dropped from both lists.
        for (int i = 0; i < houseList.size(); i++) {
            if (houseList.get(i).getPigpenType() == 0) {
                mHouseList.add(houseList.get(i));
                houseNameList.add(houseList.get(i).getPigpenName());
            } else if (1 == houseList.get(i).getPigpenType()) {
                mHouseList.add(houseList.get(i));
                houseNameList.add(houseList.get(i).getPigpenName());
            } else if (2 == houseList.get(i).getPigpenType()) {
                mHouseList.add(houseList.get(i));
                houseNameList.add(houseList.get(i).getPigpenName());
            } else if (7 == houseList.get(i).getPigpenType()) {
                mHouseList.add(houseList.get(i));
                houseNameList.add(houseList.get(i).getPigpenName());
            }
            // A separate chain from the one above, so a house of type 1, 2 or 7 lands in both
            // lists while type 0 only reaches mHouseList.
            if (1 == houseList.get(i).getPigpenType()) {
                mOutHouseList.add(houseList.get(i));
                houseNameOutList.add(houseList.get(i).getPigpenName());
            } else if (2 == houseList.get(i).getPigpenType()) {
                mOutHouseList.add(houseList.get(i));
                houseNameOutList.add(houseList.get(i).getPigpenName());
            } else if (7 == houseList.get(i).getPigpenType()) {
                mOutHouseList.add(houseList.get(i));
                houseNameOutList.add(houseList.get(i).getPigpenName());
            }
        }
    }


    @Override
    public String getEarId() {
        // Joins ids with "|" and no trailing separator, e.g. ["A12","B7"] gives "A12|B7"; an empty
        // selection gives "".
        StringBuilder builder = new StringBuilder();// 拼接字符串是母猪ID
        for (int i = 0; i < selectEarIdList.size(); i++) {
            if (i < selectEarIdList.size() - 1) {
                builder.append(selectEarIdList.get(i));
                builder.append("|");
            } else {
                builder.append(selectEarIdList.get(i));
            }
        }
        return builder.toString();
    }


    @Override
    public String getTransferRemarks() {
        // Maps the four popup labels to codes: weaning 1, return to heat 2, abortion 3,
        // non-pregnant 4.
        if ("断奶".equals(strTransferInNotPregnant.getText().toString())) {
            return String.valueOf(1);
        } else if ("流产".equals(strTransferInNotPregnant.getText().toString())) {
            return String.valueOf(3);
        } else if ("返情".equals(strTransferInNotPregnant.getText().toString())) {
            return String.valueOf(2);
        } else if ("空怀".equals(strTransferInNotPregnant.getText().toString())) {
            return String.valueOf(4);
        }
        // Any other text, including the empty label after a kind change, yields an empty code.
        return "";
    }

    @Override
    public String getNowTime() {
        // Returns the date in whatever format the last setter used, either TimeUtils at start or
        // the day dialog.
        return metDataTimeTransferInNotPregnant.getText().toString().trim();
    }

    @Override
    public void clearEarData() {
        // Empties the selection and resets both ear displays to zero and the empty-data string.
        selectEarIdList.clear();
        tvNumTransferInNotPregnant.setText("0");
        civDataEarIdFemaleTransferInNotPregnant.setText(getString(R.string.empty_data));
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
        // Two request pairs are handled: 888 with result 1010 only rewrites the ear label and
        // leaves selectEarIdList unchanged, while 666 with result 1000 replaces the selection.
        if (resultCode == 1010) {
            if (requestCode == 888) {
                String stringExtra = data.getStringExtra("88888");
                civDataEarIdFemaleTransferInNotPregnant.setText(stringExtra);//选择一个耳标号
            }
        } else if (resultCode == 1000) {
            if (requestCode == 666) {
                selectEarIdList.clear();
                // The list object itself is replaced by the returned extra, so the earlier clear
                // only affects the old list.
                selectEarIdList = data.getStringArrayListExtra("induction");
                // Reversal makes the last id in the returned list the one displayed first and the
                // first one joined by getEarId.
                Collections.reverse(selectEarIdList);
                StringBuilder builder = new StringBuilder();
                if (selectEarIdList != null && !selectEarIdList.isEmpty()) {
                    if (selectEarIdList.size() != 1) {
                        builder.append(selectEarIdList.get(0) + "...");
                    } else {
                        builder.append(selectEarIdList.get(0));
                    }
                    civDataEarIdFemaleTransferInNotPregnant.setText(builder.toString());//选择一个耳标号
                    tvNumTransferInNotPregnant.setText("" + selectEarIdList.size());
                }

            }
        }
    }

    @Override
    protected void initData() {
        kindStrList.clear();
        kindStrList.add("转入空怀");
        kindStrList.add("妊娠转群");
        kindStrList.add("转入产房");

        // The date defaults to today each time initData runs.
        metDataTimeTransferInNotPregnant.setText(TimeUtils.getMonthDateString(new Date()));
        option = new BottomPopupOption(mContext, R.layout.layout_select_transferinnotpregnant);
        // The four choices are looked up inside the popup's own content view, not the fragment
        // layout.
        TextView tv_select_feed = (TextView) option.getmPopupWindow().getContentView().findViewById(R.id.tv_select_feed);
        TextView tv_select_notpregnant = (TextView) option.getmPopupWindow().getContentView().findViewById(R.id.tv_select_notpregnant);
        TextView tv_select_abortion = (TextView) option.getmPopupWindow().getContentView().findViewById(R.id.tv_select_abortion);
        TextView tv_select_fq = (TextView) option.getmPopupWindow().getContentView().findViewById(R.id.tv_select_fq);

        // Each choice closes the popup and writes one of the labels that getTransferRemarks
        // recognizes.
        tv_select_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                strTransferInNotPregnant.setText("断奶");
            }
        });
        tv_select_notpregnant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                strTransferInNotPregnant.setText("空怀");
            }
        });
        tv_select_fq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                strTransferInNotPregnant.setText("返情");
            }
        });
        tv_select_abortion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                strTransferInNotPregnant.setText("流产");
            }
        });

    }

    @Override
    public PigHouseListBean.ListBean getHouseMsgNowIn() {
        // Returns the destination house at houseOutPosition in the kind-filtered list, or null
        // when none has been chosen since the last kind change.
        if (transferPigpenList!=null&&houseOutPosition != -1){
            return transferPigpenList.get(houseOutPosition);
        }else {
            return null;
        }
    }

    @Override
    public void setEarIdList(final List<String> earIdList) {
        // The selection starts empty for each dialog; the item listener toggles ids and the
        // confirm listener writes the summary.
        selectEarIdList.clear();
        final StringBuilder sb = new StringBuilder();
        DialogUtils.showUsualListDialog(false, "", -1, mContext, "请选择母猪ID", earIdList,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Tapping an id twice removes it again, so the list keeps one copy of each
                        // id.
                        if (selectEarIdList.contains(earIdList.get(position))) {
                            selectEarIdList.remove(earIdList.get(position));
                        } else {
                            selectEarIdList.add(earIdList.get(position));
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With nothing selected the ear label is set to the builder's contents and
                        // the count to "0".
                        if (selectEarIdList.size() > 0) {
                            if (selectEarIdList.size() != 1) {
                                sb.append(selectEarIdList.get(0) + "...");
                            } else {
                                sb.append(selectEarIdList.get(0));
                            }
                        }
                        civDataEarIdFemaleTransferInNotPregnant.setText(sb.toString());
                        tvNumTransferInNotPregnant.setText("" + selectEarIdList.size());
                    }
                });
    }

    @OnClick({R.id.tvHouseEmpty, R.id.civDataEarIdFemale_transferInNotPregnant,
            R.id.lin_getEarId_inputfemalemsg, R.id.civDataHouseName_transferInNotPregnant,
            R.id.metDataTime_transferInNotPregnant, R.id.str_transferInNotPregnant,
            R.id.btnTransfer_transferInNotPregnant, R.id.tv_kind_transfer})
    public void onViewClicked(View view) {
        // Routes every bound click; the ear label and its row share one branch.
        switch (view.getId()) {
            case R.id.tvHouseEmpty://房间列表转入
                // The source picker offers only houses of type 1, 2 or 7, and shows a toast when
                // there are none.
                if (mOutHouseList.size() != 0) {
                    DialogUtils.showSelectBottomGridViewDialog(getContext(), "选择舍名",
                            houseNameOutList, houseInPosition, 4, null, false,
                            new DialogUtils.ShowBottomGridViewPositionListener() {
                                @Override
                                public void onClickPositionListener(int position) {
                                    houseInPosition = position;
                                    tvHouseEmpty.setText(houseNameOutList.get(position));
                                    // Sow query codes by kind: the first kind uses "0", the other
                                    // two use "2"; with no kind chosen the house is still shown
                                    // but no query is made.
                                    if (tvKindTransfer.getText().toString().equals("转入空怀")) {
                                        mPresenter.getQuerySow(mOutHouseList.get(position).getPigpenId(), "0");
                                    } else if (tvKindTransfer.getText().toString().equals("妊娠转群")) {
                                        mPresenter.getQuerySow(mOutHouseList.get(position).getPigpenId(), "2");
                                    } else if (tvKindTransfer.getText().toString().equals("转入产房")) {
                                        mPresenter.getQuerySow(mOutHouseList.get(position).getPigpenId(), "2");
                                    }
                                }
                            });
                }else {
                    showToastMsg("请先添加猪舍");
                }

                break;

            case R.id.civDataEarIdFemale_transferInNotPregnant:
            case R.id.lin_getEarId_inputfemalemsg:
                // Opens the ear id entry dialog in multi mode with the current selection, farm id
                // and token.
                DialogUtils.showEarIdMethodDialog(this, civDataEarIdFemaleTransferInNotPregnant,
                        "multi", selectEarIdList, mPigfarmId, mLoginToken, "0");
                break;
            case R.id.civDataHouseName_transferInNotPregnant://下面列表转出
                // The destination picker is empty until a kind has been picked, so tapping it
                // first shows the toast.
                if (transfeHouseNameList.size() != 0) {
                    DialogUtils.showSelectBottomGridViewDialog(getContext(), "选择舍名",
                            transfeHouseNameList, houseOutPosition, 4, null, false,
                            new DialogUtils.ShowBottomGridViewPositionListener() {
                                @Override
                                public void onClickPositionListener(int position) {
                                    houseOutPosition = position;
                                    civDataHouseNameTransferInNotPregnant.setText(transfeHouseNameList.get(houseOutPosition));
                                }
                            });
                }else {
                    showToastMsg("请先添加猪舍");
                }
                break;
            case R.id.metDataTime_transferInNotPregnant:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        metDataTimeTransferInNotPregnant.setText(time);
                    }


                });
                break;
            case R.id.str_transferInNotPregnant:
                option.showPopupWindow();
                break;
            case R.id.btnTransfer_transferInNotPregnant:
                // Submit codes by kind: the first kind sends "0", the second "4", the third "1";
                // without a kind only a toast is shown.
                if ("转入空怀".equals(tvKindTransfer.getText().toString())) {
                    mPresenter.transferInNotPregnant("0");
                } else if ("妊娠转群".equals(tvKindTransfer.getText().toString())) {
                    mPresenter.transferInNotPregnant("4");
                } else if ("转入产房".equals(tvKindTransfer.getText().toString())) {
                    mPresenter.transferInNotPregnant("1");
                } else {
                    showToastMsg("请选择转群类型");
                }
                break;

            case R.id.tv_kind_transfer:
                // The destination choice is cleared before the dialog because its index would
                // point into a list that is about to be rebuilt.
                houseOutPosition = -1;
                civDataHouseNameTransferInNotPregnant.setText("");
                DialogUtils.showSelectBottomListViewDialog(mContext, "转群类型", kindStrList, -1, true,
                        new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                tvKindTransfer.setText(kindStrList.get(position));
                                // Rebuilds the destination pool from mHouseList for the chosen
                                // kind, so type-7 houses never appear in it.
                                transferPigpenList.clear();
                                transfeHouseNameList.clear();
                                // The first kind keeps type-0 houses, shows the remark row and
                                // clears the remark label.
                                if (position == 0) {// 转入空怀
                                    strTransferInNotPregnant.setText("");
                                    linNoteTransfer.setVisibility(View.VISIBLE);
                                    tvTips.setVisibility(View.VISIBLE);
                                    tvTips.setText("本操作适用于产房哺乳母猪断奶，\n产房未分娩母猪(流空返)、妊娠舍母猪(流空返)转空怀。\n 已产仔母猪转回空怀后，该母猪将无法进行仔猪寄养操作！！");
                                    for (int i = 0; i < mHouseList.size(); i++) {
                                        if (mHouseList.get(i).getPigpenType() == 0) {
                                            transferPigpenList.add(mHouseList.get(i));
                                            transfeHouseNameList.add(mHouseList.get(i).getPigpenName());
                                        }
                                    }
                                } else if (position == 1) {// 妊娠转群
                                    strTransferInNotPregnant.setText("");
                                    linNoteTransfer.setVisibility(View.GONE);
                                    tvTips.setVisibility(View.VISIBLE);
                                    tvTips.setText("支持产房未分娩的猪转妊娠舍。");
                                    for (int i = 0; i < mHouseList.size(); i++) {
                                        if (1 == mHouseList.get(i).getPigpenType()) {
                                            transferPigpenList.add(mHouseList.get(i));
                                            transfeHouseNameList.add(mHouseList.get(i).getPigpenName());
                                        }
                                    }
                                } else if (position == 2) {// 转入产房
                                    linNoteTransfer.setVisibility(View.GONE);
                                    tvTips.setVisibility(View.VISIBLE);
                                    tvTips.setText("本操作适用于待产母猪转入产房和产房母猪调舍（奶妈猪）。");
                                    for (int i = 0; i < mHouseList.size(); i++) {
                                        if (2 == mHouseList.get(i).getPigpenType()) {
                                            transferPigpenList.add(mHouseList.get(i));
                                            transfeHouseNameList.add(mHouseList.get(i).getPigpenName());
                                        }
                                    }
                                }
                            }
                        });
                break;
        }
    }
}
