/*
 * Form screen for recording a disinfection: the user picks a disinfectant in DrugSearchActivity, a
 * weekday cycle and an area from bottom-sheet lists, then submits through the contract presenter.
 * The presenter comes in through setPresenter and must be set before the view is created.
 * onViewCreated initialises it with the login token and farm id read in onCreate, and initData
 * then asks it for the area list. The reply arrives in setDisinfectionAreaList, which fills two
 * parallel lists that the area picker reads by the same position. All four clickable controls
 * funnel into onViewClicked, and the visible time between onResume and onPause is reported to
 * AppUeAssist.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.immunity.DisinfectionAreaBean;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugInfoBean;
import com.garbedor.zzhopen.immunity.activity.DrugSearchActivity;
import com.garbedor.zzhopen.immunity.contract.DisinfectionAddContract;
import com.garbedor.zzhopen.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class DisinfectionAddFragment extends BaseFragment implements DisinfectionAddContract.View {
    @BindView(R.id.tv_disinfection)
    TextView tvDisinfection;
    @BindView(R.id.tv_vender_disinfection)
    TextView tvVenderDisinfection;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    Unbinder unbinder;
    @BindView(R.id.btn_input)
    Button btnInput;
    @BindView(R.id.tv_area_disinfection)
    TextView tvAreaDisinfection;

    /**
     * Assigned only by setPresenter; the lifecycle callbacks and click handler below use it
     * without a null check.
     */
    private DisinfectionAddContract.Presenter mPresenter;
    /**
     * Read from the host activity's intent in onCreate; either may stay null if the extra is
     * absent, and both are passed on unchanged to the presenter and to the drug search screen.
     */
    private String mLoginToken, mPigfarmId;
    private long mStartTimeL;
    /**
     * Set only from a drug search result, as the text form of the chosen drug id; submit is
     * refused while it is empty.
     */
    private String drugId;
    private ArrayList<String> dayList = new ArrayList<>();
    /**
     * Weekday number sent on submit, the dayList position plus one, so 1 to 7; it starts at 1, so
     * a form submitted without opening the cycle picker sends 1.
     */
    private int day = 1;
    /**
     * Area beans and their names are kept at matching indexes, so a position picked from
     * areaNameList also selects the bean in mList.
     */
    private ArrayList<DisinfectionAreaBean.ResourceBean> mList = new ArrayList<>();
    private ArrayList<String> areaNameList = new ArrayList<>();
    /**
     * Id of the picked area as text; stays null until an area is chosen.
     */
    private String currentAreaId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The token and farm id come from the host activity's intent, so this fragment shares them
        // with its activity.
        final Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Presenter init comes first so that the getDisinfectionAreaList call in initData already
        // has the token and farm id.
        mPresenter.initData(mLoginToken, mPigfarmId);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Start of the visible period, paired with the end time taken in onPause.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Reports the span from the last onResume to now under a fixed tag, so each resume-pause
        // pair produces one report.
        AppUeAssist appUeAssist = new AppUeAssist();
        appUeAssist.appUeAssist(getActivity(),
                "4C007",
                mStartTimeL,
                System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down before unbind nulls the bound views.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static DisinfectionAddFragment newInstance() {
        return new DisinfectionAddFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disinfection_add, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views; unbinding twice
        // throws.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(DisinfectionAddContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end at the next pause, so results arriving
        // after the screen loses focus are dropped.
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
    public void clear() {
        // Only the area label is emptied, which stops the next submit at the area check until an
        // area is picked again.
        tvAreaDisinfection.setText("");
    }

    @Override
    public void setDisinfectionAreaList(List<DisinfectionAreaBean.ResourceBean> areaList) {
        // Both lists are rebuilt from scratch so a repeated load replaces rather than appends;
        // with an empty areaList the area picker will not open and shows a toast instead.
        areaNameList.clear();
        for (int i = 0; i < areaList.size(); i++) {
            areaNameList.add(areaList.get(i).getDaName());
        }
        mList.clear();
        mList.addAll(areaList);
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
        // Cleared first because initData runs on every onViewCreated, and a recreated view would
        // otherwise append the seven weekday labels a second time.
        dayList.clear();
        dayList.add("周一");
        dayList.add("周二");
        dayList.add("周三");
        dayList.add("周四");
        dayList.add("周五");
        dayList.add("周六");
        dayList.add("周日");
        // The reply to this request arrives through setDisinfectionAreaList.
        mPresenter.getDisinfectionAreaList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the drug search started with request code 200 and finished with result code 123 is
        // handled; any other result is ignored.
        if (requestCode == 200 && resultCode == 123) {
            DrugInfoBean.ResourceBean drugRB = data.getParcelableExtra("drugInfo");
            // Appending an empty string turns the id into its text form for the presenter.
            drugId = drugRB.getDrugId() + "";
            tvDisinfection.setText(drugRB.getDrugName());
            tvVenderDisinfection.setText(drugRB.getFirm());
        }
    }


    @OnClick({R.id.tv_disinfection, R.id.tv_cycle, R.id.btn_input, R.id.tv_area_disinfection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_disinfection:
                // Opens the drug search with the same token and farm id; its answer comes back
                // through onActivityResult under request code 200.
                Intent intent = new Intent(mContext, DrugSearchActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_cycle:
                DialogUtils.showSelectBottomListViewDialog(mContext, "消毒周期", dayList, -1, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        // Positions are zero-based, so picking the third label (position 2) stores
                        // day 3.
                        day = position + 1;
                        tvCycle.setText(dayList.get(position));
                    }
                });
                break;
            case R.id.btn_input:
                // Checks run in order, drug then area, and only the first failing one shows its
                // toast.
                if (TextUtils.isEmpty(drugId)) {
                    showToastMsg("请选择消毒剂");
                    break;
                }
                if (TextUtils.isEmpty(tvAreaDisinfection.getText().toString())) {
                    showToastMsg("请输入消毒区域");
                    break;
                }
                // Sends the drug id, the day as text (e.g. "3"), the area name shown in the label
                // and the area id.
                mPresenter.addDisinfection(drugId, day + "", tvAreaDisinfection.getText().toString(), currentAreaId);
                break;
            case R.id.tv_area_disinfection:
                // The picker needs at least one loaded area; the position it returns indexes both
                // parallel lists.
                if (!mList.isEmpty()) {
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择区域", areaNameList, -1, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            tvAreaDisinfection.setText(areaNameList.get(position));
                            currentAreaId = mList.get(position).getDaId() + "";
                        }
                    });
                } else {
                    showToastMsg("请先添加消毒区域");
                }
                break;
            default:
                break;
        }
    }
}
