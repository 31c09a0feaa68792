/*
 * Provides a form for recording a sow's details and her litter, acting as the view half of a
 * contract whose presenter does the loading and submitting. The login token and farm id come from
 * the host activity's intent in onCreate and are handed to the presenter once the view exists. The
 * presenter later supplies the pig house list through initHouseList, and when the submit button
 * calls inputFemaleMsg it reads every form value back through the getter methods. Five count
 * fields are linked by text watchers that keep a running litter total. Pickers for breed, strain,
 * house, dates, ear id and pedigree write their choices into the form, and results from launched
 * screens arrive in onActivityResult.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.garbedor.zzhopen.cloudmanage.activity.PigHouseActivity;
import com.garbedor.zzhopen.data.SelectDialogBean;
import com.garbedor.zzhopen.data.source.remote.login.PigProductionVarietiesBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.add.activity.PigFamilyActivity;
import com.garbedor.zzhopen.pigproduction.add.contract.InputFemaleMsgContract;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The presenter must be injected through setPresenter before onViewCreated runs, because that
 * callback and onResume call it with no null check; without it they would throw a
 * NullPointerException.
 */
public class InputFemaleMsgFragment extends BaseFragment implements InputFemaleMsgContract.View {

    @BindView(R.id.btnInput_inputFemaleMsg)
    Button btnInputInputFemaleMsg;

    @BindView(R.id.tv_allchild_inputFemaleMsg)
    TextView tvAllchildInputFemaleMsg;

    @BindView(R.id.civDataSource_inputFemaleMsg)
    EditText civDataSourceInputFemaleMsg;

    @BindView(R.id.metDataBirthday_inputFemaleMsg)
    TextView civDataBirthdayInputFemaleMsg;

    @BindView(R.id.metDataBreed_inputFemaleMsg)
    TextView civDataBreedInputFemaleMsg;

    @BindView(R.id.metDataStrain_inputFemaleMsg)
    TextView civDataStrainInputFemaleMsg;

    @BindView(R.id.metDataEarIdFemale_inputFemaleMsg)
    EditText civDataEarIdFemaleInputFemaleMsg;

    @BindView(R.id.civDataQuantityChildHealth_inputFemaleMsg)
    EditText civDataQuantityChildHealthInputFemaleMsg;

    @BindView(R.id.civDataQuantityDeformity_inputFemaleMsg)
    EditText civDataQuantityDeformityInputFemaleMsg;

    @BindView(R.id.civDataQuantityMummy_inputFemaleMsg)
    EditText civDataQuantityMummyInputFemaleMsg;

    @BindView(R.id.civDataQuantityWeakChild_inputFemaleMsg)
    EditText civDataQuantityWeakChildInputFemaleMsg;

    @BindView(R.id.metDataHouse_inputFemaleMsg)
    TextView civDataHouseInputFemaleMsg;

    @BindView(R.id.civDataDeliverTime_inputFemaleMsg)
    EditText civDataDeliverTimeInputFemaleMsg;

    @BindView(R.id.edt_money_inputFemaleMsg)
    EditText edtMoneyInputFemaleMsg;

    @BindView(R.id.tvGetTime)
    TextView tvGetTime;

    @BindView(R.id.civDataPaternal_inputFemaleMsg)
    EditText civDataPaternalInputFemaleMsg;

    @BindView(R.id.civDataMaternal_inputFemaleMsg)
    EditText civDataMaternalInputFemaleMsg;

    @BindView(R.id.civDataDeadFetus_inputFemaleMsg)
    EditText civDataDeadFetusInputFemaleMsg;

    @BindView(R.id.civDataOticNotch_inputFemaleMsg)
    EditText civDataOticNotchInputFemaleMsg;

