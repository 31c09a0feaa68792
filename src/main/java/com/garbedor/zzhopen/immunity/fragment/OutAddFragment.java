/*
 * Drives a form for issuing an immunity drug to a user and a pig house. Token and farm id come
 * from the host activity's intent and go to the presenter and the drug search screen. The drug is
 * picked in DrugSearchActivity and returned to onActivityResult. Batches, users and houses arrive
 * through setDrugBatchList and setData into parallel lists, which the bottom dialogs index by
 * position. The submit button calls mPresenter.drugOut, which can read the form back through the
 * getters; setPresenter must run before onViewCreated.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.garbedor.zzhopen.data.source.remote.immunity.AllUserBean;
import com.garbedor.zzhopen.data.source.remote.immunity.BatchBean;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugInfoBean;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugOutBean;
import com.garbedor.zzhopen.data.source.remote.immunity.MedicalCareAddBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.immunity.activity.DrugSearchActivity;
import com.garbedor.zzhopen.immunity.contract.OutAddContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 免疫领用
 */
public class OutAddFragment extends BaseFragment implements OutAddContract.View {
    /**
     * Bound to views in onCreateView; after unbind in onDestroyView these fields are null, so
     * touching them later throws.
     */
    @BindView(R.id.medical_warehouse_num)
    TextView medicalWarehouseNum;
    @BindView(R.id.medical_specs)
    TextView tvMedicalSpecs;
    @BindView(R.id.medical_bizName)
    TextView tvMedicalBizName;
    @BindView(R.id.medical_firm)
    TextView tvMedicalFirm;
    @BindView(R.id.medical_num)
    EditText tvMedicalNum;
    @BindView(R.id.medical_people)
    TextView tvUserName;
    @BindView(R.id.medical_outTime)
    TextView tvMedicalOutTime;
    @BindView(R.id.medical_userUnit)
    TextView tvMedicalUserUnit;
    @BindView(R.id.tv_houseName)
    TextView tvHouseName;
    @BindView(R.id.medical_batch)
    TextView tvMedicalBatch;

    /**
     * Holds the bindings made in onCreateView so onDestroyView can release them.
     */
    Unbinder unbinder;

    /**
     * Read from the host activity's intent in onCreate; stays null if the extra is absent and is
     * passed on unchanged.
     */
    private String mLoginToken;
    private String mPigfarmId;

    int medicalPosition = 0;
    int housePosition = 0;

    private ArrayList<String> mMedicalNameList = new ArrayList<>();
    private ArrayList<String> mHouseNameList = new ArrayList<>();

    private ArrayList<String> companyNameList = new ArrayList<>();
    private ArrayList<MedicalCareAddBean.ResourceBean> searchDrugList = new ArrayList<>();
    private ArrayList<MedicalCareAddBean.ResourceBean> allDrugList = new ArrayList<>();


    //药品批号列表
    private List<String> mDrugBatchList = new ArrayList<>();

    /**
     * Parallel with houseIdList: the same index is the same pig pen, so a dialog position picks
     * both name and id.
     */
    private List<String> houseNameList = new ArrayList<>();
    private List<String> houseIdList = new ArrayList<>();
    /**
     * Parallel with userNameList, filled together in setData.
     */
    private List<String> userIdList = new ArrayList<>();
    private List<String> userNameList = new ArrayList<>();
    /**
     * Display labels for the batch dialog; batchNumList and numList hold the raw batch number and
     * stock at the same index.
     */
    private List<String> batchList = new ArrayList<>();
    private ArrayList<String> batchNumList = new ArrayList<>();
    private ArrayList<String> numList = new ArrayList<>();

    private OutAddContract.Presenter mPresenter;

    /**
     * Both filled from string array resources in initData.
     */
    private String[] objectArray;
    private String[] vaccineTpyeArray;
    /**
     * Set from the search result; it is only reported while a drug name is shown (see getDrugId).
     */
    private int mDrugId;
    private DrugOutBean drugOutBean;
    /**
     * Set by the selection dialogs and reset to null in clearLayout, so the getters return null
     * until a new choice is made.
     */
    private String mUserId;
    private String mHouseId;

