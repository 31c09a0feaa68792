/*
 * Screen for recording a vaccine stock-in entry. The user picks a drug in a search activity, whose
 * result fills the name, manufacturer, spec, unit and unit price; they then enter batch, quantity
 * and dates, and the presenter reads these back through the getters when the input button is
 * tapped. The presenter is injected through setPresenter and drives the fragment through the
 * contract's View methods, such as the loading dialog, toasts and clearData. Login token and farm
 * id come from the host activity's intent in onCreate and are passed both to the presenter and to
 * the search activity. Typing a quantity recomputes the total money from the unit price.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.garbedor.zzhopen.immunity.activity.DrugSearchActivity;
import com.garbedor.zzhopen.immunity.contract.VaccineStorageContract;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Des: 疫苗入库
 */
public class VaccineStorageFragment extends BaseFragment implements VaccineStorageContract.View {
    @BindView(R.id.metDataVaccineName_vaccineStorage)
    TextView metDataVaccineNameVaccineStorage;

    @BindView(R.id.metDataCurrentName_vaccineStorage)
    TextView metDataCurrentNameVaccineStorage;

    @BindView(R.id.civDataBatch_vaccineStorage)
    EditText civDataBatchVaccineStorage;

    @BindView(R.id.metDataValidityTime_vaccineStorage)
    TextView metDataValidityTimeVaccineStorage;

    @BindView(R.id.civDataStardard_vaccineStorage)
    TextView civDataStardardVaccineStorage;

    @BindView(R.id.civDataUseUnit_vaccineStorage)
    TextView civDataUseUnitVaccineStorage;

    @BindView(R.id.metDataManufacturer_vaccineStorage)
    TextView metDataManufacturerVaccineStorage;

    @BindView(R.id.civDataPriceSale_vaccineStorage)
    TextView civDataPriceSaleVaccineStorage;

    @BindView(R.id.civDataMoney_vaccineStorage)
    TextView civDataMoneyVaccineStorage;

    @BindView(R.id.civDataQuantity_vaccineStorage)
    EditText civDataQuantityVaccineStorage;

    @BindView(R.id.btnInput_vaccineStorage)
    Button btnInputVaccineStorage;

    @BindView(R.id.tv_inTime)
    TextView tvInTime;

    /**
     * Returned by ButterKnife.bind in onCreateView; its unbind in onDestroyView nulls every bound
     * view field.
     */
    Unbinder unbinder;

    int medicalPosition = 0;
    private ArrayList<String> mMedicalNameList = new ArrayList<>();

    private ArrayList<String> companyNameList = new ArrayList<>();

    private ArrayList<ImmunityTypeBean.ResourceBean> searchDrugList = new ArrayList<>();
    private ArrayList<ImmunityTypeBean.ResourceBean> allDrugList = new ArrayList<>();

    private List<String> mDrugBatchList = new ArrayList<>();

    private VaccineStorageContract.Presenter mPresenter;

    /**
     * Read from the host activity's intent, so null if the extra is absent, and forwarded as is to
     * the presenter and the search activity.
     */
    private String mLoginToken;
    private String mPigfarmId;

    /**
     * Wall-clock time of the last onResume, paired with the pause time in onPause.
     */
    private long mStartTimeL;
    /**
     * Id of the drug picked in the search activity; it stays 0 until a pick arrives and clearData
     * does not reset it.
     */
    private int mDrugId;

