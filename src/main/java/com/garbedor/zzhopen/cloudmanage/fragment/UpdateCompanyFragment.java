/*
 * Lets the user edit a company's name, contact name, phone and address. initData reads a token and
 * an optional company from the arguments, fills the form and splits the stored address JSON into a
 * region label and a detail text. A click on the update view hands companyBean to the presenter,
 * and the getters expose the current form values. The region comes from a three-level picker whose
 * lists are parsed from a bundled asset on a worker thread. A flag set by the load callback keeps
 * the picker closed until that parse has finished, and the province, city and area fields are
 * shared by initData, the picker and getComAddress.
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
import com.garbedor.zzhopen.cloudmanage.contract.UpdateCompanyContract;
import com.garbedor.zzhopen.cloudmanage.presenter.UpdateCompanyPresenter;
import com.garbedor.zzhopen.data.JsonBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigAddressBean;
import com.garbedor.zzhopen.data.source.remote.main.UserDataBean;
import com.garbedor.zzhopen.utils.GetJsonDataUtil;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 修改公司信息
 */
public class UpdateCompanyFragment extends BaseFragment implements UpdateCompanyContract.View {
    /**
     * The views below are filled by ButterKnife.bind in onCreateView and cleared by unbinder in
     * onDestroyView, so they are null outside that span.
     */
    @BindView(R.id.etaddress_detail)
    EditText etAddressDetail;
    @BindView(R.id.etname_company)
    EditText etNameCompany;
    @BindView(R.id.etname_link)
    EditText etNameLink;
    @BindView(R.id.tvaddrss_company)
    TextView tvAddrssCompany;
    @BindView(R.id.ettel_link)
    EditText etTelLink;
    @BindView(R.id.tv_updateCompany)
    TextView tvUpdateCompany;
    Unbinder unbinder;
    /**
     * initData calls mPresenter right after it constructs UpdateCompanyPresenter, so the presenter
     * must have come back through setPresenter by then.
     */
    private UpdateCompanyContract.Presenter mPresenter;
    private String loginToken;
    private String comName;
    private String comAddress;
    private String comTel;
    private String linkName;
    /**
     * Carries only the company id to updateCom. It has no id when the arguments hold no company,
     * and it stays null when there are no arguments at all.
     */
    private UserDataBean.CompanyBean companyBean;
    /**
     * The picker lists are index-aligned. options2Items.get(p) lists the cities of province p,
     * options3Items.get(p).get(c) lists the areas of city c, and areaCodes mirrors options3Items
     * with each area's code.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Integer>>> areaCodes = new ArrayList<>();
    /**
     * Region names written either by initData from the stored address or by the picker, and read
     * by getComAddress.
     */
    private String mProvince;
    private String mCityname;
    private String mAreaName;
    /**
     * Time the page became visible. onPause passes it to AppUeAssist together with the pause time.
     */
    private long mStartTimeL;

