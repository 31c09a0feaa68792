/*
 * Records backfat thickness for pigs, either one ear number at a time or in bulk for a list of
 * breeding records, and hands each batch to the presenter as a JSON array string of earNum,
 * fatThick, handleTime and operation. A pig-pen kind picked from a popup, plus a start and an end
 * date, drive presenter.getBreedRecord. initBreedRecord then switches between the single-entry
 * widgets and a RecyclerView whose footer has its own measure date, operator and submit button.
 * Typing in the ear-number field asks the presenter for fuzzy matches, which come back through
 * initFuzzySearch into a drop-down, and the isShowPop flag skips that search after programmatic
 * text changes. When the presenter reports a saved record, initBackFatRecord clears the inputs and
 * returns to single entry.
 */
package com.garbedor.zzhopen.pigproduction.backfat.fragment;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackFatRecordByJsonBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BreedRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.backfat.adapter.BackFatMeasureAdapter;
import com.garbedor.zzhopen.pigproduction.backfat.adapter.PigHouseKindAdapter;
import com.garbedor.zzhopen.pigproduction.backfat.contract.BackFatMeasureContract;
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the View side of the contract. The presenter is injected through setPresenter and must
 * be set before initData or any click handler runs, since each of them calls mPresenter directly.
 */
public class BackFatMeasureFragment extends BaseFragment implements BackFatMeasureContract.View {

