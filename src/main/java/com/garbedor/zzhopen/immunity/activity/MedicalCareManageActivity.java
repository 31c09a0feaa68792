/*
 * Shows a list screen: it reads loginToken and pigfarmId from the launching intent, sets the
 * title, and makes the toolbar text an add button that opens MedicalCareAddActivity with the same
 * extras. It also hosts a MedicalCareManageFragment wired to a MedicalCareManagePresenter. Unlike
 * the other manage screens, it sets no tint, so the button's color comes from the layout.
 */
package com.garbedor.zzhopen.immunity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.MedicalCareManageFragment;
import com.garbedor.zzhopen.immunity.presenter.MedicalCareManagePresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class MedicalCareManageActivity extends BaseActivity {
    TextView tv_title, tv_right;

    /**
     * These stay null when there is no intent or the extra is missing, and are then passed on
     * unchanged.
     */
    String mLoginToken, mPigfarmId;

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The check only stops a null intent from causing a failure. The fields then stay null.
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }

        tv_title = findViewById(R.id.tv_confirmTitle);
        tv_title.setText("保健程序");
        tv_right = findViewById(R.id.tv_confirmToolbar);
        tv_right.setText("添加");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reads the fields captured at setup, so the add screen gets the token and
                // farm id this screen was started with.
                Intent intent = new Intent(MedicalCareManageActivity.this, MedicalCareAddActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
            }
        });

        MedicalCareManageFragment immunityFragment = (MedicalCareManageFragment) getSupportFragmentManager().findFragmentById(R.id.frame_immunityManage);
        // Reuses a fragment restored after recreation. A new one is added only when the container
        // is empty.
        if (immunityFragment == null) {
            immunityFragment = MedicalCareManageFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), immunityFragment, R.id.frame_immunityManage);
        }
        new MedicalCareManagePresenter(this, immunityFragment);
    }
    @Override
    public int getLayoutResId() {
        // This layout provides the toolbar views and the frame_immunityManage container that
        // initView relies on.
        return R.layout.activity_immunitymanage;
    }
    @Override
    protected void initListener() {

    }
    @Override
    protected void initData() {

    }
}
