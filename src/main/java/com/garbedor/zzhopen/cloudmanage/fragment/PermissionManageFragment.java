/*
 * Lists positions and lets the user edit each position's set of functions in a bottom grid dialog,
 * talking to a presenter through the PermissionManageContract callbacks. When the page becomes
 * visible, it asks the presenter for the first position-and-function list.
 * setFristPositionFuncList then fills the position rows, the function list and its name list.
 * Tapping an item's modify area requests that position's functions; setPositionFuncList marks the
 * ones the position holds and opens the dialog, where each tap toggles one function and sends an
 * add or cancel request at once. flagPermission "1" picks the Com-prefixed presenter calls and "0"
 * the plain ones; any other value, null included, makes no call.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.garbedor.zzhopen.cloudmanage.adapter.PermissionManageAdapter;
import com.garbedor.zzhopen.cloudmanage.contract.PermissionManageContract;
import com.garbedor.zzhopen.cloudmanage.presenter.PermissionManagePresenter;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.FristPositionFuncListBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.FuncBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionFuncBean;
import com.garbedor.zzhopen.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionManageFragment extends BaseFragment implements PermissionManageContract.View {
    @BindView(R.id.rv_position)
    RecyclerView rvPosition;
    PermissionManageAdapter adapter;
    Unbinder unbinder;
    private PermissionManageContract.Presenter mPresenter;
    private long mStartTimeL;
    private List<FuncBean.ResourceBean> mFuncList;
    /**
     * Rows shown by the adapter; a row's index is its index here, which the click handler relies
     * on.
     */
    private ArrayList<PositionBean.ResourceBean> mAllPosition = new ArrayList<>();
    /**
     * Function names in the same order as mFuncList, so one dialog index picks the matching entry
     * in both.
     */
    private ArrayList<String> mFuncStr = new ArrayList<>();
    public static PermissionManageFragment newInstance() {
        return new PermissionManageFragment();
    }

    private String loginToken;
    private String pigFactoryId;
    /**
     * Id, as a string, of the position whose functions are being edited; set on a modify tap and
     * on each first load.
     */
    private String mPointPositionId;
    private String mRoleName;
    /**
     * Names of the functions the edited position holds; the dialog shows them as selected, and
     * each tap updates this list.
     */
    private ArrayList<String> choiceList =new ArrayList<>();
    private String flagPermission;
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
    logError(msg);
        }

@Override
protected void initListener() {
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view.getId() == R.id.lin_modify) {
                // getZzhRoleId() + "" turns the id into the string form the presenter takes.
                mPointPositionId = mAllPosition.get(position).getZzhRoleId() + "";
                mRoleName = mAllPosition.get(position).getRoleName();
                if ("1".equals(flagPermission)){
                    mPresenter.getComPositionFunction(mAllPosition.get(position).getZzhRoleId() + "");
                }else if ("0".equals(flagPermission)){
                    mPresenter.getPositionFunction(mAllPosition.get(position).getZzhRoleId() + "");
                }
            }
        }
    });
}

@Override
protected void initData() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setSmoothScrollbarEnabled(true);
    layoutManager.setAutoMeasureEnabled(true);
        // initListener dereferences adapter, which is created only here, so initData must have run
        // first.
        adapter = new PermissionManageAdapter(mContext, R.layout.item_permission_manage);
    rvPosition.setLayoutManager(layoutManager);
    rvPosition.setHasFixedSize(true);
    rvPosition.setNestedScrollingEnabled(false);
    rvPosition.setAdapter(adapter);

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
public void setFuncList(List<FuncBean.ResourceBean> funcList) {
    mFuncList = funcList;
    mFuncStr.clear();
    // Rebuilt from scratch so that name indices stay aligned with mFuncList.
    for (int i = 0; i < funcList.size(); i++) {
        mFuncStr.add(funcList.get(i).getFuncName());
    }
}
@Override
public void setFristPositionFuncList(FristPositionFuncListBean fristPositionFuncListBean, List<PositionFuncBean.ResourceBean> positionFuncList) {
    mAllPosition.clear();
    // Replaces rather than appends, so repeated visits do not duplicate rows.
    mAllPosition.addAll(fristPositionFuncListBean.getPositionBean().getResource());
    mFuncList = fristPositionFuncListBean.getFuncBean().getResource();
    mFuncStr.clear();
    for (int i = 0; i < mFuncList.size(); i++) {
        mFuncStr.add(mFuncList.get(i).getFuncName());
    }
    // Makes the first row the default position to edit; an empty position list makes get(0) throw
    // IndexOutOfBoundsException.
    mPointPositionId = mAllPosition.get(0).getZzhRoleId() + "";
    adapter.setNewData(mAllPosition);
}

