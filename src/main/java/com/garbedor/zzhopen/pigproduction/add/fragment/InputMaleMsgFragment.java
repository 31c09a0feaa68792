/*
 * Android fragment holding the form that records one boar, driven by a presenter that it only
 * reads from and reports to. onCreate takes the login token and farm id from the host activity's
 * intent. onViewCreated hands them to the presenter, which later calls initHouseList to fill the
 * house picker. Date dialogs, grid and list pickers and child activities write their choices into
 * the form views and keep the chosen indexes in fields. The submit button calls inputMaleMsg, and
 * the presenter then reads every field through the getters. setPresenter must run before the view
 * is created, because onViewCreated, onResume and onDestroyView call the presenter without a null
 * check.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.garbedor.zzhopen.pigproduction.add.contract.InputMaleMsgContract;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 录入公猪信息页面
 */

public class InputMaleMsgFragment extends BaseFragment implements InputMaleMsgContract.View {


    @BindView(R.id.metDataEarIdMale_inputMaleMsg)
    EditText civDataEarIdMaleInputMaleMsg;
    @BindView(R.id.civDataOticNotch_inputMaleMsg)
    EditText civDataOticNotchInputMaleMsg;
    @BindView(R.id.metDataBirthday_inputMaleMsg)
    TextView civDataBirthdayInputMaleMsg;
    @BindView(R.id.metDataDateEntryFactory_inputMaleMsg)
    TextView civDataDateEntryFactoryInputMaleMsg;
    @BindView(R.id.metDataBreed_inputMaleMsg)
    TextView civDataBreedInputMaleMsg;
    @BindView(R.id.metDataStrain_inputMaleMsg)
    TextView civDataStrainInputMaleMsg;
    @BindView(R.id.civDataSource_inputMaleMsg)
    EditText civDataSourceInputMaleMsg;
    @BindView(R.id.civDataAncestry_inputMaleMsg)
    EditText civDataAncestryInputMaleMsg;
    @BindView(R.id.civDataQuantitySemenCollectionLast_inputMaleMsg)
    EditText civDataQuantitySemenCollectionLastInputMaleMsg;
    @BindView(R.id.metDataDateSemenCollectionLast_inputMaleMsg)
    TextView civDataDateSemenCollectionLastInputMaleMsg;
    @BindView(R.id.btnInput_inputMaleMsg)
    Button btnInputInputMaleMsg;
    @BindView(R.id.metDataHouse_inputMaleMsg)
    TextView civDataHouseInputMaleMsg;
    @BindView(R.id.civkind_inputMaleMsg)
    TextView civKindInputMaleMsg;
    @BindView(R.id.tvFirstTime)
    TextView tvFirstTime;
    @BindView(R.id.etFirstValue)
    EditText etFirstValue;
    @BindView(R.id.etFatherEarNum)
    EditText etFatherEarNum;
    @BindView(R.id.etMatherEarNum)
    EditText etMatherEarNum;




    /**
     * Injected through setPresenter; used unguarded from onViewCreated onward.
     */
    private InputMaleMsgContract.Presenter mPresenter;

    Unbinder unbinder;

    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Index into mHouseList of the chosen house; -1 means none yet, which makes getHouseMsgNowIn
     * return null. It becomes 0 once initHouseList runs.
     */
    private int housePosition = -1;
    /**
     * Kept index-aligned with houseNameList, so a position picked in the name dialog selects the
     * matching bean here.
     */
    private List<PigHouseListBean.ListBean> mHouseList;
    private ArrayList<String> houseNameList = new ArrayList<>();
    private ArrayList<String> typeKindList = new ArrayList<>();
    /**
     * Last picked index in the variety list, passed back to the dialog as its current selection;
     * -1 means nothing picked. mStrainPosition below does the same for the strain list.
     */
    private int mVarietyPosition = -1;
    private int mStrainPosition = -1;
    /**
     * Set in each onResume and reported with the pause time in onPause, so every report covers one
     * visible stretch of the screen.
     */
    private long mStartTimeL;

