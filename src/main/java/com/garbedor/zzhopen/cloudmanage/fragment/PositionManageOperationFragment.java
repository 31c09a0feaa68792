/*
 * Edit screen for a single position, reached from the list fragment's modify tap, with the token,
 * farm id, role name, list index, role id and permission flag read from the activity intent.
 * initData shows the role name and loads the full position list so that delete can find the entry
 * by index. Modify sends a new bean holding the passed role id and the edited name with action 0.
 * Delete asks for confirmation and then sends the loaded list entry with action 1. The presenter
 * closes the screen through initOperationFinish.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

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
import com.garbedor.zzhopen.cloudmanage.contract.PositionManageContract;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class PositionManageOperationFragment extends BaseFragment implements PositionManageContract.View {

    /**
     * Set only through setPresenter. Unlike the list fragment, presenter.initData is called from
     * initData here rather than in setPresenter.
     */
    private PositionManageContract.Presenter mPresenter;
    /**
     * Filled only by setPositionList. It stays empty until the load started in initData returns,
     * and delete depends on it.
     */
    private ArrayList<PositionBean.ResourceBean> mPositionList = new ArrayList<>();
    private String mLoginToken;
    private String mPigfarmId;
    private String mUserRole;
    private int mRolePosition;
    private String flagPermission;
    private long mUserRoleId;

    public static PositionManageOperationFragment newInstance() {
        return new PositionManageOperationFragment();
    }


    @BindView(R.id.etUserRole)
    EditText etUserRole;
    @BindView(R.id.btnModify)
    Button btnModify;
    @BindView(R.id.btnDel)
    Button btnDel;

    private long mStartTimeL;

    private Unbinder mBind;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_positionmanage_operation, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (null != intent) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            mUserRole = intent.getStringExtra("userRole");
            flagPermission = intent.getStringExtra("0");
            // Defaults to -1 when the extra is absent. Delete indexes mPositionList with this
            // value and does nothing when it is out of range.
            mRolePosition = intent.getIntExtra("positionId", -1);
            // Defaults to 0 when absent, the same id the list fragment sends for a new position,
            // so modify would then be sent with id 0.
            mUserRoleId = intent.getLongExtra("userRoleId", 0);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // 记录进入时间
        mStartTimeL = System.currentTimeMillis();

    }

    @Override
    public void onPause() {
        super.onPause();
        // 记录触发事件时间
        new AppUeAssist().appUeAssist(getActivity(), "1B025", mStartTimeL, System.currentTimeMillis());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Shows "-" when the role name is missing or empty, and the cursor is then placed after
        // the text.
        etUserRole.setText(mUserRole != null && !mUserRole.isEmpty() ? mUserRole : "-");
        etUserRole.setSelection(etUserRole.length());
        // Must come before the list request so the presenter has the token and farm id. Flag
        // values other than "1" or "0" skip the load, which leaves delete unable to find an entry.
        mPresenter.initData(mLoginToken, mPigfarmId);
        if ("1".equals(flagPermission)) {
            mPresenter.getComAllPosition();
        } else if ("0".equals(flagPermission)) {
            mPresenter.getAllPosition();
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
    public void setPositionList(List<PositionBean.ResourceBean> positionBean) {
        // Only stores the list, with no adapter or view update, because its sole use is the delete
        // lookup.
        mPositionList.clear();
        mPositionList.addAll(positionBean);
    }

    @Override
    public void clearList() {

    }

    @Override
    public void initOperationFinish() {
        // Finishes the whole host activity, which returns the user to the list screen, whose
        // onResume reloads the list.
        getActivity().finish();
    }

    @Override
    public void setPresenter(PositionManageContract.Presenter presenter) {
        mPresenter = presenter;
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
    public void logErrorMsg(String msg) {

    }

    @OnClick({R.id.btnModify, R.id.btnDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnModify:
                // Modify builds a fresh bean instead of taking it from mPositionList, so it works
                // even before the list has loaded.
                PositionBean.ResourceBean pointPositionBean = new PositionBean.ResourceBean();
                pointPositionBean.setZzhRoleId(mUserRoleId);
                pointPositionBean.setRoleName(etUserRole.getText().toString());
                if ("1".equals(flagPermission)) {
                    mPresenter.modifyComPosition(pointPositionBean, 0, "");
                } else if ("0".equals(flagPermission)) {
                    mPresenter.modifyPosition(pointPositionBean, 0, "");
                }

                break;
            case R.id.btnDel:
                DialogUtils.showUsualDialog(getContext(), "确定要删除职位?", 1, new CommonDialogListener() {
                    @Override
                    public void onSuccess(String data, int position) {
                        if (mRolePosition < 0 || mRolePosition >= mPositionList.size()) {
                            return;
                        }
                        if ("1".equals(flagPermission)) {
                            // Delete sends the loaded entry at mRolePosition with action 1. If the
                            // list has not arrived yet, nothing is sent.
                            mPresenter.modifyComPosition(mPositionList.get(mRolePosition), 1, "");
                        } else if ("0".equals(flagPermission)) {
                            mPresenter.modifyPosition(mPositionList.get(mRolePosition), 1, "");
                        }

                    }

                    @Override
                    public void onFailed(String data, int position) {
                    }
                });
                break;
        }
    }
}
