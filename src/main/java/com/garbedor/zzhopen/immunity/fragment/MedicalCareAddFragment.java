/*
 * A form screen for recording a drug or immunity entry for one pig farm. onCreate takes the login
 * token and farm id from the host activity's intent, and onViewCreated passes them to the
 * presenter. The user then fills the fields through list dialogs, date dialogs and a drug search
 * activity, whose result comes back in onActivityResult. On submit, onViewClicked calls
 * addDrugPro. The presenter reads dates, week, days and house type back through this view's getter
 * methods. setPresenter must run before the view is created. The span between onResume and onPause
 * is reported to AppUeAssist.
 */
package com.garbedor.zzhopen.immunity.fragment;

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
import com.garbedor.zzhopen.data.source.remote.immunity.DrugInfoBean;
import com.garbedor.zzhopen.immunity.activity.DrugSearchActivity;
import com.garbedor.zzhopen.immunity.contract.MedicalCareAddContract;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;

public class MedicalCareAddFragment extends BaseFragment implements MedicalCareAddContract.View {
    @BindView(R.id.tv_medical_object)
    TextView tvMedicalObject;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.et_data_transferReserve)
    EditText etDateTransfer;
    @BindView(R.id.tv_commercialName)
    TextView tvCommercialName;
    @BindView(R.id.tv_commercialmanufacturer)
    TextView tvCommercialmanufacturer;
    @BindView(R.id.et_data_care_medical)
    EditText etDataCareMedical;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_endtime)
    TextView tvEndTime;
    @BindView(R.id.lin_endTime)
    LinearLayout linEndTime;
    @BindView(R.id.lin_startTime)
    LinearLayout linStartTime;
    @BindView(R.id.lin_noreserve)
    LinearLayout linNoReserve;
    @BindView(R.id.lin_reserve)
    LinearLayout linReserve;
    @BindView(R.id.lin_days)
    LinearLayout linDays;
    Unbinder unbinder;
    private MedicalCareAddContract.Presenter mPresenter;

    private String mLoginToken;
    private String mPigfarmId;

    /**
     * Both lists are filled from string-array resources in initData; positions chosen in the
     * dialogs are indexes into them.
     */
    private ArrayList<String> pigTypeList = new ArrayList<>();
    private ArrayList<String> houseList = new ArrayList<>();
    /**
     * Index into houseList, or -1 until a house type is chosen; getPigPenType sends it as text.
     */
    private int pigPenType = -1;
    /**
     * Stays null until the drug search returns a drug, and clearData sets it back to null; submit
     * is refused while it is null or empty.
     */
    private String drugIds;
    /**
     * Index into pigTypeList, -1 until an object is chosen. It preselects the dialog entry and is
     * passed unchanged to addDrugPro.
     */
    private int pigPosition =-1;
    /**
     * Set on each resume and used in onPause as the start of the visible span.
     */
    private long mStartTimeL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be missing, in which case the token or farm id stays null and is passed
        // on as null.
        Intent intent = getActivity().getIntent();
        if (null != intent) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // mPresenter must already have been set through setPresenter, or this call throws.
        mPresenter.initData(mLoginToken, mPigfarmId);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each resume-to-pause span is reported separately under the key "4C006".
        new AppUeAssist().appUeAssist(getActivity(), "4C006", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ReleaseMemoryUtils.releaseListMemory(houseList);
        ReleaseMemoryUtils.releaseListMemory(pigTypeList);
        mPresenter.onDestroy();
        // After unbind all bound view fields are null, so no view-touching method may run after
        // this point.
        unbinder.unbind();
    }

    public static MedicalCareAddFragment newInstance() {
        return new MedicalCareAddFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_medicaladd, container, false);
        // The returned Unbinder is kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setPresenter(MedicalCareAddContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end at the next pause, not at destroy.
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
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }


    @Override
    protected void initListener() {

    }


    @Override
    protected void initData() {
        String[] stringArray = getResources().getStringArray(R.array.type_house);
        // Clearing first keeps the list from holding duplicates if initData runs more than once.
        houseList.clear();
        for (int i = 0; i < stringArray.length; i++) {
            houseList.add(stringArray[i]);
        }
        String[] stringArray1 = getResources().getStringArray(R.array.object_immunity);
        pigTypeList.clear();
        for (int i = 0; i < stringArray1.length; i++) {
            pigTypeList.add(stringArray1[i]);
        }
        // The days row stays hidden until an object at index 2 or above is chosen.
        linDays.setVisibility(View.GONE);
    }

    @Override
    public void clearData() {
        // The manufacturer text and the object and house choices are not reset here.
        drugIds = null;
        // Because drugIds is cleared above, the submit button shows the select-drug prompt until a
        // new drug is picked.
        etDataCareMedical.setText(getString(R.string.empty_data));
        tvStartTime.setText(getString(R.string.empty_data));
        tvEndTime.setText(getString(R.string.empty_data));
        etDateTransfer.setText(getString(R.string.empty_data));
        tvCommercialName.setText(getString(R.string.empty_data));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 200, started from the drug name field, with result code 123 is handled. Any
        // other result leaves the form unchanged.
        if (requestCode == 200 && resultCode == 123) {
            DrugInfoBean.ResourceBean drugInfo = data.getParcelableExtra("drugInfo");
            // Appending "" turns the numeric id into text, e.g. id 42 becomes "42", which makes
            // drugIds non-empty for the submit check.
            drugIds = drugInfo.getDrugId() + "";
            tvCommercialName.setText(drugInfo.getDrugName());
            tvCommercialmanufacturer.setText(drugInfo.getFirm());
        }
    }

    @Override
    public String getStartTime() {
        // The picked date text is converted by TimeUtils into yyyy-MM-dd form before the presenter
        // sees it.
        return TimeUtils.getWantDate(tvStartTime.getText().toString(), "yyyy-MM-dd");
    }

    @Override
    public String getEndTime() {
        return TimeUtils.getWantDate(tvEndTime.getText().toString(), "yyyy-MM-dd");
    }

    @Override
    public String getWeek() {
        // Returned as typed, with no trimming or parsing.
        return etDateTransfer.getText().toString();
    }

    @Override
    public String getDays() {
        return etDataCareMedical.getText().toString();
    }

    @Override
    public String getPigPenType() {
        // For example, choosing the third house type gives "2"; choosing none gives "-1".
        return String.valueOf(pigPenType);
    }

    @OnClick({R.id.tv_medical_object, R.id.tv_house_type, R.id.tv_commercialName,
            R.id.lin_startTime, R.id.lin_endTime, R.id.btnInput_medicalAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_medical_object:
                DialogUtils.showSelectBottomListViewDialog(mContext, "免疫对象", pigTypeList, pigPosition,
                        true, new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                tvMedicalObject.setText(pigTypeList.get(position));
                                pigPosition = position;
                                // Positions 0 and 1 show the no-reserve row. Any later position,
                                // e.g. 2, shows the days and reserve rows and hides the no-reserve
                                // row.
                                if (position > 1) {
                                    linDays.setVisibility(View.VISIBLE);
                                    linReserve.setVisibility(View.VISIBLE);
                                    linNoReserve.setVisibility(View.GONE);
                                } else {
                                    linDays.setVisibility(View.GONE);
                                    linReserve.setVisibility(View.GONE);
                                    linNoReserve.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                break;
            case R.id.tv_house_type:
                // Passing pigPenType preselects the last choice; -1 selects nothing.
                DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择栋舍类型", houseList, pigPenType,
                        3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                tvHouseType.setText(houseList.get(position));
                                pigPenType = position;
                            }
                        });
                break;
            case R.id.tv_commercialName:
                Intent intent = new Intent(mContext, DrugSearchActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                // Request code 200 must match the check in onActivityResult for the chosen drug to
                // be applied.
                startActivityForResult(intent, 200);
                break;
            case R.id.lin_startTime:
                TimeDialogUtils dayDialogUtils = new TimeDialogUtils();
                // The selected string is shown as-is and only converted to yyyy-MM-dd later, in
                // getStartTime.
                dayDialogUtils.showSingleDayDialog(mContext, false, false,
                        new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String selectTime) {
                                tvStartTime.setText(selectTime);
                            }
                        });
                break;
            case R.id.lin_endTime:
                TimeDialogUtils dayDialogUtils2 = new TimeDialogUtils();
                dayDialogUtils2.showSingleDayDialog(mContext, false, false,
                        new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String selectTime) {
                                tvEndTime.setText(selectTime);
                            }
                        });
                break;
            case R.id.btnInput_medicalAdd:
                // Nothing is sent to the presenter until a drug has been chosen.
                if (TextUtils.isEmpty(drugIds)) {
                    showToastMsg("请选择药品");
                    break;
                }else {
                    String medicalObject = tvMedicalObject.getText().toString().trim();
                    // unmatched text is passed on unchanged
                    String pigCount = medicalObject;
                    // Maps the shown object label to the code sent to the presenter; e.g. "母猪"
                    // becomes "2".
                    switch (medicalObject){
                        case "公猪":
                            pigCount ="3";
                            break;
                        case "商品猪":
                            pigCount = "1";
                            break;
                        case "母猪":
                            pigCount = "2";
                            break;
                        case "后备种猪":
                            pigCount = "6";
                            break;
                    }
                    // Only the object index, drug id and object code go as arguments; dates, week,
                    // days and house type are read back through the getters.
                    mPresenter.addDrugPro(pigPosition, drugIds,pigCount);
                    break;
                }
        }
    }

}
