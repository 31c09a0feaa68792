/*
 * Shows a list screen: it reads loginToken and pigfarmId from the launching intent, sets up a
 * title and an add button in the toolbar, and hosts a DisinfectionManageFragment wired to a
 * DisinfectionManagePresenter. The add button passes the same two extras on to
 * DisinfectionAddActivity, so the token and farm id flow from the caller through this screen to
 * the add screen.
 */
package com.garbedor.zzhopen.immunity.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.DisinfectionManageFragment;
import com.garbedor.zzhopen.immunity.presenter.DisinfectionManagePresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class DisinfectionManageActivity extends BaseActivity {
    TextView tv_title, tv_right;
    LinearLayout lin_add;

    /**
     * Both stay null when the intent is missing or lacks the extra, and a null is then forwarded
     * as is to the add screen.
     */
    String mLoginToken, mPigfarmId;

    @Override
    public void initView() {
        Intent intent = getIntent();
        // getIntent normally returns the launching intent. The check only keeps the fields at null
        // instead of failing if none is present.
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }

        tv_title = findViewById(R.id.tv_confirmTitle);
        tv_title.setText("消毒程序");
        tv_right = findViewById(R.id.tv_confirmToolbar);
        // The toolbar text view is reused as a tappable action, given a blue tint and the add
        // label.
        tv_right.setTextColor(Color.parseColor("#1A6CF3"));
        tv_right.setText("添加");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras are read from the fields when the click happens, not at setup, so the
                // values passed on are those captured in initView.
                Intent intent = new Intent(DisinfectionManageActivity.this, DisinfectionAddActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                startActivity(intent);
            }
        });

        // A fragment restored after recreation is reused. Only an empty container gets a new one,
        // so the list is never shown twice.
        DisinfectionManageFragment immunityFragment = (DisinfectionManageFragment) getSupportFragmentManager().findFragmentById(R.id.frame_immunityManage);
        if (immunityFragment == null) {
            immunityFragment = DisinfectionManageFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), immunityFragment, R.id.frame_immunityManage);
        }
        new DisinfectionManagePresenter(this, immunityFragment);
    }
    @Override
    public int getLayoutResId() {
        // Unlike the add screens, this uses the immunitymanage layout, which supplies the
        // tv_confirmTitle and tv_confirmToolbar views looked up above.
        return R.layout.activity_immunitymanage;
    }
    @Override
    protected void initListener() {

    }
    @Override
    protected void initData() {

    }
}
