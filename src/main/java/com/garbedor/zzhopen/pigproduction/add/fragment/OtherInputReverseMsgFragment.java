/*
 * Collects the entry form for a reserve pig brought in from another source and passes it to a
 * presenter for submission. onCreate reads the login token and farm id from the host activity's
 * intent. initData sets the default dates, constructs the presenter with this view and wires the
 * sex popup. onViewCreated asks the presenter to load data, and the house list comes back through
 * initHouseList. onViewClicked fills the form through dialogs, pickers and started activities, and
 * the results of those activities land in onActivityResult. mPresenter is only assigned through
 * setPresenter, and it must be set before onViewCreated, onResume and onDestroyView use it.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.garbedor.zzhopen.cloudmanage.activity.PigHouseActivity;
import com.garbedor.zzhopen.data.SelectDialogBean;
import com.garbedor.zzhopen.data.source.remote.login.PigProductionVarietiesBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.add.activity.PigFamilyActivity;
import com.garbedor.zzhopen.pigproduction.add.contract.OtherInputReserveMsgContract;
import com.garbedor.zzhopen.pigproduction.add.presenter.OtherInputReverseMsgPresenter;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 其它引入 的 后备猪 录入
 */
public class OtherInputReverseMsgFragment extends BaseFragment implements OtherInputReserveMsgContract.View {

    /**
     * Returned by ButterKnife.bind in onCreateView and released last in onDestroyView. After
     * unbind every bound view field below is null, so no getter may run after that.
     */
    Unbinder unbinder;

    /**
     * Form views injected by ButterKnife.bind; they are valid only between onCreateView and
     * onDestroyView, and the presenter reads them back through the getters.
     */
    @BindView(R.id.metDataEarIdOther_inputReserve) EditText civDataEarIdOtherInputReserve;
    @BindView(R.id.civDataOticNotchOther_inputReserve) EditText civDataOticNotchOtherInputReserve;
    @BindView(R.id.metDataPigKind_inputReserve) TextView metDataPigKindInputReserve;
    @BindView(R.id.metDataBirthdayOther_inputReserve) TextView civDataBirthdayOtherInputReserve;
    @BindView(R.id.metDataBreedOther_inputReserve) TextView civDataBreedOtherInputReserve;
    @BindView(R.id.metDataStrainOther_inputReserve) TextView civDataStrainOtherInputReserve;
    @BindView(R.id.civDataSourceOther_inputReserve) EditText civDataSourceOtherInputReserve;
    @BindView(R.id.civDataMaternalOther_inputReserve) EditText civDataMaternalOtherInputReserve;
    @BindView(R.id.civDataPaternalOther_inputReserve) EditText civDataPaternalOtherInputReserve;
    @BindView(R.id.metDataHouseOther_inputReserve) TextView civDataHouseOtherInputReserve;
    @BindView(R.id.civDataFieldOther_inputReserve) EditText civDataFieldOtherInputReserve;

    @BindView(R.id.btnInputOther_inputReserve) Button btnInputOtherInputReserve;

    /**
     * tvGetTime holds the entry date, which defaults to today in initData and is returned by
     * getTime; etValue holds the amount converted by getSourceValue.
     */
    @BindView(R.id.tvGetTime) TextView tvGetTime;
    @BindView(R.id.etValue) EditText etValue;


    /**
     * Taken from the host activity's intent and passed to the presenter, the ear-number dialog and
     * the house activity; both stay null if the extras are absent.
     */
    private String mLoginToken, mPigfarmId;
    private OtherInputReserveMsgContract.Presenter mPresenter;
    /**
     * Filled by initHouseList; housePosition indexes into it, with -1 meaning no house chosen yet.
     * houseNameList holds the names in the same order, so a dialog position maps to the same index
     * here.
     */
    private List<PigHouseListBean.ListBean> mHouseList;
    private int housePosition = -1;/*猪所在 猪舍 */
    private ArrayList<String> houseNameList = new ArrayList<>();/*猪舍name集合*/
    /**
     * Sex popup built in initData and shown from the sex label's click.
     */
    BottomPopupOption option;
    /**
     * The last chosen indexes are handed back to the grid dialogs as the preselection; -1 means
     * nothing is selected.
     */
    private int mVarietyPosition = -1;/*品种position*/
    private int mStrainPosition = -1;/*品系position*/
    /**
     * Set on every resume and reported together with the pause time in onPause.
     */
    private long mStartTimeL;
    /**
     * String returned by PigFamilyActivity under "name" and sent back to it as "setValue" when it
     * is reopened, so an earlier entry is carried over; it stays null until the first result.
     */
    private String mJsonFamily;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The values come from the activity's intent, not from fragment arguments, which is why
        // newInstance takes none.
        Intent intent = getActivity().getIntent();
        if (intent != null) {/*接受 intent*/
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inputreserve_other, container, false);
        // Binding before returning makes the view fields usable in onViewCreated and after.
        unbinder = ButterKnife.bind(this, view);/*绑定 ButterKnife*/
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initData(mLoginToken, mPigfarmId);/* 初始化 数据 */
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume; getFragmentLifecycle ends streams at PAUSE, so work begun
        // here stops at the next onPause.
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the visible span under the code "2B038", from the onResume timestamp to now.
        new AppUeAssist().appUeAssist(getActivity(), "2B038", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down and the house list released before unbind clears the view
        // fields.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mHouseList);
        unbinder.unbind();
    }

