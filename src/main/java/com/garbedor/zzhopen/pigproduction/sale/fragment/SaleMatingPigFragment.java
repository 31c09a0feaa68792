/*
 * Form for recording a sale of breeding pigs. initData builds the presenter, which supplies pens,
 * varieties, batches, days and a head count through the view callbacks here. Picking a pen, then a
 * batch, drives those presenter calls. Text watchers keep total and average weight, and unit price
 * and total money, in step, using paired flags so that one watcher's setText does not trigger its
 * partner's recalculation. Submission checks the fields in a fixed order before calling toSalePig,
 * which reads the values back through the getters.
 */
package com.garbedor.zzhopen.pigproduction.sale.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.sale.contract.SalePigContract;
import com.garbedor.zzhopen.pigproduction.sale.presenter.SalePigPresenter;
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

public class SaleMatingPigFragment extends BaseFragment implements SalePigContract.View {
    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView, so the bound views are
     * valid only between those two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_pigpen_sale)
    TextView tvPigpenSale;
    @BindView(R.id.tv_batch_pigsale)
    TextView tvBatchPigsale;
    @BindView(R.id.tv_time_sale)
    TextView tvTimeSale;
    @BindView(R.id.edt_allmoney_sale)
    EditText edtAllMoneySale;
    @BindView(R.id.edt_allweight_sale)
    EditText edtAllWeightSale;
    @BindView(R.id.edt_avgweight_sale)
    EditText edtAvgWeightSale;
    @BindView(R.id.edt_price_sale)
    EditText edtPriceSale;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_choicepz)
    TextView tvChoicePz;
    @BindView(R.id.edt_num_sale)
    EditText edtNumSale;
    @BindView(R.id.tv_days_sale)
    TextView tvDays;
    @BindView(R.id.tvAllCount)
    TextView tvAllCount;
    @BindView(R.id.tv_sub_sale)
    TextView tvSubSale;
    @BindView(R.id.tv_pigtype)
    TextView tvPigType;

    /**
     * Assigned only through setPresenter, which initData relies on right after it constructs the
     * presenter.
     */
    private SalePigContract.Presenter mPresenter;

    /**
     * Read once from the host activity's intent in onCreate and handed to the presenter in
     * initData.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Sex picker popup, built in initData with two options that write "母" or "公" into tvSex and
     * then close.
     */
    BottomPopupOption option;
    /**
     * Cleared while the money watcher writes the price, so the price watcher does not recompute
     * total money from the rounded price.
     */
    boolean isenablePrice = true;
    /**
     * Cleared while the price watcher writes total money, so the money watcher does not recompute
     * the price in turn.
     */
    boolean isenableAllMoney = true;


    /**
     * Holds only the pens kept by initHouseList, in the same order as houseNameList, so one dialog
     * position indexes both lists.
     */
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    private List<String> houseNameList = new ArrayList<>();
    private String housePigpenId;
    /**
     * Index of the chosen pen, -1 until one is picked; it is given to the pen dialog as the
     * current selection.
     */
    private int housePosition = -1;
    /**
     * Day count from setDays, used as the base when the sale date changes; null counts as 0.
     */
    private String days;

    private int pigsix = 0;

    /**
     * Batches from the most recent setBatchPop; the batch dialog position indexes this list.
     */
    private ArrayList<String> mBatchList = new ArrayList<>();
    private int mBatchPosition = -1;
    private int mVarietyPosition = -1;

    /**
     * Total heads in the pen from setAllCount; it caps the sale count and sets the 300 kg per head
     * weight limit.
     */
    private int mAllCount;

    private ArrayList<String> mPigVarietyList = new ArrayList<>();
    /**
     * Labels shown in the type picker; getPigType maps each of them to a code.
     */
    private List<String> mPigTypeList = Arrays.asList("母猪", "公猪", "后备母猪", "后备公猪");
    /**
     * Set in onResume and reported with the pause time in onPause as a usage interval.
     */
    private long mStartTimeL;

    public static SaleMatingPigFragment newInstance() {
        return new SaleMatingPigFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_salematingpig, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the interval that onPause reports.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends the onResume start time and the current time to AppUeAssist, tagged with a fixed
        // event code.
        AppUeAssist assist = new AppUeAssist();
        assist.appUeAssist(getActivity(), "2B042", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter release its work before the views are unbound, while the bound views
        // still exist.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * Cleared while the average watcher writes total weight, so the total watcher does not
     * recompute the average from that value.
     */
    private boolean computeAllWeight = true;
    /**
     * Cleared while the total watcher writes the average, so the average watcher does not
     * recompute the total from that value.
     */
    private boolean computeAvgWeight = true;

    @Override
    public void setPresenter(SalePigContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams bound with this transformer stop at onPause, not at destroy.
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
    public String getAverageWeight() {
        return edtAvgWeightSale.getText().toString();
    }

    @Override
    public String getPrice() {
        return edtPriceSale.getText().toString();
    }

    @Override
    public String getSaleTime() {
        return tvTimeSale.getText().toString();
    }

    @Override
    public String getSalePigpenId() {
        return housePigpenId;
    }

    @Override
    public String getSalePigCount() {
        return edtNumSale.getText().toString();
    }

    @Override
    public String getAllMoney() {
        return edtAllMoneySale.getText().toString();
    }


    /**
     * Resets the form after a pen is picked. Note that housePosition becomes 0, not -1, and that
     * housePigpenId is cleared too, so callers must set the new pen after this call.
     */
    @Override
    public void clearData() {
        tvBatchPigsale.setText("");
        tvPigpenSale.setText("");
        housePigpenId = "";
        housePosition = 0;
        // The date goes back to today instead of being blanked, so the sale date always holds a
        // value.
        tvTimeSale.setText(TimeUtils.getMonthDateString(new Date()));
        edtAllMoneySale.getText().clear();
        edtAllWeightSale.getText().clear();
        edtAvgWeightSale.getText().clear();
        edtPriceSale.getText().clear();
        tvSex.setText("");
        tvChoicePz.setText("");
        edtNumSale.setText("");
        tvDays.setText("");

        edtAllMoneySale.setText("");
        tvAllCount.setText("");
        tvPigType.setText("");
        // With the count back at 0, the weight caps also fall to 0 until setAllCount runs again.
        mAllCount = 0;
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> list) {
        mHouseList.clear();
        houseNameList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPigpenType() == 4) {
                mHouseList.add(list.get(i));
                houseNameList.add(list.get(i).getPigpenName());
            }
        }
    }

    /**
     * Returns null while the field still shows the prompt text; otherwise returns the chosen
     * variety label.
     */
    @Override
    public String getbreed() {
        return "请选择种猪品种".equals(tvChoicePz.getText().toString()) ? null : tvChoicePz.getText().toString();
    }

    /**
     * Returns "1" only for "公"; an empty or any other value gives "0".
     */
    @Override
    public String getpigSex() {
        return tvSex.getText().toString().equals("公") ? "1" : "0";
    }

    @Override
    public void setDays(String days) {
        // Keeps the raw value so that later date changes can recompute the age from it; tvDays
        // shows the current result.
        this.days = days;
        tvDays.setText(days);
    }

    @Override
    public void setAllCount(String counts) {
        // CountUtils turns the string into an integer, and the remaining-count label starts from
        // the same text.
        mAllCount = CountUtils.getIntegerByStr(counts);
        tvAllCount.setText(counts);
    }

    @Override
    public String getPigType() {
        String s = tvPigType.getText().toString();
        String type;
        switch (s){
            case "母猪":
                type = "0";
                break;
            case "公猪":
                type = "1";
                break;
            case "后备母猪":
                type = "3";
                break;
            case "后备公猪":
                type = "4";
                break;
                default:
                    type = "";
                    break;
        }
        return type;
    }

    @Override
    public String getAllWeight() {
        return edtAllWeightSale.getText().toString();
    }

    /**
     * Returns the displayed age, which the date picker may have shifted away from the value given
     * to setDays.
     */
    @Override
    public String getOutPigAge() {
        return tvDays.getText().toString();
    }

    @Override
    public void setBatchPop(List<String> batchList) {
        mBatchList.clear();
        for (int i = 0; i < batchList.size(); i++) {
            mBatchList.add(batchList.get(i));
        }
        DialogUtils.showSelectBottomGridViewDialog(getContext(), "请选择批次", mBatchList, mBatchPosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
            @Override
            public void onClickPositionListener(int position) {
                // The index is kept so that the next batch dialog opens with it as the current
                // position.
                mBatchPosition = position;
                tvBatchPigsale.setText(mBatchList.get(position));

                // The batch is chosen after the pen, so both the pen id and the batch name are
                // available for the days request.
                mPresenter.getDays(housePigpenId, tvBatchPigsale.getText().toString());
            }
        });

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
        edtAllWeightSale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped while the average watcher is writing this field, which stops the two
                // watchers from feeding each other.
                if (computeAllWeight) {
                    computeAvgWeight = false;
                    // Caps the total at 300 kg per head, using the pen's total count mAllCount. For
                    // example, 5 head gives a 1500 kg limit.
                    if (CountUtils.getDoubleByStr(s.toString()) > mAllCount * 300) {
                        showToastMsg("总重量不能超过" + mAllCount * 300 + "kg");
                        // Drops the last typed character. This setText calls this watcher again
                        // with the flag still set, so the cap is checked again until the value
                        // fits, e.g. with 2 head the input 6001 is cut back to 600.
                        edtAllWeightSale.setText(s.toString().substring(0, s.length() - 1));
                        edtAllWeightSale.setSelection(edtAllWeightSale.getText().toString().length());
                    } else {
                        int num = CountUtils.getIntegerByStr(edtNumSale.getText().toString());
                        Double avgWeight;
                        Double allWeight = CountUtils.getDoubleByStr(s.toString());
                        // With no head count entered, the average is left as it is, to avoid
                        // dividing by zero. For example, 250 kg over 4 head gives 62.5.
                        if (num != 0) {
                            avgWeight = ArithUtil.round(allWeight / num, 2);
                            edtAvgWeightSale.setText(avgWeight + "");
                        }
                        // A blank or zero total clears the average instead of showing 0.0.
                        if (allWeight == 0)
                            edtAvgWeightSale.setText("");
                    }
                    // Set again only after the average field has been written, so that write
                    // cannot call back into this watcher.
                    computeAvgWeight = true;
                }
            }
        });
        edtAvgWeightSale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (computeAvgWeight) {
                    computeAllWeight = false;
                    // The per-head limit is fixed at 300 kg and does not depend on the pen count.
                    if (CountUtils.getDoubleByStr(s.toString()) > 300) {
                        showToastMsg("均重不能超过300kg");
                        edtAvgWeightSale.setText(s.toString().substring(0, s.length() - 1));
                        edtAvgWeightSale.setSelection(edtAvgWeightSale.getText().toString().length());
                    } else {
                        int num = CountUtils.getIntegerByStr(edtNumSale.getText().toString());
                        Double allWeight;
                        Double avgWeight = CountUtils.getDoubleByStr(s.toString());
                        // Total is average times heads, rounded to 2 places. For example, 62.5 kg
                        // × 4 head gives 250.0; with no count the total is left as it is.
                        if (num != 0) {
                            allWeight = ArithUtil.round(avgWeight * num, 2);
                            edtAllWeightSale.setText(allWeight + "");
                        }
                        if (avgWeight == 0)
                            edtAllWeightSale.setText("");
                    }
                    computeAllWeight = true;
                }
            }
        });
        edtAllMoneySale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Price is total money divided by total weight, to 2 places. For example, 3000
                // over 250 kg gives 12.0; with no total weight the price is left unchanged.
                if (isenableAllMoney){
                    Double allWeight = CountUtils.getDoubleByStr(edtAllWeightSale.getText().toString());
                    Double allMoney = CountUtils.getDoubleByStr(s.toString());
                    if (allWeight != 0) {
                        isenablePrice = false;
                        edtPriceSale.setText(ArithUtil.round(allMoney / allWeight, 2) + "");
                        isenablePrice = true;
                    }
                }

            }
        });
        edtPriceSale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Total money is total weight times price, rounded. This runs even when the weight
                // is empty, which writes 0.0 into the money field.
                if (isenablePrice) {
                    Double allWeight = CountUtils.getDoubleByStr(edtAllWeightSale.getText().toString());
                    Double price = CountUtils.getDoubleByStr(s.toString());
                    isenableAllMoney = false;
                    edtAllMoneySale.setText(ArithUtil.round(allWeight * price, 2) + "");
                    isenableAllMoney = true;

                }
            }
        });

        edtNumSale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A count above mAllCount loses its last digit. The setText calls this watcher
                // again, which shows the remainder. For example, with 10 in the pen, typing 12
                // becomes 1 and the remaining label shows 9.
                if (CountUtils.getIntegerByStr(s.toString()) > mAllCount) {
                    showToastMsg("售卖头数不能超过总头数");
                    edtNumSale.setText(s.toString().substring(0, s.length() - 1));
                    edtNumSale.setSelection(edtNumSale.getText().toString().length());
                }
                // Shows heads left in the pen after this sale, recomputed on every edit.
                tvAllCount.setText((mAllCount - CountUtils.getIntegerByStr(edtNumSale.getText().toString())) + "");
            }
        });
    }

    @Override
    public void initVariety(List<String> resource) {
        // Replaces the variety list whole; an empty list makes the variety picker show a toast.
        mPigVarietyList.clear();
        mPigVarietyList.addAll(resource);
    }

    @Override
    protected void initData() {
        // The presenter is created here, before the load calls on the next lines, which need
        // mPresenter already assigned.
        new SalePigPresenter(mContext, this);
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getAllPigHouse();
        // Requests varieties for the type codes "0", "1", "3" and "4", the same codes that
        // getPigType produces.
        mPresenter.getVariety("0|1|3|4");
        tvTimeSale.setText(TimeUtils.getMonthDateString(new Date()));
        option = new BottomPopupOption(mContext, R.layout.layout_select_pigsex);
        // The two option views come from the popup's own content view, not from the fragment
        // layout.
        TextView tvfemle = (TextView) option.getmPopupWindow().getContentView().findViewById(R.id.tv_female);
        TextView tvmale = (TextView) option.getmPopupWindow().getContentView().findViewById(R.id.tv_male);
        tvfemle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("母");
                option.dismiss();
            }
        });
        tvmale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("公");
                option.dismiss();
            }
        });
    }


    @OnClick({R.id.tv_batch_pigsale, R.id.tv_choicepz, R.id.tv_pigpen_sale, R.id.tv_time_sale, R.id.tv_sub_sale, R.id.tv_sex, R.id.tv_pigtype})
    public void onViewClicked(View view) {
        // Each case opens one picker or submits; the batch picker depends on a pen being chosen
        // first.
        switch (view.getId()) {
            case R.id.tv_batch_pigsale:
                // The pen label is checked instead of housePigpenId, because the label is set
                // together with the id when a pen is picked.
                if (TextUtils.isEmpty(tvPigpenSale.getText().toString())) {
                    showToastMsg("请先设置猪舍");
                    return;
                }
                mPresenter.getPigBatch(housePigpenId);
                break;
            case R.id.tv_sex:
                option.showPopupWindow();
                break;
            case R.id.tv_choicepz:
                // Guards against opening an empty dialog before initVariety has delivered any
                // varieties.
                if (mPigVarietyList.size() == 0) {
                    showToastMsg("暂无品种");
                    return;
                }
                DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择品种", mPigVarietyList, mVarietyPosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        mVarietyPosition = position;
                        tvChoicePz.setText(mPigVarietyList.get(position));
                    }
                });
                break;
            case R.id.tv_pigpen_sale:
                if (mHouseList.isEmpty()){
                    showToastMsg("暂无猪舍");
                    return;
                }
                DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", houseNameList, housePosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        // clearData runs first because it resets housePosition and housePigpenId;
                        // the new pen is written after it, otherwise it would be wiped.
                        clearData();
                        housePosition = position;
                        tvPigpenSale.setText(mHouseList.get(housePosition).getPigpenName());
                        tvPigpenSale.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                        housePigpenId = mHouseList.get(housePosition).getPigpenId();
                    }
                });
                break;
            case R.id.tv_time_sale:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        // The chosen date, with its dashes removed, is compared with today's date
                        // through TimeUtils.betweendays, and the resulting day gap is subtracted
                        // from the stored days. For example, days "120" with a gap of 5 shows 115.
                        // The days field itself is not changed, so each new pick starts again from
                        // the same base.
                        int distanceDays = Integer.valueOf(TimeUtils.betweendays(time.replace("-", ""), TimeUtils.dateYearToString(new Date())));
                        tvDays.setText(String.valueOf(Integer.valueOf(days == null ? "0" : days) - distanceDays));
                        tvTimeSale.setText(time);
                    }
                });
                break;
            case R.id.tv_pigtype:
                // Opens with no item selected (-1) each time, whatever type is currently shown.
                DialogUtils.showSelectBottomListViewDialog(mContext, "请选择猪类型", mPigTypeList, -1, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        tvPigType.setText(mPigTypeList.get(position));
                    }
                });
                break;
            case R.id.tv_sub_sale:
                // Checks run in a fixed order and stop at the first failure, so only one toast is
                // shown per tap.
                if (TextUtils.isEmpty(tvPigType.getText().toString())) {
                    showToastMsg("请选择猪类型");
                    return;
                }
                if (TextUtils.isEmpty(tvBatchPigsale.getText().toString())) {
                    showToastMsg("请设置售卖批次");
                    return;
                }
                if (TextUtils.isEmpty(tvChoicePz.getText().toString()) || "请选择种猪品种".equals(tvChoicePz.getText().toString())) {
                    showToastMsg("请选择种猪品种");
                    return;
                }
                // A zero or unparsable count is treated as missing.
                if (CountUtils.getIntegerByStr(edtNumSale.getText().toString()) == 0) {
                    showToastMsg("请输入出售头数");
                    return;
                }
                if (TextUtils.isEmpty(edtAllWeightSale.getText().toString())) {
                    showToastMsg("请输入出售总重");
                    return;
                }
                // Price and total money are derived from each other, so either one being filled is
                // enough.
                if (TextUtils.isEmpty(edtPriceSale.getText().toString()) && TextUtils.isEmpty(edtAllMoneySale.getText().toString())) {
                    showToastMsg("请输入出售金额");
                    return;
                }
                // The presenter collects the remaining values through the view getters such as
                // getSalePigCount and getPigType.
                mPresenter.toSalePig("0", tvBatchPigsale.getText().toString());
                break;
        }
    }

}
