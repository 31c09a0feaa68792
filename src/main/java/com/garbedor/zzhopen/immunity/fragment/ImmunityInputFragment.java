/*
 * Drives a form for recording one immunization: the user picks a pig house, a date, a batch, a pig
 * type, a drug and enters quantities, and the presenter reads these values back through the
 * getters when the submit button is pressed. The presenter is built in initData and reaches this
 * fragment only through setPresenter. onViewCreated then asks it to load the houses, which come
 * back through initHouseList. Picker dialogs write their choice straight into the bound views, and
 * the getters turn those views' text into strings for the presenter. housePosition, mHouseList and
 * mDrugId are the only selection state kept outside the views.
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.immunity.activity.DrugSearchActivity;
import com.garbedor.zzhopen.immunity.contract.ImmunityInputContract;
import com.garbedor.zzhopen.immunity.presenter.ImmunityInputPresenter;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ImmunityInputFragment extends BaseFragment implements ImmunityInputContract.View {


    /**
     * Each bound field is filled when ButterKnife.bind runs in onCreateView and set back to null
     * by unbinder.unbind() in onDestroyView, so none of them may be touched outside that window.
     */
    @BindView(R.id.civDataHouseName_inputUseImmunity)
    TextView civDataHouseNameInputUseImmunity;
    @BindView(R.id.civDataTime_inputUseImmunity)
    TextView civDataTimeInputUseImmunity;
    @BindView(R.id.civDatabatchNum_inputUseImmunity)
    TextView civDatabatchNumInputUseImmunity;
    @BindView(R.id.civDataSource_inputUseImmunity)
    TextView civDataSourceInputUseImmunity;
    @BindView(R.id.civDataQuantity_inputUseImmunity)
    EditText civDataQuantityInputUseImmunity;
    @BindView(R.id.civDataPigKind_inputUseImmunity)
    TextView civDataPigKindInputUseImmunity;
    @BindView(R.id.editPigNum_inputUseImmunity)
    EditText editPigNumInputUseImmunity;
    @BindView(R.id.btnInputAll_inputUseImmunity)
    Button btnInputAllInputUseImmunity;
    @BindView(R.id.tvDrugName)
    TextView tvDrugName;

    Unbinder unbinder;
    private ImmunityInputContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    private List<PigHouseListBean.ListBean> mHouseList;
    private String[] vaccineTpyeArray;
    private String[] objectArray;
    /**
     * Index into mHouseList of the chosen house; starts at 0, so the first house is used until the
     * user picks another.
     */
    private ArrayList<String> mBatchNumList = new ArrayList<>();
    ArrayList<String> batchStrList = new ArrayList<>();
    /**
     * Time when onResume ran, read by onPause to report how long the screen was shown.
     */
    int housePosition = 0;
    private long mStartTimeL;

    public static ImmunityInputFragment newInstance() {
        return new ImmunityInputFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token and farm id come from the hosting activity's intent and are passed on
        // unchanged to the presenter and to DrugSearchActivity.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View button = inflater.inflate(R.layout.fragment_immunity_input, container, false);
        unbinder = ButterKnife.bind(this, button);
        return button;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter is only ever assigned in setPresenter, so the presenter must already have
        // called it by this point or this line throws.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getAllPigHouse();

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the span from the last onResume to now under a fixed event code.
        appUeAssist.appUeAssist(getActivity(), "4C017", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stop the presenter before unbinding, so that no late callback writes into views that
        // unbind has just set to null.
        mPresenter.onDestroy();
        unbinder.unbind();
        ReleaseMemoryUtils.releaseListMemory(mHouseList);
    }


    @Override
    public void setPresenter(ImmunityInputContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // RxLifecycle ends any stream composed with this transformer when the fragment pauses, so
        // requests started while the fragment is resumed do not outlive onPause.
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
    public String getQuantity() {
        return civDataQuantityInputUseImmunity.getText().toString();
    }

    @Override
    public String getUseTime() {
        return civDataTimeInputUseImmunity.getText().toString();
    }

    @Override
    public String getPigCount() {
        return editPigNumInputUseImmunity.getText().toString();
    }

    // Maps the displayed pig type to its code; unknown text is returned unchanged
    @Override
    public String getPigKind() {
        String pigKind = civDataPigKindInputUseImmunity.getText().toString();
        switch (pigKind) {
            case "母猪":
                pigKind = "0";
                break;
            case "公猪":
                pigKind = "1";
                break;
            case "育肥猪":
                pigKind = "2";
                break;
            case "后备母猪":
                pigKind = "3";
                break;
            case "后备公猪":
                pigKind = "4";
                break;
            case "仔猪":
                pigKind = "5";
                break;
            case "保育猪":
                pigKind = "6";
                break;
        }
        return pigKind;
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
    public void clearData() {
        civDataHouseNameInputUseImmunity.setText("");
        civDataPigKindInputUseImmunity.setText("");
        civDatabatchNumInputUseImmunity.setText("");
        editPigNumInputUseImmunity.setText("");
        tvDrugName.setText("");
        // Resetting the id makes getDrugId return "0" until a drug is chosen again.
        mDrugId = 0;
        civDataSourceInputUseImmunity.setText("");
        civDataQuantityInputUseImmunity.setText("");
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        mHouseList = houseList;
        // Shows the house at housePosition (0 on first load) so the form starts with a default
        // house.
        civDataHouseNameInputUseImmunity.setText(houseList.get(housePosition).getPigpenName());
    }

    @Override
    protected void initData() {
        // The presenter is not stored here; mPresenter is set only when it is handed back through
        // setPresenter.
        new ImmunityInputPresenter(mContext, this);

        vaccineTpyeArray = getResources().getStringArray(R.array.vaccineUse);
        objectArray = getResources().getStringArray(R.array.object_immunityOut);
        civDataTimeInputUseImmunity.setText(TimeUtils.getMonthDateString(new Date()));

    }

    @Override
    public PigHouseListBean.ListBean getHouseMsgNowIn() {
        // Returns null while the list is unset or empty; otherwise returns the house last chosen
        // in the house dialog.
        return mHouseList == null || mHouseList.size() == 0 ? null : mHouseList.get(housePosition);
    }

    @Override
    public String getBatchNums() {
        return civDatabatchNumInputUseImmunity.getText().toString();
    }

    @Override
    public void setPigbatchNumList(List<String> getBatchNumList) {
        // Cleared first, so that opening the picker again does not add the previous batches a
        // second time; a null list yields an empty dialog.
        batchStrList.clear();
        if (getBatchNumList != null) {
            for (int i = 0; i < getBatchNumList.size(); i++) {
                batchStrList.add(getBatchNumList.get(i));
            }
        }
        DialogUtils.showSelectBottomGridViewDialog(getContext(), "请选择批次", batchStrList, -1, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
            @Override
            public void onClickPositionListener(int position) {
                // The position indexes batchStrList, the same list that the dialog was built from.
                civDatabatchNumInputUseImmunity.setText(batchStrList.get(position));
            }

        });
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.civDataHouseName_inputUseImmunity, R.id.civDataTime_inputUseImmunity, R.id.civDatabatchNum_inputUseImmunity, R.id.civDataPigKind_inputUseImmunity, R.id.btnInputAll_inputUseImmunity, R.id.tvDrugName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civDataHouseName_inputUseImmunity:
                if (mHouseList != null) {
                    // Names are built in mHouseList order, so the clicked position is also the
                    // index of that house in mHouseList.
                    List<String> houseNameList = new ArrayList<>();
                    for (PigHouseListBean.ListBean houseBean : mHouseList) {
                        houseNameList.add(houseBean.getPigpenName());
                    }
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", houseNameList, -1, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            // Storing the index makes later batch lookups and getHouseMsgNowIn use
                            // this house.
                            housePosition = position;
                            civDataHouseNameInputUseImmunity.setText(houseNameList.get(position));
                        }
                    });
                } else {
                    showToastMsg("请先新建猪舍");
                }
                break;
            case R.id.civDataTime_inputUseImmunity:
                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                timeDialogUtils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        civDataTimeInputUseImmunity.setText(time);
                    }
                });
                break;
            case R.id.civDatabatchNum_inputUseImmunity:
                if (mHouseList != null) {
                    // Batches are requested for the currently chosen house, so the user must pick
                    // the house before the batch.
                    mPresenter.getbatchNum(mHouseList.get(housePosition).getPigpenId());
                } else {
                    showToastMsg("请先新建猪舍");
                }
                break;
            case R.id.civDataPigKind_inputUseImmunity:
                DialogUtils.showSelectBottomListViewDialog(mContext, "请选择猪类型", Arrays.asList(objectArray), -1, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        // The shown text is what getPigKind later turns into a code; entries that
                        // do not match one of its cases pass through as text.
                        civDataPigKindInputUseImmunity.setText(objectArray[position]);

                    }
                });
                break;
            case R.id.btnInputAll_inputUseImmunity:
                mPresenter.ImmunityInput();
                break;
            case R.id.tvDrugName:
                Intent intent = new Intent(mContext, DrugSearchActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                intent.putExtra("drugType", "1");
                // Request code 101 is the one that onActivityResult checks for; the "drugType"
                // extra is passed as "1".
                startActivityForResult(intent, 101);

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the drug search request that carries result code 123 fills the drug
        // fields; any other result leaves them unchanged.
        if (resultCode == 123 && requestCode == 101) {
            DrugInfoBean.ResourceBean drugInfo = data.getParcelableExtra("drugInfo");
            tvDrugName.setText(drugInfo.getDrugName());
            // The drug's specs are written into the source field, and the id is kept for
            // getDrugId.
            civDataSourceInputUseImmunity.setText(drugInfo.getSpecs());
            mDrugId = drugInfo.getDrugId();
        }

    }

    private int mDrugId;

    @Override
    public String getDrugId() {
        // Concatenation turns the int into its decimal text, for example 42 gives "42".
        return "" + mDrugId;
    }
}