    @BindView(R.id.tvPigHouseMeasure)
    TextView tvPigHouseMeasure;
    @BindView(R.id.llPigHouseMeasure)
    LinearLayout llPigHouseMeasure;
    @BindView(R.id.etEarIdMeasure)
    EditText etEarIdMeasure;
    @BindView(R.id.etBackFatMeasure)
    EditText etBackFatMeasure;
    @BindView(R.id.tvStartTimeMeasure)
    TextView tvStartTimeMeasure;
    @BindView(R.id.tvEndTimeMeasure)
    TextView tvEndTimeMeasure;
    @BindView(R.id.tvMeasureTime)
    TextView tvMeasureTime;
    @BindView(R.id.etMeasureMan)
    EditText etMeasureMan;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.rvMeasure)
    RecyclerView rvMeasure;
    @BindView(R.id.llMeasureTime)
    LinearLayout llMeasureTime;
    @BindView(R.id.llMeasureMan)
    LinearLayout llMeasureMan;
    @BindView(R.id.clBackFatSingle)
    ConstraintLayout clBackFatSingle;
    @BindView(R.id.llBackFatSingle)
    LinearLayout llBackFatSingle;
    //脚部
    private Button btnCommitFoot;
    private TextView tvMeasureTimeFoot;
    private EditText etMeasureManFoot;

    /**
     * Taken from the host activity's intent in onCreate; null when the intent lacks the extra.
     * Both go to presenter.initData and to the ear-number dialog.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private PigHouseKindAdapter mPigHouseKindAdapter;

    /**
     * Set in each onResume and paired with the pause time in onPause.
     */
    private long mStartTimeL;
    private Unbinder mBind;
    private BackFatMeasureContract.Presenter mPresenter;
    BottomPopupOption option;

    /**
     * Holds one backfat string per breeding record, aligned by index with the adapter's data;
     * initBreedRecord refills it with empty strings.
     */
    private List<String> backFatList = new ArrayList<>();
    private String mUserName;

    /**
     * When true, each ear-number text change triggers a fuzzy search. When false, the next change
     * is skipped and the flag flips back to true, so one programmatic setText does not reopen the
     * drop-down.
     */
    private boolean isShowPop = true;
    BottomPopupOption bottomPopupOption;
    /**
     * Backing list of the fuzzy-match adapter; it is cleared and refilled in place so the adapter
     * keeps the same list reference.
     */
    private ArrayList<String> strList = new ArrayList<>();
    private EarNumAdapter bottomPopAdapter;
    ListView lvEarNum;

    public static BackFatMeasureFragment newInstance() {

        return new BackFatMeasureFragment();
    }

    private BackFatMeasureAdapter mBackFatMeasureAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the login token and farm id from the host activity's intent, which is reachable
        // here because onCreate runs after the fragment is attached.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        // The footer is inflated once here rather than in onCreateView, so its views and the
        // listeners set in initListener outlive view recreation; initBreedRecord attaches it to
        // the list adapter.
        mFootView = LayoutInflater.from(mContext).inflate(R.layout.item_back_fat_measure_foot, null);
        tvMeasureTimeFoot = mFootView.findViewById(R.id.tvMeasureTimeFoot);
        etMeasureManFoot = mFootView.findViewById(R.id.etMeasureManFoot);
        btnCommitFoot = mFootView.findViewById(R.id.btnCommitFoot);
    }

    /**
     * Pig-pen kind sent with every breed-record query. It defaults to "1", the type of the first
     * kind built in initData, and is replaced by whichever kind is picked in the popup.
     */
    private String mPigPenType = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_back_fat_measure, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Marks when the screen became visible; onPause passes this start time and the pause time
        // to AppUeAssist under the key "2B032".
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist assist = new AppUeAssist();
        assist.appUeAssist(getActivity(), "2B032", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the footer views are not among
        // them and stay with the fragment.
        mBind.unbind();
    }

    //猪只种类对象
    List<PigHouseListBean.ListBean> beanList = new ArrayList<>();

    @Override
    protected void initListener() {
        // The footer submit builds one JSON object per record whose backfat string is non-empty,
        // using the footer's own date and operator. It sends the array even when no row was
        // filled.
        btnCommitFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //录入阶段
                JSONArray jsonArray = new JSONArray();
                // getItemCount() also counts the footer row that initBreedRecord appended, so
                // subtracting one keeps i on data rows: with three records plus the footer, i runs
                // 0 to 2.
                for (int i = 0; i < mBackFatMeasureAdapter.getItemCount() - 1; i++) {
                    BreedRecordBean.ResourceBean bean = mBackFatMeasureAdapter.getData().get(i);
                    try {
                        // Rows left empty are skipped, so only measured pigs are sent; the string
                        // at index i pairs with the record at the same index.
                        if (mBackFatMeasureAdapter.getBackFatListList().get(i).length() > 0) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("earNum", bean.getEarNum());
                            jsonObject
                                    .put("fatThick", mBackFatMeasureAdapter.getBackFatListList().get(i));
                            jsonObject.put("handleTime", tvMeasureTimeFoot.getText().toString());
                            jsonObject.put("operation", etMeasureManFoot.getText().toString());
                            jsonArray.put(jsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("输入有误,请重新输入");
                    }
                }
                mPresenter.setBackfatRecord(jsonArray.toString());
            }
        });

        // Picks a single day for the footer's measure date; the chosen text is later sent as
        // handleTime exactly as the dialog returned it.
        tvMeasureTimeFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                timeDialogUtils.showSingleDayDialog(mContext, false, true,
                new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvMeasureTimeFoot.setText(time);
                    }
                });
            }
        });

    }

    @OnClick({R.id.llPigHouseMeasure, R.id.ivMeasureSetting, R.id.tvStartTimeMeasure,
            R.id.tvEndTimeMeasure, R.id.tvMeasureTime, R.id.btnCommit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ivMeasureSetting:
                // Cleared before the ear-number dialog opens; the dialog receives etEarIdMeasure,
                // and the flag stays false until the next change of that field, whatever causes
                // it.
                isShowPop = false;
                // 耳标设置
                DialogUtils.showEarIdMethodDialog(BackFatMeasureFragment.this, etEarIdMeasure, "single", null,
                        mPigfarmId, mLoginToken, "0|1|3|4");
                break;
            case R.id.llPigHouseMeasure:
                // Opens the pig-pen kind list below its row; a pick re-queries through the item
                // listener set in initData.
                option.showPopupWindowUnderView(llPigHouseMeasure, false);
                break;
            case R.id.tvStartTimeMeasure:
                // A new start date triggers an immediate query with the current kind and end date.
                // Dates are shown with dots and sent with dashes, so every dot is replaced before
                // the call.
                TimeDialogUtils timeDialogUtils2 = new TimeDialogUtils();
                timeDialogUtils2.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        //传值
                        tvStartTimeMeasure.setText(time);
                        mPresenter.getBreedRecord(mPigPenType,
                                tvStartTimeMeasure.getText().toString().replaceAll("\\.", "-"),
                                tvEndTimeMeasure.getText().toString().replaceAll("\\.", "-"));
                    }
                });
                break;
            case R.id.tvEndTimeMeasure:
                // Mirrors the start date: the end date is shown, then both dates go to the query
                // in dashed form.
                TimeDialogUtils timeDialogUtils3 = new TimeDialogUtils();
                timeDialogUtils3.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        //传值
                        tvEndTimeMeasure.setText(time);
                        mPresenter.getBreedRecord(mPigPenType,
                                tvStartTimeMeasure.getText().toString().replaceAll("\\.", "-"),
                                tvEndTimeMeasure.getText().toString().replaceAll("\\.", "-"));
                    }
                });
                break;
            case R.id.tvMeasureTime:
                // Only sets the single-entry measure date; no query is made.
                TimeDialogUtils timeDialogUtils = new TimeDialogUtils();
                timeDialogUtils.showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvMeasureTime.setText(time);
                    }
                });
                break;
            case R.id.btnCommit:
                //单次录入
                if (rvMeasure.getVisibility() == View.GONE) {
                    // Only the first empty field is reported, checked in the order ear number,
                    // backfat, date, operator. The second test below repeats the checks, so
                    // nothing is sent while any field is empty.
                    if (TextUtils.isEmpty(etEarIdMeasure.getText())) {
                        showToast("耳标为空");
                    } else if (TextUtils.isEmpty(etBackFatMeasure.getText())) {
                        showToast("背膘为空");
                    } else if (TextUtils.isEmpty(tvMeasureTime.getText())) {
                        showToast("测定日期为空");
                    } else if (TextUtils.isEmpty(etMeasureMan.getText())) {
                        showToast("操作人为空");
                    }
                    if (!TextUtils.isEmpty(etEarIdMeasure.getText()) &&
                            !TextUtils.isEmpty(etBackFatMeasure.getText()) &&
                            !TextUtils.isEmpty(tvMeasureTime.getText()) &&
                            !TextUtils.isEmpty(etMeasureMan.getText())) {
                        // Wraps the single entry in an array so the presenter receives the same
                        // shape as the bulk submit.
                        try {
                            JSONArray jsonArray = new JSONArray();
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("earNum", etEarIdMeasure.getText().toString());
                            jsonObject.put("fatThick", etBackFatMeasure.getText().toString());
                            jsonObject.put("handleTime", tvMeasureTime.getText().toString());
                            jsonObject.put("operation", etMeasureMan.getText().toString());
                            jsonArray.put(jsonObject);
                            mPresenter.setBackfatRecord(jsonArray.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("输入有误,请重新输入");
                        }
                    }
                } else {
                    //录入阶段
                    JSONArray jsonArray = new JSONArray();
                    // Builds the same per-row objects as the footer submit, but takes the date and
                    // operator from tvMeasureTime and etMeasureMan.
                    for (int i = 0; i < mBackFatMeasureAdapter.getItemCount(); i++) {
                        BreedRecordBean.ResourceBean bean = mBackFatMeasureAdapter.getData().get(i);
                        try {
                            if (mBackFatMeasureAdapter.getBackFatListList().get(i).length() > 0) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("earNum", bean.getEarNum());
                                jsonObject
                                        .put("fatThick", mBackFatMeasureAdapter.getBackFatListList().get(i));
                                jsonObject.put("handleTime", tvMeasureTime.getText().toString());
                                jsonObject.put("operation", etMeasureMan.getText().toString());
                                jsonArray.put(jsonObject);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("输入有误,请重新输入");
                        }
                    }
                    mPresenter.setBackfatRecord(jsonArray.toString());
                }
                break;
        }
    }

    private View mFootView;

    @Override
    protected void initData() {
        //当前人
        mUserName = UserRepository.getInstance(mContext).loadUserInfo().getNickname();
        // Both operator fields start with the logged-in user's nickname, so the single form and
        // the footer form are prefilled alike.
        etMeasureMan.setText(mUserName);
        etMeasureManFoot.setText(mUserName);
        // Asks the presenter to load with the token and farm id from the intent; its results
        // arrive through the contract callbacks below.
        mPresenter.initData(mLoginToken, mPigfarmId);

        // Start and end both take the value of getBeforeDateByValue(0, false), with dashes turned
        // into dots for display; the query code turns them back. The measure dates keep the dashed
        // form because they are sent unchanged as handleTime.
        tvStartTimeMeasure.setText(TimeUtils.getBeforeDateByValue(0, false).replaceAll("-", "\\."));
        tvEndTimeMeasure.setText(TimeUtils.getBeforeDateByValue(0, false).replaceAll("-", "\\."));
        tvMeasureTime.setText(TimeUtils.getBeforeDateByValue(0, false));
        tvMeasureTimeFoot.setText(TimeUtils.getBeforeDateByValue(0, false));
        //猪只种类
        PigHouseListBean.ListBean bean1 = new PigHouseListBean.ListBean();
        // The pig-pen kinds are fixed here, not loaded: types 1, 2 and 5, labelled gestating,
        // weaned and replacement pigs. The picked type number becomes mPigPenType.
        bean1.setPigpenType(1);
        bean1.setPigpenName("妊娠猪");
        beanList.add(bean1);

        PigHouseListBean.ListBean bean2 = new PigHouseListBean.ListBean();
        bean2.setPigpenType(2);
        bean2.setPigpenName("断奶猪");
        beanList.add(bean2);

        PigHouseListBean.ListBean bean3 = new PigHouseListBean.ListBean();
        bean3.setPigpenType(5);
        bean3.setPigpenName("后备猪");
        beanList.add(bean3);

        // The kind popup hosts a RecyclerView in its content view, filled with the three kinds and
        // sized to wrap its content.
        option = new BottomPopupOption(mContext, R.layout.pighouse_kind);
        RecyclerView recyclerView = option.getmPopupWindow().getContentView()
                .findViewById(R.id.rvPigHouseKind);
        mPigHouseKindAdapter = new PigHouseKindAdapter(R.layout.item_pighouse_kind);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        recyclerView.setAdapter(mPigHouseKindAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        mPigHouseKindAdapter.setNewData(beanList);
        option.getmPopupWindow().setWindowLayoutMode(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        mPigHouseKindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A pick updates the label and mPigPenType, closes the popup, then re-queries with
                // the current date range.
                PigHouseListBean.ListBean data = (PigHouseListBean.ListBean) adapter.getData()
                        .get(position);
                tvPigHouseMeasure.setText(data.getPigpenName());
                option.dismiss();
                mPigPenType = String.valueOf(data.getPigpenType());
                //查询数据
                mPresenter.getBreedRecord(mPigPenType,
                        tvStartTimeMeasure.getText().toString().replaceAll("\\.", "-"),
                        tvEndTimeMeasure.getText().toString().replaceAll("\\.", "-"));
            }
        });

        //存放空对象
        mBackFatMeasureAdapter = new BackFatMeasureAdapter(R.layout.item_back_fat_measure,
                backFatList);
        // The adapter was created over backFatList so the per-row backfat strings and the records
        // share indexes; the list shows no rows until initBreedRecord supplies data.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvMeasure.setLayoutManager(manager);
        rvMeasure.setAdapter(mBackFatMeasureAdapter);

        //下拉框
        bottomPopupOption = new BottomPopupOption(getContext(), R.layout.layout_pop_induction);
        lvEarNum = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.lv_earnum);
        bottomPopAdapter = new EarNumAdapter(getContext(), strList);
        lvEarNum.setAdapter(bottomPopAdapter);
        lvEarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the chosen number below fires the text watcher once. Clearing isShowPop
                // first makes that change skip the search and reset the flag, so the list does not
                // reopen.
                isShowPop = false;
                etEarIdMeasure.setText(strList.get(position));
                etEarIdMeasure.setSelection(etEarIdMeasure.length());
                bottomPopupOption.dismiss();
                // Hides the soft keyboard using the window token of the activity's decor view once
                // a number is chosen.
                InputMethodManager manager = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                manager
                        .hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        });
        etEarIdMeasure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search runs only when the flag allows it; an empty field closes the
                // drop-down and empties its list instead of querying.
                if (isShowPop) {
                    if (s.length() != 0) {
                        // The list is emptied before the query so stale matches do not show while
                        // waiting. Surrounding spaces are trimmed from the query, and the results
                        // return through initFuzzySearch.
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                        mPresenter.getEarId(s.toString().trim());
                    } else {
                        bottomPopupOption.dismiss();
                        strList.clear();
                        bottomPopAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The flag was false, so this is the skipped change; it turns back to true and
                    // the next edit searches again.
                    isShowPop = !isShowPop;
                }
            }
        });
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
     * Pen list results are ignored; the kinds shown are the fixed ones built in initData.
     */
    @Override
    public void initPigHouseList(List<PigHouseListBean.ListBean> beanList) {

    }

    @Override
    public void initBreedRecord(List<BreedRecordBean.ResourceBean> resourceBeans) {
        // With no records the screen falls back to the single-entry form and empties the list
        // adapter. Clearing the ear-number text also runs the watcher, which closes the drop-down
        // when isShowPop is true.
        if (resourceBeans.isEmpty()) {
            showToast("暂无数据");
            rvMeasure.setVisibility(View.GONE);
            mBackFatMeasureAdapter.setNewData(null);
            llMeasureTime.setVisibility(View.VISIBLE);
            llMeasureMan.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.VISIBLE);
            clBackFatSingle.setVisibility(View.VISIBLE);
            llBackFatSingle.setVisibility(View.VISIBLE);
            etEarIdMeasure.setText("");
            etBackFatMeasure.setText("");
        } else {
            // One empty backfat string per record keeps backFatList aligned by index with
            // resourceBeans; each record is also tagged with the kind that was queried.
            backFatList.clear();
            for (BreedRecordBean.ResourceBean bean : resourceBeans) {
                backFatList.add("");
                bean.setPigpenType(mPigPenType);
            }
            llMeasureTime.setVisibility(View.GONE);
            llMeasureMan.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);

            // Removing before adding keeps a single footer when the query runs again. The footer
            // then follows the record rows, which is why the footer submit stops one short of
            // getItemCount().
            mBackFatMeasureAdapter.removeFooterView(mFootView);
            mBackFatMeasureAdapter.addFooterView(mFootView);
            clBackFatSingle.setVisibility(View.GONE);
            llBackFatSingle.setVisibility(View.GONE);
            rvMeasure.setVisibility(View.VISIBLE);
            mBackFatMeasureAdapter.setNewData(resourceBeans);
        }
    }

    @Override
    public void setPresenter(BackFatMeasureContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Presenter streams composed with this transformer end when the fragment pauses, so they
        // stop delivering to the view after onPause.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void initBackFatRecord(BackFatRecordByJsonBean msg) {
        // In single mode only the ear number and backfat are cleared, so the date and operator
        // stay for the next pig. In list mode the screen returns to the single-entry form.
        if (rvMeasure.getVisibility() == View.GONE) {
            etEarIdMeasure.setText("");
            etBackFatMeasure.setText("");
        } else {
            rvMeasure.setVisibility(View.GONE);
            llMeasureTime.setVisibility(View.VISIBLE);
            llMeasureMan.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.VISIBLE);
            clBackFatSingle.setVisibility(View.VISIBLE);
            llBackFatSingle.setVisibility(View.VISIBLE);
            etEarIdMeasure.setText("");
            etBackFatMeasure.setText("");
        }
        showToast("录入成功");
    }

    @Override
    public void initFuzzySearch(List<String> resource) {
        // Matches replace the drop-down contents in place. With no matches the list is left empty
        // and no popup is shown, though a popup already open stays open.
        strList.clear();
        bottomPopAdapter.notifyDataSetChanged();
        if (!resource.isEmpty()) {
            strList.addAll(resource);
            bottomPopAdapter.notifyDataSetChanged();
            // Skips showing the popup while the host activity is finishing, since a window cannot
            // be added for an activity that is going away.
            if (!getActivity().isFinishing())
                bottomPopupOption.showPopupWindowUnderView(etEarIdMeasure, false);
        }
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 with request code 666 is handled: the "induction" extra goes into
        // the ear-number field with the cursor at its end. isShowPop is not changed here, so
        // whether this text triggers a fuzzy search depends on its current value.
        if (resultCode == 1000) {
            switch (requestCode) {
                case 666:
                    String line = data.getStringExtra("induction");
                    etEarIdMeasure.setText(line);
                    etEarIdMeasure.setSelection(etEarIdMeasure.length());
                    break;
            }
        }
    }
}
