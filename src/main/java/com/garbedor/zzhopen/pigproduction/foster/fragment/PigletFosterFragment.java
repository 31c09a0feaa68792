/*
 * Drives a form for recording a piglet fostering move. The user picks an outgoing house and sow,
 * an incoming house, nurse sow and batch, a reason, a date and a piglet count, then submits. Most
 * pickers are bottom grid dialogs over lists kept in fields. Sow and batch lists are requested
 * through the presenter and arrive in setFemaleNumList and setbatchDialog. The presenter reads the
 * form through the getters, and clearDate resets it. mPresenter must be set through setPresenter
 * before onViewCreated runs, and no house can be picked until initHouseList has delivered the
 * list.
 */
package com.garbedor.zzhopen.pigproduction.foster.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigletFosterBean;
import com.garbedor.zzhopen.pigproduction.foster.contract.PigletFosterContract;
import com.garbedor.zzhopen.pigproduction.foster.presenter.PigletFosterPresenter;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 仔猪寄养Fragment
 */

public class PigletFosterFragment extends BaseFragment implements PigletFosterContract.View {
    @BindView(R.id.tv_outhousename)
    TextView tvOutHouseName;
    @BindView(R.id.tv_outfemale)
    TextView tvOutFemale;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_inhousename)
    TextView tvInHouseName;
    @BindView(R.id.tv_infemale)
    TextView tvInFemale;
    @BindView(R.id.edt_pigletcount)
    EditText edtPigletCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_inbatch)
    TextView tvInbatch;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private String mLoginToken;
    private String mPigfarmId;
    private PigletFosterContract.Presenter mPresenter;
    /**
     * Stays null until initHouseList runs, which is why both house pickers check it before
     * opening.
     */
    private List<PigHouseListBean.ListBean> mHouseList;
    /**
     * Parallel to pigpenIdList: the same index names and identifies the same house, in mHouseList
     * order.
     */
    ArrayList<String> houseNameList = new ArrayList<>();
    ArrayList<String> pigpenIdList = new ArrayList<>();
    /**
     * -1 means no house has been chosen. Otherwise it holds the dialog position and indexes
     * mHouseList and pigpenIdList, so it is valid only while a house name is shown.
     */
    private int outHousePosition = -1;
    private int inHousePosition = -1;
    private List<String> mEarNumList = new ArrayList<>();
    /**
     * Set to "out" or "in" just before a sow list is requested. It is read when a sow is picked in
     * setFemaleNumList to decide which field receives it.
     */
    private String flag;
    private ArrayList<String> causeList = new ArrayList<>();
    /**
     * Stays empty until a cause is picked; getCause reports this value rather than the text in
     * tvCause.
     */
    private String returnCauseStr = "";
    /**
     * Handed to the ear-id dialog opened from the ear-id row.
     */
    private ArrayList<String> mInductionList = new ArrayList<>();
    /**
     * Passed as the preselected index when the cause dialog reopens; -1 preselects nothing.
     */
    private int mCausePosition = -1;
    /**
     * Time of the last onResume, used with the pause time to measure how long the screen was
     * shown.
     */
    private long mStartTimeL;


    public PigletFosterFragment() {
        // Required empty public constructor
    }

    public static PigletFosterFragment newInstance() {
        return new PigletFosterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取传递的数据
        Intent intent = getActivity().getIntent();
        if(intent !=null ){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }

        // The presenter object is not kept here. mPresenter is assigned only in setPresenter.
        new PigletFosterPresenter(mContext,this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pigletfoster, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //请求数据
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getAllHouse();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the visit to AppUeAssist as a span from the resume time to now.
        new AppUeAssist().appUeAssist(getActivity(), "2B022", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound before the presenter is torn down.
        unbinder.unbind();
        mPresenter.onDestroy();
    }

    @Override
    protected void initListener() {
        edtPigletCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Entering "51" parses to 51, which is over 50, so the last character is dropped
                // and the field shows "5".
                int count = CountUtils.getIntegerByStr(s.toString());
                if( count > 50){
                    showToastMsg("寄养头数不能超过50");
                    // setText fires afterTextChanged again with the shortened text. That call
                    // passes the check, so the loop ends.
                    edtPigletCount.setText(s.toString().substring(0,s.length()-1));
                    // Moves the cursor to the end, because setText would otherwise reset it.
                    edtPigletCount.setSelection(edtPigletCount.getText().toString().length());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The date field starts on today. The user can change it through the tv_time picker, and
        // getTime returns whatever it shows.
        tvTime.setText(TimeUtils.getMonthDateString(new Date()));
        // The order of this list fixes the indexes stored in mCausePosition.
        causeList.add("产仔太多");
        causeList.add("仔猪弱小");
        causeList.add("母猪奶水差");
        causeList.add("推迟断奶");
        causeList.add("母猪死淘");
        causeList.add("其他");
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
    public void logErrorMsg(String errorMsg) {

    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        mHouseList=houseList;
        // Clears the lists first so they stay in the order of mHouseList.
        houseNameList.clear();
        pigpenIdList.clear();
        for(PigHouseListBean.ListBean l:houseList){
            houseNameList.add(l.getPigpenName());
            pigpenIdList.add(l.getPigpenId());
        }
    }

    @Override
    public String getTime() {
        return tvTime.getText().toString();
    }

    @Override
    public void setFemaleNumList(List<PigletFosterBean.ResourcesBean> earNumList) {
        mEarNumList.clear();
        for(PigletFosterBean.ResourcesBean rb:earNumList){
            mEarNumList.add(rb.getEarNum());
        }
        // An empty sow list shows a toast instead of an empty dialog.
        if (!mEarNumList.isEmpty()) {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择母猪ID", mEarNumList, -1
                    ,3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            // Which field gets the sow depends on flag, meaning on which sow field
                            // was tapped last.
                            if ("out".equals(flag)) {
                                tvOutFemale.setText(mEarNumList.get(position));
                            } else if ("in".equals(flag)) {
                                tvInFemale.setText(mEarNumList.get(position));
                            }
                        }
                    });
        } else {
            ToastUtil.showCenter(mContext,"猪舍寄养母猪为空");
        }
    }

    @Override
    public String getInFemale() {
        return tvInFemale.getText().toString();
    }

    @Override
    public String getOutFemale() {
        return tvOutFemale.getText().toString();
    }

    @Override
    public String getCause() {
        return returnCauseStr;
    }

    @Override
    public String getCount() {
        return edtPigletCount.getText().toString();
    }

    @Override
    public String getOutPigpenId() {
        // Indexes with outHousePosition, so this is meaningful only after an outgoing house has
        // been chosen.
        return pigpenIdList.get(outHousePosition);
    }

    @Override
    public void clearDate() {
        // Clears every picked value and resets both house positions and the cause string. The date
        // field and mCausePosition are left as they are.
        tvOutHouseName.setText("");
        tvOutFemale.setText("");
        tvCause.setText("");
        tvInFemale.setText("");
        edtPigletCount.setText("");
        tvInHouseName.setText("");
        outHousePosition=-1;
        inHousePosition=-1;
        returnCauseStr="";
        tvInbatch.setText("");
    }

    @Override
    public void setbatchDialog(List<String> batchResouceList) {
        // The batch list is shown as received, with nothing preselected, in three columns.
        DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择批次", batchResouceList, -1
                ,3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        tvInbatch.setText(batchResouceList.get(position));
                    }
                });
    }

    @Override
    public void setPresenter(PigletFosterContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // RxLifecycle transformer: streams composed with it end when the fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String resultMsg) {
        showToast(resultMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One pair of request and result codes fills the outgoing sow from a single string extra.
        // Another pair reads the "induction" key.
        if(resultCode==1010&&requestCode==888){
            String earNum = data.getStringExtra("88888");
            tvOutFemale.setText(earNum);
        }else if(resultCode==1000&&requestCode==666) {
            String stringExtra = data.getStringExtra("induction");
            if (stringExtra != null) {
                tvOutFemale.setText(stringExtra);
            }
            // The same key is also read as a string list. If present, its first element overrides
            // the value set just above.
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("induction");
            if (stringArrayListExtra != null) {
                tvOutFemale.setText(CustomTextUtils.getUsefulStringValue(stringArrayListExtra.get(0)));
            }
        }
    }

    @OnClick({R.id.tv_outhousename, R.id.tv_outfemale, R.id.tv_cause, R.id.tv_inhousename, R.id.tv_infemale, R.id.tv_time, R.id.tv_inbatch, R.id.btnInput_inputMaleMsg, R.id.lin_getEarId_inputfemalemsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_outhousename:
                if(mHouseList!=null) {
                    // The current outHousePosition preselects the earlier choice when the dialog
                    // reopens.
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", houseNameList, outHousePosition
                            , 3,null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            outHousePosition = position;
                            tvOutHouseName.setText(houseNameList.get(outHousePosition));
                            // The chosen sow belonged to the previous house, so it is cleared.
                            tvOutFemale.setText("");
                        }
                    });
                }else {
                    ToastUtil.showCenter(mContext,"猪舍为空");
                }
                break;
            case R.id.tv_outfemale:
                // A non-empty house name implies outHousePosition was set in the same callback, so
                // the index below is valid.
                if(!TextUtils.isEmpty(tvOutHouseName.getText().toString())) {
                    flag = "out";
                    mPresenter.getFemaleByPigpenId(mHouseList.get(outHousePosition).getPigpenId());
                }else {
                    showToast("请先选择转出舍");
                }
                break;
            case R.id.tv_inhousename:
                if(mHouseList!=null) {
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", houseNameList, inHousePosition
                            , 3,null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            inHousePosition = position;
                            tvInHouseName.setText(houseNameList.get(inHousePosition));
                            // Changing the incoming house clears the nurse sow and batch, which
                            // both depend on the house.
                            tvInFemale.setText("");
                            tvInbatch.setText("");
                        }
                    });
                }else {
                    ToastUtil.showCenter(mContext,"猪舍为空");
                }
                break;
            case R.id.tv_infemale:
                if(!TextUtils.isEmpty(tvInHouseName.getText().toString())) {
                    flag = "in";
                    mPresenter.getFemaleByPigpenId(mHouseList.get(inHousePosition).getPigpenId());
                }else {
                    showToast("请先选择寄入舍");
                }
                break;
            case R.id.tv_cause:
                // Causes are laid out in two columns instead of the three used by the other
                // pickers.
                DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择原因", causeList, mCausePosition
                        ,2, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                mCausePosition = position;
                                returnCauseStr = causeList.get(position);
                                tvCause.setText(causeList.get(position));
                            }
                        });
                break;
            case R.id.tv_time:
                TimeDialogUtils dialogUtils=new TimeDialogUtils();
                dialogUtils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvTime.setText(time);
                    }
                });
                break;
            case R.id.tv_inbatch:
                // Batches are fetched for the chosen incoming house, using the same non-empty-name
                // guard as the sow picker.
                if(!TextUtils.isEmpty(tvInHouseName.getText().toString())) {
                    mPresenter.getPigBatch(mHouseList.get(inHousePosition).getPigpenId());
                }else{
                    showToast("请先选择寄入舍");
                }
                break;
            case R.id.btnInput_inputMaleMsg:
                // Checks run in order: outgoing sow, nurse sow, then count. Only the first missing
                // value is reported. Cause, batch and houses are not checked here.
                if(TextUtils.isEmpty(tvOutFemale.getText().toString())) {
                    showToast("请选择寄出母猪号");
                } else if(TextUtils.isEmpty(tvInFemale.getText().toString())){
                    showToast("请选择奶妈猪号");
                } else if(TextUtils.isEmpty(edtPigletCount.getText().toString())){
                    showToast("请输入寄养仔猪数");
                } else {
                    // The batch text goes in as an argument, while the other values are available
                    // to the presenter through the getters.
                    mPresenter.inputFoster(tvInbatch.getText().toString());
                }
                break;
            case R.id.lin_getEarId_inputfemalemsg:
                if (TextUtils.isEmpty(tvOutHouseName.getText().toString())){
                    showToastMsg("请先选择转出舍");
                }else {
                    // tvOutFemale is passed as the target view, in "single" mode, together with
                    // the farm id and token.
                    DialogUtils.showEarIdMethodDialog(this, tvOutFemale, "single", mInductionList, mPigfarmId, mLoginToken,"0");
                }

                break;
        }
    }
}
