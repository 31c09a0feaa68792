/*
 * Holds the screen where a user records one sow's farrowing: birth date, ear tag, house, piglet
 * counts by kind, total and per-piglet birth weights, delivery type and piglet batch. The fragment
 * acts as the View of LiveInputDeliverMsgContract, so the presenter pulls every field through the
 * getters here and pushes lists back through the set/init callbacks for batches, sows, houses and
 * fuzzy ear-tag matches. Text watchers keep each count field at 50 or less, recompute the average
 * weight and suggest a total weight as the user types. Submission runs a chain of client-side
 * checks and then hands off to mPresenter.inputDeliverMsg().
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.add.adapter.InputWeightAdapter;
import com.garbedor.zzhopen.pigproduction.add.adapter.LvBatchAdapter;
import com.garbedor.zzhopen.pigproduction.add.contract.LiveInputDeliverMsgContract;
import com.garbedor.zzhopen.pigproduction.add.presenter.LiveInputDeliverMsgPresenter;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveInputDeliverMsgFragment extends BaseFragment implements LiveInputDeliverMsgContract.View {

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views below are only valid
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_time_inputdeliever)
    TextView tvTimeInputDeliever;
    @BindView(R.id.tv_pigbatch_inputdeliever)
    TextView tvPigBatchInputDeliever;
    @BindView(R.id.tv_num_health)
    TextView tvNumHealth;
    @BindView(R.id.tv_avgweight)
    TextView tvAvgWeight;
    @BindView(R.id.edt_num_weak)
    EditText edtNumWeak;
    @BindView(R.id.tv_deliverStr_deliever)
    TextView tvDeliverStrDeliever;
    @BindView(R.id.edt_allweight_deliever)
    EditText edtAllWeightDeliever;
    @BindView(R.id.edt_deliverDate_deliever)
    EditText edtDeliverDate;
    @BindView(R.id.edt_num_death)
    EditText edtNumDeath;
    @BindView(R.id.edt_num_mummy)
    EditText edtNumMummy;
    @BindView(R.id.edt_num_malformation)
    EditText edtNumMalformation;
    @BindView(R.id.edtPigEarIdInputDeliever)
    EditText edtPigEarIdInputDeliever;
    @BindView(R.id.etMaleCount)
    EditText etMaleCount;
    @BindView(R.id.etFemaleCount)
    EditText etFemaleCount;
    @BindView(R.id.tvHouseDelivery)
    TextView tvHouseDelivery;
    @BindView(R.id.llTip)
    LinearLayout llTip;

    /**
     * Drop-down under the ear-tag field that lists fuzzy-search matches held in strList; built in
     * initListener.
     */
    BottomPopupOption bottomPopupOption;
    private EarNumAdapter bottomPopAdapter;
    ListView lvEarNum;
    BottomPopupOption option;
    Dialog dialog;
    LvBatchAdapter lvBatchDiaologAdapter;
    /**
     * Backing list for lvBatchDiaologAdapter; setbatchDialog refills it in place so the adapter
     * keeps the same list instance.
     */
    ArrayList<String> batchStrList = new ArrayList<>();
    private EditText mEdtBatch;
    Dialog weightDialog;
    InputWeightAdapter delieverAdapter;

    /**
     * One entry per piglet for the per-weight dialog, with an empty string for a piglet whose
     * weight is not entered; its length is kept equal to oldAllNum.
     */
    ArrayList<String> weightList = new ArrayList<>();

    /**
     * 要返回的字符串格式 5|3|4|2|4
     */
    private String returnEveryWeightStr;
    /**
     * Grid inside weightDialog; it is recreated each time the weight dialog opens.
     */
    private GridView mGridWeightDialog;

    /**
     * Piglet count that weightList was last sized for; when the live count differs, the weight
     * entries are discarded and rebuilt, and clearDate resets it to 0 so the next dialog starts
     * fresh.
     */
    int oldAllNum = 0;
    /**
     * Last sum of healthy, weak and malformed piglets worked out by the text watchers; dead and
     * mummified piglets are not part of it.
     */
    int mAllNum = 0;

    private String mLoginToken;
    private String mPigfarmId;
    private String mEarNum;
    private String mPigpenId;

    private LiveInputDeliverMsgContract.Presenter mPresenter;

    /**
     * Delivery type sent to the presenter: 0 for natural (顺产), 1 for assisted (助产), 2 for
     * difficult (难产), set by the option popup built in initData.
     */
    private int delieverStatus = 0;
    /**
     * Index last picked in the healthy-count grid, passed back to the picker so it can show the
     * current choice; -1 means nothing picked.
     */
    private int numHealthPosition = -1;
    /**
     * Healthy and weak counts parsed by their watchers; together they drive the suggested total
     * weight hint at 1.5 per piglet.
     */
    private int mHealthCount;
    private int mWeakCount;

    /**
     * Time when the fragment was last resumed, used by onPause to report how long the screen was
     * visible.
     */
    private long mStartTimeL;
    /**
     * Index of the sow last chosen in the sow picker, -1 before any choice.
     */
    private int numPosition = -1;
    /**
     * Ear tags of sows in the chosen house, filled by initDeliverSow and reused when the sow
     * picker is reopened.
     */
    private List<String> mSowList = new ArrayList<>();
    private String mPigpenName;
    /**
     * Index of the house last chosen in the house picker, -1 before any choice.
     */
    private int mHousePosition = -1;
    /**
     * Preference key mBirthTip in the "userInfo" store records whether the tip banner llTip has
     * been dismissed; it defaults to true, meaning show it.
     */
    private SharedPreferences mPreferences;
    private String mBirthTip = "birthTip";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prefills token, farm, ear tag and house from the hosting activity's intent; any missing
        // extra simply leaves its field null.
        Intent intent = getActivity().getIntent();

        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mEarNum = intent.getStringExtra("earId");
            mPigpenId = intent.getStringExtra("houseId");
            mPigpenName = intent.getStringExtra("houseName");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inputdelivermsg_live, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on mPresenter having been assigned through setPresenter before this runs;
        // initData constructs the presenter with this view.
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause: the span between these two timestamps is what gets reported.
        mStartTimeL = System.currentTimeMillis();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the visible interval for this screen under its fixed code to the usage helper on
        // every pause.
        new AppUeAssist().appUeAssist(getActivity(), "2B009", mStartTimeL, System.currentTimeMillis());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static LiveInputDeliverMsgFragment newInstance() {
        return new LiveInputDeliverMsgFragment();
    }

    @Override
    public void setPresenter(LiveInputDeliverMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer are disposed when the fragment pauses, so results
        // arriving after onPause are not delivered to the views.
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
    public String getFemaleEarId() {
        return edtPigEarIdInputDeliever.getText().toString();
    }

    @Override
    public String getBitrhday() {
        return tvTimeInputDeliever.getText().toString();
    }

    @Override
    public String getAllNewbornWeight() {
        // An empty total weight is sent as "0" instead of an empty string.
        if (TextUtils.isEmpty(edtAllWeightDeliever.getText().toString())) {
            return "0";
        }
        return edtAllWeightDeliever.getText().toString();
    }

    @Override
    public String getEveryNewbornWeight() {
        return returnEveryWeightStr;
    }

    @Override
    public String getDeliverDate() {

        if (TextUtils.isEmpty(edtDeliverDate.getText().toString())) {
            // An empty delivery-duration field falls back to its hint text, so the hint acts as
            // the default value; the submit check uses the same rule.
            return edtDeliverDate.getHint().toString();
        }
        return edtDeliverDate.getText().toString();
    }

    @Override
    public String getBatch() {
        // The placeholder prompt text counts as no batch, so the presenter gets null both for it
        // and for an empty field.
        if ("请设置仔猪批次".equals(tvPigBatchInputDeliever.getText().toString()) ||
                TextUtils.isEmpty(tvPigBatchInputDeliever.getText().toString())) {
            return null;
        } else {
            return tvPigBatchInputDeliever.getText().toString();
        }
    }

    @Override
    public int getDeliverState() {
        return delieverStatus;
    }

    @Override
    public int getDeliverHealth() {
        // These counts go through CountUtils.getIntegerByStr, which is also how the watchers read
        // the same fields, so submitted and displayed totals use one parsing rule.
        return CountUtils.getIntegerByStr(tvNumHealth.getText().toString());
    }

    @Override
    public int getDeliverWeak() {
        return CountUtils.getIntegerByStr(edtNumWeak.getText().toString());
    }

    @Override
    public int getDeliverDeath() {
        return CountUtils.getIntegerByStr(edtNumDeath.getText().toString());
    }

    @Override
    public int getDeliverMalformation() {
        return CountUtils.getIntegerByStr(edtNumMalformation.getText().toString());
    }

    @Override
    public int getDeliverMummy() {
        return CountUtils.getIntegerByStr(edtNumMummy.getText().toString());
    }

    @Override
    public String getFemaleCount() {
        return etFemaleCount.getText().toString();
    }

    @Override
    public String getMaleCount() {
        return etMaleCount.getText().toString();
    }

    @Override
    public void clearDate() {
        // Resets the counts, weights and ear tag after a record is saved; oldAllNum and
        // returnEveryWeightStr are reset with weightList so the next weight dialog and submission
        // do not reuse the old per-piglet data.
        edtNumMummy.getText().clear();
        tvNumHealth.setText("");
        edtNumDeath.getText().clear();
        edtNumWeak.getText().clear();
        edtNumMalformation.getText().clear();
        edtAllWeightDeliever.getText().clear();
        // Clearing the count fields fires their watchers, which rewrite the average weight and
        // hint from the now-empty values.
        weightList.clear();
        oldAllNum = 0;
        edtPigEarIdInputDeliever.setText("");
        returnEveryWeightStr = "";
    }

    @Override
    public void setbatchDialog(List<String> resourceListBean) {
        // Copies the presenter's list into batchStrList item by item; a null list leaves it empty.
        batchStrList.clear();
        if (resourceListBean != null) {
            for (int i = 0; i < resourceListBean.size(); i++) {
                batchStrList.add(resourceListBean.get(i));
            }
        }
        // Notifies after the copy so the open dialog shows the new rows.
        lvBatchDiaologAdapter.notifyDataSetChanged();
        // When the sow has no batches yet, the batch box is prefilled from the birth-date text
        // with every "-" removed, or from today's date when that text is empty.
        if (batchStrList.isEmpty()) {
            if (tvTimeInputDeliever.getText().toString().isEmpty()) {
                mEdtBatch.setText(TimeUtils.getMonthDateString(new Date()).replaceAll("-", ""));
            } else {
                mEdtBatch.setText(tvTimeInputDeliever.getText().toString().replaceAll("-", ""));
            }
            // Moves the cursor to the end of the suggested batch so the user can append to it.
            mEdtBatch.setSelection(mEdtBatch.length());
        }
        // The dialog itself was built once in initData; this only shows it after its list is
        // refreshed.
        dialog.show();
    }

    @Override
    public void initDeliverSow(List<String> list) {
        mSowList.clear();
        mSowList.addAll(list);
        // An empty list shows a "no pigs in this house" toast instead of an empty picker.
        if (mSowList.size() > 0) {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择母猪耳标", mSowList, numPosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                @Override
                public void onClickPositionListener(int position) {
                    // Keeps the chosen index so reopening the picker highlights the same sow;
                    // setting the text goes through the ear-tag watcher.
                    numPosition = position;
                    edtPigEarIdInputDeliever.setText(mSowList.get(numPosition));
                    edtPigEarIdInputDeliever.setSelection(edtPigEarIdInputDeliever.length());

                }
            });
        } else {
            showToastMsg("该猪舍没有猪只");
        }
    }

    /**
     * Current fuzzy-search matches shown by bottomPopAdapter; cleared before each new query.
     */
    private ArrayList<String> strList = new ArrayList<>();
    private boolean isShowPop = true;//当点击或选中耳标时，是下拉列表消失
    @Override
    public void initFuzzySearch(List<String> resource) {
        strList.clear();
        // The adapter is notified right after clearing, so an empty result leaves the drop-down
        // with no rows.
        bottomPopAdapter.notifyDataSetChanged();
        if (!resource.isEmpty()) {
            strList.addAll(resource);
            bottomPopAdapter.notifyDataSetChanged();
            // Skips showing the popup when the activity is finishing, since a late search result
            // could arrive while the window is going away.
            if(!getActivity().isFinishing()) {
                bottomPopupOption.showPopupWindowUnderView(edtPigEarIdInputDeliever,false);
            }
        }
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        List<String> list = new ArrayList<>();
        // Builds the names shown in the picker from houseList in the same order, so a picked
        // position indexes straight back into houseList.
        for (PigHouseListBean.ListBean bean :houseList){
            list.add(bean.getPigpenName());
        }
        DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", list, mHousePosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
            @Override
            public void onClickPositionListener(int position) {
                // Choosing a house updates the label and mPigpenId and then asks the presenter for
                // that house's sows, which arrive in initDeliverSow.
                mHousePosition = position;
                tvHouseDelivery.setText(houseList.get(position).getPigpenName());
                mPigpenId = houseList.get(position).getPigpenId();
                mPresenter.queryDeliverSow(houseList.get(position).getPigpenId());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request and result code pair carries an ear tag, under the "induction" extra,
        // which is passed through CustomTextUtils.getUsefulStringValue before being shown.
        if (resultCode == 1000 && requestCode == 666) {
            String stringExtra = data.getStringExtra("induction");
            edtPigEarIdInputDeliever.setText(CustomTextUtils.getUsefulStringValue(stringExtra));
            edtPigEarIdInputDeliever.setSelection(edtPigEarIdInputDeliever.length());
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
        //下拉框
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        // The drop-down's ListView is looked up inside the popup's own content view, not the
        // fragment layout.
        lvEarNum = (ListView) bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lv_earnum);
        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvEarNum.setAdapter(bottomPopAdapter);
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing isShowPop makes the ear-tag watcher skip the text change caused by the
                // next line, so choosing a match does not start another search.
                isShowPop = false;
                edtPigEarIdInputDeliever.setText(strList.get(position));
                edtPigEarIdInputDeliever.setSelection(edtPigEarIdInputDeliever.length());
                bottomPopupOption.dismiss();
                // Hides the soft keyboard after a match is chosen, using the window token of the
                // activity's decor view.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        });

        tvNumHealth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> intList = new ArrayList<String>();
                // The healthy-count picker offers the values 0 through 49 in five columns; its
                // text goes through the healthy-count watcher added in addEditListener.
                for (int i = 0; i < 50; i++) {
                    intList.add(i + "");
                }
                // Passes numHealthPosition so the current choice is shown, and stores the new
                // index so it is shown next time.
                DialogUtils.showSelectBottomGridViewDialog(mContext, "", intList, numHealthPosition, 5, null, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        numHealthPosition = position;
                        tvNumHealth.setText(intList.get(position));
                    }
                });
            }
        });
        //死胎等数量
        edtNumDeath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each capped field uses the same rule: a value above 50 shows a toast and removes
                // the last character typed, e.g. typing 51 leaves 5.
                if (CountUtils.getIntegerByStr(s.toString()) > 50) {
                    showToastMsg("死胎数不能超过50");
                    // Setting the trimmed text triggers this watcher again, and that pass finds
                    // the value within the limit.
                    edtNumDeath.setText(s.toString().substring(0, s.length() - 1));
                    edtNumDeath.setSelection(edtNumDeath.getText().toString().length());
                }
            }
        });
        edtNumMummy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CountUtils.getIntegerByStr(s.toString()) > 50) {
                    showToastMsg("木乃伊数不能超过50");
                    edtNumMummy.setText(s.toString().substring(0, s.length() - 1));
                    edtNumMummy.setSelection(edtNumMummy.getText().toString().length());
                }
            }
        });
        etMaleCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CountUtils.getIntegerByStr(s.toString()) > 50) {
                    showToastMsg("公活仔数不能超过50");
                    etMaleCount.setText(s.toString().substring(0, s.length() - 1));
                    etMaleCount.setSelection(etMaleCount.getText().toString().length());
                }
            }
        });
        etFemaleCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CountUtils.getIntegerByStr(s.toString()) > 50) {
                    showToastMsg("母活仔数不能超过50");
                    etFemaleCount.setText(s.toString().substring(0, s.length() - 1));
                    etFemaleCount.setSelection(etFemaleCount.getText().toString().length());
                }
            }
        });

        edtPigEarIdInputDeliever.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // isShowPop works as a skip-once flag: when it is false this change is ignored and
                // the flag flips back to true, so only the next edit queries again.
                if (isShowPop) {
                    if (s.length() == 0) {
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();

                    } else {
                        strList.clear();
                        mPresenter.getEarId(s.toString().trim());
                    }
                } else {
                    // Flipping instead of assigning true is equal here, because this branch only
                    // runs while the flag is false.
                    isShowPop = !isShowPop;
                }


            }
        });

    }

    @Override
    protected void initData() {
        mPreferences = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        // The tip banner is shown until the user taps it, which stores false under mBirthTip.
        if(mPreferences.getBoolean(mBirthTip,true)){
            llTip.setVisibility(View.VISIBLE);
        }

        if (mEarNum != null) {
            edtPigEarIdInputDeliever.setText(mEarNum);
            edtPigEarIdInputDeliever.setSelection(edtPigEarIdInputDeliever.length());

        }

        if (mPigpenName != null && !mPigpenName.equals("")) {
            tvHouseDelivery.setText(mPigpenName);
        }

        // The presenter registers itself through setPresenter during construction, which is how
        // mPresenter gets set.
        new LiveInputDeliverMsgPresenter(mContext, this);
        //批次选择弹框
        dialog = new Dialog(mContext, R.style.custom_dialog2);
        // The batch dialog is built once and reused; setbatchDialog fills its list and shows it.
        dialog.setContentView(R.layout.layout_dialog_selectpc);
        TextView tvExit = dialog.findViewById(R.id.tv_exit);
        mEdtBatch = dialog.findViewById(R.id.edt_batch);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        ListView mLvBatch = dialog.findViewById(R.id.lv_batch);
        // The adapter is given batchStrList itself, so later in-place changes plus
        // notifyDataSetChanged refresh the rows.
        lvBatchDiaologAdapter = new LvBatchAdapter(batchStrList, mContext);
        mLvBatch.setAdapter(lvBatchDiaologAdapter);

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirm copies whatever is in the batch box, typed or picked from the list, into the
        // batch label; an empty box leaves the label empty, which the submit check rejects.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPigBatchInputDeliever.setText(mEdtBatch.getText().toString());
                dialog.dismiss();
            }
        });

        // Picking a row only fills the edit box; the value is not applied until confirm is tapped.
        mLvBatch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mEdtBatch.setText(batchStrList.get(position));
            }
        });

        // The birth date defaults to today; the batch dialog uses this text to suggest a batch.
        tvTimeInputDeliever.setText(TimeUtils.getMonthDateString(new Date()));

        //监听事件
        addEditListener();

        //顺产难产选择框
        option = new BottomPopupOption(mContext, R.layout.layout_select_state_deliver);

        TextView tvMidwifeSelect = (TextView) option.getmPopupWindow().getContentView().findViewById(R.id.tv_midwifery_deliever);
        TextView tvEutociaSelect = (TextView) option.getmPopupWindow().getContentView().findViewById(R.id.tv_eutocia_deliever);
        TextView tvDystociaSelect = (TextView) option.getmPopupWindow().getContentView().findViewById(R.id.tv_dystocia_deliever);


        // Natural delivery is the default type until the popup is used.
        delieverStatus = 0;
        tvDeliverStrDeliever.setText("顺产");

        // Each option sets the status code and its label together and then closes the popup, so
        // the code and label never disagree.
        tvDystociaSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delieverStatus = 2;
                tvDeliverStrDeliever.setText("难产");
                option.dismiss();
            }
        });
        tvEutociaSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delieverStatus = 0;
                tvDeliverStrDeliever.setText("顺产");
                option.dismiss();
            }
        });
        tvMidwifeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delieverStatus = 1;
                tvDeliverStrDeliever.setText("助产");
                option.dismiss();
            }
        });
    }

    /**
     * 添加编辑监听事件
     */
    public void addEditListener() {
        //健仔数
        tvNumHealth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Recomputes the average from healthy, weak and malformed counts; e.g. 10 healthy,
                // 2 weak and 0 malformed with a total of 18 gives 18 / 12 = 1.5 at scale 2.
                mAllNum = CountUtils.getIntegerByStr(s.toString()) + CountUtils.getIntegerByStr(edtNumWeak.getText().toString()) + CountUtils.getIntegerByStr(edtNumMalformation.getText().toString());
                if (mAllNum == 0 || CountUtils.getDoubleByStr(edtAllWeightDeliever.getText().toString()) == 0) {
                    tvAvgWeight.setText("0");
                } else {
                    tvAvgWeight.setText(ArithUtil.div(CountUtils.getDoubleByStr(edtAllWeightDeliever.getText().toString()), mAllNum, 2) + "");
                }

                // Integer.parseInt is safe on this text because it only ever comes from the 0 to
                // 49 picker or is cleared to empty.
                mHealthCount = Integer.parseInt(s.toString().equals("") ? "0" : s.toString());
                // The hint suggests 1.5 per healthy or weak piglet, e.g. 10 + 2 gives 1.5 * 12 =
                // 18.0 before ArithUtil.replaceStr formats it; malformed piglets are left out.
                edtAllWeightDeliever.setHint(ArithUtil.replaceStr((1.5 * (mHealthCount + mWeakCount)) + ""));
                // While no total weight is typed, the average shows 1.5 to match the hinted total.
                if ((mWeakCount > 0 || mHealthCount > 0) && TextUtils.isEmpty(edtAllWeightDeliever.getText().toString())) {
                    tvAvgWeight.setText("1.5");
                }
            }
        });

        //弱仔数
        edtNumWeak.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Over-limit input is trimmed first; the trimmed text runs this watcher
                        // again and then takes the else branch to update the totals.
                        if (CountUtils.getIntegerByStr(s.toString()) > 50) {
                            showToastMsg("弱仔数不能超过50");
                            edtNumWeak.setText(s.toString().substring(0, s.length() - 1));
                            edtNumWeak.setSelection(edtNumWeak.getText().toString().length());
                        } else {
                            // Same sum as the other watchers, but with this field's new text
                            // standing in for the weak count.
                            mAllNum = CountUtils.getIntegerByStr(tvNumHealth.getText().toString()) + CountUtils.getIntegerByStr(s.toString()) + CountUtils.getIntegerByStr(edtNumMalformation.getText().toString());
                            if (mAllNum == 0 || CountUtils.getDoubleByStr(edtAllWeightDeliever.getText().toString()) == 0) {
                                tvAvgWeight.setText("0");
                            } else {
                                tvAvgWeight.setText(ArithUtil.div(CountUtils.getDoubleByStr(edtAllWeightDeliever.getText().toString()), mAllNum, 2) + "");
                            }

                            // mWeakCount feeds the hint together with mHealthCount, so a change in
                            // either count updates the suggested total.
                            mWeakCount = Integer.parseInt(s.toString().equals("") ? "0" : s.toString());
                            edtAllWeightDeliever.setHint(ArithUtil.replaceStr((1.5 * (mHealthCount + mWeakCount)) + ""));
                            if ((mWeakCount > 0 || mHealthCount > 0) && TextUtils.isEmpty(edtAllWeightDeliever.getText().toString())) {
                                tvAvgWeight.setText("1.5");
                            }
                        }


                    }

                }
        );

        //畸形数
        edtNumMalformation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Malformed piglets count toward the average-weight divisor but not toward the
                // 1.5-per-piglet hint.
                if (CountUtils.getIntegerByStr(s.toString()) > 50) {
                    showToastMsg("畸形数不能超过50");
                    edtNumMalformation.setText(s.toString().substring(0, s.length() - 1));
                    edtNumMalformation.setSelection(edtNumMalformation.getText().toString().length());
                } else {
                    mAllNum = CountUtils.getIntegerByStr(tvNumHealth.getText().toString()) + CountUtils.getIntegerByStr(edtNumWeak.getText().toString()) + CountUtils.getIntegerByStr(s.toString());
                    if (mAllNum == 0 || CountUtils.getDoubleByStr(edtAllWeightDeliever.getText().toString()) == 0) {
                        tvAvgWeight.setText("0");
                    } else {
                        tvAvgWeight.setText(ArithUtil.div(CountUtils.getDoubleByStr(edtAllWeightDeliever.getText().toString()), mAllNum, 2) + "");
                    }
                }


            }
        });

        //初生重
        edtAllWeightDeliever.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Allows at most 5 kg per counted piglet: with 12 piglets, typing 61 gives 61 / 12
                // ≈ 5.08 above 5.0, so a toast names the 60 kg limit and the text is cut back to
                // 6.
                mAllNum = CountUtils.getIntegerByStr(tvNumHealth.getText().toString()) + CountUtils.getIntegerByStr(edtNumWeak.getText().toString()) + CountUtils.getIntegerByStr(edtNumMalformation.getText().toString());
                // Double division by a zero count gives Infinity for any positive weight, which is
                // above 5.0, so a weight cannot be typed before counts are entered; an empty
                // weight gives NaN, which passes the check.
                double every = CountUtils.getDoubleByStr(s.toString()) / mAllNum;
                // The limit is only checked when the weight text changes; later changes to the
                // counts do not check it again.
                if (every > 5.0) {
                    showToastMsg("初生总重不能超过" + (mAllNum * 5) + "kg");
                    edtAllWeightDeliever.setText(s.toString().substring(0, s.length() - 1));
                    edtAllWeightDeliever.setSelection(edtAllWeightDeliever.getText().toString().length());
                } else {
                    // A zero count or zero weight shows an average of 0 instead of dividing.
                    if (mAllNum == 0 || CountUtils.getDoubleByStr(s.toString()) == 0) {
                        tvAvgWeight.setText("0");
                    } else {
                        tvAvgWeight.setText(ArithUtil.div(CountUtils.getDoubleByStr(edtAllWeightDeliever.getText().toString()), mAllNum, 2) + "");
                    }
                    // Clearing the total weight while healthy or weak piglets exist brings back
                    // the 1.5 average that matches the hint.
                    if ((mWeakCount > 0 || mHealthCount > 0) && s.toString().equals("")) {
                        tvAvgWeight.setText("1.5");
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_time_inputdeliever, R.id.tv_deliverStr_deliever, R.id.tv_inputeveryweight, R.id.tv_pigbatch_inputdeliever, R.id.tv_sub_inputdeliever,R.id.lin_induction_inputdeliever,R.id.tvHouseDelivery,R.id.llTip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Dismissing the tip stores false so the banner stays hidden on later visits.
            case R.id.llTip:
                llTip.setVisibility(View.GONE);
                mPreferences.edit().putBoolean(mBirthTip, false).apply();
                break;
            case R.id.tvHouseDelivery:
                // Asks for the house list, which arrives in initHouseList; clearing the ear tag
                // and then setting isShowPop false makes the next ear-tag edit skip the search.
                mPresenter.getAllPregnantHouseName("2");
                edtPigEarIdInputDeliever.setText("");
                isShowPop = false;
                break;
            // Opens the cached sow list from the chosen house; isShowPop is cleared first so the
            // picked tag does not start a fuzzy search.
            case R.id.lin_induction_inputdeliever:
                isShowPop = false;
                if (mSowList.size() > 0) {
                    DialogUtils.showSelectBottomGridViewDialog(mContext,"请选择母猪耳标", mSowList, numPosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            numPosition = position;
                            edtPigEarIdInputDeliever.setText(mSowList.get(numPosition));
                            edtPigEarIdInputDeliever.setSelection(edtPigEarIdInputDeliever.length());

                        }
                    });
                } else {
                    showToastMsg("该猪舍没有猪只");
                }
                break;
            case R.id.tv_sub_inputdeliever:
                // Checks run in order and stop at the first failure: ear tag, batch, a nonzero
                // total of all five counts, a total weight or its hint, and a delivery duration or
                // its hint. Only when all pass is the record sent.
                if (TextUtils.isEmpty(edtPigEarIdInputDeliever.getText().toString())) {
                    showToastMsg("请输入母猪耳标号");

                } else if (TextUtils.isEmpty(tvPigBatchInputDeliever.getText().toString())) {
                    showToastMsg("请设置仔猪批次");
                } else if ((CountUtils.getIntegerByStr(tvNumHealth.getText().toString()) + CountUtils.getIntegerByStr(edtNumWeak.getText().toString()) + CountUtils.getIntegerByStr(edtNumMalformation.getText().toString()) + CountUtils.getIntegerByStr(edtNumDeath.getText().toString()) + CountUtils.getIntegerByStr(edtNumMummy.getText().toString())) == 0) {
                    showToastMsg("请输入仔猪数量");
                } else if (TextUtils.isEmpty(edtAllWeightDeliever.getText().toString()) && TextUtils.isEmpty(edtAllWeightDeliever.getHint().toString())) {
                    showToastMsg("请输入初生重");
                } else if (TextUtils.isEmpty(edtDeliverDate.getText().toString()) && TextUtils.isEmpty(edtDeliverDate.getHint().toString())) {
                    showToastMsg("请输入产程");
                } else {
                    mPresenter.inputDeliverMsg();
                }
                break;
            case R.id.tv_deliverStr_deliever:
                option.showPopupWindow();
                break;
            case R.id.tv_inputeveryweight:
                // Only healthy, weak and malformed piglets get a weight slot; dead and mummified
                // ones are left out.
                int pigletCount = (CountUtils.getIntegerByStr(tvNumHealth.getText().toString())) + CountUtils.getIntegerByStr(edtNumWeak.getText().toString()) + CountUtils.getIntegerByStr(edtNumMalformation.getText().toString());
                if (pigletCount == 0) {
                    showToastMsg("请先输入仔猪头数");
                } else {

                    // Entries typed earlier are kept while the count stays the same; any change
                    // rebuilds the list with one empty entry per piglet.
                    if (pigletCount != oldAllNum) {
                        weightList.clear();
                        for (int i = 0; i < pigletCount; i++) {
                            weightList.add("");
                        }
                        oldAllNum = pigletCount;
                    }
                    // A new dialog and adapter are built on every open, but both work on the
                    // shared weightList, so typed values survive between opens.
                    weightDialog = new Dialog(mContext, R.style.custom_dialog2);
                    weightDialog.setCanceledOnTouchOutside(false);
                    weightDialog.setContentView(R.layout.layout_inputweight_dialog);
                    TextView tvExit = weightDialog.findViewById(R.id.tv_exit);
                    TextView tvConfirm = weightDialog.findViewById(R.id.tv_confirm);
                    mGridWeightDialog = weightDialog.findViewById(R.id.lv_WeightDialog);
                    delieverAdapter = new InputWeightAdapter(weightList, mContext, mGridWeightDialog);
                    mGridWeightDialog.setAdapter(delieverAdapter);

                    tvExit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            weightDialog.dismiss();
                        }
                    });

                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm joins the non-empty weights with "|" and adds them up, e.g.
                            // ["1.2", "", "1.4"] gives "1.2|1.4|", trimmed below to "1.2|1.4",
                            // with a total of 2.6.
                            Double allWeight = 0.00;
                            returnEveryWeightStr = "";
                            // Empty entries are skipped both in the string and in the total.
                            for (int i = 0; i < weightList.size(); i++) {

                                if (!TextUtils.isEmpty(weightList.get(i))) {
                                    returnEveryWeightStr += weightList.get(i) + "|";
                                    allWeight += CountUtils.getDoubleByStr(weightList.get(i));
                                }
                            }

                            // Removes only the trailing separator; when no weight was entered the
                            // string stays empty.
                            if (!TextUtils.isEmpty(returnEveryWeightStr)) {
                                returnEveryWeightStr = returnEveryWeightStr.substring(0, returnEveryWeightStr.length() - 1);
                            }

                            // Writing the total fires the total-weight watcher, which checks the 5
                            // kg per piglet limit and recomputes the average.
                            edtAllWeightDeliever.setText(ArithUtil.round(allWeight, 2) + "");
                            // The average divides by oldAllNum, which counts empty slots too, e.g.
                            // 2.6 / 3 at scale 2 for the example above.
                            tvAvgWeight.setText(ArithUtil.div(allWeight, oldAllNum, 2) + "");
                            weightDialog.dismiss();
                        }
                    });

                    weightDialog.show();
                }
                break;

            case R.id.tv_pigbatch_inputdeliever:
                // Batches are looked up per sow, so an ear tag is required before the presenter is
                // asked; the result opens the dialog through setbatchDialog.
                if (TextUtils.isEmpty(edtPigEarIdInputDeliever.getText().toString())) {
                    showToastMsg("请先输入母猪耳标号");
                } else {
                    mPresenter.getPigBatch(edtPigEarIdInputDeliever.getText().toString());
                }

                break;

            case R.id.tv_time_inputdeliever:
                // The chosen day replaces the birth-date text, which later seeds the suggested
                // batch when the sow has no batches.
                TimeDialogUtils timeInputDeliever = new TimeDialogUtils();
                timeInputDeliever.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvTimeInputDeliever.setText(time);
                    }
                });
                break;

            default:
                break;
        }
    }
}
