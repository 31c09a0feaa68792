/*
 * Lets a user record a transfer of pigs from their own farm to another farm: pick the source pen
 * and batch, the target farm, pen and batch, the head count, total weight and date, then submit.
 * Each picker runs as a round trip: a click sets houseFlag to 0 (source side) or 1 (target side)
 * and asks the presenter for pens or batches, and the presenter answers through initHouseList or
 * setbatchDialog, which use houseFlag to decide which side the choice belongs to. The presenter
 * also reports the source pen's head count and day count through setCounts and setPigDays. Those
 * values bound the input watchers and the transfer-date calculation.
 */
package com.garbedor.zzhopen.pigproduction.transfer.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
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
import com.garbedor.zzhopen.pigproduction.add.adapter.LvBatchAdapter;
import com.garbedor.zzhopen.pigproduction.transfer.contract.TransferInPigFarmContract;
import com.garbedor.zzhopen.pigproduction.transfer.presenter.TransferInPigFarmPresenter;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransferComInPigFarmFragment extends BaseFragment implements TransferInPigFarmContract.View {
    @BindView(R.id.tv_out_pigfarm)
    TextView tvOutPigfarm;
    @BindView(R.id.tv_out_pigpen)
    TextView tvOutPigpen;
    @BindView(R.id.tv_transferout_batch)
    TextView tvTransferoutBatch;
    @BindView(R.id.tvCounts)
    TextView tvCounts;
    @BindView(R.id.tv_day_transfernum)
    TextView tvDayTransfernum;
    @BindView(R.id.tv_transfertime)
    TextView tvTransfertime;
    @BindView(R.id.tv_in_pigfarm)
    TextView tvInPigfarm;
    @BindView(R.id.tv_in_pigpen)
    TextView tvInPigpen;
    @BindView(R.id.tv_in_batch)
    TextView tvInBatch;
    @BindView(R.id.edt_transfernum)
    EditText edtTransfernum;
    @BindView(R.id.edt_transfer_allweight)
    EditText edtTransferAllweight;
    @BindView(R.id.tv_transfercommercialsub)
    Button tvTransfercommercialsub;
    Unbinder unbinder;

    /**
     * Filled in onCreate from the hosting activity's intent extras; stays null if the intent lacks
     * them.
     */
    private String mLoginToken;
    private String mPigfarmId;

    /**
     * Farms as last delivered by setPigFarmList; only read inside that method.
     */
    private ArrayList<PigFarmBean.ListBean> mPigFarmList = new ArrayList<>();

    /**
     * Names and ids of every farm except the user's own, kept at matching indexes so a position
     * picked from the name list gives the id from the id list.
     */
    private ArrayList<String> strPigFarmList = new ArrayList<>();
    private ArrayList<String> strPigFarmIdList = new ArrayList<>();
    private ArrayList<String> strPigPenList = new ArrayList<>();
    /**
     * Pens from the last initHouseList call; strPigPenList holds their names at the same indexes.
     */
    private ArrayList<PigHouseListBean.ListBean> pigpenList = new ArrayList<>();
    private String outFarmId;
    private String outPigpenId;
    /**
     * -1 until the first picker click, then 0 while the source side is being picked and 1 for the
     * target side. The batch dialog's confirm handler treats every value other than 0, including
     * -1, as the target side.
     */
    private int houseFlag = -1;
    private String inFarmId;
    private String inPigpenId;
    /**
     * Head count of the chosen source batch, set by setCounts and reset to 0 by clearData; the
     * head-count watcher refuses input above it.
     */
    private int mAllCounts;
    /**
     * Day count reported by setPigDays. clearData resets it to "0", so a date picked after a reset
     * subtracts from zero.
     */
    private String mDays;
    /**
     * Single batch-selection dialog built once in initData and reused for both sides;
     * setbatchDialog refills it and shows it.
     */
    Dialog dialog;
    ArrayList<String> batchStrList = new ArrayList<>();
    LvBatchAdapter lvBatchDiaologAdapter;
    EditText edtBatch;

    /**
     * Assigned only in setPresenter. The presenter built in initData is not kept here, so the
     * calls in onViewCreated and onResume rely on setPresenter having run first.
     */
    private TransferInPigFarmContract.Presenter mPresenter;
    /**
     * Start time recorded in onResume and sent with the end time in onPause.
     */
    private long mStartTimeL;

    public static TransferComInPigFarmFragment newInstance() {
        return new TransferComInPigFarmFragment();
    }

    private String comId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the login token, farm id and company id that the hosting activity received; these
        // feed the presenter calls in onViewCreated.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            comId = intent.getStringExtra("companyId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfercominpigfarm, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets the token before the farm list is requested. The farm list comes back
        // through setPigFarmList.
        mPresenter.initData(mLoginToken);
        mPresenter.getPigFarm(comId);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        // Marks when the screen became visible, so onPause can report the visible interval.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the time between resume and pause under a fixed screen code.
        new AppUeAssist().appUeAssist(getActivity(), "2B048", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(TransferInPigFarmContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer complete when the fragment pauses, so
        // presenter responses are dropped after the screen leaves the foreground.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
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
        //头数
        edtTransfernum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the new value exceeds the source batch's head count, the last character is
                // removed and the cursor moves to the end. Example: with mAllCounts 50, typing
                // "51" shows a toast and leaves "5". setText triggers the watcher again, and the
                // shorter text then passes the check.
                if (CountUtils.getIntegerByStr(s.toString()) > mAllCounts) {
                    showToastMsg("调拨头数不能超过总头数");
                    edtTransfernum.setText(s.toString().substring(0, s.length() - 1));
                    edtTransfernum.setSelection(edtTransfernum.getText().toString().length());
                }
            }
        });

        //调拨总重不能超过头数 * 300kg
        edtTransferAllweight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit is 300 times the current head count. Example: with 10 head the limit
                // is 3000, so typing "3001" is cut back to "300". With no head count entered the
                // limit is 0, so any positive weight is trimmed.
                if (CountUtils.getDoubleByStr(s.toString()) > CountUtils.getIntegerByStr(edtTransfernum.getText().toString()) * 300) {
                    showToastMsg("调拨总重不能超过"+CountUtils.getIntegerByStr(edtTransfernum.getText().toString()) * 300+"kg");
                    edtTransferAllweight.setText(s.toString().substring(0, s.length() - 1));
                    edtTransferAllweight.setSelection(edtTransferAllweight.getText().toString().length());
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The presenter is created but not stored. mPresenter is filled only when setPresenter is
        // called.
        new TransferInPigFarmPresenter(mContext, this);
        // The transfer date defaults to today, formatted by TimeUtils.getMonthDateString.
        tvTransfertime.setText(TimeUtils.getMonthDateString(new Date()));
        //初始化dialog
        dialog = new Dialog(mContext, R.style.custom_dialog2);
        dialog.setContentView(R.layout.layout_dialog_selectpc);
        TextView tvExit = (TextView) dialog.findViewById(R.id.tv_exit);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        edtBatch = (EditText) dialog.findViewById(R.id.edt_batch);
        ListView lvBatch = (ListView) dialog.findViewById(R.id.lv_batch);

        lvBatchDiaologAdapter = new LvBatchAdapter(batchStrList, mContext);
        lvBatch.setAdapter(lvBatchDiaologAdapter);

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // houseFlag tells which side opened the dialog. A source-side batch also triggers
                // getPigHouseData, whose answer arrives through setCounts and setPigDays.
                if (houseFlag == 0) {
                    tvTransferoutBatch.setText(edtBatch.getText().toString());
                    tvTransferoutBatch.setTextColor(getResources().getColor(R.color.black));
                    //获取猪只数量
                    mPresenter.getPigHouseData(outFarmId, outPigpenId, tvTransferoutBatch.getText().toString());
                } else {
                    tvInBatch.setText(edtBatch.getText().toString());
                    tvInBatch.setTextColor(getResources().getColor(R.color.black));
                }
                dialog.dismiss();
            }
        });
        lvBatch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a listed batch only copies it into the edit box. The label is not
                // updated until confirm, so the user can still edit or type a batch name that is
                // not in the list.
                edtBatch.setText(batchStrList.get(position));
            }
        });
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
    public void setPigFarmList(List<PigFarmBean.ListBean> pigFarmList) {
        //默认自己猪场为调出猪场
        User user = UserRepository.getInstance(mContext).loadUserInfo();
        mPigFarmList.clear();
        mPigFarmList.addAll(pigFarmList);
        strPigFarmList.clear();
        strPigFarmIdList.clear();
        for (int i = 0; i < mPigFarmList.size(); i++) {
            if (user.getPigframId().equals("" + mPigFarmList.get(i).getPigfarmId())) {
                tvOutPigfarm.setText(mPigFarmList.get(i).getPigfarmName());
                outFarmId = user.getPigframId();
            } else {
                strPigFarmList.add(mPigFarmList.get(i).getPigfarmName());
                strPigFarmIdList.add(mPigFarmList.get(i).getPigfarmId() + "");
            }
        }
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> list) {
        pigpenList.clear();
        pigpenList.addAll(list);
        strPigPenList.clear();
        // Builds the name list in the same order as pigpenList, so the picker position indexes
        // both lists.
        for (int i = 0; i < pigpenList.size(); i++) {
            strPigPenList.add(pigpenList.get(i).getPigpenName());
        }
        DialogUtils.showSelectBottomGridViewDialog(getContext()
                , "请选择猪舍"
                , strPigPenList, -1
                , 4
                , null
                , false
                , new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        // Choosing a source pen first calls clearData. That wipes the batches,
                        // counts, weights and the whole target side, because they depended on the
                        // previous pen, and then records the new pen.
                        if (houseFlag == 0){
                            clearData();
                            outPigpenId = pigpenList.get(position).getPigpenId();
                            tvOutPigpen.setText(strPigPenList.get(position));
                        } else {
                            inPigpenId = pigpenList.get(position).getPigpenId();
                            tvInPigpen.setText(strPigPenList.get(position));
                        }

                    }
                });
    }

    @Override
    public void setbatchDialog(List<String> resourceListBean) {
        // Refills the list the dialog's adapter already holds, then notifies it. A null argument
        // leaves the dialog open with no batches.
        batchStrList.clear();
        if (resourceListBean != null) {
            for (int i = 0; i < resourceListBean.size(); i++) {
                batchStrList.add(resourceListBean.get(i));
            }
        }
        lvBatchDiaologAdapter.notifyDataSetChanged();
        dialog.show();
    }

    @Override
    public void clearData() {
        // Clears every entry that depends on the source pen. The source farm label and outFarmId
        // stay, because they come from the user's own farm.
        tvInBatch.setText("");
        tvTransferoutBatch.setText("");
        edtTransfernum.setText("");
        edtTransferAllweight.setText("");
        tvInPigfarm.setText("");
        tvInPigpen.setText("");
        tvOutPigpen.setText("");
        mAllCounts = 0;
        tvCounts.setText("");
        tvDayTransfernum.setText("");
        // mDays is reset to "0" rather than null, so the date calculation still parses a number.
        mDays = "0";
    }

    @Override
    public void setPigDays(String days) {
        mDays = days;
        tvDayTransfernum.setText(days);
    }

    @Override
    public void setCounts(String counts) {
        //总头数
        mAllCounts = CountUtils.getIntegerByStr(counts);
        tvCounts.setText(counts);
    }

    @Override
    public void initQueryTransferEar(List<String> dataList) {
    }

    @OnClick({R.id.tv_out_pigpen, R.id.tv_out_pigfarm, R.id.tv_transferout_batch
            , R.id.tv_transfertime, R.id.tv_transfercommercialsub, R.id.tv_in_pigpen, R.id.tv_in_pigfarm, R.id.tv_in_batch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //调入批次
            case R.id.tv_in_batch:
                // The target pen must be chosen first, because the batch request needs inPigpenId.
                if (TextUtils.isEmpty(tvInPigpen.getText().toString())) {
                    showToastMsg("请先选择调入舍");
                } else {
                    houseFlag = 1;
                    mPresenter.getPigBatch(inFarmId, inPigpenId);
                }
                break;
            //选择调入场
            case R.id.tv_in_pigfarm:
                DialogUtils.showSelectBottomListViewDialog(mContext
                        , "请选择调入场"
                        , strPigFarmList, -1
                        , false
                        , new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                // Picking another target farm clears the target pen id and the
                                // target pen and batch labels, so a pen or batch from the old farm
                                // can't be submitted with the new farm.
                                tvInPigfarm.setText(strPigFarmList.get(position));
                                inFarmId = strPigFarmIdList.get(position);
                                inPigpenId = null;
                                tvInPigpen.setText("");
                                tvInBatch.setText("");
                            }
                        });
                break;
            //选择调入猪舍
            case R.id.tv_in_pigpen:
                if (TextUtils.isEmpty(tvInPigfarm.getText().toString())) {
                    showToastMsg("请先选择调入场");
                } else {
                    houseFlag = 1;
                    // Pens are requested for the target farm. The presenter answers through
                    // initHouseList, which reads houseFlag = 1.
                    mPresenter.getAllPigHouse(inFarmId, "");
                }
                break;
            //选择调出猪舍
            case R.id.tv_out_pigpen:
                // The source farm label is filled only by setPigFarmList, so an empty label means
                // the farm list has not arrived or did not contain the user's farm.
                if (TextUtils.isEmpty(tvOutPigfarm.getText().toString())) {
                    showToastMsg("调出场异常，请稍后再试");
                } else {
                    houseFlag = 0;
                    mPresenter.getAllPigHouse(outFarmId, "");
                }
                break;
            //提交调拨
            case R.id.tv_transfercommercialsub:
                // Checks run in order, and only the first failing one shows a toast: source batch,
                // head count, total weight, then target batch. Text that CountUtils parses as 0,
                // including empty text, counts as missing.
                if (TextUtils.isEmpty(tvTransferoutBatch.getText().toString())) {
                    showToastMsg("请设置调出批次");
                } else if (CountUtils.getIntegerByStr(edtTransfernum.getText().toString())==0){
                    showToastMsg("请输入调拨头数");
                } else if (CountUtils.getIntegerByStr(edtTransferAllweight.getText().toString())==0){
                    showToastMsg("请输入调拨总重");
                } else if (TextUtils.isEmpty(tvInBatch.getText().toString())) {
                    showToastMsg("请设置调入批次");
                } else{
                    // Sends the collected ids, the raw head-count and weight text, the displayed
                    // date and both batch names to the presenter. The fixed "1" and the empty
                    // strings are passed through unchanged.
                    mPresenter.transferPig("1", inFarmId, outFarmId, inPigpenId, outPigpenId
                            , "", edtTransfernum.getText().toString()
                            , edtTransferAllweight.getText().toString(), tvTransfertime.getText().toString()
                            , tvInBatch.getText().toString(), tvTransferoutBatch.getText().toString(), "");
                }
               break;
            //选择调出批次
            case R.id.tv_transferout_batch:
                if (TextUtils.isEmpty(tvOutPigpen.getText().toString())) {
                    showToastMsg("请先选择调出舍");
                } else {
                    houseFlag = 0;
                    mPresenter.getPigBatch(outFarmId, outPigpenId);
                }
                break;
            //选择调拨日期
            case R.id.tv_transfertime:
                //时间选择器
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true
                        , new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String time) {
                                tvTransfertime.setText(time);
                                // The chosen date is passed to TimeUtils.betweenDays with its
                                // dashes removed. The result is subtracted from the source batch's
                                // day count: with mDays "120" and a result of "5", the label shows
                                // 115. If i is never assigned, it stays 0.
                                String s = TimeUtils.betweenDays(time.replace("-", ""));
                                int i = 0;
                                try {
                                    i = CountUtils.getIntegerByStr(mDays) - CountUtils.getIntegerByStr(s);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                tvDayTransfernum.setText(i + "");
                            }
                        });
                break;
        }
    }
}
