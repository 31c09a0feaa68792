/*
 * Shows a health-care entry form and exchanges data with a presenter through the
 * HealthCareInputContract view methods. The host activity's intent supplies a login token and farm
 * ID, which initData passes to the presenter before it asks for pig houses. The presenter reads
 * the form back through the getters and pushes houses and batch numbers in through initHouseList
 * and setPigbatchNumList. Clicks open pickers that write straight into the bound text views, and
 * housePosition ties together the house picker, the batch lookup and getHouseMsgNowIn. The drug
 * choice goes out to DrugSearchActivity and comes back through onActivityResult.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.garbedor.zzhopen.data.source.remote.immunity.DrugInfoBean;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityTypeBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.immunity.activity.DrugSearchActivity;
import com.garbedor.zzhopen.immunity.contract.HealthCareInputContract;
import com.garbedor.zzhopen.immunity.presenter.HealthCareInputPresenter;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 保健输入
 */
public class HealthCareInputFragment extends BaseFragment implements HealthCareInputContract.View {
    /**
     * Takes no arguments; the credentials come from the activity intent in onCreate, not from
     * fragment arguments.
     */
    public static HealthCareInputFragment newInstance() {
        return new HealthCareInputFragment();
    }
    @BindView(R.id.civDataHouseName_inputUseImmunity)
    TextView civDataHouseNameInputUseImmunity;
    @BindView(R.id.civDataPigKind_inputUseImmunity)
    TextView civDataPigKindInputUseImmunity;
    @BindView(R.id.civDatabatchNum_inputUseImmunity)
    TextView civDatabatchNumInputUseImmunity;
    @BindView(R.id.editPigNum_inputUseImmunity)
    EditText editPigNumInputUseImmunity;
    @BindView(R.id.civDataSource_inputUseImmunity)
    TextView civDataSourceInputUseImmunity;
    @BindView(R.id.civDataQuantity_inputUseImmunity)
    EditText civDataQuantityInputUseImmunity;
    @BindView(R.id.civDataTime_inputUseImmunity)
    TextView civDataTimeInputUseImmunity;
    @BindView(R.id.btnInputAll_inputUseImmunity)
    Button btnInputAllInputUseImmunity;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are only set between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tvDrugName)
    TextView tvDrugName;
    private HealthCareInputContract.Presenter mPresenter;

    private String[] vaccineTpyeArray;//疫苗种类数组
    private String[] objectArray;//疫苗对象数组
    /**
     * Last house list received from the presenter; it stays null until initHouseList runs, and the
     * house and batch click handlers check for that.
     */
    private List<PigHouseListBean.ListBean> mHouseList;
    private List<ImmunityTypeBean.ResourceBean> mTypeList;

    private String mLoginToken;//登录凭证
    private String mPigfarmId;//猪场ID
    private int housePosition;//选中猪舍的位置
    /**
     * Backing list for the batch dialog; it is a field so the selection listener indexes the same
     * list that was shown.
     */
    ArrayList<String> batchStrList = new ArrayList<String>();
    private ArrayList<String> mMedicalNameList = new ArrayList<String>();
    private ArrayList<String> companyNameList = new ArrayList<String>();
    private ArrayList<ImmunityTypeBean.ResourceBean> searchDrugList = new ArrayList<ImmunityTypeBean.ResourceBean>();
    private ArrayList<ImmunityTypeBean.ResourceBean> allDrugList = new ArrayList<ImmunityTypeBean.ResourceBean>();
    int medicalPosition = 0;
    /**
     * Drug chosen in DrugSearchActivity; 0 means none, which is also what clearData sets.
     */
    private int mDrugId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the extras from the hosting activity's intent; missing extras leave the fields
        // null, and they are still passed to the presenter and to the drug search.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_inputuseimmunity_single, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initListener() {

    }
    private long mStartTimeL;//记录页面的开始时间
    @Override
    public void onResume() {
        super.onResume();
        // Starts the presenter on every resume, so work that getFragmentLifecycle cut off at pause
        // is restarted here.
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the time spent on the page, from the onResume stamp to now, under a fixed page
        // code.
        new AppUeAssist().appUeAssist(getActivity(),  "4C016", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter before unbind sets the bound view fields to null.
        mPresenter.onDestroy();
        unbinder.unbind();
        ReleaseMemoryUtils.releaseListMemory(mTypeList);
    }

    @Override
    public String getQuantity() {
        // Raw text of the quantity box; it is the empty string when nothing was entered, and it is
        // not parsed here.
        return civDataQuantityInputUseImmunity.getText().toString();
    }

    @Override
    public String getCount() {
        return editPigNumInputUseImmunity.getText().toString();
    }

    @Override
    public String getUseTime() {
        return civDataTimeInputUseImmunity.getText().toString();
    }

    @Override
    public void setPresenter(HealthCareInputContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end when the fragment pauses, so their results do
        // not reach the form after it leaves the screen.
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
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    @Override
    protected void initData() {
        // The new presenter is not kept here; mPresenter is assigned only in setPresenter, and the
        // next line already calls it, so it must be set by this point.
        new HealthCareInputPresenter(mContext, this);
        // Hands over the token and farm ID before any request is made below.
        mPresenter.initData(mLoginToken, mPigfarmId);
        // Both arrays are resource string arrays; objectArray feeds the pig-kind dialog, and its
        // labels are what getPigKind maps to codes.
        vaccineTpyeArray = getResources().getStringArray(R.array.vaccineUse);
        objectArray = getResources().getStringArray(R.array.object_immunityOut);
        mPresenter.getAllPigHouse();
        //默认选中当前时间
        civDataTimeInputUseImmunity.setText(TimeUtils.getMonthDateString(new Date()));
    }

    @Override
    public ImmunityTypeBean.ResourceBean getMsgNowIn() {
        // Returns the drug at medicalPosition only if the list is long enough; with an empty list
        // (size 0, position 0) it returns null.
        if (searchDrugList.size() > medicalPosition) {
            return searchDrugList.get(medicalPosition);
        }
        return null;
    }

    @Override
    public void clearData() {
        civDataHouseNameInputUseImmunity.setText("");
        civDataPigKindInputUseImmunity.setText("");
        civDatabatchNumInputUseImmunity.setText("");
        editPigNumInputUseImmunity.setText("");
        tvDrugName.setText("");
        // Reset here too, because the drug ID lives in a field rather than in a view.
        mDrugId = 0;
        civDataSourceInputUseImmunity.setText("");
        civDataQuantityInputUseImmunity.setText("");
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        // Keeps the list for later picks; housePosition carries over across reloads, so the same
        // index stays selected while it is still in range.
        mHouseList = houseList;
        // The presenter only delivers a non-empty list. housePosition falls back to 0 when the
        // reloaded list is shorter.
        if (housePosition >= houseList.size()) {
            housePosition = 0;
        }
        civDataHouseNameInputUseImmunity.setText(houseList.get(housePosition).getPigpenName());
    }

    @OnClick({R.id.btnInputAll_inputUseImmunity, R.id.civDataHouseName_inputUseImmunity, R.id.civDataPigKind_inputUseImmunity, R.id.civDataTime_inputUseImmunity, R.id.civDatabatchNum_inputUseImmunity,
             R.id.tvDrugName})
    public void onViewClicked(View view) {
        // Each case either starts a request or opens a picker that writes its choice into the view
        // that the matching getter later reads.
        switch (view.getId()) {
            //全量录入
            case R.id.btnInputAll_inputUseImmunity:
                // Submission is left to the presenter, which can read the form back through this
                // fragment's getters.
                mPresenter.healthCareInput();
                break;
            //猪舍
            case R.id.civDataHouseName_inputUseImmunity:
                if (mHouseList != null) {
                    // Names are added in mHouseList order, so a dialog position is also an index
                    // into mHouseList.
                    final List<String> houseNameList = new ArrayList<>();
                    for (PigHouseListBean.ListBean houseBean : mHouseList) {
                        houseNameList.add(houseBean.getPigpenName());
                    }
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", houseNameList, -1, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            // Storing the index lets the batch lookup and getHouseMsgNowIn use the
                            // same house whose name is shown.
                            housePosition = position;
                            civDataHouseNameInputUseImmunity.setText(houseNameList.get(position));
                        }
                    });
                }
                break;
            //猪种类
            case R.id.civDataPigKind_inputUseImmunity:
                // The dialog list is built from objectArray itself, so position indexes
                // objectArray directly.
                DialogUtils.showSelectBottomListViewDialog(mContext, "请选择猪类型", Arrays.asList(objectArray), -1, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        civDataPigKindInputUseImmunity.setText(objectArray[position]);
                    }
                });
                break;
            //日期
            case R.id.civDataTime_inputUseImmunity:
                TimeDialogUtils dateDialog = new TimeDialogUtils();
                // The chosen date string replaces the default set in initData as it is.
                dateDialog.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String dateString) {
                        civDataTimeInputUseImmunity.setText(dateString);
                    }
                });
                break;
            case R.id.civDatabatchNum_inputUseImmunity:
                // Does nothing until initHouseList has delivered the houses.
                if (mHouseList != null) {
                    // This only requests the batches; the dialog opens later, when
                    // setPigbatchNumList is called with the result.
                    mPresenter.getbatchNum( mHouseList.get(housePosition).getPigpenId());
                }
                break;
            case R.id.tvDrugName:
                Intent intent = new Intent(mContext,DrugSearchActivity.class);

                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);

                // Request code 101 pairs with the check in onActivityResult, which also requires
                // result code 123.
                startActivityForResult(intent,101);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result, including a cancel, leaves the drug fields
        // unchanged.
        if (resultCode == 123 && requestCode == 101) {
            // Name, specs and ID are all taken from this one bean, so the three drug fields always
            // describe the same drug.
            DrugInfoBean.ResourceBean selectBean = data.getParcelableExtra("drugInfo");
            tvDrugName.setText(selectBean.getDrugName());
            civDataSourceInputUseImmunity.setText(selectBean.getSpecs());
            mDrugId = selectBean.getDrugId();
        }
    }

    @Override
    public String getDrugId() {
        // Sent as text; with no drug picked, or after clearData, the result is "0".
        return mDrugId + "";
    }

    @Override
    public String getPigKind() {
        // Maps the picked label to a numeric code, e.g. 育肥猪 becomes "2"; a label that is not in
        // the switch, including the empty text after clearData, is returned unchanged.
        String pigTypeStr = civDataPigKindInputUseImmunity.getText().toString();
        switch (pigTypeStr) {
            case "母猪":
                pigTypeStr = "0";
                break;
            case "公猪":
                pigTypeStr = "1";
                break;
            case "育肥猪":
                pigTypeStr = "2";
                break;
            case "后备母猪":
                pigTypeStr = "3";
                break;
            case "后备公猪":
                pigTypeStr = "4";
                break;
            case "仔猪":
                pigTypeStr = "5";
                break;
            case "保育猪":
                pigTypeStr = "6";
                break;
        }
        return pigTypeStr;
    }

    @Override
    public void setPigbatchNumList(List<String> pigbatchNumList) {
        // Cleared first so a second lookup does not append to the earlier batches; a null input
        // leaves the list empty and the dialog still opens.
        batchStrList.clear();
        if (pigbatchNumList != null) {
            for (int x = 0; x < pigbatchNumList.size(); x++) {
                batchStrList.add(pigbatchNumList.get(x));
            }
        }

        DialogUtils.showSelectBottomGridViewDialog(getContext(), "请选择批次", batchStrList, -1, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
            @Override
            public void onClickPositionListener(int position) {
                // Reads from batchStrList, the list the dialog was built from, so positions match.
                civDatabatchNumInputUseImmunity.setText(batchStrList.get(position));
            }
        });
    }

    @Override
    public String getBatchNums() {
        return civDatabatchNumInputUseImmunity.getText().toString();
    }

    @Override
    public PigHouseListBean.ListBean getHouseMsgNowIn() {
        // Returns null when no houses have arrived or the list is empty; otherwise it returns the
        // house at housePosition, which initHouseList keeps in range.
        if (mHouseList != null && mHouseList.size() != 0) {
            return mHouseList.get(housePosition);
        }
        return null;
    }

}
