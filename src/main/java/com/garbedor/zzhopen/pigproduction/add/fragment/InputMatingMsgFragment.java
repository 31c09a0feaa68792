/*
 * Collects one mating record per selected sow: sows come from launch intent extras, from a
 * multi-select dialog filled by the presenter, or from an ear-ID picker returning through
 * onActivityResult, and each new selection rebuilds matingList (one CustomInputMatingHistoryBean
 * per sow) together with beanList. Later choices (boar IDs, destination house, date, batch and the
 * three-row score) are copied into every entry already in matingList. On save, an empty matingList
 * sends only the batch text to the presenter, while a filled list is checked entry by entry and
 * then sent as JSON through getJsonStr. mPresenter is assigned only in setPresenter; onCreate
 * builds the presenter with this view and keeps no reference of its own.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.pigproduction.CustomInputMatingHistoryBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.MatingPigBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QuerySowBean;
import com.garbedor.zzhopen.pigproduction.add.activity.MaleEarIdActivity;
import com.garbedor.zzhopen.pigproduction.add.adapter.LvBatchAdapter;
import com.garbedor.zzhopen.pigproduction.add.contract.InputMatingMsgContract;
import com.garbedor.zzhopen.pigproduction.add.presenter.InputMatingMsgPresenter;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 类描述：配种模块：录入配种信息
 */
public class InputMatingMsgFragment extends BaseFragment implements InputMatingMsgContract.View {
    /**
     * Shows the selected sow ear IDs joined with "|", for example "A1|A2"; getFemaleEarId returns
     * this text as shown.
     */
    @BindView(R.id.metDataEarIdFemale_inputMating)
    TextView civDataEarIdFemaleInputMating;
    /**
     * Shows the boar IDs; the string returned by MaleEarIdActivity is put here as is and split on
     * "|" in onActivityResult.
     */
    @BindView(R.id.metDataEarIdMale_inputMating)
    TextView civDataEarIdMaleInputMating;
    /**
     * When matingList is empty, the save button sends this text as the batch, so it must not be
     * blank.
     */
    @BindView(R.id.tv_sow_batch)
    TextView tvSowBatch;//批次
    /**
     * Set only from the destination-house dialog in initHouseList; clearDate and a new sow
     * selection blank it.
     */
    @BindView(R.id.metDataHousePregnant_inputMating)
    TextView civDataHousePregnantInputMating;//转入舍
    /**
     * initData sets this to today; each new sow entry copies it, reformatted with
     * TimeUtils.getWantDate to "yyyy-MM-dd".
     */
    @BindView(R.id.metDataTime_inputMating)
    TextView metDataTimeInputMating;//配种日期

    @BindView(R.id.btnInputMating_inputMating)
    Button btnInputMatingInputMating;//保存并录入配种信息

