/*
 * Records a sow's death or cull on an Android form and hands submission to a presenter, which is
 * created in onCreate with this fragment as its view. Ear numbers reach the ear field in three
 * ways: typing with live suggestions, an entry-method dialog that answers through
 * onActivityResult, or picking a pen and then ear numbers. Each multi-pick joins the numbers with
 * "|" and shows their count in tvPigCount. The isShowPop flag is shared by these paths so that
 * text set by the code skips one suggestion lookup. The chosen status sets statusFlag, the cause
 * list and whether the money row is shown, and the submit button checks the fields before asking
 * the presenter to send.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.garbedor.zzhopen.pigproduction.add.contract.InputSowPigDeathContract;
import com.garbedor.zzhopen.pigproduction.add.presenter.InputSowDeathPresenter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * View side of InputSowPigDeathContract: the getters expose the form values, and the init
 * callbacks receive the suggestion, pen and ear-number lists.
 */
public class InputSowPigDeathFragment extends BaseFragment implements InputSowPigDeathContract.View {


    @BindView(R.id.edt_pigearId_inputsowdeath)
    EditText edtPigEarIdInputSowDeath;
    @BindView(R.id.tv_time_inputsowdeath)
    TextView tvTimeInputSowDeath;
    @BindView(R.id.edt_weight_inputsowdeath)
    EditText edtWeightInputSowDeath;
    @BindView(R.id.edt_money_inputsowdeath)
    EditText edtMoneyInputSowDeath;
    @BindView(R.id.tv_cause_inputsowdeath)
    TextView tvCauseInputSowDeath;
    @BindView(R.id.tv_status_inputsowdeath)
    TextView tvStatusInputsowdeath;
    /**
     * Holds the number of pigs in the ear field. The weight limit is derived from it, so any code
     * that sets the ear text must set this afterwards, because the ear watcher resets it to "1".
     */
    @BindView(R.id.tvPigCount)
    TextView tvPigCount;
    @BindView(R.id.tvPigpen)
    TextView tvPigpen;
    @BindView(R.id.llCause)
    LinearLayout llCause;
    @BindView(R.id.etOtherCause)
    EditText etOtherCause;
    @BindView(R.id.llOther)
    LinearLayout llOther;


    Unbinder unbinder;
    @BindView(R.id.llAllMoney)
    LinearLayout llAllMoney;
    @BindView(R.id.llAllWeight)
    LinearLayout llAllWeight;
    /**
     * Set in onResume and paired with the pause time in onPause to report how long the page was
     * visible.
     */
    private long mStartTimeL;

    private BottomPopupOption bottomPopupOption;
    private ListView lvEarNum;
    private EarNumAdapter bottomPopAdapter;
    private InputSowPigDeathContract.Presenter mPresenter;
    /**
     * Cause picked from one of the two lists. When it equals "其他", getComment returns the free
     * text in etOtherCause instead.
     */
    private String returnCauseStr="";
    /**
     * Status code sent by getState: -1 until a status is chosen, 1 after a "淘汰" cause is picked, 6
     * after a "死亡" cause is picked.
     */
    private int statusFlag = -1;
    private String mLoginToken;
    private String mPigfarmId;
    private String mEarNum;


    private List<PigHouseListBean.ListBean> mHouseList=new ArrayList<>();
    private List<String> houseNameList=new ArrayList<>();
    /**
     * One-shot switch for the ear watcher. When false, the next text change skips the suggestion
     * lookup and sets the flag back to true.
     */
    private boolean isShowPop = true;
    /**
     * Backing list of the suggestion adapter. It is cleared and refilled in place, so every change
     * must be followed by notifyDataSetChanged.
     */
    private ArrayList<String> strList = new ArrayList<>();

    private BottomPopupOption option;
    private List<String> deathList, outList;
    /**
     * Last picked index in each cause list. The status popup resets it to -1 so no cause is
     * preselected, while the llCause path reuses it to preselect the previous choice.
     */
    private int mDeathPosition = -1,mOutPosition= -1;