    /**
     * 创建 Fragment
     */
    public static OtherInputReverseMsgFragment newInstance() {
        return new OtherInputReverseMsgFragment();
    }

    @Override
    public void setPresenter(OtherInputReserveMsgContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams that the presenter composes with this transformer are disposed at the next
        // onPause, not at destroy.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        // loadingDialog is inherited from BaseFragment.
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        this.mHouseList = houseList;
        // Clearing first keeps repeated loads from duplicating names, and it keeps index i naming
        // mHouseList entry i.
        houseNameList.clear();
        for (int i = 0; i < mHouseList.size(); i++) {
            houseNameList.add(mHouseList.get(i).getPigpenName());
        }
    }

    @Override
    public String getEarId() {
        // Only the ear id, breed and strain are trimmed; the notch, source, parent, field and
        // birthday text is returned as typed.
        return civDataEarIdOtherInputReserve.getText().toString().trim();
    }

    @Override
    public String getOticNotch() {
        return civDataOticNotchOtherInputReserve.getText().toString();
    }

    @Override
    public int getGender() {
        // Returns 1 only when the label is exactly "公", the text the male popup item sets; any
        // other text, including an empty label, gives 0.
        return metDataPigKindInputReserve.getText().toString().equals("公") ? 1 : 0;
    }

    @Override
    public String getBirthday() {
        return civDataBirthdayOtherInputReserve.getText().toString();
    }

    @Override
    public String getBreed() {
        return civDataBreedOtherInputReserve.getText().toString().trim();
    }

    @Override
    public String getStrain() {
        return civDataStrainOtherInputReserve.getText().toString().trim();
    }

    @Override
    public String getSource() {
        return civDataSourceOtherInputReserve.getText().toString();
    }

    @Override
    public String getMaternal() {
        return civDataMaternalOtherInputReserve.getText().toString();
    }

    @Override
    public String getPaternal() {
        return civDataPaternalOtherInputReserve.getText().toString();
    }

    @Override
    public int getSourceValue() {
        // Empty or unreadable input gives 0. Otherwise the amount is rounded to 2 decimals and
        // scaled by 100, e.g. "12" gives 1200 and "12.5" gives 1250.
        if (!TextUtils.isEmpty(etValue.getText().toString())) {//判断如果输入值不为空
            return (int) Math.round(ArithUtil.round(CountUtils.getDoubleByStr(etValue.getText().toString()), 2) * 100);
        } else {
            return 0;
        }
    }

    @Override
    public PigHouseListBean.ListBean getHouseMsgNowIn() {
        // Returns null when no house has been picked; otherwise it returns the entry at the index
        // the house dialog last reported.
        if (housePosition != -1) {
            return mHouseList.get(housePosition);
        }
        return null;
    }

    @Override
    public String getFieldNameNowIn() {
        return civDataFieldOtherInputReserve.getText().toString();
    }

    @Override
    public String getTime() {
        return tvGetTime.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three request/result pairs are handled: 888 with 1010 reads the extra "88888" and 666
        // with 1000 reads "induction", both into the ear field; 100 with 101 stores the family
        // string. Any other pair is ignored.
        if (resultCode == 1010 && requestCode == 888) {//返回耳号
            String ear = data.getStringExtra("88888");
            civDataEarIdOtherInputReserve.setText(ear);
        } else if (resultCode == 1000 && requestCode == 666) {//返回耳号
            String ear = data.getStringExtra("induction");
            civDataEarIdOtherInputReserve.setText(ear);
        }else if (resultCode == 101 && requestCode == 100) {//判断是否是从繁育档案返回的
            mJsonFamily = data.getStringExtra("name");
        }
    }

