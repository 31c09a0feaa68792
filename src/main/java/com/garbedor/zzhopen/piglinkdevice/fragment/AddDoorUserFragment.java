/*
 * Shows a form for adding a door user or editing one, depending on whether a "user" parcelable
 * came in the host activity's intent. onCreate pulls the login token, farm id and that optional
 * user from the intent. initData creates the presenter, hands it the token and farm id, and fills
 * the form in edit mode. The submit click checks the three text fields in order, then calls either
 * addDoorUser or updateUser on the presenter. The presenter answers through the contract's view
 * methods, such as clearDate, finishActivity and showToastMsg. Visible time runs from onResume to
 * onPause and is reported through AppUeAssist.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorUserListBean;
import com.garbedor.zzhopen.piglinkdevice.contract.AddDoorUserContract;
import com.garbedor.zzhopen.piglinkdevice.presenter.AddDoorUserPresenter;
import com.garbedor.zzhopen.utils.DialogUtils;

import java.util.ArrayList;

public class AddDoorUserFragment extends BaseFragment implements AddDoorUserContract.View {

    @BindView(R.id.edt_name_user)
    EditText edtNameUser;
    @BindView(R.id.edt_user_id)
    EditText edtUserId;
    @BindView(R.id.edt_user_phone)
    EditText edtUserPhone;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.lin_select_type)
    LinearLayout linSelectType;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * view fields are only usable between those two calls.
     */
    Unbinder unbinder;

    private AddDoorUserContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    private ArrayList<String> typeList = new ArrayList<>();
    /**
     * Null means add mode and non-null means editing this existing user; it also decides which
     * presenter call submit makes.
     */
    private DoorUserListBean.ResourceBean bean;
    /**
     * Set in each onResume and read in the next onPause to bound the visible interval.
     */
    private long mStartTimeL;
    public static AddDoorUserFragment newInstance() {
        return new AddDoorUserFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values come from the host activity's intent rather than fragment arguments, which is why
        // newInstance takes no parameters.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            bean = intent.getParcelableExtra("user");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adddoor_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // mPresenter is assigned only in setPresenter, so the next line depends on this
        // constructor having already passed the presenter back through that method.
        new AddDoorUserPresenter(mContext,this);
        mPresenter.initData(mLoginToken,mPigfarmId);
        // Two status options in this order; submit compares the label text against the first entry
        // to choose the code it sends.
        typeList.add("在职");
        typeList.add("离职");
        // In add mode the status selector is hidden. In edit mode the work number field is
        // disabled, so updateUser's first argument stays the loaded value. The status label always
        // starts at the first option, whatever status the bean holds.
        if (bean == null){
            linSelectType.setVisibility(View.GONE);
        }else {
            edtUserId.setEnabled(false);
            edtNameUser.setText(bean.getDoorUserName());
            edtUserId.setText(bean.getDoorWorkNum());
            edtUserPhone.setText(bean.getDoorUserPhone());
            tvUserType.setText("在职");
            linSelectType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the span from the last onResume to now under a fixed code.
        new AppUeAssist().appUeAssist(getActivity(), "1B335", mStartTimeL, System.currentTimeMillis());
    }

    @OnClick({R.id.tv_submit, R.id.lin_select_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Checks run name, work number, then phone; only the first empty field is
                // reported, and nothing goes to the presenter until all three have text.
                if (TextUtils.isEmpty(edtNameUser.getText().toString())){
                  showToast("请输入员工名字");
                }else if (TextUtils.isEmpty(edtUserId.getText().toString())){
                    showToast("请输入员工工号");
                }else if (TextUtils.isEmpty(edtUserPhone.getText().toString())){
                    showToast("请输入员工手机号");
                }else {
                    if (bean == null){
                        mPresenter.addDoorUser(edtNameUser.getText().toString(),edtUserPhone.getText().toString(),edtUserId.getText().toString());
                    }else {
                        // The status comes from the label text: exactly the first typeList entry
                        // sends "0", and anything else sends "1".
                        if ("在职".equals(tvUserType.getText().toString())){
                            mPresenter.updateUser(edtUserId.getText().toString(),edtNameUser.getText().toString(),edtUserPhone.getText().toString(),"0");
                        }else {
                            mPresenter.updateUser(edtUserId.getText().toString(),edtNameUser.getText().toString(),edtUserPhone.getText().toString(),"1");
                        }
                    }
                }
                break;
            case R.id.lin_select_type:
                // Opens a bottom list of typeList with no preselected row (-1); the chosen
                // position's text replaces the status label, which submit then reads.
                DialogUtils.showSelectBottomListViewDialog(mContext, "请选择员工状态", typeList, -1, true,
                        new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                tvUserType.setText(typeList.get(position));
                            }
                        });
                break;
        }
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
    public void clearDate() {
        // Empties the three input fields; the status label is left unchanged.
        edtUserPhone.setText("");
        edtUserId.setText("");
        edtNameUser.setText("");
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void setPresenter(AddDoorUserContract.Presenter present) {
        mPresenter = present;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end at the fragment's onPause.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }
}
