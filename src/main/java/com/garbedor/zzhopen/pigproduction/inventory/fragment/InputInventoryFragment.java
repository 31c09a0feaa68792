/*
 * Runs the stock-taking entry form. The user picks a pig type, a pen and a date, and each pick
 * asks the presenter for the stock figure of that combination; initPigAmountList and clearAmount
 * then set the stock field. Typing the counted number recomputes the difference shown beside it.
 * Submit checks that a type and a pen are chosen before handing the form values to the presenter.
 * The pen list arrives through initHouseList after initData requests it, and the time between
 * onResume and onPause is reported through AppUeAssist.
 */
package com.garbedor.zzhopen.pigproduction.inventory.fragment;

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
import com.garbedor.zzhopen.data.source.remote.report.PigpenAmountBean;
import com.garbedor.zzhopen.pigproduction.inventory.contract.InputInventoryContract;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class InputInventoryFragment extends BaseFragment implements InputInventoryContract.View {
    @BindView(R.id.tv_pigType)
    TextView tvPigType;
    @BindView(R.id.tv_pigpenName)
    TextView tvPigpenName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tjnum)
    TextView tvTjnum;
    @BindView(R.id.edt_pdnum)
    EditText edtPdnum;
    /**
     * Declared as a TextView despite its name; it only shows the difference that the text watcher
     * writes.
     */
    @BindView(R.id.tv_cznum)
    TextView edtCznum;
    @BindView(R.id.edt_bz)
    EditText edtBz;
    Unbinder unbinder;
    private InputInventoryContract.Presenter mPresenter;
    /**
     * 猪场猪舍的列表
     */
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();

    /**
     * 猪舍的名称集合
     */
    private List<String> houseNameList = new ArrayList<>();
    /**
     * -1 means no pen chosen yet; the pen dialog also receives it as the preselected index.
     */
    private int housePosition = -1;
    /**
     * Pen id of the entry picked in mHouseList; it stays null until a pen is chosen.
     */
    private String housePigpenId;
    /**
     * Holds the numeric code string sent to the presenter, not the label; it stays null until a
     * type is chosen.
     */
    private String pigType;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Label order differs from code order: the type dialog maps positions 0 to 5 to the codes "0",
     * "1", "2", "7", "5" and "6".
     */
    private List<String> pigTypeList = Arrays.asList("母猪", "公猪", "育肥猪", "后备猪", "仔猪", "保育猪");
    /**
     * Set on every onResume and read in onPause to measure how long the screen was visible.
     */
    private long mStartTimeL;

    public static InputInventoryFragment newInstance() {
        return new InputInventoryFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same extras as the host activity; getActivity() is available because onCreate
        // runs after the fragment is attached.
        Intent intent = getActivity().getIntent();
        if (intent!=null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }
    /**
     * 调用{@link Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)} 方法加载布局时/
     * 触发
     *
     * @param inflater           {@link LayoutInflater}对象
     * @param container          {@link ViewGroup}对象
     * @param savedInstanceState Bundle对象
     * @return {@link Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_input_inventory,container,false);
        // The unbinder is kept so that onDestroyView can clear the view fields and click listeners
        // bound here.
        unbinder = ButterKnife.bind(this,root);
        return root;
    }
    /**
     * 调用 {@link Fragment#onViewCreated(View, Bundle)} 方法时/
     * 触发
     *
     * @param view               {@link Fragment#onViewCreated(View, Bundle)} 中的 {@link View}
     * @param savedInstanceState {@link Fragment#onViewCreated(View, Bundle)} 中的 {@link Bundle}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onResume() {
        super.onResume();
        // 进入活动时记录上报需要的开始时间
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 计算离开活动时间
        long mStopTime = System.currentTimeMillis();
        // Reports the interval from the last onResume until now under a fixed event code.
        new AppUeAssist().appUeAssist(getActivity(), "2B031", mStartTimeL, mStopTime);
    }
    /**
     * 调用{@link Fragment#onDestroyView()}方法时触发
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told first, while the bound views still exist; unbind then sets them to
        // null, so view methods must not run after this.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(InputInventoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer end when the fragment pauses, so results that
        // arrive after onPause are not delivered.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    /**
     * 展示加载对话框
     */
    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }
    /**
     * 隐藏加载对话框
     */
    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    /**
     * 初始化猪场猪舍的列表
     * @param houseList
     */
    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        // Replaces the list instead of appending, and rebuilds houseNameList in the same order so
        // that one dialog position indexes both lists.
        mHouseList.clear();
        mHouseList.addAll(houseList);
        houseNameList.clear();
        for (int i =0;i<mHouseList.size();i++){
            houseNameList.add(mHouseList.get(i).getPigpenName());
        }
    }

    /**
     * 清空统计数量
     */
    @Override
    public void clearAmount() {
        tvTjnum.setText("0");
    }

    /**
     * 将数据展示到界面
     * @param pigAmountList
     */
    @Override
    public void initPigAmountList(List<PigpenAmountBean.ResourceBean> pigAmountList) {
        // Shows the stockEnd value of the first entry only.
        tvTjnum.setText(pigAmountList.get(0).getStockEnd() + "");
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
        edtPdnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. A non-empty count is combined with the current stock text by
                // CountUtils.getSubtract, and an empty count shows "0".
                if (!s.toString().equals("")) {
                    String subtract = CountUtils.getSubtract(s.toString(), tvTjnum.getText().toString());
                    edtCznum.setText(subtract);
                }else {
                    edtCznum.setText("0");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // initData comes first so the presenter holds the token and farm id before getAllPigHouse,
        // which takes no arguments.
        mPresenter.initData(mLoginToken,mPigfarmId);
        // The date field starts at today, so each later getStoke call has a date to work from.
        tvTime.setText(TimeUtils.getMonthDateString(new Date()));
        mPresenter.getAllPigHouse();
    }

    @OnClick({R.id.tv_pigType, R.id.tv_pigpenName, R.id.tv_time, R.id.tv_inventorysub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pigType://选择猪类型
                DialogUtils.showSelectBottomListViewDialog(mContext, "请选猪只类型", pigTypeList, -1, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        tvPigType.setText(pigTypeList.get(position));
                        // For example, picking the fourth label, the replacement pig, stores code
                        // "7", which matches the adapter's case 7.
                        switch (position){
                            case 0:
                                pigType = "0";

                                break;
                            case 1:
                                pigType = "1";
                                break;
                            case 2:
                                pigType = "2";
                                break;
                            case 3:
                                pigType = "7";
                                break;
                            case 4:
                                pigType = "5";
                                break;
                            case 5:
                                pigType = "6";
                                break;
                        }
                        // Asks for stock with the current type and pen and the date text from
                        // tvTime, passed through TimeUtils.getFutureDate with -1.
                        mPresenter.getStoke(pigType,housePigpenId, TimeUtils.getFutureDate(tvTime.getText().toString(),-1));

                    }
                });
                break;
            case R.id.tv_pigpenName://选猪舍
                // With no pens loaded there is nothing to pick, so the dialog is not opened.
                if (mHouseList.isEmpty()){
                    showToastMsg("暂无猪舍");
                    return;
                }

                DialogUtils.showSelectBottomGridViewDialog(
                        mContext,
                        "请选择猪舍",
                        houseNameList,
                        housePosition,
                        3,
                        null,
                        false,
                        new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                // The position indexes mHouseList directly; this relies on
                                // houseNameList being in the same order.
                                housePosition = position;
                                tvPigpenName.setText(mHouseList.get(housePosition).getPigpenName());
                                tvPigpenName.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                                housePigpenId = mHouseList.get(housePosition).getPigpenId();
                                // Makes the same stock request as the type picker, now with the
                                // new pen id.
                                mPresenter.getStoke(pigType,housePigpenId,TimeUtils.getFutureDate(tvTime.getText().toString(),-1));
                            }
                        }
                );
                break;
            case R.id.tv_time://选择日期
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvTime.setText(time);
                        // Reads the date back from tvTime just after setting it, so all three
                        // pickers build the request the same way.
                        mPresenter.getStoke(pigType,housePigpenId,TimeUtils.getFutureDate(tvTime.getText().toString(),-1));
                    }
                });
                break;
            case R.id.tv_inventorysub://提交录入
                // The type is checked before the pen, so with neither chosen only the type message
                // appears.
                if (TextUtils.isEmpty(pigType)){
                    showToastMsg("请选择猪只类型");
                }else if (TextUtils.isEmpty(housePigpenId)){
                    showToastMsg("请选择盘点猪舍");
                }else {
                    // Sends the date, the typed count and the displayed stock number as raw text;
                    // the difference field is not sent.
                    mPresenter.inputInputInventory(pigType,housePigpenId,tvTime.getText().toString(),edtPdnum.getText().toString(),tvTjnum.getText().toString(),edtBz.getText().toString());
                }
                break;
        }
    }
}
