/*
 * Runs a form for moving commercial pigs from one pigpen and batch into another. The presenter
 * feeds it pen lists, batch lists, pig age and head count through the View callbacks. It reads the
 * form back through the getters when tranferCommercial is triggered. Pen choices are kept as
 * positions into a filtered house list and as pen ids. One shared batch dialog serves both batch
 * fields, and houseFlag records which field it is filling. The count, average-weight and
 * total-weight fields recompute the remaining head count and each other as the user types.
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.add.adapter.LvBatchAdapter;
import com.garbedor.zzhopen.pigproduction.transfer.contract.TransferCommercialContract;
import com.garbedor.zzhopen.pigproduction.transfer.presenter.TransferCommercialPresenter;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TransferCommercialFragment extends BaseFragment implements TransferCommercialContract.View {

    @BindView(R.id.tv_outPigpen)
    TextView tvOutPigpen;
    @BindView(R.id.tv_InPigpen)
    TextView tvInPigpen;
    @BindView(R.id.tv_transferout_batch)
    TextView tvTransferOutBatch;
    @BindView(R.id.tv_pigdays)
    TextView tvDays;
    @BindView(R.id.tv_transfertime)
    TextView tvTransferTime;
    @BindView(R.id.tv_transferBatch)
    TextView tvTransferBatch;
    @BindView(R.id.tv_remainingnum)
    TextView tvRemainingnum;
    @BindView(R.id.edt_transfernum)
    EditText edtTransferNum;
    @BindView(R.id.edt_transferavgweight)
    EditText edtTransferAvgWeight;
    @BindView(R.id.edt_transferAllweight)
    EditText edtTransferAllweight;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    //dialog
    Dialog dialog;
    /**
     * Text box inside the shared batch dialog; its text is what the confirm button copies into
     * whichever batch field houseFlag selects.
     */
    EditText edtBatch;
    /**
     * Backs the dialog's batch list; the same instance is handed to the adapter, so it is refilled
     * in place and followed by notifyDataSetChanged rather than replaced.
     */
    ArrayList<String> batchStrList = new ArrayList<>();
    LvBatchAdapter lvBatchDiaologAdapter;

    private String mLoginToken;
    private String mPigfarmId;

    private long mStartTimeL;

    private TransferCommercialContract.Presenter mPresenter;

    //出去猪舍信息
    private String outPigpenId;
    //转入猪舍Id
    private String inPigpenId;
    private String days;
    /**
     * Head count of the selected out batch as set by setPigCount; the remaining-count label always
     * shows this minus the typed transfer count.
     */
    private int allCount;

    //猪舍列表
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    /**
     * Positions into mHouseList and houseNameList, passed to the selection dialog as the current
     * choice; -1 is what the dialog gets before any pen has been picked.
     */
    private int outPosition = -1;
    private int inPosition = -1;
    /**
     * Names shown in the pen dialog, kept index-aligned with mHouseList so a picked position
     * resolves to the matching pen id.
     */
    private List<String> houseNameList = new ArrayList<>();

    //batch
    private int houseFlag = 0;
    /**
     * Shared by the average-weight and total-weight watchers so that a write one makes into the
     * other is recognised as an echo and not recomputed back.
     */
    private boolean flagEditText = true;

    @BindView(R.id.tvTurnType)
    TextView tvTurnType;
    /**
     * Labels offered by the turn-type dialog; getTurnType maps these exact strings to codes, so
     * the two lists must be changed together.
     */
    private List<String> mTurnTypeList = Arrays.asList("产房转产房", "产房转保育", "保育转保育", "保育转育肥", "育肥转育肥");
    /**
     * -1 means no turn type chosen; clearData resets it to -1 along with the label.
     */
    private int mTurnTypePosition = -1;

    public static TransferCommercialFragment newInstance() {
        return new TransferCommercialFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // Login token and farm id come from the hosting activity's intent and stay null if the
        // intent lacks them; they are handed to the presenter in onViewCreated.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        // mPresenter is only assigned in setPresenter, so it has to be set by the time
        // onViewCreated dereferences it; constructing the presenter with this view is the only
        // step here that comes before that.
        new TransferCommercialPresenter(mContext, this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_transfercommercial, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Credentials go to the presenter first, then the pen list is requested; the result
        // arrives through initHouseList.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getAllPigHouse();

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        // Start time of this visible span, paired with the end time that onPause reports.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist commonUtils = new AppUeAssist();
        // Reports the time between the last onResume and now under this screen's fixed code.
        commonUtils.appUeAssist(getActivity(), "2B023", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(TransferCommercialContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer are disposed when the fragment reaches
        // onPause.
        return bindUntilEvent(FragmentEvent.PAUSE);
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
        edtTransferNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the remaining count reacts to the transfer count; the weight fields are not
                // recomputed here. Example: allCount 50 and typed 20 shows 30; a negative result
                // is what blocks submission.
                int cutNum = CountUtils.getIntegerByStr(editable.toString());
                tvRemainingnum.setText((allCount - cutNum) + "");
            }
        });

        // Average weight is shown with exactly two decimals, so a total of 100 over 3 head shows
        // 33.33.
        DecimalFormat df = new DecimalFormat("#0.00");

        edtTransferAvgWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field skips the pairing and leaves the flag as it is. When the other
                // watcher clears this field it resets the flag itself, so a programmatic write
                // never leaves the flag stuck at false.
                if (!TextUtils.isEmpty(editable.toString())) {
                    // A user edit finds the flag true: it lowers the flag and writes the total.
                    // The total watcher then sees false and raises it again. Each keystroke
                    // therefore updates the other field exactly once.
                    if (flagEditText) {
                        // 防止死循环
                        flagEditText = false;

                        Double inAverageWeight = CountUtils.getDoubleByStr(editable.toString());
                        int inCount = CountUtils.getIntegerByStr(edtTransferNum.getText().toString());
                        // Total is average times the typed count. Example: average 12.5 and count
                        // 10 writes 125.0 into the total field.
                        edtTransferAllweight.setText(ArithUtil.mul(inAverageWeight, Double.parseDouble(inCount + "")) + "");
                    } else {
                        flagEditText = true;
                    }
                }
            }
        });

        edtTransferAllweight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (flagEditText) {
                        // 防止死循环
                        flagEditText = false;

                        Double inTotalWeight = CountUtils.getDoubleByStr(editable.toString());
                        int inCount = CountUtils.getIntegerByStr(edtTransferNum.getText().toString());
                        // A count of 0 or less cannot divide, so the average is cleared instead of
                        // computed.
                        if (inCount > 0) {
                            edtTransferAvgWeight.setText(df.format(inTotalWeight / inCount));
                        } else {
                            edtTransferAvgWeight.getText().clear();
                            // Clearing leaves the average field empty, so its watcher skips
                            // without touching the flag; the flag is raised here, otherwise the
                            // next user edit would be taken as an echo.
                            flagEditText = true;
                        }
                    } else {
                        // Reached when this change was written by the average watcher; consumes
                        // the echo and re-arms the flag.
                        flagEditText = true;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // One dialog is built once and reused for both the in batch and the out batch; only
        // houseFlag and the list contents change between uses.
        dialog = new Dialog(mContext, R.style.custom_dialog2);
        dialog.setContentView(R.layout.layout_dialog_selectpc);
        //获取dialog中控件
        TextView btnExit = (TextView) dialog.findViewById(R.id.tv_exit);
        TextView btnSure = (TextView) dialog.findViewById(R.id.tv_sure);
        edtBatch = (EditText) dialog.findViewById(R.id.edt_batch);
        ListView lvBatch = (ListView) dialog.findViewById(R.id.lv_batch);
        lvBatchDiaologAdapter = new LvBatchAdapter(batchStrList, mContext);
        lvBatch.setAdapter(lvBatchDiaologAdapter);
        //设置点击事件
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // houseFlag is set to 1 by the in-batch field and 2 by the out-batch field before
                // the presenter loads batches; any other value closes the dialog without writing
                // anything.
                if (houseFlag == 1) {
                    tvTransferBatch.setText(edtBatch.getText().toString());
                    tvTransferBatch.setTextColor(getResources().getColor(R.color.black));
                } else if (houseFlag == 2) {
                    tvTransferOutBatch.setText(edtBatch.getText().toString());
                    tvTransferOutBatch.setTextColor(getResources().getColor(R.color.black));
                    // Only the out batch triggers a presenter lookup, using the batch text just
                    // confirmed.
                    mPresenter.getPigHouseData(tvTransferOutBatch.getText().toString());
                }
                dialog.dismiss();
            }
        });

        lvBatch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a row copies it into the text box and moves the cursor to its end, so
                // the user can still edit before confirming.
                edtBatch.setText(batchStrList.get(position));
                edtBatch.setSelection(edtBatch.getText().toString().length());
            }
        });

        // The transfer date defaults to today's date in the TimeUtils month-date format.
        tvTransferTime.setText(TimeUtils.getMonthDateString(new Date()));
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
    public String getOutPigPenId() {
        return outPigpenId;
    }

    @Override
    public String getInPigPenId() {
        return inPigpenId;
    }

    @Override
    public String getCountNum() {
        return edtTransferNum.getText().toString();
    }

    @Override
    public String getTurnTime() {
        return tvTransferTime.getText().toString();
    }

    @Override
    public String getBatchNum() {
        return tvTransferBatch.getText().toString();
    }

    @Override
    public String getOutBatchNum() {
        return tvTransferOutBatch.getText().toString();
    }

    @Override
    public String getAvgWeight() {
        return edtTransferAvgWeight.getText().toString();
    }

    @Override
    public String getTurnType() {
        String turnType = "";
        // Compares against the label text rather than mTurnTypePosition; an empty or unknown label
        // falls to default and yields an empty code.
        switch (tvTurnType.getText().toString()) {
            case "产房转产房":
                turnType = "10";
                break;
            case "产房转保育":
                turnType = "20";
                break;
            case "保育转保育":
                turnType = "21";
                break;
            case "保育转育肥":
                turnType = "30";
                break;
            case "育肥转育肥":
                turnType = "31";
                break;
            default:
                break;
        }

        return turnType;
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> list) {
        // Both lists are cleared and refilled in the same loop, which keeps their indexes aligned
        // for the pen dialogs.
        mHouseList.clear();
        houseNameList.clear();

        for (int i = 0; i < list.size(); i++) {
            // Only pens whose type is 2, 3, 4 or 8 are offered; all others are dropped from both
            // lists.
            if (list.get(i).getPigpenType() == 2 || list.get(i).getPigpenType() == 3 || list.get(i).getPigpenType() == 4 ||list.get(i).getPigpenType() == 8) {
                mHouseList.add(list.get(i));
                houseNameList.add(list.get(i).getPigpenName());
            }
        }
    }

    @Override
    public void setbatchDialog(List<String> resourceListBean) {

        batchStrList.clear();
        // With no batches returned, the text box is pre-filled with the transfer date stripped of
        // dashes, giving the user a ready batch number to confirm.
        if (resourceListBean == null || resourceListBean.isEmpty()) {
            edtBatch.setText(tvTransferTime.getText().toString().replaceAll("-", ""));
            edtBatch.setSelection(edtBatch.getText().toString().length());
        } else {
            batchStrList.addAll(resourceListBean);
        }

        // The adapter shares batchStrList, so this refresh is needed for the list to show the
        // refilled contents before the dialog opens.
        lvBatchDiaologAdapter.notifyDataSetChanged();

        dialog.show();
    }

    @Override
    public void clearData() {
        tvInPigpen.setTextColor(getResources().getColor(R.color.colorUsualGray));

        tvInPigpen.setText("请选择转入猪舍");
        tvOutPigpen.setTextColor(getResources().getColor(R.color.colorUsualGray));
        tvOutPigpen.setText("请选择转出猪舍");
        inPigpenId = "";
        outPigpenId = "";
        outPosition = 0;
        inPosition = 0;
        tvTransferTime.setText(TimeUtils.getMonthDateString(new Date()));

        // Must run before the count field is cleared: it subtracts the head just transferred from
        // the stored total. Example: allCount 50 and 20 transferred leaves 30.
        allCount = allCount - CountUtils.getIntegerByStr(edtTransferNum.getText().toString());

        tvRemainingnum.setText(allCount + "");
        // Clearing the count fires its watcher, which recomputes the remaining label from the
        // already-reduced allCount.
        edtTransferNum.getText().clear();
        edtTransferAvgWeight.getText().clear();

        tvTransferBatch.setTextColor(mContext.getResources().getColor(R.color.colorUsualGray));
        tvTransferBatch.setText("请设置商品猪批次");

        mTurnTypePosition = -1;
        tvTurnType.setText("");
    }

    @Override
    public void setPigDays(String date) {
        // Kept as the base age that the date picker adjusts; tvDays itself holds the adjusted
        // value that getOutPigAge returns.
        this.days = date;
        tvDays.setText(date);
    }

    @Override
    public void setPigCount(String count) {
        // Recomputed against whatever count is already typed, so a count entered before the batch
        // loaded is still subtracted.
        allCount = CountUtils.getIntegerByStr(count);
        tvRemainingnum.setText("" + (allCount - CountUtils.getIntegerByStr(edtTransferNum.getText().toString())));
    }

    @Override
    public String getOutPigAge() {
        return tvDays.getText().toString();
    }

    @OnClick({R.id.tv_InPigpen, R.id.tv_outPigpen, R.id.tv_transferBatch, R.id.tv_transferout_batch, R.id.tv_transfertime, R.id.tv_transfercommercialsub,R.id.tvTurnType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTurnType:
                DialogUtils.showSelectBottomListViewDialog(mContext, "请选择转群类型", mTurnTypeList, mTurnTypePosition, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        // The chosen position is stored so the dialog opens on it next time.
                        mTurnTypePosition = position;

                        tvTurnType.setText(mTurnTypeList.get(position));
                    }
                });
                break;
            case R.id.tv_outPigpen: {
                if (!mHouseList.isEmpty()) {
                    // No pen list means no dialog; the user only gets a toast until initHouseList
                    // has supplied pens of the accepted types.
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", houseNameList, outPosition, 3,null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            outPosition = position;
                            // The position indexes mHouseList, which is valid because
                            // houseNameList, the source of the dialog's positions, is built in
                            // step with it.
                            tvOutPigpen.setText(mHouseList.get(outPosition).getPigpenName());
                            tvOutPigpen.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                            outPigpenId = mHouseList.get(outPosition).getPigpenId();

                        }
                    });

                } else {
                    showToastMsg("暂无猪舍");
                }
                break;
            }
            case R.id.tv_transferout_batch: {
                if (TextUtils.isEmpty(outPigpenId)) {
                    showToastMsg("请先选择转出猪舍");
                } else {
                    // Marks the dialog for the out batch and empties the text box before the
                    // presenter answers through setbatchDialog.
                    houseFlag = 2;
                    edtBatch.setText("");
                    mPresenter.getPigBatch(outPigpenId);
                }
                break;
            }
            case R.id.tv_InPigpen: {
                if (!mHouseList.isEmpty()) {
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", houseNameList, inPosition, 3,null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            inPosition = position;
                            tvInPigpen.setText(mHouseList.get(inPosition).getPigpenName());
                            tvInPigpen.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                            inPigpenId = mHouseList.get(inPosition).getPigpenId();

                        }
                    });

                } else {
                    showToastMsg("暂无猪舍");
                }
                break;
            }
            case R.id.tv_transferBatch:
                if (TextUtils.isEmpty(inPigpenId)) {
                    showToastMsg("请先选择转入猪舍");
                } else {
                    // Same flow as the out batch but targets the in-batch field; an in pen must be
                    // chosen first.
                    houseFlag = 1;
                    edtBatch.setText("");
                    mPresenter.getPigBatch(inPigpenId);
                }
                break;
            case R.id.tv_transfertime: {
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String date) {
                        // The picked date is compared with today in compact form through
                        // TimeUtils.betweendays, and the result must parse as an integer.
                        int betweenDays = Integer.valueOf(TimeUtils.betweendays(date.replace("-", ""), TimeUtils.dateYearToString(new Date())));
                        // Age shown is the loaded age minus that day difference, with a missing
                        // age counted as 0. Example: age 30 and a difference of 5 shows 25.
                        tvDays.setText(String.valueOf(Integer.valueOf(days == null ? "0" : days) - betweenDays));
                        tvTransferTime.setText(date);
                    }
                });
                break;
            }
            case R.id.tv_transfercommercialsub:
                // Checks run in this order and only the first failure is shown, so the user fixes
                // one field at a time; the presenter is called only when all pass.
                if (TextUtils.isEmpty(inPigpenId)) {
                    showToastMsg("请选择转入猪舍");
                } else if (TextUtils.isEmpty(tvTurnType.getText().toString())) {
                    showToastMsg("请选择转群类型");
                } else if (TextUtils.isEmpty(tvTransferOutBatch.getText().toString()) || "请设置转出批次".equals(tvTransferOutBatch.getText().toString())) {
                    showToastMsg("请设置转出批次");
                } else if (TextUtils.isEmpty(outPigpenId)) {
                    showToastMsg("请选择转出猪舍");
                } else if (TextUtils.isEmpty(edtTransferNum.getText().toString())) {
                    showToastMsg("请输入转群头数");
                } else if (CountUtils.getIntegerByStr(tvRemainingnum.getText().toString())<0){
                    showToastMsg("转群头数大于转出舍总头数");
                } else if (TextUtils.isEmpty(edtTransferAvgWeight.getText().toString())) {
                    showToastMsg("请输入转群均重");
                } else if (TextUtils.isEmpty(tvTransferBatch.getText().toString()) || "请设置转入批次".equals(tvTransferBatch.getText().toString()) || "请设置商品猪批次".equals(tvTransferBatch.getText().toString())) {
                    showToastMsg("请设置转入批次");
                } else {
                    mPresenter.tranferCommercial();
                }
                break;
        }
    }
}
