/*
 * Android form for recording a sale of commercial pigs, driven by a presenter through
 * SalePigContract. The presenter pushes data in through callbacks: the pigpen list, the batch
 * choices, the days value and the total head count. On submit it reads the entered values back
 * through the getter methods. The user must pick a pigpen before a batch can be chosen, and
 * picking a pigpen clears the whole form. Text watchers keep total weight and average weight in
 * step, and price and total money in step, using two pairs of boolean flags so that a programmatic
 * setText does not make the paired field recompute in turn.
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description: 商品猪销售
 */
public class SaleCommercialPigFragment extends BaseFragment implements SalePigContract.View {
    /**
     * Views are injected by ButterKnife in onCreateView and released in onDestroyView, so they may
     * only be touched between those two calls.
     */
    @BindView(R.id.tv_pigpen_sale)
    TextView tvPigpenSale;
    @BindView(R.id.tv_time_sale)
    TextView tvTimeSale;
    @BindView(R.id.tv_days_sale)
    TextView tvDaysSale;
    @BindView(R.id.edt_num_sale)
    EditText edtNumSale;
    @BindView(R.id.edt_allweight_sale)
    EditText edtAllWeightSale;
    @BindView(R.id.edt_avgweight_sale)
    EditText edtAvgWeightSale;
    @BindView(R.id.edt_price_sale)
    EditText edtPriceSale;
    @BindView(R.id.edt_allmoney_sale)
    EditText edtAllMoneySale;
    @BindView(R.id.tv_sub_sale)
    TextView tvSubSale;
    @BindView(R.id.tv_state_pigsale)
    TextView tvStatePigSale;
    @BindView(R.id.tvAllCount)
    TextView tvAllCount;
    @BindView(R.id.tv_batch_pigsale)
    TextView tvBatchPigsale;

    Unbinder unbinder;

    /**
     * Assigned only through setPresenter; onViewCreated, onResume and onDestroyView dereference it
     * without a null check, so it must be set before the view is created.
     */
    private SalePigContract.Presenter mPresenter;
    /**
     * When false, the price watcher skips its recompute; it is cleared only while the money
     * watcher writes the price.
     */
    boolean isenablePrice = true;
    /**
     * When false, the money watcher skips its recompute; it is cleared only while the price
     * watcher writes the total money.
     */
    boolean isenableAllMoney = true;
    private String mLoginToken;
    private String mPigfarmId;
    private String housePigpenId;
    /**
     * mHouseList, houseNameList and houseTypeList are filled together in initHouseList, so the
     * same index refers to the same pigpen in all three.
     */
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    private List<String> houseNameList = new ArrayList<>();
    private List<Integer> houseTypeList = new ArrayList<>();
    /**
     * Index into mHouseList of the chosen pigpen, handed to the selection dialog; -1 before any
     * choice.
     */
    private int housePosition = -1;
    private ArrayList<String> mBatchList = new ArrayList<>();//批次list
    private int mBatchPosition = -1;
    /**
     * Head count from setAllCount; the count watcher rejects input above it and shows the
     * remainder.
     */
    private int mAllCounts;//总头数

    // 首先判断是否重新计算总重， 已经是否重新计算均重
    // 总重和均重都只有一个能计算成功
    // 页面开始显示时间
    private long mStartTimeL;
    /**
     * While one weight watcher writes the other field, it turns off that field's flag, so the
     * second watcher ignores the change and does not write back.
     */
    private boolean computeAllWeight = true, computeAvgWeight = true;

