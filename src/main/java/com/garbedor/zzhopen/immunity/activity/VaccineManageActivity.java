/*
 * Drug catalogue screen. initView reads the login token and farm id from the launching intent,
 * sets the toolbar title and an add button, and then finds or adds the manage fragment in
 * frame_immunityManage and constructs its presenter. Tapping the add button opens
 * VaccineAddActivity with the same token and farm id.
 */
package com.garbedor.zzhopen.immunity.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.VaccineManageFragment;
import com.garbedor.zzhopen.immunity.presenter.VaccineManagePresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class VaccineManageActivity extends BaseActivity {
    /**
     * Both are set only in initView and stay null when there is no intent; toActionVaccineAdd
     * forwards them as they are.
     */
    String mLoginToken;
    String mPigfarmId;

    TextView tv_title;
    TextView tv_right;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_immunitymanage;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        if (intent != null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }

        // The toolbar views are looked up by id in activity_immunitymanage; if an id is missing,
        // findViewById gives null and the setText call below throws.
        tv_title = (TextView) findViewById(R.id.title_tv_confirm);
        // Fixed title meaning "drug catalogue"; the button text below means "add".
        tv_title.setText("药品目录");

        tv_right = (TextView) findViewById(R.id.tv_confirmToolbar);
        // Color.parseColor needs a "#RRGGBB"-style string and throws on malformed input.
        tv_right.setTextColor(Color.parseColor("#1A6CF3"));
        tv_right.setText("添加");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 toActionVaccineAdd();
            }
        });

        VaccineManageFragment vaccineManageFragment = (VaccineManageFragment) getSupportFragmentManager().
                findFragmentById(R.id.frame_immunityManage);

        if (vaccineManageFragment == null) {
            vaccineManageFragment = VaccineManageFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), vaccineManageFragment, R.id.frame_immunityManage);
        }

        VaccineManagePresenter vaccineManagePresenter = new VaccineManagePresenter(this, vaccineManageFragment);

    }

    /**
     * Starts the add screen with the extras captured in initView.
     */
    public void toActionVaccineAdd(){
        Intent intent = new Intent(this,VaccineAddActivity.class);
        intent.putExtra("loginToken",mLoginToken);
        intent.putExtra("pigfarmId",mPigfarmId);
        startActivity(intent);
    }
}