    public static InputMaleMsgFragment newInstance() {
        return new InputMaleMsgFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras "loginToken" and "pigfarmId" come from the activity, not from fragment
        // arguments; if they are absent the fields stay null and are passed on as null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inputmalemsg, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after binding so the presenter's callbacks, such as initHouseList, can write into
        // the views.
        mPresenter.initData(mLoginToken, mPigfarmId);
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
        // Sends the screen code together with the interval from the latest onResume to now.
        new AppUeAssist().appUeAssist(getActivity(), "2B018",
                mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter teardown runs before unbind, while the views it might touch are still bound.
        mPresenter.onDestroy();
        ReleaseMemoryUtils.releaseListMemory(mHouseList);
        unbinder.unbind();
    }


    @Override
    public void setPresenter(InputMaleMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer finish when the fragment pauses, so work still
        // running as the screen leaves is dropped.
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

    /**
     * Rebuilds the name list in the same order as the beans and selects the first house. The list
     * must not be empty, since get(0) would throw. For example, three houses give names at indexes
     * 0 to 2, and the first is shown with housePosition 0.
     */
    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        mHouseList = houseList;
        houseNameList.clear();
        for (int i = 0; i < mHouseList.size(); i++) {
            houseNameList.add(mHouseList.get(i).getPigpenName());
        }
        housePosition = 0;
        civDataHouseInputMaleMsg.setText(mHouseList.get(0).getPigpenName());
    }

    @Override
    public String getEarId() {
        // The ear id and the date, breed and strain getters trim their text. The notch, source,
        // ancestry, semen and parent getters return the text exactly as typed.
        return civDataEarIdMaleInputMaleMsg.getText().toString().trim();
    }

    @Override
    public String getOticNotch() {
        return civDataOticNotchInputMaleMsg.getText().toString();
    }

    @Override
    public String getBirthday() {
        return civDataBirthdayInputMaleMsg.getText().toString();
    }

    @Override
    public String getDateEnterFactory() {
        return civDataDateEntryFactoryInputMaleMsg.getText().toString().trim();
    }

    @Override
    public String getBreed() {
        return civDataBreedInputMaleMsg.getText().toString().trim();
    }

    @Override
    public String getStrain() {
        return civDataStrainInputMaleMsg.getText().toString().trim();
    }

    @Override
    public String getSource() {
        return civDataSourceInputMaleMsg.getText().toString();
    }

    @Override
    public String getAncestry() {
        return civDataAncestryInputMaleMsg.getText().toString();
    }

    @Override
    public PigHouseListBean.ListBean getHouseMsgNowIn() {
        // Returns null until a house list has arrived and a position is set.
        if (mHouseList != null && housePosition != -1) {
            return mHouseList.get(housePosition);
        } else {
            return null;
        }
    }

    @Override
    public String getFieldNameNowIn() {
        // Always returns an empty string.
        return "";
    }

    @Override
    public String getType() {
        // Returns "4" only when the kind text equals the second entry added to typeKindList. Any
        // other text, including the empty text left by cleanData or an unchosen kind, gives "1".
        return "后备公猪".equals(civKindInputMaleMsg.getText().toString()) ? "4" : "1";
    }

    @Override
    public String getQuantitySemenLast() {
        return civDataQuantitySemenCollectionLastInputMaleMsg.getText().toString();
    }

    @Override
    public String getDateSemenLast() {
        return civDataDateSemenCollectionLastInputMaleMsg.getText().toString().trim();
    }

    @Override
    public String getFatherEarNum() {
        return etFatherEarNum.getText().toString();
    }

    @Override
    public String getMatherEarNum() {
        return etMatherEarNum.getText().toString();
    }


    @Override
    public void cleanData() {
        // Resets the typed fields and the kind. Birthday, entry date, house choice,
        // first-collection time and amount, mJsonFamily and the picker indexes keep their values.
        civDataEarIdMaleInputMaleMsg.setText("");
        civDataOticNotchInputMaleMsg.setText("");
        civDataBreedInputMaleMsg.setText("");
        civDataStrainInputMaleMsg.setText("");
        civDataSourceInputMaleMsg.setText("");
        etMatherEarNum.setText("");
        etFatherEarNum.setText("");
        civDataAncestryInputMaleMsg.setText("");
        civDataDateSemenCollectionLastInputMaleMsg.setText("");
        civDataQuantitySemenCollectionLastInputMaleMsg.setText("");
        civKindInputMaleMsg.setText("");
    }

    /**
     * Family data returned by PigFamilyActivity; it stays null until that activity answers request
     * 100, and it is sent back as "setValue" when the activity is opened again.
     */
    private String mJsonFamily;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both its request code and its result code. 888/1010 and 666/1000 write
        // the returned ear number into the ear id field from different extras, and 100/101 stores
        // the family data.
        if (resultCode == 1010 && requestCode == 888) {
            String number = data.getStringExtra("88888");
            civDataEarIdMaleInputMaleMsg.setText(number);
        } else if (resultCode == 1000 && requestCode == 666) {
            String induction = data.getStringExtra("induction");
            civDataEarIdMaleInputMaleMsg.setText(induction);
        } else if (resultCode == 101 && requestCode == 100) {
            mJsonFamily = data.getStringExtra("name");
        }
    }

