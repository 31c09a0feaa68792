/*
 * Hosts the stock-taking entry screen. It reads the login token and farm id from the launching
 * Intent and places an InputInventoryFragment in the R.id.frame_base container. It pairs that
 * fragment with an InputInventoryPresenter and sets up a toolbar whose right-hand text opens
 * InventoryRecordActivity. The fragment reads the same two extras from this activity's Intent, and
 * both values are passed on unchanged to the record screen.
 */
package com.garbedor.zzhopen.pigproduction.inventory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.inventory.fragment.InputInventoryFragment;
import com.garbedor.zzhopen.pigproduction.inventory.presenter.InputInventoryPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class InputInventoryActivity extends BaseActivity {
    @BindView(R.id.tv_confirmtitle_toolbar)
    TextView tvConfirmtitleToolbar;
    @BindView(R.id.tv_confirm_toolbar)
    TextView tvConfirmToolbar;

    /**
     * Both stay null when the activity starts without an Intent or without these extras; this
     * class only forwards them and never checks them.
     */
    private String mLoginToken;
    private String mPigfarmId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent!=null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public void initView() {
        // Reuses a fragment the fragment manager already holds in the container, as after the
        // activity is recreated, so no second copy is added.
        InputInventoryFragment inputInventoryFragment = (InputInventoryFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (inputInventoryFragment == null) {
            inputInventoryFragment = InputInventoryFragment.newInstance();
            //初始化Fragment到Activity
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    inputInventoryFragment,
                    R.id.frame_base);
        }
        // The presenter is not kept in a field here; it is handed both this activity and the
        // fragment.
        new InputInventoryPresenter(this, inputInventoryFragment);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tvConfirmToolbar.setText("盘点记录");
        tvConfirmtitleToolbar.setText("猪只盘点");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_frame_base_right_tv;
    }

    @OnClick(R.id.tv_confirm_toolbar)
    public void onViewClicked() {
        // Passes the token and farm id on under the same key names this activity reads them with.
        Intent intent = new Intent(this,InventoryRecordActivity.class);
        intent.putExtra("loginToken",mLoginToken);
        intent.putExtra("pigfarmId",mPigfarmId);
        startActivity(intent);
    }
}