@Override
public void setPositionList(List<PositionBean.ResourceBean> positionList) {
}

@Override
public void setPositionFuncList(List<PositionFuncBean.ResourceBean> positionFuncList) {
    choiceList.clear();
    // Matches by function name, not by id. Example: mFuncList names A, B, C and position functions
    // B, C give choiceList [B, C]; a name repeated in positionFuncList is added once per repeat.
    for (int i = 0; i < mFuncList.size(); i++) {
        for (int j = 0; j < positionFuncList.size(); j++) {
            if (mFuncList.get(i).getFuncName().equals(positionFuncList.get(j).getFuncName())){
                choiceList.add(mFuncList.get(i).getFuncName());
            }
        }
    }
    // Shows mFuncStr in 3 columns with choiceList preselected; the title appends the role name
    // saved on the modify tap.
    DialogUtils.showSelectBottomGridViewMultiDialog(getContext(), "请选择权限(" + mRoleName + ")", mFuncStr, choiceList, 3, false, new DialogUtils.ShowBottomGridViewMultiListener() {
        @Override
        public void onSelectListener(int position) {
            // The index points into mFuncList, which lines up with mFuncStr. A chosen name is
            // removed and "cancel" sent; otherwise it is added and "add" sent. choiceList changes
            // before the request's result is known.
            if (choiceList.contains(mFuncList.get(position).getFuncName())) {
                // remove(Object) drops only the first matching name.
                choiceList.remove(mFuncList.get(position).getFuncName());
                if ("1".equals(flagPermission)){
                    mPresenter.operateComRoleFunc(mPointPositionId, mFuncList.get(position).getZzhFuncId() + "", "cancel");
                }else if ("0".equals(flagPermission)) {
                    mPresenter.operateRoleFunc(mPointPositionId, mFuncList.get(position).getZzhFuncId() + "", "cancel");
                }
            }else {
                choiceList.add(mFuncList.get(position).getFuncName());
                if ("1".equals(flagPermission)) {
                    mPresenter.operateComRoleFunc(mPointPositionId, mFuncList.get(position).getZzhFuncId() + "", "add");
                }else if ("0".equals(flagPermission)){
                    mPresenter.operateRoleFunc(mPointPositionId, mFuncList.get(position).getZzhFuncId() + "", "add");
                }
            }
        }

        @Override
        public void onUnSelectListener(int position) {

        }
    }, new DialogUtils.ShowBottomGridViewDismissListener() {
        @Override
        public void onDismissListener(boolean isRequesting) {

        }
    });
}

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getActivity().getIntent();
    // Read here, before onCreateView builds the presenter, because setPresenter forwards these
    // values to presenter.initData.
    loginToken=intent.getStringExtra("loginToken");
    pigFactoryId=intent.getStringExtra("pigfarmId");
    flagPermission=intent.getStringExtra("0");
}

@Nullable
@Override
public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_permissionmanage, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The instance is not kept here; mPresenter is assigned only through setPresenter.
    new PermissionManagePresenter(mContext, PermissionManageFragment.this);
    return view;
}

@Override
public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
}

@Override
public void onResume() {
    super.onResume();
    mStartTimeL = System.currentTimeMillis();
}

@Override
public void onPause() {
    super.onPause();
    AppUeAssist appUeAssist = new AppUeAssist();
    // Reports the visible time under the code "1B023".
    appUeAssist.appUeAssist(getActivity(), "1B023", mStartTimeL, System.currentTimeMillis());
}

@Override
public void setUserVisibleHint(boolean isVisibleToUser) {
    // Load positions and functions when the page becomes visible
    if (isVisibleToUser){
        // Acts only when the page becomes visible; hiding the page loads nothing.
        if ("1".equals(flagPermission)){
            mPresenter.getComFristPositionFuncList();
        }else if ("0".equals(flagPermission)){
            mPresenter.getFristPositionFuncList();
        }
    }
    super.setUserVisibleHint(isVisibleToUser);
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    // Tears down the presenter before the views are unbound.
    mPresenter.onDestroy();
    unbinder.unbind();
}

@Override
public void setPresenter(PermissionManageContract.Presenter presenter) {
    mPresenter = presenter;
    // Sends the token and pigFactoryId read in onCreate; if called before onCreate, both would be
    // null.
    presenter.initData(loginToken,pigFactoryId);
}
}
