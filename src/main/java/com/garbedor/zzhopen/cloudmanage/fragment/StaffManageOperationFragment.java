/*
 * Shows one employee's nickname, phone and role from the host activity's intent. It lets the user
 * pick a new role from a grid dialog and save it, or delete the employee after a confirmation. As
 * on the list screen, the intent's "0" extra picks company calls ("1") or farm calls ("0") on the
 * presenter. initData gives the presenter the token and farm id and asks for the positions, which
 * arrive in setPositionList. The index the user picks into that list is what the update sends.
 * initOperationFinish closes the host activity once the presenter reports that an operation has
 * finished.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.garbedor.zzhopen.cloudmanage.contract.StaffManageContract;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工管理进入的操作
 */

public class StaffManageOperationFragment extends BaseFragment implements StaffManageContract.View {

    /**
     * Assigned only through setPresenter, which must therefore be called before initData uses it.
     */
    private StaffManageContract.Presenter mPresenter;
    private Unbinder mBind;

    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.tvUserRole)
    TextView tvUserRole;
    @BindView(R.id.btnModify)
    Button btnModify;
    @BindView(R.id.btnDel)
    Button btnDel;

    //通过Activity进入
    private String mLoginToken;
    private String mPigfarmId;
    private String mUserPhone;
    private String mUserNickName;
    private String mUserRole;
    private String flagPermission;//商家标识
    private ArrayList<PositionBean.ResourceBean> mPositionList = new ArrayList<>();
    private ArrayList<String> mPositionStr = new ArrayList<>();
    /**
     * Stays -1 until the user picks from the dialog, so Modify is refused even though tvUserRole
     * already shows the current role from the intent.
     */
    private int mRoleIdPosition = -1;//岗位的索引

    /**
     * Account from the "user" extra, used to identify the employee in the update and delete calls.
     */
    private String mUserAccount;
    private long mStartTimeL;
    /**
     * Page code passed to AppUeAssist along with each visit's start and end times.
     */
    private final static String PATH = "1B027";

    public static StaffManageOperationFragment newInstance() {
        return new StaffManageOperationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.item_staff_manage_operation, container, false );
        mBind = ButterKnife.bind( this, view );
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        Intent intent = getActivity().getIntent();
        // When there is no intent, every field stays null and the views show empty text.
        if (intent != null) {
            mLoginToken = intent.getStringExtra( "loginToken" );
            mPigfarmId = intent.getStringExtra( "pigfarmId" );
            mUserPhone = intent.getStringExtra( "userPhone" );
            mUserNickName = intent.getStringExtra( "userNickName" );
            mUserRole = intent.getStringExtra( "userRole" );
            flagPermission = intent.getStringExtra( "0" );
            mUserAccount = intent.getStringExtra( "user" );
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the time between the last resume and this pause.
        new AppUeAssist().appUeAssist( getActivity(), PATH, mStartTimeL, System.currentTimeMillis() );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
    }

    @Override
    protected void initData() {
        // The token and farm id must be passed in before the position request that follows.
        mPresenter.initData( mLoginToken, mPigfarmId );
        if ("1".equals( flagPermission )) {
            mPresenter.getAllComPosition();
        } else if ("0".equals( flagPermission )) {
            mPresenter.getAllPosition();
        }
        tvUserRole.setText( mUserRole );
        tvNickName.setText( mUserNickName );
        tvUserPhone.setText( mUserPhone );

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
    public void initStaffData(List<CompanyStaffBean.ListBean> staffList) {

    }

    @Override
    public void setPositionList(List<PositionBean.ResourceBean> list) {
        // A null list leaves mPositionList empty.
        mPositionList.clear();
        if (list != null) {
            mPositionList.addAll( list );
        }

        //格式化岗位列表
        mPositionStr.clear();
        if (list == null || list.size() == 0) {
            showToastMsg( "请先添加职位" );
        } else {
            for (int i = 0; i < list.size(); i++) {
                mPositionStr.add( list.get( i ).getRoleName() );
            }
        }

    }

    @Override
    public void initOperationFinish() {
        // Closes the host activity, ending this screen after a successful update or delete.
        getActivity().finish();
    }

    @Override
    public void updateList() {

    }

    @Override
    public void clearList() {

    }


    @Override
    public void setPresenter(StaffManageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests are bound until PAUSE.
        return bindUntilEvent( FragmentEvent.PAUSE );
    }

    @Override
    public void showToastMsg(String msg) {
        showToast( msg );
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @OnClick({R.id.tvUserRole, R.id.btnModify, R.id.btnDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvUserRole:
                // Offers the names in mPositionStr; the picked index is valid for mPositionList
                // too, because setPositionList fills both in the same order.
                DialogUtils.showSelectBottomGridViewDialog( getContext(),
                        "请选择职位", mPositionStr,
                        -1, 2, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                            @Override
                            public void onClickPositionListener(int position) {
                                // For example, picking the second name sets mRoleIdPosition to 1
                                // and shows that name in the role label.
                                mRoleIdPosition = position;
                                tvUserRole.setText( mPositionStr.get( position ) );
                            }
                        } );
                break;
            case R.id.btnModify:
                if (mRoleIdPosition < 0) {
                    showToast( "请选择职位" );
                } else {
                    if ("1".equals( flagPermission )) {
                        // The role id is turned into a string by concatenating it with "".
                        mPresenter.updateComStaffData( mUserAccount, mPositionList.get( mRoleIdPosition ).getZzhRoleId() + "" );
                    } else if ("0".equals( flagPermission )) {
                        mPresenter.updateStaffData( mUserAccount, mPositionList.get( mRoleIdPosition ).getZzhRoleId() + "" );
                    }
                }

                break;
            case R.id.btnDel:
                // Deletion runs only from onSuccess of the confirmation; onFailed does nothing.
                DialogUtils.showUsualDialog( getContext(), "确定要删除该员工?", 1, new CommonDialogListener() {
                    @Override
                    public void onSuccess(String data, int position) {
                        if ("1".equals( flagPermission )) {
                            mPresenter.deleteComStaff( mUserAccount );
                        } else if ("0".equals( flagPermission )) {
                            mPresenter.deleteStaffData( mUserAccount );
                        }
                    }

                    @Override
                    public void onFailed(String data, int position) {

                    }
                } );

                break;
        }
    }
}
