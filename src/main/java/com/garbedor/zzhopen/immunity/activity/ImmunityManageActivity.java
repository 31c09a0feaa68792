/*
 * Shows a list screen: it takes loginToken and pigfarmId from the launching intent, turns the
 * toolbar text into an add button, and hosts an ImmunityManageFragment wired to an
 * ImmunityManagePresenter. Tapping add opens ImmunityAddActivity with the same two extras, so the
 * caller's token and farm id are handed on unchanged.
 */
package com.garbedor.zzhopen.immunity.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.ImmunityManageFragment;
import com.garbedor.zzhopen.immunity.presenter.ImmunityManagePresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class ImmunityManageActivity extends BaseActivity {
    TextView tv_title, tv_right;
    LinearLayout lin_add;

    /**
     * Both are null if there is no intent or the extra is absent. A null value is then forwarded
     * unchanged when the add screen is opened.
     */
    String mLoginToken, mPigfarmId;

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The check only leaves the fields null rather than failing when no intent is present.
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }

        tv_title = findViewById(R.id.tv_confirmTitle);
        tv_title.setText("免疫程序");
        tv_right = findViewById(R.id.tv_confirmToolbar);
        // The toolbar's text view is used as the add action, tinted blue and labelled.
        tv_right.setTextColor(Color.parseColor("#1A6CF3"));
        tv_right.setText("添加");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the fields filled at the start of initView, so the add screen receives
                // whatever this screen was launched with.
                Intent intent = new Intent(ImmunityManageActivity.this, ImmunityAddActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
            }
        });

        ImmunityManageFragment immunityFragment = (ImmunityManageFragment) getSupportFragmentManager().findFragmentById(R.id.frame_immunityManage);
        // findFragmentById gives back the fragment restored after recreation. A new one is added
        // only to an empty container, so the list is not duplicated.
        if (immunityFragment == null) {
            immunityFragment = ImmunityManageFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), immunityFragment, R.id.frame_immunityManage);
        }
        new ImmunityManagePresenter(this, immunityFragment);
    }

    @Override
    public int getLayoutResId() {
        // This layout holds both the toolbar views used above and the frame_immunityManage
        // container.
        return R.layout.activity_immunitymanage;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
