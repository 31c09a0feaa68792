/*
 * Lets the user edit an existing pig farm's name, region, detailed address, contact name and
 * phone. initData fills the form from the farm passed in the arguments, splitting its stored
 * address JSON into province, city, district and detail, then asks the presenter to load data.
 * initListener parses the bundled province asset into three parallel nested lists and, when done,
 * sets isFinish, which gates the region picker. Picking a region stores the three names. On submit
 * the presenter reads the field values back through the getters, and getCompanyAddress rebuilds
 * the address as JSON.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.garbedor.zzhopen.cloudmanage.contract.UpdatePigFarmContract;
import com.garbedor.zzhopen.cloudmanage.presenter.UpdatePigFarmPresenter;
import com.garbedor.zzhopen.data.JsonBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigAddressBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.utils.GetJsonDataUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 修改猪场
 */
public class UpdatePigFarmFragment extends BaseFragment implements UpdatePigFarmContract.View {

    @BindView(R.id.et_address_detail)
    TextView etAddressDetail;
    @BindView(R.id.etname_pigfarm)
    EditText etNamePigfarm;
    @BindView(R.id.etpigfarmname_link)
    EditText etPigfarmNameLink;
    @BindView(R.id.tvpigfarmaddrss_company)
    TextView tvPigfarmAddrssCompany;
    @BindView(R.id.etpigfarmtel_link)
    EditText etPigfarmTelLink;
    @BindView(R.id.tv_updatePigfarm)
    TextView tvUpdatePigfarm;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields can only be used
     * between those two calls.
     */
    Unbinder unbinder;

    PigFactoryBean.ResourceBean pigFarmBean; // 上一页传过来的猪场基础数据
    /**
     * Read from the arguments and passed to the presenter together with the farm id.
     */
    String loginToken;

    private UpdatePigFarmContract.Presenter mPresenter;

    /**
     * Time of the last onResume, paired with the pause time when onPause reports the visit.
     */
    private long mStartTimeL;

    /**
     * Province beans in file order; a province's index is the first picker column and the first
     * index into the three lists below.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * For province p, the city names of p in order.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * For province p and city c, the area names; a city with no areas holds a single empty name.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Area codes laid out exactly like options3Items, so the same province, city and area indices
     * give a name and its code.
     */
    private ArrayList<ArrayList<ArrayList<Integer>>> areaCodes = new ArrayList<>();
    /**
     * Region currently chosen, either from the stored address or from the picker;
     * getCompanyAddress writes these out as they stand.
     */
    private String mProvince, mCityname, mAreaName;

    /**
     * Becomes true only after initJsonData has filled the lists; until then a click on the region
     * shows a waiting toast instead of the picker.
     */
    private boolean isFinish = false;

    /**
     * Called once at the end of initJsonData, on the parsing thread.
     */
    private DialogDismiss mDialogDismiss;

    // 设置接口
    private void SetDialogDisMiss(DialogDismiss dialogDismiss) {
        mDialogDismiss = dialogDismiss;
    }

    // 地址数据加载完成的回调
    private interface DialogDismiss {
        void dialogDismiss();
    }