    public static SaleCommercialPigFragment newInstance() {
        return new SaleCommercialPigFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login token and farm id come from the host activity's intent; if an extra is absent, the
        // field stays null and is still passed on to initData.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_salepig, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is handed the credentials read in onCreate.
        super.onViewCreated(view, savedInstanceState);
        // 初始化数据
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() runs on every resume, so whatever it loads is reloaded after each return to this
        // screen.
        mPresenter.start();
        // Marks the start of the visible period that onPause reports.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends the resume-to-pause interval for this screen to AppUeAssist.
        new AppUeAssist().appUeAssist(getActivity(), "2B041", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down before the views are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(SalePigContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams bound with this transformer end at the next pause, which pairs with the
        // restart in onResume.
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
    public String getbreed() {
        return null;
    }

    @Override
    public String getpigSex() {
        return null;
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
        // Empty after clearData and null until a pigpen is chosen.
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

    @Override
    public void clearData() {
        // Resets every input and the batch choice. A pigpen pick calls this first, so a batch,
        // days value or weights from the previous pigpen cannot carry over.
        mBatchPosition = -1;
        tvBatchPigsale.setText("");
        tvBatchPigsale.setText("");
        housePigpenId = "";
        housePosition = 0;
        // The date is reset to today, not emptied, so a sale time is always present.
        tvTimeSale.setText(TimeUtils.getMonthDateString(new Date()));
        edtAllMoneySale.getText().clear();
        edtAllWeightSale.getText().clear();
        edtAvgWeightSale.getText().clear();
        edtPriceSale.getText().clear();
        tvDaysSale.setText("");
        edtNumSale.setText("");
        tvStatePigSale.setText("");
        tvPigpenSale.setText("");
        edtAllMoneySale.setText("");
        tvAllCount.setText("");
        // With the total at 0, any non-zero count typed before new totals arrive is rejected by
        // the count watcher.
        mAllCounts = 0;
    }

    @Override
    public void initVariety(List<String> resource) {

    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> list) {
        // The three lists are rebuilt from scratch on each call, so a repeated call does not
        // duplicate entries.
        mHouseList.clear();
        houseNameList.clear();
        houseTypeList.clear();
        // Only pigpen types 2, 3 and 4 are kept, because the pigpen click handler maps exactly
        // these types to a pig-state label.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPigpenType() == 2 || list.get(i).getPigpenType() == 3 || list.get(i).getPigpenType() == 4) {
                // 只保留类型为2、3、4的猪舍
                mHouseList.add(list.get(i));
                houseNameList.add(list.get(i).getPigpenName());
                houseTypeList.add(list.get(i).getPigpenType());
            }
        }
    }

    @Override
    public void setDays(String days) {
        tvDaysSale.setText(days);
    }

    @Override
    public void setAllCount(String counts) {
        // Stores the parsed total for the count check and shows the raw text; typing a count then
        // replaces this display with the remainder.
        mAllCounts = CountUtils.getIntegerByStr(counts);
        tvAllCount.setText(counts);
    }

    @Override
    public String getPigType() {
        // Turns the state label set during pigpen selection back into a type code; an empty or
        // other label yields null.
        if ("仔猪".equals(tvStatePigSale.getText().toString())) {
            return "5";
        } else if ("保育猪".equals(tvStatePigSale.getText().toString())) {
            return "6";
        } else if ("育肥猪".equals(tvStatePigSale.getText().toString())) {
            return "2";
        }
        return null;
    }

    @Override
    public String getAllWeight() {
        return edtAllWeightSale.getText().toString();
    }

    @Override
    public String getOutPigAge() {//销售日龄
        return tvDaysSale.getText().toString();
    }

    @Override
    public void setBatchPop(List<String> batchList) {//批次pop
        // An empty or null list shows a toast and opens no dialog.
        if (batchList != null && !batchList.isEmpty()) {
            mBatchList.clear();
            for (int i = 0; i < batchList.size(); i++) {
                mBatchList.add(batchList.get(i));
            }
            DialogUtils.showSelectBottomGridViewDialog(getContext(), "请选择批次", mBatchList, mBatchPosition, 3, null
                    , false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {//点击返回位置
                            // Remembers the choice so the dialog preselects it next time.
                            mBatchPosition = position;
                            tvBatchPigsale.setText(mBatchList.get(position));
                            // The new batch and the current pigpen are sent to the presenter to
                            // look up the days value.
                            mPresenter.getDays(housePigpenId, tvBatchPigsale.getText().toString());
                        }
                    });
        } else {
            showToastMsg("批次不存在");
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
        // In the total-weight watcher, a valid total is divided by the head count to set the
        // average weight; the allowed total depends on the pig-state label.
        edtAllWeightSale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped while the average-weight watcher is writing this field, which stops the
                // two watchers from rewriting each other.
                if (computeAllWeight) {//是否重新计算总重
                    // The average is written below, and the average watcher must ignore that
                    // write.
                    computeAvgWeight = false;//均重不重新计算
                    if (tvStatePigSale.getText().toString().equals("仔猪") || tvStatePigSale.getText().toString().equals("保育猪")) {
                        // For these two states the cap is 100 kg per head. Example: count 10 gives
                        // a 1000 kg cap, so typing 1050 is over it.
                        if (CountUtils.getDoubleByStr(s.toString()) > CountUtils.getIntegerByStr(edtNumSale.getText().toString()) * 100) {
                            showToastMsg(tvStatePigSale.getText().toString() + "总重不能超过" + CountUtils.getIntegerByStr(edtNumSale.getText().toString()) * 100 + "kg");
                            // The last character is dropped. Because setText runs this watcher
                            // again, the shorter text is checked anew: 1050 becomes 105, which
                            // passes, and the average becomes 10.5.
                            edtAllWeightSale.setText(s.toString().substring(0, s.length() - 1));
                            edtAllWeightSale.setSelection(edtAllWeightSale.getText().toString().length());
                        } else {//没有超过或者没有不填写
                            int count = CountUtils.getIntegerByStr(edtNumSale.getText().toString());
                            Double allWeight = CountUtils.getDoubleByStr(s.toString());
                            if (count != 0) {
                                // Example: total 1000 with count 8 gives an average of 125.0; with
                                // a count of 0 no average is written.
                                Double avgWeight = ArithUtil.round(allWeight / count, 2);
                                edtAvgWeightSale.setText(avgWeight + "");
                            }
                            // A zero total clears the average instead of showing 0.0.
                            if (allWeight == 0) {
                                edtAvgWeightSale.setText("");
                            }
                        }
                    } else if (tvStatePigSale.getText().toString().equals("育肥猪")) {
                        // Fattening pigs allow 300 kg per head, so count 4 caps the total at 1200
                        // kg.
                        if (CountUtils.getDoubleByStr(s.toString()) > CountUtils.getIntegerByStr(edtNumSale.getText().toString()) * 300) {
                            showToastMsg(tvStatePigSale.getText().toString() + "总重不能超过" + CountUtils.getIntegerByStr(edtNumSale.getText().toString()) * 300 + "kg");
                            edtAllWeightSale.setText(s.toString().substring(0, s.length() - 1));
                            edtAllWeightSale.setSelection(edtAllWeightSale.getText().toString().length());
                        } else {
                            int count = CountUtils.getIntegerByStr(edtNumSale.getText().toString());
                            Double allWeight = CountUtils.getDoubleByStr(s.toString());
                            if (count != 0) {
                                Double avgWeight = ArithUtil.round(allWeight / count, 2);
                                edtAvgWeightSale.setText(avgWeight + "");
                            }
                            if (allWeight == 0) {
                                edtAvgWeightSale.setText("");
                            }
                        }
                    }else {
                        // With no pig state chosen, the average is derived without any cap.
                        int count = CountUtils.getIntegerByStr(edtNumSale.getText().toString());
                        Double allWeight = CountUtils.getDoubleByStr(s.toString());
                        if (count != 0) {
                            Double avgWeight = ArithUtil.round(allWeight / count, 2);
                            edtAvgWeightSale.setText(avgWeight + "");
                        }
                        if (allWeight == 0) {
                            edtAvgWeightSale.setText("");
                        }
                    }

                    // Turned back on only after all writes to the average field are done.
                    computeAvgWeight = true;//均重重新计算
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
                // Mirror of the total-weight watcher: a valid average is multiplied by the head
                // count to set the total weight.
                if (computeAvgWeight) {//是否重新计算均重
                    computeAllWeight = false;//总重不重新计算
                    if (tvStatePigSale.getText().toString().equals("仔猪") || tvStatePigSale.getText().toString().equals("保育猪")) {
                        // The average cap is a flat 100 kg and does not depend on the head count.
                        if (CountUtils.getDoubleByStr(s.toString()) > 100) {
                            showToastMsg(tvStatePigSale.getText().toString() + "均重不能超过100kg");
                            edtAvgWeightSale.setText(s.toString().substring(0, s.length() - 1));
                            edtAvgWeightSale.setSelection(edtAvgWeightSale.getText().toString().length());
                        } else {//没有超过或者没有不填写
                            int count = CountUtils.getIntegerByStr(edtNumSale.getText().toString());
                            Double avgWeight = CountUtils.getDoubleByStr(s.toString());
                            if (count != 0) {
                                // Example: average 95 with count 10 writes a total of 950.0.
                                Double allWeight = ArithUtil.round(avgWeight * count, 2);
                                edtAllWeightSale.setText(allWeight + "");
                            }
                            if (avgWeight == 0) {
                                edtAllWeightSale.setText("");
                            }
                        }
                    } else if (tvStatePigSale.getText().toString().equals("育肥猪")) {
                        // Fattening pigs allow an average of up to 300 kg; typing 310 is cut back
                        // to 31.
                        if (CountUtils.getDoubleByStr(s.toString()) > 300) {
                            showToastMsg(tvStatePigSale.getText().toString() + "均重不能超过300kg");
                            edtAvgWeightSale.setText(s.toString().substring(0, s.length() - 1));
                            edtAvgWeightSale.setSelection(edtAvgWeightSale.getText().toString().length());
                        } else {
                            int count = CountUtils.getIntegerByStr(edtNumSale.getText().toString());
                            Double avgWeight = CountUtils.getDoubleByStr(s.toString());
                            if (count != 0) {
                                Double allWeight = ArithUtil.round(avgWeight * count, 2);
                                edtAllWeightSale.setText(allWeight + "");
                            }
                            if (avgWeight == 0) {
                                edtAllWeightSale.setText("");
                            }
                        }
                    }else {
                        int count = CountUtils.getIntegerByStr(edtNumSale.getText().toString());
                        Double avgWeight = CountUtils.getDoubleByStr(s.toString());
                        if (count != 0) {
                            Double allWeight = ArithUtil.round(avgWeight * count, 2);
                            edtAllWeightSale.setText(allWeight + "");
                        }
                        if (avgWeight == 0) {
                            edtAllWeightSale.setText("");
                        }
                    }
                    // Restored after the total field has been written, so later user edits to the
                    // total recompute the average again.
                    computeAllWeight = true;//总重重新计算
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
                // Skipped while the price watcher is writing the total money.
                if (isenableAllMoney) {
                    Double saleAllweight = CountUtils.getDoubleByStr(edtAllWeightSale.getText().toString());
                    Double saleAllMoney = CountUtils.getDoubleByStr(s.toString());
                    // With no total weight, the price is left as it is, which avoids dividing by
                    // zero.
                    if (saleAllweight != 0) {
                        isenablePrice = false;
                        // Example: money 3000 over weight 200 sets the price to 15.0. The flag
                        // around this write stops the price watcher from recomputing the money.
                        edtPriceSale.setText(ArithUtil.round(saleAllMoney / saleAllweight, 2) + "");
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
                // Skipped while the money watcher is writing the price.
                if (isenablePrice) {
                    Double saleAllweight = CountUtils.getDoubleByStr(edtAllWeightSale.getText().toString());
                    Double salePrice = CountUtils.getDoubleByStr(s.toString());
                    // The money is always rewritten here, even when the total weight is 0.
                    // Example: weight 200 at price 15 gives 3000.0.
                    isenableAllMoney = false;
                    edtAllMoneySale.setText(ArithUtil.round(saleAllweight * salePrice, 2) + "");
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
                // A count above mAllCounts shows a toast and the last digit is dropped. Because
                // setText runs this watcher again, 512 against a total of 50 becomes 51 and then
                // 5.
                if (CountUtils.getIntegerByStr(s.toString()) > mAllCounts) {
                    showToastMsg("售卖头数不能超过总头数");
                    edtNumSale.setText(s.toString().substring(0, s.length() - 1));
                    edtNumSale.setSelection(edtNumSale.getText().toString().length());
                }
                // Shows the pigs left after the sale. Example: total 50 with a count of 12 shows
                // 38. It reads the field again, so it uses the value after any truncation.
                tvAllCount.setText(mAllCounts - CountUtils.getIntegerByStr(edtNumSale.getText().toString()) + "");
            }
        });

    }


    @Override
    protected void initData() {
        // The presenter is built with this view; mPresenter itself is assigned only through
        // setPresenter.
        new SalePigPresenter(mContext, this);
        // The sale date starts as today so it is never blank.
        tvTimeSale.setText(TimeUtils.getMonthDateString(new Date()));
    }

    @OnClick({R.id.tv_batch_pigsale, R.id.tv_pigpen_sale, R.id.tv_sub_sale, R.id.tv_time_sale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_batch_pigsale://批次弹窗
                // Batches belong to a pigpen, so a pigpen must be chosen first.
                if (TextUtils.isEmpty(tvPigpenSale.getText().toString())) {
                    showToastMsg("请先选择猪舍");
                } else {
                    mPresenter.getPigBatch(housePigpenId);
                }
                break;
            case R.id.tv_pigpen_sale://选择猪舍
                // The list can be empty when initHouseList has not run yet or when no pigpen of
                // type 2, 3 or 4 was returned.
                if (mHouseList.isEmpty()) {
                    showToastMsg("暂无猪舍");
                    return;
                }
                DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", houseNameList, housePosition, 3, null
                        , false, new DialogUtils.ShowBottomGridViewPositionListener() {

                            @Override
                            public void onClickPositionListener(int position) {
                                // The form is cleared before the new pigpen is stored, because
                                // clearData resets housePigpenId and housePosition.
                                clearData();
                                housePosition = position;
                                tvPigpenSale.setText(mHouseList.get(housePosition).getPigpenName());
                                tvPigpenSale.setTextColor(mContext.getResources().getColor(R.color.colorBlack));

                                housePigpenId = mHouseList.get(housePosition).getPigpenId();
                                // 根据猪舍类型确定猪类型
                                int makeDetermineNameType = houseTypeList.get(position);
                                // houseTypeList holds only 2, 3 or 4 because of the filter in
                                // initHouseList, so one case always sets the state label.
                                switch (makeDetermineNameType) {
                                    case 2:
                                        tvStatePigSale.setText("仔猪");
                                        break;
                                    case 3:
                                        tvStatePigSale.setText("保育猪");
                                        break;
                                    case 4:
                                        tvStatePigSale.setText("育肥猪");
                                        break;
                                }
                            }
                        });
                break;
            case R.id.tv_sub_sale:
                // Checks run in order and only the first failure is shown: batch, non-zero count,
                // total weight, then price or money (either one is enough), and finally pig state.
                if (TextUtils.isEmpty(tvBatchPigsale.getText().toString())) {
                    showToastMsg("请设置售卖批次");
                } else if (CountUtils.getIntegerByStr(edtNumSale.getText().toString()) == 0) {
                    showToastMsg("请输入出售头数");
                } else if (TextUtils.isEmpty(edtAllWeightSale.getText().toString())) {
                    showToastMsg("请输入出售总重");
                } else if (TextUtils.isEmpty(edtPriceSale.getText().toString()) && TextUtils.isEmpty(edtAllMoneySale.getText().toString())) {
                    showToastMsg("请输入出售金额");
                } else if (TextUtils.isEmpty(tvStatePigSale.getText().toString())) {
                    showToastMsg("请选择猪类型");
                } else {
                    // The presenter gathers the remaining values through this view's getters.
                    mPresenter.toSalePig("1", tvBatchPigsale.getText().toString());
                }
                break;
            case R.id.tv_time_sale:
                TimeDialogUtils dateUtils = new TimeDialogUtils();
                // The date picked in the dialog replaces the sale time that getSaleTime returns.
                dateUtils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String times) {
                        tvTimeSale.setText(times);
                    }
                });
                break;
            default:
                break;
        }
    }
}