    @Override
    public String getPigInfoFamily() {
        return mJsonFamily;
    }

    @Override
    public String getFirstTime() {
        return tvFirstTime.getText().toString();
    }

    @Override
    public String getFirstValue() {
        return etFirstValue.getText().toString();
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
        /**
         * 上一次采精量监听
         */
        civDataQuantitySemenCollectionLastInputMaleMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Values above 999 are refused by removing the last character and moving the
                // cursor to the end. Because setText fires this watcher again, removal repeats
                // until the value fits. For example, pasting "12345" becomes "1234", which is
                // still over 999, and then "123".
                if (CountUtils.getIntegerByStr(s.toString()) > 999) {
                    showToastMsg("上次采精量不能超过999ml");
                    civDataQuantitySemenCollectionLastInputMaleMsg.setText(s.toString().substring(0, s.length() - 1));
                    civDataQuantitySemenCollectionLastInputMaleMsg.setSelection(civDataQuantitySemenCollectionLastInputMaleMsg.getText().toString().length());
                }
            }
        });
        /**
         * 初次采精监听
         */
        etFirstValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same limit and trimming loop as the last-collection watcher, applied to the
                // first-collection amount.
                if (CountUtils.getIntegerByStr(s.toString()) > 999) {
                    showToastMsg("第一次采精量不能超过999ml");
                    etFirstValue.setText(s.toString().substring(0, s.length() - 1));
                    etFirstValue.setSelection(etFirstValue.getText().toString().length());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Makes the source and ancestry fields accept plain text input.
        civDataSourceInputMaleMsg.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        civDataAncestryInputMaleMsg.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        // Birthday and entry date start as today's date in TimeUtils' month-date format, so they
        // are filled even if the user never opens their pickers.
        civDataBirthdayInputMaleMsg.setText(TimeUtils.getMonthDateString(new Date()));
        civDataDateEntryFactoryInputMaleMsg.setText(TimeUtils.getMonthDateString(new Date()));
        // Cleared first so a repeated initData call does not duplicate entries. The order matters
        // because getType compares against the second entry.
        typeKindList.clear();
        typeKindList.add("公猪");
        typeKindList.add("后备公猪");
    }

    @OnClick({R.id.btnInput_inputMaleMsg,
            R.id.civkind_inputMaleMsg,
            R.id.tvFamily,
            R.id.metDataStrain_inputMaleMsg,
            R.id.metDataDateSemenCollectionLast_inputMaleMsg,
            R.id.metDataDateEntryFactory_inputMaleMsg,
            R.id.metDataBreed_inputMaleMsg,
            R.id.lin_inputmale_getEarId,
            R.id.metDataBirthday_inputMaleMsg,
            R.id.tvFirstTime,
            R.id.metDataHouse_inputMaleMsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnInput_inputMaleMsg:
                // The presenter collects the form through the getters and validates or submits it.
                mPresenter.inputMaleMsg();
                break;
            case R.id.metDataBirthday_inputMaleMsg:
                // 选择出生日期
                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                timeDialogUtils.showSingleDayDialog(mContext, false, true,
                        new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String time) {
                                civDataBirthdayInputMaleMsg.setText(time);
                            }
                        });
                break;
            case R.id.tvFirstTime:
                // 选择首次采精时间
                TimeDialogUtils timeDialogFirst = new TimeDialogUtils();
                timeDialogFirst.showSingleDayDialog(mContext, false, true,
                        new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String time) {
                                tvFirstTime.setText(time);
                            }
                        });
                break;
            case R.id.metDataBreed_inputMaleMsg:
                // 选择品种
                if (PigProductionVarietiesBean.getInstance().getPinzhong().size() != 0) {
                    DialogUtils.showSelectBottomGridViewDialog(mContext,
                            "请选择品种",
                            PigProductionVarietiesBean.getInstance().getPinzhong(), mVarietyPosition, 3, null, false,
                            new DialogUtils.ShowBottomGridViewPositionListener() {
                                @Override
                                public void onClickPositionListener(int position) {
                                    mVarietyPosition = position;
                                    civDataBreedInputMaleMsg.setText(PigProductionVarietiesBean.getInstance().getPinzhong().get(position));
                                }
                            });
                }
                break;
            case R.id.metDataStrain_inputMaleMsg:
                // 选择品系
                if (PigProductionVarietiesBean.getInstance().getPinxi().size() != 0) {
                    DialogUtils.showSelectBottomGridViewDialog(mContext,
                            "请选择品系",
                            PigProductionVarietiesBean.getInstance().getPinxi(), mStrainPosition,  3,  null, false,
                            new DialogUtils.ShowBottomGridViewPositionListener() {
                                @Override
                                public void onClickPositionListener(int position) {
                                    mStrainPosition = position;
                                    civDataStrainInputMaleMsg.setText(PigProductionVarietiesBean.getInstance().getPinxi().get(position));
                                }
                            });
                }
                break;
            case R.id.metDataDateEntryFactory_inputMaleMsg:
                // 入场日期
                TimeDialogUtils timeDialogInFactory = new TimeDialogUtils();
                timeDialogInFactory.showSingleDayDialog(mContext, false, true,
                        new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String time) {
                                civDataDateEntryFactoryInputMaleMsg.setText(time);
                            }
                        });
                break;

            case R.id.metDataDateSemenCollectionLast_inputMaleMsg:
                // 上次采精日期
                TimeDialogUtils timeDialogLast = new TimeDialogUtils();
                timeDialogLast.showSingleDayDialog(mContext, false, true,
                        new TimeDialogUtils.OnSelectSingleTime() {
                            @Override
                            public void onClick(String time) {
                                civDataDateSemenCollectionLastInputMaleMsg.setText(time);
                            }
                        });
                break;

            case R.id.metDataHouse_inputMaleMsg:
                // 选择猪舍
                if (mHouseList == null) {
                    showToastMsg("请先添加猪舍");
                }
                Intent intent = new Intent(mContext, PigHouseActivity.class);
                intent.putExtra("pigfarmId", mPigfarmId);
                DialogUtils.showSelectBottomGridViewDialog(mContext,
                        "请选择猪舍",
                        houseNameList, housePosition,  3,  new SelectDialogBean("添加猪舍", intent, null), false,
                        new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                // Because the name list was built in bean order, the same position
                                // gives the matching house bean.
                                housePosition = position;
                                civDataHouseInputMaleMsg.setText(mHouseList.get(housePosition).getPigpenName());
                            }
                        });
                break;

            case R.id.lin_inputmale_getEarId:
                //获取耳号
                DialogUtils.showEarIdMethodDialog(this, civDataEarIdMaleInputMaleMsg, "single", null, mPigfarmId, mLoginToken, "1|4");
                break;

            case R.id.tvFamily:
                //添加谱系信息
                Intent intent01 = new Intent();
                intent01.putExtra("motherId", etMatherEarNum.getText().toString());
                intent01.putExtra("fatherId", etFatherEarNum.getText().toString());
                intent01.putExtra("id",civDataEarIdMaleInputMaleMsg.getText().toString());
                intent01.putExtra("setValue",mJsonFamily);
                intent01.setClass(mContext,PigFamilyActivity.class);
                startActivityForResult(intent01,100);
                break;

            case R.id.civkind_inputMaleMsg:
                //类型
                DialogUtils.showSelectBottomListViewDialog(mContext, "请选择类型",
                        typeKindList, -1, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                civKindInputMaleMsg.setText(typeKindList.get(position));
                            }
                        });
                break;
        }
    }
}
