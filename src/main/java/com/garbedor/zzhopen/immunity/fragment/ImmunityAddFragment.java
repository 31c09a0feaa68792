/*
 * Lets a user enter one immunization record for a pig farm: the pig type, a drug picked in a
 * search activity, a dose, and a timing rule. The time type chosen decides whether the interval is
 * typed as days or picked as months. The fragment is the View of a presenter contract. The
 * presenter, set through setPresenter before the view is created, is initialized with the login
 * token and farm id from the host activity's intent and started on each resume. On the add button
 * it reads the entered values back through getDose, getDays, getSelectTime and getPigType. Time
 * spent visible is measured from onResume to onPause.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.garbedor.zzhopen.data.source.remote.immunity.DrugInfoBean;
import com.garbedor.zzhopen.immunity.activity.DrugSearchActivity;
import com.garbedor.zzhopen.immunity.contract.ImmunityAddContract;
import com.garbedor.zzhopen.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述: 增加免疫记录
 */

public class ImmunityAddFragment extends BaseFragment implements ImmunityAddContract.View {

    @BindView(R.id.metDataObject_immunityAdd)
    TextView metDataObjectImmunityAdd;
    @BindView(R.id.metDataCommercialName_immunityAdd)
    TextView metDataCommercialNameImmunityAdd;
    @BindView(R.id.civDataDose_immunityAdd)
    EditText civDataDoseImmunityAdd;
    @BindView(R.id.metDataManufacturer_immunityAdd)
    TextView metDataManufacturerImmunityAdd;
    @BindView(R.id.metDataSelectTime_immunityAdd)
    TextView metDataSelectTimeImmunityAdd;
    @BindView(R.id.btnInput_immunityAdd)
    Button btnInputImmunityAdd;
    @BindView(R.id.edt_time)
    EditText edtTime;
    @BindView(R.id.tv_title_time)
    TextView tvTitleTime;
    @BindView(R.id.tv_time_unit)
    TextView tvTimeUnit;

    /**
     * Assigned by setPresenter; must be non-null before onViewCreated, which calls initData on it
     * right away.
     */
    private ImmunityAddContract.Presenter mPresenter;

    Unbinder unbinder;
    /**
     * 选择免疫对象 position == -1 表示初始状态 未选中
     */
    int objPosition = -1;
    /**
     * Both are read from the host activity's intent in onCreate and forwarded to the presenter and
     * to the drug search screen; they stay null if those extras are absent.
     */
    private String mPigfarmId;
    private String mLoginToken;
    /**
     * Id of the drug returned by the search activity, kept as text; null until a drug has been
     * chosen, and passed as is when the record is added.
     */
    private String drugId;
    /**
     * Timing kind code "0" to "5", equal to the position picked in the time-type dialog; initData
     * sets it to "0" to match the default label.
     */
    private String selectTime;
    /**
     * Option labels loaded from resources in initData and cleared in onDestroyView; the dialog
     * callbacks index these arrays with the picked position.
     */
    private String[] objectArray;
    private String[] timeArray;
    /**
     * Month labels for the month picker, in the same order as their 0-based positions.
     */
    private List<String> monList = Arrays.asList("一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月");
    /**
     * 0-based month positions currently ticked, stored as strings so remove(String) deletes by
     * value rather than by index.
     */
    private List<String> monSelectList = new ArrayList<>();
    /**
     * 页面开启时间
     */
    private long mStartTimeL;