    /**
     * Ear numbers chosen in the entry-method dialog. The list is handed to that dialog and
     * replaced by the "induction" extra in onActivityResult.
     */
    private ArrayList<String> mInductionList = new ArrayList<>();

    public static InputSowPigDeathFragment newInstance() {

        return new InputSowPigDeathFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login token, farm id and an optional ear number come from the hosting activity's intent,
        // not from fragment arguments.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mEarNum = intent.getStringExtra("earId");
        }
        // mPresenter is assigned only in setPresenter, so it must have been called on this
        // fragment before onViewCreated uses it.
        new InputSowDeathPresenter(mContext, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inputsowpigdeath, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        // Timing starts on every resume, so each report covers a single visible period.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Sends a usage event with the start and end times of the visible period that is ending.
        appUeAssist.appUeAssist(getActivity(), "2B029", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }
    @Override
    public void setPresenter(InputSowPigDeathContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Subscriptions built with this transformer end at the next pause, not when the view is
        // destroyed.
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
    public String getEarId() {
        return edtPigEarIdInputSowDeath.getText().toString();
    }

    @Override
    public String getState() {
        // Returns "-1" when no status has been picked, although submit blocks that case first.
        return statusFlag+"";
    }

    @Override
    public String getWeight() {
        return edtWeightInputSowDeath.getText().toString();
    }

    @Override
    public String getIncome() {
        return edtMoneyInputSowDeath.getText().toString();
    }

    @Override
    public String getComment() {
        // Only the "其他" cause is replaced by user text. Any other cause returns the list entry
        // itself.
        if (returnCauseStr.equals("其他"))
        {
            return etOtherCause.getText().toString();
        }
       return returnCauseStr;
    }

    @Override
    public String getNowTime() {
        return tvTimeInputSowDeath.getText().toString();
    }

    @Override
    public void clearDate() {
        // Clearing the ear text fires the ear watcher, which sets the count to "1" and dismisses
        // the popup. The count is therefore cleared last, after that reset. Status and cause are
        // kept for the next entry.
        edtPigEarIdInputSowDeath.getText().clear();
        tvTimeInputSowDeath.setText(TimeUtils.getMonthDateString(new Date()));
        edtMoneyInputSowDeath.getText().clear();
        edtWeightInputSowDeath.getText().clear();
        tvPigCount.setText("");
    }

    @Override
    public void initFuzzySearch(List<String> resource) {
        // The suggestions are emptied first, so an empty result leaves no old entries behind. The
        // popup is shown only when there are matches and the activity is not finishing.
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();
        if (!resource.isEmpty()) {
            strList.addAll(resource);
            bottomPopAdapter.notifyDataSetChanged();
            if (!getActivity().isFinishing()) {
                bottomPopupOption.showPopupWindowUnderView(edtPigEarIdInputSowDeath,false);
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the result codes used by the entry-method dialog. Other results are
        // ignored.
        if (resultCode == 1000 && requestCode == 666) {
            mInductionList.clear();
            mInductionList = data.getStringArrayListExtra("induction");
            if (mInductionList != null && !mInductionList.isEmpty()) {
                // Joins the ear numbers with "|" and drops the trailing separator. For example,
                // ["A","B"] gives "A|B|", which becomes "A|B", and the count becomes 2.
                StringBuilder sb = new StringBuilder();
                for (String s : mInductionList) {
                    sb.append(s).append("|");
                }
                edtPigEarIdInputSowDeath.setText(sb.substring(0, sb.length() - 1));
                // Set after setText, because the ear watcher has just overwritten the count with
                // "1".
                tvPigCount.setText(mInductionList.size()+"");
            }
        }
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
        // The popup, its ListView and the adapter share strList, so initFuzzySearch only has to
        // refill that list.
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
       lvEarNum = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lv_earnum);
        bottomPopAdapter = new EarNumAdapter(getContext(),strList);
        lvEarNum.setAdapter(bottomPopAdapter);
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected text is set by code, so the flag makes the watcher skip a new
                // lookup for it.
                isShowPop = false;
                edtPigEarIdInputSowDeath.setText(strList.get(position));
                // Moves the cursor to the end of the chosen ear number.
                edtPigEarIdInputSowDeath.setSelection(edtPigEarIdInputSowDeath.length());
                bottomPopupOption.dismiss();
                // 隐藏键盘
                InputMethodManager inputMethodManager= (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        });

        edtPigEarIdInputSowDeath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the ear text, typed or set by code, resets the count to one pig.
                // Multi-select paths restore the real count afterwards.
                tvPigCount.setText("1");
                if (isShowPop) {
                    if (s.length() != 0) {
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        // Clears the old suggestions before asking the presenter for matches on
                        // the trimmed text. Results come back through initFuzzySearch.
                        mPresenter.getEarId(s.toString().trim());
                    }else{
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                    }
                }else{
                    // Re-arms the lookup after one skipped change (false becomes true).
                    isShowPop = !isShowPop;
                }

            }
        });

