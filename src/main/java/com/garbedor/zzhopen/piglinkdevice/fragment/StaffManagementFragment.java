/*
 * Shows the farm's door staff in a list and reloads it on every change of the search box and on
 * every resume. Both paths pass the search text to the presenter's queryAllDoorUser, and results
 * come back through setDoorUserList. initData reads the logged-in user, hands its token and farm
 * id to the presenter and builds the list. initListener relies on the adapter made there. Tapping
 * a row's child view opens AddDoorUserActivity with that row's bean, and the reload on resume
 * shows any change made there.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorUserListBean;
import com.garbedor.zzhopen.piglinkdevice.activity.AddDoorUserActivity;
import com.garbedor.zzhopen.piglinkdevice.adapter.StaffManagementAdapter;
import com.garbedor.zzhopen.piglinkdevice.contract.StaffManagementContract;

import java.util.List;

/**
 * 员工管理: the door staff of the farm, filtered by name; a row's settings entry opens the staff
 * member for editing, the toolbar action of the host activity adds one.
 */
public class StaffManagementFragment extends BaseFragment implements StaffManagementContract.View {

    /**
     * Supplied through setPresenter. onResume, initData and the search box all call it, so it has
     * to be set before any of them runs.
     */
    private StaffManagementContract.Presenter mPresenter;
    private StaffManagementAdapter mAdapter;
    private EditText etSearch;
    private RecyclerView rvStaff;
    /**
     * Kept from the user so the edit screen can be started with the same token and farm id.
     */
    private String mLoginToken;
    private String mPigfarmId;

    public static StaffManagementFragment newInstance() {
        return new StaffManagementFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_management, container, false);
        etSearch = view.findViewById(R.id.etSearch);
        rvStaff = view.findViewById(R.id.rvStaff);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reloads after AddDoorUserActivity has added or changed a staff member.
        mPresenter.queryAllDoorUser(getEditText(etSearch));
    }

    @Override
    protected void initData() {
        User user = UserRepository.getInstance(mContext).loadUserInfo();
        mLoginToken = user.getLoginToken();
        mPigfarmId = user.getPigframId();
        mPresenter.initData(mLoginToken, mPigfarmId);
        rvStaff.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StaffManagementAdapter(R.layout.item_staff_management);
        rvStaff.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // Any child click of a row opens the editor. position picks the bean from the adapter's
        // current data, which the last search replaced.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, AddDoorUserActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                // The row's bean travels as an extra, so it has to be Parcelable or Serializable.
                intent.putExtra("user", mAdapter.getData().get(position));
                startActivity(intent);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new query with surrounding spaces trimmed, so typing three
                // letters gives three requests.
                mPresenter.queryAllDoorUser(s.toString().trim());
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

    @Override
    public void setDoorUserList(List<DoorUserListBean.ResourceBean> resource) {
        // setNewData replaces the whole list, so each query's result replaces the previous one
        // rather than adding to it.
        mAdapter.setNewData(resource);
    }

    @Override
    public void setPresenter(StaffManagementContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void logErrorMsg(String errMsg) {
    }

    @Override
    public void showToastMsg(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests bound with this transformer end on pause, and onResume starts a fresh query.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }
}
