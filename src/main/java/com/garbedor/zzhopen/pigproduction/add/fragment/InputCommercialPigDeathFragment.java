/*
 * Records the death or culling of commercial pigs in a form screen that plays the View role for an
 * InputCommercialPigDeathContract presenter. The presenter supplies the pen list, batch list, day
 * age and remaining head count through the callbacks here. It reads the typed values back through
 * the getters. The user must pick things in order: a pen, then a batch from that pen (which asks
 * the presenter for days), and only then a date, which adjusts the shown day age. Text watchers
 * cap the head count at the remaining total and the weight at 300 kg per head. The submit click
 * checks every field in a fixed order before it hands the days and batch to the presenter.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.add.contract.InputCommercialPigDeathContract;
import com.garbedor.zzhopen.pigproduction.add.presenter.InputCommercialPigDeathPresenter;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.BottomPopupOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Keeps all form state in its own fields: selected indexes, the chosen cause string, the status
 * flag and the server-supplied days and total. The presenter reads these through the getters.
 */
public class InputCommercialPigDeathFragment extends BaseFragment implements InputCommercialPigDeathContract.View {

    @BindView(R.id.tv_status_inputcommercialdeath)
    TextView tvStatusInputcommercialdeath;
    @BindView(R.id.tv_batch_inputcommercialdeath)
    TextView tvBatchInputcommercialdeath;
    @BindView(R.id.et_days_inputcommercialdeath)
    EditText etDaysInputCommercialdDeath;
    @BindView(R.id.tv_pigpen_inputcommercialdeath)
    TextView tvPigpenInputCommercialdDeath;
    @BindView(R.id.tv_time_inputcommercialdeath)
    TextView tvTimeInputCommercialdDeath;
    @BindView(R.id.tv_sub_inputcommercialdeath)
    Button tvSubInputcommercialdeath;
    @BindView(R.id.tv_remaining_count)
    TextView tvRemainingCount;
    @BindView(R.id.edt_money_inputcommercialdeath)
    EditText edtMoneyInputCommercialdDeath;
    @BindView(R.id.tv_cause_inputcommercialdeath)
    TextView tvCauseInputCommercialdDeath;
    @BindView(R.id.edt_num_inputcommercialdeath)
    EditText edtNumInputCommercialdDeath;
    @BindView(R.id.edt_weight_inputcommercialdeath)
    EditText edtWeightInputCommercialdDeath;
    @BindView(R.id.etOtherCause)
    EditText etOtherCause;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.tvWeedType)
    TextView tvWeedType;
    Unbinder unbinder;
    /**
     * Holds one zero per entry of causeList. It is rebuilt in initData and in clearDate, so its
     * size follows the cause array resource.
     */
    ArrayList<Integer> positionList = new ArrayList<>();
    /**
     * Holds the cause text chosen in the cause dialog, or "" when none is chosen. Submit and
     * getComment both test it against the 其他 entry.
     */
    private String returnCauseStr = "";
    /**
     * Stays -1 until the status popup sets it to 1 or 6. Submit refuses while it is still -1, and
     * getState sends it as a string.
     */
    private int statusFlag = -1;//状态
    BottomPopupOption option;//状态选择框
    private InputCommercialPigDeathContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    private String housePigpenId;
    /**
     * mHouseList and houseNameList are filled together in initHouseList, so index i in both refers
     * to the same pen. The dialog position can therefore be used on either list.
     */
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    private List<String> houseNameList = new ArrayList<>();
    private int housePosition = -1;
    private ArrayList<String> mBatchList = new ArrayList<>();
    private int mBatchPosition = -1;
    /**
     * Set only by setDays. While null, the date picker is blocked. Once set, it is the base from
     * which a picked date's day age is computed.
     */
    private String days;
    /**
     * Keeps the total head count as the presenter gave it. tvRemainingCount shows this value minus
     * the typed count, so the original must be kept for recomputing.
     */
    private String mAllCount;//面板显示的剩余总头数
    List<String> causeList;
    private int mCausePosition = -1;
    /**
     * Holds eight fixed entries. getWeedType reports the index chosen here, not the text.
     */
    private List<String> mWeedTypeList = Arrays.asList(new String[]{"从空怀舍死淘", "从妊娠舍死淘", "从产房舍死淘", "从保育舍死淘",
            "从育肥舍死淘", "从后备舍死淘", "从公猪舍死淘", "从配种舍死淘"});
    private int mWeedPosition = -1;


    public static InputCommercialPigDeathFragment newInstance() {
        return new InputCommercialPigDeathFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the login token and farm id from the hosting activity's intent. If an extra is
        // absent, the field stays null and is passed on to the presenter as is.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        // mPresenter is assigned only in setPresenter. It must be set by the time onViewCreated
        // calls initData, or that call fails.
        new InputCommercialPigDeathPresenter(mContext, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inputcommercialpigdeath, container, false);
        // Keeps the Unbinder so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    private long mStartTimeL;

    @Override
    public void onResume() {
        super.onResume();
        // Records the time of each resume so that onPause can report how long the screen was
        // visible.
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }


    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the visible span from the last onResume to now under the screen code "2B030".
        appUeAssist.appUeAssist(getActivity(), "2B030", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter before unbinding. Any callback after this would touch views that
        // ButterKnife no longer holds.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(InputCommercialPigDeathContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams that the presenter composes with this transformer complete when the fragment
        // pauses, not when it is destroyed.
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
    public String getState() {
        // Sends "-1" when no status was chosen. Submit blocks that case before the presenter is
        // called.
        return statusFlag + "";
    }

    @Override
    public String getNum() {
        return edtNumInputCommercialdDeath.getText().toString();
    }

    @Override
    public String getWeight() {
        return edtWeightInputCommercialdDeath.getText().toString();
    }

    @Override
    public String getIncome() {
        // Normalises the money field through CountUtils.getIntegerByStr and sends the result as
        // text rather than the raw input.
        return CountUtils.getIntegerByStr(edtMoneyInputCommercialdDeath.getText().toString()) + "";
    }

    @Override
    public String getComment() {
        // When the chosen cause is the 其他 entry, the free text from etOtherCause is sent instead
        // of the list label.
        if ("其他".equals(returnCauseStr)) {
            return etOtherCause.getText().toString();
        }
        return returnCauseStr;
    }

    @Override
    public String getNowTime() {
        return tvTimeInputCommercialdDeath.getText().toString();
    }

    @Override
    public String getPigPenId() {
        return housePigpenId;
    }

    @Override
    public void setDays(String days) {
        this.days = days;
        etDaysInputCommercialdDeath.setText(this.days);
    }

    @Override
    public void setAllCount(String allCount) {
        mAllCount = allCount;
        tvRemainingCount.setText(allCount);
    }

    @Override
    public void setBatchPop(List<String> batchList) {
        // An empty list only shows a toast. The previous mBatchList and mBatchPosition stay
        // unchanged.
        if (batchList.size() == 0) {
            showToastMsg("暂无数据");
        } else {
            //删除之前
            mBatchList.clear();
            for (int i = 0; i < batchList.size(); i++) {
                mBatchList.add(batchList.get(i));
            }
            DialogUtils.showSelectBottomGridViewDialog(getContext(), "请选择批次", mBatchList, mBatchPosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                @Override
                public void onClickPositionListener(int position) {
                    mBatchPosition = position;
                    tvBatchInputcommercialdeath.setText(mBatchList.get(position));
                    // Asks the presenter for the day age of the chosen pen and batch. The date
                    // picker stays blocked until setDays stores a value.
                    mPresenter.getDays(housePigpenId, tvBatchInputcommercialdeath.getText().toString());

                }
            });

        }

    }

    @Override
    public void clearDate() {
        tvBatchInputcommercialdeath.setText("");
        tvPigpenInputCommercialdDeath.setText("");
        housePigpenId = "";
        // Resets the selected pen index to 0, not -1. The pen dialog therefore reopens with the
        // first entry marked.
        housePosition = 0;
        // Puts today's date back into the time field, the same default that initData sets.
        tvTimeInputCommercialdDeath.setText(TimeUtils.getMonthDateString(new Date()));
        edtMoneyInputCommercialdDeath.getText().clear();
        edtWeightInputCommercialdDeath.getText().clear();
        tvCauseInputCommercialdDeath.setTextColor(getResources().getColor(R.color.colorUsualGray));
        tvCauseInputCommercialdDeath.setText("请选择死淘原因");
        returnCauseStr = "";
        etOtherCause.setText("");
        positionList.clear();
        // Rebuilds one zero per cause, the same as initData. This relies on initData having set
        // causeList first.
        for (int i = 0; i < causeList.size(); i++) {
            positionList.add(0);
        }
        statusFlag = -1;
        tvWeedType.setText("");
        // Clears the death type text and index together. Submit checks the text, while getWeedType
        // reports the index.
        mWeedPosition = -1;
    }


    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        mHouseList.clear();
        houseNameList.clear();
        for (int i = 0; i < houseList.size(); i++) {
            // Keeps only pens whose pigpenType is 2, 3, 4 or 8. Pens with a null type are skipped,
            // so the null check must come before the comparisons to avoid unboxing null.
            if (houseList.get(i).getPigpenType() != null && (houseList.get(i).getPigpenType() == 2
                    || houseList.get(i).getPigpenType() == 3 || houseList.get(i).getPigpenType() == 4
                    || houseList.get(i).getPigpenType() == 8)) {
                mHouseList.add(houseList.get(i));
                houseNameList.add(houseList.get(i).getPigpenName());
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
        edtNumInputCommercialdDeath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the typed count exceeds the remaining total, the last typed character is
                // removed. For example, with a total of 20, typing "25" becomes "2". That setText
                // fires this watcher again, now with "2", which updates the remaining count to 18.
                if (CountUtils.getIntegerByStr(s.toString()) > CountUtils.getIntegerByStr(mAllCount)) {
                    showToastMsg("死淘数量不能超过总头数");
                    edtNumInputCommercialdDeath.setText(s.toString().substring(0, s.length() - 1));
                    // Moves the cursor to the end after the programmatic setText, so the next
                    // typed digit is appended.
                    edtNumInputCommercialdDeath.setSelection(edtNumInputCommercialdDeath.getText().toString().length());
                } else {
                    // Shows the total minus the typed count. Clearing the field after submit
                    // counts as 0 here, so the full total is shown again.
                    tvRemainingCount.setText((CountUtils.getIntegerByStr(mAllCount) - CountUtils.getIntegerByStr(s.toString())) + "");
                }
            }
        });

        edtWeightInputCommercialdDeath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Limits the weight to 300 kg per typed head. For example, with 4 head the limit
                // is 1200, and typing "1250" is cut back to "125". With an empty count the limit
                // is 0, so any weight above zero is cut back.
                if (CountUtils.getDoubleByStr(s.toString()) > CountUtils.getIntegerByStr(edtNumInputCommercialdDeath.getText().toString()) * 300) {
                    showToastMsg("总重量不能超过" + (CountUtils.getIntegerByStr(edtNumInputCommercialdDeath.getText().toString()) * 300) + "kg");
                    edtWeightInputCommercialdDeath.setText(s.toString().substring(0, s.length() - 1));
                    edtWeightInputCommercialdDeath.setSelection(edtWeightInputCommercialdDeath.getText().toString().length());
                }
            }
        });
    }


    @Override
    protected void initData() {
        tvTimeInputCommercialdDeath.setText(TimeUtils.getMonthDateString(new Date()));
        // Loads the cause labels from a resource array. clearDate and the cause dialog both depend
        // on this list being set here.
        causeList = Arrays.asList(getResources().getStringArray(R.array.cause_commercialdeath));
        positionList.clear();
        for (int i = 0; i < causeList.size(); i++) {
            positionList.add(0);
        }
        /**
         * 状态选择框
         */
        option = new BottomPopupOption(mContext, R.layout.layout_select_pigstate);
        View v = option.getmPopupWindow().getContentView();
        TextView tvPigDeath = v.findViewById(R.id.tv_pigdeath);
        TextView tvPigEliminate = v.findViewById(R.id.tv_pigelimate);

        tvPigEliminate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvStatusInputcommercialdeath.setText("淘汰");
                // The 淘汰 option sets statusFlag to 1.
                statusFlag = 1;
                option.dismiss();
            }
        });

        tvPigDeath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvStatusInputcommercialdeath.setText("死亡");
                // The 死亡 option sets statusFlag to 6.
                statusFlag = 6;
                option.dismiss();
            }
        });
    }

    @Override
    public String getWeedType() {
        // Returns the index into mWeedTypeList as text, or "-1" if no type was picked.
        return "" + mWeedPosition;
    }

    @OnClick({R.id.tv_sub_inputcommercialdeath, R.id.tv_status_inputcommercialdeath, R.id.tv_cause_inputcommercialdeath,
            R.id.tv_pigpen_inputcommercialdeath, R.id.tv_time_inputcommercialdeath, R.id.tv_batch_inputcommercialdeath,
            R.id.tvWeedType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //死淘类型
            case R.id.tvWeedType:
                DialogUtils.showSelectBottomListViewDialog(mContext, "请选择死淘类型",
                        mWeedTypeList, mWeedPosition, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                mWeedPosition = position;
                                tvWeedType.setText(mWeedTypeList.get(position));
                            }
                        });
                break;
            //批次选择
            case R.id.tv_batch_inputcommercialdeath:
                // Gates the batch request on the shown pen name rather than on housePigpenId. Both
                // are set together in the pen dialog and cleared together in clearDate.
                if (TextUtils.isEmpty(tvPigpenInputCommercialdDeath.getText().toString())) {
                    showToastMsg("请先设置猪舍");
                } else {
                    mPresenter.getPigBatch(housePigpenId);
                }
                break;
            //死淘原因
            case R.id.tv_cause_inputcommercialdeath:
                DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择原因", causeList,
                        mCausePosition, 2, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                mCausePosition = position;
                                returnCauseStr = causeList.get(position);
                                // Only the 其他 cause reveals the free-text row. Choosing any other
                                // cause hides it and empties it, so stale text cannot be sent by
                                // getComment.
                                if (returnCauseStr.equals("其他")) {
                                    llOther.setVisibility(View.VISIBLE);
                                } else {
                                    llOther.setVisibility(View.GONE);
                                    etOtherCause.setText("");
                                }
                                // Switches the cause label from the gray placeholder colour to
                                // black once a real cause is chosen. clearDate restores the gray.
                                tvCauseInputCommercialdDeath.setTextColor(getResources().getColor(R.color.colorBlack));
                                tvCauseInputCommercialdDeath.setText(returnCauseStr);
                            }
                        });
                break;
            //猪舍选择
            case R.id.tv_pigpen_inputcommercialdeath:
                // Clears the batch text before the pen dialog opens, even when there are no pens.
                // This forces the batch to be chosen again for the new pen.
                tvBatchInputcommercialdeath.setText("");
                if (mHouseList.isEmpty()) {
                    showToastMsg("暂无猪舍");
                } else {
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", houseNameList, housePosition, 3,
                            null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                                @Override
                                public void onClickPositionListener(int position) {
                                    housePosition = position;
                                    tvPigpenInputCommercialdDeath.setText(mHouseList.get(housePosition).getPigpenName());
                                    housePigpenId = mHouseList.get(housePosition).getPigpenId();
                                }
                            });
                }

                break;
            //时间选择
            case R.id.tv_time_inputcommercialdeath:
                // Blocked until setDays has run, because the new day age is derived from days.
                if (days == null) {
                    ToastUtil.showCenter(getContext(), "请先选择批次");
                } else {
                    new TimeDialogUtils().showSingleDayDialog(mContext, false, true,
                            new TimeDialogUtils.OnSelectSingleTime() {
                                @Override
                                public void onClick(String time) {
                                    tvTimeInputCommercialdDeath.setText(time);
                                    // Strips dashes from the picked date before asking
                                    // TimeUtils.betweenDays for the difference.
                                    String newTime = TimeUtils.betweenDays(time.replace("-", ""));//时间差
                                    // Subtracts that difference from the presenter's day age. For
                                    // example, days "40" and a difference of "5" give 35. Both
                                    // values go through Integer.parseInt.
                                    int newDays = Integer.parseInt(days) - Integer.parseInt(newTime);//新日龄=返回的日龄-时间差
                                    etDaysInputCommercialdDeath.setText(newDays + "");
                                }
                            });
                }
                break;
            //状态
            case R.id.tv_status_inputcommercialdeath:
                option.showPopupWindow();
                break;

            //提交
            case R.id.tv_sub_inputcommercialdeath:
                // Checks fields in a fixed order and toasts only the first problem found: death
                // type, batch, a nonzero count, a cause, cause text when the cause is 其他, weight,
                // status, and finally the day age.
                if (TextUtils.isEmpty(tvWeedType.getText().toString())) {
                    showToastMsg("请选择死淘类型");
                } else if (TextUtils.isEmpty(tvBatchInputcommercialdeath.getText().toString())) {
                    showToastMsg("请设置批次");
                } else if (CountUtils.getIntegerByStr(edtNumInputCommercialdDeath.getText().toString()) == 0) {
                    showToastMsg("请输入出售头数");
                } else if (TextUtils.isEmpty(returnCauseStr)) {
                    showToastMsg("请选择死淘原因");
                } else if (returnCauseStr.equals("其他") && etOtherCause.getText().toString().isEmpty()) {
                    showToastMsg("请输入死淘原因");
                } else if (TextUtils.isEmpty(edtWeightInputCommercialdDeath.getText().toString())) {
                    showToastMsg("请输入重量");
                } else if (statusFlag == -1) {
                    showToastMsg("请选择状态");
                } else if (!TextUtils.isEmpty(etDaysInputCommercialdDeath.getText().toString()) && Integer.parseInt(etDaysInputCommercialdDeath.getText().toString()) >= 1) {
                    //开始上传记录
                    mPresenter.inputDesthMsg(etDaysInputCommercialdDeath.getText().toString(), tvBatchInputcommercialdeath.getText().toString());
                    // After handing off the record, clears the count and day age. The count
                    // watcher then restores the full remaining total. Other fields keep their
                    // values unless clearDate is called.
                    edtNumInputCommercialdDeath.setText("");
                    etDaysInputCommercialdDeath.setText("");
                } else showToastMsg("填写正确日龄");
                break;
        }
    }

}