    //*******************统计功能********************
    private long mStartTimeL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads extras from the host activity's intent, not from fragment arguments; newInstance
        // passes none.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is initialised before the local initData; mPresenter must already be set
        // through setPresenter or this throws.
        mPresenter.initData(mLoginToken,mPigfarmId);
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; setData clears its lists before refilling, so repeated resumes do
        // not duplicate entries.
        mPresenter.getInitData();
        mStartTimeL=System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the span from the last onResume to now.
        appUeAssist.appUeAssist(getActivity(), "4B001", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ReleaseMemoryUtils.releaseListMemory(mMedicalNameList);
        ReleaseMemoryUtils.releaseListMemory(mHouseNameList);
        ReleaseMemoryUtils.releaseListMemory(companyNameList);
        ReleaseMemoryUtils.releaseListMemory(searchDrugList);
        ReleaseMemoryUtils.releaseListMemory(allDrugList);
        // Presenter teardown happens before the view fields are nulled by unbind.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static OutAddFragment newInstance() {
        return new OutAddFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_outadd,container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void setPresenter(OutAddContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end when the fragment pauses, not when it is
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
    public void showToastMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    @Override
    protected void initData() {
        //初始化对象下拉列表
        objectArray = this.getResources().getStringArray(R.array.object_immunityOut);
        vaccineTpyeArray = this.getResources().getStringArray(R.array.vaccineUse);

        // Defaults the issue time to today; the time dialog can overwrite it.
        tvMedicalOutTime.setText(TimeUtils.getMonthDateString(new Date()));
    }



    @Override
    protected void initListener() {

    }

    @Override
    public String getUseUserName() {
        // Returns the shown name, an empty string if none has been picked.
        return tvUserName.getText().toString();
    }

    /**
     * Each source is checked on its own: a failed house list does not stop the user list from
     * filling.
     */
    @Override
    public void setData(DrugOutBean drugOutBean) {
        houseIdList.clear();
        houseNameList.clear();
        userNameList.clear();
        userIdList.clear();

        // Code "0" counts as success; on any other code the list stays empty and a toast shows the
        // server's desc.
        if (TextUtils.equals(drugOutBean.getPigHouseListBean().getCode(),"0")){
            List<PigHouseListBean.ListBean> list = drugOutBean.getPigHouseListBean().getList();
            for (PigHouseListBean.ListBean listBean : list) {
                houseIdList.add(listBean.getPigpenId());
                houseNameList.add(listBean.getPigpenName());
            }
        }else {
            ToastUtil.showCenterLong(mContext,"获取猪舍信息:"+drugOutBean.getPigHouseListBean().getDesc());
        }

        if (TextUtils.equals(drugOutBean.getAllUserBean().getCode(),"0")){
            List<AllUserBean.ListBean> list = drugOutBean.getAllUserBean().getList();
            for (AllUserBean.ListBean listBean : list) {
                userNameList.add(listBean.getNickname());
                userIdList.add(listBean.getUserId());
            }
        }else {
            ToastUtil.showCenterLong(mContext,"获取领用人信息:"+drugOutBean.getAllUserBean().getDesc());
        }
    }

    /**
     * Rebuilds the three parallel batch lists together so a dialog position stays valid for all of
     * them.
     */
    @Override
    public void setDrugBatchList(List<BatchBean.ResourceBean> resourceBeanList) {
        batchList.clear();
        numList.clear();
        batchNumList.clear();
        for (BatchBean.ResourceBean resourceBean : resourceBeanList) {
            numList.add(resourceBean.getNums());
            batchNumList.add(resourceBean.getBatchNum());
            // For batch "A1" with nums "20" the label reads "A1 (库存20)", while batchNumList keeps
            // "A1" and numList keeps "20".
            batchList.add(resourceBean.getBatchNum()+" (库存"+resourceBean.getNums()+")");
        }
    }

    @Override
    public String getOutTime() {
        return tvMedicalOutTime.getText().toString();
    }

    @Override
    public String getNum() {
        return tvMedicalNum.getText().toString();
    }

    @Override
    public String getDrugId() {
        // Tied to the shown name rather than mDrugId, so the default 0 or a drug kept after
        // clearLayout is not reported.
        if (TextUtils.isEmpty(tvMedicalBizName.getText().toString())) {
            return "";
        }
        return mDrugId+"";
    }

    @Override
    public void clearLayout() {
        // The issue time is left as it is; mDrugId keeps its value but getDrugId returns "" once
        // the name is blank.
        tvMedicalNum.setText("");
        tvUserName.setText("");
        tvHouseName.setText("");
        tvMedicalBizName.setText("");
        tvMedicalFirm.setText("");
        tvMedicalSpecs.setText("");
        tvMedicalUserUnit.setText("");
        tvMedicalBatch.setText("");
        this.medicalWarehouseNum.setText("");
        // With batchList empty, the batch dialog shows the choose-drug prompt, since the drug name
        // is blank too.
        batchList.clear();
        mUserId = null;
        mHouseId = null;
    }

    @Override
    public String getBatch() {
        return tvMedicalBatch.getText().toString();
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getPigpenId() {
        return mHouseId;
    }

    @OnClick({R.id.medical_btnInput, R.id.medical_bizName,R.id.medical_people,R.id.medical_outTime,R.id.tv_houseName,R.id.medical_batch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 101 matches the check in onActivityResult.
            case R.id.medical_bizName:
                Intent intent = new Intent(mContext, DrugSearchActivity.class);
                intent.putExtra("loginToken",mLoginToken);
                intent.putExtra("pigfarmId",mPigfarmId);
                intent.putExtra("back","1");
                startActivityForResult(intent,101);
                break;
            case R.id.medical_batch:
                // Three cases: batches exist and a dialog opens; no batches with a drug chosen
                // means the warehouse has none; no batches and no drug means one must be chosen
                // first.
                if (batchList.size()!=0){
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择批号", batchList, -1, 2, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            // The position indexes batchNumList and numList, which line up with
                            // the labels in batchList.
                            tvMedicalBatch.setText(batchNumList.get(position));
                            medicalWarehouseNum.setText(numList.get(position));
                        }
                    });
                }else if (batchList.size()==0&&!TextUtils.isEmpty(tvMedicalBizName.getText().toString())){
                    showToastMsg("仓库无该药品");
                }else if (batchList.size()==0&&TextUtils.isEmpty(tvMedicalBizName.getText().toString())){
                    showToastMsg("请先选择药品");
                }
                break;
            case R.id.medical_people:
                // An empty list means no users were loaded, so there is nothing to choose from.
                if (userNameList.size()==0){
                    showToastMsg("请先添加员工");
                }else {
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择领用人", userNameList, -1, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            tvUserName.setText(userNameList.get(position));
                            // Name and id are taken at the same position from the parallel lists.
                            mUserId = userIdList.get(position);
                        }
                    });
                }
                break;
            case R.id.tv_houseName:
                if (houseNameList.size()==0){
                    showToastMsg("请先添加猪舍");
                }else {
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择舍名", houseNameList, -1, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            tvHouseName.setText(houseNameList.get(position));

                            // Keeps the id matching the shown house name for getPigpenId.
                            mHouseId = houseIdList.get(position);
                        }
                    });
                }
                break;
            case R.id.medical_outTime:
                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                timeDialogUtils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvMedicalOutTime.setText(time);
                    }
                });
                break;
            // Submission reads current field values through this view's getters.
            case R.id.medical_btnInput:
                mPresenter.drugOut();
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result coded 123 for request 101 is handled; any other return leaves the form
        // unchanged.
        if (resultCode==123&&requestCode==101){
            DrugInfoBean.ResourceBean drugInfo = data.getParcelableExtra("drugInfo");
            tvMedicalBizName.setText(drugInfo.getDrugName());
            tvMedicalFirm.setText(drugInfo.getFirm());
            tvMedicalSpecs.setText(drugInfo.getSpecs());
            tvMedicalUserUnit.setText(drugInfo.getUseUnitName());
            // The old batch and stock are cleared so a batch of the previous drug is not kept with
            // the new one.
            tvMedicalBatch.setText("");
            medicalWarehouseNum.setText("");
            mPresenter.getDrugBatch(drugInfo.getDrugId()+"");
            mDrugId = drugInfo.getDrugId();
        }
    }
}