    public static UpdatePigFarmFragment newInstance(Bundle args) {
        UpdatePigFarmFragment fragment = new UpdatePigFarmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(UpdatePigFarmContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer are stopped when the fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public String getPigFarmName() {
        return etNamePigfarm.getText().toString();
    }

    @Override
    public String getCompanyAddress() {
        // Joins the picked region and the typed detail into one bean and serializes it with Gson,
        // in the same shape initData reads back. Gson skips null fields by default, so region
        // parts that are still null (no stored address and no pick) are left out.
        PigAddressBean addressBean = new PigAddressBean();
        addressBean.setP(mProvince);
        addressBean.setC(mCityname);
        addressBean.setD(mAreaName);
        addressBean.setA(etAddressDetail.getText().toString());
        return new Gson().toJson(addressBean);
    }

    @Override
    public String getLinkTel() {
        return etPigfarmTelLink.getText().toString();
    }

    @Override
    public String getLinkName() {
        return etPigfarmNameLink.getText().toString();
    }

    @Override
    public void finish() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_updatepigfarm, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the time spent on this page, from the last resume until now, under this page
        // code.
        appUeAssist.appUeAssist(getActivity(), "1B029", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    protected void initListener() {
        SetDialogDisMiss(new DialogDismiss() {
            @Override
            public void dialogDismiss() {
                // Runs on the parsing thread and only flips the flag that the click handler
                // checks.
                isFinish = true;
            }
        });
        // Parsing runs on a worker thread, so reading the asset does not block the UI. It starts
        // only now, since it ends by calling the callback set above.
        initProvinceData();
    }

    @Override
    protected void initData() {

        // mPresenter is only assigned in setPresenter, so the call at the end of this method
        // relies on this constructor handing itself back through it.
        new UpdatePigFarmPresenter(getContext(), this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast throws ClassCastException if something other than a farm bean was stored
            // under this key.
            pigFarmBean = (PigFactoryBean.ResourceBean) bundle.get("pigfarm");
            loginToken = bundle.getString("loginToken");

            if (pigFarmBean != null) {
                etNamePigfarm.setText(pigFarmBean.getPigfarmName());
                try {
                    // Expects the JSON written by getCompanyAddress. A null string gives a null
                    // bean, which also ends in the catch branch. In that branch the raw string is
                    // kept as the detail and the region is left empty.
                    PigAddressBean addressBean = new Gson().fromJson(pigFarmBean.getPigfarmAddress(), PigAddressBean.class);
                    mProvince = addressBean.getP();
                    mCityname = addressBean.getC();
                    mAreaName = addressBean.getD();
                    // Shows the three region names joined with no separator; the detail goes into
                    // its own field.
                    tvPigfarmAddrssCompany.setText(addressBean.getP() + addressBean.getC() + addressBean.getD());
                    etAddressDetail.setText(addressBean.getA());
                } catch (Exception e) {
                    e.printStackTrace();
                    mProvince = "";
                    mCityname = "";
                    mAreaName = "";
                    tvPigfarmAddrssCompany.setText("");
                    // Keeps the raw stored text as the detail, so it is still there if the user
                    // saves again.
                    etAddressDetail.setText(pigFarmBean.getPigfarmAddress());
                }
                // Skipped when there is no contact name, so the field keeps its layout text.
                if (pigFarmBean.getLinkeName() != null) {
                    etPigfarmNameLink.setText(pigFarmBean.getLinkeName().toString());
                }
                etPigfarmTelLink.setText(pigFarmBean.getPigfarmTel());
            }
        }

        // The farm id is sent as a string along with the login token.
        mPresenter.initData(loginToken, String.valueOf(pigFarmBean.getPigfarmId()));
    }

    @OnClick({R.id.tv_updatePigfarm, R.id.tvpigfarmaddrss_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_updatePigfarm:
                // The presenter reads the current form through the getters above.
                mPresenter.updatePigFarm();
                break;
            case R.id.tvpigfarmaddrss_company:
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity()
                        .getWindow().peekDecorView().getWindowToken(), 0);
                // The keyboard is hidden first so it does not cover the picker. Until parsing has
                // finished the lists may be only partly built, so the picker is held back and a
                // toast is shown instead.
                if (isFinish){
                    showLocationDialog();
                }else {
                    showToastMsg("数据初始化中……");
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showLocationDialog() {
        // The three indices from the picker point to the same positions in options1Items,
        // options2Items and options3Items. For example, picks (1, 0, 2) give the name of province
        // 1, its first city and that city's third area, shown joined with no separator.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                JsonBean locationBean = options1Items.get(options1);
                mProvince = locationBean.getName();
                mCityname = options2Items.get(options1).get(options2);
                mAreaName = options3Items.get(options1).get(options2).get(options3);
                String addressStr = mProvince + mCityname + mAreaName;
                tvPigfarmAddrssCompany.setText(addressStr);
            }
        })
                .setSubCalSize(15)
                .setTitleText("城市选择")
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(14)
                .setOutSideCancelable(true)
                .build();
        // The lists are passed as linked columns, so the second and third columns follow the
        // chosen province and city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /***
     * 初始化数据, 放在子线程
     */
    private void initProvinceData() {
        new Thread() {
            @Override
            public void run() {
                initJsonData();
            }
        }.start();
    }

    /***
     * 取json地址列表，并添加到option里面
     */
    private void initJsonData() {
        //  获取json数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        // The asset is read as one string and then parsed into province beans.
        String JsonData = getJsonDataUtil.getJson(getContext(), "app_province.json");
        //  解析json数据
        ArrayList<JsonBean> jsonBeans = parseData(JsonData);
        //  添加省级地址列表
        options1Items = jsonBeans;
        //  添加城级地址列表
        for (int i = 0; i < jsonBeans.size(); i++) {
            // Per-province lists built side by side: the city names, and for each city its area
            // names and codes.
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> cityAreaNameList = new ArrayList<>();
            ArrayList<ArrayList<Integer>> cityAreaCodeList = new ArrayList<>();
            for (int c = 0; c < jsonBeans.get(i).getCity().size(); c++) {
                String cityName = jsonBeans.get(i).getCity().get(c).getName();
                cityList.add(cityName);
                ArrayList<String> cA = new ArrayList<>();
                ArrayList<Integer> cACode = new ArrayList<>();
                // A city with a missing or empty area list gets one empty name and one code. This
                // gives the third picker column an entry and keeps the name and code lists the
                // same length.
                if (jsonBeans.get(i).getCity().get(c).getArea() == null
                        || jsonBeans.get(i).getCity().get(c).getArea().size() == 0) {
                    cA.add("");
                    cACode.add(Integer.parseInt("0393"));
                } else {
                    for (int a = 0; a < jsonBeans.get(i).getCity().get(c).getArea().size(); a++) {
                        String areaName = jsonBeans.get(i).getCity().get(c).getArea().get(a).getDictName();
                        int dictCode = jsonBeans.get(i).getCity().get(c).getArea().get(a).getDictCode();
                        cA.add(areaName);
                        cACode.add(dictCode);
                    }
                }
                cityAreaNameList.add(cA);
                cityAreaCodeList.add(cACode);
            }
            // Added once per province, in the same order as options1Items, so the indices stay
            // aligned.
            options2Items.add(cityList);
            options3Items.add(cityAreaNameList);
            areaCodes.add(cityAreaCodeList);
        }
        // Fires even when parsing produced no provinces, in which case the picker opens with empty
        // columns.
        mDialogDismiss.dialogDismiss();
    }

    /**
     * Turns a JSON array text into one JsonBean per element. On any error, including null or
     * malformed input, the stack trace is printed and the beans parsed so far are returned, so the
     * result may be empty but is never null.
     */
    public ArrayList<JsonBean> parseData(String result) {
        //  Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.optJSONObject(i);
                // Each element is passed through its text form so that Gson maps it onto JsonBean.
                JsonBean jsonBean = gson.fromJson(object.toString(), JsonBean.class);
                detail.add(jsonBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