    public static VaccineStorageFragment newInstance() {
        return new VaccineStorageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is used, so the fragment reads the extras of the activity hosting it, not
        // its own arguments.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vaccinestorage, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter must already be set through setPresenter, since this call dereferences it.
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on each resume, including when coming back from the drug search activity.
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the screen code together with the resume and pause timestamps to AppUeAssist.
        appUeAssist.appUeAssist(getActivity(), "4B002", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told first, then the views are unbound; after unbind the view fields
        // are null, so nothing may touch them later.
        mPresenter.onDestroy();
        unbinder.unbind();
        ReleaseMemoryUtils.releaseListMemory(allDrugList);
    }

    @Override
    public void setPresenter(VaccineStorageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer are disposed when the fragment pauses, so a
        // request still in flight does not deliver after the screen leaves the foreground.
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
    public void clearData() {
        // Quantity is reset before money for a reason: changing the quantity fires the watcher,
        // which may write a product into the money field, and the next line then overwrites it.
        civDataQuantityVaccineStorage.setText(getString(R.string.empty_data));
        civDataMoneyVaccineStorage.setText(getString(R.string.empty_data));
        civDataPriceSaleVaccineStorage.setText(getString(R.string.empty_data));
        civDataBatchVaccineStorage.setText(getString(R.string.empty_data));
        // Blanking the name also makes getDrugId return an empty string, even though mDrugId keeps
        // its old value.
        metDataVaccineNameVaccineStorage.setText("");
        metDataManufacturerVaccineStorage.setText("");
        civDataStardardVaccineStorage.setText("");
        civDataUseUnitVaccineStorage.setText("");
    }

    @Override
    public String getBatchNumber() {
        // Each getter returns the current widget text as is, without parsing or trimming.
        return civDataBatchVaccineStorage.getText().toString();
    }

    @Override
    public String getValidityTime() {
        return metDataValidityTimeVaccineStorage.getText().toString();
    }

    @Override
    public String getInTime() {
        return tvInTime.getText().toString();
    }

    @Override
    public String getQuantity() {
        return civDataQuantityVaccineStorage.getText().toString();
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
        civDataQuantityVaccineStorage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both texts are read fresh from the widgets, so the total uses the latest price
                // even though only quantity edits trigger it; price 12.5 and quantity 4 give
                // CountUtils.getMultiply("12.5", "4"). If either is empty, the money field keeps
                // its previous value.
                String priceSaleText = civDataPriceSaleVaccineStorage.getText().toString();
                String quantityText = civDataQuantityVaccineStorage.getText().toString();
                if (!TextUtils.isEmpty(priceSaleText) && !TextUtils.isEmpty(quantityText)) {
                    civDataMoneyVaccineStorage.setText(CountUtils.getMultiply(priceSaleText, quantityText));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // In-time defaults to today, formatted by TimeUtils.getMonthDateString, and can be changed
        // through the date dialog.
        tvInTime.setText(TimeUtils.getMonthDateString(new Date()));
        civDataQuantityVaccineStorage.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        civDataMoneyVaccineStorage.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        civDataPriceSaleVaccineStorage.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
    }

    @OnClick({R.id.metDataVaccineName_vaccineStorage, R.id.metDataValidityTime_vaccineStorage, R.id.btnInput_vaccineStorage, R.id.tv_inTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.metDataVaccineName_vaccineStorage:
                //疫苗名称
                Intent intent = new Intent(mContext, DrugSearchActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivityForResult(intent, 101);
                break;

            case R.id.metDataValidityTime_vaccineStorage:
                //有效期
                new TimeDialogUtils().showSingleDayDialog(mContext, false, false, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        metDataValidityTimeVaccineStorage.setText(time);
                    }
                });
                break;

            case R.id.btnInput_vaccineStorage:
                //疫苗入库
                mPresenter.addVaccineStorage();
                break;

            case R.id.tv_inTime:
                //入库时间
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvInTime.setText(time);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public String getDrugId() {
        // An empty name means no drug is chosen, so an empty id is returned; otherwise the int id
        // becomes a string, for example 37 becomes "37".
        if (TextUtils.isEmpty(metDataVaccineNameVaccineStorage.getText().toString())) {
            return "";
        }
        return mDrugId + "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with code 123 for request 101 is handled; any other result leaves the
        // fields as they were.
        if (resultCode == 123 && requestCode == 101) {
            DrugInfoBean.ResourceBean resourceBean = data.getParcelableExtra("drugInfo");
            metDataVaccineNameVaccineStorage.setText(resourceBean.getDrugName());
            metDataManufacturerVaccineStorage.setText(resourceBean.getFirm());
            civDataStardardVaccineStorage.setText(resourceBean.getSpecs());
            civDataUseUnitVaccineStorage.setText(resourceBean.getUseUnitName());
            String priceSale;
            try {
                // price is stored in cents
                priceSale = ArithUtil.replaceStr(Double.parseDouble(resourceBean.getDrugPrice() == null ? "0" : resourceBean.getDrugPrice()) / 100 + "");
            } catch (NumberFormatException e) {
                priceSale = "0";
                e.printStackTrace();
            }
            // Setting the price does not fire the quantity watcher, so the money field is
            // recomputed only when the quantity is next edited.
            civDataPriceSaleVaccineStorage.setText(priceSale);
            mDrugId = resourceBean.getDrugId();
        }
    }

}