    @Override
    public String getPigInfoFamily() {
        return mJsonFamily == null ? null : mJsonFamily;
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
        // Both the entry date and the birthday default to today's date in the format
        // TimeUtils.getMonthDateString produces.
        tvGetTime.setText(TimeUtils.getMonthDateString(new Date()));
        // The presenter receives the context and this view.
        new OtherInputReverseMsgPresenter(mContext, this);
        civDataBirthdayOtherInputReserve.setText(TimeUtils.getMonthDateString(new Date()));
        //性别选择
        option = new BottomPopupOption(mContext, R.layout.layout_select_pigsex);
        // Each popup item writes its label into the sex field and closes the popup; getGender
        // later reads that label.
        TextView female = (TextView) option.getmPopupWindow().getContentView().findViewById(R.id.tv_female);
        TextView male = (TextView) option.getmPopupWindow().getContentView().findViewById(R.id.tv_male);

        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                metDataPigKindInputReserve.setText("母");
                option.dismiss();
            }
        });
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                metDataPigKindInputReserve.setText("公");
                option.dismiss();
            }
        });
    }

    @OnClick({R.id.lin_getEarId_inputreserve, R.id.metDataBirthdayOther_inputReserve, R.id.metDataBreedOther_inputReserve,
            R.id.metDataStrainOther_inputReserve, R.id.metDataHouseOther_inputReserve, R.id.btnInputOther_inputReserve,
            R.id.metDataPigKind_inputReserve, R.id.tvGetTime, R.id.tvFamily})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_getEarId_inputreserve://耳号
                // Passes this fragment, the ear field, the farm id, the token, "single" and "3|4"
                // to the ear-number dialog.
                DialogUtils.showEarIdMethodDialog(this, civDataEarIdOtherInputReserve, "single", null, mPigfarmId, mLoginToken, "3|4");
                break;
            case R.id.metDataBirthdayOther_inputReserve://生日
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        civDataBirthdayOtherInputReserve.setText(time);
                    }
                });
                break;
            case R.id.metDataBreedOther_inputReserve://品种
                // An empty breed list makes this click do nothing. Otherwise the chosen position
                // is stored for the next preselection, and the label is read from the same list at
                // that index.
                if (PigProductionVarietiesBean.getInstance().getPinzhong().size() != 0) {
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择品种", PigProductionVarietiesBean.getInstance().getPinzhong(), mVarietyPosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            mVarietyPosition = position;
                            civDataBreedOtherInputReserve.setText(PigProductionVarietiesBean.getInstance().getPinzhong().get(position));
                        }
                    });
                }
                break;
            case R.id.metDataStrainOther_inputReserve://品系
                // Same flow as the breed picker, using the strain list and mStrainPosition.
                if (PigProductionVarietiesBean.getInstance().getPinxi().size() != 0) {
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择品系", PigProductionVarietiesBean.getInstance().getPinxi(), mStrainPosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            mStrainPosition = position;
                            civDataStrainOtherInputReserve.setText(PigProductionVarietiesBean.getInstance().getPinxi().get(position));
                        }
                    });
                }
                break;
            case R.id.metDataHouseOther_inputReserve://猪舍
                // Before any house list has arrived, only a toast is added; the dialog still opens
                // over houseNameList, which is empty at that point.
                if (mHouseList == null) {
                    showToastMsg("请先添加猪舍");
                }
                Intent intent = new Intent(mContext, PigHouseActivity.class);
                intent.putExtra("pigfarmId",mPigfarmId);
                // The extra "添加猪舍" entry carries an intent to PigHouseActivity that holds the farm
                // id.
                DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择转入猪舍", houseNameList, housePosition, 3,new SelectDialogBean("添加猪舍",intent,null), false, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        housePosition = position;
                        // The position is valid in mHouseList because initHouseList built the
                        // names in the same order.
                        civDataHouseOtherInputReserve.setText(mHouseList.get(housePosition).getPigpenName());
                    }
                });
                break;
            case R.id.btnInputOther_inputReserve://提交按钮
                // An empty breed is the only check that blocks submission here; otherwise the
                // presenter gathers the form through the getters.
                if (TextUtils.isEmpty(civDataBreedOtherInputReserve.getText().toString())) {
                    showToastMsg("请选择品种");
                } else mPresenter.inputReserveMsg();
                break;
            case R.id.metDataPigKind_inputReserve://性别
                option.showPopupWindow();
                break;
            case R.id.tvGetTime://进入时间
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvGetTime.setText(time);
                    }
                });
                break;
            case R.id.tvFamily:
                //繁育档案
                Intent intent2 = new Intent();
                intent2.putExtra("motherId", civDataMaternalOtherInputReserve.getText().toString());
                intent2.putExtra("fatherId", civDataPaternalOtherInputReserve.getText().toString());
                intent2.putExtra("id", civDataEarIdOtherInputReserve.getText().toString());
                intent2.putExtra("setValue", mJsonFamily);
                intent2.setClass(mContext, PigFamilyActivity.class);
                startActivityForResult(intent2,100);
                break;
        }
    }
}
