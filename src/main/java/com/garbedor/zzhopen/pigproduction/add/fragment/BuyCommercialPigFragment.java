/*
 * Collects one purchase of commercial pigs on an Android form and hands it to a presenter. The
 * host activity's intent supplies a login token and farm id in onCreate, which onViewCreated
 * passes to the presenter. The presenter then feeds back the pen list, loading state, messages and
 * a form reset through the contract's view methods. Text watchers link total weight and average
 * weight through the head count, and total money and unit price through total weight, using
 * boolean flags so a derived write does not echo back. The chosen pig type sets the weight limits
 * and the pens offered, and submission checks the fields before calling prurChase.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.add.contract.BuyCommercialPigContract;
import com.garbedor.zzhopen.pigproduction.add.presenter.BuyCommercialPigPresenter;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class BuyCommercialPigFragment extends BaseFragment implements BuyCommercialPigContract.View{

    @BindView(R.id.et_batch_buy)
    TextView etBatchBuy;
    @BindView(R.id.tv_pigpen_buy)
    TextView tvPigpenBuy;
    @BindView(R.id.tv_purchase_type)
    TextView tvPurchaseType;
    @BindView(R.id.edt_num_buy)
    EditText edtNumBuy;
    @BindView(R.id.edt_allweight_buy)
    EditText edtAllweightBuy;
    @BindView(R.id.edt_avgweight_buy)
    EditText edtAvgweightBuy;
    @BindView(R.id.edt_day_buy)
    EditText edtDayBuy;
    @BindView(R.id.edt_allmoney_buy)
    EditText edtAllmoneyBuy;
    @BindView(R.id.edt_price_buy)
    EditText edtPriceBuy;
    @BindView(R.id.tv_time_buy)
    TextView tvTimeBuy;
    @BindView(R.id.tv_state_pigbuy)
    TextView tvStatePigbuy;
    @BindView(R.id.tv_sub_buy)
    Button tvSubBuy;

    /**
     * Holds the ButterKnife bindings made in onCreateView; they are released in onDestroyView
     * after the presenter is destroyed.
     */
    Unbinder unbinder;

    /**
     * Assigned only through setPresenter. onViewCreated, onResume and onDestroyView all
     * dereference it, so it must be set before the view is created.
     */
    private BuyCommercialPigContract.Presenter mPresenter;

    /**
     * Bottom popup with the three pig-type choices, built in initData and shown when the type
     * label is tapped.
     */
    private BottomPopupOption option;

    /**
     * Cleared while the money watcher writes the price, so the price watcher does not recompute
     * total money from that derived price.
     */
    private boolean isenablePrice = true;//联动的标识
    /**
     * Cleared while the price watcher writes total money, so the money watcher does not recompute
     * the price from that derived total.
     */
    private boolean isenableAllMoney = true;//联动的标识
    /**
     * Both are read from the activity intent in onCreate and stay null if the extras are absent;
     * they are passed unchanged to the presenter.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Stamped on every resume and sent on pause, together with the pause time, as the start of the
     * stay on this page.
     */
    private long mStartTimeL;
    /**
     * Replaced as a whole by initHouseList; the pen picker filters it by pen type each time it
     * opens.
     */
    private List<PigHouseListBean.ListBean>  houseList = new ArrayList<>();
    /**
     * An empty or null value means no pen is chosen, which blocks submission; clearDate resets it.
     */
    private String housePigpenId;//猪舍id

    /**
     * Index into the type_house string array, chosen in the purchase-type dialog; it stays -1
     * until a choice is made and is sent as text on submit.
     */
    private int mPurchaseTypePosition = -1;
    /**
     * Cleared by the average watcher while it writes the total, so the total watcher does not
     * recompute the average from a rounded value.
     */
    private boolean computeAllWeight = true;//有些改变不需要计算全部重量的标识
    /**
     * Cleared by the total watcher while it writes the average, so the average watcher does not
     * write the total back.
     */
    private boolean computeAvgWeight = true;//有些改变不需要计算平均重量的标识

    public static BuyCommercialPigFragment newInstance(){
        return new BuyCommercialPigFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buycommercialpig,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sends the token and farm id captured in onCreate; mPresenter must already be set at this
        // point.
        mPresenter.initData(mLoginToken,mPigfarmId);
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
        //统计页面停留时间
        new AppUeAssist().appUeAssist(getActivity(),"2B034",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(BuyCommercialPigContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end when the fragment pauses, not when it is
        // destroyed; onResume starts the presenter again.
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
    public void initHouseList(List<PigHouseListBean.ListBean> list) {
        // Replaces rather than appends, so repeated loads do not duplicate pens.
        houseList.clear();
        houseList.addAll(list);
    }

    @Override
    public void clearDate() {
        // Head count is cleared first, so the weight watchers see zero heads and write no derived
        // average or total while the other fields are emptied. Day age, batch and date are left as
        // they are.
        edtNumBuy.setText("");
        housePigpenId = "";
        tvPigpenBuy.setText("");
        edtAllweightBuy.setText("");
        edtAllmoneyBuy.setText("");
        edtAvgweightBuy.setText("");
        edtPriceBuy.setText("");
        tvPurchaseType.setText("");
        mPurchaseTypePosition = -1;//采购类型
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    /**
     * Four watchers form two linked pairs, weight and money, and each pair guards itself with its
     * own two flags. Each flag is lowered around a derived write and raised again afterwards.
     */
    @Override
    protected void initListener() {
        //给总重量的输入框添加文本变化监听器
        edtAllweightBuy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (computeAllWeight) {//用来控制是否需要计算总重量，如果计算平均重量有变化就不需要计算总重量
                    // Stops the average watcher from recomputing the total when this watcher
                    // writes the average; every exit path below restores it.
                    computeAvgWeight = false;
                    if (tvStatePigbuy.getText().toString().equals("仔猪")||
                            tvStatePigbuy.getText().toString().equals("保育猪")){
                        Double allWeight = CountUtils.getDoubleByStr(s.toString());
                        // The limit is 100 kg per head for piglet and nursery types. For example,
                        // 10 heads allow up to 1000 kg, so typing 1001 is rejected. When the head
                        // count parses to 0, the limit is 0 and any positive weight is rejected.
                        if (allWeight > 100 * CountUtils.getIntegerByStr(edtNumBuy.getText().toString())){
                            showToastMsg(tvStatePigbuy.getText().toString()+"总重不能超过"+100 * CountUtils.getIntegerByStr(edtNumBuy.getText().toString())+"kg");
                            // Dropping the last character rewrites this field, which runs this
                            // watcher again on the shorter text. That pass checks it again and, if
                            // it is within the limit, computes the average.
                            edtAllweightBuy.setText(s.toString().substring(0,s.length()-1));
                            edtAllweightBuy.setSelection(edtAllweightBuy.getText().toString().length());
                            computeAvgWeight = true;
                            return;
                        }
                    }
                    if (tvStatePigbuy.getText().toString().equals("育肥猪")){
                        Double allWeight = CountUtils.getDoubleByStr(s.toString());
                        // Fattening pigs get a limit of 300 kg per head, handled the same way as
                        // above.
                        if (allWeight > 300 * CountUtils.getIntegerByStr(edtNumBuy.getText().toString())) {
                            showToastMsg(tvStatePigbuy.getText().toString() + "总重不能超过" + 300 * CountUtils.getIntegerByStr(edtNumBuy.getText().toString()) + "kg");
                            edtAllweightBuy.setText(s.toString().substring(0, s.length() - 1));
                            edtAllweightBuy.setSelection(edtAllweightBuy.getText().toString().length());
                            computeAvgWeight = true;
                            return;
                        }
                    }
                    int number = CountUtils.getIntegerByStr(edtNumBuy.getText().toString());
                    Double   allWeight = CountUtils.getDoubleByStr(s.toString());
                    Double   avgWeight=0.0;
                    if (number != 0) {
                        // The average is total over heads, rounded to two places: 1000 kg over 12
                        // heads gives 83.33. With no heads, the average field is left untouched.
                        avgWeight = ArithUtil.round(allWeight/number,2);
                        edtAvgweightBuy.setText("" + avgWeight);
                    }
                    computeAvgWeight = true;
                }
            }
        });

        //给平均重量的输入框添加文本变化监听器
        edtAvgweightBuy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (computeAvgWeight) {//用来控制是否需要计算平均重量，如果计算总重量有变化就不需要计算平均重量
                    // Mirrors the total watcher: it stops that watcher from recomputing the
                    // average while this one writes the total.
                    computeAllWeight = false;
                    if (tvStatePigbuy.getText().toString().equals("仔猪")||
                            tvStatePigbuy.getText().toString().equals("保育猪")){
                        //平均重超过100后不让输入
                        Double avgweight = CountUtils.getDoubleByStr(s.toString());
                        // Here the cap applies per pig and does not depend on head count.
                        if (avgweight > 100){
                            showToastMsg(tvStatePigbuy.getText().toString()+"均重不能超过100kg");
                            edtAvgweightBuy.setText(s.toString().substring(0,s.length()-1));
                            edtAvgweightBuy.setSelection(edtAvgweightBuy.getText().toString().length());
                            computeAllWeight = true;
                            return;
                        }
                    }
                    if (tvStatePigbuy.getText().toString().equals("育肥猪")){
                        //平均重超过300后不让输入
                        Double avgweight = CountUtils.getDoubleByStr(s.toString());
                        if (avgweight > 300){
                            showToastMsg(tvStatePigbuy.getText().toString()+"均重不能超过300kg");
                            edtAvgweightBuy.setText(s.toString().substring(0,s.length()-1));
                            edtAvgweightBuy.setSelection(edtAvgweightBuy.getText().toString().length());
                            computeAllWeight = true;
                            return;
                        }
                    }
                    int number = CountUtils.getIntegerByStr(edtNumBuy.getText().toString());
                    Double   avgWeight = CountUtils.getDoubleByStr(s.toString());
                    Double   allWeight = 0.0;
                    // Example: an average of 83.33 kg over 12 heads writes 999.96, not the 1000
                    // that produced the average. This is why the reverse watcher is held off
                    // during the write.
                    if (number != 0) {
                        allWeight = ArithUtil.round(avgWeight * number,2);//运算之后四舍五入保留两位小数
                        edtAllweightBuy.setText("" + allWeight);
                    }
                    computeAllWeight = true;
                }
            }
        });

        //给总金额的输入框添加文本变化监听器
        edtAllmoneyBuy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String allmoney = s.toString().trim();
                // Keeps at most two decimals by deleting the third one. For 12.345 the point is at
                // index 2, three digits follow, and delete(5, 6) leaves 12.34. Changing the
                // Editable runs this watcher again on the shorter text. A value starting with the
                // point, where the index is 0, is not trimmed.
                int index = allmoney.indexOf(".");
                if (index > 0 && allmoney.length() - (index + 1) > 2) {
                    s.delete(index + 3, index + 4);
                }

                // The unit price is money over total weight: 8250 over 500 kg writes 16.5. Nothing
                // is derived while total weight is 0.
                if (isenableAllMoney) {
                    Double allWeight = CountUtils.getDoubleByStr(edtAllweightBuy.getText().toString());
                    Double allMoney = CountUtils.getDoubleByStr(s.toString());
                    if (allWeight != 0) {
                        isenablePrice = false;
                        Double price = ArithUtil.round(allMoney/allWeight,2);//四舍五入 保留两位小数
                        edtPriceBuy.setText("" + price);
                        isenablePrice = true;
                    }
                }
            }
        });

        //给单价的输入框添加文本变化监听器
        edtPriceBuy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String price = s.toString().trim();
                int index = price.indexOf(".");
                // Same two-decimal trim as the money field: 3.456 loses its last digit and becomes
                // 3.45.
                if (index > 0 && price.length() - index - 1 > 2) {
                    s.delete(index + 3, index + 4);
                }

                // Total money is weight times price, rounded to two places: 500 kg at 16.5 gives
                // 8250.0. Unlike the money watcher, this also runs when weight is 0 and then
                // writes 0.0.
                if (isenablePrice) {
                    Double allWeight = CountUtils.getDoubleByStr(edtAllweightBuy.getText().toString());
                    Double price1 = CountUtils.getDoubleByStr(s.toString());
                    isenableAllMoney = false;
                    Double allMoney = ArithUtil.round(allWeight * price1,2);
                    edtAllmoneyBuy.setText("" + allMoney);
                    isenableAllMoney = true;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The created presenter is not stored here; this fragment reaches it only through
        // mPresenter, which setPresenter assigns.
        new BuyCommercialPigPresenter(mContext,this);
        // The date field defaults to today, formatted by TimeUtils; the text shown is what gets
        // submitted.
        tvTimeBuy.setText(TimeUtils.getMonthDateString(new Date()));
        //给猪的状态设置一个初始值
        tvStatePigbuy.setText("仔猪");
        // Each popup option clears the form before setting the new type. Weight limits and the
        // pens offered depend on the type, so a pen or weights entered for the old type would not
        // match.
        option = new BottomPopupOption(mContext,R.layout.layout_bottom_pigtype);
        TextView tv_child = (TextView) option.getmPopupWindow().getContentView().findViewById(R.id.tv_child);
        TextView tv_growfat = (TextView) option.getmPopupWindow().getContentView().findViewById(R.id.tv_growfat);
        TextView tv_protect = (TextView) option.getmPopupWindow().getContentView().findViewById(R.id.tv_protect);
        tv_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearDate();
                tvStatePigbuy.setText("仔猪");
                option.dismiss();

            }
        });
        tv_growfat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearDate();
                tvStatePigbuy.setText("育肥猪");
                option.dismiss();
            }
        });
        tv_protect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearDate();
                tvStatePigbuy.setText("保育猪");
                option.dismiss();
            }
        });
    }

    /**
     * One handler serves the five clickable views, dispatching on view id.
     */
    @OnClick({R.id.tv_pigpen_buy,R.id.tv_time_buy, R.id.tv_sub_buy,R.id.tv_state_pigbuy,R.id.tv_purchase_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pigpen_buy://设置猪舍
                // Only the loaded list is checked here. Pens are then kept only where their pen
                // type equals the one getPigpenType gives for the current pig label.
                if (houseList.isEmpty()){
                    showToastMsg("暂无猪舍");
                    return;
                }
                // The id and name lists are filled together, so a position picked in the dialog
                // selects the matching id.
                List<String> pigpenIdList = new ArrayList<>();
                List<String> houseNameList = new ArrayList();
                for (PigHouseListBean.ListBean bean :houseList) {
                    if (bean.getPigpenType() == getPigpenType(tvStatePigbuy.getText().toString())){
                        pigpenIdList.add(bean.getPigpenId());
                        houseNameList.add(bean.getPigpenName());
                    }
                }
                DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", houseNameList, -1
                        , 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                tvPigpenBuy.setText(houseNameList.get(position));
                                tvPigpenBuy.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                                housePigpenId=pigpenIdList.get(position);
                            }
                        });
                break;
            case R.id.tv_time_buy://设置时间
                TimeDialogUtils timeDialog = new TimeDialogUtils();
                // The chosen date text replaces the label as is and is later submitted unchanged.
                timeDialog.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String Time) {
                        tvTimeBuy.setText(Time);
                    }
                });
                break;
            case R.id.tv_state_pigbuy://猪类型选择
                option.showPopupWindow();
                break;
            case R.id.tv_purchase_type://购买类型选择
                // The same type_house array supplies the options and the label set on pick, so the
                // stored position indexes that array.
                DialogUtils.showSelectBottomListViewDialog(mContext, "请选择猪舍类型", Arrays.asList(mContext.getResources().getStringArray(R.array.type_house)), -1, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        mPurchaseTypePosition = position;
                        tvPurchaseType.setText(mContext.getResources().getStringArray(R.array.type_house)[position]);
                    }
                });
                break;
            case R.id.tv_sub_buy://提交采购信息
                // The checks run in this order and stop at the first failure, each with its own
                // toast. Head count and day age must parse to a nonzero value.
                if (TextUtils.isEmpty(tvStatePigbuy.getText().toString())){
                    showToastMsg("请选择猪类型");
                    return;
                }
                if (TextUtils.isEmpty(tvPurchaseType.getText().toString())){
                    showToastMsg("请选择猪舍类型");
                    return;
                }
                if (CountUtils.getIntegerByStr(edtNumBuy.getText().toString()) == 0){
                    showToastMsg("请输入出售头数");
                    return;
                }
                if (CountUtils.getIntegerByStr(edtDayBuy.getText().toString()) == 0){
                    showToastMsg("请输入猪日龄");
                    return;
                }
                if (TextUtils.isEmpty(housePigpenId)){
                    showToastMsg("请先选择猪舍");
                    return;
                }
                if (TextUtils.isEmpty(etBatchBuy.getText().toString())){
                    showToastMsg("请设置猪批次");
                    return;
                }
                if (TextUtils.isEmpty(edtAllweightBuy.getText().toString())){
                    showToastMsg("请输入出售总重");
                    return;
                }
                // Either price or total money passes this check. Only the price text is sent below,
                // so an empty price is derived from the total money first.
                if (TextUtils.isEmpty(edtPriceBuy.getText().toString())&&TextUtils.isEmpty(edtAllmoneyBuy.getText().toString())){
                    showToastMsg("请输入出售金额");
                    return;
                }
                // isenablePrice is lowered so that writing the derived price does not recompute
                // total money. If total weight parses to 0, no price is derived.
                if (TextUtils.isEmpty(edtPriceBuy.getText().toString())){
                    Double subAllWeight = CountUtils.getDoubleByStr(edtAllweightBuy.getText().toString());
                    if (subAllWeight != 0) {
                        isenablePrice = false;
                        Double subPrice = ArithUtil.round(CountUtils.getDoubleByStr(edtAllmoneyBuy.getText().toString())/subAllWeight,2);
                        edtPriceBuy.setText("" + subPrice);
                        isenablePrice = true;
                    }
                }
                // Values go as text straight from the widgets. Only purchase type and pig type are
                // converted, to the stored position and to the code from getPigType. Total money
                // itself is not passed.
                mPresenter.prurChase(""+mPurchaseTypePosition,getPigType(tvStatePigbuy.getText().toString()),housePigpenId,etBatchBuy.getText().toString(),
                        edtAllweightBuy.getText().toString(),edtDayBuy.getText().toString(),edtPriceBuy.getText().toString(),tvTimeBuy.getText().toString(),
                        edtNumBuy.getText().toString());
                break;
        }
    }

    /**
     * Maps the displayed pig label to the code passed to prurChase; any other label yields null.
     */
    private String getPigType(String strPigType){
        switch (strPigType){
            case "仔猪":
                return "5";//仔猪
            case "育肥猪":
                return "2";//育肥
            case "保育猪":
                return "6";//保育猪
        }
        return null;
    }

    /**
     * Maps the pig label to the pen type used to filter houseList; an unknown label falls back to
     * 2, the same as piglets.
     */
    private int getPigpenType(String strPigType){
        int  pigpenType = 2;
        switch (strPigType){
            case "仔猪":
                pigpenType = 2;//仔猪猪舍
                break;
            case "育肥猪":
                pigpenType = 4;//育肥猪舍
                break;
            case "保育猪":
                pigpenType = 3;//保育猪舍
                break;
        }
        return pigpenType;
    }

}
