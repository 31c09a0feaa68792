/*
 * Staff-management screen that sets a toolbar title and a confirm label and shows a
 * StaffManagementFragment driven by a StaffManagementPresenter. initData reads the stored user's
 * login token and pig-farm id. The confirm label's click starts AddDoorUserActivity with those two
 * values as extras. initListener needs mTvConfirmToolbar to have been set by initView first.
 */
package com.garbedor.zzhopen.piglinkdevice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.piglinkdevice.fragment.StaffManagementFragment;
import com.garbedor.zzhopen.piglinkdevice.presenter.StaffManagementPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class StaffManagementActivity extends BaseActivity {

    private String mLoginToken;
    private String mPigfarmId;
    private TextView mTvConfirmToolbar;

    @Override
    public void initView() {
        // Both toolbar views are looked up by raw numeric ids in the inflated layout.
        TextView tvToolbarTitle = findViewById(2131299707);
        mTvConfirmToolbar = findViewById(2131299305);

        tvToolbarTitle.setText("员工管理");
        mTvConfirmToolbar.setText("添加员工");

        // Reuses a restored fragment so recreation does not stack a duplicate in the container.
        StaffManagementFragment fragment = (StaffManagementFragment) getSupportFragmentManager().findFragmentById(R.id.frame_piglink_usual);
        if (fragment == null) {
            fragment = StaffManagementFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_piglink_usual);
        }

        // A presenter is built on every initView, whether the fragment was found or newly added.
        new StaffManagementPresenter(this, fragment);
    }

    @Override
    public int getLayoutResId() {
        // This layout supplies the toolbar views and the frame_piglink_usual container used above.
        return R.layout.activity_piglink_right_tv;
    }

    @Override
    protected void initListener() {
        // Dereferences the confirm view, so initView must already have assigned it.
        mTvConfirmToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StaffManagementActivity.this, AddDoorUserActivity.class);
                // Values come from initData; if it has not run when the click happens, both extras
                // are null.
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Fields are filled from the stored user and are not refreshed while this activity lives.
        User user = UserRepository.getInstance(this).loadUserInfo();

        mLoginToken = user.getLoginToken();
        mPigfarmId = user.getPigframId();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the activity's annotated views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

}
