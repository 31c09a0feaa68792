/*
 * Drives a screen for moving sows from the user's own farm to another farm. onCreate reads the
 * login token and farm id from the host activity's intent, and initData asks the presenter for
 * farms and fills the out farm by matching the stored user's farm id. Taps on the pen, farm,
 * ear-id and date fields open pickers. One pen picker serves both out and in pens, and houseFlag
 * records which field opened it. Chosen ear ids are joined with "|" into the ear-id text, and
 * their count sets tvTransfernum and whether the new-id row is shown. Submit checks five fields in
 * order before calling transferPig.
 */
package com.garbedor.zzhopen.pigproduction.transfer.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigFarmBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.transfer.contract.TransferInPigFarmContract;
import com.garbedor.zzhopen.pigproduction.transfer.presenter.TransferInPigFarmPresenter;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TransferSowInPigFarmFragment extends BaseFragment implements TransferInPigFarmContract.View {
    @BindView(R.id.tv_out_pigfarm)
    TextView tvOutPigfarm;
    @BindView(R.id.tv_out_pigpen)
    TextView tvOutPigpen;
    @BindView(R.id.tv_earId_transferInpigfarm)
    TextView tvEarIdTransferInpigfarm;
    @BindView(R.id.lin_getEarId)
    LinearLayout linGetEarId;
    @BindView(R.id.tv_transfernum)
    TextView tvTransfernum;
    @BindView(R.id.tv_in_pigfarm)
    TextView tvInPigfarm;
    @BindView(R.id.tv_in_pigpen)
    TextView tvInPigpen;
    @BindView(R.id.tv_transfertime)
    TextView tvTransfertime;
    @BindView(R.id.etNewId)
    EditText etNewId;
    @BindView(R.id.llNewId)
    LinearLayout llNewId;
    Unbinder unbinder;
    private User mUser;
    private String mLoginToken;
    private String mPigfarmId;
    private long mStartTimeL;
    private TransferInPigFarmContract.Presenter mPresenter;
    /**
     * Bean list and name list are filled in the same loop, so index i in the picker maps to the
     * same farm in both lists.
     */
    private ArrayList<PigFarmBean.ListBean> mPigFarmList = new ArrayList<>();
    private ArrayList<String> strPigFarmList = new ArrayList<>();
    private ArrayList<String> strPigPenList = new ArrayList<>();
    /**
     * Holds the pens from the last initHouseList call, index-aligned with strPigPenList the same
     * way.
     */
    private ArrayList<PigHouseListBean.ListBean> pigpenList = new ArrayList<>();
    /**
     * Stays -1 until a pen field is tapped. It is set to 0 for the out pen and 1 for the in pen,
     * and read when a pen is chosen in initHouseList.
     */
    private int houseFlag = -1;
    //猪舍ID
    private String outPigpenId, inPigpenId;
    //场ID
    private String outFarmId, inFarmId;
    private String comId;
    ArrayList<String> mEarIdList = new ArrayList<>();
    /**
     * Handed to the ear-id method dialog as the current selection, and replaced by the list
     * returned in onActivityResult.
     */
    private ArrayList<String> selectEarIdList = new ArrayList<>();
    /**
     * Ear ids picked in the query dialog; cleared each time a new query result arrives.
     */
    private List<String> querySelectEarIdList = new ArrayList<>();

    public TransferSowInPigFarmFragment() {
    }

    public static TransferSowInPigFarmFragment newInstance() {
        return new TransferSowInPigFarmFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUser is only loaded when the intent exists, and initData calls mUser.getComId() without
        // a check.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mUser = UserRepository.getInstance(getContext()).loadUserInfo();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfersowinpigfarm, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the presenter's start logic repeats after
        // each pause.
        mPresenter.start();

        // Marks when this visit began; onPause reports the span from here to the pause.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends the resume-to-pause interval to AppUeAssist under a fixed event code.
        new AppUeAssist().appUeAssist(getActivity(), "2B011", mStartTimeL, System.currentTimeMillis());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void setPresenter(TransferInPigFarmContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Presenter streams bound to this transformer end at the fragment's next PAUSE, so a reply
        // that arrives after pausing is dropped.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String str) {
        // Shows the error text in a dialog whose only action is a button that closes it.
        final Dialog dialog = new Dialog(mContext, R.style.custom_dialog2);
        dialog.setContentView(R.layout.layout_usual_dialog2);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tvTitle);
        // button that closes the dialog
        TextView tv_confirm = (TextView) dialog.findViewById(2131299662);
        tv_title.setText(str);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void initData() {
        // mPresenter is assigned only in setPresenter, so the next line depends on that call
        // having been made while the presenter was being built.
        new TransferInPigFarmPresenter(mContext, this);
        mPresenter.initData(mLoginToken);
        mPresenter.getPigFarm(mUser.getComId());
        // The transfer date defaults to today until the user picks another one.
        tvTransfertime.setText(TimeUtils.getMonthDateString(new Date()));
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
    public void setCounts(String counts) {
    }

    @Override
    public void setPigDays(String daysPig) {
    }


    @Override
    public void setbatchDialog(List<String> eatinPowernumBeanList) {
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPigFarmList(List<PigFarmBean.ListBean> pigFarmList) {
        //转出场直接是登录账号的场
        mPigFarmList.clear();
        mPigFarmList.addAll(pigFarmList);
        strPigFarmList.clear();
        List<String> idList = new ArrayList<>();
        for (int i = 0; i < mPigFarmList.size(); i++) {
            strPigFarmList.add(mPigFarmList.get(i).getPigfarmName());
            // Ids are turned into strings so they can be compared with the user's stored farm id,
            // which is a string.
            idList.add("" + mPigFarmList.get(i).getPigfarmId());
        }
        User user = UserRepository.getInstance(mContext).loadUserInfo();
        // If the user's farm is missing from the list, the out farm stays blank, which then blocks
        // the out-pen picker and submit. For example, ids ["12","15"] with stored id "15" give
        // index 1, and the name at index 1 is shown.
        if (idList.indexOf(user.getPigframId()) == -1) {
            showToastMsg("获取转出场错误，请重试");
            return;
        } else {
            tvOutPigfarm.setText(strPigFarmList.get(idList.indexOf(user.getPigframId())));
            outFarmId = user.getPigframId();
        }
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> dataList) {
        pigpenList.clear();
        pigpenList.addAll(dataList);
        strPigPenList.clear();
        for (int i = 0; i < pigpenList.size(); i++) {
            strPigPenList.add(pigpenList.get(i).getPigpenName());
        }
        DialogUtils.showSelectBottomGridViewDialog(getContext(), "请选择猪舍", strPigPenList, -1, 4, null, false,
                new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        // The value 0 means the out-pen field opened this picker. Choosing an out
                        // pen also fetches that pen's ear ids and house data. Any other flag
                        // value, including -1, fills the in pen.
                        if (houseFlag == 0) {
                            outPigpenId = pigpenList.get(position).getPigpenId();
                            tvOutPigpen.setText(strPigPenList.get(position));
                            mPresenter.queryTransferEar(outFarmId, outPigpenId);
                            mPresenter.getPigHouseData(outFarmId, outPigpenId, "");
                        } else {
                            inPigpenId = pigpenList.get(position).getPigpenId();
                            tvInPigpen.setText(strPigPenList.get(position));
                        }
                    }
                });
    }

    @Override
    public void initQueryTransferEar(final List<String> dataList) {
        // Earlier ear-id text, count and query picks are reset before the new list is shown, so a
        // changed out pen never keeps ids from the old one.
        tvEarIdTransferInpigfarm.setText("");
        tvTransfernum.setText("0");
        querySelectEarIdList.clear();
        //查询耳号弹出框
        DialogUtils.showSelectBottomGridViewMultiDialog(mContext, "请选择耳号",
                dataList,
                querySelectEarIdList, 3, false, new DialogUtils.ShowBottomGridViewMultiListener() {
                    @Override
                    public void onSelectListener(int flag) {
                        querySelectEarIdList.add(dataList.get(flag));
                    }

                    @Override
                    public void onUnSelectListener(int flag) {
                        querySelectEarIdList.remove(dataList.get(flag));
                    }
                }, new DialogUtils.ShowBottomGridViewDismissListener() {
                    @Override
                    public void onDismissListener(boolean flag) {
                        // Text and count are only written when the dialog closes with a true flag;
                        // otherwise the fields keep the blank state set above.
                        if (flag) {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (String str : querySelectEarIdList) {
                                stringBuffer.append(str);
                                stringBuffer.append("|");
                            }
                            // For example, ["A","B"] builds "A|B|", and the final "|" is cut off
                            // to give "A|B". An empty selection gives "".
                            tvEarIdTransferInpigfarm.setText(stringBuffer.length() > 0 ? stringBuffer.substring(0, stringBuffer.length() - 1) : "");
                            tvTransfernum.setText("" + querySelectEarIdList.size());
                            // With 0 or 1 pig the new-id row is shown. With two or more it is
                            // hidden and cleared, so an old new id is not sent with a group
                            // transfer.
                            if (querySelectEarIdList.size() < 2) {
                                llNewId.setVisibility(View.VISIBLE);
                            } else {
                                llNewId.setVisibility(View.GONE);
                                etNewId.setText("");
                            }
                        }
                    }
                });
    }

    @Override
    public void clearData() {
        tvTransfernum.setText("");
        tvEarIdTransferInpigfarm.setText("");
        tvInPigfarm.setText("");
        tvInPigpen.setText("");
        tvOutPigpen.setText("");
        tvOutPigfarm.setText("");
    }

    @OnClick({R.id.tv_out_pigpen, R.id.tv_earId_transferInpigfarm, R.id.lin_getEarId, R.id.tv_in_pigfarm,
            R.id.tv_in_pigpen, R.id.tv_transfertime, R.id.tv_transfersowsub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_out_pigpen:
                // The out pen can only be chosen once the out farm has been filled by
                // setPigFarmList.
                if (TextUtils.isEmpty(tvOutPigfarm.getText().toString())) {
                    showToastMsg("请先选择调出场");
                } else {
                    houseFlag = 0;
                    // Pens for the out farm are fetched with the filter "0|1". The reply arrives
                    // in initHouseList, which reads houseFlag set on the line above.
                    mPresenter.getAllPigHouse(outFarmId, "0|1");
                }
                break;
            case R.id.lin_getEarId:
            case R.id.tv_earId_transferInpigfarm:
                // Opens the ear-id input in "multi" mode for the login farm with filter "0|3". Its
                // result comes back through onActivityResult.
                DialogUtils.showEarIdMethodDialog(TransferSowInPigFarmFragment.this, tvEarIdTransferInpigfarm, "multi", selectEarIdList, mPigfarmId, mLoginToken, "0|3");
                break;
            case R.id.tv_in_pigfarm:
                DialogUtils.showSelectBottomListViewDialog(mContext, "请选择调出场",
                        strPigFarmList, -1, false,
                        new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                tvInPigfarm.setText(strPigFarmList.get(position));
                                // The id comes from the same index in mPigFarmList, which relies
                                // on both lists having been filled together.
                                inFarmId = "" + mPigFarmList.get(position).getPigfarmId();
                            }
                        });
                break;
            case R.id.tv_in_pigpen:
                if (TextUtils.isEmpty(tvInPigfarm.getText().toString())) {
                    showToastMsg("请先选择调入场");
                } else {
                    // Same flow as the out pen, but flag 1 sends the chosen pen to the in-pen
                    // fields and starts no ear query.
                    houseFlag = 1;
                    mPresenter.getAllPigHouse(inFarmId, "0|1");
                }
                break;
            case R.id.tv_transfertime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvTransfertime.setText(time);
                    }
                });
                break;
            case R.id.tv_transfersowsub:
                // Fields are checked in screen order, and only the first empty one is reported.
                if (TextUtils.isEmpty(tvOutPigfarm.getText().toString())) {
                    showToastMsg("请先选择调出场");
                } else if (TextUtils.isEmpty(tvOutPigpen.getText().toString())) {
                    showToastMsg("请先选择调出栋舍");
                } else if (TextUtils.isEmpty(tvEarIdTransferInpigfarm.getText().toString())) {
                    showToastMsg("请先输入猪ID");
                } else if (TextUtils.isEmpty(tvInPigfarm.getText().toString())) {
                    showToastMsg("请先选择调入场");
                } else if (TextUtils.isEmpty(tvInPigpen.getText().toString())) {
                    showToastMsg("请先选择调入栋舍");
                } else {
                    // Passes type "0", both farm and pen ids, the "|"-joined ear ids, the
                    // displayed count, the date text and the new-id text, with null for the unused
                    // arguments.
                    mPresenter.transferPig("0", inFarmId, outFarmId, inPigpenId, outPigpenId, getEarId(), tvTransfernum.getText().toString(), null, tvTransfertime.getText().toString(), null, null, etNewId.getText().toString());
                }
                break;
        }
    }

    //耳号从结果页返回数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 together with request code 666 is handled; any other result leaves
        // the fields unchanged.
        if (resultCode == 1000) {
            if (requestCode == 666) {
                selectEarIdList.clear();
                ArrayList<String> earlist = data.getStringArrayListExtra("induction");
                // The returned list is reversed in place and then replaces selectEarIdList, so the
                // next ear-id dialog gets this new instance.
                Collections.reverse(earlist);
                selectEarIdList = earlist;
                StringBuilder sb = new StringBuilder();
                // An empty list leaves the previous ear-id text and count as they were.
                if (null != selectEarIdList && !selectEarIdList.isEmpty()) {
                    for (String s : selectEarIdList) {
                        sb.append(s).append("|");
                    }
                    tvEarIdTransferInpigfarm.setText(sb.substring(0, sb.length() - 1));
                    tvTransfernum.setText("" + selectEarIdList.size());
                    if (selectEarIdList.size() < 2) {
                        llNewId.setVisibility(View.VISIBLE);
                    } else {
                        llNewId.setVisibility(View.GONE);
                        etNewId.setText("");
                    }
                }
            }
        }
    }

    /**
     * Returns the ear ids exactly as shown, joined by "|", which is the form transferPig receives.
     */
    public String getEarId() {
        return tvEarIdTransferInpigfarm.getText().toString();
    }
}
