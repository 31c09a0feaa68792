/*
 * Shows a form for adding a pig farm and leaves the submit step to an
 * AddPigFactoryContract.Presenter, while a worker thread turns a province/city/area JSON asset
 * into parallel lists for a three-column place picker. The login token and company id come from
 * the stored user in onCreate and go to the presenter in onViewCreated; the fragment holds the
 * presenter only through setPresenter. Tapping the address field opens the picker only after the
 * worker has run the DialogDismiss callback, which sets isFinish. The form's getters expose the
 * typed values, and getPigFactoryAddress joins the picked place and the detail text into one JSON
 * string.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.cloudmanage.contract.AddPigFactoryContract;
import com.garbedor.zzhopen.cloudmanage.presenter.AddPigFactoryPresenter;
import com.garbedor.zzhopen.data.JsonBean;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigAddressBean;
import com.garbedor.zzhopen.utils.GetJsonDataUtil;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddPigFactoryFragment extends BaseFragment implements AddPigFactoryContract.View {
    Unbinder unbinder;
    @BindView(R.id.etPigFactoryName_addPigFactory)
    EditText etPigFactoryNameAddPigFactory;
    @BindView(R.id.etContactsName_addPigFactory)
    EditText etContactsNameAddPigFactory;
    @BindView(R.id.etPhone_addPigFactory)
    EditText etPhoneAddPigFactory;
    @BindView(R.id.tvAddress_addPigFactory)
    TextView tvAddressAddPigFactory;
    @BindView(R.id.btnSubmit_addPigFactory)
    Button btnSubmitAddPigFactory;
    @BindView(R.id.etAddressDetail)
    EditText etAddressDetail;

    private AddPigFactoryContract.Presenter mPresenter;
    private String mCompanyId;
    private String mLoginToken;
    /**
     * Set in initListener before the parsing thread starts; initJsonData calls it once all lists
     * are filled.
     */
    private DialogDismiss mDialogDismiss;
    /**
     * Wall-clock millis of the latest onResume; onPause reports the span from here to now.
     */
    private long mStartTimeL;
    /**
     * Names of the last picked place; all three stay null until the user confirms a choice in the
     * picker, and getPigFactoryAddress sends whatever they hold.
     */
    private String mProvince;
    private String mCityname;
    private String mAreaName;

    /**
     * Picker data filled by initJsonData and indexed in parallel: options1Items[i] is a province,
     * options2Items[i][c] holds its city names, options3Items[i][c][d] the area names of that
     * city, and areaCodes[i][c][d] the matching area codes.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Integer>>> areaCodes = new ArrayList<>();
    /**
     * Becomes true only when the DialogDismiss callback runs at the end of initJsonData; until
     * then the address tap shows a wait toast instead of the picker.
     */
    private boolean isFinish = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token and company id are read once for each fragment instance and passed to the
        // presenter in onViewCreated.
        UserRepository userRepository = UserRepository.getInstance(mContext);
        User user = userRepository.loadUserInfo();
        mLoginToken = user.getLoginToken();
        mCompanyId = user.getComId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addpigfactory, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs mPresenter to be set already through setPresenter, or this call throws a
        // NullPointerException.
        mPresenter.initData(mLoginToken, mCompanyId);
    }

    @Override
    public void onResume() {
        super.onResume();
        setActivityTitleText(2131299707, "添加猪场", 2131299305, "", false);
        mPresenter.start();
        // Restarted on each resume, so every onPause report covers one visible span.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Sends the screen tag with the visible span; for example, resumed at 1000 and paused at
        // 61000 gives 60000 ms.
        appUeAssist.appUeAssist(getActivity(), "1B019",
                mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before unbind nulls the bound views; the form getters must not
        // be called after this.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static AddPigFactoryFragment newInstance(Bundle bundle) {
        AddPigFactoryFragment addPigFactoryFragment = new AddPigFactoryFragment();
        addPigFactoryFragment.setArguments(bundle);
        return addPigFactoryFragment;
    }

    @Override
    public void setPresenter(AddPigFactoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer complete at onPause, not at view destruction.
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
    public String getContactsName() {
        return etContactsNameAddPigFactory.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etPhoneAddPigFactory.getText().toString().trim();
    }

    @Override
    public String getPigFactoryName() {
        return etPigFactoryNameAddPigFactory.getText().toString().trim();
    }

    @Override
    public String getPigFactoryAddress() {
        // The picked names go in with the raw detail text, which is not trimmed, unlike the other
        // getters; before any pick the three names are null.
        PigAddressBean pigAddressBean = new PigAddressBean();
        pigAddressBean.setP(mProvince);
        pigAddressBean.setC(mCityname);
        pigAddressBean.setD(mAreaName);
        pigAddressBean.setA(etAddressDetail.getText().toString());
        return new Gson().toJson(pigAddressBean);
    }

    @Override
    public void backToLast() {
        getActivity().finish();
    }

    @Override
    protected void initListener() {
        // The callback only sets the flag, and it is invoked from the parsing thread, not the UI
        // thread.
        SetDialogDisMiss(new DialogDismiss() {
            @Override
            public void dialogDismiss() {
                isFinish = true;
            }
        });
        // Parsing runs on a worker thread, so reading the asset does not block the UI. It starts
        // only now, since it ends by calling the callback set above.
        initProvinceData();
    }

    @Override
    protected void initData() {
        // The new presenter is not kept in a field; this fragment reaches it only through
        // setPresenter.
        new AddPigFactoryPresenter(mContext, this);
    }

    @OnClick({R.id.btnSubmit_addPigFactory, R.id.tvAddress_addPigFactory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit_addPigFactory:
                // Validation and upload are left to the presenter; the click passes no form data.
                mPresenter.uploadPigFactoryMsg();
                break;
            case R.id.tvAddress_addPigFactory:
                // 隐藏键盘
                InputMethodManager inputMethodManager =
                        (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the soft keyboard left open by the text fields so it does not cover the
                // picker.
                inputMethodManager.hideSoftInputFromWindow(
                        getActivity().getWindow().peekDecorView().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // The picker is fed straight from the option lists, so it must not open before
                // parsing has filled them.
                if (isFinish){
                    showLocationDialog();
                }else {
                    showToastMsg("数据初始化中……");
                }
                break;
        }
    }

    /**
     * Builds a new picker on each tap, loaded with every parsed place.
     */
    private void showLocationDialog() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picker indexes map directly into the parallel lists; for example, (2, 0, 1)
                // takes province 2, its first city and that city's second area. A city without
                // areas has only "", so its label is just province plus city.
                JsonBean jsonBean = options1Items.get(options1);
                mProvince =  jsonBean.getName();
                mCityname = options2Items.get(options1).get(options2);
                mAreaName = options3Items.get(options1).get(options2).get(options3);
                String showContent = mProvince + mCityname + mAreaName;
                tvAddressAddPigFactory.setText(showContent);
            }
        })
                .setSubCalSize(15)
                .setTitleText("城市选择")
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(14)
                .setOutSideCancelable(true)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initProvinceData() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                initJsonData();
            }
        };
        thread.start();
    }

    private void initJsonData() {
        GetJsonDataUtil jsonDataUtil = new GetJsonDataUtil();
        // If the text is not a valid JSON array, parseData returns an empty list and the picker
        // has no provinces.
        String JsonData = jsonDataUtil.getJson(getContext(), "app_province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBeans = parseData(JsonData);
        // The parsed list replaces options1Items, but the city and area lists below are appended
        // to, so they stay aligned only when this runs once per instance.
        options1Items = jsonBeans;

        // For a province with city A (areas a1, a2) and city B (no areas), this adds [A, B] to
        // options2Items and [[a1, a2], [""]] to options3Items.
        for (int i = 0; i < jsonBeans.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            ArrayList<ArrayList<Integer>> Province_AreaCodeList = new ArrayList<>();

            for (int c = 0; c < jsonBeans.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBeans.get(i).getCity().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<Integer> City_AreaCodeList = new ArrayList<>();

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBeans.get(i).getCity().get(c).getArea() == null
                        || jsonBeans.get(i).getCity().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                    // A fixed code goes with the empty name so areaCodes keeps one entry per area
                    // slot, the same shape as options3Items.
                    City_AreaCodeList.add(Integer.parseInt("0393"));
                } else {
                    for (int d = 0; d < jsonBeans.get(i).getCity().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBeans.get(i).getCity().get(c).getArea().get(d).getDictName();
                        int AreaCode = jsonBeans.get(i).getCity().get(c).getArea().get(d).getDictCode();
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                        City_AreaCodeList.add(AreaCode);

                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                Province_AreaCodeList.add(City_AreaCodeList);
            }

            /**
             * 添加地区名称和对应映射地区编号数据。
             */
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
            areaCodes.add(Province_AreaCodeList);
        }
        // Signals completion from this worker thread; the callback sets isFinish so the next
        // address tap opens the picker.
        mDialogDismiss.dialogDismiss();
    }

    /**
     * Converts each element of the top-level JSON array to a JsonBean with Gson. Any exception
     * stops the loop and returns what was parsed so far: invalid JSON gives an empty list, and a
     * non-object element at index 2 gives a list of the first two.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    private void SetDialogDisMiss(DialogDismiss dismiss){
        mDialogDismiss = dismiss;
    }

    /**
     * Callback that initJsonData runs once when the picker lists are ready.
     */
    private  interface DialogDismiss{
        void dialogDismiss();
    }
}