    /**
     * The layout manager is set in initData with nested scrolling turned off.
     */
    @BindView(R.id.rv_mating)
    RecyclerView rvMating;
    private InputMatingMsgContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Three rows of three buttons (static, lock, flow); each row's current score is kept as the
     * text "0" to "3" in tvStaticScore, tvLockScore and tvFlowScore, and countRating reads those
     * texts.
     */
    @BindView(R.id.tvStatic1)
    TextView tvStatic1;
    @BindView(R.id.tvStatic2)
    TextView tvStatic2;
    @BindView(R.id.tvStatic3)
    TextView tvStatic3;
    @BindView(R.id.tvLock1)
    TextView tvLock1;
    @BindView(R.id.tvLock2)
    TextView tvLock2;
    @BindView(R.id.tvLock3)
    TextView tvLock3;
    @BindView(R.id.tvFlow1)
    TextView tvFlow1;
    @BindView(R.id.tvFlow2)
    TextView tvFlow2;
    @BindView(R.id.tvFlow3)
    TextView tvFlow3;
    /**
     * Star value worked out by countRating from the three row scores.
     */
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.tvStaticScore)
    TextView tvStaticScore;
    @BindView(R.id.tvLockScore)
    TextView tvLockScore;
    @BindView(R.id.tvFlowScore)
    TextView tvFlowScore;

    /**
     * Source house picked in initHouseEmptyList; picking one clears the form and asks the
     * presenter for that house's sows.
     */
    @BindView(R.id.tvHouseEmpty)
    TextView tvHouseEmpty;//舍名

    /**
     * Index into mHouseList of the destination house, or -1 when none is chosen;
     * getPregnantHouseMsg returns null for -1 and the dialog uses it as the preselected cell.
     */
    private int housePosition = -1;
    /**
     * Index into the filtered list built inside initHouseEmptyList, not into mHouseList.
     */
    private int mFromHousePosition = -1;
    /**
     * Names in the same order as mHouseList, so a dialog position indexes both lists.
     */
    private ArrayList<String> houseNameList = new ArrayList<>();
    /**
     * Replaced by the picker result list in onActivityResult and handed back to the ear-ID dialog
     * as the current selection.
     */
    private ArrayList<String> mInductionList = new ArrayList<>();//选中的后备猪
    /**
     * Filled by setMaleEarIdList with each returned resource's sow ear number.
     */
    private ArrayList<String> mMaleEarIdList = new ArrayList<>();
    private List<PigHouseListBean.ListBean> mHouseList;
    /**
     * IDs checked while the multi-select dialog is open; setEarIdList clears it first, so the
     * dialog always opens with nothing checked.
     */
    private ArrayList<String> selectEarIdList = new ArrayList<>();
    /**
     * One entry per sow; getJsonStr serialises this list for the save call, and every later
     * setting loops over it.
     */
    private ArrayList<CustomInputMatingHistoryBean> matingList = new ArrayList<>();//自定义配种的json
    /**
     * Matched by index with choicePigpenIdList and choicePigpenNameList, all three read from the
     * launch intent.
     */
    private ArrayList<String> mEarList = new ArrayList<>();//空怀猪ID

    /**
     * 批量输入改良：每个的公猪
     */
    MatingPigBean bean = new MatingPigBean();//改良耳号
    /**
     * One bean per selected sow holding only its female ID; the boar picker refuses to open while
     * this list is empty.
     */
    private ArrayList<MatingPigBean> beanList = new ArrayList<>();//选中的

    /**
     * Name of the source house chosen in initHouseEmptyList; setEarIdList copies it into each new
     * entry as the empty-house name.
     */
    private String mPigpenName;


    private ArrayList<String> choicePigpenIdList = new ArrayList<>();
    private ArrayList<String> choicePigpenNameList = new ArrayList<>();

    /**
     * Batch dialog parts, built once in initData; batchStrList holds batch values followed by a
     * label suffix, and the list adapter is constructed over that same list object.
     */
    EditText edtBatch;
    Dialog dialog;
    LvBatchAdapter lvBatchDiaologAdapter;
    ArrayList<String> batchStrList = new ArrayList<>(); //yyyyww
    /**
     * Set in onResume and sent with the current time in onPause to record how long the page stayed
     * visible.
     */
    private long mStartTimeL;

    Unbinder unbinder;

    public static InputMatingMsgFragment newInstance() {
        return new InputMatingMsgFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra and getStringArrayListExtra return null for missing keys, so any of these
        // fields may be null when the screen is opened without them.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mEarList = intent.getStringArrayListExtra("earList");//空怀猪ID
            choicePigpenIdList = intent.getStringArrayListExtra("houseIdList");
            choicePigpenNameList = intent.getStringArrayListExtra("houseList");

        }
        // The view is passed to the constructor; the presenter object is not stored here.
        new InputMatingMsgPresenter(mContext, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The token and farm ID are handed over before any other presenter request is made.
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getSowBatch();
        // Pre-fills entries from intent extras: ear ID i is paired with house ID i and house name
        // i, so the three lists must be the same length and in the same order.
        if (mEarList != null && mEarList.size() > 0) {
            beanList.clear();
            String femaleEarIdAll = "";
            for (int i = 0; i < mEarList.size(); i++) {
                femaleEarIdAll = femaleEarIdAll + mEarList.get(i) + "|";
                CustomInputMatingHistoryBean bean = new CustomInputMatingHistoryBean();
                bean.setEarNum(mEarList.get(i));
                bean.setPigpenId(choicePigpenIdList.get(i));
                bean.setNowDate(TimeUtils.getWantDate(metDataTimeInputMating.getText().toString(), "yyyy-MM-dd"));
                bean.setPigPenNameEmpty(choicePigpenNameList.get(i));
                matingList.add(bean);

                MatingPigBean beanPig = new MatingPigBean();
                beanPig.setFemaleEarId(mEarList.get(i));
                beanList.add(beanPig);
            }
            // Joins the IDs and drops the trailing "|": ["A1","A2"] builds "A1|A2|" and shows
            // "A1|A2"; the list is non-empty here, so there is always a character to drop.
            civDataEarIdFemaleInputMating.setText(femaleEarIdAll.substring(0, femaleEarIdAll.length() - 1));

        }
        mPresenter.getQueryMale();//查询公猪
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        /*页面停留时长统计*/
        new AppUeAssist().appUeAssist(getActivity(), "2B008", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter teardown runs before unbind, while the bound views still exist.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inputmatingmsg, container, false);

        // Binds the @BindView fields to this layout; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void setPresenter(InputMatingMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams that use this transformer are ended when the fragment pauses, so results that
        // arrive after onPause are not delivered.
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
    public void initHouseList(final List<PigHouseListBean.ListBean> houseList) {
        mHouseList = houseList;
        houseNameList.clear();
        for (int i = 0; i < mHouseList.size(); i++) {
            houseNameList.add(mHouseList.get(i).getPigpenName());
        }
        if (mHouseList != null) {
            DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择转入舍", houseNameList, housePosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                @Override
                public void onClickPositionListener(int position) {
                    // Choosing a house writes its ID and name into every entry already in
                    // matingList, replacing house IDs that came from intent extras; entries
                    // created later do not get it.
                    housePosition = position;//记录选择房屋位置
                    civDataHousePregnantInputMating.setText(mHouseList.get(housePosition).getPigpenName());
                    for (int i = 0; i < matingList.size(); i++) {
                        matingList.get(i).setPigpenId(mHouseList.get(position).getPigpenId());
                        matingList.get(i).setPigPenName(mHouseList.get(position).getPigpenName());
                    }
                }
            });
        } else {
            showToastMsg("请先添加猪舍");
        }
    }

    /**
     * 空怀猪舍
     */
    @Override
    public void initHouseEmptyList(List<PigHouseListBean.ListBean> houseList) {
        // Keeps only houses whose pigpenType is 0, 1, 5 or 8; nameList and pigpenList are filled
        // together, so the dialog position indexes both.
        final List<String> nameList = new ArrayList<>();
        final List<PigHouseListBean.ListBean> pigpenList = new ArrayList<>();
        for (PigHouseListBean.ListBean pigHouseBean : houseList) {
            int pigpenType = pigHouseBean.getPigpenType();
            if (pigpenType == 0 || pigpenType == 1 || pigpenType == 5 || pigpenType == 8) {
                nameList.add(pigHouseBean.getPigpenName());
                pigpenList.add(pigHouseBean);
            }
        }

        DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", nameList, mFromHousePosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
            @Override
            public void onClickPositionListener(int position) {
                mFromHousePosition = position;
                mPigpenName = pigpenList.get(position).getPigpenName();
                tvHouseEmpty.setText(mPigpenName);

                // Clears the form fields and matingList because entries for the previous house's
                // sows no longer apply, then asks for the sows of the newly chosen house by its
                // ID.
                civDataEarIdFemaleInputMating.setText("");
                civDataEarIdMaleInputMating.setText("");
                tvSowBatch.setText("");
                civDataHousePregnantInputMating.setText("");
                matingList.clear();
                mPresenter.getQuerySow(pigpenList.get(position).getPigpenId());
            }
        });
    }

    @Override
    public String getFemaleEarId() {
        return civDataEarIdFemaleInputMating.getText().toString();
    }

    @Override
    public String getMaleEarId() {
        return civDataEarIdMaleInputMating.getText().toString();
    }

    @Override
    public PigHouseListBean.ListBean getPregnantHouseMsg() {
        // Returns null until a destination house is chosen, and again after clearDate resets the
        // index.
        if (housePosition != -1) {
            return mHouseList.get(housePosition);
        }
        return null;
    }

    @Override
    public String getAddTime() {
        return metDataTimeInputMating.getText().toString().trim();
    }

    @Override
    public void setEarIdList(final List<String> earIdList) {
        selectEarIdList.clear();
        // Multi-select dialog over the given IDs; selectEarIdList records the checked IDs by
        // value, so the result follows the order in which they were checked.
        DialogUtils.showSelectBottomGridViewMultiDialog(mContext, "请选择母猪ID", earIdList, selectEarIdList, 3, false, new DialogUtils.ShowBottomGridViewMultiListener() {
            @Override
            public void onSelectListener(int position) {
                selectEarIdList.add(earIdList.get(position));
            }

            @Override
            public void onUnSelectListener(int position) {
                // remove(Object) drops the first equal string, matching the value added when the
                // cell was checked.
                selectEarIdList.remove(earIdList.get(position));
            }
        }, new DialogUtils.ShowBottomGridViewDismissListener() {
            @Override
            public void onDismissListener(boolean isCommit) {
                // A confirmed dialog always clears matingList, but beanList and the sow text are
                // replaced only when at least one ID is checked; confirming with nothing checked
                // leaves no entries.
                if (isCommit) {
                    matingList.clear();
                    String funcName = "";
                    if (selectEarIdList.size() != 0) {

                        beanList.clear();
                        for (int i = 0; i < selectEarIdList.size(); i++) {
                            funcName = funcName + selectEarIdList.get(i) + "|";

                            //批量输入：选中的母猪
                            MatingPigBean beanPig = new MatingPigBean();
                            beanPig.setFemaleEarId(selectEarIdList.get(i));
                            beanList.add(beanPig);

                            //自定义配种信息录入
                            CustomInputMatingHistoryBean bean = new CustomInputMatingHistoryBean();
                            bean.setEarNum(selectEarIdList.get(i));
                            bean.setNowDate(TimeUtils.getWantDate(metDataTimeInputMating.getText().toString(), "yyyy-MM-dd"));//默认展示当前时间
                            // Entries built here get the source-house name but no pigpen ID,
                            // unlike the ones built from intent extras.
                            bean.setPigPenNameEmpty(mPigpenName);//默认上次空怀的猪舍
                            matingList.add(bean);
                        }
                        civDataEarIdFemaleInputMating.setText(funcName.substring(0, funcName.length() - 1));
                    }
                }
            }
        });
    }

    @Override
    public void setMaleEarIdList(final List<QuerySowBean.ResouceBean> earIdList) {
        mMaleEarIdList.clear();
        for (int i = 0; i < earIdList.size(); i++) {
            mMaleEarIdList.add(earIdList.get(i).getSowEarNum());
        }
    }

    @Override
    public String getJsonStr() {
        // Gson writes matingList as a JSON array with one object per entry; an empty list gives
        // "[]".
        return new Gson().toJson(matingList);
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void clearDate() {
        // Resets the destination index and the four text fields only; matingList and beanList keep
        // their entries.
        housePosition = -1;
        civDataEarIdFemaleInputMating.setText("");
        civDataEarIdMaleInputMating.setText("");
        tvSowBatch.setText("");
        civDataHousePregnantInputMating.setText("");

    }

    @Override
    public void setSowBatch(String batch) {
        // Rebuilds the batch choices: the default value is the first four characters of today's
        // TimeUtils.getMonthDateString plus the week number padded to two digits, so week 7 gives
        // year + "07".
        batchStrList.clear();
        String batchYear = "";
        int weekOfYear = TimeUtils.getWeekOfYear(TimeUtils.getMonthDateString(new Date()));
        if (weekOfYear < 10) {
            batchYear = "0" + weekOfYear;
        } else {
            batchYear = weekOfYear + "";
        }
        // The default and the last-used batch appear as two rows only when they differ; if they
        // are equal only the last-used row is added, and an empty argument adds only the default.
        if (!TextUtils.isEmpty(batch)) {
            if (!(TimeUtils.getMonthDateString(new Date()).substring(0, 4) + batchYear).equals(batch)) {
                // These label suffixes must match the strings removed in the item click handler in
                // initData, or the label ends up in the batch box.
                batchStrList.add(TimeUtils.getMonthDateString(new Date()).substring(0, 4) + batchYear + "  默认生成,年份+当前周次(yyyyww)");
                batchStrList.add(batch + "  最近一次使用的批次号");
            } else {
                batchStrList.add(batch + "  最近一次使用的批次号");
            }
        } else {
            batchStrList.add(TimeUtils.getMonthDateString(new Date()).substring(0, 4) + batchYear + "  默认生成,年份+当前周次(yyyyww)");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 666 with result 1000 comes from the ear-ID picker; the "earId" extra carries the
        // ID of the view that opened it, which decides between the sow and boar branches.
        if (resultCode == 1000 && requestCode == 666) {
            if (data.getIntExtra("earId", 0) == R.id.metDataEarIdFemale_inputMating) {//母猪用多选
                // The sow branch rebuilds matingList and beanList from the picked IDs; the source
                // house is written as "-" because picked sows have no house to copy.
                matingList.clear();
                mInductionList.clear();
                mInductionList = data.getStringArrayListExtra("induction");
                if (mInductionList != null && !mInductionList.isEmpty()) {
                    beanList.clear();//选中了，所以要先清空已有的

                    String funcName = "";
                    for (int i = 0; i < mInductionList.size(); i++) {
                        funcName = funcName + mInductionList.get(i) + "|";

                        MatingPigBean beanPig = new MatingPigBean();
                        beanPig.setFemaleEarId(mInductionList.get(i));
                        beanList.add(beanPig);

                        CustomInputMatingHistoryBean bean = new CustomInputMatingHistoryBean();
                        bean.setEarNum(mInductionList.get(i));
                        bean.setNowDate(TimeUtils.getWantDate(metDataTimeInputMating.getText().toString(), "yyyy-MM-dd"));//默认展示当前时间
                        bean.setPigPenNameEmpty("-");//默认上次空怀的猪舍//未知
                        matingList.add(bean);
                    }
                    civDataEarIdFemaleInputMating.setText(funcName.substring(0, funcName.length() - 1));
                }
            } else {
                mInductionList.clear();
                mInductionList = data.getStringArrayListExtra("induction");
                // Boar IDs are reversed before getSubListStr, so the first slot gets the last ID
                // in the returned list; getAllStr then shows them as "|a|b|c|".
                Collections.reverse(mInductionList);
                if (mInductionList != null && !mInductionList.isEmpty()) {
                    bean.setFemaleEarId(civDataEarIdFemaleInputMating.getText().toString());

                    getSubListStr(mInductionList);

                    String maleAll = getAllStr(bean.getFristMaleEarId(), bean.getSecondMaleEarId(), bean.getThreeMaleEarId());
                    civDataEarIdMaleInputMating.setText(maleAll);
                }
            }

        } else if (requestCode == 100 && resultCode == 101) {
            // Request 100 with result 101 comes from MaleEarIdActivity, started by the boar field
            // with request code 100.
            String male = data.getStringExtra("id");
            civDataEarIdMaleInputMating.setText(male);
            //赋值公猪耳号-多个
            for (CustomInputMatingHistoryBean beansBean : matingList) {
                // The returned string begins with "|", so the split gives an empty first element
                // and the boars start at index 1: "|B1|B2|" splits into ["", "B1", "B2"] (trailing
                // empties are dropped), length 3, setting boar 1 to B1 and boar 2 to B2. Lengths
                // other than 2, 3 or 4 set nothing.
                String[] s = male.split("\\|");
                if (s.length == 2) {
                    beansBean.setBoarNum(s[1]);
                } else if (s.length == 3) {//有两个
                    beansBean.setBoarNum(s[1]);
                    beansBean.setBoarNum2(s[2]);
                } else if (s.length == 4) {//有三个
                    beansBean.setBoarNum(s[1]);
                    beansBean.setBoarNum2(s[2]);
                    beansBean.setBoarNum3(s[3]);
                }
            }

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
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvMating.setLayoutManager(layoutManager);
        rvMating.setHasFixedSize(false);
        // 设置为false解决控件无法滑动的问题
        rvMating.setNestedScrollingEnabled(false);


        // Default mating date is today; new entries copy it from this text.
        metDataTimeInputMating.setText(TimeUtils.getMonthDateString(new Date()));
        dialog = new Dialog(mContext, R.style.custom_dialog2);
        dialog.setContentView(R.layout.layout_dialog_selectpc);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_exit);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        edtBatch = (EditText) dialog.findViewById(R.id.edt_batch);
        ListView batchList = (ListView) dialog.findViewById(R.id.lv_batch);
        lvBatchDiaologAdapter = new LvBatchAdapter(batchStrList, mContext);
        batchList.setAdapter(lvBatchDiaologAdapter);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Confirm copies the typed batch to the field and to every entry present at that moment;
        // entries built later carry no batch until confirm is pressed again.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSowBatch.setText(edtBatch.getText().toString());
                for (int i = 0; i < matingList.size(); i++) {
                    matingList.get(i).setSowBatch(edtBatch.getText().toString());
                }
                dialog.dismiss();
            }
        });
        batchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Strips the label suffix so only the bare batch value is put into the edit box.
                edtBatch.setText(batchStrList.get(i).replace("  最近一次使用的批次号", "").replace("  默认生成,年份+当前周次(yyyyww)", ""));
            }
        });
        // All three rows start at score 3 with their third button highlighted, so countRating
        // first gives five stars.
        tvStaticScore.setText("3");
        tvFlowScore.setText("3");
        tvLockScore.setText("3");
        tvStatic3.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        tvStatic3.setBackgroundResource(R.drawable.shape_tv_bg_green_15);
        tvFlow3.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        tvFlow3.setBackgroundResource(R.drawable.shape_tv_bg_green_15);
        tvLock3.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        tvLock3.setBackgroundResource(R.drawable.shape_tv_bg_green_15);
        countRating();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.lin_getEarId_inputfemalemsg, R.id.metDataEarIdFemale_inputMating, R.id.metDataEarIdMale_inputMating,
            R.id.btnInputMating_inputMating, R.id.metDataHousePregnant_inputMating, R.id.metDataTime_inputMating,
            R.id.tv_sow_batch, R.id.tvStatic1, R.id.tvStatic2, R.id.tvStatic3,
            R.id.tvLock1, R.id.tvLock2, R.id.tvLock3, R.id.tvFlow1, R.id.tvFlow2, R.id.tvFlow3, R.id.tvHouseEmpty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The source-house picker asks the presenter with "-1", whereas the destination picker
            // below uses "1".
            case R.id.tvHouseEmpty://空怀猪舍
                mPresenter.getAllPregnantHouseName("-1");
                civDataEarIdFemaleInputMating.setText("");
                break;
            case R.id.lin_getEarId_inputfemalemsg:
            case R.id.metDataEarIdFemale_inputMating://获取待配猪耳号

                // Opens the ear-ID dialog in "multi" mode with the current selection and the
                // filter string "0|3"; the boar, batch and house texts are cleared because they
                // belonged to the previous sows, while matingList entries stay until a new
                // selection is made.
                DialogUtils.showEarIdMethodDialog(this, civDataEarIdFemaleInputMating, "multi", mInductionList, mPigfarmId, mLoginToken, "0|3");
                civDataEarIdMaleInputMating.setText("");
                tvSowBatch.setText("");
                civDataHousePregnantInputMating.setText("");
                break;
            case R.id.metDataEarIdMale_inputMating://公猪耳号
                // Boars can only be picked after at least one sow is selected; the current boar
                // text is passed so the picker opens with it.
                if (beanList.size() == 0) {
                    showToastMsg("请先选择母猪ID");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("id", civDataEarIdMaleInputMating.getText().toString());
                intent.setClass(mContext, MaleEarIdActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.metDataHousePregnant_inputMating://转入猪舍
                mPresenter.getAllPregnantHouseName("1");
                break;
            case R.id.metDataTime_inputMating://配种日期
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String timeListStr) {
                        metDataTimeInputMating.setText(timeListStr);
                        // The selected date string is compared as text with
                        // TimeUtils.lastMonday(0); an earlier date marks every entry isRepair "1",
                        // otherwise "0". Text comparison orders dates correctly only when both
                        // strings share one zero-padded, year-first format.
                        if (timeListStr.compareTo(TimeUtils.lastMonday(0)) < 0) {
                            //代表是需要补录
                            for (CustomInputMatingHistoryBean bean : matingList) {
                                bean.setIsRepair("1");//补录
                            }
                        } else {
                            //常规录入
                            for (CustomInputMatingHistoryBean bean : matingList) {
                                bean.setIsRepair("0");//不需要补录
                            }
                        }
                        // Every entry then takes the new date, reformatted to "yyyy-MM-dd".
                        for (CustomInputMatingHistoryBean bean : matingList) {
                            bean.setNowDate(TimeUtils.getWantDate(metDataTimeInputMating.getText().toString(), "yyyy-MM-dd"));
                        }
                    }
                });
                break;
            case R.id.btnInputMating_inputMating://配种按钮逻辑
                // With no entries, only the batch text is sent and the presenter gathers the rest
                // itself; with entries, each one is validated and the list is sent as JSON.
                if (matingList.size() == 0) {
                    //配种母猪是手动输入的
                    if (!TextUtils.isEmpty(tvSowBatch.getText().toString())) {
                        mPresenter.inputMatingMsg(tvSowBatch.getText().toString());
                    } else {
                        showToastMsg("请先设置批次");
                    }
                } else {//自定义输入
                    // Checks stop at the first failing entry and name its ear number: no boar and
                    // no date together, then a missing date, then a missing batch. An entry with a
                    // date but no boar passes.
                    for (int i = 0; i < matingList.size(); i++) {
                        //配种母猪是手动勾选的
                        if (TextUtils.isEmpty(matingList.get(i).getBoarNum()) && TextUtils.isEmpty(matingList.get(i).getNowDate())) {
                            showToastMsg("请设置" + matingList.get(i).getEarNum() + "的公猪ID和配种时间");
                            return;
                        }
                        if (TextUtils.isEmpty(matingList.get(i).getNowDate())) {
                            showToastMsg("请设置" + matingList.get(i).getEarNum() + "的配种时间");
                            return;
                        }
                        if (TextUtils.isEmpty(matingList.get(i).getSowBatch())) {
                            showToastMsg("请设置" + matingList.get(i).getEarNum() + "的配种批次");
                            return;
                        }
                    }
                    mPresenter.inputMatingMsgByJsonStr();
                }

                break;
            case R.id.tv_sow_batch:
                dialog.show();
                break;
            // Each score button toggles: tapping the button that matches the row's current score
            // sets the row to "0" and greys it; any other tap sets that score, colours the score
            // text, highlights the tapped button and greys the other two. Every branch ends in
            // countRating.
            case R.id.tvStatic1:
                if (tvStaticScore.getText().toString().equals("1")) {
                    tvStaticScore.setText("0");
                    tvStatic1.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvStatic1.setBackgroundResource(R.color.colorBgGray);
                } else {

                    tvStaticScore.setText("1");
                    tvStaticScore.setTextColor(mContext.getResources().getColor(R.color.colorBtnSecondary2));

                    tvStatic1.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    tvStatic1.setBackgroundResource(R.drawable.shape_tv_bg_red_15);
                    tvStatic2.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvStatic2.setBackgroundResource(R.color.colorBgGray);
                    tvStatic3.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvStatic3.setBackgroundResource(R.color.colorBgGray);
                }
                countRating();
                break;
            // Same toggle for score 2 of the static row, highlighted in yellow.
            case R.id.tvStatic2:
                if (tvStaticScore.getText().toString().equals("2")) {
                    tvStaticScore.setText("0");
                    tvStatic2.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvStatic2.setBackgroundResource(R.color.colorBgGray);
                } else {
                    tvStaticScore.setText("2");
                    tvStaticScore.setTextColor(mContext.getResources().getColor(R.color.colorBtnYellow));

                    tvStatic1.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvStatic1.setBackgroundResource(R.color.colorBgGray);
                    tvStatic2.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    tvStatic2.setBackgroundResource(R.drawable.shape_tv_bg_yellow_15);
                    tvStatic3.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvStatic3.setBackgroundResource(R.color.colorBgGray);
                }
                countRating();
                break;
            case R.id.tvStatic3:
                if (tvStaticScore.getText().toString().equals("3")) {
                    tvStaticScore.setText("0");
                    tvStatic3.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvStatic3.setBackgroundResource(R.color.colorBgGray);
                } else {
                    tvStaticScore.setText("3");
                    tvStaticScore.setTextColor(mContext.getResources().getColor(R.color.colorTextGreen));
                    tvStatic1.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvStatic1.setBackgroundResource(R.color.colorBgGray);
                    tvStatic2.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvStatic2.setBackgroundResource(R.color.colorBgGray);
                    tvStatic3.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    tvStatic3.setBackgroundResource(R.drawable.shape_tv_bg_green_15);
                }
                countRating();
                break;

            // The lock row repeats the static row's toggle, keeping its score in tvLockScore.
            case R.id.tvLock1:
                if (tvLockScore.getText().toString().equals("1")) {
                    tvLockScore.setText("0");
                    tvLock1.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvLock1.setBackgroundResource(R.color.colorBgGray);
                } else {
                    tvLockScore.setText("1");
                    tvLockScore.setTextColor(mContext.getResources().getColor(R.color.colorBtnSecondary2));

                    tvLock1.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    tvLock1.setBackgroundResource(R.drawable.shape_tv_bg_red_15);
                    tvLock2.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvLock2.setBackgroundResource(R.color.colorBgGray);
                    tvLock3.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvLock3.setBackgroundResource(R.color.colorBgGray);
                }
                countRating();
                break;
            case R.id.tvLock2:
                if (tvLockScore.getText().toString().equals("2")) {
                    tvLockScore.setText("0");
                    tvLock2.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvLock2.setBackgroundResource(R.color.colorBgGray);
                } else {
                    tvLockScore.setText("2");
                    tvLockScore.setTextColor(mContext.getResources().getColor(R.color.colorBtnYellow));

                    tvLock1.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvLock1.setBackgroundResource(R.color.colorBgGray);
                    tvLock2.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    tvLock2.setBackgroundResource(R.drawable.shape_tv_bg_yellow_15);
                    tvLock3.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvLock3.setBackgroundResource(R.color.colorBgGray);
                }
                countRating();
                break;
            case R.id.tvLock3:
                if (tvLockScore.getText().toString().equals("3")) {
                    tvLockScore.setText("0");
                    tvLock3.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvLock3.setBackgroundResource(R.color.colorBgGray);
                } else {
                    tvLockScore.setText("3");
                    tvLockScore.setTextColor(mContext.getResources().getColor(R.color.colorTextGreen));
                    tvLock1.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvLock1.setBackgroundResource(R.color.colorBgGray);
                    tvLock2.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvLock2.setBackgroundResource(R.color.colorBgGray);
                    tvLock3.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    tvLock3.setBackgroundResource(R.drawable.shape_tv_bg_green_15);
                }
                countRating();
                break;
            // The flow row repeats the same toggle, keeping its score in tvFlowScore.
            case R.id.tvFlow1:
                if (tvFlowScore.getText().toString().equals("1")) {
                    tvFlowScore.setText("0");
                    tvFlow1.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvFlow1.setBackgroundResource(R.color.colorBgGray);
                } else {
                    tvFlowScore.setText("1");
                    tvFlowScore.setTextColor(mContext.getResources().getColor(R.color.colorBtnSecondary2));

                    tvFlow1.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    tvFlow1.setBackgroundResource(R.drawable.shape_tv_bg_red_15);
                    tvFlow2.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvFlow2.setBackgroundResource(R.color.colorBgGray);
                    tvFlow3.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvFlow3.setBackgroundResource(R.color.colorBgGray);
                }
                countRating();
                break;
            case R.id.tvFlow2:
                if (tvFlowScore.getText().toString().equals("2")) {
                    tvFlowScore.setText("0");
                    tvFlow2.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvFlow2.setBackgroundResource(R.color.colorBgGray);
                } else {
                    tvFlowScore.setText("2");
                    tvFlowScore.setTextColor(mContext.getResources().getColor(R.color.colorBtnYellow));
                    tvFlow1.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvFlow1.setBackgroundResource(R.color.colorBgGray);
                    tvFlow2.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    tvFlow2.setBackgroundResource(R.drawable.shape_tv_bg_yellow_15);
                    tvFlow3.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvFlow3.setBackgroundResource(R.color.colorBgGray);
                }
                countRating();
                break;
            case R.id.tvFlow3:
                if (tvFlowScore.getText().toString().equals("3")) {
                    tvFlowScore.setText("0");
                    tvFlow3.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvFlow3.setBackgroundResource(R.color.colorBgGray);
                } else {
                    tvFlowScore.setText("3");
                    tvFlowScore.setTextColor(mContext.getResources().getColor(R.color.colorTextGreen));

                    tvFlow1.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvFlow1.setBackgroundResource(R.color.colorBgGray);
                    tvFlow2.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
                    tvFlow2.setBackgroundResource(R.color.colorBgGray);
                    tvFlow3.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    tvFlow3.setBackgroundResource(R.drawable.shape_tv_bg_green_15);
                }
                countRating();
                break;
        }
    }


    /**
     * 计算三项评分
     */
    private void countRating() {
        // Joins the three row scores into one string in the order static, lock, flow, for example
        // "323".
        String staticScore = tvStaticScore.getText().toString();
        String lockScore = tvLockScore.getText().toString();
        String flowScore = tvFlowScore.getText().toString();
        String allScore = staticScore + lockScore + flowScore;
        // "333" gives 5 stars, exactly one 2 among 3s gives 4, two 2s give 3, "222" gives 2, any
        // other score with no zero (so at least one 1) gives 1, and any zero gives 0; for example
        // "312" gives 1 star.
        if (allScore.equals("333")) {
            ratingBar.setRating(5);
        } else if (allScore.equals("233") || allScore.equals("323") || allScore.equals("332")) {
            ratingBar.setRating(4);
        } else if (allScore.equals("223") || allScore.equals("232") || allScore.equals("322")) {
            ratingBar.setRating(3);
        } else if (allScore.equals("222")) {
            ratingBar.setRating(2);
        } else if (!allScore.contains("0")) {
            ratingBar.setRating(1);
        } else {
            ratingBar.setRating(0);
        }
        // The score is written as "3-2-3" to every entry only when all three rows are set; if any
        // row is "0", the entries keep their previous score.
        if (!allScore.contains("0")) {
            for (CustomInputMatingHistoryBean beansBean : matingList) {
                beansBean.setBreedScore(staticScore + "-" + lockScore + "-" + flowScore);
            }
        }
    }


    /**
     * Joins the non-empty parts with "|" and wraps the result in "|": ("B1", "", "B3") gives
     * "|B1|B3|", and three empty parts give "||".
     */
    public String getAllStr(String fristStr, String secondStr, String threeStr) {
        String allStr = "";
        if (!TextUtils.isEmpty(fristStr)) {
            allStr = allStr + fristStr;
        }

        if (!TextUtils.isEmpty(secondStr)) {
            if (TextUtils.isEmpty(fristStr)) {
                allStr = allStr + secondStr;
            } else {
                allStr = allStr + "|" + secondStr;
            }
        }
        if (!TextUtils.isEmpty(threeStr)) {
            // The third part takes a separator whenever the first or the second part is present.
            if (!(TextUtils.isEmpty(fristStr) && TextUtils.isEmpty(secondStr))) {
                allStr = allStr + "|" + threeStr;
            } else {
                allStr = allStr + threeStr;
            }
        }

        return "|" + allStr + "|";
    }


    /**
     * Fills the shared bean's three boar slots from positions 0, 1 and 2; a missing index throws
     * and that slot is set to "". For example, ["B1","B2"] gives B1, B2 and "". A null or empty
     * list returns at once and leaves the previous values.
     */
    public void getSubListStr(ArrayList<String> strList) {
        if (strList == null || strList.isEmpty()) {
            return;
        }
        try {
            bean.setFristMaleEarId(strList.get(0));
        } catch (Exception e) {
            bean.setFristMaleEarId("");
        }
        try {
            bean.setSecondMaleEarId(strList.get(1));
        } catch (Exception e) {
            bean.setSecondMaleEarId("");
        }
        try {
            bean.setThreeMaleEarId(strList.get(2));
        } catch (Exception e) {
            bean.setThreeMaleEarId("");
        }

    }
}
