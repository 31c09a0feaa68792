/*
 * Android form for entering one boar semen-collection record: the boar ear ID, collected volume,
 * vitality, density, malformation rate, colour, smell, dilution copies and standard, date and
 * remarks. Every numeric field has a text watcher that caps its input and calls setLevel. setLevel
 * grades each field into a coloured label and derives an overall grade from those labels. Typing
 * an ear ID asks the presenter for matches, which come back through initFuzzySearch and fill a
 * popup list under the field. The submit button hands control to the presenter, which reads the
 * form back through the getter methods.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.garbedor.zzhopen.pigproduction.add.contract.InputSemenMsgContract;
import com.garbedor.zzhopen.pigproduction.add.presenter.InputSemenMsgPresenter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * View half of the add-semen contract. The presenter drives loading, ear-ID lookup and submission,
 * and calls back into the getters and popup methods below; mPresenter is assigned only through
 * setPresenter.
 */
public class InputSemenMsgFragment extends BaseFragment implements InputSemenMsgContract.View {
    @BindView(R.id.metDataEarIdMale_inputSemenMsg)
    EditText civDataEarIdMaleInputSemenMsg;
    @BindView(R.id.civDataQuantitySemen_inputSemenMsg)
    EditText civDataQuantitySemenInputSemenMsg;
    @BindView(R.id.civDataVitality_inputSemenMsg)
    EditText civDataVitalityInputSemenMsg;
    @BindView(R.id.civDataDiluteCopies_inputSemenMsg)
    EditText civDataDiluteCopiesInputSemenMsg;
    @BindView(R.id.civDataRemarks_inputSemenMsg)
    EditText civDataRemarksInputSemenMsg;
    @BindView(R.id.btnInput_inputSemenMsg)
    Button btnInputInputSemenMsg;
    @BindView(R.id.metDataTime_inputSemenMsg)
    TextView metDataTimeInputSemenMsg;
    @BindView(R.id.lin_inputsemen_getEarId)
    LinearLayout linInputsemenGetEarId;
    @BindView(R.id.tvDensity)
    TextView tvDensity;
    @BindView(R.id.edt_density_inputSemenMsg)
    EditText edtDensityInputSemenMsg;
    @BindView(R.id.edt_malformation_inputSemenMsg)
    EditText edtMalformationInputSemenMsg;
    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.tvColor_inputSemenMsg)
    TextView tvColorInputSemenMsg;
    @BindView(R.id.tvSmell_inputSemenMsg)
    TextView tvSmellInputSemenMsg;
    @BindView(R.id.tvSmell)
    TextView tvSmell;
    @BindView(R.id.tvLevel_inputSemenMsg)
    TextView tvLevelInputSemenMsg;
    @BindView(R.id.tvMalformation)
    TextView tvMalformation;
    @BindView(R.id.tvQuantity)
    TextView tvQuantity;
    @BindView(R.id.tvVitality)
    TextView tvVitality;
    @BindView(R.id.tv_xsStandard_inputSemenMsg)
    TextView tvXsStandardInputSemenMsg;
    /**
     * Kept from ButterKnife.bind so the view bindings can be released in onDestroyView.
     */
    Unbinder unbinder;
    private InputSemenMsgContract.Presenter mPresenter;
    /**
     * Set on every onResume and sent with the pause time in onPause, so each visible interval is
     * reported separately.
     */
    private long mStartTimeL;
    private String mLoginToken;
    private String mPigfarmId;
    BottomPopupOption bottomPopupOption;
    ListView lvEarNum;
    private EarNumAdapter bottomPopAdapter;
    /**
     * One-shot suppressor for the ear-ID watcher. Code sets it false just before it writes the
     * field itself, so that write does not start a fuzzy search. The watcher then turns it back to
     * true instead of querying.
     */
    private boolean isShowPop = true;
    /**
     * Backing list handed to EarNumAdapter. It is cleared and refilled in place, followed by
     * notifyDataSetChanged, so the adapter keeps seeing the same list object.
     */
    private ArrayList<String> strList = new ArrayList<>();
    /**
     * Shared by the colour and smell pickers. setLevel compares the chosen text with the first
     * entry, so a choice counts as normal only by that exact string.
     */
    private ArrayList<String> colorSmellStrList = new ArrayList<>();
    /**
     * Last picked index for each selector, passed back into the dialog as its current selection
     * the next time it opens.
     */
    private int colorSelectPosition = 0;
    private int smellSelectPosition = 0;
    private int xsSelectPosition = 0;
    private ArrayList<String> xsStandardStrList = new ArrayList<>();

    public static InputSemenMsgFragment newInstance() {
        return new InputSemenMsgFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter is assigned only in setPresenter, so the presenter built here must register
        // itself through that method before onViewCreated uses it.
        new InputSemenMsgPresenter(mContext, this);
        // Read in onCreate so the token and farm ID are already set when onViewCreated passes them
        // to the presenter. If the intent is null, both stay null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_inputsemenmsg, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the views are bound, so the presenter may touch fields and labels during
        // initialisation.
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
        // Reports the span from the last onResume to now under a fixed page code.
        new AppUeAssist().appUeAssist(getActivity(),"2B017",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down before the views are unbound, so it releases its work while
        // the bound fields are still valid.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(InputSemenMsgContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end at onPause, so replies that arrive after
        // the fragment leaves the foreground are dropped, not applied to the form.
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
    public String getMaleEarId() {
        // Only the ear ID is trimmed. The other getters return the raw text, including any spaces.
        return civDataEarIdMaleInputSemenMsg.getText().toString().trim();
    }

    @Override
    public String getQuantitySemen() {
        return civDataQuantitySemenInputSemenMsg.getText().toString();
    }

    @Override
    public String getVitality() {
        return civDataVitalityInputSemenMsg.getText().toString();
    }

    @Override
    public String getDiluteCopies() {
        return civDataDiluteCopiesInputSemenMsg.getText().toString();
    }

    @Override
    public String getRemarks() {
        return civDataRemarksInputSemenMsg.getText().toString();
    }

    @Override
    public String getNowTime() {
        return metDataTimeInputSemenMsg.getText().toString();
    }

    @Override
    public String getSemenColor() {
        return tvColorInputSemenMsg.getText().toString();
    }

    @Override
    public String getSemenOdour() {
        return tvSmellInputSemenMsg.getText().toString();
    }

    @Override
    public String getSemenMalformation() {
        // The percent sign is always appended, so an empty field yields "%" and "12.5" yields
        // "12.5%".
        return edtMalformationInputSemenMsg.getText().toString() + "%";
    }


    @Override
    public String getSemenDensity() {
        return edtDensityInputSemenMsg.getText().toString();
    }

    @Override
    public String getSemenGrade() {
        return tvLevelInputSemenMsg.getText().toString();
    }

    @Override
    public String getSemenStandard() {
        return tvXsStandardInputSemenMsg.getText().toString();
    }

    /**
     * Clears only the ear-ID field. The measurements, selections and the computed grade stay as
     * they were.
     */
    @Override
    public void clearDate() {
        civDataEarIdMaleInputSemenMsg.setText("");
    }

    /**
     * Receives the presenter's ear-ID matches. The list is emptied first so old matches never mix
     * with new ones. The popup is shown only for a non-empty result; an empty result just empties
     * the list and leaves the popup as it was.
     */
    @Override
    public void initFuzzySearch(List<String> resource) {
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();
        if (!resource.isEmpty()) {
            strList.addAll(resource);
            bottomPopAdapter.notifyDataSetChanged();
            // Skips showing the popup while the activity is finishing, since it would attach to a
            // window that is going away.
            if (!getActivity().isFinishing()) {
                bottomPopupOption.showPopupWindowUnderView(civDataEarIdMaleInputSemenMsg, false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two request/result pairs each return an ear ID under their own extra key. Any other
        // combination leaves the text untouched but still moves the cursor.
        if (resultCode == 1010 && requestCode == 888) {
            String code = data.getStringExtra("88888");
            civDataEarIdMaleInputSemenMsg.setText(code);
        } else if (resultCode == 1000 && requestCode == 666) {
            String earId = data.getStringExtra("induction");
            civDataEarIdMaleInputSemenMsg.setText(CustomTextUtils.getUsefulStringValue(earId));
        }
        // Puts the cursor after whatever text the field now holds, so further typing appends.
        civDataEarIdMaleInputSemenMsg.setSelection(civDataEarIdMaleInputSemenMsg.length());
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
        // Builds the popup and its adapter. This must run before any presenter reply reaches
        // initFuzzySearch, which dereferences bottomPopAdapter and bottomPopupOption.
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        View contentView = bottomPopupOption.getmPopupWindow().getContentView();
        lvEarNum = (ListView) contentView.findViewById(R.id.lv_earnum);
        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvEarNum.setAdapter(bottomPopAdapter);
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set false so the setText below does not start another lookup for the text just
                // picked.
                isShowPop = false;
                civDataEarIdMaleInputSemenMsg.setText(strList.get(position));
                civDataEarIdMaleInputSemenMsg.setSelection(civDataEarIdMaleInputSemenMsg.length());
                bottomPopupOption.dismiss();
                // Closes the soft keyboard after a pick, using the decor view's window token.
                InputMethodManager m = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        });
        civDataEarIdMaleInputSemenMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For typed input the flow goes: on a cleared field, close the popup and empty the
                // list. On any other text, empty the list and query the trimmed text. For example,
                // typing "12" calls getEarId("12"), and the reply later fills the list through
                // initFuzzySearch.
                if (isShowPop) {
                    if (s.length() == 0) {
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                    } else {
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        mPresenter.getEarId(s.toString().trim());
                    }
                } else {
                    // Consumes one suppressed change. The next edit queries again.
                    isShowPop = !isShowPop;
                }

            }
        });
        civDataDiluteCopiesInputSemenMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // On an over-limit value, toast and drop the last character. For "100", setText
                // gives "10". That setText fires this watcher again, and "10" passes.
                if (CountUtils.getIntegerByStr(s.toString()) > 99) {
                    showToastMsg("稀释份数不能超过99份");
                    civDataDiluteCopiesInputSemenMsg.setText(s.toString().substring(0, s.length() - 1));
                    civDataDiluteCopiesInputSemenMsg.setSelection(civDataDiluteCopiesInputSemenMsg.getText().toString().length());
                }
            }
        });
        edtDensityInputSemenMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Limits density to two decimal places by deleting the character right after the
                // second decimal. For "1.234" the point is at index 1 and 3 digits follow, so
                // delete(4,5) leaves "1.23". Editing the Editable re-enters this watcher, and the
                // recheck passes. A point in the first position (index 0) is not checked.
                int index = s.toString().indexOf(".");
                if (index > 0 && s.toString().length() - (index + 1) > 2) {
                    s.delete(index + 3, index + 4);
                    showToastMsg("仅可输入两位小数");
                }
                setLevel();
            }
        });
        edtMalformationInputSemenMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rejects a rate above 100 by dropping the last character, so "1005" becomes
                // "100". The nested setText re-runs this watcher with the shorter text, so
                // setLevel ends up running twice.
                if (CountUtils.getDoubleByStr(edtMalformationInputSemenMsg.getText().toString()) > 100) {
                    showToastMsg("上限不能超过100%");
                    edtMalformationInputSemenMsg.setText(s.toString().substring(0, s.length() - 1));
                    edtMalformationInputSemenMsg.setSelection(edtMalformationInputSemenMsg.getText().toString().length());
                }
                setLevel();
            }
        });
        civDataQuantitySemenInputSemenMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setLevel sits only in the else branch because the nested setText re-enters this
                // watcher with the trimmed text. That inner pass, for example "999" from "9999",
                // does the grading.
                if (CountUtils.getIntegerByStr(s.toString()) > 999) {
                    showToastMsg("采精量不能超过999ml");
                    civDataQuantitySemenInputSemenMsg.setText(s.toString().substring(0, s.length() - 1));
                    civDataQuantitySemenInputSemenMsg.setSelection(civDataQuantitySemenInputSemenMsg.getText().toString().length());
                } else {
                    setLevel();
                }
            }
        });
        civDataVitalityInputSemenMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same cap as malformation. Values above 100 lose their last character, and
                // grading runs on every pass.
                if (CountUtils.getDoubleByStr(civDataVitalityInputSemenMsg.getText().toString()) > 100) {
                    showToastMsg("上限不能超过100%");
                    civDataVitalityInputSemenMsg.setText(s.toString().substring(0, s.length() - 1));
                    civDataVitalityInputSemenMsg.setSelection(civDataVitalityInputSemenMsg.getText().toString().length());
                }
                setLevel();
            }
        });
    }

    @Override
    protected void initData() {
        //显示当前月日
        metDataTimeInputSemenMsg.setText(TimeUtils.getMonthDateString(new Date()));
        // Both lists are cleared before filling, so calling initData more than once does not
        // duplicate picker entries.
        colorSmellStrList.clear();
        colorSmellStrList.add("正常");
        colorSmellStrList.add("异常");
        xsStandardStrList.clear();
        xsStandardStrList.add("20");
        xsStandardStrList.add("30");
        xsStandardStrList.add("40");
    }

    @OnClick({R.id.btnInput_inputSemenMsg,
            R.id.metDataTime_inputSemenMsg,
            R.id.lin_inputsemen_getEarId,
            R.id.tvColor_inputSemenMsg,
            R.id.tvSmell_inputSemenMsg,
            R.id.tv_xsStandard_inputSemenMsg})
    public void onViewClicked(View view) {
        // Each bound click id has its own case. Only submit calls the presenter directly; the
        // others open a picker or dialog that writes back into the form.
        switch (view.getId()) {
            case R.id.btnInput_inputSemenMsg:
                // The presenter gathers the record through the getters, including getSemenGrade,
                // which returns the last grade written by setLevel.
                mPresenter.intputSemenMsg();
                break;
            case R.id.metDataTime_inputSemenMsg:
                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                // The chosen day replaces the text that getNowTime later returns, which starts as
                // the current month and day from initData.
                timeDialogUtils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        metDataTimeInputSemenMsg.setText(time);
                    }
                });
                break;
            case R.id.lin_inputsemen_getEarId:
                // Suppresses the fuzzy search for the ear ID that the dialog, or onActivityResult,
                // will write into the field.
                isShowPop = false;
                DialogUtils.showEarIdMethodDialog(InputSemenMsgFragment.this, civDataEarIdMaleInputSemenMsg, "single", null, mPigfarmId, mLoginToken, "1|4");
                break;
            case R.id.tvColor_inputSemenMsg:
                DialogUtils.showSelectBottomListViewDialog(mContext, "请选择颜色", colorSmellStrList, colorSelectPosition, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        tvColorInputSemenMsg.setText(colorSmellStrList.get(position));
                        colorSelectPosition = position;
                        // Colour and smell feed the overall grade, so setLevel reruns after each
                        // pick. The dilution-standard pick does not call it because setLevel never
                        // reads that field.
                        setLevel();
                    }
                });
                break;
            case R.id.tvSmell_inputSemenMsg:
                DialogUtils.showSelectBottomListViewDialog(mContext, "请选择气味", colorSmellStrList, smellSelectPosition, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        tvSmellInputSemenMsg.setText(colorSmellStrList.get(position));
                        smellSelectPosition = position;
                        setLevel();
                    }
                });
                break;
            case R.id.tv_xsStandard_inputSemenMsg:
                DialogUtils.showSelectBottomListViewDialog(mContext, "请选择稀释标准", xsStandardStrList, xsSelectPosition, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        tvXsStandardInputSemenMsg.setText(xsStandardStrList.get(position));
                        xsSelectPosition = position;
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Grades each metric. An empty field counts as 优. Volume: below 100 is 差, 100–150 is 中,
     * 150–250 is 良, and 250 or more is 优. Vitality uses 70/80/90 on the same pattern. Density uses
     * 0.8/2/3. Malformation runs in reverse: below 5 is 优, 5–10 is 良, 10–18 is 中, and 18 or more
     * is 差. The overall grade is derived last from these label texts, so the four labels must be
     * written first.
     */
    public void setLevel() {
        if (TextUtils.isEmpty(civDataQuantitySemenInputSemenMsg.getText().toString())) {
            tvQuantity.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            tvQuantity.setBackgroundResource(R.drawable.shape_tv_bg_green_white_2);
            tvQuantity.setText("优");
        } else {
            if (CountUtils.getDoubleByStr(civDataQuantitySemenInputSemenMsg.getText().toString()) < 100) {
                tvQuantity.setTextColor(mContext.getResources().getColor(R.color.colorTextRed));
                tvQuantity.setBackgroundResource(R.drawable.shape_tv_bg_red_white_2);
                tvQuantity.setText("差");
            } else if (CountUtils.getDoubleByStr(civDataQuantitySemenInputSemenMsg.getText().toString()) < 150
                    && CountUtils.getDoubleByStr(civDataQuantitySemenInputSemenMsg.getText().toString()) >= 100) {
                tvQuantity.setTextColor(mContext.getResources().getColor(R.color.colorBtnYellow));
                tvQuantity.setBackgroundResource(R.drawable.shape_tv_bg_yellow_white_2);
                tvQuantity.setText("中");
            } else if (CountUtils.getDoubleByStr(civDataQuantitySemenInputSemenMsg.getText().toString()) < 250
                    && CountUtils.getDoubleByStr(civDataQuantitySemenInputSemenMsg.getText().toString()) >= 150) {
                tvQuantity.setTextColor(mContext.getResources().getColor(R.color.colorBtnMain));
                tvQuantity.setBackgroundResource(R.drawable.shape_tv_bg_blue_white_2);
                tvQuantity.setText("良");
            } else if (CountUtils.getDoubleByStr(civDataQuantitySemenInputSemenMsg.getText().toString()) >= 250) {
                tvQuantity.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
                tvQuantity.setBackgroundResource(R.drawable.shape_tv_bg_green_white_2);
                tvQuantity.setText("优");
            } else {
                tvQuantity.setText("");
            }
        }
        if (TextUtils.isEmpty(civDataVitalityInputSemenMsg.getText().toString())) {
            tvVitality.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            tvVitality.setBackgroundResource(R.drawable.shape_tv_bg_green_white_2);
            tvVitality.setText("优");
        } else {
            if (CountUtils.getDoubleByStr(civDataVitalityInputSemenMsg.getText().toString()) < 70) {
                tvVitality.setTextColor(mContext.getResources().getColor(R.color.colorTextRed));
                tvVitality.setBackgroundResource(R.drawable.shape_tv_bg_red_white_2);
                tvVitality.setText("差");
            } else if (CountUtils.getDoubleByStr(civDataVitalityInputSemenMsg.getText().toString()) < 80
                    && CountUtils.getDoubleByStr(civDataVitalityInputSemenMsg.getText().toString()) >= 70) {
                tvVitality.setTextColor(mContext.getResources().getColor(R.color.colorBtnYellow));
                tvVitality.setBackgroundResource(R.drawable.shape_tv_bg_yellow_white_2);
                tvVitality.setText("中");
            } else if (CountUtils.getDoubleByStr(civDataVitalityInputSemenMsg.getText().toString()) < 90
                    && CountUtils.getDoubleByStr(civDataVitalityInputSemenMsg.getText().toString()) >= 80) {
                tvVitality.setTextColor(mContext.getResources().getColor(R.color.colorBtnMain));
                tvVitality.setBackgroundResource(R.drawable.shape_tv_bg_blue_white_2);
                tvVitality.setText("良");
            } else if (CountUtils.getDoubleByStr(civDataVitalityInputSemenMsg.getText().toString()) >= 90) {
                tvVitality.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
                tvVitality.setBackgroundResource(R.drawable.shape_tv_bg_green_white_2);
                tvVitality.setText("优");
            } else {
                tvVitality.setText("");
            }
        }
        if (TextUtils.isEmpty(edtMalformationInputSemenMsg.getText().toString())) {
            tvMalformation.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            tvMalformation.setBackgroundResource(R.drawable.shape_tv_bg_green_white_2);
            tvMalformation.setText("优");
        } else {
            if (CountUtils.getDoubleByStr(edtMalformationInputSemenMsg.getText().toString()) < 5) {
                tvMalformation.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
                tvMalformation.setBackgroundResource(R.drawable.shape_tv_bg_green_white_2);
                tvMalformation.setText("优");
            } else if (CountUtils.getDoubleByStr(edtMalformationInputSemenMsg.getText().toString()) < 10
                    && CountUtils.getDoubleByStr(edtMalformationInputSemenMsg.getText().toString()) >= 5) {
                tvMalformation.setTextColor(mContext.getResources().getColor(R.color.colorBtnMain));
                tvMalformation.setBackgroundResource(R.drawable.shape_tv_bg_blue_white_2);
                tvMalformation.setText("良");
            } else if (CountUtils.getDoubleByStr(edtMalformationInputSemenMsg.getText().toString()) < 18
                    && CountUtils.getDoubleByStr(edtMalformationInputSemenMsg.getText().toString()) >= 10) {
                tvMalformation.setTextColor(mContext.getResources().getColor(R.color.colorBtnYellow));
                tvMalformation.setBackgroundResource(R.drawable.shape_tv_bg_yellow_white_2);
                tvMalformation.setText("中");
            } else if (CountUtils.getDoubleByStr(edtMalformationInputSemenMsg.getText().toString()) >= 18) {
                tvMalformation.setTextColor(mContext.getResources().getColor(R.color.colorTextRed));
                tvMalformation.setBackgroundResource(R.drawable.shape_tv_bg_red_white_2);
                tvMalformation.setText("差");
            } else {
                tvMalformation.setText("");
            }
        }
        if (TextUtils.isEmpty(edtDensityInputSemenMsg.getText().toString())) {
            tvDensity.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            tvDensity.setBackgroundResource(R.drawable.shape_tv_bg_green_white_2);
            tvDensity.setText("优");
        } else {
            if (CountUtils.getDoubleByStr(edtDensityInputSemenMsg.getText().toString()) < 0.8) {
                tvDensity.setTextColor(mContext.getResources().getColor(R.color.colorTextRed));
                tvDensity.setBackgroundResource(R.drawable.shape_tv_bg_red_white_2);
                tvDensity.setText("差");
            } else if (CountUtils.getDoubleByStr(edtDensityInputSemenMsg.getText().toString()) < 2
                    && CountUtils.getDoubleByStr(edtDensityInputSemenMsg.getText().toString()) >= 0.8) {
                tvDensity.setTextColor(mContext.getResources().getColor(R.color.colorBtnYellow));
                tvDensity.setBackgroundResource(R.drawable.shape_tv_bg_yellow_white_2);
                tvDensity.setText("中");
            } else if (CountUtils.getDoubleByStr(edtDensityInputSemenMsg.getText().toString()) < 3
                    && CountUtils.getDoubleByStr(edtDensityInputSemenMsg.getText().toString()) >= 2) {
                tvDensity.setTextColor(mContext.getResources().getColor(R.color.colorBtnMain));
                tvDensity.setBackgroundResource(R.drawable.shape_tv_bg_blue_white_2);
                tvDensity.setText("良");
            } else if (CountUtils.getDoubleByStr(edtDensityInputSemenMsg.getText().toString()) >= 3) {
                tvDensity.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
                tvDensity.setBackgroundResource(R.drawable.shape_tv_bg_green_white_2);
                tvDensity.setText("优");
            } else {
                tvDensity.setText("");
            }
        }
        // Any colour text other than the normal entry, including text shown before a pick, grades
        // 差. The smell label follows the same rule.
        if ("正常".equals(tvColorInputSemenMsg.getText().toString())) {
            tvColor.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            tvColor.setBackgroundResource(R.drawable.shape_tv_bg_green_white_2);
            tvColor.setText("优");
        } else {
            tvColor.setTextColor(mContext.getResources().getColor(R.color.colorTextRed));
            tvColor.setBackgroundResource(R.drawable.shape_tv_bg_red_white_2);
            tvColor.setText("差");
        }
        if ("正常".equals(tvSmellInputSemenMsg.getText().toString())) {
            tvSmell.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            tvSmell.setBackgroundResource(R.drawable.shape_tv_bg_green_white_2);
            tvSmell.setText("优");
        } else {
            tvSmell.setTextColor(mContext.getResources().getColor(R.color.colorTextRed));
            tvSmell.setBackgroundResource(R.drawable.shape_tv_bg_red_white_2);
            tvSmell.setText("差");
        }
        // 优 overall requires normal colour and smell and all four metric labels at 优. Since empty
        // fields grade 优, a blank form with both set to normal gives 优.
        if ("正常".equals(tvColorInputSemenMsg.getText().toString()) && "正常".equals(tvSmellInputSemenMsg.getText().toString())) {
            if ("优".equals(tvQuantity.getText().toString()) && "优".equals(tvMalformation.getText().toString()) && "优".equals(tvDensity.getText().toString())
                    && "优".equals(tvVitality.getText().toString())) {
                tvLevelInputSemenMsg.setText("优");
                return;
            }
        }
        // Otherwise the worst label decides. Any abnormal choice or any 差 gives 差. Failing that,
        // any 中 gives 中, and anything else gives 良. For example, volume 200 (良) with every other
        // metric at 优 and both normal gives 良, while volume 50 gives 差.
        if ("异常".equals(tvColorInputSemenMsg.getText().toString())
                || "异常".equals(tvSmellInputSemenMsg.getText().toString())
                || "差".equals(tvQuantity.getText().toString())
                || "差".equals(tvMalformation.getText().toString())
                || "差".equals(tvDensity.getText().toString())
                || "差".equals(tvVitality.getText().toString())) {
            tvLevelInputSemenMsg.setText("差");
        } else if ("中".equals(tvQuantity.getText().toString())
                || "中".equals(tvMalformation.getText().toString())
                || "中".equals(tvDensity.getText().toString())
                || "中".equals(tvVitality.getText().toString())) {
            tvLevelInputSemenMsg.setText("中");
        } else {
            tvLevelInputSemenMsg.setText("良");
        }
    }
}