    public static ImmunityAddFragment newInstance() {
        return new ImmunityAddFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token and farm id come from the activity hosting this fragment, not from fragment
        // arguments.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_immunityadd, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化data
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        // Start of the visible interval that onPause reports.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the interval from the last onResume to now under this screen's fixed code.
        new AppUeAssist().appUeAssist(getActivity(), "4C005", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told first, then the option arrays are dropped, then the view bindings
        // are released; after unbind every bound view field is null.
        mPresenter.onDestroy();

        objectArray = null;
        timeArray = null;

        unbinder.unbind();
    }

    @Override
    public void setPresenter(ImmunityAddContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer are cut off when the fragment pauses, so their
        // results stop arriving once it leaves the foreground.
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
    public void clearData() {
        // Resets the dose to the empty_data string resource and clears the interval; pig type,
        // drug and time type keep their current values.
        civDataDoseImmunityAdd.setText(getString(R.string.empty_data));
        edtTime.setText("");
    }

    @Override
    public String getDose() {
        return civDataDoseImmunityAdd.getText().toString();
    }

    @Override
    public String getDays() {
        // In the day modes this is typed text; in the per-year mode it is the pipe-joined month
        // list built by the month picker, such as "12|1".
        return edtTime.getText().toString();
    }

    @Override
    public String getSelectTime() {
        return selectTime;
    }

    @Override
    public String getPigType() {
        // Maps the displayed pig-type label to its code "1" through "6"; any other text is
        // returned unchanged after trimming.
        String type;
        String pigType = metDataObjectImmunityAdd.getText().toString().trim();
        switch (pigType) {
            case "商品猪":
                type = "1";
                break;

            case "母猪":
                type = "2";
                break;

            case "公猪":
                type = "3";
                break;

            case "后备母猪":
                type = "4";
                break;
            case "后备公猪":
                type = "5";
                break;
            case "后备种猪":
                type = "6";
                break;
            default:
                type = pigType;
        }
        return type;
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

        //免疫间隔
        edtTime.setOnClickListener(v -> {
            // The field is non-focusable only in the per-year mode, so only then does a tap open
            // the month picker instead of the keyboard.
            if (!edtTime.isFocusable()) {
                // Each opening starts with no ticked months: both the position list and the label
                // list handed to the dialog begin empty.
                monSelectList.clear();
                final List<String> mSelectPosition = new ArrayList<>();
                DialogUtils.showSelectBottomGridViewMultiDialog(mContext,
                        "请选择月份",
                        monList,
                        mSelectPosition,
                        3,
                        false,
                        new DialogUtils.ShowBottomGridViewMultiListener() {
                            @Override
                            public void onSelectListener(int position) {
                                // Selection is tracked twice: as position strings for building the
                                // result and as labels in the list passed to the dialog.
                                monSelectList.add(position + "");
                                mSelectPosition.add(monList.get(position));
                            }

                            @Override
                            public void onUnSelectListener(int position) {
                                monSelectList.remove(position + "");
                                mSelectPosition.remove(monList.get(position));
                            }
                        },
                        new DialogUtils.ShowBottomGridViewDismissListener() {
                            @Override
                            public void onDismissListener(boolean isCommit) {
                                // Joins the ticked positions as 1-based month numbers in the order
                                // they were ticked; ticking December then January stores "11","0"
                                // and writes "12|1".
                                StringBuffer stringBuffer = new StringBuffer();
                                for (String s : monSelectList) {
                                    stringBuffer.append(Integer.parseInt(s) + 1);
                                    // A separator follows every entry except the last one in the
                                    // list.
                                    if (monSelectList.indexOf(s) < monSelectList.size() - 1) {
                                        stringBuffer.append("|");
                                    }
                                }
                                edtTime.setText(stringBuffer);
                            }
                        });
            }
        });
    }

    @Override
    protected void initData() {
        //给一个默认的值
        selectTime = "0";
        metDataSelectTimeImmunityAdd.setText("日龄");
        objectArray = getResources().getStringArray(R.array.object_immunity);
        timeArray = getResources().getStringArray(R.array.time_immunity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the drug search launched with request code 200 and finished with result code 123 is
        // handled; its data must then carry a "drugInfo" parcelable.
        if (requestCode == 200 && resultCode == 123) {
            DrugInfoBean.ResourceBean drugInfo = data.getParcelableExtra("drugInfo");
            // Keeps the id for submission and shows the drug's name and maker; the manufacturer
            // field is filled only here, since a tap on it does nothing.
            drugId = drugInfo.getDrugId() + "";
            metDataCommercialNameImmunityAdd.setText(drugInfo.getDrugName());
            metDataManufacturerImmunityAdd.setText(drugInfo.getFirm());
        }
    }

    @OnClick({R.id.metDataObject_immunityAdd, R.id.metDataCommercialName_immunityAdd, R.id.metDataManufacturer_immunityAdd, R.id.metDataSelectTime_immunityAdd, R.id.btnInput_immunityAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择免疫对象
            case R.id.metDataObject_immunityAdd:
                // The picked label is shown as is and is turned into a code later by getPigType.
                DialogUtils.showSelectBottomListViewDialog(mContext,
                        "免疫对象",
                        Arrays.asList(objectArray),
                        -1,
                        true,
                        position -> metDataObjectImmunityAdd.setText(objectArray[position]));
                break;
            //选择商品名称
            case R.id.metDataCommercialName_immunityAdd:
                // Opens the drug search with the same token and farm id; its answer comes back
                // through onActivityResult.
                Intent intent = new Intent(mContext, DrugSearchActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivityForResult(intent, 200);
                break;
            //生产厂家
            case R.id.metDataManufacturer_immunityAdd:
                break;
            //时间
            case R.id.metDataSelectTime_immunityAdd:
                DialogUtils.showSelectBottomListViewDialog(mContext,
                        "时间类型",
                        Arrays.asList(timeArray),
                        -1,
                        true,
                        position -> {
                            // Every change of time type clears the interval, because a day count
                            // and a month list cannot stand in for each other.
                            metDataSelectTimeImmunityAdd.setText(timeArray[position]);
                            edtTime.setText("");
                            switch (position) {
                                case 0:
                                    // Day modes make the field editable again and focus it for
                                    // typing a day count.
                                    edtTime.setFocusable(true);
                                    edtTime.setFocusableInTouchMode(true);
                                    edtTime.requestFocus();
                                    tvTimeUnit.setText("天");
                                    tvTitleTime.setText("日龄");
                                    selectTime = "0";
                                    break;

                                // Per-year mode: the field stops taking keyboard input so that
                                // taps reach the month picker set up in initListener, and the unit
                                // becomes months.
                                case 1:
                                    edtTime.setFocusable(false);
                                    edtTime.setFocusableInTouchMode(false);
                                    tvTimeUnit.setText("月");
                                    tvTitleTime.setText("每年");
                                    selectTime = "1";
                                    break;

                                case 2:
                                    edtTime.setFocusable(true);
                                    edtTime.setFocusableInTouchMode(true);
                                    edtTime.requestFocus();
                                    tvTimeUnit.setText("天");
                                    tvTitleTime.setText("配种前");
                                    selectTime = "2";
                                    break;

                                case 3:
                                    edtTime.setFocusable(true);
                                    edtTime.setFocusableInTouchMode(true);
                                    edtTime.requestFocus();
                                    tvTimeUnit.setText("天");
                                    tvTitleTime.setText("配种后");
                                    selectTime = "3";
                                    break;

                                case 4:
                                    edtTime.setFocusable(true);
                                    edtTime.setFocusableInTouchMode(true);
                                    edtTime.requestFocus();
                                    tvTimeUnit.setText("天");
                                    tvTitleTime.setText("产前");
                                    selectTime = "4";
                                    break;
                                case 5:
                                    edtTime.setFocusable(true);
                                    edtTime.setFocusableInTouchMode(true);
                                    edtTime.requestFocus();
                                    tvTimeUnit.setText("天");
                                    tvTitleTime.setText("产后");
                                    selectTime = "5";
                                    break;
                                default:
                                    break;
                            }
                        });
                break;
            //添加记录
            case R.id.btnInput_immunityAdd:
                // The presenter reads the other values back through the getters; drugId is still
                // null if no drug was chosen.
                mPresenter.addImmunity(drugId);
                break;

            default:
                break;
        }
    }
}