    /**
     * Index into mHouseList of the chosen house; -1 means nothing is chosen yet, which
     * getHouseMsgNowIn reports as null, and initHouseList resets it to 0.
     */
    private int housePosition = -1;
    /**
     * Display names built from mHouseList in the same order, so a position picked in the house
     * dialog points at the matching entry in both lists.
     */
    private ArrayList<String> houseNameList = new ArrayList<>();
    private List<PigHouseListBean.ListBean> mHouseList;
    private String mPigfarmId;
    private String mLoginToken;
    /**
     * Pedigree string returned by PigFamilyActivity for request code 100; it is sent back to that
     * screen as "setValue" on the next launch and read by the presenter through getPigInfoFamily.
     */
    private String mJsonFamily;
    private InputFemaleMsgContract.Presenter mPresenter;
    Unbinder unbinder;
    /**
     * Last picked positions in the breed and strain lists, passed to the picker dialogs as the
     * current selection; both stay -1 until the user picks one.
     */
    private int mVarietyPosition = -1;
    private int mStrainPosition = -1;
    /**
     * Wall-clock time at the most recent onResume, paired with the pause time when the visit is
     * reported in onPause.
     */
    private long mStartTimeL;

    public static InputFemaleMsgFragment newInstance() {
        return new InputFemaleMsgFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token and farm id are read here, before onViewCreated passes them to the presenter;
        // getStringExtra returns null for a missing key, so either value can be null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inputfemalemsg, container, false);
        // ButterKnife fills every @BindView field from the inflated layout and wires the @OnClick
        // handler; the returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here rather than in onCreate so that the bound views already exist when the
        // presenter calls back, for example into initHouseList.
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so whatever start triggers repeats each time
        // the fragment returns to the foreground; the start time for the usage report is taken at
        // the same moment.
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the span from the last resume to now under the fixed code "2B006".
        new AppUeAssist().appUeAssist(getActivity(), "2B006", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told first, then the house list is released and the bindings dropped;
        // after unbind ButterKnife clears the @BindView fields, so no view may be touched past
        // this point.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mHouseList);
        unbinder.unbind();
    }

    @Override
    public void setPresenter(InputFemaleMsgContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end at the fragment's PAUSE event, so work the
        // presenter starts through it stops when the screen is paused rather than when it is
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
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        // Replaces the current list, rebuilds the parallel name list from scratch and preselects
        // the first house; the list must hold at least one entry, because entry 0 is read
        // unconditionally.
        mHouseList = houseList;
        houseNameList.clear();
        for (int i = 0; i < mHouseList.size(); i++) {
            houseNameList.add(mHouseList.get(i).getPigpenName());
        }
        housePosition = 0;
        civDataHouseInputFemaleMsg.setText(mHouseList.get(0).getPigpenName());
    }

    @Override
    public String getEarId() {
        return civDataEarIdFemaleInputFemaleMsg.getText().toString();
    }

    @Override
    public String getOticNotch() {
        return civDataOticNotchInputFemaleMsg.getText().toString();
    }

    @Override
    public String getBirthday() {
        return civDataBirthdayInputFemaleMsg.getText().toString();
    }

    @Override
    public String getBreed() {
        // Breed and strain are trimmed, unlike the other text getters, which return the raw field
        // text including any surrounding spaces.
        return civDataBreedInputFemaleMsg.getText().toString().trim();
    }

    @Override
    public String getStrain() {
        return civDataStrainInputFemaleMsg.getText().toString().trim();
    }

    @Override
    public String getSource() {
        return civDataSourceInputFemaleMsg.getText().toString();
    }

    @Override
    public String getMaternal() {
        return civDataMaternalInputFemaleMsg.getText().toString();
    }

    @Override
    public String getPaternal() {
        return civDataPaternalInputFemaleMsg.getText().toString();
    }

    @Override
    public String getDeliverTime() {
        return civDataDeliverTimeInputFemaleMsg.getText().toString();
    }

    @Override
    public String getQuantityChildHealth() {
        return civDataQuantityChildHealthInputFemaleMsg.getText().toString();
    }

    @Override
    public String getQuantityDeadFetus() {
        return civDataDeadFetusInputFemaleMsg.getText().toString();
    }

    @Override
    public String getQuantityMummy() {
        return civDataQuantityMummyInputFemaleMsg.getText().toString();
    }

    @Override
    public String getQuantityWeakChild() {
        return civDataQuantityWeakChildInputFemaleMsg.getText().toString();
    }

    @Override
    public String getQuantityDeformity() {
        return civDataQuantityDeformityInputFemaleMsg.getText().toString();
    }

    @Override
    public PigHouseListBean.ListBean getHouseMsgNowIn() {
        // Returns null until a house list has arrived and a position is set; after initHouseList
        // the position is at least 0, so the first house is returned by default.
        if (mHouseList == null || housePosition == -1) {
            return null;
        }
        return mHouseList.get(housePosition);
    }

    @Override
    public String getTime() {
        return tvGetTime.getText().toString();
    }

    @Override
    public String getFieldNameNowIn() {
        return "";
    }

    @Override
    public int getStateNow() {
        return 0;
    }

    @Override
    public void cleanData() {
        // Clears the per-litter fields and the pedigree string but keeps source, birthday, breed,
        // strain, healthy count, house, money and date as they were. Setting the count fields to
        // "" fires their text watchers, so the total is recomputed from whatever values remain.
        civDataEarIdFemaleInputFemaleMsg.setText("");
        civDataOticNotchInputFemaleMsg.setText("");
        civDataMaternalInputFemaleMsg.setText("");
        civDataPaternalInputFemaleMsg.setText("");
        civDataDeliverTimeInputFemaleMsg.setText("");
        civDataDeadFetusInputFemaleMsg.setText("");
        civDataQuantityMummyInputFemaleMsg.setText("");
        civDataQuantityWeakChildInputFemaleMsg.setText("");
        civDataQuantityDeformityInputFemaleMsg.setText("");
        mJsonFamily = "";
    }

    /**
     * 界面回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch matches one request and result code pair; the first two fill the ear-id
        // field from different extra keys, and the 100/101 pair comes back from the
        // PigFamilyActivity launch in onViewClicked.
        if (resultCode == 1010 && requestCode == 888) {
            String earId = data.getStringExtra("88888");
            civDataEarIdFemaleInputFemaleMsg.setText(earId);
        } else if (resultCode == 1000 && requestCode == 666) {
            String earId = data.getStringExtra("induction");
            civDataEarIdFemaleInputFemaleMsg.setText(earId);
        } else if (resultCode == 101 && requestCode == 100) {
            // Overwrites any earlier pedigree string; cleanData resets it to "".
            mJsonFamily = data.getStringExtra("name");
        }
    }

    @Override
    public String getPigInfoFamily() {
        return mJsonFamily;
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
        // 各数量变化时重新计算总仔数
        civDataQuantityChildHealthInputFemaleMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field being edited is read from s and the other four from their views, so
                // the total reflects the new text at once; for example healthy 10, weak 2,
                // deformity 1, mummy 0 and dead fetus 1 give 14. The five watchers differ only in
                // which field comes from s.
                int allNum = 0;
                allNum = CountUtils.getIntegerByStr(s.toString()) + CountUtils.getIntegerByStr(civDataQuantityWeakChildInputFemaleMsg.getText().toString())
                        + CountUtils.getIntegerByStr(civDataQuantityDeformityInputFemaleMsg.getText().toString()) + CountUtils.getIntegerByStr(civDataQuantityMummyInputFemaleMsg.getText().toString())
                        + CountUtils.getIntegerByStr(civDataDeadFetusInputFemaleMsg.getText().toString());
                // Stored as text; the submit handler parses it back to an integer before sending
                // it.
                tvAllchildInputFemaleMsg.setText("" + allNum);
            }
        });
        civDataQuantityWeakChildInputFemaleMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int allNum = 0;
                // Same five-way sum as the healthy-count watcher, with the weak count taken from
                // s.
                allNum = CountUtils.getIntegerByStr(s.toString()) + CountUtils.getIntegerByStr(civDataQuantityChildHealthInputFemaleMsg.getText().toString())
                        + CountUtils.getIntegerByStr(civDataQuantityDeformityInputFemaleMsg.getText().toString()) + CountUtils.getIntegerByStr(civDataQuantityMummyInputFemaleMsg.getText().toString())
                        + CountUtils.getIntegerByStr(civDataDeadFetusInputFemaleMsg.getText().toString());
                tvAllchildInputFemaleMsg.setText("" + allNum);
            }
        });
        civDataQuantityDeformityInputFemaleMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int allNum = 0;
                allNum = CountUtils.getIntegerByStr(s.toString()) + CountUtils.getIntegerByStr(civDataQuantityWeakChildInputFemaleMsg.getText().toString())
                        + CountUtils.getIntegerByStr(civDataQuantityChildHealthInputFemaleMsg.getText().toString()) + CountUtils.getIntegerByStr(civDataQuantityMummyInputFemaleMsg.getText().toString())
                        + CountUtils.getIntegerByStr(civDataDeadFetusInputFemaleMsg.getText().toString());
                tvAllchildInputFemaleMsg.setText("" + allNum);
            }
        });
        civDataQuantityMummyInputFemaleMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int allNum = 0;
                allNum = CountUtils.getIntegerByStr(s.toString()) + CountUtils.getIntegerByStr(civDataQuantityWeakChildInputFemaleMsg.getText().toString())
                        + CountUtils.getIntegerByStr(civDataQuantityDeformityInputFemaleMsg.getText().toString()) + CountUtils.getIntegerByStr(civDataQuantityChildHealthInputFemaleMsg.getText().toString())
                        + CountUtils.getIntegerByStr(civDataDeadFetusInputFemaleMsg.getText().toString());
                tvAllchildInputFemaleMsg.setText("" + allNum);
            }
        });
        civDataDeadFetusInputFemaleMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int allNum = 0;
                // Same sum again, with the dead-fetus count taken from s, so editing any one of
                // the five fields updates the shared total.
                allNum = CountUtils.getIntegerByStr(s.toString()) + CountUtils.getIntegerByStr(civDataQuantityWeakChildInputFemaleMsg.getText().toString())
                        + CountUtils.getIntegerByStr(civDataQuantityDeformityInputFemaleMsg.getText().toString()) + CountUtils.getIntegerByStr(civDataQuantityMummyInputFemaleMsg.getText().toString())
                        + CountUtils.getIntegerByStr(civDataQuantityChildHealthInputFemaleMsg.getText().toString());
                tvAllchildInputFemaleMsg.setText("" + allNum);
            }
        });

    }

    @Override
    protected void initData() {
        // Restricts these six fields to numeric input; the money field is not changed here, so its
        // input type comes from the layout.
        civDataDeliverTimeInputFemaleMsg.setInputType(InputType.TYPE_CLASS_NUMBER);
        civDataQuantityChildHealthInputFemaleMsg.setInputType(InputType.TYPE_CLASS_NUMBER);
        civDataDeadFetusInputFemaleMsg.setInputType(InputType.TYPE_CLASS_NUMBER);
        civDataQuantityMummyInputFemaleMsg.setInputType(InputType.TYPE_CLASS_NUMBER);
        civDataQuantityWeakChildInputFemaleMsg.setInputType(InputType.TYPE_CLASS_NUMBER);
        civDataQuantityDeformityInputFemaleMsg.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Both dates default to today, formatted by TimeUtils.getMonthDateString, and remain so
        // until a date dialog replaces them.
        civDataBirthdayInputFemaleMsg.setText(TimeUtils.getMonthDateString(new Date()));
        tvGetTime.setText(TimeUtils.getMonthDateString(new Date()));

    }

    @OnClick({R.id.btnInput_inputFemaleMsg, R.id.metDataBreed_inputFemaleMsg, R.id.metDataStrain_inputFemaleMsg, R.id.lin_getEarId_inputfemalemsg,
            R.id.metDataHouse_inputFemaleMsg, R.id.metDataBirthday_inputFemaleMsg, R.id.tvGetTime, R.id.tvFamily})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFamily://谱系
                // Checks run in the order ear id, maternal, paternal, and only the first empty one
                // is reported; the pedigree screen opens only when all three are filled.
                if (civDataEarIdFemaleInputFemaleMsg.getText().toString().equals("")) {
                    showToastMsg("请输入母猪ID");
                } else if (civDataMaternalInputFemaleMsg.getText().toString().equals("")) {
                    showToastMsg("请输入母号");
                } else if (civDataPaternalInputFemaleMsg.getText().toString().equals("")) {
                    showToastMsg("请输入父号");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("motherId", civDataMaternalInputFemaleMsg.getText().toString());
                    intent.putExtra("fatherId", civDataPaternalInputFemaleMsg.getText().toString());
                    intent.putExtra("id", civDataEarIdFemaleInputFemaleMsg.getText().toString());
                    intent.putExtra("setValue", mJsonFamily);
                    intent.setClass(mContext,PigFamilyActivity.class);
                    // Request code 100 is what onActivityResult matches, together with result code
                    // 101, to store the returned pedigree string.
                    startActivityForResult(intent, 100);
                }

                break;
            case R.id.btnInput_inputFemaleMsg:
                // The amount is sent as an integer count of hundredths. For input "0.29", which
                // rounds to 0.29, the product 0.29*100 is 28.999999999999996 as a double, and
                // Math.round lifts it to 29 where a plain cast would give 28. The total text, such
                // as "14", is parsed and resent as "14".
                mPresenter.inputFemaleMsg("" + (int) Math.round(ArithUtil.round(CountUtils.getDoubleByStr(edtMoneyInputFemaleMsg.getText().toString()), 2) * 100), "" + CountUtils.getIntegerByStr(tvAllchildInputFemaleMsg.getText().toString()));
                break;
            case R.id.metDataBreed_inputFemaleMsg:
                // The dialog opens only when the shared breed list has entries; with an empty list
                // the tap does nothing.
                if (PigProductionVarietiesBean.getInstance().getPinzhong().size() != 0) {
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择品种", PigProductionVarietiesBean.getInstance().getPinzhong(), mVarietyPosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            // The position indexes the same singleton list the dialog showed, and
                            // storing it lets the next dialog open with this choice marked.
                            civDataBreedInputFemaleMsg.setText(PigProductionVarietiesBean.getInstance().getPinzhong().get(position));
                            mVarietyPosition = position;
                        }
                    });
                }
                break;
            case R.id.metDataStrain_inputFemaleMsg:
                if (PigProductionVarietiesBean.getInstance().getPinxi().size() != 0) {
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择品系", PigProductionVarietiesBean.getInstance().getPinxi(), mStrainPosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            civDataStrainInputFemaleMsg.setText(PigProductionVarietiesBean.getInstance().getPinxi().get(position));
                            mStrainPosition = position;
                        }
                    });
                }
                break;
            case R.id.metDataBirthday_inputFemaleMsg:
                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                // The picked date string replaces the birthday text as is, in whatever format the
                // dialog returns.
                timeDialogUtils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        civDataBirthdayInputFemaleMsg.setText(time);
                    }
                });
                break;
            case R.id.metDataHouse_inputFemaleMsg:
                if (mHouseList == null) {
                    showToastMsg("请先添加猪舍");
                }
                // The intent for PigHouseActivity carries the farm id and is handed to the dialog
                // with the "添加猪舍" label through SelectDialogBean.
                Intent intent = new Intent(mContext, PigHouseActivity.class);
                intent.putExtra("pigfarmId", mPigfarmId);
                DialogUtils.showSelectBottomGridViewDialog(getContext(), "请选择猪舍", houseNameList, housePosition, 4, new SelectDialogBean("添加猪舍", intent, null), false, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        // The position also indexes mHouseList, because houseNameList was built
                        // from it in the same order.
                        housePosition = position;
                        civDataHouseInputFemaleMsg.setText(mHouseList.get(housePosition).getPigpenName());
                    }
                });
                break;
            case R.id.tvGetTime:
                TimeDialogUtils timeDialogUtilsGet = new TimeDialogUtils();
                // Works like the birthday picker but writes into the date field that getTime
                // reads.
                timeDialogUtilsGet.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvGetTime.setText(time);
                    }
                });
                break;
            case R.id.lin_getEarId_inputfemalemsg://点击获取当前
                // Passes this fragment, the ear-id field, the farm id and the token to the helper;
                // the ear-id branches in onActivityResult write into that same field.
                DialogUtils.showEarIdMethodDialog(this, civDataEarIdFemaleInputFemaleMsg,
                        "single", null, mPigfarmId, mLoginToken, "0");
                break;
            default:
                break;
        }
    }
}
