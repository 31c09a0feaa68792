/*
 * Shows the list of positions for the farm whose token and id arrive in the hosting activity's
 * intent, and lets the user rename or add an entry through a dialog. The presenter built in
 * onCreateView hands itself back through setPresenter, which also passes it the token and farm id.
 * Each onResume reloads the list, and results come back through setPositionList. The permission
 * flag picks between the company-level presenter calls ("1") and the plain ones ("0"). Tapping an
 * item's modify view opens the edit activity with the extras that PositionManageOperationFragment
 * reads.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.cloudmanage.activity.PositionManageOperationActivity;
import com.garbedor.zzhopen.cloudmanage.adapter.PositionManageAdapter;
import com.garbedor.zzhopen.cloudmanage.contract.PositionManageContract;
import com.garbedor.zzhopen.cloudmanage.presenter.PositionManagePresenter;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;

import java.util.ArrayList;
import java.util.List;

public class PositionManageFragment extends BaseFragment implements PositionManageContract.View {
    @BindView(R.id.rv_position)
    RecyclerView rvPosition;
    /**
     * Only assigned in setPresenter, so that call must happen before onResume, onDestroyView or
     * any click dereferences it.
     */
    private PositionManageContract.Presenter mPresenter;
    Unbinder unbinder;
    PositionManageAdapter adapter;
    Dialog addPositionDialog;
    TextView tvDialogExit;
    TextView tvDialogSub;
    TextView tvDialogTitle;
    EditText edtDialog;
    /**
     * -1新建，其他为要修改的职位位置
     */
    int pointPosition = -1;
    /**
     * Holds the last list from setPositionList. Dialog submits index it by pointPosition, which
     * matches adapter positions because the adapter is fed this list.
     */
    private List<PositionBean.ResourceBean> mPositionList = new ArrayList<>();
    private String loginToken;
    private String pigFactoryId;
    private String flagPermission;

    private long mStartTimeL;

    public static PositionManageFragment newInstance() {
        return new PositionManageFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        loginToken = intent.getStringExtra("loginToken");
        pigFactoryId = intent.getStringExtra("pigfarmId");
        // The permission flag is read from the extra keyed "0". Only the values "1" and "0" lead
        // to any presenter call below.
        flagPermission = intent.getStringExtra("0");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_positionmanage, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The reference is not kept here. mPresenter is filled only when setPresenter is called
        // with this instance.
        new PositionManagePresenter(mContext, this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so edits made in the operation screen show up on return. Any
        // flag other than "1" or "0" leaves the list unloaded.
        if ("1".equals(flagPermission)) {
            mPresenter.getComAllPosition();
        } else if ("0".equals(flagPermission)) {
            mPresenter.getAllPosition();
        }

        // 记录进入时间
        mStartTimeL = System.currentTimeMillis();

    }

    @Override
    public void onPause() {
        super.onPause();
        // 记录触发事件时间
        new AppUeAssist().appUeAssist(getActivity(), "1B024", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter before the bound views are released, so late results do not reach
        // cleared views.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(PositionManageContract.Presenter presenter) {
        mPresenter = presenter;
        // Token and farm id are taken from the intent in onCreate, which runs before onCreateView
        // builds the presenter, so they are already set here.
        mPresenter.initData(loginToken, pigFactoryId);
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end at onPause, so a request still running
        // when the screen pauses delivers nothing.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void initOperationFinish() {

    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }


    @Override
    protected void initListener() {
        // Uses adapter and the dialog views created in initData, so initData must have run first.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered for the dialog's submit button, which treats -1 as "create new" and
                // any other value as an index into mPositionList.
                pointPosition = position;
                switch (view.getId()) {

                    case R.id.lin_modify:
                        PositionBean.ResourceBean data = (PositionBean.ResourceBean) adapter.getData().get(position);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), PositionManageOperationActivity.class);
                        intent.putExtra("userRole", data.getRoleName());
                        intent.putExtra("loginToken", loginToken);
                        intent.putExtra("pigfarmId", pigFactoryId);
                        intent.putExtra("0", flagPermission);
                        // The extra keys here must match those read in
                        // PositionManageOperationFragment.onCreate. The list index travels as
                        // "positionId" and the role id as "userRoleId".
                        intent.putExtra("positionId", position);
                        intent.putExtra("userRoleId", data.getZzhRoleId());
                        startActivity(intent);
                        break;


                }
            }
        });
        tvDialogExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPositionDialog.dismiss();
            }
        });
        tvDialogSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches reject an empty name with a toast and leave the dialog open.
                // Otherwise they dismiss it and send action 0 with an empty string.
                if (pointPosition != -1) {
                    if (TextUtils.isEmpty(edtDialog.getText().toString())) {
                        showToastMsg("请输入职位名称");
                    } else {
                        addPositionDialog.dismiss();
                        // The list entry is renamed in place before the request, so the local copy
                        // already carries the new name even if the request fails.
                        mPositionList.get(pointPosition).setRoleName(edtDialog.getText().toString());
                        if ("1".equals(flagPermission)) {
                            mPresenter.modifyComPosition(mPositionList.get(pointPosition), 0, "");
                        } else if ("0".equals(flagPermission)) {
                            mPresenter.modifyPosition(mPositionList.get(pointPosition), 0, "");
                        }

                    }
                } else {
                    if (TextUtils.isEmpty(edtDialog.getText().toString())) {
                        showToastMsg("请输入职位名称");
                    } else {
                        addPositionDialog.dismiss();
                        PositionBean.ResourceBean pointPositionBean = new PositionBean.ResourceBean();
                        // A new position is sent with role id 0 and the entered name.
                        pointPositionBean.setZzhRoleId(0L);
                        pointPositionBean.setRoleName(edtDialog.getText().toString());
                        if ("1".equals(flagPermission)) {
                            mPresenter.modifyComPosition(pointPositionBean, 0, "");
                        } else if ("0".equals(flagPermission)) {
                            mPresenter.modifyPosition(pointPositionBean, 0, "");
                        }

                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        // The adapter and the dialog views are created here and used later by initListener and
        // setPositionList.
        adapter = new PositionManageAdapter(mContext, R.layout.item_positionmanage);
        rvPosition.setLayoutManager(gridLayoutManager);
        rvPosition.setHasFixedSize(true);
        rvPosition.setNestedScrollingEnabled(false);
        rvPosition.setAdapter(adapter);

        addPositionDialog = new Dialog(mContext, R.style.custom_dialog2);
        addPositionDialog.setContentView(R.layout.dialog_addposition);
        tvDialogExit = addPositionDialog.findViewById(R.id.tv_exit);
        tvDialogSub = addPositionDialog.findViewById(R.id.tv_sub);
        edtDialog = addPositionDialog.findViewById(R.id.edt_position);
        tvDialogTitle = addPositionDialog.findViewById(R.id.tv_dialogtitle);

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
        showNotData(false);
        mPositionList.clear();
        mPositionList.addAll(positionBean);
        // The adapter gets mPositionList itself rather than the incoming list, keeping
        // mPositionList and the adapter's positions in step.
        adapter.setNewData(mPositionList);
    }

    @Override
    public void clearList() {
        // Empties the adapter's data list in place and redraws, leaving an empty list on screen.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }


}
