/*
 * Collects a nickname, an 11-character phone number, a verification code and a position, then asks
 * the presenter to add the staff member through a company-level or farm-level call chosen by a
 * permission flag from the host activity's intent. Each resume reloads positions, and the
 * presenter returns them through setPresenter's partner setPositionList. That method keeps
 * mPositionList (beans) and mPositionStr (picker names) aligned by index, with mRoleIdPosition
 * pointing into both. Requesting a code starts a 60-second MyTimeCount that locks the code button
 * and the phone field. initData must run after setPresenter and before onDestroyView, which
 * cancels the timer that initData creates.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.garbedor.zzhopen.cloudmanage.activity.AddNewPositionActivity;
import com.garbedor.zzhopen.cloudmanage.contract.StaffManageContract;
import com.garbedor.zzhopen.data.SelectDialogBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;
import com.garbedor.zzhopen.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class AddNewStaffFragment extends BaseFragment implements StaffManageContract.View {


    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.etUserPhone)
    EditText etUserPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvUserRole)
    TextView tvUserRole;
    @BindView(R.id.btnModify)
    Button btnModify;

    private Unbinder mBind;
    private StaffManageContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Position beans in the order last received; index i here matches index i in mPositionStr.
     */
    private ArrayList<PositionBean.ResourceBean> mPositionList = new ArrayList<>();
    /**
     * Display names fed to the picker dialog, rebuilt whenever mPositionList is rebuilt.
     */
    private ArrayList<String> mPositionStr = new ArrayList<>();
    /**
     * Index of the chosen position in both lists, or -1 when none is chosen; the save button
     * refuses to submit while it is -1.
     */
    private int mRoleIdPosition = -1;
    private MyTimeCount mMyTimeCount;
    /**
     * Read from the extra keyed "0": "1" picks the company-level calls, "0" the farm-level ones,
     * and anything else skips both loading and saving.
     */
    private String flagPermission;
    private long mStartTimeL;

    public static AddNewStaffFragment newInstance() {
        return new AddNewStaffFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_new_staff, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent mIntent = getActivity().getIntent();
        if (mIntent != null) {
            mLoginToken = mIntent.getStringExtra("loginToken");
            mPigfarmId = mIntent.getStringExtra("pigfarmId");
            flagPermission = mIntent.getStringExtra("0");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
        // Reloading on every resume means a position added in AddNewPositionActivity, opened from
        // the picker, shows up on return.
        if ("1".equals(flagPermission)) {
            mPresenter.getAllComPosition();
        } else if ("0".equals(flagPermission)) {
            mPresenter.getAllPosition();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist mAppUeAssist = new AppUeAssist();
        // Reports the visible time measured from mStartTimeL, set in onResume.
        mAppUeAssist.appUeAssist(getActivity(), "1B021", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
        // Stops a running countdown so its ticks do not touch views that were just unbound; the
        // timer must already exist, which initData ensures.
        mMyTimeCount.cancel();
    }

    @Override
    protected void initData() {
        // Runs for 60000 ms and ticks each 1000 ms; the label shows whole seconds left, so 59998
        // ms left reads 59.
        mMyTimeCount = new MyTimeCount(60000, 1000);
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    protected void initListener() {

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
    public void clearList() {

    }

    @Override
    public void setPositionList(List<PositionBean.ResourceBean> positionList) {
        // Both lists are rebuilt together from the new data, in the same order, to keep indexes
        // aligned. An empty result leaves the picker empty and asks for a position to be added
        // first.
        // A chosen position is looked up again by its role id in the new list; if it is gone, the
        // choice is cleared.
        Long chosenRoleId = mRoleIdPosition >= 0 ? mPositionList.get(mRoleIdPosition).getZzhRoleId() : null;
        mPositionList.clear();
        mRoleIdPosition = -1;
        // A null list is handled like an empty one: nothing is added and the empty-list prompt
        // shows.
        if (positionList != null) {
            mPositionList.addAll(positionList);
        }
        mPositionStr.clear();
        if (positionList == null || positionList.size() == 0) {
            showToastMsg("请先添加职位");
        } else {
            for (int i = 0; i < positionList.size(); i++) {
                mPositionStr.add(positionList.get(i).getRoleName());
                if (chosenRoleId != null && chosenRoleId == positionList.get(i).getZzhRoleId()) {
                    mRoleIdPosition = i;
                }
            }
        }
        // The label is cleared only when no match survived; a matched choice keeps its earlier
        // text.
        if (mRoleIdPosition == -1) {
            tvUserRole.setText("");
        }
    }

    @Override
    public void initOperationFinish() {
        getActivity().finish();
    }

    @Override
    public void setPresenter(StaffManageContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void logErrorMsg(String tag) {

    }


    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void initStaffData(List<CompanyStaffBean.ListBean> staffBeans) {

    }

    @Override
    public void updateList() {

    }

    @OnClick({R.id.tvUserRole, R.id.tvGetCode, R.id.btnModify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvUserRole:
                // The picker's extra entry opens AddNewPositionActivity with the same token and
                // farm id but always flag "0", so positions created from here use its non-company
                // save.
                Intent mIntent = new Intent(mContext, AddNewPositionActivity.class);
                mIntent.putExtra("loginToken", mLoginToken);
                mIntent.putExtra("pigfarmId", mPigfarmId);
                mIntent.putExtra("0", "0");
                final SelectDialogBean dialogBean = new SelectDialogBean("新增职位", mIntent, null);
                // The listener stores the tapped index, which is valid for both mPositionStr and
                // mPositionList because they are rebuilt together.
                DialogUtils.showSelectBottomGridViewDialog(getContext(), "请选择职位", mPositionStr, -1, 2, dialogBean, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        mRoleIdPosition = position;
                        tvUserRole.setText(mPositionStr.get(position));
                    }
                });
                break;
            case R.id.tvGetCode:
                //获取验证码 按钮
                if (!etUserPhone.getText().toString().isEmpty() && etUserPhone.getText().toString().length() == 11) {
                    //设置按钮不能点击，文字为不可点击状态
                    mMyTimeCount.start();
                    mPresenter.sendVerificationCode(etUserPhone.getText().toString());
                } else {
                    showToast("请输入用户手机号");
                }

                break;
            case R.id.btnModify:
                // Checks run in order and stop at the first failure, so each tap shows one prompt:
                // an empty phone gets the missing-phone prompt, a 10-character one the
                // wrong-format prompt.
                if (TextUtils.isEmpty(etNickName.getText().toString())) {
                    showToastMsg("请输入昵称");
                } else if (TextUtils.isEmpty(etUserPhone.getText().toString())) {
                    showToastMsg("请输入手机号");
                } else if (etUserPhone.getText().toString().length() != 11) {
                    showToastMsg("请输入正确的手机号");
                } else if (TextUtils.isEmpty(etCode.getText().toString())) {
                    showToastMsg("请输入验证码");
                } else if (mRoleIdPosition == -1) {
                    showToastMsg("请选择职位");
                } else {
                    if ("1".equals(flagPermission)) {
                        // The role id is turned into a string by concatenation; only the
                        // farm-level call also receives the farm id.
                        mPresenter.addComStaff(mPositionList.get(mRoleIdPosition).getZzhRoleId() + "", etUserPhone.getText().toString(), etCode.getText().toString());
                    } else if ("0".equals(flagPermission)) {
                        mPresenter.addStaff(mPositionList.get(mRoleIdPosition).getZzhRoleId() + "", etUserPhone.getText().toString(), etCode.getText().toString(), mPigfarmId);
                    }
                }
                break;
        }
    }

    /*
    * 定义一个倒计时的内部类
    */
    private class MyTimeCount extends CountDownTimer {
        public MyTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every tick re-applies the locked state, so the button and phone field stay disabled
            // for the whole countdown; 42500 ms left shows 42.
            tvGetCode.setClickable(false);
            etUserPhone.setFocusable(false);
            etUserPhone.setFocusableInTouchMode(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.colorTextLight));
            tvGetCode.setText(millisUntilFinished / 1000 + "S重新获取");
        }

        @Override
        public void onFinish() {
            // Unlocks the button and phone field, then moves focus back to the phone field so a
            // new number can be entered.
            tvGetCode.setClickable(true);
            etUserPhone.setFocusableInTouchMode(true);
            etUserPhone.setFocusable(true);
            etUserPhone.requestFocus();
            tvGetCode.setText("获取验证码");
            tvGetCode.setTextColor(getResources().getColor(R.color.colorBtnMain));
        }
    }

}