        /**
         * 总重量的输入框编辑监听。不能超过每头猪1000公斤
         */
        edtWeightInputSowDeath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit is 1000 per pig; a count of "2" allows 2000. The truncating setText
                // re-enters this watcher, so an over-long paste is cut one character per pass
                // until it fits. For example, 25000 becomes 2500 and then 250, with a toast on
                // each pass.
                if (CountUtils.getDoubleByStr(s.toString()) > CountUtils.getDoubleByStr(tvPigCount.getText().toString())*1000){
                    showToastMsg("总重量不能超过" + CountUtils.getIntegerByStr(tvPigCount.getText().toString())*1000 + "kg");
                    edtWeightInputSowDeath.setText(s.toString().substring(0, s.length() - 1));
                    // Puts the cursor back at the end after truncation.
                    edtWeightInputSowDeath.setSelection(edtWeightInputSowDeath.getText().toString().length());
                }
            }
        });

    }

    @Override
    protected void initData() {
        if (mEarNum != null) {
            // A prefilled ear number goes through the ear watcher, which starts a suggestion
            // lookup because isShowPop is still true.
            edtPigEarIdInputSowDeath.setText(mEarNum);
            edtPigEarIdInputSowDeath.setSelection(edtPigEarIdInputSowDeath.length());
        }

        tvTimeInputSowDeath.setText(TimeUtils.getMonthDateString(new Date()));

        // The two cause lists come from string-array resources. Each dialog below picks from one
        // of them by index.
        deathList = Arrays.asList(getResources().getStringArray(R.array.cause_sowdeath));
        outList = Arrays.asList(getResources().getStringArray(R.array.cause_sowout));
        option = new BottomPopupOption(mContext, R.layout.layout_select_pigstate);
        TextView tvPigDeath = option.getmPopupWindow().getContentView().findViewById(R.id.tv_pigdeath);
        TextView tvPigEli = option.getmPopupWindow().getContentView().findViewById(R.id.tv_pigelimate);

        //淘汰
        tvPigEli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.dismiss();
                // Opening from the status popup always starts with no cause preselected.
                mOutPosition = -1;
                DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择原因", outList, mOutPosition ,2, null, false,
                        new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                mOutPosition = position;
                                tvStatusInputsowdeath.setText("淘汰");
                                // Picking a cause is what sets status and statusFlag. Dismissing
                                // the dialog without a pick leaves the earlier status unchanged.
                                returnCauseStr = outList.get(position);
                                if (returnCauseStr.equals("其他"))
                                {
                                    llOther.setVisibility(View.VISIBLE);
                                }else{
                                    llOther.setVisibility(View.GONE);
                                    etOtherCause.setText("");
                                }
                                tvCauseInputSowDeath.setText(returnCauseStr);
                                statusFlag = 1;//淘汰是1
                                // This status needs an amount, so the money row is shown and
                                // submit will require it.
                                llAllMoney.setVisibility(View.VISIBLE);
                            }
                        });
            }
        });
        //死亡
        tvPigDeath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //状态选择死亡
                option.dismiss();
                // Same flow as the other status, but with the death list and no preselection.
                mDeathPosition = -1;
                DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择原因", deathList, mDeathPosition,2, null, false,
                        new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                mDeathPosition = position;
                                returnCauseStr = deathList.get(position);
                                if (returnCauseStr.equals("其他"))
                                {
                                    llOther.setVisibility(View.VISIBLE);
                                }else{
                                    llOther.setVisibility(View.GONE);
                                    etOtherCause.setText("");
                                }
                                tvStatusInputsowdeath.setText("死亡");
                                tvCauseInputSowDeath.setText(returnCauseStr);
                                statusFlag = 6;
                                // The money row is hidden and the weight and money fields are
                                // cleared. Submit then fills the amount with "0", but the weight
                                // must be typed again.
                                llAllMoney.setVisibility(View.GONE);
                                edtWeightInputSowDeath.setText("");
                                edtMoneyInputSowDeath.setText("");
                            }
                        });
            }
        });


    }

    @OnClick({R.id.tv_status_inputsowdeath, R.id.tv_sub_inputsowdeath,R.id.tv_time_inputsowdeath,
            R.id.llCause,R.id.lin_induction_inputsowdeath,R.id.tvPigpen})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_status_inputsowdeath://选择状态
                // Shows the two-option status popup built in initData.
                option.showPopupWindow();
                break;


            case R.id.lin_induction_inputsowdeath:
                // The dialog may write into the ear field. Turning off the lookup keeps that text
                // from opening suggestions.
                isShowPop = false;
                // The last argument is passed through unchanged to the dialog.
                DialogUtils.showEarIdMethodDialog(this, edtPigEarIdInputSowDeath, "multi", mInductionList, mPigfarmId, mLoginToken, "0|1|3|4");
                break;

            case R.id.tv_time_inputsowdeath://选择时间
                new TimeDialogUtils().showSingleDayDialog(mContext, false,true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        // The picked date replaces the text that getNowTime returns.
                        tvTimeInputSowDeath.setText(time);
                    }
                });
                break;

            case R.id.tv_sub_inputsowdeath://数据提交
                // Checks run in order and stop at the first failure: ear number, amount, cause,
                // weight, then status.
                if (TextUtils.isEmpty(edtPigEarIdInputSowDeath.getText().toString()))
                {
                    showToastMsg("请输入猪耳标号");
                    break;
                }

                // The amount is required only while its row is visible. Otherwise it is set to
                // "0", even if a later check then fails.
                if (TextUtils.isEmpty(edtMoneyInputSowDeath.getText().toString()))
                {
                    if (llAllMoney.getVisibility() == View.VISIBLE)
                    {
                        showToastMsg("请输入金额");
                        break;
                    }else{
                        //死亡的时候金额为0
                        edtMoneyInputSowDeath.setText("0");
                    }

                }
                if (TextUtils.isEmpty(tvCauseInputSowDeath.getText().toString()))
                {
                    showToastMsg("请输入死淘原因");
                    break;
                }
                if (TextUtils.isEmpty(edtWeightInputSowDeath.getText().toString()))
                {
                    showToastMsg("请输入重量");
                    break;
                }

                if (statusFlag == -1)
                {
                    showToastMsg("请选择状态");
                    break;
                }

                // Reached only when every check above has passed.
                mPresenter.inputDesthMsg();

                break;
            case R.id.llCause:
                //分状态的做选择
                switch (tvStatusInputsowdeath.getText().toString())
                {
                    case "淘汰":
                        //弹出原因的列表
                        DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择原因", outList, mOutPosition,2, null, false,
                                new DialogUtils.ShowBottomGridViewPositionListener() {
                                    @Override
                                    public void onClickPositionListener(int position) {
                                        mOutPosition = position;
                                        returnCauseStr = outList.get(position);
                                        if (returnCauseStr.equals("其他"))
                                        {
                                            llOther.setVisibility(View.VISIBLE);
                                        }else{
                                            llOther.setVisibility(View.GONE);
                                            etOtherCause.setText("");
                                        }
                                        tvCauseInputSowDeath.setText(returnCauseStr);
                                        statusFlag = 1;
                                    }
                                });
                        break;
                    case "死亡":
                        DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择原因", deathList, mDeathPosition,2, null, false,
                                new DialogUtils.ShowBottomGridViewPositionListener() {
                                    @Override
                                    public void onClickPositionListener(int position) {
                                        mDeathPosition = position;
                                        returnCauseStr = deathList.get(position);
                                        if (returnCauseStr.equals("其他"))
                                        {
                                            llOther.setVisibility(View.VISIBLE);
                                        }else{
                                            llOther.setVisibility(View.GONE);
                                            etOtherCause.setText("");
                                        }
                                        tvCauseInputSowDeath.setText(returnCauseStr);
                                        statusFlag = 6;
                                    }
                                });
                        break;
                        // No status text has been set yet, so no cause list can be shown.
                        default:
                            showToastMsg("请先选择状态");
                            break;
                }

                break;
            case R.id.tvPigpen:
                // Starts a pen lookup, which answers through initPigPenList. The label is cleared
                // until a pen is picked.
                mPresenter.getAllPigpen();
                tvPigpen.setText("");
                break;
        }
    }

    @Override
    public void initPigPenList(List<PigHouseListBean.ListBean> dataList) {
        // Builds the names in the same order as dataList, so a picked position indexes both lists.
        List<String> list = new ArrayList<>();
        for (PigHouseListBean.ListBean bean : dataList) {
            list.add(bean.getPigpenName());
        }


        DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择舍", list, -1, 3, null, false,
                new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {

                        tvPigpen.setText(dataList.get(position).getPigpenName());
                        // Shows the pen name and requests its ear numbers, which arrive in
                        // initEarIdList.
                        mPresenter.getEarIdByPigpenId(dataList.get(position).getPigpenId());

                    }
                });
    }

    /**
     * Current multi-select choices, used by the dialog as its selection list and updated by value
     * in the listeners.
     */
    private List<String> mSelectEarIdList = new ArrayList<>();
    @Override
    public void initEarIdList(List<String> dataList) {
        // A pen with no pigs gets a message and no dialog.
        if (dataList.size() == 0) {
            showToastMsg("该舍没有猪只");
            return;
        }
        StringBuffer earId = new StringBuffer();
        // Cleared before the dialog opens, so no ear numbers are preselected.
        mSelectEarIdList.clear();
        DialogUtils.showSelectBottomGridViewMultiDialog(mContext, "请选择耳标号", dataList, mSelectEarIdList, 3,
                false, new DialogUtils.ShowBottomGridViewMultiListener() {
                    @Override
                    public void onSelectListener(int position) {
                        mSelectEarIdList.add(dataList.get(position));
                    }

                    @Override
                    public void onUnSelectListener(int position) {
                        // Removes by value, so if a number appears twice in dataList, only its
                        // first copy is removed.
                        mSelectEarIdList.remove(dataList.get(position));
                    }
                }, new DialogUtils.ShowBottomGridViewDismissListener() {
                    @Override
                    public void onDismissListener(boolean isCommit) {

                        // Cancelling, or committing with nothing selected, leaves the ear field
                        // and count as they were.
                        if (!isCommit || mSelectEarIdList.isEmpty()) {
                            return;
                        }

                        // Joins the selections in the order they were picked. For example, picking
                        // "B" then "A" gives "B|A".
                        for (String s : mSelectEarIdList) {
                            earId.append(s).append("|");
                        }
                        // Suppresses the suggestion lookup for the text set next, and the count is
                        // set after it to undo the watcher's "1".
                        isShowPop = false;
                        edtPigEarIdInputSowDeath.setText(earId.substring(0, earId.length()-1));
                        tvPigCount.setText(mSelectEarIdList.size()+"");
                    }
                });
    }
}