    /**
     * Becomes true only once the province lists are built. Until then a click on the address field
     * shows a toast instead of the picker.
     */
    private boolean isFinish = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_updatecompany, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title views belong to the host activity, so its layout must contain both ids or
        // findViewById returns null here.
        TextView tvTitle = getActivity().findViewById(R.id.tv_headview_title);
        TextView tvRightText = getActivity().findViewById(R.id.tv_headview_rightIcon);
        tvRightText.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.title_company_management);
        mStartTimeL=System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist =  new AppUeAssist();
        appUeAssist.appUeAssist(getActivity(),"1B028",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in onCreateView. The ButterKnife unbinder throws if it is called
        // a second time.
        unbinder.unbind();
    }

    public static UpdateCompanyFragment newInstance(Bundle bundle) {
        UpdateCompanyFragment fragment = new UpdateCompanyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void setPresenter(UpdateCompanyContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer are disposed when the fragment pauses, not when
        // it is destroyed.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public String getComName() {
        return  etNameCompany.getText().toString();
    }

    @Override
    public String getComAddress() {
        // Province, city and area come from the stored address or from the picker. If neither sets
        // them, they stay null, and Gson leaves them out of the JSON.
        PigAddressBean addressBean = new PigAddressBean();
        addressBean.setP(mProvince);
        addressBean.setC(mCityname);
        addressBean.setD(mAreaName);
        addressBean.setA(etAddressDetail.getText().toString());
        return new Gson().toJson(addressBean);
    }

    @Override
    public String getComTel() {
        return etTelLink.getText().toString();
    }

    @Override
    public String getLinkName() {
        return etNameLink.getText().toString();
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    protected void initListener() {
        // initJsonData invokes this callback on its worker thread once all four lists are filled.
        SetDialogDisMiss(new DialogDismiss() {
            @Override
            public void dialogDismiss() {
                isFinish = true ;
            }
        });
        // Parsing runs on a worker thread, so reading the asset does not block the UI. It starts
        // only now, since it ends by calling the callback set above.
        initProvinceData();
    }

    @Override
    protected void initData() {
        new UpdateCompanyPresenter(getContext(), this);
        Bundle arguments = getArguments();
        // Without arguments nothing is loaded, the form keeps its layout defaults and companyBean
        // stays null.
        if (arguments != null) {
            loginToken = arguments.getString("loginToken");
            CompanyBean.ResourceBean resource = arguments.getParcelable("company");
            mPresenter.initData(loginToken);
            companyBean = new UserDataBean.CompanyBean();
            // No company was passed, so the form starts blank and companyBean carries no id.
            if(resource == null){
                etTelLink.setText("");
                etNameLink.setText("");
                etNameCompany.setText("");
                tvAddrssCompany.setText("");
                etAddressDetail.setText("");
            }else{
                comTel = resource.getComTel();
                linkName = resource.getLinkName();
                comName = resource.getComName();
                comAddress = resource.getComAddress();
                etTelLink.setText(comTel);
                etNameLink.setText(linkName);
                etNameCompany.setText(comName);
                try {
                    PigAddressBean pigAddressBean = new Gson().fromJson(comAddress, PigAddressBean.class);
                    // The stored address is the JSON form of PigAddressBean. Province, city and
                    // area are joined for display, and the detail part goes in its own field. If
                    // comAddress is null or empty, fromJson returns null. The exception that
                    // follows lands in the fallback below, like any unparseable value, and the raw
                    // string is kept as the detail with the region left empty.
                    tvAddrssCompany.setText(pigAddressBean.getP()+pigAddressBean.getC()+pigAddressBean.getD());
                    etAddressDetail.setText(pigAddressBean.getA());
                    mProvince = pigAddressBean.getP();
                    mCityname = pigAddressBean.getC();
                    mAreaName = pigAddressBean.getD();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The region names become empty rather than null, so getComAddress writes them
                    // as empty strings instead of leaving them out.
                    mProvince = "";
                    mCityname = "";
                    mAreaName = "";
                    tvAddrssCompany.setText("");
                    etAddressDetail.setText(comAddress);
                }
                companyBean.setComId(resource.getComId());
            }
        }
    }
    @OnClick({R.id.tv_updateCompany, R.id.tvaddrss_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_updateCompany:
                // companyBean supplies the id set in initData. The edited values are available to
                // the presenter through the getters above.
                mPresenter.updateCom(companyBean);
                break;
            case R.id.tvaddrss_company:
                // Hides the soft keyboard first so it does not stay over the picker.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
                if (isFinish){
                    showLocationDialog();
                }else {
                   showToastMsg("数据初始化中……");
                }
                break;
        }
    }

    private void showLocationDialog(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3,View v) {
                //返回的分别是三个级别的选中位置
                JsonBean province = options1Items.get(options1);
                mProvince = province.getName();
                mCityname = options2Items.get(options1).get(options2);
                mAreaName = options3Items.get(options1).get(options2).get(options3);
                String tx = mProvince + mCityname + mAreaName;
                tvAddrssCompany.setText(tx);
            }
        })

                .setSubCalSize(15)//确定和取消文字大小
                .setTitleText("城市选择")//标题
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(14)//滚轮文字大小
                .setOutSideCancelable(true)
                .build();

        // The three lists are passed as filled by initJsonData, which is why isFinish gates this
        // method.
        pvOptions.setPicker(options1Items, options2Items,options3Items);//三级选择器
        pvOptions.show();
    }

    private void initProvinceData(){
        Thread thread = new Thread() {
            @Override
            public void run() {
                initJsonData();
            }
        };
        thread.start();
    }

    private void initJsonData() {//解析数据
        // If the asset cannot be read or parsed, parseData returns an empty list. The loop then
        // does nothing, and loading is still reported as finished, with an empty picker.
        String JsonData = new GetJsonDataUtil().getJson(getContext(),"app_province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i=0;i<jsonBean.size();i++){//遍历省份
            //市名数据
            ArrayList<String> CityList = new ArrayList<>();
            //县区名数据
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            //县区代码数据
            ArrayList<ArrayList<Integer>>Province_CodeList=new ArrayList<>();

            for (int c=0; c<jsonBean.get(i).getCity().size(); c++){
                //该省的市
                String CityName = jsonBean.get(i).getCity().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<Integer>CodeList=new ArrayList<>();//该城市的所有地区列表的代码
                //如果该市没有地区数据
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        ||jsonBean.get(i).getCity().get(c).getArea().size()==0) {
                    // A city with no areas still gets one blank area and one code. Each city
                    // therefore has at least one third-level entry, and the area wheel never gets
                    // an empty list.
                    AreaList.add("");
                    CodeList.add(Integer.parseInt("0393"));

                }else {
                    for (int d=0; d < jsonBean.get(i).getCity().get(c).getArea().size(); d++){
                        //该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCity().get(c).getArea().get(d).getDictName();
                        // The code is stored at the same position as its area name, so areaCodes
                        // and options3Items share indices.
                        int code = jsonBean.get(i).getCity().get(c).getArea().get(d).getDictCode();
                        AreaList.add(AreaName);//添加该城市所有地区数据
                        CodeList.add(code);
                    }
                }
                Province_AreaList.add(AreaList);//添加该省所有地区数据
                Province_CodeList.add(CodeList);
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);

            //添加地区代码
            areaCodes.add(Province_CodeList);
        }
        // Signals completion only after every province has been appended. It runs on the worker
        // thread, not the UI thread.
        mDialogDismiss.dialogDismiss();
    }

    /**
     * Each array element is converted to a JsonBean through its string form. Any exception ends
     * the loop, and the provinces parsed before it are still returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();

        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i=0;i<data.length();i++){
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(),JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Set once by initListener and called once at the end of initJsonData.
     */
    private DialogDismiss mDialogDismiss;
    private interface DialogDismiss {
        public void dialogDismiss();
    }
    private void SetDialogDisMiss(DialogDismiss dialogDismiss) {
        mDialogDismiss = dialogDismiss;//省市数据加载完成后的回调
    }
}
