/*
 * Supplies the input screen for adding a drug or vaccine entry and acts as the View half of a
 * presenter pair. Field values are read back through getter methods. The type label is turned into
 * a numeric code, the chosen unit is tracked by id, and the entered price is scaled before
 * addVaccine is called. The presenter must be attached through setPresenter before the view is
 * created, because onViewCreated calls it at once to pass the login token and farm id and to
 * request the unit list, which arrives through setDrugUnitList.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.garbedor.zzhopen.data.source.remote.immunity.DrugUnitBean;
import com.garbedor.zzhopen.immunity.contract.VaccineAddContract;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VaccineAddFragment extends BaseFragment implements
    VaccineAddContract.View {

  @BindView(R.id.civDataCommercialName_vaccineAdd)
  EditText   civDataCommercialNameVaccineAdd;
  @BindView(R.id.metDataType_vaccineAdd)
  TextView   metDataTypeVaccineAdd;
  @BindView(R.id.civDataStardard_vaccineAdd)
  EditText   civDataStardardVaccineAdd;
  @BindView(R.id.metDataUseUnit_vaccineAdd)
  TextView   metDataUseUnitVaccineAdd;
  @BindView(R.id.civDataManufacturer_vaccineAdd)
  EditText   civDataManufacturerVaccineAdd;
  @BindView(R.id.civDataEarlyWarnLow_vaccineAdd)
  EditText   civDataEarlyWarnLowVaccineAdd;
  @BindView(R.id.civDataEarlyWarnHigh_vaccineAdd)
  EditText   civDataEarlyWarnHighVaccineAdd;
  @BindView(R.id.btnInput_vaccineAdd)
  Button     btnInputVaccineAdd;
  @BindView(R.id.civDataPrice_vaccineAdd)
  EditText   civDataPriceVaccineAdd;
  Unbinder unbinder;

  private VaccineAddContract.Presenter mPresenter;
  private String[]                     vaccineTpye;
  /**
   * unitList holds the unit names shown in the picker and mUnitList the matching beans; a picker
   * position indexes both, so the two must keep the same order and length.
   */
  private ArrayList<String>            unitList = new ArrayList<>();
  private ArrayList<DrugUnitBean.ResourceBean> mUnitList = new ArrayList<>();
  private String mPigfarmId;
  /**
   * unitId stays null until a unit is picked in the dialog, and getUseUnit returns it unchanged.
   */
  private String unitId,mLoginToken;
  /**
   * Set on each resume and read on the following pause to report how long the screen stayed in
   * front.
   */
  private long mStartTimeL;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Token and farm id come from the host activity's launch intent; if the intent is null they
    // remain null and are still passed to the presenter.
    Intent intent = getActivity().getIntent();
    if(intent !=null){
      mLoginToken = intent.getStringExtra("loginToken");
      mPigfarmId = intent.getStringExtra("pigfarmId");
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Needs mPresenter to be set already; a fragment shown without setPresenter fails here with a
    // NullPointerException.
    mPresenter.initData(mLoginToken,mPigfarmId);
    mPresenter.getDrugUnitList();
  }

  @Override
  public void onResume() {
    super.onResume();
    mStartTimeL = System.currentTimeMillis();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Reports the span from the last resume to now under the fixed code passed as the second
    // argument.
    new AppUeAssist().appUeAssist(getActivity(), "4C008", mStartTimeL,System.currentTimeMillis());

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mPresenter.onDestroy();
    vaccineTpye = null;
    // After unbind, the bound views on this fragment are null, so no getter or clearData call may
    // follow, and a second unbind throws.
    unbinder.unbind();
  }

  public static VaccineAddFragment newInstance() {
    return new VaccineAddFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_vaccineadd, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void setPresenter(VaccineAddContract.Presenter presenter) {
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
  public String getCommercialName() {
    return civDataCommercialNameVaccineAdd.getText().toString();
  }

  @Override
  public String getType() {
    // The label is trimmed before matching, so surrounding spaces still map; for example, "粉剂"
    // with a trailing space yields "3".
    String type = metDataTypeVaccineAdd.getText().toString().trim();
    switch (type) {
      case "疫苗":
        return "1";
      case "针剂":
        return "2";
      case "粉剂":
        return "3";
      case "消毒剂":
        return "4";
      case "其他":
        return "0";
    }
    // Unknown types are passed on as entered
    return type;
  }

  @Override
  public String getStardard() {
    return civDataStardardVaccineAdd.getText().toString();
  }

  @Override
  public String getUseUnit() {
    return unitId;
  }

  @Override
  public String getManufacturer() {
    return civDataManufacturerVaccineAdd.getText().toString();
  }

  @Override
  public String getEarlyWarnLow() {
    return civDataEarlyWarnLowVaccineAdd.getText().toString();
  }

  @Override
  public String getEarlyWarnHigh() {
    return civDataEarlyWarnHighVaccineAdd.getText().toString();
  }

  @Override
  public void clearData() {
    civDataCommercialNameVaccineAdd.setText(getString(R.string.empty_data));
    metDataTypeVaccineAdd.setText(getString(R.string.empty_data));
    civDataStardardVaccineAdd.setText(getString(R.string.empty_data));
    metDataUseUnitVaccineAdd.setText(getString(R.string.empty_data));
    civDataManufacturerVaccineAdd.setText(getString(R.string.empty_data));
    civDataEarlyWarnLowVaccineAdd.setText(getString(R.string.empty_data));
    civDataEarlyWarnHighVaccineAdd.setText(getString(R.string.empty_data));
  }

  @Override
  public String getCurrentName() {
    return civDataCommercialNameVaccineAdd.getText().toString();
  }

  @Override
  public void setDrugUnitList(List<DrugUnitBean.ResourceBean> drugUnitList) {
    mUnitList.clear();
    mUnitList.addAll(drugUnitList);
    // unitList is only appended here and is cleared in initData, so its positions match mUnitList
    // only when unitList was empty on entry. With two units, their names take positions 0 and 1 in
    // unitList and their beans take the same positions in mUnitList.
    for(int i=0;i<drugUnitList.size();i++){
      unitList.add(drugUnitList.get(i).getDrugNuitName());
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

  }

  @Override
  protected void initData() {
    vaccineTpye = getResources().getStringArray(R.array.vaccineTpye);
    unitList.clear();
    // The length filter is set on the field's Editable and caps later input at 8 characters; text
    // already present is not cut.
    civDataCommercialNameVaccineAdd.getText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
  }

  @OnClick({R.id.metDataType_vaccineAdd, R.id.metDataUseUnit_vaccineAdd, R.id.btnInput_vaccineAdd})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.metDataType_vaccineAdd:
        DialogUtils
            .showSelectBottomListViewDialog(mContext, "药品种类", Arrays.asList(vaccineTpye), -1,true,
                new DialogUtils.ShowBottomGridViewPositionListener() {
                  @Override
                  public void onClickPositionListener(int position) {
                    // position indexes the label array loaded in initData, and getType later turns
                    // that label back into a code.
                    metDataTypeVaccineAdd.setText(vaccineTpye[position]);
                  }
                });
        break;
      case R.id.metDataUseUnit_vaccineAdd:
        DialogUtils
            .showSelectBottomGridViewDialog(mContext, "药品单位", unitList, -1, 3, null, false,
                new DialogUtils.ShowBottomGridViewPositionListener() {
                  @Override
                  public void onClickPositionListener(int position) {
                    metDataUseUnitVaccineAdd.setText(unitList.get(position));
                    // The id comes from the bean at the same position as the name shown; appending
                    // an empty string turns it into the String that getUseUnit returns.
                    unitId = mUnitList.get(position).getDrugUnitId()+"";
                  }
                });
        break;
      case R.id.btnInput_vaccineAdd:
        // An empty price stops the submit with a toast; the other fields are not checked here.
        if(TextUtils.isEmpty(civDataPriceVaccineAdd.getText().toString())){
          showToastMsg("请输入药品单价");
          break;
        }
        // Price is sent in hundredths
        String price;
        try {
          // For an entry of 12.5 the product is 1250.0, and its string "1250.0" goes through
          // ArithUtil.replaceStr before being sent.
          price = ArithUtil.replaceStr(Double.parseDouble(civDataPriceVaccineAdd.getText().toString())*100+"");
        } catch (NumberFormatException e) {
          // Text that is not a number, such as a lone decimal point, is sent as price "0" rather
          // than blocking the submit.
          price = "0";
          e.printStackTrace();
        }
        // Only the price is passed as an argument; the other entries are exposed through this
        // View's getters.
        mPresenter.addVaccine(price);
        break;
      default:
        break;
    }
  }
}
